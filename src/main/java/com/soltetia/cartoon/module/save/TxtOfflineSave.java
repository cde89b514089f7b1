/*
 * Keeps a novel's offline chapter states, keyed by chapter id, and its cached chapter list in
 * TxtOfflineStore. The chapter list is saved as raw response json and read back as a parsed
 * GetTxtSectionBean.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;

import java.util.HashMap;

/**
 * 小说离线章节的状态与章节列表缓存（底层实现在 {@link TxtOfflineStore}）。
 */
public class TxtOfflineSave {

    /** 一本小说的离线章节，以章节 id 为 key */
    public static HashMap<Long, TxtOfflineBean> getOfflineBeans(int bookId) {
        return TxtOfflineStore.loadOfflineSections(bookId);
    }

    /**
     * isAll is forwarded untouched; what it changes is decided by TxtOfflineStore.
     */
    public static void saveOfflineBeans(int bookId, HashMap<Long, TxtOfflineBean> offlineBeans, boolean isAll) {
        TxtOfflineStore.saveOfflineSections(bookId, offlineBeans, isAll);
    }

    public static GetTxtSectionBean getSectionCache(int bookId) {
        return TxtOfflineStore.loadSectionDetail(bookId);
    }

    /** 保存接口返回的原始章节 json */
    public static void saveSectionCache(int bookId, String original) {
        TxtOfflineStore.saveSectionDetailJson(bookId, original);
    }
}
