/*
 * Describes one manga in a reward ranking: its id, name, tags string and cover image URL, its
 * weekly manga coin total, and that week's per-user RankingInfo entries. MangaRewardRankBean holds
 * a list of these.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class MangaRewardBean implements Serializable {

    private String mangaCoverimageUrl;
    private int mangaId;
    private String mangaName;
    private String mangaTags;
    /**
     * Stored as received; nothing here sums the weekRanking entries or checks that this total
     * matches them.
     */
    private int weekTotalMangaCoinAmount;
    /**
     * Null until set, and the getter returns the stored list itself, so callers that edit it
     * change this bean.
     */
    private List<RankingInfo> weekRanking;

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaTags() {
        return mangaTags;
    }

    public List<RankingInfo> getWeekRanking() {
        return weekRanking;
    }

    public int getWeekTotalMangaCoinAmount() {
        return weekTotalMangaCoinAmount;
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

    public void setMangaTags(String mangaTags) {
        this.mangaTags = mangaTags;
    }

    public void setWeekRanking(List<RankingInfo> weekRanking) {
        this.weekRanking = weekRanking;
    }

    public void setWeekTotalMangaCoinAmount(int weekTotalMangaCoinAmount) {
        this.weekTotalMangaCoinAmount = weekTotalMangaCoinAmount;
    }
}
