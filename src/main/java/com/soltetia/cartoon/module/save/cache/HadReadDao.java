/*
 * Keeps per-user reading progress for comic sections in a greenDAO table: an app page, a remote
 * page and a read flag for each user, cartoon and section. Rows are matched with raw WHERE clauses
 * built from the generated column names, with the ids bound as string parameters. syncReadRecords
 * uses loadHadReadBeans to collect a previous user's rows together with rows under user id -1,
 * then copies the ones the current user lacks onto the current user. getReadPages reads back the
 * last page positions and getReadStates reads the per-section read flags, while updateReadRecord
 * only changes rows that already exist.
 */
package com.soltetia.cartoon.module.save.cache;

import android.util.SparseIntArray;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.HadReadBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.ReadProgressBean;
import com.soltetia.cartoon.module.save.greendao.dao.HadReadTableBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class HadReadDao extends AbstractDaoCache<ReadProgressBean, Long> {
	
	@Override
	AbstractDao<ReadProgressBean, Long> getDao() {
		return ManhuarenApplication.getInstance().getDaoSession()
				.getHadReadTableBeanDao();
	}

	/**
	 * 加载所有已经阅读过的章节
	 */
	private ArrayList<HadReadBean> loadHadReadBeans(int userId) {
		ArrayList<HadReadBean> faverBeans = new ArrayList<HadReadBean>();
		// Rows for the given user and rows under user id -1 are both taken; for userId 7 the query
		// binds "7" and "-1". Null rows are skipped when copying into HadReadBean.
		List<ReadProgressBean> list = queryRawBuilder(" WHERE " + HadReadTableBeanDao.Properties.Userid.columnName + " = ? OR "+ HadReadTableBeanDao.Properties.Userid.columnName + " =?", String.valueOf(userId),
				String.valueOf(-1)).list();
		if (StringUtils.isListEmpty(list)) {
			return faverBeans;
		}
		ReadProgressBean tempModel;
		HadReadBean hadReadBean;
		for (int index = 0, size = list.size(); index < size; index++) {
			tempModel = list.get(index);
			if (tempModel == null) {
				continue;
			}
			hadReadBean = new HadReadBean();
			hadReadBean.setUserId(tempModel.getUserId());
			hadReadBean.setCartoonId(tempModel.getCartoonId());
			hadReadBean.setIsRead(tempModel.getIsRead());
			hadReadBean.setReadAppPage(tempModel.getAppReadPage());
			hadReadBean.setRemoteReadPage(tempModel.getRemoteReadPage());
			hadReadBean.setSectionId(tempModel.getSectionId());

			faverBeans.add(hadReadBean);
		}
		return faverBeans;
	}
	
	
	/**
	 * 同步所有已经阅读过的章节
	 */
	public int syncReadRecords(int lastUserId, int curUserId) {
		ArrayList<HadReadBean> readBeans = loadHadReadBeans(lastUserId);
		// The result is -1 both here and after syncing, so callers get no count from it.
		if (readBeans == null || readBeans.size()==0) {
			return -1;
		}
		List<ReadProgressBean> hadReadList = null;
		ReadProgressBean readTableBean;
		String where = " WHERE "
				+ HadReadTableBeanDao.Properties.Userid.columnName
				+ " =? AND "
				+ HadReadTableBeanDao.Properties.Cartoonid.columnName
				+ " =? AND "
				+ HadReadTableBeanDao.Properties.Sectionid.columnName + " =?";
		int readSize;
		HadReadBean readBean;
		for (int index = 0, size = readBeans.size(); index < size; index++) {
			readBean = readBeans.get(index);
			// For each old record, this looks up the current user's row for the same cartoon and
			// section. If it exists, the stored rows are written back without taking values from
			// the old record and no new row is inserted, so the current user's own progress is
			// kept.
			hadReadList = queryRawBuilder(where, String.valueOf(curUserId),
					String.valueOf(readBean.getCartoonId()),
					String.valueOf(readBean.getSectionId())).list();
			if (!StringUtils.isListEmpty(hadReadList)) {// 本地存在该漫画的阅读记录
				for(readSize=0;readSize<hadReadList.size();readSize++){
					readTableBean = hadReadList.get(readSize);
					updateEntity(readTableBean);
				}
				continue;
			}
			// Otherwise a new row copies the pages and read flag under curUserId. insertOrReplace
			// makes a clashing key replace the stored row instead of failing.
			readTableBean = new ReadProgressBean();
			readTableBean.setUserId(curUserId);
			readTableBean.setCartoonId(readBean.getCartoonId());
			readTableBean.setSectionId(readBean.getSectionId());
			readTableBean.setAppReadPage(readBean.getReadAppPage());
			readTableBean.setRemoteReadPage(readBean.getRemoteReadPage());
			readTableBean.setIsRead(readBean.getIsRead());

			insertOrReplaceEntity(readTableBean);
		}
		return -1;
	}

	/**
	 * 阅读完一话，更新阅读记录
	 */
	public void updateReadRecord(int userId, int cartoonId, int sectionId, int appReadPage,
                                 int remoteReadPage, boolean isViewed) {
		Property userIdProperty = HadReadTableBeanDao.Properties.Userid;
		Property cartoonIdProperty = HadReadTableBeanDao.Properties.Cartoonid;
		Property sectionIdProperty = HadReadTableBeanDao.Properties.Sectionid;
		List<ReadProgressBean> hadReadList = queryRawBuilder("WHERE " + userIdProperty.columnName + " =? AND " + cartoonIdProperty.columnName + " =? AND " + sectionIdProperty.columnName + " =?",
				String.valueOf(userId), String.valueOf(cartoonId), String.valueOf(sectionId)).list();
		// With no matching row nothing is written, because this method never inserts.
		if (StringUtils.isListEmpty(hadReadList)) {
			return;
		}
		ReadProgressBean readTableBean;
		for (int index = 0, size = hadReadList.size(); index < size; index++) {
			readTableBean = hadReadList.get(index);
			readTableBean.setUserId(userId);
			readTableBean.setCartoonId(cartoonId);
			readTableBean.setSectionId(sectionId);
			readTableBean.setAppReadPage(appReadPage);
			readTableBean.setRemoteReadPage(remoteReadPage);
			// The flag is inverted: isViewed true stores 0 and false stores 1, and getReadStates
			// returns this stored value as it is.
			readTableBean.setIsRead(isViewed ? 0 : 1);
			updateEntity(readTableBean);
		}
	}

	/**
	 * 获得该章里面最后阅读的位置
	 */
	public int[] getReadPages(int user_id, int cartoon_id, int section_id) {
		// -1 in both slots means no record. On a match, slot 0 gets the app page and slot 1 the
		// remote page of the first row.
		int[] ints = { -1, -1 };
		List<ReadProgressBean> list = queryRawBuilder(" WHERE "+ HadReadTableBeanDao.Properties.Userid.columnName + " = ? AND "
				+ HadReadTableBeanDao.Properties.Cartoonid.columnName + " = ? AND "
				+ HadReadTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(user_id),
				String.valueOf(cartoon_id), String.valueOf(section_id)).list();
		if (!StringUtils.isListEmpty(list)) {
			ReadProgressBean readTableBean = list.get(0);
			ints[0] = readTableBean.getAppReadPage();
			ints[1] = readTableBean.getRemoteReadPage();
		}
		return ints;
	}

	/**
	 * 获得该漫画各话的阅读情况，是否阅读过.
	 * 
	 * @return 章节id到阅读状态的映射，没有记录时为 null
	 */
	public SparseIntArray getReadStates(int userId, int cartoonId) {
		// Stays null, not empty, when the user has no rows for the cartoon, so callers must check
		// for null. If two rows share a section id, the later one in the list overwrites the
		// earlier one in the SparseIntArray.
		SparseIntArray sparseIntArray = null;
		List<ReadProgressBean> list = null;
		list = queryRawBuilder(" WHERE " + HadReadTableBeanDao.Properties.Userid.columnName + " = ? AND "+ HadReadTableBeanDao.Properties.Cartoonid.columnName + " =?", String.valueOf(userId),
				String.valueOf(cartoonId)).list();
		if (!StringUtils.isListEmpty(list)) {
			sparseIntArray = new SparseIntArray();
			ReadProgressBean readTableBean;
			for (int index = 0, size = list.size(); index < size; index++) {
				readTableBean = list.get(index);
				if (readTableBean == null) {
					continue;
				}
				sparseIntArray.put(readTableBean.getSectionId(), readTableBean.getIsRead());
			}
		}
		return sparseIntArray;
	}

}
