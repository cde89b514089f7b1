/*
 * Shows a swipeable banner carousel whose pages are either plain images or ads that are filled in
 * later by several ad SDKs and HTTP ad APIs. Banners come from the HomeBannerHolder descriptor,
 * and refreshBanners hands that list to showBanners, which builds the page dots, points AdsAdapter
 * at the same list and starts AdsHandler's timed auto-scroll. Each instantiateItem copies the
 * banner's current ad onto the banner and, when nothing is cached yet, starts a vendor-specific
 * load. The load's callback writes the result into the ad or advances curAdsPosition, then calls
 * notifyDataSetChanged so every page is rebuilt. Callbacks compare a captured getCurTime() value
 * with the banner's current one and drop results that no longer match.
 */
package com.soltetia.cartoon.activities.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickAreaDescriptor;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.soltetia.cartoon.fragments.CircleFragment;
import com.soltetia.cartoon.fragments.HomeFragment;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.request.Request;
import com.brinotor.http.exception.HttpException;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.yeahmob.YeahmobAdManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 首页广告图轮播容器
 */
public class HomeAdsView extends BaseCustomRlView {
    /**
     * Found in initViews; AdsHandler, the page listener and the touch listener all read its
     * current item.
     */
    private AdsViewPager adsViewPager;
    /**
     * Created lazily by getAdsAdapter, which initViews calls when attaching it to the pager;
     * startAutoScroll and AdsHandler read this field directly and rely on that having happened.
     */
    private AdsAdapter adsAdapter;
    /**
     * Set only through setDescriptor; while it is null, getDescriptor hands out a new holder
     * instead.
     */
    private HomeBannerHolder descriptor;
    /**
     * Shows the title of the banner the dots mark as current, set by setupPointIndicator and
     * onPageScrolled.
     */
    private TextView titleView;
    /**
     * Holds one dot view per banner, and a dot's child index matches its page index; the page
     * listener relies on that.
     */
    private LinearLayout pointLayout;
    /**
     * Resized in initViews to a band whose height is proportional to the screen width.
     */
    private RelativeLayout titleLayout;
    /**
     * Last view delivered by loadYeahmobiAd. It is one field for the whole carousel, so once it is
     * set, instantiateItem uses it for every vendor 24 page instead of loading again.
     */
    private CFAdvanceNative nativeAd;
    // 刷新下拉刷新控件  记录焦点所在落 移动广告图后,解决滑动下拉刷新滑动与广告图滑动时引起事件冲突
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Simple class name of the hosting screen. showBanners compares it with HomeFragment and
     * CircleFragment to choose which show event to send, and every AdEventTracker call passes it
     * along.
     */
    private String parentClassName = HomeFragment.class.getSimpleName();
    /**
     * Last page index reported by onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * Lets only one loadYeahmobiAd request run at a time; onAdLoaded and onError both clear it.
     */
    private boolean isYeahmobiLoading = false;
    /**
     * Created on the first startAutoScroll call and reused after that.
     */
    private AdsHandler adsHandler;
    // 移动广告图的默认显示时长(ms)
    private static final int DEFAULT_SHOW_DURATION_MS = 2500;
    // 默认轮播图显示的位置
    private static final int DEFAULT_POSITION = 0;
    // 讯飞广告类型
    private static final int TYPE_XUNFEI = 10000;
    // 预留广告类型1
    private static final int TYPE_RESERVED_1 = 10001;
    // 预留广告类型2
    private static final int TYPE_RESERVED_2 = 10002;
    // 多平台广告类型
    private static final int TYPE_MANY_PLATFORM = 10003;
    // yeahmobi广告类型
    private static final int TYPE_YEAHMOBI = 10004;
    // toutiao广告类型
    private static final int TYPE_TOUTIAO = 10005;
    // 预留广告类型3
    private static final int TYPE_RESERVED_3 = 10006;
    /**
     * Drives auto-scroll: each message 0 moves the pager one page forward and wraps from the last
     * page to DEFAULT_POSITION. It reaches the view only through a WeakReference, so a pending
     * delayed message does not keep a discarded view alive; if the view is gone, the message is
     * dropped. The handler never reschedules itself. The next delay comes from onPageSelected
     * calling startAutoScroll after the page change.
     */
    private static class AdsHandler extends Handler {
        private final WeakReference<HomeAdsView> viewRef;

        public AdsHandler(HomeAdsView view) {
            this.viewRef = new WeakReference<HomeAdsView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            HomeAdsView adsView = viewRef.get();
            if (adsView == null) {
                return;
            }

            int currentItem = adsView.adsViewPager.getCurrentItem();
            // Example with three pages: item 0 goes to 1, 1 goes to 2, and 2 equals count - 1, so
            // it goes back to 0. With a count of 0 neither branch matches and nothing moves.
            if (currentItem < adsView.adsAdapter.getCount() - 1) {
                adsView.adsViewPager.setCurrentItem(currentItem + 1, true);
            } else if (currentItem == adsView.adsAdapter.getCount() - 1) {
                adsView.adsViewPager.setCurrentItem(DEFAULT_POSITION, true);
            }
        }
    }
    public HomeAdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rebuilds the dot row with one View per banner, sized space_7 by space_6 with space_2 margins
     * on both sides. It marks the DEFAULT_POSITION dot as selected and puts that banner's title in
     * titleView. A null or empty list returns early and leaves the previous dots and title in
     * place.
     */
    private void setupPointIndicator(ArrayList<HomeBannerEntity> bannerEntities) {
        if (bannerEntities == null || bannerEntities.size()==0)
            return;
        pointLayout.removeAllViews();
        for (int i = 0; i < bannerEntities.size(); i++) {
            int width = (int) context.getResources().getDimension(
                    R.dimen.space_7);
            int hight = (int) context.getResources().getDimension(
                    R.dimen.space_6);
            int space = (int) context.getResources().getDimension(
                    R.dimen.space_2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width, hight);
            layoutParams.setMargins(space, 0, space, 0);
            View point = new View(context);
            point.setBackgroundResource(R.mipmap.icon_white_point_normal);
            if (i == DEFAULT_POSITION) {
                point.setBackgroundResource(R.mipmap.icon_white_point_select);
                titleView.setText(bannerEntities.get(DEFAULT_POSITION).getTitle());
            }
            pointLayout.addView(point, layoutParams);
        }
    }
    /**
     * Requests one 640x320 ad for the banner at position through MangaApi.getXfAds and reports the
     * request first. The callbacks act only while the banner at that index still has the captured
     * getCurTime() value and vendor 7, so a response that arrives after the list changed is
     * ignored. A filled response writes the first material into the current ad and rebuilds the
     * pages. An error or an empty response advances curAdsPosition so that the following ad is
     * used next. Returns the Request built by MangaApi.
     */
    private Request requestXunfeiAd(final String vendorPid, final int position, String vendorname, final long curTime) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        AdEventTracker.reportAdRequestForPage(getContext(), vendorPid, position, "xunfei", vendorname, parentClassName);
        return MangaApi.getXfAds(vendorPid,640,320, timestamp, 0, 1,new MHRCallbackListener<XFAdBean>() {
            // Copies of the arguments that every callback compares against the live banner.
            int tempPosition = position;
            long tempCutTime = curTime;

            @Override
            public void onCustomException(String code, String msg) {
                // The list may have shrunk since the request went out, so the index is checked
                // before any lookup.
                if (StringUtils.isListEmpty(getDescriptor().getBanners()) || bannerAt(tempPosition) == null) {
                    return;
                }
                // Advances only for the same banner generation and vendor 7. No refresh is
                // triggered here, so the next ad appears only when the pages are next rebuilt.
                if (tempCutTime == getDescriptor().getBanners().get(tempPosition).getCurTime()) {
                    if (getDescriptor().getBanners().get(tempPosition).getVendor() == 7)
                        getDescriptor().getBanners().get(tempPosition).setCurAdsPosition(getDescriptor().getBanners().get(tempPosition).getCurAdsPosition() + 1);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (StringUtils.isListEmpty(getDescriptor().getBanners()) || bannerAt(tempPosition) == null) {
                    return;
                }
                if (tempCutTime == getDescriptor().getBanners().get(tempPosition).getCurTime()) {
                    if (getDescriptor().getBanners().get(tempPosition).getVendor() == 7)
                        getDescriptor().getBanners().get(tempPosition).setCurAdsPosition(getDescriptor().getBanners().get(tempPosition).getCurAdsPosition() + 1);
                }
            }

            @Override
            public void onSuccess(XFAdBean result) {
                // Only an rc of "1000" with at least one material counts as filled; every other
                // result goes to the else branch, which advances and refreshes.
                if (result != null && StringUtils.isEqual(result.getRc(), "1000") && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    if (StringUtils.isListEmpty(getDescriptor().getBanners()) || getDescriptor().getBanners().size() <= tempPosition) {
                        return;
                    }
                    if (getDescriptor().getBanners().get(tempPosition) == null) {
                        return;
                    }
                    final HomeBannerEntity wordsEntity = getDescriptor().getBanners().get(tempPosition);
                    if (tempCutTime == wordsEntity.getCurTime()) {
                        if (wordsEntity.getVendor() == 7) {
                            final HomeBannerEntity.Ads ads = wordsEntity.getCurAd();
                            if (ads != null) {
                                // TYPE_XUNFEI sends clicks on this page down the material-click
                                // path in onAdItemClick.
                                ads.setType(TYPE_XUNFEI);//讯飞广告
                                wordsEntity.setXfMaterial(result.getBatch_ma().get(0));
                                ads.setImgUrl(result.getBatch_ma().get(0).getImage());
                                // The ad title joins the material's title and sub-title, and
                                // either one being null is treated as empty.
                                ads.setTitle(StringUtils.toNonNullString(result.getBatch_ma().get(0).getTitle()) + StringUtils.toNonNullString(result.getBatch_ma().get(0).getSub_title()));
                            } else {
                                // A banner with no current ad is dropped from the list, and
                                // tempPosition then points at whichever banner followed it.
                                getDescriptor().getBanners().remove(tempPosition);
                            }
                            // Impression URLs are sent only when the filled page is the one on
                            // screen.
                            if (tempPosition == adsViewPager.getCurrentItem()) {
                                XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
                            }
                            // Rebuilds every page, because getItemPosition returns POSITION_NONE.
                            // instantiateItem then copies the new image and title from the ad onto
                            // the banner and, with getXfMaterial set, shows the image instead of
                            // requesting again.
                            getAdsAdapter().notifyDataSetChanged();
                        }
                    }
                } else {
                    if (bannerAt(tempPosition) == null) {
                        return;
                    }
                    if (tempCutTime == getDescriptor().getBanners().get(tempPosition).getCurTime()) {
                        if (getDescriptor().getBanners().get(tempPosition).getVendor() == 7) {
                            // Unlike the exception and failure paths, this path refreshes at once,
                            // so the following ad is loaded right away.
                            getDescriptor().getBanners().get(tempPosition).setCurAdsPosition(getDescriptor().getBanners().get(tempPosition).getCurAdsPosition() + 1);
                            refreshBanners();
                        }
                    }
                }
            }

            @Override
            public void onAsyncPreSuccess(XFAdBean result) {

            }
        });
    }

    /**
     * The banner at position, or null when the list no longer reaches it: banners are removed
     * while other ad requests are still out.
     */
    private HomeBannerEntity bannerAt(int position) {
        ArrayList<HomeBannerEntity> banners = getDescriptor().getBanners();
        // Example: with three banners, bannerAt(2) returns the third one and bannerAt(3) returns
        // null.
        return position < banners.size() ? banners.get(position) : null;
    }

    /**
     * Moves the banner at position past its current ad, then keeps stepping while getCurAd()
     * reports an integrated ad. It stops at the first position whose current ad is null or not
     * integrated. Example: starting from 0, if position 1 is integrated and position 2 is not, the
     * banner ends at 2. This skips the rest of an aggregated run after that run's request has
     * failed.
     */
    private void advanceAdsPosition(int position) {
        getDescriptor().getBanners().get(position).setCurAdsPosition(
                getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
        while (getDescriptor().getBanners().get(position).getCurAd() != null && getDescriptor().getBanners().get(position).getCurAd().getIsIntergrated() ==1) {
            getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
        }
    }
    /**
     * The order of steps matters. The dots must exist before the page listener indexes
     * pointLayout, and the adapter must hold the list before startAutoScroll checks its page
     * count. Always returns true, and refreshBanners ignores the result.
     */
    private boolean showBanners(ArrayList<HomeBannerEntity> bannerEntities) {
        setupPointIndicator(bannerEntities);
        updateAdapter(bannerEntities);
        setViewPagerListener(bannerEntities);
        // The timer starts with the first banner's duration; a value of 0 or less falls back to
        // DEFAULT_SHOW_DURATION_MS inside startAutoScroll.
        if (!StringUtils.isListEmpty(bannerEntities))
            startAutoScroll(bannerEntities.get(DEFAULT_POSITION).getShowDurationMillisecond());
        // A show event for the first banner is sent only when the parent is HomeFragment or
        // CircleFragment; any other parent name sends none.
        if (parentClassName.equals(HomeFragment.class.getSimpleName())) {
            if (!StringUtils.isListEmpty(bannerEntities)) {
                AnalyticsEvents.trackHomeAdsShow(getContext(), bannerEntities.get(DEFAULT_POSITION).getBannerid(), bannerEntities.get(DEFAULT_POSITION).getId(), DEFAULT_POSITION);
            }
        } else if (parentClassName.equals(CircleFragment.class.getSimpleName())) {
            if (!StringUtils.isListEmpty(bannerEntities)) {
                AnalyticsEvents.trackHotCircleAdsShow(getContext(), bannerEntities.get(DEFAULT_POSITION).getBannerid(), bannerEntities.get(DEFAULT_POSITION).getId(), DEFAULT_POSITION);
            }
        }
        // Goes back to the first page only when the pager already holds child views.
        if (adsViewPager.getChildCount() > 0) {
            adsViewPager.setCurrentItem(DEFAULT_POSITION);
        }
        return true;
    }
    /**
     * Types below 100 are plain banners. They are routed by PromoteRouter using the event id
     * returned from the click report. The larger TYPE_ constants, written into ads by the loaders,
     * choose vendor-specific handling. TYPE_RESERVED_1 does nothing, and types not listed, such as
     * TYPE_YEAHMOBI and TYPE_TOUTIAO, are ignored here; those pages report clicks through their
     * own SDK listeners.
     */
    private void onAdItemClick(View view, HomeBannerEntity item, int position) {
        if (item.getType() < 100) {
            //小于100 算作普通首页轮播图
            String eventId = AdEventTracker.reportAdClickForPage(getContext(), item.getVendorPid(), position, item.getTitle(), item.getVendorName(), parentClassName);
            PromoteRouter.handleBannerEntity(context, item, eventId, StringUtils.toNonNullString(item.getVendorName()));
        } else if (item.getType() == TYPE_XUNFEI){
            //讯飞广告
            XFConsumeUtil.handleAdClick(context, item.getVendorPid(), item.getXfMaterial());
            // Touch coordinates are reported only when the view is a ClickXYSimpleDraweeView whose
            // descriptor holds all four down and up keys; otherwise only the material click is
            // sent.
            if (view instanceof ClickXYSimpleDraweeView) {
                ClickAreaDescriptor descriptor = ((ClickXYSimpleDraweeView) view).getDescriptor();
                if (descriptor.getExtras().containsKey("IT_CLK_PNT_DOWN_X")
                        && descriptor.getExtras().containsKey("IT_CLK_PNT_DOWN_Y")
                        && descriptor.getExtras().containsKey("IT_CLK_PNT_UP_X")
                        && descriptor.getExtras().containsKey("IT_CLK_PNT_UP_Y")) {
                    XFConsumeUtil.reportClickWithPoints(item.getXfMaterial(),
                            descriptor.getExtras().get("IT_CLK_PNT_DOWN_X"),
                            descriptor.getExtras().get("IT_CLK_PNT_DOWN_Y"),
                            descriptor.getExtras().get("IT_CLK_PNT_UP_X"),
                            descriptor.getExtras().get("IT_CLK_PNT_UP_Y"));

                }
            }
            // A second click report goes to AdEventTracker, with "xunfei" in place of the title.
            AdEventTracker.reportAdClickForPage(getContext(), item.getVendorPid(), position, "xunfei", item.getVendorName(), parentClassName);
        } else if (item.getType() == TYPE_RESERVED_1) {
            //预留广告类型1

        } else if (item.getType() == TYPE_MANY_PLATFORM) {
            //多平台广告类型
            AdEventTracker.reportAdClickForPage(getContext(), item.getVendorPid(), position, "manyPlatformAd", item.getVendorName(), parentClassName);
        }
    }
    /**
     * Loads one banner-type ad through YeahmobAdManager for the page at position. Calls made while
     * a load is in flight return without requesting. A non-null view is kept as nativeAd, its
     * image URL and title are copied into the banner's current ad, and the pages are rebuilt on
     * the UI thread. A null view or onError advances curAdsPosition instead. Both paths act only
     * while the banner at position still has the captured curTime and vendor 24.
     */
    private void loadYeahmobiAd(final int position, String vendorPid, String vendorname, final HomeBannerEntity banner, final long cutTime) {
        if (isYeahmobiLoading)
            return;
        isYeahmobiLoading = true;
        AdEventTracker.reportAdRequestForPage(getContext(), vendorPid, position, "yeahmobi_sdk", vendorname, parentClassName);
        YeahmobAdManager adLoader = new YeahmobAdManager(context, AdType.TYPE_BANNER);
        CommonAdBean bean = new CommonAdBean();
        bean.setVendorPid(vendorPid);
        adLoader.loadPosition1(bean, new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                // A null view is handled the same way as onError.
                if (view == null) {
                    isYeahmobiLoading = false;
                    if (bannerAt(position) != null && cutTime == getDescriptor().getBanners().get(position).getCurTime()
                            && getDescriptor().getBanners().get(position).getVendor() == 24) {
                        getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
                    }
                    return;
                }
                isYeahmobiLoading = false;
                if (bannerAt(position) == null) return;
                if (cutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getVendor() == 24) {
                    // The cast requires the loader to deliver a CFAdvanceNative.
                    nativeAd = ((CFAdvanceNative)view);
                    final HomeBannerEntity item = getDescriptor().getBanners().get(position);
                    final HomeBannerEntity.Ads ad = item.getCurAd();
                    if (ad != null) {
                        ad.setType(TYPE_YEAHMOBI);//yeahmobi类型
                        ad.setImgUrl(nativeAd.getImageUrl());
                        ad.setTitle(nativeAd.getTitle());
                        // Task.call with UI_THREAD_EXECUTOR runs the adapter refresh on the main
                        // thread, where PagerAdapter changes must happen.
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                getAdsAdapter().notifyDataSetChanged();
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    } else {
                        if (getDescriptor().getBanners().get(position) != null) return;
                        if (cutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getVendor() == 24) {
                            Task.call(new Callable<Void>() {
                                @Override
                                public Void call() throws Exception {
                                    getDescriptor().getBanners().remove(item);
                                    refreshBanners();
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                // Click reports use the banner captured at request time, not the live list entry.
                if (banner == null)
                    return;
                AdEventTracker.reportAdClickForPage(getContext(), banner.getVendorPid(), position, "yeahmobi_sdk", banner.getVendorName(), parentClassName);
            }

            @Override
            public void onError() {
                isYeahmobiLoading = false;
                if (bannerAt(position) != null && cutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getVendor() == 24) {
                    getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
                }
            }
        });
    }
    /**
     * Clears earlier page listeners before adding one bound to this list, so repeated showBanners
     * calls do not stack listeners. An empty list returns before clearing, which leaves the old
     * listener in place.
     */
    private void setViewPagerListener(final ArrayList<HomeBannerEntity> bannerEntities) {
        if (StringUtils.isListEmpty(bannerEntities))
            return;
        adsViewPager.clearOnPageChangeListeners();
        adsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // 滚动切换时动态生成对应的文字标题
                try {
                    // On every scroll step all dots reset and the one at getCurrentItem() is
                    // selected, while the title follows the position passed in, which is the
                    // leftmost visible page. Mid-drag, the dot and the title can therefore point
                    // at different pages. Any exception here, such as having fewer dots than
                    // banners, is caught and ignored.
                    if (bannerEntities != null
                            && bannerEntities.size() > 0) {
                        // 只显示白色/灰色两个圆点
                        for (int i = 0; i < bannerEntities.size(); i++) {
                            pointLayout.getChildAt(i)
                                    .setBackgroundResource(
                                            R.mipmap.icon_white_point_normal);
                        }
                        pointLayout.getChildAt(
                                adsViewPager.getCurrentItem())
                                .setBackgroundResource(
                                        R.mipmap.icon_white_point_select);
                        titleView
                                .setText(bannerEntities.get(position)
                                        .getTitle());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 重新计算下一个广告的轮播的显示时长
                if (getAdsAdapter().getHomeBannerEntity(position) != null) {
                    startAutoScroll(getAdsAdapter().getHomeBannerEntity(position).getShowDurationMillisecond());
                } else {
                    startAutoScroll(DEFAULT_SHOW_DURATION_MS);
                }
                currentPosition = position;
            }
        });
    }
    /**
     * Converts the current ad with AdListTransformUtils.bannerConversion and loads a native ad
     * through NativeAdLoader into the page's container. The context must be an Activity because of
     * the cast. On error, curAdsPosition advances only while the banner still has the captured
     * curTime and vendor 53. Nothing is cached, so every rebuild of a vendor 53 page loads again.
     */
    private void loadAdtimingAd(final int position, final HomeBannerEntity.Ads ads, final RelativeLayout adContainer, final long cutTime) {
        NativeAdLoader adLoader = new NativeAdLoader((Activity)context, AdType.TYPE_NATIVE);
        adLoader.loadPosition5(AdListTransformUtils.bannerConversion(ads),
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        AdEventTracker.reportAdClickForPage(getContext(), ads.getVendorPid(), position, "adtiming_sdk", ads.getVendorName(), parentClassName);
                    }
                    @Override
                    public void onAdLoaded(View view) {
                        // Clearing first keeps only the latest loaded view in the container.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }

                    @Override
                    public void onError() {
                        if(bannerAt(position) != null && cutTime == getDescriptor().getBanners().get(position).getCurTime()) {
                            if(getDescriptor().getBanners().get(position).getVendor() == 53)
                                getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
                        }
                    }
                });
    }
    /**
     * Binds the banner and position when the page is built; the id check makes the listener act
     * only when it is attached to iv_ads_item.
     */
    private View.OnClickListener createItemClickListener(final HomeBannerEntity bean, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_ads_item){
                    onAdItemClick(v, bean, position);
                }
            }
        };
    }
    /**
     * The adapter keeps the same list reference the descriptor holds. Removals made through
     * getDescriptor().getBanners() elsewhere therefore change the adapter's pages too, once
     * notifyDataSetChanged runs.
     */
    private void updateAdapter(ArrayList<HomeBannerEntity> mAdvertisements) {
        getAdsAdapter().setAdsArr(mAdvertisements);
        getAdsAdapter().notifyDataSetChanged();
    }

    /**
     * Collects request parameters for the run of consecutive integrated ads that starts at the
     * banner's curAdsPosition. It stops at the first non-integrated ad or at the end of the list,
     * and skips maps that AdParamsUtils returns as null. Returns null for an empty list or a
     * position already past its end. Example: integrated, integrated, plain with curAdsPosition 0
     * gives at most two maps, for entries 0 and 1.
     */
    public ArrayList<HashMap<String, Object>> buildManyPlatformParams(int curEnitiyPositiion, ArrayList<HomeBannerEntity.Ads> ads, int width, int height) {
        if (StringUtils.isListEmpty(ads)) return null;
        int curAdsPosition = getDescriptor().getBanners().get(curEnitiyPositiion).getCurAdsPosition();
        if (curAdsPosition >= ads.size()) return null;
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        while (curAdsPosition < ads.size() && ads.get(curAdsPosition).getIsIntergrated() == 1) {
            HashMap<String, Object> params = AdParamsUtils.adParams(ads.get(curAdsPosition).getVendor(), ads.get(curAdsPosition).getVendorPid(), width, height);
            if (params != null) {
                list.add(params);
            }
            // Only the local copy moves; the banner's curAdsPosition is left unchanged.
            curAdsPosition ++;
        }
        return list;
    }
    /**
     * 多平台广告位请求,没有可请求的聚合广告时切换到下一个广告
     */
    public Request requestManyPlatformAd(ArrayList<HomeBannerEntity.Ads> ads, final int position, final long curTime) {
        if (StringUtils.isListEmpty(ads))
            return null;
        // When isNet() is false, nothing is requested and the banner keeps its current ad.
        if (!getDescriptor().isNet())
            return null;
        int width = ManhuarenApplication.getWidth();
        // Integer 7/16 of the screen width, for example 1080 * 7 / 16 = 472; this matches the
        // pager height set in initViews.
        int height = ManhuarenApplication.getWidth()*7/16;
        String timestamp = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> list = buildManyPlatformParams(position, ads, width, height);
        // With no usable parameters, the banner steps to its next ad and the pages are rebuilt at
        // once, so that ad is tried immediately.
        if (StringUtils.isListEmpty(list)) {
            getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
            refreshBanners();
            return null;
        }
        // All place ids in the request are joined into one report.
        AdEventTracker.reportAdRequestForPage(getContext(), AdEventTracker.joinAdPlaceIds(list), position, "manyPlatformAd", "api", parentClassName);
        return MangaApi.getAdList(list, "0", "0", "0", timestamp, new MHRCallbackListener<MangaPlatformAdBean>() {
            int tempPosition = position;
            long tempCutTime = curTime;

            @Override
            public void onCustomException(String code, String msg) {
                if (bannerAt(tempPosition) == null) {
                    return;
                }
                // Advances past the whole integrated run only while both the curTime and the
                // integrated flag still match; the new ad appears when the pages are next rebuilt.
                if (tempCutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getIsIntergrated() ==1) {
                    advanceAdsPosition(tempPosition);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (bannerAt(tempPosition) == null) {
                    return;
                }
                if (tempCutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getIsIntergrated() ==1) {
                    advanceAdsPosition(tempPosition);
                }
            }

            @Override
            public void onSuccess(MangaPlatformAdBean result) {
                // A result with materials is stored on the banner. instantiateItem then renders
                // the first material's HTML in the AdWebView instead of requesting again.
                if (result != null && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    if (bannerAt(tempPosition) == null) {
                        return;
                    }
                    final HomeBannerEntity wordsEntity = getDescriptor().getBanners().get(tempPosition);
                    if (tempCutTime == wordsEntity.getCurTime()) {
                        if (wordsEntity.getIsIntergrated() == 1) {
                            wordsEntity.setmMangaPlatformAdBean(result);
                            if (wordsEntity.getCurAd() != null) {
                                wordsEntity.getCurAd().setTitle(result.getBatch_ma().get(0).getTitle());
                                wordsEntity.getCurAd().setType(TYPE_MANY_PLATFORM);
                            }
                            getAdsAdapter().notifyDataSetChanged();
                            // The first material's impression is reported as soon as it arrives,
                            // whether or not its page is on screen.
                            ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                        }
                    }
                } else {
                    if (bannerAt(tempPosition) == null) {
                        return;
                    }
                    if (tempCutTime == getDescriptor().getBanners().get(position).getCurTime() && getDescriptor().getBanners().get(position).getIsIntergrated() ==1) {
                        // An empty result advances past the run and rebuilds at once.
                        advanceAdsPosition(tempPosition);
                        refreshBanners();
                    }
                }
            }
        });
    }

    /**
     * Pages the descriptor's banner list, one page per banner. getItemPosition returns
     * POSITION_NONE, so each notifyDataSetChanged destroys and recreates all live pages, and that
     * is how loaded ad results reach the screen. As an inner class it uses the outer view's
     * descriptor, loaders and click handling.
     */
    public class AdsAdapter extends PagerAdapter {
        // 轮播的实体集合
        private ArrayList<HomeBannerEntity> mAdsArr;
        /**
         * Used only to draw the ad-mark sign.
         */
        private ImageLoader imageLoader = ImageLoader.getInstance();
        private boolean isShowLoading;
        /**
         * Lets only one toutiao_sdk request run at a time, like isYeahmobiLoading.
         */
        private boolean toutiao_sdk_isloading = false;
        public AdsAdapter() {
            super();
        }

        /**
         * Empties rl_adtiming_contain before the page is removed, so a view loaded into it by the
         * SDK leaves with the page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View)object;
            RelativeLayout  adContainer = view.findViewById(R.id.rl_adtiming_contain);
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            ((ViewPager) container).removeView(view);
        }

        @Override
        public int getCount() {
            // A list that has not been set counts as zero pages.
            return mAdsArr == null ? 0 : mAdsArr.size();
        }

        /**
         * Returns null for a null or empty list and for any index outside 0 to size - 1, so
         * callers can pass pager indexes without checking them.
         */
        public HomeBannerEntity getHomeBannerEntity(int position) {
            if (mAdsArr != null && mAdsArr.size() != 0 && mAdsArr.size() > position && position >= 0){
                return mAdsArr.get(position);
            } else {
                return null;
            }
        }
        /**
         * Every optional overlay starts hidden and the image's click listener is cleared. The
         * matching branch below then turns on only what that banner needs.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View layoutView = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_item_home_ads, container, false);
            final RelativeLayout adContainer = layoutView.findViewById(R.id.rl_adtiming_contain);
            final SimpleDraweeView iv_ads_item = layoutView.findViewById(R.id.iv_ads_item);
            NightModeUtils.applyNightAlpha(container.getContext(), iv_ads_item);
            final RecycledImageView ivAdTag = (RecycledImageView) layoutView.findViewById(R.id.iv_ad_tag);
            ivAdTag.setVisibility(View.GONE);
            final AdWebView adWebView = (AdWebView)layoutView.findViewById(R.id.ad_web_view);
            adWebView.setVisibility(View.GONE);
            final ImageView gdtTag = layoutView.findViewById(R.id.iv_gdt);
            gdtTag.setVisibility(View.GONE);
            iv_ads_item.setOnClickListener(null);
            // A position past the list returns the inflated view without adding it to the
            // container.
            final HomeBannerEntity item = getHomeBannerEntity(position);
            if (item == null)
                return layoutView;
            // The banner's current ad decides the page. With no current ad, the banner is removed
            // and the pages are rebuilt. Otherwise the ad's fields overwrite the banner's, so
            // anything a loader callback wrote into the ad shows up here on the next rebuild.
            if (!StringUtils.isListEmpty(item.getAds())) {
                final HomeBannerEntity.Ads ads = item.getCurAd();
                if (ads == null) {
                    getDescriptor().getBanners().remove(item);
                    refreshBanners();
                    return layoutView;
                } else {
                    item.setType(ads.getType());
                    item.setTitle(StringUtils.toNonNullString(ads.getTitle()));
                    item.setImgUrl(StringUtils.toNonNullString(ads.getImgUrl()));
                    item.setId(StringUtils.toNonNullString(ads.getId()));
                    item.setUrl(StringUtils.toNonNullString(ads.getUrl()));
                    item.setModuleRouteURL(StringUtils.toNonNullString(ads.getModuleRouteURL()));
                    item.setModuleRouteParams(StringUtils.toNonNullString(ads.getModuleRouteParams()));
                    item.setShowDurationMillisecond(ads.getShowDurationMillisecond());
                    item.setBannerid(ads.getBannerid());
                    item.setIsShowAdSign(ads.getIsShowAdSign());
                    item.setAdSignUrl(StringUtils.toNonNullString(ads.getAdSignUrl()));
                    item.setVendor(ads.getVendor());
                    item.setVendorPid(StringUtils.toNonNullString(ads.getVendorPid()));
                    item.setIsIntergrated(ads.getIsIntergrated());
                }
            }
            // Integrated banners are served by requestManyPlatformAd. Once a result with materials
            // is stored, the first material's HTML is rendered in adWebView at screen width by
            // 7/16 of that width, and clicks go to onAdItemClick.
            if (item.getIsIntergrated() == 1) {
                if (item.getmMangaPlatformAdBean() == null || StringUtils.isListEmpty(item.getmMangaPlatformAdBean().getBatch_ma())) {
                    //多平台广告位请求
                    requestManyPlatformAd(item.getAds(), position, item.getCurTime());
                } else {
                    MangaPlatformAdBean.MaterialBean bean = item.getmMangaPlatformAdBean().getBatch_ma().get(0);
                    adWebView.setVisibility(View.VISIBLE);
                    adWebView.getDescriptor().setHtml(bean.getHtml());
                    adWebView.getDescriptor().setMaterial(bean);
                    adWebView.getDescriptor().setVendorPid(item.getVendorPid());
                    adWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
                    adWebView.getDescriptor().setHeight(ManhuarenApplication.getWidth()*7/16);
                    adWebView.setAdWebViewClicklistener(new AdWebView.AdWebViewClickListener() {
                        @Override
                        public void onClick() {
                            onAdItemClick(adWebView, item, position);
                        }
                    });
                    adWebView.refresh();
                    AdEventTracker.reportAdShowForPage(getContext(), item.getVendorPid(), position, "manyPlatformAd", item.getVendorName(), parentClassName);
                }
            } else {
                // Vendors 0 and 1 are shown straight from imgUrl. Vendors 7, 24 and 46 show a
                // cached result when one exists and otherwise start a load, leaving the image
                // empty until the callback rebuilds. Vendor 53 always loads. Any other vendor gets
                // no image.
                if (item.getVendor() == 0 || item.getVendor() == 1) {
                    //普通轮播图
                    iv_ads_item.setController(FrescoHelper.createCroppedController(StringUtils.toNonNullString(item.getImgUrl()), false));
                    iv_ads_item.setOnClickListener(createItemClickListener(item, position));
                    AdEventTracker.reportAdShowForPage(getContext(), item.getVendorPid(), position, item.getTitle(), item.getVendorName(), parentClassName);
                } else if(item.getVendor() == 7) {
                    if (item.getXfMaterial() == null) {
                        //讯飞广告
                        requestXunfeiAd(item.getVendorPid(), position, item.getVendorName(), item.getCurTime());
                    }else {
                        iv_ads_item.setController(FrescoHelper.createCroppedController(StringUtils.toNonNullString(item.getImgUrl()), false));
                        iv_ads_item.setOnClickListener(createItemClickListener(item, position));
                        AdEventTracker.reportAdShowForPage(getContext(), item.getVendorPid(), position, "xunfei", item.getVendorName(), parentClassName);
                    }
                } else if (item.getVendor() == 24) {
                    if (nativeAd == null) {
                        //yeahmobi广告
                        loadYeahmobiAd(position, item.getVendorPid(), item.getVendorName(), item, item.getCurTime());
                    } else {
                        // The SDK takes over clicks on the image, so no createItemClickListener is
                        // attached on this path.
                        nativeAd.registeADClickArea(iv_ads_item);
                        iv_ads_item.setController(FrescoHelper.createCroppedController(StringUtils.toNonNullString(item.getImgUrl()), false));
                        AdEventTracker.reportAdShowForPage(getContext(), item.getVendorPid(), position, "yeahmobi_sdk", item.getVendorName(), parentClassName);
                    }
                } else if (item.getVendor() == 53) {
                    loadAdtimingAd(position, item.getCurAd(), adContainer, item.getCurTime());
                } else if (item.getVendor() == 46) {
                    if (item.getFeedAd() == null) {
                        toutiao_sdk(position, item.getVendorPid(), item.getVendorName(), item, item.getCurTime());
                    } else {
                        iv_ads_item.setController(FrescoHelper.createCroppedController(StringUtils.toNonNullString(item.getImgUrl()), false));
                        // toutiaoReg gives the page's click handling to the feed ad.
                        toutiaoReg(layoutView, item.getFeedAd(), item, position, iv_ads_item);
                    }
                }
            }
            // Every page that reaches this point gets the ad-mark sign according to the banner's
            // flag and URL.
            AdSignHelper.applyAdMarkSign(ivAdTag, item.getIsShowAdSign(), item.getAdSignUrl(), imageLoader);
            ((ViewPager) container).addView(layoutView, 0);
            return layoutView;
        }

        /**
         * Requests one feed ad (640x320, deep links allowed) for the page at position through the
         * shared AdSdkManager. Below ICE_CREAM_SANDWICH it moves straight to the next ad. On error
         * or an empty list, the banner advances if curTime and vendor 46 still match. On success,
         * the first ad is stored as feedAd, and the current ad gets TYPE_TOUTIAO, an image URL and
         * a title before the pages are rebuilt on the UI thread.
         */
        private void toutiao_sdk( final int position, String vendorPid, String vendorname, final HomeBannerEntity banner, final long cutTime) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // This path runs before any callback, so the position is bounds-checked here
                // directly.
                if (!StringUtils.isListEmpty(getDescriptor().getBanners()) && position >= 0 && position < getDescriptor().getBanners().size())
                    getDescriptor().getBanners().get(position).setCurAdsPosition(getDescriptor().getBanners().get(position).getCurAdsPosition() + 1);
                return;
            }
            // A second request while one is pending returns without changing the banner.
            if (toutiao_sdk_isloading)
                return;
            toutiao_sdk_isloading = true;
            AdEventTracker.reportAdRequestForPage(getContext(), vendorPid, position, "toutiao_sdk", vendorname, parentClassName);
            TTAdNative adNativeLoader = AdSdkManager.getAdManager().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder().
                    setCodeId(vendorPid).
                    setSupportDeepLink(true).
                    setImageAcceptedSize(640, 320).
                    setAdCount(1).
                    build();
            adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                int adPosition = position;
                HomeBannerEntity adBanner = banner;
                long adCutTime = cutTime;
                @Override
                public void onError(int code, String message) {
                    AppLogger.warn("onError==" + code + " message==" + message);
                    toutiao_sdk_isloading = false;
                    if (bannerAt(adPosition) != null && adCutTime == getDescriptor().getBanners().get(adPosition).getCurTime() && getDescriptor().getBanners().get(adPosition).getVendor() == 46)
                        getDescriptor().getBanners().get(adPosition).setCurAdsPosition(getDescriptor().getBanners().get(adPosition).getCurAdsPosition() + 1);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    AppLogger.warn("on FeedAdLoaded: ad is =============!");
                    toutiao_sdk_isloading = false;
                    if (ads == null || ads.isEmpty()) {
                        if (bannerAt(adPosition) != null && adCutTime == getDescriptor().getBanners().get(adPosition).getCurTime() && getDescriptor().getBanners().get(adPosition).getVendor() == 46)
                            getDescriptor().getBanners().get(adPosition).setCurAdsPosition(getDescriptor().getBanners().get(adPosition).getCurAdsPosition() + 1);
                        return;
                    }
                    if (bannerAt(adPosition) == null)return;
                    if(adCutTime == getDescriptor().getBanners().get(adPosition).getCurTime() && getDescriptor().getBanners().get(adPosition).getVendor() == 46) {
                        TTFeedAd ad = ads.get(0);
                        AppLogger.warn("on FeedAdLoaded: ad is success!");
                        final HomeBannerEntity item = getDescriptor().getBanners().get(adPosition);
                        final HomeBannerEntity.Ads ad2 = item.getCurAd();
                        if (ad2 != null) {
                            ad2.setType(TYPE_TOUTIAO);//穿山甲广告
                            item.setFeedAd(ad);
                            // Uses the first image when there is one, then a non-null valid icon;
                            // otherwise imgUrl stays as it was.
                            if (!StringUtils.isListEmpty(ad.getImageList())) {
                                TTImage image = ad.getImageList().get(0);
                                ad2.setImgUrl(image.getImageUrl());
                            } else if (ad.getIcon() != null && ad.getIcon().isValid()) {
                                ad2.setImgUrl(ad.getIcon().getImageUrl());
                            }
                            ad2.setTitle(ad.getTitle());
                            Task.call(new Callable<Void>() {
                                @Override
                                public Void call() throws Exception {
                                    getAdsAdapter().notifyDataSetChanged();
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                        } else {
                            if (getDescriptor().getBanners().get(adPosition) != null) return;
                            if (adCutTime == getDescriptor().getBanners().get(adPosition).getCurTime() && getDescriptor().getBanners().get(adPosition).getVendor() == 46) {
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        getDescriptor().getBanners().remove(adBanner);
                                        AdsAdapter.this.notifyDataSetChanged();
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Registers the whole page as the click area and iv_ads_item as the creative view with the
         * feed ad. Plain clicks are only logged, while creative clicks and show callbacks are
         * reported to AdEventTracker for the banner passed in. Returns without registering when
         * layoutView or ad is null.
         */
        private void toutiaoReg(View layoutView, TTFeedAd ad, final HomeBannerEntity banner, final int position, SimpleDraweeView iv_ads_item) {
            //可以被点击的view, 也可以把convertView放进来意味item可被点击
            if (layoutView == null || ad == null ) return;
            AppLogger.warn("toutiaoReg=============");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(layoutView);

            //触发创意广告的view（点击下载或拨打电话）
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(iv_ads_item);
            ad.registerViewForInteraction((ViewGroup) layoutView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    AppLogger.warn("onAdClicked=====");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    if (ad != null) {
                        AppLogger.warn("广告" + ad.getTitle() + "被创意按钮被点击");
                        // An interaction type of 4 shows a short toast before the click is
                        // reported.
                        if (ad.getInteractionType() == 4) {
                            ToastUtils.showShortToast("开始下载");
                        }
                        if (banner == null)
                            return;
                        AdEventTracker.reportAdClickForPage(getContext(), banner.getVendorPid(), position, "toutiao_sdk", banner.getVendorName(), parentClassName);
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    if (ad != null) {
                        if (banner == null)
                            return;
                        AdEventTracker.reportAdShowForPage(getContext(), banner.getVendorPid(), position, "toutiao_sdk", banner.getVendorName(), parentClassName);
                    }
                }
            });

        }

        /**
         * POSITION_NONE makes every page be destroyed and rebuilt on each notifyDataSetChanged;
         * without it, pages already created would never pick up loaded ad content.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the inflated view returned by instantiateItem.
            return arg0.equals(arg1);
        }

        public void setAdsArr(ArrayList<HomeBannerEntity> adsArr) {
            // Stores the reference itself, so later changes to the list are seen by the adapter.
            this.mAdsArr = adsArr;
        }

        public void setIsShowLoading(boolean isShow) {
            this.isShowLoading = isShow;
        }
    }

    /**
     * 开始首页轮播图自动滚动,显示时长不大于0时使用默认时长
     * @param displayTime 当前广告的显示时长(ms)
     */
    public void startAutoScroll(int displayTime) {
        // With zero or one page there is nothing to rotate, so no message is scheduled and any
        // pending one is left as it is.
        if (adsAdapter.getCount()<=1) return;
        if (adsHandler == null) {
            adsHandler = new AdsHandler(this);
        }
        // Removing the pending message first keeps a single timer running; otherwise every page
        // change would add another one and pages would advance faster.
        adsHandler.removeMessages(0);
        adsHandler.sendEmptyMessageDelayed(0, displayTime > 0 ? displayTime : DEFAULT_SHOW_DURATION_MS);
    }
    /**
     * 停止首页轮播图自动滚动
     */
    public void stopAutoScroll() {
        if (adsHandler == null) {
           return;
        } else {
            adsHandler.removeMessages(0);
        }
    }
    @Override
    protected void initViews(Context context) {
        adsViewPager = (AdsViewPager) findViewById(R.id.vp_ads);
        titleView = (TextView) findViewById(R.id.tv_title);
        pointLayout = (LinearLayout) findViewById(R.id.ll_point);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

        // Pager height is 7/16 of the width, for example 1080 by 472.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ManhuarenApplication.getWidth(),
                ManhuarenApplication.getWidth()*7/16);

        adsViewPager.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        params2.width = ManhuarenApplication.getWidth();
        // Band height is width * 121 / 750, for example 1080 gives 174.24, truncated to 174.
        params2.height = (int) (ManhuarenApplication.getWidth() / 750f * 121);
        titleLayout.setLayoutParams(params2);
        adsViewPager.setAdapter(getAdsAdapter());
        adsViewPager.setCurrentItem(0);
        adsViewPager.setmIsOnTouch(new AdsViewPager.TouchStateListener() {
            @Override
            public void onTouchUp(boolean isTouch) {
                if (getAdsAdapter().getHomeBannerEntity(adsViewPager.getCurrentItem()) != null) {
                    startAutoScroll(getAdsAdapter().getHomeBannerEntity(adsViewPager.getCurrentItem()).getShowDurationMillisecond());
                } else {
                    startAutoScroll(0);
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
            @Override
            public void onTouchDown(boolean isTouch) {
                stopAutoScroll();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_ads;
    }

    @Override
    public boolean refreshBanners() {
        if (descriptor != null && !StringUtils.isListEmpty(descriptor.getBanners())) {
            showBanners(descriptor.getBanners());
        }
        return false;
    }

    public AdsAdapter getAdsAdapter() {
        // Built on first use and kept for the life of the view.
        if (adsAdapter == null) {
            adsAdapter = new AdsAdapter();
        }
        return adsAdapter;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (HomeBannerHolder)descriptor;
    }

    public void setParentClassName(String parentClassName) {
        // Set this before refreshBanners so that show events and reports name the right screen.
        this.parentClassName = parentClassName;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // Optional; while it is null, the touch listener does not toggle refresh.
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public HomeBannerHolder getDescriptor() {
        // While no descriptor is set, each call returns a newly constructed HomeBannerHolder, so
        // nothing written through it is kept.
        return descriptor == null ? new HomeBannerHolder() : descriptor;
    }

    public HomeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdsView(Context context) {
        super(context);
    }

    public boolean reset() {
        // Always returns false and changes nothing.
        return false;
    }
}
