/*
 * Fresco postprocessor that returns the rectangle of the decoded bitmap starting at (x, y), w wide
 * and h high, with all four values fixed at construction.
 */
package com.soltetia.cartoon.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 图片裁剪
 */
public class CutPostprocessor extends BasePostprocessor {
    private int reservedWidth;
    private int reservedHeight;
    private int x = 0;
    private int y = 0;
    private int w = 0;// 裁剪宽
    private int h = 0;// 裁剪高

    public CutPostprocessor(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> bm = bitmapFactory.createBitmap(sourceBitmap, x, y, w, h);
        // createBitmap hands back a reference this method owns. cloneOrNull gives the pipeline its
        // own reference, and the finally closes ours, so only the returned reference keeps the
        // bitmap alive.
        try {
            return CloseableReference.cloneOrNull(bm);
        } finally {
            CloseableReference.closeSafely(bm);
        }
    }

    @Override
    public String getName() {
        return "cutProcessPostprocessor";
    }
}
