/*
 * Converts dp to pixels and reports screen size, system bar heights and window insets. Conversions
 * and screen size read the application's DisplayMetrics through metrics(), which falls back to
 * system metrics when no application instance exists. Bar heights come from the platform's dimen
 * resources. The inset methods prefer live WindowInsets on API 23 and later and fall back to those
 * dimens otherwise. The several aliases all return the same values as dpToPx, dpToPxF and
 * getScreenWidth.
 */
package com.soltetia.cartoon.module.txtread.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;

import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * 屏幕尺寸与 dp 换算。换算按应用的 DisplayMetrics 计算。
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        Context context = ManhuarenApplication.getInstance();
        // The fallback reflects the system's configuration, not any application-level resource
        // configuration.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPxF(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 and truncates, which rounds to nearest for positive values. For example, 24dp
        // at density 2.625 is 63.0px and gives 63, and 1dp at density 1.5 is 1.5px and gives 2. A
        // negative value of -1.5px gives -1.
        return (int) (dpToPxF(dp) + 0.5f);
    }

    /**
     * Pure alias of dpToPx, as are dp2px below (int) and toPx (float, from dpToPxF).
     */
    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float toPx(float dp) {
        return dpToPxF(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidthPx() {
        return getScreenWidth();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    private static int dimenByName(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the android package has no dimen of that name, so a missing
        // resource yields 0 instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            // A null context falls back to the application instance, which must exist by then,
            // because dimenByName dereferences the context.
            context = ManhuarenApplication.getInstance();
        }
        int height = dimenByName(context, "status_bar_height");
        // Uses 24dp when the resource is missing or sized 0, e.g. 63px at density 2.625.
        return height > 0 ? height : dpToPx(24);
    }

    public static int getNavigationBarHeight(Context context) {
        // Reports only the resource size, or 0 when it is absent. The resource value alone does
        // not say whether a navigation bar is on screen.
        return dimenByName(context, "navigation_bar_height");
    }

    /**
     * 窗口顶部被系统栏占用的高度（刘海屏取两者较大值）。
     */
    public static int getTopInset(Activity activity) {
        // Stays 0 below API 23 or while the decor view is not attached, because
        // getRootWindowInsets returns null then.
        int top = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                top = insets.getSystemWindowInsetTop();
            }
        }
        // The max gives at least the status-bar dimen. For example, insets 0 and dimen 63 give 63,
        // while a 90px cutout inset gives 90.
        return Math.max(top, getStatusBarHeight(activity));
    }

    /**
     * 窗口底部被导航栏占用的高度。
     */
    public static int getBottomInset(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                // Unlike getTopInset, no max is taken. A live bottom inset of 0 is returned as is,
                // and only missing insets fall back to the resource dimen.
                return insets.getSystemWindowInsetBottom();
            }
        }
        return getNavigationBarHeight(activity);
    }

    public static int getToolbarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Uses 56dp when the theme defines no actionBarSize. The array is recycled right after the
        // read and must not be touched afterwards.
        int height = array.getDimensionPixelSize(0, dpToPx(56));
        array.recycle();
        return height;
    }
}
