/*
 * Forwards a user's novel (txt) collect operations to TxtCollectDao. It adds the collect-moment
 * setting from AppSettings when saving a cached book and the current zoned server time when
 * marking or toggling. It covers syncing the server collect list, saving single entries from two
 * bean types, checking and toggling collect state, writing details and cache updates, uploading
 * changed collects, and clearing a user's rows. The last three methods are aliases that call
 * isTxtCollected, saveTxtCollect and deleteTxtCollects.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.bean.TxtSaveCollectBean;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.module.save.collect.TxtCollectDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * txt 收藏服务（底层实现在 {@link TxtCollectDao}）。
 *
 * 负责小说收藏的本地持久化与收藏状态管理。
 */
public class TxtCollectStore {

    // ========== 收藏管理 ==========

    /**
     * 获取某用户的 txt 收藏缓存列表（限制条数）。
     */
    public static ArrayList<TxtSaveCollectBean> getTxtCollects(int userId, int limit) {
        return TxtCollectDao.getCachedBeans(userId, limit);
    }

    /**
     * 同步收藏bean（根据服务端返回的收藏列表）
     *
     * @param userId               用户 ID
     * @param getCollectBean       服务端返回的收藏列表
     */
    public static void saveCollectBean(GetCollectBean getCollectBean, int userId
                                        ) {
        TxtCollectDao.syncFromServer(getCollectBean, userId);
    }

    /**
     * 保存小说收藏条目到本地数据库。
     *
     * @param infoBean 小说收藏信息
     * @param userId
     * @return 是否保存成功
     */
    public static boolean saveTxtCollectInfo(int userId, TxtCollectInfo infoBean
                                             ) {
        // This path takes a TxtCollectInfo and, unlike saveTxtCollect, passes no collect-moment
        // flag.
        return TxtCollectDao.saveCollect(infoBean, userId);
    }

    /**
     * 按小说 id 集合批量更新收藏标识
     *
     * @param userId
     * @param delId      小说 id 集合
     */
    public static boolean deleteTxtCollects(int userId, ArrayList<Integer> delId) {
        // No row is deleted here; the ids go to markBooksSynced with one server timestamp taken
        // before the call.
        return TxtCollectDao.markBooksSynced(userId, delId, ServerTimeSync.getServerMillisWithZone());
    }

    /**
     * 设置小说收藏与取消
     *
     * @param userId
     * @param bookId     小说 id
     * @param isCollect  是否收藏
     * @return
     */
    public static boolean setTxtCollect(int userId, int bookId, boolean isCollect) {
        // The state is inverted: collecting passes 0 and cancelling passes 1.
        return TxtCollectDao.updateCollectState(userId, bookId,
                !isCollect ? 1 : 0, ServerTimeSync.getServerMillisWithZone());
    }

    /**
     * 查询某一本小说是否已经收藏
     *
     * @param userId
     * @param bookId     小说 id
     */
    public static boolean isTxtCollected(int userId, int bookId) {
        return TxtCollectDao.isBookCollected(userId, bookId);
    }

    /**
     * 保存收藏小说详情
     */
    public static void saveTxtCollectDetails(ArrayList<TxtDetailBean> arr, int userId) {
        TxtCollectDao.updateBookDetails(arr, userId);
    }

    /**
     * 保存txt收藏
     *
     * @param userId
     * @param bean   入库bean
     */
    public static boolean saveTxtCollect(int userId, TxtCollectInfoBean bean) {
        // The flag is true whenever the collect-moment setting is nonzero, read at call time.
        return TxtCollectDao.saveCachedBook(bean, userId, AppSettings.getCollectMomentShown() != 0);
    }

    public static void clearTxtCollects(int userId) {
        // This clears every txt collect row for the user, while deleteTxtCollects only marks the
        // given ids.
        TxtCollectDao.deleteAllForUser(userId);
    }

    public static void uploadChangedTxtCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> txtArr
                                                ) {
        TxtCollectDao.applyChangedCollects(userId, txtArr);
    }

    public static void saveTxtCollects(int userId, ArrayList<TxtSaveCollectBean> collectArr) {
        TxtCollectDao.applyCacheUpdates(userId, collectArr);
    }

    /** Same as isTxtCollected. */
    public static boolean isCollected(int userId, int bookId) {
        return isTxtCollected(userId, bookId);
    }

    /** Same as saveTxtCollect. */
    public static boolean addCollect(int userId, TxtCollectInfoBean bean) {
        return saveTxtCollect(userId, bean);
    }

    /** Same as deleteTxtCollects. */
    public static boolean deleteCollects(int userId, ArrayList<Integer> delId) {
        return deleteTxtCollects(userId, delId);
    }
}
