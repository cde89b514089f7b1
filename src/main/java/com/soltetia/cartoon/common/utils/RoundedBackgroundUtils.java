/*
 * Builds a rectangle drawable with 2dp corners, filled with a colour parsed from a string.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 用户标签等的圆角纯色背景。
 */
public class RoundedBackgroundUtils {

    /**
     * @param color #RRGGBB 或 #AARRGGBB；无效时用灰色
     */
    public static GradientDrawable createRoundedBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ScreenUtils.dpToPxF(2));
        // Gray stays the fill for null, blank or unparseable input.
        int fill = Color.GRAY;
        try {
            if (!StringUtils.isBlank(color)) {
                // A missing "#" is added, so "FF0000" parses as "#FF0000"; any string
                // Color.parseColor rejects leaves the fill gray.
                fill = Color.parseColor(color.startsWith("#") ? color : "#" + color);
            }
        } catch (IllegalArgumentException ignore) {
        }
        drawable.setColor(fill);
        return drawable;
    }
}
