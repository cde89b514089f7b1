// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

import android.content.Context;

public class VponInterstitialAd {
    private final String licenseKey;
    private VponAdListener listener;

    public VponInterstitialAd(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setAdListener(VponAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(VponAdRequest request) {
        NoFill.report(listener);
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Does nothing in this stub; since isReady is always false and every load reports no fill,
     * there is never an ad to show, unlike the Vpon SDK, which opens the loaded interstitial.
     */
    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
