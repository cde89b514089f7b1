/*
 * Describes the ads around a comic's chapter list in two layers. For the slots above and below the
 * list, the outer class holds an int length and an int 0/1 refresh flag, while the inner Ads
 * object holds the ad lists for the same two slots. Each slot therefore spans two fields that
 * share a name but differ in type, and setting one never updates the other.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaDetailAdBean implements Serializable {
    private static final long serialVersionUID = 3642186715532532189L;

    private int adAboveChapterSection;// Int 目录上方广告长度
    private int adAboveRefreshIfReappear;// Int 目录上方广告是否重现后刷新 1刷新 0不刷新
    private int adBelowChapterSection;// Int 目录下方广告长度
    private int adBelowRefreshIfReappear;// Int 目录下方广告是否重现后刷新 1刷新 0不刷新
    /**
     * Null until setAds is called; the int fields above keep their values with or without it.
     */
    private Ads ads;// Ads 目录上下方广告
    public int getAdAboveChapterSection() {
        return adAboveChapterSection;
    }
    public int getAdAboveRefreshIfReappear() {
        return adAboveRefreshIfReappear;
    }
    public int getAdBelowChapterSection() {
        return adBelowChapterSection;
    }
    public int getAdBelowRefreshIfReappear() {
        return adBelowRefreshIfReappear;
    }
    public Ads getAds() {
        return ads;
    }
    public void setAdAboveChapterSection(int adAboveChapterSection) {
        this.adAboveChapterSection = adAboveChapterSection;
    }
    public void setAdAboveRefreshIfReappear(int adAboveRefreshIfReappear) {
        this.adAboveRefreshIfReappear = adAboveRefreshIfReappear;
    }
    public void setAdBelowChapterSection(int adBelowChapterSection) {
        this.adBelowChapterSection = adBelowChapterSection;
    }
    public void setAdBelowRefreshIfReappear(int adBelowRefreshIfReappear) {
        this.adBelowRefreshIfReappear = adBelowRefreshIfReappear;
    }
    public void setAds(Ads ads) {
        this.ads = ads;
    }
    /**
     * A non-static inner class, so a new instance needs an enclosing object (detailAd.new Ads()),
     * and serializing an Ads also writes that enclosing MangaDetailAdBean.
     */
    public class Ads implements Serializable{
        private static final long serialVersionUID = -5611410879963474140L;
        private ArrayList<AdBean> adAboveChapterSection;// ArrayList<Ad> 目录上方广告，不同尺寸广告
        private ArrayList<AdBean> adBelowChapterSection;// ArrayList<Ad> 目录下方广告，不同尺寸广告
        public ArrayList<AdBean> getAdAboveChapterSection() {
            return adAboveChapterSection;
        }
        public ArrayList<AdBean> getAdBelowChapterSection() {
            return adBelowChapterSection;
        }
        public void setAdAboveChapterSection(ArrayList<AdBean> adAboveChapterSection) {
            this.adAboveChapterSection = adAboveChapterSection;
        }
        public void setAdBelowChapterSection(ArrayList<AdBean> adBelowChapterSection) {
            this.adBelowChapterSection = adBelowChapterSection;
        }

    }

}
