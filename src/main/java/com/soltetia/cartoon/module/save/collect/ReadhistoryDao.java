/*
 * Keeps a per-user reading history in the SQLite table history_table, with each row keyed by
 * userid and mangaid, and moves rows between local saves, server sync data and in-memory beans.
 * saveHistory and mergeHistory write rows with isadd 0 and iscache 1. listCachedHistory reads
 * iscache 1 rows back as upload beans. markSynced sets isadd 1, and clearCacheFlags then clears
 * iscache or deletes the row depending on the updateType those beans carry. Server data enters
 * through applyServerReadhistory, applyChangedReadhistory and updateMangaInfo, while several read
 * methods copy progress columns onto collect, download and home-list beans. Batch writes run
 * inside one transaction, so a failure part way rolls back the whole batch.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.ReadhistoryInfoBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static methods and no fields; every call goes either through the helpers inherited
 * from SaveDbHelper or through SqliteDatabaseManager.
 */
public class ReadhistoryDao extends SaveDbHelper{


	/**
	 * 按 updateType 处理记录：0 清除缓存标识，1 删除记录
	 * @param userid
	 * @param savebeanList
	 */
	public static void clearCacheFlags(int userid,ArrayList<SaveReadhistoryBean> savebeanList)
	{
		// An empty list returns before any database is acquired, so no matching release is needed.
		if(StringUtils.isListEmpty(savebeanList))
		{
			return;
		}
		SQLiteDatabase mDatabase = null;
		try {
			// The database is acquired inside the try, so if acquisition throws, mDatabase stays
			// null and the finally block skips endTransaction but still calls release.
			mDatabase =  SqliteDatabaseManager.getInstance().acquireDatabase();
			// All rows in the batch change together: if any update or delete throws,
			// setTransactionSuccessful is skipped and endTransaction rolls back every earlier
			// change.
			mDatabase.beginTransaction();
			for (SaveReadhistoryBean recordinfo : savebeanList) {
				String[] valselect = new String[] {String.valueOf(userid),String.valueOf(recordinfo.getMangaId())};
				// updateType 0 keeps the row but removes it from listCachedHistory by clearing
				// iscache. updateType 1 deletes the row; listCachedHistory produces this value for
				// rows that markSynced set to isadd 1. Any other value leaves the row untouched.
				if(recordinfo.getUpdateType() == 0){
					ContentValues cv = new ContentValues();
					cv.put("iscache", 0);
					mDatabase.update("history_table", cv, "userid = ? AND mangaid =?", valselect);
				}else if(recordinfo.getUpdateType() == 1){
					mDatabase.delete("history_table", "userid = ? AND mangaid =?", valselect);
				}
			}
			mDatabase.setTransactionSuccessful();
		} catch (Exception e) {
				AppLogger.errorException(e);
		}finally{
			if(mDatabase!=null){
				mDatabase.endTransaction();
			}
			SqliteDatabaseManager.getInstance().release();
		}
	}
	/**
	 * 应用已变更的阅读记录：updateType 为 1 时删除，否则更新同步时间与 isadd
	 * @param userid
	 * @param savebeanList
	 */
	public static void applyChangedReadhistory(int userid,ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> savebeanList){
		if(StringUtils.isListEmpty(savebeanList))
		{
			return;
		}
		SQLiteDatabase mDatabase = acquireDatabase();
		try {
			mDatabase.beginTransaction();
			for (SaveReadhistoryParentBean.ChangedReadhistory recordinfo : savebeanList) {
				// Only records whose readhistoryType is 0 are applied; every other type is skipped
				// without touching the table.
				if (recordinfo.getReadhistoryType() == 0) {
					if (recordinfo.getUpdateType() == 1){
						String[] valselect = new String[] { String.valueOf(userid),
								String.valueOf(recordinfo.getMangaId()) };
						mDatabase.delete("history_table", "userid = ? AND mangaid =? ", valselect);
					} else {
						// This branch only updates, so a manga with no local row gets no new row.
						// isadd takes the updateType itself: updateType 0 sets isadd 0 and keeps
						// the row visible to listHistory, while any other value except 1 hides it
						// from the isadd 0 queries.
						ContentValues cv = new ContentValues();
						cv.put("userid", userid);
						cv.put("mangaid", recordinfo.getMangaId());
						// synctime becomes the server timestamp converted by StringUtils.toLong;
						// the synctime comparisons in applyServerReadhistory and mergeHistory
						// later read this value.
						cv.put("synctime", StringUtils.toLong(recordinfo.getLastUpdateTimestamp()));
						cv.put("isadd", recordinfo.getUpdateType());
						// 然后并更新
						String[] valselect = new String[] { String.valueOf(userid),
								String.valueOf(recordinfo.getMangaId()) };
						mDatabase.update("history_table", cv, "userid = ? AND mangaid =? ", valselect);
					}
				}
			}
			mDatabase.setTransactionSuccessful();

		} catch (Exception e) {
		} finally {
			if(mDatabase != null){
				mDatabase.endTransaction();
			}
			release();
		}

	}


	/**
	 *   保存单条阅读记录，已存在则更新，否则插入
	 * @param userid
	 * @param history
	 * @param isshowmoment
	 */
	public static void saveHistory ( int userid,ReadhistoryInfoEntity history ,boolean isshowmoment)
	{
		// A null entity writes nothing.
		if(null == history){
			return;
		}
		// The same userid and mangaid pair selects the row for the update and is also written into
		// the values, so an insert creates exactly the row that the next save will update.
		String[] valselect = new String[] {String.valueOf(userid),String.valueOf(history.getMangaId())};
		ContentValues cv = new ContentValues();
		cv.put("userid", userid);
		cv.put("mangaid", history.getMangaId());
		// From here on, text fields are put only when they are non-blank. On update, the omitted
		// columns keep their stored values, so a partial entity cannot wipe an existing name,
		// cover or title.
		if(!StringUtils.isBlank(history.getMangaName()))
		{
			cv.put("manganame", StringUtils.toNonNullString(history.getMangaName()));
		}
		if(!StringUtils.isBlank(history.getMangaCoverimageUrl()))
		{
			cv.put("mangacover", StringUtils.toNonNullString(history.getMangaCoverimageUrl()));
		}
		if(!StringUtils.isBlank(history.getMangaNewsectionName()))
		{
			cv.put("sectionname", StringUtils.toNonNullString(history.getMangaNewsectionName()));
		}
		if(!StringUtils.isBlank(history.getMangaNewsectionTitle()))
		{
			cv.put("sectiontitle", StringUtils.toNonNullString(history.getMangaNewsectionTitle()));
		}
		// readsection is written even when blank, as the string returned by toNonNullString.
		cv.put("readsection", StringUtils.toNonNullString(history.getSectionName()));
		cv.put("readsectionid", history.getSectionId());
		if(!StringUtils.isBlank(history.getSectionTitle()))
		{
			cv.put("readsectiontitle", StringUtils.toNonNullString(history.getSectionTitle()));
		}
		cv.put("readsectionpage", history.getSectionPage());
		cv.put("readsectionapppage", history.getSectionApppage());
		cv.put("isnewest", history.getMangaIsNewest());
		cv.put("isserialize", history.getMangaIsSerialize());
		if(!StringUtils.isBlank(history.getMangaLastUpdatetime()))
		{
			// The manga update time arrives as a date string and is stored as milliseconds from
			// DateUtils2.parseTimeMillis, while cursorToEntity reads the column back with
			// getString.
			cv.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(history.getMangaLastUpdatetime()));
		}
		cv.put("chapterType", history.getMangaSectionType());
		if(!StringUtils.isBlank(history.getMangaHideReason()))
		{
			cv.put("mangaHideReason", StringUtils.toNonNullString(history.getMangaHideReason()));
		}
		cv.put("synctime", StringUtils.toLong(history.getLastUpdatetime()));
		cv.put("clip_page", history.getClippage());
		// isadd 0 keeps the row visible to listHistory, findHistory and hasHistory. iscache 1 puts
		// it in the set that listCachedHistory returns.
		cv.put("isadd", 0);
		cv.put("iscache", 1);
		cv.put("isshowmoment", isshowmoment?1:0);
		cv.put("isover", history.getMangaIsOver());
		cv.put("historytype", 0);
		cv.put("mangatype", history.getMangaType());
		cv.put("mangaIsHaveOtherSource", history.getMangaIsHaveOtherSource());
		// 然后并更新
		int affect = update("history_table", cv, "userid = ? AND mangaid =? ", valselect);
		if(affect <=0){
			insert("history_table", null, cv);
		}
	}
	/**
	 * 应用服务器阅读记录到本地，以服务器数据为准
	 * @param data
	 * @param userId
	 */
	public static void applyServerReadhistory(GetReadhistoryBean data,int userId)
	{   if(null == data){
			// A null response changes nothing and never acquires the database.
			return;
		}
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor cursor = null;
		try {
			// One transaction covers both the additions and the removals, so a failure in either
			// list rolls back the whole response.
			mDatabase.beginTransaction();
			//添加阅读记录
			ArrayList<GetReadhistoryBean.ChangedReadhistory> changedReadhistoryInfo = data.getChangedReadhistoryInfo();
			if(changedReadhistoryInfo != null && changedReadhistoryInfo.size()>0) {
				for (GetReadhistoryBean.ChangedReadhistory changedReadhistory : changedReadhistoryInfo) {
					// Only history entries of type 0 are stored; types 1 and 2 are skipped here,
					// and the removal loop below likewise acts only on type 0.
					if (changedReadhistory.getReadhistoryType() == 1 || changedReadhistory.getReadhistoryType() == 2) {
						continue;
					}
					ReadhistoryInfoBean mangaReadhistory = changedReadhistory.getMangaReadhistory();
					if(null == mangaReadhistory){
						continue;
					}
					// Server rows are written with isadd 0 and iscache 0, so they appear in
					// listHistory but are not returned by listCachedHistory.
					ContentValues cv = new ContentValues();
					cv.put("userid", userId);
					cv.put("mangaid", mangaReadhistory.getMangaId());
					cv.put("manganame", StringUtils.toNonNullString(mangaReadhistory.getMangaName()));
					cv.put("somanMangaId", 0);
					cv.put("somanUrl", "");
					cv.put("somanSectionUrl", "");
					cv.put("mangacover", StringUtils.toNonNullString(mangaReadhistory.getMangaCoverimageUrl()));
					cv.put("sectionname", StringUtils.toNonNullString(mangaReadhistory.getMangaNewsectionName()));
					cv.put("sectiontitle", StringUtils.toNonNullString(mangaReadhistory.getMangaNewsectionTitle()));
					cv.put("readsection", StringUtils.toNonNullString(mangaReadhistory.getSectionName()));
					cv.put("readsectionid", mangaReadhistory.getSectionId());
					cv.put("readsectiontitle", StringUtils.toNonNullString(mangaReadhistory.getSectionTitle()));
					cv.put("readsectionpage", mangaReadhistory.getSectionPage());
					cv.put("readsectionapppage", mangaReadhistory.getSectionApppage());
					cv.put("isnewest", mangaReadhistory.getMangaIsNewest());
					cv.put("isserialize", mangaReadhistory.getMangaIsSerialize());
					cv.put("mangaLastUpdateTime",  DateUtils2.parseTimeMillis(mangaReadhistory.getMangaLastUpdatetime()));
					cv.put("chapterType", mangaReadhistory.getMangaSectionType());
					cv.put("mangaHideReason", StringUtils.toNonNullString(mangaReadhistory.getMangaHideReason()));
					cv.put("synctime", StringUtils.toLong(mangaReadhistory.getLastUpdateTimestamp()));
					cv.put("clip_page", 0);
					cv.put("isadd", 0);
					cv.put("iscache", 0);
					cv.put("isshowmoment", 1);
					cv.put("isover", mangaReadhistory.getMangaIsOver());
					cv.put("historytype",changedReadhistory.getReadhistoryType());
					cv.put("mangatype", mangaReadhistory.getMangaType());
					cv.put("mangaIsHaveOtherSource", mangaReadhistory.getMangaIsHaveOtherSource());
					//本地记录较旧时更新
					int affect = mDatabase.update("history_table", cv, "userid = ? AND mangaid =? AND (synctime < ?) ",  new String[] {String.valueOf(userId) ,String.valueOf(mangaReadhistory.getMangaId()),StringUtils.toNonNullString(mangaReadhistory.getLastUpdateTimestamp())});
					// The update above only overwrites a local row that is older. With local
					// synctime 100 and server timestamp 200, the row is replaced. With local
					// synctime 300, nothing matches and the local progress is kept.
					if (affect <= 0) {
						// Zero affected rows means the local row is either newer or absent; this
						// SELECT tells the two apart, so a newer local row is neither duplicated
						// nor overwritten.
						cursor = mDatabase.rawQuery("SELECT mangaid FROM history_table WHERE userid = ? AND mangaid =?", new String[] {String.valueOf(userId),String.valueOf(mangaReadhistory.getMangaId())});
						//本地不存在则插入
						if (!cursor.moveToNext()) {
							cv.put("clip_page", 0);
							mDatabase.insert("history_table", null, cv);
						}
					}
					// The cursor is closed on every iteration because the next query reassigns it;
					// the finally block closes whatever is left after an exception.
					closeCursor(cursor);
				}
			}
			//删除阅读记录
			ArrayList<GetReadhistoryBean.RemovedReadhistory> removedReadhistoryInfo = data.getRemovedReadhistoryInfo();
			if(removedReadhistoryInfo != null && removedReadhistoryInfo.size()>0){
				for(GetReadhistoryBean.RemovedReadhistory removedReadhistory : removedReadhistoryInfo){
					if(removedReadhistory.getReadhistoryType() != 0){
						continue;
					}
					//仅删除早于服务器时间的本地记录
					mDatabase.delete("history_table", "userid = ? AND mangaid =? AND (synctime < ?) ", new String[]{String.valueOf(userId), String.valueOf(removedReadhistory.getMangaId()),removedReadhistory.getLastUpdateTimestamp()});
				}
			}
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){
			AppLogger.warn("somanRead "+e.getMessage());

		}finally {
			// endTransaction has its own try, so a failure there still lets closeCursor and
			// release run.
			try{
				mDatabase.endTransaction();
			}catch (Exception e){
				AppLogger.warn("somanRead "+e.getMessage());
			}
			closeCursor(cursor);
			release();
		}
	}
	/**
	 * 用阅读记录填充收藏漫画的阅读进度
	 */

	public static void updateCollectReadInfo(int userid,ArrayList<ChangedCollectEntity> CollectList)
	{
		// An empty list returns before the database is acquired.
		if(StringUtils.isListEmpty(CollectList))
		{
			return;
		}
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			// This transaction wraps only reads; no table row changes, and the results go into the
			// beans.
			mDatabase.beginTransaction();
			for(ChangedCollectEntity data : CollectList){
				data.getCollectType();
				// Entries without collect info are skipped and keep whatever progress they already
				// had.
				if(data.getMangaCollectInfo() != null) {
					c = mDatabase.rawQuery("SELECT readsection,readsectionid,readsectiontitle,readsectionpage," +
									"readsectionapppage,synctime FROM history_table WHERE userid =? AND mangaid =?  ",
							new String[]{String.valueOf(userid), data.getMangaCollectInfo().getMangaId() + ""});
					// Only the first matching row is read; when the manga has no history row, the
					// bean's read fields stay unchanged.
					if (c.moveToNext()) {
						data.getMangaCollectInfo().setReadHistorySection(c.getString(c.getColumnIndexOrThrow("readsection")));
						data.getMangaCollectInfo().setReadHistorySectionId(c.getInt(c.getColumnIndexOrThrow("readsectionid")));
						data.getMangaCollectInfo().setReadHistorySectionTitle(c.getString(c.getColumnIndexOrThrow("readsectiontitle")));
						data.getMangaCollectInfo().setReadHistorySectionAppPage(c.getInt(c.getColumnIndexOrThrow("readsectionapppage")));
						data.getMangaCollectInfo().setReadHistorySectionPage(c.getInt(c.getColumnIndexOrThrow("readsectionpage")));
						// synctime is read as a string, so the last-read time arrives as the
						// digits of the stored number; for example, 1500 becomes "1500".
						data.getMangaCollectInfo().setMangaLastReadTime(c.getString(c.getColumnIndexOrThrow("synctime")));
					}
					closeCursor(c);

				}


			}
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){
			AppLogger.warn("somanRead "+e.getMessage());

		}finally{
			if (mDatabase != null) {
				mDatabase.endTransaction();
			}
			closeCursor(c);
			release();
		}
	}
	/**
	 * 用服务器漫画信息更新本地阅读记录中的漫画信息
	 * @param data
	 * @param userId
	 */
	public static void updateMangaInfo(ArrayList<MangaDetailBean> data,int userId){
		// A null or empty list returns before the database is acquired.
		if(data == null || data.size()==0){
			return;
		}

		SQLiteDatabase mDatabase = acquireDatabase();
		try{
			mDatabase.beginTransaction();
			// Each bean only updates an existing row for this user. Mangas without a history row
			// are not added, and progress columns such as readsection, synctime and clip_page are
			// not touched.
			for(MangaDetailBean mangaDetailBean : data){
				ContentValues cv = new ContentValues();
				cv.put("userid", userId);
				cv.put("mangaid", mangaDetailBean.getMangaId());
				cv.put("manganame", StringUtils.toNonNullString(mangaDetailBean.getMangaName()));
				cv.put("mangacover", StringUtils.toNonNullString(mangaDetailBean.getMangaCoverimageUrl()));
				cv.put("sectionname", StringUtils.toNonNullString(mangaDetailBean.getMangaNewsectionName()));
				cv.put("sectiontitle", StringUtils.toNonNullString(mangaDetailBean.getMangaNewsectionTitle()));
				cv.put("isnewest", mangaDetailBean.getMangaIsNewest());
				cv.put("isserialize", mangaDetailBean.getMangaIsOver());
				cv.put("mangaLastUpdateTime", StringUtils.toNonNullString(mangaDetailBean.getMangaNewestTime()));
				cv.put("chapterType", mangaDetailBean.getMangaSectionType());
				cv.put("mangaHideReason", StringUtils.toNonNullString(mangaDetailBean.getMangaHideReason()));
				cv.put("isover", mangaDetailBean.getMangaIsOver());
				// mangaauthor is written only here; saveHistory, applyServerReadhistory and
				// mergeHistory never set it, so cursorToEntity sees it only after this method has
				// run.
				cv.put("mangaauthor", mangaDetailBean.getMangaAuthor());
				cv.put("mangatype",mangaDetailBean.getMangaType());
				cv.put("mangaIsHaveOtherSource", mangaDetailBean.getMangaIsHaveOtherSource());
				// 然后并更新
				mDatabase.update("history_table", cv, "userid = ? AND mangaid =?", new String[] { String.valueOf(userId), String.valueOf(mangaDetailBean.getMangaId()) });
			}
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){
			AppLogger.errorException(e);
		}finally{
			if(mDatabase!=null){
				mDatabase.endTransaction();
			}
			release();
		}
	}
	/**
	 * 为离线类型为 0 的下载漫画填充阅读进度
	 * @param userid
	 * @param collects
	 */
	public static void fillDownloadReadInfo(int userid,ArrayList<MangaDownloadBean> collects)
	{
		// An empty list returns before the database is acquired.
		if(StringUtils.isListEmpty(collects))
		{
			return;
		}

		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			mDatabase.beginTransaction();
			for(MangaDownloadBean download : collects){
				// Only downloads with offlineType 0 are filled; the others keep their current read
				// fields.
				if(download.getOfflineType() == 0) {
					c = mDatabase.rawQuery("SELECT readsection,readsectionid,readsectiontitle,readsectionpage," +
									"readsectionapppage,synctime,clip_page FROM history_table WHERE userid =? AND mangaid =?  ",
							new String[]{String.valueOf(userid), download.getMangaId() + ""});
					// The query reads the same columns as updateCollectReadInfo plus clip_page,
					// which becomes the download's clip page.
					if (c.moveToNext()) {
						download.setReadHistorySection(c.getString(c.getColumnIndexOrThrow("readsection")));
						download.setReadHistorySectionId(c.getInt(c.getColumnIndexOrThrow("readsectionid")));
						download.setReadHistorySectionTitle(c.getString(c.getColumnIndexOrThrow("readsectiontitle")));
						download.setReadHistorySectionAppPage(c.getInt(c.getColumnIndexOrThrow("readsectionapppage")));
						download.setReadHistorySectionPage(c.getInt(c.getColumnIndexOrThrow("readsectionpage")));
						download.setMangaLastReadTime(c.getString(c.getColumnIndexOrThrow("synctime")));
						download.setClipPage(c.getInt(c.getColumnIndexOrThrow("clip_page")));
					}
					closeCursor(c);
				}
			}
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){

		}finally{
			if (mDatabase != null) {
				mDatabase.endTransaction();
			}
			closeCursor(c);
			release();
		}
	}
	/**
	 * 获取用户 isadd 为 0 的阅读记录，按同步时间倒序
	 * @param userid
	 * @return 出错时返回 null
	 */
	public static ArrayList<ReadhistoryInfoEntity> listHistory(int userid) {
		// SELECT * is needed because cursorToEntity looks up every column with
		// getColumnIndexOrThrow and would throw if one were missing.
		String sql = "SELECT	 * FROM history_table WHERE userid =? AND isadd =? order by synctime DESC " ;
		String[] valselect = new String[] { String.valueOf(userid),String.valueOf(0) };

		ArrayList<ReadhistoryInfoEntity> arrayList = null;
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			c = mDatabase.rawQuery(sql, valselect);
			// The list is created only after rawQuery succeeds. Any exception, including one from
			// cursorToEntity part way through, discards the partial results and returns null,
			// whereas no matching rows gives an empty list.
			arrayList = new ArrayList<ReadhistoryInfoEntity> ();
			while (c.moveToNext()) {
				arrayList.add(cursorToEntity(c));
			}
		} catch (Exception e) {
			arrayList = null;
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return arrayList;
	}
	/**
	 * 获取用户某部漫画 isadd 为 0 的阅读记录
	 * @param userid
	 * @param mangaid
	 * @return
	 */
	public static ReadhistoryInfoEntity findHistory(int userid,int mangaid) {
		// Only the first matching row is mapped; null is returned both when no row has isadd 0 and
		// when the query throws.
		String sql = "SELECT	 * FROM history_table WHERE userid =? AND mangaid =? AND isadd =?	" ;
		String[] valselect = new String[] { String.valueOf(userid),String.valueOf(mangaid),String.valueOf(0) };

		ReadhistoryInfoEntity historyentitylist = null;
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			c = mDatabase.rawQuery(sql, valselect);
			if (c.moveToNext()) {
				historyentitylist = cursorToEntity(c);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		}finally{
			closeCursor(c);
			release();
		}
		return historyentitylist;
	}
	/**
	 * Maps the current cursor row into a new entity. The cursor must already be positioned on a
	 * row and must contain every listed column, otherwise getColumnIndexOrThrow throws
	 * IllegalArgumentException. synctime is read as a long and turned back into a string by
	 * longToString.
	 */
	private static ReadhistoryInfoEntity cursorToEntity(Cursor c){
		if (c == null) {
			return null;
		}
		ReadhistoryInfoEntity historyentity = new ReadhistoryInfoEntity();
		historyentity.setMangaId(c.getInt(c.getColumnIndexOrThrow("mangaid")));
		historyentity.setMangaName(c.getString(c.getColumnIndexOrThrow("manganame")));
		historyentity.setMangaCoverimageUrl(c.getString(c.getColumnIndexOrThrow("mangacover")));
		historyentity.setMangaNewsectionName(c.getString(c.getColumnIndexOrThrow("sectionname")));
		historyentity.setMangaNewsectionTitle(c.getString(c.getColumnIndexOrThrow("sectiontitle")));
		historyentity.setSectionName(c.getString(c.getColumnIndexOrThrow("readsection")));
		historyentity.setSectionId(c.getInt(c.getColumnIndexOrThrow("readsectionid")));
		historyentity.setSectionTitle(c.getString(c.getColumnIndexOrThrow("readsectiontitle")));
		historyentity.setSectionPage(c.getInt(c.getColumnIndexOrThrow("readsectionpage")));
		historyentity.setSectionApppage(c.getInt(c.getColumnIndexOrThrow("readsectionapppage")));
		historyentity.setMangaIsNewest(c.getInt(c.getColumnIndexOrThrow("isnewest")));
		historyentity.setMangaIsSerialize(c.getInt(c.getColumnIndexOrThrow("isserialize")));
		historyentity.setMangaLastUpdatetime(c.getString(c.getColumnIndexOrThrow("mangaLastUpdateTime")));
		historyentity.setMangaSectionType(c.getInt(c.getColumnIndexOrThrow("chapterType")));
		historyentity.setMangaHideReason(c.getString(c.getColumnIndexOrThrow("mangaHideReason")));
		historyentity.setLastUpdatetime(StringUtils.longToString(c.getLong(c.getColumnIndexOrThrow("synctime"))));
		historyentity.setClippage(c.getInt(c.getColumnIndexOrThrow("clip_page")));
		historyentity.setIsAdd(c.getInt(c.getColumnIndexOrThrow("isadd")));
		historyentity.setIsCache(c.getInt(c.getColumnIndexOrThrow("iscache")));
		historyentity.setIsshowmoment(c.getInt(c.getColumnIndexOrThrow("isshowmoment")));
		historyentity.setMangaIsOver(c.getInt(c.getColumnIndexOrThrow("isover")));
		historyentity.setMangaAuthor(c.getString(c.getColumnIndexOrThrow("mangaauthor")));
		historyentity.setMangaType(c.getInt(c.getColumnIndexOrThrow("mangatype")));
		historyentity.setMangaIsHaveOtherSource(c.getInt(c.getColumnIndexOrThrow("mangaIsHaveOtherSource")));
		return historyentity;
	}


	/**
	 * 删除阅读记录  本地处理
	 * @param userid
	 * @param mangaid
	 */
	public static void deleteMangaHistory(int userid, int mangaid) {
		String[] valselect = new String[] { String.valueOf(userid),String.valueOf(mangaid) };
		// Deletes the row whatever its isadd or iscache flags, so a row with iscache 1 also
		// disappears from listCachedHistory.
		delete("history_table", "userid = ? AND mangaid =?", valselect);
	}

	/**
	 * 删除指定用户的所有阅读记录
	 * @param userid
	 */
	public static void deleteUserHistory(int userid) {
		// Removes every row of this user regardless of flags; rows of other users stay.
		delete("history_table", "userid = ?", new String[] { String.valueOf(userid) });
	}
	/**
	 * 获取缓存记录
	 */
	public static ArrayList<SaveReadhistoryBean> listCachedHistory(int userid,int limitLength){
		// limitLength is concatenated into the SQL text, so passing 20 returns at most 20 cached
		// rows. With no ORDER BY, those rows come back in no guaranteed order.
		String sql =  "SELECT	mangaid,readsectionid,readsectionpage,readsectionapppage,synctime,isadd,isshowmoment FROM history_table WHERE userid =? AND iscache =? LIMIT "+limitLength;
		String[] valselect = new String[] { String.valueOf(userid),String.valueOf(1) };

		// The list is returned non-null even on error, so an empty result can mean either a failed
		// read or an empty cache.
		ArrayList<SaveReadhistoryBean> collectlist = new ArrayList<SaveReadhistoryBean>();
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			c = mDatabase.rawQuery(sql, valselect);
			while (c.moveToNext()) {
				SaveReadhistoryBean st = new SaveReadhistoryBean();
				st.setMangaId(c.getInt(c.getColumnIndexOrThrow("mangaid")));
				// isadd becomes the updateType: 0 for a row saved locally and 1 after markSynced.
				// clearCacheFlags later branches on this same value.
				st.setUpdateType(c.getInt(c.getColumnIndexOrThrow("isadd")));
				// synctime is carried as its decimal string; for example, 1500 becomes "1500".
				st.setLastUpdateTimestamp(String.valueOf(c.getLong(c.getColumnIndexOrThrow("synctime"))));
				st.setSectionId(c.getInt(c.getColumnIndexOrThrow("readsectionid")));
				st.setSectionPage(c.getInt(c.getColumnIndexOrThrow("readsectionpage")));
				st.setSectionApppage(c.getInt(c.getColumnIndexOrThrow("readsectionapppage")));
				st.setIsShowMoment(c.getInt(c.getColumnIndexOrThrow("isshowmoment")));
				collectlist.add(st);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		}finally{
			closeCursor(c);
			release();
		}
		return collectlist;
	}
	/**
	 * 用户是否拥有本地阅读记录
	 * @param userid
	 * @return
	 */
	public static boolean hasHistory(int userid)
	{
		String sql = "SELECT	 * FROM history_table WHERE userid =? AND isadd =? order by synctime DESC " ;
		String[] valselect = new String[] { String.valueOf(userid),String.valueOf(0) };
		// The flag stays false when the query throws, so an error reads the same as having no
		// history.
		boolean hasRecord = false;
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c = null;
		try {
			c = mDatabase.rawQuery(sql, valselect);
			// A single row with isadd 0 is enough; the ORDER BY does not affect the answer.
			if (c.moveToNext()) {
				hasRecord = true;
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		}finally{
			closeCursor(c);
			release();
		}
		return hasRecord;
	}
	/**
	 * 填充漫画阅读标记
	 * @param data
	 * @param userId
	 */
	public static void saveHomeMangaReadFlags(ArrayList<HomeMangaMoreResultEntity> data,int userId)
	{
		if(StringUtils.isListEmpty(data))
		{
			return;
		}
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor cursor = null;
		try {
			mDatabase.beginTransaction();
			for(HomeMangaMoreResultEntity collect : data){
				// Any history row marks the manga as read, whatever its isadd or iscache flags.
				cursor = mDatabase.rawQuery("SELECT	mangaid FROM history_table WHERE userid =? AND mangaid =? ", new String[] { String.valueOf(userId),String.valueOf(collect.getMangaId()) });
				if(cursor.moveToNext()){
					collect.setIsRead(1);
				}else{
					// The flag is set to 0 on no match, so every bean's flag reflects the current
					// table rather than a previous value.
					collect.setIsRead(0);
				}
				closeCursor(cursor);
			}
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){

		}finally{
			if (mDatabase != null) {
				mDatabase.endTransaction();
			}
			closeCursor(cursor);
			release();
		}
	}
	/**
	 * 获取 isserialize 为 0 的漫画 ID，出错时返回 null
	 * @param userId
	 * @return
	 */
	public static ArrayList<Integer> listSerializedMangaIds(int userId)
	{
		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor cursor = null;
		ArrayList<Integer> mangaIds = new ArrayList<Integer>();
		try
		{
			// distinct collapses several rows for one manga into a single id.
			cursor = mDatabase.rawQuery("SELECT	distinct mangaid FROM history_table WHERE userid =? AND isserialize =? ", new String[] { String.valueOf(userId),"0" });
			while (cursor.moveToNext())
			{
				int mangaId = cursor.getInt(cursor.getColumnIndexOrThrow("mangaid"));
				mangaIds.add(mangaId);
			}
		}
		catch (Exception e)
		{
			// Returns null on failure, but an empty list when the user simply has no matching
			// rows.
			mangaIds=null;
			AppLogger.errorException(e);
		}
		finally
		{
			closeCursor(cursor);
			release();
		}

		return mangaIds;
	}
	/**
	 * 将游客的阅读记录合并到指定用户
	 */
	public static void mergeHistory( int visitoruserid,int userid)
	{

		// Reads the visitor's isadd 0 rows through listHistory, which acquires and releases the
		// database on its own before this method acquires it again.
		ArrayList<ReadhistoryInfoEntity> history = listHistory(visitoruserid);


		if(StringUtils.isListEmpty(history)){
			return;
		}

		SQLiteDatabase mDatabase = acquireDatabase();
		Cursor c=null;
		try {
			mDatabase.beginTransaction();

			for(ReadhistoryInfoEntity  recordTemp : history){
				// 遇到已标记 isadd 的记录时放弃整个事务
				if(recordTemp.getIsAdd() == 1){
					return;
				}
				ContentValues cv = new ContentValues();
				// The visitor's record is copied with only userid replaced; isadd 0 and iscache 1
				// make the merged row show in listHistory and be returned by listCachedHistory for
				// the target user.
				cv.put("userid", userid);
				cv.put("mangaid", recordTemp.getMangaId());
				cv.put("manganame", StringUtils.toNonNullString(recordTemp.getMangaName()));
				cv.put("mangacover", StringUtils.toNonNullString(recordTemp.getMangaCoverimageUrl()));
				cv.put("sectionname", StringUtils.toNonNullString(recordTemp.getMangaNewsectionName()));
				cv.put("sectiontitle", StringUtils.toNonNullString(recordTemp.getMangaNewsectionTitle()));
				cv.put("readsection", StringUtils.toNonNullString(recordTemp.getSectionName()));
				cv.put("readsectionid", recordTemp.getSectionId());
				cv.put("readsectiontitle", StringUtils.toNonNullString(recordTemp.getSectionTitle()));
				cv.put("readsectionpage", recordTemp.getSectionPage());
				cv.put("readsectionapppage", recordTemp.getSectionApppage());
				cv.put("isnewest", recordTemp.getMangaIsNewest());
				cv.put("isserialize", recordTemp.getMangaIsSerialize());
				cv.put("mangaLastUpdateTime", DateUtils2.parseTimeMillis(recordTemp.getMangaLastUpdatetime()));
				cv.put("chapterType", recordTemp.getMangaSectionType());
				cv.put("mangaHideReason", StringUtils.toNonNullString(recordTemp.getMangaHideReason()));
				cv.put("synctime", StringUtils.toLong(recordTemp.getLastUpdatetime()));
				cv.put("clip_page", recordTemp.getClippage());
				cv.put("isadd", 0);
				cv.put("iscache", 1);
				cv.put("isshowmoment", recordTemp.getIsshowmoment());
				cv.put("isover", recordTemp.getMangaIsOver());
				cv.put("historytype", 0);
				cv.put("mangatype", recordTemp.getMangaType());
				cv.put("mangaIsHaveOtherSource", recordTemp.getMangaIsHaveOtherSource());

				//判断更新
				int affect = mDatabase.update("history_table", cv, "userid = ? AND mangaid =? AND (synctime < ?) ", new String[] { String.valueOf(userid)  ,String.valueOf(recordTemp.getMangaId()),StringUtils.toNonNullString(recordTemp.getLastUpdatetime())});
				//添加
				if(affect <=0){
					// An update that matched nothing means the target user has either a newer row
					// or none, and only the second case inserts. Example: target synctime 500 with
					// visitor 300 keeps the target row; target 300 with visitor 500 was already
					// overwritten by the update; with no target row, the visitor's copy is
					// inserted.
					c = mDatabase.rawQuery("SELECT mangaid FROM history_table WHERE userid = ? AND mangaid =?",  new String[] { String.valueOf(userid),String.valueOf(recordTemp.getMangaId()) });
					if(!c.moveToNext()){
						mDatabase.insert("history_table", null, cv);
					}
				}
				// The cursor is closed on each pass because the next iteration reassigns c.
				closeCursor(c);

			}
			// The visitor's rows are left in place; only the target user's rows change.
			mDatabase.setTransactionSuccessful();
		}catch (Exception e){
		}finally{
			if(mDatabase!=null){
				mDatabase.endTransaction();
			}
			closeCursor(c);
			release();
		}
	}
	/**
	 * 标记已经同步的数据
	 * @param userid
	 * @param successList
	 * @param synctime
	 */
	public static void markSynced(int userid,ArrayList<Integer> successList, long synctime)
	{
		// An empty list returns before any database is acquired.
		if(StringUtils.isListEmpty(successList))
		{
			return;
		}
		//标记为已经同步，时间为同步时间
		ContentValues cv = new ContentValues();
		// After upload, isadd 1 hides the row from listHistory, findHistory and hasHistory.
		// iscache stays 1, so listCachedHistory still returns the row with updateType 1, which
		// clearCacheFlags turns into a delete.
		cv.put("isadd", 1);
		cv.put("iscache", 1);
		// Every listed manga gets the same synctime passed in, replacing its own save time.
		cv.put("synctime", synctime);
		SQLiteDatabase mDatabase = null;
		try {
			mDatabase =  SqliteDatabaseManager.getInstance().acquireDatabase();
			mDatabase.beginTransaction();
			// One ContentValues is shared by all updates because only the where arguments differ;
			// ids without a row update nothing.
			for (int mangaId : successList) {
				String[] valselect = new String[] { String.valueOf(userid),String.valueOf(mangaId) };
				mDatabase.update("history_table", cv, "userid = ? AND mangaid =?",valselect);
			}
			mDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			AppLogger.errorException(e);
		}finally{
			if(mDatabase!=null){
				mDatabase.endTransaction();
			}
			SqliteDatabaseManager.getInstance().release();
		}
	}


}
