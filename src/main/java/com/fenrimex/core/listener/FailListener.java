package com.fenrimex.core.listener;

/**
 * Failure-only callback, used where the caller needs no load, show or click events.
 */
public interface FailListener {
    /**
     * Call back when the call fails
     *
     * @param errorCode Error code
     * @param message   Error message
     */
    public void onFail(int errorCode, String message);
}
