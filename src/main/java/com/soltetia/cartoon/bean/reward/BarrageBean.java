/*
 * Serializable record of one reward entry: the giver's user id, nickname and header image URL, the
 * manga id, gift and manga coin amounts, and the reward timestamp, exposed through bare accessors.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;

public class BarrageBean implements Serializable {
    /**
     * Coin amounts here are ints, unlike the String amounts in MyRewardBean.Reward and
     * UserRewardBean, so moving values between them needs parsing or formatting.
     */
    private int giftCoinAmount;
    private String headerImgUrl;
    private int mangaCoinAmount;
    private int mangaId;
    private String nickname;
    private long rewardTimestamp;
    /**
     * userId is an int here but a long in ThumbSendBean, so copying an id from there into this
     * field needs a narrowing cast.
     */
    private int userId;

    public int getGiftCoinAmount() {
        return giftCoinAmount;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public int getMangaCoinAmount() {
        return mangaCoinAmount;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRewardTimestamp() {
        return rewardTimestamp;
    }

    public int getUserId() {
        return userId;
    }

    public void setGiftCoinAmount(int giftCoinAmount) {
        this.giftCoinAmount = giftCoinAmount;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
    }

    public void setMangaCoinAmount(int mangaCoinAmount) {
        this.mangaCoinAmount = mangaCoinAmount;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRewardTimestamp(long rewardTimestamp) {
        this.rewardTimestamp = rewardTimestamp;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
