/*
 * Shows a start-page ad rendered by FenriMexAdManager. loadAd starts the load with the ad's vendor
 * pid and then reports the request, and the AdListener callbacks do the rest. A loaded ad is
 * placed according to its sdkType. Unless the page has already timed out, the countdown, show
 * report, show count and skip button are then set up. A click reports, saves counters, destroys
 * the manager and finishes the activity, while an error hands off to onAdLoadFailed.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.fenrimex.FenriMexAdManager;

public class VendorFifteenAd extends BaseStartPageAd {

    /**
     * Created on the first load only and reused by any later loadFenrimexAd call.
     */
    FenriMexAdManager fenrimexAd;

    public VendorFifteenAd(Activity activity, String htmlUrl, boolean isAnimationComplete, AdFinishListener listener) {
        super(activity, htmlUrl, isAnimationComplete, listener);
    }

    /**
     * The placeholder is looked up once here and captured by the listener, so it may be null
     * inside onAdLoaded.
     */
    private void loadFenrimexAd(final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache, String pid) {
        isLoading = true;
        FrameLayout placeholder = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        if (fenrimexAd == null) {
            fenrimexAd = new FenriMexAdManager(activity);
        }
        // Only the sdk type and the pid are passed to the manager.
        CommonAdBean commonAdBean = new CommonAdBean();
        commonAdBean.setSdkType(adsCache.getSdkType());
        commonAdBean.setVendorPid(pid);
        fenrimexAd.loadAd(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                // sdkType 1 only hides the placeholder and adds no view; 2 swaps the placeholder
                // content for adView, full size and centred; any other value leaves the layout
                // alone.
                if (adsCache.getSdkType() == 1) {
                    placeholder.setVisibility(View.GONE);
                } else if (adsCache.getSdkType() == 2) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    if (placeholder != null) {
                        placeholder.removeAllViews();
                        placeholder.addView(adView, params);
                        placeholder.setVisibility(View.VISIBLE);
                    }
                }
                // The view is placed even after a timeout, but nothing is shown, reported or
                // counted, and isLoading stays true.
                if (isTimeout) {
                    return;
                }
                isLoading = false;
                // An exception here ends the block without a log, so the steps after the throwing
                // one do not run.
                try {
                    showAdWithCountdown(startAdsEntity, adsCache, true);
                    reportAdShow(adsCache,true);
                    canCountShow = false;
                    adsCache.setAppShowNum(adsCache.getAppShowNum() + 1);
                    StartupAdUtils.saveStartPageAds(startAdsEntity);
                    // A missing or non-positive duration falls back to 3; it is set after the
                    // countdown has already started.
                    showDuration = adsCache.getShowDuration() > 0 ? adsCache.getShowDuration() : 3;
                    setupSkipButton(adsCache, startAdsEntity);
                    isLoadFailed = true;
                    isLoadSuccess = true;
                    AppLogger.error("LogoGoAct setAdLoadListener " + showDuration);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked() {
                reportAdClick(adsCache, true);
                isClicked = true;
                adsCache.setAppClickNum(adsCache.getAppClickNum() + 1);
                StartupAdUtils.saveStartPageAds(startAdsEntity);
                // The manager is destroyed before the activity finishes.
                if (fenrimexAd != null) {
                    fenrimexAd.destroy();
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
        loadFenrimexAd(startAdsEntity, adsCache, adsCache.getVendorPid());
        reportAdRequest(adsCache.getVendorPid(), adsCache.getVendorName());
    }
}
