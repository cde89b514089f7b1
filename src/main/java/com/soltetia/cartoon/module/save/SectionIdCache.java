/*
 * Keeps the set of paid section ids per user and manga in MangaPaySectionDao. In memory it is
 * handed out as a map from section id string to 1.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.MangaPaySectionDao;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用户已付费章节缓存。
 */
public class SectionIdCache {

    public static HashMap<String, Integer> loadSectionIds(int userId, int mangaId) {
        // Ids become decimal string keys, so [5, 9] gives {"5": 1, "9": 1}. Duplicate ids collapse
        // to one key, and a null result from the DAO leaves the map empty.
        HashMap<String, Integer> sectionMap = new HashMap<>();
        ArrayList<Integer> paySectionIds = MangaPaySectionDao.getPaySectionIds(userId, mangaId);
        if (paySectionIds != null) {
            for (Integer sectionId : paySectionIds) {
                sectionMap.put(sectionId + "", 1);
            }
        }
        return sectionMap;
    }

    public static void replaceSectionIds(int userId, int mangaId, HashMap<String, Integer> sectionIds) {
        // Clearing must come first; reversing the two calls would wipe the ids just written.
        MangaPaySectionDao.clearUserPaySections(userId, mangaId);
        MangaPaySectionDao.replacePaySections(userId, mangaId, sectionIds);
    }

    public static void removeSectionId(int userId, int mangaId, int sectionId) {
        MangaPaySectionDao.addPaySection(userId, mangaId, sectionId);
    }

    /**
     * Unlike replaceSectionIds, nothing is cleared first, so existing rows stay alongside the new
     * ones.
     */
    public static void saveSectionIds(int userId, int mangaId, HashMap<String, Integer> sectionIds) {
        MangaPaySectionDao.replacePaySections(userId, mangaId, sectionIds);
    }
}
