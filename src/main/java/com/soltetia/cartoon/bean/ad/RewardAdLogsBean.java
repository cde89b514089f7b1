/*
 * Holds one reward-ad log record: platform code, package name, user and anonymous ids, ad key,
 * page type, vendor and its SDK id, device id, reward method, and show and play times. Each field
 * has a plain getter and setter, and nothing is derived or checked.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class RewardAdLogsBean  implements Serializable{
    /**
     * os : 1 安卓
     * packagename : 应用包名
     * userId : 登录人的 userId 返回 java 端
     * anonymousId : 登录人才返回，java 查询 anonymousId 对应用户 Id
     * 并上报给 admation
     * adKey : 广告 key
     * adPageType : 0 阅读器  1 详情页
     * adVendorId : 广告商ID 1.Google 2.adtiming 3.穿山甲
     * adSDKId : 该广告商ID 对应的 SDKKEY 或 SDKID
     * deviceId : 设备 id
     * adeward : 广告奖励领取方式 0.额外 1.直接完成分享 2.广告
     * adShowTime : 广告页面打开时间
     * adPlayTime : 广告播放时长
     */

    private int os;
    private String packagename;
    /**
     * userId and anonymousId are ints, so an absent id reads as 0 rather than null.
     */
    private int userId;
    private int anonymousId;
    private String adKey;
    private int adPageType;
    /**
     * Reads 0 on a new instance, which is none of the vendor codes listed above.
     */
    private int adVendorId;
    private String adSDKId;
    private String deviceId;
    /**
     * The reward methods listed above are numeric codes, but this field is a String, so they are
     * held as text and nothing checks that the text is one of them.
     */
    private String adeward;
    /**
     * Both times are longs with no unit enforced here, and each is 0 until set.
     */
    private long adShowTime;
    private long adPlayTime;

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(int anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public int getAdPageType() {
        return adPageType;
    }

    public void setAdPageType(int adPageType) {
        this.adPageType = adPageType;
    }

    public int getAdVendorId() {
        return adVendorId;
    }

    public void setAdVendorId(int adVendorId) {
        this.adVendorId = adVendorId;
    }

    public String getAdSDKId() {
        return adSDKId;
    }

    public void setAdSDKId(String adSDKId) {
        this.adSDKId = adSDKId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAdeward() {
        return adeward;
    }

    public void setAdeward(String adeward) {
        this.adeward = adeward;
    }

    public long getAdShowTime() {
        return adShowTime;
    }

    public void setAdShowTime(long adShowTime) {
        this.adShowTime = adShowTime;
    }

    public long getAdPlayTime() {
        return adPlayTime;
    }

    public void setAdPlayTime(long adPlayTime) {
        this.adPlayTime = adPlayTime;
    }
}
