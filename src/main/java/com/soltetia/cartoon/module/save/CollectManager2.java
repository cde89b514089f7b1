/*
 * Static entry points that pass a user's collected-manga records straight to CollectDao, covering
 * sync, cache saves, migration, favorite and collect-state flags, and per-manga lookups. A few
 * calls first read the app setting for whether the collect moment was shown, or the server-synced
 * clock, and pass that value along. Only checkCollected is an instance method, so it needs an
 * object while every other member is called on the class.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.entity.BookListMangaEntity;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.module.save.collect.CollectDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

public class CollectManager2 {

    public static void syncChangedCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> changes) {
        CollectDao.applyChangedCollects(userId, changes);
    }

    public static void saveCollects(int userId, ArrayList<SaveCollectBean> beans) {
        CollectDao.applyCacheChanges(userId, beans);
    }

    public static void clearCollects(int userId) {
        CollectDao.deleteAllForUser(userId);
    }

    public static ArrayList<CollectInfoEntity> getCollectInfos(int userId) {
        return CollectDao.getCollectList(userId);
    }

    /**
     * Takes no user id, unlike the other reads, so which record counts as latest is decided
     * entirely by CollectDao.getLatestCollect.
     */
    public static CollectInfoEntity getCollectInfo() {
        return CollectDao.getLatestCollect();
    }

    public static ArrayList<SaveCollectBean> getCollects(int userId, int limit) {
        return CollectDao.getCachedCollects(userId, limit);
    }

    public static boolean isCollected(int userId, int mangaId) {
        return CollectDao.hasCacheRecord(userId, mangaId);
    }

    public static boolean hasCollects(int userId) {
        return CollectDao.hasCachedForUser(userId);
    }

    /**
     * Moves the visitor id's collects under the logged-in user id; the order of the two ids
     * matters.
     */
    public static void mergeVisitorCollects(int visitorId, int userId) {
        CollectDao.migrateCollects(visitorId, userId);
    }

    public static void saveBookListManga(int userId, ArrayList<BookListMangaEntity> list) {
        // The setting is reduced to a boolean: any non-zero value passes true, and zero passes
        // false.
        CollectDao.saveBookListAsCache(list, userId, AppSettings.getCollectMomentShown() != 0);
    }

    public static boolean saveCollectInfo(int userId, CollectInfoBean bean) {
        // Uses the same non-zero test on the moment-shown setting as saveBookListManga and returns
        // the DAO's success flag.
        return CollectDao.saveCollectInfo(bean, userId, AppSettings.getCollectMomentShown() != 0);
    }

    public static boolean setFavorite(int userId, int mangaId, boolean isFav) {
        // The DAO stores the favorite tag as an int, so true becomes 1 and false becomes 0.
        return CollectDao.updateFavTag(userId, mangaId, isFav ? 1 : 0);
    }

    public static void fillCollect(GetCollectBean bean, int userId) {
        CollectDao.applyCollectSync(bean, userId);
    }

    public static boolean updateCollectState(int userId, int mangaId, boolean isCollected) {
        return CollectDao.updateCollectState(userId, mangaId, !isCollected ? 1 : 0, ServerTimeSync.getServerMillisWithZone());
    }

    public static boolean updateCollectStates(int userId, ArrayList<Integer> mangaIds) {
        // Stamps every id in the list with one server-synced timestamp that is read once per call.
        return CollectDao.markMangasCollected(userId, mangaIds, ServerTimeSync.getServerMillisWithZone());
    }

    public static void saveMangaDetails(ArrayList<MangaDetailBean> list, int userId) {
        CollectDao.updateMangaDetails(list, userId);
    }

    /**
     * Queries CollectDao.hasCollect, which is a different DAO method from the hasCacheRecord used
     * by isCollected.
     */
    public boolean checkCollected(int userId, int mangaId) {
        return CollectDao.hasCollect(userId, mangaId);
    }
}
