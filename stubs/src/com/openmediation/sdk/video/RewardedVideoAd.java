// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
// No video is ever available: isReady() is false, showAd() reports onRewardedVideoAdShowFailed, and a listener
// set is told at once that no video is available.
package com.openmediation.sdk.video;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public final class RewardedVideoAd {
    private static volatile RewardedVideoListener sListener;

    private RewardedVideoAd() {
    }

    public static void setAdListener(final RewardedVideoListener listener) {
        sListener = listener;
        if (listener != null) {
            OmAds.post(new Runnable() {
                @Override
                public void run() {
                    if (sListener == listener) {
                        listener.onRewardedVideoAvailabilityChanged(false);
                    }
                }
            });
        }
    }

    public static boolean isReady() {
        return false;
    }

    public static void showAd() {
        showAd("");
    }

    public static void showAd(final String scene) {
        OmAds.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener l = sListener;
                if (l != null) {
                    l.onRewardedVideoAdShowFailed(new Scene(0, scene), new Error(OmAds.CODE_NO_FILL, OmAds.MSG_NO_FILL));
                }
            }
        });
    }
}
