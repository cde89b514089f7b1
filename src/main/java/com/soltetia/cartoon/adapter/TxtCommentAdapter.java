/*
 * Shows a novel's comment list with two row kinds: title rows, whose entity has a non-blank title,
 * and comment rows. getItemView picks the row kind, reuses or inflates the matching layout with a
 * holder kept in the view tag, and binds the entity's fields. It also wires click handlers that
 * open other screens or call MangaApi. Those calls finish in callbacks that change the entity or
 * the list and then call notifyDataSetChanged to rebind. Deletion runs through a chain:
 * DeleteClickListener opens a confirm dialog, ConfirmDeleteClickListener calls deleteComment.
 * setActivity and setBookId should be called before rows are tapped.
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
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

/**
 * 小说评论界面品论数据适配器
 */
public class TxtCommentAdapter extends BaseListAdapter<HotCommentEntity> {
    /**
     * Cached profile of the signed-in user, read lazily on the first comment-row bind. Once it is
     * non-null it is never reloaded, so the admin layout follows the audit flag read at that
     * moment.
     */
    private GetUserInfoBean userInfo;
    /**
     * Type indices must stay in the range 0 to getViewTypeCount() - 1, which is why they are 1 and
     * 0 with a count of 2.
     */
    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_COMMENT = 0;
    /**
     * Used only to show and hide the progress spinner in deleteComment; when null, deletion runs
     * with no spinner.
     */
    private BaseActivity activity;
    /**
     * Stays -1 until setBookId is called; it is sent as the "bookId" extra when the conversation
     * screen opens.
     */
    private int bookId = -1;
    @Override
    public int getItemViewType(int position) {
        // With no items there is nothing to read, so the comment type is the fallback and getItem
        // is never reached.
        if (StringUtils.isListEmpty(getItems2())) {
            return VIEW_TYPE_COMMENT;
        }
        //区分标题栏
        if (StringUtils.isBlank(getItem(position).getTitle())) {
            return VIEW_TYPE_COMMENT;
        }
        return VIEW_TYPE_TITLE;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, so that a recycled
        // view handed back by the list always carries the holder type the cast below expects.
        return 2;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    protected View getItemView(final int position, View convertView, final ViewGroup parent) {
        final View view;
        //区分 评论item 和标题item
        int viewType = getItemViewType(position);
        CommentHolder commentHolder = null;
        TitleHolder titleHolder = null;
        if (null != convertView) {
            if (viewType == VIEW_TYPE_COMMENT) {
                commentHolder = (CommentHolder) convertView.getTag();
                view = convertView;
            } else if (viewType == VIEW_TYPE_TITLE) {
                titleHolder = (TitleHolder) convertView.getTag();
                view = convertView;
            } else {
                view = convertView;
            }
        } else {
            if (viewType == VIEW_TYPE_COMMENT) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_comment_item, null);
                commentHolder = new CommentHolder(convertView);
                // Storing the holder in the tag lets later reuse of this view skip the
                // findViewById lookups.
                convertView.setTag(commentHolder);
                view = convertView;
            } else if (viewType == VIEW_TYPE_TITLE) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_comment_title, null);
                titleHolder = new TitleHolder(convertView);
                convertView.setTag(titleHolder);
                view = convertView;
            } else {
                view = convertView;
            }
        }
        final HotCommentEntity comment = getItem(position);
        //如果是评论数据
        if (viewType == VIEW_TYPE_COMMENT) {
            //设置用户头像
            commentHolder.headImage.setImageURI(Uri.parse(StringUtils.toNonNullString(comment.getUserHeadimageUrl())));
            //设置用户名
            commentHolder.userName.setText(StringUtils.toNonNullString(comment.getUserName()));
            commentHolder.time.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(comment.getCommentTime())));
            // The count is replaced by a text label when it is zero or below: 0 likes shows the
            // label, 5 shows "5".
            if (comment.getCommentHots() <= 0)
                commentHolder.niceView.setText(parent.getContext().getResources().getString(R.string.str_nice));
            else
                commentHolder.niceView.setText(comment.getCommentHots() + "");
            // The selected state mirrors isPraise == 1, and the like click handler below reads the
            // same flag to decide between cancelling a like and adding one.
            if (comment.getIsPraise() == 1)
                commentHolder.niceView.setSelected(true);
            else
                commentHolder.niceView.setSelected(false);

            //评论内容
            commentHolder.content.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(),
                    StringUtils.toNonNullString(comment.getCommentContent())));

            //根据登录用户和当前用户的 ID，显示删除按钮
            if (StringUtils.isBlank(comment.getUserId())) {
                commentHolder.deleteButton.setVisibility(View.GONE);
            } else {
                // The session user id is turned into a string before comparing, so session id 42
                // matches a comment whose user id is "42". Accounts with authority type 1 see the
                // delete button on every comment.
                if (("" + UserSession.getUserIdFromSession()).equals(comment.getUserId())
                        || UserSession.getAuthorityType() == 1) {
                    commentHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    commentHolder.deleteButton.setVisibility(View.GONE);
                }
            }

            // The holder is reused across rows, so both texts are cleared first so a row with no
            // area or no quoted reply does not keep the previous row's text.
            commentHolder.area.setText("");
            commentHolder.replyContent.setText("");

            //地域
            if (StringUtils.isBlank(comment.getCommentArea())) {
                commentHolder.area.setVisibility(View.GONE);
            } else {
                commentHolder.area.setVisibility(View.VISIBLE);
                commentHolder.area.setText(StringUtils.toNonNullString(comment.getCommentArea()));
            }

            // The quoted-reply block appears only when there is a reply target name. Its fields
            // below are still filled either way, so a hidden block already holds this row's text.
            if (StringUtils.isBlank(comment.getToUserName())) {
                commentHolder.citeLayout.setVisibility(View.GONE);
            } else {
                commentHolder.citeLayout.setVisibility(View.VISIBLE);
            }

            //被评论人名字
            commentHolder.replyName.setText(StringUtils.toNonNullString(comment.getToUserName()) + ":");
            commentHolder.replyNameTag.setVisibility(View.GONE);

            //被人回复的状态
            commentHolder.replyContent.setText(StringUtils.toNonNullString(comment.getToCommentContent()));
            //查看会话
            if (comment.getIsShowDialog() == 0) {
                commentHolder.dialogueLook.setVisibility(View.GONE);
            } else {
                commentHolder.dialogueLook.setVisibility(View.VISIBLE);
            }

            //当前评论 删除监听
            commentHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, comment, position));

            commentHolder.dialogueLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(parent.getContext(), TxtCommentDialogActivity.class);
                    // These extra keys are what the conversation screen receives: comment id,
                    // topic id, both user ids and the book id set through setBookId.
                    intent.putExtra("bookCommentId", comment.getCommentId());
                    intent.putExtra("bookTopicId", comment.getTopicId());
                    intent.putExtra("bookUserId", comment.getUserId());
                    intent.putExtra("bookToUserId", comment.getToUserId());
                    intent.putExtra("bookId", bookId);
                    parent.getContext().startActivity(intent);
                }
            });

            //点赞或取消点赞
            commentHolder.niceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like state only changes when a request succeeds, so a second tap made
                    // while the first request is still in flight sends the same request again. The
                    // analytics event fires on every tap, whatever the result.
                    if (comment.getIsPraise() == 1) {
                        cancelPraise(comment);
                    } else {
                        praiseComment(comment);
                    }
                    AnalyticsEvents.trackMangaCommentLikeButton(parent.getContext());
                }
            });

            commentHolder.reportButton.setOnClickListener(new View.OnClickListener() {//弹出举报对话框
                @Override
                public void onClick(View v) {
                    // Topic and comment ids are sent as strings, together with a fixed type of 1
                    // and the comment text, where null becomes a non-null string.
                    ReportHelper.showReportDialog(v.getContext(),comment.getUserId(),comment.getUserName(),
                            1,comment.getTopicId()+"",comment.getCommentId()+"",
                            StringUtils.toNonNullString(comment.getCommentContent()));
                }
            });

            //用户头像监听
            commentHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(parent.getContext(), OtherHomeActivity.class);
                    // The string user id is converted to an int for the profile screen.
                    intent.putExtra("userId", StringUtils.toInt(comment.getUserId()));
                    parent.getContext().startActivity(intent);
                    AnalyticsEvents.trackMangaCommentHeadButton(v.getContext());
                }
            });

            // This call sets the visibility of the level icons, and the margin sum below reads
            // that visibility, so it has to run first.
            UserInfoViews.bindVipIcons(comment.getVip(), commentHolder.vipHat, commentHolder.level, commentHolder.levelYear);

            // The left offset for the user tag adds the width of each visible level icon. With
            // both icons visible it is space_35 plus space_36 in pixels; with neither it is 0.
            int identityMarginStart = 0;
            if (commentHolder.level.getVisibility() == View.VISIBLE) {
                identityMarginStart += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
            }

            if (commentHolder.levelYear.getVisibility() == View.VISIBLE) {
                identityMarginStart += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36);
            }

            UserInfoViews.bindUserTagWithOffset(comment.getIdTags(), commentHolder.userName, commentHolder.userTag, commentHolder.tagLayout, identityMarginStart);
            comment.isShowLine();
            // The cache key is "my_material" followed by the session user id. If nothing is
            // cached, the read is tried again on the next bind.
            if (userInfo == null) {
                //读取缓存的用户信息
                userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
            }

            //判断是否是管理人员
            if (userInfo != null && userInfo.getIsAudit() == 1) {
                commentHolder.adminLayout.setVisibility(View.VISIBLE);
                commentHolder.adminMoreOp.setVisibility(View.VISIBLE);
                commentHolder.niceView.setVisibility(View.INVISIBLE);
            } else {
                commentHolder.adminLayout.setVisibility(View.GONE);
                commentHolder.adminMoreOp.setVisibility(View.GONE);
                commentHolder.niceView.setVisibility(View.VISIBLE);
            }

            // Admin handlers are attached only when the list's context is a BaseActivity. Each of
            // the four admin buttons gets its own listener built from this comment, and
            // adminListener is passed as the callback that removes the row.
            if (parent.getContext() instanceof BaseActivity) {
                commentHolder.adminMoreOp.setOnClickListener(((BaseActivity) (parent.getContext())).adminOnClickListenerTxt(comment.getCommentId(),
                        comment.getTopicId(), StringUtils.toInt(comment.getUserId()), comment.getUserName(), adminListener, comment));
                commentHolder.adminDelPush.setOnClickListener(((BaseActivity) (parent.getContext())).adminOnClickListenerTxt(comment.getCommentId(),
                        comment.getTopicId(), StringUtils.toInt(comment.getUserId()), comment.getUserName(), adminListener, comment));
                commentHolder.adminDel.setOnClickListener(((BaseActivity) (parent.getContext())).adminOnClickListenerTxt(comment.getCommentId(),
                        comment.getTopicId(), StringUtils.toInt(comment.getUserId()), comment.getUserName(), adminListener, comment));
                commentHolder.adminPass.setOnClickListener(((BaseActivity) (parent.getContext())).adminOnClickListenerTxt(comment.getCommentId(),
                        comment.getTopicId(), StringUtils.toInt(comment.getUserId()), comment.getUserName(), adminListener, comment));
            }
        }
        //如果是标题数据
        else if (viewType == VIEW_TYPE_TITLE) {
            // A title row binds only its text; every other field of the entity is ignored.
            titleHolder.title.setText(StringUtils.toNonNullString(comment.getTitle()));
        }
        return view;
    }

    /**
     * 删除当前评论
     */
    final void deleteComment(int commentId, final int topicId, final int position) {
        if (activity != null) {
            activity.showCircularProgress();
        }
        MangaApi.deleteBookComment(commentId, topicId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String resultCode, String errorMessage) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                // A server-side error code ends up as a failure toast with the server's message;
                // the list is left as it was.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                // A null error dismisses the spinner but shows no toast.
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> resultValue) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                // A null result leaves the list untouched, with no toast.
                if (null == resultValue) {
                    return;
                }
                // The success toast shows the server's "message" value, or the non-null fallback
                // if that key is missing.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(resultValue.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // Removes every row of this comment by id, as rows may have moved since the tap.
                for (int i = getItems2().size() - 1; i >= 0; i--) {
                    if (getItems2().get(i) != null && getItems2().get(i).getCommentId() == commentId) {
                        removeAt(i);
                    }
                }
                // One refresh after all removals redraws the list once.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 取消点赞
     */
    private void cancelPraise(final HotCommentEntity comment) {
        if (null == comment) {
            return;
        }
        MangaApi.cancelBookCommentPraise(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String result) {
                // Logs the raw response text before it is parsed.
                AppLogger.debug(result);
            }

            @Override
            public void onCustomException(String resultCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A null error ends quietly, with no toast.
                if (null == error) {
                    return;
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean resultValue) {
                if (null == resultValue) {
                    return;
                }
                // Decrements by one, for example 5 to 4, and clears the liked flag. The rebind
                // then shows the text label once the count reaches 0.
                comment.setCommentHots(comment.getCommentHots() - 1);
                comment.setIsPraise(0);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 把当前评论点赞
     */
    private void praiseComment(final HotCommentEntity comment) {
        if (null == comment) {
            return;
        }
        MangaApi.praiseBookComment(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String result) {
                AppLogger.debug(result);
            }

            @Override
            public void onCustomException(String resultCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (null == error) {
                    return;
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean resultValue) {
                if (null == resultValue) {
                    return;
                }
                // Increments by one, for example 0 to 1, and sets the liked flag, so the rebind
                // shows the number and the selected state.
                comment.setCommentHots(comment.getCommentHots() + 1);
                comment.setIsPraise(1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 评论
     */
    public class CommentHolder {
        private SimpleDraweeView headImage;//用户头像
        private TextView userName;//用户名
        private TextView time;//发布时间
        private ImageView deleteButton;//删除按钮
        private TextView dialogueLook;//查看会话
        private TextView userTag;//用户标签
        private TextView niceView;//点赞表情
        private ImageView reportButton;//举报按钮
        private ExpandableTextView content;//评论内容
        private TextView area;//评论地址
        private LinearLayout citeLayout;//被回复评论布局
        private TextView replyName;//被回复者名字
        private TextView replyNameTag;//被回复者标签
        private ExpandableTextView replyContent;//回复的内容
        private View line;
        private LinearLayout tagLayout;
        private ImageView vipHat;
        private ImageView level;
        private ImageView levelYear;
        /**
         * 管理员布局
         */
        private LinearLayout adminLayout;
        /**
         * 删除
         */
        private TextView adminDel;
        private TextView adminDelPush;
        /**
         * 通过
         */
        private TextView adminPass;
        /**
         * 更多操作
         */
        private TextView adminMoreOp;

        public CommentHolder(View rootView) {
            headImage = rootView.findViewById(R.id.sdv_head);
            userName = rootView.findViewById(R.id.tv_user_name);
            time = rootView.findViewById(R.id.tv_time);
            deleteButton = rootView.findViewById(R.id.iv_delete_comment);
            dialogueLook = rootView.findViewById(R.id.tv_dialogue_look);
            userTag = rootView.findViewById(R.id.tv_user_tag);
            niceView = rootView.findViewById(R.id.tv_comment_nice);
            reportButton = rootView.findViewById(R.id.iv_report);
            content = rootView.findViewById(R.id.text_view_expandable);
            area = rootView.findViewById(R.id.tv_area);
            citeLayout = rootView.findViewById(R.id.ll_comment_cite);
            replyName = rootView.findViewById(R.id.tv_be_replyname);
            replyNameTag = rootView.findViewById(R.id.tv_be_replyname_tag);
            replyContent = rootView.findViewById(R.id.etv_be_replyname_context);
            line = rootView.findViewById(R.id.line);
            tagLayout = rootView.findViewById(R.id.ll_tag);
            vipHat = rootView.findViewById(R.id.iv_vip_hat);
            level = rootView.findViewById(R.id.iv_level);
            levelYear = rootView.findViewById(R.id.iv_level_year);
            adminLayout = rootView.findViewById(R.id.ll_admin);
            adminDel = rootView.findViewById(R.id.tv_admin_del);
            adminDelPush = rootView.findViewById(R.id.tv_admin_del_push);
            adminPass = rootView.findViewById(R.id.tv_admin_pass);
            adminMoreOp = rootView.findViewById(R.id.tv_admin_more_op);

            // setFlags replaces the paint's whole flag set with the underline flag alone, so
            // anti-aliasing has to be switched back on right after; the same pair repeats for each
            // admin text.
            adminDel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            adminDel.getPaint().setAntiAlias(true);// 抗锯齿

            adminDelPush.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            adminDelPush.getPaint().setAntiAlias(true);// 抗锯齿

            adminPass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            adminPass.getPaint().setAntiAlias(true);// 抗锯齿

            adminMoreOp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            adminMoreOp.getPaint().setAntiAlias(true);// 抗锯齿

        }
    }

    /**
     * 标题
     */
    public class TitleHolder {
        private TextView title;

        public TitleHolder(View rootView) {
            title = rootView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Callback for admin actions: when handed a HotCommentEntity, it passes that entity to
     * removeItem. Null and any other type are ignored.
     */
    private ResultCallback2 adminListener = new ResultCallback2() {
        @Override
        public void onResult(Object o) {
            if (o == null) {
                return;
            }
            if (o instanceof HotCommentEntity) {
                HotCommentEntity entity = (HotCommentEntity) o;
                removeItem(entity);
            }
        }
    };

    /**
     * Builds a new confirm dialog on every tap. Cancel and confirm both keep a reference to this
     * listener so they can reach the adapter, the comment and the position captured at bind time.
     */
    class DeleteClickListener implements View.OnClickListener {
        final TxtCommentAdapter adapter;
        final HotCommentEntity comment;
        final int position;

        DeleteClickListener(final TxtCommentAdapter adapter, final HotCommentEntity comment, final int position) {
            this.adapter = adapter;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final SimpleDialog dialog = new SimpleDialog(v.getContext());
            // The right button confirms the deletion and the left button cancels it.
            dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
            dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelClickListener(this, dialog));
            dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteClickListener(this, dialog));
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // The dialog-open event is logged on each tap that builds the dialog.
            AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
        }
    }

    /**
     * Dismisses the dialog and records the cancel; nothing is deleted and the list is unchanged.
     */
    class CancelClickListener implements View.OnClickListener {
        final DeleteClickListener deleteListener;
        final SimpleDialog dialog;

        CancelClickListener(final DeleteClickListener deleteListener, final SimpleDialog dialog) {
            this.deleteListener = deleteListener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
        }
    }

    /**
     * Dismisses the dialog before the request starts, so the progress spinner from deleteComment
     * is what shows while it runs.
     */
    class ConfirmDeleteClickListener implements View.OnClickListener {
        final DeleteClickListener deleteListener;
        final SimpleDialog dialog;

        ConfirmDeleteClickListener(final DeleteClickListener deleteListener, final SimpleDialog dialog) {
            this.deleteListener = deleteListener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Sends the comment id and topic id taken from the entity when the row was bound. The
            // position is passed on, but rows are removed by id.
            deleteListener.adapter.deleteComment(deleteListener.comment.getCommentId(), deleteListener.comment.getTopicId(), deleteListener.position);
            AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
        }
    }
}
