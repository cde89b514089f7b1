/*
 * Groups several banner slots with a refresh-on-reappear flag and the list positions where ads
 * appear. The list and the array are both kept and returned as the very references passed in.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiBannerAds implements Serializable {

    private ArrayList<MultiBannerAdBean> ads;
    /**
     * 广告返回后是否刷新广告（0 否、1 是）
     */
    private int refreshIfReappear;
    /**
     * 显示广告的位置索引
     */
    private int[] adIndexPosition;

    /**
     * Returns the array itself, so writing into it changes this bean. It is null until
     * setAdIndexPosition is called.
     */
    public int[] getAdIndexPosition() {
        return adIndexPosition;
    }

    public ArrayList<MultiBannerAdBean> getAds() {
        return ads;
    }

    public int getRefreshIfReappear() {
        return refreshIfReappear;
    }

    public void setAdIndexPosition(int[] adIndexPosition) {
        this.adIndexPosition = adIndexPosition;
    }

    public void setAds(ArrayList<MultiBannerAdBean> ads) {
        this.ads = ads;
    }

    public void setRefreshIfReappear(int refreshIfReappear) {
        this.refreshIfReappear = refreshIfReappear;
    }
}
