/*
 * Holds one novel from the user's collection list. It is filled either field by field through
 * setters or from a TxtCollectInfoBean by the copying constructor. The bean supplies the book's
 * server-side details: name, cover, newest section, state flags and timestamps. The local fields
 * (read history, last read time, collect and cache flags, and the manga link fields) are left for
 * callers to set. String fields copied from the bean pass through StringUtils.toNonNullString, and
 * numeric fields are copied as they are.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 小说收藏实体
 */
public class TxtCollectInfoEntity implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 406991033979675189L;

    //小说id
    private int bookId;
    //小说名称
    private String bookName;
    //漫画id
    private int somanMangaId;
    //漫画url
    private String somanUrl;
    //漫画章节名称
    private String somanSectionName;
    //漫画类型 0正常1vip 2缺少
    private int mangaType;
    //小说封面
    private String bookCoverimageUrl;
    //小说最新章节名称
    private String bookNewsectionName;
    //最新章节标题
    private String bookNewsectionTitle;
    //是否最新
    private int bookIsNewest;
    //是否完本
    private int bookIsOver;
    //是否连载
    private int bookIsSerialize;
    //小说更新时间
    private String bookLastUpdateTime;
    //章节类型 0正常 1缺章节 2更新
    private int bookSectionType;
    //隐藏原因
    private String bookHideReason;
    //同步时间戳
    private String lastUpdateTimestamp;
    //排序使用的时间戳
    private String sortTimestamp;
    //本地已阅读到的章节名称
    private String readHistorySection;
    //阅读设置的创建时间，用于数据库对比
    private String bookLastReadTime;
    //是否收藏
    private int isCollect;
    //是否已缓存 0-否，1-是（用于阅读状态，显示第一话红点）
    private int isCache;
    /**
     * isshowmoment and isFav are plain ints; isFav is filled from the bean, while isshowmoment is
     * only set through setIsshowmoment.
     */
    private int isshowmoment;
    private int isFav;

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public int getBookId() {
        return bookId;
    }

    /**
     * bookIsNewest, bookIsOver and bookIsSerialize are int flags rather than booleans, so callers
     * compare their numeric values.
     */
    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public int getBookIsSerialize() {
        return bookIsSerialize;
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

    public int getIsCache() {
        return isCache;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFav() {
        return isFav;
    }

    public int getIsshowmoment() {
        return isshowmoment;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public int getMangaType() {
        return mangaType;
    }

    public String getReadHistorySection() {
        return readHistorySection;
    }

    public int getSomanMangaId() {
        return somanMangaId;
    }

    public String getSomanSectionName() {
        return somanSectionName;
    }

    public String getSomanUrl() {
        return somanUrl;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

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

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public void setBookIsSerialize(int bookIsSerialize) {
        this.bookIsSerialize = bookIsSerialize;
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

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public void setIsshowmoment(int isshowmoment) {
        this.isshowmoment = isshowmoment;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }

    public void setSomanMangaId(int somanMangaId) {
        this.somanMangaId = somanMangaId;
    }

    public void setSomanSectionName(String somanSectionName) {
        this.somanSectionName = somanSectionName;
    }

    public void setSomanUrl(String somanUrl) {
        this.somanUrl = somanUrl;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    /**
     * Builds a one-line text of the fields for logging: each string value is wrapped in single
     * quotes, and numbers are printed bare.
     */
    @Override
    public String toString() {
        return "TxtCollectInfoEntity{" +
            "bookId=" + bookId +
            ", bookName='" + bookName + '\'' +
            ", somanMangaId=" + somanMangaId +
            ", somanUrl='" + somanUrl + '\'' +
            ", somanSectionName='" + somanSectionName + '\'' +
            ", mangaType=" + mangaType +
            ", bookCoverimageUrl='" + bookCoverimageUrl + '\'' +
            ", bookNewsectionName='" + bookNewsectionName + '\'' +
            ", bookNewsectionTitle='" + bookNewsectionTitle + '\'' +
            ", bookIsNewest=" + bookIsNewest +
            ", bookIsOver=" + bookIsOver +
            ", bookIsSerialize=" + bookIsSerialize +
            ", bookLastUpdateTime='" + bookLastUpdateTime + '\'' +
            ", bookSectionType=" + bookSectionType +
            ", bookHideReason='" + bookHideReason + '\'' +
            ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
            ", sortTimestamp='" + sortTimestamp + '\'' +
            ", readHistorySection='" + readHistorySection + '\'' +
            ", bookLastReadTime='" + bookLastReadTime + '\'' +
            ", isCollect=" + isCollect +
            ", isCache=" + isCache +
            ", isshowmoment=" + isshowmoment +
            '}';
    }

    /**
     * Leaves every field at its default (null strings, 0 ints), for callers that fill the entity
     * through setters, for example from local storage.
     */
    public TxtCollectInfoEntity() {
    }

    /**
     * A null bean returns at once with all defaults. Otherwise only the server-side book fields
     * are copied. somanMangaId, somanUrl, somanSectionName, mangaType, readHistorySection,
     * bookLastReadTime, isCollect, isCache and isshowmoment are not touched here and stay 0 or
     * null until their setters run.
     */
    public TxtCollectInfoEntity(TxtCollectInfoBean data) {
        if (data == null) {
            return;
        }
        // bookId is a primitive int copied directly, so it is never null-checked; an id the bean
        // leaves unset arrives as whatever int the bean returns.
        this.bookId = data.getBookId();
        this.bookName = StringUtils.toNonNullString(data.getBookName());
        this.bookCoverimageUrl = StringUtils.toNonNullString(data.getBookCoverimageUrl());
        this.bookNewsectionName = StringUtils.toNonNullString(data.getBookNewsectionName());
        this.bookNewsectionTitle = StringUtils.toNonNullString(data.getBookNewsectionTitle());
        this.bookIsNewest = data.getBookIsNewest();
        this.bookIsSerialize = data.getBookIsSerialize();
        // The bean getter is spelled getBookLastUpdatetime, with a lower-case t, while the field
        // here is bookLastUpdateTime.
        this.bookLastUpdateTime = StringUtils.toNonNullString(data.getBookLastUpdatetime());
        this.bookSectionType = data.getBookSectionType();
        this.bookHideReason = StringUtils.toNonNullString(data.getBookHideReason());
        // lastUpdateTimestamp and sortTimestamp are kept as strings, so any numeric ordering by
        // them needs parsing by the caller.
        this.lastUpdateTimestamp = StringUtils.toNonNullString(data.getLastUpdateTimestamp());
        this.sortTimestamp = StringUtils.toNonNullString(data.getSortTimestamp());
        // bookIsOver and isFav are copied last, with no conversion; their order relative to the
        // other assignments has no effect.
        this.bookIsOver = data.getBookIsOver();
        this.isFav = data.getIsFav();
    }
}
