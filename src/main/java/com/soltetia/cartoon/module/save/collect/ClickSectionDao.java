/*
 * Records which comic sections have been opened, in click_section_table, keyed by mangaid and
 * sectionid with a click time. It reads them back either as a list of ids for one comic or as a
 * yes/no check for one section. Each method takes the database from acquireDatabase and hands it
 * back through release in its finally block, so the calls are independent and need no set order.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;

public class ClickSectionDao extends SaveDbHelper {
    /**
     * 获取已经被打开(看过)的章节id
     */
    public static ArrayList<Integer> getClickedSectionIds(int cartoonId) {
        // The comic id is bound as a query parameter rather than joined into the SQL text.
        String[] selectionArgs = new String[]{String.valueOf(cartoonId)};
        SQLiteDatabase db = acquireDatabase();
        ArrayList<Integer> clickSectionIds = new ArrayList<Integer>();
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM click_section_table WHERE mangaid = ?", selectionArgs);
            while (c.moveToNext()) {
                // getColumnIndexOrThrow raises if the sectionid column is absent, which lands in
                // the catch below and makes the method return null.
                clickSectionIds.add(c.getInt(c.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // Callers must tell null (the query failed) apart from an empty list (no section of
            // this comic opened yet).
            return null;
        } finally {
            closeCursor(c);
            release();
        }
        return clickSectionIds;
    }

    /**
     * 章节是否已经点击(阅读过)
     */
    public static boolean isSectionClicked(int cartoonId, int sectionId) {
        String[] selectionArgs = new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)};
        SQLiteDatabase db = acquireDatabase();
        boolean isClicked = false;
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM click_section_table WHERE mangaid = ? AND sectionid =?", selectionArgs);
            // Any matching row counts and its columns are never read; if the query throws, the
            // result stays false.
            if (c.moveToNext()) {
                isClicked = true;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(c);
            release();
        }
        return isClicked;
    }

    /**
     * 保存到数据库 章节是否已经点击(阅读过)
     *
     * @param cartoonId 漫画id
     * @param sectionId 章节id
     * @param time      点击时间
     */
    public static void saveSectionClick(int cartoonId, int sectionId, String time) {
        String[] selectionArgs = new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)};
        SQLiteDatabase db = acquireDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("mangaid", cartoonId);
            values.put("sectionid", sectionId);
            values.put("sectionclicktime", time);
            // update returns the number of rows changed, so an existing pair just gets its click
            // time refreshed.
            int i = db.update("click_section_table", values, "mangaid = ? AND sectionid =? ", selectionArgs);
            // Zero rows changed means this pair was never saved, so it is inserted. For example,
            // the first open of section 7 of comic 3 updates 0 rows and inserts one; a second open
            // updates 1 row and inserts nothing.
            if (i <= 0) {
                db.insert("click_section_table", null, values);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.release();
        }
    }
}
