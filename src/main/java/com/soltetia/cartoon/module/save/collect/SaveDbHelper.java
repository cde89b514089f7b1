/*
 * Shared base for the DAO classes: a static initializer binds SqliteDatabaseManager to
 * CartoonDatabaseHelper, and static helpers acquire the shared database, run one operation, and
 * release it in finally. The delete, insert and update helpers log failures and return -1 instead
 * of throwing.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.database.CartoonDatabaseHelper;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

public class SaveDbHelper {
	/** 关闭，false */
	public static final int STATUS_OFF = 0;
	/** 打开，true */
	public static final int STATUS_ON = 1;

	static {
		// Runs when this class or any subclass is first initialized, since Java initializes a
		// superclass before its subclass, so the manager is set before any DAO method acquires a
		// database.
		SqliteDatabaseManager.initialize(CartoonDatabaseHelper.getInstance());
	}

	public static void closeCursor(Cursor cs) {
		if (cs != null) {
			cs.close();
		}
	}

	public static void release() {
		SqliteDatabaseManager.getInstance().release();
	}

	/**
	 * Returns the number of rows removed, or -1 after logging a warning when the delete throws.
	 */
	public static int delete(String table, String whereClause, String[] whereArgs) {
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			return db.delete(table, whereClause, whereArgs);
		} catch (Exception e) {
			AppLogger.warn("somanRead " + e.getMessage());
		} finally {
			release();
		}
		return -1;
	}

	public static SQLiteDatabase acquireDatabase() {
		return SqliteDatabaseManager.getInstance().acquireDatabase();
	}

	public static long insert(String table, String nullColumnHack, ContentValues cv) {
		SQLiteDatabase db = acquireDatabase();
		try {
			return db.insert(table, nullColumnHack, cv);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			release();
		}
		return -1;
	}

	/**
	 * 判断某张表是否存在
	 * 
	 * @param tableName
	 *            表名
	 * @return 表存在时为 true
	 */
	public static boolean tableExists(String tableName) {
		SQLiteDatabase db = acquireDatabase();
		Cursor cursor = null;
		try {
			// COUNT(*) yields one row even when nothing matches; unlike the other helpers,
			// exceptions are not caught and reach the caller after the cursor is closed and the
			// database released.
			cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] { "table", tableName });
			if (!cursor.moveToFirst()) {
				return false;
			}
			int count = cursor.getInt(0);
			return count > 0;
		} finally {
			closeCursor(cursor);
			release();
		}
	}

	/**
	 * 更新
	 * 
	 * @return 受影响的行数，出错时为 -1
	 */
	public static int update(String table, ContentValues cv, String whereClause, String[] whereArgs) {
		try {
			SQLiteDatabase db = SqliteDatabaseManager.getInstance().acquireDatabase();
			// Returns the number of rows changed, so 0 when no row matches the where clause, since
			// nothing is inserted.
			return db.update(table, cv, whereClause, whereArgs);
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			release();
		}
		return -1;
	}

}
