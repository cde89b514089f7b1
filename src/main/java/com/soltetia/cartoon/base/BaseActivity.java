/*
 * Supplies the shared behaviour for the app's screens. onCreate runs a fixed setup sequence for
 * subclasses: init, layout, status bar, views, listeners and an optional event-bus subscription.
 * It then calls a method named in the intent, both on creation and on every new intent. onResume
 * and onPause pair up the ad SDK, page statistics and a real-name broadcast receiver, and onResume
 * also runs one-shot application flags and the reading night overlay. It also supplies loading
 * spinners and dialogs, toasts, a real-name prompt, and admin moderation listeners that call
 * MangaApi and report success through ResultCallback2.
 */
package com.soltetia.cartoon.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.PhoneBindingActivity;
import com.soltetia.cartoon.analytics.PageStatistics;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.GetUserCertifyMessageBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.broadcast.RealNameBroadcast;
import com.soltetia.cartoon.common.dialog.HintDialog;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StatusBarUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.admin.AdminDelAndPushDialog;
import com.soltetia.cartoon.module.admin.AdminMoreOperationDialog;
import com.soltetia.cartoon.module.admin.bean.DeleteCommentAndPushBean;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.openmediation.sdk.OmAds;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses must supply init, initView, initListener and getLayoutId. getLayoutView, isDarkTheme,
 * isTransparency, isGoBack, onRegisterEvent and onReceiveEvent are optional hooks with defaults.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Created in initBase before the subclass init runs, so requests added during init are kept;
     * any still running are cancelled in onDestroy.
     */
    private LinkedList<Request> linkedRequests;
    private RealNameBroadcast mRealNameBroadcast;
    /**
     * Return values for appStyleVersion, which returns APP_STYLE_DEFAULT unless a subclass
     * overrides it.
     */
    protected static final int APP_STYLE_DEFAULT = 1;
    protected static final int APP_STYLE_2 = 2;
    /**
     * Set to this in onCreate only after the brought-to-front check, so it stays null for an
     * instance that finishes early.
     */
    public FragmentActivity mActivity;
    /**
     * 圆形进度条
     */
    private RelativeLayout mCircularProgressRl;
    /**
     * 加载对话框
     */
    private LoadingDialog2 mLoadingDialog;
    /**
     * Replaced on every showHintDialog call; the timer task dismisses whichever instance the field
     * holds when it fires.
     */
    private HintDialog mHintDialog;
    /**
     * Created lazily and reused, so a second showRealNameDialog while it is still showing does
     * nothing.
     */
    private SimpleDialog mRealNameAuthDialog;
    /**
     * 夜间模式视图
     */
    private View mDarkModelView;

    /**
     * 后端运营管理台弹框
     */
    private AdminMoreOperationDialog mAdminMoreOperationDialog;

    /**
     * Created once and reused, with new delete parameters bound before each show.
     */
    private AdminDelAndPushDialog mAdminDelAndPushDialog;

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Masking uiMode keeps only the night bits, so the value is UI_MODE_NIGHT_YES,
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
        int nightModeFlag = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlag) {
            case Configuration.UI_MODE_NIGHT_YES:
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                break;
        }
    }

    /**
     * Reads the current configuration rather than a stored flag, so the result follows the system
     * night setting at call time; UNDEFINED counts as not dark.
     */
    public static boolean getDarkModeStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug("onCreate");
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at once
        // unless the str_fromType extra is exactly 1. A missing extra reads as -1 and also
        // finishes. The return skips all setup below, so mActivity, the request list and the views
        // are never set for such an instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            AppLogger.info("Flag isn't Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            if (1 != getIntent().getIntExtra("str_fromType", -1)) {
                finish();
                return;
            }
        }
        this.mActivity = this;
        // initBase must run before init so the request list exists for any addRequest call the
        // subclass makes in init.
        initBase();
        init(savedInstanceState);
        try {
            // A non-null getLayoutView wins, and getLayoutId is read only when it returns null.
            // getLayoutView is called twice here, so an override needs to return the same view
            // both times.
            if (getLayoutView() != null) {
                setContentView(getLayoutView());
            } else {
                setContentView(getLayoutId());
            }
            // Status bar setup follows setContentView because setStatusBarColor looks up
            // rl_title_gap in the inflated layout.
            initStatusBar();
            initView();
            initListener();
            initEvent();
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
        initBgViewColor();
        // Runs last so the method invoked by reflection sees finished views and listeners.
        callMethod();
    }

    private void callMethod() {
        // The methodName extra names a no-argument method declared on the concrete subclass.
        // getDeclaredMethod does not search superclasses, so methods inherited from BaseActivity
        // are not found. For example, an extra of "refresh" on an activity declaring a private
        // refresh() calls it, because setAccessible lifts the private access.
        String methodName = getIntent().getStringExtra("methodName");
        if (StringUtils.isBlank(methodName)) {
            return;
        }
        Class clz = this.getClass();
        Method method;
        try {
            method = clz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            method.invoke(this);
        } catch (NoSuchMethodException e) {

        } catch (InvocationTargetException e) {

        } catch (IllegalAccessException e) {

        }
    }

    private void initBgViewColor() {
        // Asks for dark status bar icons when the system is not in night mode, and light icons
        // when it is.
        ReadScreenUtils.setStatusBarDarkFont(BaseActivity.this, !getDarkModeStatus(BaseActivity.this));
    }

    private void initEvent() {
        // onRegisterEvent is called twice, once for the check and once for the key, so it must
        // return a stable name. The observer is bound to this activity's lifecycle. Exceptions
        // from onReceiveEvent are printed and never reach the bus.
        if (!TextUtils.isEmpty(onRegisterEvent())) {
            LiveEventBus.get(onRegisterEvent()).observe(this, o -> {
                try {
                    onReceiveEvent(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Runs before setContentView, so no views exist yet. savedInstanceState is the bundle passed
     * to onCreate.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Runs after the layout and the status bar are set, so views can be looked up here.
     */
    protected abstract void initView();

    protected abstract void initListener();

    protected abstract int getLayoutId();

    /**
     * Override to supply a ready-made view instead of a layout resource; returning null falls back
     * to getLayoutId.
     */
    protected View getLayoutView() {
        return null;
    }

    protected int appStyleVersion() {
        return APP_STYLE_DEFAULT;
    }

    /**
     * Lays a full-screen overlay on top of the content. Alpha 120 out of 255 dims the screen to
     * about 47 percent black. The overlay is inflated and added only once; later calls make it
     * visible and change its colour.
     */
    @SuppressLint("InflateParams")
    protected void darkModel() {
        if (mDarkModelView == null) {
            mDarkModelView = getLayoutInflater().inflate(R.layout.view_dark_model, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            addContentView(mDarkModelView, params);
        } else {
            mDarkModelView.setVisibility(View.VISIBLE);
        }
        mDarkModelView.setBackgroundColor(Color.argb(120, 0, 0, 0));
    }

    /**
     * Keeps the same overlay in place but with alpha 0, so it stays visible yet draws nothing; the
     * view is never removed or hidden here.
     */
    @SuppressLint("InflateParams")
    protected void normalModel() {
        if (mDarkModelView == null) {
            mDarkModelView = getLayoutInflater().inflate(R.layout.view_dark_model, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            addContentView(mDarkModelView, params);
        } else {
            mDarkModelView.setVisibility(View.VISIBLE);
        }
        mDarkModelView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    private void initBase() {
        linkedRequests = new LinkedList<>();
    }

    /**
     * Null until readModel has run, which first happens in onResume.
     */
    public View getDarkModelView() {
        return mDarkModelView;
    }

    /**
     * A null array and null entries are skipped, so callers can pass views that may not exist in
     * the current layout.
     */
    protected void gone(final View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void visible(final View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Default back handling. Subclasses override it to intercept the back key, and returning true
     * without calling super consumes the event.
     */
    protected boolean isGoBack(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches whether the user must verify their real name, stores the answer, and may show the
     * prompt once.
     */
    protected void getUserCertifyMessage() {
        MangaApi.getUserCertifyMessage(new MHRCallbackListener<GetUserCertifyMessageBean>() {
            @Override
            public void onAsyncPreSuccess(GetUserCertifyMessageBean result) {
                // A null result changes nothing. Otherwise is_need_to_verify is written into
                // settings always, and into the cached user only when one exists.
                if (result == null) {
                    return;
                }
                MHRUserBean userBean = UserSession.getUser();
                if (userBean != null) {
                    userBean.setIsNeedToVerify(result.getIsNeedToVerify());
                    UserSession.setUser(userBean);
                }
                UserSettings.putInt("is_need_to_verify_config", result.getIsNeedToVerify());
            }

            @Override
            public void onSuccess(GetUserCertifyMessageBean result) {
                if (result == null) {
                    return;
                }
                // The prompt appears only on HomeActivity, only while
                // firstuse_show_real_name_dialog is still true (its default), only for a logged-in
                // user (id not -1), and only when isNeedToVerify is 1. After showing, the flag is
                // cleared, so later fetches never prompt again.
                if (!BaseActivity.this.getClass().getSimpleName().equals(HomeActivity.class.getSimpleName())) {
                    return;
                }
                if (!UserSettings.getFlag("firstuse_show_real_name_dialog", true)) {
                    return;
                }
                if (UserSession.getLoginUserId() == -1) {
                    return;
                }
                if (result.getIsNeedToVerify() == 1) {
                    showRealNameDialog(result.getTitle(), result.getContent());
                    UserSettings.putFlag("firstuse_show_real_name_dialog", false);
                }
            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through isGoBack; every other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isGoBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad SDK, page statistics and the broadcast receiver stop here and restart in
        // onResume, so each pair stays balanced over the time the screen is visible.
        OmAds.onPause(this);
        PageStatistics.onPageEnd(this, this.getClass().getSimpleName());
        unRegReceiver();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a change to the reading night setting made on another screen
        // applies when the user returns here.
        readModel();
        super.onResume();
        try {
            OmAds.onResume(this);
            //记录是否打开了阅读页的标识
            if (this.getClass().getSimpleName().equals("ReadActivity")) {
                ManhuarenApplication.isRead = true;
            } else {
                ManhuarenApplication.isRead = false;
            }
        } catch (Exception e) {

        }

        ManhuarenApplication.getInstance().imageLoader.resume();
        PageStatistics.onPageStart(this, this.getClass().getSimpleName());
        regReceiver();
        // Both application flags are one-shot requests. Each is cleared before acting, so the
        // check or fetch runs in the first activity to resume after the flag is set, and not in
        // every activity.
        if (ManhuarenApplication.isNeedShowRealNameDialog) {
            ManhuarenApplication.isNeedShowRealNameDialog = false;
            RealNameUtils.checkRealNameAuth(this);
        }
        if (ManhuarenApplication.isNeedGetUserCertifyMessage) {
            ManhuarenApplication.isNeedGetUserCertifyMessage = false;
            getUserCertifyMessage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that callMethod and later getIntent calls read
        // the new extras instead of the launch intent's.
        setIntent(intent);
        callMethod();
    }

    /**
     * Registers for the RealNameBroadcast action on each resume; the same receiver object is
     * reused across registrations.
     */
    private void regReceiver() {
        if (mRealNameBroadcast == null) {
            mRealNameBroadcast = new RealNameBroadcast();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.soltetia.cartoon.broadcast.RealNameBroadcast");
        registerReceiver(mRealNameBroadcast, filter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, and
     * that case is ignored.
     */
    private void unRegReceiver() {
        try {
            if (mRealNameBroadcast != null) {
                unregisterReceiver(mRealNameBroadcast);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests that are neither cancelled nor finished, then empties the list so
        // no request stays referenced from this activity.
        if (linkedRequests != null) {
            for (Request r : linkedRequests) {
                if (r != null) {
                    if (!r.isCancelled() && !r.isOver()) {
                        r.cancel();
                    }
                }
            }
            linkedRequests.clear();
        }
        dismissCircularProgress();
        dismissLoadingDialog();
        // Replaces the content with an empty layout, which detaches the old view tree from the
        // window.
        setContentView(R.layout.null_layout);

        // Called on every activity destroy, not only when the process ends.
        MobclickAgent.onKillProcess(this);
    }

    /**
     * Added requests are cancelled in onDestroy if still running; calling removeRequest when one
     * finishes keeps the list short. Adds are ignored before initBase has run.
     */
    public void addRequest(Request r) {
        if (linkedRequests != null) {
            linkedRequests.add(r);
        }
    }

    /**
     * LinkedList.remove drops only the first equal entry, so a request added twice needs two
     * removals.
     */
    public void removeRequest(Request r) {
        if (linkedRequests != null) {
            linkedRequests.remove(r);
        }
    }

    @SuppressLint("InflateParams")
    public void showCircularProgress() {
        runOnUiThread(() -> {
            if (mCircularProgressRl == null) {
                mCircularProgressRl = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_circular_progress, null, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                addContentView(mCircularProgressRl, params);
            } else {
                mCircularProgressRl.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Hides the spinner rather than removing it, so a later showCircularProgress only switches
     * visibility back.
     */
    public void dismissCircularProgress() {
        runOnUiThread(() -> {
            if (mCircularProgressRl != null && mCircularProgressRl.getVisibility() == View.VISIBLE) {
                mCircularProgressRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run on the UI thread. The dialog is created once and its text updated on each call, and
     * it is not shown while the activity is finishing.
     */
    private void getUiLoadingDialog(final String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2(this);
        }
        mLoadingDialog.setLoadingText(msg);
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 显示加载对话框
     */
    public synchronized void showLoadingDialog() {
        // On the main looper the dialog is shown directly, and from another thread it is posted.
        // synchronized serialises callers on this activity, but posted UI work runs later, outside
        // the lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getUiLoadingDialog(getString(R.string.str_dialog_loading));
        } else {
            runOnUiThread(() -> getUiLoadingDialog(getString(R.string.str_dialog_loading)));
        }
    }

    /**
     * 显示加载对话框
     */
    public synchronized void showLoadingDialog(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getUiLoadingDialog(msg);
        } else {
            runOnUiThread(() -> getUiLoadingDialog(msg));
        }
    }

    /**
     * 关闭加载对话框
     */
    public synchronized void dismissLoadingDialog() {
        // Same main-looper split as showLoadingDialog. A dialog that was never created or is
        // already hidden is left alone, so extra dismiss calls are harmless.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } else {
            runOnUiThread(() -> {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyword(EditText idEdit) {
        // Any failure, including a null EditText, is caught, so callers need not check the field
        // first.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(idEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 打开软键盘
     */
    public void openSoftKeyword(EditText idEdit) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the input method to show even though the user did not explicitly
            // request it; failures are caught as in closeSoftKeyword.
            imm.showSoftInput(idEdit, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    /**
     * The overloads all lead to the four-argument version, filling in person type GONE and
     * duration 0 when they are not given.
     */
    public void showToast(int strRes) {
        showToast(this.getResources().getString(strRes));
    }

    public void showToast(String content) {
        showToast(content, ToastUtils.ToastPersonType.GONE);
    }

    public void showToast(String content, ToastUtils.ToastPersonType persSon) {
        showToast(content, persSon, 0);
    }

    public void showToast(final String content, final ToastUtils.ToastPersonType persSon, final int duration) {
        // Blank content returns before anything is posted. The toast uses the application
        // instance, so it does not depend on this activity staying alive.
        if (StringUtils.isBlankObject(content)) {
            return;
        }
        runOnUiThread(() -> {
            ToastUtils.showCustomToast(ManhuarenApplication.getInstance(), content, persSon, duration);
        });
    }

    /**
     * Builds a new HintDialog for the given activity and shows it unless that activity is
     * finishing. A task 1500 ms later dismisses the dialog, cancels the timer and finishes the
     * activity passed in.
     */
    public void showHintDialog(String errorMessage, final Activity activity) {
        mHintDialog = new HintDialog(activity);
        mHintDialog.setContent(StringUtils.toNonNullString(errorMessage));
        if (mHintDialog != null && !mHintDialog.isShowing()) {
            if (!activity.isFinishing()) {
                mHintDialog.show();
            }
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    mHintDialog.dismiss();
                    // Cancelling the timer ends its background thread after this single run.
                    timer.cancel();
                    activity.finish();
                } catch (IllegalArgumentException e) {
                }
            }
        }, 1500);
    }

    /**
     * 显示实名认证弹框
     */
    public void showRealNameDialog(String title, String content) {
        // Clears the application's pending flag so onResume does not start another real-name check
        // for the same request.
        ManhuarenApplication.isNeedShowRealNameDialog = false;
        if (mRealNameAuthDialog == null) {
            mRealNameAuthDialog = new SimpleDialog(this);
        }
        if (mRealNameAuthDialog.isShowing()) {
            return;
        }
        // An empty title or content from the server falls back to string resources.
        mRealNameAuthDialog.setTitleText(StringUtils.defaultIfEmpty(title, getString(R.string.str_realname_dialog_title)));
        mRealNameAuthDialog.setContentText(StringUtils.defaultIfEmpty(content, getString(R.string.str_realname_dialog_content)));
        mRealNameAuthDialog.setLeftButtonText(getString(R.string.str_realname_dialog_leftbtn), v -> mRealNameAuthDialog.dismiss());
        mRealNameAuthDialog.setRightButtonText(getString(R.string.str_realname_dialog_rightbtn), v -> {
            mRealNameAuthDialog.dismiss();
            MHRUserBean userBean = UserSession.getUser();
            // A logged-in user (id not -1) goes to phone binding; anyone else, including a null
            // user, goes to login.
            if (userBean != null && userBean.getUserId() != -1) {
                startActivity(new Intent(this, PhoneBindingActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        mRealNameAuthDialog.show();
    }

    /**
     * True by default, so initStatusBar takes the setStatusBarColor path unless a subclass returns
     * false.
     */
    protected boolean isDarkTheme() {
        return true;
    }

    protected void setStatusBarColor() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(this);
        View rlTitleGap = null;
        // DetailActivity is matched by simple name and skips the title gap entirely, so it gets
        // only the translucent status bar with light mode.
        if (!getClass().getSimpleName().equals("DetailActivity")) {
            rlTitleGap = findViewById(R.id.rl_title_gap);
            if (rlTitleGap == null) {
                return;
            }
            if (isTransparency()) {
                rlTitleGap.setBackgroundColor(getResources().getColor(R.color.color_transparency));
            } else {
                rlTitleGap.setBackgroundColor(getResources().getColor(R.color.color_title_bg2));
            }
        }
        if (null != rlTitleGap) {
            // Grows the gap by the status bar height so the title sits below the bar. For example,
            // a 100 px gap with a 63 px status bar becomes 163 px. Each call adds the height
            // again.
            rlTitleGap.getLayoutParams().height += ScreenUtils.getStatusBarHeight(this);
        }
    }

    /**
     * 是否为透明状态栏
     *
     * @return true 是
     */
    protected boolean isTransparency() {
        return false;
    }

    /**
     * Makes the same two calls as the start of setStatusBarColor, without any title gap handling.
     */
    protected void setTransparentForWindow() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    private void initStatusBar() {
        if (isDarkTheme()) {
            setStatusBarColor();
        } else {
            setTransparentForWindow();
        }
    }

    /**
     * 保存对象到缓存中
     */
    public void saveCacheObject(Serializable obj, String key) {
        // Delegates to ChapterCacheStore; readCacheObject returns whatever was stored under the
        // same key.
        ChapterCacheStore.writeCacheObject(obj, key);
    }

    /**
     * 从缓存中读取对象
     */
    public Serializable readCacheObject(String key) {
        return ChapterCacheStore.readCacheObject(key);
    }

    /**
     * 后端运营管理台多功能弹框
     *
     * @param opUserId    需要操纵用户的id
     * @param userName    需要操纵用户的用户名
     * @param delCallback 删除回调
     * @param delObject   删除对象
     */
    protected void showAdminMoreOperationDialog(int opUserId, String userName, ResultCallback2 delCallback, Object delObject) {
        // The dialog is created once and rebound with the new user, callback and object on every
        // call, so the latest call's data is what it acts on.
        if (mAdminMoreOperationDialog == null) {
            mAdminMoreOperationDialog = new AdminMoreOperationDialog(this);
        }
        mAdminMoreOperationDialog.bindData(opUserId, userName, delCallback, delObject);
        mAdminMoreOperationDialog.show();
    }

    /**
     * 删除评论并推送弹框
     *
     * @param bookCommentId 小说评论id
     * @param bookTopicId   小说主题id
     * @param mangaCommentId   漫画评论id
     * @param mangaTopicId     漫画主题id
     * @param clubPostId    社区帖子id
     * @param clubReplyId   社区回复id
     * @param delCallback   删除回调
     * @param delObject     删除对象
     */
    protected void showAdminDelAndPushDialog(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId, String clubPostId, String clubReplyId, ResultCallback2 delCallback, Object delObject) {
        if (mAdminDelAndPushDialog == null) {
            mAdminDelAndPushDialog = new AdminDelAndPushDialog(this);
        }
        mAdminDelAndPushDialog.setDeleteParams(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, delCallback, delObject);
        mAdminDelAndPushDialog.show();
    }


    /**
     * 获取点击监听事件
     *
     * @param bookCommentId 小说评论id
     * @param bookTopicId   小说主题id
     * @param mangaCommentId 漫画评论id
     * @param mangaTopicId  漫画主题id
     * @param clubPostId    社区帖子id
     * @param clubReplyId   社区回复id
     * @param opUserId      需要操纵用户的id
     * @param userName      需要操纵用户的用户名
     * @param delCallback   删除回调
     * @param delObject     删除对象
     */
    public View.OnClickListener adminOnClickListener(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId,
                                                     String clubPostId, String clubReplyId, int opUserId, String userName, ResultCallback2 delCallback, Object delObject) {
        // One listener serves several buttons and picks the action by the clicked view's id;
        // unlisted ids do nothing. The pass action ignores delCallback and delObject.
        return v -> {
            int i = v.getId();
            if (i == R.id.tv_admin_more_op) {
                showAdminMoreOperationDialog(opUserId, userName, delCallback, delObject);
            } else if (i == R.id.tv_admin_del_push) {
                showAdminDelAndPushDialog(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, delCallback, delObject);
            } else if (i == R.id.tv_admin_del) {
                deleteComment(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, delCallback, delObject);
            } else if (i == R.id.tv_admin_pass) {
                auditComment(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId);
            } else if (i == R.id.tv_admin_del_topic) {
                deleteTopic(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, delCallback, delObject);
            }
        };
    }

    /**
     * 社区帖子/回复的管理操作点击监听
     *
     * @param clubPostId  社区帖子id
     * @param clubReplyId 社区回复id
     * @param opUserId    需要操纵用户的id
     * @param userName    需要操纵用户的用户名
     * @param delCallback 删除回调
     * @param delObject   删除对象
     */
    public View.OnClickListener adminOnClickListenerClub(String clubPostId, String clubReplyId, int opUserId, String userName, ResultCallback2 delCallback, Object delObject) {
        // Zeros fill the four numeric id slots, leaving only the club post and reply ids set.
        return adminOnClickListener(0, 0, 0, 0, clubPostId, clubReplyId, opUserId, userName, delCallback, delObject);
    }

    public View.OnClickListener adminOnClickListenerManga(int mangaCommentId, int mangaTopicId, int opUserId, String userName, ResultCallback2 delCallback, Object delObject) {
        // Zeros fill the book id slots and empty strings fill the club slots, leaving only the
        // manga ids set.
        return adminOnClickListener(0, 0, mangaCommentId, mangaTopicId, "", "", opUserId, userName, delCallback, delObject);
    }

    public View.OnClickListener adminOnClickListenerTxt(int bookCommentId, int bookTopicId, int opUserId, String userName, ResultCallback2 delCallback, Object delObject) {
        // Zeros fill the manga id slots and empty strings fill the club slots, leaving only the
        // book ids set.
        return adminOnClickListener(bookCommentId, bookTopicId, 0, 0, "", "", opUserId, userName, delCallback, delObject);
    }

    private void deleteComment(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId,
                               String clubPostId, String clubReplyId,
                               final ResultCallback2 callback, final Object obj) {
        // Shows the spinner, calls MangaApi.deleteComment with two extra empty strings, and hides
        // the spinner on every callback path.
        showCircularProgress();
        MangaApi.deleteComment(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, "", "", new MHRCallbackListener<DeleteCommentAndPushBean>() {
            @Override
            public void onSuccess(DeleteCommentAndPushBean result) {
                dismissCircularProgress();
                // A null result only hides the spinner. Otherwise a toast reports the outcome, and
                // the callback receives obj only when the server reports success.
                if (null == result) {
                    return;
                }
                ToastUtils.showShortToast(result.isSuccess() ? "删除成功" : "删除失败");
                if (callback != null && result.isSuccess()) {
                    callback.onResult(obj);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showShortToast("删除评论 onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) + " errorCode:" + StringUtils.toNonNullString(errorCode));
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                // Shows a toast with the error message and code, converted to non-null text.
                ToastUtils.showShortToast("删除评论 onFailure errorMessage:" + StringUtils.toNonNullString(result.getErrorMessage()) + " errorCode:" + StringUtils.toNonNullString(result.getErrorCode()));
            }
        });
    }


    private void auditComment(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId,
                              String clubPostId, String clubReplyId) {
        // Same flow as deleteComment but with no result callback; only a toast reports the
        // outcome.
        showCircularProgress();
        MangaApi.auditComment(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, new MHRCallbackListener<DeleteCommentAndPushBean>() {
            @Override
            public void onSuccess(DeleteCommentAndPushBean result) {
                dismissCircularProgress();
                if (null == result) {
                    return;
                }
                ToastUtils.showShortToast(result.isSuccess() ? "通过成功" : "通过失败");
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showShortToast("通过评论 onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) + " errorCode:" + StringUtils.toNonNullString(errorCode));
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                ToastUtils.showShortToast("通过评论 onFailure errorMessage:" + StringUtils.toNonNullString(result.getErrorMessage()) + " errorCode:" + StringUtils.toNonNullString(result.getErrorCode()));
            }
        });
    }

    private void deleteTopic(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId,
                             String clubPostId, String clubReplyId,
                             final ResultCallback2 callback, final Object obj) {
        // Mirrors deleteComment but calls MangaApi.deleteTopic, which takes one extra empty
        // string.
        showCircularProgress();
        MangaApi.deleteTopic(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, "", new MHRCallbackListener<DeleteCommentAndPushBean>() {
            @Override
            public void onSuccess(DeleteCommentAndPushBean result) {
                dismissCircularProgress();
                if (null == result) {
                    return;
                }
                ToastUtils.showShortToast(result.isSuccess() ? "删除成功" : "删除失败");
                if (callback != null && result.isSuccess()) {
                    callback.onResult(obj);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showShortToast("删除主题 onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) + " errorCode:" + StringUtils.toNonNullString(errorCode));
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                ToastUtils.showShortToast("删除主题 onFailure errorMessage:" + StringUtils.toNonNullString(result.getErrorMessage()) + " errorCode:" + StringUtils.toNonNullString(result.getErrorCode()));
            }
        });
    }

    //*********************阅读页单独处理******************************
    protected void readModel() {
        // Called from every onResume, so every screen gets the overlay, either dimmed or fully
        // transparent depending on ReadConfig.isNightModeVisible.
        if (ReadConfig.isNightModeVisible()) {
            darkModel();
        } else {
            normalModel();
        }
    }

    /**
     * 当有广播事件进入时是否要处理的事务
     */
    protected void onReceiveEvent(Object data) {
    }

    /**
     * 要监听的事件名，为空时不监听
     */
    protected String onRegisterEvent() {
        // Returning null or empty turns off the event-bus subscription in initEvent, so
        // onReceiveEvent is never called.
        return null;
    }

}
