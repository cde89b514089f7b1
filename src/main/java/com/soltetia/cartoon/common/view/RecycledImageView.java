/*
 * An ImageView that can size itself to a fixed height-to-width ratio, records where the last press
 * and release landed, and reports drawing failures. onDraw turns any exception from the normal
 * drawing into a call on the BitmapRecycledListener. onMeasure switches to ratio-based sizing once
 * setRatio has been given a value other than -1. dispatchTouchEvent stores the coordinates that
 * the four getters read back.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.soltetia.cartoon.common.impl.BitmapRecycledListener;

public class RecycledImageView extends ImageView {

    private BitmapRecycledListener recycledListener;

    /**
     * -1 means no ratio is set, so the usual ImageView measuring applies.
     */
    private float ratio = -1;

    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;

    public RecycledImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecycledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycledImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A failing draw is swallowed rather than thrown; with no listener set, the failure is
        // dropped silently.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            if (recycledListener != null) recycledListener.onBitmapRecycled();
        }
    }

    public void onBitmapRecycled() {

    }

    public void setBitmapRecycledListener(BitmapRecycledListener bitmapRecycledListener) {
        this.recycledListener = bitmapRecycledListener;
    }

    public BitmapRecycledListener getBitmapRecycledListener() {
        return recycledListener;
    }

    public void setRatio(float ratio){
        this.ratio = ratio;
    }

    public float getRatio(){
        return this.ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.ratio != -1) {
            // The width is the spec's size whatever its mode, and the height follows from it: a
            // 300 px width with ratio 1.5 gives 450 px.
            int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = Math.round(measureWidth * ratio);

            setMeasuredDimension(measureWidth, measureHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view and truncated to int. Each pair is kept until the
        // next press or release replaces it, and the event still goes on to normal dispatch.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public int getIt_clk_pnt_down_x() {
        return downX;
    }

    public int getIt_clk_pnt_down_y() {
        return downY;
    }

    public int getIt_clk_pnt_up_x() {
        return upX;
    }

    public int getIt_clk_pnt_up_y() {
        return upY;
    }
}
