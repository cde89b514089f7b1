// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. Init succeeds; every load or play
// reports an error (no ad) through the callback given, on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public class Vungle {
    private static volatile boolean sInitialized;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Vungle() {
    }

    /**
     * Succeeds for any app id and marks the stub initialized before the posted callback runs, so
     * loadAd already sees the initialized state; the Vungle SDK contacts its servers and can
     * report onError instead.
     */
    public static void init(String appId, Context context, final InitCallback callback) {
        sInitialized = true;
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        if (callback == null) {
            return;
        }
        final int code = sInitialized ? VungleException.NO_SERVE : VungleException.VUNGLE_NOT_INTIALIZED;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(placementId, new VungleException(code));
            }
        });
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        failPlay(placementId, callback);
    }

    /** No native ad is ever ready: reports the error and returns null. */
    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        failPlay(placementId, callback);
        return null;
    }

    static void failPlay(final String placementId, final PlayAdCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
            }
        });
    }
}
