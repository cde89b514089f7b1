/*
 * Wraps InputMethodManager calls that hide, show and toggle the soft keyboard, swallowing any
 * exception. It also infers whether the keyboard is showing from layout changes of the activity's
 * decor view, by measuring how much of the window stays visible.
 */
package com.soltetia.cartoon.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 隐藏激活的软键盘
     */
    public static void hideKeyboard(EditText edit, Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏聚焦的输入法
     * @param act
     * @return true代表关闭成功
     */
    public static boolean hideKeyboardFromFocus(Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null current focus throws inside the try, so the method returns false when nothing
            // is focused.
            return imm.hideSoftInputFromWindow(
                    act.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(EditText edit, Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit,
                    InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    /**
     * 自动切换软键盘
     */
    public static void toggleKeyboard(EditText edit, Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard when it is hidden and hides it when it is shown; edit isn't used.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    public interface KeyboardListener {
        /**
         * 键盘状态变化监听
         *
         * @param keyboardHeight 键盘高度（单位：像素px）
         * @param isKeyboardShow true-显示 false-隐藏
         */
        void onKeyboardStateChanged(int keyboardHeight, boolean isKeyboardShow);
    }

    /**
     * 键盘状态变化监听
     *
     * @param activity 上下文
     * @param listener 键盘状态监听
     */
    public static void addKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // Nothing here removes the listener, so it stays registered on the decor view's tree
        // observer.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports a state.
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int mDisplayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                // Decor height minus the visible frame, which may be non-zero even with the
                // keyboard hidden.
                int keyboardHeight = height - mDisplayHeight;
                if (lastHeight != keyboardHeight) {
                    // A visible share above 80% counts as hidden: decor 2000 and visible 1200
                    // gives 0.6, so shown with height 800; visible 1900 gives 0.95, so hidden with
                    // height 100.
                    boolean hide = (double) mDisplayHeight / height > 0.8;
                    // Called only when the computed height changes, not on every layout pass.
                    listener.onKeyboardStateChanged(keyboardHeight, !hide);
                }
                lastHeight = keyboardHeight;
            }
        });
    }

}
