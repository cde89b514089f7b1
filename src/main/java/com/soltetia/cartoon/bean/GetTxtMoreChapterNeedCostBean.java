/*
 * Holds a list of ChapterCost entries and one UserAccountInfo record of three counts, each a
 * non-static inner class of this bean. ChapterCost in turn nests ChapterInfo and Discount, so the
 * objects form a chain in which every inner instance keeps a reference to the instance that
 * created it. Building one by hand therefore goes outer first: quote.new ChapterCost(), then
 * cost.new Discount() or cost.new ChapterInfo(). Every accessor stores and returns values as
 * given, with no checks or copies.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @Description: 获取TXT多章需要的点数
 */
public class GetTxtMoreChapterNeedCostBean implements Serializable{
    /**
     * A fixed UID keeps the serialized form matching across compatible field changes. Each inner
     * class declares its own UID as well.
     */
    private static final long serialVersionUID = -6157749682183025602L;

    private int status;
    private int bookPayType;
    private String chargeStrategy;
    /**
     * Null until setChapterCost runs. getChapterCost returns this same list, so edits made through
     * it change the bean.
     */
    private ArrayList<ChapterCost> chapterCost;
    private UserAccountInfo userAccountInfo;

    public ArrayList<ChapterCost> getChapterCost() {
        return chapterCost;
    }

    public String getChargeStrategy() {
        return chargeStrategy;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public void setChapterCost(ArrayList<ChapterCost> chapterCost) {
        this.chapterCost = chapterCost;
    }

    public void setChargeStrategy(String chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }

    /**
     * Not static, so it can only be created through an enclosing GetTxtMoreChapterNeedCostBean.
     * Serializing it also writes that enclosing bean and, through it, the other entries.
     */
    public class ChapterCost implements Serializable{
        private static final long serialVersionUID = 3515646875419616906L;

        /**
         * Stored separately from chapters, and nothing here keeps the two in step. A caller can
         * set a count of 3 alongside a list holding two ids.
         */
        private int chapterCount;
        private ChapterInfo chapterInfo;
        private Discount discount;
        private int isLackOfBalance;
        private int mangaCoin;
        private int originalMangaCoin;
        private String preferentialInfo;
        private int preferentialMangaCoin;
        /**
         * Holds boxed Long ids, so contains(5) boxes its argument to Integer and returns false
         * even when 5L is present. Pass a long instead, as in contains(5L).
         */
        private ArrayList<Long> chapters;

        public int getChapterCount() {
            return chapterCount;
        }

        public ChapterInfo getChapterInfo() {
            return chapterInfo;
        }

        public ArrayList<Long> getChapters() {
            return chapters;
        }

        public Discount getDiscount() {
            return discount;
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

        public String getPreferentialInfo() {
            return preferentialInfo;
        }

        public int getPreferentialMangaCoin() {
            return preferentialMangaCoin;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setChapterInfo(ChapterInfo chapterInfo) {
            this.chapterInfo = chapterInfo;
        }

        public void setChapters(ArrayList<Long> chapters) {
            this.chapters = chapters;
        }

        public void setDiscount(Discount discount) {
            this.discount = discount;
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

        public void setPreferentialInfo(String preferentialInfo) {
            this.preferentialInfo = preferentialInfo;
        }

        public void setPreferentialMangaCoin(int preferentialMangaCoin) {
            this.preferentialMangaCoin = preferentialMangaCoin;
        }

        public class ChapterInfo implements Serializable{
            private static final long serialVersionUID = 6735995798015689465L;

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public class Discount implements Serializable{
            private static final long serialVersionUID = 7851468120356153872L;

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

    /**
     * An inner class like ChapterCost. Its three counts read 0 until set, so a 0 cannot tell an
     * unset field apart from a real zero balance.
     */
    public class UserAccountInfo implements Serializable{
        private static final long serialVersionUID = -6438763141693040981L;

        private int readingCouponCount;
        private int remainingGiftCoin;
        private int remainingMangaCoin;

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getRemainingGiftCoin() {
            return remainingGiftCoin;
        }

        public int getRemainingMangaCoin() {
            return remainingMangaCoin;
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
    }
}
