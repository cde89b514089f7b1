/*
 * Defines two broadcast actions for listeners to register for; both notify methods go through
 * send, which does nothing when context is null.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 收藏或阅读记录改变后发广播，书架等页面可据此刷新。
 */
public class ReadRecordUtils {

    public static final String ACTION_COLLECT_CHANGED = "com.soltetia.cartoon.action.COLLECT_CHANGED";
    public static final String ACTION_HISTORY_CHANGED = "com.soltetia.cartoon.action.HISTORY_CHANGED";

    public static void notifyCollectChanged(Context context) {
        send(context, ACTION_COLLECT_CHANGED);
    }

    public static void notifyHistoryChanged(Context context) {
        send(context, ACTION_HISTORY_CHANGED);
    }

    private static void send(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app's own package, so other apps never
        // receive these broadcasts.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
