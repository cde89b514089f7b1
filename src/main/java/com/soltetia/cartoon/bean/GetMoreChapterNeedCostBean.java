/*
 * Models a price quote for buying several chapters: one charge-strategy string, the reader's
 * balances in UserAccountInfo, and a list of ChapterCost options. Each option carries its chapter
 * ids, coin prices, a balance flag, display text and a Discount label. Every nested type is a
 * static nested class with its own serialVersionUID, so each can be built and serialized without
 * an enclosing instance. Nothing computes or checks totals: numbers are stored exactly as set, and
 * getters hand back the stored objects and lists themselves, so callers that modify them modify
 * this bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMoreChapterNeedCostBean implements Serializable {

    /**
     * Explicit UID: Java serialization accepts earlier saved copies only while this value stays
     * the same, so leave it unchanged when fields are added compatibly.
     */
    private static final long serialVersionUID = 4722215520799459346L;

    /**
     * chargeStrategy : a
     * chapterCost : [{"chapterCount":5,"chapterInfo":{"title":"1话","content":"不瞴遥台i构空百支物哪杀生了"},"readingCouponMangaCoin":1,"mangaCoin":15,"preferentialMangaCoin":20,"originalMangaCoin":33,"preferentialInfo":"限时一折","isLackOfBalance":1,"discount":{"content":"限时一折","color":"#b9283c"},"chapters":[10,11,12,13],"readingCouponCount":20}]
     * userAccountInfo : {"remainingMangaCoin":100,"remainingGiftCoin":100,"readingCouponCount":200}
     */

    private String chargeStrategy;
    private UserAccountInfo userAccountInfo;
    /**
     * Null until setChapterCost runs; callers iterating it must handle both null and an empty
     * list.
     */
    private ArrayList<ChapterCost> chapterCost;

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public ArrayList<ChapterCost> getChapterCost() {
        return chapterCost;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }

    public void setChapterCost(ArrayList<ChapterCost> chapterCost) {
        this.chapterCost = chapterCost;
    }

    /**
     * One purchase option; the sample keys in the comment below are spelled exactly as the fields
     * that follow.
     */
    public static class ChapterCost implements Serializable{

        private static final long serialVersionUID = -5596625801055995345L;
        /**
         * chapterCount : 5
         * chapterInfo : {"title":"1话","content":"不瞴遥台i构空百支物哪杀生了"}
         * readingCouponMangaCoin : 1
         * mangaCoin : 15
         * preferentialMangaCoin : 20
         * originalMangaCoin : 33
         * preferentialInfo : 限时一折
         * isLackOfBalance : 1
         * discount : {"content":"限时一折","color":"#b9283c"}
         * chapters : [10,11,12,13]
         * readingCouponCount : 20
         */

        private int chapterCount;
        private ChapterInfo chapterInfo;
        /**
         * The four coin amounts are independent ints; the sample gives 1, 15, 20 and 33. None is
         * computed from another here, so any relation between them must come from whoever fills
         * the bean.
         */
        private int readingCouponMangaCoin;
        private int mangaCoin;
        private int preferentialMangaCoin;
        private int originalMangaCoin;
        private String preferentialInfo;
        /**
         * Int flag rather than boolean; the sample uses 1, and an unset value reads as 0.
         */
        private int isLackOfBalance;
        private Discount discount;
        private int readingCouponCount;
        /**
         * Boxed Integer list: unboxing a null element into an int throws NullPointerException, so
         * read entries with that in mind.
         */
        private ArrayList<Integer> chapters;

        public int getChapterCount() {
            return chapterCount;
        }

        public ChapterInfo getChapterInfo() {
            return chapterInfo;
        }

        public int getReadingCouponMangaCoin() {
            return readingCouponMangaCoin;
        }

        public int getMangaCoin() {
            return mangaCoin;
        }

        public int getPreferentialMangaCoin() {
            return preferentialMangaCoin;
        }

        public int getOriginalMangaCoin() {
            return originalMangaCoin;
        }

        public String getPreferentialInfo() {
            return preferentialInfo;
        }

        public int getIsLackOfBalance() {
            return isLackOfBalance;
        }

        public Discount getDiscount() {
            return discount;
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller show up in this
         * option.
         */
        public ArrayList<Integer> getChapters() {
            return chapters;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setChapterInfo(ChapterInfo chapterInfo) {
            this.chapterInfo = chapterInfo;
        }

        public void setReadingCouponMangaCoin(int readingCouponMangaCoin) {
            this.readingCouponMangaCoin = readingCouponMangaCoin;
        }

        public void setMangaCoin(int mangaCoin) {
            this.mangaCoin = mangaCoin;
        }

        public void setPreferentialMangaCoin(int preferentialMangaCoin) {
            this.preferentialMangaCoin = preferentialMangaCoin;
        }

        public void setOriginalMangaCoin(int originalMangaCoin) {
            this.originalMangaCoin = originalMangaCoin;
        }

        public void setPreferentialInfo(String preferentialInfo) {
            this.preferentialInfo = preferentialInfo;
        }

        public void setIsLackOfBalance(int isLackOfBalance) {
            this.isLackOfBalance = isLackOfBalance;
        }

        public void setDiscount(Discount discount) {
            this.discount = discount;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setChapters(ArrayList<Integer> chapters) {
            this.chapters = chapters;
        }

        /**
         * Title and body text for the chapter the option refers to; plain strings with no length
         * or format rule.
         */
        public static class ChapterInfo implements Serializable{
            /**
             * title : 1话
             * content : 不瞴遥台i构空百支物哪杀生了
             */

            private static final long serialVersionUID = 6735995798015689465L;
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Label text plus a colour string, written in the sample as '#' followed by six hex
         * digits; the colour is not parsed or validated here.
         */
        public static class Discount implements Serializable{
            /**
             * content : 限时一折
             * color : #b9283c
             */

            private static final long serialVersionUID = 7851468120356153872L;
            private String content;
            private String color;

            public String getContent() {
                return content;
            }

            public String getColor() {
                return color;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }

    /**
     * Static, and unrelated to GetMoreDownChapterNeedCostBean.UserAccountInfo, which has the same
     * three balances plus a status; the two types cannot be assigned to each other.
     */
    public static class UserAccountInfo implements Serializable{
        /**
         * remainingMangaCoin : 100
         * remainingGiftCoin : 100
         * readingCouponCount : 200
         */

        private static final long serialVersionUID = -6438763141693040981L;
        /**
         * Balances default to 0 when never set, indistinguishable from an empty account.
         */
        private int remainingMangaCoin;
        private int remainingGiftCoin;
        private int readingCouponCount;

        public int getRemainingMangaCoin() {
            return remainingMangaCoin;
        }

        public int getRemainingGiftCoin() {
            return remainingGiftCoin;
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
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
    }
}
