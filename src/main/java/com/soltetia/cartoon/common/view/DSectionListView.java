/*
 * Shows a manga's chapter list as a ListView inside the inherited sectionLayout, with one
 * SectionListAdapter for each non-empty chapter group of the descriptor's detail entity, kept in
 * adapters and picked by tab index. initViews must run first, because it creates the list and the
 * source footer that updateSections and the other methods use. updateSections rebuilds the
 * adapters, puts each group's list into the descriptor's order type by reversing it in place and
 * tracking that with the entity's reverse flags, shows or hides the footer, then binds the current
 * tab through setSectionView. sortSections flips those same lists and flags and redraws every
 * adapter. Each row combines borrow, lock, unlock, offline, newest, read and promotion state, and
 * a tap is handed to MangaSectionClickController.openSection.
 */
package com.soltetia.cartoon.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.PayMangaSectionBean;
import com.soltetia.cartoon.bean.UploadUsers;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 目录页面展示章节列表的View
 */
public class DSectionListView extends DSectionView {

    /**
     * Created in initViews and null until then; every later method that touches it relies on
     * initViews having run with a non-null sectionLayout.
     */
    private MyListView listView;
    /**
     * Footer row holding the source text and logo. It is always attached in initViews but stays
     * GONE until updateSections sees isFrame equal to 1.
     */
    private View frameView;
    private RecycledImageView sourceLogo;
    private TextView sourceText;
    /**
     * Shared Universal Image Loader instance, used only to load the footer's source logo.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Pixel size of R.dimen.space_14, read once in initViews. Row binding adds it to the title's
     * right margin when the status or lock icon is visible.
     */
    private int spaceMargin;
    /**
     * One adapter per non-empty group, always added in the order words, rolls, episodes, so a tab
     * index is a position among the non-empty groups only. If the words list is empty, rolls is
     * tab 0 and episodes is tab 1. It is null until the first updateSections.
     */
    private ArrayList<SectionListAdapter> adapters = null;

    /**
     * Each constructor only hands its arguments to the matching DSectionView constructor; the list
     * itself is built in initViews.
     */
    public DSectionListView(Context context) {
        super(context);
    }

    public DSectionListView(Activity context) {
        super(context);
    }

    public DSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null if initViews has not run yet or returned early.
     */
    public  MyListView getSectionView() {
        return listView;
    }

    /**
     * Adds the given view as a header of the list. The parameter hides the frameView field, which
     * is a footer. listView must already exist, so this depends on initViews having run.
     */
    @Override
    protected void attachFrame(View frameView) {
        if (frameView != null)
            listView.addHeaderView(frameView);
    }

    /**
     * Does nothing when the inherited sectionLayout is null, and then leaves listView, frameView
     * and the holders for the source views null.
     */
    @Override
    protected void initViews() {
        if (sectionLayout == null) {
            return;
        }
        // getDimension returns a float in pixels; the cast truncates any fraction.
        spaceMargin = (int) getResources().getDimension(R.dimen.space_14);

        // Inflated with a null parent, so the root's layout params from XML are dropped; that is
        // why explicit MATCH_PARENT params are given when it is added below.
        listView = (MyListView) LayoutInflater.from(context).inflate(R.layout.dview_section_list, null);
        frameView = LayoutInflater.from(context).inflate(R.layout.dview_frame, null);
        frameView.setVisibility(View.GONE);
        sourceLogo = (RecycledImageView) frameView.findViewById(R.id.tv_frame_source_logo);
        sourceText = (TextView) frameView.findViewById(R.id.tv_frame_source);
        // The footer is attached here, before setSectionView ever calls setAdapter, so ListView
        // wraps every adapter set later together with this footer.
        listView.addFooterView(frameView);
        // Clears whatever sectionLayout held before, so repeated calls leave only the newest list
        // in it.
        sectionLayout.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        sectionLayout.addView(listView, layoutParams);
    }

    /**
     * Toggles rather than sets: each non-empty group list is reversed in place and its reverse
     * flag inverted, whatever sortType is, and only the descriptor's order type stores sortType. A
     * words list [1,2,3] with flag false becomes [3,2,1] with flag true, and a second call
     * restores it. It returns early before the first updateSections, because adapters is null or
     * empty then.
     */
    @Override
    public void sortSections(int sortType) {
        if (getDescriptor().getDetailEntity() == null || StringUtils.isListEmpty(adapters)) {
            return;
        }

        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
            getDescriptor().getDetailEntity().setMangaWordReverse(!getDescriptor().getDetailEntity().isMangaWordReverse());
        }
        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
            getDescriptor().getDetailEntity().setMangaRollsReverse(!getDescriptor().getDetailEntity().isMangaRollsReverse());
        }
        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
            getDescriptor().getDetailEntity().setMangaEpisodeReverse(!getDescriptor().getDetailEntity().isMangaEpisodeReverse());
        }
        // Stored so that a later updateSections brings every list back into this order through the
        // reverse flags.
        getDescriptor().setOrderType(sortType);
        // Every adapter is notified, not only the one on screen, so a tab switched to later also
        // shows the new order.
        for (SectionListAdapter sectionListAdapter : adapters) {
            sectionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds all adapters from the current detail entity and does nothing while that entity is
     * null.
     */
    @Override
    protected void updateSections() {

        if (getDescriptor().getDetailEntity() == null) {
            return;
        }

        if (adapters == null) {
            adapters = new ArrayList<>();
        }
        // Cleared on every call, so adapters from an earlier entity are never kept.
        adapters.clear();

        // Order type 0 means natural order (flag false) and any other value means reversed (flag
        // true). Reversing only when the flag disagrees keeps repeated calls stable: with order
        // type 1 and flag false the list is reversed and the flag set, and with flag already true
        // nothing changes.
        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            if (getDescriptor().getOrderType() == 0) {
                if (getDescriptor().getDetailEntity().isMangaWordReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
                    getDescriptor().getDetailEntity().setMangaWordReverse(false);
                }
            } else {
                if (!getDescriptor().getDetailEntity().isMangaWordReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaWords());
                    getDescriptor().getDetailEntity().setMangaWordReverse(true);
                }
            }


            // The first argument is the section type: 1 for words, 0 for rolls and 2 for episodes.
            SectionListAdapter sectionListAdapter = new SectionListAdapter(1, getDescriptor().getDetailEntity());
            sectionListAdapter.replaceAll(getDescriptor().getDetailEntity().getMangaWords());
            adapters.add(sectionListAdapter);
        }
        // Same reconciliation as for words, applied to the rolls list and its own flag.
        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {

            if (getDescriptor().getOrderType() == 0) {
                if (getDescriptor().getDetailEntity().isMangaRollsReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
                    getDescriptor().getDetailEntity().setMangaRollsReverse(false);
                }
            } else {
                if (!getDescriptor().getDetailEntity().isMangaRollsReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaRolls());
                    getDescriptor().getDetailEntity().setMangaRollsReverse(true);
                }
            }

            SectionListAdapter sectionListAdapter = new SectionListAdapter(0, getDescriptor().getDetailEntity());
            sectionListAdapter.replaceAll(getDescriptor().getDetailEntity().getMangaRolls());
            adapters.add(sectionListAdapter);
        }
        // Same reconciliation again, for the episode list and its flag.
        if (!StringUtils.isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {

            if (getDescriptor().getOrderType() == 0) {
                if (getDescriptor().getDetailEntity().isMangaEpisodeReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
                    getDescriptor().getDetailEntity().setMangaEpisodeReverse(false);
                }
            } else {
                if (!getDescriptor().getDetailEntity().isMangaEpisodeReverse()) {
                    Collections.reverse(getDescriptor().getDetailEntity().getMangaEpisode());
                    getDescriptor().getDetailEntity().setMangaEpisodeReverse(true);
                }
            }

            SectionListAdapter sectionListAdapter = new SectionListAdapter(2, getDescriptor().getDetailEntity());
            sectionListAdapter.replaceAll(getDescriptor().getDetailEntity().getMangaEpisode());
            adapters.add(sectionListAdapter);
        }

        // The footer is shown only when isFrame is exactly 1; any other value hides it, including
        // a value left by an earlier entity.
        if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getIsFrame() == 1) {
            frameView.setVisibility(View.VISIBLE);
            // toNonNullString turns a null source into text the TextView can show.
            sourceText.setText(StringUtils.toNonNullString(getDescriptor().getDetailEntity().getFrameSource()));
            // The night alpha is applied before the logo is loaded, so the image shows dimmed as
            // soon as it appears in night mode.
            NightModeUtils.applyNightAlpha(context, sourceLogo);
            imageLoader.displayImage(StringUtils.toNonNullString(getDescriptor().getDetailEntity().getFrameSourceLogo()), sourceLogo, DisplayOptions.getFadeOptions());
        } else {
            frameView.setVisibility(View.GONE);
        }

        // Binds the stored tab against the freshly built adapters. setSectionView falls back to 0
        // if that tab no longer exists.
        setSectionView(getDescriptor().getTabIndex());
    }

    /**
     * Turns list scrolling on or off. When turning it on with adapters present and the current
     * adapter holding 4 items or fewer, it reports onScrollEnd at once through the descriptor's
     * scroll callback.
     */
    @Override
    public void setScrollViewCanScrolling(boolean isCanScrolling) {
        if (listView != null) {
            listView.setCanScroll(isCanScrolling);
        }

        if (StringUtils.isListEmpty(adapters) || !isCanScrolling) {
            return;
        }
        // Because a footer is always added, getAdapter returns ListView's wrapper, and its count
        // includes the footer and any header even when the footer is GONE. With no header, 3
        // chapter rows plus the footer give 4 and trigger onScrollEnd.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter!=null&&listAdapter.getCount() <= 4) {
            getDescriptor().getScrollCallback().onScrollEnd();
        }
    }

    /**
     * Picks the adapter for a tab and binds it to the list; it does nothing before updateSections
     * has produced at least one adapter.
     */
    @Override
    public void setSectionView(int tabIndex) {
        if (StringUtils.isListEmpty(adapters)) {
            return;
        }
        // An out-of-range tab falls back to tab 0, which is stored and shown in the list.
        if (adapters.size() <= tabIndex) {
            tabIndex = 0;
        }
        getDescriptor().setTabIndex(tabIndex);
        // setAdapter replaces the list's adapter with the one for this tab, so only one group is
        // on screen at a time.
        listView.setAdapter(adapters.get(tabIndex));
        // Redraws the newly bound adapter, which matters after sortSections has reordered its
        // data.
        adapters.get(tabIndex).notifyDataSetChanged();
    }

    /**
     * Binds the chapter rows of one group. The layout comes from the entity's show-list type, and
     * lock, unlock, borrow and promotion state is read live from the descriptor and
     * MangaSectionClickController on every bind.
     */
    private class SectionListAdapter extends BaseListAdapter<MangaSectionEntity> {

        private int sectionType = 0;
        //类型(0大图模式，1文字模式)
        private int listType = 0;
        /**
         * Uploader records from the detail entity, searched by user id to find the avatar for each
         * row.
         */
        private ArrayList<UploadUsers> uploadUsers;

        /**
         * Reads the list type and uploader list once, at creation; later changes to the entity
         * reach the adapter only when updateSections builds a new one.
         */
        public SectionListAdapter(int sectionType, GetDetailEntity getDetailEntity) {

            this.sectionType = sectionType;
            this.listType = getDetailEntity.getShowListType();
            uploadUsers = getDetailEntity.getUploadUsers();
        }

        /**
         * Recycles convertView when given and otherwise inflates one of two layouts. Every row of
         * this adapter has the same view type, so a recycled view always carries the holder type
         * that matches. Because views are reused, each optional child is reset to GONE or empty
         * text before the row's state turns it back on.
         */
        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {

            PicViewHolder holder = null;
            NoPicViewHolder noPicHolder = null;
            View contentView = null;
            // A type of 1 uses the text layout; 0, 2 or any other value uses the cover-image
            // layout.
            int viewType = getItemViewType(position);
            if (convertView == null) {
                if (viewType != 1) {
                    contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_section_listview_item, null);
                    holder = new PicViewHolder(contentView);
                    contentView.setTag(holder);
                } else {
                    contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_section_listview_item_no_pic, null);
                    noPicHolder = new NoPicViewHolder(contentView);
                    contentView.setTag(noPicHolder);
                }
            } else {
                contentView = convertView;
                if (viewType != 1) {
                    holder = (PicViewHolder) contentView.getTag();
                } else {
                    noPicHolder = (NoPicViewHolder) contentView.getTag();
                }
            }

            // Rows are read from the adapter's own items, which replaceAll filled from the entity
            // list in updateSections.
            final MangaSectionEntity fSectionInfo = getItem(position);

            // The text layout uses statusIcon both for lock states and for offline states, and
            // promotionText both for the free countdown and the promotion description.
            if (viewType == 1) {
                //文字模式

                noPicHolder.sectionTitle.setText(StringUtils.toNonNullString(fSectionInfo.getSectionName()) + " " + StringUtils.toNonNullString(fSectionInfo.getSectionTitle()));
                noPicHolder.releaseTime.setText(StringUtils.toNonNullString(fSectionInfo.getReleaseTime()));
                // These five views start hidden on every bind so a recycled row cannot keep the
                // previous chapter's icons or prices.
                noPicHolder.adLock.setVisibility(View.GONE);
                noPicHolder.statusIcon.setVisibility(View.GONE);
                noPicHolder.newIcon.setVisibility(View.GONE);
                noPicHolder.promotionText.setVisibility(View.GONE);
                noPicHolder.costLayout.setVisibility(View.GONE);


                // payMangaSections is keyed by section id. A record whose borrow flag is 1 shows
                // the remaining borrow time; every other path writes empty text, so recycled rows
                // lose stale text.
                if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getPayMangaSections() != null && getDescriptor().getDetailEntity().getPayMangaSections().containsKey(fSectionInfo.getSectionId())) {
                    PayMangaSectionBean payMangaSectionBean = getDescriptor().getDetailEntity().getPayMangaSections().get(fSectionInfo.getSectionId());
                    if (payMangaSectionBean != null) {
                        if (payMangaSectionBean.getIsBorrowReading() == 1) {
                            noPicHolder.readCode.setText("借阅剩余" + DateUtils2.parseRemainingTime(getDescriptor().getDetailEntity().getPayMangaSections().get(fSectionInfo.getSectionId()).getBorrowReadingTime()));
                        } else {
                            noPicHolder.readCode.setText("");
                        }
                    } else {
                        noPicHolder.readCode.setText("");
                    }
                } else {
                    noPicHolder.readCode.setText("");
                }


                // Lock and unlock icons are worked out only when the offline state is none of 3,
                // 4, 5 or 6; for those states the icon is left to the offline block below.
                if (fSectionInfo.getOfflineState() != 4 && fSectionInfo.getOfflineState() != 5 && fSectionInfo.getOfflineState() != 3 && fSectionInfo.getOfflineState() != 6) {

                    // Bit 0 or bit 1 of authority marks a paid chapter. Authority 4 has neither
                    // bit and takes the free branch; authority 1, 2 or 3 takes the paid branch.
                    if ((fSectionInfo.getAuthority() & 2) != 2 && (fSectionInfo.getAuthority() & 1) != 1) {
                        //免费

                        HashMap<String, Integer> map = null;
                        // Looks up this manga's unlocked-section map. If the outer map is null the
                        // call throws, the empty catch swallows it, and map stays null.
                        try {
                            map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                        } catch (Exception e) {
                        }


                        // Keys are the section id as a string; only a stored value of exactly 1
                        // counts as unlocked. The null check comes first so unboxing the Integer
                        // cannot throw.
                        if (map != null && map.get("" + fSectionInfo.getSectionId()) != null && 1 == map.get("" + fSectionInfo.getSectionId())) {
                            noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                            noPicHolder.statusIcon.setImageResource(R.mipmap.d_free_suo);
                        }
                    } else {
                        //收费

                        if (MangaSectionClickController.getUnlockedSectionMap() == null) {
                            if (fSectionInfo.getSectionSign() == 1) {
                                noPicHolder.adLock.setVisibility(View.VISIBLE);
                            } else {
                                noPicHolder.adLock.setVisibility(View.GONE);
                                noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                            }
                            // An unlock date of 1 selects the limited-free icon and, when the
                            // free-since value is not blank, shows the remaining time before it
                            // becomes free.
                            if (fSectionInfo.getHasUnlockDate() == 1) {
                                noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_limt_free);
                                //距离解锁时间
                                if (!StringUtils.isBlank(fSectionInfo.getBeFreeSince())) {
                                    noPicHolder.promotionText.setVisibility(View.VISIBLE);
                                    noPicHolder.promotionText.setText(DateUtils2.parseRemainingTime(fSectionInfo.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                }
                            } else {
                                noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_lock);
                            }
                        } else {
                            // Unlock data exists, so a chapter stored with value 1 shows the
                            // unlocked icon; any other chapter gets the same ad-lock and countdown
                            // handling as when no data exists.
                            HashMap<String, Integer> map = null;
                            try {
                                map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                            } catch (Exception e) {
                            }


                            if (map != null && map.get("" + fSectionInfo.getSectionId()) != null && 1 == map.get("" + fSectionInfo.getSectionId())) {
                                noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                                noPicHolder.statusIcon.setImageResource(R.mipmap.d_free_suo);
                            } else {
                                if (fSectionInfo.getSectionSign() == 1) {
                                    noPicHolder.adLock.setVisibility(View.VISIBLE);
                                } else {
                                    noPicHolder.adLock.setVisibility(View.GONE);
                                    noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                                }
                                if (fSectionInfo.getHasUnlockDate() == 1) {
                                    noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_limt_free);
                                    //距离解锁时间
                                    if (!StringUtils.isBlank(fSectionInfo.getBeFreeSince())) {
                                        noPicHolder.promotionText.setVisibility(View.VISIBLE);
                                        noPicHolder.promotionText.setText(DateUtils2.parseRemainingTime(fSectionInfo.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                    }
                                } else {
                                    noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_lock);
                                }
                            }
                        }
                    }
                }

                // Offline states 4 and 6 override whatever icon was chosen; states 3 and 5 leave
                // the status icon as the reset set it.
                if (fSectionInfo.getOfflineState() == 4) {
                    noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                    //缓存中状态
                    noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_loading);
                } else if (fSectionInfo.getOfflineState() == 6) {
                    noPicHolder.statusIcon.setVisibility(View.VISIBLE);
                    //缓存完状态
                    noPicHolder.statusIcon.setImageResource(R.mipmap.d_icon_download_finish);
                }


                // The newest badge is only ever turned on here; it was reset to GONE at the start
                // of the bind.
                if (fSectionInfo.getSectionIsNewest() == 1) {
                    noPicHolder.newIcon.setVisibility(View.VISIBLE);
                }

                if (fSectionInfo.getIsRead() == 0) {
                    //未阅读
                    noPicHolder.readMark.setVisibility(View.VISIBLE);
                } else {
                    //已阅读
                    noPicHolder.readMark.setVisibility(View.GONE);

                    // Promotion prices are shown only for read chapters whose section id has a
                    // non-null entry in the promotion map.
                    if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getPromotionList() != null && getDescriptor().getDetailEntity().getPromotionList().containsKey(fSectionInfo.getSectionId()) && getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()) != null) {
                        // 限时优惠部分未隐藏

                        noPicHolder.sectionTitle.setVisibility(View.VISIBLE);
                        if (getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getMangaCoin() == 0) {
                            //当前价格为0显示'免费'
                            noPicHolder.currentCost.setText("免费");
                        } else {
                            noPicHolder.currentCost.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getMangaCoin());
                        }

                        // The original price is printed from the promotion's original coin value,
                        // whatever the current price is.
                        noPicHolder.originalCost.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getOriginalMangaCoin());
                        // setFlags replaces the paint's whole flag set with strike-through alone
                        // rather than adding it to the flags already there.
                        noPicHolder.originalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // The cost panel appears only if the ad-lock label is hidden, so the two
                        // never show together; the description text shows either way.
                        if (!StringUtils.isBlank(getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getPromotionDescription())) {
                            if (noPicHolder.adLock.getVisibility() == View.GONE) {
                                noPicHolder.costLayout.setVisibility(View.VISIBLE);
                            }
                            noPicHolder.promotionText.setVisibility(View.VISIBLE);
                            noPicHolder.promotionText.setText(getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getPromotionDescription());
                        }

                    }
                }

                //按右侧可见图标和文字调整章节标题的边距
                int rightMargin = 0;
                // Each visible right-side element reserves room. A visible status icon and new
                // badge give space_14 + space_1 + space_28 pixels, each dimension truncated to an
                // int.
                if (noPicHolder.statusIcon.getVisibility() == View.VISIBLE) {
                    rightMargin += (int) (spaceMargin + ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_1));

                }
                if (noPicHolder.newIcon.getVisibility() == View.VISIBLE) {
                    rightMargin += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_28);
                }

                // Promotion text has no fixed width, so its rendered width is measured with its
                // own paint and the result is added with the extra space_12 gap.
                if (noPicHolder.promotionText.getVisibility() == View.VISIBLE) {
                    Rect bounds = new Rect();
                    noPicHolder.promotionText.getPaint().getTextBounds(noPicHolder.promotionText.getText().toString(), 0, noPicHolder.promotionText.getText().toString().length(), bounds);
                    rightMargin += bounds.width();
                    rightMargin += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12);
                }

                LinearLayout.LayoutParams paramsSectionTv = (LinearLayout.LayoutParams) noPicHolder.sectionTitle.getLayoutParams();
                paramsSectionTv.setMargins(0, 0, rightMargin, 0);
                noPicHolder.sectionTitle.setLayoutParams(paramsSectionTv);

                //章节label
                LinearLayout.LayoutParams paramsSecTvLabel = (LinearLayout.LayoutParams) noPicHolder.sectionLabel.getLayoutParams();
                // The label gets the same amount as a negative left margin, mirroring the title's
                // right margin.
                paramsSecTvLabel.setMargins(-rightMargin, 0, 0, 0);
                noPicHolder.sectionLabel.setLayoutParams(paramsSecTvLabel);


                // Runs after the promotion block, so an unlocked chapter hides the cost panel and
                // promotion text even if they were just shown.
                HashMap<String, Integer> map = null;
                try {
                    map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                } catch (Exception e) {
                }
                if (map != null && map.get("" + fSectionInfo.getSectionId()) != null && 1 == map.get("" + fSectionInfo.getSectionId())) {
                    noPicHolder.costLayout.setVisibility(View.GONE);
                    noPicHolder.promotionText.setVisibility(View.GONE);
                }

                // An upload user id of 0, or an empty uploader list, hides the avatar. Otherwise
                // the loop hides it on each non-matching record and shows it on the first match,
                // so with uploaders 7 and 9 and a section uploaded by 9 the avatar ends visible
                // with 9's picture.
                int uploadUserId = fSectionInfo.getUploadUserId();
                if (!StringUtils.isListEmpty(uploadUsers) && uploadUserId != 0 ) {
                    for (UploadUsers uploadUser :
                            uploadUsers) {

                        if (uploadUser.getUserId() == uploadUserId) {
                            // Writes a log line at error level for every matched uploader on every
                            // bind.
                            AppLogger.error("uploadUserId " + uploadUser.getUserId() + " entity uploadUserId " + fSectionInfo.getUploadUserId() + " " + (uploadUser.getUserId() == uploadUserId) + "\n" + position + " " + uploadUser.getUserHead());
                            noPicHolder.uploadUserAvatar.setVisibility(View.VISIBLE);
                            noPicHolder.uploadUserAvatar.setImageURI(Uri.parse(StringUtils.toNonNullString(uploadUser.getUserHead())));
                            break;
                        } else {
                            noPicHolder.uploadUserAvatar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    noPicHolder.uploadUserAvatar.setVisibility(View.GONE);
                }

            } else {
                //大图模式
                holder.sectionTitle.setText(StringUtils.toNonNullString(fSectionInfo.getSectionName()) + " " + StringUtils.toNonNullString(fSectionInfo.getSectionTitle()));


                // Applies the night alpha to the cover before the cover URI is set.
                NightModeUtils.applyNightAlpha(parent.getContext(), holder.coverImage);
                holder.coverImage.setImageURI(Uri.parse(StringUtils.toNonNullString(fSectionInfo.getImageUrl())));
                int uploadUserId = fSectionInfo.getUploadUserId();
                if (!StringUtils.isListEmpty(uploadUsers) && uploadUserId != 0) {

                    for (UploadUsers uploadUser : uploadUsers) {

                        if (uploadUser.getUserId() == fSectionInfo.getUploadUserId()) {
                            AppLogger.error("uploadUserId " + uploadUser.getUserId() + " entity uploadUserId " + uploadUserId + " " + (uploadUser.getUserId() == uploadUserId) + "\n" + position + " " + uploadUser.getUserHead());
                            holder.uploadUserAvatar.setVisibility(View.VISIBLE);
                            holder.uploadUserAvatar.setImageURI(Uri.parse(StringUtils.toNonNullString(uploadUser.getUserHead())));
                            break;
                        } else {
                            holder.uploadUserAvatar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.uploadUserAvatar.setVisibility(View.GONE);
                }
                // The cover layout resets its optional views here, after the avatar and cover are
                // bound. Its status icon is reset separately by the offline block's else branch.
                holder.releaseTime.setText(StringUtils.toNonNullString(fSectionInfo.getReleaseTime()));
                holder.labelText.setVisibility(View.GONE);
                holder.adLock.setVisibility(View.GONE);
                holder.adLockLayout.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
                holder.newIcon.setVisibility(View.GONE);
                holder.costLayout.setVisibility(View.GONE);

                // Same borrow-time lookup as the text layout, writing into this layout's read-code
                // view.
                if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getPayMangaSections() != null && getDescriptor().getDetailEntity().getPayMangaSections().containsKey(fSectionInfo.getSectionId())) {
                    PayMangaSectionBean payMangaSectionBean = getDescriptor().getDetailEntity().getPayMangaSections().get(fSectionInfo.getSectionId());
                    if (payMangaSectionBean != null) {
                        if (payMangaSectionBean.getIsBorrowReading() == 1) {
                            holder.readCode.setText("借阅剩余" + DateUtils2.parseRemainingTime(getDescriptor().getDetailEntity().getPayMangaSections().get(fSectionInfo.getSectionId()).getBorrowReadingTime()));
                        } else {
                            holder.readCode.setText("");
                        }
                    } else {
                        holder.readCode.setText("");
                    }
                } else {
                    holder.readCode.setText("");
                }


                // Same offline-state and authority tests as the text layout. Here a lock is shown
                // with lockIcon or the ad-lock layout, and countdown or promotion text goes to
                // labelText.
                if (fSectionInfo.getOfflineState() != 4 && fSectionInfo.getOfflineState() != 5 && fSectionInfo.getOfflineState() != 3 && fSectionInfo.getOfflineState() != 6) {

                    if ((fSectionInfo.getAuthority() & 2) != 2 && (fSectionInfo.getAuthority() & 1) != 1) {
                        //免费

                        HashMap<String, Integer> map = null;
                        try {
                            map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                        } catch (Exception e) {
                        }


                        if (map != null && map.get("" + fSectionInfo.getSectionId()) != null && 1 == map.get("" + fSectionInfo.getSectionId())) {
                            // The lock icon was already reset to GONE, so an unlocked free chapter
                            // simply stays without it.
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                    } else {
                        //收费

                        if (MangaSectionClickController.getUnlockedSectionMap() == null) {
                            if (fSectionInfo.getSectionSign() == 1) {
                                holder.adLockLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.adLockLayout.setVisibility(View.GONE);
                                holder.lockIcon.setVisibility(View.VISIBLE);
                            }
                            if (fSectionInfo.getHasUnlockDate() == 1) {
                                // Both branches set the same shadowed lock image; the unlock date
                                // only decides whether a countdown label may appear.
                                holder.lockIcon.setImageResource(R.mipmap.icon_locked_shadow2);
                                //距离解锁时间
                                if (!StringUtils.isBlank(fSectionInfo.getBeFreeSince())) {
                                    holder.labelText.setVisibility(View.VISIBLE);
                                    holder.labelText.setText(DateUtils2.parseRemainingTime(fSectionInfo.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                }
                            } else {
                                holder.lockIcon.setImageResource(R.mipmap.icon_locked_shadow2);
                            }
                        } else {
                            HashMap<String, Integer> map = null;
                            try {
                                map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                            } catch (Exception e) {
                            }
                            // flag stays 0 when either map level has no entry, so a missing entry
                            // is treated as locked; with an empty catch, a null outer map ends
                            // here as well.
                            int flag = 0;
                            if (map != null) {
                                Integer value = map.get("" + fSectionInfo.getSectionId());
                                if (value != null) {
                                    flag = value;
                                }
                            }

                            // A value of 1 leaves the lock hidden and skips the ad-lock and
                            // countdown handling entirely.
                            if (1 == flag) {
                                holder.lockIcon.setVisibility(View.GONE);
                            } else {
                                if (fSectionInfo.getSectionSign() == 1) {
                                    holder.adLockLayout.setVisibility(View.VISIBLE);
                                } else {
                                    holder.adLockLayout.setVisibility(View.GONE);
                                    holder.lockIcon.setVisibility(View.VISIBLE);
                                }
                                if (fSectionInfo.getHasUnlockDate() == 1) {
                                    holder.lockIcon.setImageResource(R.mipmap.icon_locked_shadow2);
                                    //距离解锁时间
                                    if (!StringUtils.isBlank(fSectionInfo.getBeFreeSince())) {
                                        holder.labelText.setVisibility(View.VISIBLE);
                                        holder.labelText.setText(DateUtils2.parseRemainingTime(fSectionInfo.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                    }
                                } else {
                                    holder.lockIcon.setImageResource(R.mipmap.icon_locked_shadow2);
                                }
                            }
                        }
                    }
                }

                // Unlike the text layout, this layout keeps the status icon only for offline
                // states 4 and 6 and hides it otherwise.
                if (fSectionInfo.getOfflineState() == 4) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    //缓存中状态
                    holder.statusIcon.setImageResource(R.mipmap.d_icon_loading);
                } else if (fSectionInfo.getOfflineState() == 6) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    //缓存完状态
                    holder.statusIcon.setImageResource(R.mipmap.d_icon_download_finish);
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                }

                if (fSectionInfo.getSectionIsNewest() == 1) {
                    holder.newIcon.setVisibility(View.VISIBLE);
                }

                // The title color also tells read from unread here, set on every bind so recycled
                // rows take the right color.
                if (fSectionInfo.getIsRead() == 0) {
                    //未阅读
                    holder.readMark.setVisibility(View.VISIBLE);
                    holder.sectionTitle.setTextColor(ContextCompat.getColor(DSectionListView.this.context, R.color.color_ff7224_ffac34));
                } else {
                    //已阅读
                    holder.readMark.setVisibility(View.GONE);
                    //设置已读字体颜色
                    holder.sectionTitle.setTextColor(ContextCompat.getColor(DSectionListView.this.context, R.color.color_front11));
                    if (getDescriptor().getDetailEntity() != null && getDescriptor().getDetailEntity().getPromotionList() != null && getDescriptor().getDetailEntity().getPromotionList().containsKey(fSectionInfo.getSectionId()) && getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()) != null) {
                        // 限时优惠部分未隐藏

                        holder.sectionTitle.setVisibility(View.VISIBLE);
                        if (getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getMangaCoin() == 0) {
                            //当前价格为0显示'免费'
                            holder.currentCost.setText("免费");
                        } else {
                            holder.currentCost.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getMangaCoin());
                        }

                        holder.originalCost.setText("" + getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getOriginalMangaCoin());
                        holder.originalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        if (!StringUtils.isBlank(getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getPromotionDescription())) {
                            // As in the text layout, the cost panel is shown only while the
                            // ad-lock layout is hidden.
                            if (holder.adLockLayout.getVisibility() == View.GONE) {
                                holder.costLayout.setVisibility(View.VISIBLE);
                            }
                            holder.labelText.setVisibility(View.VISIBLE);
                            holder.labelText.setText(getDescriptor().getDetailEntity().getPromotionList().get(fSectionInfo.getSectionId()).getPromotionDescription());
                        }

                    }
                }

                // This layout always reserves space_5 on top of any lock icon and new badge room.
                // A visible lock and badge give space_14 + space_1 + space_28 + space_5 pixels,
                // each truncated to an int.
                int rightMargin = 0;
                if (holder.lockIcon.getVisibility() == View.VISIBLE) {

                    rightMargin += (int) (spaceMargin + ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_1));
                }
                if (holder.newIcon.getVisibility() == View.VISIBLE) {
                    rightMargin += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_28);
                }
                rightMargin += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);

                LinearLayout.LayoutParams paramsSectionTv = (LinearLayout.LayoutParams) holder.sectionTitle.getLayoutParams();
                paramsSectionTv.setMargins(0, 0, rightMargin, 0);
                holder.sectionTitle.setLayoutParams(paramsSectionTv);

                //章节label
                LinearLayout.LayoutParams paramsSecTvLabel = (LinearLayout.LayoutParams) holder.sectionLabel.getLayoutParams();
                // Mirrors the title's right margin as the label's negative left margin, as in the
                // text layout.
                paramsSecTvLabel.setMargins(-rightMargin, 0, 0, 0);
                holder.sectionLabel.setLayoutParams(paramsSecTvLabel);


                // Same final unlocked check as the text layout: an unlocked chapter hides the cost
                // panel and label text.
                HashMap<String, Integer> map = null;
                try {
                    map = MangaSectionClickController.getUnlockedSectionMap().get(getDescriptor().getMangaId());
                } catch (Exception e) {
                }
                if (map != null && map.get("" + fSectionInfo.getSectionId()) != null && 1 == map.get("" + fSectionInfo.getSectionId())) {
                    holder.costLayout.setVisibility(View.GONE);
                    holder.labelText.setVisibility(View.GONE);
                }
            }


            // A new listener is set on every bind so that it captures this row's section rather
            // than the one a recycled view showed before.
            contentView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The host context is cast to BaseActivity, so a click throws
                    // ClassCastException if the view was built with any other context. The login
                    // toast text goes along for use by openSection.
                    MangaSectionClickController.openSection((BaseActivity) DSectionListView.this.context, DSectionListView.this.descriptor.getMangaId(), fSectionInfo, getSectionClickListener(), ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
                }
            });

            return contentView;
        }

        /**
         * ListView needs every getItemViewType result to be in 0..2. A show-list type outside that
         * range would break view recycling.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Every row of one adapter has the same type, since it comes from the entity's list type
         * and not from the position.
         */
        @Override
        public int getItemViewType(int position) {

            return listType;
        }


        /**
         * Caches the child views of the cover-image layout so findViewById runs only when a row is
         * inflated.
         */
        private class PicViewHolder {

            private SimpleDraweeView coverImage;
            private SimpleDraweeView uploadUserAvatar;
            private TextView sectionTitle;
            private TextView releaseTime;
            private ImageView readMark;
            private TextView labelText;
            private TextView readCode;
            private ImageView statusIcon;
            private ImageView lockIcon;
            private TextView newIcon;
            private View costLayout;
            private TextView currentCost;
            private TextView adLock;
            private TextView originalCost;

            //章节label
            private View sectionLabel;

            private RelativeLayout adLockLayout;

            public PicViewHolder(View contentView) {
                coverImage = (SimpleDraweeView) contentView.findViewById(R.id.sdv_cover);
                uploadUserAvatar = (SimpleDraweeView)contentView.findViewById(R.id.sdv_upload_user);
                sectionTitle = (TextView) contentView.findViewById(R.id.tv_section);
                releaseTime = (TextView) contentView.findViewById(R.id.tv_section_data);
                readMark = (ImageView) contentView.findViewById(R.id.tv_hadread);
                labelText = (TextView) contentView.findViewById(R.id.tv_label);
                readCode = (TextView)contentView.findViewById(R.id.tv_readcode_data);
                statusIcon = (ImageView) contentView.findViewById(R.id.ic_icon1);
                lockIcon = (ImageView) contentView.findViewById(R.id.ic_icon_lock);
                newIcon = (TextView) contentView.findViewById(R.id.tv_new);

                costLayout = contentView.findViewById(R.id.v_cost_layout);
                currentCost = (TextView) contentView.findViewById(R.id.tv_cur_cost);
                adLock = (TextView) contentView.findViewById(R.id.tv_ad_lock);
                originalCost = (TextView) contentView.findViewById(R.id.tv_original_cost);

                //章节label
                sectionLabel = contentView.findViewById(R.id.section_label);

                adLockLayout = (RelativeLayout) contentView.findViewById(R.id.rl_ad_lock);
            }
        }

        /**
         * Caches the child views of the text layout. It has no cover, lock icon, label text or
         * ad-lock layout; promotionText and statusIcon take those roles.
         */
        private class NoPicViewHolder {

            private SimpleDraweeView uploadUserAvatar;
            private TextView sectionTitle;
            private TextView releaseTime;
            private ImageView readMark;

            private TextView readCode;
            private ImageView statusIcon;
            private TextView newIcon;
            private TextView promotionText;
            private View costLayout;
            private TextView currentCost;
            private TextView adLock;
            private TextView originalCost;

            //章节label
            private View sectionLabel;

            public NoPicViewHolder(View contentView) {
                uploadUserAvatar = (SimpleDraweeView) contentView.findViewById(R.id.sdv_upload_user);
                sectionTitle = (TextView) contentView.findViewById(R.id.tv_section);
                releaseTime = (TextView) contentView.findViewById(R.id.tv_section_data);
                readMark = (ImageView) contentView.findViewById(R.id.tv_hadread);

                readCode = (TextView)contentView.findViewById(R.id.tv_readcode_data);

                statusIcon = (ImageView) contentView.findViewById(R.id.ic_icon1);
                newIcon = (TextView) contentView.findViewById(R.id.tv_new);
                promotionText = (TextView) contentView.findViewById(R.id.tv_promotionDescription);

                costLayout = contentView.findViewById(R.id.v_cost_layout);
                currentCost = (TextView) contentView.findViewById(R.id.tv_cur_cost);
                adLock = (TextView) contentView.findViewById(R.id.tv_ad_lock);
                originalCost = (TextView) contentView.findViewById(R.id.tv_original_cost);

                //章节label
                sectionLabel = contentView.findViewById(R.id.section_label);
            }
        }

    }

    /**
     * Left empty: this view does nothing on destroy.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Left empty: this view does nothing on pause.
     */
    @Override
    public void onPause() {

    }

}
