/*
 * Has the same touch guards as MyViewPager, as a separate class: each intercept or touch call that
 * throws IllegalArgumentException is treated as not handled.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the reward ranking tabs; like MyViewPager it ignores the "pointerIndex out of
 * range" error of a lost multi-touch pointer instead of crashing.
 */
public class MyViewPager2 extends ViewPager {

    public MyViewPager2(Context context) {
        super(context);
    }

    public MyViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A false return leaves the event to the pager's children, as if no drag had started.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is swallowed; any other failure in the pager's own
            // handling still reaches the caller.
            return false;
        }
    }
}
