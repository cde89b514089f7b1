/*
 * Binds a module row that shows only the first manga in its section list, using a single
 * VerticalMangaView. That manga's data and the caller's width and height are written into the
 * view's descriptor, which is set back on the view before refresh(). A click then opens the same
 * manga, passing along the entity's fast-read flag.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.entity.ModularMangaEntity;

public class ModularOneMangaViewHolder extends RecyclerView.ViewHolder {
    private VerticalMangaView mangaView1;

    public ModularOneMangaViewHolder(View itemView) {
        super(itemView);
        mangaView1 = itemView.findViewById(R.id.mangaview1);
    }

    public void bindView(final Context context, final ModularMangaEntity entity, int width, int height) {
        // Returns when the entity is null or its manga list is empty, so every get(0) below has an
        // element.
        if (entity == null || StringUtils.isListEmpty(entity.getMangaSectionEntities())) {
            return;
        }
        // Fields not set here, such as tags when the skip type is 4, are left as getDescriptor
        // returned them.
        MangaViewDescriptor descriptor = mangaView1.getDescriptor();
        descriptor.setMangaId(entity.getMangaSectionEntities().get(0).getMangaId());
        descriptor.setMangaName(entity.getMangaSectionEntities().get(0).getMangaName());
        descriptor.setCoverImageUrl(entity.getMangaSectionEntities().get(0).getMangaCoverimageUrl());
        // Skip type 4 shows the manga's content text; any other skip type shows its tags instead.
        if (entity.getSkipType() == 4) {
            descriptor.setMangaContent(entity.getMangaSectionEntities().get(0).getMangaContent());
        } else {
            descriptor.setMangaTags(entity.getMangaSectionEntities().get(0).getMangaTags());
        }
        descriptor.setSkipType(entity.getSkipType());
        descriptor.setHotDesc(entity.getMangaSectionEntities().get(0).getMangaHotDesc());
        descriptor.setWidth(width);
        descriptor.setHeight(height);
        descriptor.setShowBadge(true);
        descriptor.setLogoType(entity.getMangaSectionEntities().get(0).getMangaLogoType());
        mangaView1.setDescriptor(descriptor);
        mangaView1.refresh();

        mangaView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, so the first manga's id and name come
                // from whatever the entity holds at that moment.
                SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(0).getMangaId(), entity.getMangaSectionEntities().get(0).getMangaName(), entity.isSupportFastRead());
            }
        });
    }
}
