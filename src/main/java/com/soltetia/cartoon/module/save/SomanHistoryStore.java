/*
 * Keeps a user's read history through SomanHistoryDao, with two calls routed elsewhere:
 * changed-history uploads go to ReadhistoryDao, and novel entries from saveHomeMangaHistory go to
 * ReadhistoryFacade. Saves use the read-history-moment setting from AppSettings to set the DAO's
 * boolean flag. Id marking stamps the current zoned server time. Other methods sync a server
 * history list, fill sections for changed collects, copy a visitor's history to the logged-in
 * user, and query, update or delete records by user and manga id.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.bean.SomanDetailBean;
import com.soltetia.cartoon.bean.UpSomanHistoryInfo;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.SomanHistoryInfoEntity;
import com.soltetia.cartoon.module.save.collect.ReadhistoryDao;
import com.soltetia.cartoon.module.save.collect.SomanHistoryDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * 搜漫阅读历史服务（底层实现在 {@link SomanHistoryDao}）。
 *
 * 负责阅读历史的本地持久化、阅读进度管理以及 visitor->user 阅读历史合并。
 */
public class SomanHistoryStore {

    // ========== 阅读历史保存 ==========

    /**
     * 保存阅读历史（根据服务端返回的阅读历史列表，保存到本地库）。
     *
     * @param getReadhistoryBean 服务端返回的阅读历史
     * @param userId
     */
    public static void saveReadhistoryBean(GetReadhistoryBean getReadhistoryBean, int userId) {
        SomanHistoryDao.syncFromServer(getReadhistoryBean, userId);
    }

    public static void saveReadhistoryOverSection(ReadhistoryInfoEntity readhistoryInfoEntity, int userId, boolean isOverSection) {
        // The setting is read once per call, and it only matters when isOverSection is true.
        int readHistoryMomentShown = AppSettings.getReadHistoryMomentShown();
        // A save past a section passes true when the setting is nonzero; any other save passes
        // false whatever the setting is.
        if (isOverSection) {
            SomanHistoryDao.saveHistory(userId, readhistoryInfoEntity, readHistoryMomentShown != 0);
        } else {
            SomanHistoryDao.saveHistory(userId, readhistoryInfoEntity, false);
        }

    }

    /**
     * 保存漫画阅读历史。
     *
     * @param readhistoryInfoEntity 阅读历史实体
     * @param userId
     */
    public static void saveReadhistory(ReadhistoryInfoEntity readhistoryInfoEntity, int userId) {
            // Here the flag always follows the setting, which matches saveReadhistoryOverSection
            // called with isOverSection true.
            SomanHistoryDao.saveHistory(userId, readhistoryInfoEntity, AppSettings.getReadHistoryMomentShown() != 0);

    }

    public static void saveChangedCollects(int userId, ArrayList<ChangedCollectEntity> rollList) {
        SomanHistoryDao.fillCollectSections(userId, rollList);
    }

    public static void saveHomeMangaHistory(ArrayList<HomeMangaMoreResultEntity> entities, boolean isNovel) {
        // Manga entries are marked using the user id from UserSession. Novel entries go to
        // ReadhistoryFacade, which receives no user id here.
        if (!isNovel) {
            SomanHistoryDao.markReadStatus(entities, UserSession.getUserIdFromSession());
        } else {
            ReadhistoryFacade.saveMangaMoreEntities(entities);
        }
    }


    public static void uploadChangedHistory(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> mangaArr
                                            ) {
        // This goes to ReadhistoryDao, not to SomanHistoryDao like the rest of the class.
        ReadhistoryDao.applyChangedReadhistory(userId, mangaArr);
    }

    public static void mergeVisitorHistory(int visitorUserId,int loginUserId
                                            ) {
        // Argument order matters: history is copied from visitorUserId to loginUserId.
        SomanHistoryDao.copyHistory(visitorUserId, loginUserId);
    }

    /**
     * 保存阅读历史记录
     */
    public static void saveSomanHistories(int userId, ArrayList<UpSomanHistoryInfo> arr) {
        SomanHistoryDao.applyUpdates(userId, arr);
    }

    public static void deleteHistory(int userId, int cartoonId) {
        // This removes one manga's record for the user, while clearHistory removes all of that
        // user's records.
        SomanHistoryDao.deleteManga(userId, cartoonId);
    }

    public static void saveSomanHistoryDetails(ArrayList<SomanDetailBean> arr, int userId) {
        SomanHistoryDao.updateDetails(arr, userId);
    }

    /**
     * 清空用户的阅读记录；
     */
    public static void clearHistory(int userId) {
        SomanHistoryDao.deleteByUser(userId);
    }

    /**
     * 查询某用户的阅读历史列表。
     *
     * @param userId
     */
    public static ArrayList<SomanHistoryInfoEntity> getHistoryList(int userId) {
        return SomanHistoryDao.getHistoryList(userId);
    }

    /**
     * 查询某用户阅读历史中的漫画 id 列表。
     *
     * @param userId
     */
    public static ArrayList<String> getHistoryIds(int userId) {
        return SomanHistoryDao.getMangaIds(userId);
    }

    /**
     * 查询阅读历史缓存（限制条数）；
     */
    public static ArrayList<UpSomanHistoryInfo> getSomanHistories(int userId, int limit) {
        return SomanHistoryDao.getCachedHistory(userId, limit);
    }

    public static boolean hasSomanHistory(int userId) {
        return SomanHistoryDao.hasHistory(userId);
    }

    /**
     * 查询某漫画的阅读进度记录。
     *
     * @param userId
     */
    public static SomanHistoryInfoEntity getHistory(int userId, int mangaId) {
        return SomanHistoryDao.getHistory(userId, mangaId);
    }

    public static void deleteHistoryIds(int userId, ArrayList<String> delId
                                            ) {
        // The ids go to markAdded with the current zoned server time rather than to a delete call.
        SomanHistoryDao.markAdded(userId, delId, ServerTimeSync.getServerMillisWithZone());
    }
}
