/*
 * Shows home-page "more" items three to a list row, with each row n covering items 3n to 3n+2.
 * Each of a row's three slots holds both a cartoon view and an ad view; the item's viewType
 * decides which one is visible, and slots past the end of the data hide both. getCount rounds the
 * item count up to whole rows, and the type passed to the constructor picks the extra line each
 * slot shows: update date, hot count, or release date.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CartoonView;
import com.soltetia.cartoon.common.view.CartoonDescriptor;
import com.soltetia.cartoon.common.view.adview.MangaMoreAdDescriptor;
import com.soltetia.cartoon.common.view.adview.MangaMoreAdView;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;

/**
 * 描述:首页漫画人气排行和最近更新
 */
public class HomeMangaMoreAdapter extends BaseListAdapter<HomeMangaMoreResultEntity> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RELEASE = 1;
    /**
     * 漫画封面边距
     **/
    private final int itemMargin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10);
    /**
     * Compared against 2, 3 and 1 in getItemView; any other value adds neither a date nor a hot
     * count.
     */
    private final int type;
    /**
     * Handed to every cartoon slot on each bind, so setting it before the list binds covers all
     * rows.
     */
    private CartoonView.OnCartoonViewClickListener cartoonViewClickListener;

    /**
     * @param type 类型: 1-最近发布 2-最近更新 3-人气排行
     */
    public HomeMangaMoreAdapter(int type) {
        this.type = type;
    }


    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        MangaRowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_cartoons_more, null);
            holder = new MangaRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MangaRowHolder) convertView.getTag();
        }

        // Forced visible on every bind so a recycled row always shows its right column.
        holder.rightLayout.setVisibility(View.VISIBLE);
        // Only the first row gets a top margin; other rows reset it to 0 because a recycled first
        // row would otherwise keep it.
        if (position == 0) {
            //上边距
            RelativeLayout.LayoutParams leftParam = (RelativeLayout.LayoutParams) holder.leftLayout.getLayoutParams();
            leftParam.setMargins(0, itemMargin, 0, 0);
            holder.leftLayout.setLayoutParams(leftParam);
            RelativeLayout.LayoutParams rightParam = (RelativeLayout.LayoutParams) holder.rightLayout.getLayoutParams();
            rightParam.setMargins(0, itemMargin, 0, 0);
            holder.rightLayout.setLayoutParams(rightParam);
        } else {
            RelativeLayout.LayoutParams leftParam = (RelativeLayout.LayoutParams) holder.leftLayout.getLayoutParams();
            leftParam.setMargins(0, 0, 0, 0);
            holder.leftLayout.setLayoutParams(leftParam);
            RelativeLayout.LayoutParams rightParam = (RelativeLayout.LayoutParams) holder.rightLayout.getLayoutParams();
            rightParam.setMargins(0, 0, 0, 0);
            holder.rightLayout.setLayoutParams(rightParam);
        }

        // Index of the last item, used to stop slots from reading past the end of the list.
        int listcount = items.size() - 1;
        final int rowCount = 3;//列数
        // Index of this row's first item; for position 2 the slots read items 6, 7 and 8, and with
        // 7 items only slot 0 is filled.
        int k = position * rowCount;
        for (int i = 0; i < rowCount; i++) {
            final int j = k + i;
            if (j <= listcount) {
                HomeMangaMoreResultEntity item = items.get(j);
                if (item.getViewType() == 0) {//漫画
                    CartoonDescriptor mangaDescriptor = new CartoonDescriptor();
                    mangaDescriptor.setIsOver(item.getMangaIsOver());
                    mangaDescriptor.setAuthor(StringUtils.toNonNullString(item.getMangaAuthor()));
                    mangaDescriptor.setStyle(3);
                    mangaDescriptor.setMangaId(item.getMangaId());
                    mangaDescriptor.setCoverUrl(StringUtils.toNonNullString(item.getMangaCoverimageUrl()));
                    mangaDescriptor.setName(StringUtils.toNonNullString(item.getMangaName()));
                    mangaDescriptor.setNewestContent(StringUtils.toNonNullString(item.getMangaNewestContent()));
                    mangaDescriptor.setShowNewestContent(true);
                    // Items already read never show the newest flag, whatever the server reports.
                    if (item.getIsRead() == 1) {
                        mangaDescriptor.setNewestFlag(0);
                    } else {
                        mangaDescriptor.setNewestFlag(item.getMangaIsNewest());
                    }
                    // Type 2 shows the update date, type 3 shows the hot count with the rank
                    // hidden, and type 1 shows the creation date.
                    if (type == 2) {
                        mangaDescriptor.setShowTime(true);
                        mangaDescriptor.setTimeText(parent.getContext().getResources().getString(R.string.str_getupdta_update) + ":" + DateUtils2.formatToDateOnly(item.getMangaNewestTime()));
                    } else if (type == 3) {
                        mangaDescriptor.setShowRank(false);
                        mangaDescriptor.setHotCount(item.getMangaHot());
                    } else if (type == 1) {
                        mangaDescriptor.setShowTime(true);
                        mangaDescriptor.setTimeText(parent.getContext().getResources().getString(R.string.str_b_getrelease)
                                + ":" + DateUtils2.formatToDateOnly(item.getMangaCreateTime()));
                    }
                    // INVISIBLE rather than GONE keeps the hidden view's space, so the slot width
                    // stays fixed.
                    holder.cartoonViews[i].setVisibility(View.VISIBLE);
                    holder.adViews[i].setVisibility(View.INVISIBLE);
                    holder.cartoonViews[i].setOnCartoonViewClick(cartoonViewClickListener);
                    holder.cartoonViews[i].setDescriptor(mangaDescriptor);
                    holder.cartoonViews[i].updateView();
                } else if (item.getViewType() == 1) {//广告

                    // Reuses and changes the descriptor the ad view already owns instead of
                    // building a new one.
                    MangaMoreAdDescriptor mangaAdDescriptor = holder.adViews[i].getDescriptor();
                    mangaAdDescriptor.setAds(item.getAd().getAds());
                    // Records the row's first item index k, not this slot's index j.
                    mangaAdDescriptor.setPosition(k);
                    mangaAdDescriptor.setStyle(3);
                    mangaAdDescriptor.setIndex(0);
                    // Ad slots take the same per-type line as comics, but the date is the current
                    // date because the ad item has no date of its own.
                    if (type == 2) {
                        mangaAdDescriptor.setShowTime(true);
                        mangaAdDescriptor.setTimeText(parent.getContext().getResources().getString(R.string.str_b_update)
                                + ":" + DateUtils2.formatToDateOnly(DateUtils2.getCurrentDateTime()));
                    } else if (type == 3) {
                        mangaAdDescriptor.setShowRank(false);
                    } else if (type == 1) {
                        mangaAdDescriptor.setShowTime(true);
                        mangaAdDescriptor.setTimeText(parent.getContext().getResources().getString(R.string.str_b_getrelease)
                                + ":" + DateUtils2.formatToDateOnly(DateUtils2.getCurrentDateTime()));
                    }
                    holder.cartoonViews[i].setVisibility(View.INVISIBLE);
                    holder.adViews[i].setVisibility(View.VISIBLE);
                    holder.adViews[i].setDescriptor(mangaAdDescriptor);
                    holder.adViews[i].refresh();

                }
            } else {
                // Slots past the end hide both views but keep their space, so a short last row
                // still lines up in three columns.
                holder.cartoonViews[i].setVisibility(View.INVISIBLE);
                holder.adViews[i].setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null or empty list yields no rows.
        if (items == null || items.size() == 0) {
            return 0;
        }
        // Rounds up to whole rows: 7 items give 7 / 3 = 2 plus 1 for the remainder, so 3 rows.
        int length = items.size() / 3;
        if (items.size() % 3 != 0) {
            length++;
        }
        return length;
    }


    public void setCartoonViewClickListener(CartoonView.OnCartoonViewClickListener onCartoonViewClickListener) {
        this.cartoonViewClickListener = onCartoonViewClickListener;
    }

    /**
     * Slot index i matches cartoonViews[i] and adViews[i], positions 1 to 3 in the layout.
     */
    private static class MangaRowHolder {
        private CartoonView[] cartoonViews;
        private MangaMoreAdView[] adViews;
        private LinearLayout leftLayout;
        private LinearLayout rightLayout;

        public MangaRowHolder(View itemView) {
            cartoonViews = new CartoonView[3];
            adViews = new MangaMoreAdView[3];
            cartoonViews[0] = (CartoonView) itemView.findViewById(R.id.position1);
            cartoonViews[1] = (CartoonView) itemView.findViewById(R.id.position2);
            cartoonViews[2] = (CartoonView) itemView.findViewById(R.id.position3);
            adViews[0] = (MangaMoreAdView) itemView.findViewById(R.id.adview1);
            adViews[1] = (MangaMoreAdView) itemView.findViewById(R.id.adview2);
            adViews[2] = (MangaMoreAdView) itemView.findViewById(R.id.adview3);
            leftLayout = itemView.findViewById(R.id.ll_layout);
            rightLayout = itemView.findViewById(R.id.ll_layout2);
        }
    }
}
