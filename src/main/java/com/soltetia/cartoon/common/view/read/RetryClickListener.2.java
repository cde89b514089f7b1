package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * Reloads through the adapter. It passes false to getFallbackImageUrl, while the first bind passes
 * true.
 */
class RetryClickListener implements View.OnClickListener {
    final ImageLoadListener imageLoadListener;

    RetryClickListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    @Override
    public void onClick(View v) {
        imageLoadListener.adapter.imageFrescoLoad(imageLoadListener.holder, imageLoadListener.readSdv,
                StringUtils.toNonNullString(ReadImageLoader.getFallbackImageUrl(imageLoadListener.readMangaEntity, false)),
                imageLoadListener.readMangaEntity);
    }
}
