/*
 * Static helpers control the reader window: system-bar visibility and colour, the full-screen
 * flag, orientation, the brightness overlay, and real screen size. Bar changes go through
 * ImmersionBar builders, and each builder is finished with init(). Orientation and focus handling
 * read and write ReadConfig flags, and one focus handler reads TxtReadSettings instead. The focus
 * handlers use these flags to choose which bars to hide when the window loses focus, and they show
 * both bars when it regains focus.
 */
package com.soltetia.cartoon.common.read;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 阅读屏幕的系统状态栏与系统输入栏管理器 屏幕控制, 设置屏幕的朝向等
 */
public class ReadScreenUtils {

    /**
     * Upper alpha for the night overlay: the alpha is this value minus the reading light, so a
     * light of 100 gives 120.
     */
    public static final int DARK_MODE_MAX_ALPHA = 220;

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取屏幕真实尺寸
     */
    public static int[] getRealScreenSize(Activity activity) {
        // The application's cached size is the fallback, returned unchanged if the reflective call
        // fails.
        int width = ManhuarenApplication.getScreenWidth();
        int height = ManhuarenApplication.getScreenHeight();


        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        try {
            // Display.getRealMetrics, called reflectively, fills the metrics with the full display
            // size, including the areas taken by system bars. The result is {width, height}.
            final Class displayClass = Class.forName("android.view.Display");
            final Method mGetRealMetrics = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            mGetRealMetrics.invoke(mDisplay, metrics);

            width = metrics.widthPixels;
            height = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new int[]{width, height};
    }

    public static int getStatusBarHeight(Context context) {
        // The result stays 0 if any reflective step throws.
        int result = 0;//通过系统的Api，状态栏高度
        try {
            // Reads the internal status_bar_height resource id by reflection, then converts it to
            // pixels through the context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 当前vitual key是否显示
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasMenuKey = ImmersionBar.hasNavigationBar(activity);
        return hasMenuKey;
    }

    /**
     * 隐藏系统导航栏
     */
    public static void hideNavigationBar(final Activity activity) {
        // Nothing is done on devices without a navigation bar.
        if (ImmersionBar.hasNavigationBar(activity)) {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }

    /**
     * 隐藏状态栏
     */
    public static void hideStatusBar(final Activity activity) {
        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    /**
     * 是否横屏
     */
    public static boolean isLandscape(Activity aty) {
        // Any requested orientation other than exact portrait counts as landscape, including
        // sensor landscape and unspecified.
        return aty.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 设置横屏
     */
    public static void setLandscape(Activity aty) {
        // The ReadConfig flag is written before the request. When hasGingerbread is true, sensor
        // landscape lets the device turn between both landscape directions; otherwise a fixed
        // landscape is requested.
        ReadConfig.setHorizontalScreen(true);
        if (AppUtils.hasGingerbread()) {
            setSensorLandscape(aty);
        } else {
            aty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 设置竖屏
     */
    public static void setPortrait(Activity aty) {
        ReadConfig.setHorizontalScreen(false);
        aty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设置屏幕的方向
     *
     * @param isHorizontalScreen 是否横屏
     */
    public static void setScreenOrientation(boolean isHorizontalScreen, Activity aty) {
        // The same ReadConfig value is written here and again inside setLandscape or setPortrait.
        if (isHorizontalScreen) {
            ReadConfig.setHorizontalScreen(true);
            ReadScreenUtils.setLandscape(aty);
        } else {
            ReadConfig.setHorizontalScreen(false);
            ReadScreenUtils.setPortrait(aty);
        }
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Sets the navigation bar colour, and only when a navigation bar exists; the status bar is
        // not touched.
        if (ImmersionBar.hasNavigationBar(activity)) {
            ImmersionBar.with(activity).navigationBarColor(colorRes).init();
        }
    }

    public static void setFullScreenMode(Activity activity, boolean isShowStateBar) {
        // Showing the status bar clears FLAG_FULLSCREEN on the window, and hiding it sets that
        // flag.
        if (isShowStateBar) {
            clearFullScreenFlag(activity);
        } else {
            setFullScreen(activity);
        }
    }

    public static void resetStatusBarColor(Activity activity) {
        // fitsSystemWindows(true) keeps content below the status bar while its colour changes.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff_333333)
                .init();
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(colorRes)
                .init();
    }

    public static void clearFullScreenFlag(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示状态栏 显示虚拟键
     */
    public static void showBars(Activity activity) {

        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }

    /**
     * 设置状态栏字体颜色
     */
    public static void setStatusBarDarkFont(Activity activity, boolean isDarkFont) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    /**
     * 根据焦点来判断是否隐藏状态栏
     */
    public static void hideBarsOnFocusChange(Activity activity, boolean hasFocus) {
        boolean showingBars = TxtReadSettings.isStartBarConfigShown();
        AppLogger.error("onWindowFocusChanged hasFocus " + hasFocus + " isShowNavigation " + showingBars);
        // Both bars are hidden only when focus is lost and the TxtReadSettings bar flag is off;
        // every other case shows them.
        if (!hasFocus && !showingBars) {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        } else {
            showBars(activity);
        }
    }

    /**
     * 恢复状态栏
     */
    public static void restoreBarsOnFocus(Activity activity, boolean hasFocus) {
        AppLogger.error("onWindowFocusChanged hasFocus " + hasFocus);
        // Gaining focus always shows both bars. Losing focus applies the saved ReadConfig
        // preferences.
        if (hasFocus) {
            showBars(activity);
        } else {
            boolean isShowStateBar = ReadConfig.isStatusBarVisible();
            boolean isShowNavigation = ReadConfig.isSteepModeEnabled();
            boolean isHorizontal = ReadConfig.isHorizontalScreen();
            AppLogger.warn("onWindowFocusChanged isShowStateBar " + isShowStateBar + " isShowNavigation " + isShowNavigation + " isHorizontal " + isHorizontal);
            // In landscape only the status-bar preference is applied; the navigation preference
            // (read from isSteepModeEnabled) is ignored.
            if (isHorizontal) {
                if (!isShowStateBar) {
                    hideStatusBar(activity);
                }
            } else {
                // In portrait, both off hides all bars, only the status bar off hides the status
                // bar, only navigation off hides the navigation bar, and both on leaves the bars
                // unchanged.
                if (!isShowStateBar && !isShowNavigation) {
                    ImmersionBar.with(activity)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                } else if (!isShowStateBar) {
                    hideStatusBar(activity);
                } else if (!isShowNavigation) {
                    hideNavigationBar(activity);
                }
            }
        }
    }

    /**
     * 设置滤镜
     *
     * @param readLight 阅读亮度
     */
    public static void setDarkModeLevel(BaseActivity activity, int readLight) {
        // With no activity or no overlay view, the method returns early and the light value is not
        // saved either.
        if (activity == null) {
            return;
        }
        final View view = activity.getDarkModelView();
        if (view == null) {
            return;
        }
        if (ReadConfig.isNightModeVisible()) {
            // In night mode the alpha is 220 minus the light, so 20 gives 200. Otherwise it is 120
            // minus three times the light, floored at 0, so 20 gives 60 and 40 or more gives a
            // fully clear overlay.
            view.setBackgroundColor(Color.argb(DARK_MODE_MAX_ALPHA - readLight, 0, 0, 0));
        } else {
            view.setBackgroundColor(Color.argb(Math.max(0, 120 - (readLight * 3) / 1), 0, 0, 0));
        }
        // The light value is saved only after the overlay has been updated.
        ReadConfig.setLightVolume(readLight);
    }

    /**
     * Enables regular immersive mode.
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public static void enableImmersiveMode(Activity activity) {
        // Starting from 0, each XOR just adds its distinct flag, and flags whose minimum API is
        // not met are left out. The result replaces the decor view's whole visibility value.
        int uiOptions = 0;
        int newUiOptions = uiOptions;
        System.out.println("Turning immersive mode mode on. ");

        // Navigation bar hiding:  Backwards compatible to ICS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // Status bar hiding: Backwards compatible to Jellybean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Sticky immersive mode: only augments HIDE_NAVIGATION and FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    @SuppressLint("InlinedApi")
    private static void setSensorLandscape(Activity aty) {
        // Sensor landscape follows the device between both landscape directions.
        aty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Same result as getRealScreenSize.
     */
    public static int[] getScreenSize(Activity activity) {
        return getRealScreenSize(activity);
    }

    /**
     * 显示或隐藏状态栏与虚拟键。
     */
    public static void setSystemBarVisible(Activity activity, boolean visible) {
        // Hiding uses FLAG_HIDE_BAR, which hides the status and navigation bars together.
        if (visible) {
            showBars(activity);
        } else {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
    }
}
