/*
 * Scrolls the top-down reader to the stored index plus one; the callback posts it after switching
 * to top-down reading.
 */
package com.soltetia.cartoon.activities;

class ScrollToPageRunnable implements Runnable {
    final ReadChapterCallback callback;
    final int index;

    ScrollToPageRunnable(final ReadChapterCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        callback.readActivity.mTopDownRv.scrollToPosition(index + 1);
    }
}
