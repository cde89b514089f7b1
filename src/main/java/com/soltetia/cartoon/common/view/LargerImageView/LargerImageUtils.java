/*
 * Wraps one Bitmap chosen at creation. The private constructor makes fromBitmap the only way to
 * build one, and the final field means getBitmap always returns that same object, possibly null.
 */
package com.soltetia.cartoon.common.view.LargerImageView;

import android.graphics.Bitmap;

/**
 * The picture a LargerImageView shows, made with fromBitmap.
 */
public class LargerImageUtils {

    private final Bitmap bitmap;

    private LargerImageUtils(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static LargerImageUtils fromBitmap(Bitmap bitmap) {
        return new LargerImageUtils(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
