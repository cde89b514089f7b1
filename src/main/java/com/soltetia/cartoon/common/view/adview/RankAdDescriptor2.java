/*
 * There are two ways past an ad: moveToNext steps the cursor, and removeAd shrinks the list under
 * it. Both end with getCurrentAd returning null when nothing is left. setAds resets the cursor to
 * 0 so a new list starts at its first ad.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.bean.GetRankBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * Ads of one ranking list's ad row (RankAdView): the ads with a cursor, the row's position and the
 * ranking's name (title) used in reports. Ads that fail are removed from the list.
 */
public class RankAdDescriptor2 implements com.soltetia.cartoon.base.ViewDescriptor {

    private ArrayList<GetRankBean.TopAd.Ad.Ads> ads;
    private int position;
    private int currentIndex;
    private String title;

    public ArrayList<GetRankBean.TopAd.Ad.Ads> getAds() {
        return ads;
    }

    public void setAds(ArrayList<GetRankBean.TopAd.Ad.Ads> ads) {
        this.ads = ads;
        this.currentIndex = 0;
    }

    public GetRankBean.TopAd.Ad.Ads getCurrentAd() {
        // With no list, or with the cursor past the end, this returns null instead of throwing.
        if (StringUtils.isListEmpty(ads) || currentIndex >= ads.size()) {
            return null;
        }
        return ads.get(currentIndex);
    }

    public void moveToNext() {
        ++currentIndex;
    }

    /**
     * Drops ad from the list; the cursor stays on the same index, which now holds the next ad.
     */
    public void removeAd(GetRankBean.TopAd.Ad.Ads ad) {
        if (ads != null) {
            // List.remove drops the first element equal to ad and does nothing if there is none.
            // With [A, B, C] and the cursor at 1, removing B leaves [A, C], and getCurrentAd then
            // returns C.
            ads.remove(ad);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The row's position, as used in statistics tags.
     */
    public String getIndex() {
        // A position of 2 gives "2".
        return String.valueOf(position);
    }

    public String getRankName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
