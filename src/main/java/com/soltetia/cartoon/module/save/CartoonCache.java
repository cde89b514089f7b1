/*
 * Maps each kind of cached server response to a fixed key in CartoonDownloadCodec and casts what
 * comes back to the expected bean, so a save and its matching get must use the same key and type.
 * Keys that vary append an id or type number, such as "key_subcategory" plus 2 giving
 * "key_subcategory2". Downloaded chapter data goes to files instead: the download directory from
 * DownloadPaths is turned into either a legacy path or a config path, and a read must use the same
 * builder and codec method as the write that made the file. Chapter writes choose between a
 * storage-access tree URI and a plain path, depending on where the download root is.
 */
package com.soltetia.cartoon.module.save;

import android.net.Uri;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CartoonDownloadBean;
import com.soltetia.cartoon.bean.CategoryBean;
import com.soltetia.cartoon.bean.DownInfoBean;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetCategoryBean;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.GetMessageBean;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.GetStartUpMessageBean;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.bean.HomeItemBean;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.bean.SubcategoryBean;
import com.soltetia.cartoon.bean.TabbarThemeBean;
import com.soltetia.cartoon.bean.UserBean;
import com.soltetia.cartoon.bean.VisiterBean;
import com.soltetia.cartoon.bean.WelfareCenterRedPointBean;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBean;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBookBean;
import com.soltetia.cartoon.bean.txt.TxtGetHotKeyBean;
import com.soltetia.cartoon.bean.txt.TxtGetRankBean;
import com.soltetia.cartoon.bean.txt.TxtHomeBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StorageAccessPrefs;
import com.soltetia.cartoon.entity.HomeInterstitialActivityEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.manga.SafDownloadUtils;
import com.soltetia.cartoon.module.save.file.CartoonDownloadCodec;
import com.soltetia.cartoon.module.sync.SyncTimeBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CartoonCache {

    public static TxtGetCategoryBean getGirlCategoryBook() {
        // Reads the entry that saveGirlCategoryBook writes; if an object of another class is
        // stored under the key, the cast throws ClassCastException.
        return (TxtGetCategoryBean) CartoonDownloadCodec.readCache("key_girl_get_book_Category_v3");
    }

    public static TxtGetRankBean getGirlRankBook() {
        return (TxtGetRankBean) CartoonDownloadCodec.readCache("key_girl_get_book_rank_v3");
    }

    public static TxtHomeBean getGirlHomeBook() {
        return (TxtHomeBean) CartoonDownloadCodec.readCache("new_girl_getHomeV3_book");
    }

    public static Serializable getGlobalConfig() {
        // Returns the raw Serializable, so the caller does the cast.
        return CartoonDownloadCodec.readCache("GlobalConfigBean");
    }

    public static HomeItemBean getHomeItem() {
        return (HomeItemBean) CartoonDownloadCodec.readCache("getHomeV2Item");
    }

    public static GetHomeV2Bean getHomeV2Book() {
        return (GetHomeV2Bean) CartoonDownloadCodec.readCache("new_getHomeV2_book");
    }

    public static TxtGetHotKeyBean getHotKey() {
        return (TxtGetHotKeyBean) CartoonDownloadCodec.readCache("key_get_hot_key_v3");
    }

    public static MHRAnonyUserBean getAnonyUser() {
        return (MHRAnonyUserBean) CartoonDownloadCodec.readCache("mhr_anony_user");
    }

    public static MHRUserBean getMhrUser() {
        return (MHRUserBean) CartoonDownloadCodec.readCache("mhr_user");
    }

    public static GetMessageBean getMessage(int userId) {
        // The key is only the user id as text, so 42 gives "42", matching String.valueOf in
        // saveMessage.
        try {
            return (GetMessageBean) CartoonDownloadCodec.readCache("" + userId);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static ArrayList<TabbarThemeBean> getTabbarThemes(String file) {
        // The caller chooses the key, and the list comes back with no type check on its elements.
        return CartoonDownloadCodec.readCacheList(file);
    }

    public static Serializable getRedPointConfig() {
        return CartoonDownloadCodec.readCache("redPointConfig");
    }

    public static Serializable getRedPointCache() {
        return CartoonDownloadCodec.readCache("redPointCache");
    }

    public static WelfareCenterRedPointBean getWelfareRedPoint() {
        // Reuses the entry that saveRedPointCache writes; the cast throws if something else is
        // stored there.
        WelfareCenterRedPointBean redPointBean = (WelfareCenterRedPointBean) CartoonCache.getRedPointCache();
        // Never returns null: when nothing is cached, a new WelfareCenterRedPointBean is returned.
        return redPointBean == null ? new WelfareCenterRedPointBean() : redPointBean;
    }

    public static SubcategoryBean getSubcategory(int type) {
        return (SubcategoryBean) CartoonDownloadCodec.readCache("key_subcategory" + type);
    }

    public static SyncTimeBean getSyncTime() {
        return (SyncTimeBean) CartoonDownloadCodec.readCache("sync_time_bean");
    }

    public static GetTxtReadBean getTxtReadChapter(final int bookId, final long bookSectionId) {
        // The chapter's file path comes from the download queue for this book and section, and the
        // text chapter is read from that file, not from a cache key.
        String path = BookDownQueue.getInstance().getBookSectionPath(ManhuarenApplication.getInstance(), bookId, bookSectionId);
        return CartoonDownloadCodec.readTxtRead(path);
    }

    @Deprecated
    public static UserBean getUserCache() {
        return (UserBean) CartoonDownloadCodec.readCache("user_cache");
    }

    @Deprecated
    public static VisiterBean getVisitor() {
        return (VisiterBean) CartoonDownloadCodec.readCache("visitor_cache");
    }

    public static boolean saveBoyAllCategoryBook(TxtGetCategoryBookBean getRankBean) {
        // Returns the codec's result for the write; the matching getter is getBoyAllCategoryBook.
        return CartoonDownloadCodec.saveCache(getRankBean,"key_boy_get_book_all_category_v3");
    }

    public static boolean saveBoyCategoryBook(TxtGetCategoryBean getRankBean) {
        // The boy and girl variants of each book list use keys that differ only in "boy" or
        // "girl", so saving one never overwrites the other.
        return CartoonDownloadCodec.saveCache(getRankBean,"key_boy_get_book_Category_v3");
    }

    public static boolean saveBoyRankBook(TxtGetRankBean getRankBean) {
        return CartoonDownloadCodec.saveCache(getRankBean,"key_boy_get_book_rank_v3");
    }

    public static boolean saveBoyHomeBook(TxtHomeBean bean) {
        return CartoonDownloadCodec.saveCache(bean, "new_boy_getHomeV3_book");
    }

    public static boolean saveCategory(CategoryBean categoryBean) {
        return CartoonDownloadCodec.saveCache(categoryBean, "key_category");
    }

    public static boolean saveDownInfo(DownInfoBean downInfoBean) {
        // A null bean is refused with false before the codec is called; the other save methods
        // pass their argument through unchecked.
        if (downInfoBean == null) {
            return false;
        }
        return CartoonDownloadCodec.saveCache(downInfoBean, "key_downinfo_cache");
    }

    public static boolean saveBalance(GetBalanceBean getBalanceBean, int userid) {
        // Keeps one balance entry per user, so userid 42 uses "getBalance_42", which getBalance
        // reads back.
        return CartoonDownloadCodec.saveCache(getBalanceBean, "getBalance_" + userid);
    }

    public static void clearMhrUser() {
        CartoonDownloadCodec.removeCache("mhr_user");
    }

    public static boolean saveGetCategory(boolean isNovel, GetCategoryBean getCategoryBean) {
        // The novel flag picks one of two keys, and both differ from the "key_category" entry that
        // saveCategory uses.
        return CartoonDownloadCodec.saveCache(getCategoryBean, isNovel ? "key_get_category_book" : "key_get_category_manga");
    }

    public static void clearCategory() {
        CartoonDownloadCodec.removeCache("key_category");
    }

    public static boolean saveStartPageAds(GetStartPageAdsBean getStartPageAdsBean) {
        return CartoonDownloadCodec.saveCache(getStartPageAdsBean, "key_get_start_page_ads");
    }

    public static void clearDownInfo() {
        CartoonDownloadCodec.removeCache("key_downinfo_cache");
    }

    public static boolean saveUserLocation(Serializable serializable) {
        return CartoonDownloadCodec.saveCache(serializable, "getUserLocation");
    }

    public static void clearStartPageAds() {
        CartoonDownloadCodec.removeCache("key_get_start_page_ads");
    }

    public static boolean saveGirlAllCategoryBook(TxtGetCategoryBookBean getRankBean) {
        return CartoonDownloadCodec.saveCache(getRankBean,"key_girl_get_book_all_category_v3");
    }

    public static void clearAnonyUser() {
        CartoonDownloadCodec.removeCache("mhr_anony_user");
    }

    public static boolean saveGirlCategoryBook(TxtGetCategoryBean getRankBean) {
        return CartoonDownloadCodec.saveCache(getRankBean,"key_girl_get_book_Category_v3");
    }

    public static void clearSubcategory(int type) {
        // Needs the same type number that saveSubcategory was given in order to drop that entry.
        CartoonDownloadCodec.removeCache("key_subcategory" + type);
    }

    public static boolean saveGirlRankBook(TxtGetRankBean getRankBean) {
        return CartoonDownloadCodec.saveCache(getRankBean,"key_girl_get_book_rank_v3");
    }

    @Deprecated
    public static void clearUser() {
        CartoonDownloadCodec.removeCache("user_cache");
    }

    public static boolean saveGirlHomeBook(TxtHomeBean bean) {
        return CartoonDownloadCodec.saveCache(bean, "new_girl_getHomeV3_book");
    }

    @Deprecated
    public static void clearVisitor() {
        CartoonDownloadCodec.removeCache("visitor_cache");
    }

    public static boolean saveGlobalConfig(Serializable bean) {
        // Overwrites the single "GlobalConfigBean" entry that getGlobalConfig reads.
        return CartoonDownloadCodec.saveCache(bean, "GlobalConfigBean");
    }

    public static CartoonDownloadBean getDownloadedChapter(String readChapterPath) {
        // Reads a chapter record in the legacy format from a path the caller gives, cast to
        // CartoonDownloadBean instead of ReadChapterBean.
        return (CartoonDownloadBean) CartoonDownloadCodec.readLegacyFile(readChapterPath);
    }

    public static boolean saveHomeItem(HomeItemBean bean) {
        return CartoonDownloadCodec.saveCache(bean, "getHomeV2Item");
    }

    public static HomeInterstitialActivityEntity getInterstitialActivity(int activityId) {
        // activityId 5 reads "key_interstitial_activity5", the entry saveInterstitialActivity
        // writes for the same id.
        return (HomeInterstitialActivityEntity) CartoonDownloadCodec.readCache("key_interstitial_activity" + activityId);
    }

    public static boolean saveHomeV2Book(GetHomeV2Bean bean) {
        return CartoonDownloadCodec.saveCache(bean, "new_getHomeV2_book");
    }

    public static GetStartUpMessageBean.PopActivity getPopActivity(final int activityId) {
        // Pop activities are kept one per activity id under "home_pop_activity" plus the id, apart
        // from the interstitial entries.
        return (GetStartUpMessageBean.PopActivity) CartoonDownloadCodec.readCache("home_pop_activity" + activityId);
    }

    public static boolean saveHotKey(TxtGetHotKeyBean getHotKeyBean) {
        // Hot keys are stored under one global key, not per user.
        return CartoonDownloadCodec.saveCache(getHotKeyBean,"key_get_hot_key_v3");
    }

    public static ReadChapterBean getReadChapter(int mangaId, int sectionId) {
        // Builds the legacy path with the same two DownloadPaths steps that saveReadChapterUri
        // takes on its non-tree branch, so a file written that way is found here.
        String uri = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        uri = DownloadPaths.buildDownMhrPath(uri, mangaId, sectionId);
        return (ReadChapterBean) CartoonDownloadCodec.readLegacyFile(uri);
    }

    public static boolean saveInterstitialActivity(HomeInterstitialActivityEntity homeInterstitialActivityEntity, int activityId) {
        return CartoonDownloadCodec.saveCache(homeInterstitialActivityEntity, "key_interstitial_activity" + activityId);
    }

    public static ReadChapterBean getReadChapterByPath(String readChapterPath) {
        // The path must point at a legacy-format file; a config-format file belongs with
        // getCachedChapter.
        return (ReadChapterBean) CartoonDownloadCodec.readLegacyFile(readChapterPath);
    }

    public static boolean saveAnonyUser(MHRAnonyUserBean anonyUserBean) {
        return CartoonDownloadCodec.saveCache(anonyUserBean,"mhr_anony_user");
    }

    public static ReadChapterBean getReadChapterFile(int mangaId, int sectionId) {
        String path = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        // Builds the config path as saveReadChapterFile does on its non-tree branch, and reads it
        // with the matching chapter-file reader.
        path = DownloadPaths.buildMhrConfigPath(path, mangaId, sectionId);
        return (ReadChapterBean) CartoonDownloadCodec.readChapterFile(path);
    }

    public static boolean saveMhrUser(MHRUserBean user) {
        return CartoonDownloadCodec.saveCache(user,"mhr_user");
    }

    public static ReadChapterBean getCachedChapter(String readChapterPath) {
        return (ReadChapterBean) CartoonDownloadCodec.readChapterFile(readChapterPath);
    }

    public static void saveMessage(GetMessageBean getMessageBean, int userId) {
        // Drops the codec's result, so the caller cannot tell whether the write worked.
        CartoonDownloadCodec.saveCache(getMessageBean, String.valueOf(userId));
    }

    public static TxtGetCategoryBookBean getBoyAllCategoryBook() {
        return (TxtGetCategoryBookBean) CartoonDownloadCodec.readCache("key_boy_get_book_all_category_v3");
    }

    public static void savePopActivity(GetStartUpMessageBean.PopActivity popActivity,final int activityId) {
        // As in saveMessage, the codec's result is dropped.
        CartoonDownloadCodec.saveCache(popActivity, "home_pop_activity" + activityId);
    }

    public static TxtGetCategoryBean getBoyCategoryBook() {
        return (TxtGetCategoryBean) CartoonDownloadCodec.readCache("key_boy_get_book_Category_v3");
    }

    @Deprecated
    public static boolean saveReadChapterLegacy(ReadChapterBean readChapterBean, int mangaId, int sectionId) {
        // Goes to the legacy writer, whose files getReadChapter and getReadChapterByPath read.
        return saveReadChapterUri(readChapterBean, mangaId, sectionId);
    }

    public static TxtGetRankBean getBoyRankBook() {
        return (TxtGetRankBean) CartoonDownloadCodec.readCache("key_boy_get_book_rank_v3");
    }

    public static boolean saveReadChapter(ReadChapterBean readChapterBean, int mangaId, int sectionId) {
        // Goes to the config-format writer, whose files getReadChapterFile and getCachedChapter
        // read.
        return saveReadChapterFile(readChapterBean, mangaId, sectionId);
    }

    public static TxtHomeBean getBoyHomeBook() {
        return (TxtHomeBean) CartoonDownloadCodec.readCache("new_boy_getHomeV3_book");
    }

    @Deprecated
    private static boolean saveReadChapterUri(ReadChapterBean bean, int mangaId, int sectionId) {
        // This is the download root for the chapter, compared below with the directory behind the
        // saved storage-access tree.
        String path = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        // This is the tree URI last saved in StorageAccessPrefs for the application.
        Uri treeUri = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
        String under = SafDownloadUtils.getExternalDownloadPath(treeUri);
        // The write goes through a document URI only when the root is the tree's own directory and
        // AppUtils reports scoped storage; every other case uses a file path.
        if (path.equals(under) && AppUtils.isScopedStorage()) {
            // Writes the legacy format to the section file that the tree resolves for this manga
            // and section.
            return CartoonDownloadCodec.writeLegacyUri(bean, SafDownloadUtils.getLegacySectionFile(treeUri, mangaId, sectionId).getUri());

        } else {
            // Appends the legacy chapter file name to the root, the same builder getReadChapter
            // uses to find it.
            path = DownloadPaths.buildDownMhrPath(path, mangaId, sectionId);
            return CartoonDownloadCodec.writeLegacyFile(bean, path);
        }
    }

    public static CategoryBean getCategory() {
        return (CategoryBean) CartoonDownloadCodec.readCache("key_category");
    }

    /**
     * Like the legacy writer, the write goes through the tree only when the download root equals
     * the tree's path and scoped storage applies. Otherwise it writes to the plain chapter path.
     */
    private static boolean saveReadChapterFile(ReadChapterBean bean, int mangaId, int sectionId) {
        String path = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
        Uri treeUri = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
        // This is the path of the tree's download directory, compared with the root; the treeUri
        // null check below keeps a missing tree on the file-path branch.
        String under = SafDownloadUtils.getExternalDownloadPath(treeUri);
        if (treeUri != null && path.equals(under) && AppUtils.isScopedStorage()) {
            // Writes the chapter-file format through the tree's section file for this manga and
            // section.
            return CartoonDownloadCodec.writeChapterUri(bean, SafDownloadUtils.getSectionFile(treeUri, mangaId, sectionId).getUri());

        } else {
            // Appends the config file name to the root; getReadChapterFile builds the same path to
            // read it.
            path = DownloadPaths.buildMhrConfigPath(path, mangaId, sectionId);
            return CartoonDownloadCodec.writeChapterFile(bean, path);
        }
    }

    public static DownInfoBean getDownInfo() {
        return (DownInfoBean) CartoonDownloadCodec.readCache("key_downinfo_cache");
    }

    public static boolean saveRedPointConfig(Serializable serializable) {
        // saveRedDotTipConfig also writes through here, so both methods share the "redPointConfig"
        // entry.
        return CartoonDownloadCodec.saveCache(serializable, "redPointConfig");
    }

    public static GetBalanceBean getBalance(int userid) {
        return (GetBalanceBean) CartoonDownloadCodec.readCache("getBalance_" + userid);
    }

    public static boolean saveRedPointCache(Serializable serializable) {
        return CartoonDownloadCodec.saveCache(serializable, "redPointCache");
    }

    public static GetCategoryBean getCategoryBook(boolean isNovel) {
        // Chooses the key as saveGetCategory does, so isNovel must match the value used when
        // saving.
        return (GetCategoryBean) CartoonDownloadCodec.readCache(isNovel ? "key_get_category_book" : "key_get_category_manga");
    }

    public static boolean saveSubcategory(int type, SubcategoryBean subcategoryBean) {
        return CartoonDownloadCodec.saveCache(subcategoryBean, "key_subcategory" + type);
    }

    public static GetStartPageAdsBean getStartPageAds() {
        return (GetStartPageAdsBean) CartoonDownloadCodec.readCache("key_get_start_page_ads");
    }

    public static void saveSyncTime(SyncTimeBean syncTimeBean) {
        CartoonDownloadCodec.saveCache(syncTimeBean, "sync_time_bean");
    }

    public static Serializable getUserLocation() {
        return CartoonDownloadCodec.readCache("getUserLocation");
    }

    public static TxtGetCategoryBookBean getGirlAllCategoryBook() {
        return (TxtGetCategoryBookBean) CartoonDownloadCodec.readCache("key_girl_get_book_all_category_v3");
    }

    /**
     * Reads a tab bar theme list from a JSON file on disk (the unpacked theme's theme.json), not
     * from a cache key. A missing or unreadable file gives null.
     */
    public static ArrayList<TabbarThemeBean> readTabbarTheme(String jsonPath) {
        java.io.File file = new java.io.File(jsonPath);
        // Returns before a stream is opened when the file is absent.
        if (!file.exists()) {
            return null;
        }
        java.io.FileInputStream in = null;
        try {
            in = new java.io.FileInputStream(file);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Copies the file in 4096-byte chunks until read returns -1, since one read may return
            // fewer bytes than the file holds.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the whole file is collected keeps multi-byte UTF-8 characters
            // from being split at chunk edges.
            return com.brinotor.http.util.FastJsonTools.parseList(new String(out.toByteArray(), "UTF-8"), TabbarThemeBean.class);
        } catch (Exception e) {
            // Parse errors from FastJsonTools land here too, so malformed JSON also gives null.
            return null;
        } finally {
            try {
                // The close runs whether or not the read succeeded; a failure to close is
                // swallowed so it cannot replace the returned value.
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** The red dot tip config, stored under the same key as saveRedPointConfig. */
    public static boolean saveRedDotTipConfig(Serializable config) {
        return saveRedPointConfig(config);
    }
}
