/*
 * Stores per-user reading history in one SQLite table, soman_history_table, where a row is found
 * by the pair (userid, mangaid). Most writers update first and insert only when nothing matched.
 * The merge and server-sync paths add a synctime guard, so an older incoming record never
 * overwrites a newer stored one. The isadd and iscache flags track pending change state: markAdded
 * sets isadd to 1, getHistoryList, getHistory and hasHistory hide those rows, getCachedHistory
 * reports iscache rows with isadd as the update type, and applyUpdates clears or deletes rows by
 * that type. Each method that acquires the database releases it in a finally block, and the
 * multi-row writers wrap their loop in one transaction.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.SomanDetailBean;
import com.soltetia.cartoon.bean.SomanReadhistory;
import com.soltetia.cartoon.bean.UpSomanHistoryInfo;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.SomanHistoryInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

import java.util.ArrayList;

/**
 * Every method is static and works through the inherited static helpers insert, update, delete,
 * closeCursor, acquireDatabase and release; the class declares no fields of its own.
 */
public class SomanHistoryDao extends SaveDbHelper {

    /**
     * Records a read for one manga and ignores a null info. Fields whose source text is blank are
     * left out of the values, so an update keeps the stored name, cover, newest section and update
     * time instead of wiping them. readsection, synctime, clip_page and the flags are always
     * overwritten.
     */
    public static void saveHistory(int userId, ReadhistoryInfoEntity info, boolean isShowMoment) {
        if (info == null) {
            return;
        }
        // These two keys pick the row to update; the insert fallback below reuses the same values,
        // which already carry userid and mangaid.
        String whereClause = "userid = ? AND mangaid =? ";
        String[] whereArgs = {String.valueOf(userId), String.valueOf(info.getMangaId())};

        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("mangaid", StringUtils.toNonNullString(info.getMangaId()));
        if (!StringUtils.isBlank(info.getMangaName()))
            values.put("manganame", StringUtils.toNonNullString(info.getMangaName()));
        if (!StringUtils.isBlank(info.getMangaCoverimageUrl()))
            values.put("mangacover", StringUtils.toNonNullString(info.getMangaCoverimageUrl()));
        if (!StringUtils.isBlank(info.getMangaNewsectionName()))
            values.put("sectionname", StringUtils.toNonNullString(info.getMangaNewsectionName()));
        values.put("readsection", StringUtils.toNonNullString(info.getSectionName()));
        if (!StringUtils.isBlank(info.getMangaLastUpdatetime()))
            values.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(info.getMangaLastUpdatetime()));

        // synctime is the entity's last update time parsed to a long, the value the sync paths
        // later compare with "synctime < ?".
        values.put("synctime", StringUtils.toLong(info.getLastUpdatetime()));
        values.put("clip_page", info.getClippage());
        // A new local read resets the row to isadd 0 and iscache 1, so getHistoryList shows it
        // again and getCachedHistory reports it as a type 0 change.
        values.put("isadd", 0);
        values.put("iscache", 1);
        values.put("isshowmoment", isShowMoment ? 1 : 0);
        values.put("historytype", 0);
        values.put("mangatype", info.getMangaType());

        // Upsert, for example user 5 and manga 12: if a row exists the update returns 1 and
        // nothing more happens; if none exists it returns 0 and the same values are inserted as a
        // new row. The two steps do not share a transaction.
        int realUpdateRow = update("soman_history_table", values, whereClause, whereArgs);
        if (realUpdateRow <= 0) {
            insert("soman_history_table", null, values);
        }
    }


    /**
     * Lists the user's visible history, newest synctime first, and leaves out rows with isadd 1.
     * It returns an empty list when nothing matches and null when the query or mapping throws, so
     * callers must check for null.
     */
    public static ArrayList<SomanHistoryInfoEntity> getHistoryList(int userId) {
        String selectHistory = "SELECT\t * FROM soman_history_table WHERE userid =? AND isadd =? order by synctime DESC ";
        String[] args = {String.valueOf(userId), String.valueOf(0)};

        ArrayList<SomanHistoryInfoEntity> beanslist = null;
        // The database is acquired here and released in the finally block; this pairing must hold
        // on every path, including the error path.
        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            iCursor = db.rawQuery(selectHistory, args);
            beanslist = new ArrayList<>();
            while (iCursor.moveToNext()) {
                SomanHistoryInfoEntity historyInfoEntity = cursorToEntity(iCursor);
                beanslist.add(historyInfoEntity);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // Setting the list to null on failure hides any rows already read, so the caller sees
            // failure, not a partial list.
            beanslist = null;
        } finally {
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
        return beanslist;
    }


    /**
     * Maps the row the cursor currently points at, so the caller must have moved the cursor first.
     * getColumnIndexOrThrow throws when a column is missing from the result; the calling methods
     * catch and log that.
     */
    private static SomanHistoryInfoEntity cursorToEntity(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        SomanHistoryInfoEntity historyEntity = new SomanHistoryInfoEntity();
        historyEntity.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("mangaid")));
        historyEntity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
        historyEntity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangacover")));
        historyEntity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("sectionname")));
        historyEntity.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
        historyEntity.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("mangaLastUpdateTime")));

        // synctime is stored as a long and turned back into a string here, the form that
        // saveHistory and copyHistory parse with StringUtils.toLong.
        historyEntity.setLastUpdatetime(StringUtils.longToString(cursor.getLong(cursor.getColumnIndexOrThrow("synctime"))));
        historyEntity.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow("clip_page")));
        historyEntity.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow("isadd")));
        historyEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
        historyEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
        historyEntity.setMangaAuthor(cursor.getString(cursor.getColumnIndexOrThrow("mangaauthor")));
        historyEntity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));

        return historyEntity;
    }


    /**
     * Deletes one manga from the user's history right away, whatever its flags, so no isadd or
     * iscache row is left for it.
     */
    public static void deleteManga(int userId, int mangaId) {
        String deleteWhere = "userid = ? AND mangaid =?";
        String[] args = {String.valueOf(userId), String.valueOf(mangaId)};
        delete("soman_history_table", deleteWhere, args);
    }

    /**
     * Drops every history row of the user, visible or flagged.
     */
    public static void deleteByUser(int userId) {
        String deleteWhere = "userid = ?";
        String[] args = {String.valueOf(userId)};
        delete("soman_history_table", deleteWhere, args);
    }

    /**
     * Merges the visible history of visitorId into the rows of userId inside one transaction,
     * keeping any target row that is at least as new.
     */
    public static void copyHistory(int visitorId, int userId) {

        // getHistoryList acquires and releases the database itself, so it must run before this
        // method takes its own handle; a null or empty result ends the call with nothing copied.
        ArrayList<SomanHistoryInfoEntity> list = getHistoryList(visitorId);
        if (StringUtils.isListEmpty(list)) return;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            db.beginTransaction();

            for (SomanHistoryInfoEntity info : list) {
                if (info.getIsAdd() == 1) return;
                ContentValues values = new ContentValues();
                values.put("userid", userId);
                values.put("mangaid", StringUtils.toNonNullString(info.getMangaId()));
                values.put("manganame", StringUtils.toNonNullString(info.getMangaName()));
                values.put("mangacover", StringUtils.toNonNullString(info.getMangaCoverimageUrl()));
                values.put("sectionname", StringUtils.toNonNullString(info.getMangaNewsectionName()));
                values.put("readsection", StringUtils.toNonNullString(info.getSectionName()));
                // Unlike saveHistory, every text field is written even when blank, so a copied row
                // replaces all text columns of the target row.
                values.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(info.getMangaLastUpdatetime()));

                values.put("synctime", StringUtils.toLong(info.getLastUpdatetime()));
                values.put("clip_page", info.getClippage());
                values.put("isadd", 0);
                values.put("iscache", 1);
                values.put("isshowmoment", info.getIsshowmoment());
                values.put("historytype", 0);
                values.put("mangatype", info.getMangaType());
                // 仅当本地记录较旧时更新, 本地不存在时插入
                String whereClause = "userid = ? AND mangaid =? AND (synctime < ?) ";
                String[] whereArgs = {String.valueOf(userId), String.valueOf(info.getMangaId()), StringUtils.toNonNullString(info.getLastUpdatetime())};
                // Only a strictly older target row is overwritten. A visitor synctime of 150
                // updates a stored row with synctime 100; against a stored 150 or 200 the update
                // matches nothing.
                int realUpdateRow = db.update("soman_history_table", values, whereClause, whereArgs);
                // Zero updated rows means that either no row exists or the stored one is at least
                // as new. The select tells these cases apart, and only a missing row is inserted,
                // so the target user's newer data is kept.
                if (realUpdateRow <= 0) {
                    String selectLiked = "SELECT mangaid FROM soman_history_table WHERE userid = ? AND mangaid =?";
                    String[] selectArgs = new String[]{String.valueOf(userId), String.valueOf(info.getMangaId())};

                    iCursor = db.rawQuery(selectLiked, selectArgs);
                    if (!iCursor.moveToNext()) {
                        db.insert("soman_history_table", null, values);
                    }
                }

                // The cursor is closed each round because the next round reassigns iCursor; the
                // finally block can only close the last one.
                closeCursor(iCursor);
            }
            // Reached only when the loop runs to its end; an exception skips this line, so
            // endTransaction rolls back every row written in this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
    }


    /**
     * Returns the first visible row (isadd 0) for the user and manga, or null when there is none
     * or the query fails.
     */
    public static SomanHistoryInfoEntity getHistory(int userId, int mangaId) {
        String selectHistory = "SELECT\t * FROM soman_history_table WHERE userid =? AND mangaid =? AND isadd =?\t";
        String[] args = {String.valueOf(userId), String.valueOf(mangaId), String.valueOf(0)};

        SomanHistoryInfoEntity historyInfoEntity = null;
        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            iCursor = db.rawQuery(selectHistory, args);
            // The loop reads at most one row and then breaks, so it acts as an if on the first
            // result.
            while (iCursor.moveToNext()) {
                historyInfoEntity = cursorToEntity(iCursor);
                break;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
        return historyInfoEntity;
    }

    /**
     * Collects up to limit rows still flagged iscache 1 into UpSomanHistoryInfo objects. An error
     * is logged, and the rows read so far are returned, so the result is never null.
     */
    public static ArrayList<UpSomanHistoryInfo> getCachedHistory(int userId, int limit) {
        String selectHistory = "SELECT\tmangaid,manganame,somanMangaId,mangatype,somanSectionUrl,somanUrl,isadd,synctime FROM soman_history_table WHERE userid =? AND iscache =? LIMIT "
                + limit;
        String[] args = {String.valueOf(userId), String.valueOf(1)};

        ArrayList<UpSomanHistoryInfo> beanslist = new ArrayList<>();

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            iCursor = db.rawQuery(selectHistory, args);
            while (iCursor.moveToNext()) {
                UpSomanHistoryInfo ChangeInfo = new UpSomanHistoryInfo();
                ChangeInfo.setSomanId(iCursor.getString(iCursor.getColumnIndexOrThrow("mangaid")));
                ChangeInfo.setSomanName(iCursor.getString(iCursor.getColumnIndexOrThrow("manganame")));
                ChangeInfo.setSomanMangaId(iCursor.getInt(iCursor.getColumnIndexOrThrow("somanMangaId")));
                ChangeInfo.setSomanMangaType(iCursor.getInt(iCursor.getColumnIndexOrThrow("mangatype")));
                ChangeInfo.setSomanSectionUrl(iCursor.getString(iCursor.getColumnIndexOrThrow("somanSectionUrl")));
                ChangeInfo.setSomanUrl(iCursor.getString(iCursor.getColumnIndexOrThrow("somanUrl")));

                // isadd becomes the update type: 0 for rows written by saveHistory, 1 for rows
                // flagged by markAdded. These are the two types that applyUpdates handles.
                ChangeInfo.setUpdateType(iCursor.getInt(iCursor.getColumnIndexOrThrow("isadd")));
                ChangeInfo.setLastUpdateTimestamp(String.valueOf(iCursor.getLong(iCursor.getColumnIndexOrThrow("synctime"))));
                beanslist.add(ChangeInfo);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
        return beanslist;
    }

    /**
     * Applies per-manga change results in one transaction. Type 0 clears iscache, so
     * getCachedHistory stops reporting the row; type 1 deletes the row; any other type is ignored.
     */
    public static void applyUpdates(int userId, ArrayList<UpSomanHistoryInfo> list) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }

        SQLiteDatabase db = null;
        try {
            // The manager singleton is used directly instead of the inherited helpers, and it is
            // released through the same singleton in the finally block.
            db = SqliteDatabaseManager.getInstance().acquireDatabase();
            db.beginTransaction();

            for (UpSomanHistoryInfo updateinfo : list) {
                String whereClause = "userid = ? AND mangaid =?";
                String[] whereArgs = {String.valueOf(userId), String.valueOf(updateinfo.getSomanId())};

                if (updateinfo.getUpdateType() == 0) {
                    ContentValues values = new ContentValues();
                    values.put("iscache", 0);
                    db.update("soman_history_table", values, whereClause, whereArgs);
                } else if (updateinfo.getUpdateType() == 1) {
                    db.delete("soman_history_table", whereClause, whereArgs);

                }
            }

            // An exception is logged and skips this line, so the whole batch rolls back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // 释放数据库链接
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * Returns each distinct mangaid of the user, including rows with isadd 1. The list is empty
     * when there are none and null on failure.
     */
    public static ArrayList<String> getMangaIds(int userId) {
        String selectHistory = "SELECT\tdistinct mangaid FROM soman_history_table WHERE userid =? ";
        String[] args = {String.valueOf(userId)};

        ArrayList<String> beanslist = new ArrayList<>();

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            iCursor = db.rawQuery(selectHistory, args);
            while (iCursor.moveToNext()) {
                String manga_id = iCursor.getString(iCursor.getColumnIndexOrThrow("mangaid"));
                beanslist.add(manga_id);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // As in getHistoryList, null marks a failed query so that it cannot be confused with a
            // user who has no rows.
            beanslist = null;
        } finally {
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
        return beanslist;
    }

    /**
     * Reports whether the user has at least one visible row (isadd 0). It also returns false when
     * the query throws.
     */
    public static boolean hasHistory(int userId) {
        String selectHistory = "SELECT\t * FROM soman_history_table WHERE userid =? AND isadd =? order by synctime DESC ";
        String[] args = {String.valueOf(userId), String.valueOf(0)};

        boolean result = false;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            iCursor = db.rawQuery(selectHistory, args);
            // The loop stops at the first row, so the ORDER BY in the query does not change the
            // result.
            while (iCursor.moveToNext()) {
                result = true;
                break;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
        return result;
    }


    /**
     * Refreshes name, soman id, cover, newest section, update time and type on rows that already
     * exist. The update never inserts, so details for manga without a history row are dropped.
     * Reading position, synctime and flags are left untouched.
     */
    public static void updateDetails(ArrayList<SomanDetailBean> detailsInfoList, int userId) {
        if (detailsInfoList == null || detailsInfoList.size() == 0)
            return;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        try {
            db.beginTransaction();

            for (SomanDetailBean somanDetailBean : detailsInfoList) {
                ContentValues values = new ContentValues();
                values.put("userid", userId);
                values.put("mangaid", StringUtils.toNonNullString(somanDetailBean.getSomanId()));
                values.put("manganame", StringUtils.toNonNullString(somanDetailBean.getSomanName()));
                values.put("somanMangaId", somanDetailBean.getSomanMangaId());
                values.put("mangacover", StringUtils.toNonNullString(somanDetailBean.getSomanCoverimageUrl()));
                values.put("sectionname", StringUtils.toNonNullString(somanDetailBean.getSomanNewsectionName()));
                values.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(somanDetailBean.getSomanNewestTime()));
                values.put("mangatype", somanDetailBean.getSomanMangaType());
                String[] args = new String[]{String.valueOf(userId), String.valueOf(somanDetailBean.getSomanId())};
                db.update("soman_history_table", values, "userid = ? AND mangaid =?", args);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            SaveDbHelper.release();
        }
    }


    /**
     * 判断该用户是否有阅读记录
     *
     * @param userId
     * @param list
     */
    public static void markReadStatus(ArrayList<HomeMangaMoreResultEntity> list, int userId) {
        // Sets isRead in place on each entity: 1 when any history row for the user and manga
        // exists, whatever its flags, otherwise 0.
        if (StringUtils.isListEmpty(list)) return;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            // The transaction wraps reads only. An exception ends the loop without logging, and
            // later entities keep whatever isRead they had before.
            db.beginTransaction();
            String selectHistory = "SELECT\tmangaid FROM soman_history_table WHERE userid =? AND mangaid =? ";
            for (HomeMangaMoreResultEntity bean : list) {
                String[] args = {String.valueOf(userId), String.valueOf(bean.getMangaId())};
                iCursor = db.rawQuery(selectHistory, args);
                if (iCursor.moveToNext()) {
                    bean.setIsRead(1);
                } else {
                    bean.setIsRead(0);
                }
                closeCursor(iCursor);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
    }

    /**
     * Fills each changed collect entry's read section, newest section name and last read time from
     * the user's history row. Entries without soman info, or without a matching row, are left
     * unchanged.
     */
    public static void fillCollectSections(int userId, ArrayList<ChangedCollectEntity> changelist) {
        if (StringUtils.isListEmpty(changelist)) return;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            db.beginTransaction();
            String selectHistory = "SELECT readsection,sectionname,readsectiontitle,readsectionpage,readsectionapppage,synctime FROM soman_history_table WHERE userid =? AND mangaid =?  ";
            for (ChangedCollectEntity collect : changelist) {
                if (collect.getSomanCollectInfo() == null) continue;
                String[] args = {String.valueOf(userId), collect.getSomanCollectInfo().getMangaId() + ""};
                iCursor = db.rawQuery(selectHistory, args);
                if (iCursor.moveToNext()) {
                    collect.getSomanCollectInfo().setReadHistorySection(iCursor.getString(iCursor.getColumnIndexOrThrow("readsection")));
                    collect.getSomanCollectInfo().setMangaNewsectionName(iCursor.getString(iCursor.getColumnIndexOrThrow("sectionname")));
                    // The last read time is the synctime column read as a string, so it holds the
                    // same number that the sync guards compare.
                    collect.getSomanCollectInfo().setMangaLastReadTime(iCursor.getString(iCursor.getColumnIndexOrThrow("synctime")));
                }
                closeCursor(iCursor);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
    }

    /**
     * Applies a server history delta in one transaction. Changed records are upserted with the
     * same older-only guard as copyHistory, and then removed records are deleted. Rows written
     * here get iscache 0, so getCachedHistory does not report them back.
     */
    public static void syncFromServer(GetReadhistoryBean dseb, int userId) {
        if (dseb == null)
            return;

        SQLiteDatabase db = SaveDbHelper.acquireDatabase();
        Cursor iCursor = null;
        try {
            db.beginTransaction();


            ArrayList<GetReadhistoryBean.ChangedReadhistory> changedbeans = dseb.getChangedReadhistoryInfo();
            // 同步修改过后的阅读记录
            if (changedbeans != null && changedbeans.size() > 0) {
                String selectHistory = "SELECT mangaid FROM soman_history_table WHERE userid = ? AND mangaid =?";
                for (GetReadhistoryBean.ChangedReadhistory bean : changedbeans) {
                    // Only history types other than 0 and 1 are handled, and the type is stored in
                    // historytype; entries with no SomanReadhistory are skipped.
                    if (bean.getReadhistoryType() == 0 || bean.getReadhistoryType() == 1) {
                        continue;
                    }

                    if (bean.getSomanReadhistory() == null) continue;
                    SomanReadhistory sh = bean.getSomanReadhistory();
                    AppLogger.error("somanRead SomanReadhistoryModel syncReadHistoryDB SomanReadhistory " + sh.toString());

                    ContentValues values = new ContentValues();
                    values.put("userid", userId);
                    values.put("mangaid", StringUtils.toNonNullString(sh.getSomanId()));
                    values.put("manganame", StringUtils.toNonNullString(sh.getSomanName()));
                    values.put("somanMangaId", sh.getSomanMangaId());
                    values.put("somanUrl", sh.getSomanUrl());
                    values.put("somanSectionUrl", sh.getSomanSectionUrl());


                    values.put("mangacover", StringUtils.toNonNullString(sh.getSomanCoverimageUrl()));
                    values.put("sectionname", StringUtils.toNonNullString(sh.getSomanNewsectionName()));
                    values.put("sectiontitle", "");
                    values.put("readsection", StringUtils.toNonNullString(sh.getSomanSectionName()));
                    values.put("readsectionid", 0);
                    values.put("readsectiontitle", "");
                    values.put("readsectionpage", 0);
                    values.put("readsectionapppage", 0);
                    values.put("isnewest", 0);
                    values.put("isserialize", 0);
                    values.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(sh.getSomanLastUpdatetime()));
                    values.put("chapterType", 0);
                    values.put("mangaHideReason", "");
                    // synctime takes the server timestamp, and the guard below compares the stored
                    // value with that same timestamp. A second sync with the same data therefore
                    // finds synctime equal, updates nothing and inserts nothing.
                    values.put("synctime", StringUtils.toLong(sh.getLastUpdateTimestamp()));
                    values.put("clip_page", 0);
                    values.put("isadd", 0);
                    values.put("iscache", 0);
                    values.put("isshowmoment", 1);
                    values.put("isover", 0);
                    values.put("historytype", bean.getReadhistoryType());
                    values.put("mangatype", sh.getSomanMangaType());
                    values.put("mangaIsHaveOtherSource", 0);

                    String whereClause = "userid = ? AND mangaid =? AND (synctime < ?) ";
                    String[] whereArgs = {String.valueOf(userId), String.valueOf(sh.getSomanId()), StringUtils.toNonNullString(sh.getLastUpdateTimestamp())};
                    int realUpdateRow = db.update("soman_history_table", values, whereClause, whereArgs);
                    if (realUpdateRow <= 0) {
                        // 如果不存在,则检查云端传过来的值中是否有新增的
                        String[] selectArgs = new String[]{String.valueOf(userId), String.valueOf(sh.getSomanId())};

                        iCursor = db.rawQuery(selectHistory, selectArgs);
                        // The insert runs only when no row exists; an existing row that is at
                        // least as new is kept as it is.
                        if (!iCursor.moveToNext()) {
                            // 如果本地没有该条,同步云端服务器记录过来
                            values.put("clip_page", 0);
                            db.insert("soman_history_table", null, values);
                        }
                    }
                    closeCursor(iCursor);
                }
            }

            // 取出已删除的阅读记录,删除本地对应的记录
            ArrayList<GetReadhistoryBean.RemovedReadhistory> removedbeans = dseb.getRemovedReadhistoryInfo();
            if (removedbeans != null && removedbeans.size() > 0) {
                for (GetReadhistoryBean.RemovedReadhistory model : removedbeans) {
                    // Deletion applies only to type 2 entries and only to a row whose synctime is
                    // below the server timestamp. A row at or above that timestamp survives.
                    if (model.getReadhistoryType() == 2) {
                        String whereClause = "userid = ? AND mangaid =? AND (synctime < ?) ";
                        String[] args = {String.valueOf(userId), String.valueOf(model.getSomanId()), model.getLastUpdateTimestamp()};
                        db.delete("soman_history_table", whereClause, args);
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            // endTransaction has its own try, so a failure there is logged and the cursor and
            // database are still released.
            try {
                db.endTransaction();
            } catch (Exception e) {
                AppLogger.warn("somanRead " + e.getMessage());
            }
            SaveDbHelper.closeCursor(iCursor);
            SaveDbHelper.release();
        }
    }

    /**
     * Marks the given manga ids with isadd 1, iscache 1 and synctime currentTimeStamp.
     * getHistoryList and hasHistory then hide these rows, and getCachedHistory reports them as
     * type 1. Ids that have no row are skipped by the update without error.
     */
    public static void markAdded(int uid, ArrayList<String> data, long currentTimeStamp) {
        if (StringUtils.isListEmpty(data)) return;

        ContentValues values = new ContentValues();
        values.put("isadd", 1);
        values.put("iscache", 1);
        // One ContentValues serves every update because each marked row gets the same three
        // values.
        values.put("synctime", currentTimeStamp);

        SQLiteDatabase db = null;
        try {
            db = SqliteDatabaseManager.getInstance().acquireDatabase();
            db.beginTransaction();

            for (String id : data) {
                String whereClause = "userid = ? AND mangaid =?";
                String[] whereArgs = {String.valueOf(uid), String.valueOf(id)};
                // All ids share one transaction, so an exception partway through rolls back the
                // rows already marked in this call.
                db.update("soman_history_table", values, whereClause, whereArgs);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // 释放数据库链接
            SqliteDatabaseManager.getInstance().release();
        }
    }

}
