/*
 * Passes chapter cache lookups and stores to TxtCacheManager, keyed by book id and section id.
 * Only put adds a rule of its own: it drops chapters without text.
 */
package com.soltetia.cartoon.module.txtread.core;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.txtread.display.TxtCacheManager;

/**
 * 阅读过的小说章节内容缓存（底层实现在 {@link TxtCacheManager}）。
 */
public class SectionCache {

    public static boolean contains(int bookId, long sectionId) {
        return TxtCacheManager.hasCache(bookId, sectionId);
    }

    public static GetTxtReadBean get(int bookId, long sectionId) {
        return TxtCacheManager.getCache(bookId, sectionId);
    }

    /** 只缓存有内容的章节 */
    public static void put(GetTxtReadBean bean, int bookId, long sectionId) {
        // A null bean, null content or zero-length content returns early, so such a chapter is
        // never handed to TxtCacheManager.
        if (bean == null || bean.getBookSectionContent() == null || bean.getBookSectionContent().length() == 0) {
            return;
        }
        TxtCacheManager.saveCache(bean, bookId, sectionId);
    }
}
