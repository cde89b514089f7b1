package com.soltetia.cartoon.module.manga;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CartoonDownloadBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.OfflineMangaManager;

import java.io.File;

/**
 * Centralized download/file path management for offline manga.
 */
public class DownloadPaths {

    // -------- Section-level path helpers --------

    /**
     * Get the .down_mhr_config filename for a chapter ID.
     * Format: .{chapterId}.down_mhr_config
     */
    public static String getDownMhrConfigName(int mhrName) {
        // The leading dot hides the file in ordinary listings. Example: id 42 gives
        // ".42.down_mhr_config".
        return "." + mhrName + ".down_mhr_config";
    }

    public static String getDownMhrConfigName(String mhrName) {
        return "." + mhrName + ".down_mhr_config";
    }

    /**
     * Get the .mhr_down_config filename for a chapter ID.
     * Format: .{chapterId}.mhr_down_config
     */
    public static String getMhrDownConfigName(int mhrName) {
        // Differs from the .down_mhr_config name only in suffix word order. Both names occur on
        // disk, and readers try both.
        return "." + mhrName + ".mhr_down_config";
    }

    public static String getMhrDownConfigName(String mhrName) {
        return "." + mhrName + ".mhr_down_config";
    }

    /**
     * Get the .down_cache filename for a chapter ID.
     * Format: {chapterId}.down_cache
     */
    public static String getDownCacheName(int mhrName) {
        // No leading dot, unlike the two config names. Example: 42 gives "42.down_cache".
        return mhrName + ".down_cache";
    }

    // -------- File-based path helpers --------

    /**
     * Get the base download directory for a manga/section, ending with a separator.
     * Falls back to the default download directory when none is stored.
     */
    public static String getSdcardDownDir(int mangaId, int sectionId) {
        // A null or blank stored path triggers the fallback. Any other value keeps its own root
        // with a trailing separator.
        String sdcardDown = OfflineMangaManager.getSectionPath(mangaId, sectionId);
        if (StringUtils.isBlank(sdcardDown)) {
            sdcardDown = AppConfig.EXTERNAL_CARTOON_DIR + "download" + File.separator;
             }
        return withTrailingSeparator(sdcardDown);
    }

    /**
     * Get the .down_mhr_config path for a section.
     */
    public static String getDownCachePath(String readLocalBase, String sectionId) {
        // Builds the .down_mhr_config path, not a .down_cache one. readLocalBase must end with a
        // separator.
        return readLocalBase + getDownMhrConfigName(sectionId);
    }

    /**
     * Get the .mhr_down_config path for a section.
     */
    public static String getMhrDownConfigPath(String readLocalBase, String sectionId) {
        return readLocalBase + getMhrDownConfigName(sectionId);
    }

    /**
     * Resolve the .down_mhr_config file path for the given manga/section.
     */
    public static String getDownMhrPath(int mangaId, int sectionId) {
        String sdcardDown = getSdcardDownDir(mangaId, sectionId);
        return DownloadPaths.buildDownMhrPath(sdcardDown, mangaId, sectionId);
    }

    /**
     * Build .down_mhr_config path given a pre-resolved sdcardDown dir.
     * Use when you already have sdcardDown resolved.
     */
    public static String buildDownMhrPath(String readLocalBase, int mangaId, int sectionId) {
        // Example: base "/sd/download/", manga 7, section 12 gives
        // "/sd/download/7/12/.12.down_mhr_config". Section -1 gives
        // "/sd/download/7/.7.down_mhr_config".
        if (StringUtils.isBlank(readLocalBase)) {
            readLocalBase = AppConfig.EXTERNAL_CARTOON_DIR + "download" + File.separator;
        }
        if (sectionId == -1) {
            // Simple chapter: path is directly under {mangaId}/
            return readLocalBase + mangaId + File.separator + getDownMhrConfigName(mangaId);
        } else {
            // Multi-section: path is {mangaId}/{chapterId}/
            return readLocalBase + mangaId + File.separator + sectionId + File.separator
                    + getDownMhrConfigName(sectionId);
        }
    }

    /**
     * Resolve the .mhr_down_config file path for the given manga/chapter.
     * Handles both simple (sectionId == -1) and multi-chapter modes.
     *
     * @param sectionId chapter ID or -1 for simple mode
     * @return absolute path to the mhr_down_config file
     */
    public static String getMhrConfigPath(int mangaId, int sectionId) {
        String sdcardDown = getSdcardDownDir(mangaId, sectionId);
        return DownloadPaths.buildMhrConfigPath(sdcardDown, mangaId, sectionId);
    }

    /**
     * Build .mhr_down_config path given a pre-resolved sdcardDown dir.
     * Use when you already have sdcardDown resolved.
     */
    public static String buildMhrConfigPath(String readLocalBase, int mangaId, int sectionId) {
        // Same layout as buildDownMhrPath, but with the .mhr_down_config name.
        if (StringUtils.isBlank(readLocalBase)) {
            readLocalBase = AppConfig.EXTERNAL_CARTOON_DIR + "download" + File.separator;
        }
        if (sectionId == -1) {
            // Simple chapter
            return readLocalBase + mangaId + File.separator + getMhrDownConfigName(mangaId);
        } else {
            // Multi-chapter
            return readLocalBase + mangaId + File.separator + sectionId + File.separator
                    + getMhrDownConfigName(sectionId);
        }
    }

    /**
     * Folder path for a manga's cartoon files.
     * Pattern: {local}/{mangaId}/
     */
    public static String buildCartoonFolder(String local, int mangaId) {
        // Uses "/" rather than File.separator and expects local without a trailing slash; an
        // existing trailing slash is doubled.
        return local + "/" + mangaId + "/";
    }

    // -------- Picture path helpers --------

    /**
     * Get the relative local key (without host path) for a page.
     * Pattern: {mangaId}/{sectionId}/.{picId}.mhr
     */
    public static String getMhrPicRelativePath(int mangaId, int sectionId, int picId) {
        return mangaId + File.separator + sectionId + File.separator + "." + picId + ".mhr";
    }

    /**
     * Get the absolute mhr path for a page on disk.
     * Pattern: {sdcardDown}{mangaId}/{sectionId}/.{picId}.mhr
     */
    public static String getMhrPicPath(int mangaId, int sectionId, int picId) {
        return DownloadPaths.buildMhrPicPath(getSdcardDownDir(mangaId, sectionId), mangaId, sectionId, picId);
    }

    /**
     * Build mhr pic path given a pre-resolved sdcardDown dir.
     * Use when you already have sdcardDown resolved.
     */
    public static String buildMhrPicPath(String sdcardDown, int mangaId, int sectionId, int picId) {
        // No blank fallback here. sdcardDown must already end with a separator, which
        // getSdcardDownDir guarantees.
        return sdcardDown + mangaId + File.separator + sectionId + File.separator
                + "." + picId + ".mhr";
    }

    /**
     * Get the absolute path for a down_cache file.
     */
    public static String getDownCacheFilePath(int mangaId, int sectionId) {
        return buildDownCachePath(getSdcardDownDir(mangaId, sectionId), mangaId, sectionId);
    }

    /**
     * Build down_cache path given a pre-resolved sdcardDown dir.
     * Use when you already have sdcardDown resolved.
     */
    public static String buildDownCachePath(String readLocalBase, int mangaId, int sectionId) {
        // Example: base "/sd/download/", manga 7, section 12 gives
        // "/sd/download/7/12/12.down_cache". Section -1 gives "/sd/download/7/7.down_cache".
        if (StringUtils.isBlank(readLocalBase)) {
            readLocalBase = AppConfig.EXTERNAL_CARTOON_DIR + "download" + File.separator;
        }
        if (sectionId == -1) {
            return readLocalBase + mangaId + File.separator + getDownCacheName(mangaId);
        } else {
            return readLocalBase + mangaId + File.separator + sectionId + File.separator
                    + getDownCacheName(sectionId);
        }
    }

    /**
     * Get the relative local key for a .cartoon file.
     * Pattern: {mangaId}/{sectionId}/{picId}.cartoon
     */
    public static String getCartoonRelativePath(int mangaId, int sectionId, int picId) {
        return mangaId + File.separator + sectionId + File.separator + picId + ".cartoon";
    }

    /**
     * Build the absolute cartoon file path.
     * Pattern: {sdcardDown}{mangaId}/{sectionId}/{picId}.cartoon
     */
    public static String buildCartoonPath(String sdcardDown, int mangaId, int sectionId, int picId) {
        return sdcardDown + mangaId + File.separator + sectionId + File.separator
                + picId + ".cartoon";
    }

    // -------- Read-path helpers --------

    /**
     * Read a ReadChapterBean from a .down_mhr_config file.
     */
    public static ReadChapterBean readCartoonChapter(String cartoonPath) {
        return CartoonCache.getReadChapterByPath(cartoonPath);
    }

    /**
     * Read a ReadChapterBean from a .mhr_down_config file.
     */
    public static ReadChapterBean readMhrChapter(String configPath) {
        return CartoonCache.getCachedChapter(configPath);
    }

    /**
     * Read a ReadChapterBean from the unified chapter cache.
     */
    public static ReadChapterBean getOfflineChapter(int mangaId, int sectionId) {
        return ChapterCacheStore.loadChapterFallback(mangaId, sectionId);
    }

    /**
     * Get the cache filename for a chapter in unified cache.
     */
    public static String getOfflineCacheName(int mangaId, int sectionId) {
        return ChapterCacheStore.chapterFallbackPath(mangaId, sectionId);
    }
    // -------- Online cache path helpers --------

    /**
     * Build the absolute path for a pic in the online cache directory.
     * Pattern: {picture cache dir}/{sectionId}-{readPic}.mhr
     */
    public static String getReadPicPath(int sectionId, String readPic) {
        // Separators are stripped from readPic so the result stays a single file in the cache dir.
        // Example: section 5 with "a/b.jpg" gives "5-ab.jpg.mhr".
        return AppConfig.PICTURE_CACHE_DIR + File.separator
                + sectionId + "-" + readPic.replace(File.separator, "") + ".mhr";
    }

    /**
     * Check if a specific pic is already downloaded to disk.
     */
    public static boolean isPicDownloaded(int mangaId, int sectionId, int picId) {
        String mhrPath = getMhrPicPath(mangaId, sectionId, picId);
        return new File(mhrPath).exists();
    }

    // -------- Download config / cache existence checks --------

    /**
     * Check the .down_mhr_config file of this section against a 10-minute window.
     */
    public static boolean hasDownMhrCache(int mangaId, int sectionId) {
        return isDownMhrFresh(DownloadPaths.getDownMhrPath(mangaId, sectionId));
    }

    /**
     * Check a .down_mhr_config file against a 10-minute window.
     */
    public static boolean isDownMhrFresh(String filePath) {
        return FileUtils.isCacheValid(filePath, cacheValidMs);
    }

    /**
     * Check if a file exists on disk.
     */
    public static boolean fileExists(String path) {
        return FileUtils.isRegularFile(path);
    }

    // -------- Utility --------

    /**
     * Ensure a path ends with File.separator.
     */
    public static String withTrailingSeparator(String path) {
        if (path == null) return "";
        if (!path.endsWith(File.separator)) {
            return path + File.separator;
        }
        return path;
    }

    /**
     * Read a CartoonDownloadBean from a .down_cache file.
     *
     * @param path absolute file path
     * @return CartoonDownloadBean or null
     */
    public static CartoonDownloadBean readDownloadBean(String path) {
        return CartoonCache.getDownloadedChapter(path);
    }

    public static boolean hasReadableChapter(int mangaId, int sectionId) {
        String sdcardDown = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        ReadChapterBean chapterBean = null;
        // Formats are tried in the same order as the local scan: .mhr_down_config,
        // .down_mhr_config, then .down_cache.
        if (DownloadPaths.fileExists(DownloadPaths.buildMhrConfigPath(sdcardDown, mangaId, sectionId))) {
            chapterBean = DownloadPaths.readMhrChapter(
                    DownloadPaths.buildMhrConfigPath(sdcardDown, mangaId, sectionId));
        }
        if (chapterBean == null) {
            String path = DownloadPaths.buildDownMhrPath(sdcardDown, mangaId, sectionId);
            if (DownloadPaths.fileExists(path)) {
                chapterBean = DownloadPaths.readCartoonChapter(path);
            }
        }
        if (chapterBean == null) {
            String path = DownloadPaths.buildDownCachePath(sdcardDown, mangaId, sectionId);
            if (DownloadPaths.fileExists(path)) {
                CartoonDownloadBean cartoonDownloadBean = DownloadPaths.readDownloadBean(path);
                if (cartoonDownloadBean != null) {
                    chapterBean = cartoonDownloadBean.toReadChapterBean();
                }
            }
        }
        // Returns false and shows a toast only when nothing was readable and DEFAULT_INDEX is -1.
        // Otherwise it returns true even when no chapter was found.
        if (chapterBean == null && AppConfig.DEFAULT_INDEX == -1) {
            ToastUtils.showTypedToast(ManhuarenApplication.getInstance(),
                    ManhuarenApplication.getInstance().getString(R.string.str_s_manga_no), ToastUtils.ToastPersonType.NONE);
            return false;
        } else {
            return true;
        }
    }
    /**
     * 10 * 60 * 1000 = 600,000 ms.
     */
    private static final int cacheValidMs = 10 * 60 * 1000;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int.
     */
    private static final int oneDayMs = 24 * 60 * 60 * 1000;

    public static boolean isCacheWithinOneDay(int mangaId, int sectionId) {
        // Checks the unified chapter cache file, not the download folder.
        return FileUtils.isCacheValid(AppConfig.CHAPTER_CACHE_DIR + getOfflineCacheName(mangaId,sectionId), oneDayMs);

    }

    public static void saveReadChapter(ReadChapterBean readChapterBean, int mangaId, int chapterId) {
        ChapterCacheStore.saveChapterFallback(readChapterBean, mangaId, chapterId);
    }
}
