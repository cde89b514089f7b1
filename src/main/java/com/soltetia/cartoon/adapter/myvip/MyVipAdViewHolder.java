/*
 * Shows a swipeable pager of ad images, one page per topic, with a circle indicator tied to the
 * pager. The holder keeps the list in mTopics, and the inner ViewPagerAdapter reads it for both
 * its count and its pages. So bindView stores the list before calling notifyDataSetChanged.
 * Tapping a page routes to that topic's URL and parameters.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.view.CircleIndicatorView;

import java.util.List;

/**
 * 广告
 */
public class MyVipAdViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private ViewPager mContentVp;
    private CircleIndicatorView mIndicatorView;
    private ViewPagerAdapter mAdapter;
    private List<GetTopicByPayTypeBean.Topic> mTopics;

    public MyVipAdViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mContentVp = (ViewPager) itemView.findViewById(R.id.vp_content);
        mIndicatorView = (CircleIndicatorView) itemView.findViewById(R.id.indicator_view);

        // The adapter is attached once here while it still has zero pages; later binds only swap
        // mTopics and notify.
        mAdapter = new ViewPagerAdapter();
        mContentVp.setAdapter(mAdapter);
    }

    public void bindView(List<GetTopicByPayTypeBean.Topic> list) {
        mTopics = list;
        mIndicatorView.setUpWithViewPager(mContentVp);
        mAdapter.notifyDataSetChanged();
    }


    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list, as before the first bind, gives zero pages.
            return mTopics == null ? 0 : mTopics.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged. This way a new topic list replaces all old pages, even at
            // unchanged positions.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand below, as
            // instantiateItem must attach its page.
            View rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_vip_banner_view_pager, null);

            SimpleDraweeView imgIcon = rootView.findViewById(R.id.img_icon);
            final GetTopicByPayTypeBean.Topic topic = mTopics.get(position);
            imgIcon.setImageURI(Uri.parse(topic.getImageUrl()));

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.route(mContext, topic.getRouteUrl(), topic.getRouteParams());
                }
            });
            container.addView(rootView);
            return rootView;
        }
    }

}
