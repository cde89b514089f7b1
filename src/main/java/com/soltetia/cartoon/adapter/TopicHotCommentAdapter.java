/*
 * Binds a topic's comment list to two kinds of list row, comments and ads, with the kind chosen
 * per item by the item's own view type and a holder cached in each row's tag for reuse. Comment
 * rows fill in author, likes, time and text. They show a delete icon to the author or to users
 * with authority type 1, and admin links to users whose cached profile marks them as auditors.
 * Taps on reply, like, report, dialogue and content go to one listener supplied by
 * setClickListener, which learns the row from view tags. Deletion runs through a confirmation
 * dialog, then deleteComment, then the hosting activity, which setActivity must supply.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.common.view.adview.AdDescriptor2;
import com.soltetia.cartoon.common.view.adview.TopicDetailCommentAdView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

public class TopicHotCommentAdapter extends BaseListAdapter<CommentInfoEntity> {

	/**
	 * View type values that CommentInfoEntity.getViewType returns; getItemView builds rows for
	 * these two.
	 */
	public static final int COMMENT_VIEW_TYPE = 0 ; /*评论*/
	public static final int AD_VIEW_TYPE = 1 ; /*广告*/
	/**
	 * One listener shared by every comment row for reply, like, report, dialogue and content taps;
	 * until setClickListener is called those taps have no handler.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Id of the post these comments belong to, handed to the admin menu listeners; empty until
	 * setPostId is called.
	 */
	private String postId = "";
	/**
	 * Host activity for the progress spinner in deleteComment; a successful delete also casts it
	 * to TopicDetailActivity.
	 */
	private BaseActivity activity;
	/**
	 * Current user's profile, read lazily from ChapterCacheStore on the first comment bind and
	 * kept afterwards; while that read yields null it is retried on every bind.
	 */
	private GetUserInfoBean userInfo;

	/**
	 * Caches one comment row's child views so a recycled row skips the findViewById lookups.
	 */
	private class CommentHolder {
		private SimpleDraweeView avatarView;
		private TextView userNameView;
		private TextView timeView;
		private ImageView  deleteView;
		private ExpandableTextView contentView;
		private LinearLayout subCommentLayout;
		private TextView commentSectionView;
		private TextView replyView;
		private TextView niceView ;
		private ImageView reportView ;
		private TextView userTagView ;
		private View divider ;
		private TextView dialogueView ;
		private LinearLayout adminLayout ;//用户显示帖子管理的Layout
		private TextView adminDeleteView ;//删除帖子
		private TextView adminDeletePushView ;//删除帖文推送
		private TextView adminPassView ;//审核帖文
		private TextView adminMoreView ;//更多管理操作

		public CommentHolder(View v){
			avatarView = (SimpleDraweeView) v.findViewById(R.id.iv_head);
			userNameView = (TextView) v.findViewById(R.id.tv_user_name);
			timeView = (TextView) v.findViewById(R.id.tv_time);
			deleteView =(ImageView) v.findViewById(R.id.iv_delete_comment);
			contentView = (ExpandableTextView) v.findViewById(R.id.text_view_expandable);
			subCommentLayout = (LinearLayout) v.findViewById(R.id.ll_comment_sub);
			commentSectionView = (TextView) v.findViewById(R.id.tv_comment_section);
			replyView = (TextView) v.findViewById(R.id.tv_comment_reply);
			niceView = (TextView) v.findViewById(R.id.tv_comment_nice);
			reportView = (ImageView) v.findViewById(R.id.iv_report);
			userTagView = (TextView) v.findViewById(R.id.tv_user_tag);
			divider = v.findViewById(R.id.line);
			dialogueView = (TextView) v.findViewById(R.id.tv_dialogue_look);
			adminLayout = (LinearLayout) v.findViewById(R.id.ll_admin) ;//用户显示帖子管理的Layout
			adminDeleteView = (TextView) v.findViewById(R.id.tv_admin_del) ;//删除帖子
			adminDeletePushView = (TextView) v.findViewById(R.id.tv_admin_del_push) ;//删除帖文推送
			adminPassView = (TextView) v.findViewById(R.id.tv_admin_pass) ;//审核帖文
			adminMoreView = (TextView) v.findViewById(R.id.tv_admin_more_op) ;//更多管理操作
			// setFlags replaces all paint flags with the underline flag alone, so anti-aliasing is
			// switched back on right after, for each of the four admin links.
			adminDeleteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			adminDeleteView.getPaint().setAntiAlias(true);
			adminDeletePushView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			adminDeletePushView.getPaint().setAntiAlias(true);
			adminPassView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			adminPassView.getPaint().setAntiAlias(true);
			adminMoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			adminMoreView.getPaint().setAntiAlias(true);
		}
	}


	/**
	 * Caches the ad view of an ad row.
	 */
	private class AdHolder {
		private TopicDetailCommentAdView adView ;

    public AdHolder(View v){
      adView = (TopicDetailCommentAdView) v.findViewById(R.id.adview);
		}
	}

	/**
	 * 删除帖文
	 * @param postId
	 */
	final void deleteComment(final String postId,final int position){
		// The postId parameter here is a comment id passed from ConfirmClickListener, and it
		// shadows the postId field; position is the row that is removed once the server confirms.
		if(activity != null){
			activity.showCircularProgress();
		}
		// Each of the three callbacks below dismisses the spinner before doing anything else.
		MangaApi.deletePost(postId , new MHRCallbackListener<HashMap<String,String>>() {

			@Override
			public void onFailure(HttpException result) {
				if(activity != null){
					activity.dismissCircularProgress();
				}
				// A null exception closes the spinner without a toast.
				if(result != null){
					ToastUtils.showToast(StringUtils.toNonNullString(result.getErrorMessage())     , ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onCustomException(String code, String msg) {
				if(activity != null){
					activity.dismissCircularProgress();
				}
				ToastUtils.showToast(StringUtils.toNonNullString(msg)     , ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onSuccess(HashMap<String,String> result) {
				if(activity != null){
					activity.dismissCircularProgress();
				}
				// A null body closes the spinner but leaves the row in place and skips the
				// refresh.
				if(result == null){
					return;
				}
				ToastUtils.showToast(StringUtils.toNonNullString(result.get("message"))     , ToastUtils.ToastPersonType.SUCCEED);
				// The row is dropped by index locally, then the activity, which must be a
				// TopicDetailActivity, re-checks its empty state and refreshes.
				removeAt(position);
				notifyDataSetChanged();
				((TopicDetailActivity) activity).ifShowEmpty();
				((TopicDetailActivity) activity).onRefresh();
			}
		});
	}

	@Override
	protected View getItemView(final int position, View convertView,
							   final ViewGroup parent) {
		// Only the holder that matches the row's view type is set; the other stays null.
		CommentHolder commentHolder = null;
		AdHolder adHolder = null ;
		View view = convertView;

		int currentViewType = this.getItemViewType(position) ;

		// ListView only hands back a recycled view of the type getItemViewType reports for the
		// position, so its tag can be cast straight to the matching holder.
		if (convertView != null) {
			if(currentViewType == COMMENT_VIEW_TYPE){
				commentHolder = (CommentHolder) convertView.getTag();
			} else if(currentViewType == AD_VIEW_TYPE) {
				adHolder = (AdHolder) convertView.getTag();
			}
		} else {//转换view为空的，重新生成，变量适配器
			if(currentViewType == COMMENT_VIEW_TYPE){
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.lv_detail_comment_item, null);
				commentHolder = new CommentHolder(view);
				view.setTag(commentHolder);
			} else if(currentViewType == AD_VIEW_TYPE){
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.lv_topic_detail_comment_ad, null);
				adHolder = new AdHolder(view);
				view.setTag(adHolder);
			}


		}

		final CommentInfoEntity comment = getItem(position);

		// Night-mode dimming is applied only to the avatar of comment rows.
		if (commentHolder != null) {
			NightModeUtils.applyNightAlpha(parent.getContext() ,commentHolder.avatarView );
		}
		
		if(currentViewType == COMMENT_VIEW_TYPE){
			// Every field below is set on each bind, including the empty and hidden cases, because
			// a recycled row still shows the previous comment's values.
			if(comment.getAuthor() != null){
				commentHolder.avatarView.setImageURI(Uri.parse(StringUtils.toNonNullString(comment.getAuthor().getAvatar()))) ;
				commentHolder.userNameView.setText(StringUtils.toNonNullString(comment.getAuthor().getNickName()));
				UserInfoViews.bindUserTag(comment.getAuthor().getIdTags()	, commentHolder.userNameView , commentHolder.userTagView);
			} else {
				commentHolder.avatarView.setImageURI(Uri.parse(("")));
				commentHolder.userNameView.setText("");
				commentHolder.userTagView.setVisibility(View.GONE);
			}
			// With zero or negative likes the label string is shown instead of a count; with 5
			// likes the text is "5".
			if(comment.getZanTotal() <=0){
				commentHolder.niceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_nice));
			}else{
				commentHolder.niceView.setText(comment.getZanTotal()+"");
			}

			// The dialogue link shows only when the comment carries a non-blank session id.
			if (StringUtils.isBlank(comment.getSessionId())){
				commentHolder.dialogueView.setVisibility(View.GONE);
			} else {
				commentHolder.dialogueView.setVisibility(View.VISIBLE);
			}

			// 是否点过赞
			commentHolder.niceView.setSelected(comment.isAlreadyZan());
			commentHolder.timeView.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(comment.getPostTime()))) ;

			// The sub-comment block is hidden on every bind; nothing in this adapter shows it.
			commentHolder.subCommentLayout.setVisibility(View.GONE);
			// A reply gets a prefix made of the reply label, a mention tag for the replied-to user
			// in ContentSpanUtils' tag JSON form, and ": ", placed before the content so that
			// buildSpannableWithContext renders it together with the text.
			if(comment.getReplyAuthor() != null){
				ContentParserBean commentCase = new ContentParserBean() ;
				commentCase.setType("mention") ;
				commentCase.setUserId(comment.getReplyAuthor().getIntId()) ;
				commentCase.setUserName(comment.getReplyAuthor().getNickName()) ;
				commentCase.setIgnoreAtSymbol(1);
				String tag = ContentSpanUtils.toTagJson(commentCase);
				String tagTrim =  ManhuarenApplication.getInstance().getResources().getString(R.string.str_reply)+tag + ": " ;
				commentHolder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext() , tagTrim + StringUtils.toNonNullString(comment.getContent())));
			} else {
				commentHolder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext() , StringUtils.toNonNullString(comment.getContent())));
			}
			//隐藏最后一条数据的分割线
			if(position == getCount() -1){
				// With 10 rows only position 9 hides its divider; INVISIBLE keeps the row height
				// unchanged.
				commentHolder.divider.setVisibility(View.INVISIBLE);
			}else{
				commentHolder.divider.setVisibility(View.VISIBLE);
			}


			if(comment.getAuthor() != null ){//有作者
				// The delete icon shows when the signed-in user wrote the comment or has authority
				// type 1; comments with no author never show it.
				if(UserSession.getUserIdFromSession()==comment.getAuthor().getIntId() || (UserSession.getAuthorityType() == 1)){
					commentHolder.deleteView.setVisibility(View.VISIBLE);
				}else{
					commentHolder.deleteView.setVisibility(View.GONE);
				}
			} else {//无作者
				commentHolder.deleteView.setVisibility(View.GONE);
			}
			// A new listener is bound on each bind so it captures this row's comment and position.
			commentHolder.deleteView.setOnClickListener(new DeleteClickListener(this , comment , position));
			commentHolder.avatarView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Rows without an author show a toast instead of opening a profile.
					if(comment.getAuthor() == null){
						ToastUtils.showToast(StringUtils.toNonNullString( v.getContext().getResources().getString(R.string.str_not_people)) , ToastUtils.ToastPersonType.NONE);
						return ;
					}
					Intent intent = new Intent(v.getContext() , OtherHomeActivity.class) ;
					intent.putExtra("userId", Integer.parseInt(StringUtils.toNonNullString(comment.getAuthor().getIntId()))) ;
					v.getContext().startActivity(intent);
					AnalyticsEvents.trackTopicDetailCommentHeadButton(v.getContext());
				}
			});
			// These four views share clickListener; the tags set below tell it which comment was
			// tapped, and for reply and content also the row position.
			commentHolder.dialogueView.setOnClickListener(clickListener);

      commentHolder.replyView.setOnClickListener(clickListener);
      commentHolder.niceView.setOnClickListener(clickListener);
      commentHolder.reportView.setOnClickListener(clickListener);


			// The content listener and tags are set only when the expandable view exposes its
			// inner text view.
			if(commentHolder.contentView.getTextViewContent() != null){
				commentHolder.contentView.getTextViewContent()
						.setOnClickListener(clickListener);
				commentHolder.contentView.getTextViewContent()
						.setTag(R.id.tag_detail_comment, comment);
				commentHolder.contentView.getTextViewContent()
						.setTag(R.id.tag_detail_comment_position,
								Integer.valueOf(position));
			}

			commentHolder.replyView.setTag(R.id.tag_detail_comment, comment);
			commentHolder.replyView.setTag(R.id.tag_detail_comment_position, Integer.valueOf(position));

			// These views carry the comment as their plain tag, while reply and content use the
			// two keyed tags.
			commentHolder.niceView.setTag(comment);
			commentHolder.reportView.setTag(comment);

      commentHolder.dialogueView.setTag(comment);

			//显示帖文管理界面：登录用户为管理员，则展示帖文管理按钮，内容显示在帖文内部，与帖子相关
			//显示帖文管理
			if (userInfo == null) {
				// The cache key is "my_material" followed by the signed-in user id, so for user 42
				// it is "my_material42".
				userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
			}
			// An isAudit value of 1 shows the admin links and hides the like button; INVISIBLE
			// keeps the button's space, so the row layout does not shift.
			if (userInfo != null && userInfo.getIsAudit() == 1 ) {


				commentHolder.adminLayout.setVisibility(View.VISIBLE);
				commentHolder.adminMoreView.setVisibility(View.VISIBLE);
				commentHolder.niceView.setVisibility(View.INVISIBLE);

			} else {
				commentHolder.adminLayout.setVisibility(View.GONE);
				commentHolder.adminMoreView.setVisibility(View.GONE);
				commentHolder.niceView.setVisibility(View.VISIBLE);
			}

			// 评论内显示管理菜单
			int userId = comment.getAuthor() == null ? 0 : comment.getAuthor().getIntId();
			// With no author, the admin listeners get user id 0 and an empty nickname.
			String nickName = comment.getAuthor() == null ? "" : comment.getAuthor().getNickName();

			// Admin listeners come only from a BaseActivity context; each of the four links gets
			// its own listener built from the same post, comment and author data, and
			// adminListener receives the result.
			if (parent.getContext() instanceof BaseActivity) {
				commentHolder.adminMoreView
						.setOnClickListener(((BaseActivity) parent.getContext())
								.adminOnClickListenerClub(postId, comment.getId(), userId, nickName, adminListener,
										comment));
				commentHolder.adminDeletePushView
						.setOnClickListener(((BaseActivity) parent.getContext())
								.adminOnClickListenerClub(postId, comment.getId(), userId, nickName, adminListener,
										comment));
				commentHolder.adminDeleteView
						.setOnClickListener(((BaseActivity) parent.getContext())
								.adminOnClickListenerClub(postId, comment.getId(), userId, nickName, adminListener,
										comment));
				commentHolder.adminPassView
						.setOnClickListener(((BaseActivity) parent.getContext())
								.adminOnClickListenerClub(postId, comment.getId(), userId, nickName, adminListener,
										comment));
			}
		} else if(currentViewType == AD_VIEW_TYPE){
			// Ad rows take their ads from the item's ad field and start at index 0 for this
			// position.
			AdDescriptor2 adDescriptor  = adHolder.adView.getDescriptor() ;
			adDescriptor.setAds(comment.getAd().getAds());
			adDescriptor.setPosition(position);
			adDescriptor.setAdIndex(0);

			// The spacing below an ad is dropped only when the ad is the last row.
			if(position == getCount() -1){
				adDescriptor.setIsShowSpace(false);
			} else {
				adDescriptor.setIsShowSpace(true);
			}
			adDescriptor.setIsShowTopView(false);
			adHolder.adView.setDescriptor(adDescriptor);
			adHolder.adView.reset();
			// Closing an ad removes the item at the position the ad view reports, straight from
			// the backing list, then redraws the list.
			adHolder.adView.setCloseAdCallback(new TopicDetailCommentAdView.CloseAdListener() {
				@Override
				public void onClose(int position) {
					getItems2().remove(position) ;
					notifyDataSetChanged();
				}
			});
		}

		return view;
	}


	/**
	 * Callback for the admin menu: when it hands back a CommentInfoEntity, that comment is removed
	 * from the list; null or any other object is ignored.
	 */
	private ResultCallback2 adminListener = new ResultCallback2() {
		@Override
		public void onResult(Object object) {
			if (object == null) {
				return;
			}

			if (object instanceof CommentInfoEntity) {
				removeItem((CommentInfoEntity)object);
			}
		}

	};


	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected void notifyEndReached() {
		// Passes the number of rows loaded so far, so with 20 rows it calls onLoadMore(20).
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore(getCount());
		}
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	/**
	 * Must receive a TopicDetailActivity before a delete can complete, since deleteComment casts
	 * it on success.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}


	//声明有几种条目类型 ：
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	//返回每个条目的类型
	@Override
	public int getItemViewType(int position) {
		// An empty list maps every position to the comment type without calling getItem.
		if(StringUtils.isListEmpty(getItems2())){
			return COMMENT_VIEW_TYPE ;
		}
		// Otherwise the type comes from the item itself, so items must carry COMMENT_VIEW_TYPE or
		// AD_VIEW_TYPE.
		return getItem(position).getViewType();
	}




	/**
	 * Opens the delete confirmation dialog for one comment; it holds the adapter, comment and row
	 * position that ConfirmClickListener later reads to run deleteComment.
	 */
	class DeleteClickListener implements View.OnClickListener {
		final TopicHotCommentAdapter adapter;
		final CommentInfoEntity comment ;
		final int position ;

		DeleteClickListener(TopicHotCommentAdapter adapter, CommentInfoEntity comment, int position) {
			this.adapter = adapter;
			this.comment = comment;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// A new dialog is built on each tap and passed to both button listeners so either one
			// can dismiss it.
			SimpleDialog dialog = new SimpleDialog(v.getContext());
			dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
			dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelClickListener(this, dialog));
			dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmClickListener(this, dialog));
			dialog.show();
			// Records that the dialog was opened; cancel and confirm record their own events.
			AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
		}
	}
}
