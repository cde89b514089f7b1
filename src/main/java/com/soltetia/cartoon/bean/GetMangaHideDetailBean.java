/*
 * Holds the details shown when a manga is hidden. These are a title and reason, an entrance title
 * with an int flag for showing another entrance, a route given as a URL plus a parameter string,
 * an AppDiversion object and a list of alternative mangas. Each field is read and written through
 * a plain getter and setter pair with no checks, so every reference field stays null until set.
 * MangasBean is a static nested class, so it can be created without an enclosing
 * GetMangaHideDetailBean and carries no reference to one.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetMangaHideDetailBean implements Serializable {

    private static final long serialVersionUID = 5161416547788258945L;

    private AppDiversion appDiversion;
    private String entranceTitle;
    private String hideReason;
    private String hideTitle;
    private int isShowOtherEntrance;
    /**
     * Kept as a single string beside routeUrl; nothing here parses or validates it.
     */
    private String routeParams;
    private String routeUrl;
    private List<MangasBean> mangas;

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public String getEntranceTitle() {
        return entranceTitle;
    }

    public void setEntranceTitle(String entranceTitle) {
        this.entranceTitle = entranceTitle;
    }

    public String getHideReason() {
        return hideReason;
    }

    public void setHideReason(String hideReason) {
        this.hideReason = hideReason;
    }

    public String getHideTitle() {
        return hideTitle;
    }

    public void setHideTitle(String hideTitle) {
        this.hideTitle = hideTitle;
    }

    public int getIsShowOtherEntrance() {
        return isShowOtherEntrance;
    }

    public void setIsShowOtherEntrance(int isShowOtherEntrance) {
        this.isShowOtherEntrance = isShowOtherEntrance;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public List<MangasBean> getMangas() {
        return mangas;
    }

    public void setMangas(List<MangasBean> mangas) {
        this.mangas = mangas;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class structure,
     * and any change to its fields or methods changes that value.
     */
    public static class MangasBean implements Serializable {

        private int mangaId;
        private String mangaName;
        private String mangaCoverimageUrl;
        private int mangaIsOver;
        private String mangaTheme;
        private String mangaAuthor;
        private int showType;
        /**
         * Declared with a wildcard element type, so nothing but null can be added through this
         * type, and callers must cast the elements they read.
         */
        private List<?> mangaLabel;

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public int getMangaIsOver() {
            return mangaIsOver;
        }

        public void setMangaIsOver(int mangaIsOver) {
            this.mangaIsOver = mangaIsOver;
        }

        public String getMangaTheme() {
            return mangaTheme;
        }

        public void setMangaTheme(String mangaTheme) {
            this.mangaTheme = mangaTheme;
        }

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public List<?> getMangaLabel() {
            return mangaLabel;
        }

        public void setMangaLabel(List<?> mangaLabel) {
            this.mangaLabel = mangaLabel;
        }
    }
}
