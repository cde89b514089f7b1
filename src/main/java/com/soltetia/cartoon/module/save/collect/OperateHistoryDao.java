/*
 * Keeps one string value per user, operation type and operation id in operate_history_table, read
 * with queryOperateValue and replaced with saveOperateValue.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;

/**
 * @Description: 保存操作历史纪录，按 userid、operatetype、operateid 存取
 * 
 */
@Deprecated
public class OperateHistoryDao extends SaveDbHelper {

	/**
	 * 查询操作记录的值，没有记录时返回空字符串
	 */
	public static String queryOperateValue(int userId, int operateId, int operateType) {
		// This value is also returned when the query fails, so callers cannot tell a failure from
		// a missing record.
		String value = "";
		// The arguments are ordered user, type, id to match the placeholders, although the method
		// signature takes the id before the type.
		String[] selectionArgs = { String.valueOf(userId), String.valueOf(operateType), String.valueOf(operateId) };
		String sqlStr = "SELECT * FROM operate_history_table WHERE userid =? AND operatetype =? AND operateid =?";
		Cursor c = null;
		SQLiteDatabase db = acquireDatabase();
		try {
			c = db.rawQuery(sqlStr, selectionArgs);
			if (c.moveToNext()) {
				value = c.getString(c.getColumnIndexOrThrow("operatevalue"));
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return value;
	}

	public static void saveOperateValue(int userId, int operateId, int operateType, String operateValue) {
		ContentValues values = new ContentValues();
		values.put("userid", userId);
		values.put("operatetype", operateType);
		values.put("operateid", operateId);
		values.put("operatevalue", operateValue);
		String whereClause = "userid = ? AND operatetype =? AND operateid =?";
		String[] whereArgs = { String.valueOf(userId), String.valueOf(operateType), String.valueOf(operateId) };
		// Deleting before inserting replaces any earlier value for the same three keys instead of
		// adding a second row.
		delete("operate_history_table", whereClause, whereArgs);
		insert("operate_history_table", null, values);
	}

}
