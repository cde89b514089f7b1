/*
 * A Fresco postprocessor that watches each decoded bitmap and, for one taller than the screen,
 * asks the activity on the UI thread to show its picture index in the large-image view.
 */
package com.soltetia.cartoon.module.admin;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.soltetia.cartoon.base.ManhuarenApplication;

class LargerImagePostprocessor extends BasePostprocessor {
    private int position;
    private AdminTopicDetailActivity activity;

    LargerImagePostprocessor(AdminTopicDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void process(final Bitmap bitmap) {
        // Bitmaps no taller than the screen are left to the ordinary drawee; the view switch must
        // happen on the UI thread, so it is posted there.
        if (bitmap == null || bitmap.getHeight() <= ManhuarenApplication.getScreenHeight()) {
            return;
        }
        //超过屏幕高度的图片在主线程切换为大图展示
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showLargerView(position, bitmap);
            }
        });
    }
}
