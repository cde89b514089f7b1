/*
 * Thin static layer over TxtCollectStore for a user's novel collection. The query, the full save
 * and the state toggle all delegate directly and return the store's boolean result.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.TxtCollectInfoBean;

/**
 * 小说收藏存取（底层实现在 {@link TxtCollectStore}）。
 */
public class CollectSaver {

    public static boolean isCollected(int userId, int bookId) {
        return TxtCollectStore.isTxtCollected(userId, bookId);
    }

    /** 保存收藏信息 */
    public static boolean saveCollect(int userId, TxtCollectInfoBean bean) {
        return TxtCollectStore.saveTxtCollect(userId, bean);
    }

    /**
     * Alias of saveCollect; both end in the same store call.
     */
    public static boolean save(int userId, TxtCollectInfoBean bean) {
        return saveCollect(userId, bean);
    }

    /** 修改收藏状态 */
    public static boolean setCollected(int userId, int bookId, boolean isCollect) {
        return TxtCollectStore.setTxtCollect(userId, bookId, isCollect);
    }
}
