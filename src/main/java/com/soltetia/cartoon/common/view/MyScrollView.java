/*
 * A ScrollView that reports each vertical finger step to an OffsetCallback, passes layout and
 * scroll changes to their listeners, and can be told not to intercept child touches.
 * dispatchTouchEvent measures offsets from the previous move position, which is reset when a
 * gesture ends. onLayout and onScrollChanged notify their listeners after the superclass has run.
 * It also never scrolls by itself to bring a requested child rectangle on screen.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	public interface OnScrollChangedListener
	{
		void onScrollChanged2(int scrollY);
	}

	public interface OnLayoutListener
	{
		void onLayout2(boolean changed, int l, int t, int r, int b);
	}
    public interface OffsetCallback{
        void onOffset(int offset);
    }


    private boolean canScroll = true;
    private boolean stop=false;

	public MyScrollView(Context context)
	{
		this(context, null);
	}

	public boolean isCanScroll() {
		return canScroll;
	}

	public MyScrollView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

    private OnScrollChangedListener scrollListener;
    private OnLayoutListener layoutListener;
    private OffsetCallback offsetCallback;

    /**
     * Zero means there is no previous position, so the next move only records its Y and reports
     * nothing.
     */
    float lastTouchY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float currentTouchY = ev.getY();
                if (lastTouchY == 0) {
                    lastTouchY = currentTouchY;
                } else {
                    // The offset is the current Y minus the previous Y, cut to an int. For
                    // example, going from 120.0 to 95.6 gives (int) -24.4 = -24, a negative value
                    // for an upward drag.
                    int curDisY = (int) (currentTouchY - lastTouchY);
                    lastTouchY = currentTouchY;
                    if (null != offsetCallback) {
                        offsetCallback.onOffset(curDisY);
                    }

                }
                break;
            // Ending or cancelling the gesture clears the stored position, so the next gesture
            // does not report a jump from the old one.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                lastTouchY = 0;
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY = 0;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public OffsetCallback getmOffsetCallback() {
        return this.offsetCallback;
    }

    public void setmOffsetCallback(OffsetCallback mOffsetCallback) {
        this.offsetCallback = mOffsetCallback;
    }

	public void setmOnLayoutListener(OnLayoutListener mOnLayoutListener)
	{
		this.layoutListener = mOnLayoutListener;
	}

	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        // stop overrides canScroll and blocks interception entirely.
        if(this.stop){
            return false;
        }
		if(canScroll)
		{
			return super.onInterceptTouchEvent(ev);
		}
		else
		{
			// The superclass still sees the event, so its own gesture state follows along, but
			// interception is refused and children keep the gesture.
			super.onInterceptTouchEvent(ev);
			return false;
		}
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning 0 stops the ScrollView from scrolling itself when a child asks to be shown,
		// for example when focus moves into it.
		return 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if (layoutListener != null)
		{
			layoutListener.onLayout2(changed, l, t, r, b);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null)
		{
			// The listener gets only the current scroll Y, and the horizontal and old values are
			// dropped.
			scrollListener.onScrollChanged2(getScrollY());
		}
	}

	public void setCanScroll(boolean canScroll)
	{
		this.canScroll = canScroll;
	}

	public void setOnScrollListener(OnScrollChangedListener onScrollListener)
	{
		this.scrollListener = onScrollListener;
	}


    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
