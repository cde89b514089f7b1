/*
 * Lists members with avatar, name, user tag and a follow icon whose image depends on the list type
 * and the two follow flags. convert and the icon's click handler both store the current member and
 * icon view in shared fields, which refreshFollowIcon then reads, so each refresh must come right
 * after such an assignment. A click first checks the login user id, then hands the item and type
 * to the registered MemberActionListener, choosing unfollow or follow by isFollowedByVistor.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.MemberEntity;
import com.soltetia.cartoon.module.save.UserSession;

public class MemberAdapter extends BaseListAdapter2<MemberEntity> {
	@Override
	protected int getLayoutId() {
		return R.layout.lv_member_item;
	}

	@Override
	protected void convert(final CommonViewHolder viewHolder, final MemberEntity item, final int position) {
		if(null==item){
			return;
		}
		// These fields are overwritten on every bind, so between binds they refer to the row bound
		// most recently.
		this.member=item;
		SimpleDraweeView iv_left=(SimpleDraweeView) viewHolder.findView(R.id.iv_left);
		TextView tv_content=(TextView) viewHolder.findView(R.id.tv_content);
		rightIcon=(ImageView) viewHolder.findView(R.id.iv_right);
		RelativeLayout rl_child = (RelativeLayout) viewHolder.findView(R.id.rl_child);
		View v_line=viewHolder.findView(R.id.v_line);
		TextView tv_user_tag=(TextView) viewHolder.findView(R.id.tv_user_tag);

		// New members get a different background and divider color. Both branches set both colors,
		// so recycled rows never keep the other pair.
		if(item.isNew()){
			rl_child.setBackgroundColor(viewHolder.getContext().getResources().getColor(R.color.color_front23));
			v_line.setBackgroundColor(viewHolder.getContext().getResources().getColor(R.color.color_front7));
		}else{
			rl_child.setBackgroundColor(viewHolder.getContext().getResources().getColor(R.color.color_front21));
			v_line.setBackgroundColor(viewHolder.getContext().getResources().getColor(R.color.color_front45));
		}

		NightModeUtils.applyNightAlpha(viewHolder.getContext(), iv_left);
		iv_left.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getAvatar())));
		tv_content.setText(StringUtils.toNonNullString(item.getUserName()));
		refreshFollowIcon();

		rightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the login user id is -1, a reminder toast is shown and the click stops
				// there, without calling the listener or refreshing.
				if(UserSession.getLoginUserId()==-1){
					ToastUtils.showTypedToastText(viewHolder.getContext().getResources().getString(R.string.str_add_default_remind), ToastUtils.ToastPersonType.NONE);
					return;
				}
				// The listener receives getItem(position) and the current type. With no listener
				// set, the icon is still refreshed.
				if(clickListener != null){
					if(item.isFollowedByVistor()){
						clickListener.onUnfollowClick(getItem(position),type);
					}else{
						clickListener.onFollowClick(getItem(position),type);
					}
				}
				// The clicked row's item and icon are put back into the shared fields before
				// refreshing, because later binds may have pointed them at another row.
				member=item;
				rightIcon=(ImageView) v;
				refreshFollowIcon();
			}
		});
		UserInfoViews.bindUserTag(item.getIdTags(),tv_content,tv_user_tag);
	}


	private ImageView rightIcon;
	private ListView listView;
	private MemberEntity member;
	private MemberActionListener clickListener;

	public void setClickListener(MemberActionListener listener) {
		clickListener = listener;
	}

	public interface MemberActionListener {
		void onUnfollowClick(MemberEntity entity, int type);

		void onFollowClick(MemberEntity entity, int type);
	}

	private int type;
	/**
	 * The type selects the icon rules in refreshFollowIcon and is passed to both listener
	 * callbacks, so set it before rows are bound.
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Type 1 shows the mutual icon whenever isFollowedByVistor is true, the not-fans icon when
	 * only isFollowedVistor is true, and leaves the image unchanged when both are false. Types 2
	 * and 3 cover all four combinations, using the not-fans icon whenever isFollowedByVistor is
	 * false. Any other type sets the icon to GONE, and no branch here makes it visible again.
	 */
	private void refreshFollowIcon()
	{
		switch(type){
			case 1:
				if(member.isFollowedVistor() && member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_mutual_fans);
				}else if(member.isFollowedVistor()&&!member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_not_fans);
				}else if(!member.isFollowedVistor()&&member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_mutual_fans);
				}
				break;
			case 2:
			case 3:
				if(member.isFollowedVistor() && member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_mutual_fans);
				}else if(!member.isFollowedVistor()&&member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_yes_fans);
				}else if(member.isFollowedVistor()&&!member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_not_fans);
				}else if(!member.isFollowedVistor()&&!member.isFollowedByVistor()){
					rightIcon.setImageResource(R.mipmap.icon_self_not_fans);
				}
				break;
			default:
				rightIcon.setVisibility(View.GONE);
				break;
		}
	}
}
