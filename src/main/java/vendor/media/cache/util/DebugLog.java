/*
 * The flag is read on every call, so switching Logger.DEBUG takes effect at once; a null message
 * is logged as the text null.
 */
package vendor.media.cache.util;

import android.util.Log;

/**
 * 调试日志,只在 Logger.DEBUG 打开时输出
 */
public class DebugLog {

    private static final String TAG = "MediaCache";

    public static void debug(String msg) {
        if (Logger.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
