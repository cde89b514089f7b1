/*
 * Shows a reward page in a WebView and turns the page's reward signal into a claim on the server.
 * intoActivity passes a ReqApiRewardBean. initView sets up the WebView, then notifyDataSetChanged
 * requests that bean's URL with ad and device parameters and loads the returned resource URL. The
 * page reaches the JS bridge, registered as "TAHandler", and its reward callback sets isReward.
 * After that, the back key, the back icon or the page's close call getUserAwards. It posts to the
 * stored reward URL and, depending on the reply code, asks mReqControl to claim the reward
 * natively or hands the result to getIncentiveVideoAdRewardSuccess, which shows a toast, a reward
 * dialog or a retry dialog. Two static listeners, set before launch, receive the outcome.
 */
package com.soltetia.cartoon.activities.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdRewardControl;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.ad.ApiRewardBean;
import com.soltetia.cartoon.bean.ad.GainIncentiveVideoAdRewardBean;
import com.soltetia.cartoon.bean.ad.ReqApiRewardBean;
import com.soltetia.cartoon.bean.ad.RewardBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.dialog.CircularProgressDialog;
import com.soltetia.cartoon.common.dialog.RewardAdDialog;
import com.soltetia.cartoon.common.dialog.RewardAdRetryDialog;
import com.soltetia.cartoon.common.impl.TuiaJsBridge;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DownloadNotificationHelper;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.util.Map;

/**
 * @Description 激励视频广告 web 页面
 */
public class RewardWebActivity extends BaseActivity {

    /**
     * Default value of goBackTag. While goBackTag equals it, isGoBack falls back to the WebView
     * history instead of calling the page's goBackCtrl.
     */
    public static final String BACK_TAG = "goBack";

    private ScrollView mHttpDetectionSv;
    private TextView mHttpDetectionTv;
    private ImageView mLeftIv;
    private TextView mTitleTv;

    /**
     * Read from the "objRewardWeb" extra in initView. Most reward methods dereference it without a
     * null check, so they rely on initView having run.
     */
    private ReqApiRewardBean mApiRewardBean;// 传递过来的请求url
    /**
     * Set only by a successful notifyDataSetChanged reply with a non-null result object. Until
     * then getUserAwards returns silently, so a claim attempt before that reply does nothing.
     */
    private RewardBean mRewardBean;// 获取奖励的 web url
    private WebView mReadWebWv;
    /**
     * Its listener flips isReward and handles the page's close request. It is exposed to page
     * scripts in initView.
     */
    private TuiaJsBridge mTuiaHandler;
    private String goBackTag = BACK_TAG;
    private CircularProgressDialog mLoadDialog;

    private AdRewardControl mReqControl;

    /**
     * 下载通知栏的管理
     */
    private DownloadNotificationHelper notificationUtil;
    /**
     * Static, so these outlive any one activity instance and the last value set wins.
     * mPaySectionDialog is nulled after onPaySuccess so it fires once; mCallback is never cleared
     * here.
     */
    private static RewardVideoManager.VideoCompleteListener mCallback;
    private static MangaSectionClickController.PayResultListener mPaySectionDialog;
    /**
     * Becomes true only through the bridge's onRewardGained. It decides whether leaving claims the
     * reward or shows the leave-style retry dialog.
     */
    private boolean isReward = false;

    public RewardWebActivity() {
        // Built in the constructor so it exists before any lifecycle callback. A claim error
        // dismisses loading and shows the server-error retry dialog. A claimed reward goes through
        // the same handler as rewards returned directly by getUserAwards.
        this.mReqControl = new AdRewardControl() {
            @Override
            public void onRewardError(String message) {
                cancelLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onRewardGained(GainIncentiveVideoAdRewardBean result, int pageType) {
                // pageType is not used; getIncentiveVideoAdRewardSuccess re-reads the page type
                // from mApiRewardBean.
                getIncentiveVideoAdRewardSuccess(result);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With swipe-back off, the back key and the left icon are the exits, and both check
        // isReward.
        setSwipeBackEnable(false);
    }

    /**
     * Dereferences mLeftIv and mReadWebWv, so this must run after initView has assigned them.
     */
    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());

        /**
         * 支持javascript
         */
        mReadWebWv.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress) {

                // Dismisses the spinner that loadUrl showed. onPageFinished and onReceivedError
                // dismiss it too, so repeated dismissal has to be harmless.
                if (newProgress == 100) {
                    dismissCircularProgress();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView the chooser is handled here. No chooser is shown,
                // and filePathCallback is not invoked in this class.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only a blank header takes the page title. initView and notifyDataSetChanged both
                // set it to app_name before any page loads.
                if (StringUtils.isBlankObject(mTitleTv.getText())) {
                    mTitleTv.setText(StringUtils.toNonNullString(title));
                }
            }

            @Override
            public boolean onJsConfirm(WebView view, final String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);

            }
        });

        // For any download the page triggers, the notification helper and its channel are created
        // once, on first use, and then the download starts.
        mReadWebWv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (notificationUtil == null) {
                    notificationUtil = new DownloadNotificationHelper(RewardWebActivity.this);
                    notificationUtil.initChannel(DownloadNotificationHelper.downloadChannelId, DownloadNotificationHelper.downloadChannelName);
                }
                // The same id is matched by the observer in startDownload, so it decides which
                // progress events update the notification.
                startDownload(RewardWebActivity.this, "", url);
            }
        });

        mReadWebWv.setWebViewClient(new RewardWebViewClient());

        goBackListener();
    }

    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int vId = v.getId();
                // Same rule as the back key: claim the reward if the page reported one, otherwise
                // show the leave-style retry dialog (result 0).
                if (vId == R.id.iv_left) {// 返回
                    if (isReward) {
                        getUserAwards();
                    } else {
                        showRetryDialog(0);
                    }
                }

            }
        };
    }

    @Override
    protected void initView() {
        // Expects the extras written by intoActivity. If the activity is launched without extras,
        // getExtras() returns null and this line throws.
        mApiRewardBean = (ReqApiRewardBean) getIntent().getExtras().getSerializable("objRewardWeb");

        mHttpDetectionSv = findViewById(R.id.sv_http_detection);//漫画详情显示错误o'r提示
        mHttpDetectionTv = findViewById(R.id.tv_http_detection);//漫画详情显示错误or提示

        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.app_name));

        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mReadWebWv = findViewById(R.id.wv_readweb);

        mTuiaHandler = new TuiaJsBridge();
        mTuiaHandler.setListener(new TuiaJsBridge.TuiaListener() {
            @Override
            public void onRewardGained(String s) {
                isReward = true;
            }

            @Override
            public void close() {
                if (isReward) {
                    getUserAwards();
                } else {
                    finish();
                }
            }
        });

        // The page can reach the bridge only under this JavaScript name.
        mReadWebWv.addJavascriptInterface(mTuiaHandler, "TAHandler");
        mReadWebWv.setTag(true);
        mReadWebWv.requestFocus();// 触摸焦点起作用
        mReadWebWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings setting = mReadWebWv.getSettings();
        //支持缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        //启用js脚本
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setting.setSafeBrowsingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setting.setDisplayZoomControls(false);
        }
        // Cache mode is chosen once, at creation. Online it uses normal caching; offline it serves
        // cached copies even when stale.
        if (AppUtils.isNetworkAvailable(this)) {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 设置缓存
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 设置可以访问文件
        setting.setAllowFileAccess(true);
        setting.setDomStorageEnabled(true);
        // 将图片调整到合适的大小,设置此属性，可任意比例缩放
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);

        // Error views are hidden before the fetch starts; notifyDataSetChanged then begins the
        // first network request.
        goneHttpDetection();
        notifyDataSetChanged();
    }

    /**
     * 刷新网页
     */
    public void loadUrl(final WebView mentionedWebView, final String url) {
        // Loads without extra HTTP headers.
        loadUrl(mentionedWebView, url, null);
    }

    @JavascriptInterface
    public void loadUrl(final WebView mentionedWebView, final String url, final Map<String, String> httpHead) {
        // A null view is ignored, so no spinner is left showing.
        if (mentionedWebView == null) {
            return;
        }
        showCircularProgress();
        // Visibility is restored here because onReceivedError sets the WebView to GONE.
        mentionedWebView.setVisibility(View.VISIBLE);
        if (httpHead != null) {
            mentionedWebView.loadUrl(url, httpHead);
        } else {
            mentionedWebView.loadUrl(url);
        }
    }

    // 去掉网址链接错误，提示
    private void goneHttpDetection() {
        mHttpDetectionSv.setVisibility(View.GONE);
        mHttpDetectionTv.setVisibility(View.GONE);
    }

    /**
     * Keeps http and https pages inside the WebView and hands every other scheme to the system.
     */
    private class RewardWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {

            super.onLoadResource(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            dismissCircularProgress();
        }

        @Override
        public void onReceivedError(WebView view, int erroCode, String desc, String failoUrl) {
            // The WebView is hidden and stopped on error. The no-network toast appears only when
            // the device is actually offline; other errors show no message.
            dismissCircularProgress();
            view.setVisibility(View.GONE);
            view.stopLoading();
            view.clearView();
            if (!AppUtils.isNetworkAvailable(RewardWebActivity.this)) {
                showToast(StringUtils.toNonNullString(getString(R.string.str_nonetworker)));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            dismissCircularProgress();
            // Returning false lets the WebView load web URLs itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            if (url.startsWith(WebView.SCHEME_TEL)) {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            if (url.startsWith(WebView.SCHEME_MAILTO)) {
                // MailTo splits the mailto URL into recipient, subject and body, which fill the
                // standard send extras.
                MailTo mailTo = MailTo.parse(url);
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("application/octet-stream");
                mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.getSubject());
                mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailTo.getBody());
                startActivity(mailIntent);
                return true;
            }

            if (url.startsWith("market://")) {
                enterMarket(url);
                return true;
            }

            // Any other scheme, such as an app deep link, opens only if some app can resolve it,
            // in a new cleared task. true is returned in every case, so the WebView never tries to
            // load the scheme itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                if (AppUtils.canResolveIntent(RewardWebActivity.this, intent)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            } catch (Exception e) {
            }

            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refetches with the mApiRewardBean read at first launch.
        notifyDataSetChanged();
    }

    /**
     * Step one of the reward flow. A null bean or a blank URL stops it silently. Failures are only
     * logged, which leaves the WebView empty under the app title.
     */
    private void notifyDataSetChanged() {
        if (mApiRewardBean == null) {
            return;
        }
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.app_name)));
        String url = mApiRewardBean.getUrl();
        if (StringUtils.isBlank(url)) {
            return;
        }

        AppLogger.warn("RewardVideoManager " + mApiRewardBean.toString() + "\n url" + url);
        // The reply carries two URLs: the resource URL shown in the WebView now, and the reward
        // URL that getUserAwards posts to later.
        MangaApi.requestRawUrl(url, getUrlParams(), new MHRCallbackListener<RewardBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.warn("RewardVideoManager onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.warn("RewardVideoManager onFailure " + result.getErrorCode() + "  " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(RewardBean result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                if (result.getResultObject() == null) {
                    return;
                }
                // Stored before the resource URL is checked, so a reply with a blank resource URL
                // still enables getUserAwards.
                mRewardBean = result;
                String resultWeb = mRewardBean.getResultObject().getResourceUrl();
                if (StringUtils.isBlank(resultWeb)) {
                    return;
                }

                loadUrl(mReadWebWv, resultWeb);
            }
        });
    }

    /**
     * Appends the encoded params with "&" when the URL already has a query and with "?" otherwise.
     * For example, "/p?a=1" with params "b=2" gives "/p?a=1&b=2", and "/p" gives "/p?b=2".
     */
    public static String splitWebStr(RequestParams params, String originStr) {
        String url = params.getParamString();
        if (!StringUtils.isBlank(originStr) && originStr.contains("?")) {
            url = originStr + "&" + url;
        } else {
            url = originStr + "?" + url;
        }
        return url;
    }

    /**
     * Numeric ids are turned into strings with + "". The timestamp is the current time in
     * milliseconds. The media, device, network and geo blocks come from AdParamsUtils.
     */
    private RequestParams getUrlParams() {
        RequestParams urlParams = new RequestParams();
        urlParams.put("reqId", mApiRewardBean.getReqId());
        urlParams.put("adPageType", mApiRewardBean.getAdPageType() + "");
        urlParams.put("mangaId", mApiRewardBean.getMangaId() + "");
        urlParams.put("mangaSectionId", mApiRewardBean.getMangaSectionId() + "");
        urlParams.put("version", mApiRewardBean.getVersion());
        urlParams.put("packageName", mApiRewardBean.getPackageName());
        urlParams.put("userId", mApiRewardBean.getUserId());
        urlParams.put("anonymousUserID", UserSession.getAnonyUserId() + "");
        urlParams.put("auth", mApiRewardBean.getAuth());
        urlParams.put("timestamp", StringUtils.toNonNullString(System.currentTimeMillis()));

        urlParams.put("media", AdParamsUtils.userAgentParams());
        urlParams.put("device", AdParamsUtils.deviceParams("0"));
        urlParams.put("network", AdParamsUtils.networkParams());
        urlParams.put("geo", AdParamsUtils.locationParams("0", "0"));
        return urlParams;
    }

    /**
     * 下载链接
     *
     * @param context
     * @param id
     * @param url
     */
    private void startDownload(final Context context, final String id, String url) {
        // The observer is added to the singleton helper after the download starts. It stays
        // registered until onDownloadIdChanged removes it, so each download adds one more
        // observer.
        DownloadHelper2.getInstance(context).startDownload(id, url);
        //添加观察者刷新状态
        DownloadHelper2.getInstance(context).addObserver(new DownloadObserver() {
            @Override
            public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo info) {
                if (!StringUtils.isEqual(id, info.getId())) {
                    return;
                }
                // 6 表示下载完成
                if (info.getDownloadState() == 6) {
                    //发送系统通知
                    notificationUtil.showNotification(getString(R.string.app_name), "下载完成", DownloadNotificationHelper.downloadChannelId);
                    notificationUtil.cancelAll();
                } else {
                    // A size of zero or less is skipped, which avoids dividing by zero.
                    // Multiplying before dividing keeps integer precision: current 512 and max
                    // 2048 give 512*100/2048 = 25, shown as "下载进度25%".
                    long max = info.getCount();
                    if (max <= 0) {
                        return;
                    }
                    long current = info.getCurrent();
                    int percent = (int) (current * 100 / max);
                    //发送系统通知
                    String title = "下载进度" + percent + "%";
                    notificationUtil.showNotification(getString(R.string.app_name), title, DownloadNotificationHelper.downloadChannelId);
                }
            }

            @Override
            public void onDownloadIdChanged(String url) {
                DownloadHelper2.getInstance(context).removeObserver(this);
            }
        });
    }

    /**
     * 跳转应用市场
     *
     * @param url
     */
    public void enterMarket(String url) {
        // Opens the market link directly. If that throws, for example because no default handler
        // exists, the same intent is offered through a chooser.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(intent, "请选择要查看的市场软件"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReadWebWv != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Pauses the page's activity while the screen is hidden.
                mReadWebWv.onPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mReadWebWv != null) {
            // resumeTimers acts on all WebViews in the process, so timers paused elsewhere resume
            // here as well.
            mReadWebWv.resumeTimers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mReadWebWv.onResume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception during WebView teardown is swallowed, so super.onDestroy always runs.
        try {
            mReadWebWv.removeAllViews();
            mReadWebWv.destroy();
            mReadWebWv = null;
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events reach the focused WebView's OnKeyListener first, so page history and
        // goBackCtrl get the back key before this. Here the key is always consumed, and leaving
        // happens only through finish in the reward or retry paths.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (this.isReward) {
                    getUserAwards();
                } else {
                    showRetryDialog(0);
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取返回标识
     *
     * @return
     */
    private boolean isGoBack() {
        // A non-default tag hands the back action to the page: a tag "x" runs goBackCtrl('x') and
        // the key is consumed.
        if (!BACK_TAG.equals(goBackTag)) {
            mReadWebWv.loadUrl("javascript:goBackCtrl('" + goBackTag + "')");
            return true;
        }

        if (mReadWebWv.canGoBack()) {
            mReadWebWv.goBack();
            return true;
        }
        return false;
    }

    /**
     * 网页返回键
     */
    private void goBackListener() {
        mReadWebWv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Only ACTION_DOWN is handled, so a single press does not navigate twice on down
                // and up.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isGoBack()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 开启 loading
     */
    private void loadingDialog() {
        // Any showing instance is dismissed first. One dialog is created lazily and then reused
        // for later calls.
        cancelLoadingDialog();
        if (mLoadDialog == null) {
            mLoadDialog = new CircularProgressDialog(this);
            mLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onDestroy();
                }
            });
        }
        mLoadDialog.show();
    }

    /**
     * 关闭 loading
     */
    private void cancelLoadingDialog() {
        // Safe to call when the dialog was never created or is already hidden.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 获取广告传入的参数
     */
    private void gainIncentiveVideoAdReward() {

        // Forwards the launch-time ad fields unchanged. The reply arrives in mReqControl's
        // onRewardGained or onRewardError.
        int adPageType = mApiRewardBean.getAdPageType();
        int adVendorId = mApiRewardBean.getAdVendorId();
        String url = mApiRewardBean.getUrl();
        int mangaId = mApiRewardBean.getMangaId();
        int mangaSectionId = mApiRewardBean.getMangaSectionId();
        long showTime = mApiRewardBean.getShowTime();
        long playTime = mApiRewardBean.getPlayTime();
        String reqId = mApiRewardBean.getReqId();
        mReqControl.gainIncentiveVideoAdReward(adPageType, adVendorId, url, mangaId, mangaSectionId, playTime, showTime, reqId);
    }

    /**
     * 网页领取奖励成功 然后领取服务器奖励
     */
    private void getUserAwards() {
        // Returns silently when no reward bean was received or its reward URL is blank, so the
        // user simply stays on the page.
        if (mRewardBean == null) {
            return;
        }
        if (mRewardBean.getResultObject() == null) {
            return;
        }

        String url = mRewardBean.getResultObject().getRewardUrl();
        if (StringUtils.isBlank(url)) {
            return;
        }

        // The reply code picks the path. 1 asks mReqControl for a native claim. -1 shows a failure
        // toast for page type 3 and a retry dialog otherwise. 0 either finishes directly or passes
        // the result object on. Any other code does nothing.
        MangaApi.requestUrlWithReqId(url, mApiRewardBean.getReqId(), new MHRCallbackListener<ApiRewardBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                cancelLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onFailure(HttpException result) {
                cancelLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onSuccess(ApiRewardBean result) {
                super.onSuccess(result);
                if (result == null) {
                    showRetryDialog();
                    return;
                }

                int code = result.getCode();
                GainIncentiveVideoAdRewardBean rewardBean = result.getResultObject();
                if (code == 1) {
                    gainIncentiveVideoAdReward();
                } else if (code == -1) {
                    int adPageType = Integer.valueOf(mApiRewardBean.getAdPageType());
                    if (adPageType == 3) {// 点击付费章节 领取奖励
                        // noinspection ResourceType,ResourceType
                        ToastUtils.showToastMessage(getString(R.string.str_reward_ad_gain_fail), Toast.LENGTH_SHORT);
                    } else {
                        showRetryDialog();
                    }
                } else if (code == 0) {//其他情况 网页领取奖励 原生领取奖励

                    // With no result object, success is reported straight away: the pay listener
                    // runs once, a success toast shows, and the page closes.
                    if (rewardBean == null) {
                        //（5）.漫画章节付费成功后返回 调用倒计时开始
                        if (mPaySectionDialog != null) {
                            mPaySectionDialog.onPaySuccess();
                            mPaySectionDialog = null;
                        }

                        // noinspection ResourceType
                        ToastUtils.showShortToast(getString(R.string.str_reward_ad_gain_success));
                        finish();
                    } else {

                        getIncentiveVideoAdRewardSuccess(rewardBean);
                    }
                }
            }
        });
    }

    /**
     * 领取奖励回调
     */
    public void getIncentiveVideoAdRewardSuccess(GainIncentiveVideoAdRewardBean bean) {

        cancelLoadingDialog();
        if (bean == null) {
            showRetryDialog();
            return;
        }

        // （1）常规激励广告 播放完成回调
        if (mCallback != null) {
            mCallback.onVideoComplete();
        }

        // 获取奖励状态，0-未获得，1-已获得，2-领取上限，3-小说章节已上架
        int gainRewardStatus = bean.getGainRewardStatus();
        int adPageType = Integer.valueOf(mApiRewardBean.getAdPageType());
        // A status outside 0–3 matches no branch, and the page stays open.
        if (gainRewardStatus == 0) {
            showRetryDialog();
        } else if (gainRewardStatus == 1) {

            // Page type 3 finishes with a toast and the pay listener. Other types get the reward
            // dialog, which decides what happens next.
            if (adPageType == 3) {// 漫画章节付费成功后返回 调用倒计时开始 toast提示
                //（5）.漫画章节付费成功后返回 调用倒计时开始
                if (mPaySectionDialog != null) {
                    mPaySectionDialog.onPaySuccess();
                    mPaySectionDialog = null;
                }
                // noinspection ResourceType
                ToastUtils.showShortToast(getString(R.string.str_reward_ad_gain_success));
                finish();
            } else {
                showAdDialog(bean);
            }
        } else if (gainRewardStatus == 2) {//领取上限处理
            // noinspection ResourceType
            ToastUtils.showToastMessage(getString(R.string.str_reward_ad_load_gain), Toast.LENGTH_SHORT);
            finish();
        } else if (gainRewardStatus == 3) {//判断小说章节已上架
            // noinspection ResourceType
            ToastUtils.showToastMessage(getString(R.string.str_reward_ad_load_section), Toast.LENGTH_SHORT);
            finish();
        }
    }

    public void showAdDialog(final GainIncentiveVideoAdRewardBean rewardBean) {
        // Avoids opening a window for an activity that is already closing.
        if (this.isFinishing()) {
            return;
        }
        final int adPageType = Integer.valueOf(mApiRewardBean.getAdPageType());
        RewardAdDialog adDialog = new RewardAdDialog(RewardWebActivity.this);
        if (rewardBean != null) {
            adDialog.setContentText(rewardBean.getGainRewardDescrition());
            adDialog.setValidity(rewardBean.getGainRewardRemark());
            // Page type 5 changes the button text and icon. Its confirm calls mCallback instead of
            // routing with the bean's route URL and params.
            if (adPageType == 5) {
                //（11）广告，阅读页 奖励
                adDialog.setConfirmText(getString(R.string.str_vip_limite_dialog_btn));
                adDialog.setIconResource(R.mipmap.read_free_ad);
            }
            adDialog.setConfirmCallback(new RewardAdDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // finish only schedules the close, so the route call below can still use this
                    // activity as its context.
                    finish();
                    if (adPageType == 5) {
                        if (mCallback != null) {
                            mCallback.onVideoComplete();
                        }
                    } else {
                        IntentUtils.route(RewardWebActivity.this, rewardBean.getRouteUrl(), rewardBean.getRouteParams());
                    }
                }
            });
            adDialog.setCancelCallback(new RewardAdDialog.CancelCallback() {
                @Override
                public void cancel() {
                    finish();
                }
            });
        }
        // Checked again before showing. With a null bean, the dialog shows with no texts or
        // callbacks set.
        if (!isFinishing()) {
            adDialog.show();
        }
    }

    public void showRetryDialog() {
        // Result 1 selects the server-error style: resource strings and fail colours.
        showRetryDialog(1);
    }

    public void showRetryDialog(int result) {
        RewardAdRetryDialog dialog = new RewardAdRetryDialog(this);
        // noinspection ResourceType
        dialog.setCallback(new RewardAdRetryDialog.RetryCallback() {
            // Only confirm closes the page. Cancel, close and back-cancel do nothing, so the user
            // stays and can still claim.
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void cancel() {
            }

            @Override
            public void close() {

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        String title;
        String btnText;
        int btnColor;
        int btnStartId;
        int btnEndId;

        // Any value other than 1, such as the 0 passed from back presses, gives the leave prompt
        // with its hard-coded texts.
        if (result == 1) { // 服务端，重试或者直接关闭
            // noinspection ResourceType
            title = getString(R.string.str_reward_coin_error);
            // noinspection ResourceType
            btnText = getString(R.string.str_ok);
            btnColor = R.color.color_white;
            btnStartId = R.color.color_reward_ad_fail_start;
            btnEndId = R.color.color_reward_ad_fail_end;
        } else {// 红包残或者离开
            btnColor = R.color.color_reward_ad_confirm;
            btnStartId = R.color.color_reward_ad_start;
            btnEndId = R.color.color_reward_ad_end;
            title = "还没领取奖励哟！";
            btnText = "残忍离开";
        }

        dialog.setTitle(title);
        dialog.setConfirmText(btnText);
        dialog.setConfirmTextColor(btnColor);
        dialog.setConfirmGradient(btnStartId, btnEndId);
        dialog.show();
    }

    public static void intoActivity(Context context, ReqApiRewardBean bean) {
        // The bean is stored as Serializable under the key initView reads. The context must be
        // able to start an activity without FLAG_ACTIVITY_NEW_TASK, which normally means an
        // Activity.
        Intent intent = new Intent(context, RewardWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("objRewardWeb", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void setCallBackListener(RewardVideoManager.VideoCompleteListener callback) {
        // Called before intoActivity. getIncentiveVideoAdRewardSuccess and the page-type-5 confirm
        // in showAdDialog invoke the listener stored here.
        mCallback = callback;
    }

    public static void setPayDialogSuccess(MangaSectionClickController.PayResultListener result) {
        // Called before intoActivity for page type 3. The listener is cleared after its single
        // onPaySuccess call.
        mPaySectionDialog = result;
    }

}
