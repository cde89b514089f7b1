/*
 * Loads one native ad through NativeAdLoader, using a CommonAdBean built from the target entry. On
 * load it places the returned view in fl_adplaceholder and starts the base skip and countdown
 * flow. The show count is incremented and persisted at once on load, and canCountShow is cleared
 * so finishAdShow will not count it again. A click counts, persists and reports, then leaves the
 * page. adShown records whether the view was placed and is reset by a click.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.mbridge.msdk.out.MBNativeHandler;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.CommonAdBean;

import java.util.Map;

public class NativePlatformAd extends BaseStartPageAd {

    private NativeAdLoader adTimingAd;
    /**
     * 标记广告是否真正展示给用户
     */
    private boolean adShown = false;

    public NativePlatformAd(Activity activity, String actionUrl, boolean isAnimComplete,
                            AdFinishListener adFinishListener) {
        super(activity, actionUrl, isAnimComplete, adFinishListener);
    }

    @Override
    public void loadAd(final GetStartPageAdsBean getStartPageAdsBean, final GetStartPageAdsBean.Ads targetAd) {
        reportAdRequest(targetAd.getVendorPid(), targetAd.getVendorName());
        this.isLoading = true;
        Map<String, Object> nativeProperties = MBNativeHandler
                .getNativeProperties(targetAd.getPlacementId(), targetAd.getVendorPid());
        AppLogger.warn("adsCache.getVendorPid()=="+targetAd.getVendorPid());
        nativeProperties.put("ad_num", 1);
        this.adTimingAd = new com.branora.dm.adtiming.NativeAdLoader(activity, com.melsavex.ad.comm.AdType.TYPE_NATIVE);
        final GetStartPageAdsBean.Ads adsCache = targetAd;
        CommonAdBean commonAdBean = AdListTransformUtils.logoAdBean(adsCache);
        adTimingAd.loadPosition1(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View adContainer) {
                // A load that arrives after the timeout is ignored, and nothing is shown.
                if (isTimeout) return;
                if (activity != null && !activity.isFinishing()) {
                    isLoadSuccess = true;
                    // Setting isLoadFailed on success makes onAdTimeout return early from now on.
                    isLoadFailed = true;
                    reportAdShow(targetAd, true);
                    // Counted here, so the true isAddShowNum passed to showAdWithCountdown adds
                    // nothing when the countdown ends.
                    canCountShow = false;
                    targetAd.setAppShowNum(targetAd.getAppShowNum() + 1);
                    StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
                    showDuration = targetAd.getShowDuration() > 0
                            ? targetAd.getShowDuration() : 3;
                    setupSkipButton(targetAd, getStartPageAdsBean);
                    showAdWithCountdown(getStartPageAdsBean, targetAd, true);
                    FrameLayout flAdPlaceholder = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                    RecycledImageView ivAdTag = (RecycledImageView) activity.findViewById(R.id.iv_ad_tag);
                    AdSignHelper.applyAdMarkSign(ivAdTag, adsCache.getIsShowAdSign(),
                            adsCache.getAdSignUrl(), com.nostra13.universalimageloader.core.ImageLoader.getInstance());
                    // If the placeholder is missing, the ad view is not added, but the countdown
                    // runs and adShown is still set.
                    if (flAdPlaceholder != null) {
                        flAdPlaceholder.removeAllViews();
                        flAdPlaceholder.addView(adContainer);
                    }
                    adShown = true;
                }
            }

            @Override
            public void onError() {
                // Goes through the base failure path, which does nothing after a timeout.
                onAdLoadFailed(targetAd, getStartPageAdsBean);
            }

            @Override
            public void onAdClicked() {
                // isClicked stops the countdown loop. isLoading and isAnimComplete are forced so
                // that jumpToNextPage can navigate at once.
                isClicked = true;
                isClickInProgress = true;
                targetAd.setAppClickNum(targetAd.getAppClickNum() + 1);
                StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
                reportAdClick(targetAd, true);
                isClickInProgress = false;
                isLoading = false;
                isAnimComplete = true;
                jumpToNextPage();
                adShown = false;
            }
        });
    }

    /**
     * 检查广告是否真正展示给用户
     */
    public boolean isAdShown() {
        // Reflects the latest load or click; false before any load.
        return adShown;
    }
}
