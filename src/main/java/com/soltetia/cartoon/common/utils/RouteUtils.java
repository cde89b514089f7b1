/*
 * Opens a page from server-supplied routeUrl and routeParams by forwarding both unchanged to
 * IntentUtils.route.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

/**
 * 按服务端下发的 routeUrl / routeParams 打开页面。
 */
public class RouteUtils {

    public static void open(Context context, String routeUrl, String routeParams) {
        IntentUtils.route(context, routeUrl, routeParams);
    }
}
