/*
 * Holds the VIP manga response: a list of Manga summaries and a list of OtherPayChannel entries,
 * each channel being an icon with a jump link. Both nested types are non-static inner classes with
 * their own serialVersionUID. Every member is a plain field with a getter and setter, so no
 * filtering, sorting or validation happens here, and both lists stay null until their setters are
 * called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTopVipMangaBean implements Serializable {

    /**
     * Stream identifier for Java serialization of the outer object; the nested classes carry
     * separate values.
     */
    private static final long serialVersionUID = 3103108849092800866L;

    private ArrayList<Manga> mangas;
    private ArrayList<OtherPayChannel> otherPayChannels;

    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    public ArrayList<OtherPayChannel> getOtherPayChannels() {
        return otherPayChannels;
    }

    public void setOtherPayChannels(ArrayList<OtherPayChannel> otherPayChannels) {
        this.otherPayChannels = otherPayChannels;
    }

    /**
     * Flags such as mangaIsOver and mangaIsNewest are ints rather than booleans, so readers test
     * them numerically, for example mangaIsNewest greater than 0 meaning newest under its
     * description.
     */
    public class Manga implements Serializable{

        private static final long serialVersionUID = 8642170320545827656L;

        /**
         * Vip漫画ID
         */
        private int mangaId;
        /**
         * Vip漫画名字
         */
        private String mangaName;
        /**
         * Vip漫画封面
         */
        private String mangaCoverimageUrl;
        /**
         * 更新至第几话
         */
        private int mangaNewsectionId;
        /**
         * 是否是最新章节（ 大于0表示是）（已废弃的字段）
         */
        private int mangaIsNewest;
        /**
         * 是否完结
         */
        private int mangaIsOver;
        /**
         * 作者
         */
        private String mangaAuthor;
        /**
         * 热度
         */
        private int mangaHot;
        /**
         * 漫画描述
         */
        private String mangaContent;
        /**
         * 明亮照角标(1-韩漫；2-Vip；3-最新；4-限免；5-独家；6-无)
         */
        private int mangaLogoType;
        /**
         * 最新更新的章节名称
         */
        private String mangaNewestContent;
        /**
         * 漫画标签集合（用逗号分隔开）
         */
        private String mangaTags;

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public String getMangaContent() {
            return mangaContent;
        }

        public void setMangaContent(String mangaContent) {
            this.mangaContent = mangaContent;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public int getMangaHot() {
            return mangaHot;
        }

        public void setMangaHot(int mangaHot) {
            this.mangaHot = mangaHot;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getMangaIsNewest() {
            return mangaIsNewest;
        }

        public void setMangaIsNewest(int mangaIsNewest) {
            this.mangaIsNewest = mangaIsNewest;
        }

        public int getMangaIsOver() {
            return mangaIsOver;
        }

        public void setMangaIsOver(int mangaIsOver) {
            this.mangaIsOver = mangaIsOver;
        }

        /**
         * Returns the raw code; mapping 1 to 6 onto badges is left to the reader, and values
         * outside that range pass through unchanged.
         */
        public int getMangaLogoType() {
            return mangaLogoType;
        }

        public void setMangaLogoType(int mangaLogoType) {
            this.mangaLogoType = mangaLogoType;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public String getMangaNewestContent() {
            return mangaNewestContent;
        }

        public void setMangaNewestContent(String mangaNewestContent) {
            this.mangaNewestContent = mangaNewestContent;
        }

        public int getMangaNewsectionId() {
            return mangaNewsectionId;
        }

        public void setMangaNewsectionId(int mangaNewsectionId) {
            this.mangaNewsectionId = mangaNewsectionId;
        }

        /**
         * Returns all tags as one comma-separated string, so a reader splitting "a,b" gets two
         * tags; null is returned when no tags were set.
         */
        public String getMangaTags() {
            return mangaTags;
        }

        public void setMangaTags(String mangaTags) {
            this.mangaTags = mangaTags;
        }
    }
    /**
     * Payment channel entry shown as an icon with a jump target; routeUrl and routeParams are kept
     * as two separate strings, the same pairing the start-up message classes use.
     */
    public class OtherPayChannel implements Serializable{

        private static final long serialVersionUID = 5690682881068620385L;

        /**
         * 图标Url
         */
        private String imageUrl;
        /**
         * 路由Url
         */
        private String routeUrl;
        /**
         * 路由参数
         */
        private String routeParams;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
    }
}
