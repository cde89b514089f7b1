/*
 * Holds a list of ads with a cursor that the view advances when an ad cannot be shown, plus card
 * display values. getCurrentAd returns the ad at the cursor, or null once the cursor has run past
 * the end, which marks the list as used up. The card's place is stored through setPosition and
 * read back as an int by getLocation or as a string by getPosition.
 */
package com.soltetia.cartoon.common.view.adview;

import android.view.Gravity;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

/**
 * Data of MangaMoreAdView, an ad card in the "more comics" grid: the ads and cursor, the card's
 * place (location, also in the statistics tag), its style and the update line it shows.
 */
public class MangaMoreAdDescriptor implements ViewDescriptor, AbstractAdView.AdSource {

    private ArrayList<AdEntity.Ad.Ads> ads;
    private int currentIndex;
    private int location;

    private String statTag;
    private int style;
    private boolean showTime;
    private String timeText;
    private boolean showRank;
    private boolean showHot;
    private int hotCount;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    public ArrayList<AdEntity.Ad.Ads> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdEntity.Ad.Ads> ads) {
        // Replaces the list but keeps currentIndex, so a caller that reuses the descriptor resets
        // the cursor with setIndex(0).
        this.ads = ads;
    }

    public AdEntity.Ad.Ads getCurrentAd() {
        // With three ads and currentIndex 3, this returns null rather than throwing.
        if (StringUtils.isListEmpty(ads) || currentIndex >= ads.size()) {
            return null;
        }
        return ads.get(currentIndex);
    }

    public void nextAd() {
        // There is no upper bound here: past the end, getCurrentAd simply returns null.
        ++currentIndex;
    }

    public int getLocation() {
        return location;
    }

    public void setPosition(int position) {
        this.location = position;
    }

    /**
     * The card's place as reports take it, e.g. "4".
     */
    public String getPosition() {
        return String.valueOf(location);
    }

    public void setStatTag(String statTag) {
        this.statTag = statTag;
    }

    public void setIndex(int index) {
        this.currentIndex = index;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isShowUpdateTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getUpdateTime() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    /**
     * No setter exists for these, so isShowHot returns false and getHotCount returns 0.
     */
    public boolean isShowHot() {
        return showHot;
    }

    public int getHotCount() {
        return hotCount;
    }

    public int getGravity() {
        return gravity;
    }
}
