/*
 * A serializable base record for rows of the home list, holding the row's
 * HomeModularAdapter.ITEM_TYPE tag together with display text, an image URL, an id and several
 * type flags and codes. It has no constructor of its own and no conversion logic, so every value
 * arrives through setters. Subclasses such as HomeHeadEntity add their own data on top.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.fragments.home.HomeModularAdapter;

import java.io.Serializable;

public class HomeBaseEntity implements Serializable {
    /**
     * Null until setItemType is called, since nothing else assigns it.
     */
    private HomeModularAdapter.ITEM_TYPE itemType;
    private String title;
    private String contentTv;
    private boolean skipMorePage;
    private int id;
    private String imageUrl;
    private int goneSpace;
    /**
     * The explicit false matches Java's default. The other flags, skipMorePage and
     * supportFastRead, also start false, and the int fields start at 0.
     */
    private boolean novel = false;
    private int skipType;
    private boolean supportFastRead;
    private int bookType;
    private int mangaType;

    public int getBookType() {
        return this.bookType;
    }

    public String getContentTv() {
        return this.contentTv;
    }

    public int getGoneSpace() {
        return this.goneSpace;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public HomeModularAdapter.ITEM_TYPE getItemType() {
        return this.itemType;
    }

    public int getMangaType() {
        return this.mangaType;
    }

    public int getSkipType() {
        return this.skipType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Boolean fields use is-prefixed getters while their setters keep the set prefix; for example,
     * isNovel pairs with setNovel.
     */
    public boolean isNovel() {
        return this.novel;
    }

    public boolean isSkipMorePage() {
        return this.skipMorePage;
    }

    public boolean isSupportFastRead() {
        return this.supportFastRead;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setContentTv(String contentTv) {
        this.contentTv = contentTv;
    }

    public void setGoneSpace(int goneSpace) {
        this.goneSpace = goneSpace;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemType(HomeModularAdapter.ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setNovel(boolean novel) {
        this.novel = novel;
    }

    public void setSkipMorePage(boolean skipMorePage) {
        this.skipMorePage = skipMorePage;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSupportFastRead(boolean supportFastRead) {
        this.supportFastRead = supportFastRead;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
