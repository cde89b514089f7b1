package com.soltetia.cartoon.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.game.GameWebActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.impl.IMHRGameJavascriptInterface;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.api.endpoints.CommonParamsFiller;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.api.endpoints.RequestSigner;
import com.brinotor.http.core.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Map;

public class GameWebView extends BaseCustomRlView {
    /**
     * Used two ways: a plain substring test for the view's Boolean tag, and an exact host or
     * subdomain test in isSiteUrl.
     */
    private static final String SITE_HOST = "portal.example";
    /**
     * Links with these prefixes are not loaded. shouldOverrideUrlLoading parses them into activity
     * intents instead.
     */
    public static final String CLASS_SCHEME = "class://";
    public static final String METHOD_SCHEME = "method://";
    private GameWebDescriptor descriptor;
    private WebView webView;
    private GameProgressListener progressListener;
    /**
     * Assigned after super(...) returns in each constructor, and used to build and start every
     * intent.
     */
    private Context context;

    @Override
    @SuppressLint("WrongConstant")
    protected void initView(Context context) {
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.requestFocus();
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = this.webView.getSettings();
        // Enable zooming
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //开启javascript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置与js交互的权限
        this.webView.addJavascriptInterface(new IMHRGameJavascriptInterface(context, this.webView), "mhr");
        // Disable the zoom controls for HONEYCOMB+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // Connectivity is checked only once, here. Offline, the WebView prefers cached copies and
        // fetches from the network only for pages it has not cached.
        if (AppUtils.isNetworkAvailable(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        this.webView.setWebViewClient(new GameWebViewClient());
        this.webView.setWebChromeClient(new GameChromeClient());
        // With no game URL on the descriptor yet, this returns early. populate loads the game
        // later once a descriptor is set.
        loadGame();
    }

    public GameWebView(Context context) {
        super(context);
        this.context = context;
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void loadGame() {
        //存在游戏信息才加载游戏
        if (StringUtils.isBlankObject(getDescriptor().getGameUrl())) {
            return;
        }
        RequestParams params = new RequestParams();
        // The common params must be filled before signing, because the signature covers exactly
        // the params present at that moment. gsn itself is added after and is not part of it.
        CommonParamsFiller.addCommonParams(params);
        params.put("gsn", RequestSigner.computeGetSignature(params.getParams()));
        StringBuilder builder = new StringBuilder(getDescriptor().getGameUrl());
        String gameId = getDescriptor().getGameId();
        String giftId = getDescriptor().getGiftId();
        // A game id takes precedence over a gift id. For example, game id "7" appends
        // "#/gameHome?id=7", and the gift route is used only when the game id is blank.
        if (!StringUtils.isBlank(gameId)) {
            builder.append("#/gameHome?id=");
            builder.append(gameId);
        } else if (!StringUtils.isBlank(giftId)) {
            builder.append("#/giftDetails?id=");
            builder.append(giftId);
        }
        // The WebView is resized only when both sizes are positive. The cast requires its parent
        // in view_ad_webview to be a RelativeLayout.
        if (getDescriptor().getHeight() > 0 && getDescriptor().getWidth() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.width = getDescriptor().getWidth();
            layoutParams.height = getDescriptor().getHeight();
            webView.setLayoutParams(layoutParams);
        }
        // The signed params go after the route fragment, so the query string is appended to the
        // end of the whole URL text.
        String url = appendParams(params, builder.toString());
        loadPage(webView, url, RequestHeaders.buildHeaders());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad_webview;
    }

    @Override
    public boolean populate() {
        // getDescriptor never returns null, so in practice the result depends on the game URL
        // being non-blank.
        if (getDescriptor() == null || getDescriptor().getGameUrl() == null || StringUtils.isBlank(getDescriptor().getGameUrl())) {
            return false;
        }
        loadGame();
        return true;
    }

    public WebView getView() {
        return webView;
    }

    public void loadPage(final WebView view, String url, Map<String, String> httpHead) {
        // The listener hears about the start before the load begins, so a progress indicator can
        // appear first.
        if (progressListener != null) {
            progressListener.onLoadStart();
        }
        // This is a substring match on the full URL, unlike isSiteUrl. onPageFinished later
        // overwrites the tag with the final URL.
        if (url != null && url.contains(SITE_HOST)) {
            view.setTag(true);
        } else {
            view.setTag(false);
        }
        view.setVisibility(View.VISIBLE);
        // Headers are sent only with this first load. Links followed inside the page go without
        // them.
        if (httpHead != null) {
            view.loadUrl(url, httpHead);
        } else {
            view.loadUrl(url);
        }
    }

    public void destroyWebView() {
        // The layout's children are removed before destroy so the WebView is detached first.
        // Afterwards getView returns null.
        removeAllViews();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor gameWebDescriptor) {
        // Null is accepted, and getDescriptor replaces it with an empty descriptor on its next
        // call.
        descriptor = (GameWebDescriptor) gameWebDescriptor;
    }

    @Override
    public GameWebDescriptor getDescriptor() {
        if (descriptor == null) {
            descriptor = new GameWebDescriptor();
        }
        return descriptor;
    }

    //WebView的加载进度监听
    public void setIGameWebCircularProgressListener(GameProgressListener iGameWebCircularProgressListener) {
        progressListener = iGameWebCircularProgressListener;
    }

    private void openActivityFromUrl(String activityValue) {
        try {
            // If decoding fails, the raw encoded text is used as is.
            activityValue = URLDecoder.decode(activityValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // That's fine, we keep the value encoded.
        }
        if (activityValue.length() > CLASS_SCHEME.length()) {
            activityValue = activityValue.substring(CLASS_SCHEME.length());
            String params = null;
            // Only the first slash splits the class from the params. Anything after it, including
            // more slashes, goes to Router as one string.
            int splitIndex = activityValue.indexOf("/");
            if (splitIndex > -1) {
                params = activityValue.substring(splitIndex + 1);
                activityValue = activityValue.substring(0, splitIndex);
            }
            if (!StringUtils.isBlank(activityValue)) {
                Intent intent = new Intent();
                // The class name is resolved within the context's own package.
                intent.setClassName(this.context, activityValue);
                if (!StringUtils.isBlank(params)) {
                    Router.putRouteParams(intent, params);
                }
                this.startIntent(intent);
            }
        }
    }

    private void invokeMethodFromUrl(String activityValue) {
        try {
            activityValue = URLDecoder.decode(activityValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // That's fine, we keep the value encoded.
        }
        if (activityValue.length() > METHOD_SCHEME.length()) {
            activityValue = activityValue.substring(METHOD_SCHEME.length());
            String className = null;
            String methodName = null;
            String params = null;
            int splitIndex = activityValue.indexOf("/");
            if (splitIndex > -1) {
                className = activityValue.substring(0, splitIndex);
                methodName = activityValue.substring(splitIndex + 1);
            }
            if (!StringUtils.isBlank(className)) {
                Intent intent = new Intent();
                intent.setClassName(this.context, className);
                // methodName is non-null here because className is set only together with it.
                splitIndex = methodName.indexOf("/");
                if (splitIndex > -1) {
                    params = methodName.substring(splitIndex + 1);
                    methodName = methodName.substring(0, splitIndex);
                }
                // Params are attached only when there is a method name. The intent is still
                // started, without extras, when the method name is blank.
                if (!StringUtils.isBlank(methodName)) {
                    intent.putExtra("methodName", methodName);
                    if (!StringUtils.isBlank(params)) {
                        Router.putRouteParams(intent, params);
                    }
                }
                this.startIntent(intent);
            }
        }
    }

    private void startIntent(Intent intent) {
        // NEW_TASK lets the stored context start an activity even when it is not an Activity.
        // SINGLE_TOP reuses the target if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        // Only the parsed host counts, not a substring, so "a.portal.example" passes but
        // "xportal.example" fails. A URL without a host, such as a relative one, is rejected.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(SITE_HOST) || host.endsWith("." + SITE_HOST);
    }


    public interface GameProgressListener {

        void onLoadFinish();

        void onLoadStart();

        void onTitleReceived(String title);


    }

    private class GameChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress of 90 or more counts as finished. onLoadFinish can fire several times per
            // load, again from onPageFinished and on errors.
            if (newProgress >= 90) {
                if (progressListener != null) {
                    progressListener.onLoadFinish();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (progressListener != null) {
                progressListener.onTitleReceived(title);
            }
        }
    }

    private class GameWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The tag is recomputed from the URL that actually finished, which may differ from the
            // requested one after redirects.
            if (url != null && url.contains(SITE_HOST)) {
                webView.setTag(true);
            } else {
                webView.setTag(false);
            }
            if (progressListener != null) {
                progressListener.onLoadFinish();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (progressListener != null) {
                progressListener.onLoadFinish();
            }
            // The failed page is hidden and cleared. loadPage makes the view visible again on the
            // next load.
            view.setVisibility(GONE);
            view.stopLoading();
            view.clearView();
            // The toast is shown only when the device is offline. Other load errors fail without a
            // message.
            if (!AppUtils.isNetworkAvailable(context)) {
                ToastUtils.showShortToast(StringUtils.toNonNullString(context.getResources().getString(R.string.str_nonetworker)));
            }
        }

        @Override
        //拦截url地址，按照scheme的进行路由
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(CLASS_SCHEME)) {
                // The check uses the page currently shown, view.getUrl(), not the link. Links from
                // other hosts are consumed and dropped.
                if (!isSiteUrl(view.getUrl())) {
                    return true;
                }
                try {
                    openActivityFromUrl(url);
                } catch (Exception e) {
                }
                return true;
            } else if (url.startsWith(METHOD_SCHEME)) {
                if (!isSiteUrl(view.getUrl())) {
                    return true;
                }
                try {
                    invokeMethodFromUrl(url);
                } catch (Exception e) {
                }
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // When a new page is not requested, control falls through to return false and the
                // WebView loads the link itself.
                if (GameWebView.this.getDescriptor().isOpenInNewPage()) {
                    Intent intent = new Intent(GameWebView.this.context, GameWebActivity.class);
                    intent.putExtra("h5GameUrl", StringUtils.toNonNullString(url));
                    GameWebView.this.context.startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                GameWebView.this.startIntent(intent);
                return true;
            } else if (url.startsWith("mailto:")) {
                // The recipient, subject and body from the mailto link are copied into a send
                // intent for any app that handles that type.
                MailTo mailTo = MailTo.parse(url);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/octet-stream");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                GameWebView.this.startIntent(intent);
                return true;
            } else {
                // Every other scheme is consumed without any action.
                return true;
            }
            return false;
        }
    }

    //将基础参数拼接到url后，原来的参数合并一起
    private String appendParams(RequestParams params, String url) {
        // For example, "h/x#/gameHome?id=7" already contains "?", so the params are joined with
        // "&". A URL without "?" gets "?" first.
        String param = params.toQueryString();
        if (!StringUtils.isBlank(url) && url.contains("?")) {
            url += "&" + param;
        } else {
            url += "?" + param;
        }
        return url;
    }
}
