/*
 * Connectivity check that hands the caller's Context unchanged to AppUtils.isNetworkConnected.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}
