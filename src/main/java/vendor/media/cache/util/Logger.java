/*
 * Debug lines go out only while the public DEBUG flag, false at start, is true; error always logs.
 * Both use the MediaCache tag.
 */
package vendor.media.cache.util;

import android.util.Log;

/**
 * 视频缓存库的日志
 */
public class Logger {

    private static final String TAG = "MediaCache";

    public static boolean DEBUG = false;

    public static void log(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
