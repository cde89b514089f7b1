/*
 * Keeps a per-user record of purchased comic sections in pay_section_table, as rows of userid,
 * mangaid and sectionid. addPaySection saves one purchase and replacePaySections saves many from a
 * map in one transaction. getPaySectionIds lists what is stored, and clearUserPaySections wipes
 * one comic for one user. Each writer deletes the matching row before inserting, so a section is
 * stored once per user and comic.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class MangaPaySectionDao extends SaveDbHelper {

    /**
     * 清除该漫画的付费章节
     * */
    public static void clearUserPaySections(int userId, int mangaId) {
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("mangaid", mangaId);
        // Removes all stored sections for this user and comic pair.
        delete("pay_section_table", "userid =? AND mangaid =? ", new String[] { "" + userId, "" + mangaId });
    }

    /**
     * 获取保存的已购章节
     *
     * @return 已购章节ID列表,出错时返回null
     */
    public static ArrayList<Integer> getPaySectionIds(int userId, int mangaId) {
        ArrayList<Integer> paySectionIds = new ArrayList<Integer>();
        SQLiteDatabase db = acquireDatabase();
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(mangaId)};
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM pay_section_table WHERE userid =? AND mangaid =? ", selectionArgs);
            while (c.moveToNext()) {
                paySectionIds.add(c.getInt(c.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // null signals a failed query, distinct from the empty list returned when there are no
            // purchases.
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
    public static void addPaySection(int userId, int mangaId, int sectionId) {
        // A -1 in any id skips the write entirely.
        if (userId == -1 || mangaId == -1 || sectionId == -1)
            return;
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("mangaid", mangaId);
        values.put("sectionid", sectionId);
        // Deleting the exact triple before inserting keeps the row unique, so saving the same
        // purchase twice does not duplicate it.
        delete("pay_section_table", "userid =? AND mangaid =? AND sectionid =?", new String[]{userId + "", mangaId + "", sectionId + ""});
        insert("pay_section_table", null, values);
    }

    /**
     * 保存已购章节
     */
    public static void replacePaySections(int userId, int mangaId, HashMap<String, Integer> sectionList) {
        // Nothing happens for a -1 id or a null or empty map. The method only adds rows: stored
        // sections that are not in the map are kept.
        if (userId == -1 || mangaId == -1 || sectionList == null || sectionList.size() == 0)
            return;
        SQLiteDatabase db = acquireDatabase();
        try {
            db.beginTransaction();
            for (String tempSectionId : sectionList.keySet()) {
                // Only entries whose value is 1 are saved; for example, {"12"=1, "13"=0} writes
                // section 12 only.
                if(sectionList.get(tempSectionId) != 1)
                    continue;
                ContentValues values = new ContentValues();
                values.put("userid", userId);
                values.put("mangaid", mangaId);
                values.put("sectionid", String.valueOf(tempSectionId));
                // The section id is bound exactly as the map key text.
                db.delete("pay_section_table", "userid =? AND mangaid =? AND sectionid =?", new String[]{userId + "", mangaId + "", tempSectionId});
                db.insert("pay_section_table", null, values);
            }
            // Marking success lets endTransaction commit every row together; an exception skips
            // this line, so endTransaction rolls the whole batch back.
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
