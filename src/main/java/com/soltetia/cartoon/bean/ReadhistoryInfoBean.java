/*
 * Stores one reading-history entry as a serializable bean: which manga, its cover and newest
 * section, where the reader stopped (section id, title, name and two page numbers) and several int
 * status flags. Each field has a plain getter and setter with no checks or conversions, and times
 * are kept as strings. There is no toString, so printing an instance gives Object's
 * class-name-and-hash form.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ReadhistoryInfoBean implements Serializable {
    /**
     * Keep this unchanged so previously serialized entries still deserialize; changing it makes
     * them fail to load.
     */
    private static final long serialVersionUID = 4142853041768651057L;
    private int mangaId;
    private String mangaName;
    /**
     * lastUpdateTimestamp and mangaLastUpdatetime are two separate strings; the bean never parses,
     * compares or syncs them, so their format is whatever the setter received.
     */
    private String lastUpdateTimestamp;
    private String mangaCoverimageUrl;
    private String mangaNewsectionTitle;
    /**
     * Only stored here; the bean does not test it, so callers apply the non-empty rule themselves
     * and get null when the value was never set.
     */
    private String mangaHideReason;//不是空,就是失效
    private String mangaNewsectionName;
    private String mangaLastUpdatetime;//最后更新时间
    private int mangaType;
    private int sectionId;//章节id（目录id）
    private String sectionTitle;//章节标题
    /**
     * sectionPage and sectionApppage are separate ints that the bean never relates; both are 0
     * until set, so an unset page cannot be told apart from an explicit 0.
     */
    private int sectionPage;//页码
    /**
     * Flags in this class are ints, not booleans; no range is checked, so any value set, negatives
     * included, is returned unchanged.
     */
    private int mangaIsHaveOtherSource;//是否有其他的源
    private int sectionApppage;//章节的页码
    private String sectionName;//章节名称
    private int mangaSectionType;
    /**
     * mangaIsNewest, mangaIsSerialize and mangaIsOver are independent; setting mangaIsOver, for
     * instance, does not change mangaIsSerialize.
     */
    private int mangaIsNewest;//是否已经是最新的
    private int mangaIsSerialize;
    private int mangaIsOver;
    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    public String getMangaLastUpdatetime() {
        return mangaLastUpdatetime;
    }

    public int getMangaType() {
        return mangaType;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSectionApppage() {
        return sectionApppage;
    }

    public int getSectionPage() {
        return sectionPage;
    }

    public int getMangaIsHaveOtherSource() {
        return mangaIsHaveOtherSource;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
        this.mangaLastUpdatetime = mangaLastUpdatetime;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSectionApppage(int sectionApppage) {
        this.sectionApppage = sectionApppage;
    }

    public void setSectionPage(int sectionPage) {
        this.sectionPage = sectionPage;
    }

    public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
        this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public int getMangaIsSerialize() {
        return mangaIsSerialize;
    }

    public void setMangaIsSerialize(int mangaIsSerialize) {
        this.mangaIsSerialize = mangaIsSerialize;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }
}
