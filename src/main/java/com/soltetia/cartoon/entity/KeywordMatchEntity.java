/*
 * Represents one title matched against a keyword, together with the keyword string that produced
 * the match. Two constructors fill it from different beans. KeywordMatchBean supplies every field.
 * GetSearchBookBean.SearchBookBean maps its book id, name, author and finished flag onto the manga
 * fields and leaves the rest unset.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetSearchBookBean;
import com.soltetia.cartoon.bean.KeywordMatchBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class KeywordMatchEntity implements Serializable {
    private static final long serialVersionUID = 5496910746410814067L;
    private int mangaId;
    private String mangaName;
    private String mangaAuthor;
    private int mangaIsOver;
    private String keywords;
    /**
     * Stays 0 when built from a SearchBookBean, since that constructor does not set it.
     */
    private int mangaSectionType;
    /**
     * Set only by the KeywordMatchBean constructor; the search-book path leaves it null.
     */
    private String mangaNameHtml;

    public KeywordMatchEntity() {
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMangaAuthor() {
        return mangaAuthor;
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

    public String getMangaNameHtml() {
        return mangaNameHtml;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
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

    public void setMangaNameHtml(String mangaNameHtml) {
        this.mangaNameHtml = mangaNameHtml;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    /**
     * The keywords argument is stored separately from the bean and passes through
     * StringUtils.toNonNullString like the bean's strings.
     */
    public KeywordMatchEntity(KeywordMatchBean keywordMatchBean, String keywords) {
        // A null bean returns before keywords is stored, so a keyword passed in is dropped as
        // well.
        if (keywordMatchBean == null) {
            return;
        }
        this.mangaId = keywordMatchBean.getMangaId();
        this.mangaName = StringUtils.toNonNullString(keywordMatchBean.getMangaName());
        this.mangaAuthor = StringUtils.toNonNullString(keywordMatchBean.getMangaAuthor());
        this.mangaSectionType = keywordMatchBean.getMangaSectionType();
        this.mangaIsOver = keywordMatchBean.getMangaIsOver();
        this.mangaNameHtml = StringUtils.toNonNullString(keywordMatchBean.getMangaNameHtml());
        this.keywords = StringUtils.toNonNullString(keywords);
    }

    public KeywordMatchEntity(GetSearchBookBean.SearchBookBean keywordMatchBean, String keywords) {
        if (keywordMatchBean == null) {
            return;
        }
        // Book fields land under the manga names, for example getBookId in mangaId, so callers
        // read both sources through the same getters.
        this.mangaId = keywordMatchBean.getBookId();
        this.mangaName = StringUtils.toNonNullString(keywordMatchBean.getBookName());
        this.mangaAuthor = StringUtils.toNonNullString(keywordMatchBean.getBookAuthor());
        this.mangaIsOver = keywordMatchBean.getBookIsOver();
        this.keywords = StringUtils.toNonNullString(keywords);
    }
}
