/*
 * Sets a view's horizontal offset and does nothing for a null view; translateX only forwards to
 * setTranslationX.
 */
package lib.view.helper;

import android.view.View;

/**
 * 设置 View 水平平移的工具(标签页下划线指示器跟随滑动)
 */
public class ViewTranslationUtil {

    public static void setTranslationX(View view, float translationX) {
        if (view != null) {
            view.setTranslationX(translationX);
        }
    }

    public static void translateX(View view, float translationX) {
        setTranslationX(view, translationX);
    }
}
