/*
 * Forwards one user's collect operations to SomanCollectDao. It adds the collect-moment setting
 * from AppSettings when saving and the current zoned server time when toggling or marking.
 * Single-item calls save an entry, toggle its collect or favorite state, and ask whether it is
 * collected. Bulk calls apply a server collect list, mark id sets, write detail and cache-flag
 * updates, apply changed collects, and copy a visitor's records to the logged-in user. The class
 * keeps no state of its own.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.bean.SomanCollectInfo;
import com.soltetia.cartoon.bean.SomanDetailBean;
import com.soltetia.cartoon.bean.UpSomanCollectInfo;
import com.soltetia.cartoon.entity.SomanCollectInfoEntity;
import com.soltetia.cartoon.module.save.collect.SomanCollectDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * 搜漫收藏服务（底层实现在 {@link SomanCollectDao}）。
 *
 * 负责收藏的本地持久化、收藏状态管理以及 visitor->user 收藏合并。
 */
public class SomanCollectStore {

    // ========== 收藏管理 ==========

    /**
     * 保存收藏条目到本地数据库。
     *
     * @param userId   用户 ID
     * @param infoBean 漫画收藏信息
     * @return 是否保存成功
     */
    public static boolean saveSomanCollect(int userId, SomanCollectInfo infoBean) {
        // The third argument is true whenever the collect-moment setting is nonzero, read at save
        // time.
        return SomanCollectDao.saveCollect(infoBean, userId,
                AppSettings.getCollectMomentShown() != 0);
    }

    /**
     * 设置搜漫漫画的喜欢状态
     *
     * @param userId       用户 ID
     * @param somanMangaId 搜漫漫画 id
     * @param isFav        true=喜欢；false=取消
     */
    public static boolean setSomanFavorite(int userId, int somanMangaId, boolean isFav) {
        // Favorite maps to 1 and unfavorite to 0.
        return SomanCollectDao.updateFavState(userId, somanMangaId, isFav ? 1 : 0);
    }

    /**
     * 同步收藏bean（根据服务端返回的收藏列表）
     *
     * @param userId           用户 ID
     * @param getCollectBean   服务端返回的收藏列表
     */
    public static void saveCollectBean(GetCollectBean getCollectBean, int userId) {
        SomanCollectDao.syncFromServer(getCollectBean, userId);
    }

    /**
     * 清空某用户的搜漫收藏。
     */
    public static void clearSomanCollects(int userId) {
        SomanCollectDao.deleteByUser(userId);
    }

    /**
     * 获取某用户的全部收藏本地缓存列表。
     */
    public static ArrayList<SomanCollectInfoEntity> getSomanCollects(int userId) {
        return SomanCollectDao.getCollectList(userId);
    }

    /**
     * 查询用户的搜漫收藏缓存（限制条数）；
     */
    public static ArrayList<UpSomanCollectInfo> getSomanCollectsLimited(int userId, int limit) {
        return SomanCollectDao.getCachedList(userId, limit);
    }

    /**
     * 保存搜漫详情
     */
    public static void saveSomanDetails(ArrayList<SomanDetailBean> arr, int userId) {
        SomanCollectDao.updateDetails(arr, userId);
    }

    /**
     * 判断是否已收藏
     */
    public boolean isCollected(int userId, int mangaId) {
        // This is the only instance method in the class, so a SomanCollectStore object is needed
        // to call it. It returns the DAO's hasUncollectedRecord result unchanged, which is the
        // same call isCartoonCollected makes.
        return SomanCollectDao.hasUncollectedRecord(userId, mangaId);
    }

    /**
     * 判断某漫画是否已收藏
     */
    public static boolean isCartoonCollected(int userId, int cartoonId) {
        return SomanCollectDao.hasUncollectedRecord(userId, cartoonId);
    }

    /**
     * 设置收藏与取消
     */
    public static boolean setCollect(int userId, int mangaId, boolean isCollect) {
        // The state passed is inverted: collecting passes 0 and cancelling passes 1, along with
        // the current server time.
        return SomanCollectDao.updateCollectState(userId, mangaId, !isCollect ? 1 : 0,
                ServerTimeSync.getServerMillisWithZone());
    }

    /**
     * 按 id 集合批量更新收藏标识
     *
     * @param userId          用户 ID
     * @param somanIds        要更新的id集合
     * @return
     */
    public static boolean updateCollectIds(int userId, ArrayList<String> somanIds
                                            ) {
        // Every id in the list is marked with one server timestamp, taken before the DAO call.
        return SomanCollectDao.markCollected(userId, somanIds, ServerTimeSync.getServerMillisWithZone());
    }

    public static boolean hasSomanCollects(int userId) {
        return SomanCollectDao.hasCollectRecords(userId);
    }

    public static void mergeVisitorCollects(int visitorUserId, int loginUserId) {
        // Argument order matters: records are copied from visitorUserId to loginUserId.
        SomanCollectDao.copyCollectsToUser(visitorUserId, loginUserId);
    }

    /**
     * 保存收藏的变动
     *
     * @param userId
     * @param mangaArr
     */
    public static void uploadChangedCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> mangaArr
    ) {
        SomanCollectDao.applyChangedCollects(userId, mangaArr);
    }

    /**
     * 保存收藏信息
     */
    public static void saveSomanCollects(int userId, ArrayList<UpSomanCollectInfo> arr) {
        SomanCollectDao.updateCacheFlags(userId, arr);
    }

}
