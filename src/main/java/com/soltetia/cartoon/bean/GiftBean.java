/*
 * Holds two lists of gifts, one for today and one for the week, where each gift pairs a manga's
 * id, name, cover and blurb with a reading coupon's id, count and claim status. Both lists and
 * every gift field are plain stored values with trivial accessors, and the list getters return the
 * stored lists themselves.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GiftBean implements Serializable {
    private List<Gift> todayGifts;
    private List<Gift> weekGifts;

    public List<Gift> getTodayGifts() {
        return todayGifts;
    }

    public List<Gift> getWeekGifts() {
        return weekGifts;
    }

    public void setTodayGifts(List<Gift> todayGifts) {
        this.todayGifts = todayGifts;
    }

    public void setWeekGifts(List<Gift> weekGifts) {
        this.weekGifts = weekGifts;
    }

    /**
     * Static nested class, so a Gift can be built on its own without a GiftBean, unlike the inner
     * classes of the VIP response bean.
     */
    public static class Gift implements Serializable {
        private int isVip;                      //是否vip（0否，1是）
        private String mangaContent;            //简介
        private String mangaCoverimageUrl;      //封面
        private int mangaId;
        private String mangaName;
        private String readingCouponCount;      //阅读券数量
        /**
         * Int default 0 is the claimable value from the comment, so a gift whose status is never
         * set reads as claimable.
         */
        private int readingCouponGainStatus;    //阅读券领取状态（0：可领取）
        /**
         * The field name starts with a capital letter while the accessors are getReadingCouponId
         * and setReadingCouponId; the setter needs no this because the parameter differs in case,
         * and field-based mapping sees the name ReadingCouponId while accessor-based mapping sees
         * readingCouponId.
         */
        private String ReadingCouponId;         //阅读券CODE，需要使用Json字符串格式入参,并且urlEncode

        public int getIsVip() {
            return isVip;
        }

        public String getMangaContent() {
            return mangaContent;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public String getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getReadingCouponGainStatus() {
            return readingCouponGainStatus;
        }

        public String getReadingCouponId() {
            return ReadingCouponId;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setMangaContent(String mangaContent) {
            this.mangaContent = mangaContent;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public void setReadingCouponCount(String readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setReadingCouponGainStatus(int readingCouponGainStatus) {
            this.readingCouponGainStatus = readingCouponGainStatus;
        }

        public void setReadingCouponId(String readingCouponId) {
            ReadingCouponId = readingCouponId;
        }
    }
}
