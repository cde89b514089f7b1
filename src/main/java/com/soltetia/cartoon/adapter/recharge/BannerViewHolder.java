/*
 * Turns a list of topics into a swipeable banner. The constructor sizes the ViewPager and attaches
 * an inner PagerAdapter. bindView builds one BannerCommView page per topic, hands the new list to
 * that adapter and asks it to refresh. setActivity must run before bindView, because each page is
 * given the activity held at bind time, and its click handler routes with the field's value at tap
 * time. Pages are created up front in bindView and are attached to the pager only when the adapter
 * instantiates them.
 */
package com.soltetia.cartoon.adapter.recharge;

import android.app.Activity;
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

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private ViewPager viewPager;
    private BannerPagerAdapter adapter;
    private Activity mActivity;

    public BannerViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewpager);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // Width and height both come from the screen width. The height multiplies before dividing,
        // so a width of 1080 gives 1080 * 164 / 375 = 472 in integer math, where computing 164 /
        // 375 first would give 0.
        linearParams.width = ManhuarenApplication.getWidth();
        // banner spans the screen width at a 375:164 aspect ratio
        linearParams.height = ManhuarenApplication.getWidth() * 164 / 375;
        viewPager.setLayoutParams(linearParams);
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
    }

    public void bindView(List<GetTopicByPayTypeBean.Topic> topics) {
        // An empty or null list returns here and leaves the pages from the previous call on
        // screen.
        if (StringUtils.isListEmpty(topics)) return;
        ArrayList<BannerCommView> listViews = new ArrayList<>();
        for (GetTopicByPayTypeBean.Topic data : topics) {
            final BannerCommView commView = new BannerCommView(itemView.getContext());
            commView.setActivity(mActivity);
            HomeFeedItem descriptor = commView.getDescriptor();
            descriptor.setImageUrl(data.getImageUrl());
            commView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route is read from the topic when the page is tapped, and a topic with a
                    // blank route URL does nothing on click.
                    if (!StringUtils.isBlank(data.getRouteUrl())) {
                        Router.route(mActivity, data.getRouteUrl(), data.getRouteParams());
                    }
                }
            });
            descriptor.setShowLoading(true);
            commView.setDescriptor(descriptor);
            listViews.add(commView);
        }
        // The new list replaces the old one. Because getItemPosition returns POSITION_NONE, this
        // refresh makes the pager drop every current page and instantiate the new ones.
        adapter.setListViews(listViews);
        adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private ArrayList<BannerCommView> listViews;

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            // The position can refer to a list that has since been replaced, so the page
            // object itself is released and removed instead of indexing the list.
            if (object instanceof BannerCommView) {
                ((BannerCommView) object).release();
                container.removeView((BannerCommView) object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces notifyDataSetChanged to rebuild all pages, which
            // is needed because each bindView call creates new view objects.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return listViews == null ? 0 : listViews.size();
        }

        public ArrayList<BannerCommView> getListViews() {
            return listViews;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so comparing
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerCommView feedItemView = listViews.get(position);
            if (container != null) {
                // Removing first keeps the view from being added to this container twice, which
                // addView rejects for a view that already has a parent.
                container.removeView(feedItemView);
                container.addView(feedItemView);
            }
            // Content is bound on every attach, so a page released by destroyItem is filled again
            // when the pager brings it back.
            feedItemView.bindAdContent();
            return feedItemView;
        }

        public void setListViews(ArrayList<BannerCommView> listViews) {
            this.listViews = listViews;
        }
    }

}
