package com.fenrimex.core.listener;

/**
 * Callbacks for a banner ad. Both providers in this package throw UnsupportedOperationException
 * instead of showing banners.
 */
public interface BannerListener {
    /**
     * Callback on ad loaded
     */
    public void onLoaded();

    /**
     * Callback on ad load failure
     */
    public void onLoadFail();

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
