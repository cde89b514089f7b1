/*
 * Keeps one offline_cartoon_table row per downloaded manga section, keyed by offlinetype,
 * cartoonid and sectionid, and reads those rows back as beans for download lists, progress
 * tracking and section navigation. Writes that must create rows try an update first and insert
 * only when no row matched, and the batch writers wrap their loops in one transaction. Most
 * methods acquire the database from SaveDbHelper and release it in a finally block; the private
 * query helpers that take a db argument leave release to their caller, so getAllMangaDownloads can
 * reuse one acquisition for many queries. Failures are logged and turned into a default result
 * such as false, -1, null or an empty collection, and are never rethrown. Previous and next
 * section lookups first read the current sectionsort through getSectionSort, then run a range
 * query on sectionsort.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.OfflineDetailBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.MangaSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 漫画离线下载管理
 *
 */
public class OfflineCartoonDao2 extends SaveDbHelper {

    /**
     * 列表中是否有漫画被下载
     *
     * @param ids
     * @return
     */
    public static boolean containsOfflineManga(ArrayList<Integer> ids, int offlineType) {
        // When StringUtils.isListEmpty reports the list empty, the method returns false before any
        // database is acquired.
        if (StringUtils.isListEmpty(ids)) {
            return false;
        }
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            // Runs one query per id and returns true at the first id that has a row for this
            // offlineType; the finally block still closes that cursor and releases. Cursors for
            // ids with no match are closed before the variable is reused. Example: ids [3, 8] with
            // only 8 stored: the first query counts 0 and is closed, the second counts 1, so the
            // result is true.
            for (int id : ids) {
                cursor = db.rawQuery("SELECT cartoonid FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ",
                        new String[]{String.valueOf(offlineType), String.valueOf(id)});
                if (cursor.getCount() > 0) {
                    return true;
                } else {
                    closeCursor(cursor);
                }
            }
        } catch (Exception e) {
            // A failed query is logged and the method falls through to false, the same answer as
            // when nothing matched.
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return false;
    }

    /**
     * 新增、加入离线下载队列
     */
    public static void saveSectionDownload(int mangaId, String mangaName, MangaSectionEntity sectionEntity, String localurl, int offlineType) {
        // Upsert on the three-part key. The same ContentValues serve both the update and the
        // insert, so an existing row has every listed column overwritten. Unlike upsertSection,
        // this writes curcount, count and the caller's localurl, and it leaves sectionnametitle,
        // cartoonpic, sectionsort and mangatype as they are.
        int sectionId = sectionEntity.getSectionId();

        ContentValues values = new ContentValues();
        values.put("cartoonid", mangaId);
        values.put("cartoonname", mangaName);
        values.put("sectionid", sectionId);
        values.put("sectionname", sectionEntity.getSectionName());
        values.put("chaptertype", sectionEntity.getSectionType());
        values.put("offlinestate", sectionEntity.getOfflineState());
        values.put("curcount", sectionEntity.getCurCount());
        values.put("count", sectionEntity.getCount());
        values.put("localurl", localurl);
        values.put("offlinetype", offlineType);

        SQLiteDatabase db = acquireDatabase();
        int ret;
        try {
            ret = db.update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? AND sectionid =?",
                    new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)});
            // update returns the number of rows changed. Zero means no row has this offlinetype,
            // cartoonid and sectionid, so a new row is inserted from the same values.
            if (ret <= 0) {
                // 插入
                db.insert("offline_cartoon_table", null, values);
            }
        } catch (Exception e) {
            // Errors are logged only at debug level and the caller gets no signal that the save
            // failed.
            AppLogger.debugException(e);
        } finally {
            release();
        }
    }

    /**
     * 更新下载进度
     *
     * @param mangaId
     * @param sectionId
     * @param curcount
     * @param count     (-1不更新)
     * @param offlineType
     */
    public static void updateSectionProgress(int mangaId, int sectionId, int curcount, int count, int offlineType) {
        // Writes only curcount, count when it is not -1, and offlinetype, which equals the where
        // value and so never changes. Nothing is inserted, so a row for the section must already
        // exist or the progress is silently dropped.
        ContentValues values = new ContentValues();
        values.put("curcount", curcount);
        // A count of -1 keeps the stored total. Example: (curcount 12, count -1) writes
        // curcount=12 only, while (12, 40) writes both.
        if (-1 != count) {
            values.put("count", count);
        }
        values.put("offlinetype", offlineType);
        update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? AND sectionid =?",
                new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)});
    }

    /**
     * 新增或更新(状态)
     *
     * @param mangaId
     * @param mangaName
     * @param entity
     * @param offlineType
     */
    public static void upsertSection(int mangaId, String mangaName, String pic, int mangaType, MangaSectionEntity entity, int offlineType) {
        // Same update-then-insert pattern as saveSectionDownload. Here localurl is reset to
        // AppConfig.DOWNLOAD_PATH on every call, even when an existing row is updated. curcount
        // and count are not written, so an existing row keeps its progress and a new row is
        // inserted without them.
        SQLiteDatabase db = acquireDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("cartoonid", mangaId);
            values.put("cartoonname", mangaName);
            values.put("sectionid", entity.getSectionId());
            values.put("sectionname", entity.getSectionName());
            values.put("sectionnametitle", entity.getSectionTitle());
            values.put("cartoonpic", pic);
            values.put("chaptertype", entity.getSectionType());
            values.put("offlinestate", entity.getOfflineState());
            values.put("localurl", AppConfig.DOWNLOAD_PATH);//默认
            values.put("sectionsort", entity.getSectionSort());
            values.put("offlinetype", offlineType);
            values.put("mangatype", mangaType);
            int ret = db.update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? AND sectionid =?",
                    new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(entity.getSectionId())});
            // Only an update count of exactly 0 leads to an insert.
            if (ret == 0) {
                // 插入
                db.insert("offline_cartoon_table", null, values);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            release();
        }
    }

    /**
     * 全部新增或更新(状态)
     *
     * @param mangaId
     * @param mangaName
     * @param list
     * @param offlineType
     */
    public static void batchUpsertSections(int mangaId, String mangaName, String mangaCoverimage, int mangaType, List<MangaSectionEntity> list, int offlineType) {
        // Batch form of upsertSection. Every section gets the same manga name, cover and type, and
        // all rows commit or roll back together.
        SQLiteDatabase db = acquireDatabase();
        try {
            // beginTransaction sits inside the try, so a null list or a failing entity throws
            // after it, is logged, and the finally block ends the transaction without committing.
            db.beginTransaction();
            for (MangaSectionEntity entity : list) {
                ContentValues values = new ContentValues();
                values.put("cartoonid", mangaId);
                values.put("cartoonname", mangaName);
                values.put("sectionid", entity.getSectionId());
                values.put("sectionname", entity.getSectionName());
                values.put("sectionnametitle", entity.getSectionTitle());
                values.put("cartoonpic", mangaCoverimage);
                values.put("chaptertype", entity.getSectionType());
                values.put("offlinestate", entity.getOfflineState());
                values.put("localurl", AppConfig.DOWNLOAD_PATH);//默认
                values.put("sectionsort", entity.getSectionSort());
                values.put("offlinetype", offlineType);
                values.put("mangatype", mangaType);

                int ret = db.update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? AND sectionid =?",
                        new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(entity.getSectionId())});
                if (ret == 0) {
                    // 插入
                    db.insert("offline_cartoon_table", null, values);
                }
            }
            // Marked successful only after every entity has been written. If an exception skips
            // this line, endTransaction rolls back all updates and inserts from this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            // endTransaction always runs so the transaction is never left open. It commits when
            // setTransactionSuccessful ran and rolls back otherwise.
            db.endTransaction();
            release();
        }
    }

    /**
     * 更新保存目录，切换缓存路径
     *
     * @param mangaId
     * @param sectionId
     * @param localurl
     * @param offlineType
     * @return
     */
    public static int updateLocalUrl(int mangaId, int sectionId, String localurl, int offlineType) {
        // -1 lets the caller tell an exception apart from 0, which means no row matched. Otherwise
        // the result is the number of updated rows, at most one per key.
        int ret = -1;
        SQLiteDatabase db = acquireDatabase();
        String whereClause = "offlinetype = ? AND cartoonid = ? AND sectionid = ?";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)};

        ContentValues values = new ContentValues();
        values.put("localurl", localurl);
        try {
            ret = db.update("offline_cartoon_table", values, whereClause, whereArgs);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            release();
        }
        return ret;
    }

    /**
     * 更新封面图
     */
    public static void updateMangaCovers(ArrayList<MangaDetailBean> list, int offlineType) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }

        // Within one transaction, each bean overwrites cartoonpic on every section row of its
        // manga for this offlineType. cartoonid and offlinetype are written with the same values
        // the where clause matched, so only the cover changes.
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (MangaDetailBean bean : list) {
                String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(bean.getMangaId())};
                ContentValues values = new ContentValues();
                values.put("cartoonid", bean.getMangaId());
                values.put("cartoonpic", bean.getMangaCoverimageUrl());
                values.put("offlinetype", offlineType);
                db.update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? ", whereArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            // endTransaction runs in finally, so a failure in any bean rolls back the covers of
            // all beans in the list.
            if (db != null) {
                db.endTransaction();
            }
            release();
        }
    }

    /**
     * 更新漫画的信息(名称、封面、类型、完结状态、是否有其他源)
     */
    public static void updateMangaInfo(ArrayList<MangaDetailBean> list, int offlineType) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }

        // No transaction is used, so each bean's update stands on its own. An exception partway
        // through leaves the earlier beans updated and skips the rest.
        SQLiteDatabase db = acquireDatabase();
        try {
            for (MangaDetailBean bean : list) {
                String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(bean.getMangaId())};
                ContentValues values = new ContentValues();
                // A blank name or cover is skipped so it cannot erase a stored value. The four
                // remaining columns are always written, on every section row of the manga.
                if (!StringUtils.isBlank(bean.getMangaName())) {
                    values.put("cartoonname", bean.getMangaName());
                }
                if (!StringUtils.isBlank(bean.getMangaCoverimageUrl())) {
                    values.put("cartoonpic", bean.getMangaCoverimageUrl());
                }
                values.put("chaptertype", bean.getMangaSectionType());
                values.put("isover", bean.getMangaIsOver());
                values.put("mangatype", bean.getMangaType());
                values.put("mangaIsHaveOtherSource", bean.getMangaIsHaveOtherSource());
                db.update("offline_cartoon_table", values, "offlinetype = ? AND cartoonid =? ", whereArgs);
            }
        } catch (Exception e) {
            AppLogger.debugException(e);
        } finally {
            release();
        }
    }

    /**
     * 更新章节排序
     */
    public static void updateSectionSorts(ArrayList<MangaSectionBean> list, int offlineType) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (MangaSectionBean bean : list) {
                // The clause has no cartoonid, so a sectionid is matched across every manga stored
                // under this offlineType.
                String whereClause = "offlinetype = ? AND sectionid = ? ";
                String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(bean.getSectionId())};

                ContentValues values = new ContentValues();
                values.put("sectionsort", bean.getSectionSort());
                db.update("offline_cartoon_table", values, whereClause, whereArgs);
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
     * 更新下载状态(所有队列状态)
     */
    public static void updateAllStates(int state, int offlineType) {
        // Rows whose state is already 6 are excluded and keep it. Example: rows in states [6, 4,
        // 5] updated with state 3 end as [6, 3, 3].
        String whereClause = "offlinetype = ? AND offlinestate<> ?";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(6)};

        ContentValues values = new ContentValues();
        values.put("offlinestate", state);
        update("offline_cartoon_table", values, whereClause, whereArgs);
    }

    /**
     * 更新下载状态(单个漫画状态)
     */
    public static void updateMangaStates(int state, int mangaId, int offlineType) {
        // Same rule as updateAllStates, narrowed to one manga. Its sections in state 6 are left
        // alone.
        String whereClause = "offlinetype = ? AND offlinestate<> ? AND cartoonid =? ";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(6), String.valueOf(mangaId)};

        ContentValues values = new ContentValues();
        values.put("offlinestate", state);
        update("offline_cartoon_table", values, whereClause, whereArgs);
    }

    /**
     * 更新下载状态
     *
     * @param state
     * @param mangaId
     * @param sectionId
     * @param offlineType
     */
    public static void updateSectionStates(int state, int mangaId, int sectionId, int offlineType) {
        // Narrowed to one section. If that row is in state 6, nothing changes and no error is
        // raised.
        String whereClause = "offlinetype = ? AND offlinestate<> ? AND cartoonid =? AND sectionid =?";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(6),
                String.valueOf(mangaId), String.valueOf(sectionId)};

        ContentValues values = new ContentValues();
        values.put("offlinestate", state);

        update("offline_cartoon_table", values, whereClause, whereArgs);
    }

    /**
     * 删除漫画
     */
    public static void deleteManga(final int mangaId, int offlineType) {
        // Removes every section row of the manga for this offlineType. Only database rows are
        // deleted here; the directories reported by getLocalUrls are not touched.
        delete("offline_cartoon_table", "offlinetype = ? AND cartoonid =?",
                new String[]{String.valueOf(offlineType), String.valueOf(mangaId)});
    }

    /**
     * 删除章节
     */
    public static void deleteSection(int mangaId, int sectionId, int offlineType) {
        // Removes one section row; other sections of the manga stay listed.
        delete("offline_cartoon_table", "offlinetype = ? AND cartoonid =? AND sectionid =?",
                new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)});
    }

    /**
     * 章节是否缓存完成
     */
    public static boolean isSectionFinished(int mangaId, int sectionId, int offlineType) {
        // Returns true only when a row exists and its offlinestate is 6. A missing row and a query
        // error both give false.
        SQLiteDatabase db = acquireDatabase();
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT offlinestate FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?",
                    new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)});
            // Only the first row is checked, which is enough because the three-part key identifies
            // at most one row under the upsert rules above.
            if (cursor.moveToFirst()) {
                if (6 ==
                        cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"))) {
                    result = true;
                }
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return result;
    }

    /**
     * 得到对应漫画缓存地址
     */
    public static ArrayList<String> getLocalUrls(int mangaId, int offlineType) {
        // Collects the distinct localurl values stored for the manga, for example to locate its
        // files on disk.
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId)};
        try {
            // DISTINCT removes repeated paths, but an empty or null value is replaced after the
            // query. The default can therefore appear twice when that exact path is also stored.
            // Example: stored values [X, null] give [X, EXTERNAL_CARTOON_DIR + "download/"].
            cursor = db.rawQuery("SELECT distinct localurl FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ", whereArgs);
            while (cursor.moveToNext()) {
                // 得到下载Url
                String path = cursor.getString(cursor.getColumnIndexOrThrow("localurl"));
                if (!TextUtils.isEmpty(path)) {
                    list.add(path);
                } else {
                    // 没有保存路径时使用默认下载目录
                    list.add(AppConfig.EXTERNAL_CARTOON_DIR + "download/");
                }
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return list;
    }

    /**
     * 获取下一话的sectionid(下载)
     *
     * @param mangaId
     * @param sectionId
     * @param offlineType
     * @return
     */
    public static int getNextSectionId(int mangaId, int sectionId, int offlineType) {
        int nextId = -1;
        // Looks up the current section's sort with a separate acquire and release, then acquires
        // again for the range query.
        int sectionSort = getSectionSort(mangaId, sectionId, offlineType);
        // A sort of -1 (no row or query error) returns -1 without running the query.
        if (sectionSort < 0) {
            return nextId;
        }

        SQLiteDatabase db = acquireDatabase();
        // The sort is an int concatenated into the SQL, so no quoting is involved. Only rows in
        // state 6 are eligible. Example: sorts 1 (state 6), 2 (state 4) and 3 (state 6) with
        // current sort 1 return the section at sort 3, skipping sort 2.
        String whereClause = "SELECT sectionid FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort > " + sectionSort +
                " AND offlinestate = ? " + "order by sectionsort asc";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(6)};

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(whereClause, whereArgs);
            // cursor.moveToFirst 它返回游标到第一条记录；如果Cursor为空返回false
            if (cursor.moveToFirst()) {
                // The ascending order puts the nearest higher sort first. When there is no such
                // row, -1 is returned.
                nextId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return nextId;
    }

    /**
     * 获取上一话的sectionid(下载)
     *
     * @param mangaId
     * @param sectionId
     * @param offlineType
     * @return
     */
    public static int getPrevSectionId(int mangaId, int sectionId, int offlineType) {
        int prevId = -1;
        int sectionSort = getSectionSort(mangaId, sectionId, offlineType);
        // A sort of -1 or 0 returns -1 without querying: no section sorts before sort 0.
        if (sectionSort <= 0) {
            return prevId;
        }

        SQLiteDatabase db = acquireDatabase();
        // The mirror of getNextSectionId: descending order with sectionsort below the current one
        // gives the nearest lower state-6 section. Example: sorts 1 (6), 2 (6) and 4 (6) with
        // current 4 return the section at sort 2.
        String whereClause = "SELECT sectionid FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort < " + sectionSort +
                " AND offlinestate = ? " + "order by sectionsort desc";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(6)};

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(whereClause, whereArgs);
            // cursor.moveToFirst 它返回游标到第一条记录；如果Cursor为空返回false
            if (cursor.moveToFirst()) {
                prevId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return prevId;
    }

    public static int getSectionSort(int mangaId, int sectionId, int offlineType) {
        // Returns -1 when the section has no row or the query fails. getNextSectionId and
        // getPrevSectionId rely on this sentinel to skip their range query.
        int sectionSort = -1;
        SQLiteDatabase db = acquireDatabase();
        String whereClause = "SELECT sectionsort FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)}; // 附带的参数

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(whereClause, whereArgs);
            // cursor.moveToFirst 它返回游标到第一条记录；如果Cursor为空返回false
            if (cursor.moveToFirst()) {
                sectionSort = cursor.getInt(cursor.getColumnIndexOrThrow("sectionsort"));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return sectionSort;
    }

    /**
     * 读取被缓存的地址(阅读缓存)
     *
     * @param mangaId
     * @param sectionId
     * @param offlineType
     * @return
     */
    public static String getLocalUrl(int mangaId, int sectionId, int offlineType) {
        // Returns null when the section has no row or the query fails. Unlike getLocalUrls, no
        // default directory is substituted for an empty value.
        String localUrl = null;
        SQLiteDatabase db = acquireDatabase();
        String whereClause = "SELECT localurl FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(sectionId)}; // 附带的参数

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(whereClause, whereArgs);
            // cursor.moveToFirst 它返回游标到第一条记录；如果Cursor为空返回false
            if (cursor.moveToFirst()) {
                localUrl = cursor.getString(cursor.getColumnIndexOrThrow("localurl"));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return localUrl;
    }

    /**
     * 得到所有缓存的章节信息(id,state,curcount,count)
     */
    public static ArrayList<MangaSectionEntity> getSectionEntities(int mangaId, int offlineType) {
        // Fills only the section id, state, count and curcount of each entity; every other field
        // keeps its default. There is no ORDER BY, so the list order is whatever SQLite returns.
        ArrayList<MangaSectionEntity> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        String whereClause = "SELECT offlinestate,count,sectionid,curcount FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ";
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId)};

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(whereClause, whereArgs);
            while (cursor.moveToNext()) {
                MangaSectionEntity entity = new MangaSectionEntity();
                entity.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("sectionid")));
                entity.setOfflineState(cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate")));
                entity.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
                entity.setCurCount(cursor.getInt(cursor.getColumnIndexOrThrow("curcount")));
                list.add(entity);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return list;
    }

    /**
     * sectionid->mangaid(未完成)
     */
    public static SparseIntArray getUnfinishedSectionMap(int offlineType) {
        // Keyed by sectionid, so two manga that share a sectionid collapse into one entry, and the
        // row read later wins. The state filter is applied in Java, so every row of the
        // offlineType is read.
        SparseIntArray sectionidCartoonidMap = new SparseIntArray();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "SELECT offlinestate, cartoonid, sectionid FROM offline_cartoon_table WHERE offlinetype = ?",
                    new String[]{String.valueOf(offlineType)});
            while (cursor.moveToNext()) {
                // 判断该漫画是否缓存完成
                int offlinestate = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                // Every row whose state is not 6 is included, whatever its other value.
                if (offlinestate != 6) {
                    int rmid = cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid"));
                    int resid = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                    sectionidCartoonidMap.put(resid, rmid);
                }

            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
            release();
        }
        return sectionidCartoonidMap;
    }

    /**
     * 得到所有缓存漫画的id
     *
     * @param db
     * @return
     */
    private static ArrayList<Integer> queryMangaIds(SQLiteDatabase db, int offlineType) {
        // Owns no database handle: it neither acquires nor releases, and closes only its cursor. A
        // null db returns null, which the callers check.
        if (db == null) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Lists each cartoonid once. getAllMangaDownloads builds one bean per id in this
            // order.
            cursor = db.rawQuery("SELECT\tdistinct cartoonid  FROM offline_cartoon_table WHERE offlinetype = ?  order by _id desc",
                    new String[]{String.valueOf(offlineType)});
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * 得到所有缓存章节的信息(id,name,state,curcount,count)
     *
     * @param mangaId
     * @return
     */
    public static ArrayList<OfflineDetailBean> getOfflineDetails(int mangaId, int offlineType) {
        ArrayList<OfflineDetailBean> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            // The columns are read by position 0 to 5, so the select list must keep this order for
            // the setters below. The seventh column, offlinetype, is selected but not read. Rows
            // come sorted by sectionsort, with sectionid breaking ties.
            cursor = db.rawQuery(
                    "SELECT sectionid,sectionname,curcount,count,offlinestate,cartoonpic,offlinetype  FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? order by sectionsort,sectionid",
                    new String[]{String.valueOf(offlineType), mangaId + ""});
            while (cursor.moveToNext()) {
                OfflineDetailBean entity = new OfflineDetailBean();
                entity.setMangaId(mangaId);
                entity.setSectionId(cursor.getInt(0));
                entity.setSectionName(cursor.getString(1));
                entity.setOfflineCurCount(cursor.getInt(2));
                entity.setOfflineCount(cursor.getInt(3));
                entity.setOfflineState(cursor.getInt(4));
                entity.setShowCover(cursor.getString(5));
                list.add(entity);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // On error, a new empty list is returned instead of any partly filled one. finally
            // still closes the cursor and releases before the return completes.
            return new ArrayList<>(); // 返回空数组对象，避免返回为null导致后期空指针异常
        } finally {
            closeCursor(cursor);
            release();
        }
        return list;
    }

    /**
     * 得到漫画缓存情况(章节数、缓存状态等综合信息)
     */
    public static MangaDownloadBean getMangaDownload(int mangaId, int offlineType) {
        SQLiteDatabase db = acquireDatabase();
        // queryMangaDownload catches its own exceptions, so release follows it on the normal path.
        // The result is null when that query failed.
        MangaDownloadBean entity = queryMangaDownload(mangaId, db, offlineType);
        release();
        return entity;
    }

    /**
     * 得到漫画缓存情况(章节数、缓存状态等综合信息)
     */
    private static MangaDownloadBean queryMangaDownload(int mangaId,
                                                             SQLiteDatabase db, int offlineType) {
        // Folds all section rows of one manga into a single bean. With no rows, the bean has empty
        // strings, zero counts and downState 6.
        if (db == null) {
            return null;
        }
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId)}; // 附带的参数

        Cursor cursor = null;
        MangaDownloadBean entity = new MangaDownloadBean();
        try {

            cursor = db.rawQuery("SELECT cartoonname,cartoonpic,offlinestate,sectionname,sectionnametitle,isover,offlinetype FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ORDER BY cartoonid DESC ", whereArgs);
            String name = "";
            String pic = "";
            String sectionName = "";
            String sectionNameTitle = "";
            int complete = 0;// 下载完成章数
            int uncomplete = 0;// 未完成的章数
            // downState starts at 6 and becomes 5 as soon as any row is in state 4 or 5. Rows in
            // other states count toward neither total. Example: states [6, 6, 4, 3] give complete
            // 2, uncomplete 1 and downState 5.
            int downState = 6;// 漫画缓存状态

            while (cursor.moveToNext()) {
                // 判断该漫画是否缓存完成
                int offlineState = cursor
                        .getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                switch (offlineState) {
                    case 6:// 完成
                        complete++;
                        break;
                    case 5:
                    case 4:
                        uncomplete++;
                        downState = 5;
                        break;
                }

                // Each text field takes the first non-empty value met. ORDER BY cartoonid is
                // constant within one manga, so row order does not decide which section supplies
                // sectionName.
                if (TextUtils.isEmpty(name)) {
                    name = cursor
                            .getString(cursor.getColumnIndexOrThrow("cartoonname"));
                }
                if (TextUtils.isEmpty(pic)) {
                    pic = cursor
                            .getString(cursor.getColumnIndexOrThrow("cartoonpic"));
                }
                if (TextUtils.isEmpty(sectionName)) {
                    sectionName = cursor
                            .getString(cursor.getColumnIndexOrThrow("sectionname"));
                }
                if (TextUtils.isEmpty(sectionNameTitle)) {
                    sectionNameTitle = cursor
                            .getString(cursor.getColumnIndexOrThrow("sectionnametitle"));
                }
                // isover is overwritten on every row, so the bean keeps the last row's value.
                entity.setMangaIsOver(cursor
                        .getInt(cursor.getColumnIndexOrThrow("isover")));
            }

            entity.setMangaId(mangaId);
            entity.setMangaName(name);
            entity.setMangaPic(pic);
            entity.setDownComplete(complete);
            entity.setDownCount(uncomplete);
            entity.setSectionName(sectionName);
            entity.setDownState(downState);
            // Builds the newest-section label from the two text fields. Example: "Ch1" and "Start"
            // give "Ch1:Start"; a blank title gives just "Ch1".
            if (StringUtils.isBlank(sectionNameTitle))
                entity.setMangaNewestSection(sectionName);
            else if (StringUtils.isBlank(sectionName))
                entity.setMangaNewestSection(sectionNameTitle);
            else
                entity.setMangaNewestSection(sectionName + ":"
                        + sectionNameTitle);

        } catch (Exception e) {
            AppLogger.errorException(e);
            entity = null;
        } finally {
            closeCursor(cursor);
        }
        return entity;
    }

    /**
     * 得到漫画缓存情况(包括章节数和阅读进度,综合信息)
     */
    private static MangaDownloadBean queryMangaDownloadWithHistory(int mangaId, SQLiteDatabase db, int offlineType) {
        // Same folding as queryMangaDownload, with reading progress added from history_table
        // through a LEFT JOIN on mangaid. A manga without history still yields its section rows,
        // with the history columns null. The join does not filter history_table by offlinetype.
        if (db == null) {
            return null;
        }
        String[] selectionArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId)}; // 附带的参数
        Cursor cursor = null;
        MangaDownloadBean entity = new MangaDownloadBean();
        try {
            cursor = db.rawQuery("SELECT offline_cartoon_table.cartoonname,offline_cartoon_table.cartoonpic,offline_cartoon_table.offlinestate,offline_cartoon_table.sectionname,offline_cartoon_table.sectionnametitle,offline_cartoon_table.isover," +
                            "history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage," +
                            "history_table.clip_page,history_table.synctime FROM offline_cartoon_table " +
                            "LEFT JOIN history_table ON offline_cartoon_table.cartoonid = history_table.mangaid " +
                            "WHERE offline_cartoon_table.offlinetype = ? AND offline_cartoon_table.cartoonid =? ORDER BY offline_cartoon_table.cartoonid DESC ",
                    selectionArgs);
            String name = "";
            String pic = "";
            String sectionName = "";
            String sectionNameTitle = "";
            int complete = 0;// 下载完成章数
            int uncomplete = 0;// 未完成的章数
            int downState = 6;// 漫画缓存状态

            while (cursor.moveToNext()) {
                // 判断该漫画是否缓存完成
                int offlineState = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                switch (offlineState) {
                    case 6:// 完成
                        complete++;
                        break;
                    case 5:
                    case 4:
                        uncomplete++;
                        downState = 5;
                        break;
                }

                if (TextUtils.isEmpty(name)) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow("cartoonname"));
                }
                if (TextUtils.isEmpty(pic)) {
                    pic = cursor.getString(cursor.getColumnIndexOrThrow("cartoonpic"));
                }
                if (TextUtils.isEmpty(sectionName)) {
                    sectionName = cursor.getString(cursor.getColumnIndexOrThrow("sectionname"));
                }
                if (TextUtils.isEmpty(sectionNameTitle)) {
                    sectionNameTitle = cursor.getString(cursor.getColumnIndexOrThrow("sectionnametitle"));
                }
                entity.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));

                // The text history fields (section, title, last read time) keep their first
                // non-blank value. readsectionid, both page fields and clip_page are overwritten
                // on every row, so they end with the last row's values.
                if (StringUtils.isBlank(entity.getReadHistorySection())) {
                    entity.setReadHistorySection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
                }
                entity.setReadHistorySectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
                if (StringUtils.isBlank(entity.getReadHistorySectionTitle())) {
                    entity.setReadHistorySectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
                }
                entity.setReadHistorySectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
                entity.setReadHistorySectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
                if (StringUtils.isBlank(entity.getMangaLastReadTime())) {
                    entity.setMangaLastReadTime(cursor.getString(cursor.getColumnIndexOrThrow("synctime")));
                }
                entity.setClipPage(cursor.getInt(cursor.getColumnIndexOrThrow("clip_page")));

            }

            entity.setMangaId(mangaId);
            entity.setMangaName(name);
            entity.setMangaPic(pic);
            entity.setDownComplete(complete);
            entity.setDownCount(uncomplete);
            entity.setSectionName(sectionName);
            entity.setDownState(downState);
            if (StringUtils.isBlank(sectionNameTitle))
                entity.setMangaNewestSection(sectionName);
            else if (StringUtils.isBlank(sectionName))
                entity.setMangaNewestSection(sectionNameTitle);
            else
                entity.setMangaNewestSection(sectionName + ":" + sectionNameTitle);
        } catch (Exception e) {
            AppLogger.errorException(e);
            entity = null;
        } finally {
            closeCursor(cursor);
        }
        return entity;
    }

    /**
     * 得到所有缓存漫画的信息
     */
    public static ArrayList<MangaDownloadBean> getAllMangaDownloads(int offlineType) {
        // Uses one database acquisition for the id list and for every per-manga query, then
        // releases once at the end. Manga whose query returned null are left out, so the list can
        // be shorter than the id list.
        ArrayList<MangaDownloadBean> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        ArrayList<Integer> ids = queryMangaIds(db, offlineType);
        if ((ids != null) && (ids.size() > 0)) {
            for (int id : ids) {
                MangaDownloadBean entity = queryMangaDownload(id, db, offlineType);
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        release();
        return list;
    }

    /**
     * 得到所有缓存漫画的信息(包括阅读进度)
     */
    @Deprecated
    public static ArrayList<MangaDownloadBean> getAllMangaDownloadsWithHistory(int offlineType) {
        // Same loop as getAllMangaDownloads, but each bean also carries reading progress from
        // history_table.
        ArrayList<MangaDownloadBean> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        ArrayList<Integer> ids = queryMangaIds(db, offlineType);
        if ((ids != null) && (ids.size() > 0)) {
            for (int id : ids) {
                MangaDownloadBean entity = queryMangaDownloadWithHistory(id, db, offlineType);
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        release();
        return list;
    }

    /**
     * 得到漫画第一章资料
     */
    public static ArrayList<Integer> getFirstSectionIds(int mangaId, int offlineType) {
        // Selects the sections whose sectionsort is 0, which getPrevSectionId treats as the lowest
        // sort. The result is a list because several sections can share sort 0.
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(mangaId), String.valueOf(0)};
        ArrayList<Integer> list = new ArrayList<>();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT sectionid  FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort =? ", whereArgs);
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            // On error the method returns null rather than an empty list, so callers must check
            // for null.
            AppLogger.errorException(e);
            list = null;
        } finally {
            closeCursor(cursor);
            release();
        }
        return list;
    }

    /**
     * 获取漫画和对应章节ID的映射(排除状态为6和3的章节)
     */
    public static HashMap<Integer, ArrayList<Integer>> getSectionIdsByManga(int offlineType) {
        // Groups the sections not in state 6 or 3 by manga id, across every manga of this
        // offlineType. Example: rows (m1, s1), (m1, s2) and (m2, s9) give {m1: [s1, s2], m2:
        // [s9]}.
        String[] whereArgs = new String[]{String.valueOf(offlineType), String.valueOf(6), String.valueOf(3)};
        HashMap<Integer, ArrayList<Integer>> mangaToUnfinishedSectionIDs = new HashMap<>();
        SQLiteDatabase db = acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT offlinestate, cartoonid, sectionid FROM offline_cartoon_table WHERE offlinetype = ? AND offlinestate <> ? AND offlinestate <> ? ",
                    whereArgs);
            while (cursor.moveToNext()) {
                int mangaId = cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid"));
                int sectionId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                // Appends to the manga's existing list, or starts a new one the first time that
                // manga id is seen.
                if (mangaToUnfinishedSectionIDs.containsKey(mangaId)) {
                    ArrayList<Integer> sectionIDs = mangaToUnfinishedSectionIDs.get(mangaId);
                    if (sectionIDs != null) {
                        sectionIDs.add(sectionId);
                    } else {
                        sectionIDs = new ArrayList<>();
                        sectionIDs.add(sectionId);
                        mangaToUnfinishedSectionIDs.put(mangaId, sectionIDs);
                    }
                } else {
                    ArrayList<Integer> sectionIDs = new ArrayList<>();
                    sectionIDs.add(sectionId);
                    mangaToUnfinishedSectionIDs.put(mangaId, sectionIDs);
                }
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // On error the method returns null instead of a partly filled map, so callers must
            // check for null.
            mangaToUnfinishedSectionIDs = null;
        } finally {
            closeCursor(cursor);
            release();
        }
        return mangaToUnfinishedSectionIDs;
    }

}
