/*
 * Describes one ad unit for a detail page: id, type, size, a vendor code, a jump type,
 * close-button settings, an ad-sign link, a frequency-control object and a list of vendor entries.
 * It only stores these values; the integer codes are read and acted on by code outside this class.
 * The nested control object and the list are held by reference.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiDetailAdBean implements Serializable {
    /**
     * The int fields read 0 on a new instance, which for adType means the text type listed in its
     * comment.
     */
    private int adId; // 	广告 ID
    private int adType; // 广告类型（0：文字、1：图片）
    private int width; // 宽
    private int height; // 高
    /**
     * 广告商 1: admob; 2: adtiming;3:穿山甲; 4: 百度; 5: 广点通; 6: 字节跳动; 7: 华为; 8: vamo;
     */
    private int vendor = 1;
    /**
     * WEB_APP(1001, "web 跳转到响应链接"),
     * INNER_APP(1002, "跳转到应用内指定页"),
     * BOS_BANNER(1003, "跳转到指定 Banner 页"),
     * BOS_TOPIC(1004, "跳转到指定专题"),
     * AD_TYPE_ALBUMS_DETAIL(1005, "跳转到漫画详情"),
     * AD_TYPE_SAME_CAT(1006, "搜索同猫漫画"),
     * AD_TYPE_NONE(1007, "不处理");
     */
    private int shuntType;
    /**
     * 10s 后才可关闭广告 0 不出现，1 立即关闭，其他的倒计时
     */
    private int effectiveCloseTime;
    /**
     * 广告标识url 0 不显示，1显示
     */
    private int isShowAdSign;
    /**
     * 广告标识跳转url
     */
    private String adSignUrl;
    /**
     * 广告位展示频次
     */
    private MultiAdControlBean frequencyControl;
    /**
     * 广告位关闭显示0关闭停止1只可停止2不可停止
     */
    private int shouldShowClose;
    /**
     * 广点通外循环
     */
    private ArrayList<VendorBean> vendors;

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

    /**
     * Returns the stored object, or null if none was set, so callers should check before reading
     * its fields.
     */
    public MultiAdControlBean getFrequencyControl() {
        return frequencyControl;
    }

    public int getHeight() {
        return height;
    }

    public int getIsShowAdSign() {
        return isShowAdSign;
    }

    public int getShouldShowClose() {
        return shouldShowClose;
    }

    public int getShuntType() {
        return shuntType;
    }

    /**
     * Returns 1 on a fresh instance, because vendor is the only int field here with a non-zero
     * starting value.
     */
    public int getVendor() {
        return vendor;
    }

    /**
     * The same list instance that was passed to setVendors, or null. There is no copy constructor
     * here, so two beans built from one source share entries.
     */
    public ArrayList<VendorBean> getVendors() {
        return vendors;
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

    public void setFrequencyControl(MultiAdControlBean frequencyControl) {
        this.frequencyControl = frequencyControl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsShowAdSign(int isShowAdSign) {
        this.isShowAdSign = isShowAdSign;
    }

    public void setShouldShowClose(int shouldShowClose) {
        this.shouldShowClose = shouldShowClose;
    }

    public void setShuntType(int shuntType) {
        this.shuntType = shuntType;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    /**
     * Stores the list reference as given; later changes to that list show through getVendors.
     */
    public void setVendors(ArrayList<VendorBean> vendors) {
        this.vendors = vendors;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
