/*
 * Holds the status of one chapter as plain serializable data: lock state, unlock timing text, VIP
 * and promotion details, coin and coupon counts, auto-pay flags and two discount labels. Every
 * member is a private field with a getter and a setter that store and return the value unchanged,
 * with no validation, conversion or cross-field checks. Callers fill it through the setters or by
 * field-level deserialization and read it back through the getters. Unset int fields read 0 and
 * unset object fields read null, so a 0 cannot be told apart from a value that was never supplied.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;

import java.io.Serializable;

public class GetChapterStatusBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7213295668901171130L;
    private int chapterId;//章节Id
    private int status;//0-锁定,1-等待解锁,2-解锁
    private int hasUnlockDate;//当前章节是否拥有解锁日期，1-拥有隔天解锁时间。
    private String beFreeSince;//隔天解锁时间文案，类似于"12小时/天解锁"
    /**
     * When no value is supplied, the field keeps its default null, so callers of getLaunchDate
     * must handle null before formatting or parsing it.
     */
    private String launchDate;//漫画发布更新时间，若没有，无此字段返回。
    private VipBean vip;
    private int mangaIsVip;//是否是VIP漫画，0-普通漫画，1-VIP漫画
    private String vipOpenPrompt;//解锁VIP漫画折扣文案
    private AppDiversion appDiversion;// 特权页显示相关,
    private GetIncentiveVideoAdBean incentiveVideoAd;// 激励视频广告信息

    /**
     * From here on no field has an enforced range; the ints, including coin and coupon counts,
     * accept any value, negatives included, because no setter checks its argument.
     */
    private int showPromotionTimeType;//章节岛0:原促销，1:新版促销
    private String promotionDescription;
    private String promotionEndTime;
    private int isVipPromotion;
    private int originalMangaCoin;
    private int isUserSet;
    private int isShowWhole;
    private int isShowBatch;
    private int isAutoPay;
    private int defaultAutoPay;
    /**
     * chargeStrategy and payOrderNo are kept as opaque strings and are never parsed or compared
     * anywhere in this class.
     */
    private String chargeStrategy;
    private String payOrderNo;
    private int mangaCoin;
    private int readingCouponCount;
    private int payReadingCoupons;
    private int remainingMangaCoin;
    private int remainingGiftCoin;
    /**
     * batchDiscount and wholeDiscount share the BatchDiscount type but are independent objects,
     * each with its own color and content pair, and either may be null.
     */
    private BatchDiscount batchDiscount;
    private BatchDiscount wholeDiscount;

    /**
     * BatchDiscount is an inner class, not a static one, so every instance holds a hidden
     * reference to an enclosing GetChapterStatusBean. Code must create it as outer.new
     * BatchDiscount(), and Java serialization of a discount also writes that enclosing bean.
     */
    public class BatchDiscount implements Serializable {
        /**
         * Version id of the nested class, kept separately from the outer bean's id; changing
         * either one affects only streams of that class.
         */
        private static final long serialVersionUID = -2599769715747669989L;
        private String color; // 折扣色值
        private String content; // 折扣文案

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public BatchDiscount getBatchDiscount() {
        return batchDiscount;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public int getDefaultAutoPay() {
        return defaultAutoPay;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public GetIncentiveVideoAdBean getIncentiveVideoAd() {
        return incentiveVideoAd;
    }

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public int getIsShowBatch() {
        return isShowBatch;
    }

    public int getIsShowWhole() {
        return isShowWhole;
    }

    public int getIsUserSet() {
        return isUserSet;
    }

    public int getIsVipPromotion() {
        return isVipPromotion;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public int getMangaCoin() {
        return mangaCoin;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public int getOriginalMangaCoin() {
        return originalMangaCoin;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public int getPayReadingCoupons() {
        return payReadingCoupons;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public int getReadingCouponCount() {
        return readingCouponCount;
    }

    public int getRemainingGiftCoin() {
        return remainingGiftCoin;
    }

    public int getRemainingMangaCoin() {
        return remainingMangaCoin;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    /**
     * Returns the raw int code; no enum or constant in this class backs the 0/1/2 meanings, so any
     * other value passes through unchanged.
     */
    public int getStatus() {
        return status;
    }

    public VipBean getVip() {
        return vip;
    }

    public String getVipOpenPrompt() {
        return vipOpenPrompt;
    }

    public BatchDiscount getWholeDiscount() {
        return wholeDiscount;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setBatchDiscount(BatchDiscount batchDiscount) {
        this.batchDiscount = batchDiscount;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public void setDefaultAutoPay(int defaultAutoPay) {
        this.defaultAutoPay = defaultAutoPay;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public void setIncentiveVideoAd(GetIncentiveVideoAdBean incentiveVideoAd) {
        this.incentiveVideoAd = incentiveVideoAd;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public void setIsShowBatch(int isShowBatch) {
        this.isShowBatch = isShowBatch;
    }

    public void setIsShowWhole(int isShowWhole) {
        this.isShowWhole = isShowWhole;
    }

    public void setIsUserSet(int isUserSet) {
        this.isUserSet = isUserSet;
    }

    public void setIsVipPromotion(int isVipPromotion) {
        this.isVipPromotion = isVipPromotion;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayReadingCoupons(int payReadingCoupons) {
        this.payReadingCoupons = payReadingCoupons;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setReadingCouponCount(int readingCouponCount) {
        this.readingCouponCount = readingCouponCount;
    }

    public void setRemainingGiftCoin(int remainingGiftCoin) {
        this.remainingGiftCoin = remainingGiftCoin;
    }

    public void setRemainingMangaCoin(int remainingMangaCoin) {
        this.remainingMangaCoin = remainingMangaCoin;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public void setVipOpenPrompt(String vipOpenPrompt) {
        this.vipOpenPrompt = vipOpenPrompt;
    }

    /**
     * Accepts any BatchDiscount, including one created through a different outer bean; the stored
     * discount keeps its hidden reference to that other bean.
     */
    public void setWholeDiscount(BatchDiscount wholeDiscount) {
        this.wholeDiscount = wholeDiscount;
    }
}
