/*
 * Fills the two vertical manga views of a RecyclerView row from the first two elements of a
 * ModularMangaEntity's section list. Each filled slot is reset, then gets id, name, cover, hot
 * description, logo type and the given size in its descriptor, then is refreshed. A click opens
 * that manga through SkipUtils with the entity's fast-read flag. The skip type decides between
 * content (type 4) and tags. A one-item list leaves the second slot INVISIBLE. A null entity or
 * empty list returns early, so the row keeps whatever it showed before.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.entity.ModularMangaEntity;

/**
 * @describe 模块化主页----2张漫画(竖排)
 */

public class ModularTwoMangaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once in the constructor and reused on every bind.
     */
    private VerticalMangaView mangaView1, mangaView2;

    public ModularTwoMangaViewHolder(View itemView) {
        super(itemView);

        mangaView1 = (VerticalMangaView) itemView.findViewById(R.id.mangaview1);
        mangaView2 = (VerticalMangaView) itemView.findViewById(R.id.mangaview2);
    }

    public void bindView(final Context context,final ModularMangaEntity entity,int mangaViewWidth,int mangaViewHeight) {
        if (entity == null || StringUtils.isListEmpty(entity.getMangaSectionEntities())) {
            return;
        }

        mangaView1.setVisibility(View.VISIBLE);
        // reset() is called before the descriptor is fetched. The fields set below therefore go
        // onto the view's state after the reset, not before it.
        mangaView1.reset();
        MangaViewDescriptor descriptor1 = mangaView1.getDescriptor();
        descriptor1.setMangaId(entity.getMangaSectionEntities().get(0).getMangaId());
        descriptor1.setMangaName(entity.getMangaSectionEntities().get(0).getMangaName());
        descriptor1.setCoverImageUrl(entity.getMangaSectionEntities().get(0).getMangaCoverimageUrl());
        descriptor1.setMangaHotDesc(entity.getMangaSectionEntities().get(0).getMangaHotDesc());
        // 跳转类型为4时显示简介,否则显示标签
        if (entity.getSkipType() == 4){
            descriptor1.setMangaContent(entity.getMangaSectionEntities().get(0).getMangaContent());
        }else{
            descriptor1.setMangaTags(entity.getMangaSectionEntities().get(0).getMangaTags());
        }

        descriptor1.setSkipType(entity.getSkipType());
        descriptor1.setHeight(mangaViewHeight);
        descriptor1.setWidth(mangaViewWidth);
        descriptor1.setLogoType(entity.getMangaSectionEntities().get(0).getMangaLogoType());
        mangaView1.setDescriptor(descriptor1);
        // Redraws the view from the descriptor just stored.
        mangaView1.refresh();
        mangaView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, always taking element 0.
                SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(0).getMangaId(), entity.getMangaSectionEntities().get(0).getMangaName(), entity.isSupportFastRead());
            }
        });

        // INVISIBLE rather than GONE, so the first slot keeps its position and width in the row.
        if (entity.getMangaSectionEntities().size() == 1) {
            mangaView2.setVisibility(View.INVISIBLE);
        }else{
            // The second view is reset only when it will be filled; the hidden slot is left as it
            // was.
            mangaView2.reset();
            mangaView2.setVisibility(View.VISIBLE);
            MangaViewDescriptor descriptor2 = mangaView2.getDescriptor();
            descriptor2.setMangaId(entity.getMangaSectionEntities().get(1).getMangaId());
            descriptor2.setMangaName(entity.getMangaSectionEntities().get(1).getMangaName());
            descriptor2.setCoverImageUrl(entity.getMangaSectionEntities().get(1).getMangaCoverimageUrl());
            // 跳转类型为4时显示简介,否则显示标签
            if (entity.getSkipType() == 4){
                descriptor2.setMangaContent(entity.getMangaSectionEntities().get(1).getMangaContent());
            }else{
                descriptor2.setMangaTags(entity.getMangaSectionEntities().get(1).getMangaTags());
            }
            descriptor2.setSkipType(entity.getSkipType());
            descriptor2.setMangaHotDesc(entity.getMangaSectionEntities().get(1).getMangaHotDesc());
            descriptor2.setHeight(mangaViewHeight);
            descriptor2.setWidth(mangaViewWidth);
            descriptor2.setLogoType(entity.getMangaSectionEntities().get(1).getMangaLogoType());
            mangaView2.setDescriptor(descriptor2);
            mangaView2.refresh();
            mangaView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens element 1 with the same skip type and fast-read flag as the first
                    // slot.
                    SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(1).getMangaId(), entity.getMangaSectionEntities().get(1).getMangaName(), entity.isSupportFastRead());
                }
            });
        }
    }
}
