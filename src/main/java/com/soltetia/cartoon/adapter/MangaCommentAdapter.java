/*
 * Binds a list that mixes section title rows with comment rows for one manga, and runs the comment
 * actions: delete, like and unlike, opening a reply dialogue, reporting, opening the author's
 * page, and admin moderation. getItemViewType decides each row's kind from whether its entity has
 * a title, and getItemView inflates or reuses the matching layout. Requests go through MangaApi.
 * Their callbacks change the shared item list or the entity itself, then call notifyDataSetChanged
 * to redraw. setActivity enables the progress spinner during deletes, and setMangaId supplies the
 * id passed to the dialogue screen.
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
import com.soltetia.cartoon.activities.MangaCommentDialogActivity;
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.PraiseCommentBean;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.TimeFormatUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class MangaCommentAdapter extends BaseListAdapter<HotCommentEntity> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Sent with the dialogue intent; it stays -1 until setMangaId is called.
     */
    private int mangaId = -1;
    /**
     * Auditor profile, read from the cache on the first comment bind. A null read is retried on
     * later binds, and once loaded it is kept for this adapter's lifetime.
     */
    private GetUserInfoBean userInfo;
    /**
     * Optional; while null, deletes run without the circular progress indicator.
     */
    private BaseActivity activity;
    /**
     * Passed to every admin click listener. When an admin action reports back a HotCommentEntity,
     * that entity is removed from the list; a null result or any other type is ignored.
     */
    private ResultCallback2 adminOpListener = new ResultCallback2() {
        @Override
        public void onResult(Object obj) {
            if (obj == null) {
                return;
            }
            if (obj instanceof HotCommentEntity) {
                removeItem((HotCommentEntity) obj);
            }
        }
    };

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    @Override
    protected View getItemView(final int position, View convertView, final ViewGroup parent) {
        // Type 0 (TYPE_TITLE) inflates the comment layout and type 1 (TYPE_ITEM) inflates the
        // title layout, since getItemViewType returns 0 for rows whose title is blank.
        int type = getItemViewType(position);
        CommentViewHolder commentViewHolder = null;
        TitleViewHolder titleHolder = null;
        View view = convertView;
        if (convertView == null) {
            if (type == TYPE_TITLE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_comment_item, null);
                commentViewHolder = new CommentViewHolder(view);
                view.setTag(commentViewHolder);
            } else if (type == TYPE_ITEM) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_comment_title, null);
                titleHolder = new TitleViewHolder(view);
                view.setTag(titleHolder);
            }
        } else {
            if (type == TYPE_TITLE) {
                commentViewHolder = (CommentViewHolder) convertView.getTag();
                view = convertView;
            } else if (type == TYPE_ITEM) {
                titleHolder = (TitleViewHolder) convertView.getTag();
                view = convertView;
            }
        }
        final HotCommentEntity comment = getItem(position);
        if (type == TYPE_TITLE) {
            // Every field is set on each bind, including empty and hidden states, because a reused
            // row still shows the previous comment's values.
            commentViewHolder.avatar.setImageURI(Uri.parse(StringUtils.toNonNullString(comment.getUserHeadimageUrl())));
            commentViewHolder.userName.setText(StringUtils.toNonNullString(comment.getUserName()));
            commentViewHolder.time.setText(TimeFormatUtils.formatRelativeTime(StringUtils.toNonNullString((comment.getCommentTime()))));
            // A like count of zero or below shows the str_nice text instead of a number; for
            // example, 0 shows that text and 12 shows "12".
            if (comment.getCommentHots() <= 0) {
                commentViewHolder.niceText.setText(parent.getContext().getResources().getString(R.string.str_nice));
            } else {
                commentViewHolder.niceText.setText("" + comment.getCommentHots());
            }

            // 1为已赞，0为未赞
            if (comment.getIsPraise() == 1) {
                commentViewHolder.niceText.setSelected(true);
            } else {
                commentViewHolder.niceText.setSelected(false);
            }
            commentViewHolder.contentText.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), StringUtils.toNonNullString(comment.getCommentContent())));

            // The delete icon shows only for a non-blank author id that equals the session user id
            // as text, or for any comment when the session authority type is 1. For example,
            // session id 42 matches author "42".
            if (StringUtils.isBlank(comment.getUserId())) {
                commentViewHolder.deleteIcon.setVisibility(View.GONE);
            } else {
                if (("" + UserSession.getUserIdFromSession()).equals(comment.getUserId()) || UserSession.getAuthorityType() == 1) {
                    commentViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.deleteIcon.setVisibility(View.GONE);
                }
            }

            // Cleared first so a recycled row loses its old area and quote text even where the
            // branches below only hide those views.
            commentViewHolder.areaText.setText("");
            commentViewHolder.replyContext.setText("");

            if (StringUtils.isBlank(comment.getCommentArea())) {
                commentViewHolder.areaText.setVisibility(View.GONE);
            } else {
                commentViewHolder.areaText.setVisibility(View.VISIBLE);
                commentViewHolder.areaText.setText(StringUtils.toNonNullString(comment.getCommentArea()));
            }

            // The quote block shows only when there is a user being replied to. The reply name and
            // content are filled even while hidden, and a null name gives just ":".
            if (StringUtils.isBlank(comment.getToUserName())) {
                commentViewHolder.citeLayout.setVisibility(View.GONE);
            } else {
                commentViewHolder.citeLayout.setVisibility(View.VISIBLE);
            }
            commentViewHolder.replyName.setText(StringUtils.toNonNullString(comment.getToUserName()) + ":");
            commentViewHolder.replyNameTag.setVisibility(View.GONE);
            commentViewHolder.replyContext.setText(StringUtils.toNonNullString(comment.getToCommentContent()));

            // The dialogue link is hidden only when isShowDialog is 0; any other value shows it.
            if (comment.getIsShowDialog() == 0) {
                commentViewHolder.dialogueLook.setVisibility(View.GONE);
            } else {
                commentViewHolder.dialogueLook.setVisibility(View.VISIBLE);
            }
            // Listeners are attached again on every bind so they capture this row's comment and
            // position, not those of the row the view was first built for.
            commentViewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, comment, position));
            commentViewHolder.dialogueLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the comment id, topic id, both user ids and mangaId (-1 if setMangaId
                    // was never called) to the dialogue screen.
                    Intent myIntent = new Intent(parent.getContext(), MangaCommentDialogActivity.class);
                    myIntent.putExtra("mangaCommentId", comment.getCommentId());
                    myIntent.putExtra("mangaTopicId", comment.getTopicId());
                    myIntent.putExtra("mangaUserId", comment.getUserId());
                    myIntent.putExtra("mangaToUserId", comment.getToUserId());
                    myIntent.putExtra("mangaId", mangaId);
                    parent.getContext().startActivity(myIntent);
                }
            });
            commentViewHolder.niceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is chosen from the entity's current praise flag. The flag and
                    // count change only after the server call succeeds, so a second tap before
                    // then sends the same request again.
                    if (comment.getIsPraise() == 1) {
                        cancelPraise(comment);
                    } else {
                        praiseComment(comment);
                    }
                    AnalyticsEvents.trackMangaCommentLikeButton(parent.getContext());
                }
            });
            commentViewHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportHelper.showReportDialog(v.getContext(), comment.getUserId(), comment.getUserName(), 0,
                            "" + comment.getTopicId(), "" + comment.getCommentId(), StringUtils.toNonNullString(comment.getCommentContent()));
                }
            });
            commentViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(parent.getContext(), OtherHomeActivity.class);
                    // parseInt requires the user id to be numeric text; any other value opens
                    // nothing.
                    int userId;
                    try {
                        userId = Integer.parseInt(StringUtils.toNonNullString(comment.getUserId()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtra("userId", userId);
                    parent.getContext().startActivity(intent);
                    AnalyticsEvents.trackMangaCommentHeadButton(v.getContext());
                }
            });

            // 绑定VIP帽子&等级图标
            UserInfoViews.bindVipIcons(comment.getVip(), commentViewHolder.vipHat,
                    commentViewHolder.levelIcon, commentViewHolder.levelYearIcon);
            // 绑定身份标识，按等级图标可视情况偏移
            int widthDp = 0;
            // Offset for the identity tag: space_35 is added when the level icon is visible and
            // space_36 when the yearly icon is visible, so both give their sum and neither gives
            // 0. This must follow bindVipIcons, which sets those visibilities.
            if (commentViewHolder.levelIcon.getVisibility() == View.VISIBLE) {
                widthDp += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
            }
            if (commentViewHolder.levelYearIcon.getVisibility() == View.VISIBLE) {
                widthDp += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36);
            }
            UserInfoViews.bindUserTagWithOffset(comment.getIdTags(), commentViewHolder.userName,
                    commentViewHolder.userTag, commentViewHolder.tagLayout, widthDp);

            comment.isShowLine();
            //管理员身份审核漫画评论
            if (userInfo == null) {
                // The cache key is "my_material" followed by the session user id, and the cast
                // expects a GetUserInfoBean there.
                userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
            }
            // Auditors (isAudit 1) see the admin panel and the more-options button. Their like
            // button becomes INVISIBLE, so it still keeps its space in the layout.
            if (userInfo != null && userInfo.getIsAudit() == 1) {
                commentViewHolder.adminLayout.setVisibility(View.VISIBLE);
                commentViewHolder.adminMoreOp.setVisibility(View.VISIBLE);
                commentViewHolder.niceText.setVisibility(View.INVISIBLE);
            } else {
                commentViewHolder.adminLayout.setVisibility(View.GONE);
                commentViewHolder.adminMoreOp.setVisibility(View.GONE);
                commentViewHolder.niceText.setVisibility(View.VISIBLE);
            }
            // Admin listeners come from the hosting activity, so under any other context these
            // buttons get no new listener on this bind. All four buttons receive the same listener
            // built from the same arguments, with the author id converted by toIntOrZero.
            if (parent.getContext() instanceof BaseActivity) {
                commentViewHolder.adminMoreOp.setOnClickListener((((BaseActivity) parent.getContext())).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminOpListener, comment));
                commentViewHolder.adminDelPush.setOnClickListener((((BaseActivity) parent.getContext())).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminOpListener, comment));
                commentViewHolder.adminDel.setOnClickListener((((BaseActivity) parent.getContext())).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminOpListener, comment));
                commentViewHolder.adminPass.setOnClickListener((((BaseActivity) parent.getContext())).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminOpListener, comment));
            }
        } else if (type == TYPE_ITEM) {
            // Title rows show only the entity's title text.
            titleHolder.titleText.setText(StringUtils.toNonNullString(comment.getTitle()));
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty item list returns the comment type without calling getItem, so position is not
        // read in that case.
        if (StringUtils.isListEmpty(getItems2())) {
            return TYPE_TITLE;
        }

        // Rows with a blank title are comments (0), and rows with a title are section headers (1).
        if ((StringUtils.isBlank((getItem(position).getTitle())))) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return.
        return 2;
    }

    /**
     * Shows the spinner if an activity was set, then asks the server to delete the comment. Every
     * callback dismisses the spinner. Errors toast the server or HTTP message. Success toasts the
     * result's "message" entry and removes the rows, while a null success result returns before
     * anything is removed.
     */
    final void deleteComment(int commentId, int topicId, final int position) {
        if (activity != null) {
            activity.showCircularProgress();
        }
        MangaApi.deleteMangaComment(commentId, topicId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String code, String message) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException exception) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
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
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // Removes every row of this comment by id, as rows may have moved since the tap.
                for (int i = getItems2().size() - 1; i >= 0; i--) {
                    if (getItems2().get(i) != null && getItems2().get(i).getCommentId() == commentId) {
                        removeAt(i);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * On success the entity's count rises by one and its flag becomes 1 before the redraw. A null
     * bean changes nothing, and failures only toast, leaving the entity unchanged.
     */
    private void praiseComment(final HotCommentEntity comment) {
        if (comment == null) {
            return;
        }
        MangaApi.praiseComment(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String origin) {
                AppLogger.debug(origin);
            }

            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String result, String message) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean bean) {
                if (bean == null) {
                    return;
                }
                //执行点赞数加1
                comment.setCommentHots(comment.getCommentHots() + 1);
                //是否是点赞,1为已赞，0为未赞
                comment.setIsPraise(1);
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Mirrors praiseComment: success lowers the count by one and clears the flag. For example, a
     * count of 1 becomes 0, which the next bind shows as the str_nice text instead of a number.
     */
    private void cancelPraise(final HotCommentEntity comment) {
        if (comment == null) {
            return;
        }
        MangaApi.cancelCommentPraise(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String origin) {
                AppLogger.debug(origin);
            }

            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String result, String message) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean bean) {
                if (bean == null) {
                    return;
                }
                //执行取消点赞数减1
                comment.setCommentHots(comment.getCommentHots() - 1);
                //是否是点赞,1为已赞，0为未赞
                comment.setIsPraise(0);
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Holds every child view of a comment row, looked up once when the row is inflated.
     */
    public class CommentViewHolder {
        private SimpleDraweeView avatar;
        private TextView userName;
        private TextView time;
        private ImageView deleteIcon;
        private TextView niceText;
        private TextView dialogueLook;
        private TextView userTag;
        private ImageView reportIcon;
        private ExpandableTextView contentText;
        private TextView areaText;
        private LinearLayout citeLayout;
        private TextView replyName;
        private TextView replyNameTag;
        private ExpandableTextView replyContext;
        private View line;
        private LinearLayout tagLayout;
        private ImageView vipHat;
        private ImageView levelIcon;
        private ImageView levelYearIcon;
        private LinearLayout adminLayout;
        private TextView adminDel;
        private TextView adminDelPush;
        private TextView adminPass;
        private TextView adminMoreOp;

        public CommentViewHolder(View itemView) {
            avatar = itemView.findViewById(R.id.sdv_head);
            userName = itemView.findViewById(R.id.tv_user_name);
            time = itemView.findViewById(R.id.tv_time);
            deleteIcon = itemView.findViewById(R.id.iv_delete_comment);
            dialogueLook = itemView.findViewById(R.id.tv_dialogue_look);
            userTag = itemView.findViewById(R.id.tv_user_tag);
            niceText = itemView.findViewById(R.id.tv_comment_nice);
            reportIcon = itemView.findViewById(R.id.iv_report);
            contentText = itemView.findViewById(R.id.text_view_expandable);
            areaText = itemView.findViewById(R.id.tv_area);
            citeLayout = itemView.findViewById(R.id.ll_comment_cite);
            replyName = itemView.findViewById(R.id.tv_be_replyname);
            replyNameTag = itemView.findViewById(R.id.tv_be_replyname_tag);
            replyContext = itemView.findViewById(R.id.etv_be_replyname_context);
            line = itemView.findViewById(R.id.line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            vipHat = itemView.findViewById(R.id.iv_vip_hat);
            levelIcon = itemView.findViewById(R.id.iv_level);
            levelYearIcon = itemView.findViewById(R.id.iv_level_year);
            adminLayout = itemView.findViewById(R.id.ll_admin);
            adminDel = itemView.findViewById(R.id.tv_admin_del);
            adminDelPush = itemView.findViewById(R.id.tv_admin_del_push);
            adminPass = itemView.findViewById(R.id.tv_admin_pass);
            adminMoreOp = itemView.findViewById(R.id.tv_admin_more_op);
            // setFlags replaces all paint flags with the underline flag alone, so antialiasing is
            // switched back on right after each of the four calls.
            adminDel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDel.getPaint().setAntiAlias(true);
            adminDelPush.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDelPush.getPaint().setAntiAlias(true);
            adminPass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminPass.getPaint().setAntiAlias(true);
            adminMoreOp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminMoreOp.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Holds the single text view of a section title row.
     */
    public class TitleViewHolder {
        private TextView titleText;

        public TitleViewHolder(View itemView) {
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
