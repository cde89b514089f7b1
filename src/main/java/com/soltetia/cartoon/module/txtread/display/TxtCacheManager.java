/*
 * Wraps ChapterCacheStore for txt chapters, and treats a missing chapter, one with null or empty
 * content, or a stored object of the wrong type as no cache.
 */
package com.soltetia.cartoon.module.txtread.display;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.save.ChapterCacheStore;

/**
 * 小说章节内容的文件缓存（底层实现在 {@link ChapterCacheStore}）。
 */
public class TxtCacheManager {

    /**
     * 是否有该章节的缓存内容（有内容的章节才算）。
     */
    public static boolean hasCache(int bookId, long sectionId) {
        // Loads the whole chapter just to test for it, so the same empty-content rule as getCache
        // applies.
        return getCache(bookId, sectionId) != null;
    }

    /**
     * 读取缓存的章节，没有或内容为空时返回 null。
     */
    public static GetTxtReadBean getCache(int bookId, long sectionId) {
        try {
            GetTxtReadBean bean = ChapterCacheStore.loadTxtChapter(bookId, sectionId);
            if (bean == null || bean.getBookSectionContent() == null || bean.getBookSectionContent().length() == 0) {
                return null;
            }
            return bean;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * 保存章节内容到文件缓存。
     */
    public static void saveCache(GetTxtReadBean bean, int bookId, long sectionId) {
        // A null bean is skipped without an error.
        if (bean == null) {
            return;
        }
        ChapterCacheStore.saveTxtChapter(bean, bookId, sectionId);
    }
}
