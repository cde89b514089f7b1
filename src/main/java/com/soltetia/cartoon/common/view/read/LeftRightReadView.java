/*
 * Shows a manga chapter as pages in two directions, using one HackyViewPager per direction over a
 * single shared list of ReadMangaEntity pages. refreshReadData and loadMangaData rebuild that list
 * from the ReadMangaDataHolder. They put a loading page (load type 1) before the chapter pages and
 * an end page (type 2) after them, and when the ad config allows they also insert after-last-page
 * ad pages (type 3). RightVpAdapter shows the list in order, while LeftVpAdapter shows it
 * mirrored, so every conversion between the two subtracts from the list size. Selecting a page
 * drives the MangaCurrentListener callbacks and restarts the ad chains on ad and recommend pages;
 * in a chain, each vendor that fails is dropped and the next configured ad is tried. The ids, the
 * ad config and the interstitial are read during the list build, so they take effect at the next
 * rebuild.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.InterstitialMangaBean;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.bean.ReadingAdBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.RecVendorBean;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.impl.IReadRecommendListener;
import com.soltetia.cartoon.common.impl.MangaCurrentListener;
import com.soltetia.cartoon.common.impl.ProgressListener;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadTouchDispatcher;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.HackyViewPager;
import com.soltetia.cartoon.common.view.ProgressDrawable;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.custom.photodraweeview.OnViewTapListener;
import com.soltetia.cartoon.common.view.custom.photodraweeview.PhotoDraweeView;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.entity.GetRecommendEntity;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.CutPostprocessor;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CollectManager;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.request.Request;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.ad.comm.ScreenUtils;
import com.melsavex.pubnative.PubNativeAdLoader;
import com.melsavex.fenrimex.FenriMexAdManager;
import com.melsavex.yeahmob.YeahmobAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

/**
 * Holds both pagers, their adapters and all page state. The inner adapters, listeners and ad
 * callbacks reach back into these fields instead of keeping their own copies, so a change here is
 * seen by every page built afterwards.
 */
public class LeftRightReadView extends BaseCustomRlView {

    /**
     * Only one pager is visible at a time, as set by setLeftRightMode. isRightMode decides which
     * pager the navigation methods drive. Many data changes still notify both adapters, because
     * both read the same list.
     */
    private HackyViewPager rightViewPager, leftViewPager;
    private RightVpAdapter rightAdapter;
    private LeftVpAdapter leftAdapter;
    /**
     * Both start at -6. On a loading page, bindItemView shows the first-section text only when
     * previousId is -1. A nextId of -2 enables the last-section text, the interstitial on the end
     * page, and the ad page that is limited to the last section.
     */
    private int previousId = -6, nextId = -6;
    /**
     * While true, loading and end pages show a spinner instead of text, interstitial or
     * recommendations; set through setIsLoadMangaSection.
     */
    private boolean isLoadMangaSection = false;
    /**
     * The page list that both adapters read. It is rebuilt by setReadMangaEntities or
     * buildMangaList and cleared on a manga switch and in removeAllViews. Whenever it is not
     * empty, index 0 is the loading page, because both builders add that clone first.
     */
    private ArrayList<ReadMangaEntity> mangaEntities = new ArrayList<>();

    /**
     * Options for ad marks and own or XF ad images. They cache in memory and on disk, show black
     * while loading, and fade the image in over 800 ms. The inner callbacks reach them through
     * readView or owner.
     */
    com.nostra13.universalimageloader.core.DisplayImageOptions adSignImageOptions;

    /**
     * Once set to true, notifyBeginLoadListener stops calling beginLoadListener.
     */
    private boolean isLoadSuccess = false;
    /**
     * Used only in handleAdRoute, to finish the reader when an ad route names the detail activity.
     */
    private ReadActivity.ReadActivityListener readActivityListener;

    private VoidCallback beginLoadListener;

    private MangaCurrentListener mangaCurrentListener;

    private IReadRecommendListener readRecommendListener;

    /**
     * 推荐数据
     */
    private GetRecommendEntity recommendEntity;
    /**
     * Size of a recommendation tile, computed in initView from the screen width and itemSpacing
     * and then applied to the three tiles in bindItemView.
     */
    private int itemWidth;
    private int itemHeight;
    private int itemSpacing;

    /**
     * Source of the read and recommend entity lists; only setDescriptor assigns it, and it ignores
     * null.
     */
    private ReadMangaDataHolder viewDescriptor;

    /**
     * 插屏数据
     */
    private InterstitialMangaBean currentInterstitial;
    /**
     * Interstitial images are reset before each load, cached on disk only, and shown unscaled
     * (ImageScaleType.NONE), because bindItemView sizes the view itself.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions interstitialImageOptions;


    /**
     * Maps a key of prefix plus pager position to the ad page or recommend page built at that
     * position, so refreshAdsAt can find the view of a page that was just selected. Keys are added
     * only when ads are configured, and destroyItem removes both keys for its position.
     */
    private HashMap<String, View> viewMap;
    private String leftPrefix = "left-";
    private String rightPrefix = "right-";
    private String leftRecommendPrefix = "left-recommend-";
    private String rightRecommendPrefix = "right-recommend-";

    /**
     * 章节末广告信息
     */
    private StrategyReadAd readAdBean;
    /**
     * Context for the ad loaders and for inflating ad cards. loadYeahmobRecommendAd and both
     * MBNativeHandler loaders return early when it is null.
     */
    ReadActivity activity;
    /**
     * Working copies of the configured ads. loadNextAfterLastAd and loadNextRecommendAd shrink
     * them as vendors fail, and the next try always takes entry 0.
     */
    private ArrayList<MultiAdBean> afterLastAds = new ArrayList<>();
    private ArrayList<MultiRecAdBean> recommendAds = new ArrayList<>();

    /**
     * Each of these three flags counts as on only when it equals 1. When after-last ads are open
     * and adAfterLastPageOnlyInLastSection is 0, an ad page follows every section. When that flag
     * is 1, a single ad page goes before the end page, and only when nextId is -2.
     */
    private int adRecommendIsOpen = 0;
    private int adAfterLastPageIsOpen = 0;
    private int adAfterLastPageOnlyInLastSection = 0;
    /**
     * Set by setReadMangaEntities whenever it adds a type 3 page. Cleared only by closeAfterLastAd
     * or setAdPageInserted. While it is true, setReadAdBean does not rebuild.
     */
    private boolean adPageInserted;
    /**
     * When true, setCurrentItem and setCurrentProgressItem jump without smooth scrolling, and
     * MyTransformer takes over the page motion. It is set from CG mode or from
     * ReadConfig.isRemoveAnimations.
     */
    private boolean instantSwitch = false;

    //VIP是否去除章节末广告、推荐位广告
    private int vipRemoveAfterLast, vipRemoveRecommend;

    /**
     * Armed when a build starts from an empty list. The first build whose entry 0 is a loading
     * page then moves the pager onto the first real page and disarms it.
     */
    private boolean pendingInitialJump = false;
    private boolean isCgMode;
    private boolean isRightMode = true;
    /**
     * Created lazily by showAfterLastPageFenrimexAd and replaced on every after-last restart in
     * loadAfterLastAd. releaseAdHandlers destroys it and onResumeRead resumes it.
     */
    FenriMexAdManager fenriMexAdManager;
    private boolean isClipWhite = false;//是否需要白色裁剪
    /**
     * Entity of the page selected last. reloadCurrentManga uses it to bring the reader back to the
     * same page after the ad pages are removed; it stays null until the first selection.
     */
    private ReadMangaEntity currentManga;
    /**
     * Set just before an adapter notify that follows new end-page data. getItemPositionFor clears
     * each flag on the first end page it checks.
     */
    private boolean recommendChanged = false, afterLastChanged = false;
    /**
     * While true, getItemPositionFor returns POSITION_NONE for every page; setupRemoveAdButton
     * clears it 1000 ms after a purchase.
     */
    private boolean vipRefreshing = false; // 设置VIP去除广告后刷新分页
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Kept in fields so releaseAdHandlers can release them. Each new MBNativeHandler load replaces
     * the stored handler.
     */
    private MBNativeHandler mtgRecommendHandler; //MTG推荐位广告
    private MBNativeHandler mtgAfterLastHandler;
    private ImagePipeline imagePipeline;

    /**
     * Filled by putAditem with the ad id as key; it is created in initView.
     */
    private HashMap<Integer, GetAditemBean> aditemMap;

    /**
     * Gets TOUCH on pager scrolls, raw touches and taps, plus long presses on manga pages. It is
     * also handed to ReadTouchDispatcher for tap zones.
     */
    private IReadMangaTouchListener mangaTouchListener;

    /**
     * Shared by the end page's toolbar buttons and the recommendation tiles, and routed by view
     * id. A tile carries its manga id in its tag, which onRecommendMangaClick reads.
     */
    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_collect_read) {
                onCollectClick((ImageButton) v);
            } else if (id == R.id.btn_back_read) {
                onBackClick();
            } else if (id == R.id.btn_comment_read) {
                onCommentClick();
            } else if (id == R.id.btn_share_read) {
                onShareClick();
            } else if (id == R.id.rl_manga1 || id == R.id.rl_manga3 || id == R.id.rl_manga2) {
                onRecommendMangaClick(v);
            }
        }
    };

    /**
     * Uses single-tap confirmation, so a tap is handled only once the detector has ruled out a
     * double tap. It first runs tapHandler.b and then passes the whole-pixel tap position to
     * tapHandler.a.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            tapHandler.b();
            tapHandler.a((int) e.getX(), (int) e.getY());
            return true;
        }
    };

    /**
     * Here a hands the tap coordinates to ReadTouchDispatcher together with mangaTouchListener. b
     * reports a plain TOUCH when a listener is set.
     */
    PhotoViewAttacher.h tapHandler = new PhotoViewAttacher.h() {
        @Override
        public void a(int x, int y) {
            ReadTouchDispatcher.dispatchTouchZone(x, y, false, mangaTouchListener);
        }

        @Override
        public void b() {
            if (mangaTouchListener != null) {
                mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
            }
        }
    };

    public LeftRightReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftRightReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRightReadView(Context context) {
        super(context);
    }

    /**
     * The list is rebuilt only while no ad page has been inserted. Once adPageInserted is set, a
     * new config keeps the current list and the pages do not shift under the reader. The VIP flags
     * keep their old values when the bean or its ads are null.
     */
    public void setReadAdBean(StrategyReadAd readingAdBean) {
        this.readAdBean = readingAdBean;
        if (readingAdBean != null && readingAdBean.getAds() != null) {
            vipRemoveAfterLast = readingAdBean.getAds().getIsVipRemoveAdAfterLastPage();
            vipRemoveRecommend = readingAdBean.getAds().getIsVipRemoveAdRecommend();
        }
        if (!adPageInserted) {
            refreshReadData();
        }
    }

    public void setReadingAdBean(ReadingAdBean readingAdBean) {
    }

    public void setBeginLoadListener(VoidCallback beginLoadListener) {
        this.beginLoadListener = beginLoadListener;
    }

    /**
     * 通知开始加载
     */
    final void notifyBeginLoadListener() {
        // Fires only while loading has not been marked successful and a callback is registered.
        if (!isLoadSuccess && beginLoadListener != null) {
            beginLoadListener.run();
        }
    }

    private void triggerBeginLoad() {
        notifyBeginLoadListener();
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public void setPreviousId(int previousId) {
        this.previousId = previousId;
    }

    /**
     * Writes both static AdConfig flags, so the change also applies to other readers of those
     * flags. When ads are shown, or vipRemoveAfterLast is not 1, only the visible adapter is
     * notified, and pages rejected by getItemPositionFor rebind with the new flags. When ads are
     * hidden and vipRemoveAfterLast is 1, reloadCurrentManga rebuilds the list without ad pages
     * and goes back to the current page.
     */
    public void setShowAd(boolean showAd) {
        AdConfig.adClickEnabled = showAd;
        AdConfig.adEnabled = showAd;
        if (showAd || vipRemoveAfterLast != 1) {
            if (isRightMode && rightAdapter != null) {
                rightAdapter.notifyDataSetChanged();
            } else if (leftAdapter != null) {
                leftAdapter.notifyDataSetChanged();
            }
        } else {
            if (vipRemoveAfterLast == 1) {
                reloadCurrentManga();
            }
        }
    }

    /**
     * Moves the visible pager by currentRead raw positions without animation. In left mode a
     * higher position holds an earlier list entry, so a positive offset there moves toward the
     * start of the list.
     */
    public void setPreviousSection(int currentRead) {
        if (isRightMode) {
            rightViewPager.setCurrentItem(rightViewPager.getCurrentItem() + currentRead, false);
        } else {
            leftViewPager.setCurrentItem(leftViewPager.getCurrentItem() + currentRead, false);
        }
    }

    /**
     * @return 是否已插入章节末广告页
     */
    public boolean isAdPageInserted() {
        return this.adPageInserted;
    }

    public boolean isRightMode() {
        return isRightMode;
    }

    public void setActivity(ReadActivity activity) {
        this.activity = activity;
    }

    public void setAdRecommend(int isOpen) {
        adRecommendIsOpen = isOpen;
    }

    public void setAdPageInserted(boolean adPageInserted) {
        this.adPageInserted = adPageInserted;
    }

    public void setReadActivityListener(ReadActivity.ReadActivityListener readActivityListener) {
        this.readActivityListener = readActivityListener;
    }

    /**
     * 广告返回并处理
     */
    final void handleAdRoute(String url) {
        if (readActivityListener != null && !StringUtils.isBlank(url)) {
            if ("com.soltetia.cartoon.activities.DetailActivity".equals(url)) {
                readActivityListener.onFinish();
            }
        }
    }

    /**
     * 纳入集成的广告统计处理 type: 1-请求广告数，2-加载广告数，3-点击广告数
     */
    final void reportAdEvent(int type, Object contBean, int vendor, String vendorPid) {
        // The counter key comes from AdControl.buildSharedPre on vendor, pid and frequency
        // control. bindAfterLastAds and bindRecommendAds build their frequency-cap keys the same
        // way, so the counts recorded here feed those checks.
        AdControl.recordDeviceCount(type, AdControl.buildSharedPre(vendor, vendorPid, contBean));
    }

    /**
     * Picks the id under which a request, show or click is reported. isVendor selects the vendor
     * pid, and otherwise the ad id as converted by StringUtils.toNonNullString is used. The own-ad
     * paths pass false.
     */
    private String buildAdPid(int adId, String vendorPid, boolean isVendor) {
        String adPid = StringUtils.toNonNullString(adId);
        return isVendor ? StringUtils.toNonNullString(vendorPid) : adPid;
    }

    /**
     * 推荐位广告统计
     */
    private void reportRecommendAdRequest(int adId, String vendorPid, String vendorName, boolean isVendor) {
        String adPid = buildAdPid(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingRecommendRequest(context, adPid, "左右模式-推荐未广告", vendorName);
    }

    final void reportRecommendAdShow(int vendor, int adId, String vendorPid, String vendorName, boolean isVendor) {
        String adPid = buildAdPid(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingRecommendShow(context, adPid, "左右模式-推荐未广告", vendorName);
    }

    /**
     * 章节末广告统计
     */
    private void reportAfterLastAdRequest(int adId, String vendorPid, String vendorName, boolean isVendor) {
        String adPid = buildAdPid(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageRequest(context, adPid, "左右模式-章节末广告", vendorName);
    }

    final void reportAfterLastAdShow(int vendor, int adId, String vendorPid, String vendorName, boolean isVendor) {
        String adPid = buildAdPid(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageShow(context, adPid, "左右模式-章节末广告", vendorName);
    }

    final void reportAfterLastAdClick(int vendor, int adId, String vendorPid, String vendorName, boolean isVendor) {
        String adPid = buildAdPid(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageClick(context, adPid, "左右模式-章节末广告", vendorName);
    }


    /**
     * 适配图片尺寸
     */
    final void adjustAdImageSize(ImageView adImageView, RelativeLayout.LayoutParams lp, int defaultWidth, int defaultHeight,
                                 int widthSize, int heightSize) {
        // Leaves the view untouched unless both reported sizes are positive. Otherwise the image
        // spans the full screen width and its height keeps the ad's aspect ratio. For example, a
        // 600x400 ad on a 1080 px screen gets 1080x720, since 400 * 1080 / 600 = 720.
        int height;
        if (!(widthSize > 0 && heightSize > 0)) {
            return;
        }
        int width = widthSize > 0 ? widthSize : defaultWidth;
        height = heightSize > 0 ? heightSize : defaultHeight;
        int rpWidth = ManhuarenApplication.getScreenWidth();
        //把宽度固定为屏幕宽度和图片实际高度成比例来显示图片
        int rpHeight = height * rpWidth / width;
        // New params are created only when the view has none; width and height are overwritten
        // either way.
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(rpWidth, rpHeight);
        }
        lp.width = rpWidth;
        lp.height = rpHeight;
        adImageView.setLayoutParams(lp);
    }


    /**
     * Builds one listener per pager, bound to that pager's direction, so a selection is read with
     * the fired pager's mode even if isRightMode has changed since. Scroll progress and
     * scroll-state changes both count as a touch for mangaTouchListener.
     */
    @NonNull
    private ViewPager.OnPageChangeListener createPageChangeListener(final boolean isRightMode) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page callbacks run before the ad refresh. A manga switch started inside
                // onPageSelectedItem has therefore already rebuilt the list when refreshAdsAt
                // looks up the selected position.
                onPageSelectedItem(position, isRightMode);
                refreshAdsAt(position, isRightMode);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
            }
        };

    }

    /**
     * Restarts the ad chains on the page that was just selected. Plain manga pages are never
     * registered in viewMap, so nothing happens for them. The after-last ad reloads only when ads
     * are configured and its container is visible. Its old click listener is cleared first, so a
     * click on the previous fill does nothing while the new chain runs. The recommend slot follows
     * the same rule with its own container.
     */
    private void refreshAdsAt(int position, boolean isRightMode) {

        // 章节末广告主动刷新
        View view;
        if (isRightMode) {
            view = viewMap.get(rightPrefix + position);
        } else {
            view = viewMap.get(leftPrefix + position);
        }
        if (view != null) {
            if (readAdBean != null && readAdBean.getAds() != null &&
                    !StringUtils.isListEmpty(readAdBean.getAds().getAdAfterLastPage())) {
                View adContainer = view.findViewById(R.id.view_read_ad2);
                if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
                    ImageView adImage = (ImageView) view.findViewById(R.id.iv_ad2);
                    if (adImage != null) {
                        adImage.setOnClickListener(null);
                        loadAfterLastAd(adContainer, adImage);
                    }
                }
            }
        }


        // 推荐位广告主动刷新
        View recommendPage;
        if (isRightMode) {
            recommendPage = viewMap.get(rightRecommendPrefix + position);
        } else {
            recommendPage = viewMap.get(leftRecommendPrefix + position);
        }
        if (recommendPage != null) {
            if (readAdBean != null && readAdBean.getAds() != null &&
                    readAdBean.getAds().getAdRecommend() != null) {
                View recommendContainer = recommendPage.findViewById(R.id.view_ad_recommend);

                if (recommendContainer != null && recommendContainer.getVisibility() == View.VISIBLE) {
                    ImageView adImage = (ImageView) recommendContainer.findViewById(R.id.iv_ad_recommend);
                    if (adImage != null) {
                        loadRecommendAd(recommendContainer, adImage);
                    }
                }
            }
        }

    }


    /**
     * Stores the interstitial; passing null only clears the field. When nextId is -2, the last
     * list entry (the end page) is flagged so bindItemView draws the interstitial image on it. The
     * adapter is notified only when the reader is within two positions of either end. With 10
     * pages, positions 0, 1, 8 and 9 qualify.
     */
    public void setCurrentInterstitial(InterstitialMangaBean currentInterstitial) {
        this.currentInterstitial = currentInterstitial;
        if (currentInterstitial == null) {
            return;
        }
        if (mangaEntities != null && mangaEntities.size() > 0) {
            ReadMangaEntity mangaEntity = mangaEntities.get(mangaEntities.size() - 1);
            if (mangaEntity != null) {
                if (nextId == -2) {
                    mangaEntity.setIsCurrentInterstitial(true);
                }
            }
        }
        if (isRightMode && (rightViewPager.getCurrentItem() < 2 ||
                rightViewPager.getCurrentItem() > rightAdapter.getCount() - 3)) {
            afterLastChanged = true;
            rightAdapter.notifyDataSetChanged();
        } else if (!isRightMode && (leftViewPager.getCurrentItem() < 2 ||
                leftViewPager.getCurrentItem() > leftAdapter.getCount() - 3)) {
            afterLastChanged = true;
            leftAdapter.notifyDataSetChanged();
        }
    }

    public InterstitialMangaBean getCurrentInterstitial() {
        return currentInterstitial;
    }

    public IReadRecommendListener getReadRecommendListener() {
        return this.readRecommendListener;
    }

    public void setReadRecommendListener(IReadRecommendListener readRecommendListener) {
        this.readRecommendListener = readRecommendListener;
    }

    public GetRecommendEntity getRecommendEntity() {
        return recommendEntity;
    }

    /**
     * Uses the same edge rule as setCurrentInterstitial, but narrower at the far end: with 10
     * pages only positions 0, 1 and 9 cause a notify. Passing null, as the manga switch does,
     * leaves bindItemView with no grid to draw.
     */
    public void setRecommendEntity(GetRecommendEntity recommendEntity) {
        this.recommendEntity = recommendEntity;
        if (isRightMode && (rightViewPager.getCurrentItem() < 2 ||
                rightViewPager.getCurrentItem() > rightAdapter.getCount() - 2)) {
            recommendChanged = true;
            rightAdapter.notifyDataSetChanged();
        } else if (!isRightMode && (leftViewPager.getCurrentItem() < 2 ||
                leftViewPager.getCurrentItem() > leftAdapter.getCount() - 2)) {
            recommendChanged = true;
            leftAdapter.notifyDataSetChanged();
        }
    }

    public ReadMangaDataHolder getViewDescriptor() {
        return viewDescriptor;
    }

    @Override
    public ReadMangaDataHolder getDescriptor() {
        // When no holder was set, returns a fresh empty one that is not stored, so changes made to
        // it are lost.
        return viewDescriptor == null ? new ReadMangaDataHolder() : viewDescriptor;
    }

    /**
     * Notifies both adapters, because either pager may be rebuilt later from the same list.
     */
    public void putAditem(int adId, GetAditemBean getAditemBean) {
        aditemMap.put(adId, getAditemBean);
        rightAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
    }


    /**
     * Advances one raw pager position. In right mode, stepping past the end reports onLastPage
     * with the last entry. In left mode higher positions hold earlier entries, so stepping past
     * the top reports onFirstPage with entry 0, the loading page. An empty pager does nothing.
     */
    public void showNextPage() {
        if (isRightMode) {
            int pos = rightViewPager.getCurrentItem() + 1;
            if (isValidIndex(pos, rightAdapter.getCount())) {
                setCurrentItem(pos);
            } else if (mangaCurrentListener != null && rightAdapter.getCount() > 0) {
                mangaCurrentListener.onLastPage(rightAdapter.getReadManga(rightAdapter.getCount() - 1));
            }
        } else {
            int pos = leftViewPager.getCurrentItem() + 1;
            if (isValidIndex(pos, leftAdapter.getCount())) {
                setCurrentItem(pos);
            } else if (mangaCurrentListener != null && leftAdapter.getCount() > 0) {
                mangaCurrentListener.onFirstPage(leftAdapter.getReadManga(leftAdapter.getCount() - 1));
            }
        }
    }

    /**
     * CG mode always switches pages instantly; otherwise the user setting for removed animations
     * decides. onResumeRead repeats this rule, so a changed setting is picked up on resume.
     */
    public void setCG(boolean isCG) {
        isCgMode = isCG;
        // 漫画是CG的则需要快速跳转
        if (isCgMode) {
            instantSwitch = true;
        } else {
            instantSwitch = ReadConfig.isRemoveAnimations();
        }
    }

    /**
     * Smooth scrolling is the inverse of instantSwitch. A pager that has not been created yet is
     * ignored.
     */
    private void setCurrentItem(int position) {
        // instantSwitch为true时为快速跳转
        if (isRightMode) {
            if (rightViewPager == null) {
                return;
            }
            rightViewPager.setCurrentItem(position, !instantSwitch);
        } else {
            if (leftViewPager == null) {
                return;
            }
            leftViewPager.setCurrentItem(position, !instantSwitch);
        }
    }

    /**
     * Mirror of showNextPage. Stepping below position 0 reports onFirstPage with entry 0 in right
     * mode, and onLastPage with the last entry in left mode.
     */
    public void showPreviousPage() {
        if (isRightMode) {
            int pos = rightViewPager.getCurrentItem() - 1;
            if (isValidIndex(pos, rightAdapter.getCount())) {
                setCurrentItem(pos);
            } else if (mangaCurrentListener != null && rightAdapter.getCount() > 0) {
                mangaCurrentListener.onFirstPage(rightAdapter.getReadManga(0));
            }
        } else {
            int pos = leftViewPager.getCurrentItem() - 1;
            if (isValidIndex(pos, leftAdapter.getCount())) {
                setCurrentItem(pos);
            } else if (mangaCurrentListener != null && leftAdapter.getCount() > 0) {
                mangaCurrentListener.onLastPage(leftAdapter.getReadManga(0));
            }
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        if (descriptor != null) {
            viewDescriptor = (ReadMangaDataHolder) descriptor;
        }
    }


    public void setMangaCurrentListener(MangaCurrentListener mangaCurrentListener) {
        this.mangaCurrentListener = mangaCurrentListener;
    }

    public void setMangeTouchListener(IReadMangaTouchListener listener) {
        mangaTouchListener = listener;
    }

    /**
     * 加载漫画数据
     */
    public boolean loadMangaData(boolean isHttpInterstitial) {
        // Returns false without touching the pagers when no read list is available. With
        // isHttpInterstitial the list is loading page, chapter pages, end page and the recommended
        // manga (buildMangaList). Otherwise it is the ad-aware layout from setReadMangaEntities.
        // The initial jump uses the one-argument setCurrentItem, which leaves smooth scrolling to
        // ViewPager.
        if (viewDescriptor == null || viewDescriptor.getReadMangaEntities() == null) {
            return false;
        }
        // Arms the initial jump only for the first build from an empty list, so later rebuilds
        // keep the reader's position.
        if ((!pendingInitialJump) && mangaEntities.size() == 0) {
            pendingInitialJump = true;
        }
        if (isHttpInterstitial) {
            buildMangaList(viewDescriptor.getReadMangaEntities(), viewDescriptor.getRecommendMangaEntities());
        } else {
            setReadMangaEntities(viewDescriptor.getReadMangaEntities());
        }
        rightAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        // In right mode the jump lands on position 1, the first real page after the loading page.
        if (pendingInitialJump && isRightMode && mangaEntities.size() > 0 &&
                mangaEntities.get(0).getLoadType() == 1) {
            pendingInitialJump = false;
            rightViewPager.setCurrentItem(1);
            onPageSelectedItem(1, isRightMode);
        } else if (pendingInitialJump && !isRightMode && mangaEntities.size() > 0 &&
                mangaEntities.get(0).getLoadType() == 1) {
            pendingInitialJump = false;
            // Left mode mirrors the jump: position count-2 maps back to list index 1, so with 9
            // entries it is position 7. With a single entry, position count-1 maps to index 0.
            if (mangaEntities.size() > 1) {
                leftViewPager.setCurrentItem(leftAdapter.getCount() - 2);
                onPageSelectedItem(leftViewPager.getCurrentItem(), isRightMode);
            } else {
                leftViewPager.setCurrentItem(leftAdapter.getCount() - 1);
                onPageSelectedItem(leftViewPager.getCurrentItem(), isRightMode);
            }
        } else if (mangaCurrentListener != null) {
            // Builds after the first one keep the pager where it is and only report the entity now
            // found at that position.
            if (isRightMode) {
                mangaCurrentListener.onPageChanged(rightAdapter.getReadManga(rightViewPager.getCurrentItem()));
            } else {
                mangaCurrentListener.onPageChanged(leftAdapter.getReadManga(leftViewPager.getCurrentItem()));
            }
        }
        return true;
    }

    /**
     * Follows the same flow as loadMangaData without the recommend variant. It always builds
     * through setReadMangaEntities and makes the initial jump without animation. setReadAdBean,
     * closeAfterLastAd and the manga switch in onPageSelectedItem all rely on it.
     */
    @Override
    public boolean refreshReadData() {
        if (viewDescriptor == null || viewDescriptor.getReadMangaEntities() == null) {
            return false;
        }
        if ((!pendingInitialJump) && mangaEntities.size() == 0) {
            pendingInitialJump = true;
        }
        setReadMangaEntities(viewDescriptor.getReadMangaEntities());
        rightAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        if (pendingInitialJump && isRightMode && mangaEntities.size() > 0 &&
                mangaEntities.get(0).getLoadType() == 1) {
            pendingInitialJump = false;
            rightViewPager.setCurrentItem(1, false);
            onPageSelectedItem(1, isRightMode);
        } else if (pendingInitialJump && !isRightMode && mangaEntities.size() > 0 &&
                mangaEntities.get(0).getLoadType() == 1) {
            pendingInitialJump = false;
            if (mangaEntities.size() > 1) {
                leftViewPager.setCurrentItem(leftAdapter.getCount() - 2, false);
                onPageSelectedItem(leftViewPager.getCurrentItem(), isRightMode);
            } else {
                leftViewPager.setCurrentItem(leftAdapter.getCount() - 1, false);
                onPageSelectedItem(leftViewPager.getCurrentItem(), isRightMode);
            }
        } else if (mangaCurrentListener != null) {
            if (isRightMode) {
                mangaCurrentListener.onPageChanged(rightAdapter.getReadManga(rightViewPager.getCurrentItem()));
            } else {
                mangaCurrentListener.onPageChanged(leftAdapter.getReadManga(leftViewPager.getCurrentItem()));
            }
        }
        return true;
    }

    /**
     * 释放广告资源
     */
    public void releaseAdHandlers() {
        // Releases both MBNativeHandler instances and destroys the FenriMexAdManager; the fields
        // keep their references afterwards.
        if (mtgRecommendHandler != null) {
            mtgRecommendHandler.release();
        }
        if (mtgAfterLastHandler != null) {
            mtgAfterLastHandler.release();
        }
        if (fenriMexAdManager != null) {
            fenriMexAdManager.destroy();
        }
    }

    /**
     * 恢复阅读时刷新当前页广告
     */
    public void onResumeRead() {
        // Recomputes instantSwitch with the setCG rule, then restarts the ad chains on the current
        // page of the visible pager and resumes the FenriMex manager.
        if (isCgMode) {
            instantSwitch = true;
        } else {
            instantSwitch = ReadConfig.isRemoveAnimations();
        }
        refreshAdsAt(isRightMode ? rightViewPager.getCurrentItem() : leftViewPager.getCurrentItem(), isRightMode);
        if (fenriMexAdManager != null) {
            fenriMexAdManager.onResume();
        }
    }

    @Override
    public void removeAllViews() {
        // Overrides the ViewGroup method without calling super, so the two pagers stay attached.
        // Clearing the list and setting each adapter again makes ViewPager destroy every current
        // page and start over from an empty list. pendingInitialJump is cleared so that the next
        // build from empty arms it again.
        pendingInitialJump = false;
        mangaEntities.clear();
        rightViewPager.setAdapter(rightAdapter);
        leftViewPager.setAdapter(leftAdapter);
    }

    /**
     * With no page selected yet, currentManga is null and only the rebuild without ad pages
     * happens.
     */
    public void reloadCurrentManga() {
        closeAfterLastAd(currentManga);
    }

    /**
     * Only stored here; the next setReadMangaEntities reads both flags.
     */
    public void setAdAfterLastConfig(int isOpenAdAfterLastPage, int isOpenAdAfterLastPageOnlyInLastSection) {
        adAfterLastPageIsOpen = isOpenAdAfterLastPage;
        adAfterLastPageOnlyInLastSection = isOpenAdAfterLastPageOnlyInLastSection;
    }

    public void setIsClipWhite(boolean isNeedClipWhite) {
        this.isClipWhite = isNeedClipWhite;
    }

    public void setIsLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    /**
     * Uses the same edge rule as setRecommendEntity, so only loading and end pages near the reader
     * switch between spinner and text.
     */
    public void setIsLoadMangaSection(boolean isLoadMangaSection) {
        this.isLoadMangaSection = isLoadMangaSection;
        if (isRightMode && (rightViewPager.getCurrentItem() < 2 ||
                rightViewPager.getCurrentItem() > rightAdapter.getCount() - 2)) {
            rightAdapter.notifyDataSetChanged();
        } else if (!isRightMode && (leftViewPager.getCurrentItem() < 2 ||
                leftViewPager.getCurrentItem() > leftAdapter.getCount() - 2)) {
            leftAdapter.notifyDataSetChanged();
        }
    }

    public boolean isClipWhiteMode() {
        return this.isClipWhite;
    }

    /**
     * 漫画翻页显示左右模式
     */
    public void setLeftRightMode(boolean rightToLeft) {
        // Switches the visible pager and carries the reading position across. The left pager
        // mirrors the right one, so position p in one is size-1-p in the other: with 9 entries,
        // left position 7 becomes right position 1. The position is copied only when the other
        // pager is the visible one. If the requested mode is already shown, only isRightMode
        // changes.
        this.isRightMode = rightToLeft;
        if (rightToLeft) {
            if (rightViewPager.getVisibility() != VISIBLE) {
                if (leftViewPager.getVisibility() == VISIBLE) {
                    // 用逆过来取右边这个值
                    rightViewPager.setCurrentItem(mangaEntities.size() - 1 - leftViewPager.getCurrentItem(), false);
                }
                rightViewPager.setVisibility(VISIBLE);
                leftViewPager.setVisibility(GONE);
            }
        } else {
            if (leftViewPager.getVisibility() != VISIBLE) {
                if (rightViewPager.getVisibility() == VISIBLE) {
                    // 用右边的值取逆过来的值
                    leftViewPager.setCurrentItem(mangaEntities.size() - 1 - rightViewPager.getCurrentItem(), false);
                }
                leftViewPager.setVisibility(VISIBLE);
                rightViewPager.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds both pagers over the same list, each with its own adapter, a direction-bound page
     * listener and a MyTransformer. aditemMap and viewMap are created here, so putAditem and the
     * page callbacks need initView to have run first.
     */
    @Override
    protected void initView(Context context) {
        imagePipeline = Fresco.getImagePipeline();
        viewMap = new HashMap<>();
        interstitialImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();

        adSignImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(android.R.color.black)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(800, true, true, false))
                .build();
        aditemMap = new HashMap<>();
        rightViewPager = (HackyViewPager) findViewById(R.id.vp_right_read);
        rightAdapter = new RightVpAdapter();
        rightViewPager.setAdapter(rightAdapter);
        rightViewPager.setPageTransformer(true, new MyTransformer());
        rightViewPager.addOnPageChangeListener(createPageChangeListener(true));

        leftViewPager = (HackyViewPager) findViewById(R.id.vp_left_read);
        leftAdapter = new LeftVpAdapter();
        leftViewPager.setAdapter(leftAdapter);
        leftViewPager.setPageTransformer(true, new MyTransformer());
        leftViewPager.addOnPageChangeListener(createPageChangeListener(false));
        itemSpacing = (int) context.getResources().getDimension(R.dimen.space_10);
        // Three tiles and four gaps fill the screen width. On a 1080 px screen with 30 px spacing
        // a tile is (1080 - 120) / 3 = 320 px wide and 320 / 0.75 = 426 px tall.
        itemWidth = (ManhuarenApplication.getScreenWidth() - itemSpacing * 4) / 3;
        itemHeight = (int) (itemWidth / 0.75f);
    }

    /**
     * Turns a selected position into listener callbacks. The edge positions hold the loading and
     * end pages. In right mode, position 0 reports onFirstPage and the last position reports
     * onLastPage, or shows the pending interstitial when nextId is -2; left mode swaps the two
     * ends. Nothing happens without a listener or with an empty list.
     */
    private void onPageSelectedItem(int position, boolean isRight) {
        if (mangaCurrentListener != null && mangaEntities.size() > 0) {
            ReadMangaEntity entity;
            if (isRight) {
                entity = rightAdapter.getReadManga(position);
                currentManga = entity;
                // An entity flagged isChangeManga, which is the first recommended manga from
                // buildMangaList, switches the reader to the recommended list. The flag is cleared
                // first so the rebuilt list does not switch again. The interstitial and the grid
                // are dropped, and the rebuild starts from empty, so the first-page jump runs
                // again.
                if (currentManga.isChangeManga()) {
                    currentManga.setIsChangeManga(false);
                    pendingInitialJump = false;
                    mangaEntities.clear();
                    this.viewDescriptor.setReadMangaEntities(this.viewDescriptor.getRecommendMangaEntities());
                    this.setCurrentInterstitial(null);
                    this.setRecommendEntity(null);
                    refreshReadData();


                    if (readRecommendListener != null) {
                        readRecommendListener.onClick(IReadRecommendListener.ClickType.RESET, entity.getMangaId());
                    }
                    // The recommend list is cleared only after refreshReadData has copied its
                    // entries into mangaEntities, and RESET has already gone out with the selected
                    // manga's id.
                    this.viewDescriptor.getRecommendMangaEntities().clear();
                    return;
                }
                // Position 0 in right mode is the loading page; the last position is the end page,
                // where a pending interstitial takes the place of onLastPage.
                if (position == 0) {
                    mangaCurrentListener.onFirstPage(entity);
                } else if (position == rightAdapter.getCount() - 1) {
                    if (currentInterstitial == null || nextId != -2) {
                        mangaCurrentListener.onLastPage(entity);
                    } else {
                        mangaCurrentListener.showInterstitial(currentInterstitial, false);
                    }
                } else {
                    mangaCurrentListener.onPageChanged(entity);
                }
            } else {
                entity = leftAdapter.getReadManga(position);
                currentManga = entity;
                if (currentManga.isChangeManga()) {
                    currentManga.setIsChangeManga(false);
                    pendingInitialJump = false;
                    mangaEntities.clear();
                    this.viewDescriptor.setReadMangaEntities(this.viewDescriptor.getRecommendMangaEntities());
                    this.setCurrentInterstitial(null);
                    this.setRecommendEntity(null);
                    refreshReadData();


                    if (readRecommendListener != null) {
                        readRecommendListener.onClick(IReadRecommendListener.ClickType.RESET, entity.getMangaId());
                    }
                    this.viewDescriptor.getRecommendMangaEntities().clear();
                    return;
                }

                // Left mode puts the end page at position 0 and the loading page at the last
                // position, so the two edge callbacks trade places.
                if (position == 0) {
                    if (currentInterstitial == null || nextId != -2) {
                        mangaCurrentListener.onLastPage(entity);
                    } else {
                        mangaCurrentListener.showInterstitial(currentInterstitial, false);
                    }
                } else if (position == leftAdapter.getCount() - 1) {
                    mangaCurrentListener.onFirstPage(entity);
                } else {
                    mangaCurrentListener.onPageChanged(entity);
                }
            }
        }
    }

    //开启cg模式，翻页动画效果无移动
    public class MyTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // When instantSwitch is off, ViewPager's normal page motion is left untouched. When it
            // is on, alpha falls linearly with distance from the center and x is set from the page
            // offset. For example, a 1000 px wide page at position 0.25 gets alpha 0.75 and x
            // -250. At exactly 0, and at 1 or more away, x goes back to 0 and alpha to 1.
            if (!instantSwitch) {
                return;
            }
            int pageWidth = view.getWidth();
            float alpha = 0f;

            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 <= position && position < 0) {
                alpha = position + 1;
            }
            view.setAlpha(alpha);

            if (position > 0 && position < 1) {
                float translateValue = -pageWidth * position;
                view.setX(translateValue);
            } else if (position < 0 && position > -1) {
                float translateValue = -pageWidth * position;
                view.setX(translateValue);
            } else {
                view.setX(0);
                view.setAlpha(1);
            }

        }
    }


    /**
     * Every event counts as a touch for mangaTouchListener and then goes to the page's
     * GestureDetector. Returning true keeps the whole gesture on this view, so the detector sees
     * the full tap sequence.
     */
    @NonNull
    final View.OnTouchListener createTouchListener(final GestureDetector detector) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
                detector.onTouchEvent(event);
                return true;
            }
        };
    }

    private boolean isValidIndex(int index, int listSize) {
        return listSize > 0 && index >= 0 && index < listSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_r_leftright;
    }

    /**
     * Layout for the recommend variant. It is a loading clone of the first page (type 1), then the
     * chapter pages, then an end clone of the last page (type 2, always flagged for the
     * interstitial), then the recommended manga pages. No ad pages are inserted. The isChangeManga
     * flag on the first recommended entity lets onPageSelectedItem switch mangas as soon as the
     * reader reaches it.
     */
    private void buildMangaList(ArrayList<ReadMangaEntity> mangaEntities, ArrayList<ReadMangaEntity> recommendManga) {
        this.mangaEntities.clear();
        if (mangaEntities.size() > 0) {
            ReadMangaEntity loading = (ReadMangaEntity) mangaEntities.get(0).clone();
            if (loading != null) {
                loading.setLoadType(1);
            }
            this.mangaEntities.add(loading);
            this.mangaEntities.addAll(mangaEntities);
            ReadMangaEntity lastSectionEnd = (ReadMangaEntity) mangaEntities.get(mangaEntities.size() - 1).clone();
            if (lastSectionEnd != null) {
                lastSectionEnd.setIsCurrentInterstitial(true);
                lastSectionEnd.setLoadType(2);
            }
            this.mangaEntities.add(lastSectionEnd);
            if (recommendManga.size() > 0) {
                recommendManga.get(0).setIsChangeManga(true);
            }
            this.mangaEntities.addAll(recommendManga);
        } else {
            this.mangaEntities.addAll(mangaEntities);
        }
    }

    /**
     * Builds the page list for a chapter list. When ads are enabled, after-last ads are open and
     * not limited to the last section, a type 3 ad page goes after every section and after the
     * final one. Each page after the first ad also gets seeReadLen set to its section's start
     * index. For example, sections A (2 pages) and B (3 pages) give loading, A1, A2, ad, B1, B2,
     * B3, ad, end, and the B pages get seeReadLen 3.
     */
    private void setReadMangaEntities(ArrayList<ReadMangaEntity> mangaEntities) {
        this.mangaEntities.clear();
        ArrayList<ReadMangaEntity> temp;
        if (mangaEntities.size() > 0) {
            if (AdConfig.adEnabled && adAfterLastPageIsOpen == 1 && adAfterLastPageOnlyInLastSection == 0) {
                temp = new ArrayList<ReadMangaEntity>();
                int startEntityIndex = 0;
                ReadMangaEntity lastEntity = null;
                for (int i = 0; i < mangaEntities.size(); i++) {
                    ReadMangaEntity currentEntity;
                    boolean adAfterLast = false;
                    // A section change is detected against the previous page, so the ad page is a
                    // clone of the last page of the section that just ended and carries that
                    // page's data.
                    if (lastEntity != null && lastEntity.getSectionId() != mangaEntities.get(i).getSectionId()) {
                        adPageInserted = true;
                        adAfterLast = true;
                        currentEntity = (ReadMangaEntity) lastEntity.clone();
                        currentEntity.setLoadType(3);
                        temp.add(currentEntity);
                    }

                    lastEntity = mangaEntities.get(i);
                    // startEntityIndex moves only at a section change, so every page of one
                    // section gets the same start index. Pages of the first section keep their own
                    // seeReadLen, because the index is still 0 there.
                    if (adAfterLast) {
                        startEntityIndex = temp.size();
                    }
                    if ((startEntityIndex > 0)) {
                        // The original value is saved only while seeOriginalReadLen is still 0, so
                        // later rebuilds do not overwrite it with an already shifted start. These
                        // setters change the source entities themselves.
                        if (lastEntity.getSeeOriginalReadLen() == 0) {
                            lastEntity.setSeeOriginalReadLen(lastEntity.getSeeReadLen());
                        }
                        lastEntity.setSeeReadLen(startEntityIndex);
                    }

                    temp.add(lastEntity);
                }
                // A closing ad page follows the final section as well, cloned from the last
                // working entry.
                ReadMangaEntity lastEntity1 = (ReadMangaEntity) temp.get(temp.size() - 1).clone();
                if (lastEntity1 != null) {
                    adPageInserted = true;
                    lastEntity1.setLoadType(3);
                    temp.add(lastEntity1);
                }
            } else {
                // With ads off, the source list is used as it is. A seeReadLen shifted by an
                // earlier ad build stays on the entity, which is why closeAfterLastAd prefers
                // seeOriginalReadLen.
                temp = mangaEntities;
            }
            // The loading page is a clone of the first working entry with load type 1, so it
            // carries that entry's manga and section data.
            ReadMangaEntity loading = (ReadMangaEntity) temp.get(0).clone();
            if (loading != null) {
                loading.setLoadType(1);
            }
            this.mangaEntities.add(loading);
            this.mangaEntities.addAll(temp);
            // In last-section-only mode there is one ad page before the end page, added only for
            // the final section (nextId -2).
            if (nextId == -2 && AdConfig.adEnabled && adAfterLastPageIsOpen == 1 && adAfterLastPageOnlyInLastSection == 1) {
                ReadMangaEntity currentEntity = (ReadMangaEntity) temp.get(temp.size() - 1).clone();
                if (currentEntity != null) {
                    adPageInserted = true;
                    currentEntity.setLoadType(3);
                    this.mangaEntities.add(currentEntity);
                }
            }
            // The end page clones the last working entry, which is the closing ad page when ad
            // pages were inserted, and its load type is overwritten with 2. It is flagged for the
            // interstitial only when nextId is -2.
            ReadMangaEntity lastSectionEnd = (ReadMangaEntity) temp.get(temp.size() - 1).clone();
            if (lastSectionEnd != null) {
                if (nextId == -2) {
                    lastSectionEnd.setIsCurrentInterstitial(true);
                }
                lastSectionEnd.setLoadType(2);
            }
            this.mangaEntities.add(lastSectionEnd);
        } else {
            this.mangaEntities.addAll(mangaEntities);
        }
    }

    /**
     * 关闭章节末广告
     */
    private void closeAfterLastAd(ReadMangaEntity entity) {
        // AdConfig.adEnabled is a static flag, so every later rebuild anywhere in the app skips ad
        // pages until it is turned on again. adPageInserted is cleared first, so setReadAdBean may
        // rebuild again afterwards. The list is rebuilt before the position is restored, even when
        // entity is null.
        adPageInserted = false;
        AdConfig.adEnabled = false;
        refreshReadData();
        if (entity == null) {
            return;
        }
        // Brings the reader back to the entity's page in the rebuilt list, using index = section
        // start + page number - 1. seeOriginalReadLen wins because seeReadLen may still hold the
        // start shifted by ad pages. For example, with loading, A1, A2, B1 an original start of 2
        // and appCurRead 1 give index 2 and right position 3, which is B1.
        int currentReadLen, appCurRead = entity.getAppCurRead();
        if (entity.getSeeOriginalReadLen() > 0) {
            currentReadLen = entity.getSeeOriginalReadLen();
        } else {
            currentReadLen = entity.getSeeReadLen();
        }
        setCurrentProgressItem(currentReadLen + appCurRead - 1);
    }

    /**
     * 首次进入时设置当前页
     */
    public void setFirstCurrent(int currentProgress) {
        // currentProgress counts from 1, so 1 becomes index 0, the first real page. A value of 0
        // or less is dropped by setCurrentProgressItem.
        setCurrentProgressItem(currentProgress - 1);
    }

    /**
     * Takes a zero-based index into the pages that follow the loading page. Right mode adds 1 for
     * the loading page. Left mode mirrors this as position count - 2 - index, so index 0 in a
     * 9-entry list is position 7, which LeftVpAdapter maps back to entry 1. Negative indexes are
     * ignored, and scrolling is smooth unless instantSwitch is set.
     */
    public void setCurrentProgressItem(final int currentProgressIndex) {
        if (currentProgressIndex < 0) {
            return;
        }
        if (isRightMode) {
            int position = currentProgressIndex + 1;
            rightViewPager.setCurrentItem(position, !instantSwitch);
        } else {
            // The count - 1 - index form is used when the list has at most one entry or the index
            // reaches past the list.
            if (leftAdapter.getCount() > 1 && currentProgressIndex < leftAdapter.getCount()) {
                int position = leftAdapter.getCount() - 2 - currentProgressIndex;
                leftViewPager.setCurrentItem(position, !instantSwitch);
            } else {
                int position = leftAdapter.getCount() - 1 - currentProgressIndex;
                leftViewPager.setCurrentItem(position, !instantSwitch);
            }

        }
    }

    /**
     * 按SectionId设置阅读进度
     */
    public void setProgressInSection(final int currentSectionId, final int currentReadLen) {
        // The first entry with this section id supplies the section start (its seeReadLen), and
        // the offset inside the section is added to it. For example, with B starting at 3 and
        // currentReadLen 2 the index is 5, right position 6, which is B3 in the A/B example. An
        // unknown section starts at 0.
        int currentProgress = 0;
        for (ReadMangaEntity read : mangaEntities) {
            if (currentSectionId == read.getSectionId()) {
                currentProgress = read.getSeeReadLen();
                break;
            }
        }
        setCurrentProgressItem(currentProgress + currentReadLen);
    }


    /**
     * Turns the first vendor of an ad into request parameters for MangaApi.getAdList. It returns
     * null for a null ad, and an empty list when that vendor is not integrated or AdParamsUtils
     * gives no map. loadIntegratedAfterLastAd then stops without a request.
     */
    public ArrayList<HashMap<String, Object>> buildAdMapList(MultiAdBean multiAdBean) {
        if (multiAdBean == null) {
            return null;
        }
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        VendorBean vendorBean = multiAdBean.getVendors().get(0);
        int vendor = vendorBean.getVendor();
        if (vendorBean.getIsIntergrated() == 1) {
            HashMap<String, Object> map = AdParamsUtils.adParams(vendor, vendorBean.getVendorPid(), multiAdBean.getWidth(), multiAdBean.getHeight());
            if (map != null) {
                list.add(map);
            }
        }
        return list;
    }


    /**
     * Recommend-slot twin of buildAdMapList with the same null and empty results;
     * loadIntegratedRecommendAd skips the request on an empty list.
     */
    public ArrayList<HashMap<String, Object>> buildRecommendMapList(MultiRecAdBean multiRecAdBean) {
        if (multiRecAdBean == null) {
            return null;
        }
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        RecVendorBean vendorBean = multiRecAdBean.getVendors().get(0);
        int vendor = multiRecAdBean.getVendors().get(0).getVendor();
        if (vendorBean.getIsIntergrated() == 1) {
            HashMap<String, Object> map = AdParamsUtils.adParams(vendor, vendorBean.getVendorPid(), multiRecAdBean.getWidth(), multiRecAdBean.getHeight());
            if (map != null) {
                list.add(map);
            }
        }
        return list;
    }

    /**
     * One fallback step of the recommend chain. The failed vendor is dropped from recommendAds
     * through AdControl, and whatever is first afterwards is shown. When the list is empty the
     * chain stops quietly and the slot keeps what it has.
     */
    final void loadNextRecommendAd(final View view, ImageView adImage, int removedVendor, String removedVendorPid) {
        recommendAds = AdControl.removeVendorFromRecAds(removedVendor, removedVendorPid, recommendAds);
        if (StringUtils.isListEmpty(recommendAds)) {
            return;
        }
        showFirstRecommendAd(view, adImage);
    }

    /**
     * One fallback step of the after-last chain. The image view's current width and height become
     * the default request size, and both are 0 before the view has been laid out.
     */
    final void loadNextAfterLastAd(final View viewItem, ImageView ad2Iv, int removedVendor, String removedVendorPid) {
        afterLastAds = AdControl.removeVendorFromAds(removedVendor, removedVendorPid, afterLastAds);
        if (StringUtils.isListEmpty(afterLastAds)) {
            return;
        }

        bindAfterLastAds(viewItem, ad2Iv, ad2Iv.getWidth(), ad2Iv.getHeight(), afterLastAds);
    }

    /**
     * Requests one feed ad from TTAdNative with the slot's configured size. A blank pid skips
     * straight to the next vendor, and a load error does the same. An empty result, or an
     * exception while binding, stops here without trying another vendor.
     */
    public void loadFeedAfterLastAd(final View viewItem, final ImageView ad2Iv, final MultiAdBean data) {
        if (data == null) {
            return;
        }
        MultiAdControlBean multiAdControl = data.getFrequencyControl();
        VendorBean vendor = data.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        String vendorPid = vendor.getVendorPid();

        if (StringUtils.isBlank(vendorPid)) {
            loadNextAfterLastAd(viewItem, ad2Iv, vendorId, vendorPid);
            return;
        }
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(context);
        ttAdNative.loadFeedAd(new AdSlot.Builder().setCodeId(vendorPid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(data.getWidth(), data.getHeight())
                // 广告数
                .setAdCount(1)
                .build(), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                AppLogger.warn("onError==" + code + " message==" + message);
                loadNextAfterLastAd(viewItem, ad2Iv, vendorId, vendorPid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {


                if (adList == null || adList.isEmpty()) {
                    AppLogger.warn("on FeedAdLoaded: ad is null!");
                    return;
                }
                AppLogger.warn("on FeedAdLoaded: ad is success!");
                try {
                    bindToutiaoAfterLast(viewItem, ad2Iv, adList.get(0), data);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Recommend-slot version of loadFeedAfterLastAd. An error moves to the next recommend ad,
     * while an empty result leaves the slot as it is.
     */
    public void loadFeedRecommendAd(final View view, ImageView adImage, final MultiRecAdBean data) {

        MultiAdRecContBean multiAdControl = data.getFrequencyControl();
        RecVendorBean vendor = data.getVendors().get(0);
        String vendorPid = vendor.getVendorPid();
        final int vendorId = vendor.getVendor();

        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(context);
        ttAdNative.loadFeedAd(new AdSlot.Builder().setCodeId(vendorPid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(data.getWidth(), data.getHeight())
                // 广告数
                .setAdCount(1)
                .build(), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                AppLogger.warn("onError==" + code + " message==" + message);
                loadNextRecommendAd(view, adImage, vendorId, vendorPid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {


                if (adList == null || adList.isEmpty()) {
                    AppLogger.warn("on FeedAdLoaded: ad is null!");
                    return;
                }
                AppLogger.warn("on FeedAdLoaded: ad is success!");
                try {
                    bindToutiaoRecommend(view, adImage, adList.get(0), data);
                } catch (Exception e) {
                }

            }
        });
    }


    /**
     * 按广告位id请求广告
     */
    public void loadAdByPid(final boolean isRecommend, final View view, final ImageView adImage, final String vendorPid, final int defaultWidth,
                            final int defaultHeight, final int adType, final int vendorId, final int adId, final String vendorName, final Object contBean) {
        // Requests XF ads for this pid and size, with the current time as a request stamp.
        // XFAdCallback does all the drawing and reporting, and isRecommend decides which slot's
        // reports it sends.
        MangaApi.getXfAds(vendorPid, defaultWidth, defaultHeight, String.valueOf(System.currentTimeMillis()),
                0, 1, new XFAdCallback(this, contBean, vendorId, vendorPid, view, adImage, isRecommend, adId, vendorName, defaultWidth, defaultHeight));
    }

    /**
     * Inflates a native ad card whose banner spans the app width at a 564:294 ratio, so a 1080 px
     * width gives 562 px. It fills the icon, title and text, and blanks the page's own ad image on
     * a black background so only the card shows.
     */
    @NonNull
    private View createYeahmobView(String imageUrl, String iconUrl, String adTitle, String description,
                                   ImageView mAd2Iv) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_yeahmobi, null);
        ImageView mImageIv = (ImageView) view.findViewById(R.id.iv_image);
        ImageView mIconIv = (ImageView) view.findViewById(R.id.iv_icon);
        TextView mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        TextView mContentTv = (TextView) view.findViewById(R.id.tv_content);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageIv.getLayoutParams();
        int width = ManhuarenApplication.getWidth();
        int height = width * 294 / 564;
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(width, height);
        }
        layoutParams.width = width;
        layoutParams.height = height;

        mImageIv.setLayoutParams(layoutParams);
        ManhuarenApplication.getInstance().imageLoader.displayImage(
                StringUtils.toNonNullString(imageUrl), mImageIv);
        ManhuarenApplication.getInstance().imageLoader.displayImage(
                StringUtils.toNonNullString(iconUrl), mIconIv);
        mTitleTv.setText(StringUtils.toNonNullString(adTitle));
        mContentTv.setText(StringUtils.toNonNullString(description));
        mAd2Iv.setImageBitmap(null);
        mAd2Iv.setBackgroundResource(R.color.color_black);
        return view;
    }

    /**
     * 加载漫画页图片
     */
    final void bindPageImage(final View viewItem, final TextView mReadCurrentTv,
                             final PhotoDraweeView phontoDraweeView, final String url, final ReadMangaEntity mangaEntity) {
        // Loads one page image into the PhotoDraweeView through Fresco; a blank url or a missing
        // entity leaves the page as it is. The progress bar is reset and the retry button hidden
        // first, so a rebound page does not show the state of its previous image.
        if (StringUtils.isBlank(url) || mangaEntity == null) {
            return;
        }
        final ProgressBar progress = (RoundProgressBarWidthNumber) viewItem.findViewById(R.id.rpb_manga_progress);
        if (progress != null) {
            progress.setProgress(0);
        }
        Button againRequest = (Button) viewItem.findViewById(R.id.btn_again);
        if (againRequest != null) {
            againRequest.setVisibility(GONE);
        }
        // The entity's referer is handed to ImageHeaders before this page's controller is created.
        ImageHeaders.setReferer(mangaEntity.getReferer());
        PipelineDraweeController pipelineDraweeController;
        // Split pages share one source image. LEFT keeps the left half, RIGHT the right half, and
        // TOP the band from topY to bottomY. For an 800x600 source, LEFT crops x 0 to 400 and
        // RIGHT x 400 to 800, both at full height; any other location loads the whole image.
        if (mangaEntity.getPicLocation() == ReadLocationType.LEFT) {
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(Uri.parse(url),
                    mangaEntity.getWidth(),
                    mangaEntity.getHeight(),
                    createImageListener(viewItem, mReadCurrentTv, phontoDraweeView, mangaEntity),
                    new CutPostprocessor(0, 0,
                            mangaEntity.getWidth() / 2
                            , mangaEntity.getHeight()));
        } else if (mangaEntity.getPicLocation() == ReadLocationType.RIGHT) {
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(Uri.parse(url),
                    mangaEntity.getWidth(),
                    mangaEntity.getHeight(),
                    createImageListener(viewItem, mReadCurrentTv, phontoDraweeView, mangaEntity),
                    new CutPostprocessor(mangaEntity.getWidth() / 2, 0,
                            mangaEntity.getWidth() / 2
                            , mangaEntity.getHeight()));
        } else if (mangaEntity.getPicLocation() == ReadLocationType.TOP) {
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(Uri.parse(url),
                    mangaEntity.getWidth(),
                    mangaEntity.getHeight(),
                    createImageListener(viewItem, mReadCurrentTv, phontoDraweeView, mangaEntity),
                    new CutPostprocessor(0, mangaEntity.getTopY(),
                            mangaEntity.getWidth()
                            , mangaEntity.getBottomY() - mangaEntity.getTopY()));
        } else {
            pipelineDraweeController = FrescoRequests.newResizedController(Uri.parse(url),
                    mangaEntity.getWidth(),
                    mangaEntity.getHeight(),
                    createImageListener(viewItem, mReadCurrentTv, phontoDraweeView, mangaEntity)
            );
        }

        // The progress drawable passes Fresco's progress to the round progress bar, which becomes
        // visible at the first update.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int progressValue) {
                if (progress != null) {
                    progress.setVisibility(VISIBLE);
                    progress.setProgress(progressValue);
                }
            }
        });
        // Taps on the image first count as a touch and are then mapped to a reading zone by
        // ReadTouchDispatcher.
        phontoDraweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
                ReadTouchDispatcher.dispatchTouchZone(x, y, false, mangaTouchListener);
            }
        });

        phontoDraweeView.setController(pipelineDraweeController);
        // A fade duration of 0 shows a loaded page at once; until then the progress drawable is
        // shown as the progress image.
        phontoDraweeView.getHierarchy().setFadeDuration(0);
        phontoDraweeView.getHierarchy().setProgressBarImage(progressDrawable);
    }

    @NonNull
    private BaseControllerListener createImageListener(final View viewItem, final TextView mReadCurrentTv,
                                                       final PhotoDraweeView phontoDraweeView, final ReadMangaEntity mangaEntity) {
        return new PhotoLoadListener(this, mReadCurrentTv, viewItem, phontoDraweeView, mangaEntity);
    }



    /**
     * 绑定加载页、章节末页和推荐页
     */
    private void bindItemView(ViewGroup container, final int position, GestureDetector gestureDetector,
                              ReadMangaEntity entity, View itemView) {
        final View mLoadSectionLl = itemView.findViewById(R.id.view_load_section);
        itemView.setOnTouchListener(createTouchListener(gestureDetector));

        //推荐位广告
        final RelativeLayout readAdsView = (RelativeLayout) itemView.findViewById(R.id.view_ad_recommend);
        // The recommend ad area appears only while ad clicks are enabled and the recommend slot is
        // open. Otherwise it is hidden and the like text comes back. No ad is requested here:
        // refreshAdsAt starts the chain when this page is selected and finds it through viewMap.
        if (AdConfig.adClickEnabled && 1 == adRecommendIsOpen) {
            setupRemoveAdButton(itemView, vipRemoveRecommend);
            ImageView adClose = (ImageView) readAdsView.findViewById(R.id.iv_ad_close);
            final ImageView adMarkIv = (ImageView) readAdsView.findViewById(R.id.iv_ad_mark);
            final ImageView mAdRecommendIv = (ImageView) readAdsView.findViewById(R.id.iv_ad_recommend);
            final TextView mLikeTv = (TextView) itemView.findViewById(R.id.tv_like);
            mLikeTv.setVisibility(GONE);
            final LinearLayout mMangaNameLl = (LinearLayout) itemView.findViewById(R.id.ll_manga_name);
            final RelativeLayout mLastContentRl = (RelativeLayout) itemView.findViewById(R.id.rl_last_content);
            mMangaNameLl.setPadding(0, 0, 0, itemSpacing * 2);
            mLastContentRl.setPadding(0, itemSpacing * 2, 0, 0);
            // Closing clears the static adClickEnabled flag, so later pages skip the recommend
            // area, and the close time is stored in UserSettings.
            adClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdConfig.adClickEnabled = false;
                    UserSettings.putLong("read_read_recommend_close_config", System.currentTimeMillis());
                    hideRecommendAd(readAdsView, mLikeTv, mMangaNameLl, mLastContentRl);
                }
            });

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) readAdsView.getLayoutParams();
            int defaultWidth = 710;
            int defaultheight = 440;

            // The page is registered in viewMap only when recommend ads are configured, so
            // refreshAdsAt never restarts a chain that has nothing to load.
            if (null != readAdBean && null != readAdBean.getAds() && !StringUtils.isListEmpty(readAdBean.getAds().getAdRecommend())) {
                if (isRightMode) {
                    viewMap.put(rightRecommendPrefix + position, itemView);
                } else {
                    viewMap.put(leftRecommendPrefix + position, itemView);
                }

                MultiRecAdBean data = readAdBean.getAds().getAdRecommend().get(0);
                if (null != data) {
                    if (1 == data.getIsShowAdSign()) {
                        adMarkIv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(readAdBean.getAds().getAdRecommend().get(0).getAdSignUrl())) {
                            ManhuarenApplication.getInstance().imageLoader.displayImage(
                                    StringUtils.toNonNullString(readAdBean.getAds().getAdRecommend().get(0).getAdSignUrl()),
                                    adMarkIv, adSignImageOptions);
                        }
                    }

                    if (1 == readAdBean.getAds().getAdRecommend().get(0).getShouldShowClose()) {
                        adClose.setVisibility(View.VISIBLE);
                    }
                    // The area spans the screen width minus two spacings, with its height keeping
                    // the configured ratio or the 710x440 default. On a 1080 px screen with 30 px
                    // spacing that is 1020 px wide and 440 * 1020 / 710 = 632 px tall.
                    int widthCache = readAdBean.getAds().getAdRecommendWidth();
                    int heightCache = readAdBean.getAds().getAdRecommendHeight();

                    int width = widthCache > 0 ? widthCache : defaultWidth;
                    int height = heightCache > 0 ? heightCache : defaultheight;
                    int rpWidth = ManhuarenApplication.getScreenWidth() - itemSpacing * 2;
                    //把宽度固定为屏幕宽度和图片实际高度成比例来显示图片
                    int rpHeight = height * rpWidth / width;
                    if (lp == null) {
                        lp = new RelativeLayout.LayoutParams(rpWidth, rpHeight);
                    }
                    lp.width = rpWidth;
                    lp.height = rpHeight;
                    readAdsView.setLayoutParams(lp);
                }
            }
            // This happens even when readAdBean has no recommend ads, in which case the area keeps
            // its layout size.
            readAdsView.setVisibility(View.VISIBLE);

        } else {
            // Any exception thrown while looking up or hiding these views is swallowed, so hiding
            // is best effort.
            try {
                TextView mLikeTv = (TextView) itemView.findViewById(R.id.tv_like);
                LinearLayout mMangaNameLl = (LinearLayout) itemView.findViewById(R.id.ll_manga_name);
                RelativeLayout mLastContentRl = (RelativeLayout) itemView.findViewById(R.id.rl_last_content);
                hideRecommendAd(readAdsView, mLikeTv, mMangaNameLl, mLastContentRl);
            } catch (Exception e) {
            }
        }

        mLoadSectionLl.setVisibility(VISIBLE);
        // Text mode, used when no section is loading. A loading page reads as the first section
        // when previousId is -1, and an end page as the last section when nextId is -2. Any other
        // loading or end page offers a retry, and tapping it runs onPageSelectedItem for its
        // position, which reports that edge again.
        if (!isLoadMangaSection) {
            itemView.findViewById(R.id.view_load_recommend).setVisibility(GONE);
            TextView mLoadTv = (TextView) mLoadSectionLl.findViewById(R.id.tv_loading_section);
            mLoadTv.setVisibility(VISIBLE);
            mLoadTv.setOnClickListener(null);
            if (entity.getLoadType() == 1 && previousId == -1) {
                mLoadTv.setText(R.string.str_first_section);
            } else if (entity.getLoadType() == 2 && nextId == -2) {
                mLoadTv.setText(R.string.str_last_section);
                // On the last section the end page shows the interstitial when one is set and the
                // entity is flagged. Otherwise it shows the recommendation grid when there are
                // mangas, and in neither case the last-section text stays visible.
                if (currentInterstitial != null && entity.isCurrentInterstitial()) {
                    mLoadTv.setVisibility(GONE);
                    ImageView adInter = (ImageView) itemView.findViewById(R.id.iv_interstitial);
                    adInter.setVisibility(VISIBLE);
                    // A negative size falls back to the screen size, and the image is scaled to
                    // the screen width. For example, a 750x1334 image on a 1080 px screen gets
                    // height (1080 / 750) * 1334 = 1920.96, truncated to 1920.
                    int adInterWidth = currentInterstitial.getPropagandaImageWidth() >= 0
                            ? currentInterstitial.getPropagandaImageWidth() : ManhuarenApplication.getScreenWidth();
                    int adInterHeight = currentInterstitial.getPropagandaImageHeight() >= 0
                            ? currentInterstitial.getPropagandaImageHeight() : ManhuarenApplication.getScreenHeight();
                    int screenWidth = ManhuarenApplication.getScreenWidth();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adInter.getLayoutParams();
                    lp.width = screenWidth;
                    lp.height = (int) (((float) screenWidth / adInterWidth) * adInterHeight);
                    adInter.setLayoutParams(lp);
                    ManhuarenApplication.getInstance().imageLoader.displayImage(
                            StringUtils.toNonNullString(currentInterstitial.getPropagandaImageUrl()),
                            adInter, interstitialImageOptions);
                } else if (recommendEntity != null && recommendEntity.getMangas() != null && recommendEntity.getMangas().size() != 0) {
                    itemView.findViewById(R.id.view_load_recommend).setVisibility(VISIBLE);

                    ImageButton mBackBtn = (ImageButton) itemView.findViewById(R.id.btn_back_read);
                    ImageButton mCollectBtn = (ImageButton) itemView.findViewById(R.id.btn_collect_read);
                    ImageButton mCommentBtn = (ImageButton) itemView.findViewById(R.id.btn_comment_read);
                    ImageButton mShareBtn = (ImageButton) itemView.findViewById(R.id.btn_share_read);
                    // The collect icon reflects the manga of the last list entry, the same entry
                    // that onCollectClick toggles.
                    if (isCollected()) {
                        mCollectBtn.setImageResource(R.mipmap.icon_collect_read);
                    } else {
                        mCollectBtn.setImageResource(R.mipmap.icon_collect_no_read);
                    }
                    mBackBtn.setOnClickListener(toolbarClickListener);
                    mCollectBtn.setOnClickListener(toolbarClickListener);
                    mCommentBtn.setOnClickListener(toolbarClickListener);
                    mShareBtn.setOnClickListener(toolbarClickListener);
                    View rlManga = null;
                    ImageView mCartoonIv = null;
                    TextView mCartoonNameTv = null;

                    // i counts the non-null mangas and picks slot 1, 2 or 3 for the first three.
                    // The outer tiles get one outer margin and the middle tile gets both, so three
                    // tiles and four spacings span the width. The manga id goes into the tile tag
                    // for onRecommendMangaClick.
                    int i = 0;
                    for (MangaRecommendEntity manga : recommendEntity.getMangas()) {
                        if (null == manga) {
                            continue;
                        }

                        if (0 == i) {
                            rlManga = itemView.findViewById(R.id.rl_manga1);
                            rlManga.setVisibility(View.VISIBLE);
                            mCartoonIv = (ImageView) itemView.findViewById(R.id.iv_cartoon_pic1);
                            mCartoonNameTv = (TextView) itemView.findViewById(R.id.tv_cartoon_name1);

                        } else if (1 == i) {
                            rlManga = itemView.findViewById(R.id.rl_manga2);
                            rlManga.setVisibility(View.VISIBLE);
                            mCartoonIv = (ImageView) itemView.findViewById(R.id.iv_cartoon_pic2);
                            mCartoonNameTv = (TextView) itemView.findViewById(R.id.tv_cartoon_name2);

                        } else if (2 == i) {
                            rlManga = itemView.findViewById(R.id.rl_manga3);
                            rlManga.setVisibility(View.VISIBLE);
                            mCartoonIv = (ImageView) itemView.findViewById(R.id.iv_cartoon_pic3);
                            mCartoonNameTv = (TextView) itemView.findViewById(R.id.tv_cartoon_name3);

                        }
                        if (null == mCartoonIv) {
                            break;
                        }
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rlManga.getLayoutParams());
                        if (0 == i) {
                            lp.leftMargin = itemSpacing;
                        } else if (1 == i) {
                            lp.leftMargin = itemSpacing;
                            lp.rightMargin = itemSpacing;

                        } else if (2 == i) {
                            lp.rightMargin = itemSpacing;
                        }
                        lp.width = itemWidth;
                        lp.height = itemHeight;
                        rlManga.setLayoutParams(lp);

                        rlManga.setTag(manga.getMangaId());
                        rlManga.setOnClickListener(toolbarClickListener);
                        imageLoader.displayImage(StringUtils.toNonNullString(manga.getMangaCoverimageUrl()), mCartoonIv);
                        mCartoonNameTv.setText(StringUtils.toNonNullString(manga.getMangaName()));
                        i++;
                    }
                }
            } else {
                // Tapping the retry text runs onPageSelectedItem for this page's position and mode
                // again.
                mLoadTv.setText(R.string.str_agin_load);
                mLoadTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPageSelectedItem(position, isRightMode);
                    }
                });
            }
            ProgressBar mLoadPb = (ProgressBar) mLoadSectionLl.findViewById(R.id.pb_loading);
            mLoadPb.setVisibility(GONE);
        } else {
            // While a section is loading, the spinner replaces both the text and the
            // recommendation grid.
            itemView.findViewById(R.id.view_load_recommend).setVisibility(GONE);
            View mLoadPage = mLoadSectionLl.findViewById(R.id.tv_loading_section);
            mLoadPage.setVisibility(GONE);
            ProgressBar mLoadPb = (ProgressBar) mLoadSectionLl.findViewById(R.id.pb_loading);
            mLoadPb.setVisibility(VISIBLE);
        }
        // The two tags give getItemPositionFor the position and the entity this view was built
        // for; ViewPager finds the view later because it is returned as its own key.
        itemView.findViewById(R.id.view_load_page).setVisibility(GONE);
        itemView.setTag(position);
        itemView.setTag(R.id.tag_left_right_read, entity);
        container.addView(itemView, 0);
    }


    /**
     * Shows the VIP remove-ads button only when the given flag is 1. After a successful purchase
     * the ad pages are dropped when vipRemoveAfterLast is 1, and the activity is told the user is
     * VIP. vipRefreshing then makes every page of the visible pager rebuild on the next notify,
     * and it is cleared 1000 ms later. A failed purchase only clears the buy listener.
     */
    private void setupRemoveAdButton(final View itemView, int vipRemoveAd) {
        if (1 == vipRemoveAd) {
            View mVipRemoveAd = itemView.findViewById(R.id.tv_vip_removead);
            mVipRemoveAd.setVisibility(View.VISIBLE);
            mVipRemoveAd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RechargeController.openVipWithListener(context, 0, new RechargeController.RechargeBuyListener() {
                        @Override
                        public void onSuccess() {
                            RechargeController.clearBuyListener();
                            if (1 == vipRemoveAfterLast) {
                                reloadCurrentManga();
                            }
                            if (activity != null) {
                                activity.setVip(true);
                            }

                            vipRefreshing = true;
                            if (isRightMode) {
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                leftAdapter.notifyDataSetChanged();
                            }
                            itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    vipRefreshing = false;
                                }
                            }, 1000);

                        }

                        @Override
                        public void onFailed() {
                            RechargeController.clearBuyListener();
                        }
                    });
                }
            });
        }
    }

    /**
     * 隐藏推荐位广告
     */
    private void hideRecommendAd(RelativeLayout readAdsView, TextView mLikeTv, LinearLayout mMangaNameLl, RelativeLayout mLastContentRl) {
        readAdsView.setVisibility(View.GONE);
        mLikeTv.setVisibility(View.VISIBLE);
        // Without the ad, the paddings grow from 2 spacings to 4 below the name row and from 2 to
        // 8 above the content, taking up the space the ad area used.
        mMangaNameLl.setPadding(0, 0, 0, itemSpacing * 4);
        mLastContentRl.setPadding(0, itemSpacing * 8, 0, 0);
    }


    /**
     * Replaces the placeholder content with a feed ad card showing the first image, the icon when
     * valid, the title and the description. The whole placeholder is registered as both click area
     * and creative area. A creative click counts as type 3 and as an after-last click, each show
     * counts as type 2, and a plain click is only logged.
     */
    private void bindToutiaoAfterLast(final View viewItem, ImageView ad2Iv, TTFeedAd ad, MultiAdBean currentAfterlast) {
        if (ad == null) {
            return;
        }

        MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        VendorBean vendor = currentAfterlast.getVendors().get(0);
        int vendorId = vendor.getVendor();
        int adId = currentAfterlast.getAdId();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();

        FrameLayout frameLayout = viewItem.findViewById(R.id.fl_adplaceholder);

        View adView = LayoutInflater.from(context).inflate(R.layout.adview_toutiao_afterlast_content, null);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        RecycledImageView adImage = adView.findViewById(R.id.appinstall_image);
        TextView title = adView.findViewById(R.id.tv_title);
        TextView content = adView.findViewById(R.id.tv_content);
        RecycledImageView appIcon = adView.findViewById(R.id.iv_icon);
        List<TTImage> imageList = ad.getImageList();

        if (!StringUtils.isListEmpty(imageList)) {
            TTImage image = imageList.get(0);
            String imageUrl = image.getImageUrl();
            imageLoader.displayImage(StringUtils.toNonNullString(imageUrl), adImage, DisplayOptions.getFadeOptions());

        }

        TTImage icon = ad.getIcon();

        if (icon != null && icon.isValid()) {
            imageLoader.displayImage(StringUtils.toNonNullString(icon.getImageUrl()), appIcon, DisplayOptions.getFadeOptions());
        }
        title.setText(ad.getTitle());
        content.setText(ad.getDescription());

        //可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(frameLayout);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(frameLayout);
        ad.registerViewForInteraction(frameLayout, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.warn("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdClick(vendorId, adId, vendorPid, vendorName, true);

                if (ad != null) {
                    AppLogger.warn("广告" + ad.getTitle() + "被创意按钮被点击");

                    // 下载类广告
                    if (ad.getInteractionType() == 4) {
                        ToastUtils.showShortToast("开始下载");
                    }
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                if (ad != null) {
                    reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                    AppLogger.warn("广告" + ad.getTitle() + "展示");
                }
            }
        });
    }

    /**
     * Recommend-slot version of bindToutiaoAfterLast. Its card has no description, and shows and
     * creative clicks update only the reportAdEvent counters.
     */
    private void bindToutiaoRecommend(final View viewItem, ImageView ad2Iv, TTFeedAd ad, MultiRecAdBean currentAfterlast) {
        if (ad == null) {
            return;
        }

        MultiAdRecContBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        RecVendorBean vendor = currentAfterlast.getVendors().get(0);
        String vendorPid = vendor.getVendorPid();
        int vendorId = vendor.getVendor();

        FrameLayout frameLayout = viewItem.findViewById(R.id.fl_adplaceholder);

        View adView = LayoutInflater.from(context).inflate(R.layout.adview_toutiao_recommend_content, null);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        RecycledImageView adImage = adView.findViewById(R.id.appinstall_image);
        RecycledImageView appIcon = adView.findViewById(R.id.iv_icon);

        TextView title = adView.findViewById(R.id.tv_title);
        List<TTImage> imageList = ad.getImageList();

        if (!StringUtils.isListEmpty(imageList)) {
            TTImage image = imageList.get(0);
            String imageUrl = image.getImageUrl();
            imageLoader.displayImage(StringUtils.toNonNullString(imageUrl), adImage, DisplayOptions.getFadeOptions());

        }

        TTImage icon = ad.getIcon();

        if (icon != null && icon.isValid()) {
            imageLoader.displayImage(StringUtils.toNonNullString(icon.getImageUrl()), appIcon, DisplayOptions.getFadeOptions());
        }
        title.setText(ad.getTitle());

        //可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(frameLayout);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(frameLayout);
        ad.registerViewForInteraction(frameLayout, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.warn("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);

                if (ad != null) {
                    AppLogger.warn("广告" + ad.getTitle() + "被创意按钮被点击");

                    // 下载类广告
                    if (ad.getInteractionType() == 4) {
                        ToastUtils.showShortToast("开始下载");
                    }
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                if (ad != null) {
                    reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                    AppLogger.warn("广告" + ad.getTitle() + "展示");
                }
            }
        });
    }

    /**
     * 绑定章节末广告
     *
     * @param adContent  子view
     */
    private void bindAfterLastPage(int position, final View adContent, final ReadMangaEntity entity, boolean isRightMode) {
        //章节末广告
        final ImageView mAd2Iv = (ImageView) adContent.findViewById(R.id.iv_ad2);
        // The close button records the close time and calls closeAfterLastAd with this page's
        // entity. That entity is a clone of the page before the ad, so after the rebuild the
        // reader lands on the last page of the section that ended.
        ImageView adClose = (ImageView) adContent.findViewById(R.id.iv_ad_close);
        adClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettings.putLong("read_afterlastpage_close_config", System.currentTimeMillis());
                closeAfterLastAd(entity);
            }
        });
        ImageView adMarkIv = (ImageView) adContent.findViewById(R.id.iv_ad_mark);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAd2Iv.getLayoutParams();

        // Sizing and viewMap registration happen only when after-last ads are configured, with a
        // 1080x1530 default size. The ad itself is loaded later by refreshAdsAt, once this page is
        // selected.
        if (null != readAdBean && !StringUtils.isListEmpty(readAdBean.getAds().getAdAfterLastPage())) {
            int widthCache = readAdBean.getAds().getAdAfterLastPageWidth();
            int heightCache = readAdBean.getAds().getAdAfterLastPageHeight();
            adjustAdImageSize(mAd2Iv, lp, 1080, 1530, widthCache, heightCache);
            if (isRightMode) {
                viewMap.put(rightPrefix + position, adContent);
            } else {
                viewMap.put(leftPrefix + position, adContent);
            }

            MultiAdBean data = readAdBean.getAds().getAdAfterLastPage().get(0);
            if (null != data) {
                if (1 == data.getIsShowAdSign()) {
                    adMarkIv.setVisibility(View.VISIBLE);
                    if (!StringUtils.isBlank(data.getAdSignUrl())) {
                        ManhuarenApplication.getInstance().imageLoader.displayImage(
                                StringUtils.toNonNullString(readAdBean.getAds().getAdAfterLastPage().get(0).getAdSignUrl()),
                                adMarkIv, adSignImageOptions);
                    }
                }

                if (1 == data.getShouldShowClose()) {
                    adClose.setVisibility(View.VISIBLE);
                }
            }
        }
        adContent.setVisibility(View.VISIBLE);
    }

    /**
     * 控制组-章节末广告
     */
    private void loadAfterLastAdFromControl(final View viewItem, final ImageView mAd2Iv, final MultiAdBean currentAfterlast) {
        final MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        VendorBean vendor = currentAfterlast.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        int adId = currentAfterlast.getAdId();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        // The request is reported under the ad id (isVendor false). That matches the ad-id path
        // that bindAfterLastAds uses in the frequency key for vendor 1, the only vendor routed
        // here.
        reportAfterLastAdRequest(adId, vendorPid, vendorName, false);
        AdControl.pullAdItemYouxi(adId, new AdControlCallback(this, viewItem, currentAfterlast, mAd2Iv, multiAdControlBean, vendorId,
                adId, vendorPid, vendorName));
    }

    /**
     * 控制组-推荐未广告
     */
    private void loadRecommendAdFromControl(final View view, final ImageView adImage, final MultiRecAdBean currentRecommend) {
        final MultiAdRecContBean multiAdControlBean = currentRecommend.getFrequencyControl();
        RecVendorBean vendor = currentRecommend.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        int adId = currentRecommend.getAdId();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        reportRecommendAdRequest(adId, vendorPid, vendorName, false);
        // The constructor's parameter order puts vendorId into pageIndex, adId into itemIndex,
        // vendorPid into vendorName and vendorName into controlBean. RecommendAdCallback passes
        // them back in that same order.
        AdControl.pullAdItemYouxi(adId, new RecommendAdCallback(this, multiAdControlBean, vendorId, adId, view,
                currentRecommend, adImage, vendor, vendorPid, vendorName));
    }

    /**
     * 绘制集成的章节末广告
     *
     * @param ad2Iv 外部的ImageView,绘制使用
     */
    private void loadIntegratedAfterLastAd(final View viewItem, final ImageView ad2Iv, final MultiAdBean data) {
        // A null ad, or one without integrated parameters, stops here without trying another
        // vendor. The returned Request is stored on the view so loadAfterLastAd can cancel it
        // before a new chain starts. The current time serves as memberId.
        if (data == null) {
            return;
        }
        ArrayList<HashMap<String, Object>> list = buildAdMapList(data);
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        final int adId = data.getAdId();
        //多广告的频控对象
        MultiAdControlBean multiControlBean = data.getFrequencyControl();
        VendorBean vendor = data.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        reportAfterLastAdRequest(adId, vendorPid, vendorName, true);
        String siteId = "0";//集成
        String channelId = "0";//集成
        String size = "0";//集成
        final String memberId = StringUtils.toNonNullString(Long.valueOf(System.currentTimeMillis()));
        Request request = MangaApi.getAdList(list, siteId, channelId, size, memberId, new MultiAdCallback(this, viewItem, ad2Iv, vendorId, vendorPid,
                multiControlBean, adId, vendorName, data));
        viewItem.setTag(R.id.tag_afterlastpage_request, request);
    }

    /**
     * 绘制集成的推荐位广告
     */
    private void loadIntegratedRecommendAd(final View viewItem, final ImageView adImage, MultiRecAdBean data) {
        // Sends the request only when integrated parameters exist. Its Request tag is what
        // loadRecommendAd cancels on the next restart.
        int adId = data.getAdId();
        int adType = data.getAdType();
        MultiAdRecContBean multiControlBean = data.getFrequencyControl();
        RecVendorBean vendor = data.getVendors().get(0);
        int vendorId = vendor.getVendor();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        ArrayList<HashMap<String, Object>> list = buildRecommendMapList(data);
        if (!StringUtils.isListEmpty(list)) {
            reportRecommendAdRequest(adId, vendorPid, vendorName, true);
            final String memberId = StringUtils.toNonNullString(Long.valueOf(System.currentTimeMillis()));
            viewItem.setTag(R.id.tag_recomment_request, MangaApi.getAdList(list, "0", "0", "0", memberId,
                    new RecAdCallback(this, viewItem, adImage, vendorId, vendorPid, multiControlBean, adId,
                            vendorName, adType)));
        }
    }

    /**
     * Clears any ad view a previous vendor left in the placeholder, then binds the first remaining
     * recommend ad.
     */
    private void showFirstRecommendAd(final View view, final ImageView adImage) {
        if (StringUtils.isListEmpty(recommendAds)) {
            return;
        }
        MultiRecAdBean data = recommendAds.get(0);
        if (data == null) {
            return;
        }
        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        bindRecommendAds(view, adImage, data);
    }

    /**
     * 推荐位广告逻辑
     */
    private void bindRecommendAds(final View viewItem, final ImageView adImage, MultiRecAdBean currentRecommend) {
        if (currentRecommend == null) {
            return;
        }
        if (StringUtils.isListEmpty(currentRecommend.getVendors())) {
            return;
        }
        MultiAdRecContBean multiAdControlBean = currentRecommend.getFrequencyControl();
        int adId = currentRecommend.getAdId();
        int adType = currentRecommend.getAdType();
        RecVendorBean vendor = currentRecommend.getVendors().get(0);
        int isIntergrated = vendor.getIsIntergrated();
        int vendorId = vendor.getVendor();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        // Frequency-key path: own ads (vendor 1) are counted under the ad id and all others under
        // the vendor pid. A capped ad is skipped in favour of the next one, and an uncapped ad
        // counts as a request (type 1) before dispatch.
        String path = vendorId == 1 ? "" + adId : vendorPid;
        // 频控
        if (AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendorId, path, multiAdControlBean))) {
            loadNextRecommendAd(viewItem, adImage, vendorId, vendorPid);
            return;
        }
        reportAdEvent(1, multiAdControlBean, vendorId, path);
        // Integrated vendors always go through MangaApi.getAdList. The rest are chosen by vendor
        // id, and an id without a branch moves on to the next ad.
        if (isIntergrated == 1) {
            loadIntegratedRecommendAd(viewItem, adImage, currentRecommend);
        } else if (1 == vendorId) {
            loadRecommendAdFromControl(viewItem, adImage, currentRecommend);
        } else if (7 == vendorId) {
            if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            loadAdByPid(true, viewItem, adImage, vendorPid, currentRecommend.getWidth(), currentRecommend.getHeight(),
                    adType, vendorId, adId, vendorName, multiAdControlBean);
            reportRecommendAdRequest(adId, vendorPid, vendorName, true);
        } else if (24 == vendorId) {
            if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            loadYeahmobRecommendAd(viewItem, adImage, currentRecommend);
            reportRecommendAdRequest(adId, vendorPid, vendorName, true);
        } else if (60 == vendorId) {
            if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            loadMtgRecommendAd(viewItem, adImage, currentRecommend);
            reportRecommendAdRequest(adId, vendorPid, vendorName, true);
        } else if (63 == vendorId) {
        } else if (46 == vendorId) {
            // This vendor needs an Ice Cream Sandwich or later device; on older ones the next ad
            // is tried. Anything thrown while starting the request is swallowed and does not move
            // to the next ad.
            if (!AppUtils.hasIceCreamSandwich()) {
                loadNextRecommendAd(viewItem, adImage, vendorId, vendorPid);
            } else {
                try {
                    loadFeedRecommendAd(viewItem, adImage, currentRecommend);
                    reportRecommendAdRequest(adId, vendorPid, vendorName, true);
                } catch (Exception | Error e) {
                }
            }
        } else if (74 == vendorId) {
            loadPubnativeRecommend(viewItem, adImage, currentRecommend);
            reportRecommendAdRequest(adId, vendorPid, vendorName, true);
        } else {
            loadNextRecommendAd(viewItem, adImage, vendorId, vendorPid);
        }
    }

    /**
     * 章节末广告逻辑
     */
    private void bindAfterLastAds(final View viewItem, final ImageView mAd2Iv, int defaultWidth, int defaultHeight, ArrayList<MultiAdBean> multiAds) {
        if (StringUtils.isListEmpty(multiAds)) {
            return;
        }
        MultiAdBean firstAd = multiAds.get(0);
        if (firstAd == null) {
            return;
        }
        ArrayList<VendorBean> vendors = firstAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        //多广告的频控对象
        MultiAdControlBean multiAdControlBean = firstAd.getFrequencyControl();
        VendorBean vendor = vendors.get(0);
        final int adId = firstAd.getAdId();
        final int adType = firstAd.getAdType();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        final int vendorId = vendor.getVendor();
        final int isIntergrated = vendor.getIsIntergrated();
        // Uses the same key rule as bindRecommendAds: ad id for vendor 1, pid otherwise. A capped
        // ad passes straight to the next vendor, and an uncapped one counts as a request (type 1).
        String path = vendorId == 1 ? "" + adId : vendorPid;
        // 频控
        boolean capped = AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendorId, path, multiAdControlBean));
        AppLogger.error("AdControl bool " + capped);
        if (capped) {
            loadNextAfterLastAd(viewItem, mAd2Iv, vendorId, vendorPid);
            return;
        }
        reportAdEvent(1, multiAdControlBean, vendorId, path);
        // Integrated vendors always use MangaApi.getAdList. Every other vendor id picks its own
        // loader, and an id without a branch moves on to the next ad.
        if (isIntergrated == 1) {
            loadIntegratedAfterLastAd(viewItem, mAd2Iv, firstAd);
        } else if (vendorId == 1) {
            loadAfterLastAdFromControl(viewItem, mAd2Iv, firstAd);
        } else if (vendorId == 7) {
            loadAdByPid(false, viewItem, mAd2Iv, vendorPid, defaultWidth, defaultHeight, adType, vendorId, adId, vendorName, multiAdControlBean);
            reportAfterLastAdRequest(adId, vendorPid, vendorName, true);
        } else if (15 == vendorId) {

            if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            showAfterLastPageFenrimexAd(viewItem, mAd2Iv, firstAd);
            reportAfterLastAdRequest(adId, vendorPid, vendorName, true);

        } else if (53 == vendorId) {
            // Requires Jelly Bean or later; on older devices the next ad is tried.
            if (!AppUtils.hasJellyBean()) {
                loadNextAfterLastAd(viewItem, mAd2Iv, vendorId, vendorPid);
                return;
            }
            loadAdTimingAfterLast(viewItem, mAd2Iv, firstAd);
            reportAfterLastAdRequest(adId, vendorPid, vendorName, true);

        } else if (70 == vendorId) {
        } else if (60 == vendorId) {
            if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            loadMtgAfterLastAd(viewItem, mAd2Iv, firstAd);
            reportAfterLastAdRequest(adId, vendorPid, vendorName, true);
        } else if (63 == vendorId) {
        } else if (46 == vendorId) {
            if (!AppUtils.hasIceCreamSandwich()) {
                loadNextAfterLastAd(viewItem, mAd2Iv, vendorId, vendorPid);
            } else {
                // An Exception while starting the request falls through to the next ad, while an
                // Error is swallowed and ends the chain.
                try {
                    loadFeedAfterLastAd(viewItem, mAd2Iv, firstAd);
                    reportAfterLastAdRequest(adId, vendorPid, vendorName, true);
                } catch (Exception e) {
                    loadNextAfterLastAd(viewItem, mAd2Iv, vendorId, vendorPid);
                } catch (Error err) {
                }
            }
        } else if (74 == vendorId) {
            loadPubnativeAfterLast(viewItem, mAd2Iv, firstAd);
            reportAfterLastAdRequest(adId, vendorPid, vendorName, true);
        } else {
            loadNextAfterLastAd(viewItem, mAd2Iv, vendorId, vendorPid);
        }
    }

    /**
     * Loads a native ad for the configured slot through PubNativeAdLoader; a null view or an error
     * moves to the next ad. The ad is wrapped in a fixed 320x250 dp frame centered in the
     * placeholder, which is 960x750 px at a density of 3.
     */
    public void loadPubnativeAfterLast(final View itemView, final ImageView mAd2Iv, final MultiAdBean currentAfterlast) {
        FrameLayout mAdPlaceHolder = (FrameLayout) itemView.findViewById(R.id.fl_adplaceholder);
        MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        VendorBean vendor = currentAfterlast.getVendors().get(0);
        String vendorPid = vendor.getVendorPid();
        final int adId = currentAfterlast.getAdId();
        final int vendorId = vendor.getVendor();
        String vendorName = vendor.getVendorName();
        PubNativeAdLoader loader = new PubNativeAdLoader(activity, AdType.TYPE_NATIVE);
        loader.loadByPosition(AdListTransformUtils.readPageListTransform(currentAfterlast), new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView == null) {
                    loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
                    return;
                }

                reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdShow(vendorId, adId, vendorPid, vendorName, true);

                //用固定尺寸的FrameLayout包裹广告View
                FrameLayout pubnativeLayout = new FrameLayout(context);
                pubnativeLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ScreenUtils.dpToPx(context, 320), ScreenUtils.dpToPx(context, 250)));
                pubnativeLayout.addView(adView);

                mAdPlaceHolder.removeAllViews();
                mAdPlaceHolder.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                mAdPlaceHolder.addView(pubnativeLayout, lp);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdClick(vendorId, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
            }
        });
    }


    /**
     * A null ad view leaves the slot unchanged, while an error moves to the next recommend ad. A
     * loaded view replaces the placeholder content at its own size.
     */
    public void loadPubnativeRecommend(final View itemView, final ImageView adImage, final MultiRecAdBean currentRecommend) {
        MultiAdRecContBean multiAdControlBean = currentRecommend.getFrequencyControl();
        RecVendorBean vendor = currentRecommend.getVendors().get(0);
        final String vendorPid = vendor.getVendorPid();
        final int adId = currentRecommend.getAdId();
        final int vendorId = vendor.getVendor();
        String vendorName = vendor.getVendorName();
        PubNativeAdLoader loader = new PubNativeAdLoader(activity, AdType.TYPE_NATIVE);
        loader.loadByPosition(AdListTransformUtils.recommendConversion(currentRecommend), new AdListener() {
            @Override
            public void onAdLoaded(View adView) {

                if (adView == null) {
                    return;
                }
                reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                reportRecommendAdShow(vendorId, adId, vendorPid, vendorName, true);

                FrameLayout layout = itemView.findViewById(R.id.fl_adplaceholder);
                layout.removeAllViews();
                layout.addView(adView);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                AdEventTracker.reportReadingRecommendClick(context, vendorPid, "左右模式-推荐未广告", vendorName);

            }

            @Override
            public void onError() {
                loadNextRecommendAd(itemView, adImage, vendorId, vendorPid);
            }
        });
    }


    /**
     * Puts whatever view NativeAdLoader returns into the placeholder and counts it as loaded (type
     * 2); an error moves to the next ad.
     */
    private void loadAdTimingAfterLast(final View itemView, final ImageView mAd2Iv, final MultiAdBean currentAfterlast) {

        FrameLayout mAdPlaceHolder = (FrameLayout) itemView.findViewById(R.id.fl_adplaceholder);
        NativeAdLoader nativeAdLoader;
        nativeAdLoader = new NativeAdLoader(activity, AdType.TYPE_NATIVE);

        MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        VendorBean vendor = currentAfterlast.getVendors().get(0);
        final int adId = currentAfterlast.getAdId();
        final int vendorId = vendor.getVendor();
        String vendorPid = vendor.getVendorPid();
        String vendorName = vendor.getVendorName();
        nativeAdLoader.loadPosition5(AdListTransformUtils.readPageListTransform(currentAfterlast), new AdListener() {
            @Override
            public void onAdLoaded(View adView) {

                reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);

                mAdPlaceHolder.removeAllViews();
                mAdPlaceHolder.addView(adView);
                mAdPlaceHolder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdClick(vendorId, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);

            }
        });
    }

    /**
     * Reuses fenriMexAdManager when one exists. Only the vendor pid is set on the request bean,
     * and a null view or an error moves to the next ad.
     */
    private void showAfterLastPageFenrimexAd(final View itemView, final ImageView mAd2Iv, final MultiAdBean currentAfterlast) {
        final FrameLayout mAdPlaceHolder = (FrameLayout) itemView.findViewById(R.id.fl_adplaceholder);

        if (fenriMexAdManager == null) {
            fenriMexAdManager = new FenriMexAdManager(activity);
        }

        final MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        final VendorBean vendor = currentAfterlast.getVendors().get(0);
        final int adId = currentAfterlast.getAdId();
        final int vendorId = vendor.getVendor();
        final String vendorPid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        final CommonAdBean adBean = new CommonAdBean();
        adBean.setVendorPid(vendorPid);
        fenriMexAdManager.loadPosition5(adBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView == null) {
                    loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
                    return;
                }
                reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdShow(vendorId, adId, vendorPid, vendorName, true);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mAdPlaceHolder.removeAllViews();
                lp.gravity = Gravity.CENTER;
                //先从原父布局移除广告View再添加
                try {
                    // An Android view can have only one parent, so a view still attached elsewhere
                    // is detached first. removeAllViews on that parent also removes its other
                    // children. Any failure is only logged.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    mAdPlaceHolder.addView(adView, lp);
                } catch (Exception e) {
                    AppLogger.error(e.getMessage());
                }
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdClick(vendorId, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
            }
        });
    }

    /**
     * Restarts the after-last chain for one page. It cancels the integrated request stored on the
     * view and empties the placeholder. It then refills afterLastAds with copies of the configured
     * ads, so vendors removed by an earlier run are tried again. A new FenriMexAdManager is
     * created on every restart.
     */
    private void loadAfterLastAd(final View viewItem, final ImageView mAd2Iv) {
        Request request = (Request) viewItem.getTag(R.id.tag_afterlastpage_request);
        if (null != request) {
            request.cancel();
            viewItem.setTag(R.id.tag_afterlastpage_request, null);
        }
        FrameLayout frameLayout = viewItem.findViewById(R.id.fl_adplaceholder);
        frameLayout.removeAllViews();

        if (StringUtils.isListEmpty(afterLastAds)) {
            afterLastAds = new ArrayList<>();
        }
        afterLastAds.clear();
        ArrayList<MultiAdBean> temAfterLastAds = readAdBean.getAds().getAdAfterLastPage();
        for (int i = 0; i < temAfterLastAds.size(); i++) {
            MultiAdBean temMutiAdBen = new MultiAdBean(temAfterLastAds.get(i));
            afterLastAds.add(temMutiAdBen);
        }
        if (!StringUtils.isListEmpty(afterLastAds)) {
            fenriMexAdManager = new FenriMexAdManager(activity);
            loadNextAfterLastAd(viewItem, mAd2Iv, 0, "");
        }
    }

    /**
     * Restart for the recommend slot. It cancels the integrated request stored on the view and
     * refills recommendAds with copies of the configured ads, so vendors dropped by an earlier run
     * are tried again. The placeholder is cleared later, when showFirstRecommendAd binds the first
     * ad.
     */
    private void loadRecommendAd(final View view, final ImageView adImage) {
        Request request = (Request) view.getTag(R.id.tag_recomment_request);
        if (null != request) {
            request.cancel();
            view.setTag(R.id.tag_recomment_request, null);
        }

        if (StringUtils.isListEmpty(recommendAds)) {
            recommendAds = new ArrayList<>();
        }

        recommendAds.clear();
        ArrayList<MultiRecAdBean> temRecommend = readAdBean.getAds().getAdRecommend();
        for (int i = 0; i < temRecommend.size(); i++) {
            MultiRecAdBean temMultiRecAdBean = new MultiRecAdBean(temRecommend.get(i));
            recommendAds.add(temMultiRecAdBean);
        }
        if (!StringUtils.isListEmpty(recommendAds)) {
            loadNextRecommendAd(view, adImage, 0, "");
        }
    }

    /**
     * The returned view is treated as a CFAdvanceNative. Its image goes into the slot's image
     * view, and that image view becomes the click area. A null view leaves the slot empty, and an
     * error moves to the next ad.
     */
    private void loadYeahmobRecommendAd(final View itemView, final ImageView adImage, final MultiRecAdBean currentRecommend) {
        if (currentRecommend == null || activity == null) {
            return;
        }
        MultiAdRecContBean multiAdRecContBean = currentRecommend.getFrequencyControl();
        final int adId = currentRecommend.getAdId();
        RecVendorBean vendor = currentRecommend.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        final String vendorPid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        YeahmobAdManager yeahmobAdManager = new YeahmobAdManager(activity, AdType.TYPE_NATIVE);
        CommonAdBean adBean = new CommonAdBean();
        adBean.setVendorPid(vendorPid);
        yeahmobAdManager.loadNativeAd(adBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView == null) {
                    return;
                }
                reportAdEvent(2, multiAdRecContBean, vendorId, vendorPid);
                reportRecommendAdShow(vendorId, adId, vendorPid, vendorName, true);
                CFAdvanceNative nativeAd = (CFAdvanceNative) adView;
                ManhuarenApplication.getInstance().imageLoader.displayImage(
                        StringUtils.toNonNullString(nativeAd.getImageUrl()), adImage);
                nativeAd.registeADClickArea(adImage);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, multiAdRecContBean, vendorId, vendorPid);
                AdEventTracker.reportReadingRecommendClick(context, vendorPid, "左右模式-推荐未广告", vendorName);
            }

            @Override
            public void onError() {
                loadNextRecommendAd(itemView, adImage, vendorId, vendorPid);
            }
        });
    }


    /**
     * Creates a new MBNativeHandler for one ad (ad_num 1) and stores it for releaseAdHandlers. On
     * load, the first campaign's image goes into the slot and the image view is registered for
     * clicks. An empty result leaves the slot as it is, a load error tries the next ad, and the
     * tracking callbacks only log.
     */
    private void loadMtgRecommendAd(final View itemView, final ImageView adImage, final MultiRecAdBean currentRecommend) {
        AppLogger.warn("mtgAd============");
        if (currentRecommend == null || activity == null) {
            return;
        }
        MultiAdRecContBean multiAdRecContBean = currentRecommend.getFrequencyControl();
        final int adId = currentRecommend.getAdId();
        RecVendorBean vendor = currentRecommend.getVendors().get(0);
        final int vendorId = vendor.getVendor();
        final String vendorPid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();

        Map<String, Object> properties = MBNativeHandler.getNativeProperties(null, vendorPid);
        properties.put("ad_num", 1);//一次加载广告的数量
        mtgRecommendHandler = new MBNativeHandler(properties, activity);
        mtgRecommendHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                AppLogger.warn("mtgAd===========onAdLoaded");
                if (StringUtils.isListEmpty(campaigns)) {
                    return;
                }
                reportAdEvent(2, multiAdRecContBean, vendorId, vendorPid);
                reportRecommendAdShow(vendorId, adId, vendorPid, vendorName, true);
                Campaign campaign = campaigns.get(0);
                ManhuarenApplication.getInstance().imageLoader.displayImage(
                        StringUtils.toNonNullString(campaign.getImageUrl()), adImage);
                mtgRecommendHandler.registerView(adImage, campaign);
            }

            @Override
            public void onAdLoadError(String message) {
                AppLogger.warn("MtgAd---onAdLoadError=========" + message);
                loadNextRecommendAd(itemView, adImage, vendorId, vendorPid);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                reportAdEvent(3, multiAdRecContBean, vendorId, vendorPid);
                AdEventTracker.reportReadingRecommendClick(activity, vendorPid, "上下模式-推荐未广告", vendorName);

            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int adSpaceT) {
            }
        });
        mtgRecommendHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDownloadStart(Campaign campaign) {
                AppLogger.warn("MtgAd---start---");
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                AppLogger.warn("MtgAd---finish---");
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadProgress(int progress) {
                AppLogger.warn("MtgAd---progress----" + progress);
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onStartRedirection---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onFinishRedirection---" + s);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onRedirectionFailed---");
            }
        });
        mtgRecommendHandler.load();
    }

    /**
     * Uses the vendor's placement id together with the pid. The first campaign is drawn into a
     * card from createYeahmobView with the card's extra icon hidden; the card goes into the
     * placeholder and is registered as a whole for clicks. An empty result or an error moves to
     * the next ad.
     */
    private void loadMtgAfterLastAd(final View itemView, final ImageView mAd2Iv, final MultiAdBean currentAfterlast) {
        if (currentAfterlast == null || itemView == null || activity == null) {
            return;
        }
        MultiAdControlBean multiAdControlBean = currentAfterlast.getFrequencyControl();
        VendorBean vendor = currentAfterlast.getVendors().get(0);
        final int adId = currentAfterlast.getAdId();
        final int vendorId = vendor.getVendor();
        final String vendorPid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        AppLogger.warn("mtgAd============");
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(vendor.getPlacementId(), vendorPid);
        properties.put("ad_num", 1);//一次加载广告的数量
        mtgAfterLastHandler = new MBNativeHandler(properties, activity);
        mtgAfterLastHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                AppLogger.warn("mtgAd===========onAdLoaded");
                if (StringUtils.isListEmpty(campaigns)) {
                    loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
                    return;
                }
                reportAdEvent(2, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdShow(vendorId, adId, vendorPid, vendorName, true);
                Campaign campaign = campaigns.get(0);
                String imageUrl = campaign.getImageUrl();
                String iconUrl = campaign.getIconUrl();
                String title = campaign.getAppName();
                String desc = campaign.getAppDesc();
                View view = createYeahmobView(imageUrl, iconUrl, title, desc, mAd2Iv);
                ImageView iconIv = (ImageView) view.findViewById(R.id.iv_yeahmobi);
                iconIv.setVisibility(View.GONE);
                addYeahmobiView(view, itemView, currentAfterlast);
                mtgAfterLastHandler.registerView(view, campaign);
            }

            @Override
            public void onAdLoadError(String message) {
                AppLogger.warn("MtgAd---onAdLoadError=========" + message);
                loadNextAfterLastAd(itemView, mAd2Iv, vendorId, vendorPid);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                AppLogger.warn("MtgAd---onAdLoadError======= " + list.size());
            }

            @Override
            public void onAdClick(Campaign campaign) {
                reportAdEvent(3, multiAdControlBean, vendorId, vendorPid);
                reportAfterLastAdClick(vendorId, adId, vendorPid, vendorName, true);

            }

            @Override
            public void onLoggingImpression(int adSpaceT) {
                AppLogger.warn("MtgAd--- onLoggingImpression ======= " + adSpaceT);
            }
        });
        mtgAfterLastHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDownloadStart(Campaign campaign) {
                AppLogger.warn("MtgAd---start---");
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                AppLogger.warn("MtgAd---finish---");
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadProgress(int progress) {
                AppLogger.warn("MtgAd---progress----" + progress);
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onStartRedirection---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onFinishRedirection---" + s);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onRedirectionFailed---");
            }
        });
        mtgAfterLastHandler.load();
    }

    /**
     * 把广告View放入章节末广告占位布局
     */
    private void addYeahmobiView(View yeahmobiView, View itemView, MultiAdBean currentAfterlast) {
        // Replaces the placeholder content and fills it with the card at match-parent size.
        FrameLayout mAdPlaceHolder = (FrameLayout) itemView.findViewById(R.id.fl_adplaceholder);
        mAdPlaceHolder.removeAllViews();
        mAdPlaceHolder.setVisibility(View.VISIBLE);
        currentAfterlast.getWidth();
        currentAfterlast.getHeight();
        mAdPlaceHolder.addView(yeahmobiView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 重置状态
     */
    private void resetReadImage(LeftRightReadImageView pvReadImage) {
        pvReadImage.setLoad(false);
        pvReadImage.setImageBitmap(null);
        if (pvReadImage.getUrl() != null) {
            pvReadImage.reload();
        }
        pvReadImage.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the manga id from the last list entry, or -1 for an empty list, so the icon matches
     * what onCollectClick would toggle.
     */
    private boolean isCollected() {
        int mangaId;
        if (mangaEntities != null) {
            if (isValidIndex(mangaEntities.size() - 1, mangaEntities.size())) {
                mangaId = mangaEntities.get(mangaEntities.size() - 1).getMangaId();
            } else if (isValidIndex(0, mangaEntities.size())) {
                mangaId = mangaEntities.get(0).getMangaId();
            } else {
                mangaId = -1;
            }
        } else {
            mangaId = -1;
        }
        return CollectManager.isCollected(UserSession.getUserId(), mangaId);
    }

    private boolean isMangaCollected(int mangaId) {
        return CollectManager.isCollected(UserSession.getUserId(), mangaId);
    }

    /**
     * The tile tag carries the manga id set in bindItemView. With an id, the click goes to
     * readRecommendListener as MANGA and true is returned. The analytics event is sent only on the
     * path where the tag yields no id.
     */
    private boolean onRecommendMangaClick(View mangaView) {
        int mangaId = StringUtils.toInt(mangaView.getTag(), -1);
        if (mangaId != -1) {
            if (readRecommendListener != null) {
                readRecommendListener.onClick(IReadRecommendListener.ClickType.MANGA, mangaId);
            }
            return true;
        }
        AnalyticsEvents.trackRecommendMangaClick(getContext());
        return false;
    }

    /**
     * Back, comment and share each forward their ClickType with -1 as manga id, then record their
     * analytics event.
     */
    private void onBackClick() {
        if (readRecommendListener != null) {
            readRecommendListener.onClick(IReadRecommendListener.ClickType.BACK, -1);
        }
        AnalyticsEvents.trackBackClick(getContext());
    }

    private void onCommentClick() {
        if (readRecommendListener != null) {
            readRecommendListener.onClick(IReadRecommendListener.ClickType.COMMENT, -1);
        }
        AnalyticsEvents.trackCommentClick(getContext());
    }

    private void onShareClick() {
        if (readRecommendListener != null) {
            readRecommendListener.onClick(IReadRecommendListener.ClickType.SHARE, -1);
        }
        AnalyticsEvents.trackShareClick(getContext());
    }

    /**
     * Toggles the collection state of the last list entry's manga and ignores a negative id. The
     * icon switches before the store is updated, and a new record gets the server time as its last
     * update. A sync job is scheduled after either change.
     */
    private void onCollectClick(ImageButton collectRead) {
        ReadMangaEntity entity;
        if (mangaEntities != null && isValidIndex(mangaEntities.size() - 1, mangaEntities.size())) {
            entity = mangaEntities.get(mangaEntities.size() - 1);
        } else {
            entity = null;
        }
        if (entity == null) {
            return;
        }
        int mangaId = entity.getMangaId();
        if (mangaId < 0) {
            return;
        }
        if (!isMangaCollected(mangaId)) {
            collectRead.setImageResource(R.mipmap.icon_collect_read);
            CollectInfoBean bean = new CollectInfoBean();
            bean.setMangaId(StringUtils.toSafeInt(entity.getMangaId()));
            bean.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
            bean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerTime()));
            CollectManager.addCollect(UserSession.getUserId(), bean);
        } else {
            collectRead.setImageResource(R.mipmap.icon_collect_no_read);
            CollectManager.removeCollect(UserSession.getUserId(), mangaId, false);
        }
        JobSchedulerHelper.scheduleSync(context);
        AnalyticsEvents.trackCollectClick(getContext());
    }

    /**
     * Tells ViewPager which existing pages to rebuild after notifyDataSetChanged. An empty list
     * drops every page, and so does vipRefreshing. Type 3 ad pages are always rebuilt. A content
     * page survives only if the entity now at its tagged position equals the one it was built
     * with. Loading and end pages (types 1 and 2) are rebuilt. afterLastChanged and
     * recommendChanged are each consumed by the first end page checked. A view with no numeric
     * position tag, or a position past the list, is left unchanged.
     */
    private int getItemPositionFor(Object object, boolean isRight) {
        if (mangaEntities != null && mangaEntities.size() != 0) {
            if (vipRefreshing) {
                return PagerAdapter.POSITION_NONE;
            }
            View view = (View) object;
            if (view == null) {
                return PagerAdapter.POSITION_UNCHANGED;
            }
            // The position tag was set when the page was built, in instantiatePage or
            // bindItemView, so it refers to the list as it was then.
            int position = StringUtils.toInt(view.getTag(), -1);
            if (position == -1) {
                return PagerAdapter.POSITION_UNCHANGED;
            }
            if (position < mangaEntities.size()) {
                // The comparison uses the entity now found at that same position. Pages that moved
                // because pages were inserted or removed before them therefore fail the check and
                // are rebuilt.
                ReadMangaEntity tag = (ReadMangaEntity) view.getTag(R.id.tag_left_right_read);
                if (tag.getLoadType() == 3) {
                    return PagerAdapter.POSITION_NONE;
                }
                if (tag.getLoadType() != 1 && tag.getLoadType() != 2) {
                    ReadMangaEntity current = isRight ? rightAdapter.getReadManga(position) : leftAdapter.getReadManga(position);
                    if (StringUtils.isEqual(tag, current)) {
                        return PagerAdapter.POSITION_UNCHANGED;
                    }
                    return PagerAdapter.POSITION_NONE;
                }
                if (afterLastChanged && tag.getLoadType() == 2) {
                    afterLastChanged = false;
                    return PagerAdapter.POSITION_NONE;
                }
                if (recommendChanged && tag.getLoadType() == 2) {
                    recommendChanged = false;
                    return PagerAdapter.POSITION_NONE;
                }
                return PagerAdapter.POSITION_NONE;
            }
            return PagerAdapter.POSITION_UNCHANGED;
        }
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Builds the page for one entity. Type 3 gets the after-last ad layout. Other types than 1, 2
     * and 3 are manga pages showing the image and its number. Loading and end pages, and a null
     * entity, go through bindItemView. Each page gets its own GestureDetector over the shared
     * gestureListener, and the view is returned as its own key, matching isViewFromObject.
     */
    private Object instantiatePage(ViewGroup container, int position, final ReadMangaEntity entity, boolean isRight) {
        GestureDetector detector = new GestureDetector(context, gestureListener);
        View view = LayoutInflater.from(context).inflate(R.layout.view_left_right_item, null);
        if (entity != null && entity.getLoadType() != 1 && entity.getLoadType() != 2) {
            if (entity.getLoadType() == 3) {
                View adItem = LayoutInflater.from(context).inflate(R.layout.view_read_ad2, null);
                setupRemoveAdButton(adItem, vipRemoveAfterLast);
                View adContent = adItem.findViewById(R.id.view_read_ad2);
                adContent.setVisibility(VISIBLE);
                bindAfterLastPage(position, adContent, entity, isRight);
                adItem.setTag(position);
                adItem.setTag(R.id.tag_left_right_read, entity);
                container.addView(adItem, 0);
                return adItem;
            }
            view.findViewById(R.id.view_load_section).setVisibility(GONE);
            view.findViewById(R.id.view_load_recommend).setVisibility(GONE);
            View loadPage = view.findViewById(R.id.view_load_page);
            loadPage.setVisibility(VISIBLE);
            loadPage.setOnTouchListener(createTouchListener(detector));
            PhotoDraweeView readPv = (PhotoDraweeView) view.findViewById(R.id.pv_read);
            // A long press passes the entity to mangaTouchListener only while scrawl is visible.
            // Returning false leaves the long click unconsumed.
            readPv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mangaTouchListener != null && ReadConfig.isScrawlVisible()) {
                        mangaTouchListener.onLongPress(entity);
                    }
                    return false;
                }
            });
            TextView numberTv = (TextView) view.findViewById(R.id.tv_number);
            numberTv.setVisibility(VISIBLE);
            // The number shown is the entity's appCurRead, its page number inside the section.
            numberTv.setText(StringUtils.toNonNullString(Integer.valueOf(entity.getAppCurRead())));
            bindPageImage(view, numberTv, readPv, StringUtils.toNonNullString(ReadImageLoader.getFallbackImageUrl(entity, true)), entity);
            view.setTag(position);
            view.setTag(R.id.tag_left_right_read, entity);
            container.addView(view, 0);
            return view;
        }
        bindItemView(container, position, detector, entity, view);
        return view;
    }

    /**
     * Right-to-left order: position p shows list entry size-1-p, so position 0 is the end page and
     * the last position is the loading page.
     */
    public class LeftVpAdapter extends PagerAdapter {
        private View mCurrentView;

        protected LeftVpAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                View view = (View) object;
                // Dropping both keys keeps refreshAdsAt away from a page that has left the pager;
                // exceptions here are swallowed.
                viewMap.remove(leftPrefix + position);
                viewMap.remove(leftRecommendPrefix + position);
                container.removeView(view);
            } catch (Exception e) {
            }
        }

        @Override
        public int getCount() {
            return mangaEntities == null ? 0 : mangaEntities.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return getItemPositionFor(object, false);
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        /**
         * Positions out of range clamp to the nearest end. A negative position returns the last
         * entry, as position 0 would, and one past the end returns entry 0. With 9 entries,
         * position 2 gives entry 6.
         */
        public ReadMangaEntity getReadManga(int position) {
            if (mangaEntities == null) {
                return null;
            }
            if (position < mangaEntities.size() && position >= 0) {
                return mangaEntities.get(mangaEntities.size() - 1 - position);
            }
            if (position < 0 && mangaEntities.size() > 0) {
                return mangaEntities.get(mangaEntities.size() - 1);
            }
            if (position >= mangaEntities.size() && mangaEntities.size() > 0) {
                return mangaEntities.get(0);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the same mirrored index as getReadManga, but without clamping, so ViewPager
            // must ask only for positions below getCount.
            ReadMangaEntity entity = mangaEntities.get(mangaEntities.size() - 1 - position);
            return instantiatePage(container, position, entity, false);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentView = (View) object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Left-to-right order: each position equals its list index.
     */
    public class RightVpAdapter extends PagerAdapter {
        private View mCurrentView;

        protected RightVpAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                View view = (View) object;
                // Same cleanup as LeftVpAdapter.destroyItem under the right-mode keys.
                viewMap.remove(rightPrefix + position);
                viewMap.remove(rightRecommendPrefix + position);
                container.removeView(view);
            } catch (Exception e) {
            }
        }

        @Override
        public int getCount() {
            return mangaEntities == null ? 0 : mangaEntities.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return getItemPositionFor(object, true);
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        /**
         * Positions out of range clamp: a negative one returns entry 0 and one past the end
         * returns the last entry.
         */
        public ReadMangaEntity getReadManga(int position) {
            if (mangaEntities == null) {
                return null;
            }
            if (position < mangaEntities.size() && position >= 0) {
                return mangaEntities.get(position);
            }
            if (position < 0 && mangaEntities.size() > 0) {
                return mangaEntities.get(0);
            }
            if (position >= mangaEntities.size() && mangaEntities.size() > 0) {
                return mangaEntities.get(mangaEntities.size() - 1);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReadMangaEntity entity = mangaEntities.get(position);
            return instantiatePage(container, position, entity, true);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentView = (View) object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shows an own ad item as the after-last-page ad, falling back to the next ad on failure.
     */
    class AdControlCallback implements AdControl.AdItemCallback {
        final /* synthetic */ LeftRightReadView readView;
        final /* synthetic */ View itemView;
        final /* synthetic */ MultiAdBean multiAdBean;
        final /* synthetic */ ImageView adImage;
        final /* synthetic */ MultiAdControlBean controlBean;
        final /* synthetic */ int vendor;
        final /* synthetic */ int adId;
        final /* synthetic */ String vendorPid;
        final /* synthetic */ String vendorName;

        AdControlCallback(final LeftRightReadView readView, final View itemView, final MultiAdBean multiAdBean, final ImageView adImage, final MultiAdControlBean controlBean, final int vendor, final int adId, final String vendorPid, final String vendorName) {
            this.readView = readView;
            this.itemView = itemView;
            this.multiAdBean = multiAdBean;
            this.adImage = adImage;
            this.controlBean = controlBean;
            this.vendor = vendor;
            this.adId = adId;
            this.vendorPid = vendorPid;
            this.vendorName = vendorName;
        }

        @Override
        public void onError(String error) {
            // Failure moves the after-last chain to the next ad, passing this vendor and pid for
            // removal.
            this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
        }

        @Override
        public void onSuccess(final GetAditemBean getAditemBean) {
            if (getAditemBean == null) {
                return;
            }
            if (this.itemView.findViewById(R.id.iv_gdt_mark) != null) {
                this.itemView.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            this.itemView.setTag(R.id.tag_afterlastpage_comm_ad, this.multiAdBean);
            this.adImage.setVisibility(View.VISIBLE);
            // The load counts under the ad id, the same path bindAfterLastAds uses for vendor 1.
            // The slot is then sized from the ad's own width and height (default 1080x1530), the
            // text row is hidden, and the image is loaded.
            this.readView.reportAdEvent(2, this.controlBean, this.vendor, "" + this.adId);
            this.readView.reportAfterLastAdShow(this.vendor, this.adId, this.vendorPid, this.vendorName, false);
            this.readView.adjustAdImageSize(this.adImage, (RelativeLayout.LayoutParams) this.adImage.getLayoutParams(), 1080, 1530, this.multiAdBean.getWidth(), this.multiAdBean.getHeight());
            this.adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            this.adImage.setBackgroundResource(R.color.color_white);

            this.itemView.findViewById(R.id.ll_text).setVisibility(View.GONE);
            String url = StringUtils.toNonNullString(getAditemBean.getAdImage());
            ManhuarenApplication.getInstance().imageLoader.displayImage(url, this.adImage,
                    this.readView.adSignImageOptions);
            // AdItemClickListener receives this callback and the loaded item.
            this.adImage.setOnClickListener(new AdItemClickListener(this, getAditemBean));
        }
    }

    /**
     * Own-ad callback for the recommend slot. As built by loadRecommendAdFromControl, pageIndex
     * holds the vendor id, itemIndex the ad id, vendorName the vendor pid and controlBean the
     * vendor name, and the calls below pass them on in that order. An error moves to the next
     * recommend ad, and a null item leaves the slot unchanged.
     */
    class RecommendAdCallback implements AdControl.AdItemCallback {
            final int pageIndex;
            final int itemIndex;
            final String controlBean;
            final String vendorName;
            final MultiRecAdBean currentRecommend;
            final RecVendorBean recVendor;
            final MultiAdRecContBean contBean;
            final View recommendView;
            final ImageView imageView;
            final LeftRightReadView owner;


            RecommendAdCallback(LeftRightReadView owner, MultiAdRecContBean contBean, int pageIndex, int itemIndex, View recommendView,
                                MultiRecAdBean currentRecommend, ImageView imageView, RecVendorBean recVendor, String vendorName, String controlBean) {
                this.owner = owner;
                this.contBean = contBean;
                this.pageIndex = pageIndex;
                this.itemIndex = itemIndex;
                this.recommendView = recommendView;
                this.currentRecommend = currentRecommend;
                this.imageView = imageView;
                this.recVendor = recVendor;
                this.vendorName = vendorName;
                this.controlBean = controlBean;
            }

            @Override
            public void onError(String error) {
                owner.loadNextRecommendAd(recommendView, imageView, pageIndex, vendorName);
            }

            @Override
            public void onSuccess(final GetAditemBean getAditemBean) {
                if (getAditemBean == null) {
                    return;
                }
                // Counts under the ad id, the frequency path used for vendor 1, before the image
                // is shown.
                owner.reportAdEvent(2, contBean, pageIndex, "" + itemIndex);
                if (recommendView.findViewById(R.id.iv_gdt_mark) != null) {
                    recommendView.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
                }
                recommendView.setTag(R.id.tag_recomment_comm_ad, currentRecommend);
                ManhuarenApplication.getInstance().imageLoader.displayImage(getAditemBean.getAdImage(),
                        imageView, owner.adSignImageOptions);
                imageView.setOnClickListener(new RecommendAdClickListener(this, getAditemBean));

                owner.reportRecommendAdShow(pageIndex, itemIndex, vendorName, controlBean, false);
            }

    }

    /**
     * Reports the click as type 3 and to analytics under the item's ad id, opens the ad's route,
     * and then closes the reader if that route names the detail activity.
     */
    class RecommendAdClickListener implements View.OnClickListener {
        final RecommendAdCallback callback;
        final GetAditemBean adItem;
        RecommendAdClickListener(RecommendAdCallback callback, GetAditemBean adItem) {
            this.callback = callback;
            this.adItem = adItem;
        }

        @Override
        public void onClick(View v) {
            callback.owner.reportAdEvent(3, callback.contBean, callback.pageIndex, "" + callback.itemIndex);
            AdEventTracker.reportReadingRecommendClick(callback.owner.context, "" + this.adItem.getAdId(), "左右模式-推荐未广告", this.callback.recVendor.getVendorName());
            PromoteRouter.openPromoteRouteSimple(callback.owner.context, "" + this.adItem.getAdId(), this.adItem.getAdRouteUrl(), this.adItem.getAdRouteParams());
            callback.owner.handleAdRoute(this.adItem.getAdRouteUrl());
        }
    }

    /**
     * Shows an image ad from the XF ad source, either as a recommend ad or as the after-last-page ad.
     */
    class XFAdCallback extends MHRCallbackListener<XFAdBean> {
        final /* synthetic */ LeftRightReadView readView;
        final /* synthetic */ Object contBean;
        final /* synthetic */ int vendor;
        final /* synthetic */ String vendorPid;
        final /* synthetic */ View viewItem;
        final /* synthetic */ ImageView adImage;
        final /* synthetic */ boolean isRecommend;
        final /* synthetic */ int adId;
        final /* synthetic */ String vendorName;
        final /* synthetic */ int adw;
        final /* synthetic */ int adh;

        XFAdCallback(final LeftRightReadView readView, final Object contBean, final int vendor, final String vendorPid, final View viewItem, final ImageView adImage, final boolean isRecommend, final int adId, final String vendorName, final int adw, final int adh) {
            this.readView = readView;
            this.contBean = contBean;
            this.vendor = vendor;
            this.vendorPid = vendorPid;
            this.viewItem = viewItem;
            this.adImage = adImage;
            this.isRecommend = isRecommend;
            this.adId = adId;
            this.vendorName = vendorName;
            this.adw = adw;
            this.adh = adh;
        }

        /**
         * Custom exceptions and HTTP failures are ignored, and neither moves the chain to the next
         * ad.
         */
        @Override
        public void onCustomException(String rc, String rs) {
        }

        @Override
        public void onFailure(HttpException error) {
        }

        @Override
        public void onSuccess(XFAdBean xfAdBean) {
            // Only a response with rc "1000" and at least one material is shown, and only the
            // first material is used. The load counts as type 2 before that material is checked
            // for null.
            if (xfAdBean != null && StringUtils.isEqual(xfAdBean.getRc(), "1000") && !StringUtils.isListEmpty(xfAdBean.getBatch_ma())) {
                readView.reportAdEvent(2, contBean, vendor, vendorPid);
                MaterialBean materialBean;
                materialBean = xfAdBean.getBatch_ma().get(0);
                if (materialBean == null) {
                    return;
                }

                TextView tvAdSource = (TextView) viewItem.findViewById(R.id.tv_ad_source);
                if (tvAdSource != null && !StringUtils.isBlankObject(materialBean.getAd_source_mark())) {
                    tvAdSource.setText(StringUtils.toNonNullString(materialBean.getAd_source_mark()));
                    tvAdSource.setVisibility(View.VISIBLE);
                }

                adImage.setScaleType(ImageView.ScaleType.FIT_XY);
                adImage.setBackgroundResource(R.color.color_white);
                String imageURL = materialBean.getImage();
                // The material and the pid are tagged on the page view.
                viewItem.setTag(R.id.tag_afterlastpage_xunfei, materialBean);
                viewItem.setTag(R.id.tag_afterlastpage_xunfeiid, vendorPid);
                adImage.setVisibility(View.VISIBLE);
                if (isRecommend) {
                    readView.reportRecommendAdShow(vendor, adId, vendorPid, vendorName, true);
                } else {
                    readView.reportAfterLastAdShow(vendor, adId, vendorPid, vendorName, true);
                    // Only after-last images are resized, from the requested size with a 1080x1530
                    // default; recommend images keep the slot's size.
                    readView.adjustAdImageSize(adImage, (RelativeLayout.LayoutParams) adImage.getLayoutParams(), 1080, 1530, adw, adh);
                }


                // The impression urls of the first material are sent before the image is
                // displayed.
                XFConsumeUtil.trackUrls(xfAdBean.getBatch_ma().get(0).getImpr_url());
                ManhuarenApplication.getInstance().imageLoader.displayImage(imageURL, adImage,
                        readView.adSignImageOptions);
                adImage.setOnClickListener(new XFAdClickListener(this, materialBean));
            } else if (!isRecommend) {
                // When an after-last request gives nothing to show, the page view gets the reading
                // touch listener, so taps on the empty ad page still reach mangaTouchListener.
                GestureDetector gestureDetector = new GestureDetector(readView.context, readView.gestureListener);
                viewItem.setOnTouchListener(readView.createTouchListener(gestureDetector));
            }
        }
    }

    /**
     * Handles clicks on an XF image ad and reports them.
     */
    class XFAdClickListener implements View.OnClickListener {
        final /* synthetic */ XFAdCallback callback;
        final /* synthetic */ MaterialBean bean;

        XFAdClickListener(final XFAdCallback callback, final MaterialBean bean) {
            this.callback = callback;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Every click is counted locally and handleAdClick runs each time; the click analytics
            // then go to the recommend or after-last report depending on isRecommend.
            callback.readView.reportAdEvent(3, callback.contBean, callback.vendor, callback.vendorPid);
            // the click is reported to the ad source only once
            if (!bean.isClickFlag()) {
                XFConsumeUtil.reportClick(bean);
            }
            bean.setClickFlag(true);
            XFConsumeUtil.handleAdClick(callback.readView.context, callback.vendorPid, bean);
            if (callback.isRecommend) {
                AdEventTracker.reportReadingRecommendClick(callback.readView.context, callback.vendorPid + "", "左右模式-推荐未广告", callback.vendorName);
            } else {
                callback.readView.reportAfterLastAdClick(callback.vendor, callback.adId, callback.vendorPid, callback.vendorName, true);
            }
        }
    }
}
