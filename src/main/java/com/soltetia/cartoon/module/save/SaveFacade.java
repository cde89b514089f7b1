/*
 * Keeps per-user cached records in CacheDao, keyed by a record type. The TYPE_ constants pick
 * readhistory (1), download (2) or collect (3). The collect and read-history methods fix their own
 * type, while removeRecord, clearRecords and hasRecords take the type from the caller.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.module.save.collect.CacheDao;

import java.util.ArrayList;

public class SaveFacade {

    public final static int TYPE_READHISTORY = 1;
    public final static int TYPE_DOWNLOAD = 2;
    public final static int TYPE_COLLECT = 3;

    public static void removeRecord(int userId, int type, int mnagaId) {
        CacheDao.deleteByTypeAndId(userId, type, mnagaId);
    }

    public static void clearRecords(int userId, int type) {
        CacheDao.deleteByType(userId, type);
    }

    public static boolean hasRecords(int userId, int type) {
        return CacheDao.hasCache(userId, type);
    }

    /**
     * Hands the beans to CacheDao.deleteCollects under TYPE_COLLECT; saveReadHistories takes the
     * same route to deleteReadHistories with TYPE_READHISTORY.
     */
    public static void saveCollects(int userId, ArrayList<SaveCollectBean> saveCollectBeans) {
        CacheDao.deleteCollects(userId, TYPE_COLLECT, saveCollectBeans);
    }

    public static void saveReadHistories(int userId, ArrayList<SaveReadhistoryBean> saveReadhistoryBeans) {
        CacheDao.deleteReadHistories(userId, TYPE_READHISTORY, saveReadhistoryBeans);
    }

    public static ArrayList<SaveCollectBean> loadCollects(int userId, int limit) {
        return CacheDao.queryCollects(userId, TYPE_COLLECT, limit);
    }

    public static ArrayList<SaveReadhistoryBean> loadReadHistories(int userId, int limit) {
        return CacheDao.queryReadHistories(userId, TYPE_READHISTORY, limit);
    }

}
