/*
 * Holds a list of Item records, each a flat set of an int id and int type, image and plain urls,
 * and a skip target given by skipId, skipType and skipUrl; accessors only read or write fields.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTypeThemeBean implements Serializable {

    /**
     * Returned by reference, so callers share the list with the bean; null until set.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Static nested and Serializable, so items can be created without an outer instance and
     * serialized along with the list.
     */
    public static class Item implements Serializable {
        private int id;
        private String imageUrl;
        private String skipId;
        /**
         * skipType and type are separate ints that both default to 0 when unset; neither is
         * derived from the other.
         */
        private int skipType;
        private String skipUrl;
        private int type;
        private String url;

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
