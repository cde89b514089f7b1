/*
 * Tracks the offline cache state of one manga section: the manga and section ids, the section
 * name, progress as offlineCurCount out of offlineCount, an int state, a selected flag and two
 * cover Strings. The accessors have no checks, so nothing keeps offlineCurCount within 0 to
 * offlineCount. toString prints every field in declaration order.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 功能描述: 离线缓存的明细
 *
 */
public class OfflineDetailBean implements Serializable{
    private static final long serialVersionUID = 5133581120118672936L;
    private int mangaId;
    private int sectionId;
    private String sectionName;
    private int offlineCurCount; //离线缓存的进行到多少
    private boolean selected; //是否选中
    /**
     * A plain int with no named constants in this class; its meaning comes only from the code that
     * sets and reads it.
     */
    private int offlineState;
    /**
     * No ratio is computed here. With 3 done out of 12, a caller gets 3/12 = 25%, but offlineCount
     * defaults to 0, so a division by it must first check for 0.
     */
    private int offlineCount; //总共多少总
    /**
     * showCover and localCover are independent; setting one neither clears nor falls back to the
     * other.
     */
    private String showCover; //默认封面
    private String localCover;//本地封面

    public String getLocalCover() {
        return localCover;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getOfflineCurCount() {
        return offlineCurCount;
    }

    public void setOfflineCurCount(int offlineCurCount) {
        this.offlineCurCount = offlineCurCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and concatenated as they are, so a null
        // sectionName prints as sectionName='null'.
        return "OfflineDetailBean{" +
                "mangaId=" + mangaId +
                ", sectionId=" + sectionId +
                ", sectionName='" + sectionName + '\'' +
                ", offlineCurCount=" + offlineCurCount +
                ", selected=" + selected +
                ", offlineState=" + offlineState +
                ", offlineCount=" + offlineCount +
                ", showCover='" + showCover + '\'' +
                ", localCover='" + localCover + '\'' +
                '}';
    }
}
