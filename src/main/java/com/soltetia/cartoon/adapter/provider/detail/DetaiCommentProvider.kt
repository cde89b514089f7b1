/*
 * Binds comment rows for a multi-type detail list and handles the actions each row offers: liking,
 * reporting, deleting, opening the reply thread, opening the author's page and admin moderation.
 * convert reads the entity's hot comment and fills the views that CommentItemViews.bind looks up.
 * It then attaches listeners that capture that comment and its entity. Network callbacks either
 * change the captured comment and refresh the whole adapter (likes) or remove the row (delete).
 * The audit flag is read from a cached user profile that is loaded once and kept in userInfo for
 * later binds.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.MangaCommentDialogActivity
import com.soltetia.cartoon.activities.OtherHomeActivity
import com.soltetia.cartoon.adapter.MangaDetailCommentAdapter
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.bean.GetUserInfoBean
import com.soltetia.cartoon.bean.PraiseCommentBean
import com.soltetia.cartoon.common.dialog.SimpleDialog
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.utils.ContentSpanUtils
import com.soltetia.cartoon.common.utils.DateUtils2
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.common.utils.UserInfoViews
import com.soltetia.cartoon.common.view.ExpandableTextView
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import com.soltetia.cartoon.entity.HotCommentEntity
import com.soltetia.cartoon.module.admin.callback.ResultCallback2
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.save.ChapterCacheStore
import com.soltetia.cartoon.module.save.UserSession
import com.brinotor.http.exception.HttpException

import java.util.HashMap

import com.soltetia.cartoon.helper.report.ReportHelper

class DetaiCommentProvider : BaseItemProvider<DetailProviderMultiEntity>() {

    val callback: MangaDetailCommentAdapter.DeleteCallback? = null
    val adminManager: ResultCallback2? = null
    /**
     * Filled on the first bind that finds a cached profile and reused for every later row. It
     * stays null while the cache holds nothing of type GetUserInfoBean, so each bind tries the
     * read again.
     */
    var userInfo: GetUserInfoBean? = null

    /**
     * Requires context to be a BaseActivity, since the cast throws otherwise. The progress indicator
     * is dismissed on every callback path, so it never stays up after a reply.
     */
    private fun deleteComment(commentId: Int, topicId: Int, position: Int) {
        // The cast on the next line smart-casts this local val to BaseActivity, which lets the
        // anonymous callbacks call dismissCircularProgress without casting again.
        val context = this.context
        (context as BaseActivity).showCircularProgress()
        MangaApi.deleteMangaComment(commentId, topicId, object : MHRCallbackListener<HashMap<String, String>>() {
            override fun onFailure(result: HttpException?) {
                context.dismissCircularProgress()
                result?.let {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(it.errorMessage),ToastUtils.ToastPersonType.FAILURE)
                }
            }

            override fun onCustomException(errorCode: String, errorMessage: String) {
                context.dismissCircularProgress()
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),ToastUtils.ToastPersonType.FAILURE)
            }

            override fun onSuccess(result: HashMap<String, String>?) {
                context.dismissCircularProgress()
                result ?: return
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(result["message"]),ToastUtils.ToastPersonType.SUCCEED)
                // position is the index found when the delete was confirmed, so the removed row is
                // the one the dialog was opened for unless the list shifted while the request was
                // in flight.
                getAdapter()?.removeAt(position)
                callback?.onCommentDeleted()
            }
        })
    }

    // view type of comment rows
    override val itemViewType: Int get() {
        return 2
    }

    // layout of a comment row
    override val layoutId: Int get() {
        return R.layout.lv_md_comment_item
    }

    /**
     * Entities with no hot comment return before any view is touched, so such a row keeps whatever
     * a previous bind showed.
     */
    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        val hot = item.hotCommentValue ?: return
        val views = CommentItemViews().bind(helper)
        views.headSdv.setImageURI(Uri.parse(StringUtils.toNonNullString(hot.userHeadimageUrl)))
        views.userNameTv.text = StringUtils.toNonNullString(hot.userName)
        views.timeTv.text = DateUtils2.formatRelativeTime(StringUtils.toNonNullString(hot.commentTime))
        // A count of 0 or below shows the prompt string instead of a number. For example, unliking
        // a comment with 1 like brings commentHots to 0, and the prompt comes back.
        if (hot.commentHots <= 0) {
            views.commentNiceTv.text = context.resources.getString(R.string.str_d_comment_click_nice)
        } else {
            views.commentNiceTv.setText("" + hot.commentHots.toString())
        }

        // Only the value 1 counts as liked. It selects the view and uses the highlight color, and
        // any other value shows the plain style.
        if (hot.isPraise == 1) {
            views.commentNiceTv.isSelected = true
            views.commentNiceTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff7224_ffcd52))
        } else {
            views.commentNiceTv.isSelected = false
            views.commentNiceTv.setTextColor(ContextCompat.getColor(context, R.color.color_front2))
        }

        if (StringUtils.isBlank(hot.sectionTopicName)) {
            views.sectionTopicNameTv.visibility = View.GONE
        } else {
            views.sectionTopicNameTv.visibility = View.VISIBLE
            views.sectionTopicNameTv.text = hot.sectionTopicName
        }

        views.commentContentTv.text = ContentSpanUtils.buildSpannableWithContext(context, StringUtils.toNonNullString(hot.commentContent))
        // The delete icon shows only for comments with an author id. It also needs the session
        // user's id, turned into a string, to equal that id exactly (session 42 matches "42"), or
        // the session authority type to be 1.
        if (StringUtils.isBlank(hot.userId)) {
            views.delCommentIv.visibility = View.GONE
        } else {
            if ("" + UserSession.getUserIdFromSession().toString() == hot.userId || UserSession.getAuthorityType() == 1) {
                views.delCommentIv.visibility = View.VISIBLE
            } else {
                views.delCommentIv.visibility = View.GONE
            }
        }

        // Recycled rows still hold the last item's text, so these are cleared before the blank
        // checks below decide visibility.
        views.areaTv.text = ""
        views.beReplyContent.text = ""

        if (StringUtils.isBlank(hot.commentArea)) {
            views.areaTv.visibility = View.GONE
        } else {
            views.areaTv.visibility = View.VISIBLE
            views.areaTv.text = StringUtils.toNonNullString(hot.commentArea)
        }

        // The quoted-reply block appears only when the comment answers a named user. The name and
        // quoted text below are written whether the block is shown or not.
        if (StringUtils.isBlank(hot.toUserName)) {
            views.commentCite.visibility = View.GONE
        } else {
            views.commentCite.visibility = View.VISIBLE
        }

        views.beReplyNameTv.text = StringUtils.toNonNullString(hot.toUserName) + ":"
        views.beReplyTagTv.visibility = View.GONE
        views.beReplyContent.text = StringUtils.toNonNullString(hot.toCommentContent)

        // Any nonzero value shows the link to the full reply thread.
        if (hot.isShowDialog == 0) {
            views.lookDialogueTv.visibility = View.GONE
        } else {
            views.lookDialogueTv.visibility = View.VISIBLE
        }

        // Listeners are set again on every bind so that a recycled view acts on the comment it now
        // shows, not the one it showed before.
        views.delCommentIv.setOnClickListener(DeleteClickListener(item))
        views.lookDialogueTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The thread screen gets the comment, topic, author and addressee ids. It also
                // gets the manga id from the entity's detail, which is null when the entity has no
                // detail.
                val intent = Intent(context, MangaCommentDialogActivity::class.java)
                intent.putExtra("mangaCommentId", hot.commentId)
                intent.putExtra("mangaTopicId", hot.topicId)
                intent.putExtra("mangaUserId", hot.userId)
                intent.putExtra("mangaToUserId", hot.toUserId)
                intent.putExtra("mangaId", item.detail?.mangaId)
                context.startActivity(intent)
            }
        })
        views.commentNiceTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The branch reads isPraise at click time. After a successful call the success
                // handler flips that field, so the next tap on the same row does the opposite
                // action.
                if (hot.isPraise == 1) {
                    cancelPraise(hot)
                } else {
                    praiseComment(hot)
                }
                AnalyticsEvents.trackMangaCommentLikeButton(context)
            }
        })
        views.reportIv.setOnClickListener(ShareClickListener(item))
        views.headSdv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, OtherHomeActivity::class.java)
                // The author id is stored as a string. It is converted to an int, and 0 is used
                // when it cannot be parsed.
                intent.putExtra("userId", StringUtils.toIntOrZero(hot.userId))
                context.startActivity(intent)
                AnalyticsEvents.trackMangaCommentHeadButton(view.context)
            }
        })

        // isShowLine picks between the divider with its spacer and a plain gap, and the two
        // choices exclude each other.
        views.line.visibility         = if (hot.isShowLine) View.VISIBLE else View.GONE
        views.lineSpace.visibility    = if (hot.isShowLine) View.VISIBLE else View.GONE
        views.space.visibility        = if (hot.isShowLine) View.GONE else View.VISIBLE
        UserInfoViews.bindVipIcons(hot.vip, views.vipHat, views.vipLevel, views.vipLevelYear)
        // This must come after bindVipIcons, because it reads the icon visibilities set there. It
        // adds space_35 when the level icon shows and space_36 when the yearly icon shows. With
        // only the yearly icon visible, the offset passed to the tag layout is just space_36.
        val marginOffset = (if (views.vipLevel.visibility == View.VISIBLE)
            ManhuarenApplication.getInstance().resources.getDimension(R.dimen.space_35).toInt() else 0) +
            (if (views.vipLevelYear.visibility == View.VISIBLE)
                ManhuarenApplication.getInstance().resources.getDimension(R.dimen.space_36).toInt() else 0)
        UserInfoViews.bindTagWithVipOffset(hot.idTags, views.userNameTv, views.userTagTv, views.tagLl, marginOffset)


        if (userInfo == null) {
            // The cache key is the fixed prefix joined with the session user id. as? gives null
            // instead of throwing when the stored object has another type.
            userInfo = ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession().toString()) as? GetUserInfoBean
        }

        // Reviewers (isAudit 1) see the admin controls instead of the like button. INVISIBLE keeps
        // the button's space in the layout, while the admin views use GONE when hidden.
        if (userInfo?.isAudit == 1) {
            views.adminLl.visibility = View.VISIBLE
            views.adminMoreOpTv.visibility = View.VISIBLE

            views.commentNiceTv.visibility = View.INVISIBLE
        } else {
            views.adminLl.visibility = View.GONE
            views.adminMoreOpTv.visibility = View.GONE
            views.commentNiceTv.visibility = View.VISIBLE
        }

        // When context is not a BaseActivity, the admin views keep whatever listeners a previous bind
        // left on them.
        if (context is BaseActivity) {
            // All four admin controls get listeners built from the same comment, topic, author id
            // and name, admin callback and entity.
            views.adminMoreOpTv.setOnClickListener((context as BaseActivity).adminOnClickListenerManga(hot.commentId, hot.topicId, StringUtils.toIntOrZero(hot.userId), hot.userName, adminManager, hot))
            views.adminDelTv.setOnClickListener((context as BaseActivity).adminOnClickListenerManga(hot.commentId, hot.topicId, StringUtils.toIntOrZero(hot.userId), hot.userName, adminManager, hot))
            views.adminDelPushTv.setOnClickListener((context as BaseActivity).adminOnClickListenerManga(hot.commentId, hot.topicId, StringUtils.toIntOrZero(hot.userId), hot.userName, adminManager, hot))
            views.adminPassTv.setOnClickListener((context as BaseActivity).adminOnClickListenerManga(hot.commentId, hot.topicId, StringUtils.toIntOrZero(hot.userId), hot.userName, adminManager, hot))
        }
    }

    /**
     * The count and flag change only after the server reports success. notifyDataSetChanged then
     * rebinds every row so the number and color follow the new values.
     */
    private fun praiseComment(hotCommentEntity: HotCommentEntity?) {
        hotCommentEntity ?: return

        MangaApi.praiseComment(hotCommentEntity.commentId, object : MHRCallbackListener<PraiseCommentBean>() {
            override fun onFailure(result: HttpException?) {
                result?.let {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(it.errorMessage),ToastUtils.ToastPersonType.FAILURE)
                }
            }

            override fun onCustomException(errorCode: String, errorMessage: String) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),ToastUtils.ToastPersonType.FAILURE)
            }

            override fun onSuccess(praisecommentbean: PraiseCommentBean?) {
                praisecommentbean ?: return
                // For example, a comment at 0 likes that showed the prompt now shows "1" in the
                // highlight color.
                hotCommentEntity.commentHots += 1
                hotCommentEntity.isPraise = 1
                getAdapter()?.notifyDataSetChanged()
            }

            // Logs the raw response text before it is parsed.
            override fun onAsyncPreOriginal(result: String) {
                AppLogger.debug(result)

            }

        })
    }

    /**
     * This mirrors praiseComment: on success it takes one from the count and clears the liked
     * flag, then refreshes all rows.
     */
    private fun cancelPraise(hotCommentEntity: HotCommentEntity?) {
        hotCommentEntity ?: return

        MangaApi.cancelCommentPraise(hotCommentEntity.commentId, object : MHRCallbackListener<PraiseCommentBean>() {
            override fun onFailure(result: HttpException?) {
                result?.let {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(it.errorMessage),ToastUtils.ToastPersonType.FAILURE)
                }
            }

            override fun onCustomException(errorCode: String, errorMessage: String) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),ToastUtils.ToastPersonType.FAILURE)
            }

            override fun onSuccess(praisecommentbean: PraiseCommentBean?) {
                praisecommentbean ?: return
                hotCommentEntity.commentHots -= 1
                hotCommentEntity.isPraise = 0
                getAdapter()?.notifyDataSetChanged()
            }

            override fun onAsyncPreOriginal(result: String) {
                AppLogger.debug(result)

            }

        })
    }

    /**
     * A nested class that needs no provider state. It passes the comment's author, ids and text to
     * the report flow, with 0 as the fourth argument.
     */
    private class ShareClickListener(private val item: DetailProviderMultiEntity) : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            val hot = item.hotCommentValue
            ReportHelper.reportComment(view.context, hot?.userId, hot?.userName, 0, "" + hot?.topicId.toString(), "" + hot?.commentId.toString(), StringUtils.toNonNullString(hot?.commentContent))

        }

    }

    /**
     * This is an inner class because it creates ConfirmDeleteClickListener, which is also inner
     * and needs the provider instance to call deleteComment.
     */
    private inner class DeleteClickListener(private val item: DetailProviderMultiEntity) :
        android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            // A new dialog is built on each tap. Its buttons close over this dialog and this row's
            // entity.
            val dialog = SimpleDialog(view.context)

            dialog.setContentText(view.context.getString(R.string.str_comment_delete))
            dialog.setLeftButtonText((view.context.getString(R.string.str_cancel)),
                DismissDialogClickListener(dialog))
            dialog.setRightButtonText((view.context.getString(R.string.str_confirm_d)),
                ConfirmDeleteClickListener(dialog, item))
            if (!dialog.isShowing) {
                dialog.show()
            }
            AnalyticsEvents.trackDetailDelDialogButton(view.context)
        }
    }

    /**
     * Closes the dialog without any request. Only the confirm button leads to deleteComment.
     */
    private class DismissDialogClickListener(private val dialog: SimpleDialog) :
        android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            dialog.dismiss()
            AnalyticsEvents.trackDetailDelDialogCancelButton(view.context)
        }
    }

    private inner class ConfirmDeleteClickListener(
        private val dialog: SimpleDialog,
        private val item: DetailProviderMultiEntity
    ) :
        android.view.View.OnClickListener {
        /**
         * The dialog is closed before the request starts. The row index is looked up only now, so
         * it reflects the list at confirm time. Missing ids, and a missing adapter or position,
         * fall back to 0.
         */
        override fun onClick(view: android.view.View) {
            dialog.dismiss()
            val hot = item.hotCommentValue
            deleteComment(hot?.commentId
                ?: 0, hot?.topicId ?: 0, getAdapter()?.getItemPosition(item) ?: 0)
            AnalyticsEvents.trackDetailDelDialogConfirmButton(view.context)
        }
    }

    /**
     * A holder created for each bind, so bind fills every field on each call. The fields refer to the
     * row bound by that call and should be read only within the same c() call. Click listeners in
     * c() capture hot and item, not these fields.
     */
    class CommentItemViews {
        lateinit var headSdv: SimpleDraweeView
        lateinit var userNameTv: TextView
        lateinit var timeTv: TextView
        lateinit var delCommentIv: ImageView
        lateinit var lookDialogueTv: TextView
        lateinit var userTagTv: TextView
        lateinit var commentNiceTv: TextView
        lateinit var reportIv: ImageView
        lateinit var commentContentTv: ExpandableTextView
        lateinit var sectionTopicNameTv: TextView
        lateinit var areaTv: TextView
        lateinit var commentCite: LinearLayout
        lateinit var beReplyNameTv: TextView
        lateinit var beReplyTagTv: TextView
        lateinit var beReplyContent: ExpandableTextView
        lateinit var line: View
        lateinit var space: View
        lateinit var lineSpace: View
        lateinit var tagLl: LinearLayout
        lateinit var vipHat     : ImageView
        lateinit var vipLevel   : ImageView
        lateinit var vipLevelYear : ImageView

        lateinit var adminLl: LinearLayout
        lateinit var adminDelTv: TextView
        lateinit var adminDelPushTv: TextView
        lateinit var adminPassTv: TextView
        lateinit var adminMoreOpTv: TextView

        /**
         * Looks up every view of the row layout by id and returns the same holder, so convert can
         * create and fill it in one expression.
         */
        fun bind(helper: BaseViewHolder): CommentItemViews {
            headSdv = helper.getView(R.id.sdv_head)
            userNameTv = helper.getView(R.id.tv_user_name)
            timeTv = helper.getView(R.id.tv_time)
            delCommentIv = helper.getView(R.id.iv_delete_comment)
            lookDialogueTv = helper.getView(R.id.tv_dialogue_look)
            userTagTv = helper.getView(R.id.tv_user_tag)
            commentNiceTv = helper.getView(R.id.tv_comment_nice)
            reportIv = helper.getView(R.id.iv_report)
            commentContentTv = helper.getView(R.id.text_view_expandable)
            sectionTopicNameTv = helper.getView(R.id.tv_section_topic_name)
            areaTv = helper.getView(R.id.tv_area)
            commentCite = helper.getView(R.id.ll_comment_cite)
            beReplyNameTv = helper.getView(R.id.tv_be_replyname)
            beReplyTagTv = helper.getView(R.id.tv_be_replyname_tag)
            beReplyContent = helper.getView(R.id.etv_be_replyname_context)
            line = helper.getView(R.id.line)
            space = helper.getView(R.id.space)
            lineSpace = helper.getView(R.id.line_space)
            tagLl = helper.getView(R.id.ll_tag)
            vipHat      = helper.getView(R.id.iv_vip_hat)
            vipLevel    = helper.getView(R.id.iv_level)
            vipLevelYear = helper.getView(R.id.iv_level_year)
            adminLl = helper.getView(R.id.ll_admin)
            adminDelTv = helper.getView(R.id.tv_admin_del)
            adminDelPushTv = helper.getView(R.id.tv_admin_del_push)
            adminPassTv = helper.getView(R.id.tv_admin_pass)
            adminMoreOpTv = helper.getView(R.id.tv_admin_more_op)


            // Assigning flags replaces every paint flag with underline alone. That is why
            // anti-aliasing is turned back on right after, for each of the four admin links.
            adminDelTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            adminDelTv.paint.isAntiAlias = true

            adminDelPushTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            adminDelPushTv.paint.isAntiAlias = true

            adminPassTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            adminPassTv.paint.isAntiAlias = true

            adminMoreOpTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            adminMoreOpTv.paint.isAntiAlias = true

            return this
        }
    }
}
