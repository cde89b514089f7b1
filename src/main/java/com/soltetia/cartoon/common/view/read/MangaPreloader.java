/*
 * Prefetches reader pages to disk one at a time, walking forward from the page the reader is on up
 * to a fixed window ahead. onPositionChanged moves the walk's cursor (targetPosition) and the
 * window end (preloadLimit). preloadNext handles one page per call and chains itself, either at
 * once when the page is already on local storage or from the Fresco prefetch callback once the
 * download ends. The preloading flag keeps a second step from starting while one runs, and
 * pendingPreload records that a step was refused so a later position change can resume the walk.
 */
package com.soltetia.cartoon.common.view.read;

import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.manga.DownloadPaths;

import java.util.ArrayList;

/**
 * 漫画预加载
 */
@Deprecated
public class MangaPreloader {

    /**
     * WiFi下预加载图片数量
     */
    private static final int WIFI_PRELOAD_AHEAD = 20;

    /**
     * 流量下预加载图片数量
     */
    private static final int NET_PRELOAD_AHEAD = 10;
    private ArrayList<ReadMangaEntity> mangaList;
    /**
     * Index where the current walk began; positions from here up to targetPosition count as
     * already covered.
     */
    private int lastPosition;
    /**
     * Index of the next page to fetch; -1 means no walk has started since construction or reset,
     * which makes the next onPositionChanged start one.
     */
    private int targetPosition = -1;
    private PreloadListener preLoadListener;
    private boolean preloading = false;
    private boolean pendingPreload = false;
    private boolean destroyed = false;
    private DataSource<Void> preloadRequest;
    private ImagePipeline imagePipeline = Fresco.getImagePipeline();
    /**
     * Last index the walk may fetch, inclusive: preloadNext stops only when target is greater than
     * this value.
     */
    private int preloadLimit;

    /**
     * False for a null or empty list and for any index outside 0..size-1.
     */
    private boolean isValidPosition(int position, @SuppressWarnings("rawtypes") ArrayList list) {
        return list != null && position >= 0 && list.size() != 0 && position < list.size();
    }

    /**
     * Window size depends on AppConfig.DEFAULT_INDEX, where 1 is the value ReadBottomInfoView
     * labels "WIFI". At position 5 with index 1 the limit is 25; with any other index it is 15,
     * and page 15 itself is still fetched.
     */
    private void updatePreloadLimit(int position) {
        if (AppConfig.DEFAULT_INDEX == 1) {
            preloadLimit = position + WIFI_PRELOAD_AHEAD;
        } else {
            preloadLimit = position + NET_PRELOAD_AHEAD;
        }
    }

    private void notifyPreloaded(ReadMangaEntity readMangaEntity) {
        if (preLoadListener != null) {
            preLoadListener.onPreloaded(readMangaEntity.getSectionId(), readMangaEntity.getAppCurRead());
        }
    }

    public PreloadListener getPreLoadListener() {
        return preLoadListener;
    }

    public ArrayList<ReadMangaEntity> getMangaList() {
        return mangaList;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Clears the cursor so the next onPositionChanged starts a fresh walk. Closing an unfinished
     * Fresco data source makes it call the subscriber's onCancellation, which clears preloading
     * and calls preloadNext.
     */
    public void reset() {
        lastPosition = 0;
        preloadLimit = 0;
        targetPosition = -1;
        if (preloadRequest != null) {
            preloadRequest.close();
        }
    }

    public void setDestroyed(boolean isDestroy) {
        destroyed = isDestroy;
    }

    public void setPreLoadListener(PreloadListener preLoadMangaListener) {
        this.preLoadListener = preLoadMangaListener;
    }

    /**
     * Example with a walk that began at 5 and a cursor at 9: position 7 only slides the window to
     * 7 plus the lookahead; 5 through 9 otherwise change nothing; 12 or 3 restart the walk there
     * and cancel the prefetch in flight.
     */
    public void onPositionChanged(int position) {
        if (targetPosition == -1) {
            lastPosition = position;
            targetPosition = position;
            updatePreloadLimit(position);
            if (preloadRequest != null) {
                preloadRequest.close();
            }
            // Runs unconditionally here, unlike the other branches, which resume only when an
            // earlier step was refused.
            preloadNext();
        } else if (lastPosition < position && position < targetPosition) {
            updatePreloadLimit(position);
            if (pendingPreload) {
                preloadNext();
            }
        } else if (position > targetPosition) {
            lastPosition = position;
            targetPosition = position;
            updatePreloadLimit(position);
            if (preloadRequest != null) {
                preloadRequest.close();
            }
            if (pendingPreload) {
                preloadNext();
            }
        } else if (position >= lastPosition && position <= targetPosition) {
            // do nothing
        } else {
            // Reader went back before lastPosition: the walk restarts at the new position.
            lastPosition = position;
            targetPosition = position;
            updatePreloadLimit(position);
            if (preloadRequest != null) {
                preloadRequest.close();
            }
            if (pendingPreload) {
                preloadNext();
            }
        }
    }

    public void setMangaList(ArrayList<ReadMangaEntity> readMangaEntities) {
        this.mangaList = readMangaEntities;
    }

    public void preloadNext() {

        // Captured so the callbacks can tell whether onPositionChanged moved the cursor while this
        // page was loading; the cursor advances only if it still points here.
        final int target = targetPosition;
        if (destroyed || preloading || target > preloadLimit || !isValidPosition(target, mangaList) ||
                !AppUtils.isNetworkAvailable(ManhuarenApplication.getInstance())) {
            // Every refusal, including reaching the window end or having no network, leaves
            // pendingPreload set; this is how the walk pauses until the reader moves.
            pendingPreload = true;
            return;
        }
        pendingPreload = false;
        preloading = true;

        final ReadMangaEntity readMangaEntity = mangaList.get(target);

        // Three local locations are checked in order: the downloaded read picture, then local base
        // plus local picture, then local base plus old local picture. Any hit counts as preloaded
        // with no network request, and the next page is handled at once by recursion.
        if (DownloadPaths.fileExists(DownloadPaths.getReadPicPath(readMangaEntity.getSectionId(), readMangaEntity.getReadPic()))) {
            if (target == targetPosition) {
                readMangaEntity.setIsPreloadSuccess(true);
                notifyPreloaded(readMangaEntity);
                targetPosition++;
            }
            preloading = false;
            preloadNext();
            return;
        }

        if (DownloadPaths.fileExists(readMangaEntity.getReadLocalBase() + readMangaEntity.getReadLocalPic())) {
            if (target == targetPosition) {
                readMangaEntity.setIsPreloadSuccess(true);
                notifyPreloaded(readMangaEntity);
                targetPosition++;
            }
            preloading = false;
            preloadNext();
            return;
        }

        if (DownloadPaths.fileExists(readMangaEntity.getReadLocalBase() + readMangaEntity.getReadOldLocalPic())) {
            if (target == targetPosition) {
                readMangaEntity.setIsPreloadSuccess(true);
                notifyPreloaded(readMangaEntity);
                targetPosition++;
            }
            preloading = false;
            preloadNext();
            return;
        }

        String picUrl = ReadImageLoader.buildPicUrl(readMangaEntity);
        ImageRequest request = FrescoRequests.buildImageRequest(Uri.parse(StringUtils.toNonNullString(picUrl)));
        ImageHeaders.setReferer(readMangaEntity.getReferer());
        // Kept in a field so onPositionChanged and reset can close it to cancel the download.
        preloadRequest = imagePipeline.prefetchToDiskCache(request, null);
        preloadRequest.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                try {
                    readMangaEntity.setIsPreloadSuccess(true);
                    notifyPreloaded(readMangaEntity);
                    if (target == targetPosition) {
                        targetPosition++;
                    }
                    preloading = false;
                } finally {
                    // Only finished data sources are closed here.
                    if (dataSource.isFinished()) {
                        dataSource.close();
                    }
                }
                preloadNext();
            }

            @Override
            public void onCancellation(DataSource<Void> dataSource) {
                try {
                    preloading = false;
                } finally {
                    if (dataSource.isFinished()) {
                        dataSource.close();
                    }
                }
                preloadNext();
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
                try {
                    // A failed page is skipped so the chain moves on instead of fetching it again.
                    if (target == targetPosition) {
                        targetPosition++;
                    }
                    preloading = false;
                } finally {
                    if (dataSource.isFinished()) {
                        dataSource.close();
                    }
                }
                preloadNext();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Receives the section id and the getAppCurRead value of each page marked as preloaded.
     */
    public interface PreloadListener {
        void onPreloaded(int sectionId, int readPage);
    }
}
