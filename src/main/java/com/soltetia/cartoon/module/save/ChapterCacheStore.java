/*
 * Maps manga chapters, text-book chapters and a per-manga detail entry to cache file names, then
 * reads or writes them through CacheStore. Loads cast the stored Serializable back to the bean
 * type the caller expects. A chapter saved under one pair of ids is found again only with that
 * same pair.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetDetailBean;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.module.save.file.CacheStore;

import java.io.Serializable;

/**
 * 小说、漫画阅读缓存及漫画标题缓存入口。
 */
public class ChapterCacheStore {

    public static ReadChapterBean loadChapter(int mangaId, int sectionId) {
        // The cast passes a null result through unchanged, but throws ClassCastException if the
        // file holds some other Serializable type.
        return (ReadChapterBean) CacheStore.readObject(chapterCachePath(mangaId, sectionId));
    }

    /**
     * For mangaId 12 and sectionId 3 this gives "/readCache/12-3.down_mhr_config".
     */
    public static String chapterCachePath(int mangaId, int sectionId) {
        return "/readCache/" + mangaId + "-" + sectionId + ".down_mhr_config";
    }

    public static String getMangaName(int mangaId) {
        // The key is the fixed prefix plus the id with no separator, so mangaId 42 reads
        // "detailactivity_mangadetail42". Null is returned when that read yields no bean.
        GetDetailBean getDetailBean = (GetDetailBean) readCacheObject("detailactivity_mangadetail" + mangaId);
        if (getDetailBean != null) {
            return getDetailBean.getMangaName();
        }
        return null;
    }

    public static ReadChapterBean loadChapterFallback(int mangaId, int sectionId) {
        return (ReadChapterBean) CacheStore.readObject(chapterFallbackPath(mangaId, sectionId));
    }

    /**
     * For the same ids this yields the same string as chapterCachePath, so the fallback load and
     * save methods share one file with loadChapter and saveChapter.
     */
    public static String chapterFallbackPath(int mangaId, int sectionId) {
        return "/readCache/" + mangaId + "-" + sectionId + ".down_mhr_config";
    }

    public static GetTxtReadBean loadTxtChapter(int bookId, long sectionId) {
        return (GetTxtReadBean) CacheStore.readObject(txtChapterPath(bookId, sectionId));
    }

    /**
     * Text chapters live under their own directory with a long section id, so bookId 7 and
     * sectionId 900 give "/txtreadCache/7-900.down_mhr_config".
     */
    public static String txtChapterPath(int bookId, long sectionId) {
        return "/txtreadCache/" + bookId + "-" + sectionId + ".down_mhr_config";
    }

    public static String readCacheText(String fileName) {
        return CacheStore.readText(fileName);
    }

    public static Serializable readCacheObject(String fileName) {
        return CacheStore.readObject(fileName);
    }

    public static void saveChapter(ReadChapterBean chapterBean, int mangaId, int sectionId) {
        // Writing to the same path as loadChapter replaces any earlier copy of that chapter.
        CacheStore.writeObject(chapterBean, chapterCachePath(mangaId, sectionId));
    }

    public static void writeCacheObject(Serializable serializable, String fileName) {
        CacheStore.writeObject(serializable, fileName);
    }

    public static void saveChapterFallback(ReadChapterBean chapterBean, int mangaId, int sectionId) {
        CacheStore.writeObject(chapterBean, chapterFallbackPath(mangaId, sectionId));
    }

    public static void writeCacheText(String json, String fileName) {
        CacheStore.writeText(json, fileName);
    }

    public static void saveTxtChapter(GetTxtReadBean chapterBean, int bookId, long sectionId) {
        CacheStore.writeObject(chapterBean, txtChapterPath(bookId, sectionId));
    }
}
