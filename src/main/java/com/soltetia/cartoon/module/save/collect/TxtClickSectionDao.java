/*
 * Records which novel sections have been opened, in txt_click_section_table keyed by bookid and
 * sectionid with a click time. It lists the opened section ids for a book. Each method pairs
 * acquireDatabase with release in its finally block.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;

public class TxtClickSectionDao extends SaveDbHelper {
    /**
     * 获取已经被打开(看过)的章节id
     */
    public static ArrayList<Integer> getTxtClickedSectionIds(int novelId) {
        String[] selectionArgs = new String[]{String.valueOf(novelId)};
        SQLiteDatabase db = acquireDatabase();
        ArrayList<Integer> clickSectionIds = new ArrayList<Integer>();
        Cursor c = null;
        try {
            // Returns all rows for the book; saveTxtSectionClick keeps one row per opened section.
            c = db.rawQuery("SELECT * FROM txt_click_section_table WHERE bookid = ?", selectionArgs);
            while (c.moveToNext()) {
                // A missing sectionid column throws here and sends the method into the catch,
                // which returns null.
                clickSectionIds.add(c.getInt(c.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // null means the query failed; an empty list means no section of the book has been
            // opened.
            return null;
        } finally {
            closeCursor(c);
            release();
        }
        return clickSectionIds;
    }

    /**
     * 保存到数据库 章节是否已经点击(阅读过)
     *
     * @param bookId    小说id
     * @param sectionId 章节id
     * @param time      点击时间
     */
    public static void saveTxtSectionClick(int bookId, int sectionId, String time) {
        String[] selectionArgs = new String[]{String.valueOf(bookId), String.valueOf(sectionId)};
        SQLiteDatabase db = acquireDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("bookid", bookId);
            values.put("sectionid", sectionId);
            values.put("sectionclicktime", time);
            // update returns the number of rows changed, so a pair that already exists just gets
            // the new time.
            int i = db.update("txt_click_section_table", values, "bookid = ? AND sectionid =? ", selectionArgs);
            // Zero rows changed means this is the first open, so a row is inserted; this avoids
            // duplicates without deleting anything.
            if (i <= 0) {
                db.insert("txt_click_section_table", null, values);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.release();
        }
    }
}
