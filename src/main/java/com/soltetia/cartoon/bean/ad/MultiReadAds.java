/*
 * Carries a reader's two ad placements: ads after the last page, and daily recommended ads. Each
 * placement has its own list, width, height and refresh flag, and each has one VIP-removal flag.
 * StrategyReadAd and MultiStrategyCommonAd both reach this bean through getAds. It stores what it
 * is given, and lists come back as the same references.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiReadAds implements Serializable {
    /**
     * The after-last-page list and its width, height and refresh flag are separate fields. Nothing
     * in this class keeps the size in step with the list, so each one must be set on its own.
     */
    private ArrayList<MultiAdBean> adAfterLastPage;//共用部分参数
    private int adAfterLastPageWidth; // 广告宽（广告尺寸）例：320
    private int adAfterLastPageHeight; // 广告高（固定高度）例：50
    private int adAfterLastPageRefreshIfReappear;// 是否刷新广告（0 否、1 是）

    /**
     * The recommended-ads entries are MultiRecAdBean objects. Each carries its own size too, apart
     * from the shared adRecommendWidth and adRecommendHeight here.
     */
    private ArrayList<MultiRecAdBean> adRecommend;//每日推荐
    private int adRecommendRefreshIfReappear;//共用部分参数
    private int adRecommendWidth; // 广告宽（广告尺寸）例：320
    private int adRecommendHeight;// 广告高（固定高度）例：50

    /**
     * Both VIP flags are ints that read 0 until set. This class only stores them, and their
     * meaning is applied by callers.
     */
    private int isVipRemoveAdAfterLastPage;//共用部分参数
    private int isVipRemoveAdRecommend;//共用部分参数
    /**
     * Returns the list reference or null, never a copy.
     */
    public ArrayList<MultiAdBean> getAdAfterLastPage() {
        return adAfterLastPage;
    }

    public int getAdAfterLastPageHeight() {
        return adAfterLastPageHeight;
    }

    public int getAdAfterLastPageRefreshIfReappear() {
        return adAfterLastPageRefreshIfReappear;
    }

    public int getAdAfterLastPageWidth() {
        return adAfterLastPageWidth;
    }

    public ArrayList<MultiRecAdBean> getAdRecommend() {
        return adRecommend;
    }

    public int getAdRecommendHeight() {
        return adRecommendHeight;
    }

    public int getAdRecommendRefreshIfReappear() {
        return adRecommendRefreshIfReappear;
    }


    public int getAdRecommendWidth() {
        return adRecommendWidth;
    }

    public int getIsVipRemoveAdAfterLastPage() {
        return isVipRemoveAdAfterLastPage;
    }

    public int getIsVipRemoveAdRecommend() {
        return isVipRemoveAdRecommend;
    }

    public void setAdAfterLastPage(ArrayList<MultiAdBean> adAfterLastPage) {
        this.adAfterLastPage = adAfterLastPage;
    }

    public void setAdAfterLastPageHeight(int adAfterLastPageHeight) {
        this.adAfterLastPageHeight = adAfterLastPageHeight;
    }

    public void setAdAfterLastPageRefreshIfReappear(int adAfterLastPageRefreshIfReappear) {
        this.adAfterLastPageRefreshIfReappear = adAfterLastPageRefreshIfReappear;
    }

    public void setAdAfterLastPageWidth(int adAfterLastPageWidth) {
        this.adAfterLastPageWidth = adAfterLastPageWidth;
    }

    public void setAdRecommend(ArrayList<MultiRecAdBean> adRecommend) {
        this.adRecommend = adRecommend;
    }

    public void setAdRecommendHeight(int adRecommendHeight) {
        this.adRecommendHeight = adRecommendHeight;
    }

    public void setAdRecommendRefreshIfReappear(int adRecommendRefreshIfReappear) {
        this.adRecommendRefreshIfReappear = adRecommendRefreshIfReappear;
    }

    public void setAdRecommendWidth(int adRecommendWidth) {
        this.adRecommendWidth = adRecommendWidth;
    }

    public void setIsVipRemoveAdAfterLastPage(int isVipRemoveAdAfterLastPage) {
        this.isVipRemoveAdAfterLastPage = isVipRemoveAdAfterLastPage;
    }

    public void setIsVipRemoveAdRecommend(int isVipRemoveAdRecommend) {
        this.isVipRemoveAdRecommend = isVipRemoveAdRecommend;
    }
}
