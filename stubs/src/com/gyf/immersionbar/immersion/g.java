// Stand-in for ImmersionBar (obfuscated com.gyf.immersionbar.immersion.g in the app); the served 3.x artifact has
// other names. The members the app calls, doing the status/navigation-bar work with plain Window calls:
// Y2(activity) = with, F0(activity) = hasNavigationBar, N0(barHide) = hideBar, p2(colorRes) = statusBarColor,
// g1(colorRes) = navigationBarColor, C2(dark) = statusBarDarkFont, c0(fits) = fitsSystemWindows, P0() = init.
package com.gyf.immersionbar.immersion;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class g {

    private final Activity mActivity;
    private BarHide mBarHide;
    private Integer mStatusBarColorRes;
    private Integer mNavigationBarColorRes;
    private Boolean mStatusBarDarkFont;
    private Boolean mFitsSystemWindows;

    private g(Activity activity) {
        mActivity = activity;
    }

    /** with(activity). */
    public static g Y2(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity不能为null");
        }
        return new g(activity);
    }

    /** hasNavigationBar(activity): whether the device shows an on-screen navigation bar. */
    public static boolean F0(Activity activity) {
        if (activity == null) {
            return false;
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            try {
                return res.getBoolean(id);
            } catch (Resources.NotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /** hideBar. */
    public g N0(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /** statusBarColor(@ColorRes). */
    public g p2(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    /** navigationBarColor(@ColorRes). */
    public g g1(int navigationBarColorRes) {
        mNavigationBarColorRes = navigationBarColorRes;
        return this;
    }

    /** statusBarDarkFont. */
    public g C2(boolean isDarkFont) {
        mStatusBarDarkFont = isDarkFont;
        return this;
    }

    /** fitsSystemWindows. */
    public g c0(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** init: applies what was set. */
    public void P0() {
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (mStatusBarColorRes != null || mNavigationBarColorRes != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (mStatusBarColorRes != null) {
                window.setStatusBarColor(color(mStatusBarColorRes));
            }
            if (mNavigationBarColorRes != null) {
                window.setNavigationBarColor(color(mNavigationBarColorRes));
            }
        }
        int ui = decor.getSystemUiVisibility();
        if (mBarHide != null) {
            int status = View.SYSTEM_UI_FLAG_FULLSCREEN;
            int nav = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            switch (mBarHide) {
                case FLAG_HIDE_STATUS_BAR:
                    ui = (ui | status) & ~nav;
                    break;
                case FLAG_HIDE_NAVIGATION_BAR:
                    ui = (ui | nav) & ~status;
                    break;
                case FLAG_HIDE_BAR:
                    ui = ui | status | nav;
                    break;
                case FLAG_SHOW_BAR:
                default:
                    ui = ui & ~(status | nav);
                    break;
            }
            if (mBarHide == BarHide.FLAG_SHOW_BAR) {
                ui &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ui |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        }
        if (mStatusBarDarkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mStatusBarDarkFont) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(ui);
        if (mFitsSystemWindows != null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                View root = content.getChildAt(0);
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
    }

    private int color(int colorRes) {
        try {
            return ContextCompat.getColor(mActivity, colorRes);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
