/*
 * Records clicks on a comic's sections in the click table, through the generic DAO wrapper.
 * recordClick writes or refreshes the row for a comic and section pair, and isSectionClicked tests
 * whether such a row exists. getMangaIds collects the section ids stored for one comic. Each
 * method builds a raw WHERE from the column names generated for the DAO and binds the ids as
 * strings.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.SectionClickBean;
import com.soltetia.cartoon.module.save.greendao.dao.ClickSectionTableBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 章节点击数据库管理类。
 */

public class ClickSectionCache extends AbstractDaoCache<SectionClickBean, Long> {

    @Override
    AbstractDao<SectionClickBean, Long> getDao() {
        // Supplies the click table DAO to every inherited operation.
        return ManhuarenApplication.getInstance().getDaoSession().getClickSectionTableBeanDao();
    }

    /**
     * 获取漫画点击过的章节id，集合用于判断哪些章节被点击过。
     */
    public ArrayList<Integer> getMangaIds(int comicId) {
        ArrayList<Integer> historyTemp = new ArrayList<>();
        // There is no ORDER BY, so ids come back in whatever order SQLite returns the rows, and a
        // section stored twice appears twice. Example: rows for comic 7 with sections 3 and 9 give
        // a list holding 3 and 9. An unknown comic gives an empty list, never null.
        List<SectionClickBean> listIds = queryRawList("WHERE " + ClickSectionTableBeanDao.Properties.Mangaid.columnName + " = ? ", String.valueOf(comicId));
        if (!StringUtils.isListEmpty(listIds)) {
            for (SectionClickBean sectionItem : listIds) {
                if (null != sectionItem) {
                    historyTemp.add(sectionItem.getSectionId());
                }
            }
        }

        return historyTemp;
    }

    /**
     *判断章节是否被点击。
     *
     * @param cartoonId     漫画id。
     * @param sectionId     章节id.
     *
     * @return 是否被点击。
     */
    public boolean isSectionClicked(int cartoonId, int sectionId) {
        // True when at least one row matches both ids. A query that throws is not caught and
        // reaches the caller.
        List<SectionClickBean> sectionClickBeans = queryRawList("WHERE " + ClickSectionTableBeanDao.Properties.Mangaid.columnName + " = ? AND " +
                ClickSectionTableBeanDao.Properties.Sectionid.columnName + " =? ", String.valueOf(cartoonId), String.valueOf(sectionId));
        return !StringUtils.isListEmpty(sectionClickBeans);
    }

    /**
     * 记录章节的点击。
     *
     * @param cartoonId    漫画id.
     * @param sectionId    章节id.
     * @param clickTime    点击的时间戳。
     */
    public void recordClick(int cartoonId, int sectionId, String clickTime) {
        List<SectionClickBean> sectionClickBeans = queryRawList("WHERE " + ClickSectionTableBeanDao.Properties.Mangaid.columnName + " = ? AND " +
                ClickSectionTableBeanDao.Properties.Sectionid.columnName + " =? ", String.valueOf(cartoonId), String.valueOf(sectionId));
        // Existing rows are rewritten in place: insertOrReplaceEntity keeps each bean's key, so
        // the same rows get the new time instead of new rows being added. Only when nothing
        // matches is a fresh bean created, with no key set here.
        if (!StringUtils.isListEmpty(sectionClickBeans)) {
            for (SectionClickBean clickBean : sectionClickBeans) {
                if (null != clickBean) {
                    clickBean.setMangaId(cartoonId);
                    clickBean.setSectionId(sectionId);
                    clickBean.setSectionClickTime(clickTime);
                    insertOrReplaceEntity(clickBean);
                }
            }
        } else {
            // 保存章节id到数据库
            SectionClickBean clickBean = new SectionClickBean();
            clickBean.setMangaId(cartoonId);
            clickBean.setSectionId(sectionId);
            clickBean.setSectionClickTime(clickTime);
            insertOrReplaceEntity(clickBean);
        }
    }
}
