// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. No banner ever loads.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return false;
    }

    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    /** No banner is ever ready: reports the error and returns null. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        Vungle.failPlay(placementId, callback);
        return null;
    }
}
