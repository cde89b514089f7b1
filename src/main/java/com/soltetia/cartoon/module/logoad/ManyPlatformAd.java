/*
 * Requests splash ads through MangaApi for a run of consecutive integrated ad entries that starts
 * at the target entry. It renders the first returned HTML material in an AdWebView inside
 * rl_ad_content, then runs the base skip and countdown flow. collectIntegratedAds picks the run,
 * buildAdMaps turns each entry into request parameters, and requestAds sends them and handles the
 * callbacks. The whole run shares its counters: a failure marks every entry failed, and a click
 * adds a show and a click to every entry. The bean is persisted after each change.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class ManyPlatformAd extends BaseStartPageAd {
    /**
     * Created on the first non-empty response and reused after that; released in onDestroy.
     */
    AdWebView webView;

    public ManyPlatformAd(Activity activity, String actionUrl, boolean isAnimComplete,
                          AdFinishListener adFinishListener) {
        super(activity, actionUrl, isAnimComplete, adFinishListener);
    }

    /**
     * Each map is built from the entry's own vendor, pid, width and height. Entries whose
     * isIntergrated is not 1 are skipped, null maps from AdParamsUtils are dropped, and null or
     * empty input returns null, which requestAds treats as empty.
     */
    private ArrayList<HashMap<String, Object>> buildAdMaps(ArrayList<GetStartPageAdsBean.Ads> requiredAds, int adWidth, int adHeight) {
        if (StringUtils.isListEmpty(requiredAds)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> adMaps = new ArrayList<>();
        for (int i = 0; i < requiredAds.size(); i++) {
            if (requiredAds.get(i).getIsIntergrated() == 1) {
                HashMap<String, Object> requestMap = AdParamsUtils.adParams(requiredAds.get(i).getVendor(), requiredAds.get(i).getVendorPid(), requiredAds.get(i).getWidth(), requiredAds.get(i).getHeight());
                if (requestMap != null) {
                    adMaps.add(requestMap);
                }
            }
        }
        return adMaps;
    }

    /**
     * Finds the target by reference, then takes entries while isIntergrated is 1 and stops at the
     * first other value. Example: [A(1), T(1), B(1), C(0), D(1)] with target T gives [T, B]. If T
     * is absent or not integrated, the result is empty.
     */
    private ArrayList<GetStartPageAdsBean.Ads> collectIntegratedAds(GetStartPageAdsBean.Ads targetAd, GetStartPageAdsBean ads) {
        if (targetAd == null || ads == null || StringUtils.isListEmpty(ads.getAds())) {
            return null;
        }
        ArrayList<GetStartPageAdsBean.Ads> targets = new ArrayList<>();
        int startPosition = 0;
        for (GetStartPageAdsBean.Ads candidate : ads.getAds()) {
            if (candidate == targetAd) {
                break;
            }
            startPosition++;
        }
        for (int i = startPosition; i < ads.getAds().size(); i++) {
            if (ads.getAds().get(i).getIsIntergrated() == 1) {
                targets.add(ads.getAds().get(i));
            } else {
                break;
            }
        }
        return targets;
    }

    final void markLoadFailed(ArrayList<GetStartPageAdsBean.Ads> targets) {
        if (StringUtils.isListEmpty(targets)) {
            return;
        }
        for (GetStartPageAdsBean.Ads target : targets) {
            target.setLoadFail(true);
        }
    }

    /**
     * Used on a click, so a clicked group also counts as shown.
     */
    final void addShowCount(ArrayList<GetStartPageAdsBean.Ads> targets) {
        if (StringUtils.isListEmpty(targets)) {
            return;
        }
        for (GetStartPageAdsBean.Ads target : targets) {
            target.setAppShowNum(target.getAppShowNum() + 1);
        }
    }

    final void addClickCount(ArrayList<GetStartPageAdsBean.Ads> targets) {
        if (StringUtils.isListEmpty(targets)) {
            return;
        }
        for (GetStartPageAdsBean.Ads target : targets) {
            target.setAppClickNum(target.getAppClickNum() + 1);
        }
    }

    private void requestAds(final GetStartPageAdsBean getStartPageAdsBean, final GetStartPageAdsBean.Ads targetAd) {
        if (getStartPageAdsBean == null || targetAd == null) {
            return;
        }
        ManhuarenApplication.getWidth();
        ManhuarenApplication.getHeight();
        // The current time in milliseconds, as text, is sent with the request.
        final String time = StringUtils.toNonNullString(System.currentTimeMillis());
        final ArrayList<GetStartPageAdsBean.Ads> integratedAdList = collectIntegratedAds(targetAd, getStartPageAdsBean);
        ArrayList<HashMap<String, Object>> adList = buildAdMaps(integratedAdList, targetAd.getWidth(), targetAd.getHeight());
        // No request can be built. Clearing isTimeout stops onAdLoadFailedWithList from returning
        // early, so the listener is always notified.
        if (StringUtils.isListEmpty(adList)) {
            isTimeout = false;
            onAdLoadFailedWithList(targetAd, getStartPageAdsBean, integratedAdList);
            markLoadFailed(integratedAdList);
            return;
        }
        // While isLoading is set, jumpToNextPage holds back the home branch and a timeout can
        // still navigate.
        this.isLoading = true;
        reportAdRequest(AdEventTracker.joinAdPlaceIds(adList), "api");
        MangaApi.getAdList(adList, "0", "0", "0", time, new MHRCallbackListener<MangaPlatformAdBean>() {

            @Override
            public void onSuccess(MangaPlatformAdBean result) {
                // A response that arrives after the timeout is ignored, and no view is shown.
                if (isTimeout) return;
                // isLoadFailed is set even on success, which makes onAdTimeout return early from
                // here on.
                isLoadFailed = true;
                isLoading = false;
                isLoadSuccess = true;
                if (result != null && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    final RelativeLayout rl_ad_content = (RelativeLayout) activity.findViewById(R.id.rl_ad_content);
                    // A missing container is handled like an empty result: mark the group failed,
                    // persist and notify.
                    if (rl_ad_content == null) {
                        markLoadFailed(integratedAdList);
                        StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
                        notifyAdFinished();
                        return;
                    }
                    rl_ad_content.setVisibility(View.VISIBLE);

                    if (webView == null) {
                        webView = new AdWebView(activity);
                    }
                    // Only the first returned material is rendered.
                    MangaPlatformAdBean.MaterialBean materialBean = result.getBatch_ma().get(0);
                    webView.getDescriptor().setHtml(materialBean.getHtml());
                    webView.getDescriptor().setMaterialBean(materialBean);
                    webView.getDescriptor().setStartPageAd(true);
                    webView.getDescriptor().setVendorPid(targetAd.getVendorPid());
                    webView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
                    // Height keeps an 800:1200 ratio to screen width, multiplying before dividing
                    // in integer math; a width of 1080 gives 1620.
                    int adHeight = ((ManhuarenApplication.getWidth() * 1200) / 800);
                    webView.getDescriptor().setHeight(adHeight);
                    webView.setVisibility(View.VISIBLE);

                    webView.setAdWebViewClicklistener(new AdWebView.AdWebViewClickListener() {

                        @Override
                        public void onClick() {
                            // isClicked stops the countdown loop without calling finishAdShow.
                            isClicked = true;
                            reportAdClick(targetAd, true);
                        }
                    });
                    webView.setAdWebViewLogoListener(new AdWebView.AdWebViewLogoListener() {

                        @Override
                        public void onAdClick(String str_ad_deepink, String str_ad_web) {
                            addShowCount(integratedAdList);
                            addClickCount(integratedAdList);
                            StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
                            Intent intent = new Intent(activity, HomeActivity.class);
                            intent.putExtra("str_ad_deepink", StringUtils.toNonNullString(str_ad_deepink));
                            intent.putExtra("str_ad_web", StringUtils.toNonNullString(str_ad_web));
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });

                    reportAdShow(targetAd, true);
                    RelativeLayout.LayoutParams layoutParams;

                    // When client_center is 1, the box has a fixed size in dp scaled by density,
                    // and non-positive sizes fall back to 320x480. An adw of 0 at density 2.0
                    // gives 640 px wide. Otherwise it fills the container.
                    if (materialBean.getClient_center() == 1) {
                        layoutParams = new RelativeLayout.LayoutParams(
                                (int) ((materialBean.getAdw() > 0
                                        ? materialBean.getAdw() : 320) * ManhuarenApplication.getDensity()),
                                (int) ((materialBean.getAdh() > 0
                                        ? materialBean.getAdh() : 480) * ManhuarenApplication.getDensity()));
                    } else {
                        layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    }
                    rl_ad_content.addView(webView, layoutParams);
                    webView.refresh();

                    // Falls back to 3 seconds when the entry has no positive duration.
                    showDuration = targetAd.getShowDuration() > 0 ? targetAd.getShowDuration() : 3;
                    setupSkipButtonWithList(targetAd, getStartPageAdsBean, integratedAdList);
                    // isAddShowNum is true, so when the countdown ends, finishAdShow adds a show
                    // to the target and to each group entry.
                    startCountdown(getStartPageAdsBean, targetAd, true, integratedAdList);
                    // The impression is reported after the view is set up and the countdown has
                    // started.
                    ManyPlatformConsumeUtil.reportImpression(
                            result.getBatch_ma().get(0).getImpr_url(),
                            result.getBatch_ma().get(0).getClient_report());
                } else {
                    // An empty batch is handled like a missing container.
                    markLoadFailed(integratedAdList);
                    StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
                    notifyAdFinished();
                }
            }

            @Override
            public void onCustomException(String result,
                                          String msg) {
                // Both error callbacks go through the base failure path, which does nothing after
                // a timeout.
                onAdLoadFailedWithList(targetAd, getStartPageAdsBean, integratedAdList);
                AppLogger.warn("onCustomException============errorCode=" + result
                        + " errorMessage=" + msg);
            }

            @Override
            public void onFailure(HttpException e) {
                onAdLoadFailedWithList(targetAd, getStartPageAdsBean, integratedAdList);
                AppLogger.warn("onFailure============");
            }
        });
    }

    @Override
    public void loadAd(GetStartPageAdsBean getStartPageAdsBean, GetStartPageAdsBean.Ads targetAd) {
        requestAds(getStartPageAdsBean, targetAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view, which may never have been created.
        if (webView != null) webView.destroy();
    }
}
