/*
 * ViewPager that can refuse touch input, either until it is unlocked or for a timed window. While
 * isLocked is set, both touch entry points return false without calling the pager, so it neither
 * intercepts nor consumes the gesture. Any exception the pager throws while handling a touch is
 * swallowed and reported as unhandled.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可锁定滑动，并忽略触摸事件处理中抛出的异常
 */
public class HackyViewPager extends ViewPager {
    /**
     * Milliseconds that synLocked keeps the pager locked; the value is read when synLocked posts
     * its unlock, so changing it later does not affect a pending unlock.
     */
    private int delay_time = 1000;
    private boolean isLocked = false; // viewPager是否禁止滑动

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDelay_time() {
        return delay_time;
    }

    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	if (!isLocked) {
			try {
				return super.onInterceptTouchEvent(ev);
			} catch (Exception e) {
			}
		}
    	return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	if (!isLocked) {
			try {
				return super.onTouchEvent(ev);
			} catch (Exception e) {
			}
		}
    	return false;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void synLocked() {
        isLocked = true;
        // The delayed unlock sets isLocked to false regardless of any setLocked or toggleLock call
        // made in the meantime.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                isLocked = false;
            }
        }, delay_time);
    }

	public void toggleLock() {
		isLocked = !isLocked;
	}

}
