/*
 * Runs the launch screen: a two-second fade of the logo plays while the app gets an anonymous user
 * account and may show a start-page ad or a launch video, then moves on to the intro screen, a
 * deep link or the home screen. Startup begins on the first onResume, after an optional permission
 * request. It then goes through onCreateLogo, then postVideoLaunch or intoPlayActivity, then
 * initAnonyUser, which starts the user request and the ad chain side by side. Only anonySuccess
 * navigates; it returns early until animIsComplete is set, and it skips going home while
 * isLoaddingAd is set. The animation end, the user load and each finished ad all call it, so
 * whichever arrives last moves on. A static LogoHandler delivers the ad-request and ad-display
 * timeouts.
 */
package com.soltetia.cartoon.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.RegistrationRuleBean;
import com.soltetia.cartoon.bean.video.VideoLaunchBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UrlSchemeHandler;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.logoad.BaseStartPageAd;
import com.soltetia.cartoon.module.logoad.ImageLogoAd;
import com.soltetia.cartoon.module.logoad.ManyPlatformAd;
import com.soltetia.cartoon.module.logoad.NativePlatformAd;
import com.soltetia.cartoon.module.logoad.VendorFifteenAd;
import com.soltetia.cartoon.module.logoad.VendorSeventyFourAd;
import com.soltetia.cartoon.module.logoad.VendorSixtyAd;
import com.soltetia.cartoon.module.logoad.VendorTwentyFourAd;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.xfad.NetworkUtil;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.services.HttpService;
import com.soltetia.cartoon.video.activity.VideoPlayActivity;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;
import com.openmediation.sdk.InitCallback;
import com.branora.dm.adtiming.AdtimingAdsManager;
import com.melsavex.ad.comm.AppConfig2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogoActivity extends BaseActivity {
    /**
     * Request code handled in onRequestPermissionsResult; both request sites in this class use
     * GDT_PERMISSIONS instead.
     */
    private static final int PERMISSION_READ_PHONE_STATE = 0x0001;
    private RelativeLayout mLogoVi;
    public static final int PERMISSION_LOCATION = 2;
    private static final int HANDLER_REQUEST_ADS_WHAT = 1;
    private static final int HANDLER_LOGO_SHOW_TIMEOUT_WHAT = 2;
    /**
     * Request code used by isHasReadPhone and checkAndRequestPermission for the combined
     * phone-state and storage request.
     */
    private static final int GDT_PERMISSIONS = 1024;
    /**
     * Counts failed anonymous-user attempts; anonyFailure retries while it is below 3 and never
     * resets it, so once the dialog has appeared each further failure shows the dialog again.
     */
    private int mAnonyFailureCount = 0;
    /**
     * Set once the fade ends; anonySuccess does nothing until it is true.
     */
    private boolean animIsComplete = false;
    /**
     * Set once an anonymous user id is available; animComplete continues to anonySuccess only when
     * this is already true.
     */
    private boolean loadIsComplete = false;
    /**
     * One-shot flag for the live ad request: whichever of the network reply or the 3500 ms timeout
     * message sees it true first clears it and loads the cached ads, so they are loaded only once.
     */
    private boolean isRequestAds = false;
    /**
     * True while a start-page ad is loading or showing; anonySuccess does not go home while it is
     * set, and each ad's finish listener clears it.
     */
    protected boolean isLoaddingAd = false;
    /**
     * Live start-page ad request, kept so the timeout message can cancel it.
     */
    private Request requestAds;
    /**
     * Ad currently on screen; lifecycle calls and the 5500 ms display timeout are forwarded to it
     * when it is non-null.
     */
    private BaseStartPageAd mBaseAd = null;
    /**
     * Pending anonymous-user request, cancelled in onDestroy if it is still running.
     */
    private Request anonyRequest;

    /**
     * 动画显示时间
     */
    private static final int ANIM_SHOW_TIME = 2000;
    /**
     * Time in ms a live ad request may take before the cached ads are used instead.
     */
    private static final int AD_REQUEST_TIMEOUT = 3500;

    /**
     * 启动页请求超时时间
     */
    protected static final int LOGO_SHOW_TIMEOUT_TIMEOUT = 5500;
    /**
     * Replaced on every init; it reaches the activity only through a weak reference, so this
     * static field does not keep a finished screen alive.
     */
    public static LogoHandler handler;
    /**
     * Data URI of an ACTION_VIEW launch intent, passed to every ad and to UrlSchemeHandler when
     * leaving; otherwise it stays null.
     */
    private String actionUrl;
    /**
     * 是否是第一次创建页面
     */
    private boolean isCreate = true;

    /**
     * Retry dialog, built on the first final failure and reused after that.
     */
    private SimpleDialog mDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 获取注册信息
        getRegistrationRule();

        // Must exist before getStartPageAds posts its timeout messages, which only happens after
        // onResume has started the flow.
        handler = new LogoHandler(this);
        //启动页不能滑动返回
        setSwipeBackEnable(false);

        // Resets the shared notification id to 1 before the default channel is created.
        NotificationUtils.notificationId = 1;
        NotificationUtils.createDefaultChannel(this);


    }

    static class LogoHandler extends Handler {
        /**
         * Weak, so pending delayed messages do not keep the activity in memory; a cleared
         * reference makes handleMessage drop the message.
         */
        WeakReference<LogoActivity> activityRef;

        LogoHandler(LogoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        private LogoActivity getActivity() {
            if (activityRef != null) {
                return activityRef.get();
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogoActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // The live ad request timed out: if its reply has not arrived yet, cancel it and
                // fall back to the cached ads.
                case HANDLER_REQUEST_ADS_WHAT:
                    if(activity.isRequestAds){
                        activity.isRequestAds = false;
                        if(activity.requestAds != null){
                            activity.requestAds.cancel();
                        }
                        activity.getLoaclStartPageAds();
                    }

                    break;
                // Display timeout posted 5500 ms after an ad was picked; the ad itself decides
                // what onAdTimeout does.
                case HANDLER_LOGO_SHOW_TIMEOUT_WHAT:
                    if (activity.mBaseAd != null) {
                        activity.mBaseAd.onAdTimeout(activity);
                    }
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        mLogoVi = (RelativeLayout) findViewById(R.id.v_logo);

    }

    /**
     * Always consumes the back key. A shown native ad blocks leaving; without an anonymous user id
     * (-1) a toast is shown and the screen stays; otherwise the activity finishes.
     */
    @Override
    protected boolean isGoBack(int keyCode, KeyEvent event) {

        try {
            if(mBaseAd instanceof NativePlatformAd){
                if(((NativePlatformAd) mBaseAd).isAdShown()){
                    return  true;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        if (UserSession.getAnonyUserId() == -1) {
            showToast(R.string.str_tokening);
            return true;
        }
        finish();
        return true;
    }

    @Override
    protected void initListener() {

        // Fades the logo from 20% to full opacity over ANIM_SHOW_TIME (2000 ms); its end is one of
        // the two conditions for leaving the screen.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(ANIM_SHOW_TIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animIsComplete = true;
                // An ad created before the fade ended received the old false value in its
                // constructor, so it is updated here.
                if (mBaseAd != null) {
                    mBaseAd.setAnimComplete(animIsComplete);
                }
                animComplete();
            }
        });
        mLogoVi.startAnimation(alphaAnimation);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new com.gyf.immersionbar.a.b_2().c(this);
        ReadScreenUtils.hideStatusBar(this);
        ReadScreenUtils.hideNavigationBar(this);
        ReadScreenUtils.setStatusBarColor(this, R.color.color_white);
    }

    @Override
    protected void onDestroy() {
        // The ad is torn down before super.onDestroy; the user request is cancelled only if it is
        // neither cancelled nor over, then the reference is dropped.
        if (mBaseAd != null) {
            mBaseAd.onDestroy();
        }
        super.onDestroy();
        if (anonyRequest != null && !anonyRequest.isCancelled() && !anonyRequest.isOver()) {
            anonyRequest.cancel();
        }
        anonyRequest = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and stop are forwarded to the current ad so it can follow the screen's
        // lifecycle.
        if (mBaseAd != null) {
            mBaseAd.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both outcomes continue startup the same way: the device id is read again and
        // onCreateLogo runs, so a denial never stops the launch.
        switch (requestCode) {
            case PERMISSION_READ_PHONE_STATE:
                // With an empty result array nothing runs for this code and startup is not begun.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        UserSession.getDeviceId();
                        onCreateLogo();
                    } else {
                        UserSession.getDeviceId();
                        onCreateLogo();
                    }
                }
                break;
            case GDT_PERMISSIONS:
                if (hasAllPermissionsGranted(grantResults)) {
                    UserSession.getDeviceId();
                    onCreateLogo();
                } else {
                    UserSession.getDeviceId();
                    onCreateLogo();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true for an empty array, since only an explicit denial fails the check.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBaseAd != null) {
            mBaseAd.onResume();
        }
        if (isCreate) {
            isCreate = false;

            // Permissions are checked only when this stored privacy flag is set; isHasReadPhone
            // then requests any missing ones and returns true, and onRequestPermissionsResult
            // resumes startup with onCreateLogo.
            boolean boolWeb_user_privacy = PreferenceFacade.getBooleanOr("web_user_privacy", false);
            if (boolWeb_user_privacy && isHasReadPhone()) {
                return;
            }
            onCreateLogo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBaseAd != null) {
            mBaseAd.onStop();
        }
    }

    /**
     * Starts the anonymous-user request and the start-page ad chain without either waiting for the
     * other; actionUrl is read before getStartPageAds, so every ad and the final navigation
     * receive it.
     */
    private void initAnonyUser() {
        getAnonyUser();
        Intent i = getIntent();
        if (null != i) {
            if (null != i.getAction() && i.getAction().equals(Intent.ACTION_VIEW)) {
                actionUrl = StringUtils.toNonNullString(i.getData());
            }
        }
        getStartPageAds();
    }

    /**
     * Worked count: the first and second failures make it 1 and 2 and retry; the third makes it 3
     * and shows the dialog. A caller that presets it to 3 reaches 4 and goes straight to the
     * dialog.
     */
    public void anonyFailure() {
        mAnonyFailureCount++;
        if (mAnonyFailureCount < 3) {
            getAnonyUser();
        } else {
            showAnonyFailDialog();
        }
    }

    /**
     * Cancel ends the launch; retry calls getAnonyUser again without resetting the failure count.
     */
    private void showAnonyFailDialog() {
        if (mDialog == null) {
            mDialog = new SimpleDialog(this);
            mDialog.setContentText(getString(R.string.str_load_fail_try_again));
            mDialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    finish();
                }
            });
            mDialog.setRightButtonText(getString(R.string.str_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    getAnonyUser();
                }
            });
        }
        mDialog.show();
    }

    /**
     * Called when the fade ends; it continues only if the user load has already finished,
     * otherwise the user callback calls anonySuccess later.
     */
    public void animComplete() {
        if (loadIsComplete) {
            anonySuccess();
        }
    }

    /**
     * Loads the anonymous user through the request callbacks: onAsyncPreRequest offers the stored
     * user, onAsyncPrePostParams builds the device key list, and the results set loadIsComplete
     * and call anonySuccess, or call anonyFailure.
     */
    private void getAnonyUser() {
        anonyRequest = MangaApi.createAnonyUser2(new MHRCallbackListener<MHRAnonyUserBean>() {

            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> params = super.onAsyncPrePostParams();
                try {
                    // Each available identifier becomes one entry of key and keyType, with the
                    // value encrypted by DesHexCipher; keyType is 0, 1, 2, 3 or -1 for device id,
                    // MAC, Android ID, SIM serial and UUID. Blank identifiers are left out, so the
                    // list may be empty.
                    List<Map<String, Object>> keysParams = new ArrayList<Map<String, Object>>();
                    String deviceId = "";
                    String macAddress = "";
                    String androidId = "";
                    String simSerialNumber = "";
                    String uuid = "";
                    Map<String, Object> keyParam;
                    deviceId = DeviceInfoUtils.getDeviceId2();
                    keyParam = new HashMap<String, Object>();
                    if (!StringUtils.isBlank(deviceId)) {
                        keyParam.put("key", DesHexCipher.encrypt(deviceId, "DES_KEY_PLACEHOLDER"));
                        keyParam.put("keyType", "0");
                        keysParams.add(keyParam);
                    }

                    macAddress = DeviceInfoUtils.getMacAddress();
                    if (!StringUtils.isBlank(macAddress)) {
                        keyParam = new HashMap<String, Object>();
                        keyParam.put("key", DesHexCipher.encrypt(macAddress, "DES_KEY_PLACEHOLDER"));
                        keyParam.put("keyType", "1");
                        keysParams.add(keyParam);
                    }

                    androidId = DeviceInfoUtils.getAndroidId();
                    if (!StringUtils.isBlank(androidId)) {
                        keyParam = new HashMap<String, Object>();
                        keyParam.put("key", DesHexCipher.encrypt(androidId, "DES_KEY_PLACEHOLDER"));
                        keyParam.put("keyType", "2");
                        keysParams.add(keyParam);
                    }

                    simSerialNumber = DeviceInfoUtils.getSimSerialNumber2();
                    if (!StringUtils.isBlank(simSerialNumber)) {
                        keyParam = new HashMap<String, Object>();
                        keyParam.put("key", DesHexCipher.encrypt(simSerialNumber, "DES_KEY_PLACEHOLDER"));
                        keyParam.put("keyType", "3");
                        keysParams.add(keyParam);
                    }

                    uuid = DeviceInfoUtils.getUuid();
                    if (!StringUtils.isBlank(uuid)) {
                        keyParam = new HashMap<String, Object>();
                        keyParam.put("key", DesHexCipher.encrypt(uuid, "DES_KEY_PLACEHOLDER"));
                        keyParam.put("keyType", "-1");
                        keysParams.add(keyParam);
                    }

                    params.put("keys", keysParams);
                } catch (Exception e) {
                    AppLogger.errorException(e);
                    onCustomException("AppCodeException", e.getMessage());
                    cancel();
                    return null;
                }
                return params;
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Code 00003 shows no message but still counts as one failure below.
                if (StringUtils.isEqual("00003", errorCode)) {
                    // no message for this code
                } else if (StringUtils.isEqual("00003", errorCode)) {
                    showToast(R.string.str_device_failure);
                    mAnonyFailureCount = 3;
                } else if (StringUtils.isEqual("00002", errorCode)) {
                    // an already stored anonymous user is kept without network
                    if (UserSession.getAnonyUserId() != -1) {
                        // Returns before anonyFailure, so an already stored user means no retry
                        // and no dialog.
                        return;
                    }
                    showToast(R.string.str_device_no_network);
                    // Forces the count to 3 so the following anonyFailure raises it to 4 and shows
                    // the retry dialog without further attempts.
                    mAnonyFailureCount = 3;
                } else {
                    // Any other code shows the server message followed by the generic failure
                    // text, then counts as one failure.
                    showToast(StringUtils.toNonNullString(errorMessage) + "\r\n"
                            + getString(R.string.str_anony_failure));
                }
                anonyFailure();
            }

            @Override
            public MHRAnonyUserBean onAsyncPreRequest() {

                // Hands the stored anonymous user, if any, to the request callbacks before the
                // network call.
                MHRAnonyUserBean userBean = UserSession.getAnonyUser();
                return userBean;
            }

            @Override
            public boolean onAsyncIsNetWork() {
                return false;
            }

            @Override
            public void onAsyncPreSuccess(MHRAnonyUserBean result) {
                // A null reply leaves the stored user untouched; a non-null one is saved before
                // onSuccess runs.
                if (result == null) {
                    return;
                }
                UserSession.setAnonyUser(result);
            }

            @Override
            public void onSuccess(MHRAnonyUserBean userBean, boolean isNetWork) {
                // A null bean is ignored: no failure is counted and loadIsComplete stays false.
                if (userBean == null) {
                    return;
                }
                //锁定本次的userId为前缓存的userId
                if (UserSession.getAnonyUserId() != -1) {
                    // An id already stored wins over this reply, including one just saved in
                    // onAsyncPreSuccess.
                    loadIsComplete = true;
                    anonySuccess();
                    return;
                }

                // Saves the reply only if it carries a real id and the store then reports it back;
                // an id of -1 counts as a failure.
                if (userBean.getUserId() != -1) {
                    UserSession.setAnonyUser(userBean);
                    if (UserSession.getAnonyUserId() != -1) {
                        loadIsComplete = true;
                        anonySuccess();
                        return;
                    }

                }

                anonyFailure();
            }

            @Override
            public void onFailure(HttpException error) {
                anonyFailure();
            }
        });
    }

    /**
     * Called from several places; it returns at once until the fade has ended, and isFinishing
     * stops a second navigation after the first one has called finish.
     */
    public void anonySuccess() {
        if (isFinishing()) {
            return;
        }
        if (animIsComplete) {
            // 进入welcome页
            if (UserSettings.getFlag("firstuse_intro", true)) {
                // The intro flag sends the user to IntroActivity even while an ad is loading.
                Intent intent = new Intent(this, IntroActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            // While an ad is loading, the ad's finish listener calls back here later.
            if (!isLoaddingAd) {
                // When UrlSchemeHandler handles actionUrl, HomeActivity is not started and this
                // activity is not finished here.
                if (!UrlSchemeHandler.handleSchemeUrl(this, actionUrl)) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("str_fromType", 1);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void getRegistrationRule() {
        // Only onAsyncPreSuccess does work, saving a non-null rule as three ints; failures and the
        // success callback are ignored.
        MangaApi.getRegistrationRule(new MHRCallbackListener<RegistrationRuleBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onSuccess(RegistrationRuleBean result) {

            }

            @Override
            public void onAsyncPreSuccess(RegistrationRuleBean result) {
                if (result != null) {
                    UserSettings.putInt("register_mode", result.getDefaultmode());
                    UserSettings.putInt("register_rule", result.getPhoneCodeVerify());
                    UserSettings.putInt("register_controll_mode", result.getRegisterControllMode());
                }
            }
        });

    }

    /**
     * 获取启动页广告
     *
     */
    private void getStartPageAds() {
        // Without network, or on first use, no ad is shown, so only the anonymous-user path calls
        // anonySuccess.
        if (!AppUtils.isNetworkAvailable(this)) {
            return;
        }
        // 第一次使用时先进入引导页，不加载广告
        if (UserSettings.getFlag("firstuse_intro", true)) {
            return;
        }
        GlobalConfigBean mGlobal = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if(mGlobal != null){
            if(mGlobal.getAdConfig() != null){
                // Only isTimelyLoadStartAd == 1 enables the live request; a missing global or ad
                // config uses the cache directly.
                if(mGlobal.getAdConfig().getIsTimelyLoadStartAd() == 1){
                    isRequestAds = true;
                }
            }
        }
        if(isRequestAds){
            //实时更新启动页请求
            requestAds = getHttpStartPageAds();
            // If the reply does not arrive within 3500 ms, the handler cancels it and uses the
            // cache.
            handler.sendEmptyMessageDelayed(HANDLER_REQUEST_ADS_WHAT, AD_REQUEST_TIMEOUT);
        }else {
            getLoaclStartPageAds();
        }
    }

    private Request getHttpStartPageAds(){
        // Asks for ads sized to the screen and sends the cached version and refreshVersion; the
        // reply is merged into the saved ads before onSuccess, which then loads from the merged
        // store.
        return MangaApi.getStartPageAds(ManhuarenApplication.getWidth(), ManhuarenApplication.getHeight(), 1, 1,
                new MHRCallbackListener<GetStartPageAdsBean>() {
                    String version = "";
                    String refreshVersion = "";

                    @Override
                    public Map<String, Object> onAsyncPrePostParams() {
                        Map<String, Object> map = super.onAsyncPrePostParams();
                        map.put("version", version);
                        map.put("refreshVersion", refreshVersion);
                        return map;
                    }

                    @Override
                    public GetStartPageAdsBean onAsyncPreRequest() {
                        GetStartPageAdsBean bean = CartoonCache.getStartPageAds();
                        if (bean != null) {
                            version = StringUtils.toNonNullString(bean.getVersion());
                            refreshVersion = StringUtils.toNonNullString(bean.getRefreshVersion());
                        }
                        // Only the cached versions are read; returning null means no cached bean
                        // is delivered as a result.
                        return null;
                    }

                    @Override
                    public void onAsyncPreSuccess(GetStartPageAdsBean result) {
                        // Merges before onSuccess so that getLoaclStartPageAds reads the new ads.
                        StartupAdUtils.mergeWithSaved(result);
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }

                    @Override
                    public void onSuccess(GetStartPageAdsBean bean) {
                        // Does nothing if the timeout has already fallen back to the cache.
                        if(isRequestAds){
                            isRequestAds = false;
                            getLoaclStartPageAds();
                        }
                    }
                });
    }

    /**
     * Picks the next cached ad and hands it to the matching ad type. Each finish listener clears
     * isLoaddingAd, then calls anonySuccess when dropFirstAd returns true or calls this method
     * again to try the next ad. With no stored ads, or no ad to pick, it goes straight to
     * anonySuccess.
     */
    private void getLoaclStartPageAds(){
        GetStartPageAdsBean getStartPageAdsBean = StartupAdUtils.loadStartPageAds();
        if (getStartPageAdsBean == null) {
            anonySuccess();
            return;
        }
        AppLogger.debug("getStartPageAdsBean:" + getStartPageAdsBean.toString());
        GetStartPageAdsBean.Ads adsBean = StartupAdUtils.pickAd(getStartPageAdsBean);
        if (adsBean == null) {
            anonySuccess();
            return;
        }
        // Ads integrated across several platforms are chosen before the vendor value is checked.
        if (adsBean.getIsIntergrated() == 1) {//多广平台的启动页广告
            // animIsComplete is passed as its current value; the animation listener updates the ad
            // later if the fade ends afterwards.
            mBaseAd = new ManyPlatformAd(this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                @Override
                public void onFinished() {
                    isLoaddingAd = false;
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }
            });
            isLoaddingAd = true;
            mBaseAd.loadAd(getStartPageAdsBean,adsBean);
        } else if (adsBean.getVendor() == 15) {
            try {
                mBaseAd = new VendorFifteenAd(this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                    @Override
                    public void onFinished() {
                        isLoaddingAd = false;
                        if(StartupAdUtils.dropFirstAd()){
                            anonySuccess();
                        }else {
                            getLoaclStartPageAds();
                        }
                    }
                });
                isLoaddingAd = true;
                mBaseAd.loadAd(getStartPageAdsBean,adsBean);
            } catch (Exception e) {

            }
        } else if (adsBean.getVendor() == 24) {
            mBaseAd = new VendorTwentyFourAd(this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                @Override
                public void onFinished() {
                    isLoaddingAd = false;
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }
            });
            isLoaddingAd = true;
            mBaseAd.loadAd(getStartPageAdsBean,adsBean);
        } else if (adsBean.getVendor() == 60) {
            mBaseAd = new VendorSixtyAd(this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                @Override
                public void onFinished() {
                    isLoaddingAd = false;
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }
            });
            isLoaddingAd = true;
            mBaseAd.loadAd(getStartPageAdsBean,adsBean);
        }else if (adsBean.getVendor() == 70) {
            // nothing is shown for this vendor
        } else if (adsBean.getVendor() == 53) {
            //adtiming的广告
            AppLogger.warn("AdtimingConfig initAdtiMing");
            // Initialisation is asynchronous. On error this ad is skipped the same way a finished
            // ad is; on success a native ad is created and loaded, so mBaseAd does not change
            // until then.
            AdtimingAdsManager.initAds(LogoActivity.this, new InitCallback() {
                @Override
                public void onError(com.openmediation.sdk.utils.error.Error error) {
                    AppLogger.warn("AdtimingConfig AdtAds onError s" +error.toString());
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }

                @Override
                public void onSuccess() {
                    AppLogger.warn("AdtimingConfig AdtAds onSuccess");
                    final NativePlatformAd mAd = new NativePlatformAd(LogoActivity.this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                        @Override
                        public void onFinished() {
                            isLoaddingAd = false;
                            if(StartupAdUtils.dropFirstAd()){
                                anonySuccess();
                            }else {
                                getLoaclStartPageAds();
                            }
                        }
                    });
                    mBaseAd = mAd;
                    isLoaddingAd = true;
                    mBaseAd.loadAd(getStartPageAdsBean,adsBean);
                }
            });
        } else if (adsBean.getVendor() == 72) {
            ToastUtils.showShortToast("GC_MED_SDK");
            new AppConfig2();
            adsBean.getVendorPid();
        } else if (adsBean.getVendor() == 46) {
            // nothing is shown for this vendor
        } else if (adsBean.getVendor() == 74) {
            mBaseAd = new VendorSeventyFourAd(LogoActivity.this,actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                @Override
                public void onFinished() {
                    isLoaddingAd = false;
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }
            });
            isLoaddingAd = true;
            mBaseAd.loadAd(getStartPageAdsBean,adsBean);
        } else {
            //本地广告相关
            String imageUrl = adsBean.getAdsImageUrl();
            AppLogger.warn("imageUrl===" + imageUrl);
            mBaseAd = new ImageLogoAd(this, actionUrl,animIsComplete,new BaseStartPageAd.AdFinishListener() {
                @Override
                public void onFinished() {
                    isLoaddingAd = false;
                    if(StartupAdUtils.dropFirstAd()){
                        anonySuccess();
                    }else {
                        getLoaclStartPageAds();
                    }
                }
            });
            // isLoaddingAd is set only for a non-blank image URL, so with no image anonySuccess
            // may go home without waiting for this ad.
            if (!StringUtils.isBlank(imageUrl)) {
                isLoaddingAd = true;
            }
            mBaseAd.loadAd(getStartPageAdsBean,adsBean);
        }
        // Reposts the 5500 ms display timeout, so only the most recently picked ad's timer is
        // pending.
        handler.removeMessages(HANDLER_LOGO_SHOW_TIMEOUT_WHAT);
        handler.sendEmptyMessageDelayed(HANDLER_LOGO_SHOW_TIMEOUT_WHAT, LOGO_SHOW_TIMEOUT_TIMEOUT);
    }

    /**
     * Plays the stored launch video at most the configured number of times per day, only on Wi-Fi
     * and not on first use; otherwise startup continues with initAnonyUser.
     */
    private void intoPlayActivity() {
        String launchVideo = UserSettings.getStringOrDefault("launch_video", "");
        boolean firstInto = UserSettings.getFlag("firstuse_intro", true);
        if (!StringUtils.isBlank(launchVideo) && !firstInto && NetworkUtil.isWifi()) {

            // 云端配置 广告播放次数时间
            if (!DateUtils.isToday(PreferenceFacade.getLongOr("launch_access_time", 0L))) {
                UserSettings.putInt("launch_video_play", 0);
            }
            // Written on every eligible launch, so the counter resets only on the first such
            // launch of a new day.
            PreferenceFacade.putLong("launch_access_time", System.currentTimeMillis());
            int launch_video_leauchCount = UserSettings.getInt("launch_video_play");
            VideoLaunchBean videoLaunchBean = FastJsonTools.parseObject(launchVideo, VideoLaunchBean.class);
            // 是否满足云端配置？
            if (launch_video_leauchCount < videoLaunchBean.getLaunchVideoPlayCount()) {
                VideoPlayActivity.intoActivity(this, videoLaunchBean);
                UserSettings.putInt("launch_video_play", launch_video_leauchCount + 1);
                // Finishing here skips initAnonyUser; the video screen takes over.
                finish();
                return;
            }
            initAnonyUser();
        } else {
            initAnonyUser();
        }
    }

    /**
     * Requests the phone-state and storage permissions together, under GDT_PERMISSIONS, if either
     * one is missing.
     */
    @TargetApi(23)
    private void checkAndRequestPermission() {
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionList.size() > 0) {
            // 申请权限
            String[] permissionArray = new String[permissionList.size()];
            permissionList.toArray(permissionArray);
            requestPermissions(permissionArray, GDT_PERMISSIONS);
        }
    }

    /**
     * Returns true only when a request was just made. With both permissions granted it reads the
     * device id and returns false; below Marshmallow it always returns false.
     */
    private boolean isHasReadPhone() {
        if (AppUtils.hasMarshmallow()) {
            List<String> permissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissionList.size() > 0) {
                // 申请权限
                String[] permissionArray = new String[permissionList.size()];
                permissionList.toArray(permissionArray);
                requestPermissions(permissionArray, GDT_PERMISSIONS);
                return true;
            } else {
                UserSession.getDeviceId();
            }
        }
        return false;
    }

    /**
     * On Android N and above it cancels and reschedules the background job; below that it starts
     * HttpService. It then chooses the video path or the user path.
     */
    private void onCreateLogo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            removeJob();
            JobSchedulerHelper.scheduleJobNow(this);
        } else {
            Intent intent = new Intent(this, HttpService.class);
            startService(intent);
        }

        // 仅在Wi-Fi下请求启动视频
        if (NetworkUtil.isWifi()) {
            postVideoLaunch();
        } else {
            initAnonyUser();
        }
    }

    /**
     * On success a non-null result replaces the stored launch video, then intoPlayActivity decides
     * whether to play it. Errors skip the video and go straight to initAnonyUser.
     */
    private void postVideoLaunch() {
        MangaApi.launchVideo(new MHRCallbackListener<VideoLaunchBean>() {
            @Override
            public void onSuccess(VideoLaunchBean result) {
                super.onSuccess(result);
                if (result != null) {
                    // A null result keeps any earlier stored video, which intoPlayActivity may
                    // still play.
                    UserSettings.putString("launch_video", FastJsonTools.toJsonString(result));
                }
                intoPlayActivity();
                AppLogger.error("onSuccess -------------");
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                initAnonyUser();
                AppLogger.error("onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                initAnonyUser();
                AppLogger.error("onFailure errorCode " + error.getErrorCode() + " errorMessage " + error.getErrorMessage());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void removeJob() {
        // Cancels any jobs with ids 4 and 1 before onCreateLogo schedules a fresh one.
        JobScheduler tm = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (tm != null) {
            tm.cancel(4);
            tm.cancel(1);
        }
    }

}
