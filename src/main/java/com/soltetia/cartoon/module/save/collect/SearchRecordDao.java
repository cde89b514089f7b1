/*
 * Keeps the search history in search_record_table, one row per distinct search text, ordered by
 * the _id column. saveSearchRecord moves a repeated search to the top, getSearchRecords reads the
 * latest ones, and the delete methods remove one text or all of them.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;

public class SearchRecordDao extends SaveDbHelper {

    /**
     * 删除全部搜索记录
     */
    public static void clearSearchRecords() {
        // A null where clause deletes every row.
        delete("search_record_table", null, null);
    }

    /**
     * 删除搜索记录
     */
    public static void deleteSearchRecord(String search) {
        ContentValues values = new ContentValues();
        values.put("searchrecord", search);
        delete("search_record_table", "searchrecord =? ", new String[]{search});
    }

    /**
     * 获取最近的搜索记录
     */
    public static ArrayList<String> getSearchRecords(int readCount) {
        ArrayList<String> searchRecords = new ArrayList<String>();
        SQLiteDatabase db = acquireDatabase();
        // readCount goes straight into the LIMIT clause, and rows come highest _id first; for
        // example, readCount 5 returns the five newest rows.
        String sql = "SELECT\tsearchrecord  FROM search_record_table order by _id desc limit " + readCount;
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                searchRecords.add(c.getString(0));
            }
        } catch (Exception e) {
            // A failure still returns whatever was read so far, possibly an empty list, never
            // null.
            AppLogger.errorException(e);
        } finally {
            closeCursor(c);
            SaveDbHelper.release();
        }
        return searchRecords;
    }

    /**
     * 保存搜索记录到数据库中
     */
    public static void saveSearchRecord(String search) {
        ContentValues values = new ContentValues();
        values.put("searchrecord", search);
        // Deleting the same text first means that searching it again gives it a new row with a
        // higher _id, which moves it to the top of getSearchRecords.
        delete("search_record_table", "searchrecord =? ", new String[]{search});
        insert("search_record_table", null, values);
    }
}
