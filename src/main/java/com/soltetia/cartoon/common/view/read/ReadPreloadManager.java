/*
 * Walks a page list forward from an index, reporting each page already stored locally or in the
 * image loader's disk cache, and prefetching the first one that is not through Fresco; that
 * prefetch's callback resumes the walk at the next index. Index, section id and listener live on a
 * lazily created singleton, while cancelled and walkGeneration are static. Together these two let
 * a finished prefetch decide whether its walk is still current. The listener receives the list
 * index, the section id and a zero-based page (getAppCurRead minus 1).
 */
package com.soltetia.cartoon.common.view.read;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.manga.DownloadPaths;

import java.util.ArrayList;

/**
 * 预加载图片管理
 */

public class ReadPreloadManager {

    /**
     * Can be dropped by setPreloadListener(null) and is re-created by getInstance; the static
     * cancelled and walkGeneration fields survive that.
     */
    private static ReadPreloadManager instance;
    private int currentSectionId = 0;
    private int currentIndex = 0;
    private static boolean cancelled;
    /**
     * Incremented by every startPreload; each prefetch captures it, so only the newest walk keeps
     * chaining.
     */
    private static int walkGeneration;

    static {
        initInstance();
    }

    private ReadPreloadManager() {
    }

    private ImageReadyListener preloadListener;

    public static int getPreloadIndex() {
        final ReadPreloadManager manager = ReadPreloadManager.getInstance();
        return manager.currentIndex;
    }

    public static int getCurrentSectionId() {
        final ReadPreloadManager manager = ReadPreloadManager.getInstance();
        return manager.currentSectionId;
    }

    public static ReadPreloadManager getInstance() {
        if (instance == null) {
            instance = new ReadPreloadManager();
        }
        return instance;
    }

    private static void initInstance() {
        getInstance();
    }

    public interface ImageReadyListener {
        void onImageReady(int value, int sectionId, int page);
    }

    public static void setPreloadListener(ImageReadyListener preloadListener) {
        getInstance().preloadListener = preloadListener;
        // Dropping the singleton discards the stored index and section id; the next getInstance
        // starts from zeros.
        if (preloadListener == null) {
            ReadPreloadManager.instance = null;
        }
    }

    public static void startPreload(final ArrayList<ReadMangaEntity> readUrl, final int position) {
        try {
            cancelled = false;
            // Example: walk 1 is fetching page 8 when startPreload(list, 3) begins walk 2. The
            // generation becomes 2, so page 8's callback sees 1 and does not chain.
            walkGeneration++;
            // Runs synchronously, so every already-stored page from position onward is reported on
            // the caller's thread before this returns.
            ReadPreloadManager.getInstance().preloadFrom(readUrl, position);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void cancel() {
        cancelled = true;
    }

    /**
     * Stops at the end of the list or a null entry, and returns right after starting one prefetch;
     * an out-of-range start does nothing.
     */
    public void preloadFrom(final ArrayList<ReadMangaEntity> readUrl, final int position) throws StackOverflowError, InterruptedException {
        if (cancelled) {
            return;
        }
        if (readUrl == null || position < 0 || position >= readUrl.size()) {
            return;
        }
        for (int index = position; index < readUrl.size(); index++) {
            final ReadMangaEntity entity = readUrl.get(index);
            currentIndex = index;
            if (entity == null) {
                return;
            }
            getInstance().currentSectionId = entity.getSectionId();

            ImageHeaders.setReferer(entity.getReferer());
            // Host is the entry of getHostList at getHostCurCount, followed by the picture path
            // and query; this string is used both as the disk-cache key and as the prefetch URL.
            final String trueUrl = entity.getHostList().get(entity.getHostCurCount()) + entity.getReadPic() + entity.getQuery();
            // Checks run in order: local base plus local picture or old local picture, then the
            // image loader's disk cache, then the downloaded read picture path; any hit reports
            // the page and moves to the next index.
            if (DownloadPaths.fileExists(entity.getReadLocalBase() + entity.getReadLocalPic()) ||
                    DownloadPaths.fileExists(entity.getReadLocalBase() + entity.getReadOldLocalPic())) {
                if (ReadPreloadManager.getInstance().preloadListener != null) {
                    ReadPreloadManager.getInstance().preloadListener.onImageReady(index, entity.getSectionId(), entity.getAppCurRead() - 1);
                }
                currentIndex = index;
                continue;
            }
            if (ManhuarenApplication.getInstance().imageLoader.getDiskCache().get(trueUrl) != null && ManhuarenApplication.getInstance().imageLoader.getDiskCache().get(trueUrl).exists()) {
                if (ReadPreloadManager.getInstance().preloadListener != null) {
                    ReadPreloadManager.getInstance().preloadListener.onImageReady(index, entity.getSectionId(), entity.getAppCurRead() - 1);
                }
                currentIndex = index;
                continue;
            }
            if (FileUtils.isRegularFile(DownloadPaths.getReadPicPath(entity.getSectionId(), entity.getReadPic()))) {
                if (ReadPreloadManager.getInstance().preloadListener != null) {
                    ReadPreloadManager.getInstance().preloadListener.onImageReady(index, entity.getSectionId(), entity.getAppCurRead() - 1);
                }
                currentIndex = index;
            } else {
                // 未缓存的图片先预取到磁盘，完成后再继续后面的图片
                final int loadedIndex = index;
                final int generation = walkGeneration;
                final ImageRequest request = ImageRequest.fromUri(trueUrl);
                final DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(request, null);
                dataSource.subscribe(new BaseDataSubscriber<Void>() {
                    @Override
                    protected void onNewResultImpl(DataSource<Void> dataSource) {
                        try {
                            if (ReadPreloadManager.getInstance() != null && ReadPreloadManager.getInstance().preloadListener != null) {
                                ReadPreloadManager.getInstance().preloadListener.onImageReady(loadedIndex, entity.getSectionId(), entity.getAppCurRead() - 1);
                            }

                            // The next step of the walk is chained only while not cancelled and no
                            // newer walk has started, but this page is still reported after a cancel.
                            if (!cancelled && generation == walkGeneration) {
                                currentIndex = loadedIndex;
                                preloadFrom(readUrl, loadedIndex + 1);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // On failure nothing is chained, so the walk ends here until startPreload is
                    // called again.
                    @Override
                    protected void onFailureImpl(DataSource<Void> dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());
                return;
            }
        }
    }
}
