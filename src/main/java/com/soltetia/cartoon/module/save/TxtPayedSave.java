/*
 * Purchased chapter ids for the novel offline-download page; both calls delegate to
 * PayedListSaver, so a null list passed to save is ignored there.
 */
package com.soltetia.cartoon.module.save;

import java.util.HashMap;

/**
 * 小说离线下载页的已购章节存取（底层实现在 {@link PayedListSaver}）。
 */
public class TxtPayedSave {

    public static HashMap<String, Integer> get(int userId, int bookId) {
        return PayedListSaver.getPayedList(userId, bookId);
    }

    public static void save(int userId, int bookId, HashMap<String, Integer> payedList) {
        PayedListSaver.savePayedList(userId, bookId, payedList);
    }
}
