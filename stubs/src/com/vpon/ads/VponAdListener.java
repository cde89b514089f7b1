// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

public abstract class VponAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
