/*
 * Listens to the image load of one reader page. When the final image is set it hides the loading
 * text and round progress bar and passes the image's pixel size to the photo view; on failure it
 * shows the page's retry button, wired to a RetryClickListener that reuses this listener's views
 * and entity. Both paths call notifyBeginLoadListener on the reader view.
 */
package com.soltetia.cartoon.common.view.read;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.custom.photodraweeview.PhotoDraweeView;
import com.soltetia.cartoon.entity.ReadMangaEntity;

/**
 * Updates a page item when its image has loaded or failed; on failure a retry button is shown.
 */
class PhotoLoadListener extends BaseControllerListener<ImageInfo> {
    final /* synthetic */ LeftRightReadView readView;
    final /* synthetic */ TextView loadingText;
    final /* synthetic */ View itemView;
    final /* synthetic */ PhotoDraweeView photoView;
    final /* synthetic */ ReadMangaEntity entity;

    PhotoLoadListener(final LeftRightReadView readView, final TextView loadingText, final View itemView, final PhotoDraweeView photoView, final ReadMangaEntity entity) {
        this.readView = readView;
        this.loadingText = loadingText;
        this.itemView = itemView;
        this.photoView = photoView;
        this.entity = entity;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        this.loadingText.setVisibility(View.GONE);
        ProgressBar mRoundProgressBar =
                (RoundProgressBarWidthNumber) this.itemView.findViewById(R.id.rpb_manga_progress);
        if (mRoundProgressBar != null) {
            mRoundProgressBar.setVisibility(View.GONE);
        }
        // A null image info leaves the photo view's size unchanged, but the reader is still
        // notified.
        if (imageInfo != null) {
            int width = imageInfo.getWidth();
            int height = imageInfo.getHeight();
            this.photoView.update(width, height);
        }

        this.readView.notifyBeginLoadListener();
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // The reader is notified before the retry button is looked up, so it hears of the failure
        // even when the layout has no retry button.
        this.readView.notifyBeginLoadListener();
        Button btnAgain = this.itemView.findViewById(R.id.btn_again);
        if (btnAgain != null) {
            btnAgain.setVisibility(View.VISIBLE);
            btnAgain.setOnClickListener(new RetryClickListener(this));
        }
    }
}
