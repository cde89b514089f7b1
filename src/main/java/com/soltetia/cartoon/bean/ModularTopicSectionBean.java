/*
 * Holds a topic section's data. On top of what ModularSectionBean supplies, it carries a list of
 * TopicSectionItem entries and an optional TopicAd that wraps a list of BannerItemAdBean. Every
 * member is a plain accessor with no checks, so each field stays null, or 0 for ints, until a
 * setter fills it. Both nested types are inner classes, so every instance of them is tied to an
 * enclosing ModularTopicSectionBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModularTopicSectionBean extends ModularSectionBean {
    
    /**
     * Null until setTopicAd is called; nothing in this class creates a default.
     */
    private TopicAd topicAd;
    private ArrayList<ModularTopicSectionBean.TopicSectionItem> items;
    
    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this bean and by anyone else holding the list.
     */
    public ArrayList<ModularTopicSectionBean.TopicSectionItem> getItems() {
        return items;
    }
    
    public void setItems(ArrayList<ModularTopicSectionBean.TopicSectionItem> items) {
        this.items = items;
    }
    
    public TopicAd getTopicAd() {
        return topicAd;
    }
    
    public void setTopicAd(TopicAd topicAd) {
        this.topicAd = topicAd;
    }
    
    /**
     * Non-static inner class, so creating one outside this class needs an existing bean, as in
     * section.new TopicAd().
     */
    public class TopicAd implements Serializable {
        
        private ArrayList<BannerItemAdBean> ads;
        
        public ArrayList<BannerItemAdBean> getAds() {
            return ads;
        }
        
        public void setAds(ArrayList<BannerItemAdBean> ads) {
            this.ads = ads;
        }
    }
    
    /**
     * Also a non-static inner class: section.new TopicSectionItem(). When never set, adId and
     * skipType read 0 and every String field reads null.
     */
    public class TopicSectionItem implements Serializable {
        private int adId;
        private String imageUrl;
        private String routeParams;
        private String routeUrl;
        private String skipId;
        private int skipType;
        private String skipUrl;
        private String staId;
    
        public int getAdId() {
            return adId;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getRouteParams() {
            return routeParams;
        }
    
        public String getRouteUrl() {
            return routeUrl;
        }
    
        public String getSkipId() {
            return skipId;
        }
    
        public int getSkipType() {
            return skipType;
        }
    
        public String getSkipUrl() {
            return skipUrl;
        }
    
        public String getStaId() {
            return staId;
        }
    
        public void setAdId(int adId) {
            this.adId = adId;
        }
    
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    
        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }
    
        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    
        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }
    
        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }
    
        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    
        public void setStaId(String staId) {
            this.staId = staId;
        }
    }
    
    
}
