/*
 * Shows one manga's detail screen and routes its buttons to reading, downloading, sharing,
 * reporting, collecting and rewards. initView and onNewIntent call getDate, which wraps several
 * callback-based API loaders in RxJava Observables and zips their first emissions, so setData runs
 * once on the main thread with all of them together. getDetail reads a disk cache first; when the
 * cached copy is used it hands the same subscriber to getSection, which either emits the cached
 * detail or forces a network reload. getRecommend runs on its own, and its list is joined with the
 * zipped data whichever finishes first. onResume refreshes the promotion banner, activity info,
 * collect icon and read button, which all read the shared fields mDetailEntity,
 * readHistoryInfoEntity and soManRouteUrl/soManRouteParams.
 */
package com.soltetia.cartoon.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.DetailAdapter2
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.helper.report.ReportHelper
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.CollectInfoBean
import com.soltetia.cartoon.bean.GetActivityInfoBean
import com.soltetia.cartoon.bean.GetBalanceBean
import com.soltetia.cartoon.bean.GetCommentTotalBean
import com.soltetia.cartoon.bean.GetDetailBean
import com.soltetia.cartoon.bean.GetHotCommentBean
import com.soltetia.cartoon.bean.GetMangaPromotionActivityBean
import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.bean.GetRecommendBean
import com.soltetia.cartoon.bean.GetSectionsBean
import com.soltetia.cartoon.bean.GlobalConfigBean
import com.soltetia.cartoon.bean.reward.RewardSettingsBean
import com.soltetia.cartoon.common.dialog.AnonymousLoginDialog
import com.soltetia.cartoon.common.dialog.ReportDialog
import com.soltetia.cartoon.common.dialog.ReserveDialog
import com.soltetia.cartoon.common.dialog.RewardMainDialog
import com.soltetia.cartoon.common.read.ReadJumpHelper
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.utils.JobSchedulerHelper
import com.soltetia.cartoon.common.utils.Router
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.common.view.recyclerview.DetailItemDecoration
import com.soltetia.cartoon.databinding.ActivityDetailBinding
import com.soltetia.cartoon.entity.ChangedCollectEntity
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import com.soltetia.cartoon.entity.DetailZipEntity
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.HotCommentEntity
import com.soltetia.cartoon.entity.MangaSectionEntity
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.manga.MangaSectionClickController
import com.soltetia.cartoon.module.manga.MangaCache
import com.soltetia.cartoon.module.save.AppSettings
import com.soltetia.cartoon.module.save.CartoonCache
import com.soltetia.cartoon.module.save.ChapterCacheStore
import com.soltetia.cartoon.module.save.CollectManager2
import com.soltetia.cartoon.module.save.OfflineMangaManager
import com.soltetia.cartoon.module.save.ReadHistoryStore
import com.soltetia.cartoon.module.save.SectionIdCache
import com.soltetia.cartoon.module.save.MangaSectionCache
import com.soltetia.cartoon.module.save.UserSession
import com.soltetia.cartoon.module.save.UserSettings
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils
import com.brinotor.http.exception.HttpException

import java.util.ArrayList

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Mutable fields below are shared between click handlers and network callbacks, and most handlers
 * test mDetailEntity first because they can fire before loading ends.
 */
class DetailActivity : BaseActivity() {
    lateinit var binding: ActivityDetailBinding

    /**
     * Null until getDetail's onSuccess builds it from a GetDetailBean. Each later detail load
     * replaces it, and while it is null the download, upload, share, report, collect and read
     * handlers do nothing.
     */
    var mDetailEntity: GetDetailEntity? = null
    /**
     * Refreshed by getMangaPromotionActivity on every onResume, and passed to the section view by
     * initSections.
     */
    var getMangaPromotionActivityBean: GetMangaPromotionActivityBean? = null
    /**
     * Written by getActivityInfo on each resume. showReserveDialog reads it to decide whether a
     * first-time reserve pop-up may appear, and hands it to the dialog.
     */
    var mGetActivityInfoBean: GetActivityInfoBean? = null

    /**
     * Loaded by showHadRead. While it and mDetailEntity are both non-null, the read button resumes
     * from this history entry instead of opening a first section.
     */
    var readHistoryInfoEntity: ReadhistoryInfoEntity? = null

    /**
     * A var because onNewIntent swaps in a fresh adapter before reloading another manga.
     */
    var adapter = DetailAdapter2()
    /**
     * Recommendations already turned into list items by the adapter. They are kept here so that
     * setData can append them if they arrive before the zipped detail data.
     */
    var recommendList: List<DetailProviderMultiEntity>? = null
    var mReserveDialog: ReserveDialog? = null

    var order = 0

    /**
     * -1 means the intent carried no "mangaId" extra. getHotComment returns at once for this
     * value.
     */
    var mMangaId = -1

    /**
     * Subscription for the zipped load started in getDate. onDestroy unsubscribes it so setData
     * cannot touch views after the activity is gone.
     */
    var mSubscribe: Subscription? = null

    var anonymousLoginDialog: AnonymousLoginDialog? = null

    /**
     * Picks which zip getDate builds: six sources including reward settings when true, five when
     * false.
     */
    var mEnableReward = false

    /**
     * Set only by getDetailRewardSettings. The reward button calls getBalance only when this is
     * non-null.
     */
    var rewardSettingsBean: RewardSettingsBean? = null
    /**
     * Whole-number strings made by getBalance and passed to the reward dialog together with the
     * next field.
     */
    var mangaCoinBalance: String? = null
    var giftCoinBalance: String? = null

    /**
     * Filled by setReadStatus from the detail's read mode. When both this and soManRouteParams are
     * non-blank, the read button routes through Router and opens no section.
     */
    private var soManRouteUrl: String? = null
    private var soManRouteParams: String? = null

    /**
     * Callback given to MangaSectionClickController.openSection. Each path that reaches the end
     * clears the controller's static clicking flag so the next section tap is accepted.
     */
    var sectionClickListener: MangaSectionClickController.SectionClickListener =
        object : MangaSectionClickController.SectionClickListener {
        override fun onSectionAvailable(section: MangaSectionEntity) {
            // For a manga flagged with mangaIsVulgar == 1, showSectionLockDialog gets first say.
            // When it returns true the method returns here and no navigation happens.
            if (mDetailEntity!!.mangaIsVulgar == 1) {
                if (ReadJumpHelper.showSectionLockDialog(
                        this@DetailActivity,
                        mMangaId,
                        section.sectionId,
                        StringUtils.toString(mDetailEntity?.mangaName),
                        section.sectionType,
                        section.sectionUrl,
                        0,
                        0,
                        mDetailEntity!!.isFrameApp == 1,
                        mDetailEntity!!.frameAppUrl,
                        mDetailEntity!!.mangaIsOver, mDetailEntity!!.mangaVulgarDescription, mDetailEntity!!.getMangaVulgarImage(), mDetailEntity!!.getMangaVulgarTitle(), mDetailEntity!!.getAppDiversion()
                    )
                ) {
                    return
                }
            }
            // Section types 0 and 1 open in ReadActivity. Type 4 goes through openWebOrFrameApp
            // with the manga name, type 5 through openUrlOrFrameApp, and any other type navigates
            // nowhere.
            if (section.sectionType == 0 || section.sectionType == 1) {
                val intent = Intent(
                    this@DetailActivity,
                    ReadActivity::class.java
                )
                intent.putExtra("mangaId", mMangaId)
                intent.putExtra("sectionId", section.sectionId)
                intent.putExtra("isMustPay", mDetailEntity!!.isMustPay)
                intent.putExtra("reward_rank", mDetailEntity!!.rewardRank)
                // Started for a result with request code 1. The entity is marked
                // isGoToReadActivity only after the launch call.
                startActivityForResult(intent, 1)
                mDetailEntity!!.isGoToReadActivity = true
            } else {
                if (section.sectionType == 4) {
                    ReadJumpHelper.openWebOrFrameApp(
                        this@DetailActivity,
                        mDetailEntity!!.mangaName,
                        section.sectionUrl,
                        mDetailEntity!!.isFrameApp == 1,
                        mDetailEntity!!.frameAppUrl
                    )
                } else if (section.sectionType == 5) {
                    ReadJumpHelper.openUrlOrFrameApp(
                        this@DetailActivity,
                        section.sectionUrl,
                        mDetailEntity!!.isFrameApp == 1,
                        mDetailEntity!!.frameAppUrl
                    )
                }
            }
            // Reached after every branch except the lock-dialog return above, so the re-entry
            // guard is released after a normal navigation.
            MangaSectionClickController.clicking = false
        }

        override fun onDismiss() {
            MangaSectionClickController.clicking = false
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        // Clears the static flag in case an earlier screen left it set, which would otherwise
        // block section taps here.
        MangaSectionClickController.clicking = false
        mMangaId = intent.getIntExtra("mangaId", -1)
        val config = CartoonCache.getGlobalConfig() as? GlobalConfigBean
        // Reward is enabled only when a GlobalConfigBean with a mangaPayConfig is cached and its
        // enableReward equals 1. A missing config or any other value turns it off.
        mEnableReward = config?.mangaPayConfig != null && config.mangaPayConfig.enableReward == 1

    }

    override fun getLayoutId(): Int {
        // Returns no layout id because getLayoutView supplies the view through view binding
        // instead.
        return 0
    }

    override fun getLayoutView(): View {
        // Every other method reads binding, so they can only run after this has inflated it.
        binding = ActivityDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
            // The analytics event is sent after finish() is requested, so the back tap is still
            // recorded.
            AnalyticsEvents.onDetailBack(this@DetailActivity)
        }
        binding.ivDownload.setOnClickListener {
            // Download needs the cover URL and title from the loaded detail, so taps before the
            // detail arrives are ignored.
            if (mDetailEntity != null) {
                val intent = Intent(
                    this@DetailActivity,
                    DownloadActivity::class.java
                )
                intent.putExtra("mangaId", mMangaId)
                intent.putExtra("mangaCover", mDetailEntity!!.mangaCoverimageUrl)
                intent.putExtra("mangaTitle", mDetailEntity!!.mangaName)
                startActivity(intent)
            }
        }
        binding.ivUp.setOnClickListener {
            // Opens the detail's uploadUrl in MHRWebActivity with the THIRD_READ web type and the
            // manga name as title. The button itself is made visible only for mangaType 2 in
            // setData, or by setReadStatus.
            if (mDetailEntity != null) {
                val intent = Intent(
                    this@DetailActivity,
                    MHRWebActivity::class.java
                )
                intent.putExtra("webType", MHRWebActivity.THIRD_READ)
                intent.putExtra("webUrl", StringUtils.toString(mDetailEntity!!.uploadUrl))
                intent.putExtra("webTitle", mDetailEntity!!.mangaName)
                startActivity(intent)
            }
        }
        binding.ivMore.setOnClickListener {
            // A new ReportDialog is built on every tap, and both of its actions dismiss it before
            // acting.
            val reportDialog = ReportDialog(this@DetailActivity)
            reportDialog.setReportClickListener(object : ReportDialog.ReportClickListener {
                override fun onShare(view: View) {
                    reportDialog.dismiss()
                    if (mDetailEntity != null) {
                        // The shared text is shareContent and shareUrl joined by a newline, sent
                        // as text/plain through a chooser. If no activity can take the chooser
                        // intent, a toast is shown, and the share analytics event is sent in both
                        // cases.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_SUBJECT, mDetailEntity!!.mangaName ?: "")
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            StringUtils.toString(mDetailEntity!!.shareContent) + "\n" + StringUtils.toString(
                                mDetailEntity!!.shareUrl
                            )
                        )
                        intent.type = "text/plain"
                        try {
                            startActivity(Intent.createChooser(intent, "分享到"))
                        } catch (e: ActivityNotFoundException) {
                            showToast("找不到该分享应用组件")
                        }
                        AnalyticsEvents.onDetailShare(this@DetailActivity)
                    }
                }

                override fun onReport(view: View) {
                    reportDialog.dismiss()
                    if (mDetailEntity != null) {
                        // Hands the manga id and name to ReportHelper; the fixed 0, -1L and empty
                        // string are passed through unchanged.
                        ReportHelper.openReport(
                            this@DetailActivity,
                            0,
                            mMangaId,
                            -1L,
                            mDetailEntity!!.mangaName,
                            ""
                        )
                    }
                }
            })
            reportDialog.show()
        }
        // The title bar swallows touches so they don't reach the list below it
        binding.layoutTitle.setOnTouchListener { _, _ -> true }
        // Runs only while list position 0 is visible with its top edge below the list top.
        // Background height becomes 24dp plus top, and alpha = 1 - top / topViewDistance; e.g.
        // with distance 400 and top 100 the alpha is 0.75, giving a bar alpha of 191. When top <=
        // 0, the last values stay in place.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast is nullable but is dereferenced at once; initView always installs a
                // GridLayoutManager before scrolling can happen.
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager?
                val findFirstVisibleItemPosition =
                    gridLayoutManager!!.findFirstVisibleItemPosition()
                if (findFirstVisibleItemPosition == 0) {
                    val view = gridLayoutManager.findViewByPosition(0)
                    val top = view!!.top
                    if (top > 0) {
                        binding.sdvBackground.layoutParams.height =
                            (ScreenUtils.dpToPx(24F) + top.toFloat()).toInt()
                        val alpha = 1F - top * 1F / getTopViewDistance()
                        // A dark-mode background uses grey 0x333333 and a light one white; only
                        // the alpha follows the scroll.
                        if (BaseActivity.getDarkModeStatus(this@DetailActivity)) {
                            binding.layoutTitle.setBackgroundColor(
                                Color.argb(
                                    (255 * alpha).toInt(),
                                    0x33,
                                    0x33,
                                    0x33
                                )
                            )
                        } else {
                            binding.layoutTitle.setBackgroundColor(
                                Color.argb(
                                    (255 * alpha).toInt(),
                                    0xFF,
                                    0xFF,
                                    0xFF
                                )
                            )
                        }
                        // Assigning layoutParams back to the view makes it request a layout, so
                        // the height changed above takes effect.
                        binding.sdvBackground.layoutParams = binding.sdvBackground.layoutParams
                        binding.tvTitle.alpha = alpha //透明度
                        // Above half opacity the bar is mostly opaque, so the "2" icon variants
                        // are used; at or below 0.5 the plain variants are used. E.g. top 300 of
                        // 400 gives 0.25 and the plain icons.
                        if (alpha > 0.5) {
                            binding.ivBack.setImageResource(R.mipmap.d_icon_back2)
                            binding.ivDownload.setImageResource(R.mipmap.d_icon_download2)
                            binding.ivUp.setImageResource(R.mipmap.upload_icon2)
                            binding.ivMore.setImageResource(R.mipmap.d_icon_more2)
                        } else {
                            binding.ivBack.setImageResource(R.mipmap.d_icon_back)
                            binding.ivDownload.setImageResource(R.mipmap.d_icon_download)
                            binding.ivUp.setImageResource(R.mipmap.upload_icon)
                            binding.ivMore.setImageResource(R.mipmap.d_icon_more)
                        }
                    }
                }
            }
        })
        // The tag is the MangaActivity stored by getMangaPromotionActivity. A tap routes to its
        // routeUrl and routeParams, and a null or other tag does nothing.
        binding.ivBuyBook.setOnClickListener {
            if (it.tag != null) {
                if (it.tag is GetMangaPromotionActivityBean.MangaActivity) {
                    Router.route(
                        this@DetailActivity, (it.tag as GetMangaPromotionActivityBean.MangaActivity).routeUrl, (
                            it.tag as GetMangaPromotionActivityBean.MangaActivity
                            ).routeParams
                    )
                }
            }
        }
        // isSelected holds the current collect state, so the negation toggles it. collectManga
        // updates isSelected through changeCollectIcon, so the check below is true only right
        // after collecting; then the reserve and anonymous-login dialogs get a chance to show.
        binding.layoutBottom.tvCollect.setOnClickListener {
            collectManga(!it.isSelected)
            if (it.isSelected) {
                showReserveDialog()
                showAnonymousLoginDialog()
            }
        }
        binding.layoutBottom.tvReward.setOnClickListener {
            // A login user id of -1 sends the user to LoginActivity. A logged-in user is served
            // only once reward settings have loaded, because getBalance ends by opening the reward
            // dialog.
            if (UserSession.getLoginUserId() == -1) {
                val intent = Intent(this@DetailActivity, LoginActivity::class.java)
                startActivity(intent)
            } else if (rewardSettingsBean != null) {
                getBalance()
            }
        }
        binding.layoutBottom.tvRead.setOnClickListener {
            // Priority order: a configured read-mode route first, then resuming from read history,
            // and otherwise opening the manga's first listed section.
            if (!StringUtils.isBlank(soManRouteUrl) && !StringUtils.isBlank(soManRouteParams)) {
                Router.route(this, soManRouteUrl, soManRouteParams)
                return@setOnClickListener
            } else if (mDetailEntity != null && readHistoryInfoEntity != null) {
                if (mDetailEntity!!.mangaIsVulgar == 1) {
                    if (ReadJumpHelper.showSectionLockDialog(
                            this@DetailActivity,
                            mMangaId,
                            readHistoryInfoEntity!!.sectionId,
                            mDetailEntity!!.mangaName,
                            readHistoryInfoEntity!!.mangaSectionType,
                            readHistoryInfoEntity!!.mangaSectionUrl,
                            0, 0,
                            mDetailEntity!!.isFrameApp == 1,
                            mDetailEntity!!.frameAppUrl, mDetailEntity!!.mangaIsOver, mDetailEntity!!.mangaVulgarDescription, mDetailEntity!!.getMangaVulgarImage(), mDetailEntity!!.getMangaVulgarTitle(), mDetailEntity!!.getAppDiversion()
                        )
                    ) {
                        return@setOnClickListener
                    }
                }
                // A history entry of type 0 or 1 reopens ReadActivity at the saved section,
                // passing both appReadPage and remoteReadPage so the reader can restore the
                // position. Types 4 and 5 reopen the saved URL.
                if (readHistoryInfoEntity!!.mangaSectionType == 0 || readHistoryInfoEntity!!.mangaSectionType == 1) {
                    val intent = Intent(
                        this@DetailActivity,
                        ReadActivity::class.java
                    )
                    intent.putExtra("mangaId", mMangaId)
                    intent.putExtra("sectionId", readHistoryInfoEntity!!.sectionId)
                    intent.putExtra(
                        "mangaName",
                        StringUtils.toString(readHistoryInfoEntity!!.mangaName)
                    )
                    intent.putExtra("appReadPage", readHistoryInfoEntity!!.sectionApppage)
                    intent.putExtra("remoteReadPage", readHistoryInfoEntity!!.sectionPage)
                    intent.putExtra("isMustPay", mDetailEntity!!.isMustPay)
                    intent.putExtra("reward_rank", mDetailEntity!!.rewardRank)
                    startActivityForResult(intent, 1)
                    mDetailEntity!!.isGoToReadActivity = true
                } else if (readHistoryInfoEntity!!.mangaSectionType == 4) {
                    ReadJumpHelper.openWebOrFrameApp(
                        this@DetailActivity,
                        mDetailEntity!!.mangaName,
                        readHistoryInfoEntity!!.mangaSectionUrl,
                        mDetailEntity!!.isFrameApp == 1,
                        mDetailEntity!!.frameAppUrl
                    )
                } else if (readHistoryInfoEntity!!.mangaSectionType == 5) {
                    ReadJumpHelper.openUrlOrFrameApp(
                        this@DetailActivity,
                        readHistoryInfoEntity!!.mangaSectionUrl,
                        mDetailEntity!!.isFrameApp == 1,
                        mDetailEntity!!.frameAppUrl
                    )
                }
            } else {
                // With no read history, a section is picked from rolls, or else words, or else
                // episodes, taking the first non-empty list. The reverse flag chooses the last
                // entry, else the first; e.g. rolls [A, B, C] with isMangaRollsReverse true yields
                // C. If all three are empty, null is passed to openSection.
                if (mDetailEntity == null) {
                    return@setOnClickListener
                }
                var newestSection: MangaSectionEntity? = null
                val mangaRollsList = mDetailEntity!!.mangaRolls
                if (!StringUtils.isListEmpty(mangaRollsList)) {
                    newestSection =
                        if (mDetailEntity!!.isMangaRollsReverse) {
                            mDetailEntity!!.mangaRolls[mDetailEntity!!.mangaRolls.size - 1]
                        } else {
                            mDetailEntity!!.mangaRolls[0]
                        }
                } else if (!StringUtils.isListEmpty(mDetailEntity!!.mangaWords)) {
                    newestSection =
                        if (mDetailEntity!!.isMangaWordReverse) {
                            mDetailEntity!!.mangaWords[mDetailEntity!!.mangaWords.size - 1]
                        } else {
                            mDetailEntity!!.mangaWords[0]
                        }
                } else if (!StringUtils.isListEmpty(mDetailEntity!!.mangaEpisode)) {
                    newestSection =
                        if (mDetailEntity!!.isMangaEpisodeReverse) {
                            mDetailEntity!!.mangaEpisode[mDetailEntity!!.mangaEpisode.size - 1]
                        } else {
                            mDetailEntity!!.mangaEpisode[0]
                        }
                }
                // openSection decides whether the section can open and reports back through
                // sectionClickListener; the string resource is the message it receives for a login
                // prompt.
                MangaSectionClickController.openSection(
                    this@DetailActivity,
                    mMangaId,
                    newestSection,
                    sectionClickListener,
                    ManhuarenApplication.getInstance().getString(
                        R.string.str_pay_go_login_toast1
                    )
                )
            }
            // Not reached after the route branch or a lock-dialog return, because those leave the
            // listener early; every other tap with a loaded detail logs a read event.
            if (mDetailEntity != null) {
                AnalyticsEvents.onDetailRead(this@DetailActivity, mDetailEntity!!.mangaName)
            }
        }
    }

    override fun initView() {
        // Three columns, with DetailItemDecoration spacing the cells.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(DetailItemDecoration(this))
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_detail_empty_view)

        // Detail data and recommendations load in parallel; setData and getRecommend's onSuccess
        // each check whether the other has already filled the adapter.
        getDate()
        getRecommend(mMangaId, 0)
    }

    fun getActivityInfo(mangaId: Int) {
        MangaApi.getActivityInfo(
            mangaId,
            object : MHRCallbackListener<GetActivityInfoBean>() {
                override fun onSuccess(result: GetActivityInfoBean?) {
                    // Only success replaces the value; errors are ignored, so a previous result is
                    // kept.
                    mGetActivityInfoBean = result
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {}
                override fun onFailure(result: HttpException) {}
            }
        )
    }

    fun getMangaPromotionActivity(mangaId: Int) {
        MangaApi.getMangaPromotionActivity(
            mangaId,
            object : MHRCallbackListener<GetMangaPromotionActivityBean>() {
                override fun onSuccess(result: GetMangaPromotionActivityBean?) {
                    // A null result leaves the banner and the stored bean as they were.
                    if (result == null) {
                        return
                    }
                    getMangaPromotionActivityBean = result
                    // No activity hides the banner. Otherwise the banner shows the activity image,
                    // and the activity object is stored as the tag the banner click handler reads.
                    if (result.mangaActivity == null) {
                        binding.ivBuyBook.visibility = View.GONE
                    } else {
                        binding.ivBuyBook.visibility = View.VISIBLE
                        binding.ivBuyBook.tag = result.mangaActivity
                        binding.ivBuyBook.setImageURI(Uri.parse(result.mangaActivity.imageUrl))
                    }
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {}
                override fun onFailure(result: HttpException) {}
            }
        )
    }

    /**
     * Refreshes the chapter list and decides whether the cached detail can be emitted. The request
     * and the section caches use mMangaId, and mangaIdArg is only forwarded to getDetail. Each
     * error path emits null so the zip in getDate still receives a value.
     */
    fun getSection(mangaIdArg: Int, subscriber: Subscriber<in GetDetailEntity?>) {
        MangaApi.getMangaSections(
            mMangaId,
            object : MHRCallbackListener<GetSectionsBean>() {
                override fun onAsyncPreOriginal(result: String) {
                    // The raw response JSON and the time of saving are stored before parsing,
                    // keyed by manga id.
                    MangaSectionCache.saveSectionsJson(mMangaId, result)
                    UserSettings.saveSectionLastUpdateTime(mMangaId, System.currentTimeMillis())
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    AppLogger.printLog(StringUtils.toString(errorMessage))
                    subscriber?.onNext(null)
                }

                override fun onFailure(result: HttpException) {
                    subscriber?.onNext(null)
                }

                override fun onSuccess(result: GetSectionsBean?) {
                    // Without a detail entity there is nothing to attach sections to, so null is
                    // emitted.
                    if (result == null || mDetailEntity == null) {
                        subscriber.onNext(null)
                        return
                    }
                    try {
                        // A non-zero mangaType is recorded in mangaCountMap; zero removes any
                        // earlier entry for this manga.
                        if (result.mangaType != 0) {
                            MangaCache.mangaCountMap[mMangaId] = result.mangaType
                        } else {
                            MangaCache.mangaCountMap.remove(mMangaId)
                        }
                        MangaCache.mangaSectionsMap[mMangaId] = result
                        mDetailEntity!!.setSectionsBean(result)
                        if (result.payedList != null) {
                            // Payed sections update read status and the per-user section-id cache
                            // only when the list is present.
                            MangaSectionClickController.saveReadStatus(result.payedList, mMangaId)
                            SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mMangaId, result.payedList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Equal detail versions mean the cached detail is current and is emitted as
                    // is. Otherwise, e.g. a cache at version "5" against a section response at
                    // "6", getDetail runs again with forceNetwork so the same subscriber gets the
                    // fresh detail.
                    if (StringUtils.isEqual(
                            result.mangaDetailVersion,
                            if (mDetailEntity != null) mDetailEntity!!.mangaDetailVersion else null
                        )
                    ) {
                        subscriber.onNext(mDetailEntity)
                    } else {
                        getDetail(mangaIdArg, true, subscriber)
                    }
                }
            }
        )
    }

    /**
     * Loads the detail, using a disk cache keyed "detailactivity_mangadetail" plus the id, and
     * emits a GetDetailEntity or null into the subscriber. A fresh network result is emitted
     * directly; a cached result goes on to getSection for a version check.
     */
    fun getDetail(
        mangaIdArg: Int,
        forceNetwork: Boolean,
        subscriber: Subscriber<in GetDetailEntity?>
    ) {
        MangaApi.getMangaDetail(
            mangaIdArg,
            object : MHRCallbackListener<GetDetailBean?>() {
                // Both fields are filled in onAsyncPreRequest and then read by onAsyncIsNetWork
                // and onAsyncPreParams of the same listener.
                var version = ""
                var isNetWork = true
                override fun onAsyncIsNetWork(): Boolean {
                    return isNetWork
                }

                // Sends the cached detail version, or an empty string when there is no cache, as
                // the mangaDetailVersion request parameter.
                override fun onAsyncPreParams(): Map<String, Any> {
                    val map = super.onAsyncPreParams()
                    map["mangaDetailVersion"] = version
                    return map
                }

                override fun onAsyncPreRequest(): GetDetailBean? {
                    val bean =
                        ChapterCacheStore.readCacheObject("detailactivity_mangadetail$mangaIdArg") as? GetDetailBean
                    // A network request is wanted when it is forced or when no cached bean exists;
                    // the also-block is empty, so the comparison is just bean == null.
                    isNetWork = if (forceNetwork) {
                        forceNetwork
                    } else {
                        bean?.also {  } == null
                    }
                    version = StringUtils.toString(bean?.mangaDetailVersion ?: "")
                    // When the network is used and both a cached detail and saved sections exist,
                    // each non-empty saved section list replaces the one in the cached bean, and
                    // the sections are put in MangaCache.
                    if (isNetWork) {
                        val sectionsBean = MangaSectionCache.loadSectionsBean(mangaIdArg)
                        if (sectionsBean != null) {
                            if (bean != null) {
                                MangaCache.mangaSectionsMap[mMangaId] = sectionsBean
                                if (!StringUtils.isListEmpty(sectionsBean.mangaWords)) {
                                    bean.mangaWords = sectionsBean.mangaWords
                                }
                                if (!StringUtils.isListEmpty(sectionsBean.mangaRolls)) {
                                    bean.mangaRolls = sectionsBean.mangaRolls
                                }
                                if (!StringUtils.isListEmpty(sectionsBean.mangaEpisode)) {
                                    bean.mangaEpisode = sectionsBean.mangaEpisode
                                }
                            }
                        }
                    }
                    return bean
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(null)
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(null)
                }

                // Only network results that carry a payedList are written back. They are saved as
                // a GetDetailBeanCopy under the same key, and a GetSectionsBean mirror is built
                // from the detail so the section caches match what getSection would have stored.
                override fun onAsyncPreSuccess(result: GetDetailBean?) {
                    if (isNetWork && result?.payedList != null) {
                        val copy = GetDetailBean.GetDetailBeanCopy(result)
                        ChapterCacheStore.writeCacheObject(copy, "detailactivity_mangadetail$mangaIdArg")

                        //保存到mangaSections
                        val sectionsBean = GetSectionsBean()
                        sectionsBean.mangaNewestTime = result.mangaNewestTime
                        sectionsBean.mangaNewestContent = result.mangaNewsectionName
                        sectionsBean.mangaEpisode = result.mangaEpisode
                        sectionsBean.mangaRolls = result.mangaRolls
                        sectionsBean.mangaWords = result.mangaWords
                        sectionsBean.mangaIsOver = result.mangaIsOver
                        sectionsBean.isDownloadSelectAll = result.isDownloadSelectAll
                        sectionsBean.mangaDetailVersion = result.mangaDetailVersion
                        sectionsBean.showListType = result.showListType
                        sectionsBean.promotionList = result.promotionList
                        sectionsBean.mangaType = result.mangaType
                        MangaCache.mangaSectionsMap[mMangaId] = sectionsBean
                        MangaSectionCache.saveSectionsBean(mangaIdArg, sectionsBean)
                        UserSettings.saveSectionLastUpdateTime(mangaIdArg, System.currentTimeMillis())
                        MangaSectionClickController.saveReadStatus(result.payedList, mangaIdArg)
                        SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaIdArg, result.payedList)
                    }
                    // The base handling runs last, after the cache writes.
                    super.onAsyncPreSuccess(result)
                }

                // First visit: no cache, network result, caches updated, entity emitted. Later
                // visit: cached bean with isNetwork false, so getSection checks the version and
                // either emits this entity or calls getDetail with forceNetwork, which then takes
                // the first path.
                override fun onSuccess(result: GetDetailBean?, isNetwork: Boolean) {
                    if (result != null) {
                        // The entity is rebuilt from every successful result, so the entity
                        // created here is what getSection sees in mDetailEntity.
                        mDetailEntity = GetDetailEntity(result)
                        MangaCache.currentBasePath = result.mangaName
                        if (forceNetwork || isNetwork) {
                            if (result.mangaType != 0) {
                                MangaCache.mangaCountMap[mangaIdArg] = result.mangaType
                            } else {
                                MangaCache.mangaCountMap.remove(mMangaId)
                            }
                            // Download progress stored offline is merged into the fresh entity
                            // before it is emitted.
                            OfflineMangaManager.mergeDetailProgress(mangaIdArg, mDetailEntity)
                            MangaSectionClickController.saveReadStatus(result.payedList, mangaIdArg)
                            SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaIdArg, result.payedList)
                            subscriber.onNext(mDetailEntity)
                            return
                        }
                        getSection(mangaIdArg, subscriber)
                    } else {
                        subscriber.onNext(null)
                    }
                }
            }
        )
    }

    /**
     * Drives the collect button's selected state, label and left icon from one flag; other code
     * reads isSelected as the collect state.
     */
    private fun changeCollectIcon(isCollect: Boolean) {
        binding.layoutBottom.tvCollect.isSelected = isCollect
        binding.layoutBottom.tvCollect.text =
            if (isCollect) getString(R.string.str_md_collected) else getString(R.string.str_md_uncollect)
        val drawable: Drawable?
        drawable = if (isCollect) {
            // From Lollipop on, the theme-aware getDrawable overload is used; older versions use
            // the single-argument one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(R.mipmap.d_icon_collect, ManhuarenApplication.getInstance().theme)
            } else {
                resources.getDrawable(R.mipmap.d_icon_collect)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(R.mipmap.d_icon_uncollect, ManhuarenApplication.getInstance().theme)
            } else {
                resources.getDrawable(R.mipmap.d_icon_uncollect)
            }
        }
        // setCompoundDrawables does not size drawables itself, so bounds are set to the drawable's
        // minimum size or it would not show.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.layoutBottom.tvCollect.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Does nothing, not even the icon change, until a detail has loaded. Collecting saves a
     * CollectInfoBean built from the detail, uncollecting marks the manga uncollected for the
     * session user, and both then schedule a job and show a success toast.
     */
    private fun collectManga(isCollect: Boolean) {
        if (mDetailEntity == null) {
            return
        }
        changeCollectIcon(isCollect)
        if (isCollect) {
            val collectInfoBean = CollectInfoBean.get(mDetailEntity)
            CollectManager2.saveCollectInfo(
                UserSession.getUserIdFromSession(),
                collectInfoBean
            )
        } else {
            CollectManager2.updateCollectState(
                UserSession.getUserIdFromSession(),
                mDetailEntity!!.mangaId,
                false
            )
        }
        JobSchedulerHelper.schedule(this)
        ToastUtils.show(
            getString(if (isCollect) R.string.str_d_collect_success else R.string.str_d_uncollect_success),
            ToastUtils.ToastPersonType.SUCCEED
        )
    }

    /**
     * Loads recommendations with a cache keyed "detailactivity_recommend" plus the id. The cached
     * version goes out as the "version" parameter, and the cache is rewritten only when the
     * returned version differs.
     */
    fun getRecommend(mangaIdArg: Int, type: Int) {
        MangaApi.recommendManga(
            mangaIdArg,
            type,
            object : MHRCallbackListener<GetRecommendBean?>() {
                var version = ""
                override fun onAsyncPreParams(): Map<String, Any> {
                    val map = super.onAsyncPreParams()
                    map["version"] = version
                    return map
                }

                override fun onAsyncPreRequest(): GetRecommendBean? {
                    val bean =
                        ChapterCacheStore.readCacheObject("detailactivity_recommend$mangaIdArg") as GetRecommendBean?
                    if (bean != null) {
                        version = bean.version
                    }
                    return bean
                }

                override fun onAsyncPreSuccess(result: GetRecommendBean?) {
                    if (result != null) {
                        if (version != result.version) {
                            ChapterCacheStore.writeCacheObject(
                                result,
                                "detailactivity_recommend$mangaIdArg"
                            )
                        }
                    }
                    super.onAsyncPreSuccess(result)
                }

                // Only network results are used. They are appended here only if the adapter
                // already has data from setData; if the adapter is still empty, the list waits in
                // recommendList for setData to append it.
                override fun onSuccess(result: GetRecommendBean?, isNetWork: Boolean) {
                    if (isNetWork) {
                        recommendList = adapter.getData(result)
                        if (!recommendList.isNullOrEmpty() && adapter.data.size > 0) adapter.addData(
                            recommendList!!
                        )
                    }
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {}
                override fun onFailure(result: HttpException) {}
            })
    }

    /**
     * Builds the list items from the zipped data and appends any recommendations already loaded.
     * The bottom bar is hidden while the list is empty; the upload icon shows only for mangaType
     * 2.
     */
    fun setData(result: DetailZipEntity) {
        val temp = adapter.getData(result) as ArrayList<DetailProviderMultiEntity>
        recommendList?.apply {
            if (isNotEmpty()) {
                temp.addAll(this)
            }
        }
        adapter.setList(temp)
        binding.sdvBackground.setImageURI(result.detail?.mangaCoverimageUrl)
        binding.tvTitle.text = result.detail?.mangaName ?: ""
        binding.layoutBottom.llLayout.visibility = if (temp.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.ivUp.visibility = if (result.detail?.mangaType == 2) View.VISIBLE else View.GONE
        // The reward entry shows only when the settings have props and validity is the string "0",
        // and neither mangaSectionType nor mangaType is 2; otherwise its visibility is left
        // untouched.
        if (!result.rewardSettingsBean?.rewardSettingsDto?.rewardSettingsPropsDtos.isNullOrEmpty() &&
            "0" == result.rewardSettingsBean?.rewardSettingsDto?.validity
        ) {
            if (result.detail?.mangaSectionType != 2 && result.detail?.mangaType != 2) {
                binding.layoutBottom.rlReward.visibility = View.VISIBLE
            }
        }
        // The read button depends on mDetailEntity, which is set by the time the zip emits, so it
        // is refreshed here as well as in onResume.
        setReadStatus()
    }

    /**
     * Each Observable.create adapts one callback loader that calls onNext once. zip pairs the
     * first value of each source, so setData runs once, after every loader has answered.
     * subscribeOn(io) starts the loaders on an IO thread, and observeOn delivers setData on the
     * main thread.
     */
    fun getDate() {
        val result = Observable.create(object : Observable.OnSubscribe<GetDetailEntity?> {
            override fun call(subscriber: Subscriber<in GetDetailEntity?>) {
                getDetail(mMangaId, false, subscriber)
            }
        })
        val commentObservable =
            Observable.create(object : Observable.OnSubscribe<ArrayList<HotCommentEntity?>> {
                override fun call(subscriber: Subscriber<in ArrayList<HotCommentEntity?>>) {
                    getHotComment(mMangaId, UserSession.getUserId(), subscriber)
                }
            })
        val commentTotalObservable = Observable.create(object : Observable.OnSubscribe<Int> {
            override fun call(subscriber: Subscriber<in Int>) {
                getCommentTotal(mMangaId, subscriber)
            }
        })
        val authorMangasObservable =
            Observable.create(object : Observable.OnSubscribe<AuthorMangasEntity?> {
                override fun call(subscriber: Subscriber<in AuthorMangasEntity?>) {
                    getMangasByAuthor(mMangaId, null, subscriber)
                }
            })
        val promotionObservable =
            Observable.create(object : Observable.OnSubscribe<GetMangaPromotionBean?> {
                override fun call(subscriber: Subscriber<in GetMangaPromotionBean?>) {
                    getMangaPromotion(mMangaId, subscriber)
                }
            })
        // The reward variant adds getDetailRewardSettings as a sixth source; otherwise reward
        // settings are passed to DetailZipEntity as null. Null hot comments are filtered out
        // before the list is stored.
        mSubscribe = if (mEnableReward) {
            val rewardSettingsObservable =
                Observable.create(object : Observable.OnSubscribe<RewardSettingsBean?> {
                    override fun call(subscriber: Subscriber<in RewardSettingsBean?>) {
                        getDetailRewardSettings(mMangaId, subscriber)
                    }
                })
            Observable.zip(
                result,
                commentObservable,
                rewardSettingsObservable,
                commentTotalObservable,
                authorMangasObservable,
                promotionObservable
            ) { detailEntity, hotComments, rewardSettings, commentTotal, authorMangas, promotion ->
                DetailZipEntity(detailEntity, hotComments.filterNotNull(), rewardSettings, commentTotal, authorMangas, getMangaPromotionBean = promotion)
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { detailZipEntity -> setData(detailZipEntity) }
        } else {
            Observable.zip(
                result,
                commentObservable,
                commentTotalObservable,
                authorMangasObservable,
                promotionObservable
            ) { detailEntity, hotComments, commentTotal, authorMangas, promotion ->
                DetailZipEntity(detailEntity, hotComments.filterNotNull(), null, commentTotal, authorMangas, getMangaPromotionBean = promotion)
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { listEntity -> setData(listEntity) }
        }
    }

    /**
     * Turns each server comment into a HotCommentEntity. Errors emit an empty list so the zip can
     * still complete.
     */
    fun getHotComment(
        mangaId: Int,
        userId: Int,
        subscriber: Subscriber<in ArrayList<HotCommentEntity?>>
    ) {
        if (mangaId == -1) return
        MangaApi.getHotComment(
            mangaId,
            UserSession.getUserId(),
            object : MHRCallbackListener<GetHotCommentBean>() {
                override fun onSuccess(result: GetHotCommentBean?) {
                    val hotComments = ArrayList<HotCommentEntity?>()
                    result?.comments?.forEach { hotComments.add(HotCommentEntity(it)) }
                    subscriber.onNext(hotComments)
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(ArrayList())
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(ArrayList())
                }
            })
    }

    fun getCommentTotal(mangaId: Int, subscriber: Subscriber<in Int>) {
        MangaApi.getMangaCommentTotal(
            mangaId,
            object : MHRCallbackListener<GetCommentTotalBean?>() {
                override fun onSuccess(result: GetCommentTotalBean?) {
                    // A response for a different manga than mMangaId, e.g. one from before
                    // onNewIntent changed the id, counts as 0, as do null results and errors.
                    if (result != null && result.mangaId == mMangaId) {
                        subscriber.onNext(result.commentTotal)
                    } else {
                        subscriber.onNext(0)
                    }
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(0)
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(0)
                }
            })
    }

    /**
     * Emits the promotion bean, or null on errors, so the zip always gets a value from it.
     */
    private fun getMangaPromotion(
        mangaId: Int,
        subscriber: Subscriber<in GetMangaPromotionBean?>
    ) {
        MangaApi.getMangaPromotion(
            mangaId,
            object : MHRCallbackListener<GetMangaPromotionBean>() {
                override fun onSuccess(result: GetMangaPromotionBean?) {
                    subscriber.onNext(result)
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(null)
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(null)
                }
            })
    }

    fun getDetailRewardSettings(mangaId: Int, subscriber: Subscriber<in RewardSettingsBean?>) {
        MangaApi.getDetailRewardSettings(
            mangaId,
            object : MHRCallbackListener<RewardSettingsBean>() {
                // Stores the settings for the reward button as well as emitting them; errors emit
                // null and leave the field unchanged.
                override fun onSuccess(rewardSettingsBean: RewardSettingsBean?) {
                    rewardSettingsBean.also {
                        this@DetailActivity.rewardSettingsBean = it
                        subscriber.onNext(it)
                    }
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(null)
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(null)
                }
            }
        )
    }

    /**
     * Called from getDate with a null author and the fixed value 10; the result, or null on error,
     * is emitted once.
     */
    fun getMangasByAuthor(
        mangaId: Int,
        auther: String?,
        subscriber: Subscriber<in AuthorMangasEntity?>
    ) {
        MangaApi.getMangasByAuthor(
            mangaId,
            auther,
            10,
            object : MHRCallbackListener<AuthorMangasEntity>() {
                override fun onSuccess(result: AuthorMangasEntity?) {
                    subscriber.onNext(result)
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    subscriber.onNext(null)
                }

                override fun onFailure(result: HttpException) {
                    subscriber.onNext(null)
                }
            })
    }

    /**
     * A stored state of -1 allows the pop-up only when activity info asks for it; a state of 1
     * blocks it for good. The state is written before the dialog shows, so each manga gets the
     * pop-up at most once, and the dialog instance is reused.
     */
    private fun showReserveDialog() {
        if (AppSettings.getReserveDialogShown(mMangaId) == -1) {
            if (mGetActivityInfoBean == null || !mGetActivityInfoBean!!.isShowPop) {
                return
            }
        }
        if (AppSettings.getReserveDialogShown(mMangaId) == 1) {
            return
        }
        AppSettings.setReserveDialogShown(mMangaId)
        if (mReserveDialog == null) {
            mReserveDialog = ReserveDialog(this)
        }
        mReserveDialog!!.show()
        mReserveDialog!!.bindData(mGetActivityInfoBean)
    }

    /**
     * Sends the current manga id and promotion activity to the section view.
     */
    fun initSections() {
        binding.viewSection.showSections(mMangaId, getMangaPromotionActivityBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing only when still active stops a late zipped result from calling setData on
        // destroyed views.
        if (mSubscribe != null && !mSubscribe!!.isUnsubscribed) {
            mSubscribe?.unsubscribe()
        }
    }

    /**
     * Balances must be set before showing, so this runs only from getBalance's success. The reward
     * listener delegates to DetailRewardListener, built with this activity and the dialog.
     */
    private fun showRewardDialog(rewardSettingsBean: RewardSettingsBean?) {
        val rewardMainDialog = RewardMainDialog(this)
        rewardMainDialog.setMangaCoinBalance(mangaCoinBalance)
        rewardMainDialog.setGiftCoinBalance(giftCoinBalance)
        rewardMainDialog.setData(rewardSettingsBean)
        rewardMainDialog.setRewardListener(object : RewardMainDialog.RewardListener by DetailRewardListener(this, rewardMainDialog) {
            fun onRewardSuccess() {
                rewardMainDialog.dismiss()
            }
        })
        rewardMainDialog.show()
    }

    /**
     * Shows a progress indicator that every path dismisses. The balance is cached per user in
     * onAsyncPreSuccess, and onSuccess converts both balances with toInt before opening the
     * dialog.
     */
    private fun getBalance() {
        showCircularProgress()
        MangaApi.getBalance(object : MHRCallbackListener<GetBalanceBean>() {
            override fun onCustomException(errorCode: String, errorMessage: String) {
                dismissCircularProgress()
            }

            override fun onFailure(result: HttpException) {
                dismissCircularProgress()
            }

            override fun onAsyncPreSuccess(result: GetBalanceBean?) {
                CartoonCache.saveBalance(
                    result,
                    UserSession.getUserId()
                )
            }

            override fun onSuccess(result: GetBalanceBean?) {
                dismissCircularProgress()
                if (result == null) return
                mangaCoinBalance = StringUtils.toString(result.mangaCoinBalance.toInt())
                giftCoinBalance = StringUtils.toString(result.giftCoinBalance.toInt())
                showRewardDialog(rewardSettingsBean)
            }
        })
    }

    /**
     * These calls repeat on every resume, so returning from reading, login or collecting elsewhere
     * updates the banner, activity info, collect icon and read button.
     */
    override fun onResume() {
        super.onResume()
        getMangaPromotionActivity(mMangaId)
        getActivityInfo(mMangaId)
        changeCollectIcon(CollectManager2.isCollected(UserSession.getUserIdFromSession(), mMangaId))
        setReadStatus()
    }

    override fun onPause() {
        super.onPause()
        // Hiding the section view on pause means it starts hidden whenever the screen comes back.
        binding.viewSection.visibility = View.GONE
    }

    /**
     * Reuses this activity for another manga: it re-reads the id and reward flag, installs a fresh
     * adapter with the empty view, clears old recommendations so they are not appended to the new
     * list, and reloads both streams.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mMangaId = intent?.getIntExtra("mangaId", -1) ?: -1

        val config = CartoonCache.getGlobalConfig() as? GlobalConfigBean
        mEnableReward =
            config?.mangaPayConfig != null && config.mangaPayConfig.enableReward == 1

        adapter = DetailAdapter2()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_detail_empty_view)
        recommendList = null
        getDate()
        getRecommend(mMangaId, 0)
    }

    /**
     * A non-zero read mode turns the read button into a route button: modes 1 and 2 differ only in
     * background, and both take text and route from getReadMode. Any non-zero mode also shows the
     * top icons. With mode 0, section types 2 and 3 gray out the button and remove its click
     * listener; other types show the icons and load read history.
     */
    fun setReadStatus() {
        if (mDetailEntity == null) {
            return
        }
        if (mDetailEntity!!.getReadModeType() != 0) {
            when (mDetailEntity!!.getReadModeType()) {
                1 -> {
                    binding.layoutBottom.tvRead.setBackgroundResource(R.drawable.bg_d_read_soman)
                    mDetailEntity!!.getReadMode()?.apply {
                        binding.layoutBottom.tvRead.text =
                            StringUtils.toString(this.readName)
                        soManRouteUrl = StringUtils.toString(this.routeUrl)
                        soManRouteParams = StringUtils.toString(this.routeParams)
                    }
                }
                2 -> {
                    binding.layoutBottom.tvRead.setBackgroundResource(R.drawable.bg_d_read_other_links)
                    mDetailEntity!!.getReadMode()?.apply {
                        binding.layoutBottom.tvRead.text =
                            StringUtils.toString(this.readName)
                        soManRouteUrl = StringUtils.toString(this.routeUrl)
                        soManRouteParams = StringUtils.toString(this.routeParams)
                    }
                }
            }
            binding.ivDownload.visibility = View.VISIBLE
            binding.ivUp.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
        } else {
            if (mDetailEntity!!.mangaSectionType != 2 && mDetailEntity!!.mangaSectionType != 3) {
                binding.ivDownload.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                showHadRead()
            } else {
                binding.layoutBottom.tvRead.setBackgroundResource(R.drawable.bg_md_gray)
                binding.layoutBottom.tvRead.setOnClickListener(null)
                binding.layoutBottom.tvRead.text = getString(R.string.str_md_shielded)
                binding.ivDownload.visibility = View.GONE
                binding.ivUp.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the history entry on the calling thread, looks up the section's current URL on a
     * computation thread, and updates the button text on the main thread. Only onCompleted is
     * signalled, so onNext never runs.
     */
    fun showHadRead() {
        readHistoryInfoEntity = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), mMangaId)
        if (readHistoryInfoEntity != null) {
            Observable.create(object : Observable.OnSubscribe<Void?> {
                override fun call(subscriber: Subscriber<in Void?>) {
                    val sectionsBean = MangaSectionCache.findSection(mMangaId, readHistoryInfoEntity!!.sectionId)
                    if (null != sectionsBean) {
                        readHistoryInfoEntity!!.mangaSectionUrl = sectionsBean.sectionUrl
                    }
                    subscriber.onCompleted()
                }
            }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Void?>() {
                    override fun onCompleted() {
                        if (readHistoryInfoEntity != null) {
                            // The label is the "continue" string followed by the saved section
                            // name.
                            binding.layoutBottom.tvRead.text = getString(R.string.str_md_goon) +
                                readHistoryInfoEntity!!.sectionName
                        }
                    }

                    override fun onNext(aVoid: Void?) {}
                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Runs only for login type 0. It asks for the changed collects of the current user and shows
     * the login dialog, created once and reused, when there are six or more.
     */
    fun showAnonymousLoginDialog() {
        if (UserSession.getLoginType() != 0) {
            return
        }
        Observable.create(Observable.OnSubscribe<ArrayList<ChangedCollectEntity>?> { subscriber ->
            subscriber.onNext(com.soltetia.cartoon.module.save.CollectManager.getChangedCollects(UserSession.getUserId()))
        })
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ArrayList<ChangedCollectEntity>?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(collectList: ArrayList<ChangedCollectEntity>?) {
                    if (collectList == null || collectList.isEmpty()) return
                    if (collectList.size >= 6) {
                        if (anonymousLoginDialog == null) {
                            anonymousLoginDialog = AnonymousLoginDialog(this@DetailActivity)
                        }
                        anonymousLoginDialog!!.show()
                    }
                }
            })
    }

    companion object {
        /**
         * Scroll distance over which the title bar fades, shared by all instances: screen width /
         * 1.7 minus 24dp. E.g. a width of 1080 gives 635.3; minus 72px for 24dp at density 3 gives
         * 563.
         */
        private var topViewDistance = (ScreenUtils.getScreenWidth() / 1.7F - ScreenUtils.dpToPx(24F)).toInt()

        fun getTopViewDistance(): Int {
            return topViewDistance
        }

        /**
         * Replaces the shared distance for every instance, which changes the alpha computed in the
         * scroll listener.
         */
        fun setTopViewDistance(topViewDistance: Int) {
            DetailActivity.topViewDistance = topViewDistance
        }

        /**
         * Launches the detail screen for a manga id; a null context starts nothing.
         */
        @JvmStatic
        fun intoActivity(context: Context?, mangaId: Int) {
            context?.startActivity(
                Intent(context, DetailActivity::class.java).putExtra("mangaId", mangaId)
            )
        }
    }
}
