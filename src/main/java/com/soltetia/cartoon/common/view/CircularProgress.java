/*
 * Draws a grey, round-capped, 3dp-wide arc spanning 280 degrees and asks for a redraw about every
 * 16 ms. Each frame turns the arc 8 degrees, so one full turn takes 45 frames.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate round loading indicator: an arc that keeps turning while the view is shown.
 */
public class CircularProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float angle = 0f;

    public CircularProgress(Context context) {
        super(context);
        init();
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips the postInvalidateDelayed call below, which stops the redraw
        // loop until the view is drawn while visible again.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The stroke is centred on the arc's path, so insetting the oval by the stroke width keeps
        // it inside the view's bounds.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, angle, 280, false, paint);
        // Modulo keeps the start angle between 0 and 352: from 352, adding 8 wraps it to 0.
        angle = (angle + 8) % 360;
        postInvalidateDelayed(16);
    }
}
