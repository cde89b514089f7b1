/*
 * Relays chapter download results from BookDownQueue to its own observers, keeping only finished
 * states and repackaging each one as a CacheTask. The singleton registers itself with the queue in
 * its constructor, so the first getInstance call starts the relay, and observers added later hear
 * only results that arrive after they subscribe.
 */
package com.soltetia.cartoon.module.download;

import java.util.Observable;
import java.util.Observer;

/**
 * 小说章节缓存结果的通知：每个章节下载结束（完成或失败）时通知一次 {@link CacheTask}。
 * 结果来自 {@link BookDownQueue}（由下载服务通知）。
 */
public class DownloadObservable extends Observable implements Observer {

    private static DownloadObservable instance;

    /** 一个章节的缓存结果，state 6 为完成，其他为失败 */
    public static class CacheTask {
        public int bookId;
        public long sectionId;
        /**
         * Copied unchanged from the queue bean, so when update builds a CacheTask this is only
         * ever 6 or 8.
         */
        public int state;

        public CacheTask(int bookId, long sectionId, int state) {
            this.bookId = bookId;
            this.sectionId = sectionId;
            this.state = state;
        }
    }

    private DownloadObservable() {
        BookDownQueue.getInstance().addObserver(this);
    }

    public static DownloadObservable getInstance() {
        if (instance == null) {
            synchronized (DownloadObservable.class) {
                if (instance == null) {
                    instance = new DownloadObservable();
                }
            }
        }
        return instance;
    }

    /**
     * 只转发结束的章节：6 完成，8 失败。
     */
    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof BookDownQueue.BookQueueBean)) {
            return;
        }
        BookDownQueue.BookQueueBean bean = (BookDownQueue.BookQueueBean) arg;
        // Every other state returns here, so observers are never notified for it.
        if (bean.downloadState != 6 && bean.downloadState != 8) {
            return;
        }
        // setChanged is required before notifyObservers; without it java.util.Observable sends
        // nothing.
        setChanged();
        notifyObservers(new CacheTask(bean.bookId, bean.sectionId, bean.downloadState));
    }
}
