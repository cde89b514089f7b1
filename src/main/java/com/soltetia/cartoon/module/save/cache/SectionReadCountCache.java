/*
 * Tracks which sections a user has read in a comic and derives a read count from the number of
 * matching rows. replaceReadCount is the writer and keeps at most one row per user, comic and
 * section. getReadCount is the reader, and deleteReadCounts clears every row for one user and
 * comic.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.MangaReadBean;
import com.soltetia.cartoon.module.save.greendao.dao.SectionReadCountTableBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 数据库操作类，管理阅读次数表里面的数据。
 */

public class SectionReadCountCache extends AbstractDaoCache<MangaReadBean, Long> {

    @Override
    AbstractDao<MangaReadBean, Long> getDao() {
        return ManhuarenApplication.getInstance().getDaoSession().getSectionReadCountTableBeanDao();
    }

    /**
     * 根据用户id，漫画id删除对应的阅读记录。
     * @param userId     用户id.
     * @param cartoonId  漫画id.
     */
    public void deleteReadCounts(int userId, int cartoonId) {
        // Rows are removed one by one through deleteEntity; that method swallows failures, so this
        // method reports nothing back.
        List<MangaReadBean> countBeans = queryRawList(" WHERE " + SectionReadCountTableBeanDao.Properties.Userid.columnName + " =? AND " +
                SectionReadCountTableBeanDao.Properties.Mangaid.columnName + " = ? ", String.valueOf(userId), String.valueOf(cartoonId));
        if (!StringUtils.isListEmpty(countBeans)) {
            for (MangaReadBean readBean : countBeans) {
                if (null != readBean) {
                    deleteEntity(readBean);
                }
            }
        }
    }

    /**
     * 查询某个用户在一部漫画下的阅读数量。
     *
     * @param userId    用户id。
     * @param cartoonId 漫画id
     * @return 阅读数量。
     */
    public int getReadCount(int userId, int cartoonId) {
        List<MangaReadBean> countBeans = queryRawList(" WHERE " + SectionReadCountTableBeanDao.Properties.Userid.columnName + " =? AND " +
                SectionReadCountTableBeanDao.Properties.Mangaid.columnName + " = ? ", String.valueOf(userId), String.valueOf(cartoonId));
        // The count is a number of rows, so it equals the distinct sections read when every write
        // went through replaceReadCount. No match yields 0.
        return !StringUtils.isListEmpty(countBeans) ? countBeans.size() : 0;
    }

    /**
     * 替换相应章节的阅读记录。
     * @param userId      用户id.
     * @param cartoonId   漫画id
     * @param sectionId   章节id
     */
    public void replaceReadCount(int userId, int cartoonId, int sectionId) {
        List<MangaReadBean> readBeans = queryRawList(" WHERE " + SectionReadCountTableBeanDao.Properties.Userid.columnName + " =? AND " +
                SectionReadCountTableBeanDao.Properties.Mangaid.columnName + " = ? AND " +
                SectionReadCountTableBeanDao.Properties.Sectionid.columnName + " =? ", String.valueOf(userId),
                String.valueOf(cartoonId), String.valueOf(sectionId));
        // Deleting first and then inserting keeps each section to a single row. Example: reading
        // sections 5, 6 and then 5 again for user 1 and comic 2 leaves rows for 5 and 6, so
        // getReadCount(1, 2) returns 2.
        if (!StringUtils.isListEmpty(readBeans)) {
            for (MangaReadBean readBean : readBeans) {
                if (null != readBean) {
                    deleteEntity(readBean);
                }
            }
        }
        MangaReadBean readBean = new MangaReadBean();
        readBean.setUserId(userId);
        readBean.setMangaId(cartoonId);
        readBean.setSectionId(sectionId);
        insertOrReplaceEntity(readBean);
    }

}
