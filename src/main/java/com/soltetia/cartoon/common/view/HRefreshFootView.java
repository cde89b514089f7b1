/*
 * Adds no behavior of its own: each of the three standard view constructors passes straight to
 * LinearLayout, and XML inflation uses the (Context, AttributeSet) one.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of h_refresh_footview: the "load more" footer (a progress bar and a text) at the end of a
 * horizontal list.
 */
public class HRefreshFootView extends LinearLayout {

    public HRefreshFootView(Context context) {
        super(context);
    }

    public HRefreshFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRefreshFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
