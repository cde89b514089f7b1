/*
 * Drives the WebView of a ReadActivity reading page: it configures the WebView, reports touches
 * and taps to a touch listener, and turns custom and chapter URLs into callbacks. Navigation goes
 * through shouldOverrideUrlLoading, which hands ecysdk payment or chapter-jump URLs and http
 * chapter URLs to the AcgReadCallback. A payment request also stores the callback name and the
 * comic and chapter ids, so callJsCallback can later report back to the page. A load error on a
 * chapter URL blanks the view and finishes the activity. Every listener is null-checked, and once
 * destroyWebView runs, the methods that check the WebView do nothing.
 */
package com.soltetia.cartoon.common.view.read;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.AcgReadCallback;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.Map;

/**
 * 阅读活动控制器 ( 控制漫画阅读页WebView )
 */
public class ReadWebController {

    /**
     * Used to build alert dialogs, to check the network and to be finished when a chapter page
     * fails to load.
     */
    private ReadActivity activity;
    private WebView webView;
    /**
     * Fed from the root view's touch listener, and used only to detect confirmed single taps.
     */
    private GestureDetector gestureDetector;

    private VoidCallback beginLoadListener;
    private IReadMangaTouchListener touchListener;
    private AcgReadCallback sectionChangeListener;
    /**
     * Set only by an apppay request and read by callJsCallback. A key that a later request omits
     * keeps its earlier value.
     */
    private String comicId, chapterId, callbackName;

    public ReadWebController(ReadActivity activity, View rootView) {
        initWebView(activity, rootView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(final ReadActivity activity, View rootView) {
        this.activity = activity;
        webView = rootView.findViewById(R.id.wv_acg_read);
        gestureDetector = new GestureDetector(activity, new TapGestureListener());
        // Every touch first reports TOUCH and then goes to the gesture detector, whose return
        // value decides whether the touch counts as consumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (touchListener != null) {
                    touchListener.onReadMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        WebSettings settings = webView.getSettings();
        if (settings != null) {
            // Nothing is served from the HTTP cache, so each chapter page is fetched again.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            settings.setAllowFileAccess(true);
            // File URLs may be opened, but on API 16 and later pages loaded from them get no file
            // or cross-origin access.
            setFileAccessFromFileUrls(settings, false);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                settings.setDisplayZoomControls(false);
            }
            settings.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //noinspection deprecation
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            }
            settings.setDatabaseEnabled(true);
            setAcceptThirdPartyCookies(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSaveFormData(false);

            // 设置缓存路径
            String cacheDirPath = ManhuarenApplication.getInstance().getCacheDir().getAbsolutePath();
            settings.setDatabasePath(cacheDirPath);
            settings.setAppCachePath(cacheDirPath);
            settings.setAppCacheEnabled(true);
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
        }

        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            // 拦截 js 的 alert，改用应用内弹窗显示
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                SimpleDialog dialog = new SimpleDialog(activity);
                dialog.setContentText(message);
                dialog.setRightButtonText("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                result.confirm();
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs beginLoadListener after every finished page load.
                notifyPageLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A null request is ignored. Otherwise the request URL goes to the shared chapter
                // error handling.
                if (request == null) {
                    return;
                }

                String failingUrl = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    failingUrl = StringUtils.toNonNullString(request.getUrl());
                }
                handleLoadError(failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截自定义的Url
                if (url.startsWith("ecysdk")) {
                    // If parsing yields no map, or the map has no host value, the ecysdk URL is
                    // left to the WebView.
                    Map<String, String> params = AppUtils.parseUrlParams(url);
                    if (params == null) {
                        return false;
                    }

                    String host = params.get("host");
                    if (TextUtils.isEmpty(host)) {
                        return false;
                    }

                    /*
                     * 支付
                     * apppay host
                     */
                    if (host.endsWith("apppay")) {
                        if (params.containsKey("callback")) {
                            callbackName = params.get("callback");
                        }

                        if (params.containsKey("comic_id")) {
                            comicId = params.get("comic_id");
                        }

                        if (params.containsKey("chapter_id")) {
                            chapterId = params.get("chapter_id");
                        }

                        if (sectionChangeListener != null) {
                            sectionChangeListener.onPayRequest(comicId, chapterId);
                        }

                        return true;
                    }

                    /*
                     * 跳转章节
                     * readchapter host
                     */
                    if (host.endsWith("readchapter")) {
                        String comicId = "";
                        String chapterId = "";

                        if (params.containsKey("comic_id")) {
                            comicId = params.get("comic_id");
                        }

                        if (params.containsKey("chapter_id")) {
                            chapterId = params.get("chapter_id");
                        }

                        if (!TextUtils.isEmpty(comicId) && !TextUtils.isEmpty(chapterId)) {
                            if (sectionChangeListener != null) {
                                return sectionChangeListener.onReadChapter(url, comicId, chapterId);
                            }
                        }
                    }
                } else if (url.startsWith("http")) {
                    // A web URL counts as a chapter page only if its text contains comic_id,
                    // chapter_id and key anywhere, so the query values read back may still be
                    // null. A parse failure is swallowed and the URL loads normally.
                    if (url.contains("comic_id") && url.contains("chapter_id") && url.contains("key")) {
                        try {
                            Uri uri = Uri.parse(url);
                            String comicId = uri.getQueryParameter("comic_id");
                            String chapterId = uri.getQueryParameter("chapter_id");

                            if (sectionChangeListener != null) {
                                return sectionChangeListener.onOpenChapterUrl(url, comicId, chapterId);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!StringUtils.isBlank(failingUrl)) {
                    handleLoadError(failingUrl);
                }
            }
        });
    }

    /**
     * Only chapter URLs close the reader: an http prefix plus the comic_id, chapter_id and key
     * substrings. Other failed loads stay as shown. The view is first hidden and stopped, then
     * cleared with about:blank on API 18 and later or with clearView before that. A toast appears
     * when offline, and the activity is finished unless it is already finishing.
     */
    private void handleLoadError(String url) {
        if (url.startsWith("http")) {
            if (url.contains("comic_id") && url.contains("chapter_id") && url.contains("key")) {
                webView.setVisibility(View.INVISIBLE);
                webView.stopLoading();
                if (AppUtils.hasJellyBeanMR2()) {
                    webView.loadUrl("about:blank");
                } else {
                    webView.clearView();
                }

                if (!AppUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(R.string.str_nonetworker);
                }

                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    private void notifyPageLoaded() {
        if (beginLoadListener != null) {
            beginLoadListener.run();
        }
    }

    @SuppressLint("NewApi")
    protected static void setFileAccessFromFileUrls(final WebSettings webSettings, final boolean allwed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(allwed);
            webSettings.setAllowUniversalAccessFromFileURLs(allwed);
        }
    }

    public int getWebViewVisibility() {
        if (webView == null) {
            return View.INVISIBLE;
        }
        return webView.getVisibility();
    }

    public void loadPageUrl(String readUrl) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(readUrl);
    }

    /**
     * Empties the container first, then destroys the WebView and drops the reference, so later
     * calls see null and return early.
     */
    public void destroyWebView(RelativeLayout readPageRL) {
        if (readPageRL != null) {
            readPageRL.removeAllViews();
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public void pauseWebView() {
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        // resumeTimers restarts JavaScript timers for every WebView in the process, while onResume
        // is called only on API 11 and later.
        if (webView != null) {
            webView.resumeTimers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onResume();
            }
        }
    }

    /**
     * Reports back to the page by calling the JavaScript function named by the stored callback
     * with the comic id, the chapter id and 1. For example, callback cb with ids 12 and 34 loads
     * javascript:cb(12,34,1). The ids are concatenated as they are, and the call is meaningful
     * only after an apppay request has set these fields.
     */
    public void callJsCallback() {
        if (webView != null) {
            webView.loadUrl("javascript:" + callbackName + "(" + comicId + "," + chapterId + ",1)");
        }
    }

    public void setBeginLoadListener(VoidCallback beginLoadListener) {
        this.beginLoadListener = beginLoadListener;
    }

    public void setTouchListener(IReadMangaTouchListener mangeTouchListener) {
        this.touchListener = mangeTouchListener;
    }

    public void setSectionChangeListener(AcgReadCallback readACGChangeSectionListener) {
        this.sectionChangeListener = readACGChangeSectionListener;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            int screenWidth = webView.getWidth();
            int screenThirdWidth = screenWidth / 3;
            if (motionEvent.getRawX() < screenThirdWidth || motionEvent.getRawX() > screenThirdWidth * 2) {
                return false;
            }

            if (touchListener != null) {
                touchListener.onReadMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
            }

            return true;
        }
    }

    @SuppressLint("NewApi")
    public void setAcceptThirdPartyCookies(final boolean allow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, allow);
        }
    }

    public void setWebViewVisibility(int state) {
        if (webView == null) {
            return;
        }
        webView.setVisibility(state);
    }
}
