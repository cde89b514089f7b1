/*
 * Holds one book's offline download detail: book and section ids, download state, current and
 * total download counts, local and remote cover strings, a section name and a selection flag.
 * Every method is a plain getter or setter with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 小说下载详情
 */
public class TxtOfflineDetailBean implements Serializable {
    private static final long serialVersionUID = 5764776965027075084L;
    private int bookId;
    /**
     * sectionId is an int here, while TxtBookWordBean and TxtOfflineBean hold section ids as long,
     * so moving an id from those needs a narrowing cast.
     */
    private int sectionId;
    private int offlineState;     //下载状态
    /**
     * offlineCurCount and offlineCount are set independently, and nothing keeps the current count
     * within the total. A ratio of the two has to handle an offlineCount of 0.
     */
    private int offlineCurCount;//当前下载数
    private int offlineCount;//下载总数

    private String localCover;//存储地址
    private String showCover;//远程地址
    private String sectionName;

    private boolean selectDelect;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public int getOfflineCurCount() {
        return offlineCurCount;
    }

    public void setOfflineCurCount(int offlineCurCount) {
        this.offlineCurCount = offlineCurCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public String getLocalCover() {
        return localCover;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public String getShowCover() {
        return showCover;
    }

    public void setShowCover(String showCover) {
        this.showCover = showCover;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isSelectDelect() {
        return selectDelect;
    }

    public void setSelectDelect(boolean selectDelect) {
        this.selectDelect = selectDelect;
    }
}
