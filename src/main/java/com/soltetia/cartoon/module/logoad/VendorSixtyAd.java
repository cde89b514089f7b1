/*
 * Loads a native ad through MBridge's MBNativeHandler and builds its view from
 * R.layout.layout_yeahmobi. loadAd reports the request, sets up the handler for one ad, attaches
 * an ad listener and a tracking listener, then starts the load. The first returned campaign fills
 * the image, icon, title and description views, which are added to R.id.fl_adplaceholder and
 * registered with the handler, while the countdown, show report and skip button start. A click
 * moves to the next page, onPause also moves on if a click is still marked in progress, and
 * onDestroy releases the handler.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * MBridge 原生广告
 */
public class VendorSixtyAd  extends BaseStartPageAd {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Set by loadAd and used again in onAdLoaded and onDestroy; null until loadAd runs.
     */
    private MBNativeHandler nativeHandler;

    public VendorSixtyAd (Activity activity, String htmlUrl, boolean isAnimationComplete, AdFinishListener listener) {
        super(activity, htmlUrl, isAnimationComplete, listener);
    }

    @Override
    public void loadAd(final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache) {
        // The request is reported first, then the handler is built and loaded.
        reportAdRequest(adsCache.getVendorPid(), adsCache.getVendorName());
        isLoading = true;
        // The placement id serves as the unit id, and the vendor pid goes in as the second
        // argument.
        final String unitId = adsCache.getPlacementId();
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(unitId, adsCache.getVendorPid());
        AppLogger.warn("adsCache.getVendorPid()==" + adsCache.getVendorPid());
        // Asks the SDK for a single ad; only the first campaign is used anyway.
        properties.put("ad_num", 1);

        nativeHandler = new MBNativeHandler(properties, activity);
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdClick(Campaign campaign) {
                // isClickInProgress is set and cleared within this call, and isLoading and
                // isAnimComplete are set the same way onPause sets them before jumping on.
                isClicked = true;
                isClickInProgress = true;
                adsCache.setAppClickNum(adsCache.getAppClickNum() + 1);
                StartupAdUtils.saveStartPageAds(startAdsEntity);
                reportAdClick(adsCache, true);
                isClickInProgress = false;
                isLoading = false;
                isAnimComplete = true;
                jumpToNextPage();
            }

            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                AppLogger.warn("MtgAd---onAdLoaded=========");
                // Results after a timeout are ignored entirely, so no view is built.
                if (isTimeout) {
                    return;
                }

                // A null or empty list counts as a failed load.
                if (StringUtils.isListEmpty(list)) {
                    onAdLoadFailed(adsCache, startAdsEntity);
                    return;
                }

                if (null != list && list.size() > 0) {
                    Campaign c = list.get(0);
                    isLoadSuccess = true;
                    isLoadFailed = true;
                    //上报广告展示
                    reportAdShow(adsCache,true);
                    canCountShow = false;
                    adsCache.setAppShowNum(adsCache.getAppShowNum() + 1);
                    StartupAdUtils.saveStartPageAds(startAdsEntity);

                    // A missing or non-positive duration falls back to 3; the skip button and
                    // countdown start before the view is built.
                    showDuration = adsCache.getShowDuration() > 0 ? adsCache.getShowDuration() : 3;
                    setupSkipButton(adsCache, startAdsEntity);
                    showAdWithCountdown(startAdsEntity, adsCache, true);

                    // Inflated without a parent; the logo image in the layout is hidden for this
                    // vendor.
                    View adView = LayoutInflater.from(activity).inflate(R.layout.layout_yeahmobi, null);
                    FrameLayout placeholder = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                    ImageView ivLogo = adView.findViewById(R.id.iv_yeahmobi);
                    ivLogo.setVisibility(View.GONE);
                    ImageView ivImage = adView.findViewById(R.id.iv_image);
                    ImageView ivIcon = adView.findViewById(R.id.iv_icon);
                    TextView tvTitle = adView.findViewById(R.id.tv_title);
                    TextView tvContent = adView.findViewById(R.id.tv_content);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                    int destWidth = ManhuarenApplication.getWidth();
                    // Image height follows a fixed 294:564 ratio to screen width, e.g. a width of
                    // 1080 gives 1080*294/564 = 562 after integer division.
                    int destHeight = destWidth * 294 / 564;
                    // New params are made when ivImage has none; either way its size is
                    // overwritten below.
                    if (null == params) {
                        params = new RelativeLayout.LayoutParams(destWidth, destHeight);
                    }
                    params.width = destWidth;
                    params.height = destHeight;
                    ivImage.setLayoutParams(params);

                    // Null URLs and texts become non-null strings, and the images load
                    // asynchronously through ImageLoader.
                    imageLoader.displayImage(StringUtils.toNonNullString(c.getImageUrl()), ivImage);
                    imageLoader.displayImage(StringUtils.toNonNullString(c.getIconUrl()), ivIcon);
                    tvTitle.setText(StringUtils.toNonNullString(c.getAppName()));
                    tvContent.setText(StringUtils.toNonNullString(c.getAppDesc()));
                    // Added on top of anything already in the placeholder; the placeholder must
                    // exist in the activity layout.
                    placeholder.addView(adView);

                    // Registers the built view with the campaign on the handler; clicks on it come
                    // back through onAdClick.
                    nativeHandler.registerView(adView, c);
                }
            }

            @Override
            public void onAdLoadError(String s) {
                AppLogger.warn("MtgAd---onAdLoadError=========" + s);
                // A load error goes to the shared failure path.
                onAdLoadFailed(adsCache, startAdsEntity);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int i) {

            }
        });
        // Tracking callbacks only log and change no ad state.
        nativeHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDownloadStart(Campaign campaign) {
                AppLogger.warn("MtgAd---start---");
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                AppLogger.warn("MtgAd---finish---");
            }

            @Override
            public void onDownloadProgress(int i) {
                AppLogger.warn("MtgAd---progress----" + i);
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onStartRedirection---");
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onRedirectionFailed---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onFinishRedirection---" + s);
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }
        });
        // The load starts only after both listeners are set, so every callback has a handler.
        nativeHandler.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeHandler is null if loadAd never ran.
        if (null != nativeHandler) {
            nativeHandler.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 点击广告离开页面后，回来时直接进入下一页
        if (isClickInProgress) {
            // The flag is cleared first, so a later pause does not jump again.
            isClickInProgress = false;
            isLoading = false;
            isAnimComplete = true;
            jumpToNextPage();
        }
    }
}
