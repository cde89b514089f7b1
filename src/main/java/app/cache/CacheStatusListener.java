/*
 * CacheDownloader calls onStart, then onCacheStart once, then onCaching and onProgress after each
 * segment (once for a plain file), and finally onSuccess or onError.
 */
package app.cache;

import vendor.media.cache.model.CacheResult;

/**
 * CacheDownloader 回报一个地址的缓存过程
 */
public interface CacheStatusListener extends CacheCallback {

    /**
     * 开始缓存;size 为分片总数,cached 为已缓存的分片数
     */
    void onCacheStart(int size, int cached);

    /**
     * 缓存完一个分片;length 为该分片字节数,duration 为该分片时长(秒)
     */
    void onCaching(long length, long duration, int size, int cached);

    /**
     * 已缓存的总字节数
     */
    void onProgress(long current);

    void onSuccess(CacheResult result);
}
