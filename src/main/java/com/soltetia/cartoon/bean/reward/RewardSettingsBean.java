/*
 * Combines, for one manga, its name and an int mangaRewardNo with a Ranking snapshot and a
 * RewardSettingsDto holding the reward switch, the validity string and the props list.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;

public class RewardSettingsBean implements Serializable {

    private String mangaName;
    private int mangaRewardNo;
    /**
     * Both nested objects are null if never set, so reaching ranking lists or props entries needs
     * a null check at each of the two levels.
     */
    private Ranking ranking;
    private RewardSettingsDto rewardSettingsDto;

    public String getMangaName() {
        return mangaName;
    }

    public int getMangaRewardNo() {
        return mangaRewardNo;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public RewardSettingsDto getRewardSettingsDto() {
        return rewardSettingsDto;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaRewardNo(int mangaRewardNo) {
        this.mangaRewardNo = mangaRewardNo;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public void setRewardSettingsDto(RewardSettingsDto rewardSettingsDto) {
        this.rewardSettingsDto = rewardSettingsDto;
    }
}
