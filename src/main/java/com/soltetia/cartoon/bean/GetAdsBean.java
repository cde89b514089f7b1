/*
 * Wraps a versioned list of ad items. Each item carries an id, an integer ad type, a title, a
 * description, an image URL, an ad-sign flag with its image URL, a skip type with its parameter
 * object, and a display condition. Both levels are plain holders whose accessors store and return
 * fields without checks. getAdsItems returns the stored list itself, so changes made by the caller
 * affect this bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAdsBean implements Serializable {

    private static final long serialVersionUID = 7354918449041799657L;
    private String version;
    /**
     * Null until set. Callers iterating it must treat a missing list differently from an empty
     * one.
     */
    private ArrayList<AdsItem> adsItems;

    public ArrayList<AdsItem> getAdsItems() {
        return adsItems;
    }

    public String getVersion() {
        return version;
    }

    public void setAdsItems(ArrayList<AdsItem> adsItems) {
        this.adsItems = adsItems;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * This is a non-static inner class, so every AdsItem keeps a reference to its GetAdsBean.
     * Serializing an item also writes that enclosing bean.
     */
    public class AdsItem implements Serializable {
        private static final long serialVersionUID = 3529868146060453763L;
        private int adId;
        private String adSignUrl;
        /**
         * 此处表示广告的类型 1：头图轮播广告；2：带有广告标志的图片广告；3：替换漫画详情页的广告
         */
        private int adType;
        private String description;
        private String imageUrl;
        /**
         * An integer flag paired with adSignUrl. The bean only stores it and attaches no meaning
         * to its values.
         */
        private int isShowAdSign;
        private ShowConditionBean showCondition;
        /**
         * The parameter object for skipType, typed SkipType3Bean. Like showCondition, it must be
         * Serializable for a non-null value to serialize with the item.
         */
        private SkipType3Bean skipParam;
        private int skipType;
        private String title;

        public int getAdId() {
            return adId;
        }

        public String getAdSignUrl() {
            return adSignUrl;
        }

        public int getAdType() {
            return adType;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsShowAdSign() {
            return isShowAdSign;
        }

        public ShowConditionBean getShowCondition() {
            return showCondition;
        }

        public SkipType3Bean getSkipParam() {
            return skipParam;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getTitle() {
            return title;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setAdSignUrl(String adSignUrl) {
            this.adSignUrl = adSignUrl;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsShowAdSign(int isShowAdSign) {
            this.isShowAdSign = isShowAdSign;
        }

        public void setShowCondition(ShowConditionBean showCondition) {
            this.showCondition = showCondition;
        }

        public void setSkipParam(SkipType3Bean skipParam) {
            this.skipParam = skipParam;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
