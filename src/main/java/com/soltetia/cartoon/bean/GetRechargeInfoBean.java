/*
 * Holds the recharge configuration returned for a user's region: area id, site name, the list of
 * RechargeInfoBean channels, country code, language, manga coin balance, recharge description
 * title and a list of promotion texts. Getters and setters pass fields through unchanged, with no
 * defaults, so unset lists stay null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求获取充值信息
 * 返回bean
 *
 */
public class GetRechargeInfoBean implements Serializable{

    /**
     * 地区ID
     */
    private int areaId;
    /**
     * 站点名称
     */
    private String bizName;
    /**
     * 充值配置
     */
    private List<RechargeInfoBean> channels;
    /**
     * 国家代码，如：CN
     */
    private String countryCode;
    /**
     * 语言 如：zh-CN
     */
    private String language;
    /**
     * 漫画币金额
     */
    private float mangaCoinAmount;
    /**
     * 充值说明的标题
     */
    private String rechargeDescription;
    /**
     * 充值优惠描述的列表
     */
    private ArrayList<String> rechargePromotions;
    public int getAreaId() {
        return areaId;
    }
    public String getBizName() {
        return bizName;
    }
    /**
     * Declared as List while rechargePromotions uses ArrayList, so any List implementation can be
     * stored here.
     */
    public List<RechargeInfoBean> getChannels() {
        return channels;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public String getLanguage() {
        return language;
    }
    /**
     * Coin amount as a float, which cannot hold every decimal exactly; 0 when never set.
     */
    public float getMangaCoinAmount() {
        return mangaCoinAmount;
    }
    public String getRechargeDescription() {
        return rechargeDescription;
    }
    /**
     * Returns the stored list itself, not a copy; each entry is one promotion line.
     */
    public ArrayList<String> getRechargePromotions() {
        return rechargePromotions;
    }
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
    public void setChannels(List<RechargeInfoBean> channels) {
        this.channels = channels;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public void setMangaCoinAmount(float mangaCoinAmount) {
        this.mangaCoinAmount = mangaCoinAmount;
    }
    public void setRechargeDescription(String rechargeDescription) {
        this.rechargeDescription = rechargeDescription;
    }
    public void setRechargePromotions(ArrayList<String> rechargePromotions) {
        this.rechargePromotions = rechargePromotions;
    }


}
