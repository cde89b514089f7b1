/*
 * Holds one comment slot's ads with a cursor, a list position, a flag for drawing the top line and
 * a flag marking the slot as a hot-comment ad. getCurrentAd reads at the cursor and nextAd
 * advances it, so callers fall through the list in order until it returns null.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

public class HotCommentAdDescriptor implements ViewDescriptor {

    private ArrayList<AdEntity.Ad.Ads> ads;
    private int position;
    /**
     * 是否显示顶线
     */
    private boolean showLine = false;
    /**
     * Starts at 0; getCurrentIndex exposes it so a caller can save it and later put it back with
     * setCurrentIndex.
     */
    private int currentIndex = 0;
    /**
     * 是否乐评广告
     */
    private boolean hotCommentAd = false;

    public ArrayList<AdEntity.Ad.Ads> getAds() {
        return ads;
    }

    /**
     * Returns null for a list that isListEmpty reports empty, or when the cursor is at or past the
     * list size.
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

    public boolean isHotCommentAd() {
        return hotCommentAd;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void nextAd() {
        // No bound is checked; past the end, getCurrentAd simply returns null.
        ++currentIndex;
    }

    public void setAds(ArrayList<AdEntity.Ad.Ads> adList) {
        this.ads = adList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int curBeanPosition) {
        this.currentIndex = curBeanPosition;
    }

    public void setHotCommentAd(boolean hotCommentAd) {
        this.hotCommentAd = hotCommentAd;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
