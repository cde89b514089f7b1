/*
 * Reads and deletes rows of cache_table, where each row is keyed by user id, a jsontype number and
 * a jsonid that holds a manga id, and carries JSON text in jsonvalue. Deletes go through the
 * inherited delete helper one row key at a time. The queries take the shared database from the
 * inherited acquireDatabase and walk a cursor, and they close the cursor and release the database
 * in finally.
 */
package com.soltetia.cartoon.module.save.collect;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CacheDao extends SaveDbHelper {
	/**
	 * Removes every row of the given type for the user; on failure delete logs and returns -1,
	 * which is dropped here.
	 */
	public static void deleteByType(int userId, int jsonType) {
		delete("cache_table", "userid =? AND jsontype =?", new String[] { String.valueOf(userId), String.valueOf(jsonType) });
	}

	public static void deleteByTypeAndId(int userId, int jsonType, int jsonId) {
		delete("cache_table", "userid =? AND jsontype =? AND jsonid =?", new String[] { String.valueOf(userId), String.valueOf(jsonType), String.valueOf(jsonId) });
	}

	/**
	 * Deletes one row per bean by its manga id, each as a separate delete call with its own
	 * acquire and release; a list that StringUtils.isListEmpty reports empty does nothing.
	 */
	public static void deleteCollects(int userId, int jsonType, ArrayList<SaveCollectBean> list){
		if(StringUtils.isListEmpty(list)){
			return;
		}
		SaveCollectBean bean = null;
		for(int i = 0; i < list.size(); ++i){
			bean = list.get(i);
			deleteByTypeAndId(userId, jsonType, bean.getMangaId());
		}
	}
	
	public static void deleteReadHistories(int userId, int jsonType, ArrayList<SaveReadhistoryBean> list){
		if(StringUtils.isListEmpty(list)){
			return;
		}
		SaveReadhistoryBean bean = null;
		for(int i = 0; i < list.size(); ++i){
			bean = list.get(i);
			deleteByTypeAndId(userId, jsonType, bean.getMangaId());
		}
	}
	
	/**
	 * Builds one bean per row from jsonid and the ut and lut keys of the JSON, so maxCount 20
	 * yields at most 20 beans. On any error, such as a missing key, the beans read so far are
	 * still returned.
	 */
	public static ArrayList<SaveCollectBean> queryCollects(int userId, int jsonType, int maxCount) {
		ArrayList<SaveCollectBean> list = new ArrayList<SaveCollectBean>();

		String sql = "SELECT * FROM cache_table WHERE userid =? AND jsontype =? LIMIT " + maxCount;
		
		SQLiteDatabase db = acquireDatabase();
		Cursor cs = null;
		try {
			cs = db.rawQuery(sql, new String[] { String.valueOf(userId), String.valueOf(jsonType) });
			while (cs.moveToNext()) {
				SaveCollectBean cb = new SaveCollectBean();
				cb.setMangaId(cs.getInt(cs.getColumnIndexOrThrow("jsonid")));
				JSONObject json = new JSONObject(cs.getString(cs.getColumnIndexOrThrow("jsonvalue")));
				cb.setUpdateType(json.getInt("ut"));
				cb.setLastUpdateTimestamp(json.getString("lut"));
				list.add(cb);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cs);
			release();
		}
		return list;
	}
	
	/**
	 * @return 出错时为 null
	 */
	public static ArrayList<SaveReadhistoryBean> queryReadHistories(int userId, int jsonType, int maxCount) {
		// Unlike queryCollects, an error discards the partial list and returns null once finally
		// has closed the cursor and released the database; each row also reads the si, p and ap
		// keys.
		ArrayList<SaveReadhistoryBean> list = new ArrayList<SaveReadhistoryBean>();

		String sql = "SELECT * FROM cache_table WHERE userid =? AND jsontype =? LIMIT " + maxCount;
		
		SQLiteDatabase db = acquireDatabase();
		Cursor cs = null;
		try {
			cs = db.rawQuery(sql, new String[] { String.valueOf(userId), String.valueOf(jsonType) });
			while (cs.moveToNext()) {
				SaveReadhistoryBean bean = new SaveReadhistoryBean();
				bean.setMangaId(cs.getInt(cs.getColumnIndexOrThrow("jsonid")));
				JSONObject json = new JSONObject(cs.getString(cs.getColumnIndexOrThrow("jsonvalue")));
				bean.setUpdateType(json.getInt("ut"));
				bean.setLastUpdateTimestamp(json.getString("lut"));
				bean.setSectionId(json.getInt("si"));
				bean.setSectionPage(json.getInt("p"));
				bean.setSectionApppage(json.getInt("ap"));
				list.add(bean);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
			return null;
		} finally {
			closeCursor(cs);
			release();
		}
		return list;
	}
	
	public static boolean hasCache(int userId, int jsonType) {
		SQLiteDatabase db = acquireDatabase();
		Cursor cs = null;
		try {
			cs = db.rawQuery("SELECT * FROM cache_table WHERE userid =? AND jsontype =?", new String[] { String.valueOf(userId), String.valueOf(jsonType) });
			// Returns true when at least one row matches; errors are logged and reported as false.
			if (cs.getCount() > 0) {
				return true;
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cs);
			release();
		}
		return false;
	}
}
