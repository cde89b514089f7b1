// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk.banner;

import android.app.Activity;

import com.openmediation.sdk.OmAds;

public class BannerAd {
    private final String placementId;
    private BannerAdListener listener;

    public BannerAd(Activity activity, String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        OmAds.post(new Runnable() {
            @Override
            public void run() {
                BannerAdListener l = listener;
                if (l != null) {
                    l.onAdFailed(OmAds.MSG_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
