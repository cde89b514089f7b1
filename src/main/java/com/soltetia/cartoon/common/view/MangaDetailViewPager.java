/*
 * A ViewPager whose swiping can be switched off with setCanScroll. When it is off, the pager never
 * intercepts touches from its children and does not page on its own touch events.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MangaDetailViewPager extends ViewPager
{
	private boolean isCanScroll=true;

	public MangaDetailViewPager(Context context)
	{
		super(context);
	}

	public MangaDetailViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event){
		try {
			// An IllegalArgumentException thrown by the superclass is swallowed, and the event is
			// then treated as not intercepted.
			return isCanScroll? super.onInterceptTouchEvent(event) :false;
		} catch (IllegalArgumentException ex) {
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Returning true while disabled consumes the event, so it does not pass to parents, yet
		// the pager stays on its page.
		return isCanScroll ? super.onTouchEvent(event) : true;
	}

	public void setCanScroll(boolean canScroll) {
		isCanScroll = canScroll;
	}
}
