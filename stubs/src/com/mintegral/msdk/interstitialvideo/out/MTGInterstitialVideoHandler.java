// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves. No interstitial video ever
// loads: load() reports onVideoLoadFail, show() reports onShowFail, on the main thread.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(true);
    }

    /**
     * Always false here, while the SDK's handler returns true once a video has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
        post(false);
    }

    private void post(final boolean load) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InterstitialVideoListener l = listener;
                if (l == null) {
                    return;
                }
                if (load) {
                    l.onVideoLoadFail("EXCEPTION_RETURN_EMPTY");
                } else {
                    l.onShowFail("video is not ready");
                }
            }
        });
    }
}
