/*
 * Keeps a per-user list of collected mangas in a local greenDAO table and brings it in line with
 * data from the server. Most methods find rows by the pair of user id and manga id through
 * queryRawList, then change them with the base class's update, delete and insert helpers. Two flag
 * columns drive syncing: getCachedCollects returns only rows with Iscache = 1, and
 * loadCollectWithHistory lists only rows with Iscollect = 0. Server data enters through
 * saveCollect, the two apply methods and updateCollectFromDetails, and mergeCollects copies one
 * user's rows onto another user id.
 */
package com.soltetia.cartoon.module.save.cache;

import android.database.Cursor;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.module.save.greendao.bean.MangaBean;
import com.soltetia.cartoon.module.save.greendao.dao.HistoryTableBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import static com.soltetia.cartoon.module.save.greendao.dao.CollectTableBeanDao.Properties.*;

/**
 * Every query helper used below runs against the DAO that getDao returns, so all methods work on
 * the collect table only, apart from the read-only join with the history table.
 */
public class CollectDao extends AbstractDaoCache<MangaBean, Long> {

    @Override
    AbstractDao<MangaBean, Long> getDao() {
        return ManhuarenApplication.getInstance().getDaoSession().getCollectTableBeanDao();
    }

    /**
     * Copies the server fields onto a bean, and is used for both new and existing rows. Callers
     * overwrite IsCache, IsShowMoment and SortTimestamp right after this call, so the values set
     * for them here are only defaults.
     */
    private void fillBeanFromInfo(int visitorId, CollectInfoBean info, MangaBean bean) {
        bean.setUserId(visitorId);
        bean.setMangaId(info.getMangaId());
        bean.setMangaName(StringUtils.toNonNullString(info.getMangaName()));
        bean.setMangaPic(StringUtils.toNonNullString(info.getMangaCoverimageUrl()));
        bean.setIsSerialize(info.getMangaIsSerialize());
        bean.setIsNewest(info.getMangaIsNewest());
        bean.setChapterType(info.getMangaSectionType());
        bean.setSyncTime(StringUtils.toLong(info.getLastUpdateTimestamp()));
        // Iscollect is set to 0, the value loadCollectWithHistory selects on, so a saved manga
        // shows up in that list.
        bean.setIsCollect(0);
        bean.setIsCache(0);
        bean.setIsShowMoment(1);
        bean.setSortTimestamp(StringUtils.toLong(info.getSortTimestamp()));
        bean.setIsOver(info.getMangaIsOver());
        // The four optional fields are written only when the server sends a non-blank value. When
        // an existing row is refilled, it keeps its old section, title, update time and hide
        // reason if the server leaves these out.
        if (!StringUtils.isBlank(info.getMangaNewsectionName())) {
            bean.setSection(StringUtils.toNonNullString(info.getMangaNewsectionName()));
        }
        if (!StringUtils.isBlank(info.getMangaNewsectionTitle())) {
            bean.setSectionTitle(StringUtils.toNonNullString(info.getMangaNewsectionTitle()));
        }
        if (!StringUtils.isBlank(info.getMangaLastUpdatetime())) {
            bean.setUpdateTime(DateUtils2.parseTimeMillis(info.getMangaLastUpdatetime()));
        }
        if (!StringUtils.isBlank(info.getMangaHideReason())) {
            bean.setMangaHideReason(StringUtils.toNonNullString(info.getMangaHideReason()));
        }
    }

    /**
     * Builds a row for mergeCollects from an entity read by loadCollectWithHistory. Unlike
     * fillBeanFromInfo it writes every field, sets IsCache to 1 and keeps the source row's
     * show-moment flag.
     */
    private void fillBeanFromEntity(int visitorId, CollectInfoEntity collect, MangaBean bean) {
        bean.setUserId(visitorId);
        bean.setMangaId(collect.getMangaId());
        bean.setMangaName(StringUtils.toNonNullString(collect.getMangaName()));
        bean.setMangaPic(StringUtils.toNonNullString(collect.getMangaCoverimageUrl()));
        bean.setSection(StringUtils.toNonNullString(collect.getMangaNewsectionName()));
        bean.setSectionTitle(StringUtils.toNonNullString(collect.getMangaNewsectionTitle()));
        bean.setIsNewest(collect.getMangaIsNewest());
        bean.setIsSerialize(collect.getMangaIsSerialize());
        bean.setChapterType(collect.getMangaSectionType());
        bean.setSyncTime(StringUtils.toLong(collect.getLastUpdatetime()));
        // There is no blank check here: the update time read from the source row is always parsed.
        bean.setUpdateTime(DateUtils2.parseTimeMillis(collect.getMangaLastUpdatetime()));
        bean.setMangaHideReason(StringUtils.toNonNullString(collect.getMangaHideReason()));
        bean.setIsCollect(0);
        bean.setIsCache(1);
        bean.setIsShowMoment(collect.getIsshowmoment());
        bean.setSortTimestamp(StringUtils.toLong(collect.getSortTimestamp()));
        bean.setIsOver(collect.getMangaIsOver());
    }

    public void handleCollectResponse(GetCollectBean data, int visitorId) {
    }

    /**
     * Inserts or refreshes the row for this user and manga and returns whether the write
     * succeeded. A null info returns false before any query runs.
     */
    public boolean saveCollect(CollectInfoBean info, int visitorId, boolean isShowMoment) {
        if (info == null) {
            return false;
        }
        List<MangaBean> localBeans = queryRawList("WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?", String.valueOf(visitorId), String.valueOf(info.getMangaId()));
        if (!StringUtils.isListEmpty(localBeans)) {
            // Only the first non-null row is written, because both branches return. If every row
            // in the list is null, the loop ends and the method falls through to return false.
            for (MangaBean popularBeanTDao : localBeans) {
                if (popularBeanTDao == null) {
                    continue;
                }
                fillBeanFromInfo(visitorId, info, popularBeanTDao);
                popularBeanTDao.setIsCache(1);
                popularBeanTDao.setIsShowMoment(isShowMoment ? 1 : 0);
                // The sort key uses the parsed last update time when one is present, and otherwise
                // falls back to the numeric timestamp string. Either way it replaces the value
                // fillBeanFromInfo stored.
                if (!StringUtils.isBlank(info.getMangaLastUpdatetime())) {
                    popularBeanTDao.setSortTimestamp(DateUtils2.parseTimeMillis(info.getMangaLastUpdatetime()));
                } else {
                    popularBeanTDao.setSortTimestamp(StringUtils.toLong(info.getLastUpdateTimestamp()));
                }
                if (updateEntity(popularBeanTDao)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            MangaBean popularBeanTDao = new MangaBean();
            fillBeanFromInfo(visitorId, info, popularBeanTDao);
            popularBeanTDao.setIsCache(1);
            popularBeanTDao.setIsShowMoment(isShowMoment ? 1 : 0);
            if (!StringUtils.isBlank(info.getMangaLastUpdatetime())) {
                popularBeanTDao.setSortTimestamp(DateUtils2.parseTimeMillis(info.getMangaLastUpdatetime()));
            } else {
                popularBeanTDao.setSortTimestamp(StringUtils.toLong(info.getLastUpdateTimestamp()));
            }
            // A new row gets the same flags as an updated one, so it will be picked up by
            // getCachedCollects.
            if (insertEntity(popularBeanTDao)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Deletes every row for the user and manga. It returns true if at least one delete succeeded,
     * and false when no row matched.
     */
    public boolean removeCollect(int visitorId, int mangacode) {
        boolean isSuccess = false;
        List<MangaBean> localBeans = queryRawList("WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?", String.valueOf(visitorId), String.valueOf(mangacode));
        if (!StringUtils.isListEmpty(localBeans)) {
            for (MangaBean bean : localBeans) {
                if (deleteEntity(bean)) {
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }

    /**
     * Returns at most limit rows flagged Iscache = 1 for the user, reduced to the manga id, sync
     * time, Iscollect and show-moment values. Iscollect is passed on as the update type.
     */
    public ArrayList<SaveCollectBean> getCachedCollects(int visitorId, int limit) {
        String sql = "SELECT "
                + Mangaid.columnName + ","
                + Sync_time.columnName + ","
                + Iscollect.columnName + ","
                + Isshowmoment.columnName
                + " FROM collect_table"
                + " WHERE " + Userid.columnName + " =? AND "
                + Iscache.columnName + " =? LIMIT " + limit;
        String[] selectionArgs = new String[]{String.valueOf(visitorId), String.valueOf(1)};
        ArrayList<SaveCollectBean> saveCollectBeen = new ArrayList<>();
        Database db = getWritableDaoDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                SaveCollectBean saveCollectBean = new SaveCollectBean();
                saveCollectBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow(Mangaid.columnName)));
                saveCollectBean.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow(Iscollect.columnName)));
                // Sync time is read as a string, so the bean carries the stored number as text.
                saveCollectBean.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow(Sync_time.columnName)));
                saveCollectBean.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow(Isshowmoment.columnName)));
                saveCollectBeen.add(saveCollectBean);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
        }
        return saveCollectBeen;
    }

    /**
     * True when at least one row for the user and manga has Iscollect = 0.
     */
    public boolean hasUncollected(int visitorId, int mangacode) {
        List<MangaBean> localBeans = queryRawList("WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =? AND " + Iscollect.columnName + " =?", String.valueOf(visitorId), String.valueOf(mangacode), String.valueOf(0));
        return !StringUtils.isListEmpty(localBeans);
    }

    /**
     * Sets Iscollect to the given value, sets IsCache to 1 and stamps synctime on every row for
     * the pair. Returns true if any update succeeded.
     */
    public boolean updateSyncState(int visitorId, int mangacode, int iscollect, long synctime) {
        boolean isSuccess = false;
        List<MangaBean> entitis = queryRawList("WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?", String.valueOf(visitorId), String.valueOf(mangacode));
        if (!StringUtils.isListEmpty(entitis)) {
            for (MangaBean bean : entitis) {
                if (bean == null) {
                    continue;
                }
                bean.setIsCollect(iscollect);
                bean.setIsCache(1);
                bean.setSyncTime(synctime);
                if (updateEntity(bean)) {
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }

    /**
     * Runs one lookup per manga code and sets Iscollect = 1, IsCache = 1 and the shared synctime
     * on each match. An empty code list, or codes with no rows, give false.
     */
    public boolean markMangasSynced(int visitorId, ArrayList<Integer> mangacodes, long synctime) {
        boolean isSuccess = false;
        for (int mangacode : mangacodes) {
            List<MangaBean> localBeans = queryRawList("WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?", String.valueOf(visitorId), String.valueOf(mangacode));
            if (!StringUtils.isListEmpty(localBeans)) {
                for (MangaBean bean : localBeans) {
                    if (bean == null) {
                        continue;
                    }
                    bean.setIsCollect(1);
                    bean.setIsCache(1);
                    bean.setSyncTime(synctime);
                    if (updateEntity(bean)) {
                        isSuccess = true;
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * Lists the user's rows with Iscollect = 0, newest sort timestamp first, each joined with that
     * user's reading history for the same manga.
     */
    public ArrayList<CollectInfoEntity> loadCollectWithHistory(int visitorId) {
        ArrayList<CollectInfoEntity> collects = new ArrayList<>();
        Cursor cursor = null;
        Database db = getWritableDaoDatabase();
        try {
            String sql = "SELECT collect_table.*,"
                    + "history_table." + HistoryTableBeanDao.Properties.Readsection.columnName + ","
                    + "history_table." + HistoryTableBeanDao.Properties.Readsectionid.columnName + ","
                    + "history_table." + HistoryTableBeanDao.Properties.Readsectiontitle.columnName + ","
                    + "history_table." + HistoryTableBeanDao.Properties.Readsectionpage.columnName + ","
                    + "history_table." + HistoryTableBeanDao.Properties.Readsectionapppage.columnName + ","
                    + "history_table." + HistoryTableBeanDao.Properties.Synctime.columnName +
                    " FROM collect_table"
                    + " LEFT JOIN history_table ON "
                    + "collect_table." + Mangaid.columnName + " = history_table." + HistoryTableBeanDao.Properties.Mangaid.columnName
                    + " AND "
                    + "collect_table." + Userid.columnName + " = history_table." + HistoryTableBeanDao.Properties.Userid.columnName
                    + " WHERE collect_table." + Userid.columnName + " =? AND collect_table." + Iscollect.columnName + " =?"
                    + " ORDER BY collect_table." + SortTimestamp.columnName + " DESC";
            String[] selectionArgs = new String[]{String.valueOf(visitorId), String.valueOf(0)};
            cursor = db.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                CollectInfoEntity collect = new CollectInfoEntity();
                collect.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow(Mangaid.columnName)));
                collect.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow(Manganame.columnName)));
                collect.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow(Isnewest.columnName)));
                collect.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow(Mangapic.columnName)));
                collect.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow(Section.columnName)));
                collect.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow(Sectiontitle.columnName)));
                collect.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow(Update_time.columnName)));
                collect.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow(Chaptertype.columnName)));
                collect.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow(Sync_time.columnName)));
                collect.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow(IsSerialize.columnName)));
                collect.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow(Mangahidereason.columnName)));
                collect.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow(Iscollect.columnName)));
                collect.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow(Iscache.columnName)));
                collect.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow(Isshowmoment.columnName)));
                collect.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow(Isover.columnName)));
                collect.setReadHistorySection(cursor.getString(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Readsection.columnName)));
                collect.setReadHistorySectionId(cursor.getInt(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Readsectionid.columnName)));
                collect.setReadHistorySectionTitle(cursor.getString(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Readsectiontitle.columnName)));
                collect.setReadHistorySectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Readsectionapppage.columnName)));
                collect.setReadHistorySectionPage(cursor.getInt(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Readsectionpage.columnName)));
                collect.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Synctime.columnName)));
                collects.add(collect);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            return null;
        } finally {
            closeCursor(cursor);
        }
        return collects;
    }

    /**
     * Copies the source user's listed rows to the target user, keeping a target row when it is not
     * older than the source. The source rows are left in place.
     */
    public void mergeCollects(int fromVisitorId, int toVisitorId) {
        ArrayList<CollectInfoEntity> collects = loadCollectWithHistory(fromVisitorId);
        if (StringUtils.isListEmpty(collects)) {
            return;
        }

        // A target row counts as stale if either its sync time or its update time is lower than
        // the source's. Example: target sync 100 and source 200 means the target row is deleted,
        // the check below then finds nothing, and the source row is inserted. With target 300/500
        // against source 200/400, the row is kept and the manga is skipped.
        String whereClauseUpdate = "WHERE "
                + Userid.columnName + " = ? AND " + Mangaid.columnName + " =? AND ("
                + Sync_time.columnName + " <? or "
                + Update_time.columnName + " < ? "
                + ") ";
        String whereClauseCheck = " WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?";

        for (CollectInfoEntity r : collects) {
            if (r == null) {
                break;
            }
            //已取消收藏
            if (r.getIsCollect() == 1) {
                break;
            }
            // Times are compared through the string values read from the source row and bound as
            // arguments.
            List<MangaBean> collectTables = queryRawList(whereClauseUpdate, String.valueOf(toVisitorId), String.valueOf(r.getMangaId()), r.getLastUpdatetime(), r.getMangaLastUpdatetime());
            // A stale target copy is deleted, and the source row is inserted in its place below.
            if (!StringUtils.isListEmpty(collectTables)) {
                for (MangaBean cft : collectTables) {
                    if (cft == null) {
                        continue;
                    }
                    deleteEntity(cft);
                }
            }
            // This second lookup sees the table after the deletions, so only mangas with no
            // remaining target row get an insert.
            collectTables = queryRawList(whereClauseCheck, String.valueOf(toVisitorId), String.valueOf(r.getMangaId()));
            if (!StringUtils.isListEmpty(collectTables)) {
                continue;
            }
            MangaBean insertMangaBean = new MangaBean();
            fillBeanFromEntity(toVisitorId, r, insertMangaBean);
            // The inserted row is built by fillBeanFromEntity, which sets IsCache to 1.
            insertOrReplaceEntity(insertMangaBean);
        }
    }

    /**
     * Applies server results to the user's existing rows only; a manga with no local row is not
     * inserted. Update type 1 deletes the rows, and any other type is written into Iscollect
     * together with the new sync time.
     */
    public void applyCollectUpdates(int visitorId, ArrayList<SaveCollectBean> data) {
        if (StringUtils.isListEmpty(data)) {
            return;
        }
        String whereClause = "WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?";
        for (SaveCollectBean saveCollectBean : data) {
            List<MangaBean> localBeans = queryRawList(whereClause, String.valueOf(visitorId), String.valueOf(saveCollectBean.getMangaId()));
            if (saveCollectBean.getUpdateType() == 1) {
                for (MangaBean bean : localBeans) {
                    if (bean == null) {
                        continue;
                    }
                    deleteEntity(bean);
                }
            } else {
                for (MangaBean bean : localBeans) {
                    if (bean == null) {
                        continue;
                    }
                    bean.setUserId(visitorId);
                    bean.setMangaId(saveCollectBean.getMangaId());
                    bean.setSyncTime(StringUtils.toLong(saveCollectBean.getLastUpdateTimestamp()));
                    // Iscollect takes the raw update type, so a type of 0 marks the row with the
                    // value loadCollectWithHistory lists.
                    bean.setIsCollect(saveCollectBean.getUpdateType());
                    updateEntity(bean);
                }
            }
        }
    }

    /**
     * Works like applyCollectUpdates, except that update type 0 only clears IsCache and leaves the
     * sync time and Iscollect as they are. Any other type leaves the rows untouched.
     */
    public void applyCollectChanges(int visitorId, ArrayList<SaveCollectBean> data) {
        if (StringUtils.isListEmpty(data)) {
            return;
        }
        String whereClause = "WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?";
        for (SaveCollectBean saveCollectBean : data) {
            List<MangaBean> localBeans = queryRawList(whereClause, String.valueOf(visitorId), String.valueOf(saveCollectBean.getMangaId()));
            if (!StringUtils.isListEmpty(localBeans)) {
                if (saveCollectBean.getUpdateType() == 0) {
                    for (MangaBean bean : localBeans) {
                        if (bean == null) {
                            continue;
                        }
                        // Clearing IsCache removes the row from the next getCachedCollects result.
                        bean.setIsCache(0);
                        updateEntity(bean);
                    }
                } else if (saveCollectBean.getUpdateType() == 1) {
                    for (MangaBean bean : localBeans) {
                        if (bean == null) {
                            continue;
                        }
                        deleteEntity(bean);
                    }
                }
            }
        }
    }

    /**
     * Deletes each of the user's rows one by one, whatever their flags are.
     */
    public void clearCollects(int visitorId) {
        String whereClause = "WHERE " + Userid.columnName + " = ?";
        List<MangaBean> collects = queryRawList(whereClause, String.valueOf(visitorId));
        if (!StringUtils.isListEmpty(collects)) {
            for (MangaBean bean : collects) {
                if (bean == null) {
                    continue;
                }
                deleteEntity(bean);
            }
        }
    }

    /**
     * Refreshes the stored details of mangas the user already has rows for. Details with no
     * matching row are skipped, and the sync, collect, cache and sort fields stay unchanged.
     */
    public void updateCollectFromDetails(ArrayList<MangaDetailBean> mangaDetailBeans, int visitorId) {
        if (StringUtils.isListEmpty(mangaDetailBeans)) {
            return;
        }
        String whereClause = "WHERE " + Userid.columnName + " = ? AND " + Mangaid.columnName + " =?";
        List<MangaBean> collects;
        for (MangaDetailBean detail : mangaDetailBeans) {
            collects = queryRawList(whereClause, String.valueOf(visitorId), String.valueOf(detail.getMangaId()));

            if (StringUtils.isListEmpty(collects)) {
                continue;
            }
            for (MangaBean bean : collects) {
                if (bean == null) {
                    continue;
                }

                bean.setUserId(visitorId);
                bean.setMangaId(detail.getMangaId());
                bean.setMangaName(StringUtils.toNonNullString(detail.getMangaName()));
                bean.setMangaPic(StringUtils.toNonNullString(detail.getMangaCoverimageUrl()));
                bean.setSection(StringUtils.toNonNullString(detail.getMangaNewsectionName()));
                bean.setSectionTitle(StringUtils.toNonNullString(detail.getMangaNewsectionTitle()));
                bean.setIsNewest(detail.getMangaIsNewest());
                bean.setIsSerialize(detail.getMangaIsOver());
                bean.setChapterType(detail.getMangaSectionType());
                // The newest-chapter time is parsed into the update time, which mergeCollects
                // later compares.
                bean.setUpdateTime(DateUtils2.parseTimeMillis(detail.getMangaNewestTime()));
                bean.setMangaHideReason(StringUtils.toNonNullString(detail.getMangaHideReason()));
                bean.setIsOver(detail.getMangaIsOver());
                updateEntity(bean);
            }

        }
    }
}
