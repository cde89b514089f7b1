/*
 * Holds one device's daily ad counts for a single vendor key (requests, hits and shows), tagged
 * with a version string and a date-time string. It is a Serializable bean with plain accessors.
 * Nothing here compares dateTime or resets the counts, so any daily rollover is left to the
 * caller.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class MultiAdStrategySharedPre implements Serializable {
    /**
     * 版本号
     */
    private String version;
    /**
     * 日期时间
     */
    private String dateTime;
    /**
     * 广告商标识
     */
    private String vendorKey;
    /**
     * 设备当天广告请求总数
     */
    private int deviceDayRequests;
    /**
     * 设备当天广告击中总数
     */
    private int deviceDayHits;
    /**
     * 设备当天广告展示总数
     */
    private int deviceDayShows;

    public String getDateTime() {
        return dateTime;
    }

    public int getDeviceDayHits() {
        return deviceDayHits;
    }

    public int getDeviceDayRequests() {
        return deviceDayRequests;
    }

    public int getDeviceDayShows() {
        return deviceDayShows;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public String getVersion() {
        return version;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceDayHits(int deviceDayHits) {
        this.deviceDayHits = deviceDayHits;
    }

    /**
     * The setters keep whatever they receive, with no range check, so negative or wrapped values
     * are stored as given. A new instance starts with all three counts at 0 and the strings at
     * null.
     */
    public void setDeviceDayRequests(int deviceDayRequests) {
        this.deviceDayRequests = deviceDayRequests;
    }

    public void setDeviceDayShows(int deviceDayShows) {
        this.deviceDayShows = deviceDayShows;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
