package com.fenrimex.core.listener;

/**
 * Callbacks for a video ad. It has neither an onClose nor an onShow callback.
 */
public interface VideoListener {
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
     * Call back when the call fails
     *
     * @param code    Error code
     * @param message Error message
     */
    public void onFail(int code, String message);
}
