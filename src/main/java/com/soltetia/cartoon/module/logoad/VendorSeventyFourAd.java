/*
 * Shows a start-page native ad loaded through PubNativeAdLoader. Each loadPubnativeAd call creates
 * a new loader and builds its request with AdListTransformUtils.logoAdBean, and loadAd reports the
 * request after starting the load. On load, the ad view is wrapped in a fixed-size frame inside
 * R.id.rl_ad_content. Unless the page timed out, the countdown, show report, show count and skip
 * button follow. A click reports, saves counters, destroys the loader and finishes the activity,
 * while an error goes to onAdLoadFailed.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.ad.comm.ScreenUtils;
import com.melsavex.pubnative.PubNativeAdLoader;

public class VendorSeventyFourAd extends BaseStartPageAd {

    private PubNativeAdLoader pubnativeAd;

    public VendorSeventyFourAd(Activity activity, String htmlUrl, boolean isAnimationComplete, AdFinishListener listener) {
        super(activity, htmlUrl, isAnimationComplete, listener);
    }

    private void loadPubnativeAd(final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache) {
        isLoading = true;
        // A fresh loader replaces any earlier one, so onAdClicked destroys only the latest.
        pubnativeAd = new PubNativeAdLoader(activity, AdType.TYPE_NATIVE);

        CommonAdBean commonAdBean = AdListTransformUtils.logoAdBean(adsCache);
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.rl_ad_content);
        pubnativeAd.loadAd(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                Activity context = activity;
                // A result that arrives after the activity is gone or finishing is dropped before
                // any view is touched.
                if (context == null || context.isFinishing()) {
                    return;
                }
                FrameLayout frame = new FrameLayout(activity);
                // The frame is 320 by 250 dp, converted to pixels for this activity.
                frame.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.dpToPx(activity, 320), ScreenUtils.dpToPx(activity, 250)));
                frame.addView(adView);
                if (layout != null) {
                    // All earlier children of the content layout are removed, so the ad frame
                    // becomes its only child.
                    layout.removeAllViews();
                    layout.addView(frame);
                    layout.setVisibility(View.VISIBLE);
                }
                // After a timeout the view stays attached, but nothing is shown, reported or
                // counted, and isLoading stays true.
                if (isTimeout) {
                    return;
                }
                isLoading = false;
                // An exception here is printed, and the remaining steps are skipped.
                try {
                    showAdWithCountdown(startAdsEntity, adsCache, true);
                    reportAdShow(adsCache,true);
                    canCountShow = false;
                    adsCache.setAppShowNum(adsCache.getAppShowNum() + 1);
                    StartupAdUtils.saveStartPageAds(startAdsEntity);
                    showDuration = adsCache.getShowDuration() > 0 ? adsCache.getShowDuration() : 3;
                    setupSkipButton(adsCache, startAdsEntity);
                    isLoadFailed = true;
                    isLoadSuccess = true;
                    AppLogger.error("LogoGoAct setAdLoadListener " + showDuration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked() {
                reportAdClick(adsCache, true);
                isClicked = true;
                adsCache.setAppClickNum(adsCache.getAppClickNum() + 1);
                StartupAdUtils.saveStartPageAds(startAdsEntity);
                if (pubnativeAd != null) {
                    pubnativeAd.destroy();
                }
                activity.finish();
            }

            @Override
            public void onError() {
                onAdLoadFailed(adsCache, startAdsEntity);
            }
        });
    }

    @Override
    public void loadAd(GetStartPageAdsBean startAdsEntity, GetStartPageAdsBean.Ads adsCache) {
        loadPubnativeAd(startAdsEntity, adsCache);
        reportAdRequest(adsCache.getVendorPid(), adsCache.getVendorName());
    }
}
