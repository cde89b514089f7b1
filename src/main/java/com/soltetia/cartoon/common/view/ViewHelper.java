/*
 * Reads the action bar size from the application's theme and converts it to pixels, with a fixed
 * fallback when the theme or context cannot give it.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.TypedValue;

import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * View measurements taken from the app's theme.
 */
public class ViewHelper {

    /**
     * Height of the theme's action bar in pixels; 56dp when the theme does not say.
     */
    public static int getActionBarHeight() {
        Context context = ManhuarenApplication.getInstance();
        TypedValue value = new TypedValue();
        // complexToDimensionPixelSize turns the resolved dimension, in whatever unit the theme
        // uses, into whole pixels for this display.
        if (context != null && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // Without a context the density is taken as 1, so the fallback is 56 px. At a density of 3
        // it is 168 px.
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (56 * density);
    }
}
