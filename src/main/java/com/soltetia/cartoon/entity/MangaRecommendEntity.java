/*
 * Carries one item of a recommendation list: the manga's identity and display text plus the layout
 * code of the list it sits in. It is filled either through setters or from a MangaRecommendBean,
 * whose strings pass through StringUtils.toNonNullString and whose ints are copied directly.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.MangaRecommendBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 漫画推荐
 */
public class MangaRecommendEntity implements Serializable {

    /**
     * Fixed serial version: changing it makes streams written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4144506774268052591L;

    private String pic; //推荐列表顶部的图片url
    private int showType; //排版类型1:九宫格排版;2:一行3个；3:一行1个
    private int mangaId; // 漫画ID
    private String mangaName; // 漫画名
    private String mangaTheme; //漫画内容(题材)
    private String mangaAuthor; //漫画作者
    private String mangaCoverimageUrl; //封面url
    /**
     * Kept as an int flag, unlike the boolean isOver in MangaInfoEntity, so callers compare it
     * against 1 and 0 rather than testing it as true or false.
     */
    private int mangaIsOver; //是否完结 1:完结，0：未完结

    public MangaRecommendEntity() {
    }

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaTheme() {
        return mangaTheme;
    }

    public String getPic() {
        return pic;
    }

    public int getShowType() {
        return showType;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaTheme(String mangaTheme) {
        this.mangaTheme = mangaTheme;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * The bean constructor never assigns pic, so that field stays null on this path and must be
     * set through setPic. A null bean skips the block, leaving null strings and 0 ints.
     */
    public MangaRecommendEntity(MangaRecommendBean mangaRecommendBean) {
        if (mangaRecommendBean != null) {
            this.mangaId = mangaRecommendBean.getMangaId();
            this.showType = mangaRecommendBean.getShowType();
            this.mangaName = StringUtils.toNonNullString(mangaRecommendBean.getMangaName());
            this.mangaTheme = StringUtils.toNonNullString(mangaRecommendBean.getMangaTheme());
            this.mangaAuthor = StringUtils.toNonNullString(mangaRecommendBean.getMangaAuthor());
            this.mangaCoverimageUrl = StringUtils.toNonNullString(mangaRecommendBean.getMangaCoverimageUrl());
            this.mangaIsOver = mangaRecommendBean.getMangaIsOver();
        }
    }
}
