/*
 * Mutable holder that callers fill and AdWebView reads. Several setters are aliases that write the
 * same field, so the value from whichever setter was called last is used. Every field keeps its
 * Java default until set, so the size is 0, the strings and material are null, and callbackMode is
 * false.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;

/**
 * What an AdWebView shows: the ad's HTML, its size (0 for the layout's), the platform material reported on show and click, the vendor place id and ad place id, and whether clicks go to the listener instead of opening (callback mode, which no caller turns on).
 */
public class AdWebViewDescriptor implements ViewDescriptor {

    private String html;
    private int width;
    private int height;
    /**
     * Kept by reference exactly as passed in.
     */
    private MangaPlatformAdBean.MaterialBean material;
    private String vendorPid;
    private String adPlaceId;
    /**
     * Written only through setStartPageAd; while it is false, clicks are not handed to the
     * listener.
     */
    private boolean callbackMode;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes the same field as setWidth; the last call of either sets the width.
     */
    public void setViewWidth(int viewWidth) {
        this.width = viewWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Writes the same field as setHeight; the last call of either sets the height.
     */
    public void setViewHeight(int viewHeight) {
        this.height = viewHeight;
    }

    public MangaPlatformAdBean.MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MangaPlatformAdBean.MaterialBean material) {
        this.material = material;
    }

    /**
     * Writes the same field as setMaterial; the last call of either sets the material.
     */
    public void setMaterialBean(MangaPlatformAdBean.MaterialBean materialBean) {
        this.material = materialBean;
    }

    public void setVendorPid(String vendorPid) {
        this.vendorPid = vendorPid;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * The start-page ad hands its clicks to the logo listener (callback mode).
     */
    public void setStartPageAd(boolean startPageAd) {
        this.callbackMode = startPageAd;
    }

    public boolean isCallbackMode() {
        return callbackMode;
    }
}
