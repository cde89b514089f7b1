/*
 * Holds the state of one text-home banner carousel. Slides are BannerEntity items built either
 * from a TxtHomeBean.Banner or from a MultiBannerAdBean ad. The main slide list and a surplus list
 * sit beside a map of ad containers keyed by Long, the current ad position and the list of
 * TxtBannerCommView views. All of these are exposed through plain getters and setters, with no
 * logic tying them together.
 */
package com.soltetia.cartoon.entity.txt;

import android.view.ViewGroup;

import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.bean.txt.TxtHomeBean;
import com.soltetia.cartoon.fragments.txt.TxtBannerCommView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TxtHomeBannerEntity implements Serializable {
    private static final long serialVersionUID = -3567583660703144644L;
    private ArrayList<BannerEntity> bannerEntities;

    /**
     * Inner (non-static) class, so each slide can only be created through an enclosing
     * TxtHomeBannerEntity instance.
     */
    public class BannerEntity implements Serializable {

        private int id;
        private String imgUrl;
        String title;
        int showDurationMillisecond;
        private MultiBannerAdBean ad;

        public MultiBannerAdBean getAd() {
            return ad;
        }

        public void setAd(MultiBannerAdBean ad) {
            this.ad = ad;
        }

        /**
         * Copies id, title, image URL and duration from the banner, and ad stays null, unlike
         * slides built from an ad; banner must be non-null.
         */
        public BannerEntity(TxtHomeBean.Banner banner) {
            id = banner.getId();
            title = banner.getTitle();
            imgUrl = banner.getImgUrl();
            showDurationMillisecond = banner.getShowDurationMillisecond();
        }
        // 广告轮播项，未设置展示时长时默认3000毫秒
        public BannerEntity(MultiBannerAdBean ad) {
            setAd(ad);
            // Non-positive durations fall back, so 0 or -500 gives 3000 while 5000 is kept as
            // 5000; for ad slides id stays 0 and imgUrl and title stay null.
            showDurationMillisecond = ad.getShowDurationMillisecond() > 0 ? ad.getShowDurationMillisecond() : 3000;
        }
        public int getId() {
            return id;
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
            this.id = id;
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

    private ArrayList<BannerEntity> bannerEntitiesSurplus;// 轮播图中放不下的集合

    /**
     * Created empty at construction, so getContainer returns a usable map unless setContainer is
     * later given null.
     */
    private HashMap<Long, ViewGroup> container = new HashMap<>();// 放多轮播图广告的容器

    /**
     * Defaults to true; only setBanner changes it.
     */
    private boolean banner = true;

    private int position;// 广告轮播的当前位置

    private ArrayList<TxtBannerCommView> listViews;// 轮播图中所有的真实容器


    public ArrayList<BannerEntity> getBannerEntities() {
        return bannerEntities;
    }

    public void setBannerEntities(ArrayList<BannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }

    public ArrayList<BannerEntity> getBannerEntitiesSurplus() {
        return bannerEntitiesSurplus;
    }

    public void setBannerEntitiesSurplus(ArrayList<BannerEntity> bannerEntitiesSurplus) {
        this.bannerEntitiesSurplus = bannerEntitiesSurplus;
    }

    public HashMap<Long, ViewGroup> getContainer() {
        return container;
    }

    public void setContainer(HashMap<Long, ViewGroup> container) {
        this.container = container;
    }

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<TxtBannerCommView> getListViews() {
        return listViews;
    }

    public void setListViews(ArrayList<TxtBannerCommView> listViews) {
        this.listViews = listViews;
    }

}
