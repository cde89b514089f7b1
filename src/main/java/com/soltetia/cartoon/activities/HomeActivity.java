/*
 * Hosts the app's six main tabs as fragments declared in the layout, switching between them by
 * hiding all six and showing one. It also styles the bottom bar from built-in drawables or from a
 * downloaded skin whose files are unzipped into the cache directory. At start it applies the
 * cached global config and requests a fresh one, whose answer decides whether the privacy dialog
 * appears. Gift, startup-ad, upgrade and permission work runs only once privacy is accepted, or
 * when the config turns the dialog off. The upgrade result chains into the startup message, which
 * can end in the one-time welfare tip overlay. Launch-intent extras, onNewIntent, home-page
 * broadcasts and clipboard text checked on every resume route the user into tabs or other screens.
 */
package com.soltetia.cartoon.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetGiftActivityBean;
import com.soltetia.cartoon.bean.GetPasswordActivetyBean;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.GetStartUpMessageBean;
import com.soltetia.cartoon.bean.GetTabbarThemeBean;
import com.soltetia.cartoon.bean.GetUpgradeInfoBean;
import com.soltetia.cartoon.bean.GlobalConfig;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.RedDotTipconfigBean;
import com.soltetia.cartoon.bean.ShelfRedDotBean;
import com.soltetia.cartoon.bean.TabbarThemeBean;
import com.soltetia.cartoon.bean.WelfareCenterRedPointBean;
import com.soltetia.cartoon.broadcast.HomePageBroadcastReceiver;
import com.soltetia.cartoon.common.dialog.AppUpdateDialog;
import com.soltetia.cartoon.common.dialog.LoadingDialog;
import com.soltetia.cartoon.common.dialog.NewAppDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.dialog.UserPrivacyDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.ClickThrottle;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.CountryInfo;
import com.soltetia.cartoon.common.utils.DataMigrator;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.fragments.BookFragment;
import com.soltetia.cartoon.fragments.HomeFragment;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.LocalMangaScanner;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.SaveDataHelper;
import com.soltetia.cartoon.module.save.TokenController;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.database.ChangeNotifier;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.soltetia.cartoon.module.save.greendao.dao.DaoSession;
import com.soltetia.cartoon.module.save.file.CacheStore;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.txtread.utils.TxtFileUtils;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.services.HttpService;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions in requestMissingPermissions and matched again in
     * onRequestPermissionsResult to handle the storage and phone-state answers.
     */
    private static final int PERMISSION_HOME = 1;
    private static final int PERMISSION_GRANTED = 2;
    /**
     * Matched in onRequestPermissionsResult, where on API 26+ the branch only logs whether package
     * installs may be requested.
     */
    public static final int INSTALL_APK_REQUESTCODE = 0;
    /**
     * 首页
     */
    public static final int FRAGMENT_HOME = 0;
    /**
     * Together with FRAGMENT_HOME these indices address mFragments, mTabLayouts and homeTabs in
     * parallel, so they must stay contiguous from 0 to 5; each array is built with length 6 to
     * match.
     */
    public static final int FRAGMENT_TXTBOOK = 1;
    public static final int FRAGMENT_CIRCLE = 2;
    public static final int FRAGMENT_WELFARE = 3;
    public static final int FRAGMENT_BOOK = 4;
    public static final int FRAGMENT_SELF = 5;
    /**
     * Filled by initFragment with fragments looked up in the layout by id; this activity never
     * creates them, so every entry must exist in activity_home before setFragmentIndicator hides
     * and shows them.
     */
    private Fragment[] mFragments;
    /**
     * 底部各个页签
     */
    private RelativeLayout[] mTabLayouts;
    /**
     * Per tab, index 0 holds the unselected icon and index 1 the selected one;
     * setFragmentIndicator picks with state ? 1 : 0 whenever no skin entry covers that tab.
     */
    private Integer[][] homeTabs;

    /**
     * Written only by setFragmentIndicator; click handling uses it to skip re-selecting the shown
     * tab, and onResume uses it to pick the active skin icon and to decide which red points to
     * refresh.
     */
    private int curShowTabbar = FRAGMENT_HOME;
    /**
     * 阴影
     */
    private ImageView mBottomBg;
    /**
     * 底部菜单栏
     */
    private LinearLayout mBottomLl;
    /**
     * Lets the first onResume skip refetching config and skin, because getGlobalConfig and
     * getHomeTabbartheme already ran during creation; later resumes refetch both.
     */
    private boolean isFirstCreate = true;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Skin settings taken from the global config's bottom navigation; set from cache in initView
     * and replaced by setHomeTabbar when a fresh config arrives.
     */
    private GetTabbarThemeBean themeBean;
    /**
     * Non-null only after getHomeTabbartheme read a theme.json with exactly five entries while the
     * skin's date window is open; tab indices 0 to 4 map to its entries.
     */
    private ArrayList<TabbarThemeBean> mHomeTabbarTheme;
    private String tabbarThemePath;
    private String homeTabbarBasePath;
    private HomePageBroadcastReceiver receiver;
    /**
     * Gate for all work that must wait for privacy consent; true when the stored consent flag is
     * set or the config turns the dialog off.
     */
    private boolean isUserPrivacy;
    private UserPrivacyDialog mDialog;
    /**
     * Until the red-dot config arrives this stays null and setRedPointVisibility returns without
     * touching any view.
     */
    private RedDotTipconfigBean redDotTipConfigBean;
    private ShelfRedDotBean shelfRedDotBean;
    /**
     * Gift overlay inflated on first use and added over the content view; isGoBack hides it first
     * when it is visible.
     */
    private View mGiftView;
    private ImageView redDrop;

    /**
     * Exposes the self-tab drop indicator found in initTab so other code can toggle it.
     */
    public ImageView getRedDrop() {
        return redDrop;
    }

    /**
     * remove JobService by order id
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void removeJob() {
        // Runs from onDestroy on API 24+ only; cancels scheduled jobs with ids 1 and 5 through the
        // system service, then also asks JobSchedulerHelper to cancel id 1.
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancel(1);
            scheduler.cancel(5);
        }
        JobSchedulerHelper.cancelJob(this, 1);
    }

    private void adWebSkipActivity() {
        // Handles ad extras from the launch intent: a deep link in "str_ad_deepink" is tried
        // first, and only when no app resolves it, or it is empty, does the "str_ad_web" link open
        // in MHRWebActivity.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String intentUrl = intent.getStringExtra("str_ad_deepink");
        if (!StringUtils.isEmpty(intentUrl)) {
            Intent adIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl));
            // Checking resolvability first keeps startActivity from throwing
            // ActivityNotFoundException for a deep link no installed app handles; in that case
            // control falls through to the web link.
            if (AppUtils.canResolveIntent(getApplicationContext(), adIntent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(adIntent);
                return;
            }
        }

        String adLink = intent.getStringExtra("str_ad_web");
        if (StringUtils.isEmpty(adLink)) {
            return;
        }
        Intent adIntent = new Intent(this, MHRWebActivity.class);
        adIntent.putExtra("webType", MHRWebActivity.AD);
        adIntent.putExtra("webAdUrl", StringUtils.nullToEmpty(adLink));
        startActivity(adIntent);
    }

    private void registerReceivers() {
        // The receiver forwards matching broadcasts to dispatchIntent through a method reference;
        // the receiver is unregistered in onDestroy.
        receiver = new HomePageBroadcastReceiver(this::dispatchIntent);
        IntentFilter filter = new IntentFilter();
        filter.addCategory("intent_category_home_page");
        filter.addAction("intent_action_home_tab_select");
        filter.addAction("intent_action_home_select_read_history");
        registerReceiver(receiver, filter);
    }

    /**
     * 停止任务
     */
    private void stopDownloadTask() {
        // Called on exit from isGoBack: each saved game download whose install state is "4" is
        // rewritten to state "3", marked stopped, persisted, and its running download is stopped
        // by game id.
        List<GameDownloadBean> gameDownloadBeans = GameDownloadHelper.getAll();
        for (GameDownloadBean bean : gameDownloadBeans) {
            if (bean != null && !StringUtils.isEmpty(bean.getGameId())) {
                if (StringUtils.nullToEmpty(bean.getApkIsInstalled()).equals("4")) {
                    bean.setApkIsInstalled("3");
                    bean.setIsDownload(false);
                    bean.setIsDownloadStop(true);
                    GameDownloadHelper.update(bean);
                    DownloadHelper2.getInstance(this).stopDownload(StringUtils.nullToEmpty(bean.getGameId()));
                }
            }
        }
        // After the loop every notification the app posted is cancelled, including progress
        // notifications of the downloads just stopped.
        NotificationManager mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyManager.cancelAll();// 关闭所有的通知
    }

    /**
     * 设置隐私
     */
    private void setUserPrivacy() {
        //不需要再次校验用户是否同意隐私协议
        isUserPrivacy = true;
        // Runs the consent-gated startup work that initView and initListener skip while
        // isUserPrivacy is false; it is reached from the dialog's agree button or from
        // getGlobalConfig when the config disables the dialog.
        getUserCertifyMessage();
        showDbTransferDialog();
        getGiftActivity(1);
        getStartPageAds();
        getUpgradeInfo();
        requestMissingPermissions();
    }

    private void showDbTransferDialog() {
        // Only acts while the application flag DB_IS_TRANSFER is set; the transfer itself runs on
        // a plain background thread so the UI thread can show the loading dialog.
        if (!ManhuarenApplication.DB_IS_TRANSFER) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        new Thread(() -> {
            DaoSession daoSession = ManhuarenApplication.getInstance().getDaoSession();
            SaveDataHelper saveDataHelper = new SaveDataHelper(SqliteDatabaseManager.getInstance().acquireDatabase());

            // With no DAO session nothing is transferred, so no progress reaches 100 and
            // DB_IS_TRANSFER stays set for the next launch.
            if (daoSession != null) {
                saveDataHelper.transferFrom(daoSession);
                saveDataHelper.complete();
            }
        }).start();

        ChangeNotifier.getInstance().
                addObserver((observable, data) -> {
                    // The observer casts data to Integer, so ChangeNotifier must deliver progress
                    // as an Integer; reaching exactly 100 clears the flag so later calls skip the
                    // transfer.
                    int progress = (Integer) data;
                    if (progress == 100) {
                        ManhuarenApplication.DB_IS_TRANSFER = false;
                    }
                });
    }

    private void initActionView() {
        // Only intents launched with ACTION_VIEW carry a route; the route string comes from the
        // "actionActivity" extra and is handed to Router as is.
        if (!Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            return;
        }

        Router.handleRouteUrl(this, getIntent().getStringExtra("actionActivity"));
    }

    @Override
    protected boolean isGoBack(int keyCode, KeyEvent event) {
        // Back-key handling in three steps: a visible gift overlay is hidden first; otherwise,
        // when ClickThrottle.isRecentCall(1000) is false, the exit toast shows; otherwise
        // downloads are stopped, the app exits and the activity finishes. Every branch returns
        // true, so the key is always consumed here.
        if (mGiftView != null && mGiftView.getVisibility() == View.VISIBLE) {
            mGiftView.setVisibility(View.GONE);
            return true;
        } else if (!ClickThrottle.isRecentCall(1000)) {
            ToastUtils.showWithType(getString(R.string.str_exit_app), ToastUtils.ToastPersonType.PRIDE);
        } else {
            stopDownloadTask();
            ManhuarenApplication.getInstance().exitApp();
            try {
                // commitAllowingStateLoss lets the removal run even after state was saved; any
                // exception is swallowed so that finish() below still runs.
                getSupportFragmentManager().beginTransaction().remove(mFragments[FRAGMENT_HOME]).remove(mFragments[FRAGMENT_TXTBOOK]).remove(mFragments[FRAGMENT_CIRCLE]).
                        remove(mFragments[FRAGMENT_WELFARE]).remove(mFragments[FRAGMENT_BOOK]).
                        commitAllowingStateLoss();
            } catch (Exception e) {
            }
            finish();
        }
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is disabled for the root screen, and the config request starts as early as
        // possible; the two skin paths built below are read by getHomeTabbartheme, setHomeTabbar
        // and every skin icon load.
        setSwipeBackEnable(false);
        getGlobalConfig();
        homeTabbarBasePath = TxtFileUtils.getCacheDirectory(this).getAbsolutePath() + File.separator;
        // The zip is saved at the base path as tabbarTheme.zip and unzipped into this directory,
        // which holds theme.json and the icon files.
        tabbarThemePath = homeTabbarBasePath + "tabbarTheme/";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isDarkTheme() {
        return false;
    }

    @Override
    protected void initView() {

        //判断是否提交同意阅读隐私协议回调
        isUserPrivacy = PreferenceFacade.getBooleanOr("web_user_privacy", false);

        // The cached config is published to the application first so showNovelTabBar and
        // isShowWelfareTabBar, called from initTab below, see it before the network answer
        // arrives.
        GlobalConfigBean configBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if (configBean != null) {
            ManhuarenApplication.getInstance().sGlobalConfigBean = configBean;
            if (configBean.getGlobalConfig() != null) {
                themeBean = configBean.getGlobalConfig().getBottomNavigation();
                //是否是关闭用户隐私开关
                if (configBean.getGlobalConfig().getCloseUserPrivacyAlert() == 1) {
                    isUserPrivacy = true;
                }
            }
        }

        //获取皮肤配置项
        getHomeTabbartheme();

        mBottomLl = (LinearLayout) findViewById(R.id.ll_bottom);
        mBottomBg = (ImageView) findViewById(R.id.iv_bottom_bg);
        homeLayout = findViewById(R.id.home_layout);
        // initTab and initFragment must both run before setFragmentIndicator, which reads
        // mTabLayouts, homeTabs and mFragments.
        initTab();
        // 主布局
        initFragment();
        setFragmentIndicator(FRAGMENT_HOME);
        // 首页跳转
        homeSkipFragment();
        //通知跳转
        notifySkipActivity();
        //点通列表跳转
        xfSkipActivity();
        //处理外部链接跳转
        initActionView();
        // 首页新手引导
        showHomeGuide();
        //开启本地任务
        JobSchedulerHelper.startLocalJob(this);
        //开启本地任务
        JobSchedulerHelper.startUploadJob(this);
        // Both tokens are refreshed on every creation, before and regardless of privacy consent.
        TokenController.refreshUserToken();
        TokenController.refreshAnonyToken();

        // Location, certification and database transfer wait for consent; if consent comes later,
        // setUserPrivacy runs certification and transfer again but not getLocation.
        if (isUserPrivacy) {
            getLocation();
            getUserCertifyMessage();
            showDbTransferDialog();
        }
        getRedDotTipConfig();
        getShelfRedDot();
    }

    private void getRedDotTipConfig() {
        // The result is cached in onAsyncPreSuccess and kept in the field in onSuccess; both red
        // points are then recomputed because setRedPointVisibility did nothing while the config
        // was null.
        MangaApi.getRedDotTipConfig(new MHRCallbackListener<RedDotTipconfigBean>() {

            @Override
            public void onAsyncPreSuccess(RedDotTipconfigBean result) {
                if (result != null) {
                    CartoonCache.saveRedDotTipConfig(result);
                }
            }

            @Override
            public void onSuccess(RedDotTipconfigBean result) {
                if (result != null) {
                    redDotTipConfigBean = result;
                    setRedPointVisibility(FRAGMENT_BOOK, false);
                    setRedPointVisibility(FRAGMENT_WELFARE, false);
                }
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    private void getShelfRedDot() {
        // Stores the shelf red-dot state and recomputes only the book tab's red point; a null
        // result or an error leaves the previous state.
        MangaApi.getShelfRedDot(new MHRCallbackListener<ShelfRedDotBean>() {
            @Override
            public void onSuccess(ShelfRedDotBean result) {
                if (result != null) {
                    shelfRedDotBean = result;
                    setRedPointVisibility(FRAGMENT_BOOK, false);
                }
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }


        });
    }

    /**
     * 设置用户隐私窗口
     */
    public void showUserPrivacyDialog() {
        // Called from several getGlobalConfig outcomes and again on every later resume, so it
        // returns when consent exists and reuses one non-cancelable dialog, skipping show while it
        // is already visible.
        if (isUserPrivacy) {
            return;
        }

        if (mDialog == null) {
            mDialog = new UserPrivacyDialog(this);
            mDialog.setCancelable(false);
            mDialog.setHideTitleLine(false);
        }

        if (mDialog.isShowing()) {
            return;
        }

        mDialog.setTitleStyle("星阅隐私保护提示", getResources().getColor(R.color.color_front15), 20);
        mDialog.setAgreementContent(getResources().getColor(R.color.color_front2), 13);
        // Disagreeing only shows a toast and leaves the dialog open, so the user cannot pass this
        // screen without agreeing.
        mDialog.setLeftButtonStyle("不同意", getResources().getColor(R.color.color_front49), 17, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("同意后进入漫画世界~", Toast.LENGTH_SHORT);
            }
        });
        mDialog.setRightButtonStyle("同意", getResources().getColor(R.color.color_front54), 17, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is persisted before setUserPrivacy so the next launch reads
                // "web_user_privacy" as true in initView; the application's init call then runs
                // with true.
                mDialog.dismiss();
                PreferenceFacade.putBoolean("web_user_privacy", true);
                //不再弹框
                setUserPrivacy();

                ManhuarenApplication.getInstance().initUmeng(true);
            }
        });
        mDialog.show();
    }

    /**
     * 获取礼包
     *
     * @param activityType 活动类型
     */
    public void getGiftActivity(int activityType) {
        // A status other than 4 resets the stored gift record before the overlay is considered; a
        // null response or null registration activity leaves everything unchanged.
        MangaApi.getGiftActivity(activityType, new MHRCallbackListener<GetGiftActivityBean>() {
            @Override
            public void onSuccess(GetGiftActivityBean result) {
                if (result == null || result.getRegActivitys() == null) {
                    return;
                }

                if (result.getRegActivitys().getStatus() != 4) {
                    UserSettings.resetGiftRecord();
                }

                showGiftView(result.getRegActivitys());
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    private void showGiftView(GetGiftActivityBean.RegActivity regActivity) {
        // Any earlier overlay is hidden first, so a status that yields nothing to show also clears
        // a stale gift.
        if (mGiftView != null) {
            mGiftView.setVisibility(View.GONE);
        }

        if (regActivity == null) {
            return;
        }

        GetGiftActivityBean.RegActivity.Info info = null;
        // Status 1 shows the completion info on every call; status 3 shows the boot info at most
        // once, guarded by the "showGiftView" setting; any other status shows nothing.
        if (regActivity.getStatus() == 1) {
            info = regActivity.getCompleteInfo();
        } else if (regActivity.getStatus() == 3) {
            if (AppSettings.getBoolean("showGiftView", false)) {
                return;
            }
            info = regActivity.getBootInfo();
        }
        if (info == null) {
            return;
        }

        if (StringUtils.isEmpty(info.getImageUrl())) {
            return;
        }

        // Inflated once and added above the activity layout with match-parent size; it stays GONE
        // until the image finishes loading, so a failed load shows nothing.
        if (mGiftView == null) {
            mGiftView = getLayoutInflater().inflate(R.layout.view_gift_layout, null);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            addContentView(mGiftView, params2);
            mGiftView.setVisibility(View.GONE);
        }

        ImageView ivGiftImage = (ImageView) mGiftView.findViewById(R.id.iv_gift_image);
        TextView tvContext = (TextView) mGiftView.findViewById(R.id.tv_context);
        TextView tvButton = (TextView) mGiftView.findViewById(R.id.tv_button);
        ImageView tvClose = (ImageView) mGiftView.findViewById(R.id.tv_close);

        tvContext.setText(Html.fromHtml(StringUtils.nullToEmpty(info.getMsg())));
        tvButton.setText(StringUtils.defaultIfEmpty(info.getButtonTxt(), getString(R.string.str_confirm)));
        // The info rides on the button's tag so the click handler acts on the data bound by the
        // most recent call.
        tvButton.setTag(info);
        imageLoader.displayImage(info.getImageUrl(), ivGiftImage, DisplayOptions.getPlainOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mGiftView.setVisibility(View.VISIBLE);
                // The once-only flag is written only after a status-3 image actually loads, so a
                // load that never completes allows another attempt on a later call.
                if (regActivity.getStatus() == 3) {
                    AppSettings.putBoolean("showGiftView", true);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGiftView != null) {
                    mGiftView.setVisibility(View.GONE);
                }

                if (v.getTag() != null) {

                    if (v.getTag() instanceof GetGiftActivityBean.RegActivity.Info) {
                        GetGiftActivityBean.RegActivity.Info click = (GetGiftActivityBean.RegActivity.Info) v.getTag();
                        // Action type 1 opens phone registration, 2 opens login and 3 opens the
                        // manga list with GETPAY; any other type only hides the overlay.
                        if (click.getActionType() == 1) {
                            startActivity(new Intent(HomeActivity.this, PhoneRegisterActivity.class));
                        } else if (click.getActionType() == 2) {
                            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        } else if (click.getActionType() == 3) {
                            Intent intent = new Intent(HomeActivity.this, HomeMangaMoreActivity.class);
                            intent.putExtra("homeMangaType", HomeMangaMoreActivity.GETPAY);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGiftView != null) {
                    mGiftView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Receivers are registered here and unregistered in onDestroy, so they live as long as
        // this activity.
        registerReceivers();
        //获取跳转数据
        adWebSkipActivity();
        //获取启动广告
        StartupAdUtils.handleAdClick(this, (GetStartPageAdsBean.Ads) getIntent().getSerializableExtra("obj_Ads"));
        //获取新手礼包
        if (isUserPrivacy) {
            getGiftActivity(1);
            getStartPageAds();
            getUpgradeInfo();
        }
        // Fetched regardless of consent; a non-empty id replaces the ad app id for the whole app.
        getVendorAppId();
    }

    @Override
    protected void onDestroy() {
        // API 24+ cancels the scheduled jobs directly; older versions instead send HttpService an
        // intent carrying TAG_STOP_TIMER to stop its timer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            removeJob();
        } else {
            Intent httpService = new Intent(this, HttpService.class);
            httpService.putExtra("uploadData", HttpService.TAG_STOP_TIMER);
            startService(httpService);
        }

        AppUtils.unregisterReceiverSafely(this, receiver);
        super.onDestroy();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        // Both arrays have six slots to match FRAGMENT_HOME through FRAGMENT_SELF.
        mTabLayouts = new RelativeLayout[6];
        homeTabs = new Integer[6][2];

        homeTabs[FRAGMENT_HOME][0] = R.drawable.btn_h_home_normal;
        homeTabs[FRAGMENT_HOME][1] = R.drawable.btn_h_home_select;

        homeTabs[FRAGMENT_TXTBOOK][0] = R.mipmap.btn_h_novel_normal;
        homeTabs[FRAGMENT_TXTBOOK][1] = R.mipmap.btn_h_novel_select;

        homeTabs[FRAGMENT_CIRCLE][0] = R.drawable.btn_h_circle_normal;
        homeTabs[FRAGMENT_CIRCLE][1] = R.drawable.btn_h_circle_select;

        homeTabs[FRAGMENT_WELFARE][0] = R.drawable.btn_h_welfare_normal;
        homeTabs[FRAGMENT_WELFARE][1] = R.drawable.btn_h_welfare_select;

        homeTabs[FRAGMENT_BOOK][0] = R.drawable.btn_h_book_normal;
        homeTabs[FRAGMENT_BOOK][1] = R.drawable.btn_h_book_select;

        homeTabs[FRAGMENT_SELF][0] = R.drawable.btn_h_self_normal;
        homeTabs[FRAGMENT_SELF][1] = R.drawable.btn_h_self_select;

        mTabLayouts[FRAGMENT_HOME] = (RelativeLayout) findViewById(R.id.rl_home);
        mTabLayouts[FRAGMENT_TXTBOOK] = (RelativeLayout) findViewById(R.id.rl_novel);
        mTabLayouts[FRAGMENT_CIRCLE] = (RelativeLayout) findViewById(R.id.rl_circle);
        mTabLayouts[FRAGMENT_WELFARE] = (RelativeLayout) findViewById(R.id.rl_welfare);
        mTabLayouts[FRAGMENT_BOOK] = (RelativeLayout) findViewById(R.id.rl_book);
        mTabLayouts[FRAGMENT_SELF] = (RelativeLayout) findViewById(R.id.rl_self);
        redDrop = (ImageView) findViewById(R.id.iv_self_drop);

        // Tab visibility here reflects whatever config the application holds at this moment,
        // normally the cached one from initView; getGlobalConfig applies it again after fresh
        // config arrives.
        showNovelTabBar();
        showWelfareTabBar();

        // Each tab gets its own listener instance, but all of them branch on the clicked view's
        // id, so sharing one would behave the same.
        mTabLayouts[FRAGMENT_HOME].setOnClickListener(btnOnClickListener());
        mTabLayouts[FRAGMENT_TXTBOOK].setOnClickListener(btnOnClickListener());
        mTabLayouts[FRAGMENT_CIRCLE].setOnClickListener(btnOnClickListener());
        mTabLayouts[FRAGMENT_WELFARE].setOnClickListener(btnOnClickListener());
        mTabLayouts[FRAGMENT_BOOK].setOnClickListener(btnOnClickListener());
        mTabLayouts[FRAGMENT_SELF].setOnClickListener(btnOnClickListener());

        // A non-empty skin list implies themeBean is non-null, because getHomeTabbartheme returns
        // before filling the list when themeBean is null.
        if (!StringUtils.isEmptyList(mHomeTabbarTheme)) {
            imageLoader.displayImage("file://" + tabbarThemePath + themeBean.getResource_bg(), mBottomBg);
        }
    }

    private void addWelfareTipView() {
        //点击隐藏提示
        final View v = RelativeLayout.inflate(this, R.layout.layout_welfare_floating, null);
        LinearLayout llContent = v.findViewById(R.id.ll_content);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                homeLayout.removeView(v);
                return true;
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();

        // Centers the tip over the welfare tab, treating the bubble as 223dp wide. Example at
        // 1080px width and density 3: with the novel tab shown, 1080/6*3.5 = 630, minus 669/2
        // gives margin 295; with it hidden, 1080/5*2.5 = 540, minus 334.5 gives margin 205.
        float v1, v2;
        if (mTabLayouts[FRAGMENT_TXTBOOK].getVisibility() == View.VISIBLE) {
            v1 = (float) ManhuarenApplication.getScreenWidth() / (mTabLayouts.length) * 3.5f;
            v2 = ScreenUtils.dpToPx(223f);
        } else {
            v1 = (float) ManhuarenApplication.getScreenWidth() / (mTabLayouts.length - 1) * 2.5f;
            v2 = ScreenUtils.dpToPx(223f);
        }

        layoutParams.setMargins((int) (v1 - v2 * 0.5f), 0, 0, 0);
        llContent.setLayoutParams(layoutParams);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        homeLayout.addView(v);
    }

    private void initFragment() {
        // Fragments are fetched from the layout by id rather than created, so their classes are
        // set in activity_home; getFragment and invokeBook* cast these entries to BaseFragment and
        // BookFragment.
        mFragments = new Fragment[6];
        mFragments[FRAGMENT_HOME] = getSupportFragmentManager().findFragmentById(R.id.fragment_home);
        mFragments[FRAGMENT_TXTBOOK] = getSupportFragmentManager().findFragmentById(R.id.fragment_txtbook);
        mFragments[FRAGMENT_CIRCLE] = getSupportFragmentManager().findFragmentById(R.id.fragment_circle);
        mFragments[FRAGMENT_WELFARE] = getSupportFragmentManager().findFragmentById(R.id.fragment_welfare);
        mFragments[FRAGMENT_BOOK] = getSupportFragmentManager().findFragmentById(R.id.fragment_book);
        mFragments[FRAGMENT_SELF] = getSupportFragmentManager().findFragmentById(R.id.fragment_self);
    }

    private void xfSkipActivity() {
        // Passes the "obj_xf" material and "string_xfid" id straight to XFConsumeUtil, which
        // decides what to open; only a null intent is filtered here.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        MaterialBean materialBean = (MaterialBean) intent.getSerializableExtra("obj_xf");
        XFConsumeUtil.handleAdClick(this, intent.getStringExtra("string_xfid"), materialBean);
    }

    private void notifySkipActivity() {
        // Push routing: pushAction 7 routes the "routeUrl" with "routeParams" and stops; otherwise
        // "activityName" picks one of three known screens, and any other name falls back to a
        // reflective launch of "className".
        Intent intent = getIntent();

        // 获取推送传输的action 判断跳转拦截
        int pushAction = intent.getIntExtra("pushAction", -1);
        // action为7直接路由出去
        if (pushAction == 7) {
            Router.route(this, intent.getStringExtra("routeUrl"), intent.getStringExtra("routeParams") == null ? null : intent.getStringExtra("routeParams"));
            return;
        }

        String activityName = intent.getStringExtra("activityName");
        String feedbackUrl = intent.getStringExtra("feedbackUrl");

        if (StringUtils.isEmpty(activityName)) {
            return;
        }

        // Names are compared with getSimpleName(), so renaming one of these activity classes
        // silently changes which branch a push takes; a missing "mangaId" reaches DetailActivity
        // as -1.
        if (activityName.equals(DetailActivity.class.getSimpleName())) {
            Intent activityIntent = new Intent(this, DetailActivity.class);
            activityIntent.putExtra("mangaId", intent.getIntExtra("mangaId", -1));
            startActivity(activityIntent);
        } else if (activityName.equals(SettingActivity.class.getSimpleName())) {
            Intent activityIntent = new Intent(this, SettingActivity.class);
            activityIntent.putExtra("pushUpdate", 1);
            startActivity(activityIntent);
        } else if (activityName.equals(MHRWebActivity.class.getSimpleName())) {
            Intent activityIntent = new Intent(this, MHRWebActivity.class);
            activityIntent.putExtra("webType", MHRWebActivity.FEED_BACK);
            activityIntent.putExtra("webAdUrl", feedbackUrl);
            startActivity(activityIntent);
        } else {
            // Class.forName needs a fully qualified name; a missing class or an unresolvable
            // activity throws, and the empty catch just drops that push.
            String classNaame = intent.getStringExtra("className");
            if (StringUtils.isEmpty(classNaame)) {
                return;
            }
            try {
                Class<?> mclass = Class.forName(classNaame);
                Intent activityIntent = new Intent(this, mclass);
                startActivity(activityIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获得配置信息
     */
    public void getGlobalConfig() {
        // onAsyncPreRequest loads the cached config and stores its bottom navigation in cache;
        // onSuccess hands that old value and the new one to setHomeTabbar, which compares their
        // versions to decide on a skin download.
        MangaApi.getGlobalConfig(new MHRCallbackListener<GlobalConfigBean>() {
            GetTabbarThemeBean cache = null;

            @Override
            public GlobalConfigBean onAsyncPreRequest() {
                GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
                if (globalConfig != null) {
                    // 初始化谷歌支付
                    resetGooglePlug(globalConfig);
                    ManhuarenApplication.getInstance().sGlobalConfigBean = globalConfig;

                    if (globalConfig.getGlobalConfig() != null) {
                        cache = globalConfig.getGlobalConfig().getBottomNavigation();
                    }
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GlobalConfigBean result) {
                if (result != null) {
                    // 初始化谷歌支付
                    resetGooglePlug(result);
                    // A fresh config is written to two stores: CartoonCache, which initView and
                    // onAsyncPreRequest read, and CacheStore under the key "GlobalConfigBean".
                    CartoonCache.saveGlobalConfig(result);
                    CacheStore.saveObject(result, "GlobalConfigBean");
                }
            }

            @Override
            public void onSuccess(GlobalConfigBean result, boolean isNetWork) {
                if (result == null) {
                    return;
                }

                // 初始化谷歌支付
                resetGooglePlug(result);
                ManhuarenApplication.getInstance().sGlobalConfigBean = result;

                GlobalConfig globalConfig = result.getGlobalConfig();
                if (globalConfig != null) {
                    setHomeTabbar(cache, globalConfig.getBottomNavigation());
                    // Value 0 asks for the privacy dialog; any other value counts as consent. The
                    // !isUserPrivacy check keeps setUserPrivacy from rerunning on every
                    // resume-triggered refetch once consent exists.
                    if (globalConfig.getCloseUserPrivacyAlert() == 0) {
                        showUserPrivacyDialog();
                    } else {
                        // 隐私弹窗已关闭时，直接按已同意处理
                        if (!isUserPrivacy) {
                            setUserPrivacy();
                        }
                        ManhuarenApplication.getInstance().initUmeng(true);
                    }
                } else {
                    // With no global config, or after a failed or error response below, the dialog
                    // is still offered so consent can be given without a config.
                    showUserPrivacyDialog();
                }

                // Tab visibility is reapplied after the fresh config is published to the
                // application, replacing the state set from the cached config in initTab.
                showNovelTabBar();
                showWelfareTabBar();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                showUserPrivacyDialog();
            }

            @Override
            public void onFailure(HttpException result) {
                showUserPrivacyDialog();
            }
        });
    }

    /**
     * Copies the pay plugin settings into RechargeController's static fields; environmentType is
     * always overwritten, while the other three keep their previous values when the config gives
     * an empty string. Any Exception or Error is swallowed.
     */
    private void resetGooglePlug(GlobalConfigBean bean) {
        try {
            if (bean != null && bean.getMangaPayConfig() != null) {
                //谷歌插件是否从商店获取
                RechargeController.environmentType = bean.getMangaPayConfig().getGooglePluginFromStore();
                RechargeController.currentOrderId = StringUtils.defaultIfEmpty(bean.getMangaPayConfig().getGooglePluginIcon(), RechargeController.currentOrderId);
                RechargeController.paymentPackageName = StringUtils.defaultIfEmpty(bean.getMangaPayConfig().getGooglePluginPackageName(), RechargeController.paymentPackageName);
                RechargeController.googlePayAction = StringUtils.defaultIfEmpty(bean.getMangaPayConfig().getGooglePluginAction(), RechargeController.googlePayAction);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * 获得启动广告
     */
    private void getStartPageAds() {
        // Sends the screen width and height and two fixed arguments of 1; the cached ads' version
        // and refreshVersion are read in onAsyncPreRequest and added to the POST parameters, so
        // both are empty strings when nothing is cached.
        MangaApi.getStartPageAds(
                ManhuarenApplication.getWidth(),
                ManhuarenApplication.getHeight(),
                1, 1, new MHRCallbackListener<GetStartPageAdsBean>() {

                    String version = "";
                    String refreshVersion = "";

                    @Override
                    public GetStartPageAdsBean onAsyncPreRequest() {
                        GetStartPageAdsBean startPageAdsBean = CartoonCache.getStartPageAds();
                        if (startPageAdsBean != null) {
                            version = StringUtils.nullToEmpty(startPageAdsBean.getVersion());
                            refreshVersion = StringUtils.nullToEmpty(startPageAdsBean.getRefreshVersion());
                        }
                        return null;
                    }

                    @Override
                    public Map<String, Object> onAsyncPrePostParams() {
                        Map<String, Object> params = super.onAsyncPrePostParams();
                        params.put("version", version);
                        params.put("refreshVersion", refreshVersion);
                        return params;
                    }

                    @Override
                    public void onAsyncPreSuccess(GetStartPageAdsBean result) {
                        // The server result is only stored through StartupAdUtils; nothing is
                        // displayed here.
                        StartupAdUtils.saveStartPageAds(result);
                    }

                    @Override
                    public void onFailure(HttpException result) {

                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * 获得启动信息
     */
    private void getStartUpMessage() {
        // Sends the last stored message version. A null message, a failure, a dismissed dialog or
        // an exception in the fragment call each lead to showWelfareTipView, so the tip waits
        // until the message step is settled.
        MangaApi.getStartUpMessage(StringUtils.nullToEmpty(AppSettings.getString("get_start_up_message_config")), new MHRCallbackListener<GetStartUpMessageBean>() {

            @Override
            public void onSuccess(final GetStartUpMessageBean message) {
                if (message == null) {
                    showWelfareTipView();
                    return;
                }
                // The version is stored as soon as a message arrives, so the same message is not
                // requested as new again even if the user never presses a button; both buttons
                // store it once more.
                AppSettings.putString("get_start_up_message_config", StringUtils.nullToEmpty(message.getVersion()));
                if (!StringUtils.isBlank(message.getTitle()) && !StringUtils.isBlank(message.getContent())) {
                    final SimpleDialog dialog = new SimpleDialog(HomeActivity.this);
                    dialog.setTitleText(message.getTitle());
                    dialog.setContentGravity(Gravity.LEFT);
                    dialog.setContentText(message.getContent());
                    dialog.setRightButtonText("立即查看", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            AppSettings.putString("get_start_up_message_config", StringUtils.nullToEmpty(message.getVersion()));
                            Router.route(HomeActivity.this, StringUtils.nullToEmpty(message.getRouteUrl()), StringUtils.nullToEmpty(message.getRouteParams()));
                            dialog.dismiss();
                        }
                    });
                    dialog.setLeftButtonText("不再提示", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppSettings.putString("get_start_up_message_config", StringUtils.nullToEmpty(message.getVersion()));
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showWelfareTipView();
                        }
                    });
                    // The callback can arrive after the activity has started finishing; showing a
                    // dialog then would fail.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    // A message without both title and content goes to the home fragment: an
                    // interstitial when one is present, else the floating and pop promotions.
                    if (getFragment(FRAGMENT_HOME) != null && getFragment(FRAGMENT_HOME) instanceof HomeFragment) {
                        try {
                            if (message.getInterstitialActivity() != null) {
                                ((HomeFragment) getFragment(FRAGMENT_HOME)).interstitialActivity(message);
                            } else {
                                ((HomeFragment) getFragment(FRAGMENT_HOME)).setPromotion(
                                        message.getSuspensionActivity(),
                                        message.getPopActivities());
                            }
                        } catch (Exception ee) {
                            showWelfareTipView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                showWelfareTipView();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                showWelfareTipView();
            }

        });
    }

    private void getLocation() {
        CountryInfo.requestLocation();
    }

    /**
     * 获得当前版本信息
     */
    private void getUpgradeInfo() {
        // The request carries how often the current upgrade prompt was shown and which version it
        // was for, both read from storage and updated when a prompt is dismissed.
        MangaApi.getUpgradeInfo(0, new MHRCallbackListener<GetUpgradeInfoBean>() {
            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("showNum", UserSettings.getInt("version_showtimes_config"));
                params.put("version", PreferenceFacade.getString("version_syn_config"));
                return params;
            }


            @Override
            public void onSuccess(final GetUpgradeInfoBean result) {
                if (result == null) {
                    getStartUpMessage();
                    return;
                }

                // Every path where no prompt is shown, including errors below, moves on to
                // getStartUpMessage; a shown prompt moves on only when it is dismissed.
                if (result.getIsShow() == 0) {
                    getStartUpMessage();
                    return;
                }

                // Dialog type 0 uses AppUpdateDialog; types 1 and 2 use NewAppDialog; any other
                // type shows nothing and does not go on to the startup message. While a prompt is
                // up, the home fragment is told it is not in front.
                if (result.getDialogType() == 0) {
                    ((HomeFragment) getFragment(FRAGMENT_HOME)).setIsHome(false);
                    AppUpdateDialog dialog = new AppUpdateDialog(HomeActivity.this);
                    dialog.setUpgradeInfo(result);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((HomeFragment) getFragment(FRAGMENT_HOME)).setIsHome(true);
                            // Counts showings per version. Example: stored version "5.0" with
                            // count 2 and a dismissed prompt for "5.0" stores 3; a prompt for
                            // "5.1" resets the count to 1 and stores "5.1".
                            if (PreferenceFacade.getString("version_syn_config").equals(result.getVersion())) {
                                //同一个版本则累计显示次数，否则重新计数
                                int showTime = UserSettings.getInt("version_showtimes_config");
                                UserSettings.putInt("version_showtimes_config", showTime + 1);
                            } else {
                                UserSettings.putInt("version_showtimes_config", 1);
                            }
                            PreferenceFacade.putString("version_syn_config", result.getVersion());
                            getStartUpMessage();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else if (result.getDialogType() == 1
                        || result.getDialogType() == 2) {
                    ((HomeFragment) getFragment(FRAGMENT_HOME)).setIsHome(false);
                    NewAppDialog dialog = new NewAppDialog(HomeActivity.this);
                    dialog.setRouteInfo(result.getRouteParams(), result.getRouteUrl());
                    dialog.setPkgName(result.getPackageName());
                    dialog.setType(result.getDialogType());
                    dialog.setPkgName(result.getPackageName());
                    // Upgrade type 1 makes the prompt forced; every other value leaves it
                    // optional.
                    dialog.setForceUpgrade(result.getUpgradeType() == 1 ? true : false);
                    dialog.setTitleText(result.getMessageTitle());
                    dialog.setContent(result.getMessageContent());
                    dialog.setDownloadUrl(result.getDownloadUrl());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((HomeFragment) getFragment(FRAGMENT_HOME)).setIsHome(true);
                            if (PreferenceFacade.getString("version_syn_config").equals(result.getVersion())) {//同一个版本则累计显示次数，否则重新计数
                                int showTime = UserSettings.getInt("version_showtimes_config");
                                UserSettings.putInt("version_showtimes_config", showTime + 1);
                            } else {
                                UserSettings.putInt("version_showtimes_config", 1);
                            }
                            PreferenceFacade.putString("version_syn_config", result.getVersion());
                            getStartUpMessage();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.debug("onCustomException HttpException " + result.getErrorMessage());
                getStartUpMessage();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug("onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
                getStartUpMessage();
            }
        });
    }

    private void getVendorAppId() {
        // Requests the vendor app id for vendor 15; a non-empty "appId" is stored under "appId-15"
        // and set on AdConfig, and an empty or missing one leaves both unchanged.
        MangaApi.getVendorAppId(15, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> stringHashMap) {
                if (stringHashMap != null
                        && !StringUtils.isEmpty(stringHashMap.get("appId"))) {
                    UserSettings.putString("appId-15", stringHashMap.get("appId"));
                    AdConfig.adAppId = stringHashMap.get("appId");
                }
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 解析当前的消息是否需要跳转进入首页
     */
    private void homeSkipFragment() {
        // Comparing from the constant side keeps a missing "actionHome" extra from throwing; an
        // unknown or missing key changes nothing.
        String actionKey = getIntent().getStringExtra("actionHome");
        if ("actionDownload".equals(actionKey)) {
            invokeBookDownload();
        } else if ("actionSelf".equals(actionKey)) {
            invokeSelf();
        } else if ("homeCollect".equals(actionKey)) {
            invokeBookCollect();
        }
    }

    /**
     * Returns null before initFragment has run or when the index is at or beyond the array length;
     * callers in getStartUpMessage check for null and the HomeFragment type before casting.
     */
    private BaseFragment getFragment(int index) {
        if (mFragments == null || mFragments.length == 0 || mFragments.length <= index) {
            return null;
        }
        return (BaseFragment) mFragments[index];
    }

    /**
     * Handles a home broadcast (HomeIntentHandler).
     */
    void handleReceivedIntent(Intent intent) {
        // Package-visible entry point that gives callers the same tab handling the registered
        // receiver uses.
        dispatchIntent(intent);
    }

    /**
     * 处理首页广播
     *
     * @param intent
     */
    private Unit dispatchIntent(Intent intent) {
        // A missing "index" extra yields -1, which setCurrentItem rejects, so a tab-select
        // broadcast without an index does nothing. The null return only satisfies the Kotlin
        // function type the receiver expects.
        int itemIndex = intent.getIntExtra("index", -1);
        String action = intent.getAction();
        switch (action) {
            case "intent_action_home_tab_select":
                setCurrentItem(itemIndex);
                break;
            case "intent_action_home_select_read_history":
                Fragment fragment = setCurrentItem(FRAGMENT_BOOK);
                if (fragment instanceof BookFragment) {
                    BookFragment bookFragment = (BookFragment) fragment;
                    // The history label is set 300 ms later on the main-thread handler, after the
                    // asynchronously committed show transaction for the book tab has had time to
                    // apply.
                    new Handler().postDelayed(bookFragment::setHistoryLabel, 300);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * 切换到指定页签
     *
     * @param index
     */
    private Fragment setCurrentItem(int index) {
        // Indices outside 0 to 5 are ignored and return null, so callers must handle a null
        // fragment.
        if (index >= 0 && index < mFragments.length) {
            setFragmentIndicator(index);
            return mFragments[index];
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes the config is refetched (which may show the privacy dialog or start a
        // skin download) and the skin list is reread from disk.
        if (!isFirstCreate) {
            getGlobalConfig();
            getHomeTabbartheme();
        }

        isFirstCreate = false;

        // Reapplies skin icons for the first mHomeTabbarTheme.size() tabs, five when a skin is
        // loaded, so the self tab at index 5 keeps its built-in icons.
        if (themeBean != null) {
            if (!StringUtils.isEmptyList(mHomeTabbarTheme)) {
                imageLoader.displayImage("file://" + tabbarThemePath + themeBean.getResource_bg(), mBottomBg);
                for (int i = 0; i < mHomeTabbarTheme.size(); i++) {
                    TabbarThemeBean bean = mHomeTabbarTheme.get(i);
                    RelativeLayout rlTab = mTabLayouts[i];
                    boolean isSelect = i == curShowTabbar;
                    ImageView iconIv = rlTab.findViewById(R.id.iv_tag);
                    TextView iconTv = rlTab.findViewById(R.id.tv_tag);
                    if (iconIv != null) {
                        setTabbarTheme(isSelect ? 1 : 0, iconIv, iconTv, bean);
                    }
                }
            }
        }

        // Red points are recomputed only for tabs not currently shown, picking up changes made
        // while another screen was in front.
        if (curShowTabbar != FRAGMENT_BOOK) {
            setRedPointVisibility(FRAGMENT_BOOK, false);
        }
        if (curShowTabbar != FRAGMENT_WELFARE) {
            setRedPointVisibility(FRAGMENT_WELFARE, false);
        }
        // The clipboard is checked on every resume, not only at launch.
        getPasswordActivety();
    }

    /**
     * 匹配剪贴板文字
     */
    private void getPasswordActivety() {
        // Pattern.matches must match the whole text, so "manhuarenABC123" passes the first pattern
        // and "manhuarendown#a_1" only the second, while any trailing space or other extra
        // character fails both and no request is made.
        final String clipboard = AppUtils.getClipboardText(this);
        String regex1 = "^manhuaren[A-Za-z0-9]+";
        String regex2 = "^manhuarendown#[0-9a-zA-Z_]+$";
        boolean booRegex1 = Pattern.matches(regex1, clipboard);
        boolean booRegex2 = Pattern.matches(regex2, clipboard);
        AppLogger.debug("getPasswordActivety booRegex1 = " + booRegex1 + " booRegex2 = " + booRegex2);

        if (!booRegex1 && !booRegex2) {
            return;
        }

        MangaApi.getPasswordActivity(clipboard, new MHRCallbackListener<GetPasswordActivetyBean>() {

            @Override
            public void onSuccess(GetPasswordActivetyBean result) {
                super.onSuccess(result);

                if (result != null) {
                    if (result.getIsSuccess() == 1) {
                        AppLogger.debug("getPasswordActivety onSuccess result " + result.toString());
                        // The clipboard is cleared only after a successful match is shown, so the
                        // same code does not fire again on the next resume.
                        passwordActivety(HomeActivity.this, result);
                        AppUtils.clearClipboard(HomeActivity.this);
                    }
                }

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    private void passwordActivety(final Context context, final GetPasswordActivetyBean bean) {
        final SimpleDialog dialog = new SimpleDialog(context);
        dialog.setHideTitleLine(false);

        // Activity type 1 shows a two-button dialog built from the pop activity; type 2 routes at
        // once; any other type does nothing and the dialog is never shown.
        int pager_flag = bean.getActivityType();
        switch (pager_flag) {
            case 1:
                com.soltetia.cartoon.bean.GetPasswordActivetyBean.PopActivity popActivity = bean.getPopActivity();
                String title = popActivity.getTitle();
                String content1 = popActivity.getContent();
                String btnContent1 = popActivity.getButtonContent1();
                String btnContent2 = popActivity.getButtonContent2();

                dialog.setTitleStyle(title, context.getResources().getColor(R.color.color_front14), 20);
                dialog.setContentText(content1);
                dialog.setLeftButtonWithSize(btnContent1, context.getResources().getColor(R.color.color_4), 17, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        com.soltetia.cartoon.bean.GetPasswordActivetyBean.PopActivity act1 = bean.getPopActivity();
                        if (act1 == null) {
                            return;
                        }
                        com.soltetia.cartoon.bean.GetPasswordActivetyBean.PopActivity.ButtonEvent1 btn1 = act1.getButtonEvent1();
                        if (btn1 == null) {
                            return;
                        }
                        // A route URL containing "http" is treated as a raw request for
                        // skipRequest; anything else goes through Router.
                        if (btn1.getRouteUrl().contains("http")) {
                            skipRequest(btn1.getRouteUrl(), btn1.getRouteParams());
                        } else {
                            Router.route(context,
                                    btn1.getRouteUrl(),
                                    btn1.getRouteParams());
                        }
                    }
                });

                dialog.setRightButtonWithSize(btnContent2, context.getResources().getColor(R.color.color_5), 17, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        com.soltetia.cartoon.bean.GetPasswordActivetyBean.PopActivity act2 = bean.getPopActivity();

                        if (act2 == null) {
                            return;
                        }
                        com.soltetia.cartoon.bean.GetPasswordActivetyBean.PopActivity.ButtonEvent2 btn2 = act2.getButtonEvent2();
                        if (btn2 == null) {
                            return;
                        }
                        if (btn2.getRouteUrl().contains("http")) {
                            skipRequest(btn2.getRouteUrl(), btn2.getRouteParams());
                        } else {
                            Router.route(context,
                                    btn2.getRouteUrl(),
                                    btn2.getRouteParams());
                        }
                    }
                });
                dialog.show();
                break;
            case 2:
                GetPasswordActivetyBean.RouteActivity routeActivity = bean.getRouteActivity();
                if (routeActivity != null) {
                    Router.route(context,
                            routeActivity.getRouteUrl(),
                            routeActivity.getRouteParams());
                }
                break;
        }
    }

    /**
     * Expects the route URL to be a method word followed by an http address and the params to be a
     * JSON object. Example: "get" plus an http URL sends a GET with each JSON pair as a URL
     * parameter; a "post" prefix sends them as body fields instead.
     */
    private void skipRequest(String url1, String params) {
        AppLogger.debug("getPasswordActivety routerUrl = " + url1 + " routerParams = " + params);
        if (StringUtils.isEmpty(url1) || StringUtils.isEmpty(params)) {
            return;
        }

        int index = url1.indexOf("http");
        int length = url1.length();

        // Everything before the first "http" is the method part; an address that starts with
        // "http" leaves it empty, and the check below then stops.
        String request = url1.substring(0, index);
        String url = url1.substring(index, length);

        AppLogger.debug("getPasswordActivety request " + request + " url = " + url);

        if (StringUtils.isEmpty(request) || StringUtils.isEmpty(url)) {
            return;
        }
        int type = 0;

        // Containment rather than equality decides the method; a prefix holding neither word
        // leaves type 0, so parameters are parsed but nothing is sent.
        if (request.contains("get")) {
            type = 1;
        } else if (request.contains("post")) {
            type = 2;
        }

        AppLogger.debug("getPasswordActivety type = " + type + " request " + request + " url = " + url);

        RequestParams getParams = new RequestParams();
        Map<String, Object> objectHashMap = FastJsonTools.toMap(params);
        Set<Map.Entry<String, Object>> entrySet = objectHashMap.entrySet();

        for (Map.Entry<String, Object> entry : entrySet) {
            String mKey = entry.getKey().toString();
            // Every JSON value is sent through toString(), so nested objects and numbers travel as
            // their string forms.
            String value = entry.getValue().toString();

            if (type == 1) {
                getParams.putUrlParam(mKey, value);
            } else if (type == 2) {
                getParams.putBodyParam(mKey, value);
            }
        }
        if (type == 1) {
            MangaApi.requestNone(url, getParams, skipReqCallback());
        } else if (type == 2) {
            MangaApi.requestRaw(url, getParams, skipReqCallback());
        }
    }

    private MHRCallbackListener<String> skipReqCallback() {
        return new MHRCallbackListener<String>() {

            // The raw server text is shown to the user as a toast; failures are only logged.
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.show(result, Toast.LENGTH_SHORT);
                AppLogger.debug("getPasswordActivety onSuccess result " + result);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.debug("getPasswordActivety onFailure " + result.getErrorCode() + " " + result.getErrorMessage());
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug("getPasswordActivety onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
            }
        };
    }

    //校验并统一申请所需权限
    private void requestMissingPermissions() {
        // Gathers only the permissions not yet granted and asks for them in one system prompt
        // under PERMISSION_HOME; when all three are already granted, the user session is
        // initialized here instead.
        if (!AppUtils.needsRuntimePermission()) {
            return;
        }

        List<String> permissions = new ArrayList<String>();

        /**
         * 判断是否开启读取手机信息
         */
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        //判断是否开启读写卡
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // With storage write access already granted, the local manga scan can start at once;
            // otherwise it starts from onRequestPermissionsResult after a grant.
            initFinishManga();
        }
        //判断是否开启读取sd
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            String[] permissionsInts = new String[permissions.size()];
            permissions.toArray(permissionsInts);

            requestPermissions(permissionsInts, PERMISSION_HOME);
        } else {
            //权限均已授予
            UserSession.initSession();
        }
    }

    /**
     * 首次进入，扫描本地下载目录中的漫画
     */
    private void initFinishManga() {
        // The first-use flag is cleared before the scan starts, so the scan runs at most once even
        // if it fails; it runs on the io scheduler off the main thread.
        if (UserSettings.getBoolean("firstuse_home", true)) {
            UserSettings.putBoolean("firstuse_home", false);

            Observable.create(new Observable.OnSubscribe<Void>() {

                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    LocalMangaScanner.scan(AppConfig.DOWNLOAD_PATH);
                }

            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    private void showHomeGuide() {
        // Runs once, guarded by "update_guide_book_config"; the novel-update flag is raised only
        // when "firstuse_home" is already false, that is when initFinishManga ran in an earlier
        // launch.
        if (!PreferenceFacade.getBooleanOr("update_guide_book_config", false)) {
            PreferenceFacade.putBoolean("update_guide_book_config", true);
            if (!UserSettings.getBoolean("firstuse_home", true)) {
                ManhuarenApplication.isFirstUpDateNovel = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == INSTALL_APK_REQUESTCODE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                AppLogger.debug("installAllowed " + installAllowed);
            }
        } else if (requestCode == PERMISSION_HOME) {
            AppLogger.debug("onRequestPermissionsResult permissions " + permissions.length + " grantResults " + grantResults.length);
            //全部返回回调
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];

                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.debug("onRequestPermissionsResult WRITE_EXTERNAL_STORAGE true");
                        //读写回调
                        initFinishManga();
                    } else {
                        AppLogger.debug("onRequestPermissionsResult WRITE_EXTERNAL_STORAGE false");
                        // The denial toast appears at most once, guarded by a stored flag whose
                        // key happens to read "PackageManager.PERMISSION_GRANTED"; on Android R
                        // the toast is skipped but the flag is still set.
                        if (!UserSettings.getBoolean("PackageManager.PERMISSION_GRANTED", false)) {
                            if (!CommonUtils.isAndroidR()) {
                                showToast(getString(R.string.str_sdcard_permission), ToastUtils.ToastPersonType.GONE, 1);
                            }
                            UserSettings.putBoolean("PackageManager.PERMISSION_GRANTED", true);
                        }
                    }
                } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    // Only a granted phone-state permission triggers anonymous user creation,
                    // since the identifiers it sends depend on that access.
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        getAnonyUser();
                    }
                }
            }
        }
    }

    private void getAnonyUser() {
        // Builds the POST body's "keys" list: each device identifier that is non-empty becomes a
        // map of its encrypted value and a keyType, "0" to "3" for device id, MAC address, Android
        // id and SIM serial, and "-1" for the UUID.
        MangaApi.createAnonyUser2(new MHRCallbackListener<MHRAnonyUserBean>() {
            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> params = super.onAsyncPrePostParams();
                try {
                    //组装keys，key加密
                    ArrayList keys = new ArrayList();

                    String imei = DeviceInfoUtils.getDeviceId2();
                    HashMap<String, Object> imeiMap = new HashMap();
                    if (!StringUtils.isEmpty(imei)) {
                        imeiMap.put("key", DesHexCipher.encrypt(imei, "CHANGEME"));
                        imeiMap.put("keyType", "0");
                        keys.add(imeiMap);
                    }
                    String macAddress = DeviceInfoUtils.getMacAddress();
                    if (!StringUtils.isEmpty(macAddress)) {
                        HashMap<String, Object> macAddressMap = new HashMap();
                        macAddressMap.put("key", DesHexCipher.encrypt(macAddress, "CHANGEME"));
                        macAddressMap.put("keyType", "1");
                        keys.add(macAddressMap);

                    }
                    String androidId = DeviceInfoUtils.getAndroidId();
                    if (!StringUtils.isEmpty(androidId)) {
                        HashMap<String, Object> androidIdMap = new HashMap();
                        androidIdMap.put("key", DesHexCipher.encrypt(androidId, "CHANGEME"));
                        androidIdMap.put("keyType", "2");
                        keys.add(androidIdMap);
                    }

                    String iccid = DeviceInfoUtils.getSimSerialNumber2();
                    if (!StringUtils.isEmpty(iccid)) {
                        HashMap<String, Object> accidMap = new HashMap();
                        accidMap.put("key", DesHexCipher.encrypt(iccid, "CHANGEME"));
                        accidMap.put("keyType", "3");
                        keys.add(accidMap);
                    }

                    String uuid = DeviceInfoUtils.getUuid();
                    if (!StringUtils.isEmpty(uuid)) {
                        HashMap<String, Object> uuidMap = new HashMap();
                        uuidMap.put("key", DesHexCipher.encrypt(uuid, "CHANGEME"));
                        uuidMap.put("keyType", "-1");
                        keys.add(uuidMap);
                    }

                    params.put("keys", keys);
                } catch (Exception e) {
                    // If collecting or encrypting any identifier throws, the error is reported
                    // through onCustomException, the request is cancelled and null is returned in
                    // place of parameters.
                    AppLogger.errorException(e);
                    onCustomException("AppCodeException", e.getMessage());
                    cancel();
                    return null;
                }
                return params;
            }

            @Override
            public void onAsyncPreSuccess(MHRAnonyUserBean result) {
                // Every non-null result is saved here; onSuccess below may save it again.
                if (result == null) {
                    return;
                }
                UserSession.saveAnonyUser(result);
            }

            @Override
            public void onSuccess(MHRAnonyUserBean result, boolean isNetWork) {
                if (result == null) {
                    return;
                }

                //该接口成功获取id 匿名用户
                boolean isLogin = UserSession.getUserId() != -1;
                //未登录情况下，更新用户id
                if (!isLogin && result.getUserId() != -1) {
                    UserSession.saveAnonyUser(result);
                }
                TokenController.refreshUserToken();
                TokenController.refreshAnonyToken();
            }

            @Override
            public void onFailure(HttpException result) {
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 主页皮肤
     */
    private void getHomeTabbartheme() {
        // Loads the skin list only while the skin's begin and end window includes now; outside it,
        // or with no theme, the list keeps its previous value.
        if (themeBean == null) {
            return;
        }

        if (!DateUtils2.isNowBetween(themeBean.getBegin(), themeBean.getEnd())) {
            return;
        }

        File tabbarThemeFile = new File(tabbarThemePath);

        // Without the unzipped directory there is nothing to read; setHomeTabbar recreates it from
        // the zip or a new download.
        if (!tabbarThemeFile.exists()) {
            tabbarThemeFile.delete();
            return;
        }

        String cachePath = tabbarThemePath + "theme.json";
        if (new File(cachePath).exists()) {
            ArrayList<TabbarThemeBean> list = CartoonCache.readTabbarTheme(cachePath);
            // Exactly five entries are required, one per tab from index 0 to 4; any other count or
            // a missing theme.json leads to an attempt to delete the directory.
            if (!StringUtils.isEmptyList(list) && list.size() == 5) {
                mHomeTabbarTheme = list;
            } else {
                tabbarThemeFile.delete();
            }
        } else {
            tabbarThemeFile.delete();
        }
    }

    /**
     * 异步获取皮肤设置
     *
     * @param cache   缓存的皮肤设置
     * @param themObj 接口获取的皮肤设置
     */
    private void setHomeTabbar(final GetTabbarThemeBean cache, GetTabbarThemeBean themObj) {
        // A null skin from the server keeps the current themeBean; otherwise themeBean is replaced
        // before any file work starts.
        if (themObj == null) {
            return;
        }

        themeBean = themObj;
        String resource = themeBean.getResource();
        final String saveZipPath = homeTabbarBasePath + "tabbarTheme.zip";
        final String saveFilePath = tabbarThemePath + "";

        File tabbarThemeFile = new File(saveFilePath);

        // If only the zip survived, it is unzipped again so the next getHomeTabbartheme finds the
        // directory.
        if (!tabbarThemeFile.exists()) {
            File zipFile = new File(saveZipPath);
            if (zipFile.exists()) {
                try {
                    TxtFileUtils.unzip(saveZipPath, saveFilePath);
                } catch (IOException e) {
                }
            }
        }

        // 本地没有压缩包，或者皮肤版本有变化时重新下载
        if ((!StringUtils.isEmpty(resource) && !new File(saveZipPath).exists())
                || (cache != null && !StringUtils.isEqual(themObj.getVersion(), cache.getVersion()))) {
            DownloadManager manager = DownloadManager.getInstance();
            manager.init(getApplicationContext());
            if (cache != null) {
                manager.removeDownload(cache.getResource());
            }
            FileUtils.deleteFile(new File(saveZipPath));
            FileUtils.deleteFile(new File(saveFilePath));

            DownloadFileConfiguration downloadFileConfiguration = new DownloadFileConfiguration();
            DownloadEntity download = new DownloadEntity();

            // The resource URL doubles as the download id, which is why removeDownload above
            // passes the cached skin's resource URL.
            download.setId(resource);
            download.setUrl(resource);
            download.setPath(saveZipPath);

            downloadFileConfiguration.setDownloadEntity(download);

            downloadFileConfiguration.setDownloadListener(new DownloadListener2() {

                @Override
                public void onStart(DownloadFileConfiguration downloadFileConfiguration, long total) {

                }

                @Override
                public void onProgress(DownloadFileConfiguration downloadFileConfiguration, long total, long progress) {

                }

                @Override
                public void onProgressChanged(DownloadFileConfiguration downloadFileConfiguration, long total, long progress) {

                }

                @Override
                public void onStatusChanged(DownloadFileConfiguration downloadFileConfiguration, int status) {
                    // 下载完成后解压
                    if (status == 4) {
                        try {
                            TxtFileUtils.unzip(saveZipPath, saveFilePath);
                        } catch (IOException e) {
                        }
                    }
                }


                @Override
                public void onFail(DownloadFileConfiguration downloadFileConfiguration, DownloadException result) {

                }

                @Override
                public void onFinish(DownloadFileConfiguration downloadFileConfiguration, int code) {

                }

                @Override
                public void onStatusUpdate(DownloadFileConfiguration downloadFileConfiguration, int status) {

                }
            });

            manager.startDownload(downloadFileConfiguration);
        }
    }

    /**
     * 设置底部tab主题
     */
    private void setTabbarTheme(int position, ImageView ivTag, TextView tvTag, TabbarThemeBean bean) {

        // position 1 means selected; the color strings must be in a form Color.parseColor accepts,
        // such as #RRGGBB, or it throws IllegalArgumentException.
        tvTag.setText(StringUtils.nullToEmpty(bean.getTitle()));

        if (position == 1) {
            imageLoader.displayImage("file://" + tabbarThemePath + bean.getIcon_active(), ivTag);
            tvTag.setTextColor(Color.parseColor(bean.getTitle_color_active()));
        } else {
            imageLoader.displayImage("file://" + tabbarThemePath + bean.getIcon_deactive(), ivTag);
            tvTag.setTextColor(Color.parseColor(bean.getTitle_color_deactive()));
        }
    }

    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown does not reselect it, but the analytics events
                // still fire; switching to any tab other than the book tab recomputes the book red
                // point.
                int id = v.getId();
                if (id == R.id.rl_home) {
                    if (curShowTabbar != FRAGMENT_HOME) {
                        setFragmentIndicator(FRAGMENT_HOME);
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }
                    AnalyticsEvents.trackTabClick(HomeActivity.this, "首页");
                    BigDataTracker.trackClick(5);
                } else if (id == R.id.rl_novel) {
                    if (curShowTabbar != FRAGMENT_TXTBOOK) {
                        setFragmentIndicator(FRAGMENT_TXTBOOK);
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }
                    AnalyticsEvents.trackTabClick(HomeActivity.this, "小说");
                    BigDataTracker.trackClick(6);
                } else if (id == R.id.rl_circle) {
                    if (curShowTabbar != FRAGMENT_CIRCLE) {
                        setFragmentIndicator(FRAGMENT_CIRCLE);
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }
                    AnalyticsEvents.trackTabClick(HomeActivity.this, "圈子");
                    BigDataTracker.trackClick(7);
                } else if (id == R.id.rl_welfare) {
                    if (curShowTabbar != FRAGMENT_WELFARE) {
                        setFragmentIndicator(FRAGMENT_WELFARE);
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }
                    AnalyticsEvents.trackTabClick(HomeActivity.this, "今日福利");
                } else if (id == R.id.rl_book) {
                    // Opening the shelf clears the shelf dot in memory and stores the newest manga
                    // time the dot was based on; DataMigrator.migrate runs on every shelf tap,
                    // even when the shelf is already shown.
                    if (curShowTabbar != FRAGMENT_BOOK) {
                        setFragmentIndicator(FRAGMENT_BOOK);
                        if (shelfRedDotBean != null) {
                            shelfRedDotBean.setShowRedDot(0);
                            PreferenceFacade.putString("manga_newest_time", shelfRedDotBean.getLastMangaNewestTime());
                        }
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }

                    AnalyticsEvents.trackTabClick(HomeActivity.this, "书架");

                    BigDataTracker.trackClick(8);

                    DataMigrator.migrate(HomeActivity.this);
                } else if (id == R.id.rl_self) {
                    if (curShowTabbar != FRAGMENT_SELF) {
                        setFragmentIndicator(FRAGMENT_SELF);
                        setRedPointVisibility(FRAGMENT_BOOK, false);
                    }
                    AnalyticsEvents.trackTabClick(HomeActivity.this, "我的");
                    BigDataTracker.trackClick(9);
                }
            }
        };
    }

    public void invokeBookDownload() {
        // The book fragment is cast to BookFragment, so the layout must declare that class for
        // fragment_book.
        setFragmentIndicator(FRAGMENT_BOOK);
        if (mFragments[FRAGMENT_BOOK] != null) {
            ((BookFragment) mFragments[FRAGMENT_BOOK]).setDownloadLabel();
        }
    }

    public void invokeBookCollect() {
        setFragmentIndicator(FRAGMENT_BOOK);
        if (mFragments[FRAGMENT_BOOK] != null) {
            ((BookFragment) mFragments[FRAGMENT_BOOK]).setCollectLabel();
        }
    }

    public void invokeSelf() {
        setFragmentIndicator(FRAGMENT_SELF);
    }

    public void setFragmentIndicator(int which) {
        // Hides all six fragments and shows the chosen one in a single transaction;
        // commitAllowingStateLoss lets broadcasts and late callbacks switch tabs even after state
        // was saved.
        curShowTabbar = which;
        getSupportFragmentManager().beginTransaction().hide(mFragments[FRAGMENT_HOME]).hide(mFragments[FRAGMENT_TXTBOOK]).hide(mFragments[FRAGMENT_CIRCLE]).
                hide(mFragments[FRAGMENT_WELFARE]).hide(mFragments[FRAGMENT_BOOK]).hide(mFragments[FRAGMENT_SELF]).show(mFragments[which]).commitAllowingStateLoss();
        for (int i = 0; i < mTabLayouts.length; i++) {
            RelativeLayout rlTab = mTabLayouts[i];
            boolean state =  i == which;
            ImageView iconIv =  rlTab.findViewById(R.id.iv_tag);
            TextView iconTv = rlTab.findViewById(R.id.tv_tag);

            if (iconIv != null) {
                // A tab uses skin icons and colors only when the skin list covers its index;
                // otherwise it falls back to homeTabs and the two fixed colors.
                if (!StringUtils.isEmptyList(mHomeTabbarTheme) && i < mHomeTabbarTheme.size()) {
                    setTabbarTheme(state ? 1 : 0, iconIv, iconTv, mHomeTabbarTheme.get(i));
                } else {
                    iconIv.setImageResource(homeTabs[i][state ? 1 : 0]);
                    if (state) {
                        iconTv.setTextColor(getResources().getColor(R.color.color_231c0a_ffcd52));
                    } else {
                        iconTv.setTextColor(getResources().getColor(R.color.color_898887));
                    }
                }

            }
        }
        // Every fragment is told whether it is hidden, then the chosen one gets both visibility
        // callbacks, the every-time one first; this happens even when the chosen tab was already
        // shown.
        for (int i = 0; i < mTabLayouts.length; i++) {
            if (i != which) {
                ((BaseFragment) mFragments[i]).onScreenHide(true);
            } else {
                ((BaseFragment) mFragments[i]).onScreenHide(false);
            }
        }
        ((BaseFragment) mFragments[which]).onScreenEveryVisiable();
        ((BaseFragment) mFragments[which]).onScreenFirstVisiable();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replays the three launch-intent handlers for intents delivered to the running activity.
        super.onNewIntent(intent);
        homeSkipFragment();
        notifySkipActivity();
        initActionView();
    }

    /**
     * Defaults to showing the novel tab; it is hidden only when a global config exists and its
     * value is not 1, the opposite default from the welfare tab.
     */
    private void showNovelTabBar() {
        // 没有配置时默认显示小说页签
        boolean showNovelTabbar = true;

        if (ManhuarenApplication.getInstance().sGlobalConfigBean != null
                && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig() != null) {
            if (ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig().getNovelTabbarShow() != 1) {
                showNovelTabbar = false;
            }
        }

        if (showNovelTabbar) {
            if (mTabLayouts != null && StringUtils.isValidIndex(FRAGMENT_TXTBOOK, mTabLayouts.length)) {
                mTabLayouts[FRAGMENT_TXTBOOK].setVisibility(View.VISIBLE);
            }
        } else {
            if (mTabLayouts != null && StringUtils.isValidIndex(FRAGMENT_TXTBOOK, mTabLayouts.length)) {
                mTabLayouts[FRAGMENT_TXTBOOK].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Root layout from initView that hosts the welfare tip overlay.
     */
    private RelativeLayout homeLayout;

    /**
     * Shows the welfare tip at most once, and only while the welfare tab is enabled; the stored
     * flag is set right after the overlay is added.
     */
    public void showWelfareTipView() {
        if (!isShowWelfareTabBar()) {
            return;
        }

        if (PreferenceFacade.getBoolean("welfare_tip")) {
            return;
        }
        addWelfareTipView();

        PreferenceFacade.putBoolean("welfare_tip", true);
    }

    private void showWelfareTabBar() {

        boolean show = isShowWelfareTabBar();
        if (show) {
            if (mTabLayouts != null && StringUtils.isValidIndex(FRAGMENT_WELFARE, mTabLayouts.length)) {
                mTabLayouts[FRAGMENT_WELFARE].setVisibility(View.VISIBLE);
            }
        } else {
            if (mTabLayouts != null && StringUtils.isValidIndex(FRAGMENT_WELFARE, mTabLayouts.length)) {
                mTabLayouts[FRAGMENT_WELFARE].setVisibility(View.GONE);
            }
        }
    }

    /**
     * The welfare tab is hidden by default and shown only when a global config exists with the
     * value 1.
     */
    private boolean isShowWelfareTabBar() {
        boolean show = false;
        if (ManhuarenApplication.getInstance().sGlobalConfigBean != null
                && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig() != null) {
            if (ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig().getWelfareTabbarShow() == 1) {
                show = true;
            }
        }
        return show;
    }

    /**
     * Does nothing until the red-dot config has loaded; hide forces the dot off, and where must be
     * a valid tab index because mTabLayouts is indexed directly.
     */
    public void setRedPointVisibility(int where, boolean hide) {
        if (redDotTipConfigBean == null) {
            return;
        }
        TextView tvRedPoint = (TextView) mTabLayouts[where].findViewById(R.id.tv_red_point);
        if (hide) {
            tvRedPoint.setVisibility(View.GONE);
        } else {
            if (where == FRAGMENT_BOOK) {
                // The book dot shows when collection dots are enabled and the shelf reports 1, or
                // when download dots are enabled and "downloaded_manga_section" is stored as true.
                boolean showMangaRed = redDotTipConfigBean.isCollectShow()
                        && shelfRedDotBean != null && shelfRedDotBean.getShowRedDot() == 1;
                boolean showDownloadRed = redDotTipConfigBean.isDownloadShow()
                        && PreferenceFacade.getBoolean("downloaded_manga_section");
                tvRedPoint.setVisibility(showMangaRed || showDownloadRed ? View.VISIBLE : View.GONE);
            } else if (where == FRAGMENT_WELFARE) {
                WelfareCenterRedPointBean welfareCenterRedPointBean = CartoonCache.getWelfareRedPoint();
                boolean navOneClicked = false;
                boolean navTwoClicked = false;
                boolean navThreeClicked = false;
                boolean navFourClicked = false;
                boolean signClicked = false;
                boolean activityClicked = false;
                if (welfareCenterRedPointBean != null) {
                    // Each welfare entry counts as visited when its stored time parses to today;
                    // with no cached record none are visited.
                    navOneClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getNavOneTime()));
                    navTwoClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getNavTwoTime()));
                    navThreeClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getNavThreeTime()));
                    navFourClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getNavFourTime()));
                    signClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getSignTime()));
                    activityClicked = DateUtils2.isToday(DateUtils2.parseDate(welfareCenterRedPointBean.getActivityTime()));
                }
                // Each entry lights the dot when enabled and not visited today. Example: nav one
                // enabled and visited today gives false, sign enabled and last visited yesterday
                // gives true, so the dot shows.
                boolean showNavOneRed = redDotTipConfigBean.isNavOneShow() && !navOneClicked;
                boolean showNavTwoRed = redDotTipConfigBean.isNavTwoShow() && !navTwoClicked;
                boolean showNavThreeRed = redDotTipConfigBean.isNavThreeShow() && !navThreeClicked;
                boolean showNavFourRed = redDotTipConfigBean.isNavFourShow() && !navFourClicked;
                boolean signShow = redDotTipConfigBean.isSignShow() && !signClicked;
                boolean activityShow = redDotTipConfigBean.isActivityShow() && !activityClicked;
                tvRedPoint.setVisibility(showNavOneRed || showNavTwoRed || showNavThreeRed || showNavFourRed || signShow || activityShow ? View.VISIBLE : View.GONE);
            } else {
                tvRedPoint.setVisibility(View.GONE);
            }
        }
    }

    public RedDotTipconfigBean getRedDotTipConfigBean() {
        return redDotTipConfigBean;
    }

    /**
     * Shows the bottom bar and its shadow together; dismissBottom hides both.
     */
    public void showBottom() {
        mBottomLl.setVisibility(View.VISIBLE);
        mBottomBg.setVisibility(View.VISIBLE);
    }

    public void dismissBottom() {
        mBottomLl.setVisibility(View.GONE);
        mBottomBg.setVisibility(View.GONE);
    }

    /**
     * Left empty so the default back action never finishes this activity; exiting goes through
     * isGoBack instead.
     */
    @Override
    public void onBackPressed() {
    }
}
