/*
 * Adds only getAd, another name for the inherited getAds, which returns the same list instance.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

/**
 * Ads of one ad row among a topic's comments, with a cursor (see AdListDescriptor).
 */
public class TopicDetailCommentAdDescriptor extends AdListDescriptor {

    /**
     * The whole ad list, as getAds.
     */
    public ArrayList<AdEntity.Ad.Ads> getAd() {
        return getAds();
    }
}
