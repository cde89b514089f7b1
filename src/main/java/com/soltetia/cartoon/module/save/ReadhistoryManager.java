/*
 * Fans a user's reading history out to three stores, ReadHistoryStore, SomanHistoryStore and
 * ReadhistoryFacade, in that order for both saving and clearing.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;
import com.soltetia.cartoon.module.save.collect.TxtReadhistoryDao;

import java.util.ArrayList;

public class ReadhistoryManager {

    public static void saveReadhistory(GetReadhistoryBean getReadhistoryBean, int userId) {
        ReadHistoryStore.applyReadhistoryBean(getReadhistoryBean, userId);
        SomanHistoryStore.saveReadhistoryBean(getReadhistoryBean, userId);
        ReadhistoryFacade.saveReadhistory(getReadhistoryBean, userId);
    }

    public static void clearAll(int userId) {
        ReadHistoryStore.clearReadhistory(userId);
        SomanHistoryStore.clearHistory(userId);
        ReadhistoryFacade.clearReadhistory(userId);
    }

    public static ArrayList<ChangedReadhistoryEntity> getChangedReadhistories(int userId) {
        // Reads only from TxtReadhistoryDao; the other two stores are not consulted.
        return TxtReadhistoryDao.getChangedReadhistory(userId);
    }

}
