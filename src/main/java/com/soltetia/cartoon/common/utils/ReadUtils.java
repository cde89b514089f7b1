/*
 * Network availability check for reading screens, forwarded unchanged to
 * AppUtils.isNetworkAvailable.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

public class ReadUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}
