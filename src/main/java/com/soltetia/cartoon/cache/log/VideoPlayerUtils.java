/*
 * Detaches a view from its parent ViewGroup so that the same player view can be moved between
 * containers.
 */
package com.soltetia.cartoon.cache.log;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers for the shared video player view.
 */
public class VideoPlayerUtils {

    /**
     * Detaches the view from its current parent, so it can be added to another container. A view
     * without a parent, or whose parent is not a ViewGroup, is left as it is.
     */
    public static void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Android throws if a view that still has a parent is added elsewhere, so this removal
        // must come first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
