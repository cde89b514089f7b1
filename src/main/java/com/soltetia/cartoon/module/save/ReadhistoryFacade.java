/*
 * A thin static layer over TxtReadhistoryDao for a user's text-book reading history, keeping no
 * state of its own. Most methods forward their arguments unchanged. Three add a value first:
 * saveMangaMoreEntities supplies the session user id, saveTxtReadhistoryInfo supplies a toast flag
 * from AppSettings, and removeReadhistoryIds stamps a server-aligned time.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.bean.TxtSaveReadhistoryBean;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.collect.TxtReadhistoryDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

public class ReadhistoryFacade {

    public static void saveChangedReadhistory(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> changedReadhistories) {
        TxtReadhistoryDao.saveChangedReadhistory(userId, changedReadhistories);
    }

    public static void saveMangaMoreEntities(ArrayList<HomeMangaMoreResultEntity> moreResultEntities) {
        // The user id comes from UserSession.getUserIdFromSession, so it is the login id or, with
        // no login, the anonymous user's id.
        TxtReadhistoryDao.markReadStatus(moreResultEntities, UserSession.getUserIdFromSession());
    }

    public static void saveTxtReadhistories(int userId, ArrayList<TxtSaveReadhistoryBean> txtSaveReadhistoryBeans) {
        TxtReadhistoryDao.clearCacheFlags(userId, txtSaveReadhistoryBeans);
    }

    public static void clearReadhistory(int userId) {
        TxtReadhistoryDao.deleteUserHistory(userId);
    }

    public static TxtReadhistoryInfoEntity getTxtReadhistoryInfo(int userId, int mangaBookId) {
        return TxtReadhistoryDao.getReadhistory(userId, mangaBookId);
    }

    public static void saveChangedCollects(int userId, ArrayList<ChangedCollectEntity> collectEntityArrayList) {
        // Each CollectManager listing method calls this last, after ReadHistoryStore and
        // SomanHistoryStore have seen the same list.
        TxtReadhistoryDao.fillCollectReadInfo(userId, collectEntityArrayList);
    }

    public static void saveDownloads(int userId, ArrayList<MangaDownloadBean> mangaDownloadBeans) {
        TxtReadhistoryDao.fillDownloadReadInfo(userId, mangaDownloadBeans);
    }

    public static ArrayList<TxtSaveReadhistoryBean> loadTxtReadhistories(int userId, int limit) {
        return TxtReadhistoryDao.getCachedReadhistory(userId, limit);
    }

    public static void saveTxtReadhistoryInfo(int userId, TxtReadhistoryInfoBean txtReadhistoryInfoBean) {
        // A null bean returns before AppSettings is read, so nothing is written.
        if (txtReadhistoryInfoBean == null) {
            return;
        }
        // Any nonzero setting turns the toast on; for example 0 gives false, while 1 or -1 gives
        // true.
        boolean showToast = AppSettings.getReadHistoryMomentShown() != 0;
        TxtReadhistoryDao.saveCacheReadhistory(userId, txtReadhistoryInfoBean, showToast);
    }

    public static void saveReadhistory(GetReadhistoryBean getReadhistoryBean, int userId) {
        TxtReadhistoryDao.applyServerReadhistory(getReadhistoryBean, userId);
    }

    public static void removeReadhistoryIds(int userId, ArrayList<Integer> mangaIds) {
        // The time comes from ServerTimeSync rather than the device clock, and one value is used
        // for every id in the list.
        long deleteTime = ServerTimeSync.getServerMillisWithZone();
        TxtReadhistoryDao.markSynced(userId, mangaIds, deleteTime);
    }

    public static void saveTxtDetails(ArrayList<TxtDetailBean> detailBeans, int userId) {
        TxtReadhistoryDao.updateBookDetails(detailBeans, userId);
    }

    /** Same as removeReadhistoryIds. */
    public static void deleteHistories(int userId, ArrayList<Integer> bookIds) {
        removeReadhistoryIds(userId, bookIds);
    }
}
