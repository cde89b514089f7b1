/*
 * Passes read-page records for a user, cartoon and section to ReadRecordDao, and moves records
 * between users.
 */
package com.soltetia.cartoon.module.save;

import android.util.SparseIntArray;

import com.soltetia.cartoon.module.save.collect.ReadRecordDao;

public class ReadProgressManager {

    public static int[] getReadPages(int userId, int cartoonId, int sectionId) {
        return ReadRecordDao.queryReadPages(userId, cartoonId, sectionId);
    }

    public static SparseIntArray getReadRecords(int userId, int cartoonId) {
        return ReadRecordDao.queryReadStates(userId, cartoonId);
    }

    /**
     * Despite its name, calls transferReadRecords from one user id to another and returns the int
     * the DAO gives back.
     */
    public static int getReadCount(int fromUserId, int toUserId) {
        return ReadRecordDao.transferReadRecords(fromUserId, toUserId);
    }

    /**
     * Records both the app's page and the remote read page together with the read flag in one
     * call.
     */
    public static void saveReadState(int userId, int cartoonId, int sectionId, int appPage, int remoteReadPage,
                                     boolean isRead) {
        ReadRecordDao.saveReadRecord(userId, cartoonId, sectionId, appPage, remoteReadPage, isRead);
    }
}
