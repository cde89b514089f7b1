/*
 * Builds GradientDrawable backgrounds in code and sets them on a view: solid, rounded, partly
 * rounded, bordered, two-color vertical gradient and oval. Every public method creates a new
 * drawable per call, so no two views share one. A border color of 0 always means no stroke. Each
 * method ends with the same API-level choice between setBackgroundDrawable and setBackground.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * 常用的背景drawable
 *
 * @Package com.soltetia.cartoon.common.utils
 */
public class DrawableUtils {


    /**
     * 设置下面圆角背景
     *
     * @param view      view
     * @param fillColor 填充色
     * @param roundSize 圆角大小
     */
    public static void setTopRoundBackground(View view, int fillColor, int borderColor, float roundSize) {
        if (view == null) {
            return;
        }
        // Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the two bottom corners are rounded here; roundSize 8 gives {0,0,0,0,8,8,8,8}.
        float[] outerRadii = new float[]{0.f, 0.f, 0.f, 0.f,
                roundSize, roundSize,//右下角
                roundSize, roundSize//左下角
        };
        setRoundBackground(view, fillColor, borderColor, outerRadii);
    }

    /**
     * Shared by the partly rounded variants: fills with fillColor, applies the eight per-corner
     * radii, and adds a 1 px stroke only when borderColor is non-zero, so passing 0 means no
     * border.
     */
    private static void setRoundBackground(View view, int fillColor, int borderColor, float[] outerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadii(outerRadii);
        if (borderColor != 0) {
            gradientDrawable.setStroke(1, borderColor);
        }
        // setBackground exists only from API 16 (JELLY_BEAN); older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(gradientDrawable);
        } else {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * 设置纯色背景
     *
     * @param view
     * @param fillColor
     */
    public static void setSolidBackground(View view, int fillColor) {
        if (view == null) {
            return;
        }
        // Radius 0 gives square corners and border 0 skips the stroke, leaving a plain color fill.
        setRoundedBackground(view, fillColor, 0, 0);
    }

    /**
     * 设置无边框的圆角背景
     *
     * @param view
     * @param fillColor
     */
    public static void setFillRoundBackground(View view, int fillColor, float roundSize) {
        // A null view is handled by setRoundedBackground, which returns early.
        setRoundedBackground(view, fillColor, 0, roundSize);
    }


    /**
     * @param view
     * @param fillColor   填充色
     * @param borderColor 线条颜色
     * @param roundSize   圆角大小
     */
    public static void setRoundedBackground(View view, int fillColor, int borderColor, float roundSize) {
        if (view == null) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        // One radius applies to all four corners, unlike the per-corner array of
        // setRoundBackground.
        gd.setCornerRadius(roundSize);
        // Stroke width is fixed at 1 pixel; setStrokedRoundBackground takes a width.
        if (borderColor != 0) {
            gd.setStroke(1, borderColor);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(gd);
        } else {
            view.setBackground(gd);
        }
    }


    /**
     * 设置带边框的圆角背景
     *
     * @param v         view
     * @param fillColor 填充色
     * @param lineColor 线条颜色
     * @param lineSize  线条大小
     * @param roundSize 圆角大小
     */
    public static void setStrokedRoundBackground(View v, int fillColor, int lineColor, int lineSize, float roundSize) {
        if (v == null) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundSize);
        // lineSize is used only when lineColor is non-zero; a zero color ignores the width.
        if (lineColor != 0) {
            gd.setStroke(lineSize, lineColor);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(gd);
        } else {
            v.setBackground(gd);
        }
    }


    /**
     * 设置上面圆角背景
     *
     * @param view      view
     * @param fillColor 填充色
     * @param roundSize 圆角大小
     */
    public static void setBottomRoundBackground(View view, int fillColor, int borderColor, float roundSize) {
        if (view == null) {
            return;
        }
        // Pairs are top-left, top-right, bottom-right, bottom-left, so this rounds only the top
        // two corners, the mirror of setTopRoundBackground.
        float[] outerRadii = new float[]{
                roundSize, roundSize,//左上角
                roundSize, roundSize,//右上角
                0.f, 0.f, 0.f, 0.f
        };
        setRoundBackground(view, fillColor, borderColor, outerRadii);
    }


    /**
     * 渐变颜色， 无圆角
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public static void setGradientBackground(View view, int startColor, int endColor) {
        // Radius 0 is skipped by the roundSize check, so the corners stay square.
        setGradientBackgroundWithRadius(view, startColor, endColor, 0);
    }


    /**
     * 渐变颜色，无线条
     *
     * @param view
     * @param startColor
     * @param endColor
     * @param roundSize   圆角大小
     */
    public static void setGradientBackgroundWithRadius(View view, int startColor, int endColor, float roundSize) {
        // A color of 0 at either end drops the gradient: the view gets a drawable with no fill
        // color, carrying only the corner radius, so (0, red, 10) shows no red at all.
        if (startColor == 0 || endColor == 0) {
            GradientDrawable drawable = new GradientDrawable();
            if (roundSize != 0) {
                drawable.setCornerRadius(roundSize);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
            return;
        }
        int[] colors = new int[]{startColor, endColor};
        // TOP_BOTTOM puts startColor at the top edge and endColor at the bottom.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        if (roundSize != 0) {
            drawable.setCornerRadius(roundSize);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * 设置填充圆形
     *
     * @param view
     * @param fillColor 填充色
     */
    public static void setOvalBackground(View view, int fillColor) {
        // Line color 0 draws the oval without a stroke.
        setOvalStrokeBackground(view, fillColor, 0);
    }

    /**
     * 填充椭圆
     *
     * @param view
     * @param fillColor
     * @param lineColor
     */
    public static void setOvalStrokeBackground(View view, int fillColor, int lineColor) {
        if (view == null) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();//创建drawable
        if (lineColor != 0)
            gd.setStroke(1, lineColor);
        gd.setColor(fillColor);
        // OVAL fills the view's bounds, so the shape is a circle only when the view is square.
        gd.setShape(GradientDrawable.OVAL);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(gd);
        } else {
            view.setBackground(gd);
        }
    }


}
