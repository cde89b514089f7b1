package com.soltetia.cartoon.common.view.read.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper holding the three slice screens of the slice reader; it ignores the detach error a
 * flipper raises on some systems when its window goes away mid-animation.
 */
public class ReadViewFlipper extends ViewFlipper {

    public ReadViewFlipper(Context context) {
        super(context);
    }

    public ReadViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
