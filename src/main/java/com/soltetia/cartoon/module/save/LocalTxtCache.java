/*
 * Looks up an offline-downloaded novel chapter by book id and section id through CartoonCache.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetTxtReadBean;

/**
 * 离线下载的小说章节内容（底层实现在 {@link CartoonCache}）。
 */
public class LocalTxtCache {

    /** 没有离线内容时返回 null */
    public static GetTxtReadBean read(int bookId, long sectionId) {
        return CartoonCache.getTxtReadChapter(bookId, sectionId);
    }
}
