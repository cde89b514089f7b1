/*
 * Retries a failed page image by binding it again through the reader view, using the views and
 * entity of the PhotoLoadListener whose load failed.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * Reloads a page image after a failed load.
 */
class RetryClickListener implements View.OnClickListener {
    final /* synthetic */ PhotoLoadListener callback;

    RetryClickListener(final PhotoLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Binds the entity's fallback URL, turned into a non-null string first.
        callback.readView.bindPageImage(callback.itemView, callback.loadingText, callback.photoView,
                StringUtils.toNonNullString(ReadImageLoader.getFallbackImageUrl(callback.entity, false)),
                callback.entity);
    }
}
