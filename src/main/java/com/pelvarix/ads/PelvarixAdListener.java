/*
 * Callbacks an ad sends when it loads, fails with an error code, opens or closes a full screen, or
 * takes the user out of the app.
 */
package com.pelvarix.ads;

/**
 * Ad lifecycle callbacks.
 */
public interface PelvarixAdListener {

  void onPelvarixReceiveAd(PelvarixAd ad);

  void onPelvarixFailedToReceiveAd(PelvarixAd ad, PelvarixAdRequest.PelvarixErrorCode errorCode);

  void onPelvarixPresentScreen(PelvarixAd ad);

  void onPelvarixDismissScreen(PelvarixAd ad);

  void onPelvarixLeaveApplication(PelvarixAd ad);
}
