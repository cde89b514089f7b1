package com.fenrimex.core.listener;

/**
 * Callbacks for a web view. It has the same shape as the banner listener, but the load events
 * refer to the page.
 */
public interface WebviewListener {
    /**
     * Callback on web loaded
     */
    public void onLoaded();

    /**
     * Callback on web load failure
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
