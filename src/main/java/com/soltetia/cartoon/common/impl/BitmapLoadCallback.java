/*
 * Receives the target ImageView together with the decoded Bitmap once loading completes.
 */
package com.soltetia.cartoon.common.impl;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 本地图片异步解码完成的回调（主线程）。
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(ImageView imageView, Bitmap bitmap);
}
