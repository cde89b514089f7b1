/*
 * Keeps per-section rows of offline_cartoon_table and turns them into the beans that list
 * downloads, chapters and their state. Save methods look a row up by cartoon id and section id,
 * overwrite each match through insertOrReplaceEntity, and insert a fresh bean when nothing
 * matches. Update methods then patch state, sort order, page counts, covers or the local path on
 * rows they find the same way. Reads either go through queryRawList with a WHERE clause whose ?
 * placeholders are filled in order from the string arguments, or run raw SQL on the writable
 * database, closing the cursor in finally and logging any exception. Offline state 6 is the value
 * isSectionDownloaded accepts, and many filters, counts and navigation queries split rows on it.
 */
package com.soltetia.cartoon.module.save.cache;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.OfflineDetailBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.save.greendao.bean.DownloadSectionBean;
import com.soltetia.cartoon.module.save.greendao.dao.OfflineCartoonTableBeanDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Row cache over DownloadSectionBean records keyed by Long; the query, insert, update and delete
 * helpers it calls come from AbstractDaoCache and act on the DAO returned by getDao.
 */
public class OfflineCartoonManager extends AbstractDaoCache<DownloadSectionBean, Long> {

    /**
     * Every helper of the base class works on this DAO, which is fetched from the application's
     * DaoSession on each call.
     */
    @Override
    AbstractDao<DownloadSectionBean, Long> getDao() {
        return ManhuarenApplication.getInstance()
                .getDaoSession().getOfflineCartoonDao();
    }

    /**
     * 通过章节id判断是否已下载完成
     */
    public boolean isSectionDownloaded(int cartoonId, int sectionId) {
        // Cartoon id and section id are bound as strings, so the int arguments are converted with
        // String.valueOf before the query.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(cartoonId), String.valueOf(sectionId));
        if (StringUtils.isListEmpty(list)) return false;
        // Only the first matching row decides the answer; any further rows for the same pair are
        // ignored.
        DownloadSectionBean cartoonTableBean = list.get(0);
        // Any state other than 6, including a row that exists but is still in progress, yields
        // false.
        return 6 == cartoonTableBean.getOfflineState();
    }

    /**
     * 删除离线漫画
     */
    public void deleteByCartoon(final int cartoonId) {
        // Matches by cartoon id alone, so every section row of that cartoon is removed, one
        // deleteEntity call per row.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? ", String.valueOf(cartoonId));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean cartoonTableBean : list) {
                if (cartoonTableBean != null) {
                    deleteEntity(cartoonTableBean);
                }
            }
        }
    }

    /**
     * 删除离线漫画章节
     */
    public void deleteSection(int cartoonId, int sectionId) {
        // Unlike deleteByCartoon, both ids must match, so only rows of this one section are
        // removed.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(cartoonId), String.valueOf(sectionId));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean cartoonTableBean : list) {
                if (cartoonTableBean != null) {
                    deleteEntity(cartoonTableBean);
                }
            }
        }
    }

    /**
     * 更新所有未完成的离线漫画的状态
     */
    public void updateAllOfflineState(int offlineState) {
        // Rows already in state 6 are excluded by the WHERE clause, so whatever offlineState is
        // passed, they keep state 6.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + "<> ? ", String.valueOf(6));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean cartoonTableBean : list) {
                // Every row that does not have state 6 gets the same new value; for example, rows
                // in states 2, 4 and 6 become offlineState, offlineState and 6.
                cartoonTableBean.setOfflineState(offlineState);
                updateEntity(cartoonTableBean);
            }
        }
    }

    /**
     * 根据漫画更改状态
     */
    public void updateOfflineStateByCartoon(int offlineState, int cartoonId) {
        // Same exclusion of state 6 as updateAllOfflineState, narrowed to one cartoon.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + "<> ? AND " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? ", String.valueOf(6), String.valueOf(cartoonId));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean cartoonTableBean : list) {
                if (cartoonTableBean != null) {
                    cartoonTableBean.setOfflineState(offlineState);
                    updateEntity(cartoonTableBean);
                }
            }
        }
    }

    /**
     * 根据章节更改状态
     */
    public void updateOfflineStateBySection(int offlineState, int cartoonId, int sectionId) {
        // Narrowed further to a single section; if that section is already in state 6 the list is
        // empty and nothing changes.
        List<DownloadSectionBean> list = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + "<> ? AND " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(6), String.valueOf(cartoonId), String.valueOf(sectionId));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean cartoonTableBean : list) {
                if (cartoonTableBean != null) {
                    cartoonTableBean.setOfflineState(offlineState);
                    updateEntity(cartoonTableBean);
                }
            }
        }
    }

    /**
     * 更新章节排序
     */
    public void updateSectionSorts(ArrayList<MangaSectionBean> list) {
        if (StringUtils.isListEmpty(list)) return;
        // Matches by section id only, so a section id shared by rows of different cartoons has all
        // those rows updated with the same sort.
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " = ? ";
        // One query per incoming section; sections with no stored row are skipped silently.
        for (MangaSectionBean mangaSectionBean : list) {
            List<DownloadSectionBean> downloads = queryRawList(where, String.valueOf(mangaSectionBean.getSectionId()));
            if (!StringUtils.isListEmpty(downloads)) {
                for (DownloadSectionBean download : downloads) {
                    if (download != null) {
                        download.setSectionSort(mangaSectionBean.getSectionSort());
                        updateEntity(download);
                    }
                }
            }
        }
    }

    /**
     * 更新离线漫画信息
     */
    public void updateMangaInfo(ArrayList<MangaDetailBean> list) {
        if (StringUtils.isListEmpty(list)) return;
        // One query per manga id; each stored section of that cartoon receives the same
        // cartoon-level fields.
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? ";
        for (MangaDetailBean mangaDetailBean : list) {
            List<DownloadSectionBean> downloads = queryRawList(where, String.valueOf(mangaDetailBean.getMangaId()));
            if (!StringUtils.isListEmpty(downloads)) {
                for (DownloadSectionBean download : downloads) {
                    if (download != null) {
                        // Name and cover are overwritten only when the incoming value is
                        // non-blank, so a blank field from the caller keeps the stored one.
                        if (!StringUtils.isBlank(mangaDetailBean.getMangaName())) {
                            download.setCartoonName(mangaDetailBean.getMangaName());
                        }
                        if (!StringUtils.isBlank(mangaDetailBean.getMangaCoverimageUrl())) {
                            download.setCartoonPic(mangaDetailBean.getMangaCoverimageUrl());
                        }
                        // Section type and the over flag are copied unconditionally, blank or not.
                        download.setSectionType(mangaDetailBean.getMangaSectionType());
                        download.setIsOver(mangaDetailBean.getMangaIsOver());
                        updateEntity(download);
                    }
                }
            }
        }
    }

    /**
     * 更新封面
     */
    public void updateCovers(ArrayList<MangaDetailBean> list) {
        if (StringUtils.isListEmpty(list)) return;
        if (!StringUtils.isListEmpty(list)) {
            // Rows are matched by cartoon id, and setCartoonId writes back the same id they were
            // queried by.
            String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? ";
            for (MangaDetailBean mangaDetailBean : list) {
                List<DownloadSectionBean> downloads = queryRawList(where, String.valueOf(mangaDetailBean.getMangaId()));
                if (!StringUtils.isListEmpty(downloads)) {
                    for (DownloadSectionBean d : downloads) {
                        if (d != null) {
                            d.setCartoonId(mangaDetailBean.getMangaId());
                            // Unlike updateMangaInfo, the cover is written even when the incoming
                            // URL is blank or null.
                            d.setCartoonPic(mangaDetailBean.getMangaCoverimageUrl());
                            updateEntity(d);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新本地url
     *
     * @return 更新集数，-1为未找到
     */
    public int updateLocalUrl(int cartoonId, int sectionId, String localUrl) {
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        // Starts at 0 and counts only rows whose updateEntity call returned true, so a found
        // section can still report 0.
        int updateCount = 0;
        List<DownloadSectionBean> list = queryRawList(where, String.valueOf(cartoonId), String.valueOf(sectionId));
        if (!StringUtils.isListEmpty(list)) {
            for (DownloadSectionBean d : list) {
                if (d != null) {
                    d.setLocalUrl(localUrl);
                    if (updateEntity(d)) {
                        updateCount++;
                    }
                }
            }
        } else
            updateCount = -1;
        return updateCount;
    }

    /**
     * 更新离线漫画章节
     */
    public void saveSections(int cartoonId, String cartoonName, String cartoonPic, List<MangaSectionEntity> list) {
        // Null entries in the list are skipped; each other entry costs one lookup query and one
        // write.
        if (StringUtils.isListEmpty(list)) return;
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        for (MangaSectionEntity mangaSectionEntity : list) {
            if (mangaSectionEntity != null) {
                // Lookup is by the fixed cartoon id plus the entry's own section id.
                List<DownloadSectionBean> cartoonTableBeans = queryRawList(where, String.valueOf(cartoonId), String.valueOf(mangaSectionEntity.getSectionId()));
                if (!StringUtils.isListEmpty(cartoonTableBeans)) {
                    for (DownloadSectionBean s : cartoonTableBeans) {
                        // A null element from the query is replaced with a new bean, which is then
                        // filled and written through insertOrReplaceEntity.
                        if (s == null)
                            s = new DownloadSectionBean();
                        fillCartoonTableBeanWithCover(cartoonId, cartoonName, cartoonPic, mangaSectionEntity, s);
                        // Existing rows are overwritten, so their state, sort and names follow the
                        // entity, and their local path is reset to AppConfig.DOWNLOAD_PATH.
                        insertOrReplaceEntity(s);
                    }
                } else {
                    // No stored row yet, so a new bean is filled with the same fields and
                    // inserted.
                    DownloadSectionBean cartoonTableBean = new DownloadSectionBean();
                    fillCartoonTableBeanWithCover(cartoonId, cartoonName, cartoonPic, mangaSectionEntity, cartoonTableBean);
                    insertEntity(cartoonTableBean);
                }
            }
        }
    }

    /**
     * Fills identity, names, cover, type, state and sort, and sets the local path to
     * AppConfig.DOWNLOAD_PATH; curCount and count are not touched, so existing rows keep their
     * page counters.
     */
    private void fillCartoonTableBeanWithCover(int cartoonId, String cartoonName, String cartoonPic, MangaSectionEntity mangaSectionEntity, DownloadSectionBean cartoonTableBean) {
        cartoonTableBean.setCartoonId(cartoonId);
        cartoonTableBean.setCartoonName(cartoonName);
        cartoonTableBean.setSectionId(mangaSectionEntity.getSectionId());
        cartoonTableBean.setSectionName(mangaSectionEntity.getSectionName());
        cartoonTableBean.setSectionNameTitle(mangaSectionEntity.getSectionTitle());
        cartoonTableBean.setCartoonPic(cartoonPic);
        cartoonTableBean.setSectionType(mangaSectionEntity.getSectionType());
        cartoonTableBean.setOfflineState(mangaSectionEntity.getOfflineState());
        // The path is always the configured download path here, never a caller-supplied one;
        // saveSection is the variant that takes a path.
        cartoonTableBean.setLocalUrl(AppConfig.DOWNLOAD_PATH);
        cartoonTableBean.setSectionSort(mangaSectionEntity.getSectionSort());
    }

    /**
     * 更新离线漫画章节
     */
    public void saveSectionWithCover(final int cartoonId, String cartoonName, String cartoonPic, final MangaSectionEntity mangaSectionEntity) {
        // Does for one entity what saveSections does per list element, with the same field values
        // written inline.
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        // A null entity writes nothing, not even a query.
        if (mangaSectionEntity != null) {
            List<DownloadSectionBean> cartoonTableBeans = queryRawList(where, String.valueOf(cartoonId), String.valueOf(mangaSectionEntity.getSectionId()));
            if (!StringUtils.isListEmpty(cartoonTableBeans)) {
                for (DownloadSectionBean s : cartoonTableBeans) {
                    if (s == null)
                        s = new DownloadSectionBean();
                    s.setCartoonId(cartoonId);
                    s.setCartoonName(cartoonName);
                    s.setSectionId(mangaSectionEntity.getSectionId());
                    s.setSectionName(mangaSectionEntity.getSectionName());
                    s.setSectionNameTitle(mangaSectionEntity.getSectionTitle());
                    s.setCartoonPic(cartoonPic);
                    s.setSectionType(mangaSectionEntity.getSectionType());
                    s.setOfflineState(mangaSectionEntity.getOfflineState());
                    // Resets the stored local path to AppConfig.DOWNLOAD_PATH, exactly as
                    // fillCartoonTableBeanWithCover does.
                    s.setLocalUrl(AppConfig.DOWNLOAD_PATH);
                    s.setSectionSort(mangaSectionEntity.getSectionSort());
                    insertOrReplaceEntity(s);
                }
            } else {
                DownloadSectionBean cartoonTableBean = new DownloadSectionBean();
                cartoonTableBean.setCartoonId(cartoonId);
                cartoonTableBean.setCartoonName(cartoonName);
                cartoonTableBean.setSectionId(mangaSectionEntity.getSectionId());
                cartoonTableBean.setSectionName(mangaSectionEntity.getSectionName());
                cartoonTableBean.setSectionNameTitle(mangaSectionEntity.getSectionTitle());
                cartoonTableBean.setCartoonPic(cartoonPic);
                cartoonTableBean.setSectionType(mangaSectionEntity.getSectionType());
                cartoonTableBean.setOfflineState(mangaSectionEntity.getOfflineState());
                cartoonTableBean.setLocalUrl(AppConfig.DOWNLOAD_PATH);
                cartoonTableBean.setSectionSort(mangaSectionEntity.getSectionSort());
                insertEntity(cartoonTableBean);
            }
        }
    }

    /**
     * 更新章节页数
     */
    public void updateSectionCount(int cartoonId, int sectionId, int curPageNum, int count) {
        // Every row for the pair is updated, but only when count is not -1.
        List<DownloadSectionBean> cartoonTableBeans = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(cartoonId), String.valueOf(sectionId));
        if (!StringUtils.isListEmpty(cartoonTableBeans)) {
            for (DownloadSectionBean s : cartoonTableBeans) {
                // A count of -1 leaves the row unchanged, including curCount; for example,
                // (curPageNum 5, count -1) writes nothing, while (5, 20) stores 5 and 20.
                if (s != null && -1 != count) {
                    s.setCurCount(curPageNum);
                    s.setCount(count);
                    updateEntity(s);
                }
            }
        }
    }

    /**
     * 保存漫画章节
     */
    public void saveSection(int cartoonId, String cartoonName, MangaSectionEntity mangaSectionEntity, String downloadPath) {
        // Like saveSectionWithCover but takes the local path from the caller and copies page
        // counters from the entity.
        String where = "WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        if (mangaSectionEntity != null) {
            List<DownloadSectionBean> cartoonTableBeans = queryRawList(where, String.valueOf(cartoonId), String.valueOf(mangaSectionEntity.getSectionId()));
            if (!StringUtils.isListEmpty(cartoonTableBeans)) {
                for (DownloadSectionBean s : cartoonTableBeans) {
                    // Here null rows are skipped rather than replaced, unlike saveSections and
                    // saveSectionWithCover.
                    if (s != null) {
                        fillCartoonTableBean(cartoonId, cartoonName, mangaSectionEntity, downloadPath, s);
                        insertOrReplaceEntity(s);
                    }
                }
            } else {
                DownloadSectionBean cartoonTableBean = new DownloadSectionBean();
                fillCartoonTableBean(cartoonId, cartoonName, mangaSectionEntity, downloadPath, cartoonTableBean);
                insertEntity(cartoonTableBean);
            }
        }
    }

    /**
     * Sets no cover, so an overwritten row keeps its stored cover and a newly inserted row gets
     * none from this call.
     */
    private void fillCartoonTableBean(int cartoonId, String cartoonName, MangaSectionEntity mangaSectionEntity, String downloadPath, DownloadSectionBean cartoonTableBean) {
        cartoonTableBean.setCartoonId(cartoonId);
        cartoonTableBean.setCartoonName(cartoonName);
        cartoonTableBean.setSectionId(mangaSectionEntity.getSectionId());
        cartoonTableBean.setSectionName(mangaSectionEntity.getSectionName());
        cartoonTableBean.setSectionNameTitle(mangaSectionEntity.getSectionTitle());
        cartoonTableBean.setSectionType(mangaSectionEntity.getSectionType());
        cartoonTableBean.setOfflineState(mangaSectionEntity.getOfflineState());
        // The caller's downloadPath is stored as given, so a null or empty path replaces the
        // stored one.
        cartoonTableBean.setLocalUrl(downloadPath);
        cartoonTableBean.setSectionSort(mangaSectionEntity.getSectionSort());
        // Page counters come from the entity, unlike fillCartoonTableBeanWithCover, which leaves
        // them alone.
        cartoonTableBean.setCurCount(mangaSectionEntity.getCurCount());
        cartoonTableBean.setCount(mangaSectionEntity.getCount());
    }

    /**
     * 获取章节序号
     */
    public int getSectionSort(int cartoonId, int sectionId) {
        // Returns the sort of the first matching row, or -1 when none exists; navigation methods
        // rely on that -1.
        List<DownloadSectionBean> tables = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?", String.valueOf(cartoonId), String.valueOf(sectionId));
        return !StringUtils.isListEmpty(tables) ? tables.get(0).getSectionSort() : -1;
    }

    /**
     * Returns -1 when the section is unknown, when its sort is negative, when no later
     * section is in state 6, or when the query fails. A section with sort 0, the value
     * getFirstSectionIds looks for, can still have a next section.
     */
    public int getNextSectionId(int cartoonId, int sectionId) {
        // -1 doubles as the "no next section" result.
        int nextSectionId = -1;
        int sectionSort = getSectionSort(cartoonId, sectionId);
        // An unknown section (-1) or a negative stored sort stops here without touching the
        // database.
        if (sectionSort < 0) return nextSectionId;
        Database sqLiteDatabase = getWritableDaoDatabase();
        // The sort is an int concatenated into the SQL, while cartoon id and state 6 are bound;
        // ascending order puts the nearest later state-6 section first, so with sorts 0, 1, 2 in
        // states 6, 4, 6, starting from sort 0 yields the section at sort 2.
        String sql = "SELECT " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " FROM offline_cartoon_table WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + " > " + sectionSort + " AND " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + " = ? order by " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + " asc";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(cartoonId), String.valueOf(6)});
            // Only the first row is read; an empty result keeps -1.
            if (cursor.moveToFirst()) {
                nextSectionId = cursor.getInt(cursor.getColumnIndexOrThrow(OfflineCartoonTableBeanDao.Properties.Sectionid.columnName));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            // Runs on success and failure alike, so the cursor is released even after a logged
            // exception.
            closeCursor(cursor);
        }
        return nextSectionId;
    }

    /**
     * Mirror of getNextSectionId that walks backwards to the nearest earlier section in state 6,
     * or returns -1.
     */
    public int getPreviousSectionId(int cartoonId, int sectionId) {
        int previousSectionId = -1;
        int sectionSort = getSectionSort(cartoonId, sectionId);
        // Uses <= rather than <, so a section with sort 0 has no previous section and returns -1
        // at once.
        if (sectionSort <= 0) return previousSectionId;
        // Descending order puts the closest lower sort first; with sorts 0, 1, 2 in states 6, 4,
        // 6, starting from sort 2 returns the section at sort 0.
        List<DownloadSectionBean> tables = queryRawList(" WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + " < " + sectionSort + " AND " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + " = ? order by " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + " desc", String.valueOf(cartoonId), String.valueOf(6));
        previousSectionId = !StringUtils.isListEmpty(tables) ? tables.get(0).getSectionId() : previousSectionId;
        return previousSectionId;
    }

    /**
     * 根据漫画id获取序号为0的章节id
     */
    public ArrayList<Integer> getFirstSectionIds(int cartoonId) {
        ArrayList<Integer> list = new ArrayList<>();
        // Sort 0 is bound as a string; several sections of one cartoon can share sort 0, so the
        // result is a list.
        List<DownloadSectionBean> cartoonTableBeans = queryRawList("WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + " =? ", String.valueOf(cartoonId), String.valueOf(0));
        if (!StringUtils.isListEmpty(cartoonTableBeans)) {
            for (DownloadSectionBean c : cartoonTableBeans) {
                if (c != null) {
                    list.add(c.getSectionId());
                }
            }
        }
        // An empty list, never null, when the cartoon has no sort-0 rows.
        return list;
    }

    /**
     * 根据漫画id分组获取状态不为6和3的章节id
     */
    public HashMap<Integer, ArrayList<Integer>> getSectionIdsByCartoon() {
        // Selects the state column too, but only cartoonid and sectionid are read from the cursor.
        String sql = "SELECT " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + ", " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + ", " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " FROM offline_cartoon_table WHERE " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + " <> ? AND " + OfflineCartoonTableBeanDao.Properties.Offlinestate.columnName + " <> ? ";
        String[] selectionArgs = new String[]{String.valueOf(6), String.valueOf(3)};
        // Groups section ids per cartoon; for example, rows (cartoon 1, section 10, state 2), (1,
        // 11, state 4) and (2, 20, state 3) give {1: [10, 11]}, since state 3 is excluded.
        HashMap<Integer, ArrayList<Integer>> map = new HashMap<>();
        Database sqLiteDatabase = getWritableDaoDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                // Reads the columns by the literal names cartoonid and sectionid, not through the
                // DAO property names used elsewhere.
                int cartoonId = cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid"));
                int sectionId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                // Existing key: append; the inner null branch rebuilds a list if a key was stored
                // with a null value.
                if (map.containsKey(cartoonId)) {
                    ArrayList<Integer> list = map.get(cartoonId);
                    if (list != null) {
                        list.add(sectionId);
                    } else {
                        list = new ArrayList<>();
                        list.add(sectionId);
                        map.put(cartoonId, list);
                    }
                } else {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(sectionId);
                    map.put(cartoonId, list);
                }
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // Unlike the other readers, a failure returns null instead of an empty or partial map,
            // so callers must check for null.
            map = null;
        } finally {
            closeCursor(cursor);
        }
        return map;
    }

    /**
     * Builds one summary bean per distinct cartoon id, in the order getCartoonIds returns them.
     */
    public ArrayList<MangaDownloadBean> getAllDownloadBeans() {
        ArrayList<MangaDownloadBean> MangaDownloadBeans = new ArrayList<>();
        ArrayList<Integer> cartoonIds = getCartoonIds();
        if (cartoonIds != null && cartoonIds.size() > 0) {
            for (Integer cartoonId : cartoonIds) {
                // getDownloadBean delegates to buildDownloadBean, which always returns a bean,
                // empty when the cartoon has no rows.
                MangaDownloadBean MangaDownloadBean = getDownloadBean(cartoonId);
                if (MangaDownloadBean != null) {
                    // Drops any bean already in the list with the same manga id before adding the
                    // new one, so the newest bean for an id is the one kept, at the end of the
                    // list.
                    for (int j = 0; j < MangaDownloadBeans.size(); j++) {
                        MangaDownloadBean b = MangaDownloadBeans.get(j);
                        if (b != null && b.getMangaId() == MangaDownloadBean.getMangaId()) {
                            MangaDownloadBeans.remove(j);
                        }
                    }
                    MangaDownloadBeans.add(MangaDownloadBean);
                }
            }
        }
        return MangaDownloadBeans;
    }

    private ArrayList<Integer> getCartoonIds() {
        ArrayList<Integer> cartoonIds = new ArrayList<>();
        // DISTINCT cartoon ids ordered by _id descending, so cartoons with later-inserted rows
        // tend to come first.
        String sql = "SELECT\tdistinct " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + "  FROM offline_cartoon_table order by " + OfflineCartoonTableBeanDao.Properties._id.columnName + " desc";
        Cursor cursor = null;
        try {
            // No bind arguments are needed, hence the null selection array.
            cursor = getWritableDaoDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                cartoonIds.add(cursor.getInt(cursor.getColumnIndexOrThrow(OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName)));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(cursor);
        }
        // On failure the ids read before the exception are returned, possibly none.
        return cartoonIds;
    }

    public MangaDownloadBean getDownloadBean(int cartoonId) {
        return buildDownloadBean(cartoonId);
    }

    private MangaDownloadBean buildDownloadBean(int cartoonId) {
        // Loads every section row of the cartoon; the summary below is folded from them in query
        // order.
        List<DownloadSectionBean> list = queryRawList(" WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? ORDER BY " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " DESC ", String.valueOf(cartoonId));
        // Created up front and returned even when no rows exist, in which case none of its setters
        // are called.
        MangaDownloadBean bean = new MangaDownloadBean();
        if (!StringUtils.isListEmpty(list)) {
            String cartoonName = "";
            String cartoonPic = "";
            String sectionName = "";
            String sectionNameTitle = "";
            // Starts at 6 and switches to 5 as soon as any row is in state 4 or 5; rows in other
            // states change neither this nor count.
            int offlineState = 6;
            int curCount = 0;
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                DownloadSectionBean s = list.get(i);
                if (s != null) {
                    int sectionState = s.getOfflineState();
                    // State 6 rows add to the completed count; states 4 and 5 add to the pending
                    // count; for example, states 6, 6, 4, 2 give curCount 2, count 1 and
                    // offlineState 5.
                    if (sectionState == 6) {
                        curCount++;
                    } else if (sectionState == 5 || sectionState == 4) {
                        count++;
                        offlineState = 5;
                    }
                    // Each text field takes the first non-empty value met in row order, so later
                    // rows fill gaps left by earlier ones.
                    if (TextUtils.isEmpty(cartoonName)) {
                        cartoonName = s.getCartoonName();
                    }
                    if (TextUtils.isEmpty(cartoonPic)) {
                        cartoonPic = s.getCartoonPic();
                    }
                    if (TextUtils.isEmpty(sectionName)) {
                        sectionName = s.getSectionName();
                    }
                    if (TextUtils.isEmpty(sectionNameTitle)) {
                        sectionNameTitle = s.getSectionNameTitle();
                    }
                    // Overwritten on every non-null row, so the last such row's flag wins.
                    bean.setMangaIsOver(s.getIsOver());
                }
            }
            bean.setMangaId(cartoonId);
            bean.setMangaName(cartoonName);
            bean.setMangaPic(cartoonPic);
            bean.setDownComplete(curCount);
            bean.setDownCount(count);
            bean.setSectionName(sectionName);
            bean.setDownState(offlineState);
            // Combines the section name and title; name "Ch 3" with title "Start" gives "Ch
            // 3:Start", a blank title gives "Ch 3", and a blank name gives "Start".
            if (StringUtils.isBlank(sectionNameTitle)) {
                bean.setMangaNewestSection(sectionName);
            } else if (StringUtils.isBlank(sectionName)) {
                bean.setMangaNewestSection(sectionNameTitle);
            } else
                bean.setMangaNewestSection(sectionName + ":" + sectionNameTitle);
        }
        return bean;
    }

    public ArrayList<OfflineDetailBean> getOfflineDetails(int cartoonId) {
        ArrayList<OfflineDetailBean> offlineDetailBeans = new ArrayList<>();
        // Ordered by sort so the detail list follows chapter order; the cartoon id is bound via
        // string concatenation with "".
        List<DownloadSectionBean> cartoonTableBeans = queryRawList(" WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? order by " + OfflineCartoonTableBeanDao.Properties.Sectionsort.columnName + "," + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName, cartoonId + "");
        if (!StringUtils.isListEmpty(cartoonTableBeans)) {
            for (DownloadSectionBean c : cartoonTableBeans) {
                if (c != null) {
                    OfflineDetailBean offlineDetailBean = new OfflineDetailBean();
                    offlineDetailBean.setMangaId(cartoonId);
                    offlineDetailBean.setSectionId(c.getSectionId());
                    offlineDetailBean.setSectionName(c.getSectionName());
                    offlineDetailBean.setOfflineCurCount(c.getCurCount());
                    offlineDetailBean.setOfflineCount(c.getCount());
                    offlineDetailBean.setOfflineState(c.getOfflineState());
                    // Each detail carries the cartoon cover from its own row.
                    offlineDetailBean.setShowCover(c.getCartoonPic());
                    offlineDetailBeans.add(offlineDetailBean);
                }
            }
        }
        return offlineDetailBeans;
    }

    /**
     * Copies only id, state and both page counters from each row; names, sort and paths are left
     * unset on the entities.
     */
    public ArrayList<MangaSectionEntity> getSectionEntities(int cartoonId) {
        ArrayList<MangaSectionEntity> mangaSectionEntities = new ArrayList<>();
        List<DownloadSectionBean> cartoonTableBeans = queryRawList(" WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ?", String.valueOf(cartoonId));
        if (!StringUtils.isListEmpty(cartoonTableBeans)) {
            for (DownloadSectionBean c : cartoonTableBeans) {
                if (c != null) {
                    MangaSectionEntity entity = new MangaSectionEntity();
                    entity.setSectionId(c.getSectionId());
                    entity.setOfflineState(c.getOfflineState());
                    entity.setCount(c.getCount());
                    entity.setCurCount(c.getCurCount());
                    mangaSectionEntities.add(entity);
                }
            }
        }
        return mangaSectionEntities;
    }

    /**
     * SparseIntArray适用于key-value均为int类型的情况，相比同样是用于key-value的HashMap，SparseIntArray更加高效，因为避免对key、value的自动装箱，并且避免了装箱后的解箱
     */
    public SparseIntArray getSectionCounts() {
        // Maps section id to cartoon id for every row not in state 6.
        SparseIntArray mangaCateMap = new SparseIntArray();
        List<DownloadSectionBean> cartoonTableBeans = queryRawList("");
        if (!StringUtils.isListEmpty(cartoonTableBeans)) {
            for (DownloadSectionBean cartoonTableBean : cartoonTableBeans) {
                if (cartoonTableBean != null && cartoonTableBean.getOfflineState() != 6) {
                    int cartoonId = cartoonTableBean.getCartoonId();
                    int sectionId = cartoonTableBean.getSectionId();
                    // Keyed by section id, so a later row with the same section id but another
                    // cartoon replaces the earlier entry.
                    mangaCateMap.put(sectionId, cartoonId);
                }
            }
        }
        return mangaCateMap;
    }

    public ArrayList<String> getLocalUrls(int cartoonId) {
        ArrayList<String> localUrls = new ArrayList<>();
        Database sqLiteDatabase = getWritableDaoDatabase();
        // DISTINCT keeps one entry per stored path, so sections sharing a folder produce a single
        // URL.
        String sql = "SELECT distinct " + OfflineCartoonTableBeanDao.Properties.Localurl.columnName + " FROM offline_cartoon_table WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " =? ";
        Cursor c = null;
        try {
            c = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(cartoonId)});
            while (c.moveToNext()) {
                String url = c.getString(c.getColumnIndexOrThrow(OfflineCartoonTableBeanDao.Properties.Localurl.columnName));
                // An empty or null stored path is replaced with the external cartoon dir plus
                // "download/", so the list holds no empty entries.
                if (!TextUtils.isEmpty(url)) {
                    localUrls.add(url);
                } else {
                    localUrls.add(AppConfig.EXTERNAL_CARTOON_DIR + "download/");
                }
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
        } finally {
            closeCursor(c);
        }
        // On failure the paths read before the exception are returned.
        return localUrls;
    }

    public String getLocalUrl(int cartoonId, int sectionId) {
        Database sqLiteDatabase = getWritableDaoDatabase();
        // Unlike getLocalUrls, no fallback path is applied here; a stored null is returned as
        // null.
        String sql = "SELECT " + OfflineCartoonTableBeanDao.Properties.Localurl.columnName + " FROM offline_cartoon_table WHERE " + OfflineCartoonTableBeanDao.Properties.Cartoonid.columnName + " = ? AND " + OfflineCartoonTableBeanDao.Properties.Sectionid.columnName + " =?";
        Cursor cursor = null;
        String url = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)});
            // Only the first matching row is read; no row leaves url null.
            if (cursor.moveToFirst()) {
                url = cursor.getString(cursor.getColumnIndexOrThrow(OfflineCartoonTableBeanDao.Properties.Localurl.columnName));
            }
        } catch (Exception e) {
            AppLogger.errorException(e);
            // A failed query also yields null, so callers cannot tell "not found" from "query
            // failed".
            url = null;
        } finally {
            closeCursor(cursor);
        }
        return url;
    }
}
