/*
 * Carries one feed slot's ads with a cursor that steps through them, along with display flags and
 * a corner-tag value that a view reads when it binds the slot. The cursor works like a queue.
 * getCurrentAd returns the ad at currentIndex and nextAd moves on, so an ad that fails can be
 * replaced by the next one in list order. The flags and tag are plain values with defaults of
 * false and -1 until their setters are called.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

public class FeedAdDescriptor implements ViewDescriptor {

    private ArrayList<AdEntity.Ad.Ads> ads;
    private int position;
    /**
     * 是否显示来源
     */
    private boolean showSource = false;
    /**
     * 是否显示好文
     */
    private boolean showWonderful = false;
    /**
     * 是否显示挺你
     */
    private boolean showSupport = false;
    /**
     * 是否显示热门
     */
    private boolean showHot = false;
    /**
     * 广告角标
     */
    private int adTag = -1;
    /**
     * Starts at the first ad; only nextAd and setCurrentIndex change it.
     */
    private int currentIndex = 0;


    public ArrayList<AdEntity.Ad.Ads> getAds() {
        return ads;
    }

    /**
     * Returns -1 until setAdTag is called.
     */
    public int getAdTag() {
        return adTag;
    }

    /**
     * Returns null when isListEmpty holds or the cursor has passed the last ad; for example, with
     * three ads and cursor 3 it returns null.
     */
    public AdEntity.Ad.Ads getCurrentAd() {
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }
        if (ads.size() > currentIndex) {
            return ads.get(currentIndex);
        } else {
            return null;
        }
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public boolean isShowSource() {
        return showSource;
    }

    public boolean isShowSupport() {
        return showSupport;
    }

    public boolean isShowWonderful() {
        return showWonderful;
    }


    /**
     * Advances without a bound; getCurrentAd returns null once the cursor passes the end of the
     * list.
     */
    public void nextAd() {
        ++currentIndex;
    }

    public void setAds(ArrayList<AdEntity.Ad.Ads> adList) {
        // Stores the given list without copying it.
        this.ads = adList;
    }

    public void setAdTag(int adTag) {
        this.adTag = adTag;
    }


    /**
     * Lets a caller restore a saved cursor; no range check is made here.
     */
    public void setCurrentIndex(int curBeanPosition) {
        this.currentIndex = curBeanPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public void setShowSource(boolean showSource) {
        this.showSource = showSource;
    }

    public void setShowSupport(boolean showSupport) {
        this.showSupport = showSupport;
    }

    public void setShowWonderful(boolean showWonderful) {
        this.showWonderful = showWonderful;
    }
}
