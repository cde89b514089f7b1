/*
 * Search-screen ad view that keeps the inherited WebView's background transparent and, once given
 * a container layout, exposes an IMHRJavascriptInterface to page scripts under the name
 * app_client.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.common.impl.IMHRJavascriptInterface;

/**
 * 搜索界面的广告View
 */
public class SearchAdWebView extends AdWebView {

    /**
     * Each constructor runs this after super; it sets the inherited transparentBg flag before
     * clearing the background.
     */
    private void init (){
        transparentBg = true;
        makeBackgroundTransparent();
    }

    public void setAdContentRl (RelativeLayout mAdContentRl){
        init();
        // Scripts reach this object as window.app_client; WebView makes it visible only from the
        // next page load.
        webView.addJavascriptInterface(new IMHRJavascriptInterface(this , mAdContentRl), "app_client");
    }

    public WebView getWebView() {
        return webView;
    }

    public void makeBackgroundTransparent(){
        if (webView == null) {
            return;
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Also zeroes the alpha of the current background drawable and redraws.
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0);
            webView.invalidate();
        }
    }

    public SearchAdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init ();
    }

    public SearchAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init ();
    }

    public SearchAdWebView(Context context) {
        super(context);
        init ();
    }
}
