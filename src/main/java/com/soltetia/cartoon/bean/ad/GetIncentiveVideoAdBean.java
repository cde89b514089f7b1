/*
 * Holds the settings for one incentive video ad: description, show count, vendor and SDK ids, key,
 * cooling time, page type and placement id. Most String getters pass their field through
 * StringUtils.toNonNullString, and numeric getters return stored values, which are 0 until set.
 */
package com.soltetia.cartoon.bean.ad;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GetIncentiveVideoAdBean implements Serializable {

    private String adDescription;
    private int adShowCount;
    private int adVendorId;
    private String adSDKId;
    private String adKey;
    /**
     * adCoolingTime is a long, unlike the other numeric fields, and is stored and returned
     * unchanged.
     */
    private long adCoolingTime;
    private int adPageType;
    private String placementId;


    public long getAdCoolingTime() {
        return adCoolingTime;
    }

    public String getAdDescription() {
        return StringUtils.toNonNullString(adDescription);
    }

    public String getAdKey() {
        return StringUtils.toNonNullString(adKey);
    }

    public int getAdPageType() {
        return adPageType;
    }

    public String getAdSDKId() {
        return StringUtils.toNonNullString(adSDKId);
    }

    public int getAdShowCount() {
        return adShowCount;
    }

    public int getAdVendorId() {
        return adVendorId;
    }

    /**
     * Returns the raw field, so unlike the other String getters it yields null when the value was
     * never set.
     */
    public String getPlacementId() {
        return placementId;
    }


    public void setAdCoolingTime(long adCoolingTime) {
        this.adCoolingTime = adCoolingTime;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdPageType(int adPageType) {
        this.adPageType = adPageType;
    }

    public void setAdSDKId(String adSDKId) {
        this.adSDKId = adSDKId;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public void setAdVendorId(int adVendorId) {
        this.adVendorId = adVendorId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        // Covers the fields up to adPageType and leaves out placementId, printing raw values
        // rather than getter results.
        return "GetIncentiveVideoAdBean{" +
                "adDescription='" + adDescription + '\'' +
                ", adShowCount=" + adShowCount +
                ", adVendorId=" + adVendorId +
                ", adSDKId='" + adSDKId + '\'' +
                ", adKey='" + adKey + '\'' +
                ", adCoolingTime=" + adCoolingTime +
                ", adPageType=" + adPageType +
                '}';
    }
}
