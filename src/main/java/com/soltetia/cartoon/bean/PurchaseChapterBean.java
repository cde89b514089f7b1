/*
 * Holds a payOrderNo string and two int values, payReadingCoupons and status, each behind a plain
 * getter and setter.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PurchaseChapterBean implements Serializable {

    private String payOrderNo;
    /**
     * Both int fields default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never assigned.
     */
    private int payReadingCoupons;
    private int status;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public int getPayReadingCoupons() {
        return payReadingCoupons;
    }

    public void setPayReadingCoupons(int payReadingCoupons) {
        this.payReadingCoupons = payReadingCoupons;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
