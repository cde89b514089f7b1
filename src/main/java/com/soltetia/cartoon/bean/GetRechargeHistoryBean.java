/*
 * Holds a user's recharge history as a list of RechargeHistory records, each with amount,
 * description, order id, time as text and a timestamp. The String getters pass their field through
 * StringUtils.toNonNullString instead of returning it directly, while the timestamp getter returns
 * the raw long.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer class declares no serialVersionUID, so Java computes one from the class shape and any
 * change to its members changes that value.
 */
public class GetRechargeHistoryBean implements Serializable {

    private ArrayList<RechargeHistory> rechargeHistories;

    public ArrayList<RechargeHistory> getRechargeHistories() {
        return rechargeHistories;
    }

    public void setRechargeHistories(ArrayList<RechargeHistory> rechargeHistories) {
        this.rechargeHistories = rechargeHistories;
    }

    /**
     * Non-static inner class, so each record keeps a reference to its enclosing
     * GetRechargeHistoryBean and serializing one serializes that object as well.
     */
    public class RechargeHistory implements Serializable{
        private static final long serialVersionUID = -5592429152563748580L;
        /**
         * 充值金额
         */
        private String amount;
        /**
         * 描述
         */
        private String brief;

        /**
         * 订单号
         */
        private String orderId;
        /**
         * 充值时间
         */
        private String rechargeTime;
        /**
         * 充值的时间戳
         */
        private long rechargeTimestamp;
        /**
         * Amount kept as a String, not a number, so sums or comparisons need parsing by the
         * caller.
         */
        public String getAmount() {
            return StringUtils.toNonNullString(amount);
        }
        public String getBrief() {
            return StringUtils.toNonNullString(brief);
        }
        public String getOrderId() {
            return StringUtils.toNonNullString(orderId);
        }
        public String getRechargeTime() {
            return StringUtils.toNonNullString(rechargeTime);
        }
        /**
         * Returns 0 when never set, because the primitive long has no null.
         */
        public long getRechargeTimestamp() {
            return rechargeTimestamp;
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
        public void setRechargeTime(String rechargeTime) {
            this.rechargeTime = rechargeTime;
        }
        public void setRechargeTimestamp(long rechargeTimestamp) {
            this.rechargeTimestamp = rechargeTimestamp;
        }
    }
}
