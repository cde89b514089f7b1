/*
 * Pairs a user's gift list with a recommended-game bean in a Serializable holder. The list is
 * stored and returned by reference without copying.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure and any
 * structural change alters it.
 */
public class GameGiftRecordBean implements Serializable {
    private List<GameGiftItemBean> giftRecord;// 用户的礼包列表
    private RecommendedGiftBean recommendedGame;// 推荐游戏信息

    public List<GameGiftItemBean> getGiftRecord() {
        return this.giftRecord;
    }

    public RecommendedGiftBean getRecommendedGame() {
        return this.recommendedGame;
    }

    public void setGiftRecord(final List<GameGiftItemBean> giftRecordList) {
        this.giftRecord = giftRecordList;
    }

    public void setRecommendedGame(final RecommendedGiftBean gamegiftBeanEntity) {
        this.recommendedGame = gamegiftBeanEntity;
    }
}
