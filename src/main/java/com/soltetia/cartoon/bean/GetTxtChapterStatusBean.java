/*
 * Holds a flat record of chapter, coin, promotion, launch and auto-pay values, plus one nested
 * BatchDiscount of two strings. Each accessor only reads or writes its own field, so nothing is
 * validated, converted or derived, and the only ordering rule is that a value must be set before
 * it is read. Unset int fields read as 0, chapterId reads as 0L, and string and object fields read
 * as null, so callers must treat those as the never-filled values. The class and its nested type
 * both implement Serializable, so Java object serialization writes an instance as one graph.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/** 
 * @Description: 获取章节状态
 */
public class GetTxtChapterStatusBean implements Serializable{
    /**
     * A fixed UID stops Java serialization from deriving one from the class shape. Changing this
     * number makes streams written before the change fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = -7938811071246034271L;

    private String beFreeSince;
    /**
     * This is the only long identifier in the class, so values beyond int range are kept whole.
     * Assigning it to an int needs an explicit narrowing cast, which drops the high bits.
     */
    private long chapterId;
    /**
     * This and the other flag-like values (isShowBatch, defaultAutoPay, isAutoPay, isUserSet) are
     * ints, not booleans. Any number is stored exactly as given, with no check that it is 0 or 1.
     */
    private int hasUnlockDate;
    private int isShowBatch;
    private int originalMangaCoin;
    private int remainingGiftCoin;
    private int status;
    /**
     * Stays null until setBatchDiscount runs, so readers must check it before reaching color or
     * content.
     */
    private BatchDiscount batchDiscount;
    private int bookPayType;
    private String chargeStrategy;
    private int defaultAutoPay;
    private int isAutoPay;
    private int isUserSet;
    private String launchDate;
    private int mangaCoin;
    private String promotionDescription;
    private String promotionEndTime;
    private int remainingMangaCoin;
    private int showPromotionTimeType;

    public BatchDiscount getBatchDiscount() {
        return batchDiscount;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public int getBookPayType() {
        return bookPayType;
    }

    public long getChapterId() {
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

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public int getIsShowBatch() {
        return isShowBatch;
    }

    public int getIsUserSet() {
        return isUserSet;
    }

    public String getLaunchDate() {
        return launchDate;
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

    public int getRemainingGiftCoin() {
        return remainingGiftCoin;
    }

    public int getRemainingMangaCoin() {
        return remainingMangaCoin;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public int getStatus() {
        return status;
    }

    public void setBatchDiscount(BatchDiscount batchDiscount) {
        this.batchDiscount = batchDiscount;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public void setBookPayType(int bookPayType) {
        this.bookPayType = bookPayType;
    }

    public void setChapterId(long chapterId) {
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

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public void setIsShowBatch(int isShowBatch) {
        this.isShowBatch = isShowBatch;
    }

    public void setIsUserSet(int isUserSet) {
        this.isUserSet = isUserSet;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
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

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetTxtChapterStatusBean.
     * It is built as bean.new BatchDiscount(), and serializing it also writes that enclosing bean.
     * Both strings start null.
     */
    public class BatchDiscount implements Serializable{
        private static final long serialVersionUID = -2599769715747669989L;

        private String color;
        private String content;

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
}
