/*
 * Loads a splash ad through the ad SDK's native loader and, once it arrives, puts the SDK's splash
 * view into the start page's ad placeholder while the base class runs the skip button and
 * countdown. loadAd starts the request and then reports it. The SDK listener either falls back
 * through onAdLoadFailed (on error, timeout, or any exception while displaying) or records a show
 * and persists the updated page ads. After a click, the onResume/onPause overrides and a delayed
 * check share isClickInProgress and isPaused to decide when jumpToNextPage runs.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.core.ad.AdSdkManager;

import com.nostra13.universalimageloader.core.ImageLoader;

/*
 *
 * 穿山甲
 */
public class ToutiaoSplashAd extends BaseStartPageAd {

    /**
     * Mark image looked up in the activity's layout at construction, so iv_ad_tag must already be
     * in the content view; AdSignHelper fills it when an ad loads.
     */
    RecycledImageView adTagView;

    public ToutiaoSplashAd(Activity activity, String jumpActionUrl, boolean isAnimComplete, AdFinishListener adFinishListener) {
        super(activity, jumpActionUrl, isAnimComplete, adFinishListener);
        adTagView = (RecycledImageView) activity.findViewById(R.id.iv_ad_tag);
    }

    /**
     * Set only by onResume while a click is in progress, and cleared by onPause; the delayed click
     * check reads it.
     */
    boolean isPaused = false;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private void loadSplashAd(GetStartPageAdsBean pageBean, GetStartPageAdsBean.Ads adsCache){
        isLoading = true;
        isLoadFailed = false;
        // The requested image size is the full screen size reported by the application, and deep
        // links are allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsCache.getVendorPid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ManhuarenApplication.getWidth(), ManhuarenApplication.getHeight())
                .build();
        // The trailing 3500 is the load timeout in milliseconds handed to the SDK; the callbacks
        // below are marked to run on the main thread.
        AdSdkManager.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                AppLogger.warn("onError==code"+code+" msg="+message);
                onAdLoadFailed(adsCache,pageBean);
            }

            @Override
            @MainThread
            public void onTimeout() {
                onAdLoadFailed(adsCache,pageBean);
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                // If the base class's timeout has already fired, a late ad is dropped and never
                // shown.
                if (isTimeout)
                    return;
                // A null ad simply returns, without calling onAdLoadFailed.
                if (ad == null) {
                    return;
                }
                AdSignHelper.applyAdMarkSign(adTagView, adsCache.getIsShowAdSign(),adsCache.getAdSignUrl(), imageLoader);
                isLoadSuccess = true;
                isLoadFailed = true;
                reportAdShow(adsCache, true);
                canCountShow = false;
                adsCache.setAppShowNum(adsCache.getAppShowNum()+1);//内存中闪屏广告展示次数+1
                StartupAdUtils.saveStartPageAds(pageBean);

                // A configured duration of 0 or less falls back to 3 seconds, so 0 gives 3 and 5
                // gives 5.
                showDuration = adsCache.getShowDuration()>0? adsCache.getShowDuration():3;
                try {

                    // The skip button and countdown are set up before the view is attached; an
                    // exception from any of these steps ends in onAdLoadFailed.
                    setupSkipButton(adsCache, pageBean);
                    showAdWithCountdown(pageBean, adsCache, true);
                    FrameLayout flContainer = activity.findViewById(R.id.fl_adplaceholder);
                    View splashView = ad.getSplashView();
                    // The placeholder is cleared so only this splash view sits in it.
                    flContainer.removeAllViews();
                    flContainer.addView(splashView);
                    ad.setNotAllowSdkCountdown();//我们自定义跳过按钮，所以需要不允许sdk展示倒计时
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AppLogger.warn("onAdClicked");
                            isClicked = true;
                            isClickInProgress = true;
                            adsCache.setAppClickNum(adsCache.getAppClickNum()+1);
                            StartupAdUtils.saveStartPageAds(pageBean);
                            reportAdClick(adsCache, true);
                            // Two seconds after a click, onPause is run by hand unless isPaused is
                            // set, so the page still moves on when the click never pauses the
                            // activity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(!isPaused){
                                        onPause();
                                    }
                                }
                            },2000);

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AppLogger.warn("onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            AppLogger.warn("onAdSkip");
                        }

                        @Override
                        public void onAdTimeOver() {
                            AppLogger.warn("onAdTimeOver");
                        }
                    });
                } catch (Exception e) {
                    onAdLoadFailed(adsCache,pageBean);
                }

            }
        }, 3500);
    }



    /**
     * 加载广告
     */
    @Override
    public void loadAd(GetStartPageAdsBean pageBean, GetStartPageAdsBean.Ads adsCache) {
        loadSplashAd(pageBean, adsCache);
        reportAdRequest(adsCache.getVendorPid(), adsCache.getVendorName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records that the activity came back while a click was being handled, which stops the
        // delayed check from calling onPause again.
        if(isClickInProgress){
            isPaused=true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the first pause after a click jumps, because isClickInProgress is cleared here and
        // later calls do nothing beyond super.onPause.
        if(isClickInProgress){
            isPaused=false;
            isClickInProgress = false;
            isLoading = false;
            isAnimComplete = true;
            jumpToNextPage();
        }
    }
}
