/*
 * Drives a rewarded video through the static RewardedVideoAd API. createAdInstance registers one
 * listener, and loadAd only writes a log entry. Readiness arrives through
 * onRewardedVideoAvailabilityChanged. If showAd finds no ready ad, it reloads and sets
 * pendingShow, so the next availability report plays the ad. Closing the ad always sends the
 * reward claim.
 */
package com.soltetia.cartoon.ad.reward;

import android.app.Activity;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

public class OpenMediationRewardManager extends BaseRewardManager {
    // 广告未就绪时，加载完成后自动展示
    private boolean pendingShow = false;

    public OpenMediationRewardManager(Activity content, int mangaId, int sectionId) {
        super(content, mangaId, sectionId);
    }

    @Override
    public void showAd() {
        if (RewardedVideoAd.isReady()) {
            RewardedVideoAd.showAd();
            logAdReward(pageType, "播放", "playAd", clickTimeOther);
        } else {
            logAdDesc(pageType, "errorAd", "Ad wasn't ready");
            retryLoad();
            // This is set after retryLoad on purpose. retryLoad's showLoadingDialog calls the
            // overridden dismissLoadingDialog, which would otherwise clear the flag again.
            pendingShow = true;
        }
    }

    @Override
    protected void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Closing the spinner also stops waiting for an automatic show.
        pendingShow = false;
    }

    @Override
    protected void createAdInstance() {
        // A blank adId is replaced with a fixed default before the listener is set.
        if (StringUtils.isBlank(adId)) adId = "5611";
        AppLogger.error("RewardVideoManager setAdListener " );
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override public void onRewardedVideoAdClicked(Scene scene) { AppLogger.error("RewardVideoManager : onRewardedVideoAdClicked "); }
            @Override public void onRewardedVideoAdClosed(Scene scene) {
                pendingShow = false;
                // The claim is sent on every close, because this listener does not check whether
                // the video was watched in full.
                requestReward();
                AppLogger.error("RewardVideoManager : onRewardedVideoAdClosed ");
            }
            @Override public void onRewardedVideoAdEnded(Scene scene) { AppLogger.error("RewardVideoManager : onRewardedVideoAdEnded "); }
            @Override public void onRewardedVideoAdRewarded(Scene scene) { AppLogger.error("RewardVideoManager : onRewardedVideoAdRewarded "); }
            @Override public void onRewardedVideoAdShowFailed(Scene scene, com.openmediation.sdk.utils.error.Error error) {
                AppLogger.error("RewardVideoManager onVideoLoadFail errorMsg:" + error + " isAdvance "+isAdvance );
                dismissLoadingDialog();
                logAdDesc(pageType, "errorAd", error.toString());
                // In this class only retryLoad clears isAdvance, so show failures before any retry
                // produce no dialog.
                if (isAdvance) {
                    return;
                }
                showRewardDialog(2);
                AppLogger.error("RewardVideoManager : onRewardedVideoAdShowFailed ");
            }
            @Override public void onRewardedVideoAdShowed(Scene scene) { AppLogger.error("RewardVideoManager : onRewardedVideoAdShowed "); }
            @Override public void onRewardedVideoAdStarted(Scene scene) { AppLogger.error("RewardVideoManager : onRewardedVideoAdStarted "); }
            @Override public void onRewardedVideoAvailabilityChanged(boolean available) {
                AppLogger.error("RewardVideoManager onVideoLoadSuccess: available " + available + " isAdvance "+isAdvance );
                // 等待展示的广告加载完成后自动展示
                if (pendingShow && available) {
                    showAd();
                }
                dismissLoadingDialog();
                AppLogger.error("RewardVideoManager : onRewardedVideoAvailabilityChanged ");
            }
        });
    }

    @Override
    public void loadAd() {
        // No SDK load is requested here; this method only records the load event.
        long date = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "加载", "loadAd", date);
    }

    @Override
    public void onAdCancel() {
        boolean isType = (pageType == PAGE_GAIN || pageType == 5);
        AppLogger.error("RewardVideoManager isType " + isType);
        // 这两种类型只在页面结束时取消加载框，其它类型直接取消
        if (isType) {
            // For these types the spinner and pendingShow survive a cancel while the activity is
            // still running.
            if (activity != null && activity.isFinishing()) {
                dismissLoadingDialog();
            }
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void retryLoad() {
        try {
            // 视频失败重试
            showLoadingDialog();
            // With preload off, a later show failure opens the reload dialog instead of failing
            // silently.
            disableAdvance();
            loadAd();
        } catch (Exception e) {
            AppLogger.error("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
