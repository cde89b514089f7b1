/*
 * Reward ranking snapshot made of three RankingInfo lists (week, month and final) plus four
 * week-level ints: the total coins, the user's coins, the user's ranking number and
 * weekPreUserDiffMangaCoinAmount. It is carried by RewardRankingBean and by RewardSettingsBean,
 * and every field is set and read without computation.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class Ranking implements Serializable {

    /**
     * Stored as received rather than computed; nothing here derives it from weekRanking or from
     * weekUserMangaCoinAmount.
     */
    private int weekPreUserDiffMangaCoinAmount;
    private int weekTotalMangaCoinAmount;
    private int weekUserMangaCoinAmount;
    /**
     * Defaults to 0 if never set, and the class does not check it against the size of weekRanking.
     */
    private int weekUserRankingNo;
    /**
     * Each list is null until set and is returned as the same reference, so callers must handle
     * both an empty list and a missing one.
     */
    private List<RankingInfo> finalRanking;
    private List<RankingInfo> monthRanking;
    private List<RankingInfo> weekRanking;

    public List<RankingInfo> getFinalRanking() {
        return finalRanking;
    }

    public List<RankingInfo> getMonthRanking() {
        return monthRanking;
    }

    public int getWeekPreUserDiffMangaCoinAmount() {
        return weekPreUserDiffMangaCoinAmount;
    }

    public List<RankingInfo> getWeekRanking() {
        return weekRanking;
    }

    public int getWeekTotalMangaCoinAmount() {
        return weekTotalMangaCoinAmount;
    }

    public int getWeekUserMangaCoinAmount() {
        return weekUserMangaCoinAmount;
    }

    public int getWeekUserRankingNo() {
        return weekUserRankingNo;
    }

    public void setFinalRanking(List<RankingInfo> finalRanking) {
        this.finalRanking = finalRanking;
    }

    public void setMonthRanking(List<RankingInfo> monthRanking) {
        this.monthRanking = monthRanking;
    }

    public void setWeekPreUserDiffMangaCoinAmount(int weekPreUserDiffMangaCoinAmount) {
        this.weekPreUserDiffMangaCoinAmount = weekPreUserDiffMangaCoinAmount;
    }

    public void setWeekRanking(List<RankingInfo> weekRanking) {
        this.weekRanking = weekRanking;
    }

    public void setWeekTotalMangaCoinAmount(int weekTotalMangaCoinAmount) {
        this.weekTotalMangaCoinAmount = weekTotalMangaCoinAmount;
    }

    public void setWeekUserMangaCoinAmount(int weekUserMangaCoinAmount) {
        this.weekUserMangaCoinAmount = weekUserMangaCoinAmount;
    }

    public void setWeekUserRankingNo(int weekUserRankingNo) {
        this.weekUserRankingNo = weekUserRankingNo;
    }
}
