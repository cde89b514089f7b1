/*
 * Binds the top block of a manga detail page inside a multi-type RecyclerView: title, author,
 * stats, promotion text, a collapsible intro, label icons, a horizontal chapter strip, uploaders,
 * the weekly reward ranking and an ad slot. convert is the entry point. It stops when the entity
 * has no detail, then calls the setters in a fixed order, and last it hides the section container
 * when the chapter list has no items, so setupChapters must run before that check. The chapter
 * list, uploader list and ad load are built only once per view and are skipped on later binds. The
 * intro's state is kept in its TextView tag and shared by setMangDetails, onChildClick and
 * updateIntroArrow.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.activities.DetailCommentActivity
import com.soltetia.cartoon.activities.LoginActivity
import com.soltetia.cartoon.activities.NewSearchActivity
import com.soltetia.cartoon.activities.RewardRankingActivity
import com.soltetia.cartoon.adapter.DetailSectionAdapter
import com.soltetia.cartoon.adapter.UploadUsersAdapter
import com.soltetia.cartoon.bean.MDGradeBean
import com.soltetia.cartoon.common.dialog.GradeDialog
import com.soltetia.cartoon.common.utils.DateUtils2
import com.soltetia.cartoon.common.utils.HighlightTextUtils
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.common.view.HorizontalListView
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.MangaSectionEntity
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.save.UserSession
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils
import com.soltetia.cartoon.api.MangaApi
import com.brinotor.http.exception.HttpException

/**
 * Description：详情页顶部区域
 */
class DetailTopProvider : BaseItemProvider<DetailProviderMultiEntity>() {
    /**
     * Registers the child views whose clicks the adapter routes to onChildClick. An id handled in
     * onChildClick but missing from this list would never receive a click.
     */
    init {
        addChildClickViewIds(
            R.id.tv_manga_intro,
            R.id.stv_manga_chapter,
            R.id.stv_comment_size,
            R.id.rl_grade,
            R.id.rl_week_fan_list,
            R.id.tv_manga_author
        )
    }

    /**
     * Tag icon width, height and left margin in pixels, computed once when the provider is
     * created.
     */
    val tagWidth = ScreenUtils.dpToPx(42f)
    val tagHeight = ScreenUtils.dpToPx(18f)
    val tagMargin = ScreenUtils.dpToPx(5f)
    /**
     * Width of one intro line: screen width minus 32dp. It is used to estimate whether the intro
     * overflows three lines.
     */
    val introMaxWidth = ScreenUtils.screenWidth() - ScreenUtils.dpToPx(32f)
    /**
     * Only compared with 0 in setupChapters, where 0 lets flagged section lists be reversed in
     * place. Nothing in this class changes it.
     */
    var order = 0
    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        // Without a detail nothing is rebound, including the section visibility below, so the view
        // keeps its earlier content.
        val mangaDetail = item.detail ?: return
        setMangDetails(helper, item, mangaDetail)
        setupChapters(helper, item)
        setUploadUsers(helper, item)
        setRewardInfo(helper, item)
        //相关优惠、福利设置
        setupAd(helper, item)
        // This runs after setupChapters, which may return before attaching an adapter when no
        // sections exist. A null adapter counts as 0 items, so cl_sections is hidden.
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_chapters)
        val adapter = recyclerView.adapter
        helper.setGone(R.id.cl_sections, (adapter?.itemCount ?: 0) == 0)
    }

    /**
     * 设置上传的用户
     */
    fun setUploadUsers(
        helper: BaseViewHolder,
        item: DetailProviderMultiEntity
    ) {
        // The uploader list is filled only when the list view has no adapter yet. Later binds
        // leave its contents as they were, even if uploadUsers changed.
        item.detail?.apply {
            if (uploadUsers.isNullOrEmpty()) {
                helper.setGone(R.id.cl_upload_user, true)
            } else {
                helper.setVisible(R.id.cl_upload_user, true)
                val lvUploadUsers = helper.getView<HorizontalListView>(R.id.lv_upload_user)
                if (lvUploadUsers.adapter == null) {
                    val adapter = UploadUsersAdapter()
                    adapter.replaceAll(uploadUsers)
                    lvUploadUsers.adapter = adapter
                }
            }
        }
    }

    /**
     * 设置奖励信息
     */
    fun setRewardInfo(
        helper: BaseViewHolder,
        item: DetailProviderMultiEntity
    ) {
        // Each missing piece ends the method early. rl_week_fan_list is only ever set visible
        // here, so on an early return it keeps the visibility from the layout or an earlier bind.
        val detail = item.detail ?: return
        val rewardSettings = item.rewardSettingsValue
        if (rewardSettings == null || rewardSettings.rewardSettingsDto == null) {
            return
        }
        // Copies the manga name and rank into the reward settings. The same object is later passed
        // to RewardRankingActivity when rl_week_fan_list is clicked.
        rewardSettings.mangaName = detail.mangaName
        rewardSettings.mangaRewardNo = detail.rewardRank
        val rewardSettingsDto = rewardSettings.rewardSettingsDto!!
        if (StringUtils.isListEmpty(rewardSettingsDto.rewardSettingsPropsDtos)) {
            return
        }
        val validity = rewardSettingsDto.validity
        // The block shows only when validity is the string "0" and neither mangaSectionType nor
        // mangaType is 2. For example, validity "0" with both types 1 shows it, while validity "1"
        // returns here.
        val limited = "0" == validity
        val isLianTai =
            detail.mangaSectionType == 2
        val isChuangSi =
            detail.mangaType == 2
        val isShow = limited && !isLianTai && !isChuangSi
        if (!isShow) {
            return
        }
        helper.setVisible(R.id.rl_week_fan_list, true)

        val ranking = rewardSettings.ranking ?: return
        // %d needs an integer-typed amount. The same amount as text is passed to
        // HighlightTextUtils with colour #FFFFFF, so 350 gives "本周共350打赏值" with "350" as the
        // highlighted part.
        val content = String.format(
            "本周共%d打赏值", ranking.weekTotalMangaCoinAmount
        )
        helper.setText(
            R.id.tv_fans_count,
            HighlightTextUtils.highlight(
                content,
                "" + ranking.weekTotalMangaCoinAmount, "#FFFFFF"
            )
        )
        // With no ranked users, all three avatar slots are hidden and the method ends.
        if (StringUtils.isListEmpty(ranking.weekRanking)) {
            helper.setGone(R.id.rl_num_1, true)
            helper.setGone(R.id.rl_num_2, true)
            helper.setGone(R.id.rl_num_3, true)
            return
        }
        val weekRanking = ranking.weekRanking
        // One avatar slot is shown per ranked user, up to three. The else branch covers three or
        // more and reads indices 0 to 2, so a list of 7 shows the first three. Size 0 cannot reach
        // here because the empty case returned above.
        when (weekRanking.size) {
            1 -> {
                helper.setVisible(R.id.rl_num_1, true)
                helper.setGone(R.id.rl_num_2, true)
                helper.setGone(R.id.rl_num_3, true)
                val rlNum1Cover = helper.getView<SimpleDraweeView>(R.id.sdv_cover_1)
                rlNum1Cover.setImageURI(weekRanking[0].headerImgUrl)
            }
            2 -> {
                helper.setVisible(R.id.rl_num_1, true)
                helper.setVisible(R.id.rl_num_2, true)
                helper.setGone(R.id.rl_num_3, true)
                val rlNum1Cover = helper.getView<SimpleDraweeView>(R.id.sdv_cover_1)
                rlNum1Cover.setImageURI(weekRanking[0].headerImgUrl)
                val sdvCover2 = helper.getView<SimpleDraweeView>(R.id.sdv_cover_2)
                sdvCover2.setImageURI(weekRanking[1].headerImgUrl)
            }
            else -> {
                helper.setVisible(R.id.rl_num_1, true)
                helper.setVisible(R.id.rl_num_2, true)
                helper.setVisible(R.id.rl_num_3, true)
                val rlNum1Cover = helper.getView<SimpleDraweeView>(R.id.sdv_cover_1)
                rlNum1Cover.setImageURI(weekRanking[0].headerImgUrl)
                val sdvCover2 = helper.getView<SimpleDraweeView>(R.id.sdv_cover_2)
                sdvCover2.setImageURI(weekRanking[1].headerImgUrl)
                val sdvCover3 = helper.getView<SimpleDraweeView>(R.id.sdv_cover_3)
                sdvCover3.setImageURI(weekRanking[2].headerImgUrl)
            }
        }
    }

    /**
     * 设置章节
     */
    fun setupChapters(
        helper: BaseViewHolder,
        item: DetailProviderMultiEntity
    ) {
        // All the work below happens only while rv_chapters has no adapter. The list choice,
        // trimming and scroll position are therefore fixed on the first bind of this view.
        if (item.detail == null) {
            return
        }
        val mangaDetail = item.detail
        val rvChapters = helper.getView<RecyclerView>(R.id.rv_chapters)
        // The layout manager is created once. It is horizontal, matching the footer's orientation
        // argument further down.
        rvChapters.setHasFixedSize(true)
        if (rvChapters.layoutManager == null) {
            val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            rvChapters.layoutManager = layoutManager
        }
        if (rvChapters.adapter == null) {
            val mangaSectionAdapter = DetailSectionAdapter(mangaDetail)
            var mangaSectionList: List<MangaSectionEntity>? = null
            if (!mangaDetail!!.mangaWords.isNullOrEmpty()) {
                // Reversal changes the detail's own list in place and clears its flag, so a later
                // bind does not reverse it back. Words take priority over rolls, and rolls over
                // episodes; only the first non-empty list is used.
                if (order == 0 && mangaDetail.isMangaWordReverse) {
                    mangaDetail.mangaWords.reverse()
                    mangaDetail.isMangaWordReverse = false
                }
                mangaSectionList = mangaDetail.mangaWords
            } else if (!mangaDetail.mangaRolls.isNullOrEmpty()) {
                if (order == 0 && mangaDetail.isMangaRollsReverse) {
                    mangaDetail.mangaRolls.reverse()
                    mangaDetail.isMangaRollsReverse = false
                }
                mangaSectionList = mangaDetail.mangaRolls
            } else if (!mangaDetail.mangaEpisode.isNullOrEmpty()) {
                if (order == 0 && mangaDetail.isMangaEpisodeReverse) {
                    mangaDetail.mangaEpisode.reverse()
                    mangaDetail.isMangaEpisodeReverse = false
                }
                mangaSectionList = mangaDetail.mangaEpisode
            }
            if (mangaSectionList.isNullOrEmpty()) {
                return
            }
            //10条数据、阅读记录逻辑在这里处理
            val newList = ArrayList<MangaSectionEntity>()
            var select_position = -1
            // With more than 10 sections, a window of 10 is kept around the read section. It is
            // filled from the read section onward, then sections just before it are prepended.
            // Example: 30 sections read at index 25 gives 25..29, then 24 down to 20 are
            // prepended, making 20..29. With no read history the first 10 are taken.
            if (mangaSectionList.size > 10) {
                for (i in mangaSectionList.indices) {
                    if (newList.size >= 10) {
                        break
                    }
                    val entity = mangaSectionList[i]
                    val sectionId = entity.sectionId
                    // The provider's context is cast to DetailActivity. Any other host would throw
                    // ClassCastException here.
                    if (((context as DetailActivity).readHistoryInfoEntity != null
                                && sectionId == (context as DetailActivity).readHistoryInfoEntity!!.sectionId)
                    ) {
                        select_position = i
                    }
                    if (select_position >= 0) {
                        newList.add(entity)
                    }
                }
                if (select_position < 0) {
                    for (entity in mangaSectionList) {
                        if (newList.size >= 10) {
                            break
                        }
                        newList.add(entity)
                    }
                } else {
                    if (newList.size < 10) {
                        for (i in 0 until 10 - newList.size) {
                            val pos = select_position - i - 1
                            if (pos in mangaSectionList.indices) {
                                newList.add(0, mangaSectionList[pos])
                            }
                        }
                    }
                }
                mangaSectionList = newList
            }
            //查询阅读记录位置
            for (i in mangaSectionList.indices) {
                val sectionId = mangaSectionList[i].sectionId
                if (((context as DetailActivity).readHistoryInfoEntity != null
                            && sectionId == (context as DetailActivity).readHistoryInfoEntity!!.sectionId)
                ) {
                    select_position = i
                    break
                }
            }
            // The "more" footer is added whenever at least 10 sections remain. A list of exactly
            // 10 gets it too, and lists of 11 or more were trimmed to 10 above. Index -1 appends
            // it, and orientation 0 matches LinearLayout.HORIZONTAL.
            if (mangaSectionList.size >= 10) {
                //设置“浏览更多”按钮
                val moreFooter = createMoreFooter(mangaDetail.showListType)
                mangaSectionAdapter.addFooterView(moreFooter, -1, 0)
            }
            mangaSectionAdapter.setList(mangaSectionList)
            rvChapters.adapter = mangaSectionAdapter
            // When the read section is in the shown list, the strip scrolls so that section is
            // visible.
            if (select_position >= 0) {
                //有阅读历史，进行定位
                rvChapters.scrollToPosition(select_position)
            }
        }
    }

    /**
     * 创建“浏览更多”按钮
     */
    fun createMoreFooter(showListType: Int): View {
        // Inflated without a parent. showListType 2 picks detail_section_more and any other value
        // detail_section_more2. A tap calls DetailActivity.initSections, the same action as the
        // chapter label click.
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.item_section_more, null, false)
        val ivMore = rootView.findViewById<ImageView>(R.id.iv_more)!!
        val imgRes = if (showListType == 2) {
            R.drawable.detail_section_more
        } else {
            R.drawable.detail_section_more2
        }
        ivMore.setImageResource(imgRes)
        rootView.setOnClickListener {
            (context as DetailActivity).initSections()
        }
        return rootView
    } //end of createMoreFooter()

    /**
     * 设置相关福利、优惠广告位
     */
    fun setupAd(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        /*******start 福利线 */
        val adView = helper.getView<MangaDetailAdView>(R.id.adview)
        // The ad view gets the activity and position type on every bind. A load is started only
        // while its descriptor holds no ads: it marks loading, sets the manga id and notifies the
        // view.
        adView.setActivity(context as Activity)
        adView.setPositionType(0)
        val adItems = adView.descriptor.adList
        if (adItems.isNullOrEmpty()) {
            adView.descriptor.setLoadingAds(true)
            item.detail?.apply { adView.descriptor.mangaId = mangaId }
            adView.notifyDataSetChanged()
        }
        /*******end 福利线 */
    }

    /**
     * convert always passes a non-null detail, so the !! on its first use holds for that caller.
     */
    private fun setMangDetails(
        helper: BaseViewHolder,
        item: DetailProviderMultiEntity,
        mangaDetail: GetDetailEntity?
    ) {
        //漫画名称
        helper.setText(
            R.id.tv_manga_name,
            mangaDetail!!.mangaName ?: ""
        )
        //漫画作者
        helper.setText(
            R.id.tv_manga_author,
            StringUtils.toNonNullString(mangaDetail.mangaAuthor)
        )
        helper.setText(
            R.id.tv_manga_theme,
            StringUtils.toNonNullString(mangaDetail.mangaTheme)
        )
        //人气值
        helper.setText(R.id.tv_hot, mangaDetail.mangaFightingCapacity ?: "")
        //评分
        helper.setText(R.id.tv_grade, mangaDetail.mangaGrade ?: "分")
        //更新日期
        helper.setText(R.id.tv_time, DateUtils2.formatRelativeDay(mangaDetail.mangaNewestTime))
        //更新信息
        val state = mangaDetail.mangaIsOver
        // mangaIsOver equal to 1 shows the finished label; any other value shows the ongoing one.
        // Comment counts above 999 are shown as "999+评论".
        helper.setText(
            R.id.tv_manga_update_info,
            if (state == 1) "已完结" else "连载中"
        )
        //评论数量
        helper.setText(
            R.id.stv_comment_size,
            if (item.commentCount > 999) {
                "999+评论"
            } else {
                "" + item.commentCount + "评论"
            }
        ) //end of 评论数量

        //更新至
        val nextSection = mangaDetail.mangaNewsectionName
        val updateInfo = "更新至$nextSection"
        helper.setText(R.id.stv_manga_chapter, updateInfo)
        // The comment label is hidden when the count is 0 or less, so "0评论" is never visible.
        helper.setVisible(R.id.stv_comment_size, item.commentCount > 0)
        // The popularity row is shown only when isShowFighting equals 1.
        helper.setGone(R.id.rl_hot, mangaDetail.isShowFighting != 1)
        //促销
        val promotionEntity = item.promotion
        // The plain description is set first. showPromotionTimeType 1 appends the remaining time
        // until promotionEndTime, and 2 appends its date. Type 0 sets the same plain text again,
        // and other values keep the plain text.
        if (promotionEntity == null || promotionEntity.promotionDescription.isNullOrEmpty()) {
            helper.setGone(R.id.tv_manga_promotion, true)
        } else {
            helper.setVisible(R.id.tv_manga_promotion, true)
            helper.setText(
                R.id.tv_manga_promotion,
                item.promotion?.promotionDescription ?: ""
            )
            //按促销时间显示类型拼接文案
            val entity = item.promotion
            if (entity != null && entity.showPromotionTimeType == 0) {
                helper.setText(
                    R.id.tv_manga_promotion,
                    item.promotion?.promotionDescription ?: ""
                )
            } else if (entity != null && entity.showPromotionTimeType == 1) {
                helper.setText(
                    R.id.tv_manga_promotion,
                    entity.promotionDescription + DateUtils2.formatGmtSecondRemaining(
                        entity.promotionEndTime
                    )
                )
            } else if (entity != null && entity.showPromotionTimeType == 2) {
                helper.setText(
                    R.id.tv_manga_promotion,
                    entity.promotionDescription + DateUtils2.formatToDateOnly(entity.promotionEndTime)
                )
            }
        }


        //定位漫画介绍更多icon
        val mTvMangaIntro = helper.getView<TextView>(R.id.tv_manga_intro)
        // The tag is set once, to false (collapsed), when the intro measured on one line is wider
        // than three lines. For example, 1000px per line and a 3200px intro gets the tag. Shorter
        // intros keep a null tag, so they get no arrow and their clicks are ignored. The measure
        // ignores word wrapping.
        if (mTvMangaIntro.tag == null) {
            val measureTextWidth =
                mTvMangaIntro.paint.measureText(mangaDetail.mangaIntro ?: "").toInt()
            if (measureTextWidth > introMaxWidth * 3) {
                mTvMangaIntro.tag = false
            }
        }
        // Runs on every bind, so the arrow and line limit follow the current tag before the text
        // is set.
        updateIntroArrow(mTvMangaIntro)
        helper.setText(
            R.id.tv_manga_intro,
            mangaDetail.mangaIntro ?: ""
        )
        //漫画类型标签
        addTagIcons(helper, item)
    }

    /**
     * Icons are rebuilt only when labels exist. removeAllViews clears the earlier icons first, so
     * rebinds do not add duplicates. With a null or empty list the container is left untouched.
     */
    private fun addTagIcons(
        helper: BaseViewHolder,
        item: DetailProviderMultiEntity
    ) {
        val layoutTag = helper.getView<LinearLayout>(R.id.ll_tag)
        if (item.detail?.mangaLabel != null && item.detail?.mangaLabel!!.isNotEmpty()) {
            layoutTag.removeAllViews()
            for (mangaLabelEntity in item.detail?.mangaLabel!!) {
                // Each icon is 42x18dp, center-cropped, with a 5dp left margin, loaded from
                // baseIconUrl.
                val tagIcon = SimpleDraweeView(context)
                tagIcon.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                val lp = LinearLayout.LayoutParams(tagWidth, tagHeight)
                lp.setMargins(tagMargin, 0, 0, 0)
                tagIcon.layoutParams = lp
                tagIcon.setImageURI(mangaLabelEntity.baseIconUrl)
                layoutTag.addView(tagIcon)
            }
        }
    }

    /**
     * Created on the first grade click and reused afterwards. Its callback keeps the helper and
     * data captured at that first click.
     */
    var gradeDialog: GradeDialog? = null

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: DetailProviderMultiEntity,
        position: Int
    ) {
        when (view.id) {
            //展开
            R.id.tv_manga_intro -> {
                // A null tag means a short intro, so the click does nothing. Otherwise the tag
                // flips between collapsed and expanded, and the arrow and line limit are applied
                // again.
                if (view.tag == null) return
                val param = view.tag as Boolean
                view.tag = !param
                updateIntroArrow(view as TextView)
            }
            //更新“章节”
            R.id.stv_manga_chapter -> (context as DetailActivity).initSections()
            R.id.tv_manga_author -> {
                // The search uses the author text currently shown. A blank text opens nothing.
                val txt = helper.getView<TextView>(R.id.tv_manga_author).text.toString()
                if (!StringUtils.isBlank(txt)) {
                    NewSearchActivity.intoActivity(context, 0, txt)
                }
            }
            //评论列表
            R.id.stv_comment_size -> {
                // The whole detail is passed to the comment screen under the extra
                // "obj_manga_detail".
                val intent = Intent(context, DetailCommentActivity::class.java)
                intent.putExtra("obj_manga_detail", data.detail)
                context.startActivity(intent)
            }
            //评分
            R.id.rl_grade -> {
                // A user id of -1 is treated as logged out. The login screen opens and the grade
                // dialog is not shown.
                if (UserSession.getLoginUserId() == -1) {
                    val intent = Intent(context, LoginActivity::class.java)
                    context.startActivity(intent)
                    return
                }
                if (gradeDialog == null) {
                    gradeDialog = GradeDialog(context)
                    gradeDialog?.setCallback(object : GradeDialog.GradeCallback {
                        override fun onGradeSelected(grade: Int) {
                            data.detail?.apply { mangaGrade(helper, grade, mangaId) }
                        }
                    })
                }
                gradeDialog?.show()
            }
            //漫画本周粉丝榜单
            R.id.rl_week_fan_list -> {
                // The reward settings passed here carry the name and rank copied in setRewardInfo.
                val manga = data.detail ?: return
                RewardRankingActivity.startActivityForResult(
                    context as Activity,
                    manga.mangaId,
                    manga.mangaCoverimageUrl,
                    data.rewardSettingsValue
                )
            }
        }
    }

    /**
     * Sends the rating. Errors show a toast only when their message is not blank.
     */
    fun mangaGrade(helper: BaseViewHolder, grade: Int, mangaId: Int) {
        MangaApi.rateManga(grade, mangaId,
            object : MHRCallbackListener<MDGradeBean?>() {

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    if (!StringUtils.isBlank(errorMessage)) {
                        ToastUtils.showShortToast(errorMessage)
                    }
                }

                override fun onFailure(error: HttpException?) {
                    if (error != null && !StringUtils.isBlank(error.errorMessage)) {
                        ToastUtils.showShortToast(error.errorMessage)
                    }
                }

                // A null response is ignored. Status 1 updates the grade label, so a returned
                // grade "9" shows "9分". The response message is toasted whatever the status.
                override fun onSuccess(data: MDGradeBean?) {
                    if (data == null) return
                    if (data.status == 1) {
                        helper.setText(R.id.tv_grade, data.mangaGrade + "分")
                    }
                    ToastUtils.showShortToast(data.msg)
                }
            })
    }

    /**
     * true means expanded: no drawable and unlimited lines. false means collapsed: a down arrow
     * below the text and at most 3 lines. Bounds must be set because setCompoundDrawables uses the
     * drawable's existing bounds.
     */
    fun updateIntroArrow(tvIntro: TextView) {
        if (tvIntro.tag == null) {
            return
        }
        val left = ContextCompat.getDrawable(context, R.mipmap.icon_d_arrow_down)
        left?.setBounds(0, 0, left.minimumWidth, left.minimumHeight)
        val b = tvIntro.tag as Boolean
        if (b) {
            tvIntro.setCompoundDrawables(null, null, null, null)
            tvIntro.maxLines = Integer.MAX_VALUE
        } else {
            tvIntro.setCompoundDrawables(null, null, null, left)
            tvIntro.maxLines = 3
        }
    } //end of 简介展开/收起

    /**
     * The multi-type adapter matches entities of type 1 to this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.layout_detail_top

    /**
     * The item's layout params are cast to GridLayoutManager.LayoutParams, so the list must use a
     * GridLayoutManager. The top margin from DetailActivity is applied once per created holder.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        //边距处理
        val layoutParams = viewHolder.itemView.layoutParams
        (layoutParams as GridLayoutManager.LayoutParams).topMargin = DetailActivity.getTopViewDistance()
    }
}
