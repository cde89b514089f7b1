/*
 * Turns Fresco's level updates into percentage callbacks. The drawable itself paints nothing.
 */
package com.soltetia.cartoon.common.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.soltetia.cartoon.common.impl.ProgressListener;

/**
 * Invisible progress-bar image for a Fresco hierarchy: Fresco sets its level (0 to 10000) as an
 * image downloads, and the listener gets the progress as a percentage so the page can show its
 * own progress view.
 */
public class ProgressDrawable extends Drawable {

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected boolean onLevelChange(int level) {
        if (progressListener != null) {
            // Integer division maps 0 to 10000 onto 0 to 100: 5050 becomes 50, and every level
            // under 100 becomes 0. Without a listener, levels are accepted and ignored.
            progressListener.onProgress(level / 100);
        }
        // Reports that the level changed on every call, even when no listener is set.
        return true;
    }

    /**
     * Empty on purpose: nothing is ever drawn, so setAlpha and setColorFilter have nothing to
     * affect.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
