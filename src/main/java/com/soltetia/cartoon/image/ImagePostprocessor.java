package com.soltetia.cartoon.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 封面背景模糊：先缩小到 1/8 再放大回原尺寸（双线性过滤），得到柔和的模糊背景。
 */
public class ImagePostprocessor extends BasePostprocessor {

    private static final int SCALE = 8;

    @Override
    public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
        int width = Math.max(1, sourceBitmap.getWidth() / SCALE);
        int height = Math.max(1, sourceBitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
        Canvas canvas = new Canvas(destBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(small, null, new Rect(0, 0, destBitmap.getWidth(), destBitmap.getHeight()), paint);
        if (small != sourceBitmap) {
            small.recycle();
        }
    }

    @Override
    public String getName() {
        return "coverBlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey(getName());
    }
}
