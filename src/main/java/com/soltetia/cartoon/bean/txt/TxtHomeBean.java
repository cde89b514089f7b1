/*
 * Describes the novel home page as a serializable data object: an ad block, a carousel of banners,
 * a row of menu entries and a list of sections. Banner, Menu and Section are inner, non-static
 * classes, so each needs an enclosing TxtHomeBean, and serializing one also writes that outer
 * bean. A Section holds one field for each of four section beans plus an int type, and nothing
 * here enforces which of those fields is filled.
 */
package com.soltetia.cartoon.bean.txt;

import com.soltetia.cartoon.bean.ad.MultiBannerAds;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：小说首页<br>
 */
public class TxtHomeBean implements Serializable {
    private static final long serialVersionUID = 207840412977781826L;

    /**
     * Stored and returned as the same reference; null until setBannerAd is called.
     */
    private MultiBannerAds    bannerAd;        // 小说广告
    /**
     * The getter and setter share this list reference; items stay in the order they were set in.
     */
    private List<Banner>      banners;         // 轮播图
    /**
     * Null until setMenus is called; an empty list and null are separate states.
     */
    private List<Menu>        menus;           // 入口
    private List<Section>     sections;        // 分区，对应TxtHomeXXXXXXBean

    public MultiBannerAds getBannerAd() {
        return bannerAd;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setBannerAd(MultiBannerAds bannerAd) {
        this.bannerAd = bannerAd;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public class Banner implements Serializable {
        private static final long serialVersionUID = -3692313982603870474L;

        /**
         * The field is named Id with a capital I, yet its accessors are getId and setId, so
         * mapping by field name sees Id while bean-style mapping sees id.
         */
        private int               Id;
        private String            imgUrl;                     // 图片URL
        /**
         * Whole milliseconds as an int, so 3000 means three seconds; reads 0 when unset.
         */
        private int               showDurationMillisecond;    // 显示时长（毫秒）
        private String            title;                      // 标题

        public int getId() {
            return Id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getShowDurationMillisecond() {
            return showDurationMillisecond;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setShowDurationMillisecond(int showDurationMillisecond) {
            this.showDurationMillisecond = showDurationMillisecond;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class Menu implements Serializable {
        private static final long serialVersionUID = -1017728871431430567L;

        /**
         * Capitalised like Banner.Id, while the accessors still use the lowercase bean name
         * browserUrl.
         */
        private String            BrowserUrl;        // 浏览器地址
        private String            icon;              // 标题图片
        private String            routeParams;       // 路由参数
        private String            routeUrl;          // 路由地址
        /**
         * A raw int; this class attaches no meaning to its values and applies no check.
         */
        private int               skipType;          // 跳转类型
        private String            title;             // 标题

        public String getBrowserUrl() {
            return BrowserUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getTitle() {
            return title;
        }

        public void setBrowserUrl(String browserUrl) {
            BrowserUrl = browserUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Each Section carries four section fields, and any of them is null unless set, so a reader
     * should check the one it uses before calling into it.
     */
    public class Section implements Serializable {
        private static final long       serialVersionUID = -5791223064996362300L;

        private TxtHomeBookSectionBean  bookSection;                                         // 全本小说近期更新分区
        /**
         * Both id and type read 0 when unset.
         */
        private int                     id;
        private TxtHomeRecommendSectionBean recommendSection;                                    // 每日推荐分区
        private TxtHomeRankSectionBean  rankSection;                                         // 小说排行榜分区
        private TxtHomeTopicSectionBean topicSection;                                        // 小说专题分区
        /**
         * Nothing in this class ties the value of type to which of the four section fields is set.
         */
        private int                     type;                                                // 分区类型

        public TxtHomeBookSectionBean getBookSection() {
            return bookSection;
        }

        public int getId() {
            return id;
        }

        public TxtHomeRankSectionBean getRankSection() {
            return rankSection;
        }

        public TxtHomeRecommendSectionBean getRecommendSection() {
            return recommendSection;
        }

        public TxtHomeTopicSectionBean getTopicSection() {
            return topicSection;
        }

        public int getType() {
            return type;
        }

        public void setBookSection(TxtHomeBookSectionBean bookSection) {
            this.bookSection = bookSection;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRankSection(TxtHomeRankSectionBean rankSection) {
            this.rankSection = rankSection;
        }

        public void setRecommendSection(TxtHomeRecommendSectionBean recommendSection) {
            this.recommendSection = recommendSection;
        }

        public void setTopicSection(TxtHomeTopicSectionBean topicSection) {
            this.topicSection = topicSection;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
