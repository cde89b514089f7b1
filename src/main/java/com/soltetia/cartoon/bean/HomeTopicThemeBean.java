/*
 * Holds one themed block as read from data: an icon, a list of Item entries, a "more" target made
 * of moreSkipParam plus the int moreSkipType, and that target's label. Item is a flat record of
 * ids, urls and an int skipType with no logic of its own, and every accessor in both classes only
 * reads or writes its field. Both classes are Serializable, as is MoreSkipParamBean, so a whole
 * block with its list and nested target can be handled as one serializable object.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTopicThemeBean implements Serializable {

    private String icon;
    /**
     * The getter returns this same list, not a copy, so edits made through it change the bean; it
     * stays null until set.
     */
    private List<Item> items;
    private MoreSkipParamBean moreSkipParam;
    /**
     * A plain int, so it reads 0 when nothing was set; nothing here checks it against
     * moreSkipParam or moreTitle.
     */
    private int moreSkipType;
    private String moreTitle;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public MoreSkipParamBean getMoreSkipParam() {
        return moreSkipParam;
    }

    public void setMoreSkipParam(MoreSkipParamBean moreSkipParam) {
        this.moreSkipParam = moreSkipParam;
    }

    public int getMoreSkipType() {
        return moreSkipType;
    }

    public void setMoreSkipType(int moreSkipType) {
        this.moreSkipType = moreSkipType;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    /**
     * Static, so an Item holds no reference to an outer HomeTopicThemeBean and can be created on
     * its own when a list is filled.
     */
    public static class Item implements Serializable {
        /**
         * Ids here mix int (adId, topicId) and String (skipId); unset ints read as 0 and unset
         * strings as null.
         */
        private int adId;
        private String imageUrl;
        private String routeParams;
        private String routeUrl;
        private String skipId;
        private int skipType;
        private String skipUrl;
        private int topicId;
        private String topicImageUrl;
        private String url;

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public String getSkipId() {
            return skipId;
        }

        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopicImageUrl() {
            return topicImageUrl;
        }

        public void setTopicImageUrl(String topicImageUrl) {
            this.topicImageUrl = topicImageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
