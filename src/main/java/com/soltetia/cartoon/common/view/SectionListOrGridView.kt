/*
 * Shows a manga's sections in a full-screen panel, as a list or a grid, with tabs for words, rolls
 * and episodes, an order toggle and a reading-coupon header. showSections shows a progress bar,
 * reads the user's history and starts loadSections. On success the response is cached and rebuilt
 * into a GetDetailEntity for setData. setData sizes the panel, fills the header, then calls
 * setupSectionView before buildSectionTabs, because the tabs dereference sectionView. The order
 * field outlives reloads, while sectionView, the tabs and the header listeners are rebuilt on
 * every load.
 */
package com.soltetia.cartoon.common.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.activities.LoginActivity
import com.soltetia.cartoon.activities.ReadActivity
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.bean.GainReadingCouponBean
import com.soltetia.cartoon.bean.GetMangaPromotionActivityBean
import com.soltetia.cartoon.bean.GetSectionsBean
import com.soltetia.cartoon.common.read.ReadConfig
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.databinding.LayoutSectionListOrGridBinding
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.MangaSectionEntity
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.manga.MangaSectionClickController
import com.soltetia.cartoon.module.manga.MangaCache
import com.soltetia.cartoon.module.save.MangaSectionCache
import com.soltetia.cartoon.module.save.OfflineMangaManager
import com.soltetia.cartoon.module.save.ReadHistoryStore
import com.soltetia.cartoon.module.save.SectionIdCache
import com.soltetia.cartoon.module.save.UserSession
import com.soltetia.cartoon.module.save.UserSettings
import com.brinotor.http.exception.HttpException

class SectionListOrGridView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated from the Activity's layoutInflater, so the context passed to the constructor must
     * be an Activity, or this cast throws. The binding's root becomes this frame's only child in
     * init.
     */
    var binding: LayoutSectionListOrGridBinding = LayoutSectionListOrGridBinding.inflate((context as Activity).layoutInflater)
    /**
     * Holds the tab views in display order. A tab's index here equals its tag, which setSectionTab
     * and the tab click listener rely on.
     */
    var sectionTabList = ArrayList<View>()
    var sectionView: DSectionView? = null
    var readhistoryInfoEntity: ReadhistoryInfoEntity? = null
    var mangaPromotionActivityBean: GetMangaPromotionActivityBean? = null
    /**
     * 0 means ascending and 1 means descending. It stays null until the first setupSectionView and
     * then keeps its value across reloads, so a user's toggle survives a new load.
     */
    var order: Int? = null
    var customMangaSectionClickListener: MangaSectionClickController.SectionClickListener? = null

    init {
        addView(binding.root)
    }

    private fun createTabView(tabName: String, isNews: Boolean): View {
        // Inflated with no parent, so the tab has no layout params until buildSectionTabs assigns
        // them.
        val view = LayoutInflater.from(context).inflate(R.layout.dview_section_tab, null)
        val tvSection = view.findViewById<TextView>(R.id.tv_section)!!
        val vNew = view.findViewById<View>(R.id.v_new)!!
        vNew.visibility = if (isNews) View.VISIBLE else View.GONE
        tvSection.text = tabName
        return view
    }

    /**
     * Tabs are added in the fixed order words, rolls, episodes, and empty lists are skipped.
     * tabIndex counts only the tabs added, so tags stay contiguous. For example, with no words but
     * both rolls and episodes, rolls gets tag 0 and episodes gets tag 1.
     */
    private fun buildSectionTabs(getDetailEntity: GetDetailEntity?) {
        if (null == getDetailEntity) return
        binding.llSectionTab.removeAllViews()
        sectionTabList.clear()

        var tabIndex = 0
        //章
        if (!StringUtils.isListEmpty(getDetailEntity.mangaWords)) {
            val sectionTab = ManhuarenApplication.getInstance().getString(R.string.str_d_word)
            val currentSectionTab = createTabView(sectionTab, hasNewestSection(getDetailEntity.mangaWords!!))
            sectionTabList.add(currentSectionTab)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 5, 0, 0)
            currentSectionTab.layoutParams = layoutParams
            binding.llSectionTab.addView(currentSectionTab)
            // The words tab is always first when present, so its tag can be the literal 0.
            currentSectionTab.tag = 0
            currentSectionTab.setOnClickListener(createTabClickListener())
            tabIndex++
        }

        //卷
        if (!StringUtils.isListEmpty(getDetailEntity.mangaRolls)) {
            val sectionTab = ManhuarenApplication.getInstance().getString(R.string.str_d_roll)
            val currentSectionTab = createTabView(sectionTab, hasNewestSection(getDetailEntity.mangaRolls!!))
            sectionTabList.add(currentSectionTab)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 5, 0, 0)
            currentSectionTab.layoutParams = layoutParams
            binding.llSectionTab.addView(currentSectionTab)
            currentSectionTab.tag = tabIndex
            currentSectionTab.setOnClickListener(createTabClickListener())
            tabIndex++
        }

        //话
        if (!StringUtils.isListEmpty(getDetailEntity.mangaEpisode)) {
            val sectionTab = ManhuarenApplication.getInstance().getString(R.string.str_d_episode)
            val currentSectionTab = createTabView(sectionTab, hasNewestSection(getDetailEntity.mangaEpisode!!))
            sectionTabList.add(currentSectionTab)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 5, 0, 0)
            currentSectionTab.layoutParams = layoutParams
            binding.llSectionTab.addView(currentSectionTab)
            currentSectionTab.tag = tabIndex
            // The episode tab is the last one possible, so tabIndex is not advanced.
            currentSectionTab.setOnClickListener(createTabClickListener())
        }
        // Only the strip's views are removed. A lone tab stays in sectionTabList, so setSectionTab
        // below still styles it.
        if (sectionTabList.size <= 1) { //只有1个直接隐藏顶部tab按钮
            binding.llSectionTab.removeAllViews()
        }
        // Re-selects the tab the section view's descriptor reports. An index past the tab count is
        // ignored by setSectionTab.
        setSectionTab(sectionView!!.descriptor.getSectionTabIndex())
    }

    private fun hasNewestSection(arr: ArrayList<MangaSectionEntity>): Boolean {
        if (StringUtils.isListEmpty(arr)) return false
        // A single section flagged 1 is enough to show the tab's new marker.
        return arr.any { it.sectionIsNewest == 1 }
    }

    private fun setOrderAscending() {
        order = 0
        binding.headerView.tvOrder.text = ManhuarenApplication.getInstance().getString(R.string.str_md_order_increase)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. Without this the icon would not appear.
        val drawableUp = ContextCompat.getDrawable(context, R.mipmap.d_icon_order_up)!!
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
        binding.headerView.tvOrder.setCompoundDrawables(null, null, drawableUp, null)
    }

    private fun setOrderDescending() {
        order = 1
        binding.headerView.tvOrder.text = ManhuarenApplication.getInstance().getString(R.string.str_md_order_decrease)
        val drawableDown = ContextCompat.getDrawable(context, R.mipmap.d_icon_order_down)!!
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
        binding.headerView.tvOrder.setCompoundDrawables(null, null, drawableDown, null)
    }

    private fun createTabClickListener(): OnClickListener {
        return object : OnClickListener {
            override fun onClick(v: View?) {
                // Tabs without a tag are ignored. The tag is read back as a string and parsed, so
                // it must hold an integer index.
                val sectionTab = v!!.tag ?: return
                val index = sectionTab.toString().toInt()
                setSectionTab(index)
                // First highlights the tab, then switches the section view to the content of the
                // same index.
                sectionView!!.setSectionView(index)
            }
        }
    }

    private fun setData(getDetailEntity: GetDetailEntity?) {
        // Null data, which every failure path in loadSections sends, hides the whole panel.
        if (getDetailEntity == null) {
            visibility = GONE
            return
        } else if (context is ReadActivity && ReadConfig.isHorizontalScreen()) {
            val layoutParam: FrameLayout.LayoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
            layoutParam.width = ManhuarenApplication.getScreenHeight()
            layoutParam.gravity = Gravity.RIGHT
            binding.root.layoutParams = layoutParam
            binding.headerView.space.layoutParams.height = 0
        } else {
            binding.root.layoutParams.width = ManhuarenApplication.getScreenWidth()
            // The mutated params are assigned back to the view so that it requests a new layout
            // with the new width.
            binding.root.layoutParams = binding.root.layoutParams
            binding.headerView.space.layoutParams.height = DetailActivity.getTopViewDistance()
        }
        //更新界面
        binding.progressBar.visibility = View.GONE
        binding.clSection.visibility = View.VISIBLE

        // The count uses the first non-empty list, in the same priority as the tabs. For example,
        // with no words and 12 rolls, the header reads the status followed by "(12话)".
        val sectionsList = if (!getDetailEntity.mangaWords.isNullOrEmpty()) {
            getDetailEntity.mangaWords
        } else if (!getDetailEntity.mangaRolls.isNullOrEmpty()) {
            getDetailEntity.mangaRolls
        } else if (!getDetailEntity.mangaEpisode.isNullOrEmpty()) {
            getDetailEntity.mangaEpisode
        } else {
            null
        }
        val sb = StringBuilder(if (getDetailEntity.mangaIsOver == 1) "已完结" else "连载中")
        if (sectionsList != null) {
            sb.append(" (").append(sectionsList.size).append("话) ")
        }
        binding.headerView.tvMangaName.text = sb.toString()

        //显示推广活动
        showPromotionInfo(mangaPromotionActivityBean)
        //加载话列表
        setupSectionView(getDetailEntity, readhistoryInfoEntity)
        buildSectionTabs(getDetailEntity)
        bindHeaderListeners()
    }

    /**
     * An empty tab list or an out-of-range index returns without changing anything. Otherwise
     * every tab is reset to the normal style, then the chosen tab gets the selected background and
     * text colour.
     */
    private fun setSectionTab(tabIndex: Int) {
        if (StringUtils.isListEmpty(sectionTabList)) {
            return
        } else if (sectionTabList.size <= tabIndex) {
            return
        }
        for (i in sectionTabList) {
            val rlSectionRoot = i.findViewById<RelativeLayout>(R.id.rl_section_root)!!
            val tvSection = i.findViewById<TextView>(R.id.tv_section)!!
            tvSection.setTextColor(ManhuarenApplication.getInstance().resources.getColor(R.color.color_front10))
            rlSectionRoot.setBackgroundResource(R.drawable.d_section_normal)
        }
        val curSectionTab = sectionTabList[tabIndex]
        val rlSectionRoot = curSectionTab.findViewById<RelativeLayout>(R.id.rl_section_root)!!
        val tvSection = curSectionTab.findViewById<TextView>(R.id.tv_section)!!
        tvSection.setTextColor(ManhuarenApplication.getInstance().resources.getColor(R.color.color_front7))
        val vNew = curSectionTab.findViewById<View>(R.id.v_new)!!
        rlSectionRoot.setBackgroundResource(R.drawable.d_section_select)
        // When the tab's text view carries a tag, it is parsed as an alpha value. That alpha is
        // applied to the selected background, the new marker and the text colour.
        if (tvSection.tag != null) {
            val defaultAlpha = tvSection.tag.toString().toInt()
            rlSectionRoot.background.alpha = defaultAlpha
            vNew.background.alpha = defaultAlpha
            tvSection.setTextColor(tvSection.textColors.withAlpha(defaultAlpha))
        }
    }

    fun gainReadingCoupon(readingCouponId: String) {
        // A blank coupon id sends no request.
        if (StringUtils.isBlank(readingCouponId)) return
        MangaApi.gainReadingCoupon(readingCouponId,
            object : MHRCallbackListener<GainReadingCouponBean>() {
                override fun onSuccess(gainReadingCouponBean: GainReadingCouponBean?) {
                    val gainStatus = gainReadingCouponBean ?: return
                    // Status 0 also hides the gain button so it cannot be claimed again. Statuses
                    // 1 and 2 only toast, and any other status produces no feedback.
                    if (gainStatus.gainStatus == 0) {
                        binding.headerView.tvReadCodeGain.visibility = View.GONE
                        ToastUtils.showShortToast("领取成功")
                    } else if (gainStatus.gainStatus == 1) {
                        ToastUtils.showShortToast("领取失败")
                    } else if (gainStatus.gainStatus == 2) {
                        ToastUtils.showShortToast("您已经领过券了,不要太贪心噢")
                    }
                }

                override fun onFailure(e: HttpException) {
                    if (!StringUtils.isBlank(e.errorMessage)) {
                        ToastUtils.showShortToast(e.errorMessage)
                    }
                }

                override fun onCustomException(code: String, message: String) {
                    if (!StringUtils.isBlank(message)) {
                        ToastUtils.showShortToast(message)
                    }
                }
            })
    }

    fun loadSections(mangaId: Int) {
        // onSuccess builds the displayed sections from MangaSectionCache.loadSectionsBean, not
        // from the parsed bean. What is shown therefore depends on the raw JSON that
        // onAsyncPreOriginal stores.
        MangaApi.getMangaSections(mangaId, object : MHRCallbackListener<GetSectionsBean>() {
            override fun onSuccess(getSectionsBean: GetSectionsBean?) {
                var getDetailEntity: GetDetailEntity? = null
                if (getSectionsBean == null) {
                    setData(getDetailEntity)
                    return
                }
                try {
                    // A non-zero type is recorded for this manga. Zero removes any earlier entry,
                    // so a stale type does not remain.
                    if (getSectionsBean.mangaType != 0) {
                        MangaCache.mangaCountMap[mangaId] = getSectionsBean.mangaType
                    } else {
                        MangaCache.mangaCountMap.remove(mangaId)
                    }
                    MangaCache.mangaSectionsMap[mangaId] = getSectionsBean
                    // Only when a paid list is present are the read status saved and this user's
                    // cached section ids replaced for the manga.
                    if (getSectionsBean.payedList != null) {
                        MangaSectionClickController.saveReadStatus(
                            getSectionsBean.payedList, mangaId
                        )
                        SectionIdCache.replaceSectionIds(
                            UserSession.getLoginUserId(), mangaId, getSectionsBean.payedList
                        )
                    }
                    val sectionsBean = MangaSectionCache.loadSectionsBean(mangaId)
                    val mangaSectionsEntity = OfflineMangaManager.buildSections(mangaId, sectionsBean)
                    getDetailEntity = GetDetailEntity()
                    getDetailEntity.setSectionsBean(mangaSectionsEntity)
                    getDetailEntity.mangaId = mangaId
                    setData(getDetailEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    setData(null)
                }
            }

            override fun onFailure(e: HttpException) {
                setData(null)
            }

            override fun onCustomException(code: String, message: String) {
                AppLogger.debug(StringUtils.toNonNullString(message))
                setData(null)
            }

            override fun onAsyncPreOriginal(original: String) {
                MangaSectionCache.saveSectionsJson(mangaId, original)
                // The raw response and the current time are stored per manga, which keeps the
                // saved JSON and its update time together.
                UserSettings.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis())
            }
        })
    }

    /**
     * Called on every setData, so each load replaces the header click listeners and, for list
     * views, the scroll listener.
     */
    fun bindHeaderListeners() {
        binding.headerView.tvReadCodeGain.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val userId = UserSession.getLoginUserId()
                // A user id of -1 means nobody is logged in, so the login screen opens instead of
                // claiming the coupon.
                if (userId == -1) {
                    val intent = Intent(this@SectionListOrGridView.context, LoginActivity::class.java)
                    context.startActivity(intent)
                } else if (v!!.tag != null && v.tag is GetMangaPromotionActivityBean.ReadingCouponActivity) {
                    val readingCouponActivity = v.tag as GetMangaPromotionActivityBean.ReadingCouponActivity?
                    val readingCouponId = readingCouponActivity!!.readingCouponId
                    gainReadingCoupon(readingCouponId)
                }
            }
        })
        binding.headerView.ivClose.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Closing only hides the panel. Its data and views stay in place until the next
                // showSections.
                visibility = GONE
            }
        })
        binding.headerView.space.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                visibility = GONE
            }
        })
        binding.headerView.tvOrder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Any value other than 1, including null, switches to descending, and 1 switches
                // to ascending. The section view is then re-sorted with the new value.
                if (order == null || order != 1) {
                    setOrderDescending()
                } else {
                    setOrderAscending()
                }

                sectionView?.sortSections(order ?: 0)
            }
        })

        // Only the list form hides the tab strip on scroll. The strip hides when the first visible
        // row moves further down the list and shows again when it moves back. For example, 3 to 5
        // hides it, 5 to 4 shows it, and an unchanged row leaves it as it is.
        if(sectionView is DSectionListView){
            (sectionView as DSectionListView).getSectionView().setOnScrollListener(object : AbsListView.OnScrollListener {
                // Starts at 0 for each new listener, so the first scroll after a reload compares
                // against the top of the list.
                var lastFirstVisibleItem = 0
                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                }

                override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    if (firstVisibleItem > lastFirstVisibleItem) {//上滚
                        binding.llSectionTab.visibility = View.GONE
                    } else if (firstVisibleItem < lastFirstVisibleItem) {//下滚
                        binding.llSectionTab.visibility = View.VISIBLE
                    }
                    lastFirstVisibleItem = firstVisibleItem
                }
            })
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch that reaches the panel, so touches do not fall through to the views
        // behind it.
        return true
    }

    fun showPromotionInfo(mangaPromotionActivityBean: GetMangaPromotionActivityBean?) {
        // A null bean leaves the header exactly as a previous call left it.
        if (mangaPromotionActivityBean != null) {
            // With a coupon activity, its content is shown and the gain button is made visible.
            // The activity is stored in the button's tag for the click handler.
            if (mangaPromotionActivityBean.readingCouponActivity != null) {
                binding.headerView.tvReadCodeInfo.visibility = View.VISIBLE
                binding.headerView.tvReadCodeInfo.text = StringUtils.toNonNullString(
                    mangaPromotionActivityBean.readingCouponActivity.readingCouponContent
                )
                binding.headerView.tvReadCodeGain.visibility = View.VISIBLE
                binding.headerView.tvReadCodeGain.tag = mangaPromotionActivityBean.readingCouponActivity
            } else {
                binding.headerView.tvReadCodeGain.visibility = View.GONE
                // Without a coupon activity the gain button is hidden. The info line shows only
                // when readingCouponInfo is non-blank.
                if (StringUtils.isBlank(mangaPromotionActivityBean.readingCouponInfo)) {
                    binding.headerView.tvReadCodeInfo.visibility = View.GONE
                } else {
                    binding.headerView.tvReadCodeInfo.visibility = View.VISIBLE
                    binding.headerView.tvReadCodeInfo.text = mangaPromotionActivityBean.readingCouponInfo
                }
            }
        }
    }

    fun setupSectionView(getDetailEntity: GetDetailEntity, readHistoryInfo: ReadhistoryInfoEntity?) {
        // A showListType of 2 gives the list form, and any other value gives the grid.
        if (getDetailEntity.showListType == 2) {
            sectionView = DSectionListView(context as Activity)
        } else {
            sectionView = DSectionGirdView(context as Activity)
        }

        sectionView?.setScrollViewCanScrolling(true)
        sectionView?.clickListener = customMangaSectionClickListener
        // The order is set only on the first load. It is descending when history has a section id
        // above 0, otherwise ascending. For example, history with section 57 starts at 1, and no
        // history starts at 0.
        if (null == order) {
            order = if (null != readHistoryInfo && readHistoryInfo.sectionId > 0) {
                1
            } else {
                0
            }
        }
        if (order == null || order != 1) {
            setOrderAscending()
        } else {
            setOrderDescending()
        }

        // The previous section view is removed so that only the new one is shown.
        binding.flSections.removeAllViews()
        binding.flSections.addView(sectionView)

        // The descriptor gets the order, manga, entity and read position before refresh. With no
        // history, the read section id is -1.
        val descriptor = sectionView!!.getDescriptor()
        descriptor.setOrderType(order?:0)
        descriptor.setMangaId(getDetailEntity.mangaId)
        descriptor.setDetailEntity(getDetailEntity)
        descriptor.setReadSectionId(readHistoryInfo?.sectionId ?: -1)
        descriptor.setReadhistoryInfo(readHistoryInfo)
        sectionView!!.descriptor = descriptor
        sectionView!!.refresh()
    }

    /**
     * Shows the panel with only the progress bar until loadSections calls setData. The read
     * history and the promotion bean are stored here because setData reads them from these fields.
     */
    fun showSections(mangaId: Int, promotionActivityBean: GetMangaPromotionActivityBean?) {
        visibility = VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.clSection.visibility = View.GONE
        readhistoryInfoEntity = ReadHistoryStore.getReadhistory(
            UserSession.getUserIdFromSession(),
            mangaId
        )
        mangaPromotionActivityBean = promotionActivityBean
        loadSections(mangaId)
    }

    /**
     * setupSectionView copies this listener into each new section view. It must be set before
     * sections load to reach the view being created, and a later call does not change a section
     * view that already exists.
     */
    fun setSectionClickListener(listener: MangaSectionClickController.SectionClickListener) {
        this.customMangaSectionClickListener = listener
    }
}
