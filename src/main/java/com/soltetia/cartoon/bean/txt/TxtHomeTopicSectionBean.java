/*
 * Carries the hot-topic entries for the novel home page as a list of Item records. Each Item pairs
 * an image address with navigation data in two forms: a route URL with parameters, and a skip id,
 * type and URL. Both levels only store and return values, without checks or defaults. Item is a
 * non-static inner class, so each one is bound to an enclosing bean.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:小说首页热门专题
 * </p>
 */
public class TxtHomeTopicSectionBean implements Serializable {
    private static final long serialVersionUID = 3840863716507011964L;
    private List<Item> items;

    public class Item implements Serializable {
        private static final long serialVersionUID = 1271868811203884476L;
        private int adId;
        private String imageUrl;
        /**
         * Parameters stay one opaque string, read together with routeUrl.
         */
        private String routeParams;
        private String routeUrl;
        private String skipId;
        /**
         * Not interpreted here; since 0 is also the value when never set, this class cannot tell
         * an unset type from a type of 0.
         */
        private int skipType;
        private String skipUrl;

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
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
