/*
 * Reads and writes a novel's cached chapter list in TxtOfflineStore, either as a bean or as raw
 * json, and finds a single chapter by section id. It shares loadSectionDetail and
 * saveSectionDetailJson with TxtOfflineSave, so both classes see the same stored data.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;

/**
 * 小说章节列表缓存（底层实现在 {@link TxtOfflineStore}）。
 */
public class TxtSectionSaver {

    public static GetTxtSectionBean getSections(int bookId) {
        return TxtOfflineStore.loadSectionDetail(bookId);
    }

    public static void saveSections(int bookId, GetTxtSectionBean sectionsBean) {
        TxtOfflineStore.saveSectionDetail(bookId, sectionsBean);
    }

    /** 保存接口返回的原始章节 json */
    public static void saveOriginal(int bookId, String response) {
        TxtOfflineStore.saveSectionDetailJson(bookId, response);
    }

    /** 缓存的章节列表中查找一章，没有时返回 null */
    public static TxtBookWordBean getBookWord(int bookId, long sectionId) {
        return TxtOfflineStore.findBookWord(bookId, sectionId);
    }
}
