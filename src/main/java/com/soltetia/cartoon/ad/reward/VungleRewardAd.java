/*
 * Loads and plays a rewarded video through the static Vungle API keyed by adId, so the class keeps
 * no ad object of its own. loadAd requests the placement only when VungleInitializer reports it is
 * ready. The load callback then either calls disableAdvance or calls showAd. showAd checks
 * canPlayAd before doing anything and reloads through retryLoad when no ad is ready; otherwise it
 * plays muted. The three-argument onAdEnd calls requestReward.
 */
package com.soltetia.cartoon.ad.reward;

import android.app.Activity;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.branora.dm.adtiming.VungleInitializer;

public class VungleRewardAd extends BaseRewardManager {

    public VungleRewardAd(Activity content, int mangaId, int sectionId) {
        super(content, mangaId, sectionId);
    }

    @Override
    protected void createAdInstance() {
        //没有创建实例的方法
    }

    @Override
    public void showAd() {
        // Readiness is checked before isAdvance, so in advance mode with no ready ad, showAd goes
        // to retryLoad rather than only opening the loading dialog.
        if (!Vungle.canPlayAd(adId)) {
            logAdDesc(pageType, "errorAd", "Ad wasn't ready");
            retryLoad();
            return;
        }
        // In advance mode with a ready ad, showAd opens the loading dialog, calls disableAdvance
        // and returns without playing.
        if (isAdvance) {
            showLoadingDialog();
            disableAdvance();
            return;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.setMuted(true);
        Vungle.playAd(adId, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                dismissLoadingDialog();
                // The play event is logged when playback starts, using clickTimeOther from the
                // base class.
                logAdReward(pageType, "播放", "playAd", clickTimeOther);
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
                //do nothing
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                AppLogger.error("onAdEnd ------ lacementReferenceId " + placementReferenceId + " completed " + completed + " isCTAClicked " + isCTAClicked);
                // The reward is requested whenever this overload fires, whatever completed and
                // isCTAClicked are; the one-argument onAdEnd and onAdRewarded do nothing.
                requestReward();
            }

            @Override
            public void onAdClick(String s) {
                //do nothing
            }

            @Override
            public void onAdLeftApplication(String s) {
                //do nothing
            }

            @Override
            public void onAdRewarded(String s) {
                //do nothing
            }

            @Override
            public void onError(String id, VungleException cause) {
                AppLogger.error("onError ----- id " + id + " cause " + cause.toString());
                // A play error closes the dialog without requesting a reward or retrying.
                logAdDesc(pageType, "playErrorAd", cause.toString());
                dismissLoadingDialog();
            }

            @Override
            public void onAdViewed(String s) {
                //do nothing
            }
        });
    }

    @Override
    public void loadAd() {
        // An uninitialized SDK only dismisses the dialog, and because this returns early no load
        // event is logged.
        if (!VungleInitializer.isInitialized()) {
            dismissLoadingDialog();
            return;
        }
        Vungle.loadAd(adId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                dismissLoadingDialog();
                if (isAdvance) {
                    disableAdvance();
                } else {
                    showAd();
                }
            }

            @Override
            public void onError(String id, VungleException cause) {
                AppLogger.error("onError ------ id " + id + " cause " + cause.toString());
                dismissLoadingDialog();
                logAdDesc(pageType, "errorAd", cause.toString());
                // A failed preload is logged but does not call disableAdvance; only a direct load
                // shows reward dialog 3.
                if (isAdvance) {
                    return;
                }
                showRewardDialog(3);
            }
        });
        // Logged once Vungle.loadAd returns, before the load callback reports success or failure.
        long currentTime = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "加载", "loadAd", currentTime);
    }


    @Override
    public void onAdCancel() {
        if (pageType != 3 && pageType != 5) {
            dismissLoadingDialog();
        }
    }

    /**
     * 重新加载广告
     */
    @Override
    public void retryLoad() {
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
