/*
 * One banner slot: a list of ads shown in turn, plus how long each one stays up. The list is
 * stored and returned as the same reference.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiBannerAdBean implements Serializable {
    /**
     * 切换时长
     */
    private int showDurationMillisecond;
    private ArrayList<MultiDetailAdBean> ads;

    public ArrayList<MultiDetailAdBean> getAds() {
        return ads;
    }

    /**
     * Holds 0 until it is set, and nothing here rejects a zero or negative duration.
     */
    public int getShowDurationMillisecond() {
        return showDurationMillisecond;
    }

    public void setAds(ArrayList<MultiDetailAdBean> ads) {
        this.ads = ads;
    }

    public void setShowDurationMillisecond(int showDurationMillisecond) {
        this.showDurationMillisecond = showDurationMillisecond;
    }
}
