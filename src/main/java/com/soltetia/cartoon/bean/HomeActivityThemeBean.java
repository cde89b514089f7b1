/*
 * Holds an icon string and a list of Items. Each Item carries int ids, an image URL, a title, two
 * int codes and several target strings: url, skipUrl, skipId, and routeUrl with routeParams. The
 * bean only stores these, and no code here decides which target applies. The accessors hand back
 * the stored references.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HomeActivityThemeBean implements Serializable {

    private String icon;
    private List<Item> items;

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

    /**
     * Static nested, so an Item needs no enclosing bean and serializes on its own.
     */
    public static class Item implements Serializable {
        /**
         * An int that reads as 0 when unset, so a 0 cannot be told apart from an absent value.
         */
        private int adId;
        private int id;
        private String imageUrl;
        private String routeParams;
        private String routeUrl;
        /**
         * A String, while the other ids here are ints.
         */
        private String skipId;
        private int skipType;
        /**
         * Held apart from url, and both may be set at once.
         */
        private String skipUrl;
        private String title;
        /**
         * type and skipType are separate ints; setting one never changes the other.
         */
        private int type;
        private String url;

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
