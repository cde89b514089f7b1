/*
 * Binds each comment in the text-comment dialog's list to a row showing the avatar, name, relative
 * time, VIP and tag icons, reply-aware content, a like counter, and report and admin controls.
 * Tapping the like counter calls praiseComment or cancelPraise; on success, the callback updates
 * the entity's count and flag and redraws only that row through refreshCommentItem, using the
 * ListView handed in by setListView. Admin actions are delegated to the hosting BaseActivity,
 * which reports back through adminListener so the affected comment can be removed. The viewer's
 * profile is read from the cache on first bind and kept in userInfo.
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
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.activities.txt.TxtCommentDialogActivity;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.helper.report.ReportHelper;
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
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

public class TxtCommentDialogAdapter extends BaseListAdapter2<CommentDialogEntity> {

    /**
     * Needed by refreshCommentItem to find and redraw a single row; while it is null, a like still
     * updates the entity but the row only changes on its next bind.
     */
    private ListView listView;

    // 存储的数据对象
    private GetUserInfoBean userInfo;

    /**
     * Passed to every admin click listener; when the activity reports back a CommentDialogEntity,
     * that comment is dropped from the list, and null or any other result type is ignored.
     */
    private ResultCallback2 adminListener = new ResultCallback2() {
        @Override
        public void onResult(Object obj) {
            if (obj == null) {
                return;
            }
            if (obj instanceof CommentDialogEntity) {
                CommentDialogEntity entity = (CommentDialogEntity) obj;
                removeItem(entity);
            }
        }
    };

    /**
     * Sends a like for the comment; only a non-null success response changes local state, e.g. 3
     * likes become 4 and isPraise becomes 1.
     */
    private void praiseComment(final TextView niceCount, final CommentDialogEntity hotCommentEntity) {
        if (hotCommentEntity == null) {
            return;
        }
        MangaApi.praiseBookComment(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {

            @Override
            public void onAsyncPreOriginal(String jsonString) {
                AppLogger.debug(jsonString);
            }

            @Override
            public void onSuccess(PraiseCommentBean object) {
                if (object == null) {
                    return;
                }
                // The count is adjusted locally rather than reloaded, so the row shows the new
                // number immediately.
                hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() + 1);
                hotCommentEntity.setIsPraise(1);
                refreshCommentItem(listView, hotCommentEntity.getCommentId());
                // Re-arms the tap gate that the click handler cleared, allowing the next toggle.
                niceCount.setTag(1);
            }

            @Override
            public void onFailure(HttpException error) {
                // A null error shows no toast.
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()),
                            ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String error_msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(error_msg),
                        ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Mirror of praiseComment: on a non-null success it lowers the count by one (4 becomes 3) and
     * resets isPraise to 0.
     */
    private void cancelPraise(final TextView niceCount, final CommentDialogEntity hotCommentEntity) {
        if (hotCommentEntity == null) {
            return;
        }
        MangaApi.cancelBookCommentPraise(hotCommentEntity.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {

            @Override
            public void onAsyncPreOriginal(String jsonString) {
                AppLogger.debug(jsonString);
            }

            @Override
            public void onSuccess(PraiseCommentBean object) {
                if (object == null) {
                    return;
                }
                hotCommentEntity.setCommentHots(hotCommentEntity.getCommentHots() - 1);
                hotCommentEntity.setIsPraise(0);
                refreshCommentItem(listView,hotCommentEntity.getCommentId());
                niceCount.setTag(1);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()),
                            ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String error_msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(error_msg),
                        ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Only rows currently on screen are searched; an off-screen comment is left alone and picks up
     * its new values when it is next bound.
     */
    private void refreshCommentItem(ListView listView, int commentId) {
        if (listView != null) {
            int firstPos = listView.getFirstVisiblePosition();
            int lastPos = listView.getLastVisiblePosition();
            // For visible positions 5 to 9 with the comment at position 7, the matching child is
            // index 7 minus 5, which is 2.
            for (int i = firstPos; i <= lastPos; i++) {
                CommentDialogEntity item = (CommentDialogEntity) (listView.getItemAtPosition(i));
                if (item == null) {
                    continue;
                }
                if (commentId != item.getCommentId()) {
                    continue;
                }
                View container = listView.getChildAt(i - firstPos);
                // The on-screen child is passed as the reused view and the return value is
                // ignored, so the update relies on getView rebinding into that same child.
                getView(i, container, listView);
                // Comment ids are treated as unique, so the search stops at the first match.
                return;
            }
        }
    }

    @Override
    protected void bindView(final ViewHolder holder, final CommentDialogEntity entity, final int position) {
        if (entity == null) {
            return;
        }

        final SimpleDraweeView ivHead = (SimpleDraweeView) holder.findView(R.id.iv_head);
        final TextView tvUserName = (TextView) holder.findView(R.id.tv_user_name);
        final TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        final ImageView ivDelete = (ImageView) holder.findView(R.id.iv_delete_comment);
        final ExpandableTextView contentView = (ExpandableTextView) holder.findView(R.id.text_view_expandable);
        final LinearLayout llCommentSub = (LinearLayout) holder.findView(R.id.ll_comment_sub);
        final TextView tvCommentSection = (TextView) holder.findView(R.id.tv_comment_section);
        final TextView tvCommentReply = (TextView) holder.findView(R.id.tv_comment_reply);
        final TextView tv_user_tag = (TextView) holder.findView(R.id.tv_user_tag);
        final LinearLayout ll_tag = (LinearLayout) holder.findView(R.id.ll_tag);
        final ImageView iv_vip_hat = (ImageView) holder.findView(R.id.iv_vip_hat);
        final ImageView iv_level = (ImageView) holder.findView(R.id.iv_level);
        final ImageView civ_level_year = (ImageView) holder.findView(R.id.iv_level_year);
        TextView tvCommentNice = (TextView) holder.findView(R.id.tv_comment_nice);
        final ImageView reportImage = (ImageView) holder.findView(R.id.iv_report);
        // The tag acts as a tap gate: a non-null tag means no like request is in flight for this
        // row.
        tvCommentNice.setTag(1);
        View line = holder.findView(R.id.line);
        TextView tcDialogueLook = (TextView) holder.findView(R.id.tv_dialogue_look);

        ivHead.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getUserHeadimageUrl())));
        tvUserName.setText(StringUtils.toNonNullString(entity.getUserName()));

        //管理员操作
        LinearLayout llAdmin = (LinearLayout) holder.findView(R.id.ll_admin);
        TextView tvAdminDel = (TextView) holder.findView(R.id.tv_admin_del);
        TextView tvAdminDelPush = (TextView) holder.findView(R.id.tv_admin_del_push);
        TextView tvAdminPass = (TextView) holder.findView(R.id.tv_admin_pass);
        TextView tvAdminMoreOp = (TextView) holder.findView(R.id.tv_admin_more_op);
        // Underlines the four admin links; anti-aliasing is set alongside so the underlined text
        // draws smoothly.
        tvAdminDel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminDel.getPaint().setAntiAlias(true);
        tvAdminDelPush.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminDelPush.getPaint().setAntiAlias(true);
        tvAdminPass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminPass.getPaint().setAntiAlias(true);
        tvAdminMoreOp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAdminMoreOp.getPaint().setAntiAlias(true);

        // Zero or a negative count shows the localized placeholder text instead of a number; 3
        // shows "3".
        if (entity.getCommentHots() <= 0) {
            tvCommentNice.setText(holder.getContext().getResources().getString(R.string.str_nice));
        } else {
            tvCommentNice.setText(entity.getCommentHots() + "");
        }
        // Any nonzero isPraise is drawn as liked, while the click handler only cancels when the
        // value is exactly 1.
        if (entity.getIsPraise() == 0) {
            tvCommentNice.setSelected(false);
        } else {
            tvCommentNice.setSelected(true);
        }
        tvTime.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(entity.getCommentTime())));

        // The sub-comment block is always hidden for this list.
        llCommentSub.setVisibility(View.GONE);
        // For a reply, the text becomes the localized reply label, a mention tag serialized as
        // JSON, ": ", then the comment body; ContentSpanUtils turns the tag into a span, and
        // setIgnoreAtSymbol(1) is set on the tag before it is serialized.
        if (entity.getToUserId() > 0) {
            //回复评论
            ContentParserBean tag = new ContentParserBean();
            tag.setType("mention");
            tag.setUserId(entity.getToUserId());
            tag.setUserName(entity.getToUserName());
            tag.setIgnoreAtSymbol(1);
            String tempContent = ContentSpanUtils.toTagJson(tag);
            String content = holder.getContext().getResources().getString(R.string.str_reply) + tempContent + ": ";
            contentView.setText(
                    ContentSpanUtils.buildSpannableWithContext(holder.getContext(), content + StringUtils.toNonNullString(entity.getCommentContent()))
            );
        } else {
            contentView.setText(
                    ContentSpanUtils.buildSpannableWithContext(holder.getContext(),
                            StringUtils.toNonNullString(entity.getCommentContent()))
            );
        }

        // The divider is hidden on the last row but stays INVISIBLE rather than GONE, so the row
        // keeps the same height.
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OtherHomeActivity.class);
                // A user id that cannot be read as a number is sent as 0.
                intent.putExtra("userId", StringUtils.toIntOrZero(entity.getUserId()));
                v.getContext().startActivity(intent);
            }
        });
        tvCommentNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the tag before the request ignores repeated taps until a success
                // callback sets it back to 1 or the row is rebound.
                if (tvCommentNice.getTag() != null) {
                    tvCommentNice.setTag(null);
                    if (entity.getIsPraise() == 1) {//取消点赞
                        cancelPraise(tvCommentNice, entity);
                    } else {
                        praiseComment(tvCommentNice, entity);
                    }
                }
            }
        });
        reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic and comment ids are passed as strings, with 1 as the report type
                // argument.
                ReportHelper.openReport(v.getContext(), entity.getUserId(), entity.getUserName(), 1, entity.getTopicId() + "",
                        entity.getCommentId() + "", StringUtils.toNonNullString(entity.getCommentContent()));
            }
        });

        contentView.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                ((TxtCommentDialogActivity) holder.getContext()).replyOnClick(entity, position);
            }
        });
        UserInfoViews.bindVipIcons(entity.getVip(), iv_vip_hat, iv_level, civ_level_year);
        // Left offset for the user tag grows by space_35 when the level icon is shown and by
        // space_36 when the yearly icon is shown; with both visible it is their sum.
        int paddingL = 0;
        if (iv_level.getVisibility() == View.VISIBLE) {
            paddingL = paddingL + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
        }
        if (civ_level_year.getVisibility() == View.VISIBLE) {
            paddingL = paddingL + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36);
        }
        UserInfoViews.bindUserTagWithOffset(entity.getIdTags(), tvUserName, tv_user_tag, ll_tag, paddingL);

        if (userInfo == null) {
            // The cache key is "my_material" followed by the current session's user id.
            userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
        }
        // Auditors (isAudit equal to 1) get the admin row, and the like counter becomes INVISIBLE
        // so it keeps its space without being tappable.
        if(userInfo!=null && userInfo.getIsAudit()==1){
            llAdmin.setVisibility(View.VISIBLE);
            tvAdminMoreOp.setVisibility(View.VISIBLE);
            tvCommentNice.setVisibility(View.INVISIBLE);
        }else{
            llAdmin.setVisibility(View.GONE);
            tvAdminMoreOp.setVisibility(View.GONE);
            tvCommentNice.setVisibility(View.VISIBLE);
        }
        // The admin listeners are only attached when the context is a BaseActivity; otherwise the
        // links have no click handler.
        if(holder.getContext() instanceof BaseActivity){
            // All four links receive a listener built from the same arguments, so each link's
            // action depends on what adminOnClickListenerTxt does with the clicked view.
            tvAdminMoreOp.setOnClickListener(((BaseActivity)holder.getContext()).adminOnClickListenerTxt(entity.getCommentId(),entity.getTopicId(),StringUtils.toIntOrZero(entity.getUserId()),entity.getUserName(),adminListener,entity));
            tvAdminDelPush.setOnClickListener(((BaseActivity)holder.getContext()).adminOnClickListenerTxt(entity.getCommentId(),entity.getTopicId(),StringUtils.toIntOrZero(entity.getUserId()),entity.getUserName(),adminListener,entity));
            tvAdminDel.setOnClickListener(((BaseActivity)holder.getContext()).adminOnClickListenerTxt(entity.getCommentId(),entity.getTopicId(),StringUtils.toIntOrZero(entity.getUserId()),entity.getUserName(),adminListener,entity));
            tvAdminPass.setOnClickListener(((BaseActivity)holder.getContext()).adminOnClickListenerTxt(entity.getCommentId(),entity.getTopicId(),StringUtils.toIntOrZero(entity.getUserId()),entity.getUserName(),adminListener,entity));
        }
    }

    /**
     * Call this before users can like comments so that successful requests can redraw the matching
     * row.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected int getLayoutId() {
        // Every comment row is inflated from this single layout, which has to contain all the view
        // ids looked up in bindView.
        return R.layout.lv_detail_comment_item;
    }
}
