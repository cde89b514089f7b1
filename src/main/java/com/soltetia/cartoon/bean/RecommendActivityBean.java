/*
 * Pairs a user recharge level string with a list of RecommendGroupBuyBean entries held by
 * reference. Unlike the recharge beans, it does not implement Serializable, so it cannot be
 * written with Java serialization.
 */
package com.soltetia.cartoon.bean;

import java.util.List;

/**
 * <b>功能描述：</b>推荐类型实体<br><br>
 */
public class RecommendActivityBean {
    private List<RecommendGroupBuyBean> recommendGroupBuy;
    private String userRechargeLevel;

    public List<RecommendGroupBuyBean> getRecommendGroupBuy() {
        return recommendGroupBuy;
    }

    public String getUserRechargeLevel() {
        return userRechargeLevel;
    }

    public void setRecommendGroupBuy(List<RecommendGroupBuyBean> recommendGroupBuy) {
        this.recommendGroupBuy = recommendGroupBuy;
    }

    public void setUserRechargeLevel(String userRechargeLevel) {
        this.userRechargeLevel = userRechargeLevel;
    }
}
