/*
 * Receives a FetchTask's result: the response body, or the SdkException raised.
 */
package com.fenrimex.network;

import com.fenrimex.exception.SdkException;

public interface FetchCallback {
    void onSuccess(String response);
    void onError(SdkException ex);
}
