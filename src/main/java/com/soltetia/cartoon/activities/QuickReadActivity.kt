/*
 * Shows a one-chapter preview of a manga and routes the reader on to the detail screen, the full
 * reader or the collection list. init reads the manga id and the user's read history, and initView
 * then starts two independent requests: a brief chapter for the history's section (or 0) and the
 * manga detail. The chapter callback turns the chapter's image list into numbered page entities in
 * onAsyncCustomData and hands them to onCustomData, which fills the header, the footer and the
 * adapter, or leaves for the detail screen. The detail callback caches detail and section data and
 * sets mDetailEntity, which the footer's collect button needs before it can save anything. A
 * scroll listener slides the title bar in and out as the list moves.
 */
package com.soltetia.cartoon.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.QuickReadRecyclerViewAdapter
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.bean.CollectInfoBean
import com.soltetia.cartoon.bean.GetDetailBean
import com.soltetia.cartoon.bean.GetSectionsBean
import com.soltetia.cartoon.bean.MHRImageInciseBean
import com.soltetia.cartoon.bean.MHRImgSliceInfoBean
import com.soltetia.cartoon.bean.ReadChapterBean
import com.soltetia.cartoon.bean.ReadLocationType
import com.soltetia.cartoon.common.dialog.AnonymousLoginDialog
import com.soltetia.cartoon.common.utils.JobSchedulerHelper
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.databinding.ActivityQuickReadBinding
import com.soltetia.cartoon.databinding.ItemQuickReadFooterBinding
import com.soltetia.cartoon.entity.ChangedCollectEntity
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.ReadMangaEntity
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity
import com.soltetia.cartoon.extensions.dpToPx
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.manga.DownloadPaths
import com.soltetia.cartoon.module.manga.MangaCache
import com.soltetia.cartoon.module.manga.MangaSectionClickController
import com.soltetia.cartoon.module.save.ChapterCacheStore
import com.soltetia.cartoon.module.save.CollectManager
import com.soltetia.cartoon.module.save.CollectManager2
import com.soltetia.cartoon.module.save.MangaSectionCache
import com.soltetia.cartoon.module.save.OfflineMangaManager
import com.soltetia.cartoon.module.save.ReadHistoryStore
import com.soltetia.cartoon.module.save.SectionIdCache
import com.soltetia.cartoon.module.save.ReadProgressStore
import com.soltetia.cartoon.module.save.UserSession
import com.soltetia.cartoon.module.save.UserSettings
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils
import com.brinotor.http.exception.HttpException
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * 漫画快速浏览
 */
class QuickReadActivity : BaseActivity() {
    /**
     * Keyed by section id, holding the chapter's image list as a string; written only when a
     * chapter result is not from the network, isLocal is false and the image list is non-empty.
     */
    val cacheSections = SparseArray<String>()

    /**
     * Companion to cacheSections under the same section-id key, holding that chapter's host list
     * as a string.
     */
    val cacheHosts = SparseArray<String>()

    /**
     * onCustomData adds the footer first and then sets the page list.
     */
    val adapter = QuickReadRecyclerViewAdapter()

    /**
     * Assigned in getLayoutView, so every view access below depends on that having run.
     */
    lateinit var binding: ActivityQuickReadBinding

    /**
     * Inflated in initView without a parent and later attached as the adapter's footer; onResume
     * writes to it, so it needs initView to have run first.
     */
    lateinit var footerBinding: ItemQuickReadFooterBinding

    /**
     * Comes from the "mangaId" intent extra and falls back to 0 when the extra is absent.
     */
    var mangaId = 0

    var sectionId = 0

    /**
     * Null when this user has no history for the manga, in which case the preview requests section
     * 0.
     */
    var readHistoryInfoEntity: ReadhistoryInfoEntity? = null

    /**
     * 缓存当前章节，上一章节和下一章节图片的List对象
     */
    val readMangaEntities = ArrayList<ReadMangaEntity>()

    /**
     * Built in getDetail's onSuccess; while it is null, collectManga re-requests the detail
     * instead of collecting.
     */
    var mDetailEntity: GetDetailEntity? = null

    /**
     * Status-bar height plus 44dp in pixels: the distance the title bar is translated upward to
     * hide it completely.
     */
    var titleBarHeight = ScreenUtils.getStatusBarHeight(ManhuarenApplication.getInstance()) + 44f.dpToPx()


    override fun init(savedInstanceState: Bundle?) {
        mangaId = intent.getIntExtra("mangaId", 0)
        // History is looked up by the session user id together with the manga id.
        readHistoryInfoEntity = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), mangaId)
    }
    override fun initListener() {
        binding.rlTitle.ivLeft.setOnClickListener {
            finish()
        }
        binding.rlTitle.tvRight.setOnClickListener {
            DetailActivity.intoActivity(this@QuickReadActivity,mangaId)
        }
        // Hides or shows the title bar from the direction of each scroll step and whether the
        // first item is visible.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // True after a step with negative dy, and false after a step with zero or positive dy.
            var lastScrollDown = false
            // Makes the hide at position 0 run only once per stretch of negative-dy steps; it is
            // cleared when the bar is shown again.
            var isFirstPositionScroll = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val mLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                // Negative dy means the list moved back toward its start.
                if (dy < 0) {// 上划
                    // On a second or later negative step with item 0 visible, the bar is hidden.
                    // For example, a user scrolling back from item 3 sees the bar appear on the
                    // first step, and it hides again once item 0 is reached.
                    if (lastScrollDown) {
                        if (firstVisibleItemPosition == 0 && !isFirstPositionScroll){
                            binding.rlTitle.root.animate().
                            translationY(-(titleBarHeight)).setDuration(250).start()
                            isFirstPositionScroll = true
                        }
                    } else if (firstVisibleItemPosition > 0) {
                        binding.rlTitle.root.animate()
                            .translationY(0f).setDuration(250).start()
                        isFirstPositionScroll = false
                    }
                    lastScrollDown = true
                } else {// 下划
                    // Any zero or positive step that follows a negative one hides the bar;
                    // repeated forward steps leave it where it is.
                    if (lastScrollDown) {
                        binding.rlTitle.root.animate()
                                .translationY(-(titleBarHeight)).setDuration(250).start()
                    }
                    lastScrollDown = false
                }
            }
        })
    }

    override fun initView() {
        binding.rlTitle.ivLeft.visibility = View.VISIBLE
        binding.rlTitle.tvTitle.visibility = View.VISIBLE
        binding.rlTitle.tvRight.visibility = View.VISIBLE
        binding.rlTitle.ivLeft.setImageResource(R.drawable.icon_goback)

        binding.rlTitle.tvRight.text = "详情"
        // Zero duration, so the bar starts hidden with no visible animation.
        binding.rlTitle.root.animate()
            .translationY(-(titleBarHeight)).setDuration(0).start()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Inflated here and not added to the adapter until the chapter arrives, but
        // changeCollectIcon and setFooterView both need it to exist earlier.
        footerBinding = ItemQuickReadFooterBinding.inflate(layoutInflater)
        // Both requests start together and nothing orders them; the preview can appear before the
        // detail, and collecting waits on the detail.
        getMangaBriefly(mangaId,readHistoryInfoEntity?.sectionId?:0)
        getDetail(mangaId)
    }

    /**
     * The layout comes from getLayoutView through view binding, not from a resource id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        binding = ActivityQuickReadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun appStyleVersion(): Int {
        return 2
    }

    /**
     * Created on first need in showAnonymousLoginDialog and reused on every later show.
     */
    var anonymousLoginDialog: AnonymousLoginDialog? = null

    override fun onResume() {
        super.onResume()
        // Re-reads the stored collect state on every resume, so the footer matches what is saved
        // even after other screens have changed it.
        changeCollectIcon(CollectManager2.isCollected(UserSession.getUserIdFromSession(), mangaId))
    }

    private fun changeCollectIcon(isCollect: Boolean) {
        // isSelected is the collect flag that the footer's click handler reads back to decide
        // which way to toggle.
        footerBinding.tvCollect.isSelected = isCollect
        footerBinding.tvCollect.text = if (isCollect) getString(R.string.str_md_collected) else getString(R.string.str_md_uncollect)
        val drawable: Drawable =
            if (isCollect) {
                // From Lollipop on, the icon is loaded with the application's theme; older
                // versions use the overload that takes no theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val instance = ManhuarenApplication.getInstance()
                    resources.getDrawable(R.mipmap.d_icon_collect, instance.theme)
                } else {
                    resources.getDrawable(R.mipmap.d_icon_collect)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val instance = ManhuarenApplication.getInstance()
                resources.getDrawable(R.mipmap.d_icon_uncollect, instance.theme)
            } else {
                resources.getDrawable(R.mipmap.d_icon_uncollect)
            }
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set to its
        // minimum size or the icon would not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        footerBinding.tvCollect.setCompoundDrawables(drawable, null, null, null)
    }

    private fun collectManga(isCollect: Boolean) {
        // The collect record is built from the detail, so with no detail this only requests it
        // again and returns, leaving the icon and the stored state unchanged.
        if (mDetailEntity == null) {
                getDetail(mangaId)
            return
        }
        changeCollectIcon(isCollect)
        if (isCollect) {
            mDetailEntity?.let {
                // Collecting stores a full record built from the detail; un-collecting below only
                // flips the state for the manga id.
                val saveBean = CollectInfoBean.get(it)
                CollectManager2.saveCollectInfo(UserSession.getUserIdFromSession(), saveBean)
            }
        } else {
            CollectManager2.updateCollectState(UserSession.getUserIdFromSession(), mDetailEntity!!.mangaId, false)
        }
        // Schedules the upload of the changed collection data after either branch.
        JobSchedulerHelper.scheduleUploadDataEnabled(this)
        ToastUtils.showTypedToastText(getString(if (isCollect) R.string.str_d_collect_success else R.string.str_d_uncollect_success), ToastUtils.ToastPersonType.SUCCEED)
    }
    /**
     * 漫画详情
     */
    fun getDetail(mangaId: Int) {
        // Cache first: onAsyncPreRequest decides whether the network is needed, and both the cache
        // path and the network path end in the same success handlers.
        MangaApi.getMangaDetail(mangaId, object : MHRCallbackListener<GetDetailBean?>() {
            // Set by onAsyncPreRequest and returned to the callback machinery through
            // onAsyncIsNetWork.
            var isNetWork = true
            var isLocal = false
            // The cached detail version, sent as the mangaDetailVersion parameter; it stays empty
            // unless both caches were found.
            var version = ""
            override fun onAsyncIsNetWork(): Boolean {
                return isNetWork
            }

            override fun onAsyncPreParams(): MutableMap<String, Any> {
                val params = super.onAsyncPreParams()
                params["mangaDetailVersion"] = version
                return params
            }

            // Three outcomes. With no cached detail, only the network is used. With cached detail
            // but no cached sections, only the cache is used. With both, the cached lists are
            // merged into the detail, and the network is used as well only when the two versions
            // differ.
            override fun onAsyncPreRequest(): GetDetailBean? {
                val mangaDetailObj = ChapterCacheStore.readCacheObject(
                    "detailactivity_mangadetail" + mangaId
                ) as? GetDetailBean
                val mangaSections = MangaSectionCache.loadSectionsBeanRaw(mangaId)
                if (mangaSections == null || mangaDetailObj == null) {
                    if (mangaSections == null && mangaDetailObj != null) {
                        isNetWork = false
                        isLocal = true
                    } else {
                        if (mangaDetailObj != null) {
                            isNetWork = false
                            isLocal = true
                        } else {
                            isNetWork = true
                            isLocal = false
                        }
                    }
                } else {
                    // Publishes the cached sections to the in-memory map before any network result
                    // arrives.
                    MangaCache.mangaSectionsMap.put(mangaId, mangaSections)
                    version = StringUtils.toString( mangaDetailObj.mangaDetailVersion)
                    // Only non-empty section lists replace the ones stored with the detail.
                    if (!StringUtils.isListEmpty(mangaSections.mangaWords)) {
                        mangaDetailObj.mangaWords = mangaSections.mangaWords
                    }
                    if (!StringUtils.isListEmpty(mangaSections.mangaRolls)) {
                        mangaDetailObj.mangaRolls = mangaSections.mangaRolls
                    }
                    if (!StringUtils.isListEmpty(mangaSections.mangaEpisode)) {
                        mangaDetailObj.mangaEpisode = mangaSections.mangaEpisode
                    }
                    // For example, sections at version "5" and detail at "5" give a cache-only
                    // load, while "5" against "6" gives a cache result followed by a network
                    // refresh.
                    if (StringUtils.isEqual(mangaSections.mangaDetailVersion, mangaDetailObj.mangaDetailVersion)) {
                        isNetWork = false
                        isLocal = true
                    } else {
                        isNetWork = true
                        isLocal = true
                    }
                }
                // The cached detail becomes the local result and may be null.
                return mangaDetailObj
            }

            override fun onAsyncPreSuccess(mangaDetailBean: GetDetailBean?) {
                if (mangaDetailBean != null) {
                    // The cache receives a copy made through GetDetailBeanCopy, not the bean that
                    // is passed on to onSuccess.
                    val temp = GetDetailBean.GetDetailBeanCopy(mangaDetailBean)
                    ChapterCacheStore.writeCacheObject(temp, "detailactivity_mangadetail" + mangaId)
                    // Rebuilds the sections bean from the detail fields, then stores it in memory
                    // and on disk and records the time of this update.
                    val mangaSections = GetSectionsBean()
                    mangaSections.mangaNewestTime = mangaDetailBean.mangaNewestTime
                    mangaSections.mangaNewestContent = mangaDetailBean.mangaNewsectionName
                    mangaSections.mangaEpisode = mangaDetailBean.mangaEpisode
                    mangaSections.mangaRolls = mangaDetailBean.mangaRolls
                    mangaSections.mangaWords = mangaDetailBean.mangaWords
                    mangaSections.mangaIsOver = mangaDetailBean.mangaIsOver
                    mangaSections.isDownloadSelectAll = mangaDetailBean.getIsDownloadSelectAll()
                    mangaSections.mangaDetailVersion = mangaDetailBean.mangaDetailVersion
                    mangaSections.showListType = mangaDetailBean.showListType
                    mangaSections.promotionList = mangaDetailBean.promotionList
                    mangaSections.mangaType = mangaDetailBean.mangaType
                    MangaCache.mangaSectionsMap.put(mangaId, mangaSections)
                    MangaSectionCache.saveSectionsBean(mangaId, mangaSections)
                    UserSettings.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis())
                    // Purchased sections are stored only for network results, keyed by the
                    // logged-in user.
                    if (isNetWork && mangaDetailBean.payedList != null) {
                        MangaSectionClickController.saveReadStatus(mangaDetailBean.payedList, mangaId)
                        //存储的时候，带上登录状态
                        SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaId, mangaDetailBean.payedList)
                    }
                }
                super.onAsyncPreSuccess(mangaDetailBean)
            }

            override fun onSuccess(mangaDetailBean: GetDetailBean?, isNetWork: Boolean) {
                if (mangaDetailBean != null) {
                    MangaCache.currentBasePath = mangaDetailBean.mangaName
                    // A mangaType of 0 removes the manga from the count map instead of storing a
                    // zero.
                    if (mangaDetailBean.mangaType != 0) {
                        MangaCache.mangaCountMap.put(mangaId, mangaDetailBean.mangaType)
                    } else {
                        MangaCache.mangaCountMap.remove(mangaId)
                    }
                    // From this point collectManga can save, and the detail's progress is merged
                    // with the offline manager.
                    mDetailEntity = GetDetailEntity(mangaDetailBean)
                    OfflineMangaManager.mergeDetailProgress(mangaId, mDetailEntity)
                }
                // Network results replace the cached purchased ids; cache results restore the read
                // status from the ids saved for the logged-in user.
                if (isNetWork && mangaDetailBean != null) {
                    MangaSectionClickController.saveReadStatus(mangaDetailBean.payedList, mangaId)
                    //存储的时候，带上登录状态
                    SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaId, mangaDetailBean.payedList)
                } else {
                    val sectionIds = SectionIdCache.loadSectionIds(UserSession.getLoginUserId(), mangaId)
                    MangaSectionClickController.saveReadStatus(sectionIds, mangaId)
                }
            }

            // Detail failures are ignored without a message, so mDetailEntity stays null and the
            // collect button keeps re-requesting.
            override fun onFailure(result: HttpException) {}
            override fun onCustomException(errorCode: String, errorMessage: String) {

            }
        })
    }

    /**
     * 获取快速浏览章节
     */
    fun getMangaBriefly(mangaId: Int, sectionId: Int){
        MangaApi.getMangaBriefly(mangaId,sectionId,object :MHRCallbackListener<ReadChapterBean>(){

            // Starts false and is not changed in this callback, so it never blocks the
            // local-section caching below.
            var isLocal = false
            // Ensures the page list is built and stored at most once per request.
            var isAppend = false
            var version = ""
            var isLoadFailure = true

            // Receives the map built in onAsyncCustomData. A null map closes the screen; a
            // non-network result only hides the progress bar.
            override fun onCustomData(readChapterMap: Any?, isNetWork: Boolean) {
                binding.progressBar.visibility = View.GONE
                if (readChapterMap != null) {
                    val maps = readChapterMap as HashMap<String,Any>
                    val readMangaCache = maps["key_readMangaCache"] as ArrayList<ReadMangaEntity>?
                    val readChapter = maps["key_chapterBean"] as ReadChapterBean?
                    if (isNetWork) {
                        // No pages means the chapter was unpaid, had section type 2, had no images
                        // or was already appended; the reader is sent to the detail screen
                        // instead.
                        if(readMangaCache == null || readChapter == null) {

                            DetailActivity.intoActivity(this@QuickReadActivity,mangaId)
                            finish()
                            return
                        }
                        // Section types 2 to 5 inclusive also go to the detail screen; type 1, for
                        // example, is previewed.
                        if (2 <= readChapter!!.mangaSectionType && 5 >= readChapter!!.mangaSectionType) {
                            DetailActivity.intoActivity(this@QuickReadActivity,mangaId)
                            finish()
                        }else{
                            // The footer is attached and wired before the pages are set, so it
                            // appears after the last page.
                            adapter.addFooterView(footerBinding.root)
                            setHeaderView(readChapter)
                            setFooterView(readChapter)
                            adapter.setList(readMangaCache)
                            binding.rlTitle.tvTitle.text =  "${readChapter.mangaSectionName}/更新至${readChapter.mangaNewsectionName}"
                        }
                    }
                } else {
                    ToastUtils.showShortToast("加载失败")
                    finish()
                }
            }

            // Server errors and transport failures both show the same toast and close the preview.
            override fun onCustomException(errorCode: String?, errorMessage: String?) {
                super.onCustomException(errorCode, errorMessage)
                ToastUtils.showShortToast("加载失败")
                finish()
            }

            override fun onFailure(result: HttpException?) {
                super.onFailure(result)
                ToastUtils.showShortToast("加载失败")
                finish()
            }

            override fun onAsyncCustomData(readChapterResult: ReadChapterBean?, isNetWork: Boolean): Any? {
                // True when pages from an earlier load are already held.
                val isChapterAlert = readMangaEntities.size > 0
                var readMangaCache: ArrayList<ReadMangaEntity>? = null
                var isNowPay = false
                var isVipFrozen = false
                val isChargeVersion = false
                if (readChapterResult != null) {
                    // Records the images and hosts of a chapter that came from somewhere other
                    // than the network.
                    val isHaveLocalSection = !isNetWork && !isLocal && !StringUtils.isBlankObject(readChapterResult.getMangaSectionImages()) && readChapterResult.getMangaSectionImages().size > 0
                    if (isHaveLocalSection) {
                        cacheSections.put(readChapterResult.getMangaSectionId(), StringUtils.toString(readChapterResult.getMangaSectionImages()))
                        cacheHosts.put(readChapterResult.getMangaSectionId(), StringUtils.toString(readChapterResult.getHostList()))
                    }
                    // The chapter needs payment when it is unpaid and bit 0 of its authority is
                    // set; for example, authority 3 gives 3 and 1 = 1, so no pages are built. The
                    // purchased map, keyed by section id as a string, clears isNowPay only when
                    // its entry is 1.
                    if (readChapterResult.hasPayed == 0 && (readChapterResult.getAuthority() and 1) == 1) {
                        val obj = MangaSectionClickController.getPurchasedSections()?.get(mangaId) as HashMap<String, Int>?
                        val status = obj != null && obj["" + sectionId] != null && obj["" + sectionId] == 1
                        isNowPay = !status
                        val vip = readChapterResult.getVip()
                        val isVipVali = vip != null && vip.getIsVip() == 1
                        // A frozen VIP is a user who is a VIP with vipStatus 2.
                        isVipFrozen = isVipVali && vip.vipStatus == 2
                    } else {
                        //加载成功
                        if (!isAppend && readChapterResult.getSectionType() != 2) {
                            // Builds pages only for the first result and skips section type 2; a
                            // blocked chapter leaves key_readMangaCache out of the map.
                            isAppend = true
                            // Prefers the manga id carried by the result and falls back to the
                            // requested one when it is 0 or less.
                            readMangaCache = if (readChapterResult.getMangaId() > 0) {
                                getReadMangaEntities(
                                    readChapterResult.getMangaId(),
                                    readChapterResult,
                                    true,
                                    false
                                )
                            } else {
                                getReadMangaEntities(
                                    mangaId,
                                    readChapterResult,
                                    true,
                                    false
                                )
                            }
                            isLoadFailure = false
                            // The section now counts as read for the session user.
                            ReadProgressStore.setReadSectionId(
                                UserSession.getUserIdFromSession(),
                                readChapterResult.getMangaId(),
                                readChapterResult.getMangaSectionId()
                            )
                        }
                    }
                }
                version = if (readChapterResult != null) StringUtils.toString(readChapterResult.getVersion()) else ""
                // onCustomData reads key_chapterBean and key_readMangaCache from this map.
                val readChapterMap: HashMap<String, Any?> = HashMap()
                readChapterMap["key_chapterBean"] = readChapterResult
                readChapterMap["key_isChargeVersion"] = if (isChargeVersion) 1 else 0
                readChapterMap["key_isNowPay"] = if (isNowPay) 1 else 0
                readChapterMap["key_isVipFrozen"] = if (isVipFrozen) 1 else 0
                if (readMangaCache != null) {
                    readChapterMap["key_readMangaCache"] = readMangaCache
                    readChapterMap["key_readMangaCacheSize"] = readMangaCache.size
                    readChapterMap["key_isChapterAlert"] = isChapterAlert
                    // The history entry is updated with the requested section id, and only when
                    // pages were built.
                    MangaSectionCache.updateReadHistory(mangaId, sectionId)
                }
                return readChapterMap
            }
        })
    }

    fun setHeaderView(readChapter: ReadChapterBean?) {
        val headerBinding = binding.layoutHeader
        if (readChapter != null) {
            // Theme words are separated by spaces and only the first two are shown. For example,
            // "A B C" shows A and B; "A" hides the second view; a null theme hides both.
            val tag = readChapter.mangaTheme?.split(" ")
            val tag1 = tag?.getOrNull(0)
            val tag2 = tag?.getOrNull(1)
            headerBinding.tvMangaName.text = readChapter.mangaName
            headerBinding.tvMangaTheme1.text = tag1
            headerBinding.tvMangaTheme2.text = tag2
            headerBinding.tvMangaIntro.text = readChapter.mangaIntro
            headerBinding.tvMangaUpdate.text = "${readChapter.mangaSectionName}/更新至${readChapter.mangaNewsectionName}"
            headerBinding.tvMangaTheme1.visibility = if (tag1.isNullOrEmpty()) View.GONE else View.VISIBLE
            headerBinding.tvMangaTheme2.visibility = if (tag2.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The close listeners are set even when readChapter is null.
        headerBinding.space.setOnClickListener {
            finish()
        }
        headerBinding.ivClose.setOnClickListener {
            finish()
        }
        headerBinding.ivMangaDetail.setOnClickListener {
            DetailActivity.intoActivity(this, mangaId)
            finish()
        }
    }

    fun setFooterView(readChapter: ReadChapterBean) {
        // A next section id above 0 opens the full reader at that section and closes the preview;
        // otherwise the next button is hidden.
        if (readChapter.nextSectionId > 0){
            footerBinding.flNext.setOnClickListener {
                val intent = Intent(this@QuickReadActivity,ReadActivity::class.java)
                intent.putExtra("mangaId",mangaId)
                intent.putExtra("sectionId",readChapter.nextSectionId)
                startActivity(intent)
                finish()
            }
        }else{
            footerBinding.flNext.visibility = View.GONE
        }
        footerBinding.flCollect.setOnClickListener {
            // Toggles based on the shown state. After collectManga, isSelected holds the new
            // state, unless the detail was missing and nothing changed.
            collectManga(!footerBinding.tvCollect.isSelected)
            // The login prompt is considered only after a successful collect.
            if (footerBinding.tvCollect.isSelected) {
                showAnonymousLoginDialog()
            }
        }
    }

    /**
     * 得到一个章节的所有漫画图片集合
     */
    private fun getReadMangaEntities(
        mangaId: Int, readChapter: ReadChapterBean?, isNext: Boolean, isHttpInterstitial: Boolean
    ): ArrayList<ReadMangaEntity>? {
        // Returns null when the chapter or its image list is null; otherwise it returns one or
        // more entities per image.
        var readMangaCache: ArrayList<ReadMangaEntity>? = null
        if (readChapter != null && readChapter.mangaSectionImages != null) {
            val sectionId = readChapter.mangaSectionId
            val referer = readChapter.hostKey
            val mangaName = readChapter.mangaName
            // A blank download directory marks the entities as having no local copy.
            val readLocalBase = DownloadPaths.getSdcardDownDir(mangaId, sectionId)
            val count = readChapter.mangaSectionImages.size
            // The slice and incise lists can be shorter than the image list; images beyond their
            // length get neither kind of info.
            val sliceCount = if (readChapter.imgSliceInfo == null) 0 else readChapter.imgSliceInfo.size
            val incisalCount = if (readChapter.inciseInfo == null) 0 else readChapter.inciseInfo.size
            readMangaCache = ArrayList()
            val inciseInfos = readChapter.inciseInfo
            for (i in 0 until count) {
                val readMangaEntity = ReadMangaEntity()
                readMangaEntity.referer = referer
                readMangaEntity.isVerticalMangaSection = readChapter.isVerticalMangaSection
                readMangaEntity.shareIcon= readChapter.shareIcon
                readMangaEntity.shareUrl= readChapter.shareUrl
                readMangaEntity.shareContent= readChapter.shareContent
                readMangaEntity.mangaId = mangaId
                readMangaEntity.mangaName = mangaName
                readMangaEntity.sectionId = sectionId
                readMangaEntity.sectionName = readChapter.mangaSectionName
                readMangaEntity.sectionTitle = readChapter.mangaSectionTitle
                readMangaEntity.setReadLocalExist(!StringUtils.isBlankObject(readLocalBase))
                readMangaEntity.readLocalBase = readLocalBase
                readMangaEntity.readLocalPic = DownloadPaths.getMhrPicRelativePath(mangaId, sectionId, i)
                readMangaEntity.readOldLocalPic = DownloadPaths.getCartoonRelativePath(mangaId, sectionId, i)
                // Server index and count refer to original images, before any splitting into
                // halves or slices.
                readMangaEntity.serverCurRead = i
                readMangaEntity.serverReadCount = count
                // Each image entry is assumed to be a String; any other type fails the cast.
                readMangaEntity.readPic = readChapter.mangaSectionImages[i] as String
                readMangaEntity.hostCurCount = 0
                readMangaEntity.hostList = readChapter.hostList
                readMangaEntity.query = readChapter.query
                readMangaEntity.picLocation = ReadLocationType.NORMAL
                if (i < sliceCount) {
                    val info = readChapter.imgSliceInfo[i] as MHRImgSliceInfoBean
                    readMangaEntity.type = info.type
                    readMangaEntity.coordinateInfo = info.coordinateInfo
                }
                // Incise info supplies the real size and page type used to decide splitting.
                if (i < incisalCount) {
                    val inciseInfo = inciseInfos[i] as MHRImageInciseBean
                    readMangaEntity.width = inciseInfo.width
                    readMangaEntity.height = inciseInfo.height
                    readMangaEntity.division = inciseInfo.pageType
                    // A double page becomes two entries that share one image and differ only in
                    // picLocation. For example, readWay 1 gives LEFT then RIGHT; 0 or 2 gives
                    // RIGHT then LEFT; 3 cuts top to bottom; any other value leaves a single
                    // entry.
                    if (inciseInfo.pageType == 1) {
                        // a double page is split into two halves, ordered by the chapter's read way
                        when (readChapter.readWay) {
                            1 -> {
                                readMangaEntity.picLocation = ReadLocationType.LEFT
                                readMangaCache.add(readMangaEntity)
                                val rightReadMangaEntity = readMangaEntity.clone() as ReadMangaEntity
                                rightReadMangaEntity.picLocation =
                                    ReadLocationType.RIGHT
                                readMangaCache.add(rightReadMangaEntity)
                            }

                            0, 2 -> {
                                readMangaEntity.picLocation = ReadLocationType.RIGHT
                                readMangaCache.add(readMangaEntity)
                                val leftReadMangaEntity = readMangaEntity.clone() as ReadMangaEntity
                                leftReadMangaEntity.picLocation =
                                    ReadLocationType.LEFT
                                readMangaCache.add(leftReadMangaEntity)
                            }

                            3 -> {
                                addCutTopDown(readMangaEntity, readMangaCache)
                            }

                            else -> {
                                readMangaCache.add(readMangaEntity)
                            }
                        }
                    } else if (readChapter.isVerticalMangaSection == 1) {
                        // A vertical section is cut into slices only when its cut type is 0.
                        val cutType = readChapter.verticalMangaCutType
                        when (cutType) {
                            0 -> {
                                addCutTopDown(readMangaEntity, readMangaCache)
                            }

                            else -> {
                                readMangaCache.add(readMangaEntity)
                            }
                        }
                    } else {
                        readMangaCache.add(readMangaEntity)
                    }
                } else {
                    readMangaCache.add(readMangaEntity)
                }
            }
            // The interstitial mode numbers pages locally and leaves readMangaEntities untouched;
            // both calls in this class pass false.
            if (isHttpInterstitial) {
                val size = readMangaCache.size
                var i: Int = 0
                while (i < size) {
                    val entity = readMangaCache.get(i)
                    entity.setAppReadCount(size)
                    entity.setAppCurRead(i + 1)
                    entity.setSeeReadLen(0)
                    entity.setCurReadProgress(i)
                    i++
                }
            } else {
                addReadMangaEntities(readMangaCache, isNext)
            }
        }
        return readMangaCache
    }

    /**
     * Replaced on every addCutTopDown call before it is read, so the initial value is not used
     * there.
     */
    private var TOP_BOTTOM_INCISE_DISTANCE = 800

    /**
     * Recomputed as a quarter of the slice height on each cut.
     */
    private var TOP_BOTTOM_INCISE_RESTE: Int = 200
    /**
     * 上下模式，横纵比大于3/4的长图再切分
     */
    private fun addCutTopDown(readMangaEntity: ReadMangaEntity, readMangaCache: ArrayList<ReadMangaEntity>) {
        // Slice height is 4/3 of the image width, capped at the screen width, and a leftover
        // shorter than a quarter slice is merged into the last slice. For example, on a 1080
        // screen an image of 1200x3000 gives slices 0-1440 and 1440-3000 (leftover 120 < 360); a
        // height of 3500 adds 2880-3500; a height of 1000 gives the single slice 0-1000.
        var screenWidth = ManhuarenApplication.getWidth()
        val entityWidth = if (readMangaEntity.width > screenWidth) screenWidth else readMangaEntity.width
        TOP_BOTTOM_INCISE_DISTANCE = entityWidth * 4 / 3
        TOP_BOTTOM_INCISE_RESTE = (TOP_BOTTOM_INCISE_DISTANCE * 0.25f).toInt()
        val incomeCount = readMangaEntity.height / TOP_BOTTOM_INCISE_DISTANCE
        var topReadMangaEntity: ReadMangaEntity? = null
        if (incomeCount > 0) {
            for (j in 0 until incomeCount) {
                topReadMangaEntity = readMangaEntity.clone() as ReadMangaEntity
                topReadMangaEntity.topY = TOP_BOTTOM_INCISE_DISTANCE * j

                topReadMangaEntity.bottomY = TOP_BOTTOM_INCISE_DISTANCE * (j + 1)

                topReadMangaEntity.picLocation = ReadLocationType.TOP
                readMangaCache.add(topReadMangaEntity)
            }
            val resteHeight = readMangaEntity.height % TOP_BOTTOM_INCISE_DISTANCE
            if (resteHeight > 0) {
                if (resteHeight < TOP_BOTTOM_INCISE_RESTE) {
                    topReadMangaEntity?.bottomY = readMangaEntity.height
                } else if (incomeCount != 0) {
                    val thirdReadMangaEntity = readMangaEntity.clone() as ReadMangaEntity
                    thirdReadMangaEntity.topY = incomeCount * TOP_BOTTOM_INCISE_DISTANCE

                    thirdReadMangaEntity.bottomY = readMangaEntity.height

                    thirdReadMangaEntity.picLocation = ReadLocationType.TOP
                    readMangaCache.add(thirdReadMangaEntity)
                }
            }
        } else {
            val secondReadMangaEntity = readMangaEntity.clone() as ReadMangaEntity
            secondReadMangaEntity.topY = 0

            secondReadMangaEntity.bottomY = readMangaEntity.height

            secondReadMangaEntity.picLocation = ReadLocationType.TOP
            readMangaCache.add(secondReadMangaEntity)
        }
    }

    /**
     * Numbers the pages of a loaded chapter and appends them to the cache,
     * or prepends them and shifts the existing pages' progress.
     */
    @Synchronized
    private fun addReadMangaEntities(readMangaCache: ArrayList<ReadMangaEntity>, isNext: Boolean) {
        // Numbers the new chapter's pages, then appends them or prepends them with the existing
        // pages shifted; synchronized on the activity.
        val readMangaEntityList: MutableList<ReadMangaEntity> = ArrayList<ReadMangaEntity>()
        // Size taken before adding, giving the number of pages that come before an appended
        // chapter.
        val currentCacheSize = this.readMangaEntities.size
        val nextCacheSize: Int = readMangaCache.size
        for (i in 0 until nextCacheSize) {
            val readMangaEntity = readMangaCache[i]
            // appReadCount is the count within this chapter, and appCurRead is 1-based within it.
            readMangaEntity.setAppReadCount(nextCacheSize)
            readMangaEntity.setAppCurRead(i + 1)
            // For example, with 10 pages held and 5 appended, the new pages get progress 10 to 14
            // and seeReadLen 10; when prepended they get 0 to 4, and each old page's progress and
            // seeReadLen grow by 5.
            if (isNext) {
                readMangaEntity.setSeeReadLen(currentCacheSize)
                readMangaEntity.setCurReadProgress(i + currentCacheSize)
            } else {
                readMangaEntity.setSeeReadLen(0)
                readMangaEntity.setCurReadProgress(i)
            }
            readMangaEntityList.add(readMangaEntity)
        }
        if (!isNext) {
            for (i in 0 until currentCacheSize) {
                val readMangaEntity: ReadMangaEntity = this.readMangaEntities.get(i)
                readMangaEntity.setSeeReadLen(readMangaEntity.getSeeReadLen() + nextCacheSize)
                readMangaEntity.setCurReadProgress(readMangaEntity.getCurReadProgress() + nextCacheSize)
            }
            this.readMangaEntities.addAll(0, readMangaEntityList)
        } else {
            this.readMangaEntities.addAll(readMangaEntityList)
        }
    }

    fun showAnonymousLoginDialog() {
        // Only user type 0 is considered for the prompt.
        if (UserSession.getUserType() != 0) {
            return
        }
        // The source runs on the main thread and emits the pending collects once, without
        // completing.
        Observable.create(CollectListSource)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ArrayList<ChangedCollectEntity>?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(collectEntities: ArrayList<ChangedCollectEntity>?) {
                    // The prompt appears when at least 6 pending collects are queued.
                    if (collectEntities != null && !collectEntities.isEmpty() && collectEntities.size >= 6) {
                        if (anonymousLoginDialog == null) {
                            anonymousLoginDialog = AnonymousLoginDialog(this@QuickReadActivity)
                        }
                        anonymousLoginDialog!!.show()
                    }
                }
            })
    }

    /**
     * Emits the session user's pending collect list through onNext only, and never calls
     * onCompleted or onError.
     */
    private object CollectListSource : Observable.OnSubscribe<ArrayList<ChangedCollectEntity>> {
        override fun call(subscriber: Subscriber<in ArrayList<ChangedCollectEntity>>) {
            subscriber.onNext(CollectManager.getPendingCollects(UserSession.getUserIdFromSession()))
        }
    }

    companion object {
        /**
         * 跳转快速阅读
         */
        @JvmStatic
        fun startQuickRead(context: Context?, mangaId: Int) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, QuickReadActivity::class.java).putExtra("mangaId", mangaId))
        }
        /**
         * Another entry point that does the same as startQuickRead.
         */
        @JvmStatic
        fun  intoActivity(context: Context?, mangaId: Int){
            startQuickRead(context,mangaId)
        }
    }


}
