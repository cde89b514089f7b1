/*
 * Groups the reader's ad-slot data: an AfterLastPage object with two int switches, an Integer list
 * adAfterPages, an int adRecommend, and an Ads object holding AdCommDetailBean lists, slot sizes
 * and VIP removal flags. Both nested classes are inner classes, so each instance belongs to an
 * enclosing ReadingAdBean and is written along with it by Java serialization. The class only
 * stores and returns what it is given; whether or where an ad appears is decided by callers.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

//各个广告位数据
public class ReadingAdBean implements Serializable {
    private static final long serialVersionUID = -72173149526049887L;
    /**
     * This field is an AfterLastPage switch object, while Ads has a list field of the same name;
     * the two are not linked.
     */
    private AfterLastPage adAfterLastPage;
    /**
     * Holds boxed Integers, so a null element throws NullPointerException when unboxed to int; the
     * list itself is null until set.
     */
    private ArrayList<Integer> adAfterPages;
    /**
     * An int here, but Ads has a list of AdCommDetailBean under the same name.
     */
    private int adRecommend;

    private Ads ads;

    public AfterLastPage getAdAfterLastPage() {
        return adAfterLastPage;
    }

    public ArrayList<Integer> getAdAfterPages() {
        return adAfterPages;
    }

    public int getAdRecommend() {
        return adRecommend;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAdAfterLastPage(AfterLastPage adAfterLastPage) {
        this.adAfterLastPage = adAfterLastPage;
    }

    public void setAdAfterPages(ArrayList<Integer> adAfterPages) {
        this.adAfterPages = adAfterPages;
    }

    public void setAdRecommend(int adRecommend) {
        this.adRecommend = adRecommend;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    /**
     * Created through an existing outer instance, e.g. bean.new AfterLastPage(), since it is an
     * inner class.
     */
    public class AfterLastPage implements Serializable {
        private static final long serialVersionUID = -7811753298780101634L;
        //onlyInLastSection 是否只在最后一章最后一页展示
        private int isOpen, onlyInLastSection;

        public int getIsOpen() {
            return isOpen;
        }

        public int getOnlyInLastSection() {
            return onlyInLastSection;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setOnlyInLastSection(int onlyInLastSection) {
            this.onlyInLastSection = onlyInLastSection;
        }
    }


    public class Ads implements Serializable {
        private static final long serialVersionUID = 4900299056600212535L;
        /**
         * The four sizes are plain ints, 0 until set, and are not tied to the lists below; an
         * empty list keeps whatever size was set.
         */
        private int adAfterLastPageHeight, adAfterLastPageWidth, adRecommendHeight, adRecommendWidth;
        private ArrayList<AdCommDetailBean> adAfterLastPage, adAfterPages, adRecommend;
        //1 移除 0 不移除
        private int isVipRemoveAdRecommend;
        /**
         * Neither VIP removal flag is range-checked, so values other than 0 or 1 are kept
         * unchanged.
         */
        private int isVipRemoveAdAfterLastPage;

        public ArrayList<AdCommDetailBean> getAdAfterLastPage() {
            return adAfterLastPage;
        }

        public int getAdAfterLastPageHeight() {
            return adAfterLastPageHeight;
        }

        public int getAdAfterLastPageWidth() {
            return adAfterLastPageWidth;
        }

        public ArrayList<AdCommDetailBean> getAdAfterPages() {
            return adAfterPages;
        }

        public ArrayList<AdCommDetailBean> getAdRecommend() {
            return adRecommend;
        }

        public int getAdRecommendHeight() {
            return adRecommendHeight;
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

        public void setAdAfterLastPage(ArrayList<AdCommDetailBean> adAfterLastPage) {
            this.adAfterLastPage = adAfterLastPage;
        }

        public void setAdAfterLastPageHeight(int adAfterLastPageHeight) {
            this.adAfterLastPageHeight = adAfterLastPageHeight;
        }

        public void setAdAfterLastPageWidth(int adAfterLastPageWidth) {
            this.adAfterLastPageWidth = adAfterLastPageWidth;
        }

        public void setAdAfterPages(ArrayList<AdCommDetailBean> adAfterPages) {
            this.adAfterPages = adAfterPages;
        }

        public void setAdRecommend(ArrayList<AdCommDetailBean> adRecommend) {
            this.adRecommend = adRecommend;
        }

        public void setAdRecommendHeight(int adRecommendHeight) {
            this.adRecommendHeight = adRecommendHeight;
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


}
