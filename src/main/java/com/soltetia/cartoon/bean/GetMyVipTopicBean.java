/*
 * Holds a list of topics, each with an image URL, a skip target given as id, type and URL, an ad
 * id, and a route URL with its parameters. The outer bean only wraps the list.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMyVipTopicBean implements Serializable {

    private static final long serialVersionUID = 6778835226439031300L;
    /**
     * Null until setTopics runs; getTopics returns this same list, not a copy.
     */
    private ArrayList<Topic> topics;

    public ArrayList<Topic> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Inner class, so each Topic is tied to an enclosing GetMyVipTopicBean, and serializing one
     * writes that bean as well.
     */
    public class Topic implements Serializable {

        private static final long serialVersionUID = 7962916042633980879L;
        private String imageUrl;
        /**
         * Target id kept as text, unlike the int adId.
         */
        private String skipId;
        private int skipType;
        private String skipUrl;
        private int adId;
        /**
         * routeParams is a single unparsed string that goes with routeUrl.
         */
        private String routeUrl;
        private String routeParams;

        public String getImageUrl() {
            return imageUrl;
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

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
}
