/*
 * Loads and replaces the purchased chapter ids of one comic for one user through SectionIdCache.
 */
package com.soltetia.cartoon.module.save;

import java.util.HashMap;

/**
 * 漫画已购章节 id 存取（底层实现在 {@link SectionIdCache}）。
 */
public class MangaPayedSave {

    public static HashMap<String, Integer> get(int userId, int mangaId) {
        return SectionIdCache.loadSectionIds(userId, mangaId);
    }

    /** 以服务端返回的已购列表替换本地记录 */
    public static void save(int userId, int mangaId, HashMap<String, Integer> payedList) {
        // A null list leaves the stored record untouched instead of clearing it.
        if (payedList == null) {
            return;
        }
        SectionIdCache.replaceSectionIds(userId, mangaId, payedList);
    }
}
