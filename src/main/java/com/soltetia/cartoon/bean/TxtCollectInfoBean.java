/*
 * Carries one favorited book as shown in a collection list: identity, cover, latest chapter and
 * update time, finish and favorite flags, and the sort-time and pin fields. All members are plain
 * getters and setters with no checks or derived values.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * Bean - 小说详情收藏的详情
 */
public class TxtCollectInfoBean implements Serializable {
    /**
     * A fixed serial id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 8057591664345147042L;

    private int bookId;
    private String bookName;
    private String bookHideReason;
    private int bookIsOver;//是否完结
    private int isFav;
    private int bookIsSerialize;
    private int bookIsNewest;
    private int bookSectionType;

    /**
     * The timestamps here (lastUpdateTimestamp, bookLastUpdatetime and sortTimestamp) are Strings.
     * Comparing them as text orders digits by character, not by value: "9" sorts after "10" unless
     * every value has the same fixed width.
     */
    private String lastUpdateTimestamp;

    /**
     * Cover and update-time strings are stored as given, with no check that they are non-empty or
     * well formed. Each getter returns null until its setter runs.
     */
    private String bookCoverimageUrl;//封面
    private String bookLastUpdatetime;//最后更新时间
    private String bookNewsectionTitle;
    private String bookNewsectionName;

    private String sortTimestamp;//排序时间
    /**
     * isTop and the other int flags read 0 when never set, so a missing value looks the same as an
     * explicit 0.
     */
    private int isTop;//是否置顶


    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public void setBookCoverimageUrl(String bookCoverimageUrl) {
        this.bookCoverimageUrl = bookCoverimageUrl;
    }

    public String getBookLastUpdatetime() {
        return bookLastUpdatetime;
    }

    public void setBookLastUpdatetime(String bookLastUpdatetime) {
        this.bookLastUpdatetime = bookLastUpdatetime;
    }

    public String getBookNewsectionTitle() {
        return bookNewsectionTitle;
    }

    public void setBookNewsectionTitle(String bookNewsectionTitle) {
        this.bookNewsectionTitle = bookNewsectionTitle;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getBookIsSerialize() {
        return bookIsSerialize;
    }

    public void setBookIsSerialize(int bookIsSerialize) {
        this.bookIsSerialize = bookIsSerialize;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
    }

    public String getBookNewsectionName() {
        return bookNewsectionName;
    }

    public void setBookNewsectionName(String bookNewsectionName) {
        this.bookNewsectionName = bookNewsectionName;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }
}
