/*
 * Turns either a pay-history or a recharge-history bean into one shared shape of order id, amount,
 * brief, display time and timestamp, so both kinds can be handled alike. Both constructors map
 * fields the same way and differ only in which time getters they read.
 */
package com.soltetia.cartoon.entity.user;

import com.soltetia.cartoon.bean.GetPayHistoryBean;
import com.soltetia.cartoon.bean.GetRechargeHistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 历史消费及充值记录
 */

public class CostHistoryEntity implements Serializable {

    private static final long serialVersionUID = 2166796369525094826L;

    private String orderId;
    private String amount;
    private String brief;
    private String time;
    private long timestamp;

    public CostHistoryEntity(GetPayHistoryBean.PayHistory bean){
        // A null bean leaves every String field null and timestamp 0 rather than throwing.
        if(bean == null){
            return;
        }
        // Text fields go through StringUtils.toNonNullString, but the setters below store values
        // unchanged, so a later setter call can put null back.
        this.orderId = StringUtils.toNonNullString(bean.getOrderId());
        this.brief = StringUtils.toNonNullString(bean.getBrief());
        this.amount = StringUtils.toNonNullString(bean.getAmount());
        this.time = StringUtils.toNonNullString(bean.getPayTime());
        // Copied as is, with no conversion between it and the time string.
        this.timestamp = bean.getPayTimestamp();
    }

    public CostHistoryEntity(GetRechargeHistoryBean.RechargeHistory bean){
        if(bean == null){
            return;
        }
        this.orderId = StringUtils.toNonNullString(bean.getOrderId());
        this.brief = StringUtils.toNonNullString(bean.getBrief());
        this.amount = StringUtils.toNonNullString(bean.getAmount());
        // Recharge records read getRechargeTime and getRechargeTimestamp where pay records read
        // the pay versions.
        this.time = StringUtils.toNonNullString(bean.getRechargeTime());
        this.timestamp = bean.getRechargeTimestamp();
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getTime() {
        return this.time;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
