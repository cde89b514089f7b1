/*
 * Holds one manga's listing data together with the reader's progress in it. The bean constructor
 * copies identity, text, click count and the finished flag from a MangaInfoBean, passing each
 * string through StringUtils.toNonNullString. It never touches the progress fields (isRead,
 * sectionId, readSectionPage, readSectionAppPage), so they keep their declared defaults until
 * their setters run. Code that builds this from a bean must set progress afterwards wherever it
 * matters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.MangaInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 漫画信息数据
 */

public class MangaInfoEntity implements Serializable {

    /**
     * Fixed serial version: changing it makes any stream written with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = -5114418782051846100L;
    private String id;//	漫画的id
    private String name;//	漫画的名字
    private String logo;//	漫画logo
    private String author;//	作者
    private String types;//	漫画题材
    private String description;//	漫画的描述
    private int clickTotal;//	点击量
    private boolean isOver;
    /**
     * Starts at -1 rather than the int default of 0, so an entity never given a read state stays
     * apart from the 0 and 1 cases; the bean constructor leaves it at -1.
     */
    private int isRead = -1;//0：显阅读  1：隐阅读  -1:阅读数据
    /**
     * The no-arg and bean constructors both leave this at 0, which by the rule in its own note
     * means no last-read section is recorded.
     */
    private int sectionId;// 是否存在上次观看章节记录，存在则非0
    private int intId;//旧的漫画id
    private int readSectionPage;//上次观看章节的页数
    private int readSectionAppPage;//上次观看章节APP端最后的阅读页数

    public MangaInfoEntity() {
    }

    /**
     * Covers only the listing fields; isOver, intId, isRead and all reading-progress fields are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "MangaInfoEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", author='" + author + '\'' +
                ", types='" + types + '\'' +
                ", description='" + description + '\'' +
                ", clickTotal=" + clickTotal +
                '}';
    }

    public MangaInfoEntity(MangaInfoBean mangaInfoBean) {
        // A null bean returns before any assignment instead of throwing, leaving strings null,
        // numbers 0, isOver false and isRead at -1.
        if (mangaInfoBean == null) {
            return;
        }
        this.intId = mangaInfoBean.getIntId();
        this.id = StringUtils.toNonNullString(mangaInfoBean.getId());
        this.name = StringUtils.toNonNullString(mangaInfoBean.getName());
        this.logo = StringUtils.toNonNullString(mangaInfoBean.getCover());
        this.author = StringUtils.toNonNullString(mangaInfoBean.getAuthor());
        this.types = StringUtils.toNonNullString(mangaInfoBean.getTypes());
        this.description = StringUtils.toNonNullString(mangaInfoBean.getDescription());
        this.clickTotal = mangaInfoBean.getClickTotal();
        this.isOver = mangaInfoBean.isOver();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAuthor() {
        return author;
    }

    public String getTypes() {
        return types;
    }

    public String getDescription() {
        return description;
    }

    public int getClickTotal() {
        return clickTotal;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setClickTotal(int clickTotal) {
        this.clickTotal = clickTotal;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public int getReadSectionPage() {
        return readSectionPage;
    }

    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public int getReadSectionAppPage() {
        return readSectionAppPage;
    }

    public void setReadSectionAppPage(int readSectionAppPage) {
        this.readSectionAppPage = readSectionAppPage;
    }
}
