/*
 * Draws a Bitmap straight onto its canvas, copying the region set by setRectSize to an area of the
 * same size at the view's top-left, and clears the canvas to transparent when no bitmap is set.
 * setImageBitmap stores the bitmap and schedules a redraw. setRectSize should be called first so
 * that both rectangles exist when onDraw runs.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 直接绘制 Bitmap 的 View
 */
public class InterceptImageView extends View {
    private Bitmap imageBitmap;
    Rect srcRect;
    Rect destRect;

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap == null) {
            // CLEAR mode wipes earlier pixels, so a removed bitmap leaves nothing behind.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawBitmap(imageBitmap, srcRect, destRect, null);
        }
    }

    public InterceptImageView(Context context) {
        super(context);
        initView();
    }

    public InterceptImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    public void setRectSize(int srcWidth, int srcHeight) {
        // Source and destination have the same origin and size, so pixels are copied 1:1 without
        // scaling.
        srcRect = new Rect(0, 0, srcWidth, srcHeight);
        destRect = new Rect(0, 0, srcWidth, srcHeight);
    }

    /**
     * Set a Bitmap as the content of this InterceptImageView.
     *
     * @param bm The bitmap to set
     */
    public void setImageBitmap(Bitmap bm) {
        imageBitmap = bm;
        // postInvalidate may be called from a background thread; the redraw itself happens later
        // on the UI thread.
        postInvalidate();
    }

    /**
     * Get The Bitmap of the Content
     *
     * @return bitmap
     */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
