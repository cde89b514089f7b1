// Stand-in for the ClickForce ad SDK (com.clickforce.ad), which no registry serves. No ad ever fills:
// getFullScreenAd(..) reports onFailToFullAd through the listener given, on the main thread.
package com.clickforce.ad.Listener;

public interface AdInterstitialListener {
    void onSuccessToFullAd();

    void onFailToFullAd();

    void onClickToFullAd();

    void onCloseFullAd();
}
