/*
 * Each override first asks usesViewRotation. With a VerticalSeekBarWrapper parent, the view defers
 * to SeekBar and asks the wrapper to lay it out again after a resize. Otherwise the bar is
 * measured and sized as a horizontal SeekBar as long as the view is tall, its canvas is rotated
 * before SeekBar draws, and onTouchEvent maps a touch's y onto the progress itself. rotationAngle
 * is fixed at 270.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

/**
 * SeekBar that runs vertically, its minimum at the bottom (rotation 270; 90 puts it at the top).
 * Inside a VerticalSeekBarWrapper the wrapper turns the whole view; standing alone, the bar is
 * measured with width and height swapped, drawn rotated, and a touch's height sets the progress.
 */
public class VerticalSeekBar extends SeekBar {

    private static final int ROTATION_ANGLE_CW_90 = 90;
    private static final int ROTATION_ANGLE_CW_270 = 270;

    private final int rotationAngle = ROTATION_ANGLE_CW_270;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    /**
     * True when a VerticalSeekBarWrapper parent rotates this view, so it draws and handles touches
     * as a plain SeekBar.
     */
    public boolean usesViewRotation() {
        ViewParent parent = getParent();
        return parent instanceof VerticalSeekBarWrapper;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (usesViewRotation()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height spec is passed as the width so that SeekBar measures its length from it, and
        // the result is then swapped back. Specs of 48 by 600 measure 600 by 48 and end as 48 by
        // 600.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (usesViewRotation()) {
            super.onSizeChanged(w, h, oldw, oldh);
            ViewParent parent = getParent();
            if (parent instanceof VerticalSeekBarWrapper) {
                ((VerticalSeekBarWrapper) parent).relayoutSeekBar();
            }
            return;
        }
        // SeekBar gets the sizes swapped so that it lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (!usesViewRotation()) {
            if (rotationAngle == ROTATION_ANGLE_CW_90) {
                canvas.rotate(90);
                canvas.translate(0, -getWidth());
            } else {
                // Rotating by -90 turns the horizontal drawing upward, and the translation brings
                // it back into view, so the minimum sits at the bottom.
                canvas.rotate(-90);
                canvas.translate(-getHeight(), 0);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (usesViewRotation()) {
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the drag once the thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied too, so a quick tap still moves the thumb.
                trackTouch(event);
                setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        // The left and right paddings lie along the track in the unrotated drawing, so they are
        // taken off the height.
        int available = getHeight() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        float y = event.getY() - getPaddingLeft();
        float fraction = Math.max(0f, Math.min(1f, y / available));
        if (rotationAngle == ROTATION_ANGLE_CW_270) {
            // Progress runs from bottom to top. With a height of 500, no padding, a max of 100 and
            // a touch at y 100, the fraction 0.2 becomes 0.8 and the progress 80.
            fraction = 1f - fraction;
        }
        int progress = Math.round(fraction * getMax());
        if (progress != getProgress()) {
            setProgress(progress);
        }
        invalidate();
    }
}
