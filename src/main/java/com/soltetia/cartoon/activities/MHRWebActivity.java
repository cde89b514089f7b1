package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.CommonParamsFiller;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.api.endpoints.RequestSigner;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetShareDetailBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.SaveSomanReadBean;
import com.soltetia.cartoon.bean.SaveSomanReadQue;
import com.soltetia.cartoon.bean.event.ActivityEventBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.impl.IMHRJavascriptInterface;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.NetworkDetectionUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.netease.LDNetDiagnoService.a_2;
import com.openmediation.sdk.InitCallback;
import com.branora.dm.adtiming.AdtimingAdsManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * WebActivity webactivity共用Activity
 */
public class MHRWebActivity extends BaseActivity {
    // TYPE-关于
    public static final int ABOUT_US = 0;
    // TYPE-用户手册
    public static final int USER_MANUAL = 1;
    // TYPE-第三方阅读
    public static final int THIRD_READ = 2;
    // TYPE-广告
    public static final int AD = 3;
    // TYPE-用户条款
    public static final int USER_CLAUSE = 4;
    // TYPE-话题评论举报
    public static final int POST_REPORT = 5;
    // TYPE-系统消息
    public static final int SYSTEM_MESSAGE = 6;
    // TYPE-意见反馈
    public static final int FEED_BACK = 7;
    /**
     * Pages of this type fall into the default branch of notifyDataSetChanged, and onReceivedTitle
     * then replaces the header with every page title; openActivity(Context, String) uses it as the
     * default type.
     */
    public static final int NOTITLE = 8;
    /**
     * Loads one fixed page with no common parameters and no extra headers.
     */
    public static final int SIGN_RULE= 9;
    // URL-没有头部
    public static final int URL_NOT_HEAD = -1;
    //返回键回退本地浏览器
    public static final String BACK_TAG = "goBack";
    //跳转页面
    public static final String CLASS = "class://";
    /**
     * Link prefixes recognised in shouldOverrideUrlLoading: CLASS links name an activity to start,
     * while METHOD links name an activity plus a value passed as the "methodName" extra.
     */
    public static final String METHOD = "method://";
    /**
     * Diagnosis panel views; goneHttpDetection hides them at startup and after an upload, and
     * visibleHttpDetection shows them only while a run is in progress.
     */
    private ScrollView mHttpDetectionSv;
    private TextView mHttpDetectionTv;
    private WebView mReadWebWv;
    /**
     * Read from intent extras in notifyDataSetChanged and passed on to reportData and to the
     * recharge route in skipClass.
     */
    public int eventType;
    public String activityId;
    public int activityEnterType;
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private ImageView mleftIv2;
    private ImageView mRightIv;
    /**
     * Set only for AD pages, from the "webTitle" extra; the event report and the recharge route
     * both use it.
     */
    public String title;
    /**
     * While this equals BACK_TAG, back presses use WebView history; any other value given through
     * setGoBackTag makes back presses call the page's goBackCtrl function with that value instead.
     */
    private String goBackTag = BACK_TAG;
    /**
     * Full diagnosis report built up across all callbacks and uploaded at the end; the on-screen
     * text gets a shorter version, and the report is cleared only when the user starts a new run.
     */
    private String httpDetection = "";
    /**
     * Diagnosis step: 0 before the public-host ping, 1 while it runs, 2 while cycling through the
     * host list, 3 for the final diagnosis and upload; it is reset to 0 when the upload starts.
     */
    private int httpDetectionState = 0;
    /**
     * Stays URL_NOT_HEAD until notifyDataSetChanged reads webType; onReceivedTitle and onDestroy
     * both branch on it.
     */
    private int type = URL_NOT_HEAD;
    //url
    private String mUrl;
    /**
     * Pending reading-history entries built by addSoman; queSaveSoman only ever sends the last
     * element of this list.
     */
    private ArrayList<SaveSomanReadQue> mSomanList;
    /**
     * While false, onResume may report installFail for a tracked game package that is not
     * installed; installApk sets it back to false.
     */
    private boolean isResumeRun = false;
    /**
     * Cleared when isGoBack() steps back in history, so the next shouldOverrideUrlLoading call
     * does not record a history entry; every call of that method sets it back to true.
     */
    private boolean isGoBack = true;

    /**
     * At most one pending file-chooser callback of each kind; onActivityResult answers the pending
     * callback and clears it, and the older-style openFileChooser ignores new requests while one
     * is still pending.
     */
    private ValueCallback< Uri > mUploadMessage;
    private ValueCallback< Uri[] > mUploadCallbackAboveL;
    /**
     * Request codes passed to selectImage; onActivityResult uses them to decide which of the two
     * callbacks gets the picked image.
     */
    private final int RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP = 1;
    private final int RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP = 2;
    private String downloadUrl;
    /**
     * Template entry copied for every recorded navigation; it comes either from the "web_soman"
     * extra or from the JavaScript bridge.
     */
    private SaveSomanReadQue mSomanReadQue;
    private SimpleDialog mDialog;
    private IMHRJavascriptInterface imhrJavascriptInterface;

    /**
     * Each entry is a label and an address separated by one space; only the address part is
     * pinged, and indexHost walks through the entries in order.
     */
    private String[] host = { "扬州 203.0.113.1", "香港 203.0.113.2", "美国 203.0.113.3", "湖州 203.0.113.4", "新加坡 203.0.113.5" };
    private int indexHost = 0;
    /**
     * Runs the diagnosis as a chain: each run of a starts the next step and passes this same
     * listener to NetworkDetectionUtil, so the next step begins from a later callback and the
     * steps never overlap.
     */
    a_2 ldNetDiagnoListener = new a_2() {
        @Override
        public void a(String log) {
            // First step after the IP lookup: writes a header, pings a fixed public host and moves
            // to state 1.
            if (httpDetectionState == 0) {
                httpDetection = httpDetection + "\n" + "用户网速测试:\n" + "ping: 苹果服务器 www.apple.com" + "\n";
                setHttpDetection("\n用户网速测试:\nping: 苹果服务器 www.apple.com\n");
                httpDetectionState = 1;
                NetworkDetectionUtil.ping("www.apple.com", ldNetDiagnoListener);
            } else if (httpDetectionState == 1) {
                httpDetectionState = 2;
                if (indexHost == 0) {
                    httpDetection = httpDetection + "\n" + "所有服务器ping:" + "\n\n";
                    setHttpDetection("\n所有服务器ping:\n\n");
                }
                // indexHost goes up only after its ping has started, so each later call pings the
                // next entry; with five entries, state 1 pings entry 0, state 2 pings entries 1 to
                // 4, and the sixth call reaches the else branch.
                if (StringUtils.isIndexInRange(indexHost, host.length)) {
                    httpDetection = httpDetection + "ping: " + host[indexHost] + " ..." + "\n";
                    setHttpDetection("ping " + "机房" + (indexHost + 1) + " ..." + "\n\n");
                    // Splitting on the space and taking index 1 keeps only the address after the
                    // label.
                    NetworkDetectionUtil.ping(host[indexHost].split(" ")[1], ldNetDiagnoListener);
                    indexHost++;
                }
            } else if (httpDetectionState == 2) {
                if (indexHost == 0) {
                    httpDetection = httpDetection + "所有服务器ping:" + "\n";
                }
                if (StringUtils.isIndexInRange(indexHost, host.length)) {
                    httpDetection = httpDetection + "ping: " + host[indexHost] + " ..." + "\n";
                    setHttpDetection("ping " + "机房" + (indexHost + 1) + " ..." + "\n\n");
                    NetworkDetectionUtil.ping(host[indexHost].split(" ")[1], ldNetDiagnoListener);
                    indexHost++;
                } else {
                    httpDetectionState = 3;
                    httpDetection = httpDetection + "用户cookie:" + "\n";
                    // If the cookie manager, its store or the cookie list is unavailable, the
                    // method returns with the state already at 3, and this call starts no further
                    // step.
                    if (ManhuarenApplication.getInstance().getmCookieManager() == null ||
                            ManhuarenApplication.getInstance().getmCookieManager().getCookieStore() == null ||
                            ManhuarenApplication.getInstance().getmCookieManager().getCookieStore().getCookies() == null)
                        return;
                    String cookieText = "";
                    for (HttpCookie cookie : ManhuarenApplication.getInstance().getmCookieManager().getCookieStore().getCookies()) {
                        // Each cookie becomes a braced block of five fields, including its full
                        // value.
                        cookieText = cookieText + "{\n\t\tDiscard = " + cookie.getDiscard() + ";";
                        cookieText = cookieText + "\n\t\tDomain = " + cookie.getDomain() + ";";
                        cookieText = cookieText + "\n\t\tName = " + cookie.getName() + ";";
                        cookieText = cookieText + "\n\t\tPath = " + cookie.getPath() + ";";
                        cookieText = cookieText + "\n\t\tValue = " + cookie.getValue() + ";";
                        cookieText = cookieText + "\n}\n";
                    }
                    httpDetection = httpDetection + cookieText;
                    httpDetection = httpDetection + "用户请求头信息:" + "\n";
                    httpDetection = httpDetection + ManhuarenApplication.getInstance().getYqUserAgentBean() + "\n";
                    // Calling a directly enters the state-3 branch at once, without waiting for
                    // another network callback.
                    a("");
                }
            } else if (httpDetectionState == 3) {
                // The final step runs on the UI thread because it shows a progress spinner and
                // toasts.
                MHRWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NetworkDetectionUtil.toggleDiagnosis("mangaapi.comic-site.example", new a_2() {
                            @Override
                            public void a(String log) {
                                // Clears the running flag and resets indexHost and the state, so
                                // the next tap starts again from the IP step, then uploads the
                                // full report.
                                NetworkDetectionUtil.isRunning = false;
                                indexHost = 0;
                                httpDetectionState = 0;
                                showCircularProgress();
                                MangaApi.getNetworkStatus(httpDetection, new MHRCallbackListener< HashMap< String, String > >() {
                                    @Override
                                    public void onCustomException(String errorCode, String errorMessage) {
                                        showToast(StringUtils.toNonNullString(errorMessage));
                                        goneHttpDetection();
                                        dismissCircularProgress();
                                    }

                                    @Override
                                    public void onFailure(HttpException result) {
                                        showToast("提交出错啦");
                                        goneHttpDetection();
                                        dismissCircularProgress();
                                    }

                                    @Override
                                    public void onSuccess(HashMap< String, String > result) {
                                        dismissCircularProgress();
                                        goneHttpDetection();
                                        // Counts as success only when the "isSuccess" value parses
                                        // to 1; a null map or any other value shows the failure
                                        // toast.
                                        if (result != null && StringUtils.toIntOrZero(result.get("isSuccess")) == 1) {
                                            showToast("提交成功");
                                        } else {
                                            showToast("提交失败");
                                        }
                                    }
                                });

                            }

                            @Override
                            public void b(String log) {
                                httpDetection = httpDetection + log;
                                setHttpDetection(log);
                            }
                        });
                    }
                });

            }
        }

        @Override
        public void b(final String log) {
            httpDetection = httpDetection + log;

            if (httpDetectionState == 0 || httpDetectionState == 1) {
                setHttpDetection(log);
            } else {
                setHttpDetection("****\n");
            }
        }
    };

    /**
     * Posting the append to the view's queue lets diagnosis callbacks from any thread update the
     * TextView on the UI thread; text is always appended and never replaced.
     */
    private void setHttpDetection(final String text) {
        mHttpDetectionTv.post(new Runnable() {
            @Override
            public void run() {
                mHttpDetectionTv.append(text);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Binds the header, the diagnosis panel and the WebView, registers the "mhr" JavaScript
     * bridge, configures the WebView settings, then calls notifyDataSetChanged to load the first
     * page.
     */
    @Override
    protected void initView() {
        mHttpDetectionSv = (ScrollView) findViewById(R.id.sv_http_detection);
        mHttpDetectionTv = (TextView) findViewById(R.id.tv_http_detection);
        mleftIv2 = (ImageView) findViewById(R.id.iv_left2);
        // The close button stays hidden until a navigation or a back press finds history behind
        // the current page.
        mleftIv2.setVisibility(View.INVISIBLE);
        mleftIv2.setImageResource(R.mipmap.icon_web_close);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.app_name));
        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mReadWebWv = (WebView) findViewById(R.id.wv_readweb);
        mRightIv = (ImageView) findViewById(R.id.iv_right);
        mRightIv.setImageResource(R.mipmap.btn_black_share);
        mRightIv.setVisibility(View.GONE);
        mReadWebWv.setTag(Boolean.TRUE);
        mReadWebWv.requestFocus();
        imhrJavascriptInterface = new IMHRJavascriptInterface(this);
        // onDestroy removes this bridge by the same name, together with "mhrapp".
        mReadWebWv.addJavascriptInterface(imhrJavascriptInterface, "mhr");
        mReadWebWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings setting = mReadWebWv.getSettings();
        // 设置支持缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        //android 11以上支持隐藏缩放按钮
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Hides the on-screen zoom buttons but keeps pinch zoom, which setBuiltInZoomControls
            // turned on.
            setting.setDisplayZoomControls(false);
        }
        // 是否使用缓存
        if (AppUtils.isNetworkAvailable(this)) {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setting.setAllowFileAccess(true);
        setting.setDomStorageEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        // The diagnosis panel starts hidden; notifyDataSetChanged then reads the intent and starts
        // the load.
        goneHttpDetection();
        notifyDataSetChanged();
    }

    /**
     * Wires the header buttons, the chrome client for titles, progress and file picking, the
     * optional download listener and WebView client, and back-key handling.
     */
    @Override
    protected void initListener() {
        // 设置事件监听
        mRightIv.setOnClickListener(btnOnClickListener());
        mleftIv2.setOnClickListener(btnOnClickListener());
        mLeftIv.setOnClickListener(btnOnClickListener());
        //图片选择响应
        mReadWebWv.setWebChromeClient(new WebChromeClient() {
            // Three openFileChooser overloads cover older WebView callbacks and all lead to the
            // two-argument form; they carry no @Override because they are not part of the public
            // WebChromeClient API.
            public void openFileChooser(ValueCallback< Uri > uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback< Uri > uploadMsg, String acceptType) {
                // Refuses a new request while an earlier one is unanswered, so a pending callback
                // is never overwritten.
                if (mUploadMessage != null) {
                    return;
                }
                mUploadMessage = uploadMsg;
                selectImage(RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP);
            }

            public void openFileChooser(ValueCallback< Uri > uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Hides the spinner that loadUrl showed once progress reaches 100; onPageFinished
                // hides it as well.
                if (progress == 100) {
                    dismissCircularProgress();
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title fills the header only while the header is blank, except for NOTITLE
                // pages, where every new page title replaces it.
                if (StringUtils.isBlankObject(mTitleTv.getText())) {
                    mTitleTv.setText(StringUtils.toNonNullString(title));
                }
                if (type == NOTITLE) {
                    mTitleTv.setText(StringUtils.toNonNullString(title));
                }
            }

            // Android >5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback< Uri[] > filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer filePathCallback, which is
                // kept until onActivityResult does so.
                mUploadCallbackAboveL = filePathCallback;
                selectImage(RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP);
                return true;
            }

        });
        AppLogger.error("initListener = " + MangaPlatformAdBean.is_external);
        // The download listener is installed only when mUrl matches no entry in noDownloadDomains.
        if (!isSkipDown(mUrl)) {
            mReadWebWv.setDownloadListener(new DownloadHandler());
        }
        // The custom client is used only when is_external is 0; otherwise the WebView keeps its
        // default handling, and onStop closes this screen.
        if (MangaPlatformAdBean.is_external == 0) {
            mReadWebWv.setWebViewClient((WebViewClient) new MHRWebViewClient());
        }
        goBackListener();
    }

    /**
     * Returns false when mUrl is blank or the global config has no noDownloadDomains list;
     * otherwise returns true as soon as url contains any entry, for example the entry "files"
     * matches any URL that contains that text.
     */
    private boolean isSkipDown(String url) {
        AppLogger.debug("isSkipDown url " + url);
        if (StringUtils.isBlank(mUrl)) {
            return false;
        }
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if (globalConfigBean == null || globalConfigBean.getGlobalConfig() == null || StringUtils.isListEmpty(globalConfigBean.getGlobalConfig()
                .getNoDownloadDomains())) {
            return false;
        }
        for (String item : globalConfigBean.getGlobalConfig().getNoDownloadDomains()) {
            AppLogger.debug("isSkipDown str " + item);
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring test as isSkipDown, but against noSkipKeys and without a blank check; both
     * callers pass URLs they got from the WebView.
     */
    private boolean isSkipUrl(String url) {
        AppLogger.debug("isSkipUrl url " + url);
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if (globalConfigBean == null || globalConfigBean.getGlobalConfig() == null || StringUtils.isListEmpty(globalConfigBean.getGlobalConfig()
                .getNoSkipKeys())) {
            return false;
        }
        for (String item : globalConfigBean.getGlobalConfig().getNoSkipKeys()) {
            AppLogger.debug("isSkipUrl str " + item);
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }

    // 点击事件监听
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                // The diagnosis starts only while the button has no GetShareDetailBean tag; it
                // clears the previous report and begins with the IP lookup, which reports back to
                // ldNetDiagnoListener.
                case R.id.iv_right:
                    if (v.getTag() == null || !(v.getTag() instanceof GetShareDetailBean)) {
                        visibleHttpDetection();
                        mHttpDetectionTv.setText("");
                        httpDetection = "";
                        httpDetection = httpDetection + "用户ip信息:" + "\n";
                        mHttpDetectionTv.setText(httpDetection);
                        NetworkDetectionUtil.fetchIpInfo(ldNetDiagnoListener);
                    }
                    break;
                case R.id.iv_left2:
                    showSaveSomanDialog();
                    break;
                // Back goes through the page first; only when isGoBack() finds nothing to go back
                // to does the save prompt or close happen, and after a step back the close button
                // appears as a second way out.
                case R.id.iv_left:
                    if (!isGoBack()) {
                        showSaveSomanDialog();
                    } else {
                        mleftIv2.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        };
    }

    /**
     * Decides how the screen closes: with no pending entries it closes at once; if the user
     * already chose to save, it uploads and closes; otherwise it asks first.
     */
    public void showSaveSomanDialog() {
        boolean isShowSave = PreferenceFacade.getBooleanOr("web_save_soman", false);
        if (StringUtils.isListEmpty(mSomanList)) {
            finish();
            return;
        }
        if (isShowSave) {
            queSaveSoman(mSomanList);
            finish();
            return;
        }
        // The dialog is created once and reused, and the back key cannot cancel it, so the user
        // has to pick one of the two buttons.
        if (mDialog == null) {
            mDialog = new SimpleDialog(this);
            mDialog.setCancelableOnBack(false);
        }
        // Stops a second tap from rebuilding a dialog that is already showing.
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setTitleText(getString(R.string.str_save_soman_title));
        mDialog.setContentText(getString(R.string.str_save_soman_content));
        mDialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setRightButtonText(getString(R.string.str_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The save choice is remembered, so later closes and addSoman upload without
                // asking again.
                PreferenceFacade.putBoolean("web_save_soman", true);
                queSaveSoman(mSomanList);
                finish();
            }
        });
        mDialog.show();

    }

    /**
     * 判断url是否属于需要携带请求头的站点域名
     * @return
     */
    private boolean isManhuaren(String url) {
        // This is a substring test on the whole string, so a listed name anywhere in the URL,
        // including its path or query, makes it count.
        return url.contains("comic-site.example") || url.contains("cdn-one.example") || url.contains("cdn-two.example") || url.contains("cdn-three.example") || url.contains
                ("sister-site.example") || url.contains("partner-one.example") || url.contains("partner-two.example") || url.contains("cdn-four.example") || url.contains("partner-three" +
                ".example");
    }

    /**
     * 判断当前页面主域名是否为自家站点
     */
    private boolean isOwnPage(String pageUrl) {
        // A null URL, or one that Uri cannot give a host for, is never treated as an own page.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (host == null) return false;
        // Keeps the last two labels of the host: for "a.b.c.d" the inner lastIndexOf finds index
        // 5, the outer search finds index 3, and domain becomes "c.d"; with one dot or none the
        // search returns -1 and the whole host is kept.
        int dot = host.lastIndexOf('.', host.lastIndexOf('.') - 1);
        String domain = host.substring(dot + 1);
        // The second test rejects domains with extra text before a listed name: if "ab.cd" were
        // listed, domain "ab.cd" passes because "b.cd" no longer contains it, while "xab.cd" fails
        // because "ab.cd" still contains it.
        return isManhuaren(domain) && !isManhuaren(domain.substring(1));
    }

    /**
     * WebView跳转事件监听
     */
    private class MHRWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            AppLogger.error("onPageFinished " + url);
            dismissCircularProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLogger.error("onReceivedError");
            dismissCircularProgress();
            view.setVisibility(View.GONE);
            view.stopLoading();
            view.clearView();
            if (!AppUtils.isNetworkAvailable(MHRWebActivity.this))
                showToast(StringUtils.toNonNullString(getString(R.string.str_nonetworker)));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            dismissCircularProgress();
            boolean isSkip = isSkipUrl(url);
            AppLogger.error("shouldOverrideUrlLoading " + url);
            // Records a history entry only on a tracked page, where mUrl is set, and not on the
            // navigation right after a history step.
            if (isGoBack && !StringUtils.isBlank(mUrl)) {
                saveSoman(url);
            }
            isGoBack = true;
            // The close button appears once the WebView has history to go back through.
            if (mReadWebWv.canGoBack()) {
                mleftIv2.setVisibility(View.VISIBLE);
            }
            // App-route links take effect only when the page currently shown is an own page; any
            // parsing or start failure is swallowed, and the link is still consumed.
            if (url.startsWith(CLASS)) {
                try {
                    if (isOwnPage(view.getUrl())) {
                        skipClass(url);
                    }
                } catch (Exception e) {
                }
            } else if (url.startsWith(METHOD)) {
                try {
                    if (isOwnPage(view.getUrl())) {
                        skipMethod(url);
                    }
                } catch (Exception e) {
                }
            } else {
                // The .apk test runs before the scheme tests: a noSkipKeys match returns true and
                // stops the load, and any other .apk URL is left to the WebView.
                if (url.endsWith(".apk")) {
                    return isSkip;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL only fills in the dialer, so the user still has to place the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    // The mailto address, subject and body become separate ACTION_SEND extras.
                    MailTo mailTo = MailTo.parse(url);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("application/octet-stream");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                    i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                    startActivity(i);
                    return true;
                } else if (url.startsWith("market://")) {
                    enterMarket(url);
                    return true;
                } else {
                    // Other schemes are opened outside the app in a new, cleared task, but only
                    // when some app can resolve them; failures are ignored, and the URL is
                    // consumed either way.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (AppUtils.canResolveIntent(MHRWebActivity.this, intent)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }

                    return true;
                }
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

    }

    /**
     * Appends a copy of the template, stamped with the new URL and the current time, to the
     * pending list.
     */
    private void addSoman(String url) {
        // The list is recreated when it is empty, not only when it is null.
        if (StringUtils.isListEmpty(mSomanList)) {
            mSomanList = new ArrayList< SaveSomanReadQue >();
        }
        // Without a template, nothing is recorded, although the list may already have been
        // created.
        if (mSomanReadQue == null) return;
        SaveSomanReadQue soman = getSoman(mSomanReadQue);
        soman.setSomanSectionUrl(url);
        // The timestamp comes from ServerTimeSync's GMT time, formatted by DateUtils2, not
        // directly from the device clock.
        soman.setLastUpdateTimestamp(DateUtils2.formatGmtDateTimeMillis(ServerTimeSync.getGmtMillisDefault()));
        mSomanList.add(soman);
        // With auto-save on, each entry is uploaded at once and the list is cleared, so the same
        // entries are not sent again when the screen closes.
        if (PreferenceFacade.getBooleanOr("web_save_soman", false)) {
            queSaveSoman(mSomanList);
            mSomanList.clear();
        }
    }

    /**
     * Copies five fields into a new object with updateType fixed at 0; callers overwrite the URL
     * and timestamp on the copy, so the template itself stays unchanged.
     */
    private SaveSomanReadQue getSoman(SaveSomanReadQue sreadQue) {
        SaveSomanReadQue readQue = new SaveSomanReadQue();
        // 已读状态，上传到服务器
        readQue.setSomanSectionUrl(sreadQue.getSomanSectionUrl());
        readQue.setLastUpdateTimestamp(sreadQue.getLastUpdateTimestamp());
        readQue.setUpdateType(0);
        readQue.setSomanUrl(sreadQue.getSomanUrl());
        readQue.setSomanId(sreadQue.getSomanId());
        return readQue;
    }

    /**
     * Sends a one-element list holding only the newest entry: with three entries, only index 2
     * goes out; failures are only logged, and the caller's list is not changed.
     */
    private void queSaveSoman(ArrayList< SaveSomanReadQue > mSomanList) {
        if (StringUtils.isListEmpty(mSomanList)) return;
        int size = mSomanList.size();
        ArrayList< SaveSomanReadQue > list = new ArrayList< SaveSomanReadQue >();
        list.add(mSomanList.get(size - 1));
        MangaApi.saveSomanReadHistory(list, new MHRCallbackListener< SaveSomanReadBean >() {
            @Override
            public void onFailure(HttpException result) {
                AppLogger.errorException(result);
            }

            @Override
            public void onSuccess(SaveSomanReadBean result) {
                super.onSuccess(result);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

        });
    }

    /**
     * With a template already present, it just records the entry; otherwise it fetches a template
     * from the JavaScript bridge only when the new URL lacks the marker string and mUrl contains
     * it, and callers make sure mUrl is not blank first.
     */
    private void saveSoman(String url) {
        if (mSomanReadQue != null) {
            addSoman(url);
        } else if (!url.contains("soman.com") && mUrl.contains("soman.com") || mSomanReadQue != null) {
            mSomanReadQue = imhrJavascriptInterface.getSomanRead();
            addSoman(url);
        }
    }

    public static void openActivity(Context context, String webAdUrl) {
        // Opens a NOTITLE page, so the header follows the loaded page's title.
        openActivity(context, webAdUrl, NOTITLE);
    }

    public static void openActivity(Context context, String webAdUrl, int webType) {
        // An empty URL is ignored without starting anything; the "webType" and "webAdUrl" extras
        // are read back by notifyDataSetChanged.
        if (TextUtils.isEmpty(webAdUrl)) {
            return;
        }
        Intent intent = new Intent(context, MHRWebActivity.class);
        intent.putExtra("webType", webType);
        intent.putExtra("webAdUrl", webAdUrl);
        context.startActivity(intent);
    }

    /**
     * Opens a picker for openable image content, wrapped in a chooser; resultCode is used as the
     * request code so onActivityResult can tell the two callback kinds apart.
     */
    private void selectImage(int resultCode) {
        Intent intent = new Intent();
        intent.setType("image/*"); // 开启Pictures画面Type设定为image
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), resultCode);
    }

    /**
     * Returns null when the picker returned no data, for example when the user cancelled.
     */
    private Uri afterChosePic(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no callback is waiting; each branch answers its callback exactly once
        // and clears it, and a null value tells the page that nothing was chosen.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
        switch (requestCode) {
        case RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP:
            Uri result = afterChosePic(data); // (one only)
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            break;

        case RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP:
            Uri result2 = afterChosePic(data); // (one only)
            if (mUploadCallbackAboveL != null) {
                if (result2 != null) {
                    AppLogger.debug("uri: " + result2);
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result2});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mUploadCallbackAboveL = null;
            }
            break;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads SDK is initialised every time this screen is created, and its result is only
        // logged.
        AdtimingAdsManager.initAds(this, new InitCallback() {
            @Override
            public void onError(com.openmediation.sdk.utils.error.Error adTimingError) {
                AppLogger.error("AdtimingConfig onError:" + adTimingError.toString());
            }

            @Override
            public void onSuccess() {
                AppLogger.error("AdtimingConfig onSuccess");
            }
        });
    }

    private void goneHttpDetection() {
        mHttpDetectionSv.setVisibility(View.GONE);
        mHttpDetectionTv.setVisibility(View.GONE);
    }

    private void visibleHttpDetection() {
        mHttpDetectionSv.setVisibility(View.VISIBLE);
        mHttpDetectionTv.setVisibility(View.VISIBLE);
    }

    /**
     * 刚进入界面时刷新
     */
    private void notifyDataSetChanged() {

        // Runs from initView and again from onNewIntent: it reads the page type and extras, builds
        // the URL for that type and loads it, then sends the event report.
        Intent extras = getIntent();
        type = extras.getIntExtra("webType", URL_NOT_HEAD);
        // A missing webType extra gives URL_NOT_HEAD and returns before any load or report.
        if (type == URL_NOT_HEAD) return;
        eventType = extras.getIntExtra("INT_EVENT_TYPE", -1);
        activityId = extras.getStringExtra("STR_ACTIVITY_ID");
        activityEnterType = extras.getIntExtra("INT_ACTIVITY_ENTER_TYPE", -1);

        RequestParams params = new RequestParams();
        CommonParamsFiller.addCommonParams(params);
        // The "gsn" value is computed from the parameter map as it is at this point, before any
        // type-specific parameters are added below.
        params.putParam("gsn", RequestSigner.computeGetSignature(params.getParamMap()));

        String urlStr = "";
        switch (type) {
        case URL_NOT_HEAD: {
            String adUrl = extras.getStringExtra("webAdUrl");
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.app_name)));
            loadUrl(mReadWebWv, adUrl, null);
            break;
        }
        case ABOUT_US:// 关于
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_web_about_us)));
            params.addParam("k", DeviceInfoUtils.getDeviceInfo());
            params.addParam("v", ManhuarenApplication.APP_VERSION);
            params.addParam("gpakt", ManhuarenApplication.getInstance().getAppPackageName());
            // Device info, app version and package name are added after the common parameters, and
            // the page is loaded with the extra headers.
            urlStr = MHRWebActivity.splitWebStr(params, "http://www.comic-site.example/gypage/?");
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            AppLogger.error("关于我们--->>" + urlStr);
            break;
        case USER_CLAUSE:// 用户条款
            mTitleTv.setText(StringUtils.defaultIfEmpty(extras.getStringExtra("webTitle"), getString(R.string.str_web_user_clause)));
            params.addParam("k", DeviceInfoUtils.getDeviceInfo());
            params.addParam("v", ManhuarenApplication.APP_VERSION);
            params.addParam("gpakt", ManhuarenApplication.getInstance().getAppPackageName());
            urlStr = MHRWebActivity.splitWebStr(params, "http://www.comic-site.example/yhxzpage/?");
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            AppLogger.error("会员制度--->>" + urlStr);
            break;
        case THIRD_READ:// 第三方阅读
            mTitleTv.setText(StringUtils.defaultIfEmpty(extras.getStringExtra("webTitle"), getString(R.string.app_name)));
            // Third-party pages get the common parameters appended to the "webUrl" extra.
            urlStr = MHRWebActivity.splitWebStr(params, extras.getStringExtra("webUrl"));
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            break;
        case SIGN_RULE:
            // The sign-rule page is loaded as a fixed URL, with no parameters and no headers.
            loadUrl(mReadWebWv, "https://www.comic-site.example/mhrqdsm/", null);
            break;
        case AD: {
            String adUrl = extras.getStringExtra("webAdUrl");
            int activityType = extras.getIntExtra("web_activity_type", 0);
            // The activity type reaches the JavaScript bridge before the page loads.
            if (imhrJavascriptInterface != null)
                imhrJavascriptInterface.setActivityType(activityType);
            // With no URL given, the serialized history entry supplies both the tracked page
            // (mUrl) and the section to open, and it also becomes the template, so navigations are
            // recorded from the first one.
            if (StringUtils.isBlank(adUrl)) {
                mSomanReadQue = (SaveSomanReadQue) getIntent().getExtras().getSerializable("web_soman");
                mUrl = mSomanReadQue.getSomanUrl();
                adUrl = mSomanReadQue.getSomanSectionUrl();
            } else {
                mUrl = adUrl;
            }
            String hashUrl = "";
            // Moves a fragment after the query: "page?x=1#top" becomes adUrl "page?x=1" and
            // hashUrl "#top", so the result is "page?x=1&params#top" and not
            // "page?x=1#top&params".
            if (!StringUtils.isBlank(adUrl) && adUrl.contains("comic-site")) {
                int index = adUrl.indexOf("#");
                if (StringUtils.isIndexInRange(index, adUrl.length())) {
                    hashUrl = adUrl.substring(index);
                    adUrl = adUrl.substring(0, index);
                }
            }
            title = extras.getStringExtra("webTitle");
            try {
                mTitleTv.setText(StringUtils.toNonNullString(title));
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
            // Pages whose tracked URL contains the marker string are loaded exactly as given,
            // without the common parameters.
            if (!mUrl.contains("soman.com")) {
                urlStr = MHRWebActivity.splitWebStr(params, adUrl) + hashUrl;
            } else {
                urlStr = adUrl;
            }
            //加载广告
            final RewardVideoManager rewardVideoManager = new RewardVideoManager(this);
            rewardVideoManager.setVideoCompleteListener(new RewardVideoManager.VideoCompleteListener() {
                @Override
                public void onVideoComplete() {
                    if (mReadWebWv != null) {
                        mReadWebWv.loadUrl("javascript:completeAdEvent()");
                    }
                }
            });
            mReadWebWv.setTag(R.id.web_reward_ad_id, rewardVideoManager);
            loadUrl(mReadWebWv, StringUtils.toNonNullString(urlStr), RequestHeaders.buildHeaders());
            break;
        }
        case POST_REPORT: {
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_report)));
            int uId = getIntent().getIntExtra("topicDetailPostNameId", -1);
            String uName =
                    !(getIntent().getStringExtra("topicDetailPostName") == null) ? getIntent().getStringExtra
                            ("topicDetailPostName") : "";
            String content = "";
            if (!(getIntent().getStringExtra("topicDetailPostContent") == null)) {
                content = getIntent().getStringExtra("topicDetailPostContent");
                // Post text longer than 22 characters is cut to 20 characters plus "...": a
                // 30-character post becomes 23 characters, while 21 or 22 characters are kept
                // whole.
                if (!StringUtils.isBlank(content) && content.length() > 22) {
                    content = content.substring(0, 20) + "...";
                }
            }
            String pid = !(getIntent().getStringExtra("topicDetailPostId") == null) ? getIntent().getStringExtra("topicDetailPostId")
                    : "";

            // uid is sent as "-1" when the intent has no poster id.
            params.addParam("uid", uId + "");
            params.addParam("nickname", uName);
            params.addParam("content", content);
            params.addParam("posttype", 1 + "");//1：帖子内容
            params.addParam("os", 1 + "");//1：安卓
            params.addParam("pid", pid + "");//内容id
            urlStr = MHRWebActivity.splitWebStr(params, "http://www.comic-site.example/report/?");
            AppLogger.error("举报url--->>" + urlStr);
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            break;
        }
        case SYSTEM_MESSAGE:// 系统消息
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_feedback_reply)));
            urlStr = MHRWebActivity.splitWebStr(params, extras.getStringExtra("webAdUrl"));
            AppLogger.error("系统消息--->>" + urlStr);
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            break;
        // Handles NOTITLE and any unrecognised type with the app name as the first title.
        default:
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.app_name)));
            urlStr = MHRWebActivity.splitWebStr(params, extras.getStringExtra("webAdUrl"));
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            break;
        case FEED_BACK:// 意见反馈
            // Switching type to NOTITLE makes the header follow the page title, and the right
            // button turns into the diagnosis trigger.
            type = NOTITLE;
            params.putParam("deviceModel", StringUtils.toNonNullString(Build.MODEL));
            urlStr = extras.getStringExtra("webAdUrl");
            AppLogger.error("意见反馈--->>" + urlStr);
            urlStr = MHRWebActivity.splitWebStr(params, urlStr);
            mRightIv.setImageResource(R.mipmap.btn_http_detection);
            mRightIv.setVisibility(View.VISIBLE);
            loadUrl(mReadWebWv, urlStr, RequestHeaders.buildHeaders());
            break;
        }

        // Runs after every path except the early return for URL_NOT_HEAD.
        reportData();

    }

    /**
     * Joins a query to a URL with "&" if it already has a "?", otherwise with "?": "p/?" becomes
     * "p/?&a=1", and "p/" becomes "p/?a=1".
     */
    public static String splitWebStr(RequestParams params, String url) {
        String mItemsString = params.toQueryString();
        if (!StringUtils.isBlank(url) && url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += mItemsString;
        return url;
    }

    private void reportData() {
        // 上报数据
        if (eventType == 134) {
            BigDataTracker.trackEvent(eventType, new ActivityEventBean(activityId, title, activityEnterType, activityEnterType, activityEnterType, null, null));
        }
    }

    /**
     * 进入应用市场
     *
     * @param url
     */
    public void enterMarket(String url) {
        // Opens the market link directly; if that throws, the same intent is offered through a
        // chooser.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(intent, "请选择要查看的市场软件"));
        }
    }

    /**
     * 访问某个Activity
     *
     * @param locationurl
     */
    private void skipClass(String locationurl) {
        try {
            locationurl = URLDecoder.decode(locationurl, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        if (locationurl.length() > CLASS.length()) {
            locationurl = locationurl.substring(CLASS.length());
            int index = locationurl.indexOf("/");
            String methodName = null;
            if (index > -1) {
                methodName = locationurl.substring(index + 1);
                locationurl = locationurl.substring(0, index);
            }
            if (StringUtils.isBlank(locationurl)) return;
            // The recharge activity is never started directly here; RechargeController opens it
            // with this page's event data.
            if (RechargeDialogActivity.class.getName().equals(locationurl)) {
                RechargeController.openEventRecharge(this, null, eventType, activityId, title, activityEnterType);
                return;
            }
            Intent it = new Intent();
            // The class name is resolved inside the app's own package; starting an unknown class
            // throws, and the try block in shouldOverrideUrlLoading swallows that.
            it.setClassName(this, locationurl);
            if (!StringUtils.isBlank(methodName)) {
                IntentUtils.putRouteParams(it, methodName);
            }
            startActivity(it);
        }
    }

    /**
     * 访问某个方法
     *
     * @param locationurl
     */
    private void skipMethod(String locationurl) {
        try {
            locationurl = URLDecoder.decode(locationurl, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        if (locationurl.length() > METHOD.length()) {
            locationurl = locationurl.substring(METHOD.length());
            int index = locationurl.indexOf("/");
            String methodTempName = null;
            String methodName = null;
            if (index > -1) {
                methodTempName = locationurl.substring(0, index);
                locationurl = locationurl.substring(index + 1);
            }
            // Without a slash after the prefix, methodTempName stays null and nothing is started.
            if (StringUtils.isBlank(methodTempName)) return;
            Intent it = new Intent();
            it.setClassName(this, methodTempName);
            int pindex = locationurl.indexOf("/");
            if (pindex > -1) {
                methodName = locationurl.substring(pindex + 1);
                locationurl = locationurl.substring(0, pindex);
            }
            if (!StringUtils.isBlank(locationurl)) {
                it.putExtra("methodName", locationurl);
                if (!StringUtils.isBlank(methodName)) {
                    IntentUtils.putRouteParams(it, methodName);
                }
            }
            startActivity(it);
        }
    }

    /**
     * 分享相关
     *
     * @param getSharedata
     */
    public void share(final String getSharedata) {
        // Parses the share data and tags the right button with it on the UI thread; the tag turns
        // off the diagnosis click, and the button stays invisible.
        if (StringUtils.isBlank(getSharedata)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRightIv.setVisibility(View.INVISIBLE);
                mRightIv.setImageResource(R.mipmap.btn_black_share);
                GetShareDetailBean shareDetailBean = FastJsonTools.parseObject(getSharedata, GetShareDetailBean.class);
                mRightIv.setTag(shareDetailBean);
            }
        });
    }

    /**
     * 获取Activity @url参数类型
     * @param fieldName
     * @return
     */
    public String getIntentKeyType(String fieldName) {
        try {
            // Reads a public static String field of the nested IntentKey class by name, and
            // returns null when the class or the field cannot be found or read.
            Class< ? > myClass = Class.forName("com.soltetia.cartoon.config.AppConfig$IntentKey");
            Field myField = myClass.getField(fieldName);
            // For a static field, Field.get ignores the object argument, so passing the Class
            // object is enough.
            String value = (String) myField.get(myClass);//静态属性需要对象参数
            return value;
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e1) {
            return null;
        }
    }

    public WebView getReadWebWv() {
        return mReadWebWv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReadWebWv == null) return;
        // Resumes JavaScript timers, which are global to all WebViews, and the page's own
        // lifecycle.
        mReadWebWv.resumeTimers();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mReadWebWv.onResume();
        }

        // For a game tracked on the WebView's tags: if its package is now installed, the page's
        // installComplete is called with the game id and the saved record is updated as installed.
        if (mReadWebWv.getTag(R.id.web_game_package_name) != null) {
            if (AppUtils.isPackageExists(this, mReadWebWv.getTag(R.id.web_game_package_name).toString())) {
                if (mReadWebWv.getTag(R.id.web_game_id) != null) {
                    String gameId = mReadWebWv.getTag(R.id.web_game_id).toString();
                    mReadWebWv.loadUrl("javascript:installComplete('" + gameId + "')");

                    GameDownloadEntity bean = new GameDownloadEntity();
                    bean.setGameId(gameId);
                    bean.setIsDownload(false);
                    bean.setIsInstalledRefresh(true);
                    bean.setApkIsInstalled("0");
                    // The last download progress is copied from the notifier's status map, parsed
                    // as an int.
                    if (DownloadNotifier.getStatusMap().get("progress_tag") != null) {
                        bean.setDownloadProgress(Integer.parseInt(DownloadNotifier.getStatusMap().get("progress_tag").toString()));
                    }
                    GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(bean));
                }
            } else {
                // If the package is still missing, installFail is reported unless isResumeRun is
                // set or the download tag is exactly "1".
                if (!isResumeRun) {
                    if (mReadWebWv.getTag(R.id.web_game_package_download) != null) {
                        if (!mReadWebWv.getTag(R.id.web_game_package_download).toString().equals("1")) {
                            mReadWebWv.loadUrl("javascript:installFail()");
                        }
                    } else {
                        mReadWebWv.loadUrl("javascript:installFail()");
                    }
                }
            }

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // External-mode pages close as soon as the screen is no longer visible.
        if (MangaPlatformAdBean.is_external == 1) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReadWebWv != null) {
            // Pauses the WebView's page, but not the global timers that onResume resumes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                mReadWebWv.onPause();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mReadWebWv != null) {
            // Tells the page through its mhr_resume function that the screen came back from being
            // stopped.
            mReadWebWv.loadUrl("javascript:mhr_resume()");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the page-selection logic again for the new launch.
        notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        try {
            // The reward ad exists only for AD pages; both JavaScript bridges are removed before
            // the WebView is destroyed.
            if (type == AD) {
                Object object = mReadWebWv.getTag(R.id.web_reward_ad_id);
                if (object instanceof RewardVideoManager) {
                    RewardVideoManager rewardVideoManager = (RewardVideoManager) object;
                    rewardVideoManager.destroyVendorAd();
                }
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                mReadWebWv.removeJavascriptInterface("mhr");
                mReadWebWv.removeJavascriptInterface("mhrapp");
            }
            mReadWebWv.removeAllViews();
            mReadWebWv.destroy();
            // The field is set to null so later lifecycle calls such as onResume stop at their
            // null check.
            mReadWebWv = null;
            if (imhrJavascriptInterface != null) {
                imhrJavascriptInterface.removeObserver();
            }
        } catch (Exception e) {
        }
        // super.onDestroy always runs, because any failure during cleanup is swallowed first.
        super.onDestroy();
    }

    public void setTitle(String title) {
        // Calls made before initView has bound the header are ignored.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    private class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // URLs that match noSkipKeys are dropped; every other download goes to an external app
            // through ACTION_VIEW, and a toast appears when no app can take it.
            if (isSkipUrl(url)) {
                return;
            }
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                showToast("找不到下载工具");
            }
        }

    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean quietInstallAPK(String apkPath) {
        return false;
    }

    public void installApk(Context context, String path) {
        // Starts the system installer for a local file path; NEW_TASK lets a non-activity context
        // start it.
        isResumeRun = false;
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * 网络请求
     *
     * @param res
     */
    @JavascriptInterface
    public void loadUrl(final WebView view, String res, Map< String, String > header) {
        AppLogger.error("loadUrl " + res);
        // Shows the spinner and makes the view visible again after onReceivedError may have hidden
        // it.
        showCircularProgress();
        view.setVisibility(View.VISIBLE);
        // Headers are sent only when some are given and the URL matches the domain list; all other
        // URLs load without them.
        if (header != null && isManhuaren(res)) {
            view.loadUrl(res, header);
        } else {
            view.loadUrl(res);
        }
    }


    private boolean isGoBack() {
        // Returns true when the back press was handled: by the page's goBackCtrl once setGoBackTag
        // has set a custom tag, or by a WebView history step, which also clears isGoBack; it
        // returns false when neither applies.
        if (!BACK_TAG.equals(goBackTag)) {//js返回
            mReadWebWv.loadUrl("javascript:goBackCtrl('" + goBackTag + "')");
            return true;
        } else if (mReadWebWv.canGoBack()) {//html返回
            mReadWebWv.goBack();
            isGoBack = false;
            return true;
        } else {
            return false;
        }
    }

    public void setGoBackTag(String goBackTag) {
        // Any value other than BACK_TAG hands later back presses to the page's goBackCtrl
        // function.
        this.goBackTag = goBackTag;
    }

    private void goBackListener() {
        mReadWebWv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the down event of the back key, and only when isGoBack() handled
                // it; otherwise the activity's normal back handling runs.
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isGoBack();
            }
        });
    }
}
