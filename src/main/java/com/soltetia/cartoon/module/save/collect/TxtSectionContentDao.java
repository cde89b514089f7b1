/*
 * Writes downloaded novel section text to txt_section_content_table, one row per bookid and
 * booksectionid, replacing any earlier copy. Only the save path touches the database. The read
 * method and reset do no database work.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

public class TxtSectionContentDao extends SaveDbHelper {
    /**
     * 保存GetTxtRead到数据库
     */
    public static void saveTxtSectionContent(GetTxtReadBean gErrorBean) {
        // A null bean is ignored without acquiring the database.
        if (gErrorBean == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("bookid", gErrorBean.getBookId());
        values.put("booksectionid", gErrorBean.getBookSectionId());
        values.put("content", gErrorBean.getBookSectionContent());

        // The same ids that fill the row also select the old copy to remove.
        String bookid = String.valueOf(gErrorBean.getBookId());
        String booksectionid = String.valueOf(gErrorBean.getBookSectionId());
        String[] selectionArgs = new String[]{bookid, booksectionid};
        SQLiteDatabase db = acquireDatabase();
        try {
            // Deleting before inserting makes a re-download replace the stored text instead of
            // adding a second row for the same section.
            db.delete("txt_section_content_table", "bookid = ? AND booksectionid =?", selectionArgs);
            db.insert("txt_section_content_table", null, values);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SqliteDatabaseManager.getInstance().release();
        }
    }

    /**
     * 章节内容不从数据库读取,始终返回空字符串
     */
    public static String getTxtSectionContent(int bookId, int bookSectionId) {
        return "";
    }

    public static void reset() {
    }
}
