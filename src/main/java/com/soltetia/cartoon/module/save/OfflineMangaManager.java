/*
 * Front end over OfflineCartoonDao2 for downloaded manga. It records download tasks, progress and
 * local URLs, and answers status queries. It also copies stored per-section progress onto section
 * lists that are loaded from MangaSectionCache or handed in by callers. Every DAO call passes a
 * trailing 0 unchanged. Removal goes through the schedule methods, which delete files through
 * SafDownloadUtils and then the matching records, running on an RxJava IO thread when called from
 * the Android main thread and inline otherwise.
 */
package com.soltetia.cartoon.module.save;

import android.os.Looper;
import android.util.SparseIntArray;

import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.OfflineDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.entity.GetSectionsEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.manga.SafDownloadUtils;
import com.soltetia.cartoon.module.save.collect.OfflineCartoonDao2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 离线任务统一入口：记录下载状态、缓存目录以及漫画章节进度。
 */
public class OfflineMangaManager {

    /**
     * Writes state 3 to every record; clearManga and clearSection write the same value, scoped to
     * one manga or to one section.
     */
    public static void clearAll() {
        OfflineCartoonDao2.updateAllStates(3, 0);
    }

    public static void clearManga(int mangaId) {
        OfflineCartoonDao2.updateMangaStates(3, mangaId, 0);
    }

    public static void clearSection(int mangaId, int sectionId) {
        OfflineCartoonDao2.updateSectionStates(3, mangaId, sectionId, 0);
    }

    public static void updateSectionProgress(int mangaId, int sectionId, int curcount, int count) {
        OfflineCartoonDao2.updateSectionProgress(mangaId, sectionId, curcount, count, 0);
    }

    public static void addDownloadTask(int mangaId, String mangaName, String mangaCover, int mangaType, MangaSectionEntity sectionEntity) {
        // One section per call; addDownloadTasks hands a whole list to the DAO in a single batch
        // call instead.
        OfflineCartoonDao2.upsertSection(mangaId, mangaName, mangaCover, mangaType, sectionEntity, 0);
    }

    public static void addDownloadTasks(int mangaId, String mangaName, String mangaCover, int mangaType, List<MangaSectionEntity> sectionEntity) {
        OfflineCartoonDao2.batchUpsertSections(mangaId, mangaName, mangaCover, mangaType, sectionEntity, 0);
    }

    public static void saveSectionUrl(int mangaId, int sectionId, String url) {
        OfflineCartoonDao2.updateLocalUrl(mangaId, sectionId, url, 0);
    }

    public static void saveMangaDetails(ArrayList<MangaDetailBean> mangaDetails) {
        OfflineCartoonDao2.updateMangaCovers(mangaDetails, 0);
    }

    public static void updateMangaDetails(ArrayList<MangaDetailBean> mangaDetails) {
        OfflineCartoonDao2.updateMangaInfo(mangaDetails, 0);
    }

    public static void scheduleMangaTask(final int mangaId) {
        // Only on the UI thread does myLooper equal the main looper. There the deletion is wrapped
        // in an Observable subscribed on Schedulers.io(), so file and database work leaves the
        // main thread and this method returns before the work is done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Observable.create(
                    new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            processManga(mangaId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            return;
        }
        // Off the main thread the deletion runs synchronously and has finished when this returns.
        processManga(mangaId);
    }

    public static void scheduleMangaTasks(final ArrayList<Integer> mangaIds) {
        // An empty list returns here, before any thread switch or DAO access.
        if (StringUtils.isListEmpty(mangaIds)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Observable.create(
                    new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            processMangas(mangaIds);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            return;
        }
        processMangas(mangaIds);
    }

    public static void scheduleSectionTask(final int mangaId, final int sectionId) {
        // Same main-thread rule as scheduleMangaTask, applied to a single section.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Observable.create(
                    new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            processSection(mangaId, sectionId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            return;
        }
        processSection(mangaId, sectionId);
    }

    private static void processManga(int mangaId) {
        // The local URLs are looked up before deleteManga runs, so the file deletion still has
        // them when the records go.
        ArrayList<String> urls = getSectionUrls(mangaId);
        SafDownloadUtils.deleteMangaFiles(urls, mangaId);
        OfflineCartoonDao2.deleteManga(mangaId, 0);
    }

    private static void processMangas(ArrayList<Integer> mangaIds) {
        // Each manga is removed in turn with the same files-then-records order; unboxing a null
        // element would throw and stop the rest.
        for (Integer mangaId : mangaIds) {
            processManga(mangaId.intValue());
        }
    }

    private static void processSection(int mangaId, int sectionId) {
        // As in processManga, the stored path is read before the section record is deleted.
        String path = getSectionPath(mangaId, sectionId);
        SafDownloadUtils.deleteSectionFiles(path, mangaId, sectionId);
        OfflineCartoonDao2.deleteSection(mangaId, sectionId, 0);
    }

    public static boolean isSectionSaved(int mangaId, int sectionId) {
        return OfflineCartoonDao2.isSectionFinished(mangaId, sectionId, 0);
    }

    public static ArrayList<String> getSectionUrls(int mangaId) {
        return OfflineCartoonDao2.getLocalUrls(mangaId, 0);
    }

    public static int getSectionState(int mangaId, int sectionId) {
        return OfflineCartoonDao2.getNextSectionId(mangaId, sectionId, 0);
    }

    public static int getSectionProgress(int mangaId, int sectionId) {
        return OfflineCartoonDao2.getPrevSectionId(mangaId, sectionId, 0);
    }

    public static String getSectionPath(int mangaId, int sectionId) {
        return OfflineCartoonDao2.getLocalUrl(mangaId, sectionId, 0);
    }

    public static GetSectionsEntity loadSections(int mangaId) {
        // Null when no section list is cached for the manga. Otherwise the bean is wrapped and
        // overlaid with stored download progress.
        GetSectionsBean getSectionsBean = MangaSectionCache.loadSectionsBean(mangaId);
        if (getSectionsBean != null) {
            GetSectionsEntity getSectionsEntity = new GetSectionsEntity(getSectionsBean);
            applyProgress(getSectionsEntity, mangaId);
            return getSectionsEntity;
        }
        return null;
    }

    public static GetSectionsEntity buildSections(int mangaId, GetSectionsBean getSectionsBean) {
        // Same as loadSections, but for a bean the caller already holds.
        if (getSectionsBean != null) {
            GetSectionsEntity getSectionsEntity = new GetSectionsEntity(getSectionsBean);
            applyProgress(getSectionsEntity, mangaId);
            return getSectionsEntity;
        }
        return null;
    }

    public static void mergeDetailProgress(int mangaId, GetDetailEntity getDetailBean) {
        if (getDetailBean != null) {
            // The temporary entity is never returned. Any effect reaches the caller only if the
            // section objects in these lists are the ones held by getDetailBean.
            GetSectionsEntity getSectionsEntity = new GetSectionsEntity();
            getSectionsEntity.setMangaWords(getDetailBean.getMangaWords());
            getSectionsEntity.setMangaRolls(getDetailBean.getMangaRolls());
            getSectionsEntity.setMangaEpisode(getDetailBean.getMangaEpisode());
            applyProgress(getSectionsEntity, mangaId);
        }
    }

    public static void applyProgress(GetSectionsEntity getSectionsBean, int mangaId) {
        // Stored sections drive the loop, so sections with no download record keep their values.
        ArrayList<MangaSectionEntity> sectionEntities = OfflineCartoonDao2.getSectionEntities(mangaId, 0);
        if (StringUtils.isListEmpty(sectionEntities)) {
            // With no stored sections the entity is left untouched.
            return;
        }
        // For each stored section, word sections are searched first, then rolls, then episodes,
        // and only the first section with an equal id is updated. Example: stored section 7 with
        // curCount 5 and count 20 is missing from words but present in rolls; the rolls entry gets
        // 5 and 20 and its offline state, and the episode list is not searched.
        for (MangaSectionEntity sectionEntity : sectionEntities) {
            boolean matched = false;
            if (!StringUtils.isListEmpty(getSectionsBean.getMangaWords())) {
                for (MangaSectionEntity mangaSectionEntity : getSectionsBean.getMangaWords()) {
                    if (sectionEntity.getSectionId() == mangaSectionEntity.getSectionId()) {
                        mangaSectionEntity.setCurCount(sectionEntity.getCurCount());
                        mangaSectionEntity.setCount(sectionEntity.getCount());
                        mangaSectionEntity.setOfflineState(sectionEntity.getOfflineState());
                        matched = true;
                        break;
                    }
                }
            }
            // Skipping the later lists means a section id that appears in more than one list is
            // updated only where it is found first.
            if (matched) {
                continue;
            }
            if (!StringUtils.isListEmpty(getSectionsBean.getMangaRolls())) {
                for (MangaSectionEntity mangaSectionEntity : getSectionsBean.getMangaRolls()) {
                    if (sectionEntity.getSectionId() == mangaSectionEntity.getSectionId()) {
                        mangaSectionEntity.setCurCount(sectionEntity.getCurCount());
                        mangaSectionEntity.setCount(sectionEntity.getCount());
                        mangaSectionEntity.setOfflineState(sectionEntity.getOfflineState());
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                continue;
            }
            if (!StringUtils.isListEmpty(getSectionsBean.getMangaEpisode())) {
                for (MangaSectionEntity mangaSectionEntity : getSectionsBean.getMangaEpisode()) {
                    if (sectionEntity.getSectionId() == mangaSectionEntity.getSectionId()) {
                        mangaSectionEntity.setCurCount(sectionEntity.getCurCount());
                        mangaSectionEntity.setCount(sectionEntity.getCount());
                        mangaSectionEntity.setOfflineState(sectionEntity.getOfflineState());
                        break;
                    }
                }
            }
        }
    }

    public static SparseIntArray getTaskCounts() {
        return OfflineCartoonDao2.getUnfinishedSectionMap(0);
    }

    public static ArrayList<OfflineDetailBean> getOfflineDetails(int mangaId) {
        // Sort values are refreshed only when the manga has downloaded sections. The cached lists
        // are joined in the order words, episodes, rolls and passed to updateSectionSorts before
        // the details are read.
        if (!StringUtils.isListEmpty(OfflineCartoonDao2.getFirstSectionIds(mangaId, 0))) {
            GetSectionsBean getSectionsBean = MangaSectionCache.loadSectionsBean(mangaId);
            ArrayList<MangaSectionBean> mangaSections = new ArrayList<>();
            if (getSectionsBean != null) {
                if (!StringUtils.isListEmpty(getSectionsBean.getMangaWords())) {
                    mangaSections.addAll(getSectionsBean.getMangaWords());
                }
                if (!StringUtils.isListEmpty(getSectionsBean.getMangaEpisode())) {
                    mangaSections.addAll(getSectionsBean.getMangaEpisode());
                }
                if (!StringUtils.isListEmpty(getSectionsBean.getMangaRolls())) {
                    mangaSections.addAll(getSectionsBean.getMangaRolls());
                }
            }
            // No sort update is attempted when no cached section list exists or all its lists are
            // empty.
            if (!StringUtils.isListEmpty(mangaSections)) {
                OfflineCartoonDao2.updateSectionSorts(mangaSections, 0);
            }
        }
        return OfflineCartoonDao2.getOfflineDetails(mangaId, 0);
    }

    public static MangaDownloadBean getDownloadInfo(int mangaId) {
        return OfflineCartoonDao2.getMangaDownload(mangaId, 0);
    }

    public static ArrayList<MangaDownloadBean> getAllDownloads() {
        return OfflineCartoonDao2.getAllMangaDownloads(0);
    }

    @Deprecated
    public static ArrayList<MangaDownloadBean> getAllDownloadsLegacy() {
        return OfflineCartoonDao2.getAllMangaDownloadsWithHistory(0);
    }

    public static HashMap<Integer, ArrayList<Integer>> getMangaSectionMap() {
        return OfflineCartoonDao2.getSectionIdsByManga(0);
    }

    public static boolean hasDownloads(ArrayList<Integer> mangaIds) {
        // An empty list answers false without a database query.
        if (StringUtils.isListEmpty(mangaIds)) {
            return false;
        }
        return OfflineCartoonDao2.containsOfflineManga(mangaIds, 0);
    }

    public static void exportSection(int mangaId, String mangaName, MangaSectionEntity mangaSectionEntity, String sdcard) {
        OfflineCartoonDao2.saveSectionDownload(mangaId, mangaName, mangaSectionEntity, sdcard, 0);
    }

    /** Deletes the manga's downloaded files and download records; same as scheduleMangaTask. */
    public static void clearAnonyCache(int mangaId) {
        scheduleMangaTask(mangaId);
    }

    /** Same as scheduleMangaTasks. */
    public static void deleteMangas(ArrayList<Integer> mangaIds) {
        scheduleMangaTasks(mangaIds);
    }
}
