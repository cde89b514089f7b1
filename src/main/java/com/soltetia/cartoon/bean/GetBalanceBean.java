/*
 * Holds coin balances as floats, the gift-coin details title and the count of usable coupons, with
 * plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * "mangaCoinBalance": 453.98999999999998,
 //漫画币余额 默认是单位分 除以100 为人民币
 "giftCoinBalance": 0.12
 //礼币 赠送的礼物余额 默认单位分 除以100 为礼币
 */
public class GetBalanceBean implements Serializable {
    private static final long serialVersionUID = 97370824667828539L;

    //可积分根据开关来 余额=漫画币余额+礼币余额
    private float mangaCoinBalance;
    /**
     * Both balances are float, so a sum such as 453.99 + 0.12 carries binary rounding error and
     * may need rounding before display.
     */
    private float giftCoinBalance;
    private String giftCoinDetailsTitle;
    /**
     * An integer count that reads 0 both when none are available and when the field was never set.
     */
    private int availableCouponCount;


    public int getAvailableCouponCount() {
        return availableCouponCount;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
        this.availableCouponCount = availableCouponCount;
    }

    public float getGiftCoinBalance() {
        return giftCoinBalance;
    }

    public String getGiftCoinDetailsTitle() {
        return giftCoinDetailsTitle;
    }

    public float getMangaCoinBalance() {
        return mangaCoinBalance;
    }

    public void setGiftCoinBalance(float giftCoinBalance) {
        this.giftCoinBalance = giftCoinBalance;
    }

    public void setGiftCoinDetailsTitle(String giftCoinDetailsTitle) {
        this.giftCoinDetailsTitle = giftCoinDetailsTitle;
    }

    public void setMangaCoinBalance(float mangaCoinBalance) {
        this.mangaCoinBalance = mangaCoinBalance;
    }
}
