/*
 * Holds per-device daily counts for an ad, hits, requests and shows, plus a version string, all as
 * plain serializable fields with getters and setters.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class MultiAdControlBean implements Serializable {
    private int deviceDayHits;
    private int deviceDayRequests;
    private int deviceDayShows;
    /**
     * The three counts start at 0 and version at null; nothing here checks for negatives or
     * compares the counts with each other.
     */
    private String version;

    public int getDeviceDayHits() {
        return deviceDayHits;
    }

    public int getDeviceDayRequests() {
        return deviceDayRequests;
    }

    public int getDeviceDayShows() {
        return deviceDayShows;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceDayHits(int deviceDayHits) {
        this.deviceDayHits = deviceDayHits;
    }

    public void setDeviceDayRequests(int deviceDayRequests) {
        this.deviceDayRequests = deviceDayRequests;
    }

    public void setDeviceDayShows(int deviceDayShows) {
        this.deviceDayShows = deviceDayShows;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
