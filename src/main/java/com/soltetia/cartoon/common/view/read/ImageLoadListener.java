/*
 * Handles load events for one reading-page image shown in a Fresco view. It keeps the adapter, row
 * holder, image view and page entity so that a failed load can rebuild the same request. A failure
 * reveals the row's retry button, and a click on it reloads through the adapter. A successful
 * final image hides the row's progress bar.
 */
package com.soltetia.cartoon.common.view.read;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.utils.StringUtils;

class ImageLoadListener extends BaseControllerListener {
    final VerticalRecyclerViewAdapter adapter;
    final VerticalRecyclerViewAdapter.ContentViewHolder holder;
    final SimpleDraweeView readSdv;
    final ReadMangaEntity readMangaEntity;

    ImageLoadListener(VerticalRecyclerViewAdapter adapter, VerticalRecyclerViewAdapter.ContentViewHolder holder,
                      SimpleDraweeView readSdv, ReadMangaEntity readMangaEntity) {
        this.adapter = adapter;
        this.holder = holder;
        this.readSdv = readSdv;
        this.readMangaEntity = readMangaEntity;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        holder.retryButton.setVisibility(View.VISIBLE);
        // A fresh click listener is set on each failure. It replaces any earlier one, so a tap
        // retries only the most recent request for this row.
        holder.retryButton.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        holder.progressBar.setVisibility(View.GONE);
    }

    class RetryClickListener implements View.OnClickListener {
        final ImageLoadListener imageLoadListener;

        RetryClickListener(ImageLoadListener imageLoadListener) {
            this.imageLoadListener = imageLoadListener;
        }

        @Override
        public void onClick(View v) {
            // The retry asks for the URL with false, where the first bind passed true.
            // imageFrescoLoad hides the retry button again, but it returns early on a blank URL,
            // and then the button stays visible.
            imageLoadListener.adapter.imageFrescoLoad(imageLoadListener.holder, imageLoadListener.readSdv,
                    StringUtils.toNonNullString(ReadImageLoader.getFallbackImageUrl(imageLoadListener.readMangaEntity, false)),
                    imageLoadListener.readMangaEntity);
        }
    }
}
