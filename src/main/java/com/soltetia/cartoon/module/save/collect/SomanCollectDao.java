/*
 * Keeps each user's manga collection in the local SQLite table soman_collect_table and moves it to
 * and from a server and between accounts. The iscollect column holds the state (0 means collected,
 * 1 means marked as removed), and iscache set to 1 queues a row for upload. Local edits such as
 * updateCollectState, saveCollect, updateFavState and markCollected set iscache to 1.
 * getCachedList reads those queued rows for upload, and updateCacheFlags then clears the flag or
 * deletes each row according to its type. syncFromServer, applyChangedCollects and
 * copyCollectsToUser merge outside data in a single transaction each, and every method that
 * acquires a database releases it in its finally block.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.bean.SomanCollectInfo;
import com.soltetia.cartoon.bean.SomanDetailBean;
import com.soltetia.cartoon.bean.UpSomanCollectInfo;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.entity.SomanCollectInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * 代表“收藏”本身的表是：soman_collect_table
 * 代表“历史”本身的表是：soman_history_table
 */
public class SomanCollectDao extends SaveDbHelper {


    /**
     * 
     * 获取收藏列表
     * 
     * @return 收藏列表，出错时返回 null
     */
    public static ArrayList<SomanCollectInfoEntity> getCollectList(int userId) {

        // Starts empty, so a user with no collected rows gets an empty list; the variable is
        // replaced by null only when an exception is caught.
        ArrayList<SomanCollectInfoEntity> rMangaList = new ArrayList<SomanCollectInfoEntity>();

        SQLiteDatabase read = acquireDatabase();
        // The LEFT JOIN keeps collected rows that have no reading history; for those rows
        // readsection and synctime are SQL NULL. The newest sortTimestamp comes first.
        String sql = "SELECT soman_collect_table.*,soman_history_table.readsection,soman_history_table.synctime FROM soman_collect_table LEFT JOIN soman_history_table ON soman_collect_table.mangaid = soman_history_table.mangaid AND soman_collect_table.userid = soman_history_table.userid WHERE soman_collect_table.userid =? AND soman_collect_table.iscollect =? order by soman_collect_table.sortTimestamp DESC";
        // The second argument selects iscollect 0, so rows marked as removed (iscollect 1) are
        // left out.
        String[] selectionArgs = new String[] {
                String.valueOf(userId), String.valueOf(0)
        };
        Cursor cursor = null;
        
        try {
            // Any failure from here on, including a missing column reported by
            // getColumnIndexOrThrow, ends up in the catch block below.
            cursor = read.rawQuery(sql, selectionArgs);

            while (cursor.moveToNext()) {
                SomanCollectInfoEntity entity = new SomanCollectInfoEntity();
                entity.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("mangaid")));
                entity.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                entity.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                entity.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));

                entity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                entity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
                entity.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
                entity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
                entity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("section")));
                entity.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("update_time")));
                // sync_time comes from the collect table, while synctime on the last mapped line
                // comes from the joined history table; the two names differ only by the
                // underscore.
                entity.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
                entity.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
                entity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
                entity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
                entity.setReadHistorySection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
                entity.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow("synctime")));
                rMangaList.add(entity);
            }
        } catch (Exception e) {
            // Callers must therefore tell null (error) apart from an empty list (no collected
            // rows).
            rMangaList = null;
            AppLogger.errorException(e);
        } finally {
            // The finally block runs on both the success and the error path, so the cursor is
            // closed before the database obtained by acquireDatabase is released.
            closeCursor(cursor);
            release();
        }

        return rMangaList;
    }

    

    /**
     * 更新用户收藏状态，并标记为待同步
     * 
     * @param userId
     *            用户id
     * @param mangaId
     * @param isCollect
     *            收藏状态
     * @param syncTime
     *            同步时间
     * @return true：成功，false：失败
     */
    public static boolean updateCollectState(int userId, int mangaId, int isCollect, long syncTime) {

        // This only updates existing rows; when no row matches userId and mangaId, nothing is
        // inserted and the method returns false.
        String where = "userid = ? AND mangaid =?";
        String[] whereArgs = { String.valueOf(userId), String.valueOf(mangaId) };
        ContentValues cValues = new ContentValues();
        cValues.put("iscollect", isCollect);
        // Setting iscache to 1 puts the change in the queue that getCachedList returns for upload.
        cValues.put("iscache", 1);
        cValues.put("sync_time", syncTime);
        int cout = update("soman_collect_table", cValues, where, whereArgs);
        
        // Returns true when at least one row was changed.
        if (cout > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 
     * 更新收藏信息到数据库
     * 
     * @param item
     * @param userId
     * @param isShowNew 是否显示最新
     * @return true：成功，false：失败
     */
    public static boolean saveCollect(SomanCollectInfo item, int userId,  boolean isShowNew) {
        // A null item writes nothing and reports failure.
        if (item == null) {
            return false;
        }


        // This works as an upsert: the same ContentValues are used first to update the row for
        // this user and manga, then to insert it if no row matched.
        String where = "userid = ? AND mangaid =? ";
        String[] whereArgs = { String.valueOf(userId), String.valueOf(item.getSomanId()) };
        ContentValues cValues = new ContentValues();
        cValues.put("userid", userId);
        cValues.put("mangaid", StringUtils.toNonNullString(item.getSomanId()));
        cValues.put("somanMangaId", item.getSomanMangaId());
        cValues.put("somanUrl", item.getSomanUrl());
        cValues.put("somanSectionName", item.getSomanSectionName());
        cValues.put("manganame", StringUtils.toNonNullString(item.getSomanName()));
        cValues.put("mangapic", StringUtils.toNonNullString(item.getSomanCoverimageUrl()));
        // section and update_time are written only when the new value is not blank, so an update
        // keeps the stored value instead of erasing it.
        if (!StringUtils.isBlank(item.getSomanNewsectionName())) {
            cValues.put("section", StringUtils.toNonNullString(item.getSomanNewsectionName()));
        }
        cValues.put("sync_time", StringUtils.toLong(item.getLastUpdateTimestamp()));
        
        if (!StringUtils.isBlank(item.getSomanLastUpdatetime())) {
            cValues.put("update_time", DateUtils2.parseTimeMillis(item.getSomanLastUpdatetime()));
        }
        cValues.put("iscollect", 0); // 已经收藏
        cValues.put("iscache", 1);
        cValues.put("isshowmoment", isShowNew ? 1 : 0);
        // sortTimestamp takes the later of the parsed update time and the last update timestamp,
        // so the list order in getCollectList follows whichever is newer; for example, 1000 and
        // "1500" give 1500.
        if (!StringUtils.isBlank(item.getSomanLastUpdatetime())) {
            cValues.put("sortTimestamp", Math.max(DateUtils2.parseTimeMillis(item.getSomanLastUpdatetime()), StringUtils.toLong(item.getLastUpdateTimestamp())));
        } else {
            cValues.put("sortTimestamp", StringUtils.toLong(item.getLastUpdateTimestamp()));
        }
        // collecttype 2 is the only change type that syncFromServer stores and the only type it
        // deletes, so rows saved here take part in that exchange.
        cValues.put("collecttype", 2);
        cValues.put("mangatype", item.getSomanMangaType());

        // update returns the number of rows changed; zero or less leads to an insert, and the
        // insert's row id decides the result.
        int cout = update("soman_collect_table", cValues, where, whereArgs);
        if (cout <= 0) {
            // 没有可更新的记录时插入新记录
            return insert("soman_collect_table", null, cValues) > 0;
        }

        return true;
    }

    /**
     * 删除用户收藏列表
     * 
     * @param userId 用户id
     */
    public static void deleteByUser(int userId) {

        String where = "userid = ?";
        String[] whereArgs = new String[] { String.valueOf(userId) };

        delete("soman_collect_table", where, whereArgs);
    }
    
    /**
     * 删除用户的该条收藏记录
     * 
     * @param userId  用户id
     * @param mangaId
     * @return 是否有记录被删除
     */
    public static boolean existsCollect(int userId, int mangaId) {
        // Despite the name, this method deletes the user's row for this manga and returns true
        // only if at least one row was removed.
        boolean exits = false;

        String where = "userid = ? AND mangaid =?";
        String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(mangaId) };

        int Delete = delete("soman_collect_table", where, whereArgs);

        if (Delete > 0) {
            exits = true;
        }

        return exits;
    }

    /**
     * 查询该用户是否收藏过任何漫画
     *
     * @param userId  用户id
     */
    public static boolean hasCollectRecords(int userId) {
        // Returns true when the user has at least one row with iscollect 0; any exception gives
        // false.
        boolean exits = false;
        int iscollect = 0;
        String[] whereArgs = new String[] {
                String.valueOf(userId), String.valueOf(iscollect)
        };

        SQLiteDatabase read = acquireDatabase();
        // Same joined query as getCollectList, but only the presence of a first row is checked.
        String sql = "SELECT soman_collect_table.*,soman_history_table.readsection,soman_history_table.synctime FROM soman_collect_table LEFT JOIN soman_history_table ON soman_collect_table.mangaid = soman_history_table.mangaid AND soman_collect_table.userid = soman_history_table.userid WHERE soman_collect_table.userid =? AND soman_collect_table.iscollect =? order by soman_collect_table.sortTimestamp DESC";
        Cursor cursor = null;
        try {
            cursor = read.rawQuery(sql, whereArgs);

            if (cursor.moveToNext()) {
                exits = true;
            }
        } catch (Exception e) {
            exits = false;
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return exits;
    }

    /**
     * 查询该用户是否收藏该漫画
     * 
     * @param userId  用户id
     * @param mangaId
     */
    public static boolean hasUncollectedRecord(int userId, int mangaId) {
        boolean exits = false;
        // True only when a row for this user and manga has iscollect 0, the collected state; a row
        // marked 1 or a missing row gives false.
        String where = "userid = ? AND mangaid =? AND iscollect =?";
        int iscollect = 0;
        String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(mangaId), String.valueOf(iscollect) };

        SQLiteDatabase read = acquireDatabase();
        String sql = "SELECT mangaid FROM soman_collect_table WHERE " + where;
        Cursor cursor = null;
        try {
            cursor = read.rawQuery(sql, whereArgs);

            if (cursor.moveToNext()) {
                exits = true;
            }
        } catch (Exception e) {
            exits = false;
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return exits;
    }
    /**
     * 
     * 服务器同步本地
     * 
     * @param collectBean
     * @param userId
     */
    public static void syncFromServer(GetCollectBean collectBean, int userId) {
        // A null response leaves the table unchanged.
        if (collectBean == null) {
            return;
        }

        SQLiteDatabase database = acquireDatabase();
        Cursor cursor = null;
        String sql;
        try {
            // All changed and removed entries are applied in one transaction; if an exception
            // skips setTransactionSuccessful, endTransaction rolls everything back.
            database.beginTransaction();

            ArrayList<GetCollectBean.ChangedCollect> listChangedCollects = collectBean.getChangedCollectInfo(); // 更新收藏列表
            if (listChangedCollects != null && listChangedCollects.size() > 0) {
                for (GetCollectBean.ChangedCollect changedCollect : listChangedCollects) {
                    // Changed entries of collect type 0 or 1, and entries without collect info,
                    // are skipped; every other type is stored.
                    if (changedCollect.getCollectType() == 0
                            || changedCollect.getCollectType() == 1 ) { 
                        continue;
                    }
                    if(changedCollect.getSomanCollectInfo() == null){
                        continue;
                    }
                    SomanCollectInfo somanCollectInfo = changedCollect.getSomanCollectInfo();
                    ContentValues cValues = new ContentValues();
                    cValues.put("userid", userId);
                    cValues.put("mangaid", StringUtils.toNonNullString(somanCollectInfo.getSomanId()));
                    cValues.put("manganame", StringUtils.toNonNullString(somanCollectInfo.getSomanName()));
                    cValues.put("somanMangaId", somanCollectInfo.getSomanMangaId());
                    cValues.put("somanUrl", somanCollectInfo.getSomanUrl());
                    cValues.put("somanSectionName", StringUtils.toNonNullString(somanCollectInfo.getSomanSectionName()));
                    cValues.put("mangapic", StringUtils.toNonNullString(somanCollectInfo.getSomanCoverimageUrl()));
                    cValues.put("section", StringUtils.toNonNullString(somanCollectInfo.getSomanSectionName()));
                    cValues.put("sectiontitle", "");
                    cValues.put("isSerialize", 0);
                    cValues.put("isnewest", 0);
                    cValues.put("chaptertype", 0);
                    // Here sync_time is stored as the server's timestamp string, and iscache 0
                    // below marks the row as already known to the server.
                    cValues.put("sync_time", StringUtils.toNonNullString(somanCollectInfo.getLastUpdateTimestamp()));
                    cValues.put("update_time", DateUtils2.parseTimeMillis(somanCollectInfo.getSomanLastUpdatetime()));
                    cValues.put("mangahidereason", "");
                    cValues.put("iscollect", 0);
                    cValues.put("iscache", 0);
                    cValues.put("isshowmoment", 1);
                    cValues.put("sortTimestamp", StringUtils.toLong(somanCollectInfo.getSortTimestamp()));
                    cValues.put("isover", 0);
                    cValues.put("collecttype", changedCollect.getCollectType());
                    cValues.put("mangatype", somanCollectInfo.getSomanMangaType());
                    cValues.put("mangaIsHaveOtherSource", 0);
                    cValues.put("isFav", somanCollectInfo.getIsFav());

                    // A local row counts as stale when its sync_time or update_time is older than
                    // the server's values.
                    String where = "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ";
                    String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(somanCollectInfo.getSomanId()), somanCollectInfo.getLastUpdateTimestamp(), String.valueOf(DateUtils2.parseTimeMillis(somanCollectInfo.getSomanLastUpdatetime())) };
                    // Stale rows are deleted and replaced with the server's row. For example, a
                    // local sync_time of 100 against a server timestamp of 200 deletes the row and
                    // inserts the new one.
                    int UpdateNumber = database.delete("soman_collect_table", where, whereArgs);
                    if (UpdateNumber > 0) {
                        database.insert("soman_collect_table", null, cValues);
                    } else if (UpdateNumber <= 0) {
                        sql = "SELECT mangaid FROM soman_collect_table WHERE userid = ? AND mangaid =?";
                        whereArgs = new String[] { String.valueOf(userId), String.valueOf(somanCollectInfo.getSomanId()) };
                        cursor = database.rawQuery(sql, whereArgs);
                        if (!cursor.moveToNext()) {
                            database.insert("soman_collect_table", null, cValues);
                        }
                    }
                    
                    // Each loop pass closes its cursor before the variable is reused on the next
                    // pass.
                    closeCursor(cursor);
                }
            }


            ArrayList<GetCollectBean.RemovedCollect> removedCollects = collectBean.getRemovedCollectInfo(); // 删除收藏列表
            if (removedCollects != null && removedCollects.size() > 0) {
                for (GetCollectBean.RemovedCollect removedCollect : removedCollects) {
                    // Only removals of collect type 2 are applied, and only to rows whose
                    // sync_time is older than the removal timestamp, so a newer local change
                    // survives.
                    if (removedCollect.getCollectType() == 2) {
                        String where = "userid = ? AND mangaid =? AND (sync_time <? )";
                        String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(removedCollect.getSomanId()), String.valueOf(removedCollect.getLastUpdateTimestamp()) };

                        database.delete("soman_collect_table", where, whereArgs);
                    }
                }
            }
            
            // Reached only when no exception was thrown above; this is what commits the
            // transaction.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            try {
                // endTransaction has its own try so that a failure here still lets the cursor
                // close and the database be released.
                database.endTransaction();
            } catch (Exception e) {
                AppLogger.warn("somanRead " + e.getMessage());
            }
            closeCursor(cursor);
            release();
        }
    }

    /**
     * 取出待上传的缓存收藏信息
     * 
     * @param userId 用户id
     * @param wishCout 期望获取个数
     */
    public static ArrayList<UpSomanCollectInfo> getCachedList(int userId, int wishCout) {
        // wishCout is an int joined straight into LIMIT; in SQLite a negative LIMIT returns every
        // queued row.
        String sql = "SELECT mangaid,manganame,sync_time,iscollect,somanMangaId,mangatype,somanUrl,isFav FROM soman_collect_table WHERE userid =? AND iscache =? LIMIT " + wishCout;
        String[] selectionArgs = new String[] { String.valueOf(userId), String.valueOf(1) };

        ArrayList<UpSomanCollectInfo> rCollectList = new ArrayList<UpSomanCollectInfo>();

        SQLiteDatabase read = acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = read.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                UpSomanCollectInfo item = new UpSomanCollectInfo();
                item.setSomanId(cursor.getString(cursor.getColumnIndexOrThrow("mangaid")));
                item.setSomanName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
                // The stored sync_time string and the iscollect value become the upload's
                // timestamp and update type; updateCacheFlags later reads that update type back.
                item.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
                item.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
                item.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
                item.setSomanMangaType(cursor.getInt(cursor.getColumnIndexOrThrow("mangatype")));
                item.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
                item.setIsFav(cursor.getInt(cursor.getColumnIndexOrThrow("isFav")));
                rCollectList.add(item);
                
                
            }

        } catch (Exception e) {
            // On error the items already read are still returned, so the list may be partial
            // rather than null.
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }

        return rCollectList;
    }

 
    /**
     * 服务器同步本地
     * 
     * @param userId
     * @param listChangedCollects
     */
    public static void applyChangedCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> listChangedCollects) {

        // Nothing to apply for a null or empty list.
        if (StringUtils.isListEmpty(listChangedCollects)) {
            return;
        }

        String where;
        String[] whereArgs;
        ContentValues cValues;

        SQLiteDatabase database = acquireDatabase();
        try {
            database.beginTransaction();

            for (SaveCollectParentBean.ChangedCollect changedCollect : listChangedCollects) {
                // Only changes of collect type 0 are applied; every other type is ignored.
                if (changedCollect.getCollectType() == 0) {
                    // An update type of 1 deletes the local row; any other value overwrites
                    // sync_time and iscollect with the server's values.
                    if (changedCollect.getUpdateType() == 1) {
                        where = "userid = ? AND mangaid =? ";
                        whereArgs = new String[] { String.valueOf(userId), String.valueOf(changedCollect.getSomanId()) };
                        database.delete("soman_collect_table", where, whereArgs);
                    } else {
                        cValues = new ContentValues();
                        cValues.put("userid", userId);
                        cValues.put("mangaid", StringUtils.toNonNullString(changedCollect.getSomanId()));
                        cValues.put("sync_time", StringUtils.toNonNullString(changedCollect.getLastUpdateTimestamp()));
                        cValues.put("iscollect", changedCollect.getUpdateType());

                        where = "userid = ? AND mangaid =? ";
                        whereArgs = new String[] { String.valueOf(userId), String.valueOf(changedCollect.getSomanId()) };
                        // This update never inserts, so a change for a manga with no local row has
                        // no effect.
                        database.update("soman_collect_table", cValues, where, whereArgs);
                    }
                }
            }

            // The catch block is empty, so a failure rolls the transaction back without being
            // logged.
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise every
            // change in the loop is undone.
            if (database != null) {
                database.endTransaction();
            }
            release();
        }

    }

    

    /**
     * 
     * <br>
     * 
     * 游客和用户 收藏复制
     * 
     * @param visitorId 游客
     * @param userId 用户登录以后id
     */
    public static void copyCollectsToUser(int visitorId, int userId) {

        // getCollectList acquires and releases the database by itself before this method acquires
        // it again; a null or empty visitor list ends the copy at once.
        ArrayList<SomanCollectInfoEntity> listCollectMangas = getCollectList(visitorId); // 游客获取收藏列表
        if (StringUtils.isListEmpty(listCollectMangas)) {
            return;
        }

        String sql;
        Cursor cursor = null;
        ContentValues cValues;
        SQLiteDatabase database = acquireDatabase();
        try {
            database.beginTransaction();

            for (SomanCollectInfoEntity item : listCollectMangas) {
                // The finally block still runs after this return, and since
                // setTransactionSuccessful is not reached, rows already copied for earlier items
                // are rolled back too.
                if (item.getIsCollect() == 1) {
                    // 结束时不提交事务
                    return;
                }

                cValues = new ContentValues();
                cValues.put("userid", userId);
                cValues.put("mangaid", StringUtils.toNonNullString(item.getMangaId()));
                cValues.put("somanMangaId", item.getSomanMangaId());
                cValues.put("somanSectionName", item.getSomanSectionName());
                cValues.put("somanUrl", item.getSomanUrl());
                cValues.put("manganame", StringUtils.toNonNullString(item.getMangaName()));
                cValues.put("mangapic", StringUtils.toNonNullString(item.getMangaCoverimageUrl()));
                cValues.put("section", StringUtils.toNonNullString(item.getMangaNewsectionName()));
                cValues.put("isnewest", item.getMangaIsNewest());
                cValues.put("sync_time", StringUtils.toNonNullString(item.getLastUpdatetime()));
                cValues.put("update_time", DateUtils2.parseTimeMillis(item.getMangaLastUpdatetime()));
                cValues.put("iscollect", 0); // 已经收藏
                // iscache 1 queues each copied row so the new user's collection is uploaded
                // through getCachedList.
                cValues.put("iscache", 1);
                cValues.put("isshowmoment", item.getIsshowmoment());
                cValues.put("sortTimestamp", StringUtils.toLong(item.getSortTimestamp()));
                cValues.put("collecttype", 2);
                cValues.put("mangatype", item.getMangaType());

                // Same staleness rule as syncFromServer: an older row for the logged-in user is
                // replaced, a newer one is kept, and a missing one is inserted.
                String where = "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ";
                // The visitor's stored strings are used as the comparison values for sync_time and
                // update_time.
                String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(item.getMangaId()), item.getLastUpdatetime(), item.getMangaLastUpdatetime() };
                int ChangedNumber = database.delete("soman_collect_table", where, whereArgs);
                if (ChangedNumber > 0) {
                    database.insert("soman_collect_table", null, cValues);
                } else if (ChangedNumber <= 0) {
                    sql = "SELECT mangaid FROM soman_collect_table WHERE userid = ? AND mangaid =?";
                    whereArgs = new String[] { String.valueOf(userId), String.valueOf(item.getMangaId()) };
                    cursor = database.rawQuery(sql, whereArgs);
                    if (!cursor.moveToNext()) {
                        database.insert("soman_collect_table", null, cValues);
                    }
                }

                closeCursor(cursor);
            }

            // Commits every copied row at once; an exception instead logs it and lets
            // endTransaction roll back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.debugException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            closeCursor(cursor);
            release();
        }
    }
    

    /**
     * 按 somanMangaId 更新喜欢状态，并标记为待同步
     */
    public static boolean updateFavState(int userId,int somanId,int isFav){
        
        
        // Matches on somanMangaId rather than mangaid, so every row of this user with that id is
        // changed.
        String where = "userid = ? AND somanMangaId =?";
        String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(somanId) };
        ContentValues cValues = new ContentValues();
        cValues.put("isFav", isFav);
        cValues.put("iscache", 1);
        // The time comes from ServerTimeSync rather than from the device clock and is stored as a
        // string.
        cValues.put("sync_time", String.valueOf(ServerTimeSync.getServerMillisWithZone()));
        int changeNum = update("soman_collect_table", cValues, where, whereArgs);
        
        // Returns true when at least one row was changed.
        if (changeNum > 0) {
            return true;
        } else {
          return false;
        }
    }


    /**
     * 批量标记为取消收藏，并标记为待同步
     * 
     * @param userId
     * @param mangaIdList
     * @param syncTime
     * @return 始终为 false
     */
    public static boolean markCollected(int userId, ArrayList<String> mangaIdList, long syncTime) {

        ContentValues cValues = new ContentValues();
        // iscollect 1 is the removed state that getCollectList filters out; iscache 1 queues each
        // row so the removal is uploaded.
        cValues.put("iscollect", 1);
        cValues.put("iscache", 1);
        cValues.put("sync_time", syncTime);

        SQLiteDatabase database = null;
        try {
            // Uses SqliteDatabaseManager directly, pairing this acquire with the release in the
            // finally block.
            database = SqliteDatabaseManager.getInstance().acquireDatabase();
            database.beginTransaction();
            // Every id gets the same values inside one transaction, so an exception partway
            // through undoes all of the updates.
            for (String mangaId : mangaIdList) {
                String where = "userid = ? AND mangaid =?";
                database.update("soman_collect_table", cValues, where, new String[] { String.valueOf(userId), String.valueOf(mangaId) });
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }
        return false;
    }

    /**
     * 根据上传结果处理缓存记录：类型 0 清除缓存标记，类型 1 删除记录
     * 
     * @param userId 用户id
     * @param collectInfoList 已上传的收藏信息
     */
    public static void updateCacheFlags(int userId, ArrayList<UpSomanCollectInfo> collectInfoList) {
        // Nothing to change for a null or empty list.
        if (StringUtils.isListEmpty(collectInfoList)) {
            return;
        }

        SQLiteDatabase database = null;
        String where;
        String[] whereArgs;
        try {
            database = SqliteDatabaseManager.getInstance().acquireDatabase();
            database.beginTransaction();

            for (UpSomanCollectInfo upSomanCollectInfo : collectInfoList) {
                where = "userid = ? AND mangaid =?";
                whereArgs = new String[] { String.valueOf(userId), String.valueOf(upSomanCollectInfo.getSomanId()) };
                // Type 0 (still collected) keeps the row and clears its queue flag; type 1
                // (removed) deletes the row, since the server now knows of the removal; any other
                // type is left untouched.
                if (upSomanCollectInfo.getUpdateType() == 0) {
                    ContentValues cValues = new ContentValues();
                    cValues.put("iscache", 0);
                    database.update("soman_collect_table", cValues, where, whereArgs);
                } else if (upSomanCollectInfo.getUpdateType() == 1) {
                    database.delete("soman_collect_table", where, whereArgs);
                }
            }

            // Commits all flag changes and deletions together.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * 用漫画详情更新收藏记录
     */
    public static void updateDetails(ArrayList<SomanDetailBean> detailList, int userId) {
        // Nothing to update for a null or empty list.
        if (detailList == null || detailList.size() == 0) {
            return;
        }

        SQLiteDatabase database = acquireDatabase();
        try {
            database.beginTransaction();

            String where;
            String[] whereArgs;
            ContentValues cValues;
            for (SomanDetailBean item : detailList) {
                cValues = new ContentValues();
                cValues.put("userid", userId);
                cValues.put("mangaid", StringUtils.toNonNullString(item.getSomanId()));
                cValues.put("manganame", StringUtils.toNonNullString(item.getSomanName()));
                cValues.put("somanMangaId", item.getSomanMangaId());
                // The cover, section name and last update time go to the columns mangacover,
                // sectionname and mangaLastUpdateTime.
                cValues.put("mangacover", StringUtils.toNonNullString(item.getSomanCoverimageUrl()));
                cValues.put("sectionname", StringUtils.toNonNullString(item.getSomanNewsectionName()));
                cValues.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(item.getSomanNewestTime()));
                cValues.put("mangatype", item.getSomanMangaType());

                where = "userid = ? AND mangaid =?";
                whereArgs = new String[] { String.valueOf(userId), String.valueOf(item.getSomanId()) };
                // Update only: a detail for a manga with no row for this user is ignored rather
                // than inserted.
                database.update("soman_collect_table", cValues, where, whereArgs);
            }

            // Commits all updates together; an exception logs it and lets endTransaction roll them
            // back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            release();
        }
    }
}
