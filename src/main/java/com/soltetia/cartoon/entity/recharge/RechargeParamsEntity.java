/*
 * Mutable, serializable holder for one recharge option: a pay channel with its display name, and a
 * goods item with its id, name and price, each read and written through plain getters and setters.
 */
package com.soltetia.cartoon.entity.recharge;

import java.io.Serializable;

public class RechargeParamsEntity implements Serializable {
    private String payChannel;//充值渠道
    private String displayName;//渠道展示名称
    private String goodsId;//商品ID
    private String goodsName;//商品名称展示
    /**
     * The price stays a String exactly as set; nothing here parses or checks it, so callers must
     * convert it before doing arithmetic.
     */
    private String goodsAmount;//商品所需支付的价格

    public String getDisplayName() {
        return displayName;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
