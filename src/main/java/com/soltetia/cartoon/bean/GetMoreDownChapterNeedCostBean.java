/*
 * Carries the cost of downloading a batch of chapters. It holds a pay-type code, a DownPayChapter
 * summary of coin prices and chapter count, and the reader's balances with a status in
 * UserAccountInfo. It also holds an order number, a coupon-paid chapter count and the same three
 * promotion fields as GetMangaPromotionBean. Unlike GetMoreChapterNeedCostBean, its nested types
 * are inner classes, so each instance holds a hidden reference to an enclosing bean. All values
 * are stored as set, with no checks or derived totals.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 批量下载时获取漫画费用
 */

public class GetMoreDownChapterNeedCostBean implements Serializable {

    /**
     * Fixed UID, so saved copies keep deserializing while the class changes compatibly; changing
     * it makes earlier serialized beans unreadable.
     */
    private static final long serialVersionUID = 1707808286887518403L;
    /**
     * bookPayType : 1
     * downpaychapter : {"readingCouponMangaCoin":0,"mangaCoin":0,"originalMangaCoin":0,"chapterCount":0}
     * userAccountInfo : {"remainingMangaCoin":0,"remainingGiftCoin":0,"readingCouponCount":0,"status":0}
     * appDiversion : 1
     * chargeStrategy : 1
     * payOrderNo : 218codfex8
     */

    private int bookPayType;
    /**
     * The field name is all lower case, exactly as the downpaychapter key in the sample above, so
     * its accessors are getDownpaychapter and setDownpaychapter.
     */
    private DownPayChapter downpaychapter;
    private UserAccountInfo userAccountInfo;
    /**
     * AppDiversion is used without an import, so it resolves to a class in this same package.
     */
    private AppDiversion appDiversion;
    private String chargeStrategy;
    /**
     * Order number kept as opaque text; nothing here generates or checks it.
     */
    private String payOrderNo;
    private int payReadingCoupons;//漫读券支付章节数
    /**
     * Same three promotion fields, names and types as GetMangaPromotionBean, but the classes are
     * unrelated, so values must be copied field by field between them.
     */
    private String promotionEndTime;
    private String promotionDescription;
    private int showPromotionTimeType;

    public int getBookPayType() {
        return bookPayType;
    }

    public DownPayChapter getDownpaychapter() {
        return downpaychapter;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public int getPayReadingCoupons() {
        return payReadingCoupons;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public void setBookPayType(int bookPayType) {
        this.bookPayType = bookPayType;
    }

    public void setDownpaychapter(DownPayChapter downpaychapter) {
        this.downpaychapter = downpaychapter;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayReadingCoupons(int payReadingCoupons) {
        this.payReadingCoupons = payReadingCoupons;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }

    /**
     * Non-static inner class: an instance can only be made through an enclosing bean, as in
     * bean.new DownPayChapter(), and serializing it also writes that enclosing bean.
     */
    public class DownPayChapter implements Serializable {

        private static final long serialVersionUID = 2413802878611885663L;

        /**
         * readingCouponMangaCoin : 0
         * mangaCoin : 0
         * originalMangaCoin : 0
         * chapterCount : 0
         */

        private int readingCouponMangaCoin;
        private int mangaCoin;
        private int originalMangaCoin;
        /**
         * Chapter count in this summary; payReadingCoupons on the outer bean is stored separately
         * and not checked against it.
         */
        private int chapterCount;

        public int getReadingCouponMangaCoin() {
            return readingCouponMangaCoin;
        }

        public int getMangaCoin() {
            return mangaCoin;
        }

        public int getOriginalMangaCoin() {
            return originalMangaCoin;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public void setReadingCouponMangaCoin(int readingCouponMangaCoin) {
            this.readingCouponMangaCoin = readingCouponMangaCoin;
        }

        public void setMangaCoin(int mangaCoin) {
            this.mangaCoin = mangaCoin;
        }

        public void setOriginalMangaCoin(int originalMangaCoin) {
            this.originalMangaCoin = originalMangaCoin;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }
    }

    /**
     * Inner class distinct from GetMoreChapterNeedCostBean.UserAccountInfo; it adds status and is
     * tied to an enclosing instance, so the two are not interchangeable.
     */
    public class UserAccountInfo implements Serializable {

        private static final long serialVersionUID = -6157764653191948377L;

        /**
         * remainingMangaCoin : 0
         * remainingGiftCoin : 0
         * readingCouponCount : 0
         * status : 0
         */

        private int remainingMangaCoin;
        private int remainingGiftCoin;
        private int readingCouponCount;
        /**
         * Status code, 0 in the sample and also 0 when never set.
         */
        private int status;

        public int getRemainingMangaCoin() {
            return remainingMangaCoin;
        }

        public int getRemainingGiftCoin() {
            return remainingGiftCoin;
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getStatus() {
            return status;
        }

        public void setRemainingMangaCoin(int remainingMangaCoin) {
            this.remainingMangaCoin = remainingMangaCoin;
        }

        public void setRemainingGiftCoin(int remainingGiftCoin) {
            this.remainingGiftCoin = remainingGiftCoin;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
