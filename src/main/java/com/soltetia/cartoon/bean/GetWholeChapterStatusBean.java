/*
 * Carries the price and balance data for buying whole chapters: the chapter ids, the coin price
 * and its original price, the user's remaining coins and gift coins, promotion text and end time,
 * the charge strategy, reading-coupon counts and a flag choosing between opening VIP and buying
 * directly. It only stores values; toString prints most of them for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 获取整话信息
 */

public class GetWholeChapterStatusBean implements Serializable {

    private static final long serialVersionUID = 7311591417858812753L;
    
    /**
     * Boxed Integer array, so single entries can be null; the array is stored and returned as the
     * same object, not copied.
     */
    private Integer[] chapterIds;
    private int mangaCoin;
    private int remainingMangaCoin;
    private int remainingGiftCoin;
    /**
     * No arithmetic links mangaCoin, originalMangaCoin and the two remaining balances; each is
     * stored as set, so a check such as whether the balance covers the price is left to the
     * caller.
     */
    private int originalMangaCoin;
    private String promotionDescription;
    private int showPromotionTimeType;
    /**
     * Kept as an unparsed string; showPromotionTimeType is a separate int code and nothing here
     * ties the two together.
     */
    private String promotionEndTime;
    private String chargeStrategy;

    /**
     * Int default 0 is the jump-to-VIP value from the comment, so a bean whose flag is never set
     * reads as that case, not as a direct purchase.
     */
    private int isLackOfBalance;//0:自动跳转开通vip页面,1:直接购买

    private int readingCouponMangaCoin;//阅读券兑换漫币数量
    private int readingCouponCount;//阅读券数量

    public Integer[] getChapterIds() {
        return chapterIds;
    }

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public int getIsLackOfBalance() {
        return isLackOfBalance;
    }

    public int getMangaCoin() {
        return mangaCoin;
    }

    public int getOriginalMangaCoin() {
        return originalMangaCoin;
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

    public int getReadingCouponMangaCoin() {
        return readingCouponMangaCoin;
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

    public void setChapterIds(Integer[] chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public void setIsLackOfBalance(int isLackOfBalance) {
        this.isLackOfBalance = isLackOfBalance;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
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

    public void setReadingCouponMangaCoin(int readingCouponMangaCoin) {
        this.readingCouponMangaCoin = readingCouponMangaCoin;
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

    /**
     * Uses Arrays.toString so the ids print as their contents, for example [12, 13], instead of
     * the array's type and hash; the two reading-coupon fields are not part of the text.
     */
    @Override
    public String toString() {
        return "GetWholeChapterStatusBean{" +
                "chapterIds=" + Arrays.toString(chapterIds) +
                ", mangaCoin=" + mangaCoin +
                ", remainingMangaCoin=" + remainingMangaCoin +
                ", remainingGiftCoin=" + remainingGiftCoin +
                ", originalMangaCoin=" + originalMangaCoin +
                ", promotionDescription='" + promotionDescription + '\'' +
                ", showPromotionTimeType=" + showPromotionTimeType +
                ", promotionEndTime='" + promotionEndTime + '\'' +
                ", chargeStrategy='" + chargeStrategy + '\'' +
                ", isLackOfBalance=" + isLackOfBalance +
                '}';
    }
}
