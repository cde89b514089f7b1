/*
 * Flat record of sixteen fields describing a book entry: an int id and four int markers, alongside
 * eleven strings for names, a cover URL, section text, a hide reason and several times and
 * timestamps. Every accessor stores or returns the value unchanged, and toString prints all
 * sixteen fields.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

public class TxtCollectInfo implements Serializable {
    /**
     * A fixed stream version keeps older serialized copies readable after compatible changes;
     * editing this number makes them fail to deserialize.
     */
    private static final long serialVersionUID = 406991033979675189L;

    private int bookId;
    private String bookName;
    private String bookCoverimageUrl;
    private String bookNewsectionName;
    private String bookNewsectionTitle;
    private String recommendStr;
    /**
     * bookIsNewest, bookSectionType, isCollect and isTop are ints rather than booleans; an unset
     * one reads 0, and the bean accepts any value without checking.
     */
    private int bookIsNewest;
    /**
     * All time values, including lastUpdateTimestamp and sortTimestamp, are Strings. Comparing
     * them as text goes character by character, so "9" sorts after "10" unless the lengths match.
     */
    private String bookLastUpdateTime;
    private int bookSectionType;
    private String bookHideReason;
    private String lastUpdateTimestamp;
    private String sortTimestamp;
    private String readHistorySection;
    private String bookLastReadTime;
    private int isCollect;
    private int isTop;

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    /**
     * bookId defaults to 0 when never set, so inside this bean 0 cannot be told apart from an
     * unset id.
     */
    public int getBookId() {
        return bookId;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public String getBookLastReadTime() {
        return bookLastReadTime;
    }

    public String getBookLastUpdateTime() {
        return bookLastUpdateTime;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookNewsectionName() {
        return bookNewsectionName;
    }

    public String getBookNewsectionTitle() {
        return bookNewsectionTitle;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getReadHistorySection() {
        return readHistorySection;
    }

    public String getRecommendStr() {
        return recommendStr;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

    /**
     * Setters assign directly with no null or empty checks, so a null cover URL or name is stored
     * as is and later printed as null by toString.
     */
    public void setBookCoverimageUrl(String bookCoverimageUrl) {
        this.bookCoverimageUrl = bookCoverimageUrl;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public void setBookLastReadTime(String bookLastReadTime) {
        this.bookLastReadTime = bookLastReadTime;
    }

    public void setBookLastUpdateTime(String bookLastUpdateTime) {
        this.bookLastUpdateTime = bookLastUpdateTime;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookNewsectionName(String bookNewsectionName) {
        this.bookNewsectionName = bookNewsectionName;
    }

    public void setBookNewsectionTitle(String bookNewsectionTitle) {
        this.bookNewsectionTitle = bookNewsectionTitle;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }

    public void setRecommendStr(String recommendStr) {
        this.recommendStr = recommendStr;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    /**
     * Lists every field in declaration order with strings single-quoted, e.g. bookId=12,
     * bookName='x', ..., isCollect=1, isTop=0; a new field appears in the output only if it is
     * added here by hand.
     */
    @Override
    public String toString() {
        return "TxtCollectInfo{" +
                "bookId=" + bookId +
                ", bookName='" + bookName + '\'' +
                ", bookCoverimageUrl='" + bookCoverimageUrl + '\'' +
                ", bookNewsectionName='" + bookNewsectionName + '\'' +
                ", bookNewsectionTitle='" + bookNewsectionTitle + '\'' +
                ", recommendStr='" + recommendStr + '\'' +
                ", bookIsNewest=" + bookIsNewest +
                ", bookLastUpdateTime='" + bookLastUpdateTime + '\'' +
                ", bookSectionType=" + bookSectionType +
                ", bookHideReason='" + bookHideReason + '\'' +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", sortTimestamp='" + sortTimestamp + '\'' +
                ", readHistorySection='" + readHistorySection + '\'' +
                ", bookLastReadTime='" + bookLastReadTime + '\'' +
                ", isCollect=" + isCollect +
                ", isTop=" + isTop +
                '}';
    }
}
