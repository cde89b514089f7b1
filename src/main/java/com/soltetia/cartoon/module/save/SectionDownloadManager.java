package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.OfflineDao;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;

public class SectionDownloadManager {

    /**
     * Marks the section finished in OfflineDao, then sets the downloaded_manga_section preference
     * to true.
     */
    public static void saveDownloadedSection(int cartoonId, int sectionId) {
        OfflineDao.markFinished(cartoonId, sectionId);
        PreferenceFacade.putBoolean("downloaded_manga_section", true);
    }

    public static int getSectionCount(int cartoonId) {
        return OfflineDao.getOfflineCount(cartoonId);
    }

    /**
     * Returns the text from OfflineDao.getFinishSectionIds for this cartoon and section.
     */
    public static String getSectionPath(int cartoonId, int sectionId) {
        return OfflineDao.getFinishSectionIds(cartoonId, sectionId);
    }

    public static void clearDownloads() {
        OfflineDao.resetOfflineStates();
    }

    public static void deleteManga(int cartoonId) {
        // Calls resetUnfinished for the cartoon, not a full delete.
        OfflineDao.resetUnfinished(cartoonId);
    }

    /**
     * Varargs: with no section ids given, an empty array is passed to resetSections.
     */
    public static void deleteSections(int cartoonId, int... sectionIds) {
        OfflineDao.resetSections(cartoonId, sectionIds);
    }

    public static void saveReadPage(int cartoonId, int sectionId, int page) {
        OfflineDao.updateCurPage(cartoonId, sectionId, page);
    }

    public static void saveTotalPage(int cartoonId, int sectionId, int totalPage) {
        OfflineDao.updateTotalPage(cartoonId, sectionId, totalPage);
    }

    /**
     * Writes the queried ids back with the value 5 before returning them, so every read also
     * updates the stored rows.
     */
    public static int[] getSectionIds(int cartoonId) {
        int[] ids = OfflineDao.querySectionIds(cartoonId);
        OfflineDao.saveSections(cartoonId, ids, 5);
        return ids;
    }
}
