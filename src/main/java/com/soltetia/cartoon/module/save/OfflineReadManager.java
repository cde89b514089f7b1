/*
 * Decides whether a cartoon may be read offline from the session user's X18 cookie status and read
 * history. ON allows it and OFF refuses it. AUTO allows it only when the history's last manga
 * update time, measured on the server-synced clock, is under 12 hours old. recordReadTime saves
 * the device clock time for a user and manga.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.collect.X18CookieDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

public class OfflineReadManager {
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final int STATUS_AUTO = 2;

    /**
     * Example: status AUTO with an update 5 hours ago returns true and 13 hours ago returns false;
     * status ON with no history returns true.
     */
    public static boolean isAvailableOffline(int cartoonId) {

        int userId = UserSession.getUserIdFromSession();
        int cookieStatus = X18CookieDao.getCookieStatus(userId, cartoonId);
        ReadhistoryInfoEntity historyEntity = ReadHistoryStore.getReadhistory(userId, cartoonId);

        // 无阅读记录不支持离线阅读
        if (historyEntity == null && (cookieStatus == STATUS_AUTO || cookieStatus == STATUS_OFF)) {
            return false;
        }

        if (historyEntity == null && cookieStatus == STATUS_ON) {
            return true;
        } else if (cookieStatus == STATUS_OFF) {
            return false;
        } else if (cookieStatus == STATUS_ON) {
            return true;
        } else {
            // Reached for AUTO with history or for a status other than 0, 1 or 2; with no history
            // the time stays 0, and the AUTO check below then fails.
            long lastUpdateTime = 0;
            if (null != historyEntity) {
                lastUpdateTime = DateUtils2.parseTimeMillis(historyEntity.getMangaLastUpdatetime());
            }
            // The limit is 12 hours, which is 43,200,000 ms.
            if (ServerTimeSync.getServerMillisWithZone() - lastUpdateTime < 12 * 1000 * 3600 && cookieStatus == STATUS_AUTO) {
                return true;
            }
        }

        return false;
    }

    public static void recordReadTime(int userId, int mangaId) {
        // Stores System.currentTimeMillis, not the server-synced time that isAvailableOffline
        // compares with.
        X18CookieDao.saveCookie(userId, mangaId, System.currentTimeMillis());
    }
}
