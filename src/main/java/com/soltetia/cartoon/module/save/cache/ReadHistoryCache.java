/*
 * Stores each user's manga reading history as rows keyed by user id and manga id, reached through
 * the history table DAO and the helpers inherited from AbstractDaoCache. Local reads are written
 * by saveHistory with isadd 0 and iscache 1. listUnsyncedHistory and listCachedHistory read rows
 * back out by those flags, and markSynced, applyRemoteUpdates and applyCacheUpdates rewrite or
 * delete rows based on server results. mergeVisitorHistory copies one user id's unsynced rows into
 * another user id, keeping whichever side has the later sync time for each manga. The other
 * methods delete rows, patch manga details into existing rows, or flag listed books as read when
 * any row exists for them.
 */
package com.soltetia.cartoon.module.save.cache;

import android.database.Cursor;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.ReadhistoryInfoBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.greendao.bean.MangaDetailBean2;
import com.soltetia.cartoon.module.save.greendao.dao.HistoryTableBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class ReadHistoryCache extends AbstractDaoCache<MangaDetailBean2, Long> {
	
	@Override
	AbstractDao<MangaDetailBean2, Long> getDao() {
		// The DAO is fetched from the application's session on every call rather than kept in a
		// field.
		return ManhuarenApplication.getInstance().getDaoSession().getHistoryTableBeanDao();
	}
	
	public void onReadhistoryReceived(GetReadhistoryBean bean, int userId){
	}

	public void removeHistory(int userId, int mangaId){
		// Every row matching both user and manga is deleted one at a time, so duplicate rows for
		// the pair are all removed; when nothing matches, the table is left unchanged.
		List<MangaDetailBean2> entities = queryRawBuilder(
				" WHERE " + HistoryTableBeanDao.Properties.Userid.columnName + " = ? AND "
						+ HistoryTableBeanDao.Properties.Mangaid.columnName + " =?", String.valueOf(userId), String.valueOf(mangaId))
				.list();
		if(!StringUtils.isListEmpty(entities)){
			for(MangaDetailBean2 entity : entities){
				deleteEntity(entity);
			}
		}
	}
	
	/**
	 * Looks up the pair's rows that have isadd 0. When several rows match, each is converted but
	 * only the last in query order is returned; when none match, the result is null.
	 */
	public ReadhistoryInfoEntity findUnsyncedEntry(int userId, int mangaId){
		List<MangaDetailBean2> entities = queryRawList(
				" WHERE " + HistoryTableBeanDao.Properties.Userid.columnName + " =? AND "
						+ HistoryTableBeanDao.Properties.Mangaid.columnName + " =? AND "
						+ HistoryTableBeanDao.Properties.Isadd.columnName + " =?\t", String.valueOf(userId),
				String.valueOf(mangaId), String.valueOf(0));
		ReadhistoryInfoEntity entity = null;
        if(!StringUtils.isListEmpty(entities)) {
			for(MangaDetailBean2 history : entities) {
				entity = new ReadhistoryInfoEntity(history);
			}
        }
        return entity;
	}
	
	/**
	 * Returns the user's rows with isadd 0 as entities, latest synctime first; when nothing
	 * matches, the result is an empty list, not null.
	 */
	public ArrayList<ReadhistoryInfoEntity> listUnsyncedHistory(int userId){
		ArrayList<ReadhistoryInfoEntity> temp = new ArrayList<>();
		List<MangaDetailBean2> entities = queryRawList(
				" WHERE "
						+ HistoryTableBeanDao.Properties.Userid.columnName + " =? AND "
						+ HistoryTableBeanDao.Properties.Isadd.columnName + " =?"
						+ " ORDER BY " + HistoryTableBeanDao.Properties.Synctime.columnName + " DESC ",
				String.valueOf(userId), String.valueOf(0));
		if (!StringUtils.isListEmpty(entities)) {
			for (MangaDetailBean2 entry : entities) {
				if (entry == null)
					continue;
				temp.add(new ReadhistoryInfoEntity(entry));
			}
		}
		return temp;
	}
	
	/**
	 * Returns the distinct manga ids with isserialize = 0, or null if the query fails.
	 */
	public ArrayList<Integer> listSerializingMangaIds(int userId){
		// Only the manga id column is selected, with distinct, so a manga that has several rows
		// yields one id; the table name is written out literally instead of being taken from the
		// DAO.
		String selectSql = "SELECT\tdistinct "+HistoryTableBeanDao.Properties.Mangaid.columnName+" FROM history_table WHERE "
				+ HistoryTableBeanDao.Properties.Userid.columnName + " =? AND "
				+ HistoryTableBeanDao.Properties.Isserialize.columnName + " =? ";
		String[] args = { String.valueOf(userId), "0" };
		Database db = getWritableDaoDatabase();
		Cursor cursor = null;
		try {
			ArrayList<Integer> ids = new ArrayList<>();
			// The cursor is closed in finally whether the loop completes or throws; ids come back
			// in cursor order, and a query with no rows gives an empty list.
			cursor = db.rawQuery(selectSql, args);
			while (cursor.moveToNext()) {
				int mangaId = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryTableBeanDao.Properties.Mangaid
						.columnName));
				ids.add(mangaId);
			}
			return ids;
		} catch (Exception e) {
			// Any exception is logged, and control falls through to the null return below.
			AppLogger.errorException(e);
		} finally {
			closeCursor(cursor);
		}
		return null;
	}
	
	/**
	 * Builds upload beans from the user's rows with iscache 1, at most limit of them. Because
	 * limit is concatenated into the SQL, a limit of 0 gives an empty list.
	 */
	public ArrayList<SaveReadhistoryBean> listCachedHistory(int userId, int limit){
		String cachedSectionQuery = " WHERE " 
				+ HistoryTableBeanDao.Properties.Userid.columnName + " =? AND "
				+ HistoryTableBeanDao.Properties.Iscache.columnName + " =?"
				+ " LIMIT " + limit;
		ArrayList<SaveReadhistoryBean> cachedBeans = new ArrayList<>();
		List<MangaDetailBean2> entities = queryRawBuilder(cachedSectionQuery,
				String.valueOf(userId), String.valueOf(1)).list();
		if (!StringUtils.isListEmpty(entities)) {
			for (MangaDetailBean2 entry : entities) {
				if (entry == null)
					continue;
				SaveReadhistoryBean cachedBean = new SaveReadhistoryBean();
				cachedBean.setMangaId(entry.getMangaId());
				// isadd is sent as the update type, and synctime is sent as a decimal string, so a
				// synctime of 1500 becomes "1500".
				cachedBean.setUpdateType(entry.getIsAdd());
				cachedBean.setLastUpdateTimestamp(String.valueOf(entry.getSyncTime()));
				cachedBean.setSectionId(entry.getReadSectionId());
				cachedBean.setSectionPage(entry.getReadSectionPage());
				cachedBean.setSectionApppage(entry.getReadSectionAppPage());
				cachedBean.setIsShowMoment(entry.getIsShowMoment());
				cachedBeans.add(cachedBean);
			}
		}
		return cachedBeans;
	}
	
	/**
	 * 合并游客阅读历史，图书馆同一部漫画，取最新的那篇 如果本地阅读历史的时间 小于游客 更新本地阅读记录 如果本地没有游客阅读历史的漫画，添加漫画记录
	 */
	public void mergeVisitorHistory(int oldUserId, int newUserId) {
		// Merge candidates are the old user's isadd 0 rows, latest first; if there are none, the
		// method returns at once. The old user's rows are only read here, never changed or
		// deleted.
		ArrayList<ReadhistoryInfoEntity> visitorHistory = listUnsyncedHistory(oldUserId);
		if (StringUtils.isListEmpty(visitorHistory)) {
			return;
		}
		// Matches a row of the new user for the same manga whose synctime is earlier than the
		// visitor entry's time, meaning the visitor data is the newer of the two.
		String queryLocalHistoryForMergeSql = "WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
                            + " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =? AND ("
				+ HistoryTableBeanDao.Properties.Synctime.columnName + " < ?) ";
		String queryLocalHistoryForMangaIdSql = " WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
				+ " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =?";
		for (ReadhistoryInfoEntity visitorReadHistory : visitorHistory) {
			// A null entry, or one with isadd 1, ends the whole loop instead of being skipped, so
			// entries after it in the list are not merged.
			if (visitorReadHistory == null || visitorReadHistory.getIsAdd() == 1)
				break;
			List<MangaDetailBean2> localMergeHistoryList = queryRawList(
					queryLocalHistoryForMergeSql, String.valueOf(newUserId),
					String.valueOf(visitorReadHistory.getMangaId()),
					StringUtils.toNonNullString(visitorReadHistory.getLastUpdatetime()));
			// Example: the visitor row for manga 7 has synctime 500. A new-user row for manga 7
			// with synctime 300 is found here and overwritten. A row with synctime 600 is not
			// found here; the query below does find it, so nothing changes. With no row at all for
			// manga 7, a new row is inserted.
			if (!StringUtils.isListEmpty(localMergeHistoryList)) {
				for (MangaDetailBean2 entry : localMergeHistoryList) {
					if (entry == null)
						continue;
					// fillHistoryBean rewrites every field except the row id and sets isadd 0 and
					// iscache 1, so the existing row keeps its key but now holds the visitor's
					// data under newUserId.
					fillHistoryBean(newUserId, visitorReadHistory, entry);
					updateEntity(entry);
				}
			} else {
				List<MangaDetailBean2> localHistoryList = queryRawList(
						queryLocalHistoryForMangaIdSql, String.valueOf(newUserId),
						String.valueOf(visitorReadHistory.getMangaId()));
				// A row is inserted only when the new user has no row at all for this manga, so an
				// existing newer row is left as it is.
				if (StringUtils.isListEmpty(localHistoryList)) {
					MangaDetailBean2 cachedHistoryBean = new MangaDetailBean2();
					fillHistoryBean(newUserId, visitorReadHistory, cachedHistoryBean);
					insertEntity(cachedHistoryBean);
				}
			}
		}
	}
	
	/**
	 * Copies the given manga details into the user's matching history entries.
	 */
	public void updateFromMangaDetails(ArrayList<MangaDetailBean> mangaDetailBeans,
			int userId) {
		// Null or empty input does nothing. For each book, every row the user has for that manga
		// id is overwritten with the book's name, cover, newest section, flags and hide reason,
		// with text made non-null. Books with no local row do not create one.
		if (mangaDetailBeans == null || mangaDetailBeans.size() == 0)
			return;
        String queryHistoryForMangaIdSql = " WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
				+ " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =?";
		for (MangaDetailBean book : mangaDetailBeans) {
			List<MangaDetailBean2> localHistoryList = queryRawList(
					queryHistoryForMangaIdSql, String.valueOf(userId),
					String.valueOf(book.getMangaId()));
			for (MangaDetailBean2 entry : localHistoryList) {
				if (entry == null)
					continue;
				entry.setUserId(userId);
				entry.setMangaId(book.getMangaId());
				entry.setMangaName(StringUtils.toNonNullString(book.getMangaName()));
				entry.setMangaCover(StringUtils.toNonNullString(book.getMangaCoverimageUrl()));
				entry.setSectionName(StringUtils.toNonNullString(book.getMangaNewsectionName()));
				entry.setSectionTitle(StringUtils.toNonNullString(book.getMangaNewsectionTitle()));
				entry.setIsNewest(book.getMangaIsNewest());
				entry.setIsSerialize(book.getMangaIsOver());
				entry.setMangaLastUpdateTime(StringUtils.toLong(book.getMangaNewestTime()));
				entry.setChapterType(book.getMangaSectionType());
				entry.setMangaHideReason(StringUtils.toNonNullString(book.getMangaHideReason()));
				entry.setIsOver(book.getMangaIsOver());
				updateEntity(entry);
			}
		}
	}
	
	/**
	 * Deletes every row of the user one by one through deleteEntity; a user with no rows leaves
	 * the table unchanged.
	 */
	public void removeAllForUser(int userId){
		List<MangaDetailBean2> cachedHistoryBeans = queryRawBuilder(
                " WHERE " + HistoryTableBeanDao.Properties.Userid.columnName + " = ? ",
				String.valueOf(userId)).list();
		if(!StringUtils.isListEmpty(cachedHistoryBeans)){
			for(MangaDetailBean2 entry : cachedHistoryBeans){
				deleteEntity(entry);
			}
		}
	}
	
	/**
	 * A null or empty id list does nothing. For each id, every matching row gets isadd 1, iscache
	 * 1 and the given time, which removes it from listUnsyncedHistory and findUnsyncedEntry but
	 * keeps it in listCachedHistory.
	 */
	public void markSynced(int userId, ArrayList<Integer> mangaIds, long lastUpdateTime){
		if(StringUtils.isListEmpty(mangaIds)){
			return;
		}
		String queryHistoryForMangaIdSql = " WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
				+ " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =?";
		for (int mangaId : mangaIds) {
			List<MangaDetailBean2> localHistoryList = queryRawList(
					queryHistoryForMangaIdSql, String.valueOf(userId),
					String.valueOf(mangaId));
			for (MangaDetailBean2 history : localHistoryList) {
				if(history == null) continue;
				history.setIsAdd(1);
				history.setIsCache(1);
				history.setSyncTime(lastUpdateTime);
				updateEntity(history);
			}
		}
	}
	

	/**
	 * Acts on the user's rows for each bean's manga according to the update type. Type 0 keeps the
	 * rows but sets iscache 0, which drops them from listCachedHistory. Type 1 deletes them. Any
	 * other value leaves them untouched.
	 */
	public void applyCacheUpdates(int userId, ArrayList<SaveReadhistoryBean> updates){
		if (StringUtils.isListEmpty(updates)) {
			return;
		}
		String queryHistoryForCacheMangaIdSql = " WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
				+ " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =?";
		for (SaveReadhistoryBean bean : updates) {
			List<MangaDetailBean2> localHistoryList = queryRawList(
					queryHistoryForCacheMangaIdSql, String.valueOf(userId),
					String.valueOf(bean.getMangaId()));
			if (bean.getUpdateType() == 0) {
				for (MangaDetailBean2 entry : localHistoryList) {
					if (entry == null)
						continue;
					entry.setIsCache(0);
					updateEntity(entry);
				}
			} else if (bean.getUpdateType() == 1) {
				for (MangaDetailBean2 entry : localHistoryList) {
					if (entry == null)
						continue;
					deleteEntity(entry);
				}
			}
		}
	}
	

	/**
	 * Maps the row the cursor currently points at into an entity by column name. Every listed
	 * column must be present, because getColumnIndexOrThrow throws on a missing one. synctime is
	 * read as a long and stored in its string form.
	 */
	private static ReadhistoryInfoEntity fromCursor(Cursor cursor) {
		if(cursor == null) return null;
		ReadhistoryInfoEntity entry = new ReadhistoryInfoEntity();
		entry.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
		entry.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
		entry.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangacover")));
		entry.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("sectionname")));
		entry.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
		entry.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
		entry.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
		entry.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
		entry.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
		entry.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
		entry.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
		entry.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isserialize")));
		entry.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("mangaLastUpdateTime")));
		entry.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("chapterType")));
		entry.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangaHideReason")));
		entry.setLastUpdatetime(StringUtils.longToString(cursor.getLong(cursor.getColumnIndexOrThrow("synctime"))));
		entry.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow("clip_page")));
		entry.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow("isadd")));
		entry.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
		entry.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
		entry.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));

		return entry;
	}
	
	/**
	 * Copies an entity into a history bean for userId without touching the row id, so the same
	 * bean can be updated in place or inserted as new. Text fields are made non-null, time strings
	 * are converted to longs, and the flags are forced to isadd 0 and iscache 1.
	 */
	private void fillHistoryBean(int userId, ReadhistoryInfoEntity entity,
			MangaDetailBean2 book) {
		// not fill rowId
		book.setUserId(userId);
		book.setMangaId(entity.getMangaId());
		book.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
		book.setMangaCover(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()));
		book.setSectionName(StringUtils.toNonNullString(entity.getMangaNewsectionName()));
		book.setSectionTitle(StringUtils.toNonNullString(entity.getMangaNewsectionTitle()));
		book.setReadSection(StringUtils.toNonNullString(entity.getSectionName()));
		book.setReadSectionId(entity.getSectionId());
		book.setReadSectionTitle(StringUtils.toNonNullString(entity.getSectionTitle()));
		book.setReadSectionPage(entity.getSectionPage());
		book.setReadSectionAppPage(entity.getSectionApppage());
		book.setIsNewest(entity.getMangaIsNewest());
		book.setIsSerialize(entity.getMangaIsSerialize());
		book.setMangaLastUpdateTime(DateUtils2.parseTimeMillis(entity.getMangaLastUpdatetime()));
		book.setChapterType(entity.getMangaSectionType());
		book.setMangaHideReason(StringUtils.toNonNullString(entity.getMangaHideReason()));
		book.setSyncTime(StringUtils.toLong(entity.getLastUpdatetime()));
		book.setClipPage(entity.getClippage());
		book.setIsAdd(0);
		book.setIsCache(1);
		book.setIsShowMoment(entity.getIsshowmoment());
		book.setIsOver(entity.getMangaIsOver());
	}
	
	/**
	 * Performs the same copy from a ReadhistoryInfoBean, but clip page is reset to 0, iscache to 0
	 * and isshowmoment to 1, and the sync time comes from the bean's last update timestamp.
	 */
	private void fillHistoryBeanFromInfo(int userId, ReadhistoryInfoBean bean,
			MangaDetailBean2 book) {
		// not fill rowId
		book.setUserId(userId);
		book.setMangaId(bean.getMangaId());
		book.setMangaName(StringUtils.toNonNullString(bean.getMangaName()));
		book.setMangaCover(StringUtils.toNonNullString(bean.getMangaCoverimageUrl()));
		book.setSectionName(StringUtils.toNonNullString(bean.getMangaNewsectionName()));
		book.setSectionTitle(StringUtils.toNonNullString(bean.getMangaNewsectionTitle()));
		book.setReadSection(StringUtils.toNonNullString(bean.getSectionName()));
		book.setReadSectionId(bean.getSectionId());
		book.setReadSectionTitle(StringUtils.toNonNullString(bean.getSectionTitle()));
		book.setReadSectionPage(bean.getSectionPage());
		book.setReadSectionAppPage(bean.getSectionApppage());
		book.setIsNewest(bean.getMangaIsNewest());
		book.setIsSerialize(bean.getMangaIsSerialize());
		book.setMangaLastUpdateTime(DateUtils2.parseTimeMillis(bean.getMangaLastUpdatetime()));
		book.setChapterType(bean.getMangaSectionType());
		book.setMangaHideReason(StringUtils.toNonNullString(bean.getMangaHideReason()));
		book.setSyncTime(StringUtils.toLong(bean.getLastUpdateTimestamp()));
		book.setClipPage(0);
		book.setIsAdd(0);
		book.setIsCache(0);
		book.setIsShowMoment(1);
		book.setIsOver(bean.getMangaIsOver());
	}
	
	/**
	 * Inserts or updates one user and manga pair. A null entity does nothing; existing rows for
	 * the pair are all updated in place; otherwise one new row is inserted. In every case the row
	 * ends with isadd 0 and iscache 1, so it appears in both listUnsyncedHistory and
	 * listCachedHistory.
	 */
	public void saveHistory(int userId, ReadhistoryInfoEntity entity, boolean isShowMoment){
		if(entity == null) return;
		List<MangaDetailBean2> historyList = queryRawList(
				"WHERE " + HistoryTableBeanDao.Properties.Userid.columnName + " = ? AND "
						+ HistoryTableBeanDao.Properties.Mangaid.columnName + " =? ", String.valueOf(userId),
				String.valueOf(entity.getMangaId()));
		if(!StringUtils.isListEmpty(historyList)){
			for(MangaDetailBean2 entry : historyList){
				entry.setUserId(userId);
				entry.setMangaId(entity.getMangaId());
				entry.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
                // A blank cover, newest section name or newest section title never overwrites the
                // stored value, so a partial entity keeps what the row already had.
                if (!StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
					entry.setMangaCover(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()));
                }
                if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
					entry.setSectionName(StringUtils.toNonNullString(entity.getMangaNewsectionName()));
                }
                if (!StringUtils.isBlank(entity.getMangaNewsectionTitle())) {
					entry.setSectionTitle(StringUtils.toNonNullString(entity.getMangaNewsectionTitle()));
                }
				entry.setReadSection(StringUtils.toNonNullString(entity.getSectionName()));
				entry.setReadSectionId(entity.getSectionId());
				entry.setReadSectionTitle(StringUtils.toNonNullString(entity.getSectionTitle()));
				entry.setReadSectionPage(entity.getSectionPage());
				entry.setReadSectionAppPage(entity.getSectionApppage());
				entry.setIsNewest(entity.getMangaIsNewest());
				entry.setIsSerialize(entity.getMangaIsSerialize());
				entry.setMangaLastUpdateTime(DateUtils2.parseTimeMillis(entity
						.getMangaLastUpdatetime()));
				entry.setChapterType(entity.getMangaSectionType());
				entry.setMangaHideReason(StringUtils.toNonNullString(entity.getMangaHideReason()));
				entry.setSyncTime(StringUtils.toLong(entity.getLastUpdatetime()));
				entry.setClipPage(entity.getClippage());
				entry.setIsAdd(0);
				entry.setIsCache(1);
				// The boolean is stored as 1 for true and 0 for false.
				entry.setIsShowMoment(isShowMoment ? 1 : 0);
				entry.setIsOver(entity.getMangaIsOver());
				updateEntity(entry);
			}
			
		}else{
			MangaDetailBean2 entry = new MangaDetailBean2();
			entry.setUserId(userId);
			entry.setMangaId(entity.getMangaId());
			entry.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
            // On insert, a blank value leaves the field at whatever a new MangaDetailBean2 holds
            // by default.
            if (!StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
				entry.setMangaCover(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()));
            }
            if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
				entry.setSectionName(StringUtils.toNonNullString(entity.getMangaNewsectionName()));
            }
            if (!StringUtils.isBlank(entity.getMangaNewsectionTitle())) {
				entry.setSectionTitle(StringUtils.toNonNullString(entity.getMangaNewsectionTitle()));
            }
			entry.setReadSection(StringUtils.toNonNullString(entity.getSectionName()));
			entry.setReadSectionId(entity.getSectionId());
			entry.setReadSectionTitle(StringUtils.toNonNullString(entity.getSectionTitle()));
			entry.setReadSectionPage(entity.getSectionPage());
			entry.setReadSectionAppPage(entity.getSectionApppage());
			entry.setIsNewest(entity.getMangaIsNewest());
			entry.setIsSerialize(entity.getMangaIsSerialize());
			entry.setMangaLastUpdateTime(DateUtils2.parseTimeMillis(entity.getMangaLastUpdatetime
					()));
			entry.setChapterType(entity.getMangaSectionType());
			entry.setMangaHideReason(StringUtils.toNonNullString(entity.getMangaHideReason()));
			entry.setSyncTime(StringUtils.toLong(entity.getLastUpdatetime()));
			entry.setClipPage(entity.getClippage());
			entry.setIsAdd(0);
			entry.setIsCache(1);
			entry.setIsShowMoment(isShowMoment ? 1 : 0);
			entry.setIsOver(entity.getMangaIsOver());
			insertEntity(entry);
		}
	}
	
	/**
	 * Sets isRead on each book in place: 1 when the user has at least one history row for its
	 * manga id, 0 otherwise. The table is only read, and the column names are written literally
	 * here.
	 */
	public void markReadStatus(ArrayList<HomeMangaMoreResultEntity> books, int userId){
		if(StringUtils.isListEmpty(books)) {
			return;
		}
		for(HomeMangaMoreResultEntity book : books){
			List<MangaDetailBean2> cachedHistoryBeans = queryRawList(" WHERE userid =? AND mangaid =? ",
					String.valueOf(userId), String.valueOf(book.getMangaId()));
			if(StringUtils.isListEmpty(cachedHistoryBeans)){
				book.setIsRead(0);
			}else{
				book.setIsRead(1);
			}
			
		}
	}

	/**
	 * Applies server results per bean. Null beans are skipped. Update type 1 deletes all of the
	 * user's rows for that manga. Any other type keeps the rows, stores the bean's timestamp as
	 * synctime and copies the type into isadd, so type 0 leaves the row unsynced. Mangas with no
	 * local row are not created.
	 */
	public void applyRemoteUpdates(int userId, ArrayList<SaveReadhistoryBean> updates) {
		if(StringUtils.isListEmpty(updates)){
			return;
		}
        String queryHistoryForMangaIdSql = "WHERE " + HistoryTableBeanDao.Properties.Userid.columnName
				+ " = ? AND " + HistoryTableBeanDao.Properties.Mangaid.columnName + " =? ";
		for(SaveReadhistoryBean bean : updates){
			if(bean == null) continue;
			List<MangaDetailBean2> localHistoryList = queryRawList(
					queryHistoryForMangaIdSql, String.valueOf(userId),
					String.valueOf(bean.getMangaId()));
			if(bean.getUpdateType() == 1){
				for (MangaDetailBean2 entry : localHistoryList) {
					if (entry == null) continue;
					deleteEntity(entry);
				}
			} else {
				for (MangaDetailBean2 entry : localHistoryList) {
					if (entry == null) continue;
					entry.setUserId(userId);
					entry.setMangaId(bean.getMangaId());
					entry.setSyncTime(StringUtils.toLong(bean.getLastUpdateTimestamp()));
					entry.setIsAdd(bean.getUpdateType());
					updateEntity(entry);
				}
			}
		}
	}
}
