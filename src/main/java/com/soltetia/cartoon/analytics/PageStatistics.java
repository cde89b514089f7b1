/*
 * Both methods build one debug log line from the page name, such as "page start: Home", and keep
 * no state.
 */
package com.soltetia.cartoon.analytics;

import android.content.Context;
import android.util.Log;

/**
 * 页面进入/离开统计。只写本地日志，不上报。
 */
public class PageStatistics {

    private static final String TAG = "PageStatistics";

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end: " + pageName);
    }
}
