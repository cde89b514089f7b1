/*
 * Reports the outcome of an ad fetch: success, or failure with a code and message.
 */
package com.fenrimex.core;

public interface FenrimexAdFetchListener {
    void onSuccess();
    void onFail(int code, String msg);
}
