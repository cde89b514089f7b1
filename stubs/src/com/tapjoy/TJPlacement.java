// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves. No content ever fills: requestContent()
// reports onRequestFailure through the listener given, on the main thread; showContent() shows nothing.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.name = placementName;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailure(TJPlacement.this, new TJError(204, "No content available"));
            }
        });
    }

    /**
     * This is always false in this stub, while in the SDK it turns true once requested content has
     * loaded.
     */
    public boolean isContentReady() {
        return false;
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
    }
}
