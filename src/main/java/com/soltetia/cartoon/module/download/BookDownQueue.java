/*
 * Keeps an insertion-ordered queue of novel section downloads and builds the cache-directory paths
 * for book and section files. Sections are keyed by DownloadManager.buildSectionKey and added or
 * removed under one shared static lock, and pollNextBook hands them out oldest first. Removing a
 * section also pauses the task with the same key in the external download core. Observers
 * registered on the singleton receive a BookQueueBean each time notifyBookQueueChanged is called.
 */
package com.soltetia.cartoon.module.download;

import android.content.Context;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.FileUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Observable;

public class BookDownQueue extends Observable {

    /**
     * Keys look like "bookId_sectionId". The LinkedHashMap keeps insertion order, so its first
     * entry is the oldest section still queued.
     */
    private static LinkedHashMap<String, BookQueueBean> queue;

    private static BookDownQueue instance;

    /**
     * Filled lazily on the first path request from the disk cache dir, as "<cacheDir>/book/", then
     * reused for every later call.
     */
    private static String bookRootPath = "";
    private static final String BOOK_DIR = "book";

    private static Object LOCK = new Object();

    public BookDownQueue() {
        queue = new LinkedHashMap<String, BookQueueBean>();
    }

    public static BookDownQueue getInstance() {
        if (instance == null) {
            synchronized (BookDownQueue.class) {
                if (instance == null) {
                    instance = new BookDownQueue();
                }
            }
        }
        return instance;
    }

    /**
     * For bookId 12 this returns "<cacheDir>/book/12/", ending in a separator.
     */
    public String getBookPath(Context context, int bookId) {
        if (StringUtils.isBlank(bookRootPath)) {
            File cacheDir = FileUtils.getDiskCacheDir(context);
            bookRootPath = cacheDir.getAbsolutePath() + File.separator + BOOK_DIR + File.separator;
        }
        return bookRootPath + bookId + File.separator;
    }

    /**
     * Unlike getBookPath there is no trailing separator, so book 12, section 345 gives
     * "<cacheDir>/book/12/345".
     */
    public String getBookSectionPath(Context context, int bookId, long bookSectionId) {
        if (StringUtils.isBlank(bookRootPath)) {
            File cacheDir = FileUtils.getDiskCacheDir(context);
            bookRootPath = cacheDir.getAbsolutePath() + File.separator + BOOK_DIR + File.separator;
        }
        return bookRootPath + bookId + File.separator + bookSectionId;
    }

    /**
     * Returns null when the queue is empty. Otherwise it reads and then removes the first entry
     * under the same lock, so no add or remove can slip in between.
     */
    public BookQueueBean pollNextBook() {
        synchronized (LOCK) {
            if (queue.isEmpty()) {
                return null;
            }
            // poll first
            BookQueueBean nextbean =
                    queue.get(queue.entrySet().iterator().next().getKey());
            queue.remove(queue.entrySet().iterator().next().getKey());
            return nextbean;
        }
    }

    public void notifyBookQueueChanged(BookQueueBean downQueueBean) {
        this.setChanged();
        this.notifyObservers(downQueueBean);
    }

    /**
     * A null array is ignored. Each key is paused in the core downloader before it leaves the
     * local queue.
     */
    public void removeBookSections(int bookId, long... cartoonSectionIds) {
        if (cartoonSectionIds == null) {
            return;
        }

        synchronized (LOCK) {
            for (long id : cartoonSectionIds) {
                String key = DownloadManager.buildSectionKey(bookId, id);
                com.brinotor.download.core.DownloadManager.getInstance().pauseNow(key);
                queue.remove(key);
            }
        }

    }

    /**
     * 添加小说下载队列
     *
     * @param cartoonId
     * @param cartoonSectionIds
     */
    public void addBookSections(int cartoonId, long... cartoonSectionIds) {
        if (cartoonSectionIds == null) {
            return;
        }
        // A key that is already queued gets a fresh bean, with percent 0 and state 5. Its position
        // does not change, because put on an existing LinkedHashMap key keeps the insertion order.
        for (Long id : cartoonSectionIds) {
            String key = DownloadManager.buildSectionKey(cartoonId, id);
            BookQueueBean sectionBean = new BookQueueBean();
            sectionBean.bookId = cartoonId;
            sectionBean.sectionId = id;

            synchronized (LOCK) {
                queue.put(key, sectionBean);
            }
        }
    }


    /**
     * Inner, non-static class, so creating one needs an enclosing BookDownQueue instance.
     */
    public class BookQueueBean {
        public int bookId;
        public long sectionId;
        public int percent = 0;
        public int downloadState = 5;
    }

    /** Same as getBookSectionPath. */
    public String getSectionFilePath(Context context, int bookId, long bookSectionId) {
        return getBookSectionPath(context, bookId, bookSectionId);
    }

    /** Same as removeBookSections. */
    public void removeSections(int bookId, long[] sectionIds) {
        removeBookSections(bookId, sectionIds);
    }
}
