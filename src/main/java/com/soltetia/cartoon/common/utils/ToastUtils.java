/*
 * Shows the app's custom-layout toast, centered on screen. Most overloads funnel into
 * show(Context, String, ToastPersonType, int). That overload builds one shared Toast and view on
 * first use and afterwards only updates text, duration and view, so repeated calls reuse a single
 * Toast instance. show(String, int) instead builds a fresh Toast on each call. The aliases at the
 * end only forward to these overloads.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;

public class ToastUtils {
    /**
     * The four static fields are filled together once under the class lock and never reset, so the
     * shared toast lives as long as the class.
     */
    private static Toast toast;
    private static View toastView;
    private static TextView messageView;
    private static ImageView iconView;
    public enum ToastPersonType {
        GONE, // 隐藏
        SUCCEED, // 成功
        FAILURE, // 失败
        NOMORE, // 没有更多
        NONE,
        PRIDE,
        LOVELINESS
    }

    /**
     * 显示Toast提示
     *
     * @param textResId 提示内容的资源id
     */
    public static void show(int textResId) {
        ToastUtils.show(ManhuarenApplication.getInstance().getResources().getString(textResId));
    }

    /**
     * @param textResId       提示内容的资源id
     * @param toastPersonType Toast类型
     */
    public static void show(int textResId, ToastPersonType toastPersonType) {
        ToastUtils.show(ManhuarenApplication.getInstance().getResources().getString(textResId),toastPersonType);
    }

    /**
     * @param context 上下文对象
     * @param text    提示内容
     */
    public static void show(Context context, String text) {
        // Defaults to type GONE and a short duration.
        ToastUtils.show(context, text, ToastPersonType.GONE, Toast.LENGTH_SHORT);
    }

    /**
     * @param context  上下文对象
     * @param text     提示内容
     * @param duration 显示时长
     */
    public static void show(Context context, String text, int duration) {
        // A caller passing only a duration gets the FAILURE type.
        ToastUtils.show(context, text, ToastPersonType.FAILURE, duration);
    }

    /**
     * @param context         上下文对象
     * @param text            提示内容
     * @param toastPersonType Toast类型
     */
    public static void show(Context context, String text, ToastPersonType toastPersonType) {
        ToastUtils.show(context, text, toastPersonType, Toast.LENGTH_SHORT);
    }

    /**
     * @param context         上下文对象
     * @param text            提示内容
     * @param toastPersonType Toast类型
     * @param duration        显示时长
     */
    public static void show(Context context, String text, ToastPersonType toastPersonType, int duration) {
        // Blank text shows nothing and leaves the current toast untouched.
        if (StringUtils.isBlank(text)) {
            return;
        }
        // Double-checked creation: the lock is taken only while toast is null, and the inner check
        // keeps two racing callers from building two toasts. The application context is used so
        // the shared toast does not keep an activity.
        if (toast == null) {
            synchronized (ToastUtils.class) {
                if (toast == null) {
                    toast = new Toast(context.getApplicationContext());
                    toastView = LayoutInflater.from(context.getApplicationContext()).inflate(
                            R.layout.layout_toast, null);
                    messageView = (TextView) toastView.findViewById(R.id.tv_toast);
                    iconView = (ImageView) toastView.findViewById(R.id.iv_toast);
                    messageView.setText(text);
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(duration);
                }
            }
        } else {
            // Gravity set at creation is kept; later calls change only duration and text, and
            // their context argument is not used.
            toast.setDuration(duration);
            messageView.setText(text);
            toast.setView(toastView);
        }
        toast.show();
    }

    public static void show(String text) {
        ToastUtils.show(ManhuarenApplication.getInstance(), text);
    }


    public static void show(String text, ToastPersonType toastPersonType) {
        ToastUtils.show(ManhuarenApplication.getInstance(), text, toastPersonType);
    }

    public static void show(int txtId, int duration) {
        // Resolves the resource string and takes the per-call toast path in show(String, int).
        ToastUtils.show(ManhuarenApplication.getInstance().getString(txtId), duration);
    }

    /**
     * 每次新建一个Toast显示
     */
    public static void show(String text, int duration) {
        // Builds its own Toast and view each time, so it never touches the shared instance.
        Toast toast = new Toast(ManhuarenApplication.getInstance());
        View toastView = LayoutInflater.from(ManhuarenApplication.getInstance()).inflate(
                R.layout.layout_toast, null);
        TextView messageView = (TextView) toastView.findViewById(R.id.tv_toast);
        ImageView iconView = (ImageView) toastView.findViewById(R.id.iv_toast);
        messageView.setText(text);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    // ---- 其他调用处使用的名称，均转到上面的 show 方法 ----

    public static void showTypedToastText(String text, ToastPersonType toastPersonType) {
        // The names from here down forward to the show overload with matching parameters;
        // showFailureToast fixes the type to FAILURE.
        show(text, toastPersonType);
    }

    public static void showTypedToast(String text, ToastPersonType toastPersonType) {
        show(text, toastPersonType);
    }

    public static void showTypedToast(Context context, String text, ToastPersonType toastPersonType) {
        show(context, text, toastPersonType);
    }

    public static void showTypedToastRes(int textResId, ToastPersonType toastPersonType) {
        show(textResId, toastPersonType);
    }

    public static void showWithType(String text, ToastPersonType toastPersonType) {
        show(text, toastPersonType);
    }

    public static void showShortToast(String text) {
        show(text);
    }

    public static void showShortToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int textResId) {
        show(textResId);
    }

    public static void showToast(String text, ToastPersonType toastPersonType) {
        show(text, toastPersonType);
    }

    public static void showToast(Context context, String text, ToastPersonType toastPersonType) {
        show(context, text, toastPersonType);
    }

    public static void showRes(int textResId) {
        show(textResId);
    }

    public static void showResToast(int textResId) {
        show(textResId);
    }

    public static void showResToast(int textResId, ToastPersonType toastPersonType) {
        show(textResId, toastPersonType);
    }

    public static void showToastRes(int textResId, int duration) {
        show(textResId, duration);
    }

    public static void showToastMessage(String text, int duration) {
        show(text, duration);
    }

    public static void showTextToast(String text, int duration) {
        show(text, duration);
    }

    public static void showPlainToast(Context context, String text) {
        show(context, text);
    }

    public static void showWithContext(Context context, String text) {
        show(context, text);
    }

    public static void showFailureToast(Context context, String text, int duration) {
        show(context, text, ToastPersonType.FAILURE, duration);
    }

    public static void showCustomToast(Context context, String text, ToastPersonType toastPersonType, int duration) {
        show(context, text, toastPersonType, duration);
    }
}
