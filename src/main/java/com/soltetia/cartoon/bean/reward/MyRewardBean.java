/*
 * Holds a user's reward records as a list of the inner Reward type. Each Reward gives one
 * payment's manga id, name, tags and picture URL, the gift and manga coin amounts, and the pay
 * time and pay type, all through plain accessors.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class MyRewardBean implements Serializable {

    // 打赏记录列表
    private List<Reward> rewards;

    public List<Reward> getRewards() {
        return rewards;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    /**
     * Reward is a non-static inner class, so each instance keeps a reference to an enclosing
     * MyRewardBean and must be created through one, as outer.new Reward().
     */
    public class Reward {

        /**
         * Both coin amounts are Strings here, so any arithmetic or comparison on them needs
         * parsing first, and an empty or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String giftCoinAmount;
        private String mangaCoinAmount;
        private int mangaId;
        private String mangaName;
        private String mangaPicimageUrl;
        private String mangaTags;
        /**
         * payTime and payType are free strings, and nothing here checks their format.
         */
        private String payTime;
        private String payType;

        public String getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public String getMangaCoinAmount() {
            return mangaCoinAmount;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public String getMangaPicimageUrl() {
            return mangaPicimageUrl;
        }

        public String getMangaTags() {
            return mangaTags;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setGiftCoinAmount(String giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setMangaCoinAmount(String mangaCoinAmount) {
            this.mangaCoinAmount = mangaCoinAmount;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public void setMangaPicimageUrl(String mangaPicimageUrl) {
            this.mangaPicimageUrl = mangaPicimageUrl;
        }

        public void setMangaTags(String mangaTags) {
            this.mangaTags = mangaTags;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
