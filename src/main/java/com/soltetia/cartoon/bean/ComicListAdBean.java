/*
 * Models a comic-list ad payload in three levels. ComicListAdBean holds slot positions, a refresh
 * setting and a list of Ad groups. Each Ad holds a list of Ads entries, and each Ads entry carries
 * one ad's id, size, type, vendor and display settings. Every class is a Serializable holder with
 * getters and setters and no logic. Arrays and lists are stored and returned by reference, so
 * callers share them. Ad and Ads are inner classes rather than static nested ones, so each
 * instance keeps a reference to the instance that encloses it.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ComicListAdBean implements Serializable {

    /**
     * Pins the serialized form of the outer bean. Changing this id makes earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7541907974591300865L;
    /**
     * The getter and setter pass the same array object through, so a caller editing the returned
     * array changes this bean's positions.
     */
    private int[] adIndexPosition;
    private int refreshIfReappear;
    /**
     * The list is null until setAds is called and is returned without copying.
     */
    private ArrayList<Ad> ads;

    public int[] getAdIndexPosition() {
        return this.adIndexPosition;
    }

    public ArrayList<Ad> getAds() {
        return this.ads;
    }

    public int getRefreshIfReappear() {
        return this.refreshIfReappear;
    }

    public void setAdIndexPosition(final int[] adIndexPosition) {
        this.adIndexPosition = adIndexPosition;
    }

    public void setAds(final ArrayList<Ad> ads) {
        this.ads = ads;
    }

    public void setRefreshIfReappear(final int refreshIfReappear) {
        this.refreshIfReappear = refreshIfReappear;
    }

    /**
     * Because Ad is an inner class, code can only create one from a ComicListAdBean instance
     * (outer.new Ad()). Serializing an Ad also writes that enclosing bean.
     */
    public class Ad implements Serializable {
        private static final long serialVersionUID = -6243173860256909581L;
        /**
         * Inside Ad this field shadows the outer class's ads field, so ads here always means the
         * list of Ads entries, not the outer list of Ad groups.
         */
        private ArrayList<Ads> ads;

        public ArrayList<Ads> getAds() {
            return this.ads;
        }

        public void setAds(final ArrayList<Ads> ads) {
            this.ads = ads;
        }

        /**
         * Ads is nested inside the inner class Ad. Each entry therefore references its Ad, which
         * references its ComicListAdBean, and serializing one entry pulls in both.
         */
        public class Ads implements Serializable {
            private static final long serialVersionUID = -1733525099508765406L;
            private int adId;
            private String adSignUrl;
            private int adType;
            private int effectiveCloseTime;
            private String extraReport;
            /**
             * Width and height are stored as plain ints with no unit or range check and read 0
             * when unset. The other int settings behave the same way.
             */
            private int height;
            private int isIntergrated;
            private int isShowAdSign;
            private int sdkType;
            private int shouldShowClose;
            private int vendor;
            private String vendorName;
            private String vendorPid;
            private int width;

            public int getAdId() {
                return this.adId;
            }

            public String getAdSignUrl() {
                return this.adSignUrl;
            }

            public int getAdType() {
                return this.adType;
            }

            public int getEffectiveCloseTime() {
                return this.effectiveCloseTime;
            }

            public String getExtraReport() {
                return this.extraReport;
            }

            public int getHeight() {
                return this.height;
            }

            public int getIsIntergrated() {
                return this.isIntergrated;
            }

            public int getIsShowAdSign() {
                return this.isShowAdSign;
            }

            public int getSdkType() {
                return this.sdkType;
            }

            public int getShouldShowClose() {
                return this.shouldShowClose;
            }

            public int getVendor() {
                return this.vendor;
            }

            public String getVendorName() {
                return this.vendorName;
            }

            public String getVendorPid() {
                return this.vendorPid;
            }

            public int getWidth() {
                return this.width;
            }

            public void setAdId(final int adId) {
                this.adId = adId;
            }

            public void setAdSignUrl(final String adSignUrl) {
                this.adSignUrl = adSignUrl;
            }

            public void setAdType(final int adType) {
                this.adType = adType;
            }

            public void setEffectiveCloseTime(final int effectiveCloseTime) {
                this.effectiveCloseTime = effectiveCloseTime;
            }

            public void setExtraReport(final String extraReport) {
                this.extraReport = extraReport;
            }

            public void setHeight(final int height) {
                this.height = height;
            }

            public void setIsIntergrated(final int isIntergrated) {
                this.isIntergrated = isIntergrated;
            }

            public void setIsShowAdSign(final int isShowAdSign) {
                this.isShowAdSign = isShowAdSign;
            }

            public void setSdkType(final int sdkType) {
                this.sdkType = sdkType;
            }

            public void setShouldShowClose(final int shouldShowClose) {
                this.shouldShowClose = shouldShowClose;
            }

            public void setVendor(final int vendor) {
                this.vendor = vendor;
            }

            public void setVendorName(final String vendorName) {
                this.vendorName = vendorName;
            }

            public void setVendorPid(final String vendorPid) {
                this.vendorPid = vendorPid;
            }

            public void setWidth(final int width) {
                this.width = width;
            }
        }
    }
}
