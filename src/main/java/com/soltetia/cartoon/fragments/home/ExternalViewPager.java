/*
 * A ViewPager nested inside another ViewPager that keeps swipes for itself until it is at an edge
 * page. On ACTION_DOWN it stops the outer pager from intercepting the gesture. On ACTION_MOVE it
 * hands the gesture back only when dragging right on the first page or left on the last page. The
 * fields flag and mLastMotionX carry this state across the events of one gesture. With no outer
 * pager set, it behaves as a plain ViewPager.
 */
package com.soltetia.cartoon.fragments.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Describe:自定义的ViewPager滑动类
 * 主要是处理ViewPager事件的问题，拦截其父类的滑动事件
 */
public class ExternalViewPager extends ViewPager {
    /**
     * Stays true until the current gesture has been released to the outer pager, so the edge
     * checks run at most once per gesture; ACTION_DOWN resets it.
     */
    private boolean flag = true;
    private float mLastMotionX;
    private ViewPager viewPager;

    public ExternalViewPager(Context context) {
        super(context);
    }

    public ExternalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (viewPager == null) {
                return super.dispatchTouchEvent(ev);
            }
            float x = ev.getX();
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Claims the whole gesture at its start; without this, the outer pager could
                    // take the first horizontal move for itself.
                    viewPager.requestDisallowInterceptTouchEvent(true);
                    flag = true;
                    mLastMotionX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (flag) {
                        // The offset is measured from the down point, not the previous move. For
                        // example, down at x=100, then move to x=106 on page 0: 6 > 5, so the
                        // outer pager may intercept and turn to its previous page.
                        if ((x - mLastMotionX) > 5 && getCurrentItem() == 0) {
                            flag = false;
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        }
                        // On the last page, a leftward drag of more than 5 px lets the outer pager
                        // take over. For example, with 4 pages on index 3, x moving from 200 to
                        // 190 gives -10.
                        if ((x - mLastMotionX) < -5 && getCurrentItem() == getAdapter().getCount() - 1) {
                            flag = false;
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Up and cancel both release the outer pager, so a gesture that ends without
                    // hitting an edge does not leave the outer pager blocked.
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        // Reached only when an exception was caught above; the event is then reported as not
        // handled.
        return false;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
