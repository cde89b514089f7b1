package com.soltetia.cartoon.config;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * 深色模式下给图片等视图降低亮度（调透明度）。
 */
public class NightModeUtils {

    /** 深色模式下图片的默认透明度。 */
    private static final float NIGHT_ALPHA = 0.7f;

    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void applyNightAlpha(Context context, View view) {
        setNightAlpha(context, view, NIGHT_ALPHA);
    }

    public static void setNightViewAlpha(Context context, View view) {
        setNightAlpha(context, view, NIGHT_ALPHA);
    }

    /**
     * 深色模式时设为 alpha，否则恢复为 1。
     */
    public static void setNightAlpha(Context context, View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(isNightMode(context) ? alpha : 1f);
    }
}
