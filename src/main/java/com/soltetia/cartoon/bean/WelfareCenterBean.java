/*
 * Models a response as a plain serializable object graph: an outer bean with a background image
 * URL and three lists, and four nested static types for the list entries. Activity and Navigation
 * each carry an image URL, a route URL with its params and a red-point flag, while MangaRecommend
 * groups a title with a list of Manga entries. Every member is a bare field with a getter and
 * setter, so nothing is validated or defaulted beyond Java's own null, 0 and false, and callers
 * may set and read fields in any order.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape, and
 * adding or renaming fields changes it for copies serialized earlier.
 */
public class WelfareCenterBean implements Serializable {
    /**
     * Getters hand back the stored list itself, not a copy, so a caller that edits a returned list
     * edits this bean; any list is null until its setter is called.
     */
    private List<Activity> activitys;
    private List<Navigation> navigations;
    private String backgroundImageUrl;
    private List<MangaRecommend> mangaRecommends;

    public List<Activity> getActivitys() {
        return activitys;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public List<MangaRecommend> getMangaRecommends() {
        return mangaRecommends;
    }

    public List<Navigation> getNavigations() {
        return navigations;
    }

    public void setActivitys(List<Activity> activitys) {
        this.activitys = activitys;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setMangaRecommends(List<MangaRecommend> mangaRecommends) {
        this.mangaRecommends = mangaRecommends;
    }

    public void setNavigations(List<Navigation> navigations) {
        this.navigations = navigations;
    }

    /**
     * Nested classes are static and Serializable so list elements serialize along with the outer
     * bean; a non-serializable element would make Java serialization of the outer object fail.
     */
    public static class Activity implements Serializable {
        private int activityId;
        private String activityName;
        private String imageUrl;
        /**
         * isOver is a raw int with no constants or checks here; it stays 0 until set.
         */
        private int isOver;
        private String routeParams;
        private String routeUrl;
        /**
         * A primitive boolean read through isRedPoint, so it defaults to false rather than null.
         */
        private boolean redPoint;
        private String staId;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsOver() {
            return isOver;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public boolean isRedPoint() {
            return redPoint;
        }

        public String getStaId() {
            return staId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        public void setRedPoint(boolean redPoint) {
            this.redPoint = redPoint;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setStaId(String staId) {
            this.staId = staId;
        }

    }

    /**
     * Shares the image, route and red-point fields of Activity but adds a second image URL and has
     * no isOver or staId.
     */
    public static class Navigation implements Serializable {
        private int navigationId;
        private String navigationName;
        private String imageUrl;
        private String blackImageUrl;
        private String routeParams;
        private String routeUrl;
        private boolean redPoint;

        public String getBlackImageUrl() {
            return blackImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getNavigationId() {
            return navigationId;
        }

        public String getNavigationName() {
            return navigationName;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public boolean isRedPoint() {
            return redPoint;
        }

        public void setBlackImageUrl(String blackImageUrl) {
            this.blackImageUrl = blackImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setNavigationId(int navigationId) {
            this.navigationId = navigationId;
        }

        public void setNavigationName(String navigationName) {
            this.navigationName = navigationName;
        }

        public void setRedPoint(boolean redPoint) {
            this.redPoint = redPoint;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

    }

    /**
     * Manga entries are reached only through MangaRecommend.mangas, not directly from the outer
     * bean.
     */
    public static class Manga implements Serializable {
        private String mangaContent;
        private String mangaCoverimageUrl;
        private int mangaId;
        private String mangaName;

        public String getMangaContent() {
            return mangaContent;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getMangaName() {
            return mangaName;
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

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

    }

    public static class MangaRecommend implements Serializable {
        private List<Manga> mangas;
        /**
         * title is public, so it can be read or written directly as well as through getTitle and
         * setTitle; both paths touch the same field.
         */
        public String title;

        public List<Manga> getMangas() {
            return mangas;
        }

        public String getTitle() {
            return title;
        }

        public void setMangas(List<Manga> mangas) {
            this.mangas = mangas;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
