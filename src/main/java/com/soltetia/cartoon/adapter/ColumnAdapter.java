/*
 * Fills a three-column grid of manga covers for a list-style adapter, with some cells replaced by
 * ad views according to each item's own view type. getItemView reuses convertView through holders
 * kept in the view tag. It fills a MangaViewDescriptor or MangaAdDescriptor from the Manga item,
 * then sets the cell's left margin by its column. Cell width and height are computed once per
 * adapter from the screen width, so covers and ads share one size.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetSectionMangaListBean.Manga;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.common.view.adview.MangaAdDescriptor;
import com.soltetia.cartoon.common.view.adview.VerticalMangaAdView;

public class ColumnAdapter extends BaseListAdapter<Manga> {
    /**
     * getItemViewType passes each item's own type through, and getItemView only handles these two
     * values.
     */
    public static final int mangaViewType = 0;
    public static final int adViewType = 1;


    /**
     * Left margins for columns 0, 1 and 2, chosen per cell from position modulo 3.
     */
    private final int firstColumnMargin  = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_16);
    private final int secondColumnMargin  = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_11);
    private final int thirdColumnMargin  = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_6);

    /**
     * Screen width minus a fixed gutter total, split three ways. Height is width divided by 0.75,
     * a 3:4 portrait shape: a 300 px wide cell is 400 px tall.
     */
    private final int itemWidth = (int) ((ManhuarenApplication.getWidth() - ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_63))/3F);
    private final int itemHeight = (int) (itemWidth/0.75F);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final VerticalMangaView mangaView;

        public ViewHolder(View itemView) {
            super(itemView);
            mangaView=(VerticalMangaView) itemView.findViewById(R.id.mangaview);
        }

    }

    /**
     * A plain holder that is only stored in the ad view's tag.
     */
    private static class AdViewHolder{
        private final VerticalMangaAdView adView;
        private AdViewHolder(View itemView) {
            adView=(VerticalMangaAdView)itemView.findViewById(R.id.adview);
        }

    }
    @Override
    @SuppressLint("InflateParams")
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        AdViewHolder adViewHolder = null;
        int type = getItemViewType(position);
        // A new view is inflated and tagged per type. A recycled view is expected to carry the
        // holder of the same type, which relies on the list keeping recycled views apart by view
        // type.
        if (convertView == null) {
            switch (type) {
                case mangaViewType:
                    // Inflated without attaching to a parent, which the InflateParams suppression
                    // covers.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manga, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case adViewType:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_column_aditem, null);
                    adViewHolder = new AdViewHolder(convertView);
                    convertView.setTag(adViewHolder);
                    break;
            }

        } else {
            switch (type) {
                case mangaViewType:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case adViewType:
                    adViewHolder = (AdViewHolder) convertView.getTag();
                    break;
            }
        }
        Manga item = getItem(position);
        switch (type) {
            case mangaViewType:
                MangaViewDescriptor mangaViewDescriptor = viewHolder.mangaView.getDescriptor();
                mangaViewDescriptor.setMangaId(item.getMangaId());
                mangaViewDescriptor.setMangaName(item.getMangaName());
                mangaViewDescriptor.setCoverUrl(item.getMangaCoverimageUrl());
                // A finished series shows the completed label; otherwise the update prefix is
                // joined with the newest chapter text.
                if(item.getMangaIsOver()==1){
                    mangaViewDescriptor.setUpdateText(ManhuarenApplication.getInstance().getString(R.string.str_column_over));
                }else{
                    mangaViewDescriptor.setUpdateText(ManhuarenApplication.getInstance().getString(R.string.str_b_update)+item.getMangaNewestContent());
                }
                mangaViewDescriptor.setHeight(itemHeight);
                mangaViewDescriptor.setWidth(itemWidth);
                mangaViewDescriptor.setLogoType(item.getMangaLogoType());
                mangaViewDescriptor.setHotDesc(item.getMangaHotDesc());
                viewHolder.mangaView.setDescriptor(mangaViewDescriptor);
                viewHolder.mangaView.reset();
                RelativeLayout.LayoutParams boxParams = (RelativeLayout.LayoutParams) viewHolder.mangaView.getLayoutParams();
                // The column is the position modulo 3, so position 7 lands in column 1 and gets
                // the second margin. Only the left margin is set, and the rest of the spacing
                // comes from the fixed cell width.
                switch (position % 3){
                    case 0:
                        boxParams.setMargins(firstColumnMargin, 0, 0, 0);
                        break;
                    case 1:
                        boxParams.setMargins(secondColumnMargin, 0, 0, 0);
                        break;
                    case 2:
                        boxParams.setMargins(thirdColumnMargin, 0, 0, 0);
                        break;
                }
                viewHolder.mangaView.setLayoutParams(boxParams);
                break;
            case adViewType:
                MangaAdDescriptor adDescriptor=adViewHolder.adView.getDescriptor();
                // Ads get the same width and height as manga cells and are marked fixed-size so
                // they fit the grid; the list position is stored on the descriptor with index 0.
                adDescriptor.setAds(item.getAd().getAds());
                adDescriptor.setPosition(position);
                adDescriptor.setIndex(0);
                adDescriptor.setWidth(itemWidth);
                adDescriptor.setHeight(itemHeight);
                adDescriptor.setFixedSize(true);
                adViewHolder.adView.setDescriptor(adDescriptor);
                adViewHolder.adView.reset();

                RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adViewHolder.adView.getLayoutParams();
                // Uses the same column margins as manga cells, so an ad takes a cover's place
                // without shifting the grid.
                switch (position % 3){
                    case 0:
                        adParams.setMargins(firstColumnMargin, 0, 0, 0);
                        break;
                    case 1:
                        adParams.setMargins(secondColumnMargin, 0, 0, 0);
                        break;
                    case 2:
                        adParams.setMargins(thirdColumnMargin, 0, 0, 0);
                        break;
                }
                adViewHolder.adView.setLayoutParams(adParams);
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items the type defaults to manga; otherwise each Manga carries its own view
        // type.
        if (StringUtils.isListEmpty(getItems2())) {
            return mangaViewType;
        }
        return getItem(position).get_viewType();
    }


}
