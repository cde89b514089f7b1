/*
 * A vertical letter index drawn as 28 equal rows. A touch picks a row from its height, highlights
 * it in bold and reports its letter once for each change, and lifting or cancelling the touch
 * clears the highlight. Row size comes from the current view height, so drawing and hit-testing
 * stay in step when the view is resized.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar ("+" then A to Z, then "#") beside a sorted list. Touching or sliding over a
 * letter reports it, so the list can jump to that section.
 */
public class SlideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Its length (28) sets both the row height and the hit-test scale, so adding a symbol changes
     * both together.
     */
    private static final String[] LETTERS = {"+", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no row is highlighted. It also makes the first touch always report its letter.
     */
    private int choose = -1;

    public SlideBar(Context context) {
        super(context);
        init();
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 560 px gives 20 px per row.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == choose);
            // Subtracting half of ascent plus descent centres the glyph vertically in its row, not
            // on the baseline.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The highlight is cleared and no callback is made, so the list stays at the last letter
        // reported.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // Before layout the division below would be by zero, so the touch is consumed and ignored.
        if (getHeight() <= 0) {
            return true;
        }
        // Example: height 560, y 100: 100 / 560 × 28 = 5, which is "E". A y just above the top
        // truncates to 0 ("+"), and anything further up or below the bottom is out of range and
        // ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Sliding within the same row reports nothing more, so the listener fires only on a change
        // of letter.
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
