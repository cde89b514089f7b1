/*
 * Serializable record of one reading-history entry for a book: book metadata, the last section
 * read with its position, and several per-book int flags. It is filled either field by field
 * through setters or in one step from a TxtReadhistoryInfoBean by the copying constructor. That
 * constructor fills only part of the fields and routes string values through
 * StringUtils.toNonNullString. toString prints every field, so a new field should be added there
 * as well.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class TxtReadhistoryInfoEntity implements Serializable {
    /**
     * Kept fixed, so instances serialized earlier still deserialize after compatible changes such
     * as adding a field. Change it only when old serialized data should be rejected.
     */
    private static final long serialVersionUID = -621665876644504273L;
    /**
     * 小说Id
     */
    private int bookId;
    /**
     * 小说名称
     */
    private String bookName;
    /**
     * 搜芒小说id
     */
    private int somanMangaId;
    /**
     * 搜芒站点网址
     */
    private String somanUrl;
    /**
     * 搜芒站点章节名称
     */
    private String somanSectionName;
    /**
     * 搜芒站点章节网址
     */
    private String somanSectionUrl;
    /**
     * 小说封面图
     */
    private String bookCoverimageUrl;
    /**
     * 小说是否完结
     */
    private int bookIsOver;
    /**
     * 小说最新章节名称
     */
    private String bookNewsectionName;
    /**
     * 小说最新章节标题，不等同于名称
     */
    private String bookNewsectionTitle;

    /**
     * 阅读历史章节ID
     */
    private long sectionId;
    /**
     * 阅读历史位置
     */
    private long sectionLocation;
    /**
     * 阅读历史的章节名称
     */
    private String sectionName;
    /**
     * 阅读历史的章节标题
     */
    private String sectionTitle;

    /**
     * 阅读历史的章节page
     */
    private int sectionPage;
    /**
     * 阅读历史的章节apppage
     */
    private int sectionApppage;

    /**
     * 小说作者
     */
    private String bookAuthor;
    /**
     * 小说是否是最新
     */
    private int bookIsNewest;
    /**
     * 小说是否连载
     */
    private int bookIsSerialize;
    /**
     * 小说最后更新时间
     */
    private String bookLastUpdateTime;
    /**
     * 小说分类类型
     */
    private int bookSectionType;
    /**
     * 小说隐藏原因
     */
    private String bookHideReason;
    /**
     * 最新更新时间
     */
    private String lastUpdateTimestamp;
    /**
     * The bean constructor does not set this, so it stays 0 unless setClippage is called.
     */
    private int clippage;
    /**
     * 漫画类型
     */
    private int mangaType;
    /**
     * 漫画是否已添加
     */
    private int isAdd;
    /**
     * 是否缓存
     */
    private int isCache;
    /**
     * 是否设置了免分享章节
     */
    private int isshowmoment;
    /**
     * 漫画章节网址
     */
    private String bookSectionUrl;
    /**
     * 是否有其他源
     */
    private int mangaIsHaveOtherSource;

    /**
     * Leaves every int and long at 0 and every String at null, unlike the bean constructor, which
     * fills seventeen of the fields.
     */
    public TxtReadhistoryInfoEntity() {
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public int getBookId() {
        return bookId;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public int getBookIsSerialize() {
        return bookIsSerialize;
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

    public String getBookSectionUrl() {
        return bookSectionUrl;
    }

    public int getClippage() {
        return clippage;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsshowmoment() {
        return isshowmoment;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public int getMangaIsHaveOtherSource() {
        return mangaIsHaveOtherSource;
    }

    public int getMangaType() {
        return mangaType;
    }

    public int getSectionApppage() {
        return sectionApppage;
    }

    /**
     * A long, so chapter ids beyond the int range survive the copy from the bean unchanged.
     */
    public long getSectionId() {
        return sectionId;
    }

    /**
     * Also a long; it holds the reading position inside the chapter named by sectionId, and the
     * two are meant to be read together.
     */
    public long getSectionLocation() {
        return sectionLocation;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionPage() {
        return sectionPage;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSomanMangaId() {
        return somanMangaId;
    }

    public String getSomanSectionName() {
        return somanSectionName;
    }

    public String getSomanSectionUrl() {
        return somanSectionUrl;
    }

    public String getSomanUrl() {
        return somanUrl;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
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

    public void setBookSectionUrl(String bookSectionUrl) {
        this.bookSectionUrl = bookSectionUrl;
    }

    public void setClippage(int clippage) {
        this.clippage = clippage;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsshowmoment(int isshowmoment) {
        this.isshowmoment = isshowmoment;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
        this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    /**
     * sectionPage and sectionApppage are only filled through their setters; the bean constructor
     * leaves both at 0.
     */
    public void setSectionApppage(int sectionApppage) {
        this.sectionApppage = sectionApppage;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLocation(long sectionLocation) {
        this.sectionLocation = sectionLocation;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionPage(int sectionPage) {
        this.sectionPage = sectionPage;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * The four soman fields are only filled through these setters; the bean constructor leaves
     * somanMangaId at 0 and the three strings at null.
     */
    public void setSomanMangaId(int somanMangaId) {
        this.somanMangaId = somanMangaId;
    }

    public void setSomanSectionName(String somanSectionName) {
        this.somanSectionName = somanSectionName;
    }

    public void setSomanSectionUrl(String somanSectionUrl) {
        this.somanSectionUrl = somanSectionUrl;
    }

    public void setSomanUrl(String somanUrl) {
        this.somanUrl = somanUrl;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes, so a null field prints as 'null' and
        // cannot be told apart from the text null. For example, bookId 7 and bookName "A" give
        // output starting TxtReadhistoryInfoEntity{bookId=7, bookName='A', and so on.
        return "TxtReadhistoryInfoEntity{" +
                "bookId=" + bookId +
                ", bookName='" + bookName + '\'' +
                ", somanMangaId=" + somanMangaId +
                ", somanUrl='" + somanUrl + '\'' +
                ", somanSectionName='" + somanSectionName + '\'' +
                ", somanSectionUrl='" + somanSectionUrl + '\'' +
                ", bookCoverimageUrl='" + bookCoverimageUrl + '\'' +
                ", bookIsOver=" + bookIsOver +
                ", bookNewsectionName='" + bookNewsectionName + '\'' +
                ", bookNewsectionTitle='" + bookNewsectionTitle + '\'' +
                ", sectionId=" + sectionId +
                ", sectionLocation=" + sectionLocation +
                ", sectionName='" + sectionName + '\'' +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", sectionPage=" + sectionPage +
                ", sectionApppage=" + sectionApppage +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookIsNewest=" + bookIsNewest +
                ", bookIsSerialize=" + bookIsSerialize +
                ", bookLastUpdateTime='" + bookLastUpdateTime + '\'' +
                ", bookSectionType=" + bookSectionType +
                ", bookHideReason='" + bookHideReason + '\'' +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", clippage=" + clippage +
                ", mangaType=" + mangaType +
                ", isAdd=" + isAdd +
                ", isCache=" + isCache +
                ", isshowmoment=" + isshowmoment +
                ", bookSectionUrl='" + bookSectionUrl + '\'' +
                ", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
                '}';
    }

    /**
     * The bean must not be null: it is dereferenced on the first line without a check, so a null
     * argument throws NullPointerException. Of the thirty fields, seventeen are copied. The soman
     * fields, sectionPage, sectionApppage, clippage, mangaType, isAdd, isCache, isshowmoment,
     * bookSectionUrl and mangaIsHaveOtherSource keep their defaults.
     */
    public TxtReadhistoryInfoEntity(TxtReadhistoryInfoBean txtReadhistoryInfoBean) {
        this.bookId = txtReadhistoryInfoBean.getBookId();
        // String values pass through StringUtils.toNonNullString, while the int and long values
        // below are copied directly.
        this.bookName = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookName());
        this.bookCoverimageUrl = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookCoverimageUrl());
        this.bookNewsectionName = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookNewsectionName());
        this.bookNewsectionTitle = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookNewsectionTitle());
        // Chapter id and in-chapter position are copied as is, so this entry points at the same
        // reading spot the bean describes.
        this.sectionId = txtReadhistoryInfoBean.getSectionId();
        this.sectionLocation = txtReadhistoryInfoBean.getSectionLocation();
        this.sectionName = StringUtils.toNonNullString(txtReadhistoryInfoBean.getSectionName());
        this.sectionTitle = StringUtils.toNonNullString(txtReadhistoryInfoBean.getSectionTitle());
        this.bookAuthor = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookAuthor());
        this.bookIsNewest = txtReadhistoryInfoBean.getBookIsNewest();
        this.bookIsSerialize = txtReadhistoryInfoBean.getBookIsSerialize();
        // The bean getter is spelled getBookLastUpdatetime, with a lowercase t, yet its value
        // lands in bookLastUpdateTime.
        this.bookLastUpdateTime = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookLastUpdatetime());
        this.bookSectionType = txtReadhistoryInfoBean.getBookSectionType();
        this.bookHideReason = StringUtils.toNonNullString(txtReadhistoryInfoBean.getBookHideReason());
        // Kept as a String; this class never parses it into a number or date.
        this.lastUpdateTimestamp = StringUtils.toNonNullString(txtReadhistoryInfoBean.getLastUpdateTimestamp());
        // Each assignment here is independent, so the order of the copies does not change the
        // result.
        this.bookIsOver = txtReadhistoryInfoBean.getBookIsOver();
    }
}
