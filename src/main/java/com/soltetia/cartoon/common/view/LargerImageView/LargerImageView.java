/*
 * setImage records the source bitmap's original size, shrinks the bitmap when a side exceeds the
 * limit and hands the result to ImageView. onMeasure uses the recorded size, not the shrunk
 * bitmap's, to turn the given width into a height, and FIT_XY stretches the drawable to fill that
 * box.
 */
package com.soltetia.cartoon.common.view.LargerImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture that may be much taller than the screen (a long topic image) at the view's full
 * width, as tall as its aspect ratio asks. Pictures taller than MAX_BITMAP_SIZE are scaled down
 * first so they can still be drawn.
 */
public class LargerImageView extends ImageView {

    /**
     * Applies to the longer side, whether that is the width or the height.
     */
    private static final int MAX_BITMAP_SIZE = 4096;

    private int imageWidth;
    private int imageHeight;

    public LargerImageView(Context context) {
        super(context);
        init();
    }

    public LargerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LargerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImage(LargerImageUtils source) {
        Bitmap bitmap = source == null ? null : source.getBitmap();
        // A null source, or a null or recycled bitmap, clears the picture and the stored size, so
        // onMeasure falls back to ImageView's own measuring.
        if (bitmap == null || bitmap.isRecycled()) {
            imageWidth = 0;
            imageHeight = 0;
            setImageBitmap(null);
            return;
        }
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // A 1000 x 8192 picture gives a scale of 0.5 and is redrawn at 500 x 4096; max(1, ...)
        // keeps a very thin side from rounding to 0.
        int longest = Math.max(imageWidth, imageHeight);
        if (longest > MAX_BITMAP_SIZE) {
            float scale = (float) MAX_BITMAP_SIZE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (imageWidth * scale)),
                    Math.max(1, (int) (imageHeight * scale)), true);
        }
        setImageBitmap(bitmap);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width has no size to scale from, so ImageView measures normally.
        if (imageWidth <= 0 || imageHeight <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Long arithmetic keeps width * imageHeight from overflowing: a width of 1080 px for a
        // 1000 x 8192 image gives a height of 8847 px.
        int height = (int) ((long) width * imageHeight / imageWidth);
        setMeasuredDimension(width, height);
    }
}
