/*
 * Stores and looks up game download records in a greenDAO table, reached through the DAO that
 * getDao takes from the application's DaoSession. Lookups by package name, game id or install
 * state build a raw WHERE clause from the generated column names and bind the value as a
 * parameter. saveOrUpdate calls findByGameId to find the stored row, so the game id is the key
 * that merges a new bean with what is already stored.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.soltetia.cartoon.module.save.greendao.dao.GameDownloadBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class GameDownloadDao extends AbstractDaoCache<GameDownloadBean, Long> {
    @Override
    AbstractDao<GameDownloadBean, Long> getDao() {
        return ManhuarenApplication.getInstance().getDaoSession().getGameDownloadBeanDao();
    }

    /**
     * The raw query runs twice, once to test for an empty result and once to take its first row.
     * When several rows share the package name, only the first one returned is used.
     */
    public GameDownloadBean findByPackName(String packName) {
        Property namePro = GameDownloadBeanDao.Properties.PackName;
        String where = "WHERE " + namePro.columnName + " = ?";
        if (StringUtils.isListEmpty(queryRawList(where, packName))) {
            return null;
        }
        return queryRawList(where, packName).get(0);

    }

    public List<GameDownloadBean> findAll() {
        // An empty where clause adds no condition to the raw query.
        return queryRawList("");
    }

    public List<GameDownloadBean> findByInstalledState(String apkIsInstalled) {
        // forCurrentThread gives a query instance bound to the calling thread before the matching
        // rows are listed.
        return queryRawBuilder("WHERE " + GameDownloadBeanDao.Properties.ApkIsInstalled.columnName + " = ?", apkIsInstalled).forCurrentThread().list();
    }

    public GameDownloadBean findByGameId(String gameId) {
        if (StringUtils.isBlank(gameId)) {
            return null;
        }
        Property gameidPro = GameDownloadBeanDao.Properties.GameId;
        String where = "WHERE " + gameidPro.columnName + " = ?";
        if (StringUtils.isListEmpty(queryRawList(where, gameId))) {
            return null;
        }
        return queryRawList(where, gameId).get(0);

    }



    /**
     * A null bean or a blank game id is ignored. When a row exists for this game id, data takes
     * the stored row id, package name and install-note flag, and the stored file lengths when it
     * carries none (a bean made before any download progress). Only its other fields replace the
     * stored values.
     */
    public void saveOrUpdate(GameDownloadBean data){
        if (data == null || StringUtils.isBlank(data.getGameId())){
            return;
        }
        GameDownloadBean gameDownloadBean = findByGameId(data.getGameId());
        if (gameDownloadBean != null){
            data.set_id(gameDownloadBean.get_id());
            if (data.getFileLength() <= 0) {
                data.setFileLength(gameDownloadBean.getFileLength());
                data.setDownloadFileLength(gameDownloadBean.getDownloadFileLength());
            }
            data.setPackName(gameDownloadBean.getPackName());
            data.setIsInstalledNoteClean(gameDownloadBean.getIsInstalledNoteClean());
            // If the update reports failure, the bean is written with insertOrReplace so the
            // record still reaches the table.
            if (!updateEntity(data)){
                insertOrReplaceEntity(data);
            }
        }else {
            insertEntity(data);
        }

    }

    public List<GameDownloadBean> findInstalled() {
        // Matches rows whose install state is any of the five listed codes, compared as an SQL IN
        // list.
        return queryRawList("WHERE "+GameDownloadBeanDao.Properties.ApkIsInstalled.columnName+" IN (5,8,6,2,3)");

    }
}
