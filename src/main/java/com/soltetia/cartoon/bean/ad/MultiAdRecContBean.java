/*
 * Has the same four fields and accessors as MultiAdControlBean, three per-device daily counts and
 * a version string, but as a separate serializable class, so the two are not interchangeable in
 * typed code.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class MultiAdRecContBean implements Serializable{
    private int deviceDayHits;
    private int deviceDayRequests;
    private int deviceDayShows;
    /**
     * Counts start at 0 and version at null until set, and setters store any value, negative ones
     * included.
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
