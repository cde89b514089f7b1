// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk.nativead;

import android.app.Activity;

import com.openmediation.sdk.OmAds;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Activity activity, String placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        OmAds.post(new Runnable() {
            @Override
            public void run() {
                NativeAdListener l = listener;
                if (l != null) {
                    l.onAdFailed(OmAds.MSG_NO_FILL);
                }
            }
        });
    }

    /**
     * Empty here, whereas the SDK binds the loaded ad to this view and tracks its clicks.
     */
    public void registerNativeAdView(NativeAdView adView) {
    }

    public void destroy() {
        listener = null;
    }
}
