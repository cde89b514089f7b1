// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves. connect(..) reports success on the main
// thread; placements never fill (see TJPlacement).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    private static volatile boolean sConnected;
    private static volatile boolean sDebug;

    private Tapjoy() {
    }

    /**
     * This stub returns a fixed string, unlike the SDK, which reports its own version.
     */
    public static String getVersion() {
        return "0.0.0-stand-in";
    }

    public static void setDebugEnabled(boolean enable) {
        sDebug = enable;
    }

    public static boolean isConnected() {
        return sConnected;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                                  final TJConnectListener listener) {
        // sdkKey and flags are ignored, and isConnected turns true before any network work, unlike
        // the SDK.
        sConnected = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }
}
