/*
 * Routes read-history and reading-progress operations, keyed by user id, to ReadhistoryDao. It
 * makes only a few decisions of its own: whether a saved position passes the flag taken from the
 * AppSettings moment setting, and which store receives home-page read flags for novels versus
 * manga. It also stamps markSynced calls with server time from ServerTimeSync.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.collect.ReadhistoryDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * 阅读历史与阅读进度的统一入口。
 */
public class ReadHistoryStore {

    /**
     * Applies a batch of per-manga changes for one user in a single DAO call.
     */
    public static void saveChangedReadhistory(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> arrayList) {
        ReadhistoryDao.applyChangedReadhistory(userId, arrayList);
    }

    public static void saveReadhistory(int userId, ArrayList<SaveReadhistoryBean> arrayList) {
        ReadhistoryDao.clearCacheFlags(userId, arrayList);
    }

    public static void deleteReadhistory(int userId, int cartoonId) {
        ReadhistoryDao.deleteMangaHistory(userId, cartoonId);
    }

    public static void clearReadhistory(int userId) {
        ReadhistoryDao.deleteUserHistory(userId);
    }

    public static ReadhistoryInfoEntity getReadhistory(int userId, int mangaId) {
        return ReadhistoryDao.findHistory(userId, mangaId);
    }

    public static ArrayList<ReadhistoryInfoEntity> getReadhistoryList(int userId) {
        return ReadhistoryDao.listHistory(userId);
    }

    public static void saveChangedCollects(int userId, ArrayList<ChangedCollectEntity> arrayList) {
        ReadhistoryDao.updateCollectReadInfo(userId, arrayList);
    }

    public static ArrayList<Integer> getReadhistoryIds(int userId) {
        return ReadhistoryDao.listSerializedMangaIds(userId);
    }

    public static void saveDownloads(int userId, ArrayList<MangaDownloadBean> mangaDownloadEntities) {
        ReadhistoryDao.fillDownloadReadInfo(userId, mangaDownloadEntities);
    }

    public static ArrayList<SaveReadhistoryBean> getRecentReadhistory(int userId, int limit) {
        return ReadhistoryDao.listCachedHistory(userId, limit);
    }

    public static boolean isReadhistorySynced(int userId) {
        return ReadhistoryDao.hasHistory(userId);
    }

    /**
     * Manga lists go to the DAO under the user id taken from the current session. Novel lists go
     * through ReadhistoryFacade without a user id.
     */
    public static void applyHomeMangaMore(ArrayList<HomeMangaMoreResultEntity> homeMangaMores, boolean isNovel) {
        if (!isNovel) {
            ReadhistoryDao.saveHomeMangaReadFlags(homeMangaMores, UserSession.getUserIdFromSession());
        } else {
            ReadhistoryFacade.saveMangaMoreEntities(homeMangaMores);
        }
    }

    /**
     * Hands the visitor's history and the target user id to mergeHistory in one call.
     */
    public static void transferReadhistory(int visitorId, int userId) {
        ReadhistoryDao.mergeHistory(visitorId, userId);
    }

    public static void saveReadProgress(ReadhistoryInfoEntity readhistoryInfoEntity, int userId) {
        // The third argument is true whenever the moment setting is nonzero.
        ReadhistoryDao.saveHistory(userId, readhistoryInfoEntity, AppSettings.getReadHistoryMomentShown() != 0);
    }

    public static void saveReadProgressChecked(ReadhistoryInfoEntity readhistoryInfoEntity, int userId, boolean isOverSection) {
        // The setting is read before the try block, so a failure while reading it is not
        // swallowed.
        boolean savable = AppSettings.getReadHistoryMomentShown() != 0;
        try {
            // The setting-based flag is passed only when the reader has gone past a section.
            // Otherwise false is always passed.
            if (isOverSection) {
                ReadhistoryDao.saveHistory(userId, readhistoryInfoEntity, savable);
            } else {
                ReadhistoryDao.saveHistory(userId, readhistoryInfoEntity, false);
            }
        } catch (Exception ignored) {
        }
    }

    public static void applyReadhistoryBean(GetReadhistoryBean getReadhistoryBean, int userId) {
        ReadhistoryDao.applyServerReadhistory(getReadhistoryBean, userId);
    }

    public static void deleteReadhistoryIds(int userId, ArrayList<Integer> mangaIds) {
        // The stamp is server time adjusted for zone, not the device clock.
        ReadhistoryDao.markSynced(userId, mangaIds, ServerTimeSync.getServerMillisWithZone());
    }

    public static void saveMangaDetailHistory(ArrayList<MangaDetailBean> mangaDetails, int userId) {
        ReadhistoryDao.updateMangaInfo(mangaDetails, userId);
    }

    /** Same as deleteReadhistoryIds. */
    public static void deleteHistories(int userId, ArrayList<Integer> mangaIds) {
        deleteReadhistoryIds(userId, mangaIds);
    }
}
