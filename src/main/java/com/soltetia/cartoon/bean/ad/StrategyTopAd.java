/*
 * Holds two independent lists, integer ad index positions and the ads themselves; setters keep the
 * caller's list references, so later edits to those lists show through the getters.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.List;

public class StrategyTopAd implements Serializable {

    private List<Integer> adIndexPosition;

    private List<MultiAdBean> ads;

    public List<Integer> getAdIndexPosition() {
        return adIndexPosition;
    }

    public List<MultiAdBean> getAds() {
        return ads;
    }

    public void setAdIndexPosition(List<Integer> adIndexPosition) {
        this.adIndexPosition = adIndexPosition;
    }

    public void setAds(List<MultiAdBean> ads) {
        this.ads = ads;
    }
}
