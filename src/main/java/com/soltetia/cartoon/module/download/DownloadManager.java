/*
 * Holds the in-memory state of comic downloads: queued sections keyed "mangaId_sectionId", the one
 * section being downloaded, per-picture beans keyed "mangaId_sectionId_<pic>", and a priority
 * queue of picture keys. Observers receive a DownQueueBean through notifyBeanChanged, and
 * DownQueueWatcher filters for these. The removal methods drop matching queue and downloading
 * entries. If the first picture bean belongs to the removed item, they also clear all picture
 * work, pause matching tasks in the external download core and ask DownloadHelper to detect
 * downloads again.
 */
package com.soltetia.cartoon.module.download;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

public class DownloadManager extends Observable {

    private static DownloadManager instance;

    /**
     * Sections waiting to download, keyed by buildSectionKey and kept in insertion order.
     */
    private static LinkedHashMap<String, DownQueueBean> queueBeans;
    /**
     * Holds at most one entry, under DOWNLOADING_KEY: the section currently downloading.
     */
    private static LinkedHashMap<String, DownQueueBean> downloadingBeans;

    /**
     * Picture-level work keyed by buildPicKey; removal logic only checks the first key in
     * iteration order.
     */
    private static LinkedHashMap<String, DownSectionBean> sectionBeans;
    /**
     * There is no comparator, so keys come out in String natural order, with numbers compared as
     * text. For example, "7_10_…" sorts before "7_3_…" because '1' is less than '3'.
     */
    private static PriorityBlockingQueue<String> keyQueue;
    public static final String SEPARATOR = "_";
    private static final String DOWNLOADING_KEY = "downloading";

    /**
     * For manga 7 and section 3 this returns "7_3".
     */
    public static String buildSectionKey(int mangaId, long sectionId) {
        return mangaId + SEPARATOR + sectionId;
    }

    /**
     * Appends the section key, "_", and picId as formatted by formatPicNumber, such as "7_3_" plus
     * the formatted 12.
     */
    public static String buildPicKey(int mangaId, int sectionId, int picId) {
        return buildSectionKey(mangaId, sectionId) + SEPARATOR + formatPicNumber(picId);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private static String formatPicNumber(int picId) {
        return StringUtils.formatZeroPadded(5, picId);
    }

    public void setDownloadingBean(DownQueueBean downloadingBean) {
        synchronized (downloadingBeans) {
            downloadingBeans.put(DOWNLOADING_KEY, downloadingBean);
        }
    }

    public void removeQueueBean(String key) {
        queueBeans.remove(key);
    }

    public void enqueue(String key) {
        keyQueue.add(key);
    }

    /**
     * The four containers are static fields, so each construction replaces them for every user of
     * the class.
     */
    public DownloadManager() {
        queueBeans = new LinkedHashMap<String, DownQueueBean>();
        downloadingBeans = new LinkedHashMap<String, DownQueueBean>();
        sectionBeans = new LinkedHashMap<String, DownSectionBean>();
        keyQueue = new PriorityBlockingQueue<String>();
    }

    public void clearQueueBeans() {
        queueBeans.clear();
    }

    public void clearSectionBeans() {
        synchronized (sectionBeans) {
            sectionBeans.clear();
        }
    }

    public void clearKeyQueue() {
        keyQueue.clear();
    }

    public void clearDownloadingBean() {
        synchronized (downloadingBeans) {
            downloadingBeans.clear();
        }
    }

    public boolean containsQueueBean(String downKey) {
        return queueBeans.containsKey(downKey);
    }

    public boolean isKeyQueued(String key) {
        return keyQueue.contains(key);
    }

    public boolean isKeyQueueEmpty() {
        return keyQueue.isEmpty();
    }

    /**
     * Returns null when nothing is downloading; otherwise it rebuilds the key from the bean, such
     * as "7_3".
     */
    public String getDownloadingKey() {
        DownQueueBean downQueueBean = downloadingBeans.get(DOWNLOADING_KEY);
        if (downQueueBean == null) {
            return null;
        }
        return buildSectionKey(downQueueBean.mangaId, downQueueBean.sectionId);
    }

    public DownQueueBean getQueueBean(String key) {
        return queueBeans.get(key);
    }

    public LinkedHashMap<String, DownQueueBean> getQueueBeans() {
        return queueBeans;
    }

    public DownSectionBean getSectionBean(String key) {
        return sectionBeans.get(key);
    }

    public LinkedHashMap<String, DownSectionBean> getSectionBeans() {
        return sectionBeans;
    }

    public PriorityBlockingQueue<String> getKeyQueue() {
        return keyQueue;
    }

    /**
     * Reads under the same lock that setDownloadingBean and clearDownloadingBean use.
     */
    public DownQueueBean getDownloadingBean() {
        DownQueueBean bean;
        synchronized (downloadingBeans) {
            bean = downloadingBeans.get(DOWNLOADING_KEY);
        }
        return bean;
    }

    public boolean hasDownloading() {
        return downloadingBeans.get(DOWNLOADING_KEY) != null;
    }

    public void notifyBeanChanged(DownQueueBean downQueueBean) {
        this.setChanged();
        this.notifyObservers(downQueueBean);
    }

    /**
     * 清空下载
     */
    protected void clearAll() {
        clearQueueBeans();
        clearSectionBeans();
        clearDownloadingBean();
        clearKeyQueue();
        // Local state is cleared first, then startAll is called on the external download core.
        com.brinotor.download.core.DownloadManager.getInstance().startAll();
    }


    /***
     * 移除漫画
     *
     * @param cartoonId
     */
    protected void removeManga(int cartoonId) {
        // for 下载队列
        // for 循环
        LinkedHashMap<String, DownQueueBean> queueBeans = (LinkedHashMap<String, DownQueueBean>) getQueueBeans().clone();
        // Iterates over a clone, so removeQueueBean can change the live map without a
        // ConcurrentModificationException.
        for (String key : queueBeans.keySet()) {
            // The separator in the prefix keeps id 1 from matching keys such as "12_5".
            if (key.startsWith(cartoonId + SEPARATOR)) {
                removeQueueBean(key);
            }
        }
        // 判断是否有正在下载的任务
        if (hasDownloading()) {
            // 判断正在下载的任务是否属于要移除的
            if (getDownloadingKey().startsWith(cartoonId + SEPARATOR)) {
                // Clears the current download only when it belongs to this comic.
                clearDownloadingBean();
            }
        }
        // check 是否有继续下载的内容，
        // 只检查第一个图片任务
        Set<String> keySet = getSectionBeans().keySet();
        Iterator<String> iterator = keySet.iterator();
        // Only the first picture key is examined; an empty map gives false, and nothing more is
        // paused or cleared.
        boolean hasDownloading = iterator.hasNext() && iterator.next().startsWith(cartoonId + SEPARATOR);
        if (hasDownloading) {
            clearSectionBeans();
            clearKeyQueue();
            // Pauses core tasks whose keys start with "cartoonId_", so work already handed to the
            // core stops too.
            com.brinotor.download.core.DownloadManager.getInstance().pauseByPrefix(cartoonId + SEPARATOR);
            // Starts DownloadService with the "downloadDetection" action, unless a migration is in
            // progress, so the remaining queue can resume.
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).detectDownloads();
        }
    }

    protected void removeSections(int cartoonId, int... sectionIds) {
        for (int sectionId : sectionIds) {
            // Each id is handled on its own, so one section is cleared per pass.
            String key = buildSectionKey(cartoonId, sectionId);
            removeQueueBean(key);
            // check 是否是正在下载
            if (StringUtils.isEqual(getDownloadingKey(), key)) {
                // Clears the current download only when its key equals this section's key.
                clearDownloadingBean();
            }
            // check 是否有继续下载的内容，
            // 只检查第一个图片任务
            Set<String> keySet = getSectionBeans().keySet();
            Iterator<String> iterator = keySet.iterator();
            // The trailing separator keeps section 3 ("7_3_") from matching pictures of section 30
            // ("7_30_").
            boolean hasDownloading = iterator.hasNext() && iterator.next().startsWith(key + SEPARATOR);
            if (hasDownloading) {
                clearSectionBeans();
                clearKeyQueue();
                com.brinotor.download.core.DownloadManager.getInstance().pauseByPrefix(key + SEPARATOR);
                DownloadHelper.getInstance(ManhuarenApplication.getInstance()).detectDownloads();
            }
        }
    }


    public void putQueueBean(String key, DownQueueBean downQueueBean) {
        queueBeans.put(key, downQueueBean);
    }

    /**
     * The bean is stored before its key is added to keyQueue, both under the sectionBeans lock.
     */
    public void addSectionBean(int mangaId, int sectionId, int picId, DownSectionBean sectionBean) {
        synchronized (sectionBeans) {
            String key = DownloadManager.buildPicKey(mangaId, sectionId, picId);
            sectionBeans.put(key, sectionBean);
            enqueue(key);
        }
    }

    /**
     * Inner, non-static class, so creating one needs a DownloadManager instance. Ids start at -1
     * and state at 5 until filled in.
     */
    public class DownQueueBean {
        public int mangaId = -1;
        public String mangaTitle = "漫画";
        public int sectionId = -1;
        public String sectionTitle = "章节";
        public int doneSize = 0;
        public int downloadSize = 0;
        public int failureCount = 0;
        public int downloadState = 5;

        @Override
        public String toString() {
            return "DownQueueBean [mangaId=" + mangaId + ", sectionId="
                    + sectionId + ", doneSize=" + doneSize + ", downloadSize="
                    + downloadSize + ", failureCount=" + failureCount
                    + ", downloadState=" + downloadState + "]";
        }
    }

    /**
     * Per-section download record with picture URLs and a save path. It is stored in sectionBeans
     * under picture keys.
     */
    public class DownSectionBean {
        public int mangaId = -1;
        public int sectionId = -1;

        public String title;
        public String sectionName;


        public int doneSize = 0;//下载完成大小
        public int downloadSize = 0;//要下载的大小
        public int failureCount = 0;//下载失败数量
        public int picCount = 0;//图片总数

        public int downloadState = 5;
        public String savePath;
        //下载图片url集合
        public ArrayList<String> picUrls;
    }

}
