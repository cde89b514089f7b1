/*
 * Fills the three vertical manga views of a RecyclerView row from the first three elements of a
 * ModularMangaEntity's section list. Any elements past the third are ignored. Each filled slot
 * copies id, name, cover, hot description, logo type and the given width and height into the
 * view's descriptor, then refreshes the view. On click it opens that manga through SkipUtils with
 * the entity's fast-read flag. When skip type is 4 a slot shows the content; otherwise it shows
 * the tags. Slots past the list size are made INVISIBLE. A null entity or empty list returns
 * without touching the views, so a recycled row keeps its earlier content and listeners.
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
 * @describe 模块化主页----3张漫画(竖排)
 */

public class ModularThreeMangaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once in the constructor and reused on every bind as the row is recycled.
     */
    private VerticalMangaView mangaView1, mangaView2, mangaView3;

    public ModularThreeMangaViewHolder(View itemView) {
        super(itemView);

        mangaView1 = itemView.findViewById(R.id.mangaview1);
        mangaView2 = itemView.findViewById(R.id.mangaview2);
        mangaView3 = itemView.findViewById(R.id.mangaview3);
    }

    /**
     * The width and height are not applied to the views directly; they are stored in each
     * descriptor and take effect on refresh.
     */
    public void bindView(final Context context, final ModularMangaEntity entity,int mangaviewWidth,int mangaViewHeight) {
        if (entity == null || StringUtils.isListEmpty(entity.getMangaSectionEntities())) {
            return;
        }

        // The first slot is shown whenever the list is non-empty.
        mangaView1.setVisibility(View.VISIBLE);
        MangaViewDescriptor descriptor1 = mangaView1.getDescriptor();
        descriptor1.setMangaId(entity.getMangaSectionEntities().get(0).getMangaId());
        descriptor1.setMangaName(entity.getMangaSectionEntities().get(0).getMangaName());
        descriptor1.setCoverImageUrl(entity.getMangaSectionEntities().get(0).getMangaCoverimageUrl());
        // 跳转类型为4时显示简介,否则显示标签
        if (entity.getSkipType() == 4){
            descriptor1.setMangaContent(entity.getMangaSectionEntities().get(0).getMangaContent());
        }else{
            descriptor1.setMangaTags(entity.getMangaSectionEntities().get(0).getMangaTags());
        }
        descriptor1.setSkipType(entity.getSkipType());
        descriptor1.setMangaHotDesc(entity.getMangaSectionEntities().get(0).getMangaHotDesc());
        descriptor1.setHeight(mangaViewHeight);
        descriptor1.setWidth(mangaviewWidth);
        descriptor1.setLogoType(entity.getMangaSectionEntities().get(0).getMangaLogoType());
        mangaView1.setDescriptor(descriptor1);
        // Called after setDescriptor so the view redraws from the fields just set.
        mangaView1.refresh();
        mangaView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again when the click happens, and element 0 is taken from the
                // entity as it is then.
                SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(0).getMangaId(), entity.getMangaSectionEntities().get(0).getMangaName(), entity.isSupportFastRead());
            }
        });

        // A one-item list hides slots two and three. INVISIBLE rather than GONE keeps their space
        // in the layout.
        if (entity.getMangaSectionEntities().size() == 1) {
            mangaView2.setVisibility(View.INVISIBLE);
            mangaView3.setVisibility(View.INVISIBLE);
        }else{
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
            descriptor2.setWidth(mangaviewWidth);
            descriptor2.setLogoType(entity.getMangaSectionEntities().get(1).getMangaLogoType());
            mangaView2.setDescriptor(descriptor2);
            mangaView2.refresh();
            mangaView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(1).getMangaId(), entity.getMangaSectionEntities().get(1).getMangaName(), entity.isSupportFastRead());
                }
            });

            // A two-item list hides only the third slot. With three or more items, the third slot
            // is filled from element 2.
            if (entity.getMangaSectionEntities().size() == 2) {
                mangaView3.setVisibility(View.INVISIBLE);
            }else{
                mangaView3.setVisibility(View.VISIBLE);
                MangaViewDescriptor descriptor3 = mangaView3.getDescriptor();
                descriptor3.setMangaId(entity.getMangaSectionEntities().get(2).getMangaId());
                descriptor3.setMangaName(entity.getMangaSectionEntities().get(2).getMangaName());
                descriptor3.setCoverImageUrl(entity.getMangaSectionEntities().get(2).getMangaCoverimageUrl());
                // 跳转类型为4时显示简介,否则显示标签
                if (entity.getSkipType() == 4){
                    descriptor3.setMangaContent(entity.getMangaSectionEntities().get(2).getMangaContent());
                }else{
                    descriptor3.setMangaTags(entity.getMangaSectionEntities().get(2).getMangaTags());
                }
                descriptor3.setSkipType(entity.getSkipType());
                descriptor3.setMangaHotDesc(entity.getMangaSectionEntities().get(2).getMangaHotDesc());
                descriptor3.setHeight(mangaViewHeight);
                descriptor3.setWidth(mangaviewWidth);
                descriptor3.setLogoType(entity.getMangaSectionEntities().get(2).getMangaLogoType());
                mangaView3.setDescriptor(descriptor3);
                mangaView3.refresh();
                mangaView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click path as the other slots, using element 2.
                        SkipUtils.jumpToMangaWithFastRead(context, entity.getSkipType(), entity.getMangaSectionEntities().get(2).getMangaId(), entity.getMangaSectionEntities().get(2).getMangaName(), entity.isSupportFastRead());
                    }
                });
            }
        }
    }
}
