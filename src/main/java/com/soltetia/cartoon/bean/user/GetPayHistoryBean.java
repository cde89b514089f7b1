/*
 * Holds recharge history as a list of PayHistory entries. Each entry records a name, order id,
 * brief and payment description, a display time with a numeric timestamp, the coin, gift-coin and
 * reading-coupon amounts granted, and an int flag for whether details can be viewed. The outer
 * bean only wraps the list. PayHistory is a non-static Serializable inner class, so serializing an
 * entry also writes its enclosing bean.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:获取充值记录
 * </p>
 */
public class GetPayHistoryBean implements Serializable {
    /**
     * Null until setPayHistories is called; the getter returns this same list.
     */
    private List<PayHistory> payHistories;

    public List<PayHistory> getPayHistories() {
        return payHistories;
    }

    public void setPayHistories(List<PayHistory> payHistories) {
        this.payHistories = payHistories;
    }

    public class PayHistory implements Serializable {
        private String brief;   //简介
        /**
         * Stored without range checks; the meaning of its values is not defined in this class.
         */
        private int canViewDetail;  //是否可查看详情
        /**
         * Granted amounts are plain ints; 0 is both the unset value and a real zero grant.
         */
        private int giftCoinAmount; //获得礼券
        private int mangaCoinAmount;    //获得橙币
        private int readingCoupons;     //获得阅读券
        private String name;    //充值名称
        private String orderId; //订单id
        private String payDescription;  //充值说明
        /**
         * Set independently of payTimestamp, so the text and the number are only consistent if the
         * caller sets both from one source.
         */
        private String payTime; //充值时间
        private long payTimestamp; //充值时间戳

        public String getBrief() {
            return StringUtils.toNonNullString(brief);
        }

        public int getCanViewDetail() {
            return canViewDetail;
        }

        public int getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public int getMangaCoinAmount() {
            return mangaCoinAmount;
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public String getOrderId() {
            return StringUtils.toNonNullString(orderId);
        }

        /**
         * Returns the field directly rather than through StringUtils.toNonNullString, so it yields
         * null when unset.
         */
        public String getPayDescription() {
            return payDescription;
        }

        public String getPayTime() {
            return StringUtils.toNonNullString(payTime);
        }

        public long getPayTimestamp() {
            return payTimestamp;
        }

        public int getReadingCoupons() {
            return readingCoupons;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCanViewDetail(int canViewDetail) {
            this.canViewDetail = canViewDetail;
        }

        public void setGiftCoinAmount(int giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setMangaCoinAmount(int mangaCoinAmount) {
            this.mangaCoinAmount = mangaCoinAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayDescription(String payDescription) {
            this.payDescription = payDescription;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayTimestamp(long payTimestamp) {
            this.payTimestamp = payTimestamp;
        }

        public void setReadingCoupons(int readingCoupons) {
            this.readingCoupons = readingCoupons;
        }
    }
}
