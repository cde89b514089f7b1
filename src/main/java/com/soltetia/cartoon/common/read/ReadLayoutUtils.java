/*
 * Window helpers for the reader: keep the screen on, toggle full-screen to hide or show the status
 * bar, and read the bar's height from ReadScreenUtils.
 */
package com.soltetia.cartoon.common.read;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 阅读页窗口：常亮、全屏时隐藏/显示状态栏。
 */
public class ReadLayoutUtils {

    public static void initWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        // Clearing FLAG_FULLSCREEN brings the status bar back; adding it hides the bar until the
        // flag is cleared.
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return ReadScreenUtils.getStatusBarHeight(context);
    }
}
