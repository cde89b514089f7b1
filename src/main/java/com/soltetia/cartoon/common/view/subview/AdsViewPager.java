/*
 * ViewPager whose paging can be switched off while finger-down and finger-up are still reported to
 * a TouchStateListener. Each touch override hands the event to the ViewPager logic and turns any
 * exception it throws into a false return.
 */
package com.soltetia.cartoon.common.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AdsViewPager extends ViewPager {
	private boolean scrollable=true;
	private TouchStateListener mIsOnTouch;
	public TouchStateListener getmIsOnTouch() {
		return mIsOnTouch;
	}

	public void setmIsOnTouch(TouchStateListener mIsOnTouch) {
		this.mIsOnTouch = mIsOnTouch;
	}


	public AdsViewPager(Context context) {
		super(context);
	}
	public AdsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public boolean isScrollable() {
		return scrollable;
	}
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, not intercepting lets child views get the gesture, and onTouchEvent
        // below returns true so the pager consumes whatever reaches it without turning a page.
        if(!scrollable) {
            return false;
        }
		try{
			return super.onInterceptTouchEvent(event);
		}catch (Exception e) {
			return false;
		}

    }
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scrollable)
			return true;
		else{
			try{
				return super.onTouchEvent(event);
			}catch (Exception e) {
				return false;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The listener is told before the event is dispatched, whether or not paging is enabled,
		// and a cancel is reported the same way as lifting the finger.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mIsOnTouch!=null)
					mIsOnTouch.onTouchDown(true);

				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			if (mIsOnTouch!=null)
				mIsOnTouch.onTouchUp(false);
				break;
		}
		try{
			return super.dispatchTouchEvent(ev);
		}catch (Exception e) {
			return false;
		}
	}
	public interface TouchStateListener{
		void onTouchUp(boolean isOnTouch);
		void onTouchDown(boolean isOnTouch);
	}

}
