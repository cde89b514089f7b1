/*
 * Reads and writes one string value per user, cartoon and type through OperateHistoryDao, adding
 * no caching or conversion of its own.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.OperateHistoryDao;

/**
 * 按用户与漫画归集轻量设置存取。
 */
public class UserCartoonPrefs {

    public static String getUserCartoonSetting(int userId, int cartoonId, int type) {
        return OperateHistoryDao.queryOperateValue(userId, cartoonId, type);
    }

    public static void setUserCartoonSetting(int userId, int cartoonId, int type, String value) {
        OperateHistoryDao.saveOperateValue(userId, cartoonId, type, value);
    }
}
