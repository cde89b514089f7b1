/*
 * Key-based object cache for page data; reads and writes go straight to ChapterCacheStore with the
 * same key.
 */
package com.soltetia.cartoon.module.save;

import java.io.Serializable;

/**
 * 页面数据的对象缓存，按 key 存取（底层实现在 {@link ChapterCacheStore}）。
 */
public class ObjectCache {

    /** 不存在时返回 null */
    public static Serializable get(String key) {
        return ChapterCacheStore.readCacheObject(key);
    }

    public static void put(Serializable object, String key) {
        ChapterCacheStore.writeCacheObject(object, key);
    }
}
