/*
 * Tracks one book in a download list: name and cover, total and finished chapter counts, download
 * state and file size, a detail-loaded flag, a selection flag and the last read position.
 * setMangaDownladBean copies a subset of fields from another instance into this one; every other
 * method is a plain getter or setter.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * Bean - 小说下载
 */
public class TxtDownloadBean implements Serializable {
    private static final long serialVersionUID = 7617681309717401346L;

    /**
     * bookName and bookPic start as empty strings, so their getters return non-null until a setter
     * or setMangaDownladBean stores null.
     */
    private String bookName = "";
    private String bookPic = "";
    /**
     * downCount and downComplete are set separately and never checked against each other. A
     * percentage like downComplete * 100 / downCount gives 50 for 5 of 10, and throws
     * ArithmeticException when downCount is 0.
     */
    private int downCount;//总章节
    private int downComplete;//已下载完成的章节
    private boolean isDetailLoadSuccess = false;
    private int bookIsOver;
    private int bookId;

    private int downState;//下载状态

    /**
     * File size is a String, stored as given with no unit or format enforced.
     */
    private String downFileSize;//文件大小


    private String bookLastReadTime;
    private String bookNewestSection;
    private int readHistorySectionAppPage;
    private int readHistorySectionPage;
    private int readHistorySectionId;
    private String readHistorySectionTitle;

    private String sectionName;
    /**
     * setMangaDownladBean leaves selectDelect untouched, so this instance keeps its own value when
     * another bean's data is copied in.
     */
    private boolean selectDelect;

    /**
     * readHistorySection is declared below these accessors. It is a separate String from
     * readHistorySectionTitle, and the two are never synced.
     */
    public String getReadHistorySection() {
        return readHistorySection;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }

    //阅读历史
    private String readHistorySection;


    public int getReadHistorySectionId() {
        return readHistorySectionId;
    }

    public void setReadHistorySectionId(int readHistorySectionId) {
        this.readHistorySectionId = readHistorySectionId;
    }

    public String getReadHistorySectionTitle() {
        return readHistorySectionTitle;
    }

    public void setReadHistorySectionTitle(String readHistorySectionTitle) {
        this.readHistorySectionTitle = readHistorySectionTitle;
    }

    public int getReadHistorySectionAppPage() {
        return readHistorySectionAppPage;
    }

    public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
        this.readHistorySectionAppPage = readHistorySectionAppPage;
    }

    public int getReadHistorySectionPage() {
        return readHistorySectionPage;
    }

    public void setReadHistorySectionPage(int readHistorySectionPage) {
        this.readHistorySectionPage = readHistorySectionPage;
    }


    public String getBookLastReadTime() {
        return bookLastReadTime;
    }

    public void setBookLastReadTime(String bookLastReadTime) {
        this.bookLastReadTime = bookLastReadTime;
    }

    public String getBookNewestSection() {
        return bookNewestSection;
    }

    public void setBookNewestSection(String bookNewestSection) {
        this.bookNewestSection = bookNewestSection;
    }

    public String getBookPic() {
        return bookPic;
    }

    public void setBookPic(String bookPic) {
        this.bookPic = bookPic;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getDownComplete() {
        return downComplete;
    }

    public void setDownComplete(int downComplete) {
        this.downComplete = downComplete;
    }

    public boolean isDetailLoadSuccess() {
        return isDetailLoadSuccess;
    }

    public void setDetailLoadSuccess(boolean detailLoadSuccess) {
        isDetailLoadSuccess = detailLoadSuccess;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getDownFileSize() {
        return downFileSize;
    }

    public void setDownFileSize(String downFileSize) {
        this.downFileSize = downFileSize;
    }

    public boolean isSelectDelect() {
        return selectDelect;
    }

    public void setSelectDelect(boolean selectDelect) {
        this.selectDelect = selectDelect;
    }


    /**
     * description：初始化部分信息
     */
    public void setMangaDownladBean(TxtDownloadBean mangaDownladBean) {
        // Copies nine fields from the argument: id, name, cover, finished and total counts, state,
        // section name, newest section and finish flag. isDetailLoadSuccess, downFileSize,
        // selectDelect, bookLastReadTime and the read-history fields keep their current values. A
        // null argument throws NullPointerException here, before any field changes.
        this.bookId = mangaDownladBean.getBookId();
        // A null name in the source replaces the empty default, so after the copy getBookName can
        // return null.
        this.bookName = mangaDownladBean.getBookName();
        this.bookPic = mangaDownladBean.getBookPic();
        this.downComplete = mangaDownladBean.getDownComplete();
        this.downCount = mangaDownladBean.getDownCount();
        this.downState = mangaDownladBean.getDownState();
        this.sectionName = mangaDownladBean.getSectionName();
        this.bookNewestSection = mangaDownladBean.getBookNewestSection();
        this.bookIsOver = mangaDownladBean.getBookIsOver();
    }
}
