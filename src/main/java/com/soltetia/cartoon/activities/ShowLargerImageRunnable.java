/*
 * Runnable that runs on the UI thread and passes a tall bitmap and its picture index back to
 * TopicDetailActivity.showLargerView.
 */
package com.soltetia.cartoon.activities;

import android.graphics.Bitmap;

class ShowLargerImageRunnable implements Runnable {
    final Bitmap bitmap;
    final LargerImagePostprocessor postprocessor;

    ShowLargerImageRunnable(LargerImagePostprocessor postprocessor, Bitmap bitmap) {
        this.postprocessor = postprocessor;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        postprocessor.activity.showLargerView(postprocessor.position,bitmap);
    }
}
