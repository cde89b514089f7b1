/*
 * Bundles two ints, action and mid, with five strings: activity, description, routeUrl,
 * routeParams and url; each accessor reads or writes its field directly, with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * action is a raw int with no constants defined in this class; when never set it reads as 0.
     */
    private int action;
    private String activity;
    private String description;
    /**
     * mid is an int, not a string like most ids in these beans, and defaults to 0.
     */
    private int mid;
    /**
     * routeParams is kept as a single string; this class never splits or decodes it.
     */
    private String routeParams;
    private String routeUrl;
    private String url;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
