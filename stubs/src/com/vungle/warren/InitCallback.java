// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. Init succeeds; every load or play
// reports an error (no ad) through the callback given, on the main thread.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
