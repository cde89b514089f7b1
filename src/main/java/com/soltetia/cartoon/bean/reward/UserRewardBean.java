/*
 * Result of one reward payment: order number, prop number, pay type, result text, and the gift and
 * manga coin amounts, all held as Strings. Unlike the other reward beans it does not implement
 * Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.soltetia.cartoon.bean.reward;

public class UserRewardBean {
    private String giftCoinAmount;// 使用/获得礼币数
    private String mangaCoinAmount;// 使用/获得漫币数
    private String orderNo;//订单编号
    private String payType;//支付方式
    private String propsNo;//道具编号
    /**
     * rewardResult is free text, and nothing here maps it to success or failure.
     */
    private String rewardResult;//打赏结果

    public String getGiftCoinAmount() {
        return giftCoinAmount;
    }

    public String getMangaCoinAmount() {
        return mangaCoinAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPropsNo() {
        return propsNo;
    }

    public String getRewardResult() {
        return rewardResult;
    }

    public void setGiftCoinAmount(String giftCoinAmount) {
        this.giftCoinAmount = giftCoinAmount;
    }

    public void setMangaCoinAmount(String mangaCoinAmount) {
        this.mangaCoinAmount = mangaCoinAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPropsNo(String propsNo) {
        this.propsNo = propsNo;
    }

    public void setRewardResult(String rewardResult) {
        this.rewardResult = rewardResult;
    }
}
