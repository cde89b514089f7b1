// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk;

import com.openmediation.sdk.utils.error.Error;

public interface InitCallback {
    void onSuccess();

    void onError(Error error);
}
