/*
 * Keeps purchased novel sections per user in txt_pay_section_table, as rows of userid, bookid and
 * sectionid. Section ids are long here: addTxtPaySection takes a long and getTxtPaySectionIds
 * returns Long values, while replaceTxtPaySections stores map keys as text. Each writer deletes
 * the exact row before inserting, so a section appears once per user and book. The bulk path runs
 * inside one transaction.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class TxtPaySectionDao extends SaveDbHelper {
    /**
     * 清除该小说的付费章节
     */
    public static void deleteTxtPaySections(int userId, int bookId){
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("bookid", bookId);
        // Drops all stored purchases of this book for this user.
        delete("txt_pay_section_table", "userid =? AND bookid =? ", new String[]{"" + userId, "" + bookId});
    }

    /**
     * 获取保存的已购章节
     * @return 已购章节ID列表,出错时返回null
     */
    public static ArrayList<Long> getTxtPaySectionIds(int userId, int bookId) {
        ArrayList<Long> paySectionIds = new ArrayList<Long>();
        SQLiteDatabase db = acquireDatabase();
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(bookId)};
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM txt_pay_section_table WHERE userid =? AND bookid =? ", selectionArgs);
            while (c.moveToNext()) {
                // Read as a long, matching the long ids that addTxtPaySection writes.
                paySectionIds.add(c.getLong(c.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // null signals failure; an empty list means no purchases are stored.
            return null;
        } finally {
            closeCursor(c);
            release();
        }
        return paySectionIds;
    }

    /**
     * 保存已购章节
     */
    public static void addTxtPaySection(int userId, int bookId, long sectionId) {
        // A -1 in any id means nothing is written.
        if(userId == -1 || bookId == -1 || sectionId == -1)
            return;
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("bookid", bookId);
        values.put("sectionid",sectionId);
        // Deleting and then inserting keeps a single row per user, book and section.
        delete("txt_pay_section_table", "userid =? AND bookid =? AND sectionid =?", new String[]{userId + "", bookId + "", sectionId + ""});
        insert("txt_pay_section_table", null, values);
    }

    /**
     * 保存已购章节
     */
    public static void replaceTxtPaySections(int userId, int bookId, HashMap<String, Integer> sectionList) {
        // Returns early for a -1 id or a null or empty map. Stored rows that are not named in the
        // map stay in place.
        if(userId == -1 || bookId == -1 || sectionList == null || sectionList.size() == 0)
            return;
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (String tempSectionId : sectionList.keySet()) {
                // Only the value 1 marks a section to save; for example, {"5"=1, "6"=2} writes
                // section 5 only.
                if(sectionList.get(tempSectionId) != 1)
                    continue;
                ContentValues values = new ContentValues();
                values.put("userid", userId);
                values.put("bookid", bookId);
                values.put("sectionid", String.valueOf(tempSectionId));
                db.delete("txt_pay_section_table", "userid =? AND bookid =? AND sectionid =?", new String[]{userId + "", bookId + "", tempSectionId});
                db.insert("txt_pay_section_table", null, values);
            }
            // The transaction commits only if every delete and insert ran; any exception skips
            // this line, so endTransaction rolls all of them back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            if (db != null)
                db.endTransaction();
            release();
        }
    }
}
