/*
 * Stores strings in str_table under a two-part address: an integer key that groups entries and a
 * strid that names each one, plus a time column. saveStr overwrites one entry, getStr and
 * getStrList read one entry or a whole group, and deleteStr and deleteStrByKey remove one entry or
 * a group. The read methods close their cursor before releasing the database. Failures are logged
 * instead of thrown.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyValueStrDao extends SaveDbHelper {

    /**
     * 从数据库中删除 str
     */
    public static void deleteStr(int key, String strId) {
        // String.valueOf on a null strId yields the text "null", so a null id is matched as that
        // text rather than throwing.
        String[] selectionArgs = new String[]{String.valueOf(key), String.valueOf(strId)};
        SQLiteDatabase db = acquireDatabase();
        try {
            db.delete("str_table", "key = ? AND strid =?", selectionArgs);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.release();
        }
    }

    /**
     * 从数据库中删除 str
     */
    public static void deleteStrByKey(int key) {
        String[] selectionArgs = new String[]{String.valueOf(key)};
        SQLiteDatabase db = acquireDatabase();
        try {
            // Removes every strid under this key in a single statement.
            db.delete("str_table", "key = ? ", selectionArgs);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SaveDbHelper.release();
        }
    }

    /**
     * 从数据库中获取 str
     */
    public static String getStr(int key, String strId) {
        // The empty string is returned both when no row matches and when the query fails, so
        // callers cannot tell those cases apart.
        String value = "";

        String[] selectionArgs = new String[]{String.valueOf(key), String.valueOf(strId)};
        SQLiteDatabase db = acquireDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT\t * FROM str_table WHERE key = ? AND strid =?", selectionArgs);
            // Only the first match is read. saveStr deletes before inserting, so writes through
            // this class leave at most one row per key and strid.
            if (c.moveToFirst()) {
                value = c.getString(c.getColumnIndexOrThrow("value"));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            return "";
        } finally {
            closeCursor(c);
            SaveDbHelper.release();
        }
        return value;
    }

    /**
     * 从数据库中获取 str
     */
    public static ArrayList<HashMap<String,String>> getStrList(int key) {
        ArrayList<HashMap<String,String>> value = new ArrayList<HashMap<String,String>>();
        String[] selectionArgs = new String[]{String.valueOf(key)};
        SQLiteDatabase db = acquireDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT\t * FROM str_table WHERE key = ? ", selectionArgs);
            while(c.moveToNext()){
                HashMap<String, String> map = new HashMap<String, String>();
                // Each map stores strid under the name "key". For example, a row with strid "a"
                // and value "b" becomes {key=a, value=b}; the integer group key is not included.
                map.put("key", c.getString(c.getColumnIndexOrThrow("strid")));
                map.put("value", c.getString(c.getColumnIndexOrThrow("value")));
                value.add(map);
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // null marks a failed query, unlike the empty list returned when the key has no
            // entries.
            return null;
        } finally {
            closeCursor(c);
            SaveDbHelper.release();
        }
        return value;
    }

    /**
     * 保存str到数据库
     */
    public static void saveStr(String str, int key,String strId, String time) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", str);
        values.put("strid", strId);
        values.put("time", time);
        String[] selectionArgs = new String[]{String.valueOf(key), String.valueOf(strId)};
        SQLiteDatabase db = acquireDatabase();
        try {
            // Deleting and then inserting acts as a replace: the pair ends with one row holding
            // the new value and time.
            db.delete("str_table", "key = ? AND strid =?", selectionArgs);
            db.insert("str_table", null, values);
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            SqliteDatabaseManager.getInstance().release();
        }
    }

}
