/*
 * A WebView that loads one ad page, decides whether that load failed, and reports the result to an
 * AdLoadListener. loadUrl rejects malformed URLs at once through onFailed; otherwise it clears
 * hasError and starts loading. Either a network error callback or a page title containing "error"
 * can set hasError during the load, and onPageFinished reads it to call onFailed or onSuccess.
 * Link navigation inside the page is blocked and handed to onUrlClicked instead. Two static
 * helpers read an ad size from a URL and check it against the screen.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FenrimexAdView extends WebView {

    /**
     * Shared by the WebViewClient and the WebChromeClient callbacks; only loadUrl resets it, so it
     * covers a single load.
     */
    private boolean hasError;
    private AdLoadListener adLoadListener;

    public FenrimexAdView(Context context) {
        super(context);
        initSettings();
    }

    public FenrimexAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public FenrimexAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    /**
     * Sizes are in dp and are converted to pixels with the display density. For example, at
     * density 2 a 320x50 ad becomes 640x100 px and fits a 1080x1920 screen. Only the all-zero size
     * from a failed parseSize returns false early; a single zero side is still measured.
     */
    public static boolean isFitScreen(Context context, int adw, int adh) {
        if (adw == 0 && adh == 0) {
            return false;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;

        float adWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adw, context.getResources().getDisplayMetrics());
        float adHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adh, context.getResources().getDisplayMetrics());

        // The comparison is strict, so an ad exactly as wide or as tall as the screen does not
        // fit.
        return adWidth < screenWidth && adHeight < screenHeight;
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(webViewClient);
        setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The match ignores case, so a title such as "404 Error" marks the load as failed.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    hasError = true;
                }
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            if (webView == null) {
                return;
            }
            // Any exception thrown by the listener is caught here and goes no further.
            try {
                super.onPageFinished(webView, s);
                if (null != adLoadListener) {
                    if (hasError) {
                        adLoadListener.onFailed();
                    } else {
                        adLoadListener.onSuccess();
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (adLoadListener != null) {
                adLoadListener.onUrlClicked(url);
            }
            // Returning true stops the WebView from following the link, so the ad page itself
            // stays shown.
            return true;
        }
    };

    /**
     * The leading greedy ".*" makes the last "s=WxH" in the URL win, so "...?s=320x50" gives {320,
     * 50}. With no match the result is {0, 0}. If the width parses but the height overflows int,
     * the width is kept and the height stays 0.
     */
    public static int[] parseSize(String targetUrl) {
        Pattern pattern = Pattern.compile(".*s=(\\d+)x(\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(targetUrl);
        int width = 0;
        int height = 0;
        if (matcher.find() && matcher.groupCount() == 2) {
            try {
                width = Integer.parseInt(matcher.group(1));
                height = Integer.parseInt(matcher.group(2));
            } catch (NumberFormatException e) {
            }
        }
        return new int[]{width, height};
    }

    public AdLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public void setAdLoadListener(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void loadUrl(String url) {
        if (!URLUtil.isValidUrl(url)) {
            if (adLoadListener != null) {
                adLoadListener.onFailed();
            }
            return;
        }
        // Cleared before loading so that an error from an earlier page cannot fail this one.
        hasError = false;
        super.loadUrl(url);
    }

    public interface AdLoadListener {
        void onSuccess();

        void onFailed();

        void onUrlClicked(String url);
    }

}
