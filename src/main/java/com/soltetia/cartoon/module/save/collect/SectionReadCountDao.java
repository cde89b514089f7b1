/*
 * Counts how many distinct sections of a comic a user has read, using section_read_count_table
 * rows of userid, mangaid and sectionid. saveSectionReadCount records one section, getReadCount
 * counts the rows for a user and comic, and deleteReadCount clears them. Each method releases the
 * database through SqliteDatabaseManager in its finally block.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

public class SectionReadCountDao extends SaveDbHelper {
    /**
     * 清除统计
     */
    public static void deleteReadCount(int userId, int mangaId) {
        SQLiteDatabase db = acquireDatabase();
        try {
            // Clears every section for the pair, so getReadCount returns 0 afterwards.
            db.delete("section_read_count_table", "userid =? AND mangaid = ?", new String[]{String.valueOf(userId), String.valueOf(mangaId)});
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * 判断用户在看过这本漫画的章节个数
     */
    public static int getReadCount(int userId, int mangaId) {
        SQLiteDatabase db = acquireDatabase();
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(mangaId)};
        Cursor c = null;
        int len = 0;
        try {
            // Full rows are selected only so they can be counted.
            c = db.rawQuery("SELECT * FROM section_read_count_table WHERE userid =? AND mangaid = ?", selectionArgs);
            // getCount is the number of stored sections. If the query throws, len stays 0, the
            // same result as having read nothing.
            len = c.getCount();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(c);
            SqliteDatabaseManager.getInstance().release();
        }
        return len;
    }

    /**
     * 保存到数据库中
     */
    public static void saveSectionReadCount(int userId, int mangaId, int sectionId) {
        SQLiteDatabase db = acquireDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("userid", userId);
            values.put("mangaid", mangaId);
            values.put("sectionid", sectionId);
            // Deleting the triple before inserting keeps one row per section; for example, reading
            // section 4 twice still counts as 1.
            db.delete("section_read_count_table", "userid =? AND mangaid = ? AND sectionid =? ", new String[]{String.valueOf(userId), String.valueOf(mangaId), String.valueOf(sectionId)});
            db.insert("section_read_count_table", null, values);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SqliteDatabaseManager.getInstance().release();
        }
    }
}
