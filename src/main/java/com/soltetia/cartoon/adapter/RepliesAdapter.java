/*
 * Shows replies in the shared hot-post row layout. It hides the badge icons and the reward area,
 * puts the reply label in the right-hand source slot, and places the reply body in a new bordered
 * TextView inside the picture container. bindData rebuilds that container on every call. Author
 * avatar and name are written only when an author is present, and the post time is always written.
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
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.entity.RepliesResultEntity;

public class RepliesAdapter extends BaseListAdapter2<RepliesResultEntity> {

	@Override
	protected int getLayoutId() {
		return R.layout.view_circle_hot_post;
	}

	@Override
	protected void bindData(ViewHolder viewHolder, RepliesResultEntity entity, int position) {
		// 左侧
		SimpleDraweeView iv_left_head = (SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
		TextView tv_left_name = (TextView) viewHolder.findView(R.id.tv_left_name);
		TextView tv_left_time = (TextView) viewHolder.findView(R.id.tv_left_time);
		TextView tv_left_lv = (TextView) viewHolder.findView(R.id.tv_left_lv);
		TextView tv_from_circle = (TextView) viewHolder.findView(R.id.tv_from_circle);
		// 右侧
		LinearLayout ll_right_post_reward = (LinearLayout) viewHolder.findView(R.id.ll_right_post_reward);
		ImageView iv_right_wonderful = (ImageView) viewHolder.findView(R.id.iv_right_wonderful);
		ImageView iv_right_support = (ImageView) viewHolder.findView(R.id.iv_right_support);
		ImageView iv_right_hot = (ImageView) viewHolder.findView(R.id.iv_right_hot);
		TextView tv_center = (TextView) viewHolder.findView(R.id.tv_center);
		RelativeLayout rl_bottom_commentary = (RelativeLayout) viewHolder.findView(R.id.rl_bottom_commentary);
		TopicPicView ll_center = (TopicPicView) viewHolder.findView(R.id.ll_center);
		RelativeLayout ib_bottom_praise = (RelativeLayout) viewHolder.findView(R.id.ib_bottom_praise);
		ImageView iv_bottom_praise = (ImageView) viewHolder.findView(R.id.iv_bottom_praise);
		TextView tv_bottom_praise = (TextView) viewHolder.findView(R.id.tv_bottom_praise);
		TextView tv_right_from_circle = (TextView) viewHolder.findView(R.id.tv_right_from_circle);

		// This layout also serves other lists, and its wonderful, support and hot badges do not
		// apply to replies.
		iv_right_wonderful.setVisibility(View.GONE);
		iv_right_support.setVisibility(View.GONE);
		iv_right_hot.setVisibility(View.GONE);

		tv_from_circle.setVisibility(View.VISIBLE);
		// The source line is forced visible and colored color_4 without text being set here.
		tv_from_circle.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4));

		ll_right_post_reward.setVisibility(View.GONE);
		// 回复
		tv_right_from_circle.setText(ManhuarenApplication.getInstance().getString(R.string.str_reply));
		tv_right_from_circle.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_3));

		// The text and the picture container get the same space_65 left indent.
		tv_center.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_65), 0, 0, 0);

		ll_center.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_65), 0, 0, 0);

		// Clearing first leaves exactly one reply TextView per bind. Without it, a reused row
		// would gather one more TextView on every bind.
		ll_center.removeAllViews();
		TextView replyless = new TextView(viewHolder.getContext());
		replyless.setText(entity.getContent());
		replyless.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_3));
		// A plain number here is read as scaled pixels (sp).
		replyless.setTextSize(13);
		// Long replies are cut to three lines and end in an ellipsis.
		replyless.setMaxLines(3);
		replyless.setEllipsize(TextUtils.TruncateAt.END);
		replyless.setBackgroundResource(R.mipmap.bg_d_recommend);
		// Padding: space_10 left, space_9 top and bottom, space_5 right, inside the bg_d_recommend
		// background.
		replyless.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10),
				(int) viewHolder.getContext().getResources().getDimension(R.dimen.space_9),
				(int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5),
				(int) viewHolder.getContext().getResources().getDimension(R.dimen.space_9));

		ll_center.addView(replyless);

		// The avatar URL passes through toNonNullString before Uri.parse, so a missing avatar
		// still gives a parseable string.
		if(entity.getAuthor() != null){
			iv_left_head.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getAuthor().getAvatar())));
			tv_left_name.setText(StringUtils.toNonNullString(entity.getAuthor().getNickName()));
		}

		// The time string is shown as the entity provides it, with no formatting.
		tv_left_time.setText(entity.getPostTime());

	}

}
