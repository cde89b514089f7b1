/*
 * Hosts the chapter reader. It fetches a chapter's image list, turns each image into one or more
 * reading entities, and hands one list to whichever view is visible: a vertical scroller, a
 * left-right pager or a landscape slice view. Web-read comics go to a web view instead. Scroll,
 * touch and seek callbacks from the views report the current page, and that page drives the bottom
 * bar, history saving, image preloading and the loading of neighbouring chapters through
 * loadSection and isNetwork. Unpaid chapters go through the section click controller before they
 * load, while ads, reward videos, tipping and interstitial recommendations are fetched alongside
 * and pushed into the views.
 */
package com.soltetia.cartoon.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetAdStrategyBean;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetDetailBean;
import com.soltetia.cartoon.bean.GetMangaPromotionActivityBean;
import com.soltetia.cartoon.bean.GetRecommendBean;
import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.GetUpgradeInfoBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.InterstitialMangaBean;
import com.soltetia.cartoon.bean.MHRImageInciseBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.bean.event.CartoonChapterClickEventBean;
import com.soltetia.cartoon.bean.event.CostEventBean;
import com.soltetia.cartoon.bean.reward.RewardSettingsBean;
import com.soltetia.cartoon.bean.reward.UserRewardBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.dialog.ChargeUpdateDialog;
import com.soltetia.cartoon.common.dialog.NewAppDialog;
import com.soltetia.cartoon.common.dialog.ReadSettingDialog;
import com.soltetia.cartoon.common.dialog.RewardMainDialog;
import com.soltetia.cartoon.common.dialog.RewardOkDialog;
import com.soltetia.cartoon.common.dialog.RewardVideoDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.image.ImageLoaderKt;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.AcgReadCallback;
import com.soltetia.cartoon.common.impl.AutomaticReadListener;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.impl.IReadRecommendListener;
import com.soltetia.cartoon.common.impl.MangaCurrentListener;
import com.soltetia.cartoon.common.read.ReadAnimUtil;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadHistorySaver;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.SectionListOrGridView;
import com.soltetia.cartoon.common.view.read.LeftRightReadView;
import com.soltetia.cartoon.common.view.read.ReadBottomInfoView;
import com.soltetia.cartoon.common.view.read.ReadBottomView;
import com.soltetia.cartoon.common.view.read.ReadMangaDataHolder;
import com.soltetia.cartoon.common.view.read.ReadMangaEntityStore;
import com.soltetia.cartoon.common.view.read.ReadMangaPageList;
import com.soltetia.cartoon.common.view.read.ReadPageController;
import com.soltetia.cartoon.common.view.read.ReadPreloadFacade;
import com.soltetia.cartoon.common.view.read.ReadPreloadManager;
import com.soltetia.cartoon.common.view.read.ReadTipView;
import com.soltetia.cartoon.common.view.read.ReadWebController;
import com.soltetia.cartoon.common.view.read.SliceReadView;
import com.soltetia.cartoon.common.view.read.custom.VerticalRecyclerView;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.entity.GetRecommendEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.manga.MangaCache;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.MangaSectionCache;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.SectionIdCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;
import com.openmediation.sdk.InitCallback;
import com.branora.dm.adtiming.AdtimingAdsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ReadActivity extends BaseActivity {
    /**
     * Bundle key for the entity being read. onSaveInstanceState writes it and init reads it back,
     * so getHttpRead can resume at that page after the activity is recreated.
     */
    private final String SAVE_CURRENT_READMANGAENTITY = "saveCurrentReadMangaEntity";
    /**
     * Preload limits used in onImageReady. Preloading stops once the ready index is more than this
     * many items past the bottom-bar progress: 20 when AppConfig.DEFAULT_INDEX is 1, and 10 for
     * other network types except -1.
     */
    private final int NET_PRELOAD_NUM = 10;
    private final int WIFI_PRELOAD_NUM = 20;
    private final int BEGIN_LOAD_PROGRESS_SPACER = 50;
    public int lastPaySectionId;
    /**
     * isNextPay returns true when a section id equals either lastPaySectionPreId or
     * lastPaySectionNextId.
     */
    public int lastPaySectionPreId;
    public int lastPaySectionNextId;
    public boolean isShowed18X = false;
    LeftRightReadView mLeftRightRv;
    SliceReadView mSliceReadView;
    ReadBottomView mReadBottomView;
    /**
     * 缓存章节信息
     */
    ArrayList<ReadMangaEntity> readMangaEntities;
    /**
     * -6 means the neighbour is not known yet: initUpDownId only fills the opposite-direction id
     * while it is still -6, and resetSection puts both ids back to -6. A next id of -2 is handled
     * as "no next chapter" and gets the last-section toast. Only values above 0 are loaded.
     */
    int nextId = -6;
    /**
     * mangaId stays -1 until getHttpRead reads it from the intent. -1 blocks the reward settings
     * request and the comment page, and suppresses the saved-section check in acgRead and
     * onChangeSection.
     */
    int nextSectionId = -1, mangaId = -1;
    ReadPageController mTopDownRv;
    private ReadWebController mAcgReadWebView;
    private SectionListOrGridView sectionListOrGridView;
    /**
     * Set together with firstSectionId, outside this class. finishRead offers the collect prompt
     * only when this is above 0, more than COLLECT_TIME has passed, and the reader is on a
     * different section than firstSectionId.
     */
    long firstSectionTime = 0;
    /**
     * While true, requests to change chapter show the "loading" toast instead of starting a second
     * load, and payMangaSection skips its follow-up load.
     */
    boolean isLoadMangaSection;
    boolean isRecordRead = false;
    boolean isNetShow = true;
    /**
     * Only when this is true does isNetwork show the online-or-downloaded dialog on a non-Wi-Fi
     * connection.
     */
    boolean isLoaclManga = false;
    SparseArray<String> cacheSections = new SparseArray<>();
    SparseArray<String> cacheHosts = new SparseArray<>();
    /**
     * Copied from each chapter response. With the episode filter on, loadSection replaces the
     * plain neighbour id with realNextChapter or realPreChapter; -2 and -1 there mean there is
     * nothing to load.
     */
    private boolean readPreIsWai, readNextIsWai;
    private int realPreChapter, realNextChapter;
    private LinearLayout mLlShowInfo;
    /**
     * mRotation holds the last display rotation handled, 1 or 3 in landscape; changeReadScreen
     * puts the navigation-bar margin on the side it selects. mNavigationHeight is measured once in
     * initView.
     */
    private int mRotation, mNavigationHeight;
    /**
     * False only after a restore from saved state. getHttpRead then resumes at the restored entity
     * once and sets it back to true.
     */
    private boolean isCreate = true;
    /**
     * onConfigurationChanged does nothing while paused, so a rotation seen in the background does
     * not rebuild the views.
     */
    private boolean isPause = false;
    private ImageView mLeftIv, mRightIv, mRightIv2;
    private TextView mTitleTv;
    private SimpleDraweeView mBuyBook;
    private View mReadTopView;
    private VerticalRecyclerView mRecyclerView;
    private ReadBottomInfoView mReadBottomInfoModule;
    private ReadTipView mReadTipModule;
    private View mBeginLoadVi;
    private ImageView mBeginLoadIv;
    private ProgressBar mBeginLoadPb;
    private int previousId = -6;
    /**
     * isGone means the bars are hidden and isGoneEnd that the hide animation has finished;
     * TOUCH_CENTER shows the bars again only when both are true. isNetworkDialog is set once the
     * user picks the downloaded-section option in isNetwork, after which later loads jump without
     * asking.
     */
    private boolean isGone = false, isGoneEnd = false, isNetworkDialog = false, isVip;
    /**
     * Both come from the read ad strategy; setVip turns the matching ads off when the value is 1.
     */
    private int isVipRemoveAdAfterLastPage;
    private int isVipRemoveAdRecommend;
    /**
     * Section shown in the web view; web-read mode has no ReadMangaEntity, so sharing, reports,
     * comments and onPause history fall back to this.
     */
    private MangaSectionBean currentMangaSection;
    /**
     * A value of 1 sends every chapter load through acgRead and the web view instead of the native
     * views.
     */
    private int mangaType = 0;
    private GetAdStrategyBean mAdStrategyBean;
    private RewardVideoDialog mRewardVideoDialog;
    private RewardVideoManager mRewardVideoManager;
    private OrientationEventListener mOrientationListener;
    private SimpleDialog mIsNetworkDialog;
    private ChargeUpdateDialog mChargeUpdateDialog;
    /**
     * The interstitial flags track whether the recommended manga has been loaded into each view.
     * isRecordDislike makes finishRead count one more show of that manga for its section.
     */
    private boolean interstitialPreIsWai, interstitialNextIsWai, isLoadTopDownInterstitial = false, isLoadLeftRightInterstitial = false, isRecordDislike = false;
    /**
     * Neighbour ids of the interstitial chapter, filled by getReadMangaEntities in its
     * interstitial branch. The RESET recommend click copies them into the live neighbour fields.
     * -6 means not set.
     */
    private int interstitialRealPre = -6, interstitialRealNext = -6, interstitialPreviousId = -6, interstitialNextId = -6;
    /**
     * Map from manga id to interstitial record, persisted under the cache key
     * "interstitialManga_recommend"; its showRatio maps section id to how often the manga was
     * shown there.
     */
    private HashMap<Integer, InterstitialMangaBean> interstitialMangaBean;
    private ReadMangaEntity currentReadMangaEntity;
    private int originalMangaId = -1;
    private boolean mEnableReward;
    private FrameLayout mFlReward;
    private ImageView mIvReward;
    private ImageView mIvRewardClose;
    private int rewardRank;
    private RewardSettingsBean rewardSettingsBean;
    /**
     * isVerticalMangaSection is 1 when the current chapter is a vertical strip, which forces the
     * scroll mode. The strip height and remainder limit start at 800 and 200 and are recomputed by
     * addCutTopDown for each cut image.
     */
    private int isVerticalMangaSection = 0, TOP_BOTTOM_INCISE_DISTANCE = 800, TOP_BOTTOM_INCISE_RESTE = TOP_BOTTOM_INCISE_DISTANCE / 4;
    /**
     * Set after a successful tip; onBackPressed then returns RESULT_OK to the caller.
     */
    private boolean backToRefresh;
    int firstSectionId = -1;
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes of reading before leaving offers to collect the
     * manga.
     */
    private long COLLECT_TIME = 3 * 60 * 1000;
    private String mangaCoinBalance = null;
    private String giftCoinBalance = null;

    /**
     * Passed to every reading view, which call it once content is ready, to fade out the loading
     * overlay.
     */
    VoidCallback beginLoadListener = new VoidCallback() {
        @Override
        public void run() {
            dismissBeginLoad();
        }
    };

    /**
     * 自动阅读
     */
    AutomaticReadListener automaticReadListener = new AutomaticReadListener() {
        @Override
        public void onAutomaticRead(int milliseconds) {
            // The seek bar value only changes the speed of an auto-read already running; it does
            // not start one.
            if (mTopDownRv.isAutoRead()) {
                //接收SeekBar值更新intervalTime
                mTopDownRv.setAutoProgress(milliseconds);
            }
        }
    };

    IReadRecommendListener readRecommendListener = new IReadRecommendListener() {
        @Override
        public void onRecommendClick(ClickType clickType, int mangaId) {
            // Both the vertical controller and the left-right pager report clicks here.
            switch (clickType) {
                case BACK:
                    finishRead();
                    break;
                case COMMENT:
                    onComment();
                    break;
                case SHARE:
                    onShare();
                    break;
                case MANGA:
                    // -1 means no recommended manga was chosen, so nothing opens; opening the
                    // detail page also finishes the reader.
                    if (-1 != mangaId) {
                        Intent intent = new Intent(ReadActivity.this, DetailActivity.class);
                        intent.putExtra("mangaId", mangaId);
                        startActivity(intent);
                        finish();
                    }
                    break;
                // RESET adopts the interstitial chapter's neighbour ids and rebuilds the chapter
                // list from the left-right view's descriptor, so the next chapter load continues
                // in the recommended manga. If the left-right interstitial was loaded, finishRead
                // will then record this show.
                case RESET: {
                    if (-1 != mangaId) {
                        ReadActivity.this.mangaId = mangaId;
                    }
                    previousId = interstitialPreviousId;
                    nextId = interstitialNextId;
                    readPreIsWai = interstitialPreIsWai;
                    realPreChapter = interstitialRealPre;
                    readNextIsWai = interstitialNextIsWai;
                    realNextChapter = interstitialRealNext;
                    ReadMangaDataHolder descriptor = mLeftRightRv.getDescriptor();
                    readMangaEntities.clear();
                    readMangaEntities.addAll(descriptor.getReadMangaEntities());
                    if (isLoadLeftRightInterstitial) {
                        isRecordDislike = true;
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Closes the reader on request of the reading views.
     */
    ReadActivityListener readActivityListener = new ReadActivityListener() {
        @Override
        public void onFinish() {
            finish();
        }
    };

    /**
     * Uploads a one-entry read-history list for the entity's manga, section and both page numbers;
     * a null entity sends nothing, and errors from the request are dropped.
     */
    private void saveImReadhistory(ReadMangaEntity entity) {
        if (entity != null) {
            HashMap<String, Object> readhistoryMap = new HashMap<String, Object>();
            readhistoryMap.put("mangaId", entity.getMangaId());
            readhistoryMap.put("sectionId", entity.getSectionId());
            readhistoryMap.put("sectionPage", entity.getServerCurRead());
            readhistoryMap.put("sectionApppage", entity.getAppCurRead());
            // Uses the server-synchronised clock so the timestamp matches the server's time base.
            readhistoryMap.put("lastUpdateTimestamp", ServerTimeSync.getServerMillisWithZone());

            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(readhistoryMap);
            MangaApi.saveImReadHistory(list, new MHRCallbackListener() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // Ignore this situation. 忽略该情况
                }

                @Override
                public void onFailure(HttpException result) {
                    // Ignore this situation. 忽略该情况
                }

            });
        }
    }

    /**
     * Returns 2 for a paged mode and 1 for scrolling. In landscape only the horizontal setting
     * counts; in portrait a vertical-strip chapter forces 1. For example, a portrait vertical
     * setting of 2 with isVerticalMangaSection 1 gives 1.
     */
    private int getReadMode(boolean isLand) {
        boolean isPageMode;
        if (isLand) {
            isPageMode = ReadConfig.getHorizontalReadMode() == 2;
        } else {
            isPageMode = isVerticalMangaSection != 1 && ReadConfig.getVerticalReadMode() == 2;
        }
        return isPageMode ? 2 : 1;
    }

    /**
     * Called by the web view when its chapter changes. It returns true only when the new chapter
     * is found in the section cache and is downloaded, in which case the web view is hidden and
     * the native reader loads that chapter instead.
     */
    private boolean onChangeSection(String url, String newComicId, String newChapterId) {
        // hasRead false: a free chapter is only looked up here and does not trigger the JS
        // callback; an unpaid chapter starts the purchase flow and yields null.
        MangaSectionBean sectionBean = acgAppPay(newComicId, newChapterId, false, false);
        if (sectionBean != null) {//缓存命中提前刷新tile名字
            currentMangaSection = sectionBean;
            // The title is refreshed as soon as the section is found in the cache, before the page
            // itself has loaded.
            mTitleTv.setText(StringUtils.toNonNullString(currentMangaSection.getSectionName()) + "  " + StringUtils.toNonNullString(currentMangaSection.getSectionTitle()));
            String readUrl = sectionBean.getSectionUrl();
            final int sectionId = sectionBean.getSectionId();
            boolean sectionSaved = false;
            if (-1 != mangaId && -1 != sectionId) {
                sectionSaved = OfflineMangaManager.isSectionSaved(mangaId, sectionId);
            }
            if (sectionSaved) {
                // Switching from web to native clears the old chapter state first, so the loaded
                // pages do not mix with any left over.
                if (mAcgReadWebView.getWebViewVisibility() == View.VISIBLE) {
                    mAcgReadWebView.setWebViewVisibility(View.INVISIBLE);
                    showSimpleInfo();
                    resetSection();
                    clearReadManga();
                }
                getHttpRead(mangaId, sectionId, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the section of a web chapter id and starts the purchase for unpaid sections.
     *
     * @return the section, or null when it is unknown or still has to be bought
     */
    private MangaSectionBean acgAppPay(String newComicId, String newChapterId, boolean hasRead, boolean randomId) {
        // Searches the manga's cached section lists in the order words, rolls, episodes and takes
        // the first match by web chapter id. Without cached sections, or with no match, it returns
        // null.
        GetSectionsBean getSectionsBean = MangaCache.mangaSectionsMap.get(mangaId);
        if (getSectionsBean != null) {
            MangaSectionBean sectionBean = chapterIdToSectionsBean(newChapterId, getSectionsBean.getMangaWords());
            if (sectionBean == null) {
                sectionBean = chapterIdToSectionsBean(newChapterId, getSectionsBean.getMangaRolls());
            }
            if (sectionBean == null) {
                sectionBean = chapterIdToSectionsBean(newChapterId, getSectionsBean.getMangaEpisode());
            }
            if (sectionBean == null) {
                return null;
            }
            // Bit 1 of the authority marks a section that needs purchase.
            if ((sectionBean.getAuthority() & 1) == 1) {
                final int sectionId = sectionBean.getSectionId();
                boolean isPay = false;
                //判断是否已经订阅
                if (null != MangaSectionClickController.getPurchasedSections()) {
                    // Purchases are a map per manga id whose inner map has the section id as a
                    // string key; a value of 1 means the section is bought.
                    HashMap obj = (HashMap) MangaSectionClickController.getPurchasedSections().get(mangaId);
                    if (obj != null && obj.get(sectionId + "") != null) {
                        isPay = 1 == ((Integer) obj.get(sectionId + "")).intValue();
                    }
                }
                if (!isPay) {//未购买
                    // randomId becomes payMangaSection's load flag: true loads the section URL
                    // after purchase, false only fires the JS callback.
                    payMangaSection(sectionId, sectionBean.getAuthority(), StringUtils.toNonNullString(sectionBean.getSectionName()), StringUtils.toNonNullString(sectionBean.getSectionTitle()), true, sectionBean, randomId);
                    return null;
                } else {
                    currentMangaSection = sectionBean;
                    mAcgReadWebView.callJsCallback();
                }
            } else if (hasRead) {
                currentMangaSection = sectionBean;
                mAcgReadWebView.callJsCallback();
            }
            return sectionBean;
        }
        return null;
    }

    /**
     * Linear search by numeric section id; returns null for a null or empty list or when nothing
     * matches.
     */
    private MangaSectionBean sectionIdToSectionsBean(int sectionId, ArrayList<MangaSectionBean> mangaSectionBeans) {
        if (StringUtils.isListEmpty(mangaSectionBeans)) {
            return null;
        }
        for (MangaSectionBean sectionBean : mangaSectionBeans) {
            if (sectionBean.getSectionId() == sectionId) {
                return sectionBean;
            }
        }
        return null;
    }

    /**
     * Same search, matched on the web chapter id held in otherSectionId.
     */
    private MangaSectionBean chapterIdToSectionsBean(String chapterId, ArrayList<MangaSectionBean> mangaSectionBeans) {
        if (StringUtils.isListEmpty(mangaSectionBeans)) {
            return null;
        }
        for (MangaSectionBean sectionBean : mangaSectionBeans) {
            if (StringUtils.isEqual(sectionBean.getOtherSectionId(), chapterId)) {
                return sectionBean;
            }
        }
        return null;
    }

    @NonNull
    private View.OnClickListener btnOnClickListener() {
        // Each call builds a new listener; one switch on the view id serves all top-bar and reward
        // buttons.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finishRead();
                        AnalyticsEvents.trackReadBackButton(ReadActivity.this);
                        break;
                    case R.id.iv_right:
                        onShare();
                        AnalyticsEvents.trackReadShareButton(ReadActivity.this);
                        break;
                    case R.id.iv_right2:
                        String mangaName = "";
                        String sectionName = "";
                        int sectionId = -1;
                        // With no native entity the report uses the web section, so the manga name
                        // is sent empty.
                        if (currentReadMangaEntity == null) {
                            if (currentMangaSection != null) {
                                sectionId = currentMangaSection.getSectionId();
                                sectionName = currentMangaSection.getSectionName();
                            }
                        } else {
                            sectionId = currentReadMangaEntity.getSectionId();
                            mangaName = currentReadMangaEntity.getMangaName();
                            sectionName = currentReadMangaEntity.getSectionName();

                        }
                        ReportHelper.report(ReadActivity.this, 0, mangaId, sectionId, mangaName, sectionName);
                        break;
                    case R.id.iv_buy_book:
                        // The tag holds the promotion set by getMangaH5Config; a null tag means
                        // none was loaded, so the click is ignored.
                        if (v.getTag() == null) {
                            return;
                        }
                        if (v.getTag() != null && v.getTag() instanceof GetMangaPromotionActivityBean.MangaActivity) {
                            GetMangaPromotionActivityBean.MangaActivity clickEntity = (GetMangaPromotionActivityBean.MangaActivity) v.getTag();
                            Router.route(ReadActivity.this, clickEntity.getRouteUrl(), clickEntity.getRouteParams());
                        }
                        break;
                    case R.id.iv_reward://点击打赏
                        // A user id of -1 means not logged in, so the login page opens instead;
                        // otherwise the balance is fetched and the reward dialog opens from its
                        // success callback.
                        if (UserSession.getLoginUserId() == -1) {
                            Intent intent = new Intent(ReadActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ReadActivity.this.getBalance(rewardSettingsBean);
                        }
                        break;
                    case R.id.iv_reward_close:
                        // Closing also clears mEnableReward, so showReward keeps the button hidden
                        // for the rest of this activity.
                        mFlReward.setVisibility(View.GONE);
                        mEnableReward = false;
                        break;
                }
            }
        };
    }

    /**
     * 阅读-点击分享
     */
    private void onShare() {
        // In web-read mode there is no entity to share, so the user gets the web-mode notice
        // instead of the share sheet.
        if (null == currentReadMangaEntity) {
            if (currentMangaSection != null) {
                acgReadNoButton();
            } else {
                showToast("分享获取信息失败");
            }
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.toNonNullString(currentReadMangaEntity.getMangaName()));

        String content = StringUtils.toNonNullString(currentReadMangaEntity.getShareContent()) + "\n" + StringUtils.toNonNullString(currentReadMangaEntity.getShareUrl());
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        sendIntent.setType("text/plain");
        // createChooser normally finds a handler, but the catch keeps a missing one from crashing
        // the reader.
        try {
            startActivity(Intent.createChooser(sendIntent, "分享到"));
        } catch (ActivityNotFoundException ex) {
            showToast("找不到该分享应用组件");
        }
    }

    private void getUpgradeInfo() {
        // Sends how often the last upgrade dialog was shown and for which version, so the server
        // can decide whether to show it again.
        MangaApi.getUpgradeInfo(0, new MHRCallbackListener<GetUpgradeInfoBean>() {
            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> stringObjectMap = super.onAsyncPreParams();
                stringObjectMap.put("showNum", UserSettings.getInt("version_showtimes_config"));
                stringObjectMap.put("version", PreferenceFacade.getValue("version_syn_config"));
                return stringObjectMap;
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug("onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.debug("onCustomException HttpException " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(final GetUpgradeInfoBean upgradeInfo) {
                if (upgradeInfo == null) {
                    return;

                }
                // Only dialog types 1 and 2 are shown; any other type or an isShow of 0 shows
                // nothing.
                if (upgradeInfo.getIsShow() == 0) {
                    return;
                }
                if (upgradeInfo.getDialogType() == 1 || upgradeInfo.getDialogType() == 2) {
                    NewAppDialog updateDialog = new NewAppDialog(ReadActivity.this);
                    updateDialog.setRouteInfo(upgradeInfo.getRouteParams(), upgradeInfo.getRouteUrl());
                    updateDialog.setDialogType(upgradeInfo.getDialogType());
                    updateDialog.setPkgName(upgradeInfo.getPackageName());
                    updateDialog.setForceUpgrade(upgradeInfo.getUpgradeType() == 1);
                    updateDialog.setTitleText(upgradeInfo.getMessageTitle());
                    updateDialog.setPkgName(upgradeInfo.getPackageName());
                    updateDialog.setContent(upgradeInfo.getMessageContent());
                    updateDialog.setDownloadUrl(upgradeInfo.getDownloadUrl());
                    // 记录该版本弹窗的显示次数
                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            String appver = PreferenceFacade.getValue("version_syn_config");
                            if (appver.equals(upgradeInfo.getVersion())) {
                                UserSettings.putInt("version_showtimes_config", UserSettings.getInt("version_showtimes_config") + 1);
                            } else {
                                UserSettings.putInt("version_showtimes_config", 1);
                            }
                            PreferenceFacade.putString("version_syn_config", upgradeInfo.getVersion());
                        }
                    });
                    // A dialog cannot be shown on an activity that is finishing, so it is skipped
                    // then.
                    if (!isFinishing()) {
                        updateDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Starts two requests for the manga: the incentive video strategy, kept in mAdStrategyBean for
     * showReadAd, and the reading recommendations with interstitial candidates.
     */
    private void getIncentiveVideoAdStrategy(final int mangaId) {
        final String version = PreferenceFacade.getStringOr("key_read_strategy_version", "");
        int position = 5;
        // The cached strategy version is sent and the returned version stored, so the next request
        // carries the newest one.
        MangaApi.getIncentiveVideoAdStrategy(mangaId, version, position, new MHRCallbackListener<GetAdStrategyBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug("getIncentiveVideoAdStrategy onCustomException  errorCode " + errorCode + " errorMessage " + errorMessage);

            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.debug("getIncentiveVideoAdStrategy onFailure " + result.getErrorCode() + " " + result.getErrorMessage());

            }

            @Override
            public void onSuccess(GetAdStrategyBean result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                mAdStrategyBean = result;
                PreferenceFacade.putString("key_read_strategy_version", result.getVersion());
            }
        });
        // Cache-first request: onAsyncPreRequest returns the cached recommendation and remembers
        // its version, and onSuccess can run for both the cached and the network result.
        MangaApi.readRecommend(mangaId, new MHRCallbackListener<GetRecommendBean>() {
            String version = "";
            InterstitialMangaBean currentInterstitial;

            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> stringObjectMap = super.onAsyncPreParams();
                stringObjectMap.put("version", version);
                HashMap<Integer, InterstitialMangaBean> interstitialMangaBean = (HashMap<Integer, InterstitialMangaBean>) ChapterCacheStore.readCacheObject("interstitialManga_recommend");
                // Only interstitials that have been shown before (lastShowTime above 0) are
                // reported. The section comes from read history when there is one, and showCount
                // is that section's count from showRatio, or 0.
                if (interstitialMangaBean != null) {
                    ArrayList<Map<String, Object>> reList = new ArrayList<>();
                    Set<Integer> keySet = interstitialMangaBean.keySet();
                    for (Integer mangaId : keySet) {
                        InterstitialMangaBean bean = interstitialMangaBean.get(mangaId);
                        if (bean != null && bean.getLastShowTime() > 0) {
                            Map<String, Object> reMap = new HashMap<>();
                            ReadhistoryInfoEntity historyByUserMangaId = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), bean.getMangaId());

                            int mangaSectionId = bean.getMangaSectionId();
                            if (historyByUserMangaId != null && -1 != historyByUserMangaId.getSectionId()) {
                                mangaSectionId = historyByUserMangaId.getSectionId();
                            }
                            reMap.put("mangaId", bean.getMangaId());
                            reMap.put("mangaSectionId", mangaSectionId);
                            reMap.put("lastShowTime", bean.getLastShowTime());
                            reMap.put("showCount", 0);
                            if (bean.getShowRatio() != null && bean.getShowRatio().get(mangaSectionId) != null) {
                                reMap.put("showCount", bean.getShowRatio().get(mangaSectionId));
                            }
                            reMap.put("version", bean.getVersion());
                            reList.add(reMap);
                        }
                    }
                    stringObjectMap.put("recommendRecord", reList);
                }
                return stringObjectMap;
            }

            @Override
            public GetRecommendBean onAsyncPreRequest() {
                GetRecommendBean getRecommendBean = (GetRecommendBean) ChapterCacheStore.readCacheObject("readactivity_recommend" + mangaId);
                if (getRecommendBean != null) {
                    version = getRecommendBean.getVersion();
                }
                return getRecommendBean;
            }

            @Override
            public void onAsyncPreSuccess(GetRecommendBean result) {
                // The cached recommendation is rewritten only when the network version differs
                // from the cached one.
                if (result != null && !version.equals(result.getVersion())) {
                    ChapterCacheStore.writeCacheObject(result, "readactivity_recommend" + mangaId);
                }
                if (result != null && result.getInterstitialMangas() != null && result.getInterstitialMangas().size() > 0) {
                    interstitialMangaBean = new HashMap<>();
                    HashMap<Integer, InterstitialMangaBean> localInterstitialMangaBean = (HashMap<Integer, InterstitialMangaBean>) ChapterCacheStore.readCacheObject("interstitialManga_recommend");
                    List<InterstitialMangaBean> mangas = result.getInterstitialMangas();
                    // Without local records the first non-null candidate that is not this manga
                    // and not already collected is chosen, in server order.
                    if (localInterstitialMangaBean == null) {
                        for (int i = 0; i < mangas.size(); i++) {
                            InterstitialMangaBean interstitialManga = mangas.get(i);
                            if (interstitialManga == null) {
                                continue;
                            }
                            interstitialMangaBean.put(interstitialManga.getMangaId(), interstitialManga);
                            if (currentInterstitial == null && mangaId != interstitialManga.getMangaId() && !CollectManager2.isCollected(UserSession.getUserIdFromSession(), interstitialManga.getMangaId())) {
                                //如果没有本地记录用接口插播优先顺序
                                currentInterstitial = interstitialManga;
                            }
                        }
                    } else {
                        for (int i = 0; i < mangas.size(); i++) {
                            InterstitialMangaBean interstitialManga = mangas.get(i);
                            if (interstitialManga == null) {
                                continue;
                            }
                            InterstitialMangaBean localInterstitialManga = localInterstitialMangaBean.get(interstitialManga.getMangaId());
                            // A local record with the same version passes its section, last show
                            // time and counts on to the fresh candidate; a changed version starts
                            // the candidate fresh.
                            if (localInterstitialManga != null && StringUtils.isEqual(localInterstitialManga.getVersion(), interstitialManga.getVersion())) {
                                interstitialManga.setMangaSectionId(localInterstitialManga.getMangaSectionId());
                                interstitialManga.setLastShowTime(localInterstitialManga.getLastShowTime());
                                interstitialManga.setShowRatio(localInterstitialManga.getShowRatio());
                            }
                            if (currentInterstitial == null && mangaId != interstitialManga.getMangaId() && !CollectManager2.isCollected(UserSession.getUserIdFromSession(), interstitialManga.getMangaId())) {
                                ReadhistoryInfoEntity historyByUserMangaId = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), interstitialManga.getMangaId());
                                int mangaSectionId = interstitialManga.getMangaSectionId();
                                if (historyByUserMangaId != null && -1 != historyByUserMangaId.getSectionId()) {
                                    mangaSectionId = historyByUserMangaId.getSectionId();
                                }
                                boolean hasMangaId = true;
                                if (localInterstitialManga != null) {
                                    HashMap<Integer, Integer> showRatio = localInterstitialManga.getShowRatio();
                                    if (showRatio != null && showRatio.get(mangaSectionId) != null) {
                                        // A candidate is skipped once its show count for the
                                        // section being read has reached its dislikeRatio.
                                        // Example: dislikeRatio 3 and showRatio {42: 3} with
                                        // history section 42 skips it.
                                        if (showRatio.get(mangaSectionId) >= interstitialManga.getDislikeRatio()) {
                                            hasMangaId = false;
                                        }
                                    }
                                }
                                if (hasMangaId) {
                                    currentInterstitial = interstitialManga;
                                }
                            }
                            interstitialMangaBean.put(interstitialManga.getMangaId(), interstitialManga);
                        }
                    }
                    // The merged map replaces the persisted one, so candidates missing from this
                    // response drop out of the cache.
                    ChapterCacheStore.writeCacheObject(interstitialMangaBean, "interstitialManga_recommend");
                }
            }

            @Override
            public void onSuccess(GetRecommendBean result, boolean isNetWork) {
                if (result == null) {
                    return;
                }
                GetRecommendEntity recommendEntity = new GetRecommendEntity(result);
                // The views are refreshed from the cache result, and again from the network only
                // when its version differs from the cached one.
                if (!isNetWork || !version.equals(recommendEntity.getVersion())) {
                    mTopDownRv.setRecommendEntity(recommendEntity);
                    mLeftRightRv.setRecommendEntity(recommendEntity);
                }
                // The chosen interstitial is handed over only with the network result.
                if (isNetWork && currentInterstitial != null) {
                    mTopDownRv.setCurrentInterstitial(currentInterstitial);
                    mLeftRightRv.setCurrentInterstitial(currentInterstitial);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onFailure(HttpException result) {
            }
        });

    }

    private void getAdStrategy(int mangaId) {
        // The callback result is applied only when it is a StrategyReadAd; other results are
        // ignored.
        new AdControl().requestStrategy(2, mangaId, new AdControl.AdStrategyCallback() {
            @Override
            public void onSuccess(Object data) {
                AppLogger.debug("getMultiadsstrategy multiAdStrategySuccess -------");
                if (data instanceof StrategyReadAd) {
                    StrategyReadAd strategyReadAd = (StrategyReadAd) data;
                    setAdStrategy(strategyReadAd);
                }
            }

            @Override
            public void onError(String message) {
                AppLogger.debug("getMultiadsstrategy multiAdStrategyFailure ------- " + message);
            }

        });
    }

    /**
     * Applies the read ad strategy to both views: the after-last-page ad and the recommend ad are
     * switched on only when the strategy also carries ad items for them. The VIP removal flags are
     * stored for setVip.
     */
    private void setAdStrategy(StrategyReadAd strategyReadAd) {
        AppLogger.debug("getMultiadsstrategy setAdStrategy -------");
        if (strategyReadAd == null) {
            return;
        }
        int showAdRecommend = 0;
        int isOpen = 0;
        int onlyInLastSection = 0;
        if (strategyReadAd.getAdAfterLastPage() != null) {

            //阅读后广告开关
            isOpen = strategyReadAd.getAdAfterLastPage().getIsOpen();
            onlyInLastSection = strategyReadAd.getAdAfterLastPage().getOnlyInLastSection();

            if (strategyReadAd.getAds() != null && !StringUtils.isListEmpty(strategyReadAd.getAds().getAdAfterLastPage())) {
                // The global ad flag depends on whether the user's last close of this ad has
                // outlived the ad's effective close time.
                long currentTimeMillis = UserSettings.getLong("read_afterlastpage_close_config");
                long effectiveTime = strategyReadAd.getAds().getAdAfterLastPage().get(0).getEffectiveCloseTime();
                AdConfig.adEnabled = AdConfig.isAdCloseExpired(currentTimeMillis, effectiveTime);
            } else {
                // A switch that is open but has no ad items is forced off.
                isOpen = 0;
            }

        }
        mTopDownRv.setAdAfterLastPageConfig(isOpen, onlyInLastSection);
        mLeftRightRv.setAdAfterLastConfig(isOpen, onlyInLastSection);

        //推荐广告开关
        int adRecommend = strategyReadAd.getAdRecommend();
        // The recommend ad stays at 0 unless the strategy lists recommend ad items.
        if (strategyReadAd.getAds() != null && !StringUtils.isListEmpty(strategyReadAd.getAds().getAdRecommend())) {
            long currentTimeMillis = UserSettings.getLong("read_read_recommend_close_config");
            long effectiveTime = strategyReadAd.getAds().getAdRecommend().get(0).getEffectiveCloseTime();
            AdConfig.adClickEnabled = AdConfig.isAdCloseExpired(currentTimeMillis, effectiveTime);
            showAdRecommend = adRecommend;
        }

        if (strategyReadAd.getAds() != null) {
            isVipRemoveAdAfterLastPage = strategyReadAd.getAds().getIsVipRemoveAdAfterLastPage();
            isVipRemoveAdRecommend = strategyReadAd.getAds().getIsVipRemoveAdRecommend();

        }
        mTopDownRv.setAdRecommendOpen(showAdRecommend);
        mLeftRightRv.setAdRecommend(showAdRecommend);

        mTopDownRv.setAdStrategy(strategyReadAd);
        mLeftRightRv.setReadAdBean(strategyReadAd);

    }

    private void enableReward() {
        // Reward is enabled only when the global config says enableReward is 1; a missing config
        // or pay config disables it.
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        mEnableReward = globalConfigBean != null && globalConfigBean.getMangaPayConfig() != null && globalConfigBean.getMangaPayConfig().getEnableReward() == 1;
    }

    private void getDetail(final int mangaId) {
        MangaApi.getMangaDetail(mangaId, new MHRCallbackListener<GetDetailBean>() {
            @Override
            public void onSuccess(GetDetailBean result) {
                // Reward settings are fetched only when neither the section type nor the manga
                // type is 2.
                if (result != null && result.getMangaSectionType() != 2 && result.getMangaType() != 2) {
                    getDetailRewardSettings(mangaId);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }
        });
    }

    private void getDetailRewardSettings(int mangaId) {
        if (mangaId == -1) return;
        // The circular progress is dismissed in every callback.
        showCircularProgress();
        MangaApi.getMangaSettings(mangaId, new MHRCallbackListener<RewardSettingsBean>() {
            @Override
            public void onSuccess(RewardSettingsBean result) {
                dismissCircularProgress();
                // A missing DTO or a closed manga reward switch stores null, which keeps the
                // reward button hidden and the reward dialog from opening.
                if (result == null || result.getRewardSettingsDto() == null || !result.getRewardSettingsDto().isMangaRewardSwitch()) {
                    result = null;
                }
                rewardSettingsBean = result;
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
            }
        });
    }

    private void getBalance(RewardSettingsBean data) {
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean result) {
                dismissCircularProgress();
                if (result == null) return;
                // Balances are truncated to whole coins before being shown in the dialog and
                // passed to the recharge page.
                mangaCoinBalance = StringUtils.toNonNullString((int) result.getMangaCoinBalance());
                giftCoinBalance = StringUtils.toNonNullString((int) result.getGiftCoinBalance());
                // 展示打赏数据
                showRewardDialog(data);
            }

            @Override
            public void onAsyncPreSuccess(GetBalanceBean result) {
                // The balance is cached for the current user before onSuccess runs.
                CartoonCache.saveBalance(result, UserSession.getUserIdFromSession());
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
            }
        });
    }

    private void getMangaH5Config(int mangaId) {
        MangaApi.getMangaPromotionActivity(mangaId, new MHRCallbackListener<GetMangaPromotionActivityBean>() {
            @Override
            public void onSuccess(GetMangaPromotionActivityBean result) {
                if (result == null) {
                    return;
                }
                if (result.getMangaActivity() != null) {
                    // The promotion button follows the bottom bar: visible only while the bar is
                    // shown, otherwise kept invisible until showAllBottom.
                    if (mReadBottomView.getVisibility() == View.VISIBLE) {
                        mBuyBook.setVisibility(View.VISIBLE);
                    } else {
                        mBuyBook.setVisibility(View.INVISIBLE);
                    }
                    mBuyBook.setTag(result.getMangaActivity());
                    mBuyBook.setImageURI(Uri.parse(result.getMangaActivity().getImageUrl()));
                } else {
                    mBuyBook.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }
        });
    }

    /**
     * Returns true, after the web-mode notice, when the web view is showing; bottom-bar actions
     * that need the native reader return early on true.
     */
    private boolean acgReadNoClick() {
        if (null == mAcgReadWebView || mAcgReadWebView.getWebViewVisibility() != View.VISIBLE) {
            return false;
        }
        acgReadNoButton();
        return true;
    }

    private void acgReadNoButton() {
        showToast(R.string.str_read_acg_manga);
    }

    /**
     * Opens a chapter for a web-read manga. A downloaded chapter goes to the native reader;
     * otherwise a given URL is loaded, or the URL is found in the cached sections after the
     * purchase check. Returns false when a URL load or purchase started or the section is unknown;
     * without cached sections it fetches them and returns true.
     */
    private boolean acgRead(int mangaId, int sectionId, String webViewUrl) {
        boolean sectionSaved = false;
        if (-1 != mangaId && -1 != sectionId) {
            sectionSaved = OfflineMangaManager.isSectionSaved(mangaId, sectionId);
        }
        if (sectionSaved) {
            if (mAcgReadWebView.getWebViewVisibility() == View.VISIBLE) {
                mAcgReadWebView.setWebViewVisibility(View.INVISIBLE);
                showSimpleInfo();
                resetSection();
                clearReadManga();
            }

            getHttpRead(mangaId, sectionId, true);
            return true;
        }

        // An explicit URL is trusted as-is, without the cache lookup or the purchase check.
        if (!StringUtils.isBlank(webViewUrl)) {
            acgReadLoadUrl(webViewUrl);
            return false;
        }
        GetSectionsBean getSectionsBean = MangaCache.mangaSectionsMap.get(mangaId);
        if (getSectionsBean != null) {
            MangaSectionBean sectionBean = sectionIdToSectionsBean(sectionId, getSectionsBean.getMangaWords());
            if (sectionBean == null) {
                sectionBean = sectionIdToSectionsBean(sectionId, getSectionsBean.getMangaRolls());
            }
            if (sectionBean == null) {
                sectionBean = sectionIdToSectionsBean(sectionId, getSectionsBean.getMangaEpisode());
            }
            if (sectionBean == null) {
                return false;
            }
            if ((sectionBean.getAuthority() & 1) == 1) {
                boolean isPay = false;
                if (null != MangaSectionClickController.getPurchasedSections()) {
                    HashMap obj = (HashMap) MangaSectionClickController.getPurchasedSections().get(mangaId);
                    if (obj != null && obj.get(sectionId + "") != null) {
                        isPay = 1 == ((Integer) obj.get(sectionId + "")).intValue();
                    }
                }
                // An unpaid section opens the purchase flow with load true, so the section URL is
                // loaded once it becomes available.
                if (!isPay) {
                    payMangaSection(sectionId, sectionBean.getAuthority(), StringUtils.toNonNullString(sectionBean.getSectionName()), StringUtils.toNonNullString(sectionBean.getSectionTitle()), true, sectionBean, true);
                    return false;
                }
            }
            webViewUrl = sectionBean.getSectionUrl();
            currentMangaSection = sectionBean;
            mTitleTv.setText(StringUtils.toNonNullString(currentMangaSection.getSectionName()) + "  " + StringUtils.toNonNullString(currentMangaSection.getSectionTitle()));
        }
        if (!StringUtils.isBlank(webViewUrl)) {
            acgReadLoadUrl(webViewUrl);
            return false;
        }
        // Only when sections are not cached yet are they fetched; getSection calls back into
        // acgRead with the same ids once they arrive.
        if (getSectionsBean == null) {
            getSection(mangaId, sectionId);
        }
        return true;
    }

    private void acgReadLoadUrl(String webViewUrl) {
        // The web view is resumed and made visible before loading, and the native page-info bar is
        // hidden while it shows.
        mAcgReadWebView.resumeWebView();
        if (mAcgReadWebView.getWebViewVisibility() == View.INVISIBLE) {
            mReadBottomInfoModule.hide();
            mAcgReadWebView.setWebViewVisibility(View.VISIBLE);
        }
        dismissBeginLoad();
        mAcgReadWebView.loadPageUrl(webViewUrl);
    }

    /**
     * Loads the section list cache-first. The raw network JSON and its update time are saved, and
     * the cache and purchase data are refreshed from the result.
     */
    public void getSection(final int comicId, final int sectionId) {
        MangaApi.getMangaSections(comicId, new MHRCallbackListener<GetSectionsBean>() {
            boolean isLoadSection = false;

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onFailure(HttpException result) {
            }

            @Override
            public void onAsyncPreOriginal(String original) {
                MangaSectionCache.saveSectionsJson(comicId, original);
                UserSettings.saveSectionLastUpdateTime(comicId, System.currentTimeMillis());
            }

            @Override
            public GetSectionsBean onAsyncPreRequest() {
                GetSectionsBean getSectionsBean = MangaSectionCache.loadSectionsBean(comicId);
                if (getSectionsBean != null) {
                    MangaCache.mangaSectionsMap.put(comicId, getSectionsBean);
                }
                return getSectionsBean;
            }

            @Override
            public void onSuccess(GetSectionsBean result, boolean isNetWork) {
                if (result == null) {
                    return;
                }
                mangaType = result.getMangaType();
                if (result.getMangaType() != 0) {
                    MangaCache.mangaCountMap.put(comicId, result.getMangaType());
                }
                MangaCache.mangaSectionsMap.put(comicId, result);
                // Only a network result updates the purchase records, so a stale cache cannot
                // overwrite them.
                if (isNetWork && result.getPayedList() != null) {//更新购买缓存数据
                    MangaSectionClickController.saveReadStatus(result.getPayedList(), comicId);
                    SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), comicId, result.getPayedList());
                }
                // The flag lets only the first result, cached or network, reopen the chapter, so
                // it is not loaded twice.
                if (!isLoadSection) {
                    isLoadSection = true;
                    acgRead(comicId, sectionId, "");
                }
            }
        });

    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected boolean isTransparency() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        Intent intent = getIntent();
        // The intent value is read but not kept.
        if (intent != null) {
            intent.getIntExtra("isMustPay", 0);
        }

        readMangaEntities = new ArrayList<>();
        if (savedInstanceState != null) {
            // A non-null state means the activity is being recreated, so getHttpRead will resume
            // at the restored entity instead of the intent's page.
            isCreate = false;
            currentReadMangaEntity = (ReadMangaEntity) savedInstanceState.getSerializable(SAVE_CURRENT_READMANGAENTITY);
        }
        // Tip rank from the caller, -1 when absent; showRewardDialog passes it on as the reward
        // number.
        rewardRank = getIntent().getIntExtra("reward_rank", -1);
        enableReward();
    }

    @Override
    protected void initListener() {
        // All four reading views share one touch listener, and the three native views also share
        // the page and recommend listeners, so every mode goes through the same bar, paging and
        // chapter-loading logic.
        mTopDownRv.setTouchListener(mangeTouchListener);
        mTopDownRv.setMangaCurrentListener(mangaCurrentListener);
        mTopDownRv.setRecommendListener(readRecommendListener);
        mLeftRightRv.setMangeTouchListener(mangeTouchListener);
        mLeftRightRv.setMangaCurrentListener(mangaCurrentListener);
        mLeftRightRv.setReadRecommendListener(readRecommendListener);
        mSliceReadView.setMangeTouchListener(mangeTouchListener);
        mAcgReadWebView.setTouchListener(mangeTouchListener);
        mReadBottomView.setReadProgressListener(readProgressListener);
        mReadBottomView.setAutomaticReadListener(automaticReadListener);
        mReadBottomView.setReadBottomListener(readBottomListener);
        // btnOnClickListener builds a separate instance for each button, all with the same switch.
        mLeftIv.setOnClickListener(btnOnClickListener());
        mRightIv.setOnClickListener(btnOnClickListener());
        mRightIv2.setOnClickListener(btnOnClickListener());
        mBuyBook.setOnClickListener(btnOnClickListener());
        mIvReward.setOnClickListener(btnOnClickListener());
        mIvRewardClose.setOnClickListener(btnOnClickListener());

    }

    @Override
    protected void initView() {
        // Order matters below: the loading overlay must exist before any view calls showBeginLoad,
        // and the bottom view must exist before changeReadMode uses it.
        mNavigationHeight = ScreenUtils.getNavigationBarHeight(this);
        initBeginLoad();
        mRecyclerView = (VerticalRecyclerView) findViewById(R.id.view_top_down_recycler);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The reward button appears when scrolling stops and hides while the user drags.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showReward(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showReward(false);
                }
            }
        });
        mTopDownRv = new ReadPageController(this, mRecyclerView);
        mTopDownRv.setActivity(this);
        mTopDownRv.setBeginLoadListener(beginLoadListener);
        mTopDownRv.setReadActivityListener(readActivityListener);
        mLeftRightRv = (LeftRightReadView) findViewById(R.id.v_left_right);
        mLeftRightRv.setActivity(this);
        mLeftRightRv.setBeginLoadListener(beginLoadListener);
        mLeftRightRv.setReadActivityListener(readActivityListener);
        mSliceReadView = (SliceReadView) findViewById(R.id.v_slice);
        mSliceReadView.setBeginLoadListener(beginLoadListener);
        mSliceReadView.setPageListener(new SliceReadView.PageListener() {
            @Override
            public void onPageSelected(boolean isAppPage, ReadMangaEntity readMangaEntity, int appCurRead, int locationInt) {
                mReadBottomView.updateReadPosition(isAppPage, readMangaEntity, appCurRead, locationInt);
                initCurrentView(readMangaEntity);
            }
        });
        mAcgReadWebView = new ReadWebController(this, findViewById(R.id.wv_acg_read));
        mAcgReadWebView.setBeginLoadListener(beginLoadListener);
        mAcgReadWebView.setSectionChangeListener(new AcgReadCallback() {
            @Override
            public void onAppPay(String comic_id, String newChapterId) {
                acgAppPay(comic_id, newChapterId, true, false);
            }

            @Override
            public boolean onSectionChange(String url, String newComicId, String newChapterId) {
                return onChangeSection(url, newComicId, newChapterId);
            }

            @Override
            public boolean onCheckPay(String url, String newComicId, String newChapterId) {
                return acgAppPay(newComicId, newChapterId, false, true) == null;
            }
        });
        sectionListOrGridView = (SectionListOrGridView) findViewById(R.id.view_section);
        mReadTopView = findViewById(R.id.rl_title);
        mReadTopView.setPadding(0, 0, (int) getResources().getDimension(R.dimen.space_10), 0);
        mReadTopView.setBackgroundResource(R.color.color_ffffff_333333);
        mReadBottomView = (ReadBottomView) findViewById(R.id.view_read_bottom);
        mFlReward = findViewById(R.id.fl_reward);
        mIvReward = findViewById(R.id.iv_reward);
        mIvRewardClose = findViewById(R.id.iv_reward_close);
        mBuyBook = (SimpleDraweeView) findViewById(R.id.iv_buy_book);
        mBuyBook.setVisibility(View.INVISIBLE);
        // The stored orientation is applied first. Only portrait loads right away; in landscape
        // getHttpRead runs from onConfigurationChanged, which loads when the list is still empty.
        boolean isLand = ReadConfig.isHorizontalScreen();
        ReadScreenUtils.setScreenOrientation(isLand, this);
        darkModel();
        initReadTipModule();
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightIv = (ImageView) findViewById(R.id.iv_right);
        mRightIv2 = (ImageView) findViewById(R.id.iv_right2);

        mLlShowInfo = (LinearLayout) findViewById(R.id.ll_show_info);
        mReadBottomInfoModule = new ReadBottomInfoView(this, mLlShowInfo);
        if (!isLand) {
            changeReadMode(isLand, getReadMode(isLand));
            getHttpRead();
        }
        getUpgradeInfo();
        // Uses the mangaId set by getHttpRead above.
        if (mEnableReward) {
            getDetail(mangaId);
        }
    }

    /**
     * Overload without a web section and without a URL load; after purchase the chapter is fetched
     * through getHttpRead.
     */
    final void payMangaSection(final int sectionId, int authority, String sectionName, String sectionTitle, final boolean isNext) {
        payMangaSection(sectionId, authority, sectionName, sectionTitle, isNext, null, false);
    }

    /**
     * 章节购买处理
     *
     * @param sectionBean 网页阅读的章节，为空时购买后重新请求章节
     * @param load        购买后是否加载章节网址
     */
    private void payMangaSection(final int sectionId, int authority, String sectionName, String sectionTitle, final boolean isPre, final MangaSectionBean sectionBean, final boolean load) {
        MangaSectionEntity clickMangaSectionEntity = new MangaSectionEntity();
        clickMangaSectionEntity.setSectionId(sectionId);
        clickMangaSectionEntity.setAuthority(authority);
        clickMangaSectionEntity.setSectionName(sectionName);
        clickMangaSectionEntity.setSectionTitle(sectionTitle);
        // The listener's paid flag records a completed purchase. Every exit path resets the
        // controller's clicking flag so another section tap is accepted.
        MangaSectionClickController.handleSectionClickWithActions(ReadActivity.this, ReadConfig.isHorizontalScreen(), mangaId, clickMangaSectionEntity, new MangaSectionClickController.SectionActionListener() {
            boolean paid = false;

            private void finishIfNothingRead() {
                //关闭当前阅读页面
                if (sectionBean == null && StringUtils.isListEmpty(readMangaEntities) && !paid) {
                    finish();
                }
                MangaSectionClickController.clicking = false;
            }

            @Override
            public void onSectionPaid() {
                paid = true;
            }

            @Override
            public void onSectionAvailable(MangaSectionEntity mangaSectionEntity) {
                if (sectionBean == null) {
                    // The fifth argument becomes getHttpRead's isNextSection; the load is skipped
                    // while another chapter load is running.
                    if (!isLoadMangaSection) {
                        getHttpRead(ReadActivity.this.mangaId, sectionId, isPre);
                    }
                } else {
                    currentMangaSection = sectionBean;
                    if (mAcgReadWebView != null) {
                        if (load) {
                            acgReadLoadUrl(StringUtils.toNonNullString(sectionBean.getSectionUrl()));
                        } else {
                            mAcgReadWebView.callJsCallback();
                        }
                    }
                }
                MangaSectionClickController.clicking = false;
            }

            @Override
            public void onSectionSkipped() {
                paid = false;
                finishIfNothingRead();
            }


            @Override
            public void onDismiss() {
                finishIfNothingRead();
            }

        }, ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
    }

    private boolean indexOutOf(int index, int count) {
        // True when index lies in [0, count) and count is positive. For example, index 3 with
        // count 3 gives false, and so does any index with count 0.
        return (count > 0 && index >= 0 && index < count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("onCreate");
        //阅读设置沉浸式显示
        new com.gyf.immersionbar.a.b_2().c(this);
        ReadScreenUtils.setStatusBarDarkFont(this, !getDarkModeStatus(this));
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Display rotations 1 and 3 are the two landscape rotations (90 and 270 degrees);
                // only a change between them re-lays out, so the margin moves to the side of the
                // navigation bar.
                int rotation = ((WindowManager) (ReadActivity.this.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getRotation();

                if (rotation != mRotation && (rotation == 1 || rotation == 3)) {
                    mRotation = rotation;
                    changeReadScreen();
                }
            }
        };
        if (mOrientationListener.canDetectOrientation()) {
            AppLogger.info("Can detect orientation");
            mOrientationListener.enable();
        } else {
            AppLogger.info("Cannot detect orientation");
            mOrientationListener.disable();
        }

        // Initialises the ad SDK for this reader; both outcomes are only logged.
        AdtimingAdsManager.initAds(this, new InitCallback() {
            @Override
            public void onError(com.openmediation.sdk.utils.error.Error error) {
                AppLogger.debug("AdtimingConfig onError:" + error.toString());
            }

            @Override
            public void onSuccess() {
                AppLogger.debug("AdtimingConfig onSuccess");
            }
        });
    }

    @Override
    protected boolean isGoBack(int keyCode, KeyEvent event) {
        // The back key goes through finishRead so the interstitial record and collect prompt run
        // first; returning true tells the base class it was handled.
        finishRead();
        return true;
    }

    /**
     * 优化返回
     */
    private void finishRead() {
        // After an interstitial was seen, its record gets the section being read, the server time
        // as last show time, and one more show for that section before the map is persisted.
        // Example: showRatio {7: 2} and section 7 becomes {7: 3}.
        if (isRecordDislike && interstitialMangaBean != null) {
            InterstitialMangaBean interstitialAManga = interstitialMangaBean.get(mangaId);
            // With no record for the current manga there is nothing to update, so the reader just
            // goes back.
            if (interstitialAManga == null) {
                onBackPressed();
                return;
            }
            ReadMangaEntity readMangaEntity = null;
            if (currentReadMangaEntity == null) {
                // Without a current entity the bottom-bar progress picks the entity; if it is out
                // of range the section id is left unchanged and no history is uploaded.
                int currentProgress = mReadBottomView.getProgress();
                if (indexOutOf(currentProgress, readMangaEntities.size())) {
                    readMangaEntity = readMangaEntities.get(currentProgress);
                    interstitialAManga.setMangaSectionId(readMangaEntity.getSectionId());
                }
            } else {
                interstitialAManga.setMangaSectionId(currentReadMangaEntity.getSectionId());
                readMangaEntity = currentReadMangaEntity;
            }
            saveImReadhistory(readMangaEntity);
            interstitialAManga.setLastShowTime(ServerTimeSync.getServerMillisWithZone());
            HashMap<Integer, Integer>
                    showRatio;
            if (interstitialAManga.getShowRatio() == null) {
                showRatio = new HashMap<>();
                showRatio.put(interstitialAManga.getMangaSectionId(), 1);
                interstitialAManga.setShowRatio(showRatio);
            } else {
                showRatio = interstitialAManga.getShowRatio();
                showRatio.put(interstitialAManga.getMangaSectionId(), (showRatio.get(interstitialAManga.getMangaSectionId()) != null ? showRatio.get(interstitialAManga.getMangaSectionId()) + 1 : 1));
            }
            interstitialAManga.setShowRatio(showRatio);

            ChapterCacheStore.writeCacheObject(interstitialMangaBean, "interstitialManga_recommend");
            backCollectRead();
        } else if (currentReadMangaEntity != null && firstSectionTime > 0 && System.currentTimeMillis() - firstSectionTime > COLLECT_TIME && firstSectionId != currentReadMangaEntity.getSectionId()) {//漫画阅读超过必定时间进行提示
            backCollectRead();
        } else {
            onBackPressed();
        }
    }

    private void backCollectRead() {
        // 未收藏时提示收藏，否则直接退出
        if (CollectManager2.isCollected(UserSession.getUserIdFromSession(), mangaId)) {
            onBackPressed();
        } else {
            final SimpleDialog dialog = new SimpleDialog(this);
            dialog.setContentText(getString(R.string.str_r_finish));
            dialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            dialog.setRightButtonText(getString(R.string.str_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collecting needs the current entity for its id and name; the upload job is
                    // then scheduled so the collect list is synced.
                    if (currentReadMangaEntity != null) {
                        CollectInfoBean paramsObject = new CollectInfoBean();
                        paramsObject.setMangaId(StringUtils.toIntOrZero(currentReadMangaEntity.getMangaId()));
                        paramsObject.setMangaName(StringUtils.toNonNullString(currentReadMangaEntity.getMangaName()));
                        paramsObject.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
                        CollectManager2.saveCollectInfo(UserSession.getUserIdFromSession(), paramsObject);
                        JobSchedulerHelper.scheduleUploadDataEnabled(ReadActivity.this);
                    }

                    dialog.dismiss();
                    onBackPressed();
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows the view matching orientation and mode and carries the reading position over from the
     * bottom bar: portrait paged uses the left-right pager, landscape paged the slice view, and
     * everything else the vertical scroller.
     */
    public void changeReadMode(boolean isLand, int readMode) {

        changeReadScreen();
        mReadBottomView.updateAutomaticButton(isLand, readMode);
        if (!isLand && readMode == 2) {
            // Re-entering the pager allows the left-right interstitial to load again.
            isLoadLeftRightInterstitial = false;
            int start = -1, curReadProgress = 0, seekProgress = 0;
            if (readMangaEntities != null && readMangaEntities.size() > 0) {
                showBeginLoad();
                start = mReadBottomView.getProgress();
                seekProgress = mReadBottomView.getShowProgress();
                curReadProgress = currentReadMangaEntity != null ? currentReadMangaEntity.getSectionId() : 0;
                leftRightNotify(0, true, false);
            }
            // Read mode 2 turns off left-right page order; getReadMode above is a separate value.
            mLeftRightRv.setLeftRightMode(ReadConfig.getReadMode() != 2);
            mTopDownRv.setRecyclerVisibility(View.GONE);
            mSliceReadView.setVisibility(View.GONE);
            mLeftRightRv.setVisibility(View.VISIBLE);
            // When ad pages are inserted, plain indexes no longer match, so the position is
            // restored from the current section id and the page shown on the bar.
            if (mLeftRightRv.isAdPageInserted()) {
                mLeftRightRv.setProgressInSection(curReadProgress, seekProgress);
            } else if (-1 != start) {
                mLeftRightRv.setCurrentProgressItem(start);
            }
        } else if (isLand && readMode == 2) {
            int mCurrentPlayIndex_prePage = -1;
            if (readMangaEntities != null && readMangaEntities.size() > 0) {
                showBeginLoad();
                mCurrentPlayIndex_prePage = mReadBottomView.getProgress();
                sliceNotify(readMangaEntities, true);
            }
            mSliceReadView.setVisibility(View.VISIBLE);
            mTopDownRv.setRecyclerVisibility(View.GONE);
            mLeftRightRv.setVisibility(View.GONE);
            if (-1 != mCurrentPlayIndex_prePage) {
                setSliceCurrent(mCurrentPlayIndex_prePage, 0);
            }
        } else {
            mLeftRightRv.setVisibility(View.GONE);
            mSliceReadView.setVisibility(View.GONE);
            mTopDownRv.setRecyclerVisibility(View.VISIBLE);
            int start = -1;
            int startClipPageIndex = 0;
            int startInPage = 0;
            if (readMangaEntities != null && readMangaEntities.size() > 0) {
                showBeginLoad();
                start = mReadBottomView.getProgress();
                startClipPageIndex = mReadBottomView.getShowProgress();
                startInPage = currentReadMangaEntity != null ? currentReadMangaEntity.getSectionId() : 0;
                topDownNotify(null, true, false);
            }
            if (mTopDownRv.isAdInserted() && !isLand) {
                // Vertical positions are the entity index plus one, as in every scroll call here;
                // with ads inserted the position is found by section and page instead.
                mTopDownRv.seekToSection(startInPage, startClipPageIndex + 1);
            } else if (-1 != start) {
                mTopDownRv.scrollToPosition(start + 1);
            }
        }
        // initTip shows the hint for whichever view ended up visible.
        initTip();
    }

    private void changeReadScreen() {
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        boolean hasNavigation = ReadScreenUtils.hasNavigationBar(this);
        boolean isLand = ReadConfig.isHorizontalScreen();
        // Landscape before any rotation event assumes rotation 1, so the navigation-bar margin
        // goes on the right.
        if (isLand && 0 == mRotation) {
            mRotation = 1;
        }
        AppLogger.debug("changeReadScreen isHorizontal = " + isLand + " statusHeight " + statusHeight + " hasNavigation " + hasNavigation + "\n navigationHeight " + mNavigationHeight + " isShowSteepMode " + ReadConfig.isSteepModeEnabled() + " mRotation " + mRotation);
        if (mLlShowInfo != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlShowInfo.getLayoutParams();
            if (isLand) {
                if (mRotation == 1) {
                    layoutParams.rightMargin = mNavigationHeight;
                    layoutParams.leftMargin = 0;
                    layoutParams.bottomMargin = 0;
                } else if (mRotation == 3) {
                    layoutParams.rightMargin = 0;
                    layoutParams.leftMargin = mNavigationHeight;
                    layoutParams.bottomMargin = 0;
                }
            } else {
                // In portrait the info bar sits above the navigation bar only in the immersive
                // (steep) mode; otherwise it has no margins.
                if (ReadConfig.isSteepModeEnabled()) {
                    layoutParams.rightMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.bottomMargin = mNavigationHeight;
                } else {
                    layoutParams.rightMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.bottomMargin = 0;
                }
            }
        }
        // The slice view's margins are set only while it is visible and the device has a
        // navigation bar in landscape; every other case resets them to zero.
        if (mSliceReadView != null && mSliceReadView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSliceReadView.getLayoutParams();
            if (hasNavigation && isLand) {
                if (mRotation == 1) {
                    layoutParams.setMargins(0, 0, mNavigationHeight, 0);
                } else if (mRotation == 3) {
                    layoutParams.setMargins(mNavigationHeight, 0, 0, 0);
                }
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * 显示
     *
     * @param visible
     */
    private void showReward(boolean visible) {
        // The button shows only when reward is enabled, a native page is being read and reward
        // settings have loaded; otherwise it is hidden whatever visible says.
        if (mEnableReward && currentReadMangaEntity != null && rewardSettingsBean != null) {
            mFlReward.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            mFlReward.setVisibility(View.GONE);
        }
    }

    /**
     * With volume-key paging on, volume down moves forward and volume up moves back. In the pager
     * outside left-right mode the touch sides are reversed to keep that meaning. KeyEvent.KEYCODE_MENU
     * toggles the bars.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!ReadConfig.isVolumePageEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        // 音量上下键
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // The bars are hidden first if showing, then the page turns.
            if (!isGone) {
                goneAllBottom();
            }
            if (mLeftRightRv.getVisibility() == View.VISIBLE && !mLeftRightRv.isRightMode()) {
                mangeTouchListener.onMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
            } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                mSliceReadView.turnNext();
            } else {
                mangeTouchListener.onMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!isGone) {
                goneAllBottom();
            }
            if (mLeftRightRv.getVisibility() == View.VISIBLE && !mLeftRightRv.isRightMode()) {
                mangeTouchListener.onMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
            } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                mSliceReadView.turnPrevious();
            } else {
                mangeTouchListener.onMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {// menu
            mangeTouchListener.onMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!ReadConfig.isVolumePageEnabled()) {
            return super.onKeyUp(keyCode, event);
        }

        // 音量上下键
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The progress runnable would keep posting to a destroyed view, so it is removed first;
        // preloading is stopped and its listener cleared for the same reason.
        if (mBeginLoadPb != null && beginRunnable != null) {
            mBeginLoadPb.removeCallbacks(beginRunnable);
        }
        ReadPreloadFacade.stopPreload();
        ReadPreloadFacade.setPreloadListener(null);
        removeAllViews();
        if (readMangaEntities != null) {
            readMangaEntities.clear();
        }
        AppLogger.info("onDestroy");
        if (mAcgReadWebView != null) {
            // The web view is paused before it is destroyed and removed from the root layout.
            mAcgReadWebView.pauseWebView();
        }
        if (mAcgReadWebView != null) {
            mAcgReadWebView.destroyWebView((RelativeLayout) findViewById(R.id.rl_root));
        }
        if (mLeftRightRv != null) {
            mLeftRightRv.releaseAdHandlers();
        }
        if (mTopDownRv != null) {
            mTopDownRv.destroyHolders();
        }
        if (mTopDownRv != null) {
            mTopDownRv.clearAll();
        }
        if (mRewardVideoManager != null) {
            mRewardVideoManager.destroyVendorAd();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.info("onConfigurationChanged");
        // Changes that arrive while paused are ignored; onResume later refreshes the layout.
        if (isPause) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)  //横屏
        {
            mReadBottomView.adjustLayoutForOrientation(true);
            mTopDownRv.setHorizontalScreen(true);
            // With immersive mode on a notch screen the real screen height is used, otherwise the
            // application's stored screen height.
            if (ReadConfig.isSteepModeEnabled() && AppUtils.isNotchScreen()) {
                int[] heightIntArray = ReadScreenUtils.getScreenSize(this);
                if (heightIntArray != null && heightIntArray.length == 2) {
                    mTopDownRv.setScreenHeight(heightIntArray[1]);
                }
            } else {
                mTopDownRv.setScreenHeight(ManhuarenApplication.getScreenHeight());
            }
            // Auto-read is turned off on every rotation before the views are rebuilt.
            mReadBottomView.setAutomaticMode(false);
            changeReadMode(true, getReadMode(true));
            // The first landscape start loads here, since initView only loads in portrait.
            if (readMangaEntities == null || readMangaEntities.size() == 0) {
                getHttpRead();
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) // 竖屏
        {
            mReadBottomView.adjustLayoutForOrientation(false);
            mTopDownRv.setHorizontalScreen(false);
            mReadBottomView.setAutomaticMode(false);
            if (ReadConfig.isSteepModeEnabled() && AppUtils.isNotchScreen()) {
                int[] heightIntArray = ReadScreenUtils.getScreenSize(this);
                if (heightIntArray != null && heightIntArray.length == 2) {
                    mTopDownRv.setScreenHeight(heightIntArray[1]);
                }
            } else {
                mTopDownRv.setScreenHeight(ManhuarenApplication.getScreenHeight());
            }
            changeReadMode(false, getReadMode(false));
            if (readMangaEntities == null || readMangaEntities.size() == 0) {
                getHttpRead();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mReadBottomInfoModule.hide();
    }

    /**
     * Reads manga, section and page numbers from the intent, or from the restored entity after
     * recreation. It starts the ad, recommendation and promotion requests and then opens the
     * chapter, in the web view for manga type 1.
     */
    private void getHttpRead() {
        Intent intent = getIntent();
        mangaId = intent.getIntExtra("mangaId", -1);
        int sectionId = intent.getIntExtra("sectionId", -1);
        // Both ids -1 means the caller gave nothing to open, so an error toast is shown and the
        // reader finishes.
        if (mangaId == -1 && sectionId == -1) {
            showToast("对不起,您选择的漫画有误!!!");
            finish();
        }
        //阅读奖励视频
        getIncentiveVideoAdStrategy(mangaId);
        getAdStrategy(mangaId);

        mangaType = intent.getIntExtra("mangaType", -1);
        // Without a type in the intent the cached type count is used, defaulting to 0.
        if (mangaType == -1) {
            mangaType = MangaCache.mangaCountMap.get(mangaId) == null ? 0 :
                    MangaCache.mangaCountMap.get(mangaId);
        }

        int appReadPage = intent.getIntExtra("appReadPage", -1);
        int remoteReadPage = intent.getIntExtra("remoteReadPage", -1);
        int startClipPageIndex = intent.getIntExtra("clipPage", -1);
        if (!isCreate && null != currentReadMangaEntity) {
            mangaId = currentReadMangaEntity.getMangaId();
            sectionId = currentReadMangaEntity.getSectionId();
            appReadPage = currentReadMangaEntity.getAppCurRead();
            remoteReadPage = currentReadMangaEntity.getServerCurRead();
            startClipPageIndex = currentReadMangaEntity.getLocationInt();
        }
        // Reset so a later call reads the intent again instead of the restored entity.
        isCreate = true;
        if (mangaType == 1) {
            String webViewUrl = intent.getStringExtra("readWebUrl");
            acgRead(mangaId, sectionId, webViewUrl);
            return;
        }
        getMangaH5Config(mangaId);
        getHttpRead(mangaId, sectionId, true, appReadPage, remoteReadPage, startClipPageIndex);
    }

    /**
     * The short overloads all mark a first load with no starting page; only the last one flags an
     * interstitial.
     */
    private void getHttpRead(int mangaId, int sectionId, boolean isNextSection) {
        getHttpRead(true, mangaId, sectionId, isNextSection, 0, 0, 0, false);
    }


    private void getHttpRead(int mangaId, int sectionId, boolean isNextSection, final boolean isHttpInterstitial) {
        getHttpRead(true, mangaId, sectionId, isNextSection, 0, 0, 0, isHttpInterstitial);
    }

    private void getHttpRead(int mangaId, int sectionId, boolean isNextSection, int appReadPage, int remoteReadPage, int startClipPageIndex) {
        getHttpRead(true, mangaId, sectionId, isNextSection, appReadPage, remoteReadPage, startClipPageIndex, false);
    }

    final void getHttpRead(boolean isFirstLoad, int mangaId, int sectionId, boolean isNextSection, int appReadPage, int remoteReadPage, int startClipPageIndex, boolean isHttpInterstitial) {
        // All handling of the response, such as building entities, notifying views and restoring
        // the page, is done by ReadChapterCallback with these arguments.
        MangaApi.getMangaRead(mangaId, sectionId, getReadCallBackListener(isFirstLoad, mangaId, sectionId, isNextSection, appReadPage, remoteReadPage, startClipPageIndex, isHttpInterstitial));
    }

    @NonNull
    private MHRCallbackListener<ReadChapterBean> getReadCallBackListener(final boolean isFirstLoad, final int mangaId, final int sectionId, final boolean isNextSection, final int appReadPage, final int remoteReadPage, final int startClipPageIndex, final boolean isHttpInterstitial) {
        return new ReadChapterCallback(this, isNextSection, mangaId, sectionId, isHttpInterstitial, isFirstLoad, appReadPage, remoteReadPage, startClipPageIndex);
    }

    /**
     * Builds reading entities from a chapter response, one or more per image, and returns null
     * when the response or its image list is missing. A normal chapter is numbered into the
     * chapter list and updates the neighbour ids; an interstitial chapter is numbered on its own
     * and only stores its neighbour ids in the interstitial fields.
     */
    final ArrayList<ReadMangaEntity> getReadMangaEntities(int mangaId, final ReadChapterBean result, boolean isNextSection, boolean isHttpInterstitial) {
        if (result == null || result.getMangaSectionImages() == null) {
            return null;
        }
        int sectionId = result.getMangaSectionId();
        String referer = result.getHostKey();
        String mangaName = result.getMangaName();
        String readLocalBase = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        int count = result.getMangaSectionImages().size();
        // Slice and cut info lists may be shorter than the image list; images beyond them keep the
        // defaults.
        int sliceCount = result.getImgSliceInfo() != null ? result.getImgSliceInfo().size() : 0;
        int inciseCount = result.getInciseInfo() != null ? result.getInciseInfo().size() : 0;
        final ArrayList<ReadMangaEntity> readMangaEntityDatas = new ArrayList<>();
        ArrayList<MHRImageInciseBean> inciseInfo = result.getInciseInfo();
        for (int i = 0; i < count; i++) {
            ReadMangaEntity readMangaEntity = new ReadMangaEntity();
            readMangaEntity.setReferer(referer);
            readMangaEntity.setIsVerticalMangaSection(result.getIsVerticalMangaSection());
            readMangaEntity.setShareIcon(result.getShareIcon());
            readMangaEntity.setShareUrl(result.getShareUrl());
            readMangaEntity.setShareContent(result.getShareContent());
            readMangaEntity.setMangaId(mangaId);
            readMangaEntity.setMangaName(mangaName);
            readMangaEntity.setSectionId(sectionId);
            readMangaEntity.setSectionName(result.getMangaSectionName());
            readMangaEntity.setSectionTitle(result.getMangaSectionTitle());

            // Local existence only checks that the download base path is non-blank; each entity
            // still carries both local picture paths.
            readMangaEntity.setReadLocalExist(!StringUtils.isBlankObject(readLocalBase));
            readMangaEntity.setReadLocalBase(readLocalBase);
            readMangaEntity.setReadLocalPic(DownloadPaths.getMhrPicRelativePath(mangaId, sectionId, i));
            readMangaEntity.setReadOldLocalPic(DownloadPaths.getCartoonRelativePath(mangaId, sectionId, i));

            // serverCurRead is the 0-based image index in the response; one image can yield
            // several entities with the same value after splitting.
            readMangaEntity.setServerCurRead(i);
            readMangaEntity.setServerReadCount(count);

            readMangaEntity.setReadPic(result.getMangaSectionImages().get(i));

            readMangaEntity.setHostCurCount(0);
            readMangaEntity.setHostList(result.getHostList());
            readMangaEntity.setQuery(result.getQuery());
            readMangaEntity.setPicLocation(ReadLocationType.NORMAL);
            if (i < sliceCount) {
                readMangaEntity.setType(result.getImgSliceInfo().get(i).getType());
                readMangaEntity.setCoordinateInfo(result.getImgSliceInfo().get(i).getCoordinateInfo());
            }
            if (i < inciseCount) {
                readMangaEntity.setWidth(inciseInfo.get(i).getWidth());
                readMangaEntity.setHeight(inciseInfo.get(i).getHeight());
                readMangaEntity.setDivision(inciseInfo.get(i).getPageType());
                // Page type 1 is a double page split into two entities. Read way 0 or 2 puts the
                // right half first, 1 the left half first, and 3 cuts it into vertical strips.
                if (inciseInfo.get(i).getPageType() == 1) {//分割
                    int readWay = result.getReadWay();
                    switch (readWay) {
                        case 0:
                        case 2:
                            readMangaEntity.setPicLocation(ReadLocationType.RIGHT);
                            readMangaEntityDatas.add(readMangaEntity);
                            ReadMangaEntity readLeftMangaEntity = (ReadMangaEntity) readMangaEntity.clone();
                            readLeftMangaEntity.setPicLocation(ReadLocationType.LEFT);
                            readMangaEntityDatas.add(readLeftMangaEntity);
                            break;
                        case 1:
                            readMangaEntity.setPicLocation(ReadLocationType.LEFT);
                            readMangaEntityDatas.add(readMangaEntity);
                            ReadMangaEntity readRightMangaEntity = (ReadMangaEntity) readMangaEntity.clone();
                            readRightMangaEntity.setPicLocation(ReadLocationType.RIGHT);
                            readMangaEntityDatas.add(readRightMangaEntity);
                            break;
                        case 3:
                            addCutTopDown(readMangaEntity, readMangaEntityDatas);
                            break;
                        default:
                            readMangaEntityDatas.add(readMangaEntity);
                            break;
                    }
                } else {
                    // A vertical-strip chapter sets the activity's isVerticalMangaSection, which
                    // forces the scroll mode; cut type 0 also cuts the image into screen-shaped
                    // strips.
                    if (result.getIsVerticalMangaSection() == 1) {
                        isVerticalMangaSection = 1;
                        if (result.getVerticalMangaCutType() == 0) {
                            mTopDownRv.setVerticalManga(1);
                        }
                        if (result.getVerticalMangaCutType() == 0) {
                            addCutTopDown(readMangaEntity, readMangaEntityDatas);
                        } else {
                            readMangaEntityDatas.add(readMangaEntity);
                        }
                    } else {
                        readMangaEntityDatas.add(readMangaEntity);
                    }
                }
            } else {
                readMangaEntityDatas.add(readMangaEntity);
            }
        }
        // Interstitial pages are numbered 1..n with progress 0..n-1 and kept out of the chapter
        // list; RESET later merges them from the left-right view.
        if (!isHttpInterstitial) {
            addReadMangaEntities(readMangaEntityDatas, isNextSection);
            initUpDownId(result, isNextSection, false);
        } else {
            int count2 = readMangaEntityDatas.size();
            for (int i = 0; i < count2; i++) {
                ReadMangaEntity newReadMangaEntity = readMangaEntityDatas.get(i);
                newReadMangaEntity.setAppReadCount(count2);
                newReadMangaEntity.setAppCurRead(i + 1);
                newReadMangaEntity.setSeeReadLen(0);
                newReadMangaEntity.setCurReadProgress(i);
            }
            interstitialPreIsWai = result.isReadPreIsWai();
            interstitialRealPre = result.getRealPreChapter();
            interstitialNextIsWai = result.isReadNextIsWai();
            interstitialRealNext = result.getRealNextChapter();
            interstitialPreviousId = result.getPreviousId();
            interstitialNextId = result.getNextId();
        }
        return readMangaEntityDatas;
    }

    /**
     * Maps a read page to its app page number.
     *
     * @return the app page, or -1 when no page matches
     */
    final int getHistoryPage(ArrayList<ReadMangaEntity> readMangaCache, int appReadPage, int remoteReadPage) {
        if (readMangaCache == null) {
            return -1;
        }
        if (appReadPage > 0) {
            return appReadPage;
        }
        if (remoteReadPage > 0) {
            for (ReadMangaEntity readMangaEntity : readMangaCache) {
                if (remoteReadPage == readMangaEntity.getServerCurRead()) {
                    return readMangaEntity.getAppCurRead();
                }
            }
        }
        return -1;
    }

    /**
     * 添加分割
     *
     * @param readMangaEntity
     * @param list
     */
    private void addCutTopDown(ReadMangaEntity readMangaEntity, ArrayList<ReadMangaEntity> list) {
        int screenWidth = ManhuarenApplication.getWidth();
        screenWidth = readMangaEntity.getWidth() <= screenWidth ? readMangaEntity.getWidth() : screenWidth;
        // These fields are shared by every call, so they hold the values from the most recent
        // image cut.
        TOP_BOTTOM_INCISE_DISTANCE = screenWidth * 4 / 3;
        TOP_BOTTOM_INCISE_RESTE = TOP_BOTTOM_INCISE_DISTANCE / 4;
        int cutCount = readMangaEntity.getHeight() / TOP_BOTTOM_INCISE_DISTANCE;
        ReadMangaEntity readTopMangaEntity = null;
        // An image shorter than one strip becomes a single strip covering its full height.
        if (cutCount <= 0) {
            readTopMangaEntity = (ReadMangaEntity) readMangaEntity.clone();
            readTopMangaEntity.setTopY(0);
            readTopMangaEntity.setBottomY(readMangaEntity.getHeight());
            readTopMangaEntity.setPicLocation(ReadLocationType.TOP);
            list.add(readTopMangaEntity);
        } else {
            for (int i = 0; i < cutCount; i++) {
                readTopMangaEntity = (ReadMangaEntity) readMangaEntity.clone();
                readTopMangaEntity.setTopY(i * TOP_BOTTOM_INCISE_DISTANCE);
                readTopMangaEntity.setBottomY((1 + i) * TOP_BOTTOM_INCISE_DISTANCE);
                readTopMangaEntity.setPicLocation(ReadLocationType.TOP);
                list.add(readTopMangaEntity);
            }
            int remainder = readMangaEntity.getHeight() % TOP_BOTTOM_INCISE_DISTANCE;
            if (remainder <= 0) {
                return;
            }
            if (remainder < TOP_BOTTOM_INCISE_RESTE && readTopMangaEntity != null) {
                readTopMangaEntity.setBottomY(readMangaEntity.getHeight());
            } else {
                if (cutCount == 0) {
                    return;
                }
                readTopMangaEntity = (ReadMangaEntity) readMangaEntity.clone();
                readTopMangaEntity.setTopY(cutCount * TOP_BOTTOM_INCISE_DISTANCE);
                readTopMangaEntity.setBottomY(readMangaEntity.getHeight());
                readTopMangaEntity.setPicLocation(ReadLocationType.TOP);
                list.add(readTopMangaEntity);
            }
        }
    }

    /**
     * 给新章节的页面编号并加入阅读列表
     *
     * @param readMangaCache
     * @param isNextSection
     */
    private synchronized void addReadMangaEntities(ArrayList<ReadMangaEntity> readMangaCache, boolean isNextSection) {
        ArrayList<ReadMangaEntity> readMangaEntities = new ArrayList<>();
        int temp = this.readMangaEntities.size();
        int count = readMangaCache.size();
        for (int i = 0; i < count; i++) {
            ReadMangaEntity newReadMangaEntity = readMangaCache.get(i);
            newReadMangaEntity.setAppReadCount(count);
            newReadMangaEntity.setAppCurRead(1 + i);
            if (isNextSection) {
                newReadMangaEntity.setSeeReadLen(temp);
                newReadMangaEntity.setCurReadProgress(i + temp);
            } else {
                newReadMangaEntity.setSeeReadLen(0);
                newReadMangaEntity.setCurReadProgress(i);
            }
            readMangaEntities.add(newReadMangaEntity);
        }
        if (!isNextSection) {
            for (int i = 0; i < this.readMangaEntities.size(); i++) {
                this.readMangaEntities.get(i).setSeeReadLen(this.readMangaEntities.get(i).getSeeReadLen() + count);
                this.readMangaEntities.get(i).setCurReadProgress(this.readMangaEntities.get(i).getCurReadProgress() + count);
            }
            this.readMangaEntities.addAll(0, readMangaEntities);
        } else {
            this.readMangaEntities.addAll(readMangaEntities);
        }
    }

    /**
     * On a forward load the previous id is taken only when it is still -6, so it keeps pointing
     * before the earliest loaded chapter, while the next id always moves on; a backward load
     * mirrors this. With isHttpSectionNetShow the following chapter starts loading straight away.
     */
    final void initUpDownId(ReadChapterBean readChapterBean, boolean isNextSection, boolean isHttpSectionNetShow) {
        if (isNextSection) {
            if (-6 ==
                    previousId) {
                previousId = readChapterBean.getPreviousId();
                mTopDownRv.setPreviousId(previousId);
                mLeftRightRv.setPreviousId(previousId);
                readPreIsWai = readChapterBean.isReadPreIsWai();
                realPreChapter = readChapterBean.getRealPreChapter();
            }
            nextId = readChapterBean.getNextId();
            realNextChapter = readChapterBean.getRealNextChapter();
            readNextIsWai = readChapterBean.isReadNextIsWai();
            mTopDownRv.setNextId(nextId);
            mLeftRightRv.setNextId(nextId);
            if (isHttpSectionNetShow && nextId > 0) {
                loadSection(readChapterBean.getMangaId(), nextId, readChapterBean.getMangaSectionId(), true);
            }
        } else {
            if (-6 ==
                    nextId) {
                nextId = readChapterBean.getNextId();
                mTopDownRv.setNextId(nextId);
                mLeftRightRv.setNextId(nextId);
                realNextChapter = readChapterBean.getRealNextChapter();
                readNextIsWai = readChapterBean.isReadNextIsWai();
            }
            previousId = readChapterBean.getPreviousId();
            mTopDownRv.setPreviousId(previousId);
            mLeftRightRv.setPreviousId(previousId);
            readPreIsWai = readChapterBean.isReadPreIsWai();
            realPreChapter = readChapterBean.getRealPreChapter();
            if (isHttpSectionNetShow && previousId > 0) {
                loadSection(readChapterBean.getMangaId(), previousId, readChapterBean.getMangaSectionId(), false);
            }
        }
    }

    /**
     * 加载pic之前的处理
     *
     * @param read
     * @return true表示有网络并已处理
     */
    private boolean isNetwork(final SectionLoader read) {
        if (read == null) {
            return false;
        }
        if (AppUtils.isNetworkConnected(this)) {
            if (AppConfig.DEFAULT_INDEX == 1) {
                read.run();
                return true;
            }
            //处理强制读
            if (OfflineMangaManager.isSectionSaved(mangaId, read.sectionId)) {
                read.run();
                return true;
            }
            int failureLocalId;
            if (read.isNext) {
                // A forward load asks for the section state, a backward load for the section
                // progress, both relative to the section being read.
                failureLocalId = OfflineMangaManager.getSectionState(read.mangaId, read.curSectionId);
            } else {
                failureLocalId = OfflineMangaManager.getSectionProgress(read.mangaId, read.curSectionId);
            }
            if (isLoaclManga && (!isNetworkDialog || failureLocalId == -1)) {
                if (mIsNetworkDialog == null) {
                    mIsNetworkDialog = new SimpleDialog(this);
                    mIsNetworkDialog.setCancelable(false);
                    mIsNetworkDialog.setContentText(getString(R.string.str_read_network_content));
                }
                mIsNetworkDialog.setLeftButtonStyled(getString(R.string.str_read_net_read), this.getResources().getColor(R.color.color_8), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIsNetworkDialog.dismiss();
                        isNetworkDialog = false;
                        // Disabling the loader skips the first-episode alert in run.
                        read.enabled = false;
                        read.run();
                    }
                });
                int finalFailureLocalId = failureLocalId;
                mIsNetworkDialog.setRightButtonStyled(getString(failureLocalId == -1 ? R.string.str_read_no_see : R.string.str_read_skip), this.getResources().getColor(R.color.color_3), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mIsNetworkDialog.dismiss();
                        isNetworkDialog = false;
                        // Choosing a downloaded section sets isNetworkDialog, so later loads jump
                        // to downloaded sections without asking.
                        if (finalFailureLocalId != -1) {
                            isNetworkDialog = true;
                        }
                        if (finalFailureLocalId != -1) {
                            read.sectionId = finalFailureLocalId;
                            read.enabled = false;
                            read.run();
                        } else {
                            showToast(getString(R.string.str_download_last_section));
                            //结束阅读
                            if (mTopDownRv != null && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                                // Status 2 on the vertical view ends loading in that direction,
                                // after the end-of-downloads toast.
                                mTopDownRv.setLoadStatus(2, read.isNext);
                            }
                        }
                    }
                });
                if (!isFinishing()) {
                    mIsNetworkDialog.show();
                }
            } else if (isNetworkDialog && isLoaclManga) {
                if (failureLocalId == -1) {
                    showToast(getString(R.string.str_download_last_section));
                    //结束阅读
                    if (mTopDownRv != null && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                        mTopDownRv.setLoadStatus(2, read.isNext);
                    }
                    return true;
                } else {
                    read.sectionId = failureLocalId;
                }
                read.run();
            } else {
                read.run();
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the chapter list to the pager and reloads it. When pages were added before the current
     * one (a prepend in right mode, or an append with existing data in the other mode), the page
     * index is moved by addPre plus one for an inserted ad page, so the visible page stays in
     * place.
     */
    final void leftRightNotify(int addPre, boolean isNextSection, boolean isHttpInterstitial) {
        ReadMangaDataHolder viewDescriptor = mLeftRightRv.getDescriptor();
        boolean isAdd = viewDescriptor.getReadMangaEntities() == null || viewDescriptor.getReadMangaEntities().size() == 0;
        viewDescriptor.setReadMangaEntities(readMangaEntities);
        mLeftRightRv.setDescriptor(viewDescriptor);
        mLeftRightRv.loadMangaData(isHttpInterstitial);
        int setPreviousSection = 0;
        boolean isAddAdLine = mLeftRightRv.isAdPageInserted();
        if (isAddAdLine) {
            setPreviousSection = 1;
        }
        if (!isNextSection && mLeftRightRv.isRightMode()) {
            mLeftRightRv.setPreviousSection(addPre + setPreviousSection);
        } else if (isNextSection && !mLeftRightRv.isRightMode() && !isAdd && addPre + setPreviousSection > 0) {
            mLeftRightRv.setPreviousSection(addPre + setPreviousSection);
        }
        mLeftRightRv.setIsLoadMangaSection(isLoadMangaSection);

    }

    private void topDownNotify(final ArrayList<ReadMangaEntity> readMangaCache, boolean isNextSection) {
        topDownNotify(readMangaCache, isNextSection, true);
    }

    /**
     * A null chunk reloads the vertical view from the whole list; otherwise the chunk is prepended
     * or appended to what is shown.
     */
    final void topDownNotify(ArrayList<ReadMangaEntity> readMangaCache, boolean isNextSection, boolean isStartFirstLoad) {
        ReadMangaEntityStore readImageAry = mTopDownRv.getDescriptorOrDefault();
        readImageAry.setEntities(readMangaEntities);
        mTopDownRv.setDescriptor(readImageAry);
        if (readMangaCache != null) {
            if (!isNextSection) {
                mTopDownRv.prependEntities(readMangaCache);
            } else {
                mTopDownRv.appendEntities(readMangaCache);
            }
        } else {
            mTopDownRv.reloadFromCache();
        }
    }

    /**
     * Makes the slice view visible and adds the chunk at the front or back of its own page list
     * before redrawing.
     */
    final void sliceNotify(ArrayList<ReadMangaEntity> readMangaCache, boolean isNextSection) {
        mSliceReadView.setVisibility(View.VISIBLE);
        ReadMangaPageList descriptor = mSliceReadView.getDescriptor();
        if (isNextSection) {
            descriptor.appendEntities(readMangaCache);
        } else {
            descriptor.prependEntities(readMangaCache);
        }
        mSliceReadView.setDescriptor(descriptor);
        mSliceReadView.refreshSlices();
    }

    /**
     * Positions the slice view on a list index clamped to the list; beyond the end needs at least
     * two entities. For a cut strip it counts the strips of the same image up to that index and
     * scrolls (count - 1) * 800 pixels down. Example: the third strip of an image gives 1600.
     */
    final void setSliceCurrent(int onlyPrecacheIndex, int sliceClipPage) {
        int lastdiff = 0;
        ReadMangaEntity trueReadMangaEntity = null;
        if (onlyPrecacheIndex < 0 && readMangaEntities.size() > 0) {
            trueReadMangaEntity = readMangaEntities.get(0);
        } else if (onlyPrecacheIndex >= readMangaEntities.size() && readMangaEntities.size() - 1 > 0) {
            trueReadMangaEntity = readMangaEntities.get(readMangaEntities.size() - 1);
            if (trueReadMangaEntity.getPicLocation() == ReadLocationType.TOP) {
                for (int i = readMangaEntities.size() - 1; i >= 0; i--) {
                    ReadMangaEntity readMangaEntity = readMangaEntities.get(i);
                    if (readMangaEntity.getSectionId() == trueReadMangaEntity.getSectionId() && readMangaEntity.getServerCurRead() == trueReadMangaEntity.getServerCurRead()) {
                        lastdiff++;
                    } else {
                        break;
                    }
                }
            }
        } else if (onlyPrecacheIndex >= 0 && readMangaEntities.size() > 0 && onlyPrecacheIndex < readMangaEntities.size()) {
            trueReadMangaEntity = readMangaEntities.get(onlyPrecacheIndex);
            if (trueReadMangaEntity.getPicLocation() == ReadLocationType.TOP) {
                for (int i = onlyPrecacheIndex; i >= 0; i--) {
                    ReadMangaEntity readMangaEntity = readMangaEntities.get(i);
                    if (readMangaEntity.getSectionId() == trueReadMangaEntity.getSectionId() && readMangaEntity.getServerCurRead() == trueReadMangaEntity.getServerCurRead()) {
                        lastdiff++;
                    } else {
                        break;
                    }
                }
            }
        }

        ReadMangaPageList descriptor = mSliceReadView.getDescriptor().setCurrentEntity(trueReadMangaEntity);
        descriptor.setScrollY((lastdiff - 1) * 800);
        // A clip page only applies when above 0.
        if (sliceClipPage > 0) {
            mSliceReadView.setSliceClipPage(sliceClipPage);
        }
        mSliceReadView.refreshSlices();
    }

    /**
     * 按页码跳转横屏切片阅读
     *
     * @param onlyPrecacheIndex 目标页码
     */
    private void setSliceCurrentProgress(int onlyPrecacheIndex) {
        ReadMangaPageList descriptor = mSliceReadView.getDescriptor();
        if (descriptor.getEntities() != null && descriptor.getEntities().size() > 0) {
            if (mReadBottomView.getSlicePage() > onlyPrecacheIndex) {
                for (int i = descriptor.getCurrentIndex(); i >= 0; i--) {
                    if (getCurrentPage(descriptor.getEntities().get(i), onlyPrecacheIndex, descriptor, i)) {
                        return;
                    }
                }
            } else if (mReadBottomView.getSlicePage() < onlyPrecacheIndex) {
                for (int i = descriptor.getCurrentIndex(); i < descriptor.getEntities().size(); i++) {
                    if (getCurrentPage(descriptor.getEntities().get(i), onlyPrecacheIndex, descriptor, i)) {
                        return;
                    }
                }
            }
        }
    }

    private boolean getCurrentPage(ReadMangaEntity readMangaEntity, int onlyPrecacheIndex, ReadMangaPageList descriptor, int i) {
        if (descriptor.isAppPage()) {
            // App page numbers are 1-based and server pages 0-based, hence the -1 only in the
            // app-page case.
            if (readMangaEntity.getAppCurRead() - 1 == onlyPrecacheIndex) {
                mSliceReadView.setDescriptor(descriptor.setCurrentIndex(i));
                mSliceReadView.refreshSlices();
                return true;
            }
        } else {
            if (readMangaEntity.getServerCurRead() == onlyPrecacheIndex) {
                mSliceReadView.setDescriptor(descriptor.setCurrentIndex(i));
                mSliceReadView.refreshSlices();
                return true;
            }
        }
        return false;
    }


    /**
     * Shows the loading overlay, empties every view and resets both neighbour ids to -6, so the
     * next chapter response sets them afresh.
     */
    final void resetSection() {
        showBeginLoad();
        removeAllViews();
        previousId = -6;
        nextId = -6;
    }

    final void removeAllViews() {
        if (mTopDownRv != null) {
            ReadMangaEntityStore readImageAry = mTopDownRv.getDescriptor();
            if (readImageAry != null && readImageAry.getEntities() != null) {
                readImageAry.getEntities().clear();
            }
            mTopDownRv.clearAll();
        }
        if (mLeftRightRv != null) {
            ReadMangaDataHolder viewDescriptor = mLeftRightRv.getViewDescriptor();
            if (viewDescriptor != null && viewDescriptor.getReadMangaEntities() != null) {
                viewDescriptor.getReadMangaEntities().clear();
            }
            mLeftRightRv.removeAllViews();
        }
        if (mSliceReadView != null) {
            // Errors from clearing the slice view are caught and only logged.
            try {
                ReadMangaPageList viewDescriptor = mSliceReadView.getViewDescriptor();
                if (viewDescriptor != null && viewDescriptor.getEntities() != null) {
                    viewDescriptor.getEntities().clear();
                }
                mSliceReadView.removeAllViews();
            } catch (ArrayIndexOutOfBoundsException e) {
                AppLogger.errorException(e);
            }
        }
    }

    final void clearReadManga() {
        // Clears the chapter list and the vertical view.
        readMangaEntities.clear();
        mTopDownRv.clearAll();
    }

    final void reportPaySectionData(ReadChapterBean result) {
        // Only reports when the response carries an order number, with the manga name and section
        // name joined as the label.
        if (!TextUtils.isEmpty(result.getPayOrderNo())) {
            BigDataTracker.trackEvent(132, new CostEventBean(result.getPayOrderNo(), Integer.valueOf(result.getMangaId()), Long.valueOf(result.getMangaSectionId()), null, Integer.valueOf(3), null, null, Integer.valueOf(result.getPayReadingCoupons()), Boolean.FALSE, Integer.valueOf(2), ChapterCacheStore.getMangaName(mangaId) + result.getMangaSectionName()), true);
        }
    }

    final void reportReadSectionData(ReadChapterBean chapterBean) {
        // Only sections found in the cached words list are reported, with their sort order.
        GetSectionsBean getSectionsBean = MangaCache.mangaSectionsMap.get(chapterBean.getMangaId());
        if (getSectionsBean != null) {
            ArrayList<MangaSectionBean> mangaWords = getSectionsBean.getMangaWords();
            if (mangaWords != null && mangaWords.size() > 0) {
                for (MangaSectionBean sectionBean : mangaWords) {
                    if (chapterBean.getMangaSectionId() == sectionBean.getSectionId()) {
                        BigDataTracker.trackEvent(136, new CartoonChapterClickEventBean(chapterBean.getMangaName(), Integer.valueOf(chapterBean.getMangaId()), chapterBean.getMangaSectionName(), Long.valueOf(chapterBean.getMangaSectionId()), Integer.valueOf(sectionBean.getSectionSort())));
                        return;
                    }
                }
            }
        }
    }

    /**
     * 保存阅读历史
     */
    final void saveReadHistory() {
        // Saves the entity at the bottom-bar progress with manga type 0; out-of-range progress
        // saves nothing.
        ReadMangaEntity obj = null;
        int saveIndex = mReadBottomView.getProgress();
        if (indexOutOf(saveIndex, readMangaEntities.size())) {
            obj = readMangaEntities.get(saveIndex);
        }
        if (obj != null) {
            ReadHistorySaver.saveReadHistory(obj.getMangaId(), 0, obj.getMangaName(), obj.getSectionName(), obj.getSectionTitle(), obj.getSectionId(), obj.getServerCurRead(), obj.getAppCurRead(), obj.getLocationInt(), isRecordRead);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setSwipeBackEnable(false);
        // In slice mode the slice view's current page is saved, since currentReadMangaEntity may
        // not track it.
        if (mSliceReadView.getVisibility() == View.VISIBLE) {
            ReadMangaPageList descriptor = mSliceReadView.getDescriptor();
            ReadMangaEntity object = null;
            if (descriptor.getEntities() != null && indexOutOf(descriptor.getCurrentIndex(), descriptor.getEntities().size())) {
                object = descriptor.getEntities().get(descriptor.getCurrentIndex());
            }
            outState.putSerializable(SAVE_CURRENT_READMANGAENTITY, object);
        } else {
            outState.putSerializable(SAVE_CURRENT_READMANGAENTITY, currentReadMangaEntity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the network type used by isNetwork and the preload limits.
        AppConfig.DEFAULT_INDEX = AppUtils.getNetworkType(this);
        ManhuarenApplication.isRead = true;
        readModel();
        isPause = false;
        showSimpleInfo();
        if (mTopDownRv != null && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
            mTopDownRv.onRefresh();
        }
        if (mLeftRightRv != null) {
            mLeftRightRv.refreshReadData();
            mLeftRightRv.setIsClipWhite(ReadConfig.isClipWhiteEnabled());
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlShowInfo.getLayoutParams();
        if (ReadConfig.isSteepModeEnabled()) {
            if (ReadConfig.isHorizontalScreen()) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = mNavigationHeight;
            }
            int[] heightIntArray = ReadScreenUtils.getScreenSize(this);
            if (heightIntArray != null && heightIntArray.length == 2) {
                // The larger screen dimension is passed as the landscape width.
                mTopDownRv.setHorizontalScreenWidth(heightIntArray[0] > heightIntArray[1] ? heightIntArray[0] : heightIntArray[1]);
                mTopDownRv.setScreenHeight(heightIntArray[1]);
            }
        } else {
            layoutParams.bottomMargin = 0;
            mTopDownRv.setScreenHeight(ManhuarenApplication.getScreenHeight());
        }
        initTip();
        if (null != mAcgReadWebView) {
            mAcgReadWebView.resumeWebView();
        }
    }

    private void initTip() {
        // The vertical and slice views get the auto-read hint, the pager the paging hint for its
        // direction.
        if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE || mSliceReadView.getVisibility() == View.VISIBLE) {
            mReadTipModule.showAutoTip(ReadConfig.isHorizontalScreen());
        } else if (mLeftRightRv.getVisibility() == View.VISIBLE) {
            mReadTipModule.showVerticalTip(mLeftRightRv.isRightMode());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ManhuarenApplication.isRead = false;
        isPause = true;
        mReadBottomInfoModule.hide();
        // In web mode only section-level history is saved, with all page fields 0, and the native
        // views are not consulted.
        if (null != mAcgReadWebView && mAcgReadWebView.getWebViewVisibility() == View.VISIBLE) {
            if (null != currentMangaSection) {
                ReadHistorySaver.saveReadHistory(mangaId, mangaType, "", currentMangaSection.getSectionName(), currentMangaSection.getSectionTitle(), currentMangaSection.getSectionId(), 0, 0, 0, isRecordRead);
            }
            return;
        }

        ReadMangaEntity obj = null;
        if (mSliceReadView.getVisibility() == View.VISIBLE) {
            ReadMangaPageList descriptor = mSliceReadView.getDescriptor();
            if (descriptor.getEntities() != null && indexOutOf(descriptor.getCurrentIndex(), descriptor.getEntities().size())) {
                obj = descriptor.getEntities().get(descriptor.getCurrentIndex());
            }
        } else {
            // Auto-read is turned off on pause in the vertical view.
            if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE && mTopDownRv.isAutoRead()) {
                mTopDownRv.setAutoRead(false);
                mReadBottomView.setAutomaticMode(false);
            }
            int saveIndex = mReadBottomView.getProgress();
            if (indexOutOf(saveIndex, readMangaEntities.size())) {
                obj = readMangaEntities.get(saveIndex);
            }
        }
        if (obj != null) {
            ReadHistorySaver.saveReadHistory(obj.getMangaId(), mangaType, obj.getMangaName(), obj.getSectionName(), obj.getSectionTitle(), obj.getSectionId(), obj.getServerCurRead(), obj.getAppCurRead(), obj.getLocationInt(), isRecordRead);

        }
    }

    /**
     * 初始化阅读条提示
     */
    private void initReadTipModule() {
        mReadTipModule = new ReadTipView(this, findViewById(R.id.v_read_tip));
    }

    /**
     * 当前阅读实体发生改变
     *
     * @param mReadMangaEntity
     */
    private void initCurrentView(final ReadMangaEntity mReadMangaEntity) {
        if (mReadMangaEntity == null) {
            return;
        }
        // When the page's vertical flag changes to 1 outside the scroll view, the scroll view
        // takes over, is rebuilt from the list, and scrolls after layout to the bar's progress
        // plus one.
        if (isVerticalMangaSection != mReadMangaEntity.getIsVerticalMangaSection()) {
            isVerticalMangaSection = mReadMangaEntity.getIsVerticalMangaSection();
            boolean isTopDown = mTopDownRv.getRecyclerVisibility() == View.VISIBLE;
            if (!isTopDown && mReadMangaEntity.getIsVerticalMangaSection() == 1) {
                mLeftRightRv.setVisibility(View.GONE);
                mSliceReadView.setVisibility(View.GONE);
                mTopDownRv.setRecyclerVisibility(View.VISIBLE);
                int start = 0;
                if (null != readMangaEntities && readMangaEntities.size() > 0) {
                    showBeginLoad();
                    removeAllViews();
                    start = mReadBottomView.getProgress();
                    topDownNotify(null, true, false);
                }
                if (-1 != start) {
                    final int startProgress = start;
                    mTopDownRv.postAction(new Runnable() {
                        @Override
                        public void run() {
                            mTopDownRv.scrollToPosition(startProgress + 1);
                        }
                    });
                }
                mReadBottomView.updateAutomaticButton(false, 1);
            }
        }
        currentReadMangaEntity = mReadMangaEntity;
        // The info bar and title follow every page change.
        mReadBottomInfoModule.setProgressInfo(mReadBottomView.getSectionProgress());
        mReadBottomInfoModule.setSectionInfo(StringUtils.toNonNullString(mReadMangaEntity.getSectionName()));
        mTitleTv.setText(StringUtils.toNonNullString(currentReadMangaEntity.getSectionName()) + "  " + StringUtils.toNonNullString(currentReadMangaEntity.getSectionTitle()));
        mTitleTv.setTag(mReadMangaEntity.getMangaName());
    }

    ReadBottomView.ReadProgressListener readProgressListener = new ReadBottomView.ReadProgressListener() {
        @Override
        public void onSectionProgressChanged(int curReadProgress, int appCurRead) {
            if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                mLeftRightRv.setCurrentProgressItem(curReadProgress + appCurRead);
            } else if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                mTopDownRv.jumpToItem(curReadProgress + appCurRead + 1);
            } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                setSliceCurrentProgress(appCurRead);
            }
        }
    };

    ReadBottomView.ReadBottomListener readBottomListener = new ReadBottomView.ReadBottomListener() {
        @Override
        public void onModeClick(ReadBottomView.ReadBottomMode readBottomMode) {
            switch (readBottomMode) {
                case COMMENT:
                    onComment();
                    AnalyticsEvents.trackReadCommentButton(ReadActivity.this);
                    break;
                case SECTION:
                    // Auto-read stops before the section list opens.
                    if (mTopDownRv.isAutoRead()) {
                        mTopDownRv.setAutoRead(false);
                        mReadBottomView.setAutomaticMode(false);
                    }
                    showSectionDialog();
                    AnalyticsEvents.trackReadSectionButton(ReadActivity.this);
                    break;
                case GESTURE:
                    if (acgReadNoClick()) return;
                    mReadBottomView.toggleGestureMode(readBottomMode);
                    mLeftRightRv.setLeftRightMode(ReadConfig.getReadMode() != 2);
                    mReadTipModule.showVerticalTip(mLeftRightRv.isRightMode());
                    break;
                case DOWNLOAD:
                    Intent intent = new Intent(ReadActivity.this, DownloadActivity.class);
                    intent.putExtra("mangaId", mangaId);
                    intent.putExtra("mangaCover", "");
                    if (currentReadMangaEntity != null) {
                        intent.putExtra("mangaTitle", currentReadMangaEntity.getMangaName());
                    }
                    startActivity(intent);
                    AnalyticsEvents.trackReadDownloadButton(ReadActivity.this);
                    break;
                case AUTOMATIC:
                    if (acgReadNoClick()) return;
                    if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                        if (mTopDownRv.isAutoRead()) {
                            mTopDownRv.setAutoRead(false);
                            mReadBottomView.setAutomaticMode(false);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            mReadBottomView.setAutomaticMode(true);
                            mTopDownRv.setAutoRead(true);
                            mTopDownRv.setAutoProgress(mReadBottomView.getAutomatic());
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                    AnalyticsEvents.trackReadAutoButton(ReadActivity.this);
                    break;
                case SETUP:
                    showReadSettingDialog();
                    AnalyticsEvents.trackReadSetButton(ReadActivity.this);
                    break;
                case LEFT_SECTION:
                    if (acgReadNoClick()) return;
                    // -1 means this is the first chapter: the view jumps to the first page, or,
                    // already there, the first-section toast shows.
                    if (previousId == -1) {//上一章判断
                        if (!(mReadBottomView.getProgress() > 0)) {
                            showToast(getString(R.string.str_first_section));
                            break;
                        }
                        if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                            mTopDownRv
                                    .scrollToPosition(1);
                        } else if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                            mLeftRightRv.setCurrentProgressItem(0);
                        } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                            setSliceCurrent(0, 0);
                        }
                    } else {
                        if (isLoadMangaSection) {//判断是否加载中
                            showToast(getString(R.string.str_section_load));
                        } else if (previousId > 0) {
                            // The id is copied first because resetSection sets previousId back to
                            // -6.
                            int curId = previousId;
                            resetSection();
                            if (loadAcgRead(mangaId, curId)) return;
                            if (readMangaEntities == null || readMangaEntities.size() == 0) {
                                getHttpRead(mangaId, curId, true);
                            } else {
                                // The manga id is taken from a loaded page before the list is
                                // cleared.
                                ReadMangaEntity s = readMangaEntities.get(0);
                                clearReadManga();
                                getHttpRead(s.getMangaId(), curId, true);
                            }
                        }
                    }
                    break;
                case RIGHT_SECTION:
                    if (acgReadNoClick()) return;
                    if (nextId == -2) {//下一章判断
                        // -2 means no next chapter: unless the bar is already at its last page,
                        // the view jumps to the last page; otherwise the last-section toast shows.
                        if (!(mReadBottomView.getShowProgress() >= mReadBottomView.getShowMax() && mReadBottomView.getShowMaxProgress() >= (readMangaEntities.size() - 1))) {
                            if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                                mTopDownRv.jumpToItem(
                                        readMangaEntities.size() - 1);
                            } else if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                                mLeftRightRv
                                        .setCurrentProgressItem(readMangaEntities.size() - 1);

                            } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                                setSliceCurrentProgress(mReadBottomView.getShowMax());
                            }

                            break;
                        }
                        showToast(getString(R.string.str_last_section));
                    } else {
                        if (isLoadMangaSection) {//判断是否加载中
                            showToast(getString(R.string.str_section_load));
                        } else if (nextId > 0) {
                            int curId = nextId;
                            resetSection();
                            if (loadAcgRead(mangaId, curId)) return;
                            if (readMangaEntities == null || readMangaEntities.size() == 0) {
                                getHttpRead(mangaId, curId, true);
                            } else {
                                ReadMangaEntity s = readMangaEntities.get(readMangaEntities.size() - 1);
                                clearReadManga();
                                getHttpRead(s.getMangaId(), curId, true);
                            }
                        }
                    }
                    break;
                case BRIGHTNESS:
                    mReadBottomView.showBrightnessPanel();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * For manga type 1 it stops auto-read and opens the chapter in the web view, returning true so
     * callers skip the native load; any other type returns false and does nothing.
     */
    private boolean loadAcgRead(int mangaId, int curId) {
        if (mangaType == 1) {//打开acg阅读直接跳出
            if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                if (mTopDownRv.isAutoRead()) {
                    mTopDownRv.setAutoRead(false);
                    mReadBottomView.setAutomaticMode(false);
                }
            }
            acgRead(mangaId, curId, "");
            return true;
        }
        return false;
    }

    private void goneAllBottom() {
        goneAllBottom(null);
    }


    private synchronized void goneBottom() {
        // Hides the bars and refreshes the page-info bar.
        goneAllBottom();
        showSimpleInfo();
    }

    /**
     * isGoneEnd is set only when the bottom slide ends, which is also when the promotion button
     * hides and the optional callback runs.
     */
    private void goneAllBottom(final ReadAnimUtil.AnimationEndCallback animationEndCallback) {
        isGone = true;
        isGoneEnd = false;
        ReadAnimUtil.hideBySlide(mReadTopView, ReadAnimUtil.AnimLocation.TOP);
        ReadAnimUtil.hideBySlideWithCallback(mReadBottomView, ReadAnimUtil.AnimLocation.BOTTOM, new ReadAnimUtil.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                isGoneEnd = true;
                mReadBottomView.setVisibility(View.GONE);
                mBuyBook.setVisibility(View.INVISIBLE);
                if (animationEndCallback != null) {
                    animationEndCallback.onAnimationEnd();
                }
            }
        });
        ReadScreenUtils.setSystemBarVisible(this, false);
    }

    private void showAllBottom() {
        ReadScreenUtils.setSystemBarVisible(this, true);
        ReadAnimUtil.showBySlide(mReadTopView, ReadAnimUtil.AnimLocation.TOP);
        ReadAnimUtil.showBySlide(mReadBottomView, ReadAnimUtil.AnimLocation.BOTTOM);
        mBuyBook.setVisibility(View.VISIBLE);
        // The bottom bar's auto-read button is synced to the vertical view's auto-read state.
        mReadBottomView.setAutomaticMode(mTopDownRv.isAutoRead());
    }

    private void showReadSettingDialog() {
        // The dialog gets the vertical-strip flag.
        ReadSettingDialog dialog = new ReadSettingDialog(this, isVerticalMangaSection);
        dialog.setReadSetupOnClickListener(new ReadSettingDialog.ReadSetupOnClickListener() {
            @Override
            public void onSettingsConfirmed() {
                goneBottom();
            }

            @Override
            public void onHorizontalChanged(boolean isLand) {
                if (!isGone) {
                    goneBottom();
                }
                ReadScreenUtils.setScreenOrientation(!isLand, ReadActivity.this);
            }

            @Override
            public void onReadModeChanged(boolean isLand, int readMode) {
                // Works like changeReadMode but empties the views first; the vertical case starts
                // from show progress plus one when ads are inserted.
                if (!isLand && readMode ==
                        2) {
                    isLoadLeftRightInterstitial = false;
                    int start = -1, curReadProgress = 0, seekProgress = 0;
                    if (readMangaEntities != null && readMangaEntities.size() > 0) {
                        showBeginLoad();
                        removeAllViews();
                        start = mReadBottomView.getProgress();
                        seekProgress = mReadBottomView.getShowProgress();
                        curReadProgress = currentReadMangaEntity != null ? currentReadMangaEntity.getSectionId() : 0;
                        leftRightNotify(0, true, false);
                    }
                    mLeftRightRv.setLeftRightMode(ReadConfig.getReadMode() != 2);
                    mTopDownRv.setRecyclerVisibility(View.GONE);
                    mSliceReadView.setVisibility(View.GONE);
                    mLeftRightRv.setVisibility(View.VISIBLE);
                    if (mLeftRightRv.isAdPageInserted()) {
                        mLeftRightRv.setProgressInSection(curReadProgress, seekProgress);
                    } else if (-1 != start) {
                        mLeftRightRv.setCurrentProgressItem(start);
                    }
                } else {
                    mLeftRightRv.setVisibility(View.GONE);
                    mSliceReadView.setVisibility(View.GONE);
                    mTopDownRv.setRecyclerVisibility(View.VISIBLE);
                    int start = -1, seekProgress = 0, curReadProgress = 0;
                    int startClipPageIndex = 1;
                    if (readMangaEntities != null && readMangaEntities.size() > 0) {
                        showBeginLoad();
                        removeAllViews();
                        start = mReadBottomView.getProgress();
                        seekProgress = mReadBottomView.getShowProgress();
                        curReadProgress = currentReadMangaEntity != null ? currentReadMangaEntity.getSectionId() : 0;
                        topDownNotify(null, true, false);
                    }
                    if (mTopDownRv.isAdInserted() && !isLand) {
                        mTopDownRv.seekToSection(curReadProgress, seekProgress + startClipPageIndex);
                    } else if (-1 != start) {
                        mTopDownRv.scrollToPosition(start + 1);
                    }
                }
                initTip();
                mReadBottomView.updateAutomaticButton(isLand, readMode);
                changeReadScreen();

            }

            @Override
            public void onSetupModeChanged(ReadSettingDialog.ReadSetupOnClickListener.ReadSetupMode readSetupMode) {
                switch (readSetupMode) {
                    case GESTURE:
                        // The gesture setting is applied to the pager only while it is visible.
                        if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                            mLeftRightRv.setLeftRightMode(ReadConfig.getReadMode() != 2);
                            mReadTipModule.showVerticalTip(mLeftRightRv.isRightMode());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageAnimationToggled(boolean isClip) {
                // Toggling the page animation refreshes the pager's data.
                if (mLeftRightRv != null) {
                    mLeftRightRv.refreshReadData();
                }
            }
        });
        dialog.show();
    }

    private void onComment() {
        if (mReadBottomView == null) return;
        skipCommentAty();
    }

    /**
     * 打开当前章节的评论页
     */
    private void skipCommentAty() {
        // Needs a known manga and a section from the native entity or, failing that, the web
        // section; otherwise the comment toast shows.
        if (mTitleTv == null || -1 == mangaId) {
            showToast(R.string.str_section_comment);
            return;
        }
        if (currentReadMangaEntity == null || -1 == currentReadMangaEntity.getSectionId()) {
            if (currentMangaSection == null || -1 == currentMangaSection.getSectionId()) {
                showToast(R.string.str_section_comment);
                return;
            }
        }
        Intent intent = new Intent(ReadActivity.this, CommentMangaActivity.class);
        intent.putExtra("mangaId", mangaId);
        intent.putExtra("sectionId", currentReadMangaEntity != null ? currentReadMangaEntity.getSectionId() : currentMangaSection.getSectionId());
        startActivity(intent);
    }

    private void showSectionDialog() {
        // The section list opens only after the bars finish hiding; picking a section restarts
        // reading there, through the web view for manga type 1.
        goneAllBottom(new ReadAnimUtil.AnimationEndCallback() {
                          @Override
                          public void onAnimationEnd() {
                              sectionListOrGridView.showSections(mangaId, null);
                              sectionListOrGridView.setSectionClickListener(new MangaSectionClickController.SectionClickListener() {
                                  @Override
                                  public void onSectionAvailable(MangaSectionEntity sectionEntity) {
                                      resetSection();
                                      clearReadManga();
                                      if (!loadAcgRead(mangaId, sectionEntity.getSectionId())) {
                                          getHttpRead(mangaId, sectionEntity.getSectionId(), true);
                                      }
                                      sectionListOrGridView.setVisibility(View.GONE);
                                      if (null != currentReadMangaEntity) {
                                          AnalyticsEvents.ignoreMangaSectionEvent(ReadActivity.this, currentReadMangaEntity.getMangaName(), sectionEntity.getSectionName());
                                      }
                                      MangaSectionClickController.clicking = false;
                                  }

                                  @Override
                                  public void onDismiss() {
                                      MangaSectionClickController.clicking = false;
                                  }
                              });
                          }
                      }
        );
    }

    private void initBeginLoad() {
        mBeginLoadVi = findViewById(R.id.ll_begin_load);
        // Setting even a null click listener makes the overlay clickable, so touches do not reach
        // the reader under it.
        mBeginLoadVi.setOnClickListener(null);
        mBeginLoadIv = (ImageView) findViewById(R.id.iv_begin_load);
        mBeginLoadPb = (ProgressBar) findViewById(R.id.pb_begin_load);
        showBeginLoad();
    }

    final void showBeginLoad() {
        // Tag 1 marks the overlay as shown and fadeable; both native views are told loading has
        // not finished.
        mBeginLoadVi.setTag(Integer.valueOf(1));
        mBeginLoadVi.setVisibility(View.VISIBLE);
        if (null != mLeftRightRv) {
            mLeftRightRv.setIsLoadSuccess(false);
        }
        if (null != mSliceReadView) {
            mSliceReadView.setIsLoadSuccess(false);
        }
        startBeginLoad();
        mBeginLoadPb.setProgress(1);
        // The fake progress starts at 1 and is advanced by beginRunnable.
        mBeginLoadPb.post(beginRunnable);
    }

    private Runnable beginRunnable = new Runnable() {
        @Override
        public void run() {
            // Adds 4 every 50 ms while under 88: from 1 it reaches 89 after 22 steps, about 1.1 s,
            // and then stops.
            if (mBeginLoadPb.getProgress() < 88) {
                mBeginLoadPb.setProgress(mBeginLoadPb.getProgress() + 4);
                mBeginLoadPb.postDelayed(this, 50L);
            }
        }
    };

    private void startBeginLoad() {
        ImageLoaderKt.loadImage(this, R.drawable.icon_loading, mBeginLoadIv);
    }

    /**
     * 自动消失
     */
    private void dismissBeginLoad() {
        // Returns when the overlay is already gone or fading; clearing the tag when the fade
        // starts stops a second call from starting another fade.
        if (mBeginLoadVi != null && (mBeginLoadVi.getVisibility() == View.GONE || mBeginLoadVi.getTag() == null)
                ) {
            return;
        }
        ReadAnimUtil.fadeOutDefault(mBeginLoadVi, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBeginLoadVi.setTag(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goneBeginLoad();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    final void goneBeginLoad() {
        // A finished load with the vertical interstitial active marks it to be recorded by
        // finishRead.
        if (isLoadTopDownInterstitial && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
            isRecordDislike = true;
        }
        // The tag returns to 1 so the next showBeginLoad and dismissBeginLoad pair works again.
        mBeginLoadVi.setTag(Integer.valueOf(1));
        mBeginLoadVi.setVisibility(View.GONE);
        if (null != mLeftRightRv) {
            mLeftRightRv.setIsLoadSuccess(true);
        }
        if (null != mSliceReadView) {
            mSliceReadView.setIsLoadSuccess(true);
        }
        ImageLoaderKt.clear(this, mBeginLoadIv);
        mBeginLoadPb.removeCallbacks(beginRunnable);
    }

    IReadMangaTouchListener mangeTouchListener = new IReadMangaTouchListener() {
        @Override
        public void onMangaTouch(ReadMangaTouch readMangaTouch) {
            switch (readMangaTouch) {
                case TOUCH_CENTER:
                    // The bars come back only after the hide animation has fully ended and no
                    // animation is running or its fill is enabled.
                    if (isGone && isGoneEnd && (mReadBottomView.getAnimation() == null || mReadBottomView.getAnimation().isFillEnabled())) {
                        showBottom();
                        showReward(false);
                    }
                    break;
                case TOUCH:
                    if (!isGone) {
                        goneBottom();
                        showReward(true);
                    }
                    break;
                case TOUCH_LEFT:
                    if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                        mLeftRightRv.showPreviousPage();
                    } else if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                        mTopDownRv.pageUpScroll();
                    } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                        // The slice view has no built-in chapter paging, so a left tap loads the
                        // previous chapter in front of the current page's manga, or shows the
                        // first-section toast when the id is -1.
                        if (isLoadMangaSection) {//判断是否加载中
                            showToast(getString(R.string.str_section_load));
                        } else if (previousId > 0) {
                            if (mSliceReadView.getDescriptor().getEntities() != null && indexOutOf(mSliceReadView.getDescriptor().getCurrentIndex(), mSliceReadView.getDescriptor().getEntities().size())) {
                                int newMangaId;
                                ReadMangaEntity data = mSliceReadView.getDescriptor().getEntities().get(mSliceReadView.getDescriptor().getCurrentIndex());
                                newMangaId = data.getMangaId();
                                if (loadAcgRead(newMangaId, previousId)) return;
                                getHttpRead(newMangaId, previousId, false);
                            }
                        } else if (previousId == -1) {//上一章判断
                            showToast(getString(R.string.str_first_section));
                        }

                    }
                    break;
                case TOUCH_RIGHT:
                    if (mLeftRightRv.getVisibility() == View.VISIBLE) {
                        mLeftRightRv.showNextPage();
                    } else if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                        mTopDownRv.pageDownScroll();
                    } else if (mSliceReadView.getVisibility() == View.VISIBLE) {
                        // Right taps in the slice view load the next chapter the same way, or show
                        // the last-section toast for -2.
                        if (isLoadMangaSection) {//判断是否加载中
                            showToast(getString(R.string.str_section_load));
                        } else if (nextId > 0) {
                            if (mSliceReadView.getDescriptor().getEntities() != null && indexOutOf(mSliceReadView.getDescriptor().getCurrentIndex(), mSliceReadView.getDescriptor().getEntities().size()) && mSliceReadView.getDescriptor().getEntities().get(mSliceReadView.getDescriptor().getCurrentIndex()) != null) {
                                int newMangaId = mSliceReadView.getDescriptor().getEntities().get(mSliceReadView.getDescriptor().getCurrentIndex()).getMangaId();
                                if (loadAcgRead(newMangaId, nextId)) return;
                                getHttpRead(newMangaId, nextId, true);
                            }
                        } else if (nextId == -2) {//下一章判断
                            showToast(getString(R.string.str_last_section));
                        }

                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrawl(ReadMangaEntity readMangaEntity) {
            if (readMangaEntity == null) {
                return;
            }
            // Opens the scrawl page for the touched page entity.
            Intent intent = new Intent(ReadActivity.this, ScrawlActivity.class);
            intent.putExtra("obj_readMangaEntity", (Serializable) readMangaEntity);
            startActivity(intent);
        }
    };

    MangaCurrentListener mangaCurrentListener = new MangaCurrentListener() {
        @Override
        public void onCurrentItemChanged(final ReadMangaEntity readMangaEntity) {
            if (readMangaEntity == null) {
                return;
            }
            //更新底部
            mReadBottomView.setProgress(readMangaEntity);
            //更新实体
            initCurrentView(readMangaEntity);
            //判断是否需要预加载
            if (readMangaEntity.getSecondaryProgress() < (readMangaEntity.getAppReadCount() - 1)) {
                ReadPreloadFacade.stopPreload();
                ReadPreloadFacade.startPreload(readMangaEntities, mReadBottomView.getProgress() + 2);
                ReadPreloadFacade.setPreloadListener(new ReadPreloadManager.ImageReadyListener() {

                    @Override
                    public void onImageReady(final int index, final int sectionId, final int secondaryProgress) {
                        try {
                            // Readiness for the current chapter updates the bar's secondary
                            // progress on the UI thread; the listener can run off it.
                            if (sectionId == readMangaEntity.getSectionId()) {
                                if (isFinishing()) {
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mReadBottomView.setSecondaryProgress(secondaryProgress);
                                    }
                                });

                            }
                            if (readMangaEntities != null && index >= 0 && index < readMangaEntities.size()) {
                                ReadMangaEntity preReadMangaEntity = readMangaEntities.get(index);
                                if (preReadMangaEntity == null) {
                                    return;
                                }
                                // Every entity of the ready chapter gets the new secondary
                                // progress.
                                if (preReadMangaEntity.getSectionId() == sectionId) {
                                    for (ReadMangaEntity mangaEntity : readMangaEntities) {
                                        if (mangaEntity.getSectionId() == sectionId) {
                                            mangaEntity.setSecondaryProgress(secondaryProgress);
                                        }
                                    }
                                }
                                // On network type 1 preloading stops more than 20 items ahead of
                                // the bar, on other known types more than 10; type -1 never stops
                                // here.
                                if (AppConfig.DEFAULT_INDEX == 1 && (index > (mReadBottomView.getProgress() + WIFI_PRELOAD_NUM))) {
                                    ReadPreloadFacade.stopPreload();
                                } else if (AppConfig.DEFAULT_INDEX != 1 && AppConfig.DEFAULT_INDEX != -1 && (index > (mReadBottomView.getProgress() + NET_PRELOAD_NUM))) {
                                    ReadPreloadFacade.stopPreload();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }

        @Override
        public void onReachFirstItem(ReadMangaEntity readMangaEntity) {
            if (readMangaEntity == null) {
                return;
            }
            onFirstItem(readMangaEntity);
        }


        @Override
        public void onReachLastItem(ReadMangaEntity readMangaEntity) {
            if (readMangaEntity == null) {
                return;
            }
            onLastItem(readMangaEntity);
        }

        @Override
        public void onInterstitialShown(InterstitialMangaBean currentInterstitial, boolean isUpDown) {
            // The pager loads the recommended chapter as extra interstitial data without changing
            // mangaId, which RESET later adopts. The vertical view switches mangaId and reloads
            // from scratch as a normal chapter. Both save history first and start at the history
            // section when one exists.
            if (!isUpDown && !isLoadLeftRightInterstitial && mLeftRightRv.getVisibility() == View.VISIBLE) {
                isLoadLeftRightInterstitial = true;
                originalMangaId = mangaId;
                mTopDownRv.setCurrentInterstitial(null);
                saveReadHistory();
                ReadhistoryInfoEntity readhistory = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), currentInterstitial.getMangaId());
                int mangaSectionId = currentInterstitial.getMangaSectionId();
                if (readhistory != null) {
                    mangaSectionId = readhistory.getSectionId();
                }
                getHttpRead(currentInterstitial.getMangaId(), mangaSectionId, true, true);
            } else if (isUpDown && !isLoadTopDownInterstitial && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                mTopDownRv.setCurrentInterstitial(null);
                originalMangaId = mangaId;
                isLoadTopDownInterstitial = true;
                saveReadHistory();
                mangaId = currentInterstitial.getMangaId();
                ReadhistoryInfoEntity readhistory = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), mangaId);
                int mangaSectionId = currentInterstitial.getMangaSectionId();
                if (readhistory != null) {
                    mangaSectionId = readhistory.getSectionId();
                }
                resetSection();
                clearReadManga();
                getHttpRead(currentInterstitial.getMangaId(), mangaSectionId, true);
            }

        }

    };

    public void getAditem(final int adId, final int adPosition, String vendorName) {
        //广告请求上报
        if (adPosition == 1) {
            AdEventTracker.reportReadingLastPageRequest(this, "" + adId, "章节末页广告", vendorName);
        } else if (adPosition == 2) {
            AdEventTracker.reportReadingRecommendRequest(this, "" + adId, "推荐广告", vendorName);
        }
        MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug("AdControl onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.debug("AdControl onFailure " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(GetAditemBean aditemBean) {
                AppLogger.debug("AdControl onSuccess " + (aditemBean == null));

                if (aditemBean == null) {
                    return;
                }
                mLeftRightRv.putAditem(adId, aditemBean);
                mTopDownRv.putAdItem(adId, aditemBean, adPosition);
                ManhuarenApplication.getInstance().imageLoader.loadImage(StringUtils.toNonNullString(aditemBean.getAdImage()), null);
            }

        });
    }

    private void onFirstItem(ReadMangaEntity readMangaEntity) {
        // Loads the previous chapter when the first page is reached and previousId is above 0; -1
        // and -6 do nothing.
        if (previousId != -1) {
            if (isLoadMangaSection) {//判断是否加载中
                if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                    showToast(getString(R.string.str_section_load));
                }
            } else if (previousId > 0) {
                if (loadAcgRead(readMangaEntity.getMangaId(), previousId)) return;
                loadSection(readMangaEntity.getMangaId(), previousId, readMangaEntity.getSectionId(), false);
            }
        }
    }

    /**
     * 进入加载下一章节
     *
     * @param readMangaEntity
     */
    private void onLastItem(ReadMangaEntity readMangaEntity) {
        // Loads the next chapter when the last page is reached and nextId is above 0; the loading
        // toast appears only in the vertical view.
        if (nextId != -2) {
            if (isLoadMangaSection) {//判断是否加载中
                if (mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                    showToast(getString(R.string.str_section_load));
                }
            } else if (nextId > 0) {
                if (loadAcgRead(readMangaEntity.getMangaId(), nextId)) return;
                loadSection(readMangaEntity.getMangaId(), nextId, readMangaEntity.getSectionId(), true);
            }
        }
    }

    private void loadSection(int mangaId, int sectionId, int curSectionId, boolean isNext) {
        // With the episode filter on, a downloaded target after a filtered neighbour becomes the
        // reference section, and the real chapter ids replace the plain ones. Example: forward
        // with realNextChapter 88 loads 88, while -2 shows the no-section toast.
        if (ReadConfig.isFilterEpisodeEnabled()) {
            if (OfflineMangaManager.isSectionSaved(mangaId, sectionId) && (readNextIsWai || readPreIsWai)) {
                curSectionId = sectionId;
            }
            if (isNext) {
                if (realNextChapter > 0) {
                    sectionId = realNextChapter;
                }
                if (realNextChapter == -2) {
                    showToast(getString(R.string.str_no_section));
                    return;
                }
            } else {
                if (realPreChapter > 0) {
                    sectionId = realPreChapter;
                }
                if (realPreChapter == -1) {
                    showToast(getString(R.string.str_no_section));
                    return;
                }
            }
        }
        final SectionLoader read = new SectionLoader(mangaId, sectionId, curSectionId, isNext);
        // Online loading is handled entirely by isNetwork; the code below runs only without a
        // connection.
        if (isNetwork(read)) {
            return;
        }
        if (OfflineMangaManager.isSectionSaved(mangaId, read.sectionId)) {
            read.run();
            return;
        }
        // -2 and -1 are the no-chapter values, so nothing is loaded.
        if (read.sectionId == -2 || read.sectionId == -1) {
            showToast(getString(R.string.str_no_section));
            return;
        }
        // Offline the first-episode alert is skipped, and the next downloaded section in that
        // direction is read instead; with none, reading ends.
        read.enabled = false;
        int failureLocalId;
        if (isNext) {
            failureLocalId = OfflineMangaManager.getSectionState(read.mangaId, read.curSectionId);
        } else {
            failureLocalId = OfflineMangaManager.getSectionProgress(read.mangaId, read.curSectionId);
        }
        if (failureLocalId != -1) {
            read.sectionId = failureLocalId;
            read.run();
            return;
        }
        //结束阅读
        showToast(getString(R.string.str_download_last_section));
        if (mTopDownRv != null && mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
            mTopDownRv.setLoadStatus(2, isNext);
        }
    }

    private void showBottom() {
        // isGoneEnd is set at once since showing does not wait for the animation.
        isGone = false;
        isGoneEnd = true;
        showAllBottom();
        mReadBottomInfoModule.hide();
    }

    public void showSimpleInfo() {
        // The page-info bar is refreshed only while the web view is hidden.
        if (mAcgReadWebView != null && mAcgReadWebView.getWebViewVisibility() == View.INVISIBLE) {
            mReadBottomInfoModule.refresh();
        }
    }

    final void showChargeDialog(String title) {
        if (mChargeUpdateDialog == null) {
            mChargeUpdateDialog = new ChargeUpdateDialog(this);
        }
        mChargeUpdateDialog.setTitle(title);
        mChargeUpdateDialog.show();
        // Closing the charge dialog finishes the reader when no pages were loaded.
        mChargeUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (StringUtils.isListEmpty(readMangaEntities)) {
                    finish();
                }
            }
        });
    }

    final void showReadAd() {
        if (mRewardVideoManager == null) {
            mRewardVideoManager = new RewardVideoManager(this);
        }
        // -1 is the count set when the user hid the reward dialog, which stops these prompts for
        // this manager.
        if (mRewardVideoManager.getShowAdCount() == -1) {
            return;
        }
        long lastShowDay = mRewardVideoManager.getLastShowDay();
        // On the first call of a new day ads come back on and the daily count resets; a last show
        // day of 0 means never shown.
        if (!DateUtils.isToday(lastShowDay) && lastShowDay != 0L) {
            mTopDownRv.setAdEnabled(true);
            mLeftRightRv.setShowAd(true);
            mRewardVideoManager.resetDailyCount();
            AppLogger.debug("RewardVideoManager showReadAd pastTime " + lastShowDay);
        }
        // Only a strategy that enables ads continues; a missing show strategy falls back to the
        // stored one and, if that is missing too, stops.
        if (mAdStrategyBean != null && mAdStrategyBean.getIsEnableAd() != 0) {
            mRewardVideoManager.setVideoCompleteListener(new RewardVideoManager.VideoCompleteListener() {
                @Override
                public void onVideoComplete() {
                    mTopDownRv.setAdEnabled(false);
                    mLeftRightRv.setShowAd(false);
                    mRewardVideoManager.saveReadPlayAdTime();
                }
            });
            GetAdStrategyBean.AdShowStrategy adShowStrategy = mAdStrategyBean.getAdShowStrategy();
            GetIncentiveVideoAdBean incentiveVideoAd = mAdStrategyBean.getIncentiveVideoAd();
            if (adShowStrategy == null) {
                adShowStrategy = mRewardVideoManager.getAdShowStrategy();
            } else {
                mRewardVideoManager.setAdShowStrategy(adShowStrategy);
            }
            if (adShowStrategy == null) {
                return;
            }
            nextSectionShow(incentiveVideoAd, adShowStrategy);
        }
    }

    /**
     * Deferred chapter load used by loadSection and isNetwork. run loads at once unless enabled is
     * set, the first-episode alert is on and the neighbour in the load direction is flagged. In
     * that case it asks whether to filter episodes, stores the answer and calls loadSection again
     * so the choice applies.
     */
    private class SectionLoader implements Runnable {
        int mangaId, sectionId, curSectionId;
        boolean isNext;
        boolean enabled = true;

        private SectionLoader(int mangaId, int sectionId, int curSectionId, boolean isNext) {
            this.mangaId = mangaId;
            this.sectionId = sectionId;
            this.curSectionId = curSectionId;
            this.isNext = isNext;
        }

        @Override
        public void run() {
            if (!enabled || !ReadConfig.isFirstEpisodeAlertEnabled()
                    || !(isNext && readNextIsWai || !isNext && readPreIsWai)) {
                if (isFinishing()) return;
                getHttpRead(mangaId, sectionId, isNext);
                return;
            }
            final SimpleDialog dialog = new SimpleDialog(ReadActivity.this);
            dialog.setCancelable(false);
            dialog.setContentText(ReadActivity.this.getString(R.string.str_read_filter_episode_alert));
            dialog.setSubContent(getString(R.string.str_read_filter_episode_sub_info));

            dialog.setLeftButtonStyled(getString(R.string.str_read_filter_episode_confirm), ReadActivity.this.getResources().getColor(R.color.color_8), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ReadConfig.setFilterEpisodeEnabled(true);
                    loadSection(mangaId, sectionId, curSectionId, isNext);
                }
            });

            dialog.setRightButtonStyled(getString(R.string.str_read_filter_episode_cancel), ReadActivity.this.getResources().getColor(R.color.color_8), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ReadConfig.setFilterEpisodeEnabled(false);
                    loadSection(mangaId, sectionId, curSectionId, isNext);

                }
            });
            if (!isFinishing()) {
                // The alert is reset before showing, so the question is asked once.
                ReadConfig.resetFirstEpisodeAlert();
                dialog.show();
            }
        }
    }

    private void showRewardDialog(final GetAdStrategyBean.AdShowStrategy adShowStrategy) {
        if (mRewardVideoDialog == null) {
            // The dialog is created once and reused; each button reports the close with its own
            // code, and hiding sets the show count to -1 so showReadAd stops.
            mRewardVideoDialog = new RewardVideoDialog(this, new RewardVideoDialog.Callback() {
                @Override
                public void onCancel() {
                    mRewardVideoManager.reportAdClose(1, 1);
                }

                @Override
                public void onPlay() {
                    mRewardVideoManager.playRewardVideo();
                    mRewardVideoManager.reportAdClose(1, 0);
                }

                @Override
                public void onHidden() {
                    mRewardVideoManager.setShowAdCount(-1);
                    mRewardVideoManager.reportAdClose(1, 2);
                }

            });
        }
        mRewardVideoDialog.bindStrategy(adShowStrategy);
        mRewardVideoDialog.show();
    }

    /**
     * Enforces the daily limit and the every-N-chapters rule. While the stored play time lies in
     * the future the chapter counter does not advance; otherwise it advances, ads are re-enabled,
     * and every sectionCount chapters the video loads and the dialog shows. Example: sectionCount
     * 3 shows at counts 3, 6, 9.
     */
    private void nextSectionShow(GetIncentiveVideoAdBean incentiveVideoAdBean, final GetAdStrategyBean.AdShowStrategy adShowStrategy) {
        //每天播放几次广告
        int dayCount = adShowStrategy.getDayShowCount();
        int day = mRewardVideoManager.getShowAdCount();
        long currentTime = System.currentTimeMillis();
        long pastTime = mRewardVideoManager.getReadPlayAdTime();
        AppLogger.getInstance().verbose("RewardVideoManager nextSectionShow dayCount " + dayCount + " day " + day + " currentTime " + currentTime + " pastTime " + pastTime);
        if (day >= dayCount) {
            return;
        }
        //每 X 章节观看广告
        if (pastTime > currentTime) {
            mRewardVideoManager.addReadSectionCount(0);
        } else {
            mRewardVideoManager.addReadSectionCount(1);
            mTopDownRv.setAdEnabled(true);
            mLeftRightRv.setShowAd(true);
            int sectionCount = adShowStrategy.getSectionCount();
            int count = mRewardVideoManager.getReadSectionCount();
            boolean is = false;

            if (count % sectionCount == 0) {
                is = true;
            }
            AppLogger.debug("RewardVideoManager nextSectionShow sectionCount " + sectionCount + " count " + count + " is = " + is);

            if (is) {
                if (incentiveVideoAdBean != null) {
                    incentiveVideoAdBean.setAdPageType(5);
                    mRewardVideoManager.loadRewardVideo(incentiveVideoAdBean);
                }
                showRewardDialog(adShowStrategy);
                mRewardVideoManager.recordAdShown();
            }
        }
    }

    private void showRewardDialog(RewardSettingsBean d) {
        // Needs reward settings and a native page; the tip rank and manga name are copied into the
        // settings for the dialog.
        if (d == null || currentReadMangaEntity == null) return;
        AppLogger.debug("showRewardDialog");
        d.setMangaRewardNo(rewardRank);
        d.setMangaName(currentReadMangaEntity.getMangaName());
        RewardMainDialog dialog = new RewardMainDialog(this);
        dialog.setMangaCoinBalance(mangaCoinBalance);
        dialog.setGiftCoinBalance(giftCoinBalance);
        dialog.setData(d);
        dialog.setRewardListener(new RewardMainDialog.RewardListener() {
            @Override
            public void onReward(String rewardSettingsNo, String propsNo, String propsQuantity) {
                showCircularProgress();
                MangaApi.rewardUser(mangaId, rewardSettingsNo, propsNo, propsQuantity, new MHRCallbackListener<UserRewardBean>() {

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        dismissCircularProgress();
                        ToastUtils.showShortToast(errorMessage);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        dismissCircularProgress();
                    }

                    @Override
                    public void onSuccess(UserRewardBean result) {
                        dismissCircularProgress();
                        if (result != null) {
                            dialog.dismiss();
                            // A reward result of "2" shows a tip dialog; any other result shows
                            // the success dialog and makes back return RESULT_OK.
                            if ("2".equals(result.getRewardResult())) {
                                final SimpleDialog tipDialog = new SimpleDialog(ReadActivity.this);
                                tipDialog.setContentText(ReadActivity.this.getResources().getString(R.string.reward_tip2));
                                tipDialog.setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipDialog.dismiss();
                                    }
                                });
                                tipDialog.show();
                            } else {
                                new RewardOkDialog(ReadActivity.this).show();
                                backToRefresh = true;
                            }
                        }
                    }
                });
            }

            @Override
            public void onRecharge() {
                dialog.dismiss();
                Intent intent = new Intent(ReadActivity.this, RechargeDialogActivity.class);
                intent.putExtra("mangaCoinBalance", mangaCoinBalance);
                intent.putExtra("giftCoinBalance", giftCoinBalance);
                ReadActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 打赏成功后返回时通知上一页刷新
     */
    @Override
    public void onBackPressed() {
        if (backToRefresh) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Only switching VIP on changes ads: each ad type is removed when its strategy flag is 1, and
     * switching off restores nothing.
     */
    public void setVip(boolean vip) {
        this.isVip = vip;
        if (this.isVip) {
            if (isVipRemoveAdAfterLastPage == 1) {
                mTopDownRv.setAdAfterLastPageConfig(0, 0);
                mLeftRightRv.setAdAfterLastConfig(0, 0);
            }

            if (isVipRemoveAdRecommend == 1) {
                mTopDownRv.setAdRecommendOpen(0);
                mLeftRightRv.setAdRecommend(0);
            }
        }
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isNextPay(int mangaSectionPreId) {
        return mangaSectionPreId == lastPaySectionPreId || mangaSectionPreId == lastPaySectionNextId;
    }

    private void getRecommendAds(ArrayList<MultiRecAdBean> adCommDetailBeens, int adPositionType) {
        // Only the first vendor of each ad is checked, and only vendor 1 is fetched through
        // getAditem.
        for (MultiRecAdBean adBean : adCommDetailBeens) {
            int vendor = adBean.getVendors().get(0).getVendor();
            int mAdId = adBean.getAdId();
            if (vendor == 1) {
                getAditem(mAdId, adPositionType, adBean.getVendors().get(0).getVendorName());
            }
        }
    }

    private void getReadAds(ArrayList<MultiAdBean> adCommDetailBeens, int adPositionType) {
        // Empty ad or vendor lists are skipped; as above, only vendor 1 ads are fetched.
        if (StringUtils.isListEmpty(adCommDetailBeens)) {
            return;
        }
        for (MultiAdBean adBean : adCommDetailBeens) {
            if (StringUtils.isListEmpty(adBean.getVendors())) {
                continue;
            }
            int vendor = adBean.getVendors().get(0).getVendor();
            int mAdId = adBean.getAdId();
            if (vendor == 1) {
                getAditem(mAdId, adPositionType, adBean.getVendors().get(0).getVendorName());
            }
        }
    }

    public interface ReadActivityListener {
        void onFinish();
    }

}
