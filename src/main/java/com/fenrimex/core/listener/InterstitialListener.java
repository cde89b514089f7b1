package com.fenrimex.core.listener;

/**
 * Callbacks for an interstitial ad. On a Google load failure, onLoadFail fires first, then onFail
 * with the platform's code and message.
 */
public interface InterstitialListener {
    /**
     * Callback on ad loaded
     */
    public void onLoaded();

    /**
     * Callback on ad load failure
     */
    public void onLoadFail();

    /**
     * Callback when the ad is displayed
     */
    public void onShow();

    /**
     * Callback when the click action is triggered
     */
    public void onClick();

    /**
     * Callback on close event
     */
    public void onClose();

    /**
     * Call back when the call fails
     *
     * @param code    Error code
     * @param message Error message
     */
    public void onFail(int code, String message);
}
