/*
 * Keeps per-section download state for a cartoon in offline_cartoon_table, whose rows are keyed by
 * cartoonid and sectionid and carry offlinestate, finishsectionids and the page counters curcount
 * and count. Most methods take the shared database from SqliteDatabaseManager themselves and
 * release it in finally, while saveSection goes through the inherited update helper. State 6 is
 * what markFinished writes; querySectionIds, resetUnfinished and resetSections leave rows in that
 * state out, and the reset methods move rows back to state 3. Errors are logged and swallowed, so
 * callers get defaults such as 0, an empty string or null.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

public class OfflineDao extends SaveDbHelper {
	
	public static void markFinished(int cartoonId, int sectionId) {
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();

			{
				// Only offlinestate changes, and a section with no row stays absent because update
				// never inserts.
				String[] args = { String.valueOf(cartoonId), String.valueOf(sectionId) };
				ContentValues cv = new ContentValues();
				cv.put("offlinestate", 6);
				db.update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =?", args);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
	public static int getOfflineCount(int cartoonId) {
		int count = 0;
		Cursor cs = null;
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			String sql = "SELECT\tcartoonid FROM offline_cartoon_table WHERE cartoonid = ? ";
			cs = db.rawQuery(sql, new String[] { String.valueOf(cartoonId) });
			// The loop runs at most once and reads getCount, the number of matched rows, so a
			// cartoon with 4 rows returns 4 and one with none keeps 0.
			while (cs.moveToNext()) {
				count = cs.getCount();
				break;
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cs);
			SqliteDatabaseManager.getInstance().release();
		}
		return count;
	}
	
	/**
	 * @return 出错时为 null
	 */
	public static int[] querySectionIds(int cartoonId) {
		int[] sectionIds = null;
		Cursor cs = null;
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			String sql = "SELECT\tsectionid FROM offline_cartoon_table WHERE cartoonid = ? AND offlinestate != ? ORDER BY sectionid";
			cs = db.rawQuery(sql, new String[] { String.valueOf(cartoonId), String.valueOf(6) });
			// The array is sized from the row count before reading, and rows arrive sorted by
			// sectionid: rows 7, 3 and 5 in states 3, 6 and 4 give [5, 7]. If the query throws,
			// sectionIds stays null.
			int[] ids = new int[cs.getCount()];
			int index = 0;
			while (cs.moveToNext()) {
				ids[index++] = cs.getInt(cs.getColumnIndexOrThrow("sectionid"));
			}
			sectionIds = ids;
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			if (cs != null) {
				cs.close();
			}
			SqliteDatabaseManager.getInstance().release();
		}
		return sectionIds;
	}
	
	public static String getFinishSectionIds(int cartoonId, int sectionId) {
		String finishSectionids = "";
		Cursor cs = null;
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			String sql = "SELECT\tfinishsectionids FROM offline_cartoon_table WHERE cartoonid = ? AND sectionid = ?";
			cs = db.rawQuery(sql, new String[] { String.valueOf(cartoonId), String.valueOf(sectionId) });
			// Only the first matching row is read; with no match the initial empty string is
			// returned.
			while (cs.moveToNext()) {
				finishSectionids = cs.getString(cs.getColumnIndexOrThrow("finishsectionids"));
				break;
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cs);
			SqliteDatabaseManager.getInstance().release();
		}
		return finishSectionids;
	}
	
	/**
	 * This only updates an existing row and never inserts one. update's -1 error result is
	 * ignored here.
	 */
	public static void saveSection(int cartoonId, int sectionId, int state) {
		ContentValues cv = new ContentValues();
		cv.put("cartoonid", cartoonId);
		cv.put("sectionid", sectionId);
		cv.put("offlinestate", state);
		update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =?", new String[] { String.valueOf(cartoonId), String.valueOf(sectionId) });
	}
	
	/**
	 * A null array does nothing; each id becomes a separate update with its own acquire and
	 * release.
	 */
	public static void saveSections(int cartoonId, int[] sectionIds, int state) {
		if (sectionIds == null) {
			return;
		}
		for (int sectionId : sectionIds) {
			saveSection(cartoonId, sectionId, state);
		}
	}
	
	public static void resetOfflineStates() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		try {
			db = SqliteDatabaseManager.getInstance().acquireDatabase();
			// The scan and its updates share one transaction that is committed only if
			// setTransactionSuccessful is reached; an exception lets endTransaction roll the
			// writes back.
			db.beginTransaction();
			cs = db.rawQuery("SELECT\t* FROM offline_cartoon_table", null);
			while (cs.moveToNext()) {
				int cartoonId = cs.getInt(cs.getColumnIndexOrThrow("cartoonid"));
				int sectionId = cs.getInt(cs.getColumnIndexOrThrow("sectionid"));
				int state = cs.getInt(cs.getColumnIndexOrThrow("offlinestate"));

				// 状态为 5 或 4 的章节重置为 3
				if (state == 5 || state == 4) {
					saveSection(cartoonId, sectionId, 3);
					ContentValues cv = new ContentValues();
					cv.put("cartoonid", cartoonId);
					cv.put("sectionid", sectionId);
					cv.put("offlinestate", 3);
					db.update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =?", new String[] { String.valueOf(cartoonId), String.valueOf(sectionId) });
				}

			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			db.endTransaction();
			if (cs != null) {
				cs.close();
			}
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
	/**
	 * 重置所有未完成的状态
	 */
	public static void resetUnfinished(int cartoonId) {
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			String[] args = { String.valueOf(cartoonId), String.valueOf(6) };
			ContentValues cv = new ContentValues();
			cv.put("offlinestate", 3);
			// One statement moves every row of the cartoon that is not in state 6 to state 3.
			db.update("offline_cartoon_table", cv, "cartoonid =? AND offlinestate != ?", args);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
	public static void resetSections(int cartoonId, int... sectionIds) {
		// Null or no ids do nothing; otherwise all ids are reset to state 3 in one transaction,
		// skipping rows in state 6, and a failure on any id rolls back the earlier ones.
		if (sectionIds == null || sectionIds.length == 0) {
			return;
		}
		SQLiteDatabase db = null;
		try {
			db = SqliteDatabaseManager.getInstance().acquireDatabase();
			db.beginTransaction();
			for (int sectionId : sectionIds) {
				String[] args = { String.valueOf(cartoonId), String.valueOf(sectionId), String.valueOf(6) };
				ContentValues cv = new ContentValues();
				cv.put("offlinestate", 3);
				db.update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =? AND offlinestate != ?", args);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			db.endTransaction();
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
	public static void updateCurPage(int cartoonId, int sectionId, int count) {
		String[] args = { String.valueOf(cartoonId), String.valueOf(sectionId) };
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			ContentValues cv = new ContentValues();
			// Only curcount is written, and only on an existing row of this section.
			cv.put("curcount", count);
			db.update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =?", args);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
	public static void updateTotalPage(int cartoonId, int sectionId, int count) {
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			ContentValues cv = new ContentValues();
			// Stores the section's page total in count, the counterpart of curcount set by
			// updateCurPage.
			cv.put("count", count);
			db.update("offline_cartoon_table", cv, "cartoonid =? AND sectionid =?", new String[] { String.valueOf(cartoonId), String.valueOf(sectionId) });
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			SqliteDatabaseManager.getInstance().release();
		}
	}
	
}
