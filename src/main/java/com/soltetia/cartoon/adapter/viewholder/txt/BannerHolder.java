/*
 * Shows a TxtHomeBannerEntity as a ViewPager carousel inside a RecyclerView row, with one
 * indicator dot per page. bindView builds the page views on the first bind and stores them on the
 * entity, or reuses the stored ones later, then detaches them from every ViewGroup the entity has
 * recorded before installing a fresh BannerPagerAdapter. Each page change writes the index back to
 * the entity and calls setCurrentItem, which updates the dots and, for banner sections, posts
 * runnablePoint to advance the pager after the current item's display time. Auto-scroll continues
 * because each advance fires onPageSelected again, and viewRecycled cancels the pending step. The
 * entity holds the position and container map, so a rebound row resumes on the same page.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.txt.TxtHomeBannerEntity;
import com.soltetia.cartoon.fragments.home.HomeFeedItem;
import com.soltetia.cartoon.fragments.txt.TxtBannerCommView;

import java.util.ArrayList;
import java.util.Set;

public class BannerHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private ViewPager mContentVp;
    private LinearLayout mPointLl;
    private RelativeLayout mBottomBg;
    private TextView mContentTv;
    private BannerPagerAdapter myPagerAdapter;
    private View line;
    private boolean isBannerRoll;
    /**
     * Main-thread handler that runs runnablePoint; setCurrentItem removes any pending post before
     * adding one, so at most one advance is queued at a time.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Page views indexed like the entity's banner list; after the first bind this is the same list
     * stored on the entity, so the views outlive a single holder.
     */
    public ArrayList<TxtBannerCommView> listViews;

    /**
     * Set only by bindView; the page listener, runnablePoint and setCurrentItem all read it, so
     * they rely on bindView having run with a non-empty section.
     */
    private TxtHomeBannerEntity mBannerSection;

    public BannerHolder(final View view) {
        super(view);
        itemView = view;
        myPagerAdapter = new BannerPagerAdapter();
        line = view.findViewById(R.id.line);
        mBottomBg = (RelativeLayout) view.findViewById(R.id.rl_bottom_bg);
        mContentVp = (ViewPager) view.findViewById(R.id.vp_content);
        final int screenWidth = ManhuarenApplication.getWidth();
        RelativeLayout.LayoutParams ivBannerParams = (RelativeLayout.LayoutParams) mContentVp.getLayoutParams();
        // Keeps a 400:267 ratio to screen width, e.g. 1080 px gives 1080 * 267 / 400 = 720 after
        // integer division.
        ivBannerParams.height = screenWidth * 267 / 400;
        mContentVp.setLayoutParams(ivBannerParams);
        mContentTv = view.findViewById(R.id.tv_content);
        mPointLl = (LinearLayout) view.findViewById(R.id.ll_point);
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The entity is the source of truth for the page index, so it is updated before
                // setCurrentItem reads it back.
                mBannerSection.setPosition(position);
                setCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Adds one dot per page view in the normal state; setPostionPoint picks the highlighted one
     * later. The dots are hidden only for a non-banner section with a single page, while a banner
     * section keeps even a lone dot visible.
     */
    private void displayAdsPoints() {
        if (StringUtils.isListEmpty(listViews)) {
            return;
        }
        // Clears dots from the previous bind so rebinding does not add to them.
        mPointLl.removeAllViews();
        for (int i = 0; i < listViews.size(); i++) {
            int width = (int) itemView.getContext().getResources().getDimension(R.dimen.space_8);
            int leftMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.space_4);
            LinearLayout.LayoutParams paramsPoint = new LinearLayout.LayoutParams(width, width);
            paramsPoint.setMargins(leftMargin, 0, leftMargin, 0);
            View pointView = new View(itemView.getContext());
            pointView.setBackgroundResource(R.mipmap.icon_white_point_normal);
            mPointLl.addView(pointView, paramsPoint);
        }
        if (!mBannerSection.isBanner() && listViews.size() == 1) {
            mPointLl.setVisibility(View.GONE);
        } else {
            mPointLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves to the next page, wrapping to 0 when the next index falls outside the banner list,
     * e.g. with 3 items position 2 gives 3, which is out of range, so 0. The pager change fires
     * onPageSelected, which schedules the next step.
     */
    Runnable runnablePoint = new Runnable() {

        @Override
        public void run() {
            int position = mBannerSection.getPosition() + 1;
            if (!StringUtils.isIndexInRange(position, mBannerSection.getBannerEntities().size())) {
                position = 0;
            }
            mContentVp.setCurrentItem(position);
        }
    };

    /**
     * 加载广告
     * @param position
     * @param  freeTimeBookSectionBeans
     * @param bannerAdsBean
     */
    private void loadBannerItemAds(int position, final ArrayList<TxtHomeBannerEntity.BannerEntity> freeTimeBookSectionBeans, final MultiBannerAdBean bannerAdsBean) {
        if (bannerAdsBean == null || !StringUtils.isIndexInRange(position, listViews.size())) {
            return;
        }
    }


    /**
     * Pages are the listViews instances themselves, so instantiateItem returns the view and
     * isViewFromObject compares by identity.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listViews == null ? 0 : listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on a data refresh, so
            // pages are re-instantiated instead of kept.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Besides this pager, the page is also removed from every other container recorded on
            // the entity.
            if (!StringUtils.isListEmpty(listViews) && StringUtils.isIndexInRange(position, listViews.size())) {
                container.removeView(listViews.get(position));
                removeViewParent(mBannerSection, listViews.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TxtBannerCommView view = listViews.get(position);
            // 每次都移除掉防止重复添加view的问题
            removeViewParent(mBannerSection, view);
            if (container != null) {
                container.removeView(view);
                container.addView(view);
            }
            // Records each container under its identity hash so later binds and removeViewParent
            // can detach pages from it; the containsValue check stops duplicate entries.
            if (container != null && !mBannerSection.getContainer().containsValue(container)) {
                mBannerSection.getContainer().put((long) System.identityHashCode(container), container);
            }
            view.bindAdView();
            return view;
        }

        public ArrayList<TxtBannerCommView> getListViews() {
            return listViews;
        }

    }

    /**
     * Removes the view from every ViewGroup in the entity's container map; a null entity does
     * nothing.
     */
    private void removeViewParent(TxtHomeBannerEntity modularBannerEntity, TxtBannerCommView tempVi) {
        if (modularBannerEntity != null) {
            Set<Long> longSet = modularBannerEntity.getContainer().keySet();
            for (Long key : longSet) {
                ViewGroup viewGroup = modularBannerEntity.getContainer().get(key);
                viewGroup.removeView(tempVi);
            }
        }
    }

    /**
     * Reads the stored position, refreshes dot and title, then handles scheduling. Non-banner
     * sections return before any post, so only banner sections auto-advance.
     */
    private void setCurrentItem() {
        int position = mBannerSection.getPosition();
        final ArrayList<TxtHomeBannerEntity.BannerEntity> freeTimeBookSectionBeans = mBannerSection.getBannerEntities();
        setPostionPoint(position, freeTimeBookSectionBeans);
        if (!mBannerSection.isBanner()) {
            loadBannerItemAds(position, freeTimeBookSectionBeans, freeTimeBookSectionBeans.get(position).getAd());
            return;
        }
        // Cancelling first restarts the timer on every page change instead of stacking advances.
        handler.removeCallbacks(runnablePoint);
        if (StringUtils.isListEmpty(freeTimeBookSectionBeans) ||  !StringUtils.isIndexInRange(position, freeTimeBookSectionBeans.size())) {
            return;
        }
        MultiBannerAdBean bannerAdsBean = freeTimeBookSectionBeans.get(position).getAd();
        // Delay comes from the current item, e.g. 3000 keeps this page up for 3 seconds before
        // runnablePoint moves on.
        handler.postDelayed(runnablePoint, (long)freeTimeBookSectionBeans.get(position).getShowDurationMillisecond());
        loadBannerItemAds(position, freeTimeBookSectionBeans, bannerAdsBean);
    }


    /**
     * Resets all dots to normal, then highlights the dot at the pager's current item and shows the
     * title of the item at position. Any exception inside is swallowed, leaving the dots as far as
     * they were updated.
     */
    private void setPostionPoint(int position, ArrayList<TxtHomeBannerEntity.BannerEntity> freeTimeBookSectionBeans) {
        try {
            if (!StringUtils.isListEmpty(freeTimeBookSectionBeans) && StringUtils.isIndexInRange(position, freeTimeBookSectionBeans.size())) {
                for (int i = 0; i < mPointLl.getChildCount(); i++) {
                    mPointLl.getChildAt(i).setBackgroundResource(R.mipmap.icon_white_point_normal);
                }
                mPointLl.getChildAt(mContentVp.getCurrentItem()).setBackgroundResource(R.mipmap.icon_white_point_select);
                mContentTv.setText(freeTimeBookSectionBeans.get(position).getTitle());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns without changes for a null or empty section, keeping the previous state. Banner
     * sections put the dots at the right; others centre them. Title and divider are hidden in both
     * cases.
     */
    public void bindView(final Context content, TxtHomeBannerEntity bannerSection, int windowWidth, int bookNovelsHeaderHeight) {
        if (bannerSection == null || StringUtils.isListEmpty(bannerSection.getBannerEntities())) {
            return;
        }
        mBannerSection = bannerSection;
        if (bannerSection.isBanner()) {
            RelativeLayout.LayoutParams mPointLlParams = (RelativeLayout.LayoutParams) mPointLl.getLayoutParams();
            mPointLlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mPointLl.setLayoutParams(mPointLlParams);
            mContentTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams mPointLlParams = (RelativeLayout.LayoutParams) mPointLl.getLayoutParams();
            // Passing 0 clears the right-align rule; layout params persist on a recycled row, so a
            // rule from a banner bind would otherwise stay.
            mPointLlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            mPointLlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mPointLl.setLayoutParams(mPointLlParams);
            mContentTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
            // The first bind of a section creates its page views and stores them on the entity;
            // later binds take the stored list so the same views are reused.
            if (StringUtils.isListEmpty(bannerSection.getListViews())) {
                listViews = new ArrayList<TxtBannerCommView>();
                for (TxtHomeBannerEntity.BannerEntity bannerSectionEntity : bannerSection.getBannerEntities()) {
                    TxtBannerCommView commView = new TxtBannerCommView(itemView.getContext());
                    HomeFeedItem descriptor = commView.getDescriptor();
                    descriptor.setImageUrl(bannerSectionEntity.getImgUrl());
                    if (bannerSection.isBanner()) {
                        descriptor.setMangaId(bannerSectionEntity.getId());
                    } else {
                        commView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                    descriptor.setShowLoading(true);
                    commView.setDescriptor(descriptor);
                    listViews.add(commView);
                }
                // Empties the pager and every recorded container so all page views lose their
                // parents, then clears the map because those containers are now stale.
                mContentVp.removeAllViews();
                Set<Long> longSet = bannerSection.getContainer().keySet();
                for (Long key : longSet) {
                    ViewGroup viewGroup = bannerSection.getContainer().get(key);
                    viewGroup.removeAllViews();
                }
                bannerSection.getContainer().clear();
                myPagerAdapter = new BannerPagerAdapter();
                mContentVp.setAdapter(myPagerAdapter);
                bannerSection.setListViews(listViews);
            } else {
                listViews = bannerSection.getListViews();
                mContentVp.removeAllViews();
                Set<Long> longSet = bannerSection.getContainer().keySet();
                for (Long key : longSet) {
                    ViewGroup viewGroup = bannerSection.getContainer().get(key);
                    viewGroup.removeAllViews();
                }
                bannerSection.getContainer().clear();
                myPagerAdapter = new BannerPagerAdapter();
                mContentVp.setAdapter(myPagerAdapter);
            }
        // Must follow the listViews assignment, since the dot count comes from it.
        displayAdsPoints();

        // Highlights the stored position up front when the pager is on a different page.
        if (mContentVp.getCurrentItem() != bannerSection.getPosition()) {
            setPostionPoint(bannerSection.getPosition(), bannerSection.getBannerEntities());
        }
        setCurrentItem();
        // Moves the pager to the stored page; if that changes the item, onPageSelected runs
        // setCurrentItem again.
        mContentVp.setCurrentItem(bannerSection.getPosition());
    }

    /**
     * Stores the flag and calls setCurrentItem, which for banner sections reschedules the
     * auto-advance from the stored position.
     */
    public void setBannerRoll(boolean start) {
        isBannerRoll = start;
        setCurrentItem();
    }

    /**
     * Stopping cancels the pending advance; starting only stores the flag and schedules nothing.
     */
    public void setBingBannerRoll(boolean start) {
        isBannerRoll = start;
        if (!start) {
            viewRecycled();
        }
    }

    /**
     * Cancels the pending advance so the handler stops driving this pager once the row is
     * recycled.
     */
    public void viewRecycled() {
        handler.removeCallbacks(runnablePoint);
    }
}
