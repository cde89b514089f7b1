/*
 * Serializable holder for a read mode's name and a route given as URL and parameter strings, each
 * returned exactly as set with no parsing or checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ReadMode implements Serializable{
    private static final long serialVersionUID = 5571078897810837777L;

    /**
     * All three fields start null and stay null until their setters run.
     */
    private String readName;
    private String routeUrl;
    private String routeParams;

    public String getReadName() {
        return readName;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setReadName(String readName) {
        this.readName = readName;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
