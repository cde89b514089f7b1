/*
 * A FrameLayout that sizes and places its first child when that child is a VerticalSeekBar. If the
 * child uses view rotation, measuring swaps the width and height specs. onSizeChanged then
 * stretches the bar to the wrapper height, rotates it by 90 or -90 degrees and translates it into
 * place. Otherwise the bar keeps its orientation and is centered horizontally at full height.
 * relayoutSeekBar re-applies the rotated layout with the current size.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        this(context, null);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VerticalSeekBar seekBar = getChildSeekBar();
        // Custom measuring applies only when the width is not EXACTLY. A rotated child is measured
        // with swapped specs and its sizes are swapped back. For example, a bar measuring 300 by
        // 40 makes the wrapper 40 wide and 300 tall, clamped by the incoming specs.
        if (seekBar != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int measuredWidth;
            int measuredHeight;
            if (isChildVertical()) {
                seekBar.measure(heightMeasureSpec, widthMeasureSpec);
                measuredWidth = seekBar.getMeasuredHeight();
                measuredHeight = seekBar.getMeasuredWidth();
            } else {
                seekBar.measure(widthMeasureSpec, heightMeasureSpec);
                measuredWidth = seekBar.getMeasuredWidth();
                measuredHeight = seekBar.getMeasuredHeight();
            }
            setMeasuredDimension(ViewCompat.resolveSizeAndState(measuredWidth, widthMeasureSpec, 0),
                    ViewCompat.resolveSizeAndState(measuredHeight, heightMeasureSpec, 0));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The rotated bar's length is set exactly to the wrapper height h, its thickness is limited to
     * at most the width w, and then it is laid out and rotated.
     */
    private void measureRotatedSeekBar(final int w, final int h, final int oldw, final int oldh) {
        SeekBar childSeekBar = getChildSeekBar();
        if (childSeekBar != null) {
            childSeekBar.measure(
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST)
            );
        }
        layoutRotatedSeekBar(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void layoutRotatedSeekBar(int w, int h) {
        VerticalSeekBar childSeekBar = getChildSeekBar();
        if (childSeekBar != null) {
            int angle = childSeekBar.getRotationAngle();
            ViewGroup.LayoutParams layoutParams = childSeekBar.getLayoutParams();
            layoutParams.width = h;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            childSeekBar.setLayoutParams(layoutParams);
            // After the rotation the bar of length h is moved left by (h - w) / 2 to line up with
            // the wrapper. For example, w 40 and h 300 give translationX -130. Angles other than
            // 90 and 270 only get the resized layout params.
            if (angle == 90) {
                int paddingEnd = ViewCompat.getPaddingEnd(childSeekBar);
                ViewCompat.setRotation(childSeekBar, 90);
                ViewCompat.setTranslationX(childSeekBar, -(h - w) / 2);
                ViewCompat.setTranslationY(childSeekBar, h / 2 - paddingEnd);
            } else if (angle == 270) {
                int paddingStart = ViewCompat.getPaddingStart(childSeekBar);
                ViewCompat.setRotation(childSeekBar, -90);
                ViewCompat.setTranslationX(childSeekBar, -(h - w) / 2);
                ViewCompat.setTranslationY(childSeekBar, h / 2 - paddingStart);
            }
        }
    }

    /**
     * Measures once unconstrained to learn the natural width, then measures again with the height
     * exact. The natural width sets the left margin that centers the bar, so w 100 and a natural
     * width of 40 give leftMargin 30.
     */
    private void layoutNormalSeekBar(int w, int h, int oldw, int oldh) {
        SeekBar seekBar = getChildSeekBar();
        if (seekBar != null) {
            LayoutParams layoutParams = (LayoutParams) seekBar.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = h;
            seekBar.setLayoutParams(layoutParams);
            seekBar.measure(0, 0);
            int width = seekBar.getMeasuredWidth();
            seekBar.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            );
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.leftMargin = (w - width) / 2;
            seekBar.setLayoutParams(layoutParams);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isChildVertical()) {
            measureRotatedSeekBar(w, h, oldw, oldh);
        } else {
            layoutNormalSeekBar(w, h, oldw, oldh);
        }
    }

    private boolean isChildVertical() {
        VerticalSeekBar childSeekBar = getChildSeekBar();
        if (childSeekBar != null) {
            return childSeekBar.usesViewRotation();
        }
        return false;
    }

    /**
     * Only the first child counts, and only if it is a VerticalSeekBar. Otherwise this returns
     * null and measuring and sizing fall back to plain FrameLayout behaviour.
     */
    private VerticalSeekBar getChildSeekBar() {
        final View childView = getChildCount() > 0 ? getChildAt(0) : null;
        return childView instanceof VerticalSeekBar ? (VerticalSeekBar) childView : null;
    }

    void relayoutSeekBar() {
        layoutRotatedSeekBar(getWidth(), getHeight());
    }
}
