/*
 * Tells a single click from a burst of clicks on a view. Each click bumps a counter and schedules
 * a check 500 ms later; the first check to run reports one or several clicks, cancels the rest and
 * resets the counter.
 */
package com.soltetia.cartoon.video.component;

import android.os.Handler;
import android.view.View;

public class MultiClickListener implements View.OnClickListener {

    private int clickCount = 0;
    private MultiClickCallback callback;
    private Handler handler;

    public interface MultiClickCallback {
        void onSingleClick(View v);

        void onMultiClick(View v);
    }

    public MultiClickListener(MultiClickCallback myClickCallBack) {
        callback = myClickCallBack;
        handler = new Handler();
    }

    private void handleClicks(final View v) {
        if (clickCount == 1) {
            callback.onSingleClick(v);
        } else if (clickCount >= 2) {
            callback.onMultiClick(v);
        }
        handler.removeCallbacksAndMessages(null);
        clickCount = 0;
    }

    @Override
    public void onClick(View v) {
        clickCount++;
        // The delay runs from each click, so the first click's check decides. Clicks at 0 and 300
        // ms give a count of 2 at 500 ms, so onMultiClick fires and the second check is dropped.
        handler.postDelayed(() -> handleClicks(v), 500);
    }
}
