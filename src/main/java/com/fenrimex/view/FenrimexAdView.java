/*
 * A WebView that also holds an ad status string; the shown code only stores and returns it.
 */
package com.fenrimex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * WebView that shows an ad page; the page reports its load status through
 * {@link FenrimexAdViewJsBridge}.
 */
public class FenrimexAdView extends WebView {

    /**
     * Null until setAdStatus is first called.
     */
    private String adStatus;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public FenrimexAdView(Context context) {
        super(context);
    }

    public String getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }
}
