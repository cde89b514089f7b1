/*
 * Models the banner module of the home screen: a list of BannerEntry slides, a second list of
 * surplus entries, the views built for them, a position and a flag that starts true. Each
 * BannerEntry is built from one of four sources: a topic section item, a single banner ad, a home
 * banner or a multi-banner ad. Each constructor fills a different subset of fields;
 * showDurationMillisecond is the one value all four set when given a non-null source. The
 * container map caching ViewGroups by a Long key is created at declaration and never reassigned
 * here.
 */
package com.soltetia.cartoon.entity;

import android.view.ViewGroup;

import com.soltetia.cartoon.bean.BannerItemAdBean;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.ModularTopicSectionBean;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.fragments.home.BannerCommView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页模块化实体:banner
 */

public class ModularBannerEntity extends HomeBaseEntity {

    public ArrayList<BannerEntry> getBannerEntities() {
        return bannerEntities;
    }

    public void setBannerEntities(ArrayList<BannerEntry> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }

    private ArrayList<BannerEntry> bannerEntities;
    private ArrayList<BannerCommView> listViews;
    /**
     * Starts true; only setBanner changes it.
     */
    private boolean banner = true;
    //缓存的Map
    private HashMap<Long, ViewGroup> container = new HashMap<>();
    /**
     * Uses HashMap.put, so a second call with the same key replaces the earlier ViewGroup, and the
     * map holds at most one view per key.
     */
    public void addContainer(Long time,ViewGroup viewGroup){
        container.put(time,viewGroup);
    }

    /**
     * Returns the field itself, so changes made through the returned map affect this cache
     * directly.
     */
    public HashMap<Long, ViewGroup> getContainer() {
        return container;
    }

    public ArrayList<BannerCommView> getListViews() {
        return listViews;
    }
    public void setListViews(ArrayList<BannerCommView> listViews) {
        this.listViews = listViews;
    }
    public boolean isBanner() {
        return banner;
    }
    public void setBanner(boolean banner) {
        this.banner = banner;
    }
    public ArrayList<BannerEntry> getBannerEntitiesSurplus() {
        return bannerEntitiesSurplus;
    }

    public void setBannerEntitiesSurplus(ArrayList<BannerEntry> bannerEntitiesSurplus) {
        this.bannerEntitiesSurplus = bannerEntitiesSurplus;
    }

    private ArrayList<BannerEntry> bannerEntitiesSurplus;

    public int getPosition() {
        return position;
    }

    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;

    public ModularBannerEntity() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * An inner, non-static class, so every BannerEntry keeps a reference to an enclosing
     * ModularBannerEntity and can only be created through one (outer.new BannerEntry(...)).
     */
    public class BannerEntry {

        /**
         * Copies the ad id, image and every skip and route field from the item, and fixes the
         * display time at 3000 ms whatever the source holds. The item must be non-null, since its
         * getters are called directly.
         */
        public BannerEntry(ModularTopicSectionBean.TopicSectionItem topicSectionItem) {

            this.adId = topicSectionItem.getAdId();
            imgUrl = topicSectionItem.getImageUrl();
            showDurationMillisecond = 3000;
            skipId=topicSectionItem.getSkipId();
            skipUrl=topicSectionItem.getSkipUrl();
            routeUrl=topicSectionItem.getRouteUrl();
            routeParams=topicSectionItem.getRouteParams();
            skipType=topicSectionItem.getSkipType();
            staId=topicSectionItem.getStaId();
        }

        /**
         * 广告id
         */
        private int adId;
        /**
         * 封面图
         */
        private String imgUrl;
        /**
         * 停留时间
         */
        private int showDurationMillisecond;

        private String skipId;//跳转的id

        private  int skipType;//跳转的类型

        private  String skipUrl;//跳转的URL

        private String staId;//跳转的Sta统计Id

        private String adTitle;

        public MultiBannerAdBean getMultiBannerAds() {
            return multiBannerAds;
        }

        public void setMultiBannerAds(MultiBannerAdBean multiBannerAds) {
            this.multiBannerAds = multiBannerAds;
        }

        private MultiBannerAdBean multiBannerAds;


        private String title;

        private String routeUrl;

        public BannerItemAdBean getBannerAd() {
            return bannerAd;
        }

        public void setBannerAd(BannerItemAdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        private BannerItemAdBean bannerAd;

        /**
         * Keeps the ad bean and uses its duration only when positive: 5000 stays 5000, while 0 or
         * -1 fall back to 3000. bannerAd must be non-null, as its getter runs before any check,
         * and all other fields stay unset.
         */
        public BannerEntry(BannerItemAdBean bannerAd) {
            this.bannerAd = bannerAd;
            showDurationMillisecond = bannerAd.getShowDurationMillisecond() > 0?bannerAd.getShowDurationMillisecond():3000;
        }

        /**
         * Copies id, title and image from the home banner and takes its duration as-is, with no
         * 3000 fallback, so a 0 from the bean stays 0.
         */
        public BannerEntry(GetHomeV2Bean.Banner banner) {
            this.adId = banner.getId();
            this.title = banner.getTitle();
            this.imgUrl = banner.getImgUrl();
            showDurationMillisecond = banner.getShowDurationMillisecond();
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getStaId() {
            return staId;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }
    /**
     * Belongs to BannerEntry despite its indentation; it is filled only by the topic-section
     * constructor and setRouteParams.
     */
    private String routeParams;
        public String getSkipId() {
            return skipId;
        }

        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public void setStaId(String staId) {
            this.staId = staId;
        }

        public String getAdTitle() {
            return adTitle;
        }


        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }


        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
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

        public void setTitle(String title) {

            this.title = title;
        }

        public String getTitle() {

            return title;
        }

        /**
         * A null source returns early, leaving showDurationMillisecond at 0 and every reference
         * null; otherwise only the ad bean and its duration are stored.
         */
        public BannerEntry(MultiBannerAdBean multiBannerAdBean) {
            if (multiBannerAdBean == null) {
                return;
            }
            this.multiBannerAds=multiBannerAdBean;
            showDurationMillisecond=multiBannerAdBean.getShowDurationMillisecond();

        }
    }
}
