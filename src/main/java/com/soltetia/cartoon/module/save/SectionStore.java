/*
 * Keeps, per user and book, a set of section ids in TxtPaySectionDao, exposed to callers as a map
 * from each id, as a decimal string, to 1.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.TxtPaySectionDao;

import java.util.ArrayList;
import java.util.HashMap;

public class SectionStore {

    public static HashMap<String, Integer> loadSectionIds(int userId, int mangaBookId) {
        HashMap<String, Integer> idMap = new HashMap<>();
        ArrayList<Long> sectionIdList = TxtPaySectionDao.getTxtPaySectionIds(userId, mangaBookId);
        if (sectionIdList != null) {
            for (Long sectionId : sectionIdList) {
                // Every id maps to 1, so the map works as a set; a section id of 42 becomes the
                // key "42". A null list from the DAO gives an empty map.
                idMap.put(sectionId + "", 1);
            }
        }
        return idMap;
    }

    public static void replaceSectionIds(int userId, int mangaBookId, HashMap<String, Integer> map) {
        // Deleting first makes the map the whole new set; saveSectionIds skips the delete.
        TxtPaySectionDao.deleteTxtPaySections(userId, mangaBookId);
        TxtPaySectionDao.replaceTxtPaySections(userId, mangaBookId, map);
    }

    public static void removeSection(int userId, int mangaBookId, long chapterId) {
        TxtPaySectionDao.addTxtPaySection(userId, mangaBookId, chapterId);
    }

    public static void saveSectionIds(int userId, int mangaBookId, HashMap<String, Integer> map) {
        TxtPaySectionDao.replaceTxtPaySections(userId, mangaBookId, map);
    }
}
