/*
 * Shows a banner ViewPager sized to the full application width, with one BannerCommView page per
 * topic. bindView builds every page view up front and hands the list to the inner
 * BannerPagerAdapter, which uses those same instances as its pages. setActivity must be called
 * before bindView, because each new banner receives mActivity while it is being built.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.fragments.home.BannerCommView;
import com.soltetia.cartoon.fragments.home.HomeFeedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip 页面 ViewPage
 */
public class MyVipBannerViewHolder extends RecyclerView.ViewHolder {

    private ViewPager viewPager;
    private BannerPagerAdapter adapter;

    private Activity mActivity;
    private Context mContext;

    public MyVipBannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.width = ManhuarenApplication.getWidth();
        // Height follows a 375 by 164 ratio to the width; a 1080 px wide screen gives 1080 * 164 /
        // 375 = 472 px.
        layoutParams.height = ManhuarenApplication.getWidth() * 164 / 375;
        viewPager.setLayoutParams(layoutParams);
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
    }

    public void bindView(List<GetTopicByPayTypeBean.Topic> arr) {
        // An empty list returns before touching the adapter, so pages from an earlier bind stay
        // shown.
        if (StringUtils.isListEmpty(arr)) {
            return;
        }
        ArrayList<BannerCommView> views = new ArrayList<>();
        for (final GetTopicByPayTypeBean.Topic topic : arr) {
            BannerCommView viewBanner = new BannerCommView(itemView.getContext());
            viewBanner.setActivity(mActivity);
            HomeFeedItem item = viewBanner.getDescriptor();
            item.setImageUrl(topic.getImageUrl());
            viewBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner whose route URL is blank does nothing when tapped.
                    if (!StringUtils.isBlank(topic.getRouteUrl())) {
                        Router.route(mContext, topic.getRouteUrl(), topic.getRouteParams());
                    }
                }
            });
            item.setShowLoading(true);
            viewBanner.setDescriptor(item);
            views.add(viewBanner);
        }
        // Swapping the list and notifying, together with POSITION_NONE, makes the pager drop all
        // current pages and instantiate the new views.
        adapter.setListViews(views);
        adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private ArrayList<BannerCommView> views;

        public void setListViews(ArrayList<BannerCommView> views) {
            this.views = views;
        }

        public ArrayList<BannerCommView> getListViews() {
            return this.views;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Zero pages until the first non-empty bind.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page object is the prebuilt view itself. Removing it from the container first
            // means adding it again does not fail if it is still attached there. bindAdContent
            // then runs on every instantiation.
            BannerCommView view = views.get(position);
            if (container != null) {
                container.removeView(view);
                container.addView(view);
            }
            view.bindAdContent();
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the passed object, the view this page was instantiated with, which may
            // belong to a list replaced since then.
            container.removeView((View) object);
        }

    }

}
