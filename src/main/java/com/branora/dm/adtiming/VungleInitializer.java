/*
 * Starts the Vungle SDK with a fixed app id and reports whether it has finished initializing. The
 * init callbacks only log, so callers learn of readiness only by polling isInitialized.
 */
package com.branora.dm.adtiming;

import android.app.Application;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.melsavex.ad.comm.Logger2;

public class VungleInitializer {

    private static final String APP_ID = "YOUR_VUNGLE_APP_ID";

    public static void init(Application context) {
        // Success, failure and auto-cached placement events are written to the log and not passed
        // on to any caller.
        Vungle.init(APP_ID, context, new InitCallback() {
            @Override
            public void onSuccess() {
                Logger2.warn("onSuccess -------");

            }

            @Override
            public void onError(VungleException throwable) {
                Logger2.warn("onError " + throwable.toString());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                Logger2.warn("onAutoCacheAdAvailable placementId = " + placementId);
            }
        });
    }

    public static boolean isInitialized() {
        return Vungle.isInitialized();
    }

}
