/*
 * Reads and writes a user's per-book reading history through ReadhistoryFacade. Reads return the
 * entity type, while saves take the bean type.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;

/**
 * 小说阅读记录存取（底层实现在 {@link ReadhistoryFacade}）。
 */
public class HistorySaver {

    /** 某本小说的阅读记录，没有时返回 null */
    public static TxtReadhistoryInfoEntity getReadHistory(int userId, int bookId) {
        return ReadhistoryFacade.getTxtReadhistoryInfo(userId, bookId);
    }

    /** 保存阅读记录 */
    public static void save(int userId, TxtReadhistoryInfoBean historyInfo) {
        ReadhistoryFacade.saveTxtReadhistoryInfo(userId, historyInfo);
    }
}
