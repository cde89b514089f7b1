/*
 * Tracks reading progress in had_read_table, one row per user, manga and section, holding the page
 * read in the app, the page known remotely and an isread flag. Queries return per-section pages or
 * a map from section to flag. transferReadRecords copies guest records onto a signed-in user, and
 * saveReadRecord updates an existing row. Each public method acquires the database and releases it
 * before returning.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import com.soltetia.cartoon.bean.HadReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;

import java.util.ArrayList;

/**
 * 阅读历史记录
 * 
 */
public class ReadRecordDao extends SaveDbHelper {

	/***********************************************************************************
	 * 通过userid ,漫画id，得到所阅读漫画的阅读记录，漫画章节id，
	 * 
	 * 返回 int[] 0 客户端阅读页数，1 服务器阅读页数
	 */
	public static int[] queryReadPages(int userId, int cartoonId, int sectionId) {
		// Both entries stay -1 when no row matches and are reset to -1 after a failure, so -1
		// means no stored page.
		int[] page = { -1, -1 };
		Cursor c = null;
		String[] selectionArgs = { String.valueOf(userId), String.valueOf(cartoonId), String.valueOf(sectionId) };
		String sqlStr = "SELECT	appreadpage,remotereadpage FROM had_read_table WHERE userid = ? AND cartoonid = ? AND sectionid =?";

		SQLiteDatabase db = acquireDatabase();

		try {
			c = db.rawQuery(sqlStr, selectionArgs);
			if (c.moveToFirst()) {
				page[0] = c.getInt(c.getColumnIndexOrThrow("appreadpage"));
				page[1] = c.getInt(c.getColumnIndexOrThrow("remotereadpage"));
			}
		} catch (Exception e) {
			page[0] = -1;
			page[1] = -1;
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return page;
	}

	/***********************************************************************************
	 * 通过userid ,漫画id，得到所有的阅读记录，
	 * 
	 * 返回 SparseIntArray is为章节id key &value ： isread 是否已经阅读，出错时返回 null
	 */
	public static SparseIntArray queryReadStates(int userId, int cartoonId) {
		Cursor c = null;
		SparseIntArray readMap = null;
		String[] selectionArgs = { String.valueOf(userId), String.valueOf(cartoonId) };
		String sqlStr = "SELECT	isread, sectionid FROM had_read_table WHERE userid = ? AND cartoonid =?";

		SQLiteDatabase db = acquireDatabase();

		try {
			c = db.rawQuery(sqlStr, selectionArgs);
			// The map is created only after the query succeeds, so an empty map means no records
			// and null means the query failed.
			readMap = new SparseIntArray();
			while (c.moveToNext()) {
				readMap.put(c.getInt(c.getColumnIndexOrThrow("sectionid")), c.getInt(c.getColumnIndexOrThrow("isread")));
			}
		} catch (Exception e) {
			readMap = null;
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return readMap;
	}

	/**
	 * 
	 * @param sqlStr
	 *            Sql语句
	 * @param selectionArgs
	 *            查询参数
	 * @return ArrayList<HadReadBean>，出错时返回 null
	 */
	private static ArrayList<HadReadBean> queryHadReadList(String sqlStr, String[] selectionArgs) {
		// Acquires and releases the database itself, so callers must acquire it again afterwards
		// for their own work.
		SQLiteDatabase db = acquireDatabase();
		Cursor cursor = null;
		ArrayList<HadReadBean> list = null;

		try {
			cursor = db.rawQuery(sqlStr, selectionArgs);
			list = new ArrayList<HadReadBean>();
			while (cursor.moveToNext()) {
				HadReadBean bean = new HadReadBean();
				bean.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
				bean.setCartoonId(cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid")));
				bean.setIsRead(cursor.getInt(cursor.getColumnIndexOrThrow("isread")));
				bean.setReadAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("appreadpage")));
				bean.setRemoteReadPage(cursor.getInt(cursor.getColumnIndexOrThrow("remotereadpage")));
				bean.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("sectionid")));
				list.add(bean);
			}
		} catch (Exception e) {
			list = null;
			AppLogger.errorException(e);
		} finally {
			closeCursor(cursor);
			release();
		}
		return list;
	}

	/**
	 * 
	 * @Description: [将游客阅读记录和登录用户阅读记录合并，相同阅读记录合并以新的为主]
	 * @param visitorId
	 *            游客ID
	 * @param userId
	 *            用户ID
	 */
	public static int transferReadRecords(int visitorId, int userId) {
		String sqlStr = "SELECT	* FROM had_read_table WHERE userid = ? OR userid =?";
		// Rows of both the visitor and user id -1 are collected, and all of them are copied to
		// userId.
		String[] selectionArgs = { String.valueOf(visitorId), String.valueOf(-1) };
		ArrayList<HadReadBean> list = queryHadReadList(sqlStr, selectionArgs);
		// Returns -1 when there is nothing to copy or the read failed, and 0 after a committed
		// copy.
		if (null == list || list.size() == 0) {
			return -1;
		}
		SQLiteDatabase db = acquireDatabase();
		try {
			// The transaction makes the copy all-or-nothing: an exception skips
			// setTransactionSuccessful, so endTransaction rolls back every row written so far and
			// -1 is returned.
			db.beginTransaction();
			for (HadReadBean bean : list) {
				ContentValues beanValues = new ContentValues();
				beanValues.put("userid", userId);
				beanValues.put("cartoonid", bean.getCartoonId());
				beanValues.put("sectionid", bean.getSectionId());
				beanValues.put("appreadpage", bean.getReadAppPage());
				beanValues.put("remotereadpage", bean.getRemoteReadPage());
				beanValues.put("isread", bean.getIsRead());

				String whereClause = "userid =? AND cartoonid =? AND sectionid =?";
				String[] whereArgs = { String.valueOf(userId), String.valueOf(bean.getCartoonId()), String.valueOf(bean.getSectionId()) };
				// For the same manga and section, the source row's pages and flag replace the
				// user's existing ones, and a row is inserted only when the user has none. The
				// source rows are not removed here.
				int updateResult = db.update("had_read_table", beanValues, whereClause, whereArgs);

				if (0 == updateResult) {
					db.insert("had_read_table", null, beanValues);
				}

			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			AppLogger.errorException(e);
			return -1;
		} finally {
			if (null != db) {
				db.endTransaction();
			}
			closeCursor(null);
			release();
		}
		return 0;
	}

	/**
	 * 更新阅读记录，用户浏览，下载离线
	 */
	public static void saveReadRecord(int userId, int cartoonId, int sectionId, int appPage, int remotePage, boolean showOfflineImg) {
		ContentValues beanValues = new ContentValues();
		beanValues.put("userid", userId);
		beanValues.put("cartoonid", cartoonId);
		beanValues.put("sectionid", sectionId);
		beanValues.put("appreadpage", appPage);
		beanValues.put("remotereadpage", remotePage);
		int isRead = 1;
		// A record saved while showing offline images is stored as unread (0), and normal reading
		// stores 1.
		if (showOfflineImg) {
			isRead = 0;
		}
		beanValues.put("isread", isRead);
		String whereClause = "userid =? AND cartoonid =? AND sectionid =?";
		String[] whereArgs = { String.valueOf(userId), String.valueOf(cartoonId), String.valueOf(sectionId) };
		// Only updates, so if the user has no row for this section yet, nothing is stored.
		update("had_read_table", beanValues, whereClause, whereArgs);
	}

}
