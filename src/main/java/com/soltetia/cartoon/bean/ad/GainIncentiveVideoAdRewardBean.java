/*
 * Holds the reward result of an incentive video ad: reward text, description, remark, an int
 * status and a route URL with its params. Each String getter passes its field through
 * StringUtils.toNonNullString rather than returning it raw, while setters store values exactly as
 * given.
 */
package com.soltetia.cartoon.bean.ad;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GainIncentiveVideoAdRewardBean implements Serializable {
    private String gainReward;
    private String gainRewardDescrition;
    private String gainRewardRemark;
    private int gainRewardStatus;
    private String routeParams;
    private String routeUrl;

    public String getGainReward() {
        return StringUtils.toNonNullString(gainReward);
    }

    public String getGainRewardDescrition() {
        return StringUtils.toNonNullString(gainRewardDescrition);
    }

    public String getGainRewardRemark() {
        return StringUtils.toNonNullString(gainRewardRemark);
    }

    /**
     * The status is returned raw and is 0 until set.
     */
    public int getGainRewardStatus() {
        return gainRewardStatus;
    }

    public String getRouteParams() {
        return StringUtils.toNonNullString(routeParams);
    }

    public String getRouteUrl() {
        return StringUtils.toNonNullString(routeUrl);
    }


    public void setGainReward(String gainReward) {
        this.gainReward = gainReward;
    }

    public void setGainRewardDescrition(String gainRewardDescrition) {
        this.gainRewardDescrition = gainRewardDescrition;
    }

    public void setGainRewardRemark(String gainRewardRemark) {
        this.gainRewardRemark = gainRewardRemark;
    }

    public void setGainRewardStatus(int gainRewardStatus) {
        this.gainRewardStatus = gainRewardStatus;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    @Override
    public String toString() {
        // toString prints the raw fields, not the getter results, so an unset field shows as null
        // here whatever toNonNullString makes of it; fields appear in a different order than they
        // are declared.
        return "GainIncentiveVideoAdRewardBean{" +
                "gainRewardStatus=" + gainRewardStatus +
                ", gainRewardDescrition='" + gainRewardDescrition + '\'' +
                ", gainRewardRemark='" + gainRewardRemark + '\'' +
                ", gainReward='" + gainReward + '\'' +
                ", routeUrl='" + routeUrl + '\'' +
                ", routeParams='" + routeParams + '\'' +
                '}';
    }
}
