/*
 * Routes a user's collection work to several stores. Clearing and saving pass the user, and the
 * bean, to CollectManager2, SomanCollectStore and TxtCollectStore in turn. The three listing
 * methods each read ChangedCollectEntity rows from TxtCollectDao, then hand that same list to
 * ReadHistoryStore, SomanHistoryStore and ReadhistoryFacade before returning it. Only the listing
 * methods are synchronized on the class, so one listing pass runs at a time.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.module.save.collect.TxtCollectDao;

import java.util.ArrayList;

public class CollectManager {

    public static void clearAll(int userId) {
        CollectManager2.clearCollects(userId);
        SomanCollectStore.clearSomanCollects(userId);
        TxtCollectStore.clearTxtCollects(userId);
    }

    /**
     * The three callees get the very list object that is returned, not a copy, so the caller
     * receives it after all three have seen it. The last callee fills read info through
     * TxtReadhistoryDao.fillCollectReadInfo.
     */
    public synchronized static ArrayList<ChangedCollectEntity> getPendingCollects(int userId) {
        ArrayList<ChangedCollectEntity> changedCollectEntityArrayList
                = TxtCollectDao.getChangedCollects(userId);
        ReadHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        SomanHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        ReadhistoryFacade.saveChangedCollects(userId, changedCollectEntityArrayList);
        return changedCollectEntityArrayList;

    }

    /**
     * Same flow as getPendingCollects, but the list comes from getChangedCollectsByFav.
     */
    public synchronized static ArrayList<ChangedCollectEntity> getSyncedCollects(int userId) {
        ArrayList<ChangedCollectEntity> changedCollectEntityArrayList
                = TxtCollectDao.getChangedCollectsByFav(userId);
        ReadHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        SomanHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        ReadhistoryFacade.saveChangedCollects(userId, changedCollectEntityArrayList);
        return changedCollectEntityArrayList;
    }

    /**
     * Same flow as getPendingCollects, but the list comes from getChangedCollectsByNewest.
     */
    public synchronized static ArrayList<ChangedCollectEntity> getAllCollects(int userId) {
        ArrayList<ChangedCollectEntity> changedCollectEntityArrayList
                = TxtCollectDao.getChangedCollectsByNewest(userId);
        ReadHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        SomanHistoryStore.saveChangedCollects(userId, changedCollectEntityArrayList);
        ReadhistoryFacade.saveChangedCollects(userId, changedCollectEntityArrayList);
        return changedCollectEntityArrayList;
    }

    /**
     * There is no lock and no rollback: if a later store throws, the earlier calls have already
     * run.
     */
    public static void saveCollect(GetCollectBean getCollectBean, int userId) {
        CollectManager2.fillCollect(getCollectBean, userId);
        SomanCollectStore.saveCollectBean(getCollectBean, userId);
        TxtCollectStore.saveCollectBean(getCollectBean, userId);
    }

    /** Same as getPendingCollects. */
    public static ArrayList<ChangedCollectEntity> getChangedCollects(int userId) {
        // This still takes the class lock, through getPendingCollects.
        return getPendingCollects(userId);
    }

    /** Whether the manga is in the user's collection (kept by CollectManager2). */
    public static boolean isCollected(int userId, int mangaId) {
        return CollectManager2.isCollected(userId, mangaId);
    }

    /** Adds the manga to the user's collection (kept by CollectManager2). */
    public static boolean addCollect(int userId, CollectInfoBean bean) {
        return CollectManager2.saveCollectInfo(userId, bean);
    }

    /** Sets the manga's collected state (kept by CollectManager2); false removes it. */
    public static boolean removeCollect(int userId, int mangaId, boolean isCollected) {
        return CollectManager2.updateCollectState(userId, mangaId, isCollected);
    }
}
