/*
 * Records offline downloads of manga in offline_cartoon_table, where each row is one section of
 * one manga for a given offline type and carries its download state. Readers answer per-section
 * questions, such as whether a section is finished, and list questions, such as whether any id has
 * rows. queryDownloadList builds a summary per manga by listing the distinct manga and then
 * folding each one's section rows into a MangaDownloadBean. The two private helpers take the
 * caller's open database and leave releasing it to queryDownloadList. saveOfflineCartoon inserts
 * only when its update matched nothing, and updateOfflineBookInfo never inserts.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 离线漫画 dao OfflineBookDao
 * 
 */
public class OfflineCartoonDao extends SaveDbHelper {

	/**
	 * 漫画章节是否离线
	 * 
	 * @param cartoonId
	 *            漫画id
	 * @param sectionId
	 *            漫画章节id
	 */
	public static boolean isSectionDownloaded(int cartoonId, int sectionId,int offlineType) {
		// Stays false when no row matches or the query fails, so only a stored state of 6 counts
		// as downloaded.
		boolean downloaded = false;

		Cursor c = null;
		SQLiteDatabase db = acquireDatabase();

		try {
			String[] selectionArgs = { String.valueOf(offlineType), String.valueOf(cartoonId), String.valueOf(sectionId) };

			c = db.rawQuery("SELECT offlinestate FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?", selectionArgs);
			if (c.moveToFirst()) {
				int state = c.getInt(c.getColumnIndexOrThrow("offlinestate"));
				// 6: download finished
				if (6 == state) {
					downloaded = true;
				}
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(c);
			release();
		}
		return downloaded;
	}

	/**
	 * Returns null only for a null database; a failure part-way returns the beans read so far. The
	 * database is not released here because queryDownloadList keeps using it.
	 */
	private static ArrayList<MangaDownloadBean> queryOfflineCartoons(SQLiteDatabase db) {
		if (db == null) {
			return null;
		}
		Cursor cursor = null;
		ArrayList<MangaDownloadBean> array = new ArrayList<MangaDownloadBean>();
		try {
			cursor = db.rawQuery("SELECT	distinct cartoonid,offlinetype  FROM offline_cartoon_table" + " order by _id desc", null);
			while (cursor.moveToNext()) {
				MangaDownloadBean downloadBean = new MangaDownloadBean();
				downloadBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid")));
				downloadBean.setOfflineType(cursor.getInt(cursor.getColumnIndexOrThrow("offlinetype")));
				array.add(downloadBean);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cursor);
		}
		return array;
	}

	/**
	 * 查询所有正在下载的漫画信息
	 */
	public static ArrayList<MangaDownloadBean> queryDownloadList() {
		ArrayList<MangaDownloadBean> array = new ArrayList<MangaDownloadBean>();
		SQLiteDatabase db = acquireDatabase();
		// Both helpers share this one database handle, and it is released once after the loop;
		// manga whose summary fails are dropped from the result.
		ArrayList<MangaDownloadBean> queryBeans = queryOfflineCartoons(db);
		if (queryBeans != null && queryBeans.size() > 0) {
			for (MangaDownloadBean bean : queryBeans) {
				MangaDownloadBean nBean = fillDownloadInfo(bean, db);
				if (nBean != null) {
					array.add(nBean);
				}
			}
		}
		release();
		return array;
	}

	/**
	 * 下载漫画属性，下载数量，名称，封面，最新更新章节
	 * 
	 * @return 出错时返回 null
	 */
	private static MangaDownloadBean fillDownloadInfo(MangaDownloadBean bean, SQLiteDatabase db) {
		if (db == null || bean == null) {
			return null;
		}
		Cursor cursor = null;
		try {
			int downloadCount = 0;
			int downloadComplete = 0;
			// Starts at 6 and keeps that value when no row is pending, so a manga with no pending
			// sections reports the finished state.
			int downloadState = 6;
			String mangaName = "";
			String mangaPic = "";
			String mangaSection = "";
			String mangaSectionTitle = "";
			int mangaType = 0;
			int isHaveOtherSource = 0;

			boolean unFinish = false;

			String sqlStr = "SELECT cartoonname,cartoonpic,offlinestate,sectionname,sectionnametitle,isover,mangatype,mangaIsHaveOtherSource"
					+ " FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =?" + " ORDER BY cartoonid DESC ";
			String[] selectionArgs = { String.valueOf(bean.getOfflineType()), String.valueOf(bean.getMangaId()) };
			cursor = db.rawQuery(sqlStr, selectionArgs);

			while (cursor.moveToNext()) {
				int state = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
				// 6 counts as finished; 5, 4 and 3 count as pending, where 5 and 4 mark the manga unfinished
				if (6 == state) {
					downloadComplete++;
				} else if (5 == state || 4 == state || 3 == state) {
					// unFinish is never reset, so once a 5 or 4 row is seen every later pending
					// row is reported as 4. For states 3, 5, 3 in that order, downloadState goes
					// 3, then 4, then 4, and downloadCount ends at 3.
					if (5 == state || 4 == state) {
						unFinish = true;
					}
					if (unFinish) {
						state = 4;
					}
					downloadState = state;
					downloadCount++;
				}
				// Name, cover and section fields come from the first row, in cursor order, that
				// has a non-empty value, while type, the other-source flag and isover below take
				// the last row's value.
				if (TextUtils.isEmpty(mangaName)) {
					mangaName = cursor.getString(cursor.getColumnIndexOrThrow("cartoonname"));
				}
				if (TextUtils.isEmpty(mangaPic)) {
					mangaPic = cursor.getString(cursor.getColumnIndexOrThrow("cartoonpic"));
				}
				if (TextUtils.isEmpty(mangaSection)) {
					mangaSection = cursor.getString(cursor.getColumnIndexOrThrow("sectionname"));
				}
				if (TextUtils.isEmpty(mangaSectionTitle)) {
					mangaSectionTitle = cursor.getString(cursor.getColumnIndexOrThrow("sectionnametitle"));
				}
				mangaType = cursor.getInt(cursor.getColumnIndexOrThrow("mangatype"));
				isHaveOtherSource = cursor.getInt(cursor.getColumnIndexOrThrow("mangaIsHaveOtherSource"));
				bean.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
			}
			bean.setMangaType(mangaType);
			bean.setMangaIsHaveOtherSource(isHaveOtherSource);
			bean.setMangaName(mangaName);
			bean.setMangaPic(mangaPic);
			bean.setDownComplete(downloadComplete);
			bean.setDownCount(downloadCount);
			bean.setSectionName(mangaSection);
			bean.setDownState(downloadState);

			// Joins both parts with a colon when both are present, e.g. section "12" and title
			// "Finale" give "12:Finale"; otherwise whichever part is not blank is used.
			if (StringUtils.isBlank(mangaSectionTitle)) {
				bean.setMangaNewestSection(mangaSection);
			} else if (StringUtils.isBlank(mangaSection)) {
				bean.setMangaNewestSection(mangaSectionTitle);
			} else {
				bean.setMangaNewestSection(mangaSection + ":" + mangaSectionTitle);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
			return null;
		} finally {
			closeCursor(cursor);
		}
		return bean;
	}

	/**
	 * 判断列表中是否存在离线漫画
	 * 
	 * @param list
	 *            漫画id列表
	 */
	public static boolean hasOfflineCartoon(ArrayList<Integer> list) {
		boolean hasOffline = false;
		// An empty list returns false without touching the database.
		if (StringUtils.isListEmpty(list)) {
			return hasOffline;
		}
		SQLiteDatabase db = acquireDatabase();
		Cursor cursor = null;
		try {
			// Runs one query per id and stops at the first id that has any row; offlinetype is not
			// part of this check, so a row of any type counts.
			for (Integer cartoonId : list) {
				String sqlStr = "SELECT cartoonid FROM offline_cartoon_table WHERE cartoonid =? ";
				cursor = db.rawQuery(sqlStr, new String[] { String.valueOf(cartoonId.intValue()) });
				if (cursor.getCount() > 0) {
					hasOffline = true;
					break;
				} else {
					closeCursor(cursor);
				}
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			closeCursor(cursor);
			release();
		}
		return hasOffline;
	}

	public static void saveOfflineCartoon(int cartoonId, String cartoonName, String cartoonImg, int offlineType) {
		SQLiteDatabase db = acquireDatabase();
		try {
			ContentValues cartoonValues = new ContentValues();
			cartoonValues.put("cartoonid", cartoonId);
			cartoonValues.put("cartoonname", cartoonName);
			cartoonValues.put("cartoonpic", cartoonImg);
			cartoonValues.put("offlinetype", offlineType);

			String whereClause = "offlinetype = ? AND cartoonid =? ";
			String[] whereArgs = { String.valueOf(offlineType), String.valueOf(cartoonId) };
			// The update sets name and cover on every section row of this manga and type; the
			// insert adds a bare row only when none exist yet.
			int updateResult = db.update("offline_cartoon_table", cartoonValues, whereClause, whereArgs);
			if (0 == updateResult) {
				db.insert("offline_cartoon_table", null, cartoonValues);
			}
		} catch (Exception e) {
			AppLogger.errorException(e);
		} finally {
			release();
		}
	}

	public static void updateOfflineBookInfo(ArrayList<TxtDetailBean> arr, int offlineType) {
		if (StringUtils.isListEmpty(arr)) {
			return;
		}
		SQLiteDatabase db = acquireDatabase();
		try {
			for (TxtDetailBean book : arr) {
				String whereClause = "offlinetype = ? AND cartoonid =? ";
				String[] whereArgs = { String.valueOf(offlineType), String.valueOf(book.getBookId()) };

				ContentValues cartoonValues = new ContentValues();
				// Blank names or cover URLs are skipped so stored values survive, while
				// chaptertype and isover are always overwritten; an exception stops the loop and
				// leaves the remaining books unchanged.
				if (!StringUtils.isBlank(book.getBookName())) {
					cartoonValues.put("cartoonname", book.getBookName());
				}
				if (!StringUtils.isBlank(book.getBookCoverimageUrl())) {
					cartoonValues.put("cartoonpic", book.getBookCoverimageUrl());
				}
				cartoonValues.put("chaptertype", book.getBookSectionType());
				cartoonValues.put("isover", book.getBookIsOver());
				db.update("offline_cartoon_table", cartoonValues, whereClause, whereArgs);
			}
		} catch (Exception e) {
			AppLogger.debugException(e);
		} finally {
			release();
		}
	}

}
