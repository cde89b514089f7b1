/*
 * Shows a manga's section lists as a five-column grid, with one adapter per non-empty list and one
 * list on screen at a time. The base class's refresh leads to updateSections, which puts each list
 * in the order getSectionAosc asks for, builds a SectionAdapter for it and then shows the stored
 * tab through setSectionView. The adapters list's order is the tab order: words, then rolls, then
 * episodes, skipping empty lists. sortSections later reverses the same entity lists in place and
 * keeps the entity's reverse flags in step. setScrollViewCanScrolling passes short grids to the
 * descriptor's top listener.
 */
package com.soltetia.cartoon.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.DisplayOptions;

import java.util.ArrayList;
import java.util.Collections;

public class DSectionGirdView extends DSectionView {


    private MangaDetailGridView gridView;
    private View frameView;
    private RecycledImageView frameSourceLogo;
    private TextView frameSourceText;
    /**
     * Shared ImageLoader singleton, used only to load the frame source logo in updateSections.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    /**
     * One adapter per non-empty section list. An adapter's index here is the tab index stored in
     * the descriptor, so the list is rebuilt whenever the section lists change.
     */
    private ArrayList<SectionAdapter> adapters = new ArrayList<>();

    public DSectionGirdView(Context context) {
        super(context);
    }

    public DSectionGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSectionGirdView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

    }

    public DSectionGirdView(Activity context) {
        super(context);
    }

    /**
     * Resets the section container's margins, then replaces its contents with the inflated grid
     * layout. The frame view starts hidden and is handed to the grid, and updateSections decides
     * later whether it shows. Does nothing if the container was not found.
     */
    @Override
    protected void initViews() {
        if (sectionLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) sectionLayout.getLayoutParams();
        if (lay != null) {
            lay.setMargins(0, 0, 0, 0);
            sectionLayout.setLayoutParams(lay);
        }

        View gvLayout = LayoutInflater.from(mContext).inflate(R.layout.dview_section_gird, null);
        gridView = (MangaDetailGridView) gvLayout.findViewById(R.id.my_gridview);
        gridView.setNumColumns(5);

        frameView = LayoutInflater.from(mContext).inflate(R.layout.dview_frame, null);
        frameView.setVisibility(GONE);
        frameSourceLogo = frameView.findViewById(R.id.tv_frame_source_logo);
        frameSourceText = frameView.findViewById(R.id.tv_frame_source);
        gridView.addFrameView(frameView);

        // Clears whatever the container already held, so only the grid layout fills it.
        sectionLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sectionLayout.addView(gvLayout, params);
    }

    /**
     * Flips the current order of every non-empty list rather than setting it from sectionAosc, and
     * toggles the matching reverse flag so the flag keeps saying whether the list is reversed.
     * Example: rolls [1,2,3] with flag false become [3,2,1] with flag true, and a second call
     * gives back [1,2,3] and false. Skipped entirely until updateSections has built adapters.
     */
    @Override
    public void sortSections(int sectionAosc) {
        if (getDescriptor().getDetailEntity() == null || StringUtils.isListEmpty(adapters)) {
            return;
        }
        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());

            getDescriptor().getDetailEntity().setMangaWordReverse(!getDescriptor().getDetailEntity().isMangaWordReverse());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
            getDescriptor().getDetailEntity().setMangaRollsReverse(!getDescriptor().getDetailEntity().isMangaRollsReverse());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
            getDescriptor().getDetailEntity().setMangaEpisodeReverse(!getDescriptor().getDetailEntity().isMangaEpisodeReverse());
        }
        // The requested order is stored for the next updateSections. Then every adapter is told to
        // redraw, not only the one on screen.
        getDescriptor().setSectionAosc(sectionAosc);

        for (SectionAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the adapters from the detail entity. Each reverse flag is checked before reversing,
     * so repeated calls leave a list's order alone: with sectionAosc 0, a list flagged as reversed
     * is turned back, and with any other value, an unflagged list is reversed.
     */
    @Override
    protected void updateSections() {
        if (getDescriptor().getDetailEntity() == null) {
            return;
        }
        if (adapters == null) {
            adapters = new ArrayList<>();
        }
        // Old adapters are dropped so tab indexes are recounted; if only rolls and episodes exist,
        // rolls become tab 0 and episodes tab 1.
        adapters.clear();
        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            if (getDescriptor().getSectionAosc() == 0) {
                //当前设置是正常排序时,判断是否是倒序,是的话则改为正序
                if (getDescriptor().getDetailEntity().isMangaWordReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
                    getDescriptor().getDetailEntity().setMangaWordReverse(false);
                }
            } else {
                //不是正序就都转为倒序
                if (!getDescriptor().getDetailEntity().isMangaWordReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
                    getDescriptor().getDetailEntity().setMangaWordReverse(true);
                }
            }
            // The words list gets type 1, rolls below get 0 and episodes get 2; the type is copied
            // into each bound cell's descriptor.
            SectionAdapter wordsAdapter = new SectionAdapter(1);
            wordsAdapter.replaceAll(getDescriptor().getDetailEntity().getMangaWords());
            adapters.add(wordsAdapter);
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            if (getDescriptor().getSectionAosc() == 0) {
                //当前设置是正常排序时,判断是否是倒序,是的话则改为正序
                if (getDescriptor().getDetailEntity().isMangaRollsReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
                    getDescriptor().getDetailEntity().setMangaRollsReverse(false);
                }
            } else {
                //不是正序就都转为倒序
                if (!getDescriptor().getDetailEntity().isMangaRollsReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
                    getDescriptor().getDetailEntity().setMangaRollsReverse(true);
                }
            }
            SectionAdapter adapter = new SectionAdapter(0);
            adapter.replaceAll(getDescriptor().getDetailEntity().getMangaRolls());
            adapters.add(adapter);
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            if (getDescriptor().getSectionAosc() == 0) {
                //当前设置是正常排序时,判断是否是倒序,是的话则改为正序
                if (getDescriptor().getDetailEntity().isMangaEpisodeReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
                    getDescriptor().getDetailEntity().setMangaEpisodeReverse(false);
                }
            } else {
                //不是正序就都转为倒序
                if (!getDescriptor().getDetailEntity().isMangaEpisodeReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
                    getDescriptor().getDetailEntity().setMangaEpisodeReverse(true);
                }
            }
            SectionAdapter adapter = new SectionAdapter(2);
            adapter.replaceAll(getDescriptor().getDetailEntity().getMangaEpisode());
            adapters.add(adapter);
        }

        // The frame view shows only when getIsFrame is 1, filled with the source text and logo,
        // both passed through toNonNullString first; any other value hides it.
        if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getIsFrame() == 1) {
            frameView.setVisibility(VISIBLE);
            frameSourceText.setText(StringUtils.toNonNullString(getDescriptor().getDetailEntity().getFrameSource()));
            NightModeUtils.applyNightAlpha(mContext, frameSourceLogo);
            imageLoader.displayImage(StringUtils.toNonNullString(getDescriptor().getDetailEntity().getFrameSourceLogo()), frameSourceLogo, DisplayOptions.getFadeOptions());
        } else {
            frameView.setVisibility(GONE);
        }
        gridView.setmIOnTopListener(getDescriptor().getGridTopListener());
        // Restores the stored tab. If the new adapter list is shorter, setSectionView falls back
        // to tab 0.
        setSectionView(getDescriptor().getCurrentTab());
    }

    /**
     * Turns grid scrolling on or off. When enabling with adapters present and the shown adapter
     * holding 16 items or fewer, the top listener gets onTop and scrolling is switched back off.
     * For example, a tab of 12 sections stays fixed, while a tab of 40 can scroll.
     */
    @Override
    public void setScrollViewCanScrolling(boolean value) {
        if (gridView != null) {
            gridView.setCanScroll(value);
        }
        if (!StringUtils.isListEmpty(adapters)) {
            if (value) {
                ListAdapter adapter = gridView.getAdapter();
                if (adapter != null) {
                    if (adapter.getCount() <= 16) {
                        getDescriptor().getGridTopListener().onTop();
                        gridView.setCanScroll(false);
                    }
                }
            }
        }
    }

    /**
     * Shows the adapter at index and stores that index as the current tab; nothing happens while
     * there are no adapters. Any index at or past the adapter count becomes 0, so index 2 with two
     * adapters shows tab 0.
     */
    @Override
    public void setSectionView(int index) {
        if (StringUtils.isListEmpty(adapters)) {
            return;
        }
        if (adapters.size() <= index) {
            index = 0;
        }
        getDescriptor().setCurrentTab(index);
        gridView.setAdapter(adapters.get(index));
        adapters.get(index).notifyDataSetChanged();
    }

    /**
     * Hands a non-null frame view to the grid; null is ignored.
     */
    @Override
    protected void attachFrame(View frame) {
        if (frame != null) {
            gridView.attachFrameView(frame);
        }
    }

    /**
     * Grid adapter for one section list. Each cell is a SectionViewNew whose own descriptor is
     * filled in bindItem.
     */
    private class SectionAdapter extends BaseListAdapter<MangaSectionEntity> {

        /**
         * Section kind given at construction, 1 for words, 0 for rolls and 2 for episodes in
         * updateSections, and copied into every cell's descriptor.
         */
        private int sectionType = 0;

        public SectionAdapter(int type) {
            super();
            sectionType = type;
        }

        /**
         * Reuses a recycled cell through the holder kept in its tag and inflates a new one only
         * when none is passed in. It then binds the entity, reports the section to analytics the
         * first time it appears, and sets a new click listener carrying the detail activity's
         * simple name.
         */
        @Override
        protected View getItemView(final int position, View baseView, ViewGroup parent) {
            SectionHolder holder = null;
            if (baseView == null) {
                baseView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.dview_gv_item_d_dialog_section, null);
                holder = new SectionHolder(baseView);
                baseView.setTag(holder);
            } else {
                holder = (SectionHolder) baseView.getTag();
            }

            final MangaSectionEntity bean = getItem(position);
            bindItem(position, holder, bean);

            // The isShow flag is kept on the entity, so scrolling a cell back into view, or
            // rebuilding adapters over the same entities, does not report it again.
            if (!bean.isShow() && getDescriptor().getDetailEntity() != null) {
                // 章节第一次出现时上报一次
                AnalyticsEvents.ignoreMangaSectionEventAlt(DSectionGirdView.this.mContext, getDescriptor().getDetailEntity().getMangaName(),
                        bean.getSectionName());
                bean.setIsShow(true);
            }
            holder.sectionView.setSectionViewClick(new SectionItemClickListener(DetailActivity.class.getSimpleName()));

            return baseView;
        }

        /**
         * Fills the cell's own descriptor with the entity, its position, this adapter's
         * sectionType, the fixed values 0 and 10 and the enclosing view's click source. It sets
         * the descriptor back and calls onBind so the cell redraws from it.
         */
        private void bindItem(final int position, final SectionHolder holder, MangaSectionEntity bean) {

            NewSectionDescriptor bind = holder.sectionView.getDescriptor();
            bind.setSection(bean);
            bind.setShowMode(0);
            bind.setFromType(10);
            bind.setSectionType(sectionType);
            bind.setPosition(position);
            bind.setClickSource(DSectionGirdView.this.descriptor.getClickSource());

            holder.sectionView.setDescriptor(bind);

            holder.sectionView.onBind();
        }

        private class SectionHolder {

            private SectionViewNew sectionView;

            public SectionHolder(View baseView) {
                sectionView = (SectionViewNew) baseView.findViewById(R.id.sectionview);
            }
        }
    }

    /**
     * Neither lifecycle hook does anything in the grid view; the base class declares both
     * abstract.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
