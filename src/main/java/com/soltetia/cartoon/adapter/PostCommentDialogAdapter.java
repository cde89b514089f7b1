/*
 * List adapter that binds club post comment rows: avatar, name tag, relative time, like count,
 * reply prefix, conversation link and admin controls. Deletion runs through three listeners.
 * DeleteClickListener opens a SimpleDialog, ConfirmDeleteListener calls deleteComment, and
 * deleteComment calls MangaApi.deletePost and removes the row at the bound position on success.
 * Reply, like, report and content taps all go to one shared actionClickListener, which finds the
 * comment through view tags set here. Admin buttons come from the hosting BaseActivity and report
 * back through adminCallback, which removes the handled comment.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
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
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

public class PostCommentDialogAdapter extends BaseListAdapter2<CommentInfoEntity> {
    /**
     * Shared by the reply, like, report and content views; the handler tells rows apart through
     * the tags set on those views in bindViewHolder.
     */
    private View.OnClickListener actionClickListener;
    /**
     * Used only to show and hide the progress spinner around deleteComment; when null, no spinner
     * is shown.
     */
    private BaseActivity activity;
    /**
     * Passed to every admin click listener along with the comment id.
     */
    private String postId = "";
    /**
     * Read lazily from the cache on the first bind and not reread once non-null; it decides
     * whether the admin controls appear.
     */
    private GetUserInfoBean userInfo; //管理
    /**
     * Removes the comment from the list when an admin action reports back a CommentInfoEntity;
     * null and other result types are ignored.
     */
    private ResultCallback2 adminCallback = new ResultCallback2() {
        @Override
        public void onResult(Object result) {
            if (result == null)
                return;

            if (result instanceof CommentInfoEntity) {
                removeItem((CommentInfoEntity) result);
            }
        }
    };

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_detail_comment_item;
    }

    @Override
    protected void onCountChanged() {
        // Passes the new item count to the inherited load-more listener when one is set.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(getCount());
        }
    }

    @Override
    protected void bindViewHolder(final CommonViewHolder holder, final CommentInfoEntity commentInfoEntity, final int position) {
        // A null entry returns before any view of the row is touched.
        if (commentInfoEntity == null)
            return;
        final SimpleDraweeView sdvIcon = holder.findView(R.id.iv_head);
        TextView tvUserName = holder.findView(R.id.tv_user_name);
        TextView tvTime = holder.findView(R.id.tv_time);
        ImageView ivDeleteComment = holder.findView(R.id.iv_delete_comment);
        ExpandableTextView ivComment = holder.findView(R.id.text_view_expandable);
        LinearLayout llCommentSub = holder.findView(R.id.ll_comment_sub);
        TextView tvCommentSection = holder.findView(R.id.tv_comment_section);
        TextView tvCommentReply = holder.findView(R.id.tv_comment_reply);
        TextView tvCommentNice = holder.findView(R.id.tv_comment_nice);
        ImageView ivCommentReport = holder.findView(R.id.iv_report);
        View line = holder.findView(R.id.line);
        TextView tvDialogueLook = holder.findView(R.id.tv_dialogue_look);
        TextView tvUserTag = holder.findView(R.id.tv_user_tag);

        //管理
        LinearLayout ll_admin = holder.findView(R.id.ll_admin);
        TextView tv_admin_del = holder.findView(R.id.tv_admin_del);
        TextView tv_admin_del_push = holder.findView(R.id.tv_admin_del_push);
        TextView tv_admin_pass = holder.findView(R.id.tv_admin_pass);
        TextView tv_admin_more_op = holder.findView(R.id.tv_admin_more_op);
        // setFlags replaces all paint flags, including anti-aliasing, so each setAntiAlias(true)
        // call turns it back on.
        tv_admin_del.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_admin_del.getPaint().setAntiAlias(true);//抗锯齿
        tv_admin_del_push.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_admin_del_push.getPaint().setAntiAlias(true);//抗锯齿
        tv_admin_pass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_admin_pass.getPaint().setAntiAlias(true);//抗锯齿
        tv_admin_more_op.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_admin_more_op.getPaint().setAntiAlias(true);//抗锯齿

        if (commentInfoEntity.getAuthor() != null) {
            sdvIcon.setImageURI(Uri.parse(StringUtils.toNonNullString(commentInfoEntity.getAuthor().getAvatar())));
            tvUserName.setText(StringUtils.toNonNullString(commentInfoEntity.getAuthor().getNickName()));
            UserInfoViews.bindUserTag(commentInfoEntity.getAuthor().getIdTags(), tvUserName, tvUserTag);
        } else {
            sdvIcon.setImageURI(Uri.parse(""));
            tvUserName.setText("");
            tvUserTag.setVisibility(View.GONE);
        }
        // A count of zero or less shows the label text instead, so 0 shows str_nice and 12 shows
        // "12".
        if (commentInfoEntity.getZanTotal() <= 0) {
            tvCommentNice.setText(holder.getContext().getResources().getString(R.string.str_nice));
        } else {
            tvCommentNice.setText("" + commentInfoEntity.getZanTotal());
        }
        // The "view conversation" link appears only when the comment has a non-blank session id.
        if (StringUtils.isBlank(commentInfoEntity.getSessionId())) {
            tvDialogueLook.setVisibility(View.GONE);
        } else {
            tvDialogueLook.setVisibility(View.VISIBLE);
        }
        tvCommentNice.setSelected(commentInfoEntity.isAlreadyZan());
        tvTime.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(commentInfoEntity.getPostTime())));
        // The sub-comment block is always hidden in this adapter.
        llCommentSub.setVisibility(View.GONE);
        // For a reply, a mention tag for the reply target is built as JSON with the @ symbol
        // suppressed, placed after the str_reply prefix and followed by ": ", and the combined
        // text is rendered into spans before the comment body.
        if (commentInfoEntity.getReplyAuthor() != null) {

            ContentParserBean contentParserBean = new ContentParserBean();
            contentParserBean.setType("mention");
            contentParserBean.setUserId(commentInfoEntity.getReplyAuthor().getIntId());
            contentParserBean.setUserName(commentInfoEntity.getReplyAuthor().getNickName());
            contentParserBean.setIgnoreAtSymbol(1);
            String strReplyName = ContentSpanUtils.toTagJson(contentParserBean);
            String strReplyPre = holder.getContext().getResources().getString(R.string.str_reply);
            String strReplyUserIcon = strReplyPre + strReplyName + ": ";
            ivComment.setText(ContentSpanUtils.buildSpannableWithContext(holder.getContext(), strReplyUserIcon + StringUtils.toNonNullString(commentInfoEntity.getContent())));
        } else {
            ivComment.setText(ContentSpanUtils.buildSpannableWithContext(holder.getContext(), StringUtils.toNonNullString(commentInfoEntity.getContent())));
        }
        // The last row hides its divider; INVISIBLE keeps the divider's space so row heights stay
        // equal.
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // The delete icon shows when the signed-in user wrote the comment or the user's authority
        // type is 1; a comment without an author never shows it.
        if (commentInfoEntity.getAuthor() != null) {
            if (UserSession.getUserIdFromSession() == commentInfoEntity.getAuthor().getIntId() || UserSession.getAuthorityType() == 1) {
                ivDeleteComment.setVisibility(View.VISIBLE);
            } else {
                ivDeleteComment.setVisibility(View.GONE);
            }
        } else {
            ivDeleteComment.setVisibility(View.GONE);
        }
        // A new listener is built on every bind so it holds this row's comment and its position at
        // bind time.
        ivDeleteComment.setOnClickListener(new DeleteClickListener(this, commentInfoEntity, position));

        sdvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment with no author shows a toast instead of opening a profile.
                if (commentInfoEntity.getAuthor() == null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(v.getContext().getResources().getString(R.string.str_not_people)), ToastUtils.ToastPersonType.NONE);
                    return;
                }
                Intent intent = new Intent(v.getContext(), OtherHomeActivity.class);
                // The author's int id is turned into a string and parsed back, then passed as the
                // "userId" extra.
                intent.putExtra("userId", Integer.parseInt(StringUtils.toNonNullString(commentInfoEntity.getAuthor().getIntId())));
                v.getContext().startActivity(intent);
                AnalyticsEvents.trackTopicDetailCommentHeadButton(v.getContext());
            }
        });
        tvDialogueLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the conversation screen with the comment's session id under
                // "strPostSessionId".
                Intent intent = new Intent(holder.getContext(), PostCommentDialogActivity.class);
                intent.putExtra("strPostSessionId", commentInfoEntity.getSessionId());
                holder.getContext().startActivity(intent);
            }
        });
        tvCommentReply.setOnClickListener(actionClickListener);
        tvCommentNice.setOnClickListener(actionClickListener);
        ivCommentReport.setOnClickListener(actionClickListener);
        // The inner text view can be null; its click handler and tags are set only when it exists.
        if (ivComment.getTextViewContent() != null) {
            ivComment.getTextViewContent().setOnClickListener(actionClickListener);
            ivComment.getTextViewContent().setTag(R.id.tag_detail_comment, commentInfoEntity);
            ivComment.getTextViewContent().setTag(R.id.tag_detail_comment_position, position);
        }

        // Reply views carry the comment and position under keyed tags, while like and report views
        // carry only the comment as their plain tag, so the shared handler must read the matching
        // form.
        tvCommentReply.setTag(R.id.tag_detail_comment, commentInfoEntity);
        tvCommentReply.setTag(R.id.tag_detail_comment_position, position);
        tvCommentNice.setTag(commentInfoEntity);
        ivCommentReport.setTag(commentInfoEntity);

        //管理
        if (userInfo == null) {
            // The cache key is "my_material" plus the current session user id; a missing entry
            // leaves userInfo null, so the lookup runs again on the next bind.
            Object object = ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
            userInfo = object == null ? null : (GetUserInfoBean) object;
        }
        // An audit value of 1 shows the admin bar and more-options link and makes the like button
        // INVISIBLE, keeping its space; any other value or no user info reverses all three.
        if (userInfo != null && userInfo.getIsAudit() == 1) { //1 管理
            ll_admin.setVisibility(View.VISIBLE);
            tv_admin_more_op.setVisibility(View.VISIBLE);
            tvCommentNice.setVisibility(View.INVISIBLE);
        } else {
            ll_admin.setVisibility(View.GONE);
            tv_admin_more_op.setVisibility(View.GONE);
            tvCommentNice.setVisibility(View.VISIBLE);
        }
        // A comment with no author passes id 0 and an empty name to the admin listeners.
        int authId = commentInfoEntity.getAuthor() == null ? 0 : commentInfoEntity.getAuthor().getIntId();//评论主人
        String authName = commentInfoEntity.getAuthor() == null ? "" : commentInfoEntity.getAuthor().getNickName();//评论主人
        if (holder.getContext() instanceof BaseActivity) {
            // Admin listeners are set only when the row's context is a BaseActivity. Each of the
            // four buttons gets its own listener built with the same arguments, and all of them
            // report through adminCallback.
            tv_admin_more_op.setOnClickListener(((BaseActivity) holder.getContext()).adminOnClickListenerClub(postId, commentInfoEntity.getId(), authId, authName, adminCallback, commentInfoEntity));
            tv_admin_del_push.setOnClickListener(((BaseActivity) holder.getContext()).adminOnClickListenerClub(postId, commentInfoEntity.getId(), authId, authName, adminCallback, commentInfoEntity));
            tv_admin_del.setOnClickListener(((BaseActivity) holder.getContext()).adminOnClickListenerClub(postId, commentInfoEntity.getId(), authId, authName, adminCallback, commentInfoEntity));
            tv_admin_pass.setOnClickListener(((BaseActivity) holder.getContext()).adminOnClickListenerClub(postId, commentInfoEntity.getId(), authId, authName, adminCallback, commentInfoEntity));
        }

    }

    /**
     * On every callback path the spinner is closed first. Failures show the error text as a toast;
     * success shows the response "message" and removes the entry at position. A null success map
     * closes the spinner but keeps the row.
     */
    final void deleteComment(String commentId, final int position) {
        if (activity != null) {
            activity.showCircularProgress();
        }
        MangaApi.deletePost(commentId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onFailure(HttpException t) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                if (t != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(t.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String paramString1, String paramString2) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(paramString2), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, String> paramObject) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                if (paramObject == null) {
                    return;
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(paramObject.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // position is the index captured when the row was bound, not looked up from
                // commentId.
                removeAt(position);
                notifyDataSetChanged();
            }
        });
    }


    // 删除点击监听器
    class DeleteClickListener implements View.OnClickListener {
        /**
         * These three fields are read by ConfirmDeleteListener to run the delete; the cancel
         * listener gets them too.
         */
        final PostCommentDialogAdapter adapter;
        final CommentInfoEntity comment;
        final int position;

        DeleteClickListener(PostCommentDialogAdapter adapter, CommentInfoEntity comment, int position) {
            this.adapter = adapter;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The left button cancels and the right confirms; both listeners receive this listener
            // and the dialog so they can close it.
            SimpleDialog dialog = new SimpleDialog(v.getContext());
            dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
            dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this, dialog));
            dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this, dialog));
            dialog.show();
            // This event is recorded when the dialog opens, apart from the cancel and confirm
            // events.
            AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
        }
    }
}
