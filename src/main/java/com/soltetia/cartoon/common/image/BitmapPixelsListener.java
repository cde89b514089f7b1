package com.soltetia.cartoon.common.image;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * 获取Bitmap的回调。
 */

public interface BitmapPixelsListener {

    /**
     * 图片加载完成之后回调
     *
     * @param bitmapPixels 图片的像素
     */
    void onPixelsLoaded(ArrayList<int[]> bitmapPixels);

    /**
     * 图片加载完成之后回调
     *
     * @param bitmap bitmap
     */
    void onBitmapLoaded(Bitmap bitmap);
}
