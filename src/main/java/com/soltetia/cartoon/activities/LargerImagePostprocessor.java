/*
 * Fresco postprocessor for one post picture. If the decoded bitmap is taller than the screen, it
 * queues a ShowLargerImageRunnable on the activity's UI thread, so that picture's slot switches to
 * the large-image view.
 */
package com.soltetia.cartoon.activities;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.soltetia.cartoon.base.ManhuarenApplication;

class LargerImagePostprocessor extends BasePostprocessor {
    final TopicDetailActivity activity;
    final int position;

    LargerImagePostprocessor(TopicDetailActivity activity, int positon) {
        this.activity = activity;
        this.position=positon;
    }

    @Override
    public void process(final Bitmap bitmap) {
        if (bitmap != null && bitmap.getHeight() > ManhuarenApplication.getScreenHeight()) {
            activity.runOnUiThread(new ShowLargerImageRunnable(this, bitmap));
        }
    }
}
