/*
 * Exposes onClick, onFail and onSuccess to page JavaScript under the name in JS_NAME, and forwards
 * each call to the registered status listener. The two result callbacks first record "fail" or
 * "success" on the ad view, before notifying the listener.
 */
package com.fenrimex.view;

import android.webkit.JavascriptInterface;

/**
 * @description: 广告加载状态监听
 */
public class FenrimexAdViewJsBridge {
    public static final String JS_NAME = "FenrimexAdView";

    private FenrimexAdView adView;
    private FenrimexAdViewStatusListener statusListener;

    public FenrimexAdViewJsBridge(FenrimexAdView adView) {
        super();
        this.adView = adView;
    }

    @JavascriptInterface
    public void onClick() {
        if (statusListener != null) {
            statusListener.onClick();
        }

    }

    @JavascriptInterface
    public void onFail() {
        // Until a listener is set, nothing happens here, not even the status update on the ad
        // view.
        if (statusListener != null) {
            adView.setAdStatus("fail");
            statusListener.onFail();
        }
    }

    @JavascriptInterface
    public void onSuccess() {
        if (statusListener != null) {
            adView.setAdStatus("success");
            statusListener.onSuccess();
        }
    }

    public void setFenrimexAdViewStatusListener(FenrimexAdViewStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
