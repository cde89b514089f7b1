/*
 * Receives the result of one Fresco decoded-image fetch started by SliceReadView.loadImage and
 * hands it back to that view. A decoded bitmap goes to onBitmapLoaded for slicing. A failure on a
 * data source that is still open goes to handleLoadFailure, either directly on the main thread or
 * scheduled there through a FailureDispatcher observable. Cancellation does nothing.
 */
package com.soltetia.cartoon.common.view.read;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.soltetia.cartoon.common.image.BitmapLoadListener;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class ImageSubscriber extends BaseBitmapDataSubscriber {

    /**
     * Package-visible so FailureDispatcher can read them when it replays the failure on the main
     * thread.
     */
    final SliceReadView readView;
    final SliceItemView sliceItem;
    final LeftRightReadImageView contentImage;
    final ReadMangaEntity entity;
    final BitmapLoadListener listener;
    final Uri uri;


    ImageSubscriber(final SliceReadView readView, final SliceItemView sliceItem, final LeftRightReadImageView contentImage, final ReadMangaEntity entity, final BitmapLoadListener listener, final Uri uri) {

        this.readView = readView;
        this.sliceItem = sliceItem;
        this.contentImage = contentImage;
        this.entity = entity;
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void onNewResultImpl(@Nullable final Bitmap bitmap) {
        readView.onBitmapLoaded(sliceItem, contentImage, bitmap, entity, listener);
    }


    @Override
    public void onFailureImpl(final DataSource dataSource) {
        // 已关闭的数据源不再处理
        if(dataSource.isClosed()){
            return;
        }
        // loadImage subscribes with CallerThreadExecutor, so this callback can arrive on a
        // pipeline worker thread. handleLoadFailure may start a new load that sets the URI and tag
        // on the image view, which is why it is kept on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            readView.handleLoadFailure(dataSource, uri, listener, entity, sliceItem, contentImage);
        } else {
            // subscribeOn the main-thread scheduler makes FailureDispatcher.call run there.
            // Because nothing is emitted, the empty subscribe exists only to trigger that call.
            Observable.create(new FailureDispatcher(this, dataSource)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    @Override
    public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }

}
