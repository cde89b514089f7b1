// Stand-in for the log switch of the app's obfuscated m3u8 download library (b.c.a.p.b_2 = M3U8Log).
package b.c.a.p;

import android.util.Log;

public class b_2 {
    private static final String TAG = "M3U8Log";
    private static boolean enableLog = false;

    /** setEnableLog. */
    public static void m(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void d(String msg) {
        if (enableLog) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (enableLog) {
            Log.e(TAG, msg);
        }
    }
}
