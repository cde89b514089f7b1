/*
 * Fills one row of a personal-message list from a GetUserMessagesResultEntity: the sender header,
 * a relative time, the message text, an optional related-content preview, a "from" source line and
 * a reply area. bindData first resets visibility, padding and child views, so a row view bound
 * earlier to another entity does not keep its state. It then fills each area or blanks it,
 * depending on which parts of the entity are null. The single listener from setClickListener goes
 * on the message text, the preview block and the reply area, and each view carries a tag so the
 * listener can tell what was tapped. The listener is read at bind time, so set it before rows are
 * bound.
 */
package com.soltetia.cartoon.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.GetUserMessagesResultEntity;
import com.soltetia.cartoon.entity.UserInfoEntity;

import java.util.regex.Pattern;

public class PersonalMsgAdapter extends BaseListAdapter2<GetUserMessagesResultEntity> {
	/**
	 * Shared by every bound row. It stays null until setClickListener is called, and rows bound
	 * before that get a null listener.
	 */
	private View.OnClickListener clickListener;
	/**
	 * Markers searched for in the related-content text. The part up to and including the first
	 * marker found is styled normally, and the rest is shown gray and linkified.
	 */
	private final String labelPost = "的帖子：";
	private final String labelComment = "的评论：";

	public void setClickListener(View.OnClickListener click){
		this.clickListener = click;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lv_personal_msg_item;
	}

	// 是否是数字
	private boolean isDigits(String uid) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(uid).matches();
	}

	@Override
	protected void bindData(final ViewHolder viewHolder, GetUserMessagesResultEntity entity, int position) {
		if (entity == null) {
			return;
		}
		PostHeadView LeftHead = (PostHeadView) viewHolder.findView(R.id.iv_left_head);
		TextView LeftName = (TextView) viewHolder.findView(R.id.tv_left_name);
		TextView LeftTime = (TextView) viewHolder.findView(R.id.tv_left_time);
		SourceView FromCircle = (SourceView) viewHolder.findView(R.id.tv_from_circle);
		TextView Center = (TextView) viewHolder.findView(R.id.tv_center);
		RelativeLayout BottomCommentary = (RelativeLayout) viewHolder.findView(R.id.rl_bottom_commentary);
		TextView BottomCommentaryTv = (TextView) viewHolder.findView(R.id.tv_bottom_commentary);
		TopicPicView NineAdapter = (TopicPicView) viewHolder.findView(R.id.ll_center);
		LinearLayout related_content_layout = (LinearLayout) viewHolder.findView(R.id.ll_related_content_layout);
		SimpleDraweeView related_content_pic = (SimpleDraweeView) viewHolder.findView(R.id.iv_related_content_pic);
		TextView related_content = (TextView) viewHolder.findView(R.id.tv_related_content);
		Resources resources = viewHolder.getContext().getResources();
		TextView user_tag = (TextView) viewHolder.findView(R.id.tv_user_tag);

		// Starts INVISIBLE. The related-content branch below then always sets it to VISIBLE or
		// GONE.
		related_content_layout.setVisibility(View.INVISIBLE);
		NineAdapter.setVisibility(View.GONE);
		// Text and pictures get the same left indent.
		Center.setPadding((int) resources.getDimension(R.dimen.space_59), 0, 0, 0);
		NineAdapter.setPadding((int) resources.getDimension(R.dimen.space_59), 0, 0, 0);

		NineAdapter.removeAllViews();
		BottomCommentaryTv.setText(resources.getString(R.string.str_reply));

		if (entity.getSource()!=null ) {
			if(entity.getSource().isManga()){
				BottomCommentary.setVisibility(View.GONE);
			}else{
				BottomCommentary.setVisibility(View.VISIBLE);
			}
		} else {
			BottomCommentary.setVisibility(View.GONE);
		}
		//subject里面
		GetUserMessagesResultEntity.Subject subject = entity.getSubject();
		if (subject!=null) {
			// Night-mode alpha is applied to the head only when a subject exists.
			NightModeUtils.applyNightAlpha(viewHolder.getContext(), LeftHead);
			UserInfoEntity userInfo = entity.getSubject().getUser();
			if(userInfo!=null){
				LeftHead.setImageURI(Uri.parse(StringUtils.toNonNullString(userInfo.getAvatar())));
				LeftName.setText(userInfo.getNickName());
				// Id choice: "1024" is parsed to 1024. "abc", a blank id or a null id falls back
				// to getIntId().
				if(!StringUtils.isBlank(userInfo.getId())){
					if (isDigits(userInfo.getId()))
						LeftHead.setUserId(Integer.parseInt(userInfo.getId()));
					else
						LeftHead.setUserId(userInfo.getIntId());
				}else{
					LeftHead.setUserId(userInfo.getIntId());
				}
				LeftHead.setOnClick(new PostHeadView.HeadClickListener() {
					@Override
					public void onClick() {
						AnalyticsEvents.trackPersonMsgHeadButton(viewHolder.getContext());
					}
				});
				UserInfoViews.bindUserTag(userInfo.getIdTags(), LeftName, user_tag);
			}
			else{
				// A subject with no user still shows the time and text, but the header is blanked
				// and the head gets user id -1.
				LeftHead.setImageURI(Uri.parse(""));
				LeftHead.setUserId(-1);
				LeftName.setText("");
				user_tag.setVisibility(View.GONE);
			}
			LeftTime.setText(DateUtils2.formatRelativeTime(entity.getTime()));
			Center.setText(ContentSpanUtils.buildSpannableWithContext(viewHolder.getContext(), entity.getSubject().getText()));
			// LinkMovementMethod lets clickable spans in the built text respond to taps.
			Center.setMovementMethod(LinkMovementMethod.getInstance());

			Center.setOnClickListener(clickListener);
			// The click listener reads the source from this tag. In the no-subject branch the tag
			// is cleared along with the listener.
			Center.setTag(entity.getSource());

		} else {
			LeftHead.setImageURI(Uri.parse(""));
			LeftHead.setUserId(-1);
			LeftName.setText("");
			user_tag.setVisibility(View.GONE);
			Center.setText("");
			Center.setOnClickListener(null);
			Center.setTag(null);
			LeftTime.setText("");
		}

		if(entity.getRelatedContent()!=null){
			related_content_layout.setVisibility(View.VISIBLE);
			if(StringUtils.isBlank(entity.getRelatedContent().getPicture())){
				related_content_pic.setVisibility(View.GONE);
			}else{
				related_content_pic.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getRelatedContent().getPicture())));
				related_content_pic.setVisibility(View.VISIBLE);
			}
			String text = StringUtils.toNonNullString(entity.getRelatedContent().getText());
			if(!StringUtils.isBlank(text)){

				String label = "";
				// The post marker is checked first. For "A的帖子：hello" the label is "A的帖子：" and the
				// gray remainder is "hello". With neither marker the label is empty and the whole
				// text is gray.
				if (text.contains(labelPost)) {
					label = text.substring(0, text.indexOf(labelPost) + labelPost.length());
				} else if (text.contains(labelComment)) {
					label = text.substring(0, text.indexOf(labelComment) + labelComment.length());
				}

				// substring(label.length()) is valid because the label is always a prefix of the
				// text, or empty.
				related_content.setText(ContentSpanUtils.buildSpannableWithContext(viewHolder.getContext(), label).append(ContentSpanUtils.linkifyGray(text.substring(label.length(), text.length()), null)));

				related_content.setOnTouchListener(ContentSpanUtils.createTouchListener());

				related_content_layout.setOnClickListener(clickListener);
				// The preview block shares the listener and gets the same source tag as the
				// message text.
				related_content_layout.setTag(entity.getSource());
			}else{
				related_content_layout.setVisibility(View.GONE);
			}
		}else{
			related_content_layout.setVisibility(View.GONE);
		}
		//from 圈子等
		if(entity.getSource()!=null){
			FromCircle.setVisibility(View.VISIBLE);
			if(entity.getSource().isManga()){
				// Manga sources read as str_from + str_manage_from + manga name + a closing "》".
				// Club sources read as str_from + club name, and the matching id is handed to the
				// SourceView.
				FromCircle.setText(resources
						.getString(R.string.str_from)
						+ resources
						.getString(R.string.str_manage_from)
						+ StringUtils.toNonNullString(entity.getSource().getMangaName()) + "》");

				FromCircle.setMangaId(entity.getSource().getMangaId());
			}else{
				FromCircle.setText(resources.getString(R.string.str_from) + StringUtils.toNonNullString(entity.getSource().getClubName()));
				FromCircle.setClubId(entity.getSource().getClubId());
			}
			FromCircle.setOnClick(new SourceView.SourceClickListener() {
				@Override public void onSourceClicked() {
					AnalyticsEvents.trackPersonMsgFromButton(viewHolder.getContext());
				}
			});
		} else {
			FromCircle.setVisibility(View.GONE);
		}
		// This last assignment decides the reply area's visibility. It is visible only when a
		// subject exists and is a reply, and otherwise INVISIBLE, so it keeps its layout space.
		BottomCommentary.setVisibility(subject != null && entity.getSubject().isReply()?View.VISIBLE:View.INVISIBLE);
		// The whole entity is stored under a keyed tag, unlike the plain source tags above, so the
		// listener can reach the message being replied to.
		BottomCommentary.setTag(R.id.tag_private_msg_reply, entity);
		BottomCommentary.setOnClickListener(clickListener);
	}
	
}
