/*
 * Gathers the home screen payload: banners, menu and VIP menu lists, notices, a MultiBannerAds
 * value, a list of Sections and an int layout type. Each Sections entry carries an id, an int type
 * and several section slots of different bean types, and any slot may be null. All accessors store
 * and return references directly, so a list taken from a getter is the same object the bean holds.
 * Java serialization writes the nested values too, which succeeds only if each referenced object
 * is serializable at runtime.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.ad.MultiBannerAds;
import com.soltetia.cartoon.bean.home.HomeRankSectionBean;
import com.soltetia.cartoon.bean.home.HomeRecentReadSectionBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetHomeV2Bean implements Serializable {

    /**
     * Declared as List, while menus, notices and vipMenus are declared as ArrayList, so the
     * setters for those three accept only ArrayList instances.
     */
    private List<Banner> banners;
    /**
     * Primitive, so an absent value reads as 0 rather than null.
     */
    private int layoutType;
    private ArrayList<Menu> menus;
    /**
     * Typed from the ad package, unlike the other fields, which use beans from this package or
     * nested types.
     */
    private MultiBannerAds newBannerAd;
    private ArrayList<Notice> notices;
    /**
     * Declared as List, so any List implementation can be set here.
     */
    private List<Sections> sections;
    /**
     * Uses the same Menu element type as menus but is kept in a separate list.
     */
    private ArrayList<Menu> vipMenus;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public ArrayList<Menu> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<Menu> menus) {
        this.menus = menus;
    }

    public MultiBannerAds getNewBannerAd() {
        return newBannerAd;
    }

    public void setNewBannerAd(MultiBannerAds newBannerAd) {
        this.newBannerAd = newBannerAd;
    }

    public ArrayList<Notice> getNotices() {
        return notices;
    }

    public void setNotices(ArrayList<Notice> notices) {
        this.notices = notices;
    }

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }

    public ArrayList<Menu> getVipMenus() {
        return vipMenus;
    }

    public void setVipMenus(ArrayList<Menu> vipMenus) {
        this.vipMenus = vipMenus;
    }

    /**
     * Static nested, so instances need no enclosing GetHomeV2Bean, and serializing one does not
     * pull in the outer bean.
     */
    public static class Banner implements Serializable {
        private int id;
        private String imgUrl;
        /**
         * Held as an int, so values above Integer.MAX_VALUE cannot be stored; an unset value reads
         * as 0.
         */
        private int showDurationMillisecond;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getShowDurationMillisecond() {
            return showDurationMillisecond;
        }

        public void setShowDurationMillisecond(int showDurationMillisecond) {
            this.showDurationMillisecond = showDurationMillisecond;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Menu entry with a title, two icon strings, a browser URL, a route URL with its params
     * string, and an int skipType. The class never chooses among these targets; it only stores
     * them.
     */
    public static class Menu implements Serializable {
        private String blackIcon;
        private String browserUrl;
        private String icon;
        /**
         * A single String, not a map; any structure inside it is left to whoever reads it.
         */
        private String routeParams;
        private String routeUrl;
        /**
         * Int code that defaults to 0; no constants for it are defined here.
         */
        private int skipType;
        private String title;

        public String getBlackIcon() {
            return blackIcon;
        }

        public void setBlackIcon(String blackIcon) {
            this.blackIcon = blackIcon;
        }

        public String getBrowserUrl() {
            return browserUrl;
        }

        public void setBrowserUrl(String browserUrl) {
            this.browserUrl = browserUrl;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A title and URL pair with no other state.
     */
    public static class Notice implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Section record in which the type int and the presence of each slot are independent: no
     * setter clears another slot or checks the type.
     */
    public static class Sections implements Serializable {
        private ModularBookSectionBean bookSection;
        private ModularBookListSectionBean booklistSection;
        private int id;
        private ModularMangaSectionBean mangaSection;
        private HomeRecentReadSectionBean myMangaSection;
        /**
         * The only multi-valued slot, an ArrayList of HomeRankSectionBean rather than a single
         * bean.
         */
        private ArrayList<HomeRankSectionBean> rankSections;
        private ModularTopicSectionBean topicSection;
        /**
         * Defaults to 0 when unset; no code here maps its value to a slot.
         */
        private int type;

        public ModularBookSectionBean getBookSection() {
            return bookSection;
        }

        public void setBookSection(ModularBookSectionBean bookSection) {
            this.bookSection = bookSection;
        }

        public ModularBookListSectionBean getBooklistSection() {
            return booklistSection;
        }

        public void setBooklistSection(ModularBookListSectionBean booklistSection) {
            this.booklistSection = booklistSection;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ModularMangaSectionBean getMangaSection() {
            return mangaSection;
        }

        public void setMangaSection(ModularMangaSectionBean mangaSection) {
            this.mangaSection = mangaSection;
        }

        public HomeRecentReadSectionBean getMyMangaSection() {
            return myMangaSection;
        }

        public void setMyMangaSection(HomeRecentReadSectionBean myMangaSection) {
            this.myMangaSection = myMangaSection;
        }

        public ArrayList<HomeRankSectionBean> getRankSections() {
            return rankSections;
        }

        public void setRankSections(ArrayList<HomeRankSectionBean> rankSections) {
            this.rankSections = rankSections;
        }

        public ModularTopicSectionBean getTopicSection() {
            return topicSection;
        }

        public void setTopicSection(ModularTopicSectionBean topicSection) {
            this.topicSection = topicSection;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
