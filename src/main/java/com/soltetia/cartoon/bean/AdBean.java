/*
 * Serializable description of a single ad slot: numeric id, type, size, vendor and SDK codes, a
 * sign-image URL and close-button settings, plus an optional nested platform ad and a flag for
 * whether ads are requested through the API. Each field has a matching getter and setter with no
 * checks, so unset numeric flags read as 0 and the strings and nested object as null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 6793363247862498382L;
    private int adId;
    private String adSignUrl;
    private int adType;
    private int height;
    /**
     * This class attaches no meaning to these int values; it only stores them.
     */
    private int isIntergrated;
    private int isShowAdSign;
    private int shouldShowClose;
    private int effectiveCloseTime;
    private int sdkType;
    private int vendor;
    private int width;

    private String vendorPid;
    private String vendorName;

    /**
     * Null unless a value is set or deserialized.
     */
    private MangaPlatformAdBean mMangaPlatformAdBean;
    private boolean isRequestApiAds;

    public int getAdId() {
        return adId;
    }

    public String getAdSignUrl() {
        return adSignUrl;
    }

    public int getAdType() {
        return adType;
    }

    public int getEffectiveCloseTime() {
        return effectiveCloseTime;
    }

    public int getHeight() {
        return height;
    }

    public int getIsIntergrated() {
        return isIntergrated;
    }

    public int getIsShowAdSign() {
        return isShowAdSign;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getShouldShowClose() {
        return shouldShowClose;
    }

    public int getVendor() {
        return vendor;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorPid() {
        return vendorPid;
    }

    public int getWidth() {
        return width;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdSignUrl(String adSignUrl) {
        this.adSignUrl = adSignUrl;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setEffectiveCloseTime(int effectiveCloseTime) {
        this.effectiveCloseTime = effectiveCloseTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsIntergrated(int isIntergrated) {
        this.isIntergrated = isIntergrated;
    }

    public void setIsShowAdSign(int isShowAdSign) {
        this.isShowAdSign = isShowAdSign;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setShouldShowClose(int shouldShowClose) {
        this.shouldShowClose = shouldShowClose;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorPid(String vendorPid) {
        this.vendorPid = vendorPid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public MangaPlatformAdBean getmMangaPlatformAdBean() {
        return mMangaPlatformAdBean;
    }

    public void setmMangaPlatformAdBean(MangaPlatformAdBean mMangaPlatformAdBean) {
        this.mMangaPlatformAdBean = mMangaPlatformAdBean;
    }

    /**
     * The boolean getter uses the is prefix, so the setter drops it: setRequestApiAds writes
     * isRequestApiAds, which reads false until set.
     */
    public boolean isRequestApiAds() {
        return isRequestApiAds;
    }

    public void setRequestApiAds(boolean requestApiAds) {
        isRequestApiAds = requestApiAds;
    }
}
