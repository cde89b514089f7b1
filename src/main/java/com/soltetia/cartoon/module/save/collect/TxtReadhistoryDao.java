/*
 * Reads and writes one user's novel reading history in the SQLite table txthistory_table, where
 * each row is keyed by user id and book id. One query also unions in the comic and same-manga
 * history tables. Local reads are stored by saveCacheReadhistory with txtisadd 0 and txtiscache 1,
 * and getCachedReadhistory collects rows by that cache flag. markSynced and clearCacheFlags then
 * rewrite or delete those rows. applyServerReadhistory and saveChangedReadhistory apply server
 * changes, comparing txtsynctime so that newer local rows are kept. Every method except
 * deleteUserHistory and saveCacheReadhistory acquires the shared database and calls release in a
 * finally block, which keeps the acquire and release calls paired even when a statement throws.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.bean.TxtSaveReadhistoryBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.SomanHistoryInfoEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;

/**
 * 小说阅读记录表 (txthistory_table) 的数据库操作
 */
public class TxtReadhistoryDao extends SaveDbHelper {

    /**
     * 更新变化的数据
     *
     * @param changedContent
     * @param userId
     */
    public static void saveChangedReadhistory(final int userId, final ArrayList<SaveReadhistoryParentBean
            .ChangedReadhistory> changedContent) {

        // Returns before any database is acquired, so nothing needs releasing when there is
        // nothing to apply.
        if (StringUtils.isListEmpty(changedContent)) {
            return;
        }

        // Acquired outside the try block, so the finally block's release always matches this call
        // once it has returned.
        SQLiteDatabase db = acquireDatabase();
        try {
            // The deletes and updates for the whole batch run in one transaction. If any statement
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back every
            // change made by the loop.
            db.beginTransaction();
            for (SaveReadhistoryParentBean.ChangedReadhistory readhistory : changedContent) {
                // Only entries whose history type is 1 touch this table. Entries of any other type
                // pass through the loop without effect.
                if (readhistory.getReadhistoryType() == 1) {
                    // 阅读记录
                    if (readhistory.getUpdateType() == 1) {
                        // 删除操作
                        db.delete("txthistory_table",
                                "txtuserid = ? AND txtbookid =? ",
                                new String[] {
                                        String.valueOf(userId),
                                        String.valueOf(readhistory.getBookId())
                                });
                    } else {
                        // For any update type other than 1, only the key, the sync time and
                        // txtisadd are rewritten, and all other columns keep their stored values.
                        // Because this is update and not insert, a book with no local row stays
                        // absent.
                        ContentValues values = new ContentValues();
                        values.put("txtuserid", userId);
                        values.put("txtbookid", readhistory.getBookId());
                        // The server's timestamp arrives as a string and is stored as a long. For
                        // example, "1500" is stored as 1500.
                        values.put("txtsynctime",
                                StringUtils.toLong(readhistory.getLastUpdateTimestamp()));
                        // Type 1 is handled by the delete branch, so this stores any other update
                        // type, such as 0, directly as the txtisadd flag.
                        values.put("txtisadd", readhistory.getUpdateType());
                        db.update("txthistory_table", values,
                                "txtuserid = ? AND txtbookid =? ",
                                new String[] {
                                        String.valueOf(userId),
                                        String.valueOf(readhistory.getBookId())
                                });
                    }
                }
            }
            // Reached only when every statement in the loop ran without throwing, so only then
            // does endTransaction commit.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            // db was assigned before the try block, so this check only matters if acquireDatabase
            // can return null.
            if (db != null) {
                db.endTransaction();
            }
            // Release comes after endTransaction, so the transaction is closed before the
            // connection is given back.
            release();
        }
    }

    /**
     * Sets isRead to 1 on each entity whose getMangaId matches a txtbookid row for this user, and
     * to 0 otherwise. For example, for ids 7 and 9 where only 7 has a row, the results are 1 and
     * 0.
     */
    public static void markReadStatus(ArrayList<HomeMangaMoreResultEntity> list, int userId) {
        if (StringUtils.isListEmpty(list)) {
            // An empty list leaves the entities untouched and acquires no database.
            return;
        }
        // Declared outside the loop so the finally block can close whichever cursor was still open
        // when a query threw.
        Cursor read = null;
        SQLiteDatabase db = acquireDatabase();
        try {
            // The transaction holds only reads here. It groups the per-entity queries on one
            // connection and changes no data.
            db.beginTransaction();
            for (HomeMangaMoreResultEntity entity : list) {
                // One query runs per entity. The tab inside the SQL string is ordinary whitespace
                // to SQLite.
                read = db.rawQuery("SELECT\ttxtbookid FROM txthistory_table WHERE txtuserid =? AND txtbookid =? ",
                        new String[] {
                                String.valueOf(userId),//用户ID
                                String.valueOf(entity.getMangaId()),//小说ID
                        });

                // moveToNext is true only when at least one matching row exists, and that alone
                // decides the flag.
                if (read.moveToNext()) {
                    entity.setIsRead(1);
                } else {
                    entity.setIsRead(0);
                }
                // Each cursor is closed as soon as it has been checked. Otherwise one cursor per
                // list element would stay open until the loop ended.
                closeCursor(read);
            }
            // If a query throws partway through, earlier entities keep their new flags and later
            // ones keep whatever they held before.
            db.setTransactionSuccessful();
        } catch (Exception exception) {
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // Closes the last cursor a second time when the loop finished normally, and closes it
            // for the first time when the loop stopped on an exception.
            closeCursor(read);
            release();
        }
    }

    /**
     * For each bean, update type 0 clears txtiscache on the matching row and update type 1 deletes
     * the row. Any other type is skipped.
     */
    public static void clearCacheFlags(final int userId, final ArrayList<TxtSaveReadhistoryBean>
            changedContent) {
        // Returns without touching the database when the list is empty.
        if (StringUtils.isListEmpty(changedContent)) {
            return;
        }

        // Starts as null so the finally block can tell whether acquiring the database failed
        // before a transaction began.
        SQLiteDatabase db = null;
        try {
            // Goes through the SqliteDatabaseManager singleton directly rather than the inherited
            // helpers, and releases through the same singleton in the finally block.
            db = SqliteDatabaseManager.getInstance().acquireDatabase();
            db.beginTransaction();
            for (TxtSaveReadhistoryBean readhistory : changedContent) {
                // The same two arguments, user id then book id, serve both the update and the
                // delete below.
                String[] whereClause = {String.valueOf(userId), String.valueOf(readhistory
                        .getBookId())};
                // Only the cache flag changes here. txtisadd and the reading progress stay as they
                // are.
                if (readhistory.getUpdateType() == 0) {
                    ContentValues values = new ContentValues();
                    values.put("txtiscache", 0);
                    // 更新操作
                    db.update("txthistory_table", values,
                            "txtuserid = ? AND txtbookid =?",
                            whereClause);
                } else if (readhistory.getUpdateType() == 1) {
                    // 删除操作
                    db.delete("txthistory_table",
                            "txtuserid = ? AND txtbookid =?",
                            whereClause);
                }
            }
            // Marks the batch for commit only when every bean was handled without an exception.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and the transaction is left unmarked, so all updates and
            // deletes in this call are rolled back.
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }

            // Released after endTransaction so the transaction is finished before the connection
            // is handed back.
            SqliteDatabaseManager.getInstance().release();
        }
    }


    /**
     * Deletes every history row of the user in one statement through the inherited delete helper.
     * Rows belonging to other users are untouched.
     */
    public static void deleteUserHistory(int userId) {
        delete("txthistory_table", "txtuserid = ?", new
                String[] {String.valueOf(userId)});
    }

    /**
     * Returns the first row for this user and book whose txtisadd is 0. It returns null when there
     * is no such row or when the query throws.
     */
    public static TxtReadhistoryInfoEntity getReadhistory(final int userId, final int bookId) {
        TxtReadhistoryInfoEntity readhistory = null;
        Cursor cursor = null;
        // The third argument, "0", is the txtisadd value the query must match.
        String[] whereArgs = new String[] {String.valueOf(userId), String.valueOf(bookId), String
                .valueOf(0)};
        SQLiteDatabase db = acquireDatabase();
        try {
            cursor = db
                    .rawQuery("SELECT\t * FROM txthistory_table WHERE txtuserid =? AND txtbookid =? AND txtisadd =?\t",
                            whereArgs);
            // The while loop with break reads at most one row, even if duplicates exist.
            while (cursor.moveToNext()) {
                // Maps the current row through readEntity, which fills only part of the entity's
                // fields.
                readhistory = readEntity(cursor);
                break;
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller sees null, exactly as when the row is missing.
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return readhistory;
    }

    /**
     * Collects the user's rows from all three history tables with txtisadd (or isadd) 0, newest
     * sync time first. Each row is wrapped in a ChangedReadhistoryEntity that holds a comic, novel
     * or same-manga record according to its historytype.
     */
    public static ArrayList<ChangedReadhistoryEntity> getChangedReadhistory(int userId) {
        ArrayList<ChangedReadhistoryEntity> changeHistory;
        Cursor cursor = null;
        // The six arguments come in (user id, "0") pairs, one pair for each SELECT in the union,
        // in the same order.
        String[] whereArgs = new String[] {String.valueOf(userId), String.valueOf(0),
                String.valueOf(userId), String.valueOf(0),
        String.valueOf(userId), String.valueOf(0)};
        SQLiteDatabase db = acquireDatabase();
        try {
            // UNION matches columns by position and takes result column names from the first
            // SELECT. Because of that, the txt-prefixed names read below also address rows from
            // history_table and soman_history_table, and all three tables need the same column
            // count. UNION also drops rows that are identical in every column.
            cursor = db
                    .rawQuery(
                            "SELECT\t * FROM txthistory_table WHERE txtuserid =? AND txtisadd =?  "
                                    + "UNION SELECT * FROM history_table WHERE userid =? AND isadd =? "
                                    + "UNION SELECT * FROM soman_history_table WHERE userid =? AND isadd =? "
                                    + "ORDER BY txtsynctime DESC ",
                            whereArgs
                    );
            // The list is created only after the query succeeds, so the null returned on failure
            // is different from an empty result.
            changeHistory = new ArrayList<ChangedReadhistoryEntity>();
            while (cursor.moveToNext()) {
                ChangedReadhistoryEntity entity = new ChangedReadhistoryEntity();
                // historytype chooses which entity gets filled. For example, a row with 1 becomes
                // a TxtReadhistoryInfoEntity and is attached through setBookReadhistory.
                int type = (cursor.getInt(cursor.getColumnIndexOrThrow
                        ("historytype")));
                entity.setReadhistoryType(type);

                // Type 0 is a comic row. Its id is read from the txtbookid position as an int
                // manga id.
                if (type == 0) {
                    //漫画阅读记录
                    ReadhistoryInfoEntity readEntity = new ReadhistoryInfoEntity();
                    readEntity.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtbookid")));
                    readEntity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookname")));
                    readEntity.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("somanMangaId")));
                    readEntity.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanUrl")));
                    readEntity.setSomanSectionUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanSectionUrl")));
                    readEntity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookcover")));
                    readEntity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtsectionname")));
                    readEntity.setMangaNewsectionTitle(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtsectiontitle")));
                    readEntity.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsection")));
                    // Section id is read as an int for comic rows, while novel rows below read it
                    // as a long.
                    readEntity.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionid")));
                    readEntity.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsectiontitle")));
                    readEntity.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionpage")));
                    readEntity.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionapppage")));
                    readEntity.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisnewest")));
                    readEntity.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisserialize")));
                    readEntity.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookLastUpdateTime")));
                    readEntity.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtchapterType")));
                    readEntity.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookHideReason")));
                    // The sync time is stored as a number and handed to the entity as a string.
                    // For example, 1500 becomes "1500" if longToString renders decimal digits.
                    readEntity.setLastUpdatetime(StringUtils.longToString(cursor
                            .getLong(cursor.getColumnIndexOrThrow("txtsynctime"))));
                    readEntity.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("clip_page")));
                    readEntity.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisadd")));
                    readEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtiscache")));
                    readEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisshowmoment")));
                    readEntity.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisover")));
                    readEntity.setMangaAuthor(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookauthor")));
                    readEntity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangatype")));
                    // The location column holds text and is turned into a long by
                    // StringUtils.toLong.
                    readEntity.setSectionLocation(StringUtils.toLong(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtreadsectionlocation"))));
                    readEntity.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangaIsHaveOtherSource")));
                    entity.setMangaReadhistory(readEntity);
                } else if (type == 1) {
                    //小说阅读记录
                    TxtReadhistoryInfoEntity txtEntity = new TxtReadhistoryInfoEntity();
                    // Type 1 is a novel row and fills the same column set as the comic case,
                    // mapped onto the book-named setters.
                    txtEntity.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtbookid")));
                    txtEntity.setBookName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookname")));
                    txtEntity.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("somanMangaId")));
                    txtEntity.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanUrl")));
                    txtEntity.setSomanSectionUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanSectionUrl")));
                    txtEntity.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookcover")));
                    txtEntity.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtsectionname")));
                    txtEntity.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtsectiontitle")));
                    txtEntity.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsection")));
                    // Novel section ids are read as long, matching readEntity and
                    // getCachedReadhistory.
                    txtEntity.setSectionId(cursor.getLong(cursor.getColumnIndexOrThrow
                            ("txtreadsectionid")));
                    txtEntity.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsectiontitle")));
                    txtEntity.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionpage")));
                    txtEntity.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionapppage")));
                    txtEntity.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisnewest")));
                    txtEntity.setBookIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisserialize")));
                    txtEntity.setBookLastUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookLastUpdateTime")));
                    txtEntity.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtchapterType")));
                    txtEntity.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookHideReason")));
                    txtEntity.setLastUpdateTimestamp(StringUtils.longToString(cursor
                            .getLong(cursor.getColumnIndexOrThrow("txtsynctime"))));
                    txtEntity.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("clip_page")));
                    txtEntity.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisadd")));
                    txtEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtiscache")));
                    txtEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisshowmoment")));
                    txtEntity.setBookIsOver(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisover")));
                    txtEntity.setBookAuthor(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookauthor")));
                    txtEntity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangatype")));
                    txtEntity.setSectionLocation(StringUtils.toLong(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtreadsectionlocation"))));
                    txtEntity.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangaIsHaveOtherSource")));
                    entity.setBookReadhistory(txtEntity);
                } else if (type == 2) {
                    //相同漫画阅读记录
                    SomanHistoryInfoEntity somanEntity = new SomanHistoryInfoEntity();
                    // For type 2 rows the id at the txtbookid position is read as a string,
                    // because SomanHistoryInfoEntity takes a string manga id.
                    somanEntity.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookid")));
                    somanEntity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookname")));
                    somanEntity.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("somanMangaId")));
                    somanEntity.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanUrl")));
                    somanEntity.setSomanSectionUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("somanSectionUrl")));
                    somanEntity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookcover")));
                    somanEntity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtsectionname")));
                    somanEntity.setMangaNewsectionTitle(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtsectiontitle")));
                    somanEntity.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsection")));
                    somanEntity.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionid")));
                    somanEntity.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsectiontitle")));
                    somanEntity.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionpage")));
                    somanEntity.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionapppage")));
                    somanEntity.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisnewest")));
                    somanEntity.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisserialize")));
                    somanEntity.setMangaLastUpdatetime(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtbookLastUpdateTime")));
                    somanEntity.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtchapterType")));
                    somanEntity.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookHideReason")));
                    somanEntity.setLastUpdatetime(StringUtils.longToString(cursor
                            .getLong(cursor.getColumnIndexOrThrow("txtsynctime"))));
                    somanEntity.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("clip_page")));
                    somanEntity.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisadd")));
                    somanEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtiscache")));
                    somanEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisshowmoment")));
                    somanEntity.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtisover")));
                    somanEntity.setMangaAuthor(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtbookauthor")));
                    somanEntity.setMangaType(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangatype")));
                    somanEntity.setSectionLocation(StringUtils.toLong(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtreadsectionlocation"))));
                    somanEntity.setMangaIsHaveOtherSource(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("mangaIsHaveOtherSource")));
                    entity.setSomanHistory(somanEntity);
                }
                // Rows whose historytype is not 0, 1 or 2 are still added, carrying only the type
                // and no record.
                changeHistory.add(entity);
            }
        } catch (Exception e) {
            // Any failure, including a missing column from getColumnIndexOrThrow, is logged as a
            // warning and discards rows that were already mapped.
            AppLogger.warn("somanRead " + e.getMessage());
            // Callers get null on failure and a list, possibly empty, on success, so they must
            // check for null.
            return null;
        } finally {
            // This runs even after the return inside catch, so the cursor is closed and the
            // database released on every path.
            closeCursor(cursor);
            release();
        }

        return changeHistory;
    }

    /**
     * Maps the cursor's current row into a novel entity. The soman, clip_page, mangatype and
     * other-source columns are not read here, unlike the novel branch of getChangedReadhistory.
     */
    private static TxtReadhistoryInfoEntity readEntity(Cursor cursor) {
        if (cursor == null) {
            // The cursor must already sit on a row. A null cursor gives null, and an unpositioned
            // cursor makes the getters throw.
            return null;
        }
        TxtReadhistoryInfoEntity readhistory = new TxtReadhistoryInfoEntity();
        readhistory.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
        readhistory.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
        readhistory.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtbookcover")));
        readhistory.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtsectionname")));
        readhistory.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtsectiontitle")));
        readhistory.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtreadsection")));
        // Section ids are long for novels, so large chapter ids are not truncated.
        readhistory.setSectionId(cursor.getLong(cursor.getColumnIndexOrThrow("txtreadsectionid")));
        readhistory.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtreadsectiontitle")));
        readhistory.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow
                ("txtisnewest")));
        readhistory.setBookIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow
                ("txtisserialize")));
        readhistory.setBookLastUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtbookLastUpdateTime")));
        readhistory.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow
                ("txtchapterType")));
        readhistory.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtbookHideReason")));
        // The numeric sync time becomes a string, the same way the union query converts it.
        readhistory.setLastUpdateTimestamp(StringUtils.longToString(cursor.getLong
                (cursor.getColumnIndexOrThrow("txtsynctime"))));
        readhistory.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow("txtisadd")));
        readhistory.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
        readhistory.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow
                ("txtisshowmoment")));
        readhistory.setBookIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
        readhistory.setBookAuthor(cursor.getString(cursor.getColumnIndexOrThrow
                ("txtbookauthor")));
        // The location is stored as text and parsed back to a long here.
        readhistory.setSectionLocation(StringUtils.toLong(cursor.getString(cursor
                .getColumnIndexOrThrow("txtreadsectionlocation"))));
        return readhistory;
    }

    /**
     * 获取收藏TXT的最近阅读记录章节
     *
     * @param userId
     */
    public static void fillCollectReadInfo(int userId, ArrayList<ChangedCollectEntity> datas) {
        // Returns without touching the database when there are no collect entries.
        if (StringUtils.isListEmpty(datas)) {
            return;
        }

        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            // The transaction wraps read-only queries, so it only groups them on the same
            // connection.
            db.beginTransaction();
            for (ChangedCollectEntity data : datas) {
                // Entries with no book collect info are skipped and never queried.
                if (data.getBookCollectInfo() == null) {
                    continue;
                }
                // Several section columns are selected, but only txtreadsection and txtsynctime
                // are copied below.
                String sql = "SELECT txtreadsection,txtreadsectionid,txtreadsectiontitle,txtreadsectionpage,"
                        + "txtreadsectionapppage,txtsynctime FROM txthistory_table WHERE txtuserid =? AND "
                        + "txtbookid =?  ";
                // Appending "" turns the book id into the string form the query argument needs.
                String[] whereArgs = {String.valueOf(userId), data.getBookCollectInfo().getBookId() +
                        ""};
                cursor = db.rawQuery(sql, whereArgs);
                // At most one row is copied per book because of the break.
                while (cursor.moveToNext()) {
                    String readsection = cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsection"));
                    data.getBookCollectInfo().setReadHistorySection(readsection);
                    // txtsynctime holds a number but is read with getString, which in SQLite gives
                    // its text form, such as "1500".
                    data.getBookCollectInfo().setBookLastReadTime(cursor.getString(cursor
                            .getColumnIndexOrThrow("txtsynctime")));
                    break;
                }
                // Closed on each pass so only one cursor is ever open at a time.
                closeCursor(cursor);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Entries filled before the failure keep their new values, because the transaction
            // covers only database state and not these in-memory objects.
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            if (db != null) {
                db.endTransaction();
            }

            // Closes again whichever cursor was open when an exception stopped the loop.
            closeCursor(cursor);
            release();
        }
    }

    /**
     * Copies the user's saved reading position from this table onto each download entry whose
     * getOfflineType() is 1. Entries with no matching row keep their current values.
     */
    public static void fillDownloadReadInfo(int userId, ArrayList<MangaDownloadBean> datas) {
        if (StringUtils.isListEmpty(datas)) {
            // Returns without acquiring the database when there are no download entries.
            return;
        }

        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            for (MangaDownloadBean data : datas) {
                // Only offline type 1 is looked up in this table. All other types are skipped.
                if (data.getOfflineType() != 1) {
                    continue;
                }

                String sql = "SELECT txtreadsection,txtreadsectionid,txtreadsectiontitle,txtreadsectionpage,"
                        + "txtreadsectionapppage,txtsynctime FROM txthistory_table WHERE txtuserid =? AND "
                        + "txtbookid =?  ";
                // The download's manga id is matched against txtbookid.
                String[] whereArgs = {String.valueOf(userId), data.getMangaId() + ""};
                cursor = db.rawQuery(sql, whereArgs);
                // The first matching row is the one copied into the entry.
                while (cursor.moveToNext()) {
                    String readsection = cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsection"));
                    data.setReadHistorySection(readsection);
                    // Section id, title and both page values are copied, unlike
                    // fillCollectReadInfo, which copies only the section name and time.
                    data.setReadHistorySectionId(cursor.getLong(cursor.getColumnIndexOrThrow
                            ("txtreadsectionid")));
                    data.setReadHistorySectionTitle(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtreadsectiontitle")));
                    data.setReadHistorySectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionapppage")));
                    data.setReadHistorySectionPage(cursor.getInt(cursor.getColumnIndexOrThrow
                            ("txtreadsectionpage")));
                    // The sync time reaches the entry as text.
                    data.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow
                            ("txtsynctime")));
                    break;
                }
                closeCursor(cursor);
            }
            // Commits the read-only transaction. The entries were already changed whether or not
            // this line runs.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.endTransaction();
            }

            // Closes the cursor left open if an exception interrupted the loop.
            closeCursor(cursor);
            release();
        }
    }

    /**
     *  读取小说章节缓冲区阅读记录
     * @param userId
     * @param limitCount
     * @return
     */
    public static ArrayList<TxtSaveReadhistoryBean> getCachedReadhistory(int userId, int limitCount) {
        // limitCount is concatenated into the SQL, so 20 yields "LIMIT 20". SQLite treats a
        // negative limit as no upper bound.
        String sql = "SELECT\ttxtbookid,txtreadsectionid,txtreadsectionlocation,txtsynctime,txtisadd,"
                + "txtisshowmoment FROM txthistory_table WHERE txtuserid =? AND txtiscache =? "
                + "LIMIT " + limitCount;

        // "1" is the txtiscache value that selects rows waiting in the cache.
        String[] whereArgs = new String[] {
                String.valueOf(userId),
                String.valueOf(1)
        };
        // The caller always gets a list. It is empty when nothing matches and possibly partial if
        // mapping throws midway.
        ArrayList<TxtSaveReadhistoryBean> list = new ArrayList<TxtSaveReadhistoryBean>();

        Cursor cursor = null;
        SQLiteDatabase db = acquireDatabase();
        try {
            cursor = db.rawQuery(sql, whereArgs);
            while (cursor.moveToNext()) {
                TxtSaveReadhistoryBean bean = new TxtSaveReadhistoryBean();
                bean.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                // txtisadd is handed back as the update type, the same code that clearCacheFlags
                // later reads, where 0 clears the cache flag and 1 deletes the row.
                bean.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("txtisadd")));
                // The sync time goes out as its decimal string. For example, 1500 becomes "1500".
                bean.setLastUpdateTimestamp(String.valueOf(cursor.getLong(cursor
                        .getColumnIndexOrThrow("txtsynctime"))));
                bean.setSectionId(cursor.getLong(cursor.getColumnIndexOrThrow("txtreadsectionid")));
                // The text location column is parsed back to a long for the bean.
                bean.setSectionLocation(StringUtils.toLong(cursor.getString(cursor
                        .getColumnIndexOrThrow("txtreadsectionlocation"))));
                bean.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow
                        ("txtisshowmoment")));
                list.add(bean);
            }
        } catch (Exception e) {
            // Failures are logged and whatever was collected so far is still returned.
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return list;
    }

    /**
     *  保存小说章节缓冲区阅读记录
     *  @param userId
     * @param remoteInfo
     */
    public static void saveCacheReadhistory(int userId, TxtReadhistoryInfoBean remoteInfo,
                                            boolean isShowMoment) {
        // Returns without writing when no remote info is given.
        if (remoteInfo == null) {
            return;
        }

        // The key for the update is user id and book id, the same pair that identifies a row
        // everywhere in this table.
        String[] whereArgs = new String[] {
                String.valueOf(userId),
                String.valueOf(remoteInfo.getBookId())
        };

        ContentValues values = new ContentValues();
        values.put("txtuserid", userId);
        values.put("txtbookid", remoteInfo.getBookId());
        // The name is always written, with null turned into a non-null string.
        values.put("txtbookname", StringUtils.toNonNullString(remoteInfo.getBookName()));

        // Each optional field is put only when it is not blank. On update, a blank remote value
        // therefore keeps the stored value. On insert, the column is simply left out.
        if (!StringUtils.isBlank(remoteInfo.getBookCoverimageUrl())) {
            values.put("txtbookcover", StringUtils.toNonNullString(remoteInfo
                    .getBookCoverimageUrl()));
        }
        if (!StringUtils.isBlank(remoteInfo.getBookNewsectionName())) {
            values.put("txtsectionname", StringUtils.toNonNullString(remoteInfo
                    .getBookNewsectionName()));
        }
        if (!StringUtils.isBlank(remoteInfo.getBookNewsectionTitle())) {
            values.put("txtsectiontitle", StringUtils.toNonNullString(remoteInfo
                    .getBookNewsectionTitle()));
        }

        // The section name and id are always written, since they record the reading position being
        // saved.
        values.put("txtreadsection", StringUtils.toNonNullString(remoteInfo
                .getSectionName()));
        values.put("txtreadsectionid", remoteInfo.getSectionId());

        if (!StringUtils.isBlank(remoteInfo.getSectionTitle())) {
            values.put("txtreadsectiontitle", StringUtils.toNonNullString(remoteInfo
                    .getSectionTitle()));
        }
        // The location is stored as text by string concatenation. For example, 350 becomes "350",
        // and readers turn it back with StringUtils.toLong.
        values.put("txtreadsectionlocation", remoteInfo.getSectionLocation() + "");

        values.put("txtisnewest", remoteInfo.getBookIsNewest());
        values.put("txtisserialize", remoteInfo.getBookIsSerialize());
        if (!StringUtils.isBlank(remoteInfo.getBookLastUpdatetime())) {
            // The book's last update time is stored as the milliseconds DateUtils2.parseTimeMillis
            // returns, and only when the source is not blank.
            values.put("txtbookLastUpdateTime", DateUtils2.parseTimeMillis(remoteInfo
                    .getBookLastUpdatetime()));
        }
        values.put("txtchapterType", remoteInfo.getBookSectionType());
        if (!StringUtils.isBlank(remoteInfo.getBookHideReason())) {
            values.put("txtbookHideReason", StringUtils.toNonNullString(remoteInfo
                    .getBookHideReason()));
        }

        // The sync time is the server-adjusted clock, which is the value applyServerReadhistory
        // compares against the server's timestamps.
        values.put("txtsynctime", ServerTimeSync.getServerMillisWithZone() + "");

        // txtisadd 0 makes the row visible to getReadhistory and getChangedReadhistory. txtiscache
        // 1 makes getCachedReadhistory pick it up.
        values.put("txtisadd", 0);
        values.put("txtiscache", 1);
        // Stored as 1 or 0 from the boolean.
        values.put("txtisshowmoment", isShowMoment ? 1 : 0);
        values.put("txtisover", remoteInfo.getBookIsOver());
        // historytype 1 makes the union query map this row as a novel record.
        values.put("historytype", 1);
        // Uses the inherited update and insert helpers without a surrounding transaction, so the
        // update and a following insert are separate statements.
        int res = update("txthistory_table", values, "txtuserid = ? AND txtbookid =? ",
                whereArgs);

        // update's result is the number of rows it changed. Zero means this user has no row for
        // the book yet, so the same values are inserted, which gives upsert behaviour.
        if (res <= 0) {
            //没有数据,插入数据
            insert("txthistory_table", null, values);
        }
    }

    /**
     * Applies the server's changed and removed novel history for user uid inside one transaction.
     * It writes a changed record only when the local row is older or absent, and deletes a removed
     * record only when the local row is older than the removal.
     */
    public static void applyServerReadhistory(GetReadhistoryBean datas, int uid) {
        if (datas == null) {
            return;
        }
        // Acquired before the try block, and release in the finally block matches it on every
        // path.
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();

            // 变化的数据保存到数据库
            ArrayList<GetReadhistoryBean.ChangedReadhistory> readhistoryList = datas
                    .getChangedReadhistoryInfo();
            // A null or empty changed list skips straight to the removals.
            if (readhistoryList != null && readhistoryList.size() > 0) {
                for (GetReadhistoryBean.ChangedReadhistory readhistory : readhistoryList) {
                    // Types 0 and 2 are skipped. Any other type, including 1, is written here.
                    if (readhistory.getReadhistoryType() == 0 || readhistory
                            .getReadhistoryType() == 2) {
                        // 不处理漫画的阅读记录
                        continue;
                    }
                    // Entries without a novel record are skipped.
                    TxtReadhistoryInfoBean remoteInfo = readhistory.getBookReadhistory();
                    if (remoteInfo == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("txtuserid", uid);
                    values.put("txtbookid", remoteInfo.getBookId());
                    values.put("txtbookname", StringUtils.toNonNullString(remoteInfo
                            .getBookName()));
                    // The soman columns are reset on every server write, because a novel row has
                    // no same-manga source.
                    values.put("somanMangaId", 0);
                    values.put("somanUrl", "");
                    values.put("somanSectionUrl", "");

                    // Unlike saveCacheReadhistory, every text field is written even when blank.
                    // The server's copy replaces the local one completely.
                    values.put("txtbookcover", StringUtils.toNonNullString(remoteInfo
                            .getBookCoverimageUrl()));
                    values.put("txtsectionname", StringUtils.toNonNullString(remoteInfo
                            .getBookNewsectionName()));
                    values.put("txtsectiontitle", StringUtils.toNonNullString
                            (remoteInfo.getBookNewsectionTitle()));

                    values.put("txtreadsection", StringUtils.toNonNullString(remoteInfo
                            .getSectionName()));
                    values.put("txtreadsectionid", remoteInfo.getSectionId());
                    values.put("txtreadsectiontitle", StringUtils.toNonNullString
                            (remoteInfo.getSectionTitle()));
                    // Location is stored as text here too, through longToString rather than
                    // concatenation.
                    values.put("txtreadsectionlocation", StringUtils.longToString
                            (remoteInfo.getSectionLocation()));

                    values.put("txtisnewest", remoteInfo.getBookIsNewest());
                    values.put("txtisserialize", remoteInfo.getBookIsSerialize());
                    // The last update time is parsed without a blank check, unlike
                    // saveCacheReadhistory.
                    values.put("txtbookLastUpdateTime", DateUtils2.parseTimeMillis
                            (remoteInfo.getBookLastUpdatetime()));
                    values.put("txtchapterType", remoteInfo.getBookSectionType());
                    values.put("txtbookHideReason", StringUtils.toNonNullString
                            (remoteInfo.getBookHideReason()));

                    // The server's own timestamp becomes the local sync time, so a later
                    // comparison against the same timestamp will not match again.
                    values.put("txtsynctime", StringUtils.toLong(remoteInfo
                            .getLastUpdateTimestamp()));

                    // Both flags are 0. Server rows are therefore returned by getReadhistory but
                    // never collected by getCachedReadhistory.
                    values.put("txtisadd", 0);
                    values.put("txtiscache", 0);
                    values.put("txtisshowmoment", 1);
                    values.put("txtisover", remoteInfo.getBookIsOver());
                    // Takes the server's history type, which at this point cannot be 0 or 2.
                    values.put("historytype", readhistory.getReadhistoryType());
                    // Overwrites only a row whose local sync time is older than the server's. For
                    // example, local 500 against remote 800 updates one row, while local 900
                    // against remote 800 updates none.
                    int res = db.update("txthistory_table", values,
                            "txtuserid = ? AND txtbookid =? AND (txtsynctime < ?) ",
                            new String[] {
                                    String.valueOf(uid),
                                    String.valueOf(remoteInfo.getBookId()),
                                    StringUtils.toNonNullString(remoteInfo.getLastUpdateTimestamp())
                            });

                    // Zero rows updated means either no local row or a local row at least as new.
                    // The SELECT tells these apart, so newer local reads are never overwritten or
                    // duplicated.
                    if (res <= 0) {
                        cursor = db.rawQuery("SELECT txtbookid FROM txthistory_table WHERE txtuserid = ? AND txtbookid =?",
                                new String[] {
                                        String.valueOf(uid),
                                        String.valueOf(remoteInfo.getBookId())
                                });
                        // Inserts only when no row exists for this user and book.
                        if (!cursor.moveToNext()) {
                            //没有数据,插入数据
                            db.insert("txthistory_table", null, values);
                        }
                    }

                    // Closes the cursor opened on this pass. When the update matched, this is the
                    // cursor from an earlier pass or null.
                    closeCursor(cursor);
                }
            }

            // 被删除数据
            ArrayList<GetReadhistoryBean.RemovedReadhistory> readhistoryRemoved = datas
                    .getRemovedReadhistoryInfo();
            // A null or empty removal list leaves the table untouched.
            if (readhistoryRemoved != null && readhistoryRemoved.size() > 0) {
                for (GetReadhistoryBean.RemovedReadhistory readhistory : readhistoryRemoved) {
                    // Only novel removals apply here. A row is deleted only if its sync time is
                    // older than the removal's timestamp. For example, a local 900 survives a
                    // removal at 800.
                    if (readhistory.getReadhistoryType() == 1) {
                        // 删除小说的阅读记录
                        db.delete("txthistory_table",
                                "txtuserid = ? AND txtbookid =? AND (txtsynctime < ?) ",
                                new String[] {
                                        String.valueOf(uid),
                                        String.valueOf(readhistory.getBookId()),
                                        readhistory.getLastUpdateTimestamp()
                                });
                    }
                }
            }
            // Both the changed and removed sections commit together or not at all.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.warn("somanRead " + e.getMessage());
        } finally {
            // endTransaction has its own try block, so an exception there is logged and the cursor
            // is still closed and the database still released.
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception exception){
                AppLogger.warn("somanRead " + exception.getMessage());
            }

            closeCursor(cursor);
            release();
        }
    }

    /**
     * Sets txtisadd 1, txtiscache 1 and the given sync time on each listed book's row for the
     * user. Rows that do not exist are not created.
     */
    public static void markSynced(int userId, ArrayList<Integer> changedBookIdlist, long synctime) {
        if (StringUtils.isListEmpty(changedBookIdlist)) {
            // Returns without acquiring the database when no book ids are given.
            return;
        }

        SQLiteDatabase db = null;
        // One ContentValues is built once and reused for every update, because all rows get the
        // same three values.
        ContentValues values = new ContentValues();
        values.put("txtisadd", 1);
        values.put("txtiscache", 1);
        values.put("txtsynctime", synctime);
        try {
            // Acquires through the SqliteDatabaseManager singleton and releases through it in the
            // finally block.
            db = SqliteDatabaseManager.getInstance().acquireDatabase();
            db.beginTransaction();
            // Each Integer is unboxed, so a null element throws NullPointerException. That
            // exception is caught and logged, and the whole batch rolls back.
            for (int bookId : changedBookIdlist) {
                String[] whereArgs = {String.valueOf(userId), String.valueOf(bookId)};
                // 更新操作
                db.update("txthistory_table", values,
                        "txtuserid = ? AND txtbookid =?", whereArgs);
            }
            // Commits only after every id has been updated.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }

            // Runs even when acquireDatabase threw, in which case db stays null and no transaction
            // is ended.
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * Refreshes book metadata columns on existing rows for the user. Reading-position, sync-time
     * and flag columns are left as they are, and books with no row are not added.
     */
    public static void updateBookDetails(ArrayList<TxtDetailBean> readhistoryList, int
            userId) {
        // Returns when the list is null or empty, without acquiring the database.
        if (readhistoryList == null || readhistoryList.size() == 0) {
            return;
        }

        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (TxtDetailBean bean : readhistoryList) {
                ContentValues values = new ContentValues();
                values.put("txtuserid", userId);
                values.put("txtbookid", bean.getBookId());
                values.put("txtbookname", StringUtils.toNonNullString
                        (bean.getBookName()));
                values.put("txtbookcover", StringUtils.toNonNullString
                        (bean.getBookCoverimageUrl()));
                values.put("txtsectionname", StringUtils.toNonNullString
                        (bean.getBookNewsectionName()));
                values.put("txtsectiontitle", StringUtils.toNonNullString
                        (bean.getBookNewsectionTitle()));

                values.put("txtisnewest", bean.getBookIsNewest());
                values.put("txtisserialize", bean.getBookIsOver());
                // The newest time is stored as the string given, not converted with
                // parseTimeMillis as the other writers do.
                values.put("txtbookLastUpdateTime", StringUtils.toNonNullString(bean
                        .getBookNewestTime()));
                values.put("txtchapterType", bean.getBookSectionType());
                values.put("txtbookHideReason", StringUtils.toNonNullString(bean
                        .getBookHideReason()));

                values.put("txtisover", bean.getBookIsOver());
                // The author is put unconverted. A null value is stored as SQL NULL by
                // ContentValues.
                values.put("txtbookauthor", bean.getBookAuthor());

                // 更新操作
                db.update("txthistory_table", values,
                        "txtuserid = ? AND txtbookid =?",
                        new String[] {
                                String.valueOf(userId),
                                String.valueOf(bean.getBookId())
                        });
            }
            // All metadata updates commit together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // A failure is logged and every update in the batch is rolled back.
            AppLogger.errorException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // Released after endTransaction so the transaction has ended before the connection is
            // handed back.
            release();
        }
    }

}
