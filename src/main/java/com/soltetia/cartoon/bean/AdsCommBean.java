/*
 * Serializable entry for one ad inside AdCommDetailBean's list: id, type, size, vendor code and
 * pid, sign-image URL and close settings, all with plain accessors that do no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AdsCommBean implements Serializable {

    private static final long serialVersionUID = 1796514383313791871L;
    private int adId;
    private String adSignUrl;
    private int adType;
    private int height;
    /**
     * Kept as a String, unlike the int flag of the same name in AdBean and AdCommDetailBean, so
     * copying between them needs a conversion, and an unset value reads null, not 0.
     */
    private String isIntergrated;
    private int isShowAdSign;
    private int shouldShowClose;
    private int effectiveCloseTime;
    /**
     * Defaults to 1, so an entry whose vendor is never set reports 1.
     */
    private int vendor = 1;
    private int width;
    private String vendorPid;//pid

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

    public String getIsIntergrated() {
        return isIntergrated;
    }

    public int getIsShowAdSign() {
        return isShowAdSign;
    }

    public int getShouldShowClose() {
        return shouldShowClose;
    }

    public int getVendor() {
        return vendor;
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

    /**
     * No parsing happens here; the text is stored as given, including null.
     */
    public void setIsIntergrated(String isIntergrated) {
        this.isIntergrated = isIntergrated;
    }

    public void setIsShowAdSign(int isShowAdSign) {
        this.isShowAdSign = isShowAdSign;
    }

    public void setShouldShowClose(int shouldShowClose) {
        this.shouldShowClose = shouldShowClose;
    }

    /**
     * Any int is stored and replaces the default of 1.
     */
    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVendorPid(String vendorPid) {
        this.vendorPid = vendorPid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
