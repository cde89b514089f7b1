/*
 * Keeps search texts together with the time each was last entered, and reads them back newest
 * first. Writing through replaceSearchRecord leaves one row per text. The DAO comes from the
 * application's session on each use, and every delete and insert goes through AbstractDaoCache
 * helpers.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.SearchRecordBean;
import com.soltetia.cartoon.module.save.greendao.dao.SearchRecordTableBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Search Records Cache
 */
public class SearchRecordCache extends AbstractDaoCache<SearchRecordBean, Long> {
	
	@Override
	AbstractDao<SearchRecordBean, Long> getDao() {
		return ManhuarenApplication.getInstance().getDaoSession().getSearchRecordTableBeanDao();
	}
	
	/**
	 * Deleting all rows with the same text before inserting a fresh one with the current time
	 * moves a repeated search to the top of listRecentSearches instead of adding a duplicate.
	 */
	public void replaceSearchRecord(String searchText) {
		List<SearchRecordBean> entities = queryRawBuilder(
				"WHERE " + SearchRecordTableBeanDao.Properties.Searchrecord.columnName + " = ?", searchText).list();
		if (!StringUtils.isListEmpty(entities)) {
			for (SearchRecordBean entry : entities) {
				deleteEntity(entry);
			}
		}
		SearchRecordBean obj = new SearchRecordBean();
		obj.setTime(System.currentTimeMillis());
		obj.setSearchRecord(searchText);
		insertOrReplaceEntity(obj);
	}
	
	public void removeSearchRecord(String searchText){
		List<SearchRecordBean> entities = queryRawBuilder(
				"WHERE " + SearchRecordTableBeanDao.Properties.Searchrecord.columnName + " = ?", searchText).list();
		if(StringUtils.isListEmpty(entities)) return;
		// Only the first matching row is removed, by its row id; when nothing matches, the method
		// returns without a change.
		deleteEntityByKey(entities.get(0).getRowId());
	}
	
	public ArrayList<String> listRecentSearches(int limit) {
		List<SearchRecordBean> records = queryRawList(
				" order by " + SearchRecordTableBeanDao.Properties.Time.columnName + " desc limit " + limit);
		ArrayList<String> unmappedTimeObjs = new ArrayList<>();
		for (SearchRecordBean entry : records) {
			if (entry == null)
				continue;
			unmappedTimeObjs.add(StringUtils.toNonNullString(entry.getSearchRecord()));
		}
		return unmappedTimeObjs;
	}
	
	public void clearAll(){
		deleteAll();
	}
}
