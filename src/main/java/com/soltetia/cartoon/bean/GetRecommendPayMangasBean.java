/*
 * Holds an ArrayList of Manga entries, each made of three strings: a cover URL, an id and a name.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRecommendPayMangasBean implements Serializable {

    private ArrayList<Manga> mangas;

    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    /**
     * Inner, not static, so a Manga needs an enclosing bean (outer.new Manga()), and serializing
     * one also writes that bean.
     */
    public class Manga implements Serializable {
        private String mangaCoverimageUrl;
        /**
         * A String id, unlike the int mangaId in GetCommentTotalBean, so comparisons need string
         * equality.
         */
        private String mangaId;
        private String mangaName;

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public String getMangaId() {
            return mangaId;
        }

        public void setMangaId(String mangaId) {
            this.mangaId = mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }
    }
}
