/*
 * Describes one multi-vendor ad slot: id, type, size, sign and close settings, a frequency control
 * bean, a default vendor and a list of vendor entries. A no-arg constructor leaves fields at their
 * defaults, and a copy constructor builds a new bean from an existing one; AdListTransformUtils
 * reads the first entry of vendors when converting this type.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiAdBean implements Serializable {
    private int adId;
    private String adSignUrl;
    private int adType;
    private int effectiveCloseTime;
    private MultiAdControlBean frequencyControl;
    private int height;
    private int isShowAdSign;
    private int sdkType;
    private int shouldShowClose;
    private int shuntType;
    /**
     * vendor starts at 1, so a bean that never had setVendor called reports 1; all other ints
     * start at 0 and the references at null.
     */
    private int vendor=1;
    private ArrayList<VendorBean> vendors;
    private int width;

    /**
     * Declared explicitly because adding the copy constructor removes Java's implicit no-arg
     * constructor, which plain new MultiAdBean() calls need.
     */
    public MultiAdBean() {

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

    public MultiAdControlBean getFrequencyControl() {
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
        return vendor;
    }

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

    public void setVendors(ArrayList<VendorBean> vendors) {
        this.vendors = vendors;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    /**
     * Copies each field through its setter. frequencyControl and the VendorBean elements are
     * shared with the source, not copied, while the vendors list itself is new, so adding or
     * removing entries on the copy leaves the source list alone. A null bean throws
     * NullPointerException at the first getter.
     */
    public MultiAdBean(MultiAdBean bean) {
        setAdId(bean.getAdId());
        setAdSignUrl(bean.getAdSignUrl());
        setAdType(bean.getAdType());
        setSdkType(bean.getSdkType());

        setEffectiveCloseTime(bean.getEffectiveCloseTime());
        setFrequencyControl(bean.getFrequencyControl());
        setHeight(bean.getHeight());
        setIsShowAdSign(bean.getIsShowAdSign());
        setShouldShowClose(bean.getShouldShowClose());
        setShuntType(bean.getShuntType());
        setVendor(bean.getVendor());
        // addAll on a null vendors list throws NullPointerException, so the source must have
        // vendors set, even if empty.
        ArrayList<VendorBean> list=new ArrayList<>();
        list.addAll(bean.getVendors());
        setVendors(list);
        setWidth(bean.getWidth());
    }




}
