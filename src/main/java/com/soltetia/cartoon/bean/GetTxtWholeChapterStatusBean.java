/*
 * Carries the price and balance details used before buying a set of chapters: the chapter ids,
 * coin counts, promotion text and flags. Callers set the fields one by one and read them back.
 * toString builds a log line from ten of the twelve fields.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.Arrays;

public class GetTxtWholeChapterStatusBean implements Serializable {

    private static final long serialVersionUID = -7629749045439433207L;

    /**
     * A boxed Integer array, so single entries may be null; unboxing such an entry into an int
     * throws NullPointerException.
     */
    private Integer[] chapterIds;
    private int mangaCoin;
    private int remainingMangaCoin;
    private int remainingGiftCoin;
    private int originalMangaCoin;
    private String promotionDescription;
    private int showPromotionTimeType; //是否显示特价剩余时间? 1=显示, 0=不显示
    private String promotionEndTime;
    private String chargeStrategy;
    /**
     * Int flag where 1 means too few coins; the default 0 reads as enough coins when the value was
     * never set.
     */
    private int isLackOfBalance;

    /**
     * @property {Array} [chapterIds] 漫画章节ID列表
     * @property {Int} mangaCoin 漫画章节原猫币数
     * @property {Int} remainingMangaCoin 用户剩余猫币数
     * @property {Int} remainingGiftCoin 用户剩余礼券数
     * @property {Int} originalMangaCoin 原猫币数
     * @property {String} promotionDescription 优惠描述
     * @property {Int} showPromotionTimeType 是否显示特价剩余时间? 1=显示, 0=不显示
     * @property {String} promotionEndTime 特价剩余时间
     * @property {String} chargeStrategy 充值优惠文案
     * @property {Int} isLackOfBalance 1=猫币不足，0=猫币充足
     */

    public int getBookPayType() {
        // Returns 0 when never set, which is outside the documented range 1 to 6 in the field
        // comment below.
        return bookPayType;
    }

    /**
     * Declared here, below its getter; field order has no effect on Java field access or
     * serialization.
     */
    private int bookPayType;// "bookPayType":3(章节购买方式，1=整书购买，2=成长型购买，3=章节购买，4=VIP，5=限时免费，6=免费)


    public void setBookPayType(int bookPayType) {
        this.bookPayType = bookPayType;
    }

    public Integer[] getChapterIds() {
        return chapterIds;
    }

    /**
     * Stores the caller's array reference, so later writes to that array show up in this bean and
     * in toString.
     */
    public void setChapterIds(Integer[] chapterIds) {
        this.chapterIds = chapterIds;
    }

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public int getIsLackOfBalance() {
        return isLackOfBalance;
    }

    public void setIsLackOfBalance(int isLackOfBalance) {
        this.isLackOfBalance = isLackOfBalance;
    }

    public int getMangaCoin() {
        return mangaCoin;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public int getOriginalMangaCoin() {
        return originalMangaCoin;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public int getRemainingGiftCoin() {
        return remainingGiftCoin;
    }

    public void setRemainingGiftCoin(int remainingGiftCoin) {
        this.remainingGiftCoin = remainingGiftCoin;
    }

    public int getRemainingMangaCoin() {
        return remainingMangaCoin;
    }

    public void setRemainingMangaCoin(int remainingMangaCoin) {
        this.remainingMangaCoin = remainingMangaCoin;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }

    /**
     * The shown code never interprets this value, and it starts at 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The label printed is GetWholeChapterStatusBean, not the class name, and bookPayType and
        // status are left out; Arrays.toString prints "null" for a null array, so this never
        // throws on unset fields.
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
