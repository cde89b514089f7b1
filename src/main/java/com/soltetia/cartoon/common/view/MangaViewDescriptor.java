/*
 * Holds the values a manga cell is bound from, one field per value. Each alias pair (getId and
 * getMangaId, getTitle and getMangaName, getStatusText and getUpdateText, and so on) reads and
 * writes that same field, so the last setter called under either name wins. No setter checks its
 * argument: strings stay null and numbers stay 0 until set.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * What a VerticalMangaView shows: cover, name, status line, hot text, tags or intro, and the cover size. Callers use either the manga-prefixed or the plain names; each pair sets one value.
 */
public class MangaViewDescriptor implements ViewDescriptor {

    /**
     * Read and written by both getMangaId/setMangaId and getId/setId.
     */
    private int mangaId;
    private String mangaName;
    /**
     * Shared by three name pairs (coverUrl, coverImageUrl, imageUrl); setting any one of them
     * replaces what the other two return.
     */
    private String coverUrl;
    private String hotDesc;
    /**
     * Separate from mangaTags: setting the content leaves the tags unchanged, and the reverse.
     * Content also answers to the getMangaContent/setMangaContent names.
     */
    private String content;
    /**
     * Has no alias, unlike most fields here.
     */
    private String mangaTags;
    private int skipType;
    /**
     * Width and height stay 0 until set, under either their plain names or their item-prefixed
     * names.
     */
    private int width;
    private int height;
    private int logoType;
    /**
     * Also read and written as statusText.
     */
    private String updateText;
    /**
     * The only field that does not start at its type's default: the badge shows unless
     * setShowBadge(false) is called.
     */
    private boolean showBadge = true;

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getId() {
        return mangaId;
    }

    public void setId(int id) {
        this.mangaId = id;
    }

    public String getMangaName() {
        return mangaName;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public String getTitle() {
        return mangaName;
    }

    public void setTitle(String title) {
        this.mangaName = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverImageUrl() {
        return coverUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverUrl = coverImageUrl;
    }

    public String getImageUrl() {
        return coverUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.coverUrl = imageUrl;
    }

    public String getHotDesc() {
        return hotDesc;
    }

    public void setHotDesc(String hotDesc) {
        this.hotDesc = hotDesc;
    }

    public String getMangaHotDesc() {
        return hotDesc;
    }

    public void setMangaHotDesc(String mangaHotDesc) {
        this.hotDesc = mangaHotDesc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMangaContent() {
        return content;
    }

    public void setMangaContent(String mangaContent) {
        this.content = mangaContent;
    }

    public String getMangaTags() {
        return mangaTags;
    }

    public void setMangaTags(String mangaTags) {
        this.mangaTags = mangaTags;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getItemWidth() {
        return width;
    }

    public void setItemWidth(int itemWidth) {
        this.width = itemWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getItemHeight() {
        return height;
    }

    public void setItemHeight(int itemHeight) {
        this.height = itemHeight;
    }

    public int getLogoType() {
        return logoType;
    }

    public void setLogoType(int logoType) {
        this.logoType = logoType;
    }

    public String getUpdateText() {
        return updateText;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public String getStatusText() {
        return updateText;
    }

    public void setStatusText(String statusText) {
        this.updateText = statusText;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
