/*
 * Holds an ad list with a cursor into it, plus a list position and an ad-position string for a
 * view to read. getCurrentAd reads the ad at the cursor and nextAd moves the cursor forward, so a
 * caller can step through fallback ads in list order.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

public class AdListDescriptor implements ViewDescriptor {

    private ArrayList<AdEntity.Ad.Ads> ads;
    private String adPosition;
    private int position;
    /**
     * Cursor into ads; starts at 0 and has no upper bound, so it can move past the last ad.
     */
    private int currentIndex = 0;

    public ArrayList<AdEntity.Ad.Ads> getAds() {
        return ads;
    }

    public String getAdPosition() {
        return adPosition;
    }

    /**
     * Returns null when StringUtils.isListEmpty reports the list empty or when the cursor is at or
     * past its size; for example, with two ads and cursor 2 the result is null.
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

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPosition() {
        return position;
    }

    public void nextAd() {
        ++currentIndex;
    }

    public void setAds(ArrayList<AdEntity.Ad.Ads> adList) {
        // Keeps the caller's list itself, so later changes to that list show through here.
        this.ads = adList;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setCurrentIndex(int curBeanPosition) {
        this.currentIndex = curBeanPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
