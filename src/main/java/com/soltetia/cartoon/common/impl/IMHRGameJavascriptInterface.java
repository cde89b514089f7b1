/*
 * Object exposed to page JavaScript. Its annotated methods give the page a JSON config, close the
 * hosting Activity, route to app screens and launch installed apps by package name. WebView calls
 * these methods on a background thread, not the UI thread.
 */
package com.soltetia.cartoon.common.impl;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.save.UserSession;

/**
 * 游戏页面（JS 名 mhr）可调用的方法：配置信息、返回、路由跳转、打开应用。
 */
public class IMHRGameJavascriptInterface {

    private final Context context;
    private final WebView webView;
    private DownloadObserver mhrDownloadFileWatcher;

    public IMHRGameJavascriptInterface(Activity activity) {
        // Passes a null WebView. The Activity becomes the context, so goBack can finish it.
        this(activity, null);
    }

    public IMHRGameJavascriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * 页面注册的下载进度观察者，没有时为 null。
     */
    public DownloadObserver getMhrDownloadFileWatcher() {
        return mhrDownloadFileWatcher;
    }

    @JavascriptInterface
    public String getConfig() {
        JSONObject object = new JSONObject();
        object.put("os", "android");
        // A login id below zero means no logged-in user, so the anonymous id is sent instead; for
        // example, -1 sends getAnonyUserId.
        object.put("userID", UserSession.getLoginUserId() < 0 ? UserSession.getAnonyUserId() : UserSession.getLoginUserId());
        object.put("clubApiServer", ApiEndpoints.gameApiUrl);
        object.put("mangaApiServer", ApiEndpoints.mangaApiUrl);
        object.put("head", RequestHeaders.buildHeaders());
        return object.toString();
    }

    @JavascriptInterface
    public void goBack() {
        // A non-Activity context has nothing to finish, so the call is ignored.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @JavascriptInterface
    public void skipRoute(String routeUrl, String routeParams) {
        IntentUtils.route(context, routeUrl, routeParams);
    }

    @JavascriptInterface
    public boolean openApp(String packageName) {
        // Returns false without launching anything when the package is not installed. It returns
        // true only after launchApp is called.
        if (!AppUtils.isPackageExists(context, packageName)) {
            return false;
        }
        AppUtils.launchApp(context, packageName);
        return true;
    }
}
