/*
 * Holds one purchasable recharge item as plain mutable state. Each private field has a getter and
 * a setter that read or assign it directly, with no validation, conversion or cross-field checks.
 * The price appears both as the float amount and as several separate display strings, and nothing
 * here keeps them consistent, so whoever fills the bean must set each one. Fields left unset stay
 * null, 0.0f or false.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <b>功能描述：</b>充值商品实体<br><br>
 */
public class RechargeGoodsBean implements Serializable {
    /**
     * No explicit serialVersionUID is declared, so Java derives one from the class's shape.
     * Adding, removing or retyping a field therefore makes previously serialized instances fail to
     * deserialize.
     */
    private String activityId;
    /**
     * amount is a float, so a value such as 0.1 is stored only approximately. amountString and the
     * text fields are never derived from it here.
     */
    private float amount;
    private String amountString;
    private String amountSymbol;
    private String amountText;
    private String amountUnit;
    private String cybAmountText;
    private String discountText;
    private String gbAmountText;
    private String goodsId;
    private String goodsName;
    private String iconUrl;
    /**
     * The field isRecommend is exposed through isRecommend() and setRecommend(), which JavaBeans
     * introspection reads as a property named "recommend", not "isRecommend". Renaming either
     * accessor changes the property name that such tools see.
     */
    private boolean isRecommend;
    private String originalAmountText;

    public String getActivityId() {
        return activityId;
    }

    public float getAmount() {
        return amount;
    }

    public String getAmountString() {
        return amountString;
    }

    public String getAmountSymbol() {
        return amountSymbol;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getCybAmountText() {
        return cybAmountText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getGbAmountText() {
        return gbAmountText;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOriginalAmountText() {
        return originalAmountText;
    }

    public boolean isRecommend() {
        return this.isRecommend;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    public void setAmountSymbol(String amountSymbol) {
        this.amountSymbol = amountSymbol;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setCybAmountText(String cybAmountText) {
        this.cybAmountText = cybAmountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setGbAmountText(String gbAmountText) {
        this.gbAmountText = gbAmountText;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOriginalAmountText(String originalAmountText) {
        this.originalAmountText = originalAmountText;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
