/*
 * Renders each audited comment as a list row, reusing row views through a holder kept in the view
 * tag. Each bind fills the avatar, nickname, area, time, text and picture strip from the row's
 * bean, then attaches click listeners to four admin links. Those listeners come from the hosting
 * BaseActivity's adminOnClickListener, which receives the row's ids, user info, the shared
 * deleteCallback and the bean itself. When deleteCallback later gets a GetAuditedComment back, it
 * passes that object to removeItem. An optional position listener is told every position the list
 * asks for.
 */
package com.soltetia.cartoon.module.admin;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.admin.bean.GetAuditedCommentBean;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.admin.view.AdminTopicPicView;

/**
 * 审核通过评论 adpter
 */
public class AdminCheckSuccessCommentAdapter extends BaseListAdapter<GetAuditedCommentBean.GetAuditedComment> {

    /**
     * Receives every position passed to getItemView, before the row is built.
     */
    public interface OnPositionListener {
        void onPosition(int postion);
    }

    private OnPositionListener onPositionListener;
    /**
     * One instance is shared by all rows and handed out with each row's bean; null results and
     * objects of any other type are ignored.
     */
    private ResultCallback2 deleteCallback = new ResultCallback2() {

        @Override
        public void onResult(Object obj) {
            if (obj == null) {
                return;
            }
            if (obj instanceof GetAuditedCommentBean.GetAuditedComment) {
                removeItem((GetAuditedCommentBean.GetAuditedComment) obj);
            }
        }
    };

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // Fires on every bind, recycled rows included, so the same position can be reported more
        // than once.
        if (onPositionListener != null) {
            onPositionListener.onPosition(position);
        }
        CommentViewHolder holder;
        View view = convertView;
        // Only a new row runs the findViewById lookups; the holder is stored in the tag so
        // recycled rows reuse it.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_lv_check_success_comment_item, null);
            holder = new CommentViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        // Every text field goes through toNonNullString, so a null field shows as empty text or an
        // empty image URI instead of failing.
        GetAuditedCommentBean.GetAuditedComment bean = getItem(position);
        holder.headView.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getUserPicUrl())));
        holder.userNameTv.setText(StringUtils.toNonNullString(bean.getUserNick()));
        holder.areaTv.setText(StringUtils.toNonNullString(bean.getArea()));
        holder.timeTv.setText(StringUtils.toNonNullString(bean.getCreateTime()));
        holder.expandableContentTv.setText(StringUtils.toNonNullString(bean.getContent()));
        // The strip is cleared when the bean has no pictures; otherwise a recycled row would keep
        // the previous bean's images.
        if (StringUtils.isListEmpty(bean.getPictureUrls())) {
            holder.picView.removeAllViews();
        } else {
            holder.picView.getDescriptor().setUrls(bean.getPictureUrls());
            holder.picView.refreshData();
        }
        // Listeners are attached only when the list is hosted by a BaseActivity, since
        // adminOnClickListener is defined there.
        if (parent.getContext() instanceof BaseActivity) {
            // All four links get listeners built from identical arguments, so any difference in
            // what they do is decided inside adminOnClickListener.
            holder.moreOpTv.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListener(bean.getBookCommentId(),
                    bean.getBookTopicId(), bean.getMangaCommentId(), bean.getMangaTopicId(), bean.getClubPostId(),
                    bean.getClubReplyId(), bean.getUserId(), bean.getUserNick(), deleteCallback, bean));
            holder.delPushTv.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListener(bean.getBookCommentId(),
                    bean.getBookTopicId(), bean.getMangaCommentId(), bean.getMangaTopicId(), bean.getClubPostId(),
                    bean.getClubReplyId(), bean.getUserId(), bean.getUserNick(), deleteCallback, bean));
            holder.delTv.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListener(bean.getBookCommentId(),
                    bean.getBookTopicId(), bean.getMangaCommentId(), bean.getMangaTopicId(), bean.getClubPostId(),
                    bean.getClubReplyId(), bean.getUserId(), bean.getUserNick(), deleteCallback, bean));
            holder.delTopicTv.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListener(bean.getBookCommentId(),
                    bean.getBookTopicId(), bean.getMangaCommentId(), bean.getMangaTopicId(), bean.getClubPostId(),
                    bean.getClubReplyId(), bean.getUserId(), bean.getUserNick(), deleteCallback, bean));
        }
        return view;
    }

    public void setOnPositionListener(OnPositionListener onPositionListener) {
        this.onPositionListener = onPositionListener;
    }

    public class CommentViewHolder {
        private SimpleDraweeView headView;
        private TextView moreOpTv, userNameTv, areaTv, timeTv;
        private TextView delTv, delPushTv, delTopicTv;//删除管理操作
        private TextView expandableContentTv;

        private AdminTopicPicView picView;

        /**
         * Runs once per inflated row; the holder then lives in the view's tag.
         */
        public CommentViewHolder(View view) {
            //用户头像
            headView = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            moreOpTv = (TextView) view.findViewById(R.id.tv_admin_more_op);
            userNameTv = (TextView) view.findViewById(R.id.tv_user_name);
            areaTv = (TextView) view.findViewById(R.id.tv_area);
            timeTv = (TextView) view.findViewById(R.id.tv_time);
            expandableContentTv = (TextView) view.findViewById(R.id.text_view_expandable);
            picView = (AdminTopicPicView) view.findViewById(R.id.ll_center);
            delTv = (TextView) view.findViewById(R.id.tv_admin_del);//删除
            delPushTv = (TextView) view.findViewById(R.id.tv_admin_del_push);//删除加推送
            delTopicTv = (TextView) view.findViewById(R.id.tv_admin_del_topic);//删除话题
            // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to
            // be switched back on right after it.
            delTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            delTv.getPaint().setAntiAlias(true);//抗锯齿
            delPushTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            delPushTv.getPaint().setAntiAlias(true);//抗锯齿
            delTopicTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            delTopicTv.getPaint().setAntiAlias(true);//抗锯齿
            moreOpTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            moreOpTv.getPaint().setAntiAlias(true);//抗锯齿

        }
    }
}
