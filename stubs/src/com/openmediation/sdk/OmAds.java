// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class OmAds {
    /** Error code and message the SDK uses for "no fill". */
    public static final int CODE_NO_FILL = 342;
    public static final String MSG_NO_FILL = "No Fill";

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sInit;

    private OmAds() {
    }

    /**
     * Reports success at once and ignores the configuration, whereas the SDK first fetches its
     * settings with the app key and may call onError instead.
     */
    public static void init(Activity activity, InitConfiguration configuration, final InitCallback callback) {
        sInit = true;
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public static boolean isInit() {
        return sInit;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /** Runs r on the main thread (for the stand-in's listeners). */
    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
