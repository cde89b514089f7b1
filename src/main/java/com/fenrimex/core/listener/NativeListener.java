package com.fenrimex.core.listener;

/**
 * Callbacks for a native ad. Unlike the banner listener, there is no onClose event.
 */
public interface NativeListener {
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
