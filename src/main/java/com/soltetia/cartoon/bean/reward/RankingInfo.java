/*
 * One ranked user's entry (user id, nickname, header image URL and manga coin amount), used by
 * Ranking's three lists and by MangaRewardBean's weekly ranking.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;

public class RankingInfo implements Serializable {

    private String headerImgUrl;
    /**
     * An int count with no sign or range check; ordering a list by it is left to whoever builds
     * that list.
     */
    private int mangaCoinAmount;
    private String nickname;
    private int userId;

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public int getMangaCoinAmount() {
        return mangaCoinAmount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
    }

    public void setMangaCoinAmount(int mangaCoinAmount) {
        this.mangaCoinAmount = mangaCoinAmount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
