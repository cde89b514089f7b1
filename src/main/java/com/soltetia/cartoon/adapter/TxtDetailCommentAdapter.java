/*
 * Binds book comment entities into three row kinds for an Android list: comments, section titles
 * and ad blocks. Each comment row is wired to praise, delete, report, profile, dialogue and
 * moderator actions. getItemViewType picks the kind for each position, and a non-blank title
 * overrides the entity's own view type; getItemView reuses or inflates a holder of that kind and
 * fills it. Praise, cancel and delete results change the shared entities or item list and then
 * call notifyDataSetChanged, so rows redraw from the model. Deleting passes through a confirmation
 * dialog before deleteComment calls the server, and the activity and delete callback are used only
 * if set first.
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
import com.soltetia.cartoon.activities.txt.TxtCommentDialogActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.PraiseCommentBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.common.view.adview.DetailCommentAdView;
import com.soltetia.cartoon.common.view.adview.HotCommentAdDescriptor;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

public class TxtDetailCommentAdapter extends BaseListAdapter<HotCommentEntity> {

	/**
	 * Row kinds compared against HotCommentEntity.getViewType; Android requires every returned
	 * type to be below getViewTypeCount, so the values must stay in 0..2.
	 */
	public static final int TYPE_COMMENT = 0;
	public static final int TYPE_TITLE = 1;
	public static final int TYPE_AD = 2;

	/**
	 * Sent as the "bookId" extra when the dialogue screen is opened; it starts at -1.
	 */
	private int bookId = -1;
	private DeleteCallback deleteCallback;
	/**
	 * Optional host used only to show and hide the circular progress around deleteComment; when it
	 * is null the delete runs with no progress indicator.
	 */
	private BaseActivity activity;

	/**
	 * Read lazily from the cache on the first comment bind and kept afterwards; while it stays
	 * null every comment bind reads the cache again.
	 */
	private GetUserInfoBean userInfo;
	/**
	 * Passed to the host activity's moderator listeners, which report back through onResult so
	 * that the acted-on comment disappears from this list.
	 */
	private ResultCallback2 adminCallback = new ResultCallback2() {

		@Override
		public void onResult(Object objectBean) {
			if(objectBean == null) {
				return;
			}
			if(objectBean instanceof HotCommentEntity) {
		        // Removes the passed entity first, then the first remaining row whose comment id
		        // matches, and returns straight away so the list is not changed while the for-each
		        // is still iterating it.
		        removeItem((HotCommentEntity) objectBean);
				if(StringUtils.isListEmpty(items)){
					return;
				}
				// 只移除第一个相同评论id的条目
				for (HotCommentEntity item: items) {
					if(item.getCommentId() == ((HotCommentEntity) objectBean).getCommentId()) {
						removeItem(item);
						return;
					}
				}
			}
		}
	};

	/**
	 * Caches the comment row's child views once at inflation, so a recycled row can be filled
	 * again without repeated findViewById lookups.
	 */
	public class CommentViewHolder {
		private SimpleDraweeView avatar;//头像
		private TextView userName;//用户名
		private TextView time;//时间
		private ImageView deleteView;//删除评论
		private TextView dialogueLookView;//查看对话
		private TextView userTag;//用户标签
		private TextView praiseView;//点赞按钮
		private ImageView reportView;//举报按钮
		private ExpandableTextView contentView;//内容
		private TextView areaView;//地区
		private LinearLayout citeLayout;//引用布局
		private TextView replyNameView;//引用者name
		private TextView replyNameTagView;//被回复者标签
		private ExpandableTextView replyContentView;//引用内容
		private View lineView;//下边线
		private View spaceView;//spaceView,只在不显示下边线时显示
		private View lineSpaceView;//用于显示下边线时的间隔
		private LinearLayout tagLayout;
		private ImageView vipHatView;//帽子
		private ImageView levelView;//等级
		private ImageView levelYearView;//年度等级

		private LinearLayout adminLayout; //管理员操作
		private TextView adminDelView; //删除
		private TextView adminDelPushView; //删除并推送
		private TextView adminPassView; // 通过
		private TextView adminMoreOpView; // 更多操作

		public CommentViewHolder(View v) {
			avatar = (SimpleDraweeView) v.findViewById(R.id.sdv_head);
			userName = (TextView) v.findViewById(R.id.tv_user_name);
			time = (TextView) v.findViewById(R.id.tv_time);
			deleteView = (ImageView) v.findViewById(R.id.iv_delete_comment);
			dialogueLookView = (TextView) v.findViewById(R.id.tv_dialogue_look);
			userTag = (TextView) v.findViewById(R.id.tv_user_tag);
			praiseView = (TextView) v.findViewById(R.id.tv_comment_nice);
			reportView = (ImageView) v.findViewById(R.id.iv_report);
			contentView = v.findViewById(R.id.text_view_expandable);
			areaView = (TextView) v.findViewById(R.id.tv_area);
			citeLayout = (LinearLayout) v.findViewById(R.id.ll_comment_cite);
			replyNameView = (TextView) v.findViewById(R.id.tv_be_replyname);
			replyNameTagView = (TextView) v.findViewById(R.id.tv_be_replyname_tag);
			replyContentView = v.findViewById(R.id.etv_be_replyname_context);
			lineView = v.findViewById(R.id.line);
			spaceView = v.findViewById(R.id.space);
			lineSpaceView = v.findViewById(R.id.line_space);
			tagLayout = v.findViewById(R.id.ll_tag);
			vipHatView = v.findViewById(R.id.iv_vip_hat);
			levelView = v.findViewById(R.id.iv_level);
			levelYearView = v.findViewById(R.id.iv_level_year);

			adminLayout = v.findViewById(R.id.ll_admin);
			adminDelView = (TextView) v.findViewById(R.id.tv_admin_del);
			adminDelPushView = (TextView) v.findViewById(R.id.tv_admin_del_push);
			adminPassView = (TextView) v.findViewById(R.id.tv_admin_pass);
			adminMoreOpView = (TextView) v.findViewById(R.id.tv_admin_more_op);

			// Underlines the four moderator action labels once here rather than on every bind,
			// since the paint flag persists on the reused view.
			adminDelView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
			adminDelView.getPaint().setAntiAlias(true);//抗锯齿

			adminDelPushView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
			adminDelPushView.getPaint().setAntiAlias(true);//抗锯齿

			adminPassView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
			adminPassView.getPaint().setAntiAlias(true);//抗锯齿

			adminMoreOpView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
			adminMoreOpView.getPaint().setAntiAlias(true);//抗锯齿
		}
	}

	/**
	 * Holds the ad view whose descriptor is refilled on each bind.
	 */
	public class AdViewHolder {
		private DetailCommentAdView adView;

		public AdViewHolder(View v) {
			adView = (DetailCommentAdView) v.findViewById(R.id.adview);
		}
	}

	public class TitleViewHolder {
		private TextView titleView;

		public TitleViewHolder(View v) {
			titleView = (TextView) v.findViewById(R.id.tv_title);
		}
	}

	/**
	 * 删除评论
	 * @param commentId
	 * @param topicId
	 * @param position
	 */
	final void deleteComment(int commentId, int topicId, final int position) {
		// Progress is shown only when an activity was set, and each of the three callbacks below
		// hides it again in the same guarded way.
		if(activity != null) {
			activity.showCircularProgress();
		}
		MangaApi.deleteBookComment(commentId, topicId, new MHRCallbackListener<HashMap<String, String>>() {

			@Override
			public void onCustomException(String errorCode, String errorMessage) {
				if(activity != null) {
					activity.dismissCircularProgress();
				}
				// Server-side business errors arrive here with a message rather than as an
				// HttpException, and the message is shown as a failure toast.
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
						ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if(activity != null) {
					activity.dismissCircularProgress();
				}
				if(e != null) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onSuccess(HashMap<String, String> result) {
				if(activity != null) {
					activity.dismissCircularProgress();
				}
				if(result == null) {
					return;
				}
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
				// Removes every row of this comment by id, as rows may have moved since the tap.
				for (int i = getItems2().size() - 1; i >= 0; i--) {
					if (getItems2().get(i) != null && getItems2().get(i).getCommentId() == commentId) {
						removeAt(i);
					}
				}
				notifyDataSetChanged();
				if(deleteCallback != null) {
					deleteCallback.onDeleteSuccess();
				}
			}

		});
	}

	/**
	 * Host hooks: onDeleteSuccess runs after a confirmed delete succeeds and rows are removed, and
	 * onItemClick runs when a plain comment row is tapped.
	 */
	public interface DeleteCallback {
		void onDeleteSuccess();
		void onItemClick(final HotCommentEntity bean, final int position);
	}

	/**
	 * 点赞评论
	 * @param result 评论
	 */
	private void praiseComment(final HotCommentEntity result){
		// Does nothing for a null entity. On success it adds 1 to the like count and marks the
		// entity praised, so a count of 4 redraws as "5".
		if(result == null) {
			return;
		}
		MangaApi.praiseBookComment(result.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {

			@Override
			public void onAsyncPreOriginal(String responseStr) {
				AppLogger.debug(responseStr);
			}

			@Override
			public void onCustomException(String errorCode, String errorMsg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if(e == null){
					return;
				}
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onSuccess(PraiseCommentBean result2) {
				if(result2 == null) {
					return;
				}
				// Updates the local entity directly rather than refetching; the redraw then
				// selects the like button and colours it with the main colour.
				result.setCommentHots(result.getCommentHots() + 1);
				result.setIsPraise(1);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * 取消点赞评论
	 * @param result 评论
	 */
	private void cancelPraise(final HotCommentEntity result){
		if(result == null) {
			return;
		}
		// Mirror of praiseComment: on success the count drops by 1 and isPraise goes to 0, so 1
		// becomes 0 and the label falls back to the "like" string.
		MangaApi.cancelBookCommentPraise(result.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {

			@Override
			public void onAsyncPreOriginal(String responseStr) {
				AppLogger.debug(responseStr);
			}

			@Override
			public void onCustomException(String errorCode, String errorMsg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if(e == null){
					return;
				}
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onSuccess(PraiseCommentBean result2) {
				if(result2 == null) {
					return;
				}
				result.setCommentHots(result.getCommentHots() - 1);
				result.setIsPraise(0);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Must be set before a delete for the progress indicator to appear; when it is never set,
	 * deletes still proceed.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected View getItemView(final int position, View convertView, final ViewGroup parent) {
		CommentViewHolder viewHolder = null;
		TitleViewHolder titleViewHolder = null;
		AdViewHolder adHolder = null;
		// Type is read before convertView is used, because the tag cast below is correct only if
		// the recycled row was built for the same type.
		final int type = getItemViewType(position);
		// A reused row already carries its holder in its tag; only fresh rows are inflated and
		// tagged.
		if (convertView!=null) {
			if(type == TYPE_COMMENT) {
				viewHolder = (CommentViewHolder) convertView.getTag();
			} else if(type == TYPE_TITLE) {
				titleViewHolder = (TitleViewHolder) convertView.getTag();
			} else if(type == TYPE_AD) {
				adHolder = (AdViewHolder) convertView.getTag();
			}
		} else {
			if(type == TYPE_COMMENT) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_item,null);
				viewHolder = new CommentViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else if(type == TYPE_TITLE) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_title,null);
				titleViewHolder = new TitleViewHolder(convertView);
				convertView.setTag(titleViewHolder);
			} else if (type == TYPE_AD) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_ad,null);
				adHolder = new AdViewHolder(convertView);
				convertView.setTag(adHolder);
			}
		}
		// For a type outside 0..2 no holder is created and no branch below runs, so only
		// convertView is returned.
		HotCommentEntity item = getItem(position);
		if(type == TYPE_COMMENT) {
			viewHolder.avatar.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getUserHeadimageUrl())));
			viewHolder.userName.setText(StringUtils.toNonNullString(item.getUserName()));
			viewHolder.time.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(item.getCommentTime())));
			// A count of zero or below shows the placeholder string instead of a number, so 0
			// likes reads as the "like" label, not "0".
			if(item.getCommentHots() <= 0) {
				viewHolder.praiseView.setText(parent.getContext().getResources().getString(R.string.str_d_comment_click_nice));
			} else {
				viewHolder.praiseView.setText(item.getCommentHots() +"");
			}
			if(item.getIsPraise() == 1) {
				viewHolder.praiseView.setSelected(true);
				viewHolder.praiseView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_main));
			} else {
				viewHolder.praiseView.setSelected(false);
				viewHolder.praiseView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
			}
			viewHolder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), StringUtils.toNonNullString(item.getCommentContent())));
			// The delete icon shows for the comment's own author or for a user whose authority
			// type is 1; with session id 42 and comment userId "42" it is visible, and a blank
			// userId always hides it.
			if(StringUtils.isBlank(item.getUserId())) {
				viewHolder.deleteView.setVisibility(View.GONE);
			} else if(!(UserSession.getUserIdFromSession()+"").equals(item.getUserId()) &&  UserSession.getAuthorityType() != 1 ) {
				viewHolder.deleteView.setVisibility(View.GONE);
			} else {
				viewHolder.deleteView.setVisibility(View.VISIBLE);
			}
			// Both fields are cleared first because a recycled holder still shows the previous
			// comment's area and quoted text.
			viewHolder.areaView.setText("");
			viewHolder.replyContentView.setText("");
			if(StringUtils.isBlank(item.getCommentArea())) {
				viewHolder.areaView.setVisibility(View.GONE);
			} else {
				viewHolder.areaView.setVisibility(View.VISIBLE);
				viewHolder.areaView.setText(StringUtils.toNonNullString(item.getCommentArea()));
			}
			// The quote block is hidden when there is no replied-to user name; the name and quoted
			// text are still written so recycled views never keep stale values.
			if(StringUtils.isBlank(item.getToUserName())) {
				viewHolder.citeLayout.setVisibility(View.GONE);
			} else {
				viewHolder.citeLayout.setVisibility(View.VISIBLE);
			}
			// A null name becomes an empty string, so the label reads ":" while the block stays
			// hidden.
			viewHolder.replyNameView.setText(StringUtils.toNonNullString(item.getToUserName())+":");


			viewHolder.replyNameTagView.setVisibility(View.GONE);


			viewHolder.replyContentView.setText(StringUtils.toNonNullString(item.getToCommentContent()));

			// The "view dialogue" link is shown for any isShowDialog value other than 0.
			if(item.getIsShowDialog() == 0) {
				viewHolder.dialogueLookView.setVisibility(View.GONE);
			} else {
				viewHolder.dialogueLookView.setVisibility(View.VISIBLE);
			}



			// A new listener is attached on every bind so it holds the entity and position of the
			// row as it is now.
			viewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, item, position));
			viewHolder.dialogueLookView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Passes the comment, topic, author, replied-to user and bookId as extras to
					// the dialogue screen.
					Intent intent = new Intent(parent.getContext(), TxtCommentDialogActivity.class);
					intent.putExtra("bookCommentId", item.getCommentId());//评论id
					intent.putExtra("bookTopicId", item.getTopicId());//话题id
					intent.putExtra("bookUserId", item.getUserId());//用户id
					intent.putExtra("bookToUserId", item.getToUserId());//被回复用户id
					intent.putExtra("bookId", bookId);//书籍id
					parent.getContext().startActivity(intent);
				}
			});


			viewHolder.praiseView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tap toggles according to the current isPraise flag, and the server reply
					// flips the flag, so a second tap before the reply arrives sends the same
					// request again.
					if(item.getIsPraise() == 1) {
						cancelPraise(item);
					} else {
						praiseComment(item);
					}
					AnalyticsEvents.trackMangaCommentLikeButton(parent.getContext());
				}
			});

			viewHolder.reportView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The report target type is fixed at 1, and topic and comment ids are sent as
					// strings together with the comment text.
					ReportHelper.openReport(v.getContext(), item.getUserId(), item.getUserName(), 1,""+item.getTopicId(),  item.getCommentId() + "", StringUtils.toNonNullString(item.getCommentContent()));
				}
			});

			viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(parent.getContext(), OtherHomeActivity.class);
					intent.putExtra("userId", StringUtils.toIntOrZero(item.getUserId()));
					parent.getContext().startActivity(intent);
					AnalyticsEvents.trackMangaCommentHeadButton(v.getContext());
				}
			});
			// Divider and its spacing appear together, and the plain spacer appears only when they
			// are hidden, so each row keeps one gap either way.
			viewHolder.lineView.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
			viewHolder.lineSpaceView.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
			viewHolder.spaceView.setVisibility(item.isShowLine() ? View.GONE : View.VISIBLE);

			UserInfoViews.bindVipIcons(item.getVip(), viewHolder.vipHatView, viewHolder.levelView, viewHolder.levelYearView);

			// Sums the widths of the visible level badges; with both visible it is space_35 plus
			// space_36, and with neither it is 0, leaving room for the badges beside the tags.
			int paddingEnd = 0;
			if(viewHolder.levelView.getVisibility() == View.VISIBLE) {
				paddingEnd += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
			}
			if(viewHolder.levelYearView.getVisibility() == View.VISIBLE) {
				paddingEnd += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36);
			}

			UserInfoViews.bindUserTagWithOffset(item.getIdTags(), viewHolder.userName, viewHolder.userTag, viewHolder.tagLayout, paddingEnd);
			if(userInfo == null) {
				// The cache key joins "my_material" with the session user id, so a session id of
				// 42 reads "my_material42".
				userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
			}
			// Auditors see the moderator row while the like button turns INVISIBLE rather than
			// GONE, so the layout keeps its space.
			if(userInfo != null && userInfo.getIsAudit() == 1) {
				viewHolder.adminLayout.setVisibility(View.VISIBLE);
				viewHolder.adminMoreOpView.setVisibility(View.VISIBLE);
				viewHolder.praiseView.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.adminLayout.setVisibility(View.GONE);
				viewHolder.adminMoreOpView.setVisibility(View.GONE);
				viewHolder.praiseView.setVisibility(View.VISIBLE);
			}
			// Moderator listeners come from the hosting activity, so they are attached only when
			// the list's context is a BaseActivity; otherwise taps on these labels do nothing new.
			if(parent.getContext() instanceof BaseActivity) {
				// All four labels get listeners built with the same comment, topic, user and
				// adminCallback arguments.
				viewHolder.adminMoreOpView.setOnClickListener((((BaseActivity)parent.getContext()).adminOnClickListenerTxt(item.getCommentId(), item.getTopicId(), StringUtils.toIntOrZero(item.getUserId()), item.getUserName(), adminCallback, item)));
				viewHolder.adminPassView.setOnClickListener((((BaseActivity)parent.getContext()).adminOnClickListenerTxt(item.getCommentId(), item.getTopicId(), StringUtils.toIntOrZero(item.getUserId()), item.getUserName(), adminCallback, item)));
				viewHolder.adminDelView.setOnClickListener((((BaseActivity)parent.getContext()).adminOnClickListenerTxt(item.getCommentId(), item.getTopicId(), StringUtils.toIntOrZero(item.getUserId()), item.getUserName(), adminCallback, item)));
				viewHolder.adminDelPushView.setOnClickListener((((BaseActivity)parent.getContext()).adminOnClickListenerTxt(item.getCommentId(), item.getTopicId(), StringUtils.toIntOrZero(item.getUserId()), item.getUserName(), adminCallback, item)));
			}
		} else if(type == TYPE_TITLE) {
			titleViewHolder.titleView.setText(StringUtils.toNonNullString(item.getTitle()));
		} else if(type == TYPE_AD) {
			// The ad view's own descriptor is reused and refilled; starting at index 0 and calling
			// reset clears any rotation left from the row's previous use.
			HotCommentAdDescriptor descriptor = adHolder.adView.getDescriptor();
			descriptor.setAds(item.getAd().getAds());
			descriptor.setPosition(position);
			descriptor.setCurrentIndex(0);
			descriptor.setShowLine(item.isShowLine());
			descriptor.setHotCommentAd(item.isHotComment());
			adHolder.adView.setDescriptor(descriptor);
			adHolder.adView.reset();
			// Closing an ad removes the list entry at the position the ad view reports and redraws
			// the list.
			adHolder.adView.setCloseAdCallback(new DetailCommentAdView.CloseAdCallback() {
				@Override
				public void onClose(int position) {
					getItems2().remove(position);
					notifyDataSetChanged();
				}
			});
		}
		// The row click handler is attached to every row kind, and each kind is handled inside it.
		if(convertView != null) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Title rows and null items ignore taps.
					if(item == null || item.getViewType() == TYPE_TITLE) {
						return;
					}
					// An ad tap acts only when the tapped view is itself a DetailCommentAdView
					// with a current ad, and ad rows never reach onItemClick.
					if(item.getViewType() == TYPE_AD) {
						if(view instanceof DetailCommentAdView) {
							DetailCommentAdView adView = ((DetailCommentAdView)view);
							HotCommentAdDescriptor descriptor = adView.getDescriptor();
							AdEntity.Ad.Ads ad = descriptor.getCurrentAd();
							if(ad == null) {
								return;
							}
							// An integrated value of 1 reports a click against the joined ad place
							// ids under the "manyPlatformAd" label, choosing the hot-comments or
							// comments event by the descriptor flag.
							if(ad.getIsIntergrated() == 1) {
								// 聚合
								if(descriptor.isHotCommentAd()) {
									AdEventTracker.reportMangaDetailHotCommentsClick(
											view.getContext(),
											AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAds())),
											position, "manyPlatformAd", "api");
								} else {
									AdEventTracker.reportMangaDetailCommentsClick(
											view.getContext(),
											AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAds())),
											position, "manyPlatformAd", "api");
								}
							} else {
								// 非聚合
								if(ad.getIsIntergrated() == 0 && ad.getVendor() == 1 && ad.getGetAditem() != null){
									if(descriptor.isHotCommentAd()) {
										// The route source tags the slot with the row position, so
										// position 3 yields "mangaDetailHotComments-3".
										PromoteRouter.openPromoteRoute(view.getContext(), ad.getAdId()+"", ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(), "mangaDetailHotComments" + "-" + position, ad.getVendorName());
										AdEventTracker.reportMangaDetailHotCommentsClick(
												view.getContext(),
												ad.getVendorPid(),
												position,
												ad.getGetAditem().getAdTitle(),
												StringUtils.toNonNullString(ad.getVendorName()));
									} else {
										PromoteRouter.openPromoteRoute(view.getContext(), ad.getAdId()+"", ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(), "mangaDetailComments" + "-" + position, ad.getVendorName());
										AdEventTracker.reportMangaDetailCommentsClick(
												view.getContext(),
												ad.getVendorPid(),
												position,
												ad.getGetAditem().getAdTitle(),
												StringUtils.toNonNullString(ad.getVendorName()));
									}
								}
							}
						}
						return;
					}
					// Plain comment rows pass the tap to the host, which must be set through
					// setDeleteCallback to respond.
					if(deleteCallback != null) {
						deleteCallback.onItemClick(item, position);
					}
				}
			});
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Three types let the list keep a separate pool of recycled rows for comments, titles and
		// ads.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty list returns the comment type without calling getItem.
		if(StringUtils.isListEmpty(getItems2())) {
			return TYPE_COMMENT;
		} else {
			// A non-blank title makes the row a title no matter what view type the entity stores.
			if(StringUtils.isBlank(getItem(position).getTitle())) {
				return getItem(position).getViewType();
			} else {
				return TYPE_TITLE;
			}
		}
	}

	public void setDeleteCallback(DeleteCallback deleteCallback) {
		this.deleteCallback = deleteCallback;
	}

	/**
	 * Keeps the entity and position captured at bind time so the confirmation dialog deletes the
	 * comment that was tapped.
	 */
	class DeleteClickListener implements View.OnClickListener {
	    final TxtDetailCommentAdapter adapter;
		final HotCommentEntity entity;
		final int position;
		DeleteClickListener(final TxtDetailCommentAdapter adapter, final HotCommentEntity entity, final int position){
	        this.adapter=adapter;
			this.entity = entity;
			this.position = position;
		}

		@Override
		public void onClick(final View v) {
			// A fresh dialog is built on each tap, with Cancel and Confirm listeners that hold
			// this listener and the dialog.
			SimpleDialog dialog = new SimpleDialog(v.getContext());
			dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
			dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this, dialog));
			dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this, dialog));
			if(!dialog.isShowing()) {
				dialog.show();
			}
			AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
		}
	}

	class CancelDeleteListener implements View.OnClickListener {
	    final DeleteClickListener clickListener;
	    final SimpleDialog dialog;

	    CancelDeleteListener(final DeleteClickListener clickListener, final SimpleDialog dialog) {
	        this.clickListener = clickListener;
	        this.dialog = dialog;
	    }

	    @Override
	    public void onClick(View v) {
	        // Only closes the dialog and logs the cancel event; nothing is deleted.
	        dialog.dismiss();
	        AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
	    }
	}

	class ConfirmDeleteListener implements View.OnClickListener {
	    final DeleteClickListener clickListener;
	    final SimpleDialog dialog;

	    ConfirmDeleteListener(final DeleteClickListener clickListener, final SimpleDialog dialog) {
	        this.clickListener = clickListener;
	        this.dialog = dialog;
	    }

	    @Override
	    public void onClick(View v) {
	        // Dismisses first, then starts the delete with the id, topic and position captured
	        // when the row was bound.
	        dialog.dismiss();
	        clickListener.adapter.deleteComment(clickListener.entity.getCommentId(), clickListener.entity.getTopicId(), clickListener.position);
	        AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
	    }
	}
}
