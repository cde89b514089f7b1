/*
 * Makes an image purely decorative: it refuses every touch, so the touch is passed on to the views
 * beneath it.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that never handles touches, so taps fall through to the views under it.
 */
public class NoEventImageView extends ImageView {

    public NoEventImageView(Context context) {
        super(context);
    }

    public NoEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEventImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This only matters if something calls onTouchEvent directly, because dispatchTouchEvent
        // below never forwards to it.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false without calling super means no touch listener, click listener or
        // onTouchEvent ever runs, even if the view is marked clickable.
        return false;
    }
}
