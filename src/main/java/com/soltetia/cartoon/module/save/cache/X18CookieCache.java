/*
 * Stores, per user and comic, the time of the last recorded access with the vulgar flag set, and
 * judges from it whether that access is still within a 12-hour window. saveCookie replaces any
 * earlier rows with one new row, and checkCookieState reads that row back as one of three states.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.CartoonVulgarBean;
import com.soltetia.cartoon.module.save.greendao.dao.X18CookieTableBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 成人章节访问管理类。
 */

public class X18CookieCache extends AbstractDaoCache<CartoonVulgarBean, Long> {

    @Override
    AbstractDao<CartoonVulgarBean, Long> getDao() {
        return ManhuarenApplication.getInstance().getDaoSession().getX18CookieTableBeanDao();
    }

    /**
     * 根据用户id，漫画id 查询出记录。
     * @param userId 用户id.
     * @param cartoonId  漫画id.
     *
     * @return
     *      0     --   数据库不存在记录
     *      1     --   存在，间隔小于12h
     *      2     --   存在，间隔不小于12h
     */
    public int checkCookieState(int userId, int cartoonId) {
        String where = "WHERE " + X18CookieTableBeanDao.Properties.Userid.columnName + " =? AND " +
                X18CookieTableBeanDao.Properties.Cartoonid.columnName + " =?";
        // Starts at 2 and is lowered only by the branches below.
        int cookieState = 2;
        List<CartoonVulgarBean> vulgarBeans = queryRawBuilder(where, String.valueOf(userId),
                String.valueOf(cartoonId)).list();
        if (!StringUtils.isListEmpty(vulgarBeans)) {
            // Only the first returned row is read; saveCookie leaves one row per user and comic
            // pair.
            long cookieTime = vulgarBeans.get(0).getTime();
            // 3600000 ms is one hour, so the limit is 43,200,000 ms. Example: a time saved 10
            // hours ago differs by 36,000,000 and gives 1, while one saved 13 hours ago gives 2. A
            // time in the future gives a negative difference and also gives 1.
            if (System.currentTimeMillis() - cookieTime < 3600000L * 12) {
                cookieState = 1;
            }
        } else {
            cookieState = 0;
        }
        return cookieState;
    }

    /**
     * 删除旧记录后保存漫画的cookie记录。
     * @param userId 用户id
     * @param cartoonId 漫画id
     * @param cookieTime 记录时间
     */
    public void saveCookie(int userId, int cartoonId, long cookieTime) {
        List<CartoonVulgarBean> sessionBeans = queryRawBuilder("WHERE " + X18CookieTableBeanDao.Properties.Userid.columnName + " =? AND " +
                        X18CookieTableBeanDao.Properties.Cartoonid.columnName + " =?", String.valueOf(userId),
                String.valueOf(cartoonId)).list();
        // Old rows are removed before the insert, so checkCookieState sees a single, newest time.
        if (!StringUtils.isListEmpty(sessionBeans)) {
            for (CartoonVulgarBean loadBean : sessionBeans) {
                deleteEntity(loadBean);
            }
        }

        CartoonVulgarBean vulgarBean = new CartoonVulgarBean();
        vulgarBean.setUserId(userId);
        vulgarBean.setTime(cookieTime);
        vulgarBean.setCartoonId(cartoonId);
        vulgarBean.setVulgar(1);
        insertOrReplaceEntity(vulgarBean);
    }
}
