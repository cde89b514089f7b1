/*
 * Shows a timed, auto-advancing carousel of activity pages in a RecyclerView row, with two looks
 * chosen per bind. bindView first sets up the layout for banner or plain mode, then stores the
 * page list, installs a fresh adapter, builds the indicator dots and arms a main-thread timer.
 * Each page selection runs setCurrentItem, which highlights the dot, sets the title and re-posts
 * runnablePoint with that page's duration. runnablePoint then moves to the next page and wraps at
 * the end. reportData sends a tracking event for whichever page is showing, and viewRecycled or
 * setBingBannerRoll(false) cancels the pending advance.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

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
import com.soltetia.cartoon.bean.event.ActivityEventBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.fragments.home.BannerCommView;
import com.soltetia.cartoon.fragments.home.ExternalViewPager;
import com.soltetia.cartoon.module.statistics.BigDataTracker;

import java.util.ArrayList;

public class HomeDissertationViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    public ArrayList<BannerCommView> listViews;
    private ViewPager mContentVp;
    private TextView mContentTv;
    private LinearLayout mPointLl;
    private View line;
    private RelativeLayout mBottomBg;
    private DissertationPagerAdapter myPagerAdapter;
    /**
     * Tied to the main looper so the advance runnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isBannerRoll;

    public HomeDissertationViewHolder(View view) {
        super(view);
        itemView = view;
        myPagerAdapter = new DissertationPagerAdapter();
        line = view.findViewById(R.id.line);
        mBottomBg = view.findViewById(R.id.rl_bottom_bg);
        mContentVp = view.findViewById(R.id.vp_content);
        mContentTv = view.findViewById(R.id.tv_content);
        mPointLl = view.findViewById(R.id.ll_point);

        // Every selection, manual or automatic, re-arms the timer, so the chain of advances
        // continues through this callback.
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears and rebuilds the dot row so its child count matches the new page count. Each dot is a
     * space_8 square with space_4 side margins, truncated to int pixels.
     */
    private void displayAdsPoints(boolean isBanner) {
        if (StringUtils.isListEmpty(listViews)) {
            return;
        }
        mPointLl.removeAllViews();
        for (int i = 0; i < listViews.size(); i++) {
            int spaceS = (int) itemView.getContext().getResources().getDimension(R.dimen.space_8);
            int spaceX = (int) itemView.getContext().getResources().getDimension(R.dimen.space_4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(spaceS, spaceS);
            params.setMargins(spaceX, 0, spaceX, 0);
            View point = new View(itemView.getContext());
            point.setBackgroundResource(R.mipmap.icon_white_point_normal);
            mPointLl.addView(point, params);
        }

        // Only in plain mode with exactly one page are the dots hidden.
        if (!isBanner && listViews.size() == 1) {
            mPointLl.setVisibility(View.GONE);
        } else {
            mPointLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无缝轮播轮播
     */
    private void setCurrentItem(int position) {
        if (StringUtils.isListEmpty(listViews)) {
            return;
        }
        // position must be a valid index into listViews, because get throws otherwise.
        BannerCommView item = listViews.get(position);
        setPostionPoint(position);
        // Cancel-then-post keeps a single pending advance however often pages are selected.
        handler.removeCallbacks(runnablePoint);
        handler.postDelayed(runnablePoint, item.getShowDurationMillisecond());
    }

    /**
     * 设置底部显示的点
     */
    private void setPostionPoint(int position) {
        try {
            // Invalid positions return quietly, and any exception thrown while the dots or title
            // are updated is caught and ignored.
            if (StringUtils.isListEmpty(listViews) || !StringUtils.isIndexInRange(position, listViews.size())) {
                return;
            }
            for (int i = 0; i < mPointLl.getChildCount(); i++) {
                mPointLl.getChildAt(i).setBackgroundResource(R.mipmap.icon_white_point_normal);
            }
            // The selected dot is looked up by the pager's current item, not by the position
            // argument.
            mPointLl.getChildAt(mContentVp.getCurrentItem()).setBackgroundResource(R.mipmap.icon_white_point_select);
            BannerCommView item = listViews.get(position);
            mContentTv.setText(item.getDescriptor().getTitle());
        } catch (Exception e) {
        }
    }

    /**
     * Moves to the next page and wraps. With 4 pages at index 3, item becomes 4, which is out of
     * range, so it goes back to 0.
     */
    Runnable runnablePoint = new Runnable() {
        public void run() {
            int item = 0;
            if (null != mContentVp) {
                item = mContentVp.getCurrentItem();
            }
            item++;
            if (!StringUtils.isIndexInRange(item, listViews.size())) {
                item = 0;
            }
            mContentVp.setCurrentItem(item);
        }
    };

    /**
     * An empty or null list leaves the holder unchanged. Width and height size the pager through
     * its RelativeLayout params.
     */
    public void bindView(boolean isBanner, ArrayList<BannerCommView> mlistViews, ExternalViewPager mContainerVp, int mBannerSizeW, int mBannerSizeH) {
        if (StringUtils.isListEmpty(mlistViews)) {
            return;
        }
        if (mContainerVp != null) {
            mContainerVp.setViewPager(mContentVp);
        }

        // Banner mode pins the dots to the right and shows the title, divider and shaded bottom
        // background.
        if (isBanner) {
            RelativeLayout.LayoutParams pointRl = (RelativeLayout.LayoutParams) mPointLl.getLayoutParams();
            pointRl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mPointLl.setLayoutParams(pointRl);
            mContentTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mBottomBg.setBackgroundResource(R.mipmap.shade_home_ads);
        } else {
            RelativeLayout.LayoutParams pointRl = (RelativeLayout.LayoutParams) mPointLl.getLayoutParams();
            // Passing 0 removes the right-align rule, which a recycled holder may still carry from
            // an earlier banner bind, before the dots are centered.
            pointRl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            pointRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mPointLl.setLayoutParams(pointRl);
            mContentTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // Plain mode hides the title and divider and makes the bottom strip transparent.
            mBottomBg.setBackgroundResource(android.R.color.transparent);
        }
        RelativeLayout.LayoutParams mLayoutparams = (RelativeLayout.LayoutParams) mContentVp.getLayoutParams();
        mLayoutparams.width = mBannerSizeW;
        mLayoutparams.height = mBannerSizeH;
        mContentVp.setLayoutParams(mLayoutparams);

        // Assigned before the new adapter is set, since the adapter reads listViews for its count
        // and pages.
        listViews = mlistViews;
        mContentVp.removeAllViews();
        myPagerAdapter = new DissertationPagerAdapter();
        mContentVp.setAdapter(myPagerAdapter);

        // Runs after listViews is set, so the dot count matches the new pages.
        displayAdsPoints(isBanner);

        int position = mContentVp.getCurrentItem();
        setPostionPoint(position);
        AppLogger.error("bindView ----------");
        mContentVp.setCurrentItem(position);
        // Calling setCurrentItem directly starts the timer even if selecting the same index fires
        // no page-change callback.
        setCurrentItem(position);

    }

    /**
     * Needs listViews bound and the pager's current item in range; reports only when the page has
     * a descriptor, using its item id and title.
     */
    public void reportData() {
        BannerCommView item = listViews.get(mContentVp.getCurrentItem());
        if (item.getDescriptor() != null) {
            BigDataTracker.trackEvent(133, new ActivityEventBean(String.valueOf(item.getDescriptor().getItemId()), item.getDescriptor().getTitle(), 2, null, null, null, null));
            AppLogger.error("trackEvent 首页活动展示");
        }
    }

    /**
     * 设置是否轮播
     */
    public void setBannerRoll(boolean bannerRoll) {
        // Re-arms the timer from the current page; the stored flag plays no part in this method's
        // logic.
        isBannerRoll = bannerRoll;
        int position = mContentVp != null ? mContentVp.getCurrentItem() : 0;
        setCurrentItem(position);
    }

    /**
     * 设置是否轮播
     */
    public void setBingBannerRoll(boolean bannerRoll) {
        // false stops auto-advance via viewRecycled, and true restarts it from the current page.
        isBannerRoll = bannerRoll;
        int position = mContentVp != null ? mContentVp.getCurrentItem() : 0;
        if (!isBannerRoll) {
            viewRecycled();
        } else {
            setCurrentItem(position);
        }
    }

    /**
     * 回收View 将Handler 回调置空
     */
    public void viewRecycled() {
        // Cancels the pending advance so no runnable fires on a recycled row.
        handler.removeCallbacks(runnablePoint);
    }

    /**
     * Pages are the BannerCommView objects in the outer listViews, and each one serves as both
     * page view and key.
     */
    private class DissertationPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listViews == null ? 0 : listViews.size();
        }

        public ArrayList<BannerCommView> getListViews() {
            return listViews;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Detaches the page from any previous parent first, since addView throws for a View
            // that already has one.
            BannerCommView us = listViews.get(position);
            if (view != null) {
                ViewGroup vg = (ViewGroup) us.getParent();
                if (vg != null) {
                    vg.removeView(us);
                }
            }
            view.addView(us);
            us.bindAdContent();
            return us;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions outside the current list are skipped so a shorter list after a rebind does
            // not throw.
            if (StringUtils.isListEmpty(listViews) || !StringUtils.isIndexInRange(position, listViews.size())) {
                return;
            }
            container.removeView(listViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity match, because the object returned from instantiateItem is the view.
            return arg0 == arg1;
        }
    }

}
