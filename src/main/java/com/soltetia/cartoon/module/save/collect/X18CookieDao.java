/*
 * Remembers, per user and comic, when extra verification was passed, in x18_cookie_table, and
 * turns that time into a status code. saveCookie replaces the single row for the pair.
 * getCookieStatus compares that row's stored time with the current clock.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

public class X18CookieDao extends SaveDbHelper {

    /**
     * 获取X18的cookie状态
     * @return 0 无cookie 1 免验证 2 需验证
     */
    public static int getCookieStatus(int userId,int mangaId){
        // Starts at 2 (verification needed). A recent enough row changes it to 1, and no row
        // changes it to 0.
        int retStatus = 2;
        SQLiteDatabase db = acquireDatabase();
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(mangaId)};
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM x18_cookie_table WHERE userid =? AND cartoonid =?", selectionArgs);
            if(c.moveToNext()){
                long saveTime = c.getLong(c.getColumnIndexOrThrow("time"));
                long curTime = System.currentTimeMillis();
                // 12小时内免验证
                if((curTime - saveTime) < 43200000L){
                    retStatus = 1;
                }
            }else{
                retStatus = 0;
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // A failed query reports 0, the same as having no saved cookie.
            return 0;
        } finally {
            closeCursor(c);
            release();
        }
        return retStatus;
    }

    /**
     * 保存X18的cookie 12小时免验证
     */
    public static void saveCookie(int userId,int mangaId,long time){
        String[] selectionArgs = new String[]{String.valueOf(userId),String.valueOf(mangaId)};
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("time", time);
        values.put("cartoonid", mangaId);
        values.put("vulgar", 1);
        // Deleting first keeps one row per user and comic; vulgar is always written as 1.
        delete("x18_cookie_table", "userid =? AND cartoonid =?", selectionArgs);
        insert("x18_cookie_table", null, values);
    }
}
