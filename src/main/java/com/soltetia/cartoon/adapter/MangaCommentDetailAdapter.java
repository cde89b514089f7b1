/*
 * Binds each row of a manga comment list: avatar, name, relative time, praise count, an optional
 * reply prefix, the content, and which action views show. Taps on a row hand replies to the
 * hosting CommentMangaActivity, open the dialogue or profile screens, open a delete confirmation,
 * or toggle praise on the server. The setters supply the activity used for the progress indicator,
 * the list view used to redraw one row after a praise change, and the manga id passed to the
 * dialogue screen. Deletion goes from DeleteClickListener to the confirm listener and then back
 * into deleteComment, which removes the rows once the server succeeds.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CommentMangaActivity;
import com.soltetia.cartoon.activities.MangaCommentDialogActivity;
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.PraiseCommentBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

/**
 * 漫画评论列表适配器.
 */
public class MangaCommentDetailAdapter extends BaseListAdapter2<HotCommentEntity> {

	/**
	 * Sent as the "mangaId" extra to the dialogue screen; it stays -1 until setMangaId is called.
	 */
	private int mangaId = -1;
	/**
	 * Holds the praise view of the most recently bound row; each click handler works on its own
	 * captured praiseView instead.
	 */
	private TextView praiseButton;
	/**
	 * Used only to show and hide the progress indicator around deletion; when null, deletion runs
	 * without one.
	 */
	private BaseActivity activity;
	/**
	 * Needed by refreshCommentItem; when null, a praise change redraws no row.
	 */
	private ListView listView;

	@Override
	protected int getLayoutId() {
		return R.layout.lv_detail_hotcomment_item;
	}

	/**
	 * Listeners are attached on every bind, so each one captures this row's entity and position; a
	 * null entity returns early and leaves the row's views as they were.
	 */
	@Override
	protected void bindViewHolder(final ViewHolder holder, final HotCommentEntity mHotCommentEntity, final int position) {
		if (mHotCommentEntity == null) {
			return;
		}
		SimpleDraweeView sdvHead = (SimpleDraweeView) holder.findView(R.id.sdv_head);
		TextView tvUserName = (TextView) holder.findView(R.id.tv_user_name);
		TextView tvTime = (TextView) holder.findView(R.id.tv_time);
		ImageView iv_delete = (ImageView) holder.findView(R.id.iv_delete_comment);
		TextView tvReply = (TextView) holder.findView(R.id.tv_comment_reply);
		TextView tvLook = (TextView) holder.findView(R.id.tv_dialogue_look);
		TextView tvTagName = (TextView) holder.findView(R.id.tv_user_tag);
		praiseButton = (TextView) holder.findView(R.id.tv_comment_nice);
		// The tag works as a ready flag: non-null lets a tap start a praise request, the click
		// handler clears it, and a successful response sets it back to 1.
		praiseButton.setTag(1);
		final TextView praiseView = praiseButton;
		ExpandableTextView tvContentView = (ExpandableTextView) holder.findView(R.id.text_view_expandable);

		sdvHead.setImageURI(Uri.parse(StringUtils.toNonNullString(mHotCommentEntity.getUserHeadimageUrl())));
		tvUserName.setText(StringUtils.toNonNullString(mHotCommentEntity.getUserName()));
		tvTime.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(mHotCommentEntity.getCommentTime())));
		// A count of zero or below shows the str_nice label instead of a number; for example 0
		// shows the label and 12 shows "12".
		if (mHotCommentEntity.getCommentHots() <= 0) {
			praiseButton.setText(holder.getContext().getResources().getString(R.string.str_nice));
		} else {
			praiseButton.setText("" + mHotCommentEntity.getCommentHots());
		}

		// The selected state tracks whether the current user has praised this comment.
		if (mHotCommentEntity.getIsPraise() == 1) {
			praiseButton.setSelected(true);
		} else {
			praiseButton.setSelected(false);
		}

		// An isShowDialog value of 0 hides the view-dialogue link, and any other value shows it.
		if (mHotCommentEntity.getIsShowDialog() == 0) {
			tvLook.setVisibility(View.GONE);
		} else {
			tvLook.setVisibility(View.VISIBLE);
		}

		// For a reply (toUserId above 0), the content is prefixed with str_reply, a mention tag
		// built from the target user, and ": ". ContentSpanUtils then turns the combined string
		// into spannable text.
		if (mHotCommentEntity.getToUserId() > 0) {
			ContentParserBean atContent = new ContentParserBean();
			atContent.setType("mention");
			atContent.setUserId(mHotCommentEntity.getToUserId());
			atContent.setUserName(mHotCommentEntity.getToUserName());
			atContent.setIgnoreAtSymbol(1);
			String atString = ContentSpanUtils.toTagJson(atContent);
			String atCommentString = holder.getContext().getResources().getString(R.string.str_reply) + atString + ": ";
			tvContentView.setText(ContentSpanUtils.buildSpannableWithContext(holder.getContext(), atCommentString + StringUtils.toNonNullString(mHotCommentEntity.getCommentContent())));
		} else {
			tvContentView.setText(ContentSpanUtils.buildSpannableWithContext(holder.getContext(), StringUtils.toNonNullString(mHotCommentEntity.getCommentContent())));
		}

		// A blank user id always hides the icon. Otherwise the session id is turned into a string
		// because the entity's user id is a string.
		if (StringUtils.isBlank(mHotCommentEntity.getUserId())) {
			iv_delete.setVisibility(View.GONE);
		} else {
			if (("" + UserSession.getUserIdFromSession()).equals(mHotCommentEntity.getUserId()) || UserSession.getAuthorityType() == 1) { //自己的评论或权限类型为1时可删除
				iv_delete.setVisibility(View.VISIBLE);
			} else {
				iv_delete.setVisibility(View.GONE);
			}
		}
		// This is set even when the icon is hidden, which replaces any listener left from the
		// entity this view showed before.
		iv_delete.setOnClickListener(new DeleteClickListener(this, mHotCommentEntity, position));
		tvLook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialogue screen receives the comment, topic, author, target user and manga
				// ids as extras.
				Intent intent = new Intent(holder.getContext(), MangaCommentDialogActivity.class);
				intent.putExtra("mangaCommentId", mHotCommentEntity.getCommentId());
				intent.putExtra("mangaTopicId", mHotCommentEntity.getTopicId());
				intent.putExtra("mangaUserId", mHotCommentEntity.getUserId());
				intent.putExtra("mangaToUserId", mHotCommentEntity.getToUserId());
				intent.putExtra("mangaId", mangaId);
				holder.getContext().startActivity(intent);
			}
		});
		tvReply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CommentMangaActivity) holder.getContext()).replyOnClick(mHotCommentEntity, position);
				AnalyticsEvents.trackMangaCommentReplyButton(holder.getContext());
			}
		});
		// Tapping the content starts a reply just as the reply button does.
		final CommentMangaActivity activity = (CommentMangaActivity) holder.getContext();
		tvContentView.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
			@Override
			public void onClick() {
				activity.replyOnClick(mHotCommentEntity, position);
			}
		});

		praiseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null tag means a praise request from this button is in flight, so repeated
				// taps only record analytics; clearing the tag before the request blocks
				// duplicates.
				if (praiseView.getTag() != null) {
					praiseView.setTag(null);
					if (mHotCommentEntity.getIsPraise() == 1) { //已点赞取消点赞
						cancelPraise(mHotCommentEntity, praiseView);
					} else {
						praiseComment(mHotCommentEntity, praiseView); //点赞
					}
				}
				AnalyticsEvents.trackMangaCommentLikeButton(holder.getContext());
			}
		});
		sdvHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no user id there is no profile to open; otherwise the id is parsed to an
				// int for the userId extra.
				if (StringUtils.isBlank(mHotCommentEntity.getUserId())) {
					return;
				}
				Intent intent1 = new Intent(holder.getContext(), OtherHomeActivity.class);
				intent1.putExtra("userId", Integer.parseInt(StringUtils.toNonNullString(mHotCommentEntity.getUserId())));
				holder.getContext().startActivity(intent1);
				AnalyticsEvents.trackMangaCommentHeadButton(v.getContext());
			}
		});

		// 个人标签
		UserInfoViews.bindUserTag(mHotCommentEntity.getIdTags(), tvUserName, tvTagName);
	}

	/**
	 * Deletes on the server and, on a success with a non-null body, removes the comment's rows.
	 * Every callback hides the progress indicator shown here.
	 */
	final void deleteComment(final int commentId, int topicId, final int position) {
		if (activity != null) {
			activity.showCircularProgress();
		}
		MangaApi.deleteMangaComment(commentId, topicId, new MHRCallbackListener<HashMap<String, String>>() {
			@Override
			public void onFailure(HttpException result) {
				if (activity != null) {
					activity.dismissCircularProgress();
				}
				// A null exception shows no toast, though the indicator is still dismissed above.
				if (result != null) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onSuccess(HashMap<String, String> result) {
				if (activity != null) {
					activity.dismissCircularProgress();
				}
				if (result == null) {
					return;
				}
				// The success toast shows the server's "message" entry.
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
				// Removes every row of this comment by id, as rows may have moved since the tap.
				for (int i = getItems2().size() - 1; i >= 0; i--) {
					// Walking backwards keeps the indices of unvisited rows valid while removeAt
					// shifts later items down. For example, rows [A, B, A] lose index 2 and then
					// index 0, which leaves [B].
					if (getItems2().get(i) != null && getItems2().get(i).getCommentId() == commentId) {
						removeAt(i);
					}
				}
				// A single notify after all removals redraws the list once.
				notifyDataSetChanged();
			}

			@Override
			public void onCustomException(String errorCode, String errorMessage) {
				if (activity != null) {
					activity.dismissCircularProgress();
				}
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
			}
		});
	}

	/**
	 * Sends a praise request. On a non-null success it raises the count by one, marks the entity
	 * praised, redraws its visible row and rearms the button.
	 */
	private void praiseComment(final HotCommentEntity hotCommentEntity, final TextView button) {
		if (hotCommentEntity == null) {
			return;
		}
		MangaApi.praiseComment(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
			@Override
			public void onCustomException(String errorCode, String errorMessage) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onAsyncPreOriginal(String result) {
				// Logs the raw response text before it is parsed.
				AppLogger.debug(result);
			}

			@Override
			public void onFailure(HttpException result) {
				if (result != null) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onSuccess(PraiseCommentBean resultObj) {
				if (resultObj == null) {
					return;
				}
				// The count is updated locally instead of being read from the response; for
				// example 4 becomes 5.
				hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() + 1);
				hotCommentEntity.setIsPraise(1);
				refreshCommentItem(listView, hotCommentEntity.getCommentId());
				// Restoring the tag lets the next tap send a request again.
				button.setTag(1);
			}
		});
	}

	/**
	 * Mirrors praiseComment, but a success lowers the count by one (5 becomes 4) and sets the
	 * praised flag to 0.
	 */
	private void cancelPraise(final HotCommentEntity hotCommentEntity, final TextView button) {
		if (hotCommentEntity == null) {
			return;
		}
		MangaApi.cancelCommentPraise(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
			@Override
			public void onCustomException(String errorCode, String errorMessage) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onAsyncPreOriginal(String result) {
				AppLogger.debug(result);
			}

			@Override
			public void onFailure(HttpException result) {
				if (result != null) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onSuccess(PraiseCommentBean resultObj) {
				if (resultObj == null) {
					return;
				}
				hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() - 1);
				hotCommentEntity.setIsPraise(0);
				refreshCommentItem(listView, hotCommentEntity.getCommentId());
				// Rearms the button for the next tap, the same as after a praise.
				button.setTag(1);
			}
		});
	}

	/**
	 * Redraws only the row that shows the given comment, if it is on screen. It scans the visible
	 * positions, maps the first match to a child index, and rebinds that child without refreshing
	 * the whole list.
	 */
	private void refreshCommentItem(ListView listView, int commentId) {
		if (listView != null) {
			int firstListItemPosition = listView.getFirstVisiblePosition();
			int lastListItemPosition = listView.getLastVisiblePosition();
			for (int pos = firstListItemPosition; pos <= lastListItemPosition; pos++) {
				if ((HotCommentEntity) listView.getItemAtPosition(pos) != null && commentId == ((HotCommentEntity) listView.getItemAtPosition(pos)).getCommentId()) {
					// Children are indexed from the first visible row; for example, with first
					// visible 10 and a match at 13, the child index is 3.
					int childPosition = pos - firstListItemPosition;
					View view = listView.getChildAt(childPosition);
					// The return value is not attached, so this relies on getView filling the
					// child view passed in.
					getView(pos, view, listView);
					// Stops at the first match, so only one row is redrawn.
					return;
				}
			}
		}
	}

	/**
	 * Supplies the activity that shows the deletion progress indicator.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Supplies the list that refreshCommentItem reads visible rows from.
	 */
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * Sets the manga id sent to the dialogue screen.
	 */
	public void setMangaId(int mMangaId) {
		this.mangaId = mMangaId;
	}

	/**
	 * Captures the adapter, entity and position at bind time so the dialog buttons know which
	 * comment to delete. A click builds a confirmation dialog whose left button cancels and right
	 * button confirms.
	 */
	class DeleteClickListener implements View.OnClickListener {
	    final MangaCommentDetailAdapter adapter;

	    final HotCommentEntity comment;

	    final int position;

	    DeleteClickListener(final MangaCommentDetailAdapter adapter, final HotCommentEntity comment,
	                        final int position) {
	        this.adapter = adapter;
	        this.comment = comment;
	        this.position = position;
	    }

	    @Override
	    public void onClick(View v) {
	        final SimpleDialog dialog = new SimpleDialog(v.getContext());
	        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
	        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteClickListener(this, dialog));
	        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteClickListener(this, dialog));
	        if (!dialog.isShowing()) {
	            dialog.show();
	        }
	        // Records that the delete dialog was opened, separately from the cancel and confirm
	        // events.
	        AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
	    }
	}
}
