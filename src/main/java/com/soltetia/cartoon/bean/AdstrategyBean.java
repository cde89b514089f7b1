/*
 * Serializable ad placement plan for several screens. Five screens each have an Adstrategy, the
 * reading and detail screens use their own bean types, and the top ad is an untyped map. Each
 * Adstrategy pairs an array of list positions with a list of Ad groups, each Ad holds a list of
 * Ads, and each Ads describes one concrete ad with vendor, size and close settings. Navigation
 * runs from strategy to groups to ads; all getters return stored references, and any level may be
 * null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AdstrategyBean implements Serializable {

    private static final long serialVersionUID = 4863318423329915333L;
    /**
     * These five fields share the Adstrategy type and its shape.
     */
    private Adstrategy clubPostCommentDetailAd;
    private Adstrategy clubPostDetailAd;
    private Adstrategy clubPostListAd;
    private Adstrategy searchAd;
    private Adstrategy hotPostAd;
    /**
     * Typed as ReadingAdBean, not Adstrategy, so it follows that class's shape.
     */
    private ReadingAdBean readingAd;
    private MangaDetailAdBean detailAd;
    /**
     * Untyped map, so keys and value types are fixed only by whoever fills it, and callers cast
     * the values.
     */
    private HashMap<String, Object> topAd;

    public Adstrategy getClubPostCommentDetailAd() {
        return clubPostCommentDetailAd;
    }

    public Adstrategy getClubPostDetailAd() {
        return clubPostDetailAd;
    }

    public Adstrategy getClubPostListAd() {
        return clubPostListAd;
    }

    public MangaDetailAdBean getDetailAd() {
        return detailAd;
    }

    public Adstrategy getHotPostAd() {
        return hotPostAd;
    }

    public ReadingAdBean getReadingAd() {
        return readingAd;
    }

    public Adstrategy getSearchAd() {
        return searchAd;
    }

    public HashMap<String, Object> getTopAd() {
        return topAd;
    }

    public void setClubPostCommentDetailAd(Adstrategy clubPostCommentDetailAd) {
        this.clubPostCommentDetailAd = clubPostCommentDetailAd;
    }

    public void setClubPostDetailAd(Adstrategy clubPostDetailAd) {
        this.clubPostDetailAd = clubPostDetailAd;
    }

    public void setClubPostListAd(Adstrategy clubPostListAd) {
        this.clubPostListAd = clubPostListAd;
    }

    public void setDetailAd(MangaDetailAdBean detailAd) {
        this.detailAd = detailAd;
    }

    public void setHotPostAd(Adstrategy hotPostAd) {
        this.hotPostAd = hotPostAd;
    }

    public void setReadingAd(ReadingAdBean readingAd) {
        this.readingAd = readingAd;
    }

    public void setSearchAd(Adstrategy searchAd) {
        this.searchAd = searchAd;
    }

    public void setTopAd(HashMap<String, Object> topAd) {
        this.topAd = topAd;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing
     * AdstrategyBean and can only be created through one, as in outer.new Adstrategy().
     * Serializing it also serializes that outer object, which is Serializable, so the write
     * succeeds.
     */
    public class Adstrategy implements Serializable {
        private static final long serialVersionUID = 6001581573257698312L;
        /**
         * The array is stored and returned by reference, so a caller's writes into it change this
         * object; its length is not tied to the size of ads.
         */
        private int[] adIndexPosition;// 广告位置
        /**
         * No size relation to adIndexPosition is enforced here; a caller that matches them by
         * index must check both lengths.
         */
        private ArrayList<Ad> ads;// 某位置广告数组

        public int[] getAdIndexPosition() {
            return adIndexPosition;
        }

        public ArrayList<Ad> getAds() {
            return ads;
        }

        public void setAdIndexPosition(int[] adIndexPosition) {
            this.adIndexPosition = adIndexPosition;
        }

        public void setAds(ArrayList<Ad> ads) {
            this.ads = ads;
        }

        /**
         * Also non-static, so an Ad holds a reference to its Adstrategy, which in turn holds the
         * outer bean; creating one needs an existing Adstrategy instance.
         */
        public class Ad implements Serializable {
            private static final long serialVersionUID = 7995768720823210772L;
            private ArrayList<Ads> ads;// 广告数组

            public ArrayList<Ads> getAds() {
                return ads;
            }

            public void setAds(ArrayList<Ads> ads) {
                this.ads = ads;
            }

            /**
             * Third level of nesting: an Ads instance carries references up through Ad and
             * Adstrategy to AdstrategyBean, and serializing a single Ads writes that whole chain.
             */
            public class Ads implements Serializable {
                private static final long serialVersionUID = 672828593003890343L;
                private int adId;
                private String adSignUrl; // 广告标识图片地址
                private int effectiveCloseTime; // 广告有效关闭时间
                private int height; // 高
                private int isIntergrated; // 是否集成
                private int isShowAdSign; // 是否显示广告标识
                private int shouldShowClose; // 是否有关闭按钮
                private int vendor; // 广告渠道
                private String vendorName; // 渠道名称
                private String vendorPid; // pid

                private int width; // 宽
                private int adType;
                /**
                 * Int code with no check; like the other ints it reads 0 until set.
                 */
                private int sdkType;
                /**
                 * Free-form string, stored as given and not parsed here.
                 */
                private String extraReport;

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

                public String getExtraReport() {
                    return extraReport;
                }

                public int getHeight() {
                    return height;
                }

                /**
                 * Int here, matching AdBean and unlike the String flag in AdsCommBean.
                 */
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

                public void setExtraReport(String extraReport) {
                    this.extraReport = extraReport;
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

            }

        }
    }
}
