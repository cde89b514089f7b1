/*
 * Loads and plays a rewarded video through the openadsdk SDK for the base reward manager, using
 * the adId, pageType and isAdvance state that the base class supplies. createAdInstance builds the
 * TTAdNative that loadAd needs. loadAd sends an AdSlot request, and its listener stores the loaded
 * ad. Once the video is cached, the listener either calls disableAdvance or plays the ad at once
 * through showAd. showAd plays the stored ad once and clears it, or falls back to retryLoad when
 * nothing is stored. Closing a played ad calls requestReward.
 */
package com.soltetia.cartoon.ad.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

public class TtRewardAd extends BaseRewardManager {
    /**
     * Created in createAdInstance and null if that step threw; a null value makes loadAd only
     * dismiss the loading dialog.
     */
    private TTAdNative adNative;
    /**
     * Set by onRewardVideoAdLoad and cleared by showAd right after playing, so each loaded ad
     * plays at most once and a later showAd must load again.
     */
    private TTRewardVideoAd rewardVideoAd;

    public TtRewardAd(Activity content, int mangaId, int sectionId) {
        super(content, mangaId, sectionId);
        AppLogger.error("--------- ");
    }

    @Override
    protected void createAdInstance() {
        AppLogger.error("initRewardReceive --------- ");
        // Failures from the manager, the permission request or createAdNative are logged and
        // swallowed, leaving adNative null.
        try {
            //获取广告管理器
            TTAdManager ttAdManager = AdSdkManager.getAdManager();
            //创建TTAdNative对象，用于调用广告请求接口
            AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
            adNative = ttAdManager.createAdNative(activity);
        } catch (Exception e) {
            AppLogger.error("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void loadAd() {
        AppLogger.error("loadRewardAd --------- ");
        //创建广告请求参数AdSlot
        if (adNative == null) {
            AppLogger.error("loadRewardAd ------- mTTAdNative == null ");
            dismissLoadingDialog();
            return;
        }
        // setAdCount(2) asks for two ads, but each onRewardVideoAdLoad call overwrites
        // rewardVideoAd, so only the last ad delivered is kept.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(UserSession.getLoginUserId() + "")//用户id
                .build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, createRewardListener());
        // The load event is logged with server-synced time once the request call returns, before
        // the listener reports success or failure.
        long currentTime = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "加载", "loadAd", currentTime);
    }

    @Override
    public void onAdCancel() {
        // Cancelling leaves the loading dialog open for pageType 3 and 5; every other page type
        // closes it.
        if (pageType != 3 && pageType != 5) {
            dismissLoadingDialog();
        }
    }

    private TTAdNative.RewardVideoAdListener createRewardListener() {
        return new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.error("onError ------ code " + code + " message " + message + " isAdvance " + isAdvance);
                // The dialog is dismissed and the error logged before the branch, so both the
                // preload and the direct case clean up.
                dismissLoadingDialog();
                logAdDesc(pageType, "errorAd", message);
                // Errors on a preload are logged and switch preloading off. Only a load made
                // without advance shows reward dialog 2.
                if (isAdvance) {
                    disableAdvance();
                    return;
                }
                showRewardDialog(2);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AppLogger.error("onRewardVideoAdLoad ------");
                rewardVideoAd = ad;
                // The interaction listener is attached at load time, so show, close and error
                // callbacks are in place before showAd plays the ad.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AppLogger.error("onRewardVideoAdLoad onAdShow ------");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.error("onRewardVideoAdLoad onAdVideoBarClick ------");
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.error("onRewardVideoAdLoad onAdClose ------");
                        // The reward is requested on every close, whether or not onRewardVerify
                        // reported verification or the video was skipped; onRewardVerify and
                        // onSkippedVideo only log.
                        requestReward();
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.error("onRewardVideoAdLoad onVideoComplete ------");
                    }

                    @Override
                    public void onVideoError() {
                        AppLogger.error("onRewardVideoAdLoad onVideoError ------");
                        // A playback error closes the dialog without requesting a reward or
                        // retrying.
                        logAdDesc(pageType, "playErrorAd", "onVideoError");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        AppLogger.error("onRewardVideoAdLoad  verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.error("onRewardVideoAdLoad onSkippedVideo ------");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                AppLogger.error("onRewardVideoCached ------" + isAdvance);
                dismissLoadingDialog();
                // With isAdvance set, the cached ad stays in rewardVideoAd for a later showAd;
                // otherwise it plays immediately.
                if (isAdvance) {
                    disableAdvance();
                } else {
                    showAd();
                }
            }
        };
    }

    @Override
    public void showAd() {
        AppLogger.error("showRewardAd -------- isAdvance " + isAdvance);
        // While isAdvance is set, showAd does not play: it opens the loading dialog, calls
        // disableAdvance and returns, so playback comes from a later cache callback or showAd call
        // made with isAdvance false.
        if (isAdvance) {
            showLoadingDialog();
            disableAdvance();
            return;
        }
        AppLogger.error("showRewardAd -------- " + (rewardVideoAd != null));
        if (rewardVideoAd != null) {
            // Played under the custom scene constant with an empty scene name.
            rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "");
            rewardVideoAd = null;
            // The play event uses clickTimeOther from the base class rather than the current
            // server time.
            logAdReward(pageType, "播放", "playAd", clickTimeOther);
        } else {
            logAdDesc(pageType, "errorAd", "Ad wasn't ready");
            // With no stored ad, retryLoad opens the dialog, calls disableAdvance and loads again;
            // a cache callback that then sees isAdvance false calls showAd.
            retryLoad();
        }
    }

    /**
     * 重新加载广告
     */
    @Override
    public void retryLoad() {
        AppLogger.error("reloadRewardAd --------- ");
        // disableAdvance runs before loadAd so that the new request's callbacks see the updated
        // flag; any exception here is logged and swallowed.
        try {
            showLoadingDialog();
            disableAdvance();
            loadAd();
        } catch (Exception e) {
            AppLogger.error("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
