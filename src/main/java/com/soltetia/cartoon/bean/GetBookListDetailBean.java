/*
 * Describes a book list page: a title, descriptive content, an image URL, a limit number and a
 * list of Manga entries. Each Manga has author, description, cover URL, id, newest and finished
 * flags, a logo type, name, newest chapter text and id, tags, a hot value and a collected flag.
 * Accessors only store and return fields. Nothing here checks the list against the limit or
 * updates the collected flag.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBookListDetailBean implements Serializable {
    /**
     * The serial version is fixed here, and Manga declares its own, so each class keeps its
     * serialized form independently.
     */
    private static final long serialVersionUID = -687159367963483930L;

    /**
     * content : 这是一段详细描述文字
     * limit : 200575
     * mangas : [{"mangaAuthor":"作者","mangaContent":"作品的简介描述内容","mangaId":1,"mangaIsNewest":0,"mangaIsOver":0,"mangaName":"作品名称","mangaNewestContent":"第21话","mangaNewsectionId":21,"mangaTags":"作品的标签,目前仅支持一个标签"}]
     * title : 这是一段推题文字
     */

    private String content;
    /**
     * Not named in the field comment above, but stored and returned like content and title.
     */
    private String imageUrl;
    /**
     * Stored only. Nothing here compares it with mangas.size().
     */
    private int limit;
    private ArrayList<Manga> mangas;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns the stored list itself, or null if never set, so callers must check before
     * iterating.
     */
    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An inner (non-static) class, so each Manga keeps a reference to its GetBookListDetailBean.
     * Serializing a Manga writes that enclosing list bean along with it.
     */
    public class Manga implements Serializable {
        private static final long serialVersionUID = 2096107902321024516L;

        /**
         * mangaAuthor : 作者
         * mangaContent : 作品的简介描述内容
         * mangaId : 1
         * mangaIsNewest : 0
         * mangaIsOver : 0
         * mangaLogoType : 0
         * mangaName : 作品名称
         * mangaNewestContent : 第21话
         * mangaNewsectionId : 21
         * mangaTags : 作品的标签,目前仅支持一个标签
         */

        private String mangaAuthor;
        private String mangaContent;
        /**
         * The cover URL is not in the field comment above but is kept like the other strings.
         */
        private String mangaCoverimageUrl;
        private int mangaId;
        /**
         * mangaIsNewest and mangaIsOver are int flags. 0 is also their value when never set, so an
         * unset flag reads the same as the sample's 0.
         */
        private int mangaIsNewest;
        private int mangaIsOver;
        private int mangaLogoType;
        private String mangaName;
        private String mangaNewestContent;
        /**
         * The id of the newest section, paired with mangaNewestContent as its display text.
         */
        private int mangaNewsectionId;
        private String mangaTags;
        /**
         * An integer value not in the field comment above. It reads 0 when unset.
         */
        private int mangaHot;

        public int getMangaHot() {
            return mangaHot;
        }

        public void setMangaHot(int mangaHot) {
            this.mangaHot = mangaHot;
        }

        // 用于记录是否已被收藏
        private boolean _isCollect = false;
        /**
         * The collected flag starts false for every new Manga and changes only through
         * set_isCollect. Its accessor names keep the leading underscore, giving
         * is_isCollect/set_isCollect.
         */
        public boolean is_isCollect() {
            return _isCollect;
        }

        public void set_isCollect(boolean _isCollect) {
            this._isCollect = _isCollect;
        }

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public String getMangaContent() {
            return mangaContent;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public int getMangaId() {
            return mangaId;
        }

        public int getMangaIsNewest() {
            return mangaIsNewest;
        }

        public int getMangaIsOver() {
            return mangaIsOver;
        }

        public int getMangaLogoType() {
            return mangaLogoType;
        }

        public String getMangaName() {
            return mangaName;
        }

        public String getMangaNewestContent() {
            return mangaNewestContent;
        }

        public int getMangaNewsectionId() {
            return mangaNewsectionId;
        }

        public String getMangaTags() {
            return mangaTags;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public void setMangaContent(String mangaContent) {
            this.mangaContent = mangaContent;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaIsNewest(int mangaIsNewest) {
            this.mangaIsNewest = mangaIsNewest;
        }

        public void setMangaIsOver(int mangaIsOver) {
            this.mangaIsOver = mangaIsOver;
        }

        public void setMangaLogoType(int mangaLogoType) {
            this.mangaLogoType = mangaLogoType;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public void setMangaNewestContent(String mangaNewestContent) {
            this.mangaNewestContent = mangaNewestContent;
        }

        public void setMangaNewsectionId(int mangaNewsectionId) {
            this.mangaNewsectionId = mangaNewsectionId;
        }

        public void setMangaTags(String mangaTags) {
            this.mangaTags = mangaTags;
        }
    }
}
