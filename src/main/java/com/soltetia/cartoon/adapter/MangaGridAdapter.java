/*
 * Binds HomeMangaMoreResultEntity items into grid cells of two kinds, manga cells and ad cells,
 * chosen per item from the entity's view type. The constructor computes one cover size from the
 * screen width, and both kinds of cell use it. getItemView inflates or reuses a cell by type,
 * keeps its views in a holder tag, and then fills either the manga fields or the ad view's
 * descriptor. The flags showNewest, showOver, classification and scrolling are read only at bind
 * time, so a change takes effect on each cell's next bind.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.adview.MangaListAdDescriptor;
import com.soltetia.cartoon.common.view.adview.MangaListAdView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.image.FrescoHelper;

public class MangaGridAdapter extends BaseListAdapter<HomeMangaMoreResultEntity> {

    /**
     * These values must equal what HomeMangaMoreResultEntity.getViewType returns, because
     * getItemViewType passes that value through unchanged.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;

    private boolean showNewest;
    private boolean showOver;
    private LayoutInflater inflater;
    private Context context;
    private String label;

    /**
     * Cover size in pixels, shared by manga cells and ad descriptors so that both kinds of cell
     * line up in the grid.
     */
    private int itemWidth;
    private int itemHeight;

    private boolean classification = false;
    private boolean scrolling = false;

    public MangaGridAdapter(Context context, boolean showNewest, boolean showOver,String label) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.showNewest = showNewest;
        this.showOver = showOver;
        // Width is the screen width minus the space_63 dimension, split into three columns, and
        // height follows a 3:4 ratio. For example, a 1080 px screen with a 60 px dimension gives a
        // width of 340 and a height of 453.
        itemWidth = (int) ((ManhuarenApplication.getWidth() - context.getResources().getDimension(R.dimen.space_63)) / 3f);
        itemHeight = (int) (itemWidth / 0.75f);
        this.label = label;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // The list recycles convertView per view type, so the tag read back below always has the
        // holder class that matches this type.
        int viewType = getItemViewType(position);
        GridItemHolder itemHolder = null;
        AdHolder adHolder = null;
        if (convertView == null) {
            if (viewType == TYPE_ITEM) {
                convertView = inflater.inflate(R.layout.gv_item_manga, null);
                itemHolder = new GridItemHolder(convertView);
                // The copied params are a RelativeLayout type with only the size overridden, so
                // the cover's other layout settings are kept.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemHolder.coverView.getLayoutParams());
                lp.width = itemWidth;
                lp.height = itemHeight;
                itemHolder.coverView.setLayoutParams(lp);
                convertView.setTag(itemHolder);
            } else if (viewType == TYPE_AD) {
                convertView = inflater.inflate(R.layout.gv_item_manga_ad, null);
                adHolder = new AdHolder(convertView);
                convertView.setTag(adHolder);
            }
        } else {
            if (viewType == TYPE_ITEM) {
                itemHolder = (GridItemHolder) convertView.getTag();
            } else if (viewType == TYPE_AD) {
                adHolder = (AdHolder) convertView.getTag();
            }
        }
        HomeMangaMoreResultEntity entity = getItem(position);

        if (viewType == TYPE_ITEM) {
            if (context!=null) {
                NightModeUtils.applyNightAlpha(context, itemHolder.coverView);
            }
            // The placeholder is set before the null check, so a recycled cell bound to a null
            // entity does not keep showing the previous cover.
            itemHolder.coverView.setImageResource(R.drawable.icon_loading_default);
            // A null entity leaves the name, section and icons as the recycled cell had them.
            if (entity == null) {
                return convertView;
            }
            itemHolder.nameView.setText(StringUtils.toNonNullString(entity.getMangaName()));
            itemHolder.nameView.setSelected(true);
            if (showNewest) {
                itemHolder.sectionView.setVisibility(View.VISIBLE);
                itemHolder.sectionView.setText(StringUtils.toNonNullString(entity.getMangaNewestContent()));
            } else {
                itemHolder.sectionView.setVisibility(View.GONE);
            }
            itemHolder.coverView.setController(FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl()));
            if (showOver) {
                // The finished icon appears only when showOver is on and getMangaIsOver is
                // nonzero.
                itemHolder.overIcon.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
            } else {
                itemHolder.overIcon.setVisibility(View.GONE);
            }
            // Classification mode overrides showNewest: it hides the section line and instead
            // shows the newest content in the sub-content line with a "更新至" prefix.
            if (classification) {
                itemHolder.nameView.setGravity(Gravity.LEFT);
                itemHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
                itemHolder.sectionView.setVisibility(View.GONE);
                itemHolder.subContentView.setVisibility(View.VISIBLE);
                itemHolder.subContentView.setText("更新至" + StringUtils.toNonNullString(entity.getMangaNewestContent()));
            } else {
                itemHolder.subContentView.setVisibility(View.GONE);
            }
        } else if (viewType == TYPE_AD) {
            // The ad view's own descriptor is reused and refilled on every bind. The ad index is
            // reset to 0 and refresh redraws the view. Ad rows need a non-null getAd().
            MangaListAdDescriptor descriptor = adHolder.adView.getDescriptor();

            descriptor.setAds(entity.getAd().getAds());
            descriptor.setPosition(position);
            descriptor.setAdIndex(0);
            descriptor.setWidth(itemWidth);
            descriptor.setHeight(itemHeight);
            descriptor.setShowNewest(showNewest);
            descriptor.setLabel(label);
            descriptor.setScrolling(scrolling);
            adHolder.adView.setDescriptor(descriptor);
            adHolder.adView.refresh();
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list returns TYPE_ITEM without calling getItem. Otherwise the entity must be
        // non-null, although getItemView tolerates a null entity.
        if (StringUtils.isListEmpty(getItems2())) {
            return TYPE_ITEM;
        }
        HomeMangaMoreResultEntity entity = getItem(position);
        return entity.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Every value returned by getItemViewType must lie below this count, or the list's
        // recycler fails.
        return 3;
    }

    public void setClassification(boolean classification) {
        this.classification = classification;
    }

    /**
     * Passed to each ad descriptor on its next bind.
     */
    public void setScrolling(boolean scroll) {
        this.scrolling = scroll;
    }

    private static class GridItemHolder {
        SimpleDraweeView coverView;
        TextView nameView;
        TextView sectionView;
        TextView subContentView;
        ImageView overIcon;
        private GridItemHolder(View view) {
            coverView = (SimpleDraweeView) view.findViewById(R.id.iv_cover);
            nameView = (TextView) view.findViewById(R.id.tv_cartoon_name);
            sectionView = (TextView) view.findViewById(R.id.tv_cartoon_section);
            subContentView = (TextView) view.findViewById(R.id.tv_sub_content);
            overIcon = (ImageView) view.findViewById(R.id.iv_is_over);
        }
    }

    private static class AdHolder {
        private MangaListAdView adView;

        private AdHolder(View v) {
            adView = (MangaListAdView) v.findViewById(R.id.adview);
        }
    }

    public void setShowNewest(boolean showNewest) {
        this.showNewest = showNewest;
    }

    public void setShowOver(boolean showOver) {
        this.showOver = showOver;
    }
}
