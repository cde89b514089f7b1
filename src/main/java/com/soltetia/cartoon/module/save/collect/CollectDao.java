/*
 * Keeps a per-user SQLite table, collect_table, of manga entries. Rows are written from local
 * actions, from server sync responses and from detail refreshes, and are read back as lists joined
 * with read-history data from history_table. Methods that take a handle themselves release it in a
 * finally block. Batch writes run inside one transaction, so an exception part way rolls back the
 * whole batch. The iscollect column carries the entry's state, and iscache=1 marks a local change:
 * the setters raise it, getCachedCollects lists those rows for upload, and applyCacheChanges
 * clears or deletes them once the server has answered. Incoming data in applyCollectSync and
 * migrateCollects replaces an existing row only when that row's stored sync_time or update_time is
 * older.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.BookListMangaEntity;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * All members are static, and acquireDatabase, release, closeCursor and the short update, insert
 * and delete calls are inherited from SaveDbHelper.
 */
public class CollectDao extends SaveDbHelper {


    /**
     * Copies the collected entries of formerUserId to newUserId inside one transaction. Each copy
     * reuses the former row's fields but resets iscollect and collecttype to 0 and sets iscache to
     * 1, so the copy shows up in getCachedCollects for upload. An entry that already exists for
     * the new user is replaced only when its stored timestamps are older; otherwise the existing
     * row stays as it is.
     */
    public static void migrateCollects(int formerUserId, int newUserId) {
        // getCollectList takes and releases its own handle before this method acquires one, so the
        // read finishes before the transaction starts; it returns only rows with iscollect 0.
        ArrayList<CollectInfoEntity> collectList = getCollectList(formerUserId);
        if (StringUtils.isListEmpty(collectList)) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            for (CollectInfoEntity collectEntity : collectList) {
                if (collectEntity.getIsCollect() == 1) {
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("userid", newUserId);
                values.put("mangaid", collectEntity.getMangaId());
                values.put("manganame", StringUtils.toNonNullString(collectEntity.getMangaName()));
                values.put("mangapic", StringUtils.toNonNullString(collectEntity.getMangaCoverimageUrl()));
                values.put("section", StringUtils.toNonNullString(collectEntity.getMangaNewsectionName()));
                values.put("sectiontitle", StringUtils.toNonNullString(collectEntity.getMangaNewsectionTitle()));
                values.put("isSerialize", collectEntity.getMangaIsSerialize());
                values.put("isnewest", collectEntity.getMangaIsNewest());
                values.put("chaptertype", collectEntity.getMangaSectionType());
                values.put("sync_time", StringUtils.toNonNullString(collectEntity.getLastUpdatetime()));
                values.put("update_time", DateUtils2.parseTimeMillis(collectEntity.getMangaLastUpdatetime()));
                values.put("mangahidereason", StringUtils.toNonNullString(collectEntity.getMangaHideReason()));
                values.put("iscollect", 0);
                values.put("iscache", 1);
                values.put("isshowmoment", collectEntity.getIsshowmoment());
                values.put("sortTimestamp", StringUtils.toLong(collectEntity.getSortTimestamp()));
                values.put("isover", collectEntity.getMangaIsOver());
                values.put("collecttype", 0);
                values.put("mangatype", collectEntity.getMangaType());
                values.put("mangaIsHaveOtherSource", collectEntity.getMangaIsHaveOtherSource());
                // The delete doubles as a freshness test: it removes the new user's row only when
                // that row is older on either timestamp, and a count above zero means the copy
                // should take its place. For example, a stored sync_time of 100 against an
                // incoming 200 deletes one row, and the copy is then inserted.
                int needUpdateNum = db.delete("collect_table", "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ",
                        new String[]{String.valueOf(newUserId), String.valueOf(collectEntity.getMangaId()), collectEntity.getLastUpdatetime(), collectEntity.getMangaLastUpdatetime()});
                if (needUpdateNum > 0) {
                    db.insert("collect_table", null, values);
                } else if (needUpdateNum <= 0) {
                    cursor = db.rawQuery("SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =?", new String[]{String.valueOf(newUserId), String.valueOf(collectEntity.getMangaId())});
                    if (!cursor.moveToNext()) {
                        db.insert("collect_table", null, values);
                    }
                }
                // Closing here matters because cursor is reassigned on each pass; without it every
                // earlier cursor would stay open, and the finally block only closes the last one.
                closeCursor(cursor);
            }
            // Reached only when every entry was processed; an exception skips it, so
            // endTransaction rolls back every insert and delete made so far.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.debugException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            closeCursor(cursor);
            release();
        }

    }

    /**
     * 获取收藏漫画
     */
    public static ArrayList<CollectInfoEntity> getCollectList(int userId) {
        final ArrayList<CollectInfoEntity> collectInfos = new ArrayList<>();
        final SQLiteDatabase instance = acquireDatabase();
        String sql = "SELECT collect_table.*,history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage,history_table.synctime FROM collect_table LEFT JOIN history_table ON collect_table.mangaid = history_table.mangaid AND collect_table.userid = history_table.userid WHERE collect_table.userid =? AND collect_table.iscollect =? order by collect_table.sortTimestamp DESC";
        // The bound 0 keeps only rows whose iscollect is 0, the collected value in the iscollect
        // note inside applyChangedCollects.
        String[] params = new String[]{String.valueOf(userId), String.valueOf(0)};
        Cursor cursor = null;
        try {
            // Because of the LEFT JOIN, a manga without history still appears; its history columns
            // are NULL and are read as null strings or 0 ints.
            cursor = instance.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                CollectInfoEntity collectBean = new CollectInfoEntity();
                // getColumnIndexOrThrow throws if a column is missing from the result; that lands
                // in the catch below and makes the whole call return null rather than a partial
                // list.
                collectBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
                collectBean.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
                collectBean.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
                collectBean.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
                collectBean.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("section")));
                collectBean.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
                collectBean.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("update_time")));
                collectBean.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("chaptertype")));
                collectBean.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
                collectBean.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isSerialize")));
                collectBean.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangahidereason")));
                collectBean.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
                collectBean.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
                collectBean.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
                collectBean.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
                collectBean.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                collectBean.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                //history cache info
                collectBean.setReadHistorySection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
                collectBean.setReadHistorySectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
                collectBean.setReadHistorySectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
                collectBean.setReadHistorySectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
                collectBean.setReadHistorySectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
                collectBean.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow("synctime")));
                collectInfos.add(collectBean);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);

            // Callers must tell the two empty outcomes apart: null means the query failed, while
            // an empty list means the user has no matching rows.
            return null;
        } finally {
            closeCursor(cursor);
            release();
        }

        return collectInfos;
    }

    /**
     * Unlike hasCacheRecord, the iscollect and iscache values are ignored, so a row in any state
     * counts; a query failure is logged and reported as false.
     */
    public static boolean hasCollect(int uid, int mangaId) {
        // This checks for a row for this user and manga. The result is true only if a row exists.
        String sql = "SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =?";
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        boolean exists = false;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(mangaId)});
            exists = cursor.moveToNext();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return exists;
    }

    /**
     * Removes every row of the user, whatever its iscollect or iscache value, through the
     * inherited delete helper, with no transaction of its own.
     */
    public static void deleteAllForUser(int uid) {
        delete("collect_table", "userid = ?", new String[]{String.valueOf(uid)});
    }

    /**
     * Changes only isFav on an existing row and marks it iscache 1 with the current server time as
     * sync_time, so getCachedCollects picks it up for upload. Returns false when no row matches,
     * because no row is inserted here.
     */
    public static boolean updateFavTag(int uid, int mangaId, int isFav) {
        String[] params = new String[]{String.valueOf(uid), String.valueOf(mangaId)};
        ContentValues values = new ContentValues();
        values.put("isFav", isFav);
        values.put("iscache", 1);
        values.put("sync_time", String.valueOf(ServerTimeSync.getServerMillisWithZone()));

        int updateCount = update("collect_table", values, "userid = ? AND mangaid =?", params);
        return updateCount > 0;
    }

    /**
     * Applies a server list of changed entries in one transaction, handling only items whose
     * collectType is 0. An updateType of 1 removes the local row; any other value is written into
     * iscollect together with isFav and sync_time. An exception ends the transaction without
     * setTransactionSuccessful, so the whole batch is rolled back.
     */
    public static void applyChangedCollects(int uid, ArrayList<SaveCollectParentBean.ChangedCollect> list) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (SaveCollectParentBean.ChangedCollect changedCollect : list) {
                if (changedCollect.getCollectType() == 0) {
                    //++iscollect 0:收藏-1:非收藏
                    if (changedCollect.getUpdateType() == 1) {
                        db.delete("collect_table", "userid = ? AND mangaid =? ", new String[]{String.valueOf(uid), String.valueOf(changedCollect.getMangaId())});
                    } else {
                        ContentValues cacheValues = new ContentValues();
                        cacheValues.put("userid", uid);
                        cacheValues.put("mangaid", changedCollect.getMangaId());
                        cacheValues.put("sync_time", StringUtils.toNonNullString(changedCollect.getLastUpdateTimestamp()));
                        cacheValues.put("iscollect", changedCollect.getUpdateType());
                        cacheValues.put("isFav", changedCollect.getIsFav());
                        // This is only an update: an item that has no local row is not created
                        // here.
                        db.update("collect_table", cacheValues, "userid = ? AND mangaid =? ", new String[]{String.valueOf(uid), String.valueOf(changedCollect.getMangaId())});

                    }
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            release();
        }
    }

    /**
     * Returns up to top rows flagged iscache 1, which are the local changes not yet settled by
     * applyCacheChanges, and maps iscollect into updateType for upload. The query fixes no row
     * order. SQLite treats a negative top as no limit. On a failure, the rows read before it are
     * still returned.
     */
    public static ArrayList<SaveCollectBean> getCachedCollects(int uid, int top) {
        String sql = "SELECT mangaid,manganame,sync_time,iscollect,isshowmoment,isFav FROM collect_table WHERE userid =? AND iscache =? LIMIT " + top;
        String[] params = new String[]{String.valueOf(uid), String.valueOf(1)};
        ArrayList<SaveCollectBean> savedCollects = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                SaveCollectBean sb = new SaveCollectBean();
                sb.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
                sb.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
                sb.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
                sb.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
                sb.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
                sb.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                savedCollects.add(sb);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return savedCollects;
    }

    /**
     * True only for a row with iscollect 0 for this user and manga; rows in any other iscollect
     * state and query failures give false.
     */
    public static boolean hasCacheRecord(int uid, int mangaId) {
        String sql = "SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =? AND iscollect =?";
        String[] params = new String[]{String.valueOf(uid), String.valueOf(mangaId), String.valueOf(0)};
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        boolean isSaved = false;
        try {
            cursor = db.rawQuery(sql, params);
            if (cursor.moveToNext()) {
                isSaved = true;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }

        return isSaved;
    }

    /**
     * Runs the same joined query as getCollectList but only checks whether a first row exists, so
     * the result is true when the user has at least one row with iscollect 0; the join and the
     * ordering do not change the answer.
     */
    public static boolean hasCachedForUser(int uid) {
        String sql = "SELECT collect_table.*,history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage,history_table.synctime FROM collect_table LEFT JOIN history_table ON collect_table.mangaid = history_table.mangaid AND collect_table.userid = history_table.userid WHERE collect_table.userid =? AND collect_table.iscollect =? order by collect_table.sortTimestamp DESC";
        String[] params = new String[]{String.valueOf(uid), String.valueOf(0)};
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        boolean hasCollect = false;
        try {
            cursor = db.rawQuery(sql, params);
            if (cursor.moveToNext()) {
                hasCollect = true;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }

        return hasCollect;
    }

    /**
     * Takes the single row with the largest update_time across all users, since the query has no
     * userid filter, and uses the same history join and field mapping as getCollectList. Returns
     * null when the table is empty.
     */
    public static CollectInfoEntity getLatestCollect() {
        String sql = "SELECT collect_table.*,history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage,history_table.synctime FROM collect_table LEFT JOIN history_table ON collect_table.mangaid = history_table.mangaid AND collect_table.userid = history_table.userid ORDER BY collect_table.update_time DESC LIMIT 1";
        final SQLiteDatabase instance = acquireDatabase();
        Cursor cursor = null;
        CollectInfoEntity collectInfoEntity = null;
        try {
            cursor = instance.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                collectInfoEntity = new CollectInfoEntity();
                collectInfoEntity.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
                collectInfoEntity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
                collectInfoEntity.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
                collectInfoEntity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
                collectInfoEntity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("section")));
                collectInfoEntity.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
                collectInfoEntity.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("update_time")));
                collectInfoEntity.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("chaptertype")));
                collectInfoEntity.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
                collectInfoEntity.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isSerialize")));
                collectInfoEntity.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangahidereason")));
                collectInfoEntity.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
                collectInfoEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
                collectInfoEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
                collectInfoEntity.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
                collectInfoEntity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                collectInfoEntity.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
                //history cache info
                collectInfoEntity.setReadHistorySection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
                collectInfoEntity.setReadHistorySectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
                collectInfoEntity.setReadHistorySectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
                collectInfoEntity.setReadHistorySectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
                collectInfoEntity.setReadHistorySectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
                collectInfoEntity.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow("synctime")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);

            // Returns whatever was built before the failure, which may be null or a partly filled
            // entity; the finally block still closes the cursor and releases the handle.
            return collectInfoEntity;
        } finally {
            closeCursor(cursor);
            release();
        }

        return collectInfoEntity;
    }

    /**
     * Works like updateFavTag but writes iscollect and takes sync_time from the caller; a missing
     * row yields false and nothing is inserted.
     */
    public static boolean updateCollectState(int uid, int mangaId, int isCollect, long timestamp) {
        String[] params = new String[]{String.valueOf(uid), String.valueOf(mangaId)};
        ContentValues values = new ContentValues();
        values.put("iscollect", isCollect);
        values.put("iscache", 1);
        values.put("sync_time", timestamp);
        int updateCount = update("collect_table", values, "userid = ? AND mangaid =?", params);
        return updateCount > 0;
    }

    /**
     * Sets iscollect 1 and iscache 1 with the given timestamp on each listed manga inside one
     * transaction; an id with no row is skipped, since its update touches nothing. Returns true
     * once the transaction is marked successful. Returns false if anything throws, including a
     * null mangaIds list, and then all updates roll back.
     */
    public static boolean markMangasCollected(int uid, ArrayList<Integer> mangaIds, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("iscollect", 1);
        values.put("iscache", 1);
        values.put("sync_time", timestamp);
        SQLiteDatabase db = null;
        try {
            // The handle comes from SqliteDatabaseManager directly and goes back through the same
            // manager's release in the finally block, which keeps acquire and release paired.
            db = SqliteDatabaseManager.getInstance().acquireDatabase();
            db.beginTransaction();
            for (int mangaId : mangaIds) {
                db.update("collect_table", values, "userid = ? AND mangaid =?", new String[]{String.valueOf(uid), String.valueOf(mangaId)});
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }

        return false;
    }

    /**
     * Upserts one entry for the user with iscollect 0 and iscache 1, so it is pending upload. An
     * update is tried first, and a row is inserted only when no row matched. Returns true if a row
     * was updated or the insert result was positive, and false for a null bean or a failed insert.
     */
    public static boolean saveCollectInfo(CollectInfoBean collectInfoBean, int uid, boolean isShowMoment) {
        if (collectInfoBean == null) {
            return false;
        }
        String[] params = new String[]{String.valueOf(uid), String.valueOf(collectInfoBean.getMangaId())};
        ContentValues values = new ContentValues();
        values.put("userid", uid);
        values.put("mangaid", collectInfoBean.getMangaId());
        values.put("manganame", StringUtils.toNonNullString(collectInfoBean.getMangaName()));
        values.put("mangapic", StringUtils.toNonNullString(collectInfoBean.getMangaCoverimageUrl()));
        //if manga section info is blank, dont update it
        if (!StringUtils.isBlank(collectInfoBean.getMangaNewsectionName())) {
            values.put("section", StringUtils.toNonNullString(collectInfoBean.getMangaNewsectionName()));
        }
        // The rule in the note above also applies to sectiontitle, update_time and
        // mangahidereason; on the insert path, any column left out of values takes its table
        // default.
        if (!StringUtils.isBlank(collectInfoBean.getMangaNewsectionTitle())) {
            values.put("sectiontitle", StringUtils.toNonNullString(collectInfoBean.getMangaNewsectionTitle()));
        }
        values.put("isSerialize", collectInfoBean.getMangaIsSerialize());
        values.put("isnewest", collectInfoBean.getMangaIsNewest());
        values.put("chaptertype", collectInfoBean.getMangaSectionType());
        values.put("sync_time", StringUtils.toLong(collectInfoBean.getLastUpdateTimestamp()));
        if (!StringUtils.isBlank(collectInfoBean.getMangaLastUpdatetime())) {
            values.put("update_time", DateUtils2.parseTimeMillis(collectInfoBean.getMangaLastUpdatetime()));
        }
        if (!StringUtils.isBlank(collectInfoBean.getMangaHideReason())) {
            values.put("mangahidereason", StringUtils.toNonNullString(collectInfoBean.getMangaHideReason()));
        }
        values.put("iscollect", 0);
        values.put("iscache", 1);
        values.put("isshowmoment", isShowMoment ? 1 : 0);
        // sortTimestamp takes the later of the manga's parsed update time and the sync timestamp,
        // so either a fresh chapter or a fresh sync lifts the entry in getCollectList's order.
        // Example: a parsed update time of 5000 and a timestamp of 3000 give 5000; with a blank
        // update time, only the timestamp is used.
        if (!StringUtils.isBlank(collectInfoBean.getMangaLastUpdatetime())) {
            values.put("sortTimestamp", Math.max(DateUtils2.parseTimeMillis(collectInfoBean.getMangaLastUpdatetime()), StringUtils.toLong(collectInfoBean.getLastUpdateTimestamp())));
        } else {
            values.put("sortTimestamp", StringUtils.toLong(collectInfoBean.getLastUpdateTimestamp()));
        }
        values.put("isover", collectInfoBean.getMangaIsOver());
        values.put("collecttype", 0);
        values.put("mangatype", collectInfoBean.getMangaType());
        values.put("mangaIsHaveOtherSource", collectInfoBean.getMangaIsHaveOtherSource());
        // update returns the matched row count; zero means no row exists yet for this user and
        // manga, which leads to the insert.
        int needUpdateNum = update("collect_table", values, "userid = ? AND mangaid =? ", params);
        if (needUpdateNum <= 0) {
            if (insert("collect_table", null, values) > 0) {
                return true;
            }
        } else {
            if (needUpdateNum > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Settles local changes once the server has taken them. An updateType of 0 clears iscache so
     * the row no longer appears in getCachedCollects, and an updateType of 1 deletes the row;
     * other values are ignored. All changes share one transaction, which is rolled back on any
     * exception.
     */
    public static void applyCacheChanges(int uid, ArrayList<SaveCollectBean> changedCaches) {
        if (StringUtils.isListEmpty(changedCaches)) {
            return;
        }
        SQLiteDatabase cacheDb = null;
        try {
            cacheDb = SqliteDatabaseManager.getInstance().acquireDatabase();
            cacheDb.beginTransaction();
            for (SaveCollectBean changed : changedCaches) {
                String[] params = new String[]{String.valueOf(uid), String.valueOf(changed.getMangaId())};
                //++iscollect 0:收藏-1:非收藏
                if (changed.getUpdateType() == 0) {
                    ContentValues syncedValues = new ContentValues();
                    syncedValues.put("iscache", 0);
                    cacheDb.update("collect_table", syncedValues, "userid = ? AND mangaid =?", params);
                } else if (changed.getUpdateType() == 1) {
                    cacheDb.delete("collect_table", "userid = ? AND mangaid =?", params);
                }
            }
            cacheDb.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (cacheDb != null) {
                cacheDb.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * Stores each book-list manga whose is_isCollect is false as a row with iscollect 0 and
     * iscache 1, all in one transaction; entries with is_isCollect true are skipped and their
     * stored rows are not touched.
     */
    public static void saveBookListAsCache(ArrayList<BookListMangaEntity> bookList, int uid, boolean isShowMoment) {
        if (StringUtils.isListEmpty(bookList)) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (BookListMangaEntity bookListMangaEntity : bookList) {
                if (bookListMangaEntity.is_isCollect()) {
                    continue;
                }
                String[] params = new String[]{String.valueOf(uid), String.valueOf(bookListMangaEntity.getMangaId())};
                ContentValues values = new ContentValues();
                values.put("userid", uid);
                values.put("mangaid", bookListMangaEntity.getMangaId());
                values.put("manganame", StringUtils.toNonNullString(bookListMangaEntity.getMangaName()));
                values.put("mangapic", StringUtils.toNonNullString(bookListMangaEntity.getMangaCoverimageUrl()));
                values.put("isnewest", bookListMangaEntity.getMangaIsNewest());
                values.put("iscollect", 0);
                values.put("iscache", 1);
                values.put("isshowmoment", isShowMoment ? 1 : 0);
                // sortTimestamp is the server time at the moment each row is written, so these
                // entries move to the top of getCollectList's order.
                values.put("sortTimestamp", String.valueOf(ServerTimeSync.getServerMillisWithZone()));
                values.put("isover", bookListMangaEntity.getMangaIsOver());
                values.put("collecttype", 0);
                // This is the same update-then-insert as saveCollectInfo, but section, update_time
                // and the other columns not set here keep their stored values on update.
                int updateCount = db.update("collect_table", values, "userid = ? AND mangaid =? ", params);
                if (updateCount <= 0) {
                    db.insert("collect_table", null, values);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            release();
        }
    }

    /**
     * Merges a server pull into the local table in one transaction. Changed entries whose
     * collectType is neither 1 nor 2 and that carry collect info are written as synced rows
     * (iscache 0, isshowmoment 1), and removed entries with collectType 0 are deleted. Every
     * written row also gets 0 and empty strings in the somanMangaId, somanUrl and somanSectionName
     * columns.
     */
    public static void applyCollectSync(GetCollectBean getCollectBean, int uid) {
        if (getCollectBean == null) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            ArrayList<GetCollectBean.ChangedCollect> changedCollects = getCollectBean.getChangedCollectInfo();
            if (changedCollects != null && changedCollects.size() > 0) {
                for (GetCollectBean.ChangedCollect changedCollect : changedCollects) {
                    if (changedCollect.getCollectType() == 1
                            || changedCollect.getCollectType() == 2
                            || changedCollect.getMangaCollectInfo() == null) {
                        continue;
                    }
                    CollectInfoBean c = changedCollect.getMangaCollectInfo();
                    ContentValues values = new ContentValues();
                    values.put("userid", uid);
                    values.put("mangaid", c.getMangaId());
                    values.put("manganame", StringUtils.toNonNullString(c.getMangaName()));
                    values.put("somanMangaId", 0);
                    values.put("somanUrl", "");
                    values.put("somanSectionName", "");
                    values.put("mangapic", StringUtils.toNonNullString(c.getMangaCoverimageUrl()));
                    values.put("section", StringUtils.toNonNullString(c.getMangaNewsectionName()));
                    values.put("sectiontitle", StringUtils.toNonNullString(c.getMangaNewsectionTitle()));
                    values.put("isSerialize", c.getMangaIsSerialize());
                    values.put("isnewest", c.getMangaIsNewest());
                    values.put("chaptertype", c.getMangaSectionType());
                    values.put("sync_time", StringUtils.toNonNullString(c.getLastUpdateTimestamp()));
                    values.put("update_time", DateUtils2.parseTimeMillis(c.getMangaLastUpdatetime()));
                    values.put("mangahidereason", StringUtils.toNonNullString(c.getMangaHideReason()));
                    values.put("iscollect", 0);
                    values.put("iscache", 0);
                    values.put("isshowmoment", 1);
                    values.put("sortTimestamp", StringUtils.toLong(c.getSortTimestamp()));
                    values.put("isover", c.getMangaIsOver());
                    values.put("collecttype", changedCollect.getCollectType());
                    values.put("mangatype", c.getMangaType());
                    values.put("mangaIsHaveOtherSource", c.getMangaIsHaveOtherSource());
                    values.put("isFav", c.getIsFav());
                    // This is the same freshness test as migrateCollects: the local row is deleted
                    // and rebuilt from server data only when its sync_time or update_time is
                    // older. The update_time bound is parsed to millis first, matching what is
                    // stored. Example: a stored sync_time of 100 against a server value of 150
                    // deletes the row and reinserts it.
                    int needUpdateNum = db.delete("collect_table", "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ",
                            new String[]{String.valueOf(uid), String.valueOf(c.getMangaId()), c.getLastUpdateTimestamp(), String.valueOf(DateUtils2.parseTimeMillis(c.getMangaLastUpdatetime()))});
                    if (needUpdateNum > 0) {
                        db.insert("collect_table", null, values);
                    } else if (needUpdateNum <= 0) {
                        cursor = db.rawQuery("SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =?", new String[]{String.valueOf(uid), String.valueOf(c.getMangaId())});
                        if (!cursor.moveToNext()) {
                            db.insert("collect_table", null, values);
                        }
                    }
                    // Closed on every pass because cursor is reassigned for each item.
                    closeCursor(cursor);
                }
            }

            ArrayList<GetCollectBean.RemovedCollect> removedCollects = getCollectBean.getRemovedCollectInfo();
            if (removedCollects != null && removedCollects.size() > 0) {
                for (GetCollectBean.RemovedCollect removed : removedCollects) {
                    if (removed.getCollectType() == 0) {
                        // A removal only wins over a local row whose sync_time is older than the
                        // removal time, so a newer local change survives.
                        db.delete("collect_table", "userid = ? AND mangaid =? AND (sync_time <? )", new String[]{String.valueOf(uid), String.valueOf(removed.getMangaId()), String.valueOf(removed.getLastUpdateTimestamp())});
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            // endTransaction has its own try, so a failure there is logged and the cursor close
            // and release still run.
            try {
                db.endTransaction();
            } catch (Exception e2) {
                AppLogger.warn("somanRead " + e2.getMessage());
            }
            closeCursor(cursor);
            release();
        }
    }

    /**
     * Refreshes the display fields of rows that already exist for the user, in one transaction.
     * Mangas with no local row are not added, and iscollect, iscache, sync_time and sortTimestamp
     * are left untouched.
     */
    public static void updateMangaDetails(ArrayList<MangaDetailBean> mangas, int uid) {
        if (mangas == null || mangas.size() == 0) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (MangaDetailBean masterManga : mangas) {
                ContentValues values = new ContentValues();
                values.put("userid", uid);
                values.put("mangaid", masterManga.getMangaId());
                values.put("manganame", StringUtils.toNonNullString(masterManga.getMangaName()));
                values.put("mangapic", StringUtils.toNonNullString(masterManga.getMangaCoverimageUrl()));
                values.put("section", StringUtils.toNonNullString(masterManga.getMangaNewsectionName()));
                values.put("sectiontitle", StringUtils.toNonNullString(masterManga.getMangaNewsectionTitle()));
                values.put("isnewest", masterManga.getMangaIsNewest());
                values.put("isSerialize", masterManga.getMangaIsOver());
                values.put("chaptertype", masterManga.getMangaSectionType());
                // update_time comes from the manga's newest-chapter time parsed to millis, and it
                // is the column getLatestCollect orders by.
                values.put("update_time", DateUtils2.parseTimeMillis(masterManga.getMangaNewestTime()));
                values.put("mangahidereason", StringUtils.toNonNullString(masterManga.getMangaHideReason()));
                values.put("isover", masterManga.getMangaIsOver());
                values.put("mangatype", masterManga.getMangaType());//mangatype
                values.put("mangaIsHaveOtherSource", masterManga.getMangaIsHaveOtherSource());
                db.update("collect_table", values, "userid = ? AND mangaid =?", new String[]{String.valueOf(uid), String.valueOf(masterManga.getMangaId())});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            release();
        }
    }
}
