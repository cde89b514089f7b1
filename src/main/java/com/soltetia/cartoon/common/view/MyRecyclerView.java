/*
 * Wraps RecyclerView touch handling so that an index error raised during event handling is
 * swallowed rather than crashing the app.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the home and novel shelf lists; touches that arrive during a layout pass are dropped instead of crashing.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent e) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception still propagates.
            // Returning false reports the event as not consumed.
            return super.onTouchEvent(e);
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }
}
