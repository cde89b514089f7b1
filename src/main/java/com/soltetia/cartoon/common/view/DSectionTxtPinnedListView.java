/*
 * Older list-based view of a manga's sections, with an ad header above the rows and one adapter
 * per non-empty section list. updateSections, reached through the base class's refresh, may
 * reverse each list once, fills a TxtSectionAdapter per list, updates the ad and shows the stored
 * tab through setSectionView. sortSections reverses the lists in place and redraws all adapters.
 * Each row shows the section name, a read marker and, for sections not marked read that have a
 * promotion, their prices.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;
import com.soltetia.cartoon.entity.MangaSectionEntity;

import java.util.ArrayList;
import java.util.Collections;

@Deprecated
public class DSectionTxtPinnedListView extends DSectionView {

    private MyListView listView;
    private View adHeaderView;
    private MangaDetailAdView adView;

    /**
     * Stays null until the first updateSections creates it.
     */
    private ArrayList<TxtSectionAdapter> adapters = null;

    public DSectionTxtPinnedListView(Context context) {
        super(context);
    }

    public DSectionTxtPinnedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSectionTxtPinnedListView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Inflates the list and its ad header and places the list in the section container at full
     * size. The header is added once here, before setSectionView sets any adapter. Does nothing if
     * the container was not found.
     */
    @Override
    protected void initViews() {
        if (sectionLayout == null) {
            return;
        }
        listView = (MyListView) LayoutInflater.from(mContext).inflate(R.layout.dview_section_list, null);
        adHeaderView = LayoutInflater.from(mContext).inflate(R.layout.dview_head_ad, null);
        adView = (MangaDetailAdView) adHeaderView.findViewById(R.id.adview);
        listView.addHeaderView(adHeaderView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sectionLayout.addView(listView, params);
    }

    /**
     * Reverses every non-empty list in place, stores sectionAosc and redraws all adapters. The
     * entity's reverse flags are left unchanged here. Skipped until updateSections has built
     * adapters.
     */
    @Override
    public void sortSections(int sectionAosc) {
        if (getDescriptor().getDetailEntity() == null || StringUtils.isListEmpty(adapters)) {
            return;
        }
        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
        }
        getDescriptor().setSectionAosc(sectionAosc);
        for (TxtSectionAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds one adapter per non-empty list: words first, then rolls, then episodes. A list is
     * reversed here only when sectionAosc is 0 and its flag is still false, after which the flag
     * is true, so [1,2,3] becomes [3,2,1] once and stays that way on later calls. With any other
     * sectionAosc, the lists keep their current order.
     */
    @Override
    protected void updateSections() {
        if (getDescriptor().getDetailEntity() == null) {
            return;
        }
        if (adapters == null) {
            adapters = new ArrayList<>();
        }
        adapters.clear();
        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            if (getDescriptor().getSectionAosc() == 0 && !getDescriptor().getDetailEntity().isMangaWordReverse()) {
                Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
                getDescriptor().getDetailEntity().setMangaWordReverse(true);
            }
            TxtSectionAdapter wordsAdapter = new TxtSectionAdapter();
            wordsAdapter.replaceAll(getDescriptor().getDetailEntity().getMangaWords());
            adapters.add(wordsAdapter);
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            if (getDescriptor().getSectionAosc() == 0 && !getDescriptor().getDetailEntity().isMangaRollsReverse()) {
                Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
                getDescriptor().getDetailEntity().setMangaRollsReverse(true);
            }
            TxtSectionAdapter adapter = new TxtSectionAdapter();
            adapter.replaceAll(getDescriptor().getDetailEntity().getMangaRolls());
            adapters.add(adapter);
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            if (getDescriptor().getSectionAosc() == 0 && !getDescriptor().getDetailEntity().isMangaEpisodeReverse()) {
                Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
                getDescriptor().getDetailEntity().setMangaEpisodeReverse(true);
            }
            TxtSectionAdapter adapter = new TxtSectionAdapter();
            adapter.replaceAll(getDescriptor().getDetailEntity().getMangaEpisode());
            adapters.add(adapter);
        }

        // The ad is updated only when the descriptor asks for it; with isShowAd false, the ad view
        // keeps whatever state it already had.
        if (adView != null) {
            if (getDescriptor().isShowAd()) {
                adView.getDescriptor().setShowAd(true);
                adView.getDescriptor().setMangaId(getDescriptor().getDetailEntity().getMangaId());
                adView.notifyDataSetChanged();
            }
        }
        listView.setmIOnTopListener(getDescriptor().getListTopListener());
        setSectionView(getDescriptor().getCurrentTab());
    }

    /**
     * Sets list scrolling. When enabling with adapters present and the list's adapter reporting 4
     * items or fewer, the top listener gets onTop; unlike the grid view, scrolling stays enabled
     * after that call.
     */
    @Override
    public void setScrollViewCanScrolling(boolean value) {
        if (listView != null) {
            listView.setCanScroll(value);
        }
        if (!StringUtils.isListEmpty(adapters)) {
            if (value) {
                if (listView.getAdapter().getCount() <= 4) {

                    getDescriptor().getListTopListener().onTop();
                }
            }
        }
    }

    @Override
    public void setSectionView(int index) {
        if (StringUtils.isListEmpty(adapters)) {
            return;
        }
        // An out-of-range index falls back to tab 0, which is stored and shown in the list.
        if (adapters.size() <= index) {
            index = 0;
        }
        getDescriptor().setCurrentTab(index);
        listView.setAdapter(adapters.get(index));
        adapters.get(index).notifyDataSetChanged();
    }

    /**
     * List adapter for one section list, drawing text rows through a holder kept in each row's
     * tag.
     */
    private class TxtSectionAdapter extends BaseListAdapter<MangaSectionEntity> {

        public TxtSectionAdapter() {
            super();
        }

        @Override
        protected View getItemView(final int position, View baseView, ViewGroup parent) {
            TxtSectionHolder holder = null;
            if (baseView == null) {
                baseView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.d_txt_section_listview_item, null);
                holder = new TxtSectionHolder(baseView);
                baseView.setTag(holder);
            } else {
                holder = (TxtSectionHolder) baseView.getTag();
            }

            final MangaSectionEntity bean = getItem(position);
            holder.titleView.setText(StringUtils.toNonNullString(bean.getSectionName()) + " " + StringUtils.toNonNullString(bean.getSectionTitle()));
            // The cost block is hidden first because rows are recycled, so a row reused from a
            // promoted section does not keep showing its prices.
            holder.costLayout.setVisibility(GONE);
            //是否已经阅读
            if (bean.getIsRead() == 0) {
                holder.readIcon.setVisibility(VISIBLE);
            } else {
                holder.readIcon.setVisibility(GONE);
                // For other rows, prices appear only when the promotion map holds a non-null entry
                // for this section id.
                if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getPromotionList() != null
                        && getDescriptor().getDetailEntity().getPromotionList().containsKey(bean.getSectionId()) && getDescriptor().getDetailEntity().getPromotionList().get(bean.getSectionId()) != null) {
                    holder.titleView.setVisibility(VISIBLE);
                    // A current price of 0 coins shows the free label instead of the number.
                    if (getDescriptor().getDetailEntity().getPromotionList().get(bean.getSectionId()).getMangaCoin() == 0) {
                        holder.curCostView.setText("免费");
                    } else {
                        holder.curCostView.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(bean.getSectionId()).getMangaCoin());
                    }
                    holder.originalCostView.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(bean.getSectionId()).getOriginalMangaCoin());
                    // The original price is drawn struck through beside the current price.
                    holder.originalCostView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The cost block becomes visible only when the promotion also has a non-blank
                    // description; otherwise the prices are set but stay hidden.
                    if (!StringUtils.isBlank(getDescriptor().getDetailEntity().getPromotionList().get(bean.getSectionId()).getPromotionDescription())) {
                        holder.costLayout.setVisibility(VISIBLE);
                    }
                }
            }
            return baseView;
        }

        /**
         * Caches a row's views so recycled rows skip findViewById.
         */
        private class TxtSectionHolder {

            private TextView titleView;
            private ImageView readIcon;
            private View costLayout;
            private TextView curCostView;
            private TextView originalCostView;

            public TxtSectionHolder(View baseView) {
                titleView = (TextView) baseView.findViewById(R.id.tv_section);
                readIcon = (ImageView) baseView.findViewById(R.id.tv_hadread);
                costLayout = baseView.findViewById(R.id.v_cost_layout);
                curCostView = (TextView) baseView.findViewById(R.id.tv_cur_cost);
                originalCostView = (TextView) baseView.findViewById(R.id.tv_original_cost);
            }
        }
    }

    @Override
    public void onPause() {
    }

    /**
     * Clears the ad view's state on destroy; skipped if initViews never created it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.clearAdState();
        }
    }
}
