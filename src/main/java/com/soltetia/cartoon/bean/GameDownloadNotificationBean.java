/*
 * Describes one game-download notification: an int download status plus content, title and ticker
 * text. The class is not Serializable. Three constructors cover empty, status-plus-content and
 * content-only creation, and the setters fill in the rest.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 文件名：GameDownloadNotificationBean
 * 功能：游戏下载通知的消息体
 */
public class GameDownloadNotificationBean {
    private int downloadStatus;
    private String notificationContent;
    private String notificationTitle;
    private String tickerContent;

    public GameDownloadNotificationBean() {

    }

    /**
     * Parses the status text with Integer.parseInt and falls back to 0 on any exception. For
     * example, "3" gives 3, while null, "", "abc" or " 3" all give 0, because parseInt does not
     * trim. The content is stored exactly as given, and may be null.
     */
    public GameDownloadNotificationBean(final String downloadStatus, final String notificationContent) {
        int status;
        try {
            status = Integer.parseInt(downloadStatus);
        } catch (final Exception e) {
            status = 0;
        }
        this.downloadStatus = status;
        this.notificationContent = notificationContent;
    }

    /**
     * Unlike the two-argument form, this passes the content through StringUtils.toNonNullString
     * and leaves the status at 0.
     */
    public GameDownloadNotificationBean(final String notificationContent) {
        this.notificationContent = StringUtils.toNonNullString(notificationContent);
    }

    public int getDownloadStatus() {
        return this.downloadStatus;
    }

    public String getNotificationContent() {
        return this.notificationContent;
    }

    public String getNotificationTitle() {
        return this.notificationTitle;
    }

    public String getTickerContent() {
        return this.tickerContent;
    }

    public void setDownloadStatus(final int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setNotificationContent(final String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationTitle(final String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setTickerContent(final String tickerContent) {
        this.tickerContent = tickerContent;
    }
}
