/*
 * Holds ranking-list ads for a slot addressed by group and child position, and treats the list as
 * a queue with no separate cursor. getCurrentAd always reads the head, and removeCurrentAd drops
 * that head so the next ad becomes current.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HomeRankThemeEntity;

import java.util.ArrayList;

public class RankAdDescriptor implements ViewDescriptor {

    private int groupPosition;
    private int childPosition;
    private ArrayList<HomeRankThemeEntity.TopAd.Ads> ads;
    /**
     * -1 until setAdId is called.
     */
    private int adId = -1;

    public int getAdId() {
        return adId;
    }

    public ArrayList<HomeRankThemeEntity.TopAd.Ads> getAds() {
        return ads;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public HomeRankThemeEntity.TopAd.Ads getCurrentAd() {
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }
        // Always the first element; a consumed ad must be removed with removeCurrentAd to reach
        // the next one.
        return ads.get(0);
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void removeCurrentAd() {
        if (!StringUtils.isListEmpty(ads)) {
            // Removes from the very list passed to setAds, so the caller's list shrinks too; does
            // nothing when the list is empty.
            ads.remove(0);
        }
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAds(ArrayList<HomeRankThemeEntity.TopAd.Ads> adList) {
        this.ads = adList;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
