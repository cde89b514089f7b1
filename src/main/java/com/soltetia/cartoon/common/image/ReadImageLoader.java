/*
 * Loads reader page images into an ImageView or a BitmapLoadListener, first cutting a decoded
 * Bitmap to a left or right half, a vertical band, or a section rectangle. Sections come from
 * stored bounds or from detection. Off-main-thread crops run on RxJava background schedulers, and
 * createImageObserver delivers the results on the Android main thread. When a caller is already
 * off the main thread, loadBitmap crops on that thread and only moves the display step to the main
 * thread. The URL helpers pick a page source in a fixed order: downloaded file, two local-base
 * files, then a host-list network URL. On retry they advance the entity's host index, which is the
 * only state they change.
 */
package com.soltetia.cartoon.common.image;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.read.ContentBoundsDetector;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.manga.DownloadPaths;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 阅读页的图片加载/裁剪逻辑。
 */
public class ReadImageLoader {

    // ------------------------------------------------------------------
    // 工具方法
    // ------------------------------------------------------------------

    /** 裁剪 Bitmap 到指定区域 */
    public static Bitmap cropBitmap(final Bitmap view, int[] item) {
        // Each item is {x, y, width, height} in createBitmap order. For example, {0, 800, 720,
        // 800} takes rows 800 to 1599 across a 720-wide image. The rectangle must lie inside the
        // source, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(view, item[0], item[1], item[2], item[3]);
    }

    /** 构建图片完整 URL */
    public static String buildPicUrl(ReadMangaEntity entity) {
        // The current host index is used only when it points into the host list. A negative or
        // too-large index falls back to the first host, so three hosts with index 3 give host 0 +
        // readPic + query.
        if (entity.getHostCurCount() >= 0
                && entity.getHostCurCount() < entity.getHostList().size()) {
            return entity.getHostList().get(entity.getHostCurCount())
                    + entity.getReadPic() + entity.getQuery();
        }
        // The fallback needs a non-empty host list, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        return entity.getHostList().get(0)
                + entity.getReadPic() + entity.getQuery();
    }

    // ------------------------------------------------------------------
    // Observer 工厂
    // ------------------------------------------------------------------

    @NonNull
    private static Observer<Bitmap> createImageObserver(
            final ImageView imageView,
            final BitmapLoadListener imageListener) {
        // The subscribing chains use observeOn(mainThread), so these callbacks run on the main
        // thread and may touch the view.
        return new Observer<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                // A null or recycled bitmap reaches the listener as a failure:
                // NullPointerException for null, RuntimeException for recycled. With no listener,
                // the failure is dropped and the view keeps its current image.
                if (bitmap == null || bitmap.isRecycled()) {
                    if (bitmap == null) {
                        onError(new NullPointerException());
                    } else if (bitmap.isRecycled()) {
                        onError(new RuntimeException());
                    }
                } else {
                    // A listener takes over display, so the view is set directly only when no
                    // listener was given.
                    if (imageListener != null) {
                        imageListener.onBitmapLoaded(bitmap);
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
                // Completion is signalled after every value, whether it succeeded or failed, so a
                // listener sees onCompleted right after each onBitmapLoaded or onFailure.
                onCompleted();
            }

            @Override
            public void onCompleted() {
                // Only the listener is told; a caller that passed only a view gets no completion
                // signal.
                if (imageListener != null) {
                    imageListener.onCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Overriding onError keeps RxJava from raising its default missing-error-handler
                // exception, so errors with no listener are simply swallowed.
                if (imageListener != null) {
                    imageListener.onFailure(e);
                }
            }
        };
    }

    // ------------------------------------------------------------------
    // 裁剪投递核心
    // ------------------------------------------------------------------

    /**
     * 根据 ReadLocationType 裁剪 bitmap 并投递结果。
     * 有 subscriber 时投递给它，否则切到主线程通知 imageListener。
     */
    private static void cropAndDeliver(
            final ImageView imageView,
            Bitmap tempView,
            ReadLocationType picLocation,
            int startY,
            int endY,
            Observer<? super Bitmap> subscriber,
            BitmapLoadListener imageListener) {
        // Null and recycled inputs are rejected before any size is read. With a subscriber, the
        // error goes down the Rx chain; otherwise the listener is told through a main-thread
        // notification.
        if (tempView == null) {
            if (subscriber != null) {
                subscriber.onError(new NullPointerException());
                subscriber.onCompleted();
            } else {
                notifyNullBitmap(imageView, imageListener);
            }
            return;
        } else if (tempView.isRecycled()) {
            if (subscriber != null) {
                subscriber.onError(new RuntimeException());
                subscriber.onCompleted();
            } else {
                notifyRecycledBitmap(imageView, imageListener);
            }
            return;
        }
        int width = tempView.getWidth();
        int height = tempView.getHeight();
        // For odd widths both halves drop the last column. A width of 1081 gives halfWidth 540, so
        // LEFT covers columns 0 to 539 and RIGHT covers 540 to 1079.
        int halfWidth = width / 2;

        // Each of the four locations produces one bitmap and sends it the same way: to the
        // subscriber if present, otherwise to showBitmapAsync. Any other location sends nothing.
        if (picLocation == ReadLocationType.NORMAL) {
            if (subscriber != null) {
                subscriber.onNext(tempView);
            } else {
                showBitmapAsync(imageView, tempView, imageListener);
            }
        } else if (picLocation == ReadLocationType.LEFT) {
            Bitmap mBitmap = Bitmap.createBitmap(
                    tempView, 0, 0, halfWidth, height);
            if (subscriber != null) {
                subscriber.onNext(mBitmap);
            } else {
                showBitmapAsync(imageView, mBitmap, imageListener);
            }
        } else if (picLocation == ReadLocationType.RIGHT) {
            Bitmap mBitmap = Bitmap.createBitmap(
                    tempView, halfWidth, 0, halfWidth, height);
            if (subscriber != null) {
                subscriber.onNext(mBitmap);
            } else {
                showBitmapAsync(imageView, mBitmap, imageListener);
            }
        } else if (picLocation == ReadLocationType.TOP) {
            // TOP keeps the full width and rows from startY up to but not including endY. For
            // example, startY 200 and endY 1000 give an 800-row band; endY must exceed startY or
            // createBitmap throws.
            Bitmap mBitmap = Bitmap.createBitmap(
                    tempView, 0, startY, width, endY - startY);
            if (subscriber != null) {
                subscriber.onNext(mBitmap);
            } else {
                showBitmapAsync(imageView, mBitmap, imageListener);
            }
        }
    }

    // ------------------------------------------------------------------
    // 切片加载核心
    // ------------------------------------------------------------------

    /**
     * 根据条带数据切割 bitmap 并投递结果，Subscriber 版。
     */
    private static void sliceAndEmit(
            Bitmap tempView,
            ReadMangaEntity readMangaEntity,
            Subscriber<? super Bitmap> subscriber,
            BitmapPixelsListener loadSliceImageListener) {
        // Unlike cropAndDeliver, there is no listener fallback: without a subscriber, null or
        // recycled input just ends the call.
        if (tempView == null) {
            if (subscriber != null) {
                subscriber.onError(new NullPointerException());
                subscriber.onCompleted();
            }
            return;
        }
        if (tempView.isRecycled()) {
            if (subscriber != null) {
                subscriber.onError(new RuntimeException());
                subscriber.onCompleted();
            }
            return;
        }

        int width = tempView.getWidth();
        int height = tempView.getHeight();
        int halfWidth = width / 2;
        // LEFT and RIGHT replace the working bitmap with that half before slicing, while NORMAL
        // and TOP slice the whole image.
        if (readMangaEntity.getPicLocation() != ReadLocationType.NORMAL
                && readMangaEntity.getPicLocation() != ReadLocationType.TOP) {
            if (readMangaEntity.getPicLocation() == ReadLocationType.LEFT) {
                tempView = Bitmap.createBitmap(tempView, 0, 0, halfWidth, height);
            } else if (readMangaEntity.getPicLocation() == ReadLocationType.RIGHT) {
                tempView = Bitmap.createBitmap(tempView, halfWidth, 0, halfWidth, height);
            } else {
                tempView = null;
            }
        }

        // 类型为 2 时不切片，直接投递
        if (readMangaEntity.getType() == 2) {
            // Type 2 emits the possibly halved bitmap as it is, skipping detection and stored
            // bounds; a null here reaches the observer as a failure.
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(tempView);
            }
            return;
        }

        // 如果条带数据为空，内容检测切片
        if (readMangaEntity.getBitmapLocation() == null) {
            // The section height passed to the detector is the full image height, except TOP,
            // which uses a fixed 800 rows.
            int sliceHeight = tempView.getHeight();
            if (readMangaEntity.getPicLocation() == ReadLocationType.TOP) {
                sliceHeight = 800;
            }
            try {
                ArrayList<int[]> bitList = ContentBoundsDetector
                        .splitIntoSections(tempView, sliceHeight);
                // The listener receives the whole list of detected sections, but only the first is
                // cropped and emitted here. Without a listener, or with a null list, this branch
                // emits nothing.
                if (loadSliceImageListener != null && bitList != null
                        && !subscriber.isUnsubscribed()) {
                    loadSliceImageListener.onPixelsLoaded(bitList);
                    // An empty section list makes the uncropped image the emitted result.
                    if (bitList == null || bitList.size() <= 0) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(tempView);
                        }
                        return;
                    }
                    int[] item = bitList.get(0);
                    // A first item that is not a four-value {x, y, width, height} array leads to
                    // no emission at all.
                    if (item.length == 4) {
                        Bitmap mBitmap = cropBitmap(tempView, item);
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(mBitmap);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                // A detection or crop failure is logged and turned into a null emission, which
                // createImageObserver reports as a NullPointerException failure.
                AppLogger.dumpStackTrace(e.getCause());
                subscriber.onNext(null);
            }
        } else {
            // With stored bounds, locationInt selects the single rectangle to crop; for example,
            // locationInt 2 uses the third entry. An index at or past the list size, or a null
            // entry, emits nothing, so the observer never receives a bitmap.
            if (readMangaEntity.getLocationInt()
                    < readMangaEntity.getBitmapLocation().size()
                    && readMangaEntity.getBitmapLocation()
                    .get(readMangaEntity.getLocationInt()) != null) {
                try {
                    Bitmap mBitmap = cropBitmap(tempView,
                            readMangaEntity.getBitmapLocation()
                                    .get(readMangaEntity.getLocationInt()));
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(mBitmap);
                    }
                } catch (Exception e) {
                    AppLogger.dumpStackTrace(e.getCause());
                    subscriber.onNext(null);
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // 公开 API
    // ------------------------------------------------------------------

    /**
     * 显示已裁剪的图片到 ImageView。
     */
    public static void showCroppedBitmap(
            final ImageView imageView,
            final Bitmap tempView,
            final ReadLocationType picLocation,
            int startY,
            int endY) {
        // No listener is passed, so the result is always written straight into the view.
        loadBitmap(imageView, tempView, picLocation, startY, endY, null);
    }

    public static void loadBitmap(
            final ImageView imageView,
            final Bitmap tempView,
            final ReadLocationType picLocation,
            final int startY,
            final int endY,
            final BitmapLoadListener imageListener) {
        // On the main thread, NORMAL needs no crop and is handled at once. Other locations are
        // cropped on a new thread and delivered back through createImageObserver.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (picLocation == ReadLocationType.NORMAL) {
                // Without a listener, a null or recycled bitmap is simply not shown. With a
                // listener, onCompleted always follows either onFailure or onBitmapLoaded.
                if (imageListener == null && tempView != null && !tempView.isRecycled()) {
                    imageView.setImageBitmap(tempView);
                } else if (imageListener != null) {
                    if (tempView == null || tempView.isRecycled()) {
                        if (tempView == null) {
                            imageListener.onFailure(new NullPointerException());
                        } else if (tempView.isRecycled()) {
                            imageListener.onFailure(new RuntimeException());
                        }
                    } else {
                        if (imageListener != null) {
                            imageListener.onBitmapLoaded(tempView);
                        } else {
                            imageView.setImageBitmap(tempView);
                        }
                    }
                    imageListener.onCompleted();
                }
                return;
            }
            // Passing a null listener makes cropAndDeliver report every outcome through this
            // subscriber instead of posting its own notifications.
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    cropAndDeliver(imageView, tempView, picLocation,
                            startY, endY, subscriber, null);
                    subscriber.unsubscribe();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createImageObserver(imageView, imageListener));
        } else {
            // Off the main thread, any crop happens on the calling thread, and only the display or
            // listener call is run on the main thread.
            if (picLocation == ReadLocationType.NORMAL) {
                showBitmapAsync(imageView, tempView, imageListener);
            } else {
                cropAndDeliver(imageView, tempView, picLocation,
                        startY, endY, null, imageListener);
            }
        }
    }

    /** 无裁剪偏移的便捷版 */
    public static void showBitmap(
            final ImageView imageView,
            final Bitmap tempView,
            final ReadLocationType picLocation,
            final BitmapLoadListener imageListener) {
        // startY and endY are read only for TOP; every other location ignores them.
        loadBitmap(imageView, tempView, picLocation, 0, 0, imageListener);
    }

    /**
     * 异步切割 bitmap 并显示到 ImageView，订阅保存在 imageView 的 tag 中。
     */
    public static void loadSlicedBitmap(
            final ImageView imageView,
            final Bitmap tempView,
            final ReadMangaEntity readMangaEntity,
            final BitmapLoadListener imageListener,
            final BitmapPixelsListener loadSliceImageListener) {
        // The subscription is stored under a view tag so that code holding the view can look it up
        // and unsubscribe.
        imageView.setTag(R.id.iv_slice_read_subscription,
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // This check skips the slice work if the subscription was cancelled before
                        // the io thread reached it.
                        if (!subscriber.isUnsubscribed()) {
                            sliceAndEmit(tempView, readMangaEntity, subscriber,
                                    loadSliceImageListener);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(createImageObserver(imageView, imageListener)));
    }

    /**
     * 根据 isFirst 逻辑获取图片 URL。
     * isFirst=true: 依次尝试本地文件、磁盘缓存，最后返回网络 URL
     * isFirst=false: 切换到下一个 host 后返回网络 URL
     */
    public static String getReadImageUrl(ReadMangaEntity entity, boolean isFirst) {
        if (isFirst) {
            String path = DownloadPaths.getReadPicPath(
                    entity.getSectionId(), entity.getReadPic());
            if (DownloadPaths.fileExists(path)) {
                return "file://" + path;
            } else {
                if (DownloadPaths.fileExists(
                        entity.getReadLocalBase() + entity.getReadLocalPic())) {
                    return "file://" + entity.getReadLocalBase() + entity.getReadLocalPic();
                } else {
                    if (DownloadPaths.fileExists(
                            entity.getReadLocalBase() + entity.getReadOldLocalPic())) {
                        return "file://" + entity.getReadLocalBase() + entity.getReadOldLocalPic();
                    } else if (!StringUtils.isListEmpty(
                            entity.getHostList())) {
                        // The key is built from the current host index without bounds checking. It
                        // hits the disk cache only if the image loader stored this exact host,
                        // readPic and query string.
                        String imgUrl = entity.getHostList().get(
                                entity.getHostCurCount()) + entity.getReadPic()
                                + entity.getQuery();
                        File diskCacheFile = ManhuarenApplication
                                .getInstance().imageLoader.getDiskCache().get(imgUrl);
                        if (diskCacheFile != null
                                && diskCacheFile.exists()) {
                            return "file://"
                                    + diskCacheFile.getAbsolutePath();
                        } else {
                            return buildPicUrl(entity);
                        }
                    }
                }
            }
        } else {
            // A retry moves to the next host while one remains. With two hosts, index 0 becomes 1,
            // while at index 1 the index stays and the same URL is returned again. The entity is
            // changed, so later calls keep the new host.
            if (entity.getHostCurCount() >= 0
                    && entity.getHostCurCount() + 1 < entity
                    .getHostList().size()) {
                entity.setHostCurCount(entity.getHostCurCount() + 1);
                return buildPicUrl(entity);
            } else {
                return buildPicUrl(entity);
            }
        }
        // This is reached only when isFirst is true, no local file exists and the host list is
        // empty.
        return "";
    }

    // ------------------------------------------------------------------
    // 私有：异步显示
    // ------------------------------------------------------------------

    private static void showBitmapAsync(
            final ImageView imageView,
            final Bitmap tempView,
            final BitmapLoadListener imageListener) {
        // subscribeOn(mainThread) runs the body on the main thread, as ImageView and listener
        // calls require. Nothing is emitted, so the bare subscribe has no values to handle.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The branching matches loadBitmap's main-thread NORMAL case: with no listener,
                // only a usable bitmap is set. With a listener, a failure or load call is followed
                // by onCompleted.
                if (imageListener == null && tempView != null && !tempView.isRecycled()) {
                    imageView.setImageBitmap(tempView);
                } else if (imageListener != null) {
                    if (tempView == null || tempView.isRecycled()) {
                        if (tempView == null) {
                            imageListener.onFailure(new NullPointerException());
                        } else if (tempView.isRecycled()) {
                            imageListener.onFailure(new RuntimeException());
                        }
                    } else {
                        if (imageListener != null) {
                            imageListener.onBitmapLoaded(tempView);
                        } else {
                            imageView.setImageBitmap(tempView);
                        }
                    }
                    imageListener.onCompleted();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    // ------------------------------------------------------------------
    // URL 获取
    // ------------------------------------------------------------------

    /**
     * 只返回本地文件路径。
     * 如果没有本地文件可用，返回空字符串。
     */
    public static String getLocalImageUrl(ReadMangaEntity entity) {
        // It runs the same three local checks as getReadImageUrl without touching the disk cache
        // or hosts. Callers detect "no local copy" by the empty result.
        String path = DownloadPaths.getReadPicPath(
                entity.getSectionId(), entity.getReadPic());
        if (DownloadPaths.fileExists(path)) {
            return "file://" + path;
        }
        if (DownloadPaths.fileExists(
                entity.getReadLocalBase() + entity.getReadLocalPic())) {
            return "file://"
                    + entity.getReadLocalBase() + entity.getReadLocalPic();
        }
        if (DownloadPaths.fileExists(
                entity.getReadLocalBase() + entity.getReadOldLocalPic())) {
            return "file://"
                    + entity.getReadLocalBase() + entity.getReadOldLocalPic();
        }
        return "";
    }

    /**
     * 获取与 recycledImageUrl 不同的图片 URL。
     * isFirst=true: 跳过等于 recycledImageUrl 的本地文件，返回下一个可用来源。
     * isFirst=false: 同 getFallbackImageUrl。
     */
    public static String getImageUrlExcluding(
            ReadMangaEntity entity, String recycledImageUrl, boolean isFirst) {
        if (isFirst) {
            String path = DownloadPaths.getReadPicPath(
                    entity.getSectionId(), entity.getReadPic());
            if (DownloadPaths.fileExists(path)
                    && !StringUtils.isEqual(recycledImageUrl, "file://" + path)) {
                return "file://" + path;
            } else {
                if (DownloadPaths.fileExists(
                        entity.getReadLocalBase() + entity.getReadLocalPic())
                        && !StringUtils.isEqual(recycledImageUrl, "file://"
                        + entity.getReadLocalBase() + entity.getReadLocalPic())) {
                    return "file://"
                            + entity.getReadLocalBase() + entity.getReadLocalPic();
                } else {
                    if (DownloadPaths.fileExists(
                            entity.getReadLocalBase() + entity.getReadOldLocalPic())
                            && !StringUtils.isEqual(recycledImageUrl, "file://"
                            + entity.getReadLocalBase() + entity.getReadOldLocalPic())) {
                        return "file://"
                                + entity.getReadLocalBase() + entity.getReadOldLocalPic();
                    } else if (!StringUtils.isListEmpty(
                            entity.getHostList())) {
                        // No disk cache is consulted here; the network URL is built straight from
                        // the host list, with buildPicUrl's bounds fallback.
                        return buildPicUrl(entity);
                    }
                }
            }
        } else {
            // The retry path advances to the next host exactly as getFallbackImageUrl does,
            // leaving the index unchanged on the last host.
            if (entity.getHostCurCount() >= 0
                    && entity.getHostCurCount() + 1 < entity.getHostList().size()) {
                entity.setHostCurCount(entity.getHostCurCount() + 1);
                return buildPicUrl(entity);
            } else {
                return buildPicUrl(entity);
            }
        }
        return "";
    }

    /**
     * 返回图片 URL：
     * 先尝试本地文件，再使用 host 列表。
     */
    public static String getFallbackImageUrl(
            ReadMangaEntity entity, boolean isFirst) {
        // It uses the same local order as getReadImageUrl, minus the disk cache lookup.
        if (isFirst) {
            String path = DownloadPaths.getReadPicPath(
                    entity.getSectionId(), entity.getReadPic());
            if (DownloadPaths.fileExists(path)) {
                return "file://" + path;
            } else {
                if (DownloadPaths.fileExists(
                        entity.getReadLocalBase() + entity.getReadLocalPic())) {
                    return "file://"
                            + entity.getReadLocalBase() + entity.getReadLocalPic();
                } else {
                    if (DownloadPaths.fileExists(
                            entity.getReadLocalBase() + entity.getReadOldLocalPic())) {
                        return "file://"
                                + entity.getReadLocalBase() + entity.getReadOldLocalPic();
                    } else if (!StringUtils.isListEmpty(
                            entity.getHostList())) {
                        return buildPicUrl(entity);
                    }
                }
            }
        } else {
            // On retry, an index of 0 with three hosts becomes 1 and yields host 1's URL. At the
            // last index the entity is unchanged and that host's URL is repeated.
            if (entity.getHostCurCount() >= 0
                    && entity.getHostCurCount() + 1 < entity.getHostList().size()) {
                entity.setHostCurCount(entity.getHostCurCount() + 1);
                return buildPicUrl(entity);
            } else {
                return buildPicUrl(entity);
            }
        }
        // The empty result means isFirst was true, no local file existed and the host list was
        // empty.
        return "";
    }

    // ------------------------------------------------------------------
    // 私有：失败通知
    // ------------------------------------------------------------------

    private static void notifyNullBitmap(
            ImageView imageView, final BitmapLoadListener imageListener) {
        // This runs on the main thread and reports a null bitmap as a NullPointerException failure
        // followed by completion. The image view is left untouched, and without a listener nothing
        // happens.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (imageListener != null) {
                    imageListener.onFailure(new NullPointerException());
                    imageListener.onCompleted();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    private static void notifyRecycledBitmap(
            ImageView imageView, final BitmapLoadListener imageListener) {
        // Same as notifyNullBitmap, but a recycled bitmap is reported as a RuntimeException before
        // onCompleted.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (imageListener != null) {
                    imageListener.onFailure(new RuntimeException());
                    imageListener.onCompleted();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
