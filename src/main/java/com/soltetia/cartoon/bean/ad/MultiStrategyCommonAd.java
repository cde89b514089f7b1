/*
 * Common read-page ad strategy: a last-page switch object, a recommended-ad int, and the reader ad
 * lists in a MultiReadAds. It has the same shape as StrategyReadAd but declares its own inner
 * StrategyLastPage, so last-page objects from the two classes cannot be assigned to each other.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class MultiStrategyCommonAd implements Serializable {
    private StrategyLastPage adAfterLastPage;
    /**
     * A plain int reading 0 until set; this class attaches no meaning to its values.
     */
    private int adRecommend;
    private MultiReadAds ads;

    public StrategyLastPage getAdAfterLastPage() {
        return adAfterLastPage;
    }

    public int getAdRecommend() {
        return adRecommend;
    }

    public MultiReadAds getAds() {
        return ads;
    }

    public void setAdAfterLastPage(StrategyLastPage adAfterLastPage) {
        this.adAfterLastPage = adAfterLastPage;
    }

    public void setAdRecommend(int adRecommend) {
        this.adRecommend = adRecommend;
    }

    public void setAds(MultiReadAds ads) {
        this.ads = ads;
    }

    /**
     * A non-static inner class. Each instance needs an enclosing MultiStrategyCommonAd to be
     * created and holds a reference to it, so serializing one also writes that enclosing object.
     */
    public class StrategyLastPage implements Serializable{
        private static final long serialVersionUID = -7811753298780101634L;
        private int isOpen;
        private int onlyInLastSection;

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
}
