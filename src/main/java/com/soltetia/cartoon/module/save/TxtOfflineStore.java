/*
 * Caches a text book's offline sections and section list as JSON. Offline sections live in
 * JsonCacheManager slot 21 per manga id, as a map from section id to TxtOfflineBean. Every write
 * to that slot holds LOCK around its read-modify-write, while loadOfflineSections reads without
 * it. The section list is saved under a "txtdetailactivity_section" key in ChapterCacheStore, but
 * findBookWord reads a GetTxtSectionBean from slot 20. markNewestSectionsRead only changes the
 * lists it is given.
 */
package com.soltetia.cartoon.module.save;

import com.alibaba.fastjson.TypeReference;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.brinotor.http.util.FastJsonTools;

import java.util.ArrayList;
import java.util.HashMap;

public class TxtOfflineStore {
    /**
     * Guards each write to slot 21 so two updates cannot interleave their read and write and lose
     * entries.
     */
    private static Object LOCK = new Object();

    public static void clearOfflineSections(int mangaId) {
        synchronized (LOCK) {
            JsonCacheManager.saveJsonById("", 21, mangaId);
        }
    }

    public static void removeOfflineSections(int mangaId, long... sectionIds) {
        if (sectionIds == null) {
            return;
        }
        synchronized (LOCK) {
            String json = JsonCacheManager.getJsonById(21, mangaId);
            if (!StringUtils.isBlank(json)) {
                HashMap<Long, TxtOfflineBean> beans = FastJsonTools.parseTypeOrNull(json,
                        new TypeReference<HashMap<Long, TxtOfflineBean>>() {
                        }.getType());
                // Unparsable JSON returns here and leaves the stored text as it was.
                if (beans == null)
                    return;
                for (long sectionId : sectionIds) {
                    // Ids not in the map are ignored, and the map is rewritten even when nothing
                    // was removed.
                    beans.remove(sectionId);
                }
                String saveStr = FastJsonTools.toJson(beans);
                JsonCacheManager.saveJsonById(saveStr, 21, mangaId);
            }
        }
    }

    public static void saveOfflineSections(int mangaid, HashMap<Long, TxtOfflineBean> mArrayOtherBean, boolean isAll) {
        // A null or empty map returns early, so this never clears the slot, even with isAll true.
        if (mArrayOtherBean == null || mArrayOtherBean.size() == 0) {
            return;
        }

        synchronized (LOCK) {
            HashMap<Long, TxtOfflineBean> offlineBeans = null;
            // With isAll true the old map is not read, so the new map replaces it. With false the
            // maps merge, and new beans overwrite ones of the same id: stored keys {1,2} plus new
            // {2,3} give {1,2,3}, with 2 taken from the new map.
            if (!isAll) {
                String json = JsonCacheManager.getJsonById(21, mangaid);
                if (!StringUtils.isBlank(json)) {
                    offlineBeans = FastJsonTools.parseTypeOrNull(json,
                            new TypeReference<HashMap<Long, TxtOfflineBean>>() {
                            }.getType());
                }
            }

            if (offlineBeans == null) {
                offlineBeans = new HashMap<>();
            }
            offlineBeans.putAll(mArrayOtherBean);
            String saveStr = FastJsonTools.toJson(offlineBeans);
            JsonCacheManager.saveJsonById(saveStr, 21, mangaid);
        }
    }

    public static HashMap<Long, TxtOfflineBean> loadOfflineSections(int mangaId) {
        // Reads without LOCK and returns null, not an empty map, for blank or unparsable JSON.
        String json = JsonCacheManager.getJsonById(21, mangaId);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        HashMap<Long, TxtOfflineBean> beans = FastJsonTools.parseTypeOrNull(json,
                new TypeReference<HashMap<Long, TxtOfflineBean>>() {
                }.getType());

        return beans;
    }

    public static void markNewestSectionsRead(ArrayList<Integer> mNewestSectionIds, ArrayList<TxtBookWordBean> mArrayOtherBean) {
        if (StringUtils.isListEmpty(mArrayOtherBean) || StringUtils.isListEmpty(mNewestSectionIds)) {
            return;
        }
        // Each bean flagged newest whose section id is in the list has its flag cleared and its id
        // collected. The ids are removed only after the loop, so the list is not changed while it
        // is being iterated.
        ArrayList<Integer> readedIds = new ArrayList<>();
        for (TxtBookWordBean bean : mArrayOtherBean) {
            if (bean.getSectionIsNewest() == 1) {
                for (int sectionId : mNewestSectionIds) {
                    if (sectionId == bean.getSectionId()) {
                        // 标记为已读
                        readedIds.add(sectionId);
                        bean.setSectionIsNewest(0);
                        break;
                    }
                }

            }
        }
        for (int sectionId : readedIds) {
            // The Integer cast selects remove(Object), so the value is removed rather than the
            // element at that index. With list [7, 9] and id 9, remove(9) as an int would be out
            // of range.
            mNewestSectionIds.remove((Integer) sectionId);
        }
    }

    public static GetTxtSectionBean loadSectionDetail(int mangaId) {
        String str = ChapterCacheStore.readCacheText("txtdetailactivity_section" + mangaId);
        if (StringUtils.isBlank(str)) {
            return null;
        } else {
            return FastJsonTools.fromJson(str, GetTxtSectionBean.class);
        }
    }

    public static TxtBookWordBean findBookWord(int mangaId, long offlineSectionId) {
        String str = JsonCacheManager.getJsonById(20, mangaId);
        if (StringUtils.isBlank(str)) {
            return null;
        }
        GetTxtSectionBean getTxtSectionBean = FastJsonTools.fromJson(str, GetTxtSectionBean.class);

        if (getTxtSectionBean == null) {
            return null;
        }
        TxtBookWordBean txtBookWordBean = null;
        if (getTxtSectionBean.getBookWords() != null) {

            for (TxtBookWordBean wordBean : getTxtSectionBean.getBookWords()) {
                // Returns the first book word with a matching section id, or null when the JSON,
                // the parsed bean or its word list is missing.
                if (wordBean.getSectionId() == offlineSectionId) {
                    txtBookWordBean = wordBean;
                    break;
                }
            }
        }
        return txtBookWordBean;
    }

    public static void saveSectionDetail(int mangaId, GetTxtSectionBean getTxtSectionBean) {
        String saveStr = FastJsonTools.toJson(getTxtSectionBean);
        saveSectionDetailJson(mangaId, saveStr);
    }

    public static void saveSectionDetailJson(int mangaId, String saveStr) {
        if (StringUtils.isBlank(saveStr)) {
            return;
        }
        ChapterCacheStore.writeCacheText(saveStr, "txtdetailactivity_section" + mangaId);
    }

    /** Same as removeOfflineSections. */
    public static void deleteSections(int bookId, long[] sectionIds) {
        removeOfflineSections(bookId, sectionIds);
    }

    /** Same as loadSectionDetail. */
    public static GetTxtSectionBean getSectionBean(int bookId) {
        return loadSectionDetail(bookId);
    }
}
