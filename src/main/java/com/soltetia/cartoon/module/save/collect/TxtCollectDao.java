/*
 * Keeps the local txtcollect_table of a user's novel collections in step with a server. Local
 * edits write rows with txtiscache set to 1 (pending). getCachedBeans reads those pending rows,
 * and applyCacheUpdates then clears the flag or deletes each row. syncFromServer and
 * applyChangedCollects merge changes that come back from the server. The read methods union
 * txtcollect_table with collect_table and soman_collect_table, then turn each row into one of
 * three entity types chosen by its collecttype column. Every method that acquires a database
 * itself releases it in a finally block, so acquire and release calls stay paired.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.bean.TxtSaveCollectBean;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.entity.SomanCollectInfoEntity;
import com.soltetia.cartoon.entity.TxtCollectInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * Every member is static; the class inherits from SaveDbHelper but still calls that class's static
 * helpers by their qualified names.
 */
public class TxtCollectDao extends SaveDbHelper {


    /**
     * 应用收藏变更到本地
     */
    public static void applyChangedCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> collectList) {
        // A null or empty list returns before anything is acquired, so no release is needed on
        // this path.
        if (StringUtils.isListEmpty(collectList)) return;
        // The database is acquired before the try, so the finally block that ends the transaction
        // and releases it only runs once acquisition has succeeded.
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        try {
            database.beginTransaction();
            for (SaveCollectParentBean.ChangedCollect collect : collectList) {
                // Only entries with collect type 1 touch this table; entries of any other type are
                // skipped without effect.
                if (collect.getCollectType() == 1) {
                    // Update type 1 removes the local row outright instead of flagging it as
                    // cancelled.
                    if (collect.getUpdateType() == 1) {
                        database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? "
                                , new String[]{String.valueOf(userId), String.valueOf(collect.getBookId())});
                    } else {
                        // For any other update type, only the sync time and txtiscollect are
                        // rewritten, and the update type is stored as the collect state. Because
                        // this is an update, a book with no local row stays absent.
                        ContentValues values = new ContentValues();
                        values.put("txtuserid", userId);
                        values.put("txtbookid", collect.getBookId());
                        // The timestamp is stored as text here, whereas saveCachedBook stores its
                        // sync time as a long.
                        values.put("txtsync_time", StringUtils.toNonNullString(collect.getLastUpdateTimestamp()));
                        values.put("txtiscollect", collect.getUpdateType());
                        database.update("txtcollect_table", values, "txtuserid = ? AND txtbookid =? "
                                , new String[]{String.valueOf(userId), String.valueOf(collect.getBookId())});
                    }
                }
            }
            // An exception skips this line, and the empty catch below leaves no log.
            // endTransaction then rolls back every change in the batch, not only the failing
            // entry.
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (database != null) {
                // Whether endTransaction commits or rolls back depends only on whether
                // setTransactionSuccessful was reached.
                database.endTransaction();
            }
            SaveDbHelper.release();
        }
    }

    /**
     * Applies the server's answer for rows uploaded from getCachedBeans. Update type 0 keeps the
     * row and clears its pending flag; update type 1 deletes the row; any other value leaves the
     * row untouched. The database comes from the SqliteDatabaseManager singleton and is acquired
     * inside the try, so the finally block checks it for null.
     */
    public static void applyCacheUpdates(int userId, ArrayList<TxtSaveCollectBean> cachedBookList) {
        if (StringUtils.isListEmpty(cachedBookList)) return;
        SQLiteDatabase database = null;
        try {
            database = SqliteDatabaseManager.getInstance().acquireDatabase();
            database.beginTransaction();
            for (TxtSaveCollectBean tmpBean : cachedBookList) {
                // The argument order, user id then book id, must match the two placeholders in
                // both statements below.
                String[] where = {String.valueOf(userId), String.valueOf(tmpBean.getBookId())};
                // Setting txtiscache to 0 marks the row as synced, so getCachedBeans stops
                // returning it.
                if (tmpBean.getUpdateType() == 0) {
                    ContentValues values = new ContentValues();
                    values.put("txtiscache", 0);
                    database.update("txtcollect_table", values, "txtuserid = ? AND txtbookid =?", where);
                } else if (tmpBean.getUpdateType() == 1) {
                    // Example: a bean with book id 42 and update type 1 deletes this user's row
                    // for book 42.
                    database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =?", where);
                }
            }
            // Reached only if every update and delete succeeded; otherwise the whole batch is
            // rolled back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are logged, and the rollback in endTransaction leaves the table as it was
            // before the call.
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * 删除对应用户的所有同步数据
     */
    public static void deleteAllForUser(int userId) {
        // Removes every row for the user whatever its collect or cache state, including rows still
        // pending upload.
        SaveDbHelper.delete("txtcollect_table", "txtuserid = ?", new String[]{String.valueOf(userId)});
    }

    /**
     * Shared reader for the fav-sorted and newest-sorted lists. The sql argument must contain six
     * placeholders that take three (userId, 0) pairs. Callers pass a fresh list, a null cursor and
     * a database they have just acquired; this method releases that database in its finally block.
     * It returns the filled list, or null if any exception occurs.
     */
    private static ArrayList<ChangedCollectEntity> queryChangedCollects(int userId,
                                                                        ArrayList<ChangedCollectEntity> list, SQLiteDatabase db, Cursor cur, String sql) {
        ArrayList<ChangedCollectEntity> collectInfoList = list;
        Cursor cursor = cur;
        try {
            // There is one (user id, 0) pair per union branch; 0 selects rows whose collect flag
            // means collected.
            String[] selectionArgs = {String.valueOf(userId), String.valueOf(0), String.valueOf(userId),
                    String.valueOf(0), String.valueOf(userId), String.valueOf(0)};
            // In an SQLite compound SELECT, result column names come from the first SELECT. That
            // is why rows from all three tables are read below through the txtcollect_table names
            // such as txtbookid. UNION also drops rows that are fully identical.
            cursor = db.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                ChangedCollectEntity changedCollect = new ChangedCollectEntity();
                // collecttype decides which entity gets filled. A value other than 0, 1 or 2 still
                // adds an entity that carries only its type.
                int collectType = cursor.getInt(cursor.getColumnIndexOrThrow("collecttype"));
                changedCollect.setCollectType(collectType);
                if (collectType == 0) {
                    // Type 0 rows are mapped to a manga entity, with the txt-named columns read
                    // into the manga fields.
                    CollectInfoEntity collectInfo = new CollectInfoEntity();
                    collectInfo.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    collectInfo.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    collectInfo.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    collectInfo.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    collectInfo.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    collectInfo.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    collectInfo.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    collectInfo.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    collectInfo.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    collectInfo.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    collectInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    collectInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    collectInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    collectInfo.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    collectInfo.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    collectInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    changedCollect.setMangaCollectInfo(collectInfo);
                } else if (collectType == 1) {
                    TxtCollectInfoEntity bookInfo = new TxtCollectInfoEntity();
                    bookInfo.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    bookInfo.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    bookInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    bookInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    bookInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    bookInfo.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    bookInfo.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    bookInfo.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    bookInfo.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    bookInfo.setBookLastUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    bookInfo.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    bookInfo.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    bookInfo.setBookIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    bookInfo.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    bookInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    bookInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    bookInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    bookInfo.setBookIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    bookInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    bookInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    bookInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    bookInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    bookInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    // Logs each novel row's name, flags and sort timestamp; the timestamp is read
                    // with getInt.
                    AppLogger.warn("getTestCollect DESC " + bookInfo.getBookName()
                            + " isCollect " + bookInfo.getIsCollect()
                            + " bookIsNewest " + bookInfo.getBookIsNewest()
                            + " " + cursor.getInt(cursor.getColumnIndexOrThrow("txtsortTimestamp")));
                    changedCollect.setBookCollectInfo(bookInfo);
                } else if (collectType == 2) {
                    SomanCollectInfoEntity collectInfo = new SomanCollectInfoEntity();
                    // Type 2 reads the id column as a string, unlike type 0, which reads it as an
                    // int.
                    collectInfo.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("txtbookid")));
                    collectInfo.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    collectInfo.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    collectInfo.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    collectInfo.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    collectInfo.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    collectInfo.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    collectInfo.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    collectInfo.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    collectInfo.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    collectInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    collectInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    collectInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    collectInfo.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    collectInfo.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                    collectInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    collectInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    changedCollect.setSomanCollectInfo(collectInfo);
                }
                // The entity is added even when no branch matched, so the list holds one entry per
                // result row.
                collectInfoList.add(changedCollect);
            }
        } catch (Exception e) {
            // Any failure discards the rows already read and returns null, so callers must check
            // for null as well as for an empty list.
            collectInfoList = null;
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            // The cursor is closed before the database is released, which covers both the success
            // path and the failure path.
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
        return collectInfoList;
    }

    /**
     * 获取同步更新数据(根据心动排序)
     */
    public static synchronized ArrayList<ChangedCollectEntity> getChangedCollectsByFav(int userId) {
        // Rows are ordered by isFav descending; SQL leaves the order of ties unspecified. The four
        // read methods are synchronized on the class, so they never run at the same time as each
        // other.
        return queryChangedCollects(userId, new ArrayList<ChangedCollectEntity>(), SaveDbHelper.acquireDatabase(), null, "SELECT * FROM txtcollect_table "
                + "WHERE txtuserid =? AND txtiscollect =? "
                + " UNION SELECT * FROM collect_table "
                + "WHERE userid =? AND iscollect =? "
                + " UNION SELECT * FROM soman_collect_table "
                + "WHERE userid =? AND iscollect =? "
                + " ORDER BY isFav DESC");
    }

    /**
     * 获取同步更新数据(更新 排序)
     */
    public static synchronized ArrayList<ChangedCollectEntity> getChangedCollectsByNewest(int userId) {
        // Same query as the fav-sorted reader, but ordered by txtisnewest descending.
        return queryChangedCollects(userId, new ArrayList<ChangedCollectEntity>(), SaveDbHelper.acquireDatabase(), null, "SELECT * FROM txtcollect_table "
                + "WHERE txtuserid =? AND txtiscollect =? "
                + " UNION SELECT * FROM collect_table "
                + "WHERE userid =? AND iscollect =? "
                + " UNION SELECT * FROM soman_collect_table "
                + "WHERE userid =? AND iscollect =? "
                + " ORDER BY txtisnewest DESC");
    }

    /**
     * 获取同步更新数据(根据排序时间排序)
     */
    public static synchronized ArrayList<ChangedCollectEntity> getChangedCollects(int userId) {
        // Runs the same union and row mapping as queryChangedCollects, written inline here and
        // ordered by txtsortTimestamp. A change to the mapping has to be made in both places.
        ArrayList<ChangedCollectEntity> collectInfoList = new ArrayList<>();
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        Cursor cursor = null;
        try {
            String[] selectionArgs = {String.valueOf(userId), String.valueOf(0), String.valueOf(userId),
                    String.valueOf(0), String.valueOf(userId), String.valueOf(0)};
            // The ORDER BY column is named as in the first SELECT, which is how a compound query
            // resolves it.
            cursor = database.rawQuery("SELECT * FROM txtcollect_table "
                    + "WHERE txtuserid =? AND txtiscollect =? "
                    + " UNION SELECT * FROM collect_table "
                    + "WHERE userid =? AND iscollect =? "
                    + " UNION SELECT * FROM soman_collect_table "
                    + "WHERE userid =? AND iscollect =? "
                    + " ORDER BY txtsortTimestamp DESC", selectionArgs);
            while (cursor.moveToNext()) {
                ChangedCollectEntity changedCollect = new ChangedCollectEntity();
                // The same three-way dispatch on collecttype as in queryChangedCollects.
                int collectType = cursor.getInt(cursor.getColumnIndexOrThrow("collecttype"));
                changedCollect.setCollectType(collectType);
                if (collectType == 0) {
                    CollectInfoEntity collectInfo = new CollectInfoEntity();
                    collectInfo.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    collectInfo.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    collectInfo.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    collectInfo.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    collectInfo.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    collectInfo.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    collectInfo.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    collectInfo.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    collectInfo.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    collectInfo.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    collectInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    collectInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    collectInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    collectInfo.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    collectInfo.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    collectInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    changedCollect.setMangaCollectInfo(collectInfo);
                } else if (collectType == 1) {
                    TxtCollectInfoEntity bookInfo = new TxtCollectInfoEntity();
                    bookInfo.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    bookInfo.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    bookInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    bookInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    bookInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    bookInfo.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    bookInfo.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    bookInfo.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    bookInfo.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    bookInfo.setBookLastUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    bookInfo.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    bookInfo.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    bookInfo.setBookIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    bookInfo.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    bookInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    bookInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    bookInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    bookInfo.setBookIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    bookInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    bookInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    bookInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    bookInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    bookInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    AppLogger.warn("getTestCollect DESC " + bookInfo.getBookName()
                            + " isCollect " + bookInfo.getIsCollect()
                            + " bookIsNewest " + bookInfo.getBookIsNewest()
                            + " " + cursor.getInt(cursor.getColumnIndexOrThrow("txtsortTimestamp")));
                    changedCollect.setBookCollectInfo(bookInfo);
                } else if (collectType == 2) {
                    SomanCollectInfoEntity collectInfo = new SomanCollectInfoEntity();
                    // The type 2 id is read as a string here as well.
                    collectInfo.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("txtbookid")));
                    collectInfo.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    collectInfo.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                    collectInfo.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                    collectInfo.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
                    collectInfo.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    collectInfo.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    collectInfo.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    collectInfo.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    collectInfo.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    collectInfo.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    collectInfo.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    collectInfo.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    collectInfo.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    collectInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    collectInfo.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    collectInfo.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    collectInfo.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    collectInfo.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                    collectInfo.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                    collectInfo.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                    changedCollect.setSomanCollectInfo(collectInfo);
                }
                // Every row is appended, including rows whose collecttype matched no branch.
                collectInfoList.add(changedCollect);
            }
        } catch (Exception e) {
            // On failure the method returns null instead of a partial list.
            collectInfoList = null;
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
        return collectInfoList;
    }

    /**
     * 获取小说收藏(置顶排序)
     */
    public static synchronized ArrayList<TxtCollectInfo> getTopCollects(int uid) {
        // Reads only txtcollect_table and keeps only type 1 rows. Pinned rows come first, then the
        // rest by sort time. Example: rows (is_top 1, ts 100), (0, 500) and (1, 50) come out as
        // 100, 50, 500.
        ArrayList<TxtCollectInfo> collectInfoList = new ArrayList<>();
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        Cursor cursor = null;
        try {
            String[] selectionArgs = {String.valueOf(uid), String.valueOf(0)};
            String sqlStr = "SELECT * FROM txtcollect_table "
                    + "WHERE txtuserid =? AND txtiscollect =? "
                    + " ORDER BY is_top DESC , txtsortTimestamp DESC";
            // The SQL text is logged at error level on every call.
            AppLogger.error("getTestCollect sqlStr " + sqlStr);
            cursor = database.rawQuery(sqlStr, selectionArgs);
            while (cursor.moveToNext()) {
                int collectType = cursor.getInt(cursor.getColumnIndexOrThrow("collecttype"));
                // Rows whose collecttype is not 1 are skipped, not added.
                if (collectType == 1) {
                    TxtCollectInfo bookInfo = new TxtCollectInfo();
                    bookInfo.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    bookInfo.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    bookInfo.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    bookInfo.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    bookInfo.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    bookInfo.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    bookInfo.setBookLastUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    bookInfo.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    bookInfo.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    bookInfo.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    bookInfo.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    // is_top is copied so callers can tell pinned entries from the rest.
                    bookInfo.setIsTop(cursor.getInt(cursor.getColumnIndexOrThrow("is_top")));
                    AppLogger.warn("getTestCollect DESC " + bookInfo.getBookName()
                            + " isTop " + bookInfo.getIsTop()
                            + " isCollect " + bookInfo.getIsCollect()
                            + " bookIsNewest " + bookInfo.getBookIsNewest()
                            + " " + cursor.getInt(cursor.getColumnIndexOrThrow("txtsortTimestamp")));
                    collectInfoList.add(bookInfo);
                }
            }
        } catch (Exception e) {
            // Returns null on any exception, matching the other readers.
            collectInfoList = null;
            AppLogger.warn(e.getMessage());
        } finally {
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
        return collectInfoList;
    }

    /**
     * 获取需要更新到服务器的数据bean
     */
    public static ArrayList<TxtSaveCollectBean> getCachedBeans(int userId, int limit) {
        // limit is joined into the SQL as an int and caps how many pending rows one upload batch
        // takes. The value 1 bound below selects rows still waiting to be sent.
        String sqlStr = "SELECT txtbookid,txtsync_time,txtiscollect,txtisshowmoment,isFav"
                + " FROM txtcollect_table WHERE txtuserid =? AND txtiscache =? LIMIT " + limit;
        ArrayList<TxtSaveCollectBean> tmpCollectList = new ArrayList<>();
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(1)};
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlStr, selectionArgs);
            while (cursor.moveToNext()) {
                TxtSaveCollectBean tmpSave = new TxtSaveCollectBean();
                tmpSave.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                // The stored collect state (0 collected, 1 cancelled) becomes the bean's update
                // type.
                tmpSave.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                tmpSave.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                tmpSave.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                tmpSave.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                tmpCollectList.add(tmpSave);
            }
        } catch (Exception e) {
            // Errors are only logged; the list read so far is returned, possibly empty, and never
            // null.
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
        return tmpCollectList;
    }

    /**
     * 書籍是否收藏
     */
    public static boolean isBookCollected(int userId, int bookId) {
        // Only rows with txtiscollect 0 match, so a cancelled row counts as not collected.
        String sqlStr = "SELECT txtbookid FROM txtcollect_table WHERE txtuserid = ? AND txtbookid =? AND txtiscollect =?";
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(bookId), String.valueOf(0)};
        boolean isCollected = false;
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlStr, selectionArgs);
            // The loop stops at the first row; the presence of any matching row is what sets true.
            while (cursor.moveToNext()) {
                isCollected = true;
                break;
            }
        } catch (Exception e) {
            // A query error leaves the result false.
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
        return isCollected;
    }

    /**
     * 添加缓存
     */
    public static boolean saveCachedBook(TxtCollectInfoBean book, int userId, boolean isShowMoment) {
        // Upserts a full row marked as collected (txtiscollect 0) and pending upload (txtiscache
        // 1). It first updates by user and book, and inserts only when no row matched. A null book
        // returns false with no database work.
        if (book == null) return false;
        String[] whereArgs = {String.valueOf(userId), String.valueOf(book.getBookId())};
        ContentValues values = new ContentValues();
        values.put("txtuserid", userId);
        values.put("txtbookid", book.getBookId()); //书籍id
        values.put("txtbookname", StringUtils.toNonNullString(book.getBookName())); //书名
        values.put("txtbookpic", StringUtils.toNonNullString(book.getBookCoverimageUrl())); //封面url
        // Blank section fields are left out, so an update keeps the column's current value, while
        // an insert leaves the column to the table default.
        if (!StringUtils.isBlank(book.getBookNewsectionName()))
            values.put("txtsection", StringUtils.toNonNullString(book.getBookNewsectionName())); //最新话
        if (!StringUtils.isBlank(book.getBookNewsectionTitle()))
            values.put("txtsectiontitle", StringUtils.toNonNullString(book.getBookNewsectionTitle())); //最新话标题
        values.put("txtisSerialize", book.getBookIsSerialize()); //是否连载
        values.put("txtisnewest", book.getBookIsNewest()); //是否是最新章节
        values.put("txtchaptertype", book.getBookSectionType()); //章节类型
        // The sync timestamp text is converted with StringUtils.toLong and stored as a number.
        values.put("txtsync_time", StringUtils.toLong(book.getLastUpdateTimestamp())); //同步时间
        // The update time text is parsed to milliseconds, and only when it is not blank.
        if (!StringUtils.isBlank(book.getBookLastUpdatetime()))
            values.put("txtupdate_time", DateUtils2.parseTimeMillis(book.getBookLastUpdatetime())); //更新时间
        if (!StringUtils.isBlank(book.getBookHideReason()))
            values.put("txtbookhidereason", StringUtils.toNonNullString(book.getBookHideReason())); //下架原因
        values.put("txtiscollect", 0); //是否收藏 0:收藏 1:取消
        values.put("txtiscache", 1); //是否同步 0:是 1:否
        // The showMoment flag is stored as 1 or 0.
        values.put("txtisshowmoment", isShowMoment ? 1 : 0);
        //设置排序时间
        if (!StringUtils.isBlank(book.getBookLastUpdatetime()))
            values.put("txtsortTimestamp", Math.max(DateUtils2.parseTimeMillis(book.getBookLastUpdatetime())
                    , StringUtils.toLong(book.getLastUpdateTimestamp())));
        else
            values.put("txtsortTimestamp", StringUtils.toLong(book.getLastUpdateTimestamp()));
        // The over flag is copied as given; collecttype 1 below marks the row as a novel for the
        // readers.
        values.put("txtisover", book.getBookIsOver());
        values.put("collecttype", 1);
        //更新
        int num = SaveDbHelper.update("txtcollect_table", values
                , "txtuserid = ? AND txtbookid =? ", whereArgs);
        // update matched no row, so the same values are inserted as a new row.
        if (num <= 0) {
            //新增
            long insertId = SaveDbHelper.insert("txtcollect_table", null, values);
            // SQLite insert returns the new row id, or -1 on failure, so a positive value means
            // the insert succeeded.
            return insertId > 0;
        }
        // An update that touched at least one row counts as success.
        return true;
    }

    /**
     * 添加收藏
     */
    public static boolean saveCollect(TxtCollectInfo book, int userId) {
        // Writes only the id, name, cover, pin flag and a sort time taken from the server clock. A
        // new row gets the table defaults for every other column, including txtiscollect,
        // txtiscache and collecttype, which the readers filter on. A null book returns false.
        if (book == null) return false;
        String[] whereArgs = {String.valueOf(userId), String.valueOf(book.getBookId())};
        ContentValues values = new ContentValues();
        values.put("txtuserid", userId);
        values.put("txtbookid", book.getBookId()); //书籍id
        values.put("txtbookname", StringUtils.toNonNullString(book.getBookName())); //书名
        values.put("txtbookpic", StringUtils.toNonNullString(book.getBookCoverimageUrl())); //封面url
        // Pinning takes effect through getTopCollects, which orders by is_top first.
        values.put("is_top", book.getIsTop()); //是否置顶
        //设置排序时间
        values.put("txtsortTimestamp"
                , ServerTimeSync.getServerMillisWithZone());
        //更新
        int num = SaveDbHelper.update("txtcollect_table", values
                , "txtuserid = ? AND txtbookid =? ", whereArgs);
        // Zero matched rows leads to an insert with the same values; otherwise the update alone
        // counts as success.
        if (num <= 0) {
            //新增
            long insertId = SaveDbHelper.insert("txtcollect_table", null, values);
            return insertId > 0;
        }
        return true;
    }


    /**
     * 同步服务器
     */
    public static void syncFromServer(GetCollectBean putBackBean, int userId) {
        // Merges a server response in one transaction. For changed entries whose type is neither 0
        // nor 2 and that carry book info, the local row is replaced only if it is older, and
        // inserted if it is absent. Removed entries of type 1 are deleted when the local row's
        // sync time is older. A null response returns before acquiring anything.
        if (putBackBean == null) return;
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        Cursor cursor = null;
        try {
            database.beginTransaction();
            ArrayList<GetCollectBean.ChangedCollect> changedCollectInfo = putBackBean.getChangedCollectInfo();
            if (changedCollectInfo != null && changedCollectInfo.size() > 0) {
                for (GetCollectBean.ChangedCollect changedCollect : changedCollectInfo) {
                    //筛选TXT的收藏
                    if (changedCollect.getCollectType() != 0
                            && changedCollect.getCollectType() != 2
                            && changedCollect.getBookCollectInfo() != null) {
                        // This book's getLastUpdateTimestamp and getBookLastUpdatetime (as millis)
                        // are bound as delete arguments below. A null timestamp throws when bound, and
                        // because setTransactionSuccessful is then never reached, the whole sync
                        // of this response is rolled back.
                        TxtCollectInfoBean bookInfo = changedCollect.getBookCollectInfo();
                        // The server copy is written as collected (txtiscollect 0) and already
                        // synced (txtiscache 0), with the moment flag set to 1 and the soman
                        // fields emptied.
                        ContentValues values = new ContentValues();
                        values.put("txtuserid", userId); //用戶id
                        values.put("txtbookid", bookInfo.getBookId()); //书籍id
                        values.put("txtbookname", StringUtils.toNonNullString(bookInfo.getBookName())); //书名
                        values.put("somanMangaId", 0);
                        values.put("somanUrl", "");
                        values.put("somanSectionName", "");
                        values.put("txtbookpic", StringUtils.toNonNullString(bookInfo.getBookCoverimageUrl())); //封面url
                        values.put("txtsection", StringUtils.toNonNullString(bookInfo.getBookNewsectionName())); //最新话
                        values.put("txtsectiontitle", StringUtils.toNonNullString(bookInfo.getBookNewsectionTitle())); //最新话标题
                        values.put("txtisSerialize", bookInfo.getBookIsSerialize()); //是否连载
                        values.put("txtisnewest", bookInfo.getBookIsNewest()); //是否是最新章节
                        values.put("txtchaptertype", bookInfo.getBookSectionType()); //章节类型
                        values.put("txtsync_time", StringUtils.toNonNullString(bookInfo.getLastUpdateTimestamp())); //同步时间
                        values.put("txtupdate_time", DateUtils2.parseTimeMillis(bookInfo.getBookLastUpdatetime())); //更新时间
                        values.put("txtbookhidereason", StringUtils.toNonNullString(bookInfo.getBookHideReason())); //下架原因
                        values.put("txtiscollect", 0);
                        values.put("txtiscache", 0);
                        values.put("txtisshowmoment", 1);
                        //设置排序时间
                        values.put("txtsortTimestamp", StringUtils.toLong(bookInfo.getSortTimestamp()));
                        values.put("txtisover", bookInfo.getBookIsOver());
                        // The type is copied from the response; by this point it is neither 0 nor
                        // 2.
                        values.put("collecttype", changedCollect.getCollectType());
                        values.put("mangatype", 0);
                        values.put("mangaIsHaveOtherSource", 0);
                        values.put("is_top", bookInfo.getIsTop()); //是否置顶
                        values.put("isFav", bookInfo.getIsFav()); //是否心动
                        //删除较旧的本地记录
                        int num = database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? AND (txtsync_time <? or txtupdate_time < ? ) "
                                , new String[]{String.valueOf(userId), String.valueOf(bookInfo.getBookId())
                                        , bookInfo.getLastUpdateTimestamp(), String.valueOf(DateUtils2.parseTimeMillis(bookInfo.getBookLastUpdatetime()))});
                        // The delete above drops the local row when its sync time or its update
                        // time is older than the server's values. Example: local sync time 100 and
                        // server 200 delete one row, so num is 1 and the newer copy is inserted.
                        if (num > 0) {
                            //新增
                            database.insert("txtcollect_table", null, values);
                        } else if (num <= 0) {
                            // No row was deleted, which means either the local row is at least as
                            // new or there is no row at all. This lookup tells the two cases
                            // apart.
                            cursor = database.rawQuery("SELECT txtbookid"
                                            + " FROM txtcollect_table WHERE txtuserid = ? AND txtbookid =?"
                                    , new String[]{String.valueOf(userId), String.valueOf(bookInfo.getBookId())});
                            // The loop exits at once; only getCount below decides whether to
                            // insert.
                            while (cursor.moveToNext()) {
                                break;
                            }
                            // The server copy is inserted only when the book has no local row, so
                            // a newer local row is kept.
                            if (cursor.getCount() <= 0) {
                                database.insert("txtcollect_table", null, values);
                            }
                        }
                        // Each pass closes its cursor before the next rawQuery reassigns the same
                        // variable.
                        SaveDbHelper.closeCursor(cursor);
                    }
                }
            }
            // Removals are applied after all changes and inside the same transaction.
            ArrayList<GetCollectBean.RemovedCollect> removedCollectInfo = putBackBean.getRemovedCollectInfo();
            if (removedCollectInfo != null && removedCollectInfo.size() > 0) {
                for (GetCollectBean.RemovedCollect collect : removedCollectInfo) {
                    if (collect.getCollectType() == 1) {
                        // A row is deleted only when its local sync time is older than the
                        // removal's timestamp. Example: local 300 against removal 200 keeps the
                        // row, so a newer local change survives.
                        database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? AND (txtsync_time <? )"
                                , new String[]{String.valueOf(userId)
                                        , String.valueOf(collect.getBookId())
                                        , String.valueOf(collect.getLastUpdateTimestamp())});
                    }
                }
            }
            // Commits changes and removals together; an exception anywhere above rolls back both.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            // endTransaction is wrapped in its own try, so a failure there still lets the cursor
            // close and the database release.
            try {
                database.endTransaction();
            } catch (Exception e) {
                AppLogger.warn("somanRead " + e.getMessage());
            }
            SaveDbHelper.closeCursor(cursor);
            SaveDbHelper.release();
        }
    }


    /**
     * 修改收藏状态
     *
     * @param state 0:收藏　1:取消收藏
     */
    public static boolean updateCollectState(int userId, int bookId, int state, long synctime) {
        // Sets the collect state, marks the row pending upload and stamps the sync time. It never
        // inserts, so it returns false when the user has no row for the book.
        String[] whereArgs = {String.valueOf(userId), String.valueOf(bookId)};
        ContentValues updateValues = new ContentValues();
        updateValues.put("txtiscollect", state);
        //标记为待同步到服务器
        updateValues.put("txtiscache", 1);
        updateValues.put("txtsync_time", synctime);
        int num = SaveDbHelper.update("txtcollect_table"
                , updateValues
                , "txtuserid = ? AND txtbookid =?"
                , whereArgs);
        return num > 0;
    }

    /**
     * 批量修改收藏状态
     */
    public static boolean markBooksSynced(int userId, ArrayList<Integer> syncedBookList, long synctime) {
        // In one transaction, sets each listed book to txtiscollect 1, which marks it cancelled,
        // and to txtiscache 1, which marks it pending, with the given sync time. Ids with no row
        // are ignored. It returns true only when the whole loop committed; a null list throws
        // inside the try and gives false.
        ContentValues updateValues = new ContentValues();
        updateValues.put("txtiscollect", 1);
        updateValues.put("txtiscache", 1);
        updateValues.put("txtsync_time", synctime);
        SQLiteDatabase database = null;
        boolean synced = false;
        try {
            database = SqliteDatabaseManager.getInstance().acquireDatabase();
            database.beginTransaction();
            // The same ContentValues object is reused for every book; only the where arguments
            // change.
            for (int syncedBookId : syncedBookList) {
                String[] whereArgs = {String.valueOf(userId), String.valueOf(syncedBookId)};
                database.update("txtcollect_table", updateValues
                        , "txtuserid = ? AND txtbookid =?"
                        , whereArgs);
            }
            // synced is set only after every update has run without an exception.
            database.setTransactionSuccessful();
            synced = true;
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }
        return synced;
    }


    /**
     * 同步到数据库
     */
    public static void updateBookDetails(ArrayList<TxtDetailBean> mangaList, int userId) {
        // Refreshes display data for books that already have a row. It never inserts and leaves
        // the collect, cache, sync and sort columns unchanged. A null or empty list returns before
        // acquiring anything.
        if (mangaList == null || mangaList.size() == 0) return;
        SQLiteDatabase database = SaveDbHelper.acquireDatabase();
        try {
            database.beginTransaction();
            for (TxtDetailBean detailBean : mangaList) {
                ContentValues values = new ContentValues();
                //唯一标识userId 和 bookId
                values.put("txtuserid", userId);
                // User id and book id are written as well, but they equal the where arguments, so
                // the row's key does not change.
                values.put("txtbookid", detailBean.getBookId());
                //更新字段
                values.put("txtbookname", StringUtils.toNonNullString(detailBean.getBookName())); //书名
                values.put("txtbookpic", StringUtils.toNonNullString(detailBean.getBookCoverimageUrl())); //封面url
                values.put("txtsection", StringUtils.toNonNullString(detailBean.getBookNewsectionName()));
                values.put("txtsectiontitle", StringUtils.toNonNullString(detailBean.getBookNewsectionTitle()));
                values.put("txtisnewest", detailBean.getBookIsNewest()); //是否是最新章节
                values.put("txtisSerialize", detailBean.getBookIsOver()); //是否连载
                values.put("txtchaptertype", detailBean.getBookSectionType()); //章节类型
                // The newest chapter time is parsed to milliseconds before it is stored.
                values.put("txtupdate_time", DateUtils2.parseTimeMillis(detailBean.getBookNewestTime())); //更新时间
                values.put("txtbookhidereason", StringUtils.toNonNullString(detailBean.getBookHideReason())); //下架原因
                values.put("txtisover", detailBean.getBookIsOver());
                //更新
                database.update("txtcollect_table", values, "txtuserid = ? AND txtbookid =?"
                        , new String[]{String.valueOf(userId), String.valueOf(detailBean.getBookId())});
            }
            // All detail updates commit together, or none do.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are logged, and endTransaction then rolls back the whole batch.
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            SaveDbHelper.release();
        }
    }
}
