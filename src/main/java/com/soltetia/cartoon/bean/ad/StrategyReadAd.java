/*
 * Read-page ad strategy: the reader ad lists in a MultiReadAds, a last-page switch object and a
 * recommended-ad int. It has the same fields as MultiStrategyCommonAd but its own inner
 * StrategyLastPage type.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class StrategyReadAd implements Serializable {
    private MultiReadAds ads;

    private StrategyLastPage adAfterLastPage;
    /**
     * A plain int reading 0 until set; no meaning is applied to it here.
     */
    private int adRecommend;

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
     * A non-static inner class. Creating one needs an enclosing StrategyReadAd, and the instance
     * holds that reference, so serializing it writes the outer bean too. Its two ints both start
     * at 0.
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
