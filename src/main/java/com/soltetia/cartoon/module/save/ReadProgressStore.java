/*
 * Forwards per-user, per-manga read-section records to SectionReadCountDao: it saves a section id,
 * reads it back through getReadCount, or deletes the entry.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.SectionReadCountDao;

public class ReadProgressStore {

    public static void setReadSectionId(int userId, int mangaId, int sectionId) {
        SectionReadCountDao.saveSectionReadCount(userId, mangaId, sectionId);
    }

    public static int getReadSectionId(int userId, int mangaId) {
        return SectionReadCountDao.getReadCount(userId, mangaId);
    }

    public static void deleteReadHistory(int userId, int mangaId) {
        SectionReadCountDao.deleteReadCount(userId, mangaId);
    }
}
