/*
 * Single recycle notification; onRecycled just forwards to onBitmapRecycled.
 */
package com.soltetia.cartoon.common.impl;

/**
 * ImageView 中的图片被回收时回调。
 */
public interface BitmapRecycledListener {

    void onBitmapRecycled();

    default void onRecycled() {
        onBitmapRecycled();
    }
}
