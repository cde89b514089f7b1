/*
 * Holds a list of purchased mangas with a version string and an int limit. Each Manga entry has an
 * id, name, cover URL, description and two int flags for hidden and off-shelf. Manga is an inner
 * class, so entries are tied to an enclosing bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPayedMangaBean implements Serializable {
    private static final long serialVersionUID = -2069215818663137746L;

    /**
     * version : 15
     * limit : 1
     * mangas : [{"mangaId":1,"mangaName":"我是国宝","mangaDescription":"激活了中国人的基因就无敌了！？","mangaIsHide":0,"mangaIsOffShelf":0}]
     */


    private String version;
    /**
     * Plain int, 1 in the sample and 0 when never set; nothing here relates it to the size of
     * mangas.
     */
    private int limit;
    private ArrayList<Manga> mangas;

    public String getVersion() {
        return version;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    /**
     * Inner class: create entries through an enclosing bean, and note that serializing an entry
     * also writes that bean.
     */
    public class Manga implements Serializable{

        private static final long serialVersionUID = 3324164171582772984L;
        /**
         * mangaId : 1
         * mangaName : 我是国宝
         * mangaDescription : 激活了中国人的基因就无敌了！？
         * mangaIsHide : 0
         * mangaIsOffShelf : 0
         */

        private int mangaId;
        private String mangaName;
        /**
         * Cover URL is absent from the sample above, so it stays null unless set.
         */
        private String mangaCoverimageUrl;
        private String mangaDescription;
        /**
         * Hide and off-shelf are int flags, 0 in the sample, not booleans.
         */
        private int mangaIsHide;
        private int mangaIsOffShelf;

        public int getMangaId() {
            return mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public String getMangaDescription() {
            return mangaDescription;
        }

        public int getMangaIsHide() {
            return mangaIsHide;
        }

        public int getMangaIsOffShelf() {
            return mangaIsOffShelf;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public void setMangaDescription(String mangaDescription) {
            this.mangaDescription = mangaDescription;
        }

        public void setMangaIsHide(int mangaIsHide) {
            this.mangaIsHide = mangaIsHide;
        }

        public void setMangaIsOffShelf(int mangaIsOffShelf) {
            this.mangaIsOffShelf = mangaIsOffShelf;
        }
    }



}
