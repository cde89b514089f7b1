/*
 * Request body carrying one event about a video: a user id, a video id, an int event type, a
 * timestamp, and device, platform, channel and area strings, each with a plain getter and setter
 * and no validation.
 */
package com.soltetia.cartoon.bean.request;

import java.io.Serializable;

public class ThumbSendBean implements Serializable {
    private String area;
    private String areaGroup;
    private String channel;
    private String device;
    /**
     * The class attaches no meaning to eventType values, and a bean that is never set carries 0.
     */
    private int eventType;
    private String platform;
    /**
     * platformGroup is an int while platform is a String, so the two are set separately and
     * nothing here keeps them consistent.
     */
    private int platformGroup;
    /**
     * Left unset, timestamp, userId and videoId stay 0 because long fields default to zero;
     * nothing in this class fills them in.
     */
    private long timestamp;
    private long userId;
    private long videoId;

    public String getArea() {
        return area;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPlatformGroup() {
        return platformGroup;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUserId() {
        return userId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformGroup(int platformGroup) {
        this.platformGroup = platformGroup;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
