/*
 * Serializable ad slot description that carries a list of AdsCommBean entries besides its own id,
 * type, size, vendor and close settings. Accessors pass references straight in and out, so the
 * list returned by getAds is the stored one and changes to it show in this object. The list is
 * null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdCommDetailBean implements Serializable {

    private static final long serialVersionUID = 2976311453445377902L;
    private int adId;
    private String adSignUrl;
    private int adType;
    private int height;
    /**
     * Int here, while AdsCommBean keeps the same flag as a String, so values move between the two
     * types only through a conversion.
     */
    private int isIntergrated;
    private int isShowAdSign;
    private int shouldShowClose;
    /**
     * Held by reference, with no copy on set or get; an unset list is null rather than empty.
     */
    private ArrayList<AdsCommBean> ads;
    private int effectiveCloseTime;

    private int sdkType;
    /**
     * Starts at 1 instead of 0, so an object whose vendor is never set reports vendor 1.
     */
    private int vendor = 1;
    private int width;
    private String vendorPid;//pid
    private String vendorName;

    public int getAdId() {
        return adId;
    }

    public String getAdSignUrl() {
        return adSignUrl;
    }

    public int getAdType() {
        return adType;
    }

    public ArrayList<AdsCommBean> getAds() {
        return ads;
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

    public void setAds(ArrayList<AdsCommBean> ads) {
        this.ads = ads;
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

    /**
     * Overwrites the default of 1; passing 0 stores 0.
     */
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

}
