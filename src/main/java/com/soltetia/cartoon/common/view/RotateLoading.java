/*
 * Draws a three-quarter arc that turns by redrawing itself every 16 ms. The view starts GONE.
 * start() shows it and begins the redraw loop, and stop() hides it and ends the loop.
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
 * Spinning arc shown while something loads. It is visible only between start() and stop().
 */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean started = false;
    private float angle = 0f;

    public RotateLoading(Context context) {
        super(context);
        init();
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp whatever the screen density, for example 9 px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        // Hidden from construction, so the spinner takes up no layout space until start() is
        // called.
        setVisibility(GONE);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        setVisibility(GONE);
        invalidate();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRunning() {
        return started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once stopped, onDraw returns before posting another frame, which is what ends the
        // animation loop.
        if (!started) {
            return;
        }
        // The arc rectangle is inset by the full stroke width, so the stroke, which is centred on
        // the arc, stays inside the view's bounds.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweeps 270 of the 360 degrees from the current angle, leaving a 90 degree gap that makes
        // the turning visible.
        canvas.drawArc(arcRect, angle, 270, false, paint);
        // Advances 10 degrees per frame, so one full turn takes 36 frames, about 0.6 s at the 16
        // ms delay.
        angle = (angle + 10) % 360;
        // Schedules the next frame about 60 times a second, for as long as the view is started.
        postInvalidateDelayed(16);
    }
}
