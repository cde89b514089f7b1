/*
 * Groups ad strategy settings for several placements into one serializable bean. Only the detail
 * and reading entries, typed StrategyDetailAd and StrategyReadAd, have getters and setters; the
 * remaining five fields, four of them typed as Object, have no accessors in this class.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class GetMultiAdsStrategyBean implements Serializable{
    private Object clubPostCommentDetailAd;
    private Object clubPostDetailAd;
    private Object clubPostListAd;
    private StrategyDetailAd detailAd;
    private Object hotPostAd;
    private StrategyReadAd readingAd;
    private StrategyTopAd topAd;

    public StrategyDetailAd getDetailAd() {
        return detailAd;
    }

    public StrategyReadAd getReadingAd() {
        return readingAd;
    }

    public void setDetailAd(StrategyDetailAd detailAd) {
        this.detailAd = detailAd;
    }

    public void setReadingAd(StrategyReadAd readingAd) {
        this.readingAd = readingAd;
    }
}
