/*
 * Binds a like notification to a post-style row: the liker's avatar and name, the like time, a
 * fixed caption, and a quoted text block for the liked content. Several parts of the shared
 * view_circle_hot_post layout are forced visible or hidden on every bind. The quoted block is a
 * TextView built afresh on each bind and placed into ll_center.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.LikesResultEntity;

public class HotPostAdapter2 extends BaseItemAdapter<LikesResultEntity> {
    @Override
    protected void bindItem(CommonViewHolder viewHolder, LikesResultEntity bean, final int position) {
        SimpleDraweeView ibLeftHead = (SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
        TextView tvLeftName = (TextView) viewHolder.findView(R.id.tv_left_name);
        TextView tvLeftTime = (TextView) viewHolder.findView(R.id.tv_left_time);
        TextView tvLeftLv = (TextView) viewHolder.findView(R.id.tv_left_lv);
        TextView tvFromCircle = (TextView) viewHolder.findView(R.id.tv_from_circle);
        LinearLayout llPostReward = (LinearLayout) viewHolder.findView(R.id.ll_right_post_reward);
        ImageView iWonderful = (ImageView) viewHolder.findView(R.id.iv_right_wonderful);
        ImageView iVip = (ImageView) viewHolder.findView(R.id.iv_right_support);
        ImageView iHot = (ImageView) viewHolder.findView(R.id.iv_right_hot);
        TextView tvCenter = (TextView) viewHolder.findView(R.id.tv_center);
        RelativeLayout rlI = (RelativeLayout) viewHolder.findView(R.id.rl_bottom_commentary);
        LinearLayout llCenter = (LinearLayout) viewHolder.findView(R.id.ll_center);
        RelativeLayout ibPraise = (RelativeLayout) viewHolder.findView(R.id.ib_bottom_praise);
        ImageView ivPraise = (ImageView) viewHolder.findView(R.id.iv_bottom_praise);
        TextView tvPraise = (TextView) viewHolder.findView(R.id.tv_bottom_praise);
        TextView rightTvFromCircle = (TextView) viewHolder.findView(R.id.tv_right_from_circle);
        // Visibility of the circle label, reward area and right-hand circle label is set on each
        // bind, since a recycled row may carry state from another item.
        tvFromCircle.setVisibility(View.VISIBLE);
        tvFromCircle.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4));
        llPostReward.setVisibility(View.GONE);
        rightTvFromCircle.setVisibility(View.GONE);
        tvCenter.setText("点赞了你的评论");
        tvCenter.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_65), 0, 0, 0);
        llCenter.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_65), 0, 0, 0);
        // Rows are recycled, so the TextView added by the previous bind is removed first; without
        // this each bind would stack another block in ll_center. Like the caption above, the block
        // gets a space_65 left indent.
        llCenter.removeAllViews();
        TextView textView = new TextView(viewHolder.getContext());
        textView.setText("这是内容");
        textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_3));
        // The single-float setTextSize is in scaled pixels; the block shows at most three lines
        // and ends longer text with an ellipsis.
        textView.setTextSize(13);
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.mipmap.bg_d_recommend);
        // Padding order is left, top, right, bottom: space_10, space_9, space_5, space_9.
        textView.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_9), (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5), (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_9));
        llCenter.addView(textView);
        // With no liker the avatar and name are not set, so a recycled row keeps the previous
        // item's values.
        if (bean.getLiker() != null) {
            ibLeftHead.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getLiker().getAvatar())));
            tvLeftName.setText(StringUtils.toNonNullString(bean.getLiker().getNickName()));
        }
        tvLeftTime.setText(StringUtils.toNonNullString(bean.getLikeTime()));
        if (bean.getLiker() != null) {
            tvLeftName.setText(StringUtils.toNonNullString(bean.getLiker().getNickName()));
        }
        tvLeftTime.setText(StringUtils.toNonNullString(bean.getLikeTime()));
        // The placeholder text set above is always replaced here, either by the post content or by
        // an empty string when there is no post.
        if (bean.getPost() != null) {
            textView.setText(StringUtils.toNonNullString(bean.getPost().getContent()));
        } else {
            textView.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_circle_hot_post;
    }
}
