/*
 * Carries a single barrage message together with the sender, device, platform and video details
 * that go with it, as a mutable Serializable holder. Every getter returns its field as is and
 * every setter stores its argument as is, with no validation, defaults or values derived from
 * other fields.
 */
package com.soltetia.cartoon.bean.video;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value and makes older serialized instances fail to deserialize.
 */
public class BarrageSendBean implements Serializable {
    private String area;//迷你用户地址
    private String areaGroup;
    /**
     * An unset int reads as 0, which is the first state in the note, so a bean built without
     * calling setAuditStatus already reports that state.
     */
    private int auditStatus;//0排队1通过
    private String channel;
    private String device;
    private String message;//弹幕内容
    private String nickname;//迷你用户昵称
    private String platform;//网站名称
    private int platformGroup;
    /**
     * Both timestamps are plain longs, and nothing in this class fixes their unit or checks that
     * they are positive.
     */
    private long timestamp;//发送时间
    /**
     * Left unset this is 0, the value the note gives for an unregistered sender. Forgetting
     * setUserId therefore marks the sender as unregistered without any error, even if userName is
     * filled.
     */
    private int userId;//注册用户ID（未注册为0）
    private String userName;//注册用户名称（未注册为空）
    private int videoId;//视频ID
    private String videoName;//视频名称
    private long videoTimestamp;//列表刷新时间

    public String getArea() {
        return area;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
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

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getVideoTimestamp() {
        return videoTimestamp;
    }
    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoTimestamp(long videoTimestamp) {
        this.videoTimestamp = videoTimestamp;
    }


}
