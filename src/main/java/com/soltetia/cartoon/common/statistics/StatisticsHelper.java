/*
 * Each method writes one debug log line under the StatisticsHelper tag, appending the book name
 * for show and read events. A null name prints as the text null.
 */
package com.soltetia.cartoon.common.statistics;

import android.content.Context;
import android.util.Log;

/**
 * 小说详情页的行为统计。只写本地日志，不上报。
 */
public class StatisticsHelper {

    private static final String TAG = "StatisticsHelper";

    public static void onDetailShow(Context context, String bookName) {
        Log.d(TAG, "detail show: " + bookName);
    }

    public static void onDetailBack(Context context) {
        Log.d(TAG, "detail back");
    }

    public static void onDetailDownload(Context context) {
        Log.d(TAG, "detail download");
    }

    public static void onDetailRead(Context context, String bookName) {
        Log.d(TAG, "detail read: " + bookName);
    }
}
