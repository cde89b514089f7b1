/*
 * Stores the last update timestamp of a novel's chapter list per bookId through UserSettings.
 */
package com.soltetia.cartoon.module.save;

/**
 * 小说章节列表最后更新时间（底层实现在 {@link UserSettings}）。
 */
public class TxtUpdateTimeSaver {

    public static void saveUpdateTime(int bookId, long timestamp) {
        UserSettings.saveTxtSectionLastUpdateTime(bookId, timestamp);
    }
}
