// Stand-in for the Mintegral/MBridge ad SDK (com.mbridge.msdk.out), which no registry serves. No reward video
// ever loads: load() reports onVideoLoadFail, show() reports onShowFail, on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MBRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private int muteMode;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(true);
    }

    /**
     * Always false, whereas the real handler answers true once a video has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void show(String rewardId) {
        post(false);
    }

    public void show(String rewardId, String userId) {
        post(false);
    }

    public void playVideoMute(int muteMode) {
        this.muteMode = muteMode;
    }

    private void post(final boolean load) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RewardVideoListener l = listener;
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
