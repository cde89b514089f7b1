/*
 * Receives an integer loading progress through its single callback.
 */
package com.soltetia.cartoon.common.impl;

/**
 * 图片加载进度（0-100）。
 */
public interface ProgressListener {
    void onProgress(int progress);
}
