/*
 * Builds a read-history record from the reader's current manga, section and page positions and
 * stamps it with the synced server time. It then passes the record to the read-history store under
 * the session's user id, and afterwards asks the job scheduler helper to schedule an upload.
 * Callers only supply the values; the record, the time and the user id are all filled in here.
 */
package com.soltetia.cartoon.common.read;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

/**
 * 阅读历史记录存储器
 */
public class ReadHistorySaver {

    /**
     * 增加浏览记录
     */
    public static void saveReadHistory(int mangaId,
                                       int mangaType,
                                       String mangaName,
                                       String readSectionName,
                                       String readSectionTitle,
                                       int readSectionId,
                                       int readSectionPage,
                                       int readSectionAppPage,
                                       int clipPage,
                                       boolean overOneSection) {
        AppLogger.debug("mangaId=" + mangaId + ",mangaName=" + mangaName
                + ",readSectionName=" + readSectionName + ",readSectionTitle=" + readSectionTitle
                + ",readSectionId=" + readSectionId + ",readSectionPage=" + readSectionPage
                + ",readSectionAppPage=" + readSectionAppPage + ",clipPage=" + clipPage);
        ReadhistoryInfoEntity entity = new ReadhistoryInfoEntity();
        entity.setMangaId(mangaId);
        entity.setMangaName(mangaName);
        entity.setSectionName(readSectionName);
        entity.setSectionTitle(readSectionTitle);
        entity.setSectionId(readSectionId);
        entity.setSectionPage(readSectionPage);
        entity.setSectionApppage(readSectionAppPage);
        entity.setClippage(clipPage);
        entity.setMangaType(mangaType);
        // The server time in milliseconds becomes a string by appending an empty string, so a
        // value of 1000 is stored as "1000".
        entity.setLastUpdatetime(ServerTimeSync.getServerMillisWithZone() + "");
        // The overOneSection flag goes to the store unchanged, so that call decides what crossing
        // a section boundary means for the saved progress.
        ReadHistoryStore.saveReadProgressChecked(entity, UserSession.getUserIdFromSession(), overOneSection);
        try {
            // Any exception from scheduling is caught and dropped, so the caller never sees it
            // after the record has been handed to the store.
            JobSchedulerHelper.scheduleUploadDataDisabled(ManhuarenApplication.getInstance());
        } catch (Exception e) {
        }
    }
}
