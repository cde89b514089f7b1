/*
 * Caches JSON strings in a greenDAO table keyed by a pair of ints, a json key and a json id, along
 * with a save time string. saveJson replaces every row for the pair with one new row, while
 * updateJson only rewrites rows that are already present. getJson and getJsonStrById take their
 * value from the last non-null row the query returns, and getJsonStr and getJsonByType read the
 * pair with id 0.
 */
package com.soltetia.cartoon.module.save.cache;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.JsonBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.JsonDataBean;
import com.soltetia.cartoon.module.save.greendao.dao.JsonTableBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class JsonDao extends AbstractDaoCache<JsonDataBean, Long> {
	
	@Override
	AbstractDao<JsonDataBean, Long> getDao() {
		return ManhuarenApplication.getInstance().getDaoSession().getJsonTableBeanDao();
	}

	public JsonBean getJson(int jsonKey, int jsonId) {
		// Returned even when nothing is found, without its string or time being set, so callers
		// always get a non-null bean.
		JsonBean jsonBean = new JsonBean();
		List<JsonDataBean> list = queryRawList(" WHERE " + JsonTableBeanDao.Properties.Jsonkey.columnName + " = ? AND " + JsonTableBeanDao.Properties.Jsonid.columnName + " =?", String.valueOf(jsonKey),
				String.valueOf(jsonId));
		if (!StringUtils.isListEmpty(list)) {
			JsonDataBean jsonDataBean;
			for (int index = 0, size = list.size(); index < size; index++) {
				jsonDataBean = list.get(index);
				if (jsonDataBean == null) {
					continue;
				}
				jsonBean.setJsonStr(jsonDataBean.getJsonValue());
				jsonBean.setTime(jsonDataBean.getJsonSaveTime());
			}

		}
		return jsonBean;
	}

	public void saveJson(String jsonStr, int jsonKey, int jsonId, String time) {
		List<JsonDataBean> jsonDataList = queryRawList(" WHERE " + JsonTableBeanDao.Properties.Jsonkey.columnName + " = ? AND " + JsonTableBeanDao.Properties.Jsonid.columnName + " =?", String.valueOf(jsonKey),
				String.valueOf(jsonId));
		// All stored rows for the pair are deleted first, so after the insert the pair holds a
		// single row.
		if (!StringUtils.isListEmpty(jsonDataList)) {
			for (JsonDataBean jsonDataBean : jsonDataList) {
				if (jsonDataBean != null)
					deleteEntity(jsonDataBean);
			}
		}
		JsonDataBean jsonDataBean = new JsonDataBean();
		jsonDataBean.setJsonKey(jsonKey);
		// A blank jsonStr leaves the value unset on the new row instead of storing the blank text.
		if (!StringUtils.isBlank(jsonStr)) {
			jsonDataBean.setJsonValue(jsonStr);
		}
		jsonDataBean.setJsonId(jsonId);
		jsonDataBean.setJsonSaveTime(time);

		insertOrReplaceEntity(jsonDataBean);
	}

	public void updateJson(String jsonStr, int jsonKey, int jsonId, String time) {
		List<JsonDataBean> jsonDataList = queryRawList(" WHERE " + JsonTableBeanDao.Properties.Jsonkey.columnName + " = ? AND " + JsonTableBeanDao.Properties.Jsonid.columnName + " =?", String.valueOf(jsonKey),
				String.valueOf(jsonId));
		// Nothing is inserted when the pair has no rows yet; saveJson handles that case.
		if (StringUtils.isListEmpty(jsonDataList)) {
			return;
		}
		JsonDataBean jsonDataBean;
		for (int index = 0, size = jsonDataList.size(); index < size; index++) {
			jsonDataBean = jsonDataList.get(index);
			if (jsonDataBean == null) {
				continue;
			}
			jsonDataBean.setJsonKey(jsonKey);
			if (!StringUtils.isBlank(jsonStr)) {
				jsonDataBean.setJsonValue(jsonStr);
			}
			jsonDataBean.setJsonId(jsonId);
			jsonDataBean.setJsonSaveTime(time);

			updateEntity(jsonDataBean);
		}
	}

	public String getJsonStr(int key) {
		return getJsonStrById(key, 0);
	}


	public String getJsonStrById(int key, int localId) {
		List<JsonDataBean> list = queryRawList(" WHERE " + JsonTableBeanDao.Properties.Jsonkey.columnName + " = ? AND " + JsonTableBeanDao.Properties.Jsonid.columnName + " =?", String.valueOf(key),
				String.valueOf(localId));
		// An empty string is returned when no row matches. With several rows the last non-null one
		// wins, and its value is passed through toNonNullString.
		String jsonStr = "";
		if(StringUtils.isListEmpty(list)){
			return jsonStr;
		}
		JsonDataBean jsonDataBean;
		for (int index = 0, size = list.size(); index < size; index++) {
			jsonDataBean = list.get(index);
			if (jsonDataBean != null) {
				jsonStr = StringUtils.toNonNullString(jsonDataBean.getJsonValue());
			}
		}
		return jsonStr;
	}

	public JsonBean getJsonByType(int jsonKey) {
		return getJson(jsonKey, 0);
	}

}
