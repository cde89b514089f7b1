/*
 * Callbacks for a cache task's life: waiting, start, per-segment caching with duration, segment
 * count and cached count, progress, pause, finish and error.
 */
package app.cache;

import vendor.media.cache.model.CacheTask;

/**
 * CacheManager 回报任务状态
 */
public interface CacheProgressListener {

    void onWaiting(CacheTask task);

    void onStart(CacheTask task);

    void onCaching(CacheTask task, long duration, int size, int cached);

    void onProgress(CacheTask task);

    void onFinish(CacheTask task);

    void onPause(CacheTask task);

    void onError(CacheTask task, Throwable error);
}
