/*
 * SeekBar whose dragging can be turned off with setTouch; onDraw only delegates to the SeekBar
 * drawing.
 */
package com.soltetia.cartoon.common.view.subview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class MyProgressBar extends SeekBar {
    private boolean touchEnabled=true;
		public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}
		public MyProgressBar(Context context, AttributeSet attrs) {
			this(context, attrs,0);
		}

		@Override
		protected synchronized void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
	public void setTouch(boolean touchEnabled){
		this.touchEnabled=touchEnabled;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false while disabled leaves the thumb where it is and hands the touch back to
		// the parent.
		return touchEnabled?super.onTouchEvent(event):false;
	}
}
