/*
 * Binds comment rows in the comment dialog list and handles each row's actions: praising and
 * un-praising, reporting, replying, opening the author's page and moderator operations.
 * bindCommentItem fills each recycled row from a CommentDialogEntity and wires its click
 * listeners. The praise calls go through MangaApi, update the entity in place and then redraw only
 * the matching visible row through refreshCommentItem, which needs the ListView given by
 * setCommentListView. The current user's profile is read from the chapter cache and kept in
 * userInfo to decide whether moderator controls show. Moderator actions report back through
 * adminOpListener, which drops the affected comment from the list.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MangaCommentDialogActivity;
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.PraiseCommentBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.entity.CommentDialogEntity;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

public class MangaCommentDialogAdapter extends BaseListAdapter2<CommentDialogEntity> {

    /**
     * Current user's profile, loaded lazily on the first bind and reused afterwards; only its
     * isAudit flag is read here. It stays null when the cache has nothing, in which case each
     * later bind tries the read again.
     */
    private GetUserInfoBean userInfo;

    /**
     * Receives results from the moderator click listeners built in bindCommentItem. A null or
     * non-entity result is ignored; a CommentDialogEntity result is removed from the adapter's
     * data.
     */
    private ResultCallback2 adminOpListener = new ResultCallback2() {
        @Override
        public void onResult(Object response) {
            if (response == null) return;
            if (response instanceof CommentDialogEntity) {
                removeItem((CommentDialogEntity) response);
            }
        }
    };


    /**
     * Sends a praise for the comment and, on success, mirrors it locally: hots goes up by one (for
     * example 4 to 5), isPraise becomes 1 and the visible row is redrawn. Setting the tag back to
     * 1 re-enables the button that the click handler disabled. The error paths only show a toast
     * and leave the tag null, so the button ignores clicks until the row is bound again.
     */
    private void praiseComment(final TextView niceCount, final CommentDialogEntity hotCommentEntity) {
        if (hotCommentEntity == null) return;
        MangaApi.praiseComment(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String originalResponse) {
                AppLogger.debug(originalResponse);
            }

            @Override
            public void onCustomException(String errorType, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e == null) return;
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean praiseCommentBean) {
                // A null body leaves the entity and the button tag unchanged.
                if (praiseCommentBean == null) return;
                hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() + 1);
                hotCommentEntity.setIsPraise(1);
                refreshCommentItem(commentListView, hotCommentEntity.getCommentId());
                niceCount.setTag(1);
            }
        });
    }


    /**
     * Mirror of praiseComment that withdraws the praise: on success hots drops by one (5 to 4),
     * isPraise becomes 0, the row is redrawn and the button is re-enabled.
     */
    private void cancelPraiseComment(final TextView niceCount, final CommentDialogEntity hotCommentEntity) {
        if (hotCommentEntity == null) return;
        MangaApi.cancelCommentPraise(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String originalResponse) {
                AppLogger.debug(originalResponse);
            }

            @Override
            public void onCustomException(String errorType, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e == null) return;
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(PraiseCommentBean praiseCommentBean) {
                if (praiseCommentBean == null) return;
                hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() - 1);
                hotCommentEntity.setIsPraise(0);
                refreshCommentItem(commentListView, hotCommentEntity.getCommentId());
                niceCount.setTag(1);
            }
        });
    }

    /**
     * 局部刷新ListView Item
     *
     * @param listView
     * @param id
     */
    private void refreshCommentItem(ListView listView, int id) {
        // Nothing is redrawn when no list was set or the comment has scrolled out of view; the
        // entity already holds the new values, so the next normal bind shows them.
        if (null != listView) {
            int firstVisiblePos = listView.getFirstVisiblePosition();//获取第一个可见view的位置
            int lastVisiblePos = listView.getLastVisiblePosition();//获取最后一个可见view的位置
            // Scans only the visible rows and matches by comment id; the first match is redrawn
            // and the scan stops.
            for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                CommentDialogEntity mangaSendCommentBean = (CommentDialogEntity) listView.getItemAtPosition(i);

                if (null != mangaSendCommentBean) {
                    if (id == mangaSendCommentBean.getCommentId()) {
                        // The child index is relative to the first visible row, so position 12
                        // with first visible 10 is child 2. Passing that existing child as
                        // convertView makes getView rebind it in place instead of inflating a new
                        // row.
                        View view = listView.getChildAt(i - firstVisiblePos);
                        /**
                         * 二次getView()中的i，需为listView所对应
                         */
                        getView(i, view, listView);
                        break;
                    }
                }

            }
        }

    }

    /**
     * List that shows this adapter's rows; it must be set through setCommentListView for praise
     * results to redraw their row.
     */
    private ListView commentListView;

    public void setCommentListView(ListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_detail_comment_item;
    }

    @Override
    protected void bindCommentItem(final ViewHolder vh, final CommentDialogEntity commentEntity, final int position) {
        if (commentEntity == null) {
            return;
        }

        final SimpleDraweeView ivHead = (SimpleDraweeView) vh.findView(R.id.iv_head);
        final TextView tvUserName = (TextView) vh.findView(R.id.tv_user_name);
        final TextView tvTime = (TextView) vh.findView(R.id.tv_time);
        final ImageView ivDeleteComment = (ImageView) vh.findView(R.id.iv_delete_comment);
        final ExpandableTextView etv = (ExpandableTextView) vh.findView(R.id.text_view_expandable);
        final LinearLayout llCommentSub = (LinearLayout) vh.findView(R.id.ll_comment_sub);
        final TextView tvCommentSection = (TextView) vh.findView(R.id.tv_comment_section);
        final TextView tvCommentReply = (TextView) vh.findView(R.id.tv_comment_reply);
        final TextView tvUserTag = (TextView) vh.findView(R.id.tv_user_tag);
        final LinearLayout llTag = (LinearLayout) vh.findView(R.id.ll_tag);
        final ImageView ivVipHat = (ImageView) vh.findView(R.id.iv_vip_hat);
        final ImageView ivLevel = (ImageView) vh.findView(R.id.iv_level);
        final ImageView ivLevelYear = (ImageView) vh.findView(R.id.iv_level_year);


        //===============================================管理员功能||start
        final LinearLayout llAdmin = (LinearLayout) vh.findView(R.id.ll_admin);
        final TextView tvAdminDel = (TextView) vh.findView(R.id.tv_admin_del);
        final TextView tvAdminDelPush = (TextView) vh.findView(R.id.tv_admin_del_push);
        final TextView tvAdminPass = (TextView) vh.findView(R.id.tv_admin_pass);
        final TextView tvAdminMoreOp = (TextView) vh.findView(R.id.tv_admin_more_op);

        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on after each call.
        tvAdminDel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminDel.getPaint().setAntiAlias(true);
        tvAdminDelPush.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminDelPush.getPaint().setAntiAlias(true);
        tvAdminPass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminPass.getPaint().setAntiAlias(true);
        tvAdminMoreOp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminMoreOp.getPaint().setAntiAlias(true);
        //===============================================管理员功能||end


        final TextView tvCommentNice = (TextView) vh.findView(R.id.tv_comment_nice);
        final ImageView iv_report = (ImageView) vh.findView(R.id.iv_report);
        // Tag 1 marks the praise button as ready. The click handler clears it while a request is
        // pending, and each bind resets it for the recycled row.
        tvCommentNice.setTag(1);
        final View line = vh.findView(R.id.line);//评论线条
        final TextView tvDialogueLook = (TextView) vh.findView(R.id.tv_dialogue_look);//查看对话的TextView

        //设置头像（如果为null，传空串）
        ivHead.setImageURI(Uri.parse(StringUtils.toNonNullString(commentEntity.getUserHeadimageUrl())));
        //设置用户名
        tvUserName.setText(StringUtils.toNonNullString(commentEntity.getUserName()));

        //设置点赞部分UI
        if (commentEntity.getCommentHots() <= 0) {
            tvCommentNice.setText(vh.getContext().getResources().getString(R.string.str_nice));
        } else {
            tvCommentNice.setText(commentEntity.getCommentHots() + "");
        }

        // Any non-zero isPraise counts as praised for the selected state.
        if (commentEntity.getIsPraise() == 0) {
            tvCommentNice.setSelected(false);
        } else {
            tvCommentNice.setSelected(true);
        }


        //设置评论时间
        tvTime.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(commentEntity.getCommentTime())));
        // The sub-comment block is hidden on every row of this list.
        llCommentSub.setVisibility(View.GONE);

        //获取回复对象，user_id，存在为需要显示的评论，不存在，选评论主贴内容
        if (commentEntity.getToUserId() > 0) {
            ContentParserBean mentionUser = new ContentParserBean();
            mentionUser.setType("mention");
            mentionUser.setUserId(commentEntity.getToUserId());
            mentionUser.setUserName(commentEntity.getToUserName());
            mentionUser.setIgnoreAtSymbol(1);
            String tagInfo = ContentSpanUtils.toTagJson(mentionUser);
            String retStr = vh.getContext().getResources().getString(R.string.str_reply) + tagInfo + ": ";
            retStr += StringUtils.toNonNullString(commentEntity.getCommentContent());
            etv.setText(ContentSpanUtils.buildSpannableWithContext(vh.getContext(), retStr));
        } else {
            etv.setText(ContentSpanUtils.buildSpannableWithContext(vh.getContext(), StringUtils.toNonNullString(commentEntity.getCommentContent())));
        }

        //条目后面的线条处理
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        //设置头像点击事件
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OtherHomeActivity.class);
                intent.putExtra("userId", StringUtils.toIntOrZero(commentEntity.getUserId()));
                v.getContext().startActivity(intent);
            }
        });
        //设置点赞点击事件
        tvCommentNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means a praise request is already pending, so repeated taps are
                // dropped until the callback restores the tag.
                if (tvCommentNice.getTag() != null) {
                    tvCommentNice.setTag(null);

                    // isPraise 1 withdraws the praise; any other value sends a new one.
                    if (commentEntity.getIsPraise() == 1) {
                        cancelPraiseComment(tvCommentNice, commentEntity);
                    } else {
                        praiseComment(tvCommentNice, commentEntity);
                    }
                }
            }
        });


        //设置评论举报
        iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReportHelper.showReportDialog(v.getContext(), commentEntity.getUserId(), commentEntity.getUserName()
                        , 0, commentEntity.getTopicId() + "", commentEntity.getCommentId() + ""
                        , StringUtils.toNonNullString(commentEntity.getCommentContent()));
            }
        });


        //点击回复弹窗
        etv.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            // Tapping the text opens a reply; the cast requires the row's context to be a
            // MangaCommentDialogActivity, otherwise it throws ClassCastException.
            @Override
            public void onClick() {
                ((MangaCommentDialogActivity) vh.getContext()).replyOnClick(commentEntity, position);
            }
        });


        // Sets the visibility of the VIP and level icons from the vip data. The margin below reads
        // those visibilities, so this call must come first.
        UserInfoViews.bindVipIcons(
                commentEntity.getVip()
                , ivVipHat
                , ivLevel
                , ivLevelYear
        );

        // Tags are shifted right by each visible level icon: space_35 for the level icon plus
        // space_36 for the yearly one, or 0 when neither shows.
        int tagStartMaginLeft = 0;
        if (ivLevel.getVisibility() == View.VISIBLE) {
            tagStartMaginLeft += (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35));
        }
        if (ivLevelYear.getVisibility() == View.VISIBLE) {
            tagStartMaginLeft += (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36));
        }

        UserInfoViews.bindUserTagWithOffset(
                commentEntity.getIdTags()
                , tvUserName
                , tvUserTag
                , llTag
                , tagStartMaginLeft
        );

        // The cache key joins a fixed prefix with the session user id, so it reads the signed-in
        // user's own profile.
        if (userInfo == null) {
            userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
        }

        //===============================================管理员功能||start
        if (userInfo != null && userInfo.getIsAudit() == 1) {
            llAdmin.setVisibility(View.VISIBLE);
            tvAdminMoreOp.setVisibility(View.VISIBLE);
            tvCommentNice.setVisibility(View.INVISIBLE);
        } else {
            llAdmin.setVisibility(View.GONE);
            tvAdminMoreOp.setVisibility(View.GONE);
            tvCommentNice.setVisibility(View.VISIBLE);

        }
        // Moderator listeners are only attached when the context is a BaseActivity, which builds
        // them. Each of the four views gets a listener made from the same comment data and the
        // same adminOpListener, so a completed action can remove this comment.
        if (vh.getContext() instanceof BaseActivity) {
            tvAdminMoreOp.setOnClickListener(((BaseActivity) vh.getContext()).adminOnClickListenerManga(
                    commentEntity.getCommentId()
                    , commentEntity.getTopicId()
                    , StringUtils.toIntOrZero(commentEntity.getUserId())
                    , commentEntity.getUserName()
                    , adminOpListener
                    , commentEntity
                    )

            );
            tvAdminDelPush.setOnClickListener(((BaseActivity) vh.getContext()).adminOnClickListenerManga(
                    commentEntity.getCommentId()
                    , commentEntity.getTopicId()
                    , StringUtils.toIntOrZero(commentEntity.getUserId())
                    , commentEntity.getUserName()
                    , adminOpListener
                    , commentEntity
                    )
            );
            tvAdminDel.setOnClickListener(((BaseActivity) vh.getContext()).adminOnClickListenerManga(
                    commentEntity.getCommentId()
                    , commentEntity.getTopicId()
                    , StringUtils.toIntOrZero(commentEntity.getUserId())
                    , commentEntity.getUserName()
                    , adminOpListener
                    , commentEntity
                    )
            );
            tvAdminPass.setOnClickListener(((BaseActivity) vh.getContext()).adminOnClickListenerManga(
                    commentEntity.getCommentId()
                    , commentEntity.getTopicId()
                    , StringUtils.toIntOrZero(commentEntity.getUserId())
                    , commentEntity.getUserName()
                    , adminOpListener
                    , commentEntity
                    )
            );
        }
        //===============================================管理员功能||end


    }

}
