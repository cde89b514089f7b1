/*
 * Removes downloaded manga and text books and merges offline section progress into text-book
 * chapter lists. Deletion clears, for each id, the downloaded files, the offline DB rows, the
 * cached text sections and the book folder. If the caller is on the main thread, that work is
 * moved to an RxJava io thread. The download list is read from OfflineCartoonDao and written to
 * both read-history stores on each read.
 */
package com.soltetia.cartoon.module.save;

import android.os.Looper;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.manga.SafDownloadUtils;
import com.soltetia.cartoon.module.save.collect.OfflineCartoonDao;
import com.soltetia.cartoon.module.save.collect.OfflineCartoonDao2;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadManager {

    /**
     * An empty or null list returns before any thread switch or DB access.
     */
    public static void deleteMangas(final ArrayList<Integer> cartoonIds) {

        if (StringUtils.isListEmpty(cartoonIds)) {
            return;
        }

        //在主线程时切到io线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Fire-and-forget: the observable emits nothing and the caller returns at once, before
            // any files are gone.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    deleteMangasOnWorker(cartoonIds);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            deleteMangasOnWorker(cartoonIds);
        }

    }

    /**
     * The file paths come from the offline DB, so files must be deleted before the rows; in the
     * reverse order the paths would already be lost.
     */
    private static void deleteMangaData(int cartoonId) {
        SafDownloadUtils.deleteMangaFiles(getDownloadedPaths(cartoonId), cartoonId);
        OfflineCartoonDao2.deleteManga(cartoonId, 1);
    }

    /**
     * Runs on the calling thread; each id is cleared from files, offline rows, text sections and
     * the book path under the application context.
     */
    private static void deleteMangasOnWorker(ArrayList<Integer> cartoonIds) {
        for (int cartoonId : cartoonIds) {
            deleteMangaData(cartoonId);
            TxtOfflineStore.clearOfflineSections(cartoonId);
            FileUtils.deleteFile(new File(BookDownQueue.getInstance().getBookPath(ManhuarenApplication.getInstance(), cartoonId)));
        }
    }

    /**
     * A null bean yields null; otherwise offline progress is merged into the new entity before it
     * is returned.
     */
    public static GetTxtSectionEntity createTxtSection(int cartoonId, GetTxtSectionBean bean) {
        GetTxtSectionEntity result = null;
        if (null != bean) {
            result = new GetTxtSectionEntity(bean);
            applyOfflineStates(result, cartoonId);
        }
        return result;
    }

    public static void updateTxtSectionWords(int cartoonId, GetTxtDetailEntity detail) {
        if (null != detail) {
            GetTxtSectionEntity section = new GetTxtSectionEntity();
            section.setBookWords(detail.getBookWords());
            applyOfflineStates(section, cartoonId);
        }
    }

    /**
     * For each offline section row, copies its current count, total count and offline state onto
     * the first book word with the same section id. With no offline rows the section is left
     * unchanged. Example: offline rows for sections 3 and 7, and words for 3, 5 and 7: words 3 and
     * 7 are updated and word 5 keeps its values.
     */
    public static void applyOfflineStates(GetTxtSectionEntity section, int cartoonId) {
        ArrayList<MangaSectionEntity> offlineList = OfflineCartoonDao2.getSectionEntities(cartoonId, 0);
        if (StringUtils.isListEmpty(offlineList)) {
            return;
        }
        for (MangaSectionEntity off : offlineList) {
            // Checked inside the loop, so a section without book words just runs the outer loop
            // doing nothing.
            if (!StringUtils.isListEmpty(section.getBookWords())) {
                for (TxtBookWordBean detail : section.getBookWords()) {
                    if (off.getSectionId() == detail.getSectionId()) {
                        detail.setCurCount(off.getCurCount());
                        detail.setCount(off.getCount());
                        detail.setOfflineState(off.getOfflineState());
                        // Stops at the first match, so a duplicate section id among the words
                        // updates only its first occurrence.
                        break;
                    }
                }
            }
        }
    }

    public static ArrayList<String> getDownloadedPaths(int cartoonId) {
        return OfflineCartoonDao2.getLocalUrls(cartoonId, 1);
    }

    /**
     * Each read also pushes the same list into ReadHistoryStore and ReadhistoryFacade for the
     * session user.
     */
    public static ArrayList<MangaDownloadBean> getDownloadList() {
        ArrayList<MangaDownloadBean> result = OfflineCartoonDao.queryDownloadList();
        ReadHistoryStore.saveDownloads(UserSession.getUserIdFromSession(), result);
        ReadhistoryFacade.saveDownloads(UserSession.getUserIdFromSession(), result);
        return result;
    }

    public static boolean isAnyDownloaded(ArrayList<Integer> cartoonIds) {
        // An empty or null id list answers false without querying the DAO.
        if (StringUtils.isListEmpty(cartoonIds)) {
            return false;
        }
        return OfflineCartoonDao.hasOfflineCartoon(cartoonIds);
    }

    public static void saveBookInfo(int cartoonId, String name, String coverUrl) {
        OfflineCartoonDao.saveOfflineCartoon(cartoonId, name, coverUrl, 1);
    }

    public static void saveTxtDetails(ArrayList<TxtDetailBean> txtDetails) {
        OfflineCartoonDao.updateOfflineBookInfo(txtDetails, 1);
    }

    /** Same as getDownloadList. */
    public static ArrayList<MangaDownloadBean> getDownloads() {
        return getDownloadList();
    }

    /** Same as deleteMangas. */
    public static void deleteDownloads(ArrayList<Integer> cartoonIds) {
        deleteMangas(cartoonIds);
    }

    /** Same as deleteMangas. */
    public static void removeBooks(ArrayList<Integer> bookIds) {
        deleteMangas(bookIds);
    }
}
