/*
 * List adapter over CommentInfoEntity items, where each item's own view type marks it as either a
 * topic comment row or an inline ad row. getItemView reuses each row's holder through the view
 * tag. For comments it binds the author, like count, reply mention, timestamp, delete button and
 * admin controls. Reply, like, report and content taps all go to one host-supplied listener, which
 * tells rows apart by tags attached here. Rows leave the list in three ways: through deleteComment
 * after the delete dialog is confirmed, through the admin callback, and through an ad's close
 * callback. setActivity, setItemClickListener and setTopicId are read at bind time, so rows bound
 * before they are called keep the old values until rebound.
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
import com.soltetia.cartoon.activities.PostCommentDialogActivity;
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
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class TopicCommentDetailAdapter extends BaseListAdapter<CommentInfoEntity> {
    /**
     * These values must match what CommentInfoEntity.getViewType returns, since getItemViewType
     * passes that value through unchanged.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_AD = 1;

    private View.OnClickListener itemClickListener;
    /**
     * Starts as an empty string, so the dialogue intent and admin listeners get "" rather than
     * null until setTopicId is called.
     */
    private String topicId = "";
    private BaseActivity activity;
    /**
     * Loaded lazily from the cache on the first comment bind and then kept, so later changes to
     * the cached profile are not seen by this adapter.
     */
    private GetUserInfoBean userInfo;
    private ResultCallback2 adminClickListener = new ResultCallback2() {
        @Override
        public void onResult(Object object) {
            // A null result or any object that is not a comment is ignored; a comment result is
            // removed from the list.
            if (object == null) {
                return;
            }

            if (object instanceof CommentInfoEntity) {
                removeItem((CommentInfoEntity) object);
            }
        }
    };

    /**
     * Deletes on the server, then removes the row found by comment id, so rows that moved while the
     * request was pending do not matter.
     */
    final void deleteComment(final String strCId, final int position) {
        // Without setActivity the request still runs, but no progress indicator is shown or
        // dismissed.
        if (activity != null) {
            activity.showCircularProgress();
        }
        MangaApi.deletePost(strCId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }

                // A null exception only dismisses the progress indicator, with no toast.
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }

                // A null success body shows no toast and removes no row, even though the server
                // call succeeded.
                if (result == null) {
                    return;
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // The loop stops after the first match, so only one row is removed even if several
                // items share the id.
                for (CommentInfoEntity item : getItems2()) {
                    if (item != null && String.valueOf(item.getId()).equals(strCId)) {
                        removeItem(item);
                        break;
                    }
                }
                // The list is refreshed even when no row matched the id.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View getItemView(int position, View convertView, final ViewGroup parent) {
        View result = convertView;
        int type = getItemViewType(position);
        CommentViewHolder holder = null;
        AdViewHolder adViewHolder = null;
        // A recycled view already holds the holder for its type in its tag. This depends on
        // ListView only handing back views of the same getItemViewType.
        if (result != null) {
            if (type == TYPE_COMMENT) {
                holder = (CommentViewHolder) result.getTag();
            } else if (type == TYPE_AD) {
                adViewHolder = (AdViewHolder) result.getTag();
            }
        } else {
            if (type == TYPE_COMMENT) {
                result = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_detail_comment_item, null);
                holder = new CommentViewHolder(result);
                result.setTag(holder);
            } else if (type == TYPE_AD) {
                result = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_topic_detail_comment_ad, null);
                adViewHolder = new AdViewHolder(result);
                result.setTag(adViewHolder);
            }
        }

        // Ad rows are also CommentInfoEntity items; their ad data comes from getAd().
        final CommentInfoEntity comment = getItem(position);
        if (type == TYPE_COMMENT) {
            // A missing author blanks the avatar and name and hides the tag. Further down it also
            // hides the delete button and makes an avatar tap show a toast instead of opening a
            // profile.
            if (comment.getAuthor() != null) {
                holder.avatarView.setImageURI(Uri.parse(StringUtils.toNonNullString(comment.getAuthor().getAvatar())));
                holder.userNameView.setText(StringUtils.toNonNullString(comment.getAuthor().getNickName()));
                UserInfoViews.bindUserTag(comment.getAuthor().getIdTags(), holder.userNameView, holder.userTagView);
            } else {
                holder.avatarView.setImageURI(Uri.parse(""));
                holder.userNameView.setText("");
                holder.userTagView.setVisibility(View.GONE);
            }
            // A count of zero or less shows the plain label text; for example 0 shows the label,
            // while 5 shows "5".
            if (comment.getZanTotal() <= 0) {
                holder.niceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_nice));
            } else {
                holder.niceView.setText(comment.getZanTotal() + "");
            }
            // The "view dialogue" link appears only when the comment has a non-blank session id,
            // which the link's click handler then passes on.
            if (StringUtils.isBlank(comment.getSessionId())) {
                holder.dialogueLookView.setVisibility(View.GONE);
            } else {
                holder.dialogueLookView.setVisibility(View.VISIBLE);
            }

            holder.niceView.setSelected(comment.isAlreadyZan());
            holder.timeView.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(comment.getPostTime())));

            // The sub-comment area is always hidden for these rows.
            holder.subCommentLayout.setVisibility(View.GONE);

            // For a reply, the reply author is serialized as a mention tag by toTagJson. It is
            // placed between the reply label and ": ", and the whole string plus the content goes
            // to buildSpannableWithContext.
            if (comment.getReplyAuthor() != null) {
                // build span content
                ContentParserBean bean = new ContentParserBean();
                bean.setType("mention");
                bean.setUserId(comment.getReplyAuthor().getIntId());
                bean.setUserName(comment.getReplyAuthor().getNickName());
                bean.setIgnoreAtSymbol(1);
                String mentionSpan = ContentSpanUtils.toTagJson(bean);
                String replyText = ManhuarenApplication.getInstance().getResources().getString(R.string.str_reply) + mentionSpan + ": ";
                holder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), replyText + StringUtils.toNonNullString(comment.getContent())));
            } else {
                holder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), StringUtils.toNonNullString(comment.getContent())));
            }

            // Only the last row hides its divider. INVISIBLE keeps the divider's space, so row
            // heights stay equal.
            if (position == getCount() - 1) {
                holder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            if (comment.getAuthor() != null) {
                // Delete is offered when the signed-in user wrote the comment or when the session
                // authority type is 1.
                if (UserSession.getUserIdFromSession() == comment.getAuthor().getIntId() || UserSession.getAuthorityType() == 1) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            // A fresh listener is set on every bind, so a recycled view never deletes the comment
            // it showed before.
            holder.deleteButton.setOnClickListener(new CommentDeleteListener(this, comment, position));
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment.getAuthor() == null) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(v.getContext().getResources().getString(R.string.str_not_people)), ToastUtils.ToastPersonType.NONE);
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), OtherHomeActivity.class);
                    // The author's int id is turned into a string and parsed back to an int for
                    // the "userId" extra.
                    intent.putExtra("userId", Integer.parseInt(StringUtils.toNonNullString(comment.getAuthor().getIntId())));
                    v.getContext().startActivity(intent);

                    //手动触发事件，跳转到他人的主页
                    AnalyticsEvents.trackTopicDetailCommentHeadButton(v.getContext());
                }
            });

            holder.dialogueLookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the list's context rather than the tapped view's to start the activity.
                    Intent intent = new Intent(parent.getContext(), PostCommentDialogActivity.class);
                    intent.putExtra("strPostSessionId", comment.getSessionId());
                    intent.putExtra("topicDetailAtyId", topicId);
                    parent.getContext().startActivity(intent);
                }
            });

            // All of these share one listener. The content and reply views carry the comment and
            // its position under resource-id keys, while the like and report views carry only the
            // comment as their plain tag.
            holder.replyView.setOnClickListener(itemClickListener);
            holder.niceView.setOnClickListener(itemClickListener);
            holder.reportButton.setOnClickListener(itemClickListener);
            // If the expandable view has no inner text view, taps on the content are not routed
            // and no tags are set.
            if (holder.contentView.getTextViewContent() != null) {
                holder.contentView.getTextViewContent().setOnClickListener(itemClickListener);
                holder.contentView.getTextViewContent().setTag(R.id.tag_detail_comment, comment);
                holder.contentView.getTextViewContent().setTag(R.id.tag_detail_comment_position, position);
            }
            holder.replyView.setTag(R.id.tag_detail_comment, comment);
            holder.replyView.setTag(R.id.tag_detail_comment_position, position);
            holder.niceView.setTag(comment);
            holder.reportButton.setTag(comment);

            if (userInfo == null) {
                // The cache key is "my_material" followed by the current session's user id.
                userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
            }
            // An audit flag of 1 shows the admin controls and hides the like button with
            // INVISIBLE, so the row layout does not shift.
            if (userInfo != null && userInfo.getIsAudit() == 1) {
                holder.adminLayout.setVisibility(View.VISIBLE);
                holder.adminMoreView.setVisibility(View.VISIBLE);
                holder.niceView.setVisibility(View.INVISIBLE);
            } else {
                holder.adminLayout.setVisibility(View.GONE);
                holder.adminMoreView.setVisibility(View.GONE);
                holder.niceView.setVisibility(View.VISIBLE);
            }

            // Without an author, the admin listeners get user id 0 and an empty name.
            int userId = (comment.getAuthor() == null ? 0 : comment.getAuthor().getIntId());
            String userName = (comment.getAuthor() == null ? "" : comment.getAuthor().getNickName());

            // Admin listeners are only wired when the list lives in a BaseActivity; otherwise the
            // admin views get none from this bind.
            if (parent.getContext() instanceof BaseActivity) {
                holder.adminMoreView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(topicId, comment.getId(), userId, userName, adminClickListener, comment));
                holder.adminDeletePushView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(topicId, comment.getId(), userId, userName, adminClickListener, comment));
                holder.adminDeleteView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(topicId, comment.getId(), userId, userName, adminClickListener, comment));
                holder.adminPassView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(topicId, comment.getId(), userId, userName, adminClickListener, comment));
            }
        } else if (type == TYPE_AD) {
            // The view's existing descriptor is updated in place, set back, and then reset is
            // called after the update.
            AdDescriptor2 descriptor = adViewHolder.adView.getDescriptor();
            descriptor.setAds(comment.getAd().getAds());
            descriptor.setPosition(position);
            descriptor.setStyle(0);
            // The last ad row hides its line, matching the divider rule used for comment rows.
            if (position == getCount() - 1) {
                descriptor.setShowLine(false);
            } else {
                descriptor.setShowLine(true);
            }
            descriptor.setCloseable(true);
            adViewHolder.adView.setDescriptor(descriptor);
            adViewHolder.adView.reset();

            // Close removes the item at the position the ad view reports, directly from the
            // backing list, then refreshes the list.
            adViewHolder.adView.setCloseAdCallback(new TopicDetailCommentAdView.CloseAdListener() {
                @Override
                public void onClose(int position) {
                    getItems2().remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        return result;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to be below this count; both types, 0
        // and 1, are.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list this returns TYPE_COMMENT without calling getItem.
        if (StringUtils.isListEmpty(getItems2())) {
            return TYPE_COMMENT;
        }
        return getItem(position).getViewType();
    }

    @Override
    protected void notifyEndReached() {
        // Passes getCount(), which also counts ad rows, to the inherited load-more listener.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(getCount());
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Caches the row's view lookups so recycled rows skip findViewById on every bind.
     */
    private class CommentViewHolder {
        private SimpleDraweeView avatarView;
        private TextView userNameView;
        private TextView timeView;
        private ImageView deleteButton;
        private ExpandableTextView contentView;
        private LinearLayout subCommentLayout;
        private TextView sectionView;
        private TextView replyView;
        private TextView niceView;
        private ImageView reportButton;
        private View dividerView;
        private TextView userTagView;
        private TextView dialogueLookView;
        private LinearLayout adminLayout;
        private TextView adminDeleteView;
        private TextView adminDeletePushView;
        private TextView adminPassView;
        private TextView adminMoreView;

        public CommentViewHolder(View view) {
            avatarView = (SimpleDraweeView) view.findViewById(R.id.iv_head);
            userNameView = (TextView) view.findViewById(R.id.tv_user_name);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete_comment);
            contentView = (ExpandableTextView) view.findViewById(R.id.text_view_expandable);
            subCommentLayout = (LinearLayout) view.findViewById(R.id.ll_comment_sub);
            sectionView = (TextView) view.findViewById(R.id.tv_comment_section);
            replyView = (TextView) view.findViewById(R.id.tv_comment_reply);
            niceView = (TextView) view.findViewById(R.id.tv_comment_nice);
            reportButton = (ImageView) view.findViewById(R.id.iv_report);
            userTagView = (TextView) view.findViewById(R.id.tv_user_tag);
            dividerView = view.findViewById(R.id.line);
            dialogueLookView = (TextView) view.findViewById(R.id.tv_dialogue_look);

            adminLayout = (LinearLayout) view.findViewById(R.id.ll_admin);
            adminDeleteView = (TextView) view.findViewById(R.id.tv_admin_del);
            adminDeletePushView = (TextView) view.findViewById(R.id.tv_admin_del_push);
            adminPassView = (TextView) view.findViewById(R.id.tv_admin_pass);
            adminMoreView = (TextView) view.findViewById(R.id.tv_admin_more_op);
            // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to
            // be switched back on afterwards.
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
     * Holds the single ad view found in an ad row.
     */
    private class AdViewHolder {
        private TopicDetailCommentAdView adView;

        public AdViewHolder(View view) {
            adView = (TopicDetailCommentAdView) view.findViewById(R.id.adview);
        }
    }
}
