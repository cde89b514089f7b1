/*
 * Tracks downloaded comic sections in a greenDAO table, with rows per cartoon id and section id
 * that hold an offline state code, the field getSectionPath returns, a total page count and a last
 * read page. Most methods query the matching rows with a raw WHERE clause, change one field on
 * each returned bean and write it back with updateEntity; none of them inserts rows.
 * resumeDownloading, markCartoonWaiting and markSectionsWaiting write state 3 and markSectionDone
 * writes state 6. Rows in state 6 are left out of markCartoonWaiting, markSectionsWaiting and
 * getSectionIds. updateSectionsState applies updateSectionState to each id in turn.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.DownloadSectionBean;
import com.soltetia.cartoon.module.save.greendao.dao.OfflineCartoonTableBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class OfflineCartoonDao extends AbstractDaoCache<DownloadSectionBean, Long> {

    @Override
    AbstractDao<DownloadSectionBean, Long> getDao() {
        return ManhuarenApplication.getInstance()
                .getDaoSession().getOfflineCartoonTableBeanDao();
    }

    /**
     * 缓存路径
     */
    public String getSectionPath(int cartoonId, int sectionId) {
        // Returns the finish-section-ids field of the first matching row, or an empty string when
        // the section has no row.
        List<DownloadSectionBean> list = queryRawBuilder("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " = ?",
                String.valueOf(cartoonId),
                String.valueOf(sectionId)).list();
        if (!StringUtils.isListEmpty(list)) {
            return list.get(0).getFinishSectionIds();
        }
        return "";
    }

    /**
     * 更新章节下载状态
     */
    public void updateSectionState(int cartoonId, int sectionId, int offlineState) {
        List<DownloadSectionBean> sectionTable = queryRawBuilder("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND "
                        + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " = ?",
                String.valueOf(cartoonId),
                String.valueOf(sectionId)).list();
        // Matched rows get both ids set again to the same values before the new state is written.
        if (StringUtils.isListEmpty(sectionTable)) {
            return;
        }
        DownloadSectionBean sectionTableBean;
        for (int i = 0, size = sectionTable.size(); i < size; i++) {
            sectionTableBean = sectionTable.get(i);
            sectionTableBean.setCartoonId(cartoonId);
            sectionTableBean.setSectionId(sectionId);
            sectionTableBean.setOfflineState(offlineState);
            updateEntity(sectionTableBean);
        }
    }

    /**
     * 更新多个章节下载状态
     */
    public void updateSectionsState(int coartoonId, int[] sectionIds, int offlineState) {
        // A null array is ignored, and each id triggers its own query and update.
        if (sectionIds != null) {
            for (int sectionId : sectionIds) {
                updateSectionState(coartoonId, sectionId, offlineState);
            }
        }
    }

    /**
     * 把状态为 4 或 5 的章节全部设置为等待下载中(3)
     */
    public void resumeDownloading() {
        // Loads every row of the table, then acts only on rows in state 4 or 5 and skips the
        // others.
        List<DownloadSectionBean> cartoonTableBeans = queryRawList("");
        List<DownloadSectionBean> sectionTable = null;
        String whereStr = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName
                + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        if (StringUtils.isListEmpty(cartoonTableBeans)) {
            return;
        }
        DownloadSectionBean downloadSectionBean;
        int sectionId;
        int cartoonId;
        int offState;
        for (int i = 0, size = cartoonTableBeans.size(); i < size; i++) {
            downloadSectionBean = cartoonTableBeans.get(i);
            if (downloadSectionBean == null) {
                continue;
            }
            cartoonId = downloadSectionBean.getCartoonId();
            sectionId = downloadSectionBean.getSectionId();
            offState = downloadSectionBean.getOfflineState();
            if (offState == 5
                    || offState == 4) {
                // After updateSectionState sets state 3, the rows are queried again and set to 3
                // once more with updateEntity.
                updateSectionState(cartoonId, sectionId, 3);
                sectionTable = queryRawBuilder(whereStr,
                        String.valueOf(cartoonId),
                        String.valueOf(sectionId)).list();
            } else {
                continue;
            }
            // An empty re-query ends the whole method, so rows later in the list keep their state.
            if (StringUtils.isListEmpty(sectionTable)) {
                return;
            }
            DownloadSectionBean sectionTableBean;
            for (int sectionIndex = 0, sectionSize = sectionTable.size(); sectionIndex < sectionSize; sectionIndex++) {
                sectionTableBean = sectionTable.get(sectionIndex);
                sectionTableBean.setCartoonId(cartoonId);
                sectionTableBean.setSectionId(sectionId);
                sectionTableBean.setOfflineState(3);
                updateEntity(sectionTableBean);
            }
        }
    }

    /**
     * 把漫画下载的所有状态不为 6 的章节设置为等待下载中(3)
     */
    public void markCartoonWaiting(int cartoonId) {
        Property offlineStateProperty = OfflineCartoonTableBeanDao.Properties.Offlinestate;
        // Selects every row of the cartoon whose state is not 6, whatever section it belongs to.
        // For example, a row in state 4 becomes 3 and a row in state 6 stays 6.
        List<DownloadSectionBean> downloadSectionBeans = queryRawBuilder("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid
                        .columnName + " =? AND " + offlineStateProperty.columnName + " != ?", String.valueOf(cartoonId),
                String.valueOf(6)).list();
        if (StringUtils.isListEmpty(downloadSectionBeans)) {
            return;
        }
        for (int i = 0, size = downloadSectionBeans.size(); i < size; i++) {
            DownloadSectionBean downloadSectionBean = downloadSectionBeans.get(i);
            if (downloadSectionBean != null) {
                downloadSectionBean.setOfflineState(3);
                updateEntity(downloadSectionBean);
            }
        }
    }

    /**
     * 把漫画下载的章节设置为等待下载中(3)
     */
    public void markSectionsWaiting(int cartoonId, int... sectionIds) {
        // A null or empty list of ids returns before any query.
        if (sectionIds == null || sectionIds.length == 0) {
            return;
        }
        Property cartoonIdProperty = OfflineCartoonTableBeanDao.Properties.Cartoonid;
        Property sectionIdProperty = OfflineCartoonTableBeanDao.Properties.Sectionid;
        Property offlineStateProperty = OfflineCartoonTableBeanDao.Properties.Offlinestate;
        String whereStr = "WHERE " + cartoonIdProperty.columnName + " =? AND " + sectionIdProperty.columnName + " =? AND " +
                offlineStateProperty.columnName + " != ?";
        List<DownloadSectionBean> downloadSectionBeans;
        // Each section id gets its own query with the state-not-6 condition, so finished sections
        // keep state 6. An id with no row is skipped.
        for (int section_id : sectionIds) {
            downloadSectionBeans = queryRawBuilder(whereStr,
                    String.valueOf(cartoonId),
                    String.valueOf(section_id),
                    String.valueOf(6)).list();
            if (StringUtils.isListEmpty(downloadSectionBeans)) {
                continue;
            }
            for (int i = 0, size = downloadSectionBeans.size(); i < size; i++) {
                DownloadSectionBean downloadSectionBean = downloadSectionBeans.get(i);
                downloadSectionBean.setOfflineState(3);
                updateEntity(downloadSectionBean);
            }
        }
    }

    /**
     * 更新已经下载好的最后阅读的页码
     */
    public void updateReadPage(int cartoonId, int sectionId, int appReadPage) {
        Property cartoonIdProperty = OfflineCartoonTableBeanDao.Properties.Cartoonid;
        Property sectionIdProperty = OfflineCartoonTableBeanDao.Properties.Sectionid;
        List<DownloadSectionBean> sectionTable = queryRawBuilder("WHERE " + cartoonIdProperty.columnName + " =? AND " + sectionIdProperty.columnName + " =?",
                String.valueOf(cartoonId),
                String.valueOf(sectionId)).forCurrentThread().list();
        if (StringUtils.isListEmpty(sectionTable)) {
            return;
        }
        DownloadSectionBean sectionTableBean;
        for (int i = 0, size = sectionTable.size(); i < size; i++) {
            sectionTableBean = sectionTable.get(i);
            sectionTableBean.setCurCount(appReadPage);
            updateEntity(sectionTableBean);
        }
    }

    /**
     * 更新漫画总页码
     */
    public void updateTotalPage(int cartoonId, int sectionId, int count) {
        Property cartoonIdProperty = OfflineCartoonTableBeanDao.Properties.Cartoonid;
        Property sectionIdProperty = OfflineCartoonTableBeanDao.Properties.Sectionid;
        // Sets the total page count on every row for the section; when there is no row, nothing
        // changes.
        List<DownloadSectionBean> sectionTable = queryRawBuilder("WHERE " + cartoonIdProperty.columnName + " =? AND " + sectionIdProperty.columnName + " =?",
                String.valueOf(cartoonId),
                String.valueOf(sectionId)).list();
        if (StringUtils.isListEmpty(sectionTable)) {
            return;
        }
        DownloadSectionBean sectionTableBean;
        for (int i = 0, size = sectionTable.size(); i < size; i++) {
            sectionTableBean = sectionTable.get(i);
            sectionTableBean.setCount(count);
            updateEntity(sectionTableBean);
        }
    }

    public void markSectionDone(int cartoonId, int sectionId) {
        Property cartoonIdProperty = OfflineCartoonTableBeanDao.Properties.Cartoonid;
        Property sectionIdProperty = OfflineCartoonTableBeanDao.Properties.Sectionid;
        // Setting state 6 on every matching row drops the section from the waiting and id queries
        // in this class.
        List<DownloadSectionBean> sectionTable = queryRawBuilder("WHERE " + cartoonIdProperty.columnName + " =? AND " + sectionIdProperty.columnName + " =?", String.valueOf(cartoonId), String.valueOf(sectionId)).list();
        if (StringUtils.isListEmpty(sectionTable)) {
            return;
        }
        DownloadSectionBean sectionTableBean;
        for (int i = 0, size = sectionTable.size(); i < size; i++) {
            sectionTableBean = sectionTable.get(i);
            sectionTableBean.setOfflineState(6);
            updateEntity(sectionTableBean);
        }
    }

    /**
     * 依照漫画id获取该漫画下载的章节数
     */
    public int countSections(int cartoonId) {
        // Counts rows of any state, including 6, by loading them and taking the list size. The
        // column name is written as the literal cartoonid instead of being taken from the
        // generated properties.
        List<DownloadSectionBean> list = queryRawBuilder(" WHERE cartoonid = ? ",
                String.valueOf(cartoonId)).list();
        if (!StringUtils.isListEmpty(list))
            return list.size();
        return 0;
    }

    /**
     * 获得状态不为 6 的所有章节id，按章节id排序；没有时返回 null
     */
    public int[] getSectionIds(int cartoonId) {
        Property cartoonIdProperty = OfflineCartoonTableBeanDao.Properties.Cartoonid;
        Property offlineStateProperty = OfflineCartoonTableBeanDao.Properties.Offlinestate;
        Property sectionIdProperty = OfflineCartoonTableBeanDao.Properties.Sectionid;
        // The query sorts by section id. For example, rows for sections 12, 3 and 7 in states 3, 6
        // and 4 give [7, 12].
        List<DownloadSectionBean> downloadSectionBeans = queryRawBuilder("WHERE " + cartoonIdProperty.columnName + " = ? AND " +
                        offlineStateProperty.columnName + " != ? ORDER BY " + sectionIdProperty.columnName,
                String.valueOf(cartoonId), String.valueOf(6)).list();
        // Null, not an empty array, when no row qualifies.
        int[] sectionIds = null;
        if (!StringUtils.isListEmpty(downloadSectionBeans)) {
            sectionIds = new int[downloadSectionBeans.size()];
            int size;
            for (int i = 0, len = downloadSectionBeans.size(); i < len; i++) {
                size = sectionIds.length;
                if (downloadSectionBeans.get(i) != null) {
                    // i % size always equals i here because the array has one slot per row. A null
                    // row leaves its slot at 0.
                    sectionIds[i % size] = downloadSectionBeans.get(i).getSectionId();
                }
            }
        }
        return sectionIds;
    }
}
