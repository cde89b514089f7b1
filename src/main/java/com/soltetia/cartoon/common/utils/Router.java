/*
 * Thin facade whose three static methods forward to IntentUtils with the same arguments, so route
 * here and RouteUtils.open behave the same.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 路由入口，转到 IntentUtils：routeUrl 为页面类名（或 class/、method/ 开头的地址），routeParams 形如 INT_XX=1&STR_YY=a。
 */
public class Router {

    public static void route(Context context, String routeUrl, String routeParams) {
        IntentUtils.route(context, routeUrl, routeParams);
    }

    /**
     * Copies the parsed routeParams into an existing Intent without starting it.
     */
    public static void putRouteParams(Intent intent, String routeParams) {
        IntentUtils.putRouteParams(intent, routeParams);
    }

    /**
     * The boolean comes straight from IntentUtils.handleRouteUrl.
     */
    public static boolean handleRouteUrl(Context context, String routeUrl) {
        return IntentUtils.handleRouteUrl(context, routeUrl);
    }
}
