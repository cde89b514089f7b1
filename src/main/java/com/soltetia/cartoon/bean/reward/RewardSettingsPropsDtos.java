/*
 * One reward prop's settings: identity strings, an int unit price, an int type, an upper quantity
 * limit, a sort key and a list of quantities. Each field has a plain accessor, and no check links
 * one field to another.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class RewardSettingsPropsDtos implements Serializable {

    private String propsName;//道具名称
    private String propsNo;//道具编号
    private String propsUrl;//道具icon地址
    /**
     * Stored as a bare int, and nothing here computes a total from it and a quantity.
     */
    private int rewardPrice;//道具单价
    private String rewardSettingsNo;//打赏配置编号
    private int rewardType;//打赏道具类型
    /**
     * Not enforced against units, so a units entry above this limit is stored without complaint.
     */
    private int rewardUpperQuantity;//打赏最高上限
    /**
     * Only a stored int; ordering entries by it happens outside this class, and ties are not
     * resolved here.
     */
    private int sort;//排序
    /**
     * Null until set and returned by reference, so callers may meet either an empty list or a null
     * one.
     */
    private List<Integer> units;//打赏数量列表

    public String getPropsName() {
        return propsName;
    }

    public String getPropsNo() {
        return propsNo;
    }

    public String getPropsUrl() {
        return propsUrl;
    }

    public int getRewardPrice() {
        return rewardPrice;
    }

    public String getRewardSettingsNo() {
        return rewardSettingsNo;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardUpperQuantity() {
        return rewardUpperQuantity;
    }

    public int getSort() {
        return sort;
    }

    public List<Integer> getUnits() {
        return units;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public void setPropsNo(String propsNo) {
        this.propsNo = propsNo;
    }

    public void setPropsUrl(String propsUrl) {
        this.propsUrl = propsUrl;
    }

    public void setRewardPrice(int rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public void setRewardSettingsNo(String rewardSettingsNo) {
        this.rewardSettingsNo = rewardSettingsNo;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardUpperQuantity(int rewardUpperQuantity) {
        this.rewardUpperQuantity = rewardUpperQuantity;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUnits(List<Integer> units) {
        this.units = units;
    }
}
