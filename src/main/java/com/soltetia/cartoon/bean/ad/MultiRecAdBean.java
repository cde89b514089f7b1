/*
 * Describes one recommended ad: id, banner or full-screen type, size, SDK type, vendor code, jump
 * type, close settings, ad-sign link, frequency control and a list of vendor entries. Besides the
 * empty constructor, a copy constructor builds a new bean from an existing one. The copy gets its
 * own vendor list, while the list's entries and the frequency-control object stay shared.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiRecAdBean implements Serializable {
    private int adId; // 	广告 ID
    private int adType;   // 0 banner，1 全屏
    private int width; // 广告宽（广告尺寸）例：320
    private int height; // 广告高（固定高度）例：50
    /**
     * A new instance holds 0 here, which is neither of the two listed codes until it is set.
     */
    private int sdkType;   // 分屏 (1 ADMONEY 2 admation) 服务端默认value=1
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
    private MultiAdRecContBean frequencyControl;
    /**
     * 广点通外循环
     */
    private ArrayList<RecVendorBean> vendors;
    /**
     * 0 不显示，1 显示，2不可停止,3只可停止
     */
    private int shouldShowClose;

    public MultiRecAdBean() {
    }

    /**
     * Builds a shallow copy through the setters. The source must not be null, since every field is
     * read from it right away. Changes to the copy's vendor list, such as adding or removing
     * entries, do not reach the source. Changes made to a shared RecVendorBean or to the
     * frequency-control object show in both beans.
     */
    public MultiRecAdBean(MultiRecAdBean multiRecAdBean) {
        setAdId(multiRecAdBean.getAdId());
        setAdSignUrl(multiRecAdBean.getAdSignUrl());
        setAdType(multiRecAdBean.getAdType());
        setSdkType(multiRecAdBean.getSdkType());
        setEffectiveCloseTime(multiRecAdBean.getEffectiveCloseTime());
        // Copies the reference only, so both beans point at the same MultiAdRecContBean.
        setFrequencyControl(multiRecAdBean.getFrequencyControl());
        setHeight(multiRecAdBean.getHeight());
        setIsShowAdSign(multiRecAdBean.getIsShowAdSign());
        setShouldShowClose(multiRecAdBean.getShouldShowClose());
        setShuntType(multiRecAdBean.getShuntType());
        setVendor(multiRecAdBean.getVendor());
        // A fresh list is always made. For example, a source whose vendors is null gives a copy
        // with an empty list, not null, and a source with three entries gives a new list holding
        // those same three objects.
        ArrayList<RecVendorBean> vendorBeans = new ArrayList<>();
        if (multiRecAdBean.getVendors() != null) {
            vendorBeans.addAll(multiRecAdBean.getVendors());
        }
        setVendors(vendorBeans);
        setWidth(multiRecAdBean.getWidth());
    }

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

    public MultiAdRecContBean getFrequencyControl() {
        return frequencyControl;
    }

    public int getHeight() {
        return height;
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

    public int getShuntType() {
        return shuntType;
    }

    public int getVendor() {
        // Starts at 1, not 0, so an unset vendor still reports a code.
        return vendor;
    }

    public ArrayList<RecVendorBean> getVendors() {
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

    public void setFrequencyControl(MultiAdRecContBean frequencyControl) {
        this.frequencyControl = frequencyControl;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public void setShuntType(int shuntType) {
        this.shuntType = shuntType;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVendors(ArrayList<RecVendorBean> vendors) {
        this.vendors = vendors;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
