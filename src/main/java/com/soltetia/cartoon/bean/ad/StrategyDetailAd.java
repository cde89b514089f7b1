/*
 * Detail-page ad strategy: the ad lists held in a MultiDetailAds, plus int settings for the slot
 * above and the slot below the chapter section, each with its own refresh-if-reappear flag. It
 * only stores these values for callers to read.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class StrategyDetailAd implements Serializable {
    private MultiDetailAds ads;
    /**
     * The above and below settings are independent ints, each 0 on a new instance. Nothing here
     * links adAboveChapterSection to the size of the list inside ads.
     */
    private int adAboveChapterSection;//共用部分参数
    private int adAboveRefreshIfReappear;// 是否刷新广告（0 否、1 是）
    private int adBelowChapterSection;//共用部分参数
    private int adBelowRefreshIfReappear;// 是否刷新广告（0 否、1 是）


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

    /**
     * Returns the stored MultiDetailAds or null. Its list is reached through
     * getAdAboveChapterSection on that object.
     */
    public MultiDetailAds getAds() {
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

    public void setAds(MultiDetailAds ads) {
        this.ads = ads;
    }
}
