/*
 * Callbacks for a bitmap load: the loaded bitmap, a failure, and completion.
 */
package com.soltetia.cartoon.common.image;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap);
    void onFailure(Throwable throwable);
    void onCompleted();
}
