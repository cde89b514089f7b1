/*
 * Stores a downloaded book's name and cover URL by bookId through DownloadManager.
 */
package com.soltetia.cartoon.module.save;

/**
 * 下载过的作品信息（名称、封面），供下载列表显示（底层实现在 {@link DownloadManager}）。
 */
public class DownloadHistorySave {

    public static void save(int bookId, String name, String coverUrl) {
        DownloadManager.saveBookInfo(bookId, name, coverUrl);
    }
}
