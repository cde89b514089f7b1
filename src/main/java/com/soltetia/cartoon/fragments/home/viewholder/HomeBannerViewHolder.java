/*
 * Runs an auto-advancing, title-captioned banner carousel inside a RecyclerView row. bindView
 * stores the caller's list of pages, installs a fresh adapter over that list, builds one indicator
 * dot per page and starts a main-thread timer. Each time a page becomes selected, whether swiped
 * or auto-advanced, setCurrentItem updates the dots and title and re-posts runnablePoint with that
 * page's own display duration. When runnablePoint fires it moves to the next page, which triggers
 * the next selection. viewRecycled, or setBingBannerRoll(false), must be called to cancel the
 * pending timer.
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
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.fragments.home.BannerCommView;
import com.soltetia.cartoon.fragments.home.ExternalViewPager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    public ArrayList<BannerCommView> listViews;
    private final ViewPager mContentVp;
    private final TextView mContentTv;
    private final LinearLayout mPointLl;
    private BannerPagerAdapter myPagerAdapter;
    /**
     * Bound to the main looper, so runnablePoint always runs on the UI thread, where touching the
     * ViewPager is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isBannerRoll;

    public HomeBannerViewHolder(View view) {
        super(view);
        itemView = view;
        myPagerAdapter = new BannerPagerAdapter();
        mContentVp = view.findViewById(R.id.vp_content);
        mContentTv = view.findViewById(R.id.tv_content);
        mPointLl = view.findViewById(R.id.ll_point);

        // This listener is what keeps the carousel going: every selection re-arms the timer for
        // the newly shown page.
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
     * Rebuilds the dot row from scratch, one dot per page, so a rebind with a different page count
     * leaves no stale dots.
     */
    private void displayAdsPoints(boolean isBanner) {
        if (StringUtils.isListEmpty(listViews)) {
            return;
        }
        mPointLl.removeAllViews();
        for (int i = 0; i < listViews.size(); i++) {
            // The resource dimensions are pixel floats, and the int cast truncates them, so the
            // dots are width by width squares with space pixels of margin on each side.
            int width = (int) itemView.getContext().getResources().getDimension(R.dimen.space_8);
            int space = (int) itemView.getContext().getResources().getDimension(R.dimen.space_5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.setMargins(space, 0, space, 0);
            View point = new View(itemView.getContext());
            point.setBackgroundResource(R.drawable.shape_banner_point);
            mPointLl.addView(point, params);
        }

        // A single page outside banner mode needs no indicator; in banner mode the dots stay
        // visible even for one page.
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
        // The caller must pass an index inside listViews, because get throws otherwise; only
        // emptiness is checked here.
        BannerCommView item = listViews.get(position);
        setPostionPoint(position);
        // Removing before posting keeps at most one pending advance, so repeated selections or
        // rebinds do not stack timers.
        handler.removeCallbacks(runnablePoint);
        handler.postDelayed(runnablePoint, item.getShowDurationMillisecond());
    }

    /**
     * 设置底部显示的点
     */
    private void setPostionPoint(int position) {
        try {
            // This guard makes out-of-range positions a no-op, and the catch below swallows
            // anything else thrown while the dots or title are updated.
            if (StringUtils.isListEmpty(listViews) || !StringUtils.isIndexInRange(position, listViews.size())) {
                return;
            }
            for (int i = 0; i < mPointLl.getChildCount(); i++) {
                mPointLl.getChildAt(i).setBackgroundResource(R.mipmap.icon_white_point_normal);
            }
            // The highlighted dot follows the pager's current item, while the title comes from the
            // position argument.
            mPointLl.getChildAt(mContentVp.getCurrentItem()).setBackgroundResource(R.mipmap.icon_white_point_select);
            BannerCommView item = listViews.get(position);
            mContentTv.setText(item.getDescriptor().getTitle());
        } catch (Exception e) {
        }
    }

    /**
     * Advances one page and wraps around. With 3 pages and current item 2, item becomes 3, which
     * is out of range, so it resets to 0.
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
     * Does nothing for a null or empty list, so any previous pages and timer stay as they were.
     * The width and height are applied to the pager's RelativeLayout params.
     */
    public void bindView(boolean isBanner, ArrayList<BannerCommView> mlistViews, ExternalViewPager mContainerVp, int mBannerSizeW, int mBannerSizeH) {
        if (StringUtils.isListEmpty(mlistViews)) {
            return;
        }
        if (mContainerVp != null) {
            mContainerVp.setViewPager(mContentVp);
        }
        mContentTv.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams mLayoutparams = (RelativeLayout.LayoutParams) mContentVp.getLayoutParams();
        mLayoutparams.width = mBannerSizeW;
        mLayoutparams.height = mBannerSizeH;
        mContentVp.setLayoutParams(mLayoutparams);

        // listViews must be assigned before setAdapter, because the adapter reads this field for
        // its count and pages.
        listViews = mlistViews;
        mContentVp.removeAllViews();
        // A new adapter instance forces the pager to drop its old pages and query the new list.
        myPagerAdapter = new BannerPagerAdapter();
        mContentVp.setAdapter(myPagerAdapter);

        displayAdsPoints(isBanner);

        int position = mContentVp.getCurrentItem();
        setPostionPoint(position);
        AppLogger.debug("bindView ----------");
        // The explicit setCurrentItem call that follows starts the timer even if the pager reports
        // no page change for the same index.
        mContentVp.setCurrentItem(position);
        setCurrentItem(position);
    }

    /**
     * 设置是否轮播
     */
    public void setBannerRoll(boolean bannerRoll) {
        // Restarts the timer from the current page; the flag is stored but does not decide
        // anything here.
        isBannerRoll = bannerRoll;
        int position = mContentVp != null ? mContentVp.getCurrentItem() : 0;
        setCurrentItem(position);
    }

    /**
     * 设置是否轮播
     */
    public void setBingBannerRoll(boolean bannerRoll) {
        // false cancels auto-advance and true restarts it from the current page.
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
        handler.removeCallbacks(runnablePoint);
    }

    /**
     * Serves the outer listViews directly as pages; each BannerCommView is both the page view and
     * the key object.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listViews == null ? 0 : listViews.size();
        }

        public ArrayList<BannerCommView> getListViews() {
            return listViews;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup view, int position) {
            // A View can have only one parent, so the page is detached from any earlier container
            // before addView, which would otherwise throw.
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
        public int getItemPosition(@NotNull Object object) {
            // POSITION_NONE tells the pager that every page is stale on notifyDataSetChanged, so
            // all pages are destroyed and re-instantiated.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // An index that is no longer in the current list is ignored, which can happen after a
            // rebind swapped in a shorter list.
            if (StringUtils.isListEmpty(listViews) || !StringUtils.isIndexInRange(position, listViews.size())) {
                return;
            }
            container.removeView(listViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NotNull View arg0, @NotNull Object arg1) {
            // Identity check works because instantiateItem returns the page view itself.
            return arg0 == arg1;
        }
    }

}
