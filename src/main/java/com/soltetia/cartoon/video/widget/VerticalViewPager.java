/*
 * Makes the horizontal ViewPager work vertically in two halves. A page transformer cancels the
 * horizontal offset and applies an equal vertical one. Touch events have their coordinates
 * swapped, and scaled to the other axis, before the pager sees them. Over-scroll effects are
 * turned off.
 */
package com.soltetia.cartoon.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: each page slides in vertically, and vertical swipes are fed
 * to the pager as if they were horizontal.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away from the centre are made transparent.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            page.setAlpha(1f);
            // Undo the horizontal slide and move the page vertically instead.
            page.setTranslationX(page.getWidth() * -position);
            // For example, position 0.5 on a 1920px page moves it down 960px, while the X
            // translation cancels the pager's own slide.
            page.setTranslationY(position * page.getHeight());
        }
    }

    /**
     * Swaps the event's x and y, scaled to the other axis.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the event passes through unchanged, which avoids dividing by zero.
        if (width <= 0 || height <= 0) {
            return ev;
        }
        // For example, on a 1080×1920 view a touch at (270, 1440) becomes (810, 480).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // The event is changed in place, and the same object is returned.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted;
        try {
            intercepted = super.onInterceptTouchEvent(swapXY(ev));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the pager's handling is swallowed and counted as
            // not intercepted.
            intercepted = false;
        }
        // Swapping again restores the original coordinates, since the swap is its own inverse, so
        // children get the event as it came.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Unlike onInterceptTouchEvent, the coordinates are not swapped back afterwards.
            return super.onTouchEvent(swapXY(ev));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
