// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. No ad ever fills:
// every load reports onError (no ad) through the listener given, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** The SDK's "no ad" error code. */
    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD = "没有广告";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile TTAdConfig sConfig;

    private static final TTAdNative NATIVE = new TTAdNative() {
        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            if (listener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ERROR_NO_AD, NO_AD);
                    }
                });
            }
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            if (listener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ERROR_NO_AD, NO_AD);
                    }
                });
            }
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
            loadSplashAd(adSlot, listener, 3000);
        }

        // The slot and the timeout are ignored here, and onTimeout is never called, unlike the
        // Pangle SDK, which calls onTimeout when no splash ad arrives in time.
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            if (listener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ERROR_NO_AD, NO_AD);
                    }
                });
            }
        }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NATIVE;
        }

        @Override
        public String getSDKVersion() {
            // A fixed string, unlike the Pangle SDK, which reports its own version.
            return "0.0.0-stand-in";
        }

        // Does nothing here, unlike the Pangle SDK, which asks for the runtime permissions it
        // still lacks.
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        sConfig = config;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return sConfig != null;
    }
}
