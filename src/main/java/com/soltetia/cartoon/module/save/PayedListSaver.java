/*
 * Loads and replaces the purchased chapter ids of one novel for one user through SectionStore;
 * TxtPayedSave builds on this class.
 */
package com.soltetia.cartoon.module.save;

import java.util.HashMap;

/**
 * 用户在一本小说中已购买的章节 id（底层实现在 {@link SectionStore}）。
 */
public class PayedListSaver {

    public static HashMap<String, Integer> getPayedList(int userId, int bookId) {
        return SectionStore.loadSectionIds(userId, bookId);
    }

    /** 以服务端返回的已购列表替换本地记录 */
    public static void savePayedList(int userId, int bookId, HashMap<String, Integer> payedList) {
        // A null list means there is nothing to replace, so the saved list stays as it was.
        if (payedList == null) {
            return;
        }
        SectionStore.replaceSectionIds(userId, bookId, payedList);
    }
}
