/*
 * Bridges an H5 page shown in a WebView to native features: methods marked @JavascriptInterface
 * are called from page script, and results go back either as return values or as calls to page
 * functions through webView.loadUrl("javascript:..."). A game package download flow is shared
 * between the page and the DownloadObserver. downloadApk, pauseDownload and the observer write a
 * status string into a GameDownloadBean through buildDownloadBean, and apkIsInstalled later reads
 * it back to tell the page which state to show. The activity constructor registers the observer
 * with DownloadHelper2, and removeObserver undoes that registration. The ad-banner constructor
 * serves only adShown and adClosed. Progress, the stop flag and the last game id are also kept in
 * DownloadNotifier's static status map, and WebView tags carry the game id, url, package name and
 * reward ad manager between this class and its host.
 */
package com.soltetia.cartoon.common.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.brinotor.http.util.FastJsonTools;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.SaveSomanReadQue;
import com.soltetia.cartoon.bean.WebActivityBean;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.bean.event.ActivityCostEventBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.CountryInfo;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.NetworkUtil;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.SearchAdWebView;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.brinotor.http.util.FastJsonTools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Task;

/**
 * JavaScript 与 Java 交互接口（H5 页面用）
 */
public class IMHRJavascriptInterface {
    /**
     * Status codes returned to the page by apkIsInstalled. "0" means the record says "0" or the
     * package exists, "1" is the fallback, "2" answers record status "4", and "3" answers record
     * status "3".
     */
    private final String zeroCode = "0";
    private final String oneCode = "1";
    private final String twoCode = "2";
    private final String threeCode = "3";
    /**
     * Keys into DownloadNotifier.getStatusMap(). That map is reached statically, so its values are
     * not tied to this instance.
     */
    public static final String GAME_ID = "game_id";
    public static final String PROGRESS_TAG = "progress_tag";
    public static final String STOP_TAG = "stop_tag";
    /**
     * 游戏ID
     */
    private String currentGameId;
    /**
     * 上下文
     */
    private MHRWebActivity activity;
    /**
     * 页面 WebView
     */
    private WebView webView;
    /**
     * Last reading settings posted by somanRead; stays null until the page calls it and is handed
     * out by getSomanRead.
     */
    private SaveSomanReadQue somanReadQue;
    /**
     * adWebView and contentView are set only by the two-argument constructor and are used only by
     * adShown and adClosed.
     */
    private SearchAdWebView adWebView;
    private View contentView;
    /**
     * Overwritten by each ayConsume, ayVip or ayRecharge call with the latest parsed payload.
     */
    private WebActivityBean webActivityBean;
    /**
     * Defaults to -1; only the value 1, set through setActivityType, changes what
     * jsPopToRootController does.
     */
    private int activityType = -1;
    /**
     * One-shot latch: the first showAdEvent that finds a reward manager clears it and schedules
     * the delayed load. Nothing in this class sets it back to true, so later calls only update
     * adBeanMap.
     */
    private boolean isReward = true;
    /**
     * Ad beans keyed by ad page type, created on first use; a later bean of the same type replaces
     * the earlier one.
     */
    private HashMap<Integer, Object> adBeanMap;
    private File tempFile;
    /**
     * Receives progress and state changes from DownloadHelper2, mirrors them to the page and into
     * the status map, and persists state 6 through buildDownloadBean.
     */
    private DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            if (downFileInfo == null) {
                return;
            }
            // Until apkIsInstalled sets currentGameId, every download is reported. After that,
            // only the matching id passes: with currentGameId "12", an update for "12" is handled
            // and one for "15" is ignored.
            if (StringUtils.isBlank(currentGameId) || currentGameId.equals(downFileInfo.getId())) {
                int progress = downFileInfo.getPercent();
                // A progress of 0 is not pushed to the page, but it is still written to the status
                // map below.
                if (progress > 0) {
                    webView.loadUrl("javascript:downLoadProcess('" + downFileInfo.getId() + "','" + progress + "')");
                }
                // The values are stored as strings. STOP_TAG is cleared on every update and set to
                // "0" only in the state 3 branch, so it reflects only the latest update.
                DownloadNotifier.getStatusMap().put(PROGRESS_TAG, progress + "");
                DownloadNotifier.getStatusMap().put(STOP_TAG, null);
                DownloadNotifier.getStatusMap().put(GAME_ID, downFileInfo.getId());

                // For state 6 the WebView is tagged with the id and url and package_download is
                // set to "0". Status "6" is then persisted, and buildDownloadBean clears both
                // download flags for it; apkIsInstalled later looks for the file on disk.
                if (downFileInfo.getDownloadState() == 6) {

                    webView.setTag(R.id.web_game_package_download, "0");
                    webView.setTag(R.id.web_game_id, downFileInfo.getId());
                    webView.setTag(R.id.web_game_url, downFileInfo.getUrl());
                    GameDownloadHelper.updateGame(buildDownloadBean(downFileInfo.getUrl(), downFileInfo.getId(), "6"));
                } else if (downFileInfo.getDownloadState() == 3) {

                    DownloadNotifier.getStatusMap().put(STOP_TAG, "0");
                } else if (downFileInfo.getDownloadState() == 8) {

                    webView.loadUrl("javascript:downloadFail()");
                } else if (downFileInfo.getDownloadState() == 9) {

                    webView.loadUrl("javascript:downLoadComplete('" + downFileInfo.getId() + "')");
                }
            }

        }

        @Override
        public void onDownloadIdChanged(String id) {

            String gameId = StringUtils.toNonNullString(DownloadNotifier.getStatusMap().get(GAME_ID));
            if (StringUtils.isBlank(gameId)) {
                return;
            }
            webView.loadUrl("javascript:installComplete('" + gameId + "')");
            DownloadNotifier.notifyDownloadComplete(activity, null);
            // Marking the record "0" makes apkIsInstalled return zeroCode for this game from now
            // on.
            GameDownloadBean bean = GameDownloadHelper.loadGame(gameId);
            if (bean != null) {
                bean.setApkIsInstalled("0");
                GameDownloadHelper.updateGame(bean);
            }
        }
    };

    /**
     * The observer is registered with the shared DownloadHelper2 instance, and removeObserver
     * removes it. The WebView is read from the activity once, so a WebView swapped in later is not
     * seen here.
     */
    public IMHRJavascriptInterface(MHRWebActivity mActivity) {
        super();
        this.activity = mActivity;
        this.webView = mActivity.getReadWebWv();
        if (null != downloadObserver) {
            DownloadHelper2.getInstance(mActivity).addObserver(downloadObserver);
        }
    }

    /**
     * Only adShown and adClosed use the fields set here. activity and webView stay null, so the
     * methods that check activity return early.
     */
    public IMHRJavascriptInterface(SearchAdWebView adWebView, View mWebView) {
        super();
        this.adWebView = adWebView;
        this.contentView = mWebView;
    }

    /**
     * adShown(显示广告后，广告层级变换)
     */
    @JavascriptInterface
    public String adShown() {
        // Bridge calls do not arrive on the UI thread, so the layout change is posted to the UI
        // executor. The size returned below is read right away, before that change has run.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The cast requires the banner's parent to be a RelativeLayout. It widens the
                // banner to the screen width and lets it fill the parent's height.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adWebView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ManhuarenApplication.getScreenWidth();
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    adWebView.setLayoutParams(layoutParams);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        // Returns the content view size as "width,height", for example "1080,1920".
        return contentView.getWidth() + "," + contentView.getHeight();
    }

    /**
     * jsPopToRootController (返回首页或关闭当前页面)
     */
    @JavascriptInterface
    public void jsPopToRootController() {
        // With activityType 1, HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which clears
        // the activities above it in the task. Any other value just finishes the current page;
        // without an activity nothing happens.
        if (activity != null) {
            if (activityType == 1) {
                Intent iAuthor = new Intent(activity, HomeActivity.class);
                iAuthor.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iAuthor.putExtra("str_fromType", 1);
                activity.startActivity(iAuthor);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * pauseDownload(url, game_id)(暂停下载)
     */
    @JavascriptInterface
    public void pauseDownload(final String mDownloadUrl, String gameId) {
        // Persists status "3" with the stop flag set. The pause notification is keyed by the url
        // while DownloadHelper2 still reports that url as downloading, and by the game id
        // otherwise.
        GameDownloadBean bean = buildDownloadBean(mDownloadUrl, gameId, "3");
        GameDownloadHelper.updateGame(bean);
        GameDownloadNotificationBean nb = new GameDownloadNotificationBean();
        nb.setNotificationTitle(StringUtils.toNonNullString(bean.getGameName()));
        if (DownloadHelper2.getInstance(activity).isDownloading(mDownloadUrl)) {
            DownloadNotifier.notifyPausedWithBean(activity, mDownloadUrl, nb);
        } else {
            DownloadNotifier.notifyPausedWithBean(activity, gameId, nb);
        }
    }

    /**
     * openApp(package_name) (打开app）
     */
    @JavascriptInterface
    public boolean openApp(String packageName) {
        // The package name is recorded on the WebView tag before launching. Any exception thrown
        // while starting the activity makes the method return false.
        webView.setTag(R.id.web_game_package_name, packageName);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * joinQQGroup(key) 加QQ群，失败返回false
     */
    @JavascriptInterface
    public boolean joinQQGroup(String key) {
        // key is appended unencoded to an already URL-encoded query inside the deep-link URI. If
        // the activity cannot be started, the method returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/" + "qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * skipRoute(name, params)(页面跳转)
     */
    @JavascriptInterface
    public void skipRoute(String routeUrl, String routeParams) {
        // Nothing happens when there is no activity or the route is blank; otherwise the route and
        // its raw params go to Router.
        if (activity == null || StringUtils.isBlank(routeUrl)) {
            return;
        }
        Router.route(activity, routeUrl, routeParams);
    }

    /**
     * adClosed()（广告消失后，广告层级重置）
     */
    @JavascriptInterface
    public void adClosed() {
        // Restores the banner strip on the UI thread: full screen width, with a height of width /
        // 6.666 cast to int. For example, 1080 gives 162.01, which becomes 162 px.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adWebView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ManhuarenApplication.getScreenWidth();
                    layoutParams.height = (int) (ManhuarenApplication.getScreenWidth() / 6.666);
                    adWebView.setLayoutParams(layoutParams);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * 接收激励视频广告信息，首次调用时延迟加载广告
     *
     * @param data 广告信息 json
     */
    @JavascriptInterface
    public void showAdEvent(final String data) {
        // Works only when the host has put a RewardVideoManager in the WebView tag; otherwise the
        // data is dropped. Beans are collected per page type. The first call waits 1500 ms on the
        // main looper, then loads type 1 if present, else type 2. If type 2 arrives and type 1
        // follows within 1.5 s, type 1 is loaded. Other types are stored but never loaded here.
        if (activity == null) {
            return;
        }
        final Object obj = webView.getTag(R.id.web_reward_ad_id);
        if (obj instanceof RewardVideoManager) {
            GetIncentiveVideoAdBean adBean = FastJsonTools.parseObject(data, GetIncentiveVideoAdBean.class);
            if (adBean == null) {
                return;
            }
            AppLogger.error("RewardVideoManager isReward " + isReward + " showAdEvent " + adBean.toString());
            int shwoAdType = adBean.getAdPageType();
            if (adBeanMap == null) {
                adBeanMap = new HashMap<>();
            }
            adBeanMap.put(shwoAdType, adBean);
            if (isReward) {
                isReward = false;
                AppLogger.error("RewardVideoManager isReward " + isReward);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RewardVideoManager manager = (RewardVideoManager) obj;
                        GetIncentiveVideoAdBean adBean = null;
                        final int CHECK_IN_TYPE = 1;
                        if (adBeanMap.containsKey(CHECK_IN_TYPE)) {
                            AppLogger.error("RewardVideoManager addCheckInEvent");
                            adBean = (GetIncentiveVideoAdBean) adBeanMap.get(CHECK_IN_TYPE);
                        } else {
                            adBean = (GetIncentiveVideoAdBean) adBeanMap.get(2);
                        }
                        if (adBean != null) {
                            AppLogger.error("RewardVideoManager isReward " + isReward + " showAdEvent " + adBean.toString());
                            manager.loadRewardVideo(adBean);
                        }
                    }
                }, 1500);
            }
        }
    }

    /**
     * The payload is parsed on the main thread but only logged; playRewardVideo takes no bean, so
     * it plays whatever the manager has loaded. Blank data or a missing manager does nothing.
     */
    @JavascriptInterface
    public void clickAdEvent(final String data) {
        if (activity == null || StringUtils.isBlank(data)) {
            return;
        }
        final Object obj = webView.getTag(R.id.web_reward_ad_id);
        if (obj instanceof RewardVideoManager) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    GetIncentiveVideoAdBean adBean = FastJsonTools.parseObject(data, GetIncentiveVideoAdBean.class);
                    AppLogger.error("RewardVideoManager clickAdEvent " + adBean.toString());
                    RewardVideoManager manager = (RewardVideoManager) obj;
                    manager.playRewardVideo();
                }
            });
        }
    }

    /**
     * clickAdSignEvent(type)（上报广告签到点击类型）
     *
     * @param type 点击类型
     */
    @JavascriptInterface
    public void clickAdSignEvent(int type) {
        // Forwards the click type to reportAdClose with 0 as the first argument, but only when a
        // reward manager is tagged on the WebView.
        if (activity == null) {
            return;
        }
        Object obj = webView.getTag(R.id.web_reward_ad_id);
        if (obj instanceof RewardVideoManager) {
            AppLogger.error("RewardVideoManager clickAdSignEvent type " + type);
            RewardVideoManager manager = (RewardVideoManager) obj;
            manager.reportAdClose(0, type);
        }
    }

    /**
     * gotoRechargePage(param) (跳充值页面）
     */
    @JavascriptInterface
    public void gotoRechargePage(String param) {
        // param is not used. The recharge is opened with the event fields held on the activity,
        // which ayVip and ayRecharge may have updated. Both outcomes clear the shared buy
        // listener, and only success calls the page's mhr_jsRechargeSuccess.
        RechargeController.openEventRecharge(activity, new RechargeController.RechargeBuyListener() {
            @Override
            public void onSuccess() {
                RechargeController.clearBuyListener();
                webView.loadUrl("javascript:mhr_jsRechargeSuccess()");
            }

            @Override
            public void onFailed() {
                RechargeController.clearBuyListener();
            }
        }, activity.eventType, activity.activityId, activity.title, activity.activityEnterType);
    }

    @JavascriptInterface
    public boolean openQQChat(String QQ) {
        // The number is appended unencoded to the chat URI. Failure to start the activity returns
        // false.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 返回H5所需的配置信息，非本地页面返回空串
     */
    @JavascriptInterface
    public String getConfig() {
        // Only pages that the host marked as local through the WebView's plain tag get the JSON; a
        // missing or non-boolean tag counts as false and yields "". A negative login user id falls
        // back to the anonymous id. The "head" object holds the shared request headers plus the
        // two extra X-Yq values.
        if (webView != null) {
            boolean isLoadlocalPage = StringUtils.toBooleanOr(webView.getTag(), false);
            if (isLoadlocalPage) {
                JSONObject object = new JSONObject();
                object.put("os", "android");
                object.put("appkey", "YOUR_APP_KEY");
                object.put("secret", "YOUR_APP_SECRET");
                if (UserSession.getLoginUserId() < 0) {
                    object.put("userID", UserSession.getAnonyUserId());
                } else {
                    object.put("userID", UserSession.getLoginUserId());
                }
                object.put("clubApiServer", ApiEndpoints.gameApiUrl);
                object.put("mangaApiServer", ApiEndpoints.mangaApiUrl);
                Map<String, String> heads = new HashMap<>();
                heads.putAll(RequestHeaders.buildHeaders());
                String yqUserAgent = ManhuarenApplication.getInstance().getYqUserAgentBean();
                heads.put("X-Yq-Yqci", yqUserAgent);
                heads.put("X-Yq-Yqpp", CountryInfo.getLocationParamsJson());
                object.put("head", heads);
                return object.toString();
            }
        }
        return "";
    }

    /**
     * 下载游戏安装包
     *
     * @param mDownloadUrl 下载地址
     */
    @JavascriptInterface
    public void downloadApk(final String mDownloadUrl, final String id) {
        // Ignores a blank url. Otherwise it tags the WebView with the id and a package_download of
        // "1", persists status "4", and starts the download with a notification keyed by the game
        // id.
        if (StringUtils.isBlank(mDownloadUrl)) {
            return;
        }

        webView.setTag(R.id.web_game_id, id);
        webView.setTag(R.id.web_game_package_download, "1");
        GameDownloadBean bean = buildDownloadBean(mDownloadUrl, id, "4");
        GameDownloadHelper.updateGame(bean);
        GameDownloadNotificationBean nb = new GameDownloadNotificationBean();
        nb.setNotificationContent(StringUtils.toNonNullString(bean.getGameName()));
        DownloadNotifier.startDownloadApkWithBean(activity, id, mDownloadUrl, nb);
    }

    /**
     * 检测本地是否有安装包，有没有安装
     */
    @JavascriptInterface
    public String apkIsInstalled(String packageName, final String mId, final String downLoadUrl) {
        // Setting currentGameId narrows the observer to this game. For status "4", the progress in
        // the status map is pushed if present and "2" is returned. For "3", the record's own
        // progress is pushed and "3" is returned; a record at 40 returns "3", after which the page
        // gets downLoadProcess(id,'40'). For "6", the file path is returned if the file exists,
        // otherwise "1". With no record, "1" is returned even if the package is installed.
        currentGameId = mId;
        webView.setTag(R.id.web_game_package_name, packageName);
        webView.setTag(R.id.web_game_url, downLoadUrl);
        final String progress = DownloadNotifier.getStatusMap().get(PROGRESS_TAG);

        GameDownloadBean downloadBean = GameDownloadHelper.loadGame(mId);

        if (downloadBean != null) {
            String apkIsInstalled = StringUtils.toNonNullString(downloadBean.getApkIsInstalled());
            if (apkIsInstalled.equals("4")) {
                if (!StringUtils.isBlank(progress)) {
                    // Posting makes the page callback run after this bridge call has returned its
                    // code.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:downLoadProcess('" + mId + "','" + progress + "')");
                        }
                    });
                }
                return twoCode;
            }
            if (apkIsInstalled.equals("3")) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:downLoadProcess('" + mId + "','" + downloadBean.getProgress() + "')");
                    }
                });
                return threeCode;
            }
            if (apkIsInstalled.equals("6")) {
                String filePath = DownloadHelper2.getInstance(activity).getDefaultFilePath(downLoadUrl);
                File f = new File(filePath);
                if (f.exists()) {
                    return f.getPath();
                } else {
                    return oneCode;
                }
            }
            if (apkIsInstalled.equals("0") || AppUtils.isPackageExists(activity, packageName)) {
                return zeroCode;
            }
        }
        return oneCode;
    }

    /**
     * 安装安装包
     *
     * @param path 安装包地址
     */
    @JavascriptInterface
    public void detectionInstall(final String path, final String id) {
        // Tags the WebView with the game id, then installs from the given path.
        webView.setTag(R.id.web_game_id, id);
        installApkFile(activity, path, id);
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void goBack() {
        // Unlike jsPopToRootController, this always finishes the page and has no null check on
        // activity.
        activity.finish();
    }

    /**
     * 分享
     *
     * @param param 分享参数
     */
    @JavascriptInterface
    public void share(String param) {
        if (activity != null) {
            activity.share(param);
        }
    }

    /**
     * 保存H5传入的阅读设置
     *
     * @param params 阅读设置 json
     */
    @JavascriptInterface
    public void somanRead(String params) {
        // Each call replaces the previous settings with the newly parsed object.
        somanReadQue = FastJsonTools.parseObject(params, SaveSomanReadQue.class);
    }

    /**
     * 获取H5传入的阅读设置
     */
    public SaveSomanReadQue getSomanRead() {
        return somanReadQue;
    }

    /**
     * 设置页面标题
     *
     * @param params 标题
     */
    @JavascriptInterface
    public void somanSetTitle(final String params) {
        if (StringUtils.isBlank(params)) {
            return;
        }
        // A blank title is ignored. setTitle is posted to the main looper because bridge calls run
        // off the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.setTitle(params);
            }
        });
    }

    /**
     * 记录已授权
     */
    @JavascriptInterface
    public void somanAuthorize() {
        // The flag persists in UserSettings under a fixed key, so every page using this interface
        // shares it; nothing here clears it.
        UserSettings.putFlag("web_soman_authorize", true);
    }

    /**
     * 是否已经获得授权
     */
    @JavascriptInterface
    public boolean somanGetAuthorization() {
        return UserSettings.getFlag("web_soman_authorize", false);
    }

    /**
     * 积分支出统计
     */
    @JavascriptInterface
    public void ayConsume(String params) {
        // Reports event 135 with the order id, the manga id (0 when not numeric), both coin
        // amounts, and the activity id and name. The activity's entry type fills three slots.
        webActivityBean = FastJsonTools.fromJson(params, WebActivityBean.class);
        if (webActivityBean != null) {
            //上报事件 积分支出
            ActivityCostEventBean activityCostEventBean = new ActivityCostEventBean(webActivityBean.getOrderId(), StringUtils.toIntOrZero(webActivityBean.getMangaId()),
                    1, webActivityBean.getPayMangaCoinAmount(), webActivityBean.getPayGiftCoinAmount(),
                    1, webActivityBean.getAyId(), webActivityBean.getAyName(),
                    activity.activityEnterType, activity.activityEnterType, activity.activityEnterType, 2, null);
            BigDataTracker.trackEvent(135, activityCostEventBean, true);
        }
    }

    /**
     * 记录 vip 活动的活动ID和标题
     */
    @JavascriptInterface
    public void ayVip(String params) {
        // Only non-empty id and name values overwrite the activity fields, so a later
        // gotoRechargePage uses the last non-empty values.
        webActivityBean = FastJsonTools.fromJson(params, WebActivityBean.class);

        if (webActivityBean != null) {
            if (!TextUtils.isEmpty(webActivityBean.getAyId())) {
                activity.activityId = webActivityBean.getAyId();
            }

            if (!TextUtils.isEmpty(webActivityBean.getAyName())) {
                activity.title = webActivityBean.getAyName();
            }
        }
    }

    /**
     * 记录充值活动的活动ID和标题
     */
    @JavascriptInterface
    public void ayRecharge(String params) {
        // Same update as ayVip; the two calls write the same activity fields.
        webActivityBean = FastJsonTools.fromJson(params, WebActivityBean.class);

        if (webActivityBean != null) {
            if (!TextUtils.isEmpty(webActivityBean.getAyId())) {
                activity.activityId = webActivityBean.getAyId();
            }

            if (!TextUtils.isEmpty(webActivityBean.getAyName())) {
                activity.title = webActivityBean.getAyName();
            }
        }
    }

    @JavascriptInterface
    public void backCtrl(String goBackTag) {
        // Passes the page's tag straight to the activity unchanged.
        activity.setGoBackTag(goBackTag);
    }

    /**
     * 本地签到提醒设置
     */
    @JavascriptInterface
    public void clientLocaPushSign(String time, String status) {
        // Status "1" saves both settings, then parses time as "hour:minute": "21:05" schedules 21
        // and 5. A non-numeric part falls back to 9 or 30, and fewer than two parts saves the
        // settings but schedules nothing. Any other status cancels the alarm but leaves the saved
        // settings as they are.
        if (StringUtils.isEqual("1", status)) {
            UserSettings.putString("client_sign_remind_config", status);
            UserSettings.putString("client_sign_time_config", time);
            if (!StringUtils.isBlankObject(time)) {
                String[] timeArrays = time.split(":");
                if (timeArrays.length >= 2) {
                    int hour = StringUtils.toIntOr(timeArrays[0], 9);
                    int minute = StringUtils.toIntOr(timeArrays[1], 30);
                    DateUtils2.scheduleSignAlarm(activity, hour, minute, true);
                }
            }
        } else {
            // 取消闹钟
            DateUtils2.cancelSignAlarm(activity);
        }
    }

    /**
     * 用户签到后调用
     */
    @JavascriptInterface
    public void clientSigned(String jsonResult) {
        // jsonResult is ignored; the reminder is set up again from the saved settings.
        DateUtils2.setupSignReminder(activity);
    }

    /**
     * 复制文本到剪贴板
     *
     * @param str 要复制的文本
     */
    @JavascriptInterface
    public boolean clipboardCopySrt(String str) {
        if (activity == null) {
            return false;
        }
        // Below API 11 the older android.text.ClipboardManager is used. The method returns true
        // once an activity exists, even if no clipboard service was found.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(str);
            }
        } else {
            copyToClipboard(str);
        }
        return true;
    }

    @JavascriptInterface
    public String getClipboard() {
        if (activity == null) {
            return "";
        }
        // Mirrors clipboardCopySrt, and returns "" when there is no activity or no clipboard
        // service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                return StringUtils.toNonNullString(cm.getText());
            }
        } else {
            return readClipboard();
        }
        return "";
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyToClipboard(String s) {
        if (activity == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with the label "text" and replaces the current primary clip.
        ClipData cd = ClipData.newPlainText("text", s);
        if (cm != null) {
            cm.setPrimaryClip(cd);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private String readClipboard() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clip = cm.getPrimaryClip();
            // Only the first item is read. Its text is turned into a non-null string, so a clip
            // without text gives "".
            if (clip != null && clip.getItemCount() > 0) {
                return StringUtils.toNonNullString(clip.getItemAt(0).getText());
            }
        }
        return "";
    }

    private void installApkFile(Context mContext, final String path, final String id) {
        // When quiet install is allowed and succeeds, the page's installComplete runs on the UI
        // thread. If it fails, the normal install is used. Without quiet support, the calling
        // bridge thread sleeps 400 ms before starting the normal install.
        if (NetworkUtil.canInstallQuietly()) {
            boolean quietInstall = activity.quietInstallAPK(path);
            if (quietInstall) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:installComplete('" + id + "')");
                    }
                });
            } else {
                activity.installApk(activity, path);
            }
        } else {
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.installApk(activity, path);
        }

    }

    @NonNull
    private GameDownloadBean buildDownloadBean(String path, String id, String apkIsInstalled) {
        // Loads the stored record or creates a new one with this id and path. An existing record
        // keeps its stored url. Status "6" clears both the download and stop flags; any other
        // status sets the stop flag. Progress is copied only when the status map holds a positive
        // integer: "45" gives 45, while "abc" is logged and skipped. Callers must persist the bean
        // with updateGame.
        GameDownloadBean bean = GameDownloadHelper.loadGame(id);
        if (null == bean) {
            bean = new GameDownloadBean();
            bean.setGameId(id);
            bean.setDownloadUrl(path);
        }
        if (apkIsInstalled.equals("6")) {

            bean.setIsDownload(false);
            bean.setIsDownloadStop(false);
        } else {
            bean.setIsDownloadStop(true);
        }
        try {
            if (DownloadNotifier.getStatusMap().get(PROGRESS_TAG) != null && Integer.parseInt(DownloadNotifier.getStatusMap().get(PROGRESS_TAG)) > 0) {
                bean.setProgress(Integer.parseInt(DownloadNotifier.getStatusMap().get(PROGRESS_TAG)));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        bean.setApkIsInstalled(apkIsInstalled);
        return bean;
    }

    public void removeObserver() {
        // An interface built with the ad-banner constructor has no activity and registered
        // nothing, so this returns at once.
        if (activity == null) {
            return;
        }
        if (null != downloadObserver) {
            DownloadHelper2.getInstance(activity).removeObserver(downloadObserver);
        }
    }

    /**
     * Only the value 1 changes jsPopToRootController; call this before the page can trigger it.
     */
    public void setActivityType(int type) {
        this.activityType = type;
    }
}
