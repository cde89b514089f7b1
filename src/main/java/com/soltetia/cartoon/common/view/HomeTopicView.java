/*
 * Home-page row that lists a TopicDescriptor's topic items in a horizontal list, one image per
 * item, and opens an item's target when it is tapped. setDescriptor stores the descriptor,
 * onDataUpdated pushes its items into a lazily created TopicAdapter, and onBind only asks that
 * adapter to redraw. initView sizes the list from the screen width and attaches the same adapter
 * instance that data updates fill.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HomeTopicThemeEntity;

public class HomeTopicView extends BaseCustomLlView implements AdapterView.OnItemClickListener {
    private HorizontalListView listView;
    private TopicDescriptor topicDescriptor;
    /**
     * Created on first use by getAdp; onItemClick reads the field directly and ignores clicks
     * while it is null.
     */
    private TopicAdapter adapter;

    public HomeTopicView(Context context) {
        super(context);
    }

    public HomeTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindData() {
        // Null or empty data leaves the adapter's current items unchanged rather than clearing
        // them.
        if (topicDescriptor == null || topicDescriptor.getEntity() == null
                || topicDescriptor.getEntity().getItems() == null || topicDescriptor.getEntity().getItems().isEmpty()) {
            return;
        }
        // Hands the whole item list to the adapter through replaceAll; getAdp creates the adapter
        // if initView has not done so yet.
        getAdp().replaceAll(topicDescriptor.getEntity().getItems());
    }

    private TopicAdapter getAdp() {
        if (adapter == null) {
            adapter = new TopicAdapter();
        }
        return adapter;
    }

    @Override
    public void onBind() {
        super.onBind();
        getAdp().notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_topic;
    }

    @Override
    protected void initView(Context context) {
        listView = (HorizontalListView) findViewById(R.id.view_hlv);

        //计算图片大小，保证图片不拉伸
        int padding = (int) context.getResources().getDimension(R.dimen.space_20);
        // Height follows one third of the usable width: with a 1080 px screen and space_20 at 40
        // px, item width is 346 and list height is (int)(346 * 0.7462121) = 258.
        int maTopicImgWidth = (ManhuarenApplication.getScreenWidth() - padding) / 3;
        int height = (int) (maTopicImgWidth * 0.7462121f);
        // This cast requires the list's parent to give it RelativeLayout params; otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        params.height = height;
        params.width = ManhuarenApplication.getScreenWidth();
        listView.setLayoutParams(params);

        listView.setAdapter(getAdp());
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean onDataUpdated() {
        bindData();
        return false;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * Does nothing; this row has no spacer or divider to hide.
     */
    public void setHidden(boolean isHide) {

    }

    @Override
    public ViewDescriptor getDescriptor() {
        return topicDescriptor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null || adapter.getItem(position) == null) {
            return;
        }
        HomeTopicThemeEntity.Item item = adapter.getItem(position);
        // Only routeUrl has to be non-blank here, so routeParams may be blank; otherwise the skip
        // fields are used, with str_h_topic as an extra argument.
        if (!StringUtils.isBlank(item.getRouteUrl())) {
            Router.route(mContext, item.getRouteUrl(), item.getRouteParams());
        } else {
            SkipUtils.jumpToTarget(mContext, item.getSkipType(), ManhuarenApplication.getInstance().getString(R.string.str_h_topic), item.getSkipId(), item.getSkipUrl());
        }

    }

    @Override
    public void setDescriptor(ViewDescriptor mDescriptor) {
        topicDescriptor = (TopicDescriptor) mDescriptor;
    }

    private class TopicAdapter extends BaseListAdapter<HomeTopicThemeEntity.Item> {
        @Override
        protected View getItemView(int position, View convertView,
                                   ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and tagged with a new holder only when there is no view to reuse;
            // reused rows get their holder back from the tag.
            if (convertView == null) {
                // With a null parent, the layout attributes on the item layout's root are ignored.
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hlv_home_topic_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HomeTopicThemeEntity.Item item = getItem(position);
            holder.coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getImageUrl())));
            // Tags the cover with the item's topic id; nothing in this class reads that tag back.
            holder.coverView.setTag(item.getTopicId());

            //修正图片拉伸
            int width = (int) HomeTopicView.this.mContext.getResources().getDimension(R.dimen.space_155);
            // Recomputed on every getItemView call: with space_155 at 400 px, the cover is 400
            // wide and (int)(400 * 0.5129032) = 205 high.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.coverView.getLayoutParams());
            params.width = width;
            params.height = (int) (width * 0.5129032f);
            holder.coverView.setLayoutParams(params);
            return convertView;
        }

        private class ViewHolder {
            private SimpleDraweeView coverView;

            public ViewHolder(View v) {
                coverView = (SimpleDraweeView) v.findViewById(R.id.iv_topic_pic);
            }
        }
    }
}
