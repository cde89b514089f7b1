/*
 * Holds a tint switch that must be turned on before setStatusBarTintResource has any effect; the
 * colour is then set directly as the window's status bar colour.
 */
package com.soltetia.cartoon.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏着色：开启后按资源颜色设置状态栏背景。
 */
public class StatusBarHelper {

    private final Activity activity;
    private boolean tintEnabled;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        // Window.setStatusBarColor exists only from Lollipop, so earlier versions return here, as
        // they do while tint is off or there is no activity.
        if (!tintEnabled || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
