/*
 * Caches JSON strings in json_table, one row per pair of jsonkey and jsonid, together with a save
 * time. The single-argument readers pass id 0, so callers that never use an id share the id-0 row
 * for each key. Every method acquires the database through the inherited helper and releases it in
 * a finally block, so each call stands alone and needs no setup by the caller. saveJson replaces a
 * row outright, while updateJson only changes a row that already exists.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.JsonBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

/**
 * 封装接口json字符串的Dao类， 为方便查询，使用key-value存储方式
 * 
 */
public class JsonCacheDao extends SaveDbHelper {

	/**
	 * 通过 key 读取相应的json字符串
	 */
	public static String queryJsonValue(int key) {
		return queryJsonValueById(key, 0);
	}

	/**
	 * Returns the stored jsonvalue for the pair, or an empty string both when no row matches and
	 * when the query throws; the two cases differ only in that a failure is logged.
	 */
	public static String queryJsonValueById(int key, int id) {
		String jsonValue = "";
		String[] selectionArgs = { String.valueOf(key), String.valueOf(id) };
		String sqlStr = "SELECT	 * FROM json_table WHERE jsonkey = ? AND jsonid =?";
		SQLiteDatabase db = acquireDatabase();

		Cursor c = null;
		try {
			c = db.rawQuery(sqlStr, selectionArgs);
			if (c.moveToFirst()) {
				jsonValue = c.getString(c.getColumnIndexOrThrow("jsonvalue"));
			}
			return jsonValue;
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		// only reached when the query failed
		AppLogger.warn("somanRead saveJsonDB jsonStr  type " + key + " id " + id + "\n" + sqlStr);

		return jsonValue;
	}

	public static JsonBean queryJsonBean(int key) {
		return queryJsonBeanById(key, 0);
	}

	/**
	 * 通过 key 读取相应的json 数据和时间，出错时返回 null
	 */
	public static JsonBean queryJsonBeanById(int key, int id) {
		String[] selectionArgs = { String.valueOf(key), String.valueOf(id) };
		String sqlStr = "SELECT	 * FROM json_table WHERE jsonkey = ? AND jsonid =?";
		Cursor c = null;
		SQLiteDatabase db = acquireDatabase();
		JsonBean jsonBean = null;
		try {
			// The bean is created before the query, so a missing row yields a bean with no fields
			// set rather than null; null is kept for failures only.
			jsonBean = new JsonBean();
			c = db.rawQuery(sqlStr, selectionArgs);
			if (c.moveToFirst()) {
				jsonBean.setJsonStr(c.getString(c.getColumnIndexOrThrow("jsonvalue")));
				jsonBean.setTime(c.getString(c.getColumnIndexOrThrow("jsonsavetime")));
			}
		} catch (Exception e) {
			jsonBean = null;
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return jsonBean;
	}

	/**
	 * 保存json字符串到数据库
	 */
	public static void saveJson(String jsonValue, int key, int id, String time) {
		ContentValues values = new ContentValues();
		values.put("jsonkey", key);
		values.put("jsonvalue", jsonValue);
		values.put("jsonid", id);
		values.put("jsonsavetime", time);

		String[] selectionArgs = { String.valueOf(key), String.valueOf(id) };

		AppLogger.warn("somanRead saveJsonDB jsonStr " + jsonValue + "\n type " + key + " id " + id + " time " + time + " jsonkey = ? AND jsonid =?");

		SQLiteDatabase db = acquireDatabase();
		try {
			// Deleting the old row before inserting means repeated saves for the same key and id
			// do not pile up rows.
			db.delete("json_table", "jsonkey = ? AND jsonid =?", selectionArgs);
			db.insert("json_table", null, values);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}

	/**
	 * 更新妖络接口缓存
	 */
	public static void updateJson(String jsonValue, int key, int id, String time) {
		ContentValues values = new ContentValues();
		values.put("jsonkey", key);
		// A blank value is left out of the update, so the stored JSON is kept while the save time
		// still changes; if no row matches the key and id, nothing is written.
		if (!StringUtils.isBlank(jsonValue)) {
			values.put("jsonvalue", jsonValue);
		}
		values.put("jsonid", id);
		values.put("jsonsavetime", time);

		String whereClause = "jsonkey = ? AND jsonid =?";
		String[] whereArgs = { String.valueOf(key), String.valueOf(id) };

		SQLiteDatabase db = acquireDatabase();
		try {
			db.update("json_table", values, whereClause, whereArgs);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}

}
