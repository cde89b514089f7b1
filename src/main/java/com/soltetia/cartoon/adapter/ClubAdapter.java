/*
 * Binds one club entry per list row: cover image, name, recent member count, the latest post or a
 * placeholder, post count and an activity value. getLayoutId supplies the row layout and convert
 * fills the views the view holder finds, one item at a time.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.AddedClubInfoEntity;

/**
 * 圈子列表
 */
public class ClubAdapter extends BaseListAdapter2<AddedClubInfoEntity> {


	@Override
	protected int getLayoutId() {
		return R.layout.lv_item_circles;
	}

	@Override
	protected void convert(final CommonViewHolder viewHolder, final AddedClubInfoEntity item, int position) {
		SimpleDraweeView ivLeftHead=(SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
		TextView tvTitle=(TextView) viewHolder.findView(R.id.tv_circle_title);
		TextView tvContent=(TextView) viewHolder.findView(R.id.tv_circle_content);
		TextView tvNumber=(TextView) viewHolder.findView(R.id.iv_members_number);
		TextView ivMsgNumber=(TextView) viewHolder.findView(R.id.iv_msg_number);
		TextView tvActive=(TextView) viewHolder.findView(R.id.tv_reactive_value);
		viewHolder.findView(R.id.v_line);

		// The views are looked up before this check, so a null item returns with the row still
		// showing whatever an earlier bind left in it.
		if(null==item){
			return;
		}
		NightModeUtils.applyNightAlpha(viewHolder.getContext(), ivLeftHead);
		ivLeftHead.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getCover())));

		tvTitle.setText(StringUtils.toNonNullString(item.getName()));
		tvNumber.setText(item.getRecentMembers()+viewHolder.getContext().getResources().getString(R.string.str_people_added));
		// The reply icon needs explicit bounds because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, draws a drawable only within the bounds it already has.
		Drawable drawable=viewHolder.getContext().getResources().getDrawable(R.mipmap.icon_circle_reply);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// Zero or negative recent posts show the no-post text in color_4 and clear the icon. Both
		// branches set text, color and drawables, so a recycled row keeps nothing from the other
		// case.
		if(item.getRecentPosts()<=0){
			tvContent.setText(viewHolder.getContext().getResources().getString(R.string.str_not_have_post));
			tvContent.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_4));
			tvContent.setCompoundDrawables(null, null, null, null);
		}else{
			CharSequence content1= ContentSpanUtils.linkifyPink(StringUtils.toNonNullString(item.getLastPostContent()), null);
			// Calling toString drops any spans that linkifyPink added, so only plain text reaches
			// the view.
			tvContent.setText(content1.toString());
			tvContent.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_8));
			int drawablePadding=(int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5);
			tvContent.setCompoundDrawablePadding(drawablePadding);
			tvContent.setCompoundDrawables(drawable, null, null, null);
		}
		ivMsgNumber.setText(item.getRecentPosts()+viewHolder.getContext().getResources().getString(R.string.str_release));
		// The preformatted vitality string is shown first. When it is blank, the label is rebuilt
		// from the numeric vitality, capped at 99+: 120 or 99 shows 99+, while 42 shows 42.
		tvActive.setText(viewHolder.getContext().getResources().getString(R.string.str_active)+"\n"+item.getVitalityString());
		if(StringUtils.isBlank(item.getVitalityString())){
			if(item.getVitality()>=99){
				tvActive.setText(viewHolder.getContext().getResources().getString(R.string.str_active)+"\n"+"99+");
			}else{
				tvActive.setText(viewHolder.getContext().getResources().getString(R.string.str_active)+"\n"+item.getVitality());
			}
		}
	}
}
