/*
 * Copies app data from a SQLite database into greenDAO DAOs, and can write offline download rows
 * back the other way. Each query method reads one whole table with raw SQL into a list of beans,
 * logs and swallows errors, and appends the table's name to tableNames. copyToDaoSession runs
 * thirteen of these queries and inserts every bean through the matching DAO, reporting progress
 * 20, 40 and 60 to ChangeNotifier. dropAllTables drops exactly the tables recorded so far on this
 * instance, so it has to run after the queries whose tables it should remove. saveOfflineCartoons
 * writes DownloadSectionBean rows into offline_cartoon_table in one transaction, and
 * restoreOfflineCartoons feeds it every such row from the DAO.
 */
package com.soltetia.cartoon.module.save;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.database.ChangeNotifier;
import com.soltetia.cartoon.module.save.greendao.bean.CartoonInfoBean;
import com.soltetia.cartoon.module.save.greendao.bean.CartoonVulgarBean;
import com.soltetia.cartoon.module.save.greendao.bean.DownloadSectionBean;
import com.soltetia.cartoon.module.save.greendao.bean.JsonCacheBean;
import com.soltetia.cartoon.module.save.greendao.bean.JsonDataBean;
import com.soltetia.cartoon.module.save.greendao.bean.ListCacheBean;
import com.soltetia.cartoon.module.save.greendao.bean.MangaBean;
import com.soltetia.cartoon.module.save.greendao.bean.MangaDetailBean2;
import com.soltetia.cartoon.module.save.greendao.bean.MangaInfoBean2;
import com.soltetia.cartoon.module.save.greendao.bean.MangaReadBean;
import com.soltetia.cartoon.module.save.greendao.bean.ReadHistoryBean;
import com.soltetia.cartoon.module.save.greendao.bean.ReadProgressBean;
import com.soltetia.cartoon.module.save.greendao.bean.SearchRecordBean;
import com.soltetia.cartoon.module.save.greendao.bean.SectionClickBean;
import com.soltetia.cartoon.module.save.greendao.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 数据保存的帮助类
 *
 */
public class SaveDataHelper
{	
	/**
	 * Database that all queries, drops and inserts run on; the constructor stores it as given, and
	 * only dropAllTables and the finally block of saveOfflineCartoons test it for null.
	 */
	public SQLiteDatabase db;
	
	/**
	 * Names of the tables each query method has read on this instance, appended once per call, so
	 * a table queried twice is listed twice; nothing in this class clears the list.
	 */
	private ArrayList<String> tableNames;
	
	/**
	 * Starts with no recorded tables, so dropAllTables does nothing until at least one query
	 * method has run.
	 */
	public SaveDataHelper(SQLiteDatabase db)
	{
		this.db = db;
		tableNames = new ArrayList<String>();
	}

	public void dropAllTables()
	{
		// Skips everything, including the progress report, when no table has been queried yet or
		// there is no database.
		if (!StringUtils.isListEmpty(tableNames) && db != null)
		{
			try
			{
				// All drops share one try, so the first DROP that fails, for example a repeated
				// name whose table is already gone, ends the loop and leaves the later names
				// undropped.
				for(String name:tableNames)
				{
					// The name is concatenated into the SQL; in the shown code it comes only from
					// the literal table names the query methods add.
					String sql = "DROP TABLE " + name;
					db.execSQL(sql);
					
				}
			}
			catch (Exception e)
			{
				// Logged only; the exception does not reach the caller.
				AppLogger.errorException(e);
			}
			// Reports 100 once the loop ends, whether or not every drop succeeded.
			ChangeNotifier.getInstance().notifyChanged(100);
		}
	}

	/**
	 * 复制数据到 DaoSession 中
	 * 
	 * @param session
	 */
	public void copyToDaoSession(DaoSession session)
	{
		// Progress rises in steps: 20 before any read, 40 after the json_table copy and 60 at the
		// end; 100 comes later from dropAllTables or complete.
		ChangeNotifier changeNotifier = ChangeNotifier.getInstance();
		changeNotifier.notifyChanged(20);
		//缓存数据
		ArrayList<JsonCacheBean> cacheList = queryCacheRecords();
		// Each query adds its table to tableNames as it runs, so afterwards the list holds these
		// thirteen tables in this order, ready for dropAllTables; soman_collect_table is not among
		// them. Every query used here returns a list, empty when its table is missing or
		// unreadable, so the loops need no null check.
		for (JsonCacheBean b : cacheList)
		{
			// Beans are inserted one call at a time with no surrounding try, so an exception from
			// any DAO insert leaves this method and stops the copy before the remaining tables and
			// later progress reports.
			session.getJsonCacheBeanDao().insert(b);
		}
		// 离线的数据
		ArrayList<DownloadSectionBean> vers = queryOfflineCartoons();
		for (DownloadSectionBean b : vers)
		{
			session.getDownloadSectionBeanDao().insert(b);
		}
		// 列表数据
		ArrayList<ListCacheBean> lists = queryClassifyLists();
		for (ListCacheBean b : lists)
		{
			session.getListCacheBeanDao().insert(b);
		}

		// 点击过的章节
		ArrayList<SectionClickBean> sections = queryClickSections();
		for (SectionClickBean b : sections)
		{
			session.getSectionClickBeanDao().insert(b);
		}
		// 收藏漫画
		ArrayList<MangaBean> mangas = queryCollects();
		for (MangaBean b : mangas)
		{
			session.getMangaBeanDao().insert(b);
		}

		// 本地的收藏列表
		ArrayList<CartoonInfoBean> collectLists = queryCollectLists();
		for (CartoonInfoBean b : collectLists)
		{
			session.getCartoonInfoBeanDao().insert(b);
		}

		// 本地的历史阅读记录
		ArrayList<ReadProgressBean> readProgress = queryHadRead();
		for (ReadProgressBean b : readProgress)
		{
			session.getReadProgressBeanDao().insert(b);
		}

		// 历史记录
		ArrayList<MangaDetailBean2> histories = queryHistories();
		for (MangaDetailBean2 b : histories)
		{
			session.getMangaDetailBean2Dao().insert(b);
		}
		// 本地的json数据
		ArrayList<JsonDataBean> jsons = queryJsons();
		for (JsonDataBean b : jsons)
		{
			session.getJsonDataBeanDao().insert(b);
		}
		changeNotifier.notifyChanged(40);
		// 搜索记录
		ArrayList<SearchRecordBean> records = querySearchRecords();
		for (SearchRecordBean b : records)
		{
			session.getSearchRecordBeanDao().insert(b);
		}

		//x18 cookie
		ArrayList<CartoonVulgarBean> cookies = queryX18Cookies();
		for (CartoonVulgarBean b : cookies)
		{
			session.getCartoonVulgarBeanDao().insert(b);
		}
		//漫画阅读数据
		ArrayList<MangaReadBean> reads = querySectionReadCounts();
		for (MangaReadBean b : reads)
		{
			session.getMangaReadBeanDao().insert(b);
		}
		//最近阅读
		ArrayList<ReadHistoryBean> recentReads = queryRecentlyRead();
		for (ReadHistoryBean b : recentReads)
		{
			session.getReadHistoryBeanDao().insert(b);
		}
		// 60 ends this method's share of progress; nothing here reports 100.
		changeNotifier.notifyChanged(60);
	}

	/**
	 * 保存离线的数据
	 * 
	 * @param vers
	 */
	public void saveOfflineCartoons(List<DownloadSectionBean> vers)
	{
		// Returns before touching the database when StringUtils.isListEmpty reports the list
		// empty, so no transaction is opened for an empty input.
		if (StringUtils.isListEmpty(vers))
		{
			return;
		}
		try
		{
			// One transaction covers every row: the rows commit together, and an exception partway
			// skips setTransactionSuccessful, so endTransaction rolls them all back before the
			// exception leaves the method.
			db.beginTransaction();
			for (DownloadSectionBean cache : vers)
			{
				// Null entries are skipped instead of written; a list of three beans with one null
				// writes two rows.
				if (cache == null)
				{
					continue;
				}
				// These are the same sixteen columns queryOfflineCartoons reads, so a column added
				// to one of the two methods must be added to the other.
				ContentValues cv = new ContentValues();
				cv.put("userid", cache.getUserId());
				cv.put("cartoonid", cache.getCartoonId());
				cv.put("cartoonname", cache.getCartoonName());
				cv.put("cartoonpic", cache.getCartoonPic());
				cv.put("sectionname", cache.getSectionName());
				cv.put("sectionnametitle", cache.getSectionNameTitle());
				cv.put("sectionid", cache.getSectionId());
				cv.put("count", cache.getCount());
				cv.put("curcount", cache.getCurCount());
				cv.put("sectiontype", cache.getSectionType());
				cv.put("chaptertype", cache.getChapterType());
				cv.put("offlinestate", cache.getOfflineState());
				cv.put("localurl", cache.getLocalUrl());
				cv.put("finishsectionids", cache.getFinishSectionIds());
				cv.put("sectionsort", cache.getSectionSort());
				cv.put("isover", cache.getIsOver());
				// db.insert returns -1 for a row it cannot write instead of throwing, so such a
				// row is left out without ending the transaction; the returned row id is not used.
				db.insert("offline_cartoon_table", null, cv);
			}
			db.setTransactionSuccessful();
		}
		finally
		{
			// endTransaction is skipped once the database has been closed.
			if (db != null && db.isOpen())
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * 查询本地缓存的数据cache_table
	 */
	public ArrayList<JsonCacheBean> queryCacheRecords()
	{
		// Recorded before the query runs, so the table is listed for dropping even when the SELECT
		// below fails.
		tableNames.add("cache_table");
		Cursor cursor = null;
		ArrayList<JsonCacheBean> list = new ArrayList<JsonCacheBean>();
		try
		{
			// No WHERE or ORDER BY, so every row is read and bean order follows SQLite's scan
			// order.
			cursor = db.rawQuery("SELECT * FROM cache_table", null);
			// moveToNext starts before the first row and returns false past the last, so an empty
			// table gives an empty list.
			while (cursor.moveToNext())
			{
				JsonCacheBean b = new JsonCacheBean();
				// getColumnIndex returns -1 for a column the table lacks instead of throwing,
				// whereas the methods using getColumnIndexOrThrow get an IllegalArgumentException
				// at that point.
				b.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				b.setJsonType(cursor.getInt(cursor.getColumnIndex("jsontype")));
				b.setJsonId(cursor.getInt(cursor.getColumnIndex("jsonid")));
				b.setJsonSaveTime(cursor.getString(cursor.getColumnIndex("jsonsavetime")));
				b.setJsonValue(cursor.getString(cursor.getColumnIndex("jsonvalue")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			// Errors such as a missing table are logged and swallowed; the method returns whatever
			// rows were added before the failure, possibly none.
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		// Never null; the finally block has already closed the cursor.
		return list;
	}

	/**
	 * 查询本地的离线数据 offline_cartoon_table
	 */
	public ArrayList<DownloadSectionBean> queryOfflineCartoons()
	{
		// Reads the sixteen columns that saveOfflineCartoons writes, so the two methods round-trip
		// offline_cartoon_table.
		tableNames.add("offline_cartoon_table");
		Cursor cursor = null;
		ArrayList<DownloadSectionBean> list = new ArrayList<DownloadSectionBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM offline_cartoon_table", null);
			while (cursor.moveToNext())
			{
				DownloadSectionBean b = new DownloadSectionBean();
				b.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				b.setCartoonId(cursor.getInt(cursor.getColumnIndex("cartoonid")));
				b.setCartoonName(cursor.getString(cursor.getColumnIndex("cartoonname")));
				b.setCartoonPic(cursor.getString(cursor.getColumnIndex("cartoonpic")));
				b.setSectionName(cursor.getString(cursor.getColumnIndex("sectionname")));
				b.setSectionNameTitle(cursor.getString(cursor.getColumnIndex("sectionnametitle")));
				b.setSectionId(cursor.getInt(cursor.getColumnIndex("sectionid")));
				b.setCount(cursor.getInt(cursor.getColumnIndex("count")));
				b.setCurCount(cursor.getInt(cursor.getColumnIndex("curcount")));
				b.setSectionType(cursor.getInt(cursor.getColumnIndex("sectiontype")));
				b.setChapterType(cursor.getInt(cursor.getColumnIndex("chaptertype")));
				b.setOfflineState(cursor.getInt(cursor.getColumnIndex("offlinestate")));
				b.setLocalUrl(cursor.getString(cursor.getColumnIndex("localurl")));
				b.setFinishSectionIds(cursor.getString(cursor.getColumnIndex("finishsectionids")));
				b.setSectionSort(cursor.getInt(cursor.getColumnIndex("sectionsort")));
				b.setIsOver(cursor.getInt(cursor.getColumnIndex("isover")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询本地的分类列表数据classify_list_table
	 */
	public ArrayList<ListCacheBean> queryClassifyLists()
	{
		// Same read-all pattern as queryCacheRecords: a missing table yields an empty list, and
		// the name is still recorded for dropAllTables.
		tableNames.add("classify_list_table");
		Cursor cursor = null;
		ArrayList<ListCacheBean> list = new ArrayList<ListCacheBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM classify_list_table", null);
			while (cursor.moveToNext())
			{
				ListCacheBean b = new ListCacheBean();
				b.setListLabel(cursor.getInt(cursor.getColumnIndex("listlabel")));
				b.setListLabelId(cursor.getInt(cursor.getColumnIndex("listlabelid")));
				b.setListSort(cursor.getInt(cursor.getColumnIndex("listsort")));
				b.setListJson(cursor.getString(cursor.getColumnIndex("listjson")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询本地保存的点击过的章节数据click_section_table
	 */
	public ArrayList<SectionClickBean> queryClickSections()
	{
		// Reads mangaid and sectionid as ints and sectionclicktime as text; the table is recorded
		// even if the SELECT fails.
		tableNames.add("click_section_table");
		Cursor cursor = null;
		ArrayList<SectionClickBean> list = new ArrayList<SectionClickBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM click_section_table", null);
			while (cursor.moveToNext())
			{
				SectionClickBean b = new SectionClickBean();
				b.setMangaId(cursor.getInt(cursor.getColumnIndex("mangaid")));
				b.setSectionId(cursor.getInt(cursor.getColumnIndex("sectionid")));
				b.setSectionClickTime(cursor.getString(cursor.getColumnIndex("sectionclicktime")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询本地保存的收藏数据collect_table
	 */
	public ArrayList<MangaBean> queryCollects()
	{
		tableNames.add("collect_table");
		Cursor cursor = null;
		ArrayList<MangaBean> list = new ArrayList<MangaBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM collect_table", null);
			while (cursor.moveToNext())
			{
				MangaBean b = new MangaBean();
				// getColumnIndexOrThrow raises IllegalArgumentException for a missing column; the
				// catch below turns that into a list that stops before the row that failed, which
				// is empty when the column is missing from the table.
				b.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
				b.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
				b.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
				b.setIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
				b.setMangaPic(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
				b.setSection(cursor.getString(cursor.getColumnIndexOrThrow("section")));
				b.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
				// update_time and sync_time are read as longs here, while queryCollectLists reads
				// its columns of the same names as strings; each read must match its bean's setter
				// type.
				b.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
				b.setChapterType(cursor.getInt(cursor.getColumnIndexOrThrow("chaptertype")));
				b.setSyncTime(cursor.getLong(cursor.getColumnIndexOrThrow("sync_time")));
				b.setIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isSerialize")));
				b.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangahidereason")));
				b.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
				b.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
				b.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
				b.setIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
				b.setSortTimestamp(cursor.getInt(cursor.getColumnIndexOrThrow("sortTimestamp")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询本地保存的收藏列表数据 collect_list_table
	 */
	public ArrayList<CartoonInfoBean> queryCollectLists()
	{
		// Reads twenty columns: the cartoon summary plus the reading position (readsection,
		// readsectionid, readsectiontitle and the two page numbers).
		tableNames.add("collect_list_table");
		Cursor cursor = null;
		ArrayList<CartoonInfoBean> list = new ArrayList<CartoonInfoBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM collect_list_table", null);
			while (cursor.moveToNext())
			{
				CartoonInfoBean b = new CartoonInfoBean();
				b.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
				b.setCartoonId(cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid")));
				b.setCartoonName(cursor.getString(cursor.getColumnIndexOrThrow("cartoonname")));
				b.setIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
				b.setCartoonPic(cursor.getString(cursor.getColumnIndexOrThrow("cartoonpic")));
				b.setSection(cursor.getString(cursor.getColumnIndexOrThrow("section")));
				b.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
				// update_time and sync_time are read as text here because these bean setters take
				// strings.
				b.setUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("update_time")));
				b.setChapterType(cursor.getInt(cursor.getColumnIndexOrThrow("chaptertype")));
				b.setSyncTime(cursor.getString(cursor.getColumnIndexOrThrow("sync_time")));
				b.setIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isSerialize")));
				b.setHot(cursor.getInt(cursor.getColumnIndexOrThrow("hot")));
				b.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
				b.setSort(cursor.getInt(cursor.getColumnIndexOrThrow("sort")));
				b.setReadSectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
				b.setReadSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
				b.setOrderSort(cursor.getInt(cursor.getColumnIndexOrThrow("ordersort")));
				b.setReadSection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
				b.setReadSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
				b.setReadSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
				
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询已经阅读过的记录 had_read_table
	 */
	public ArrayList<ReadProgressBean> queryHadRead()
	{
		// Six int columns per row; a missing table yields an empty list rather than an exception.
		tableNames.add("had_read_table");
		Cursor cursor = null;
		ArrayList<ReadProgressBean> list = new ArrayList<ReadProgressBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM had_read_table", null);
			while (cursor.moveToNext())
			{
				ReadProgressBean b = new ReadProgressBean();
				b.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				b.setCartoonId(cursor.getInt(cursor.getColumnIndex("cartoonid")));
				b.setAppReadPage(cursor.getInt(cursor.getColumnIndex("appreadpage")));
				b.setIsRead(cursor.getInt(cursor.getColumnIndex("isread")));
				b.setRemoteReadPage(cursor.getInt(cursor.getColumnIndex("remotereadpage")));
				b.setSectionId(cursor.getInt(cursor.getColumnIndex("sectionid")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询历史记录history_table
	 */
	public ArrayList<MangaDetailBean2> queryHistories()
	{
		// All twenty-two columns go through getColumnIndexOrThrow, so a column missing from
		// history_table makes the first row throw, and the logged exception leaves an empty
		// result.
		tableNames.add("history_table");
		Cursor cursor = null;
		ArrayList<MangaDetailBean2> list = new ArrayList<MangaDetailBean2>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM history_table", null);
			while (cursor.moveToNext())
			{
				MangaDetailBean2 b = new MangaDetailBean2();
				b.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
				b.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
				b.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
				b.setMangaCover(cursor.getString(cursor.getColumnIndexOrThrow("mangacover")));
				b.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("sectionname")));
				b.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
				b.setReadSection(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
				b.setReadSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
				b.setReadSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
				b.setReadSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
				b.setReadSectionAppPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
				b.setIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
				b.setIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isserialize")));
				// mangaLastUpdateTime is read as text and converted with StringUtils.toLong,
				// whereas synctime below is read directly as a long.
				b.setMangaLastUpdateTime(StringUtils.toLong(cursor.getString(cursor.getColumnIndexOrThrow("mangaLastUpdateTime"))));
				b.setChapterType(cursor.getInt(cursor.getColumnIndexOrThrow("chapterType")));
				b.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangaHideReason")));
				b.setSyncTime(cursor.getLong(cursor.getColumnIndexOrThrow("synctime")));
				b.setClipPage(cursor.getInt(cursor.getColumnIndexOrThrow("clip_page")));
				b.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow("isadd")));
				b.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
				b.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
				b.setIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询缓存到本地的json数据 json_table
	 */
	public ArrayList<JsonDataBean> queryJsons()
	{
		// jsonkey is read as an int, like jsonid; jsonsavetime and jsonvalue are read as text.
		tableNames.add("json_table");
		Cursor cursor = null;
		ArrayList<JsonDataBean> list = new ArrayList<JsonDataBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM json_table", null);
			while (cursor.moveToNext())
			{
				JsonDataBean b = new JsonDataBean();
				b.setJsonId(cursor.getInt(cursor.getColumnIndex("jsonid")));
				b.setJsonKey(cursor.getInt(cursor.getColumnIndex("jsonkey")));
				b.setJsonSaveTime(cursor.getString(cursor.getColumnIndex("jsonsavetime")));
				b.setJsonValue(cursor.getString(cursor.getColumnIndex("jsonvalue")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询历史记录 recently_read_table
	 */
	public ArrayList<ReadHistoryBean> queryRecentlyRead()
	{
		// Reads all seventeen columns of recently_read_table through getColumnIndex.
		tableNames.add("recently_read_table");
		Cursor cursor = null;
		ArrayList<ReadHistoryBean> list = new ArrayList<ReadHistoryBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM recently_read_table", null);
			while (cursor.moveToNext())
			{
				ReadHistoryBean b = new ReadHistoryBean();
				b.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				b.setCartoonId(cursor.getInt(cursor.getColumnIndex("cartoonid")));
				b.setSectionId(cursor.getInt(cursor.getColumnIndex("sectionid")));
				b.setCartoonName(cursor.getString(cursor.getColumnIndex("cartoonname")));
				b.setHadSaw(cursor.getString(cursor.getColumnIndex("hadsaw")));
				b.setSectionTitle(cursor.getString(cursor.getColumnIndex("sectiontitle")));
				b.setCartoonPic(cursor.getString(cursor.getColumnIndex("cartoonpic")));
				b.setNewSection(cursor.getString(cursor.getColumnIndex("newsection")));
				b.setNewSectionId(cursor.getInt(cursor.getColumnIndex("newsectionid")));
				// Column newsectiontitle is read as an int into the title-id setter, and
				// newsectiontitle2 below supplies the title string; keep this pairing when either
				// column changes.
				b.setNewSectionTitleId(cursor.getInt(cursor.getColumnIndex("newsectiontitle")));
				b.setTime(cursor.getString(cursor.getColumnIndex("time")));
				b.setReadSectionPage(cursor.getInt(cursor.getColumnIndex("readsectionpage")));
				b.setReadSectionAppPage(cursor.getInt(cursor.getColumnIndex("readsectionapppage")));
				b.setSyncTime(cursor.getString(cursor.getColumnIndex("sync_time")));
				b.setSerialized(cursor.getInt(cursor.getColumnIndex("isSerialize")));
				b.setNewSectionTitle(cursor.getString(cursor.getColumnIndex("newsectiontitle2")));
				b.setClipPage(cursor.getInt(cursor.getColumnIndex("clip_page")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询搜索记录 search_record_table
	 */
	public ArrayList<SearchRecordBean> querySearchRecords()
	{
		tableNames.add("search_record_table");
		Cursor cursor = null;
		ArrayList<SearchRecordBean> list = new ArrayList<SearchRecordBean>();
		try
		{
			// Sorted by _id descending, so the row with the highest _id comes first and the DAO
			// receives the records in that order.
			cursor = db.rawQuery("SELECT * FROM search_record_table order by _id desc ", null);
			while (cursor.moveToNext())
			{
				SearchRecordBean b = new SearchRecordBean();
				// Only searchrecord is copied; _id sets the order but is not carried into the
				// bean.
				b.setSearchRecord(cursor.getString(cursor.getColumnIndex("searchrecord")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询阅读章节次数 section_read_count_table
	 */
	public ArrayList<MangaReadBean> querySectionReadCounts()
	{
		// Three int columns per row, each row becoming one bean; the table is recorded even if the
		// SELECT fails.
		tableNames.add("section_read_count_table");
		Cursor cursor = null;
		ArrayList<MangaReadBean> list = new ArrayList<MangaReadBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM section_read_count_table", null);
			while (cursor.moveToNext())
			{
				MangaReadBean b = new MangaReadBean();
				b.setMangaId(cursor.getInt(cursor.getColumnIndex("mangaid")));
				b.setSectionId(cursor.getInt(cursor.getColumnIndex("sectionid")));
				b.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				list.add(b);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Reads every soman_collect_table row for all users and all iscollect values; copyToDaoSession
	 * does not call it, but it still records the table name for dropAllTables.
	 */
	public ArrayList<MangaInfoBean2> querySomanCollectsAll()
	{
		tableNames.add("soman_collect_table");
		Cursor cursor = null;
		ArrayList<MangaInfoBean2> list = new ArrayList<MangaInfoBean2>();
		try
		{
			String query = "SELECT * FROM soman_collect_table";
			cursor = db.rawQuery(query, null);
			while (cursor.moveToNext())
			{
				MangaInfoBean2 manga = new MangaInfoBean2();
				manga.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
				manga.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("mangaid")));
				manga.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
				manga.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
				manga.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
				manga.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
				manga.setNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
				manga.setMangaPic(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
				manga.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("section")));
				// update_time and sync_time are read directly as longs here, while
				// querySomanCollects reads the same columns as text and converts them with
				// StringUtils.toLong.
				manga.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
				manga.setSyncTime(cursor.getLong(cursor.getColumnIndexOrThrow("sync_time")));
				manga.setCollected(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
				manga.setCached(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
				manga.setShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
				manga.setSortTimestamp(cursor.getInt(cursor.getColumnIndexOrThrow("sortTimestamp")));
				list.add(manga);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Returns one user's soman_collect_table rows whose iscollect is 0, highest sortTimestamp
	 * first, joined with that user's history_table rows. Unlike the other queries it returns null
	 * on any error, so callers must check for null before using the result.
	 */
	public ArrayList<MangaInfoBean2> querySomanCollects(int userId)
	{
		tableNames.add("soman_collect_table");
		Cursor cursor = null;
		ArrayList<MangaInfoBean2> list = new ArrayList<MangaInfoBean2>();
		try
		{
			// LEFT JOIN keeps a collect row even when history_table has no match; a collect row
			// that matches several history rows with the same mangaid and userid appears once per
			// match.
			String query = "SELECT soman_collect_table.*,history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage,history_table.synctime FROM soman_collect_table " +
					"LEFT JOIN history_table " +
					"ON soman_collect_table.mangaid = history_table.mangaid AND soman_collect_table.userid = history_table.userid " +
					"WHERE soman_collect_table.userid =? " +
					"AND soman_collect_table.iscollect =? " +
					"order by soman_collect_table.sortTimestamp DESC";
			// Both values are bound as strings through the ? placeholders; for userId 7 the
			// arguments are 7 and 0, which select userid = 7 and iscollect = 0.
			String[] args = new String[]{String.valueOf(userId), String.valueOf(0)};
			cursor = db.rawQuery(query, args);
			while (cursor.moveToNext())
			{
				MangaInfoBean2 manga = new MangaInfoBean2();
				// The bean's userId is not set here; every returned row already has the requested
				// userid.
				manga.setMangaId(cursor.getString(cursor.getColumnIndexOrThrow("mangaid")));
				manga.setSomanMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("somanMangaId")));
				manga.setSomanUrl(cursor.getString(cursor.getColumnIndexOrThrow("somanUrl")));
				manga.setSomanSectionName(cursor.getString(cursor.getColumnIndexOrThrow("somanSectionName")));
				manga.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
				manga.setNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
				manga.setMangaPic(cursor.getString(cursor.getColumnIndexOrThrow("mangapic")));
				manga.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("section")));
				manga.setUpdateTime(StringUtils.toLong(cursor.getString(cursor.getColumnIndexOrThrow("update_time"))));
				manga.setSyncTime(StringUtils.toLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_time"))));
				manga.setCollected(cursor.getInt(cursor.getColumnIndexOrThrow("iscollect")));
				manga.setCached(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
				manga.setShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
				list.add(manga);
			}
		}
		catch (Exception e)
		{
			// The early return still runs the finally block, so the cursor is closed before null
			// goes back.
			AppLogger.errorException(e);
			// 查询失败时返回 null
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 查询本地保存的x18 cookie
	 */
	public ArrayList<CartoonVulgarBean> queryX18Cookies()
	{
		tableNames.add("x18_cookie_table");
		Cursor cursor = null;
		ArrayList<CartoonVulgarBean> list = new ArrayList<CartoonVulgarBean>();
		try
		{
			cursor = db.rawQuery("SELECT * FROM x18_cookie_table", null);
			while (cursor.moveToNext())
			{
				CartoonVulgarBean record = new CartoonVulgarBean();
				record.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
				record.setCartoonId(cursor.getInt(cursor.getColumnIndex("cartoonid")));
				// time is read as a long and vulgar as an int, matching the setters of
				// CartoonVulgarBean.
				record.setTime(cursor.getLong(cursor.getColumnIndex("time")));
				record.setVulgar(cursor.getInt(cursor.getColumnIndex("vulgar")));
				list.add(record);
			}
		}
		catch (Exception e)
		{
			AppLogger.errorException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 恢复离线的数据
	 * 
	 * @param session
	 */
	public void restoreOfflineCartoons(DaoSession session)
	{
		// An empty where string adds no condition to greenDAO's raw query, so every
		// DownloadSectionBean in the DAO's table is returned.
		String where = "";
		// 离线的数据
		List<DownloadSectionBean> vers = session.getDownloadSectionBeanDao().queryRaw(where);
		// Writes the rows back into offline_cartoon_table on db, the reverse of the copy in
		// copyToDaoSession. An empty DAO result makes saveOfflineCartoons return at once, and if
		// dropAllTables has already removed the table, each insert returns -1 and nothing is
		// stored.
		saveOfflineCartoons(vers);
	}

	/**
	 * Copies the old database's data into the DAO session; same as copyToDaoSession.
	 */
	public void transferFrom(DaoSession session)
	{
		// Delegates directly, so it has the same progress reports, tableNames side effect and
		// exception behaviour as copyToDaoSession.
		copyToDaoSession(session);
	}

	/**
	 * Ends the transfer and reports 100. The copied tables stay: the app's own daos still read and
	 * write them (collect_table, history_table, search_record_table, json_table, ...).
	 */
	public void complete()
	{
		// Reports the final 100 without dropping anything, unlike dropAllTables, which reports 100
		// after its drops.
		ChangeNotifier.getInstance().notifyChanged(100);
	}
}
