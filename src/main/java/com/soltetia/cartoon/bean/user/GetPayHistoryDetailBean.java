/*
 * Describes one recharge in detail. The top level holds coin, gift-coin and reading-coupon totals,
 * and a list of PayHistoryDetail rows gives the same amounts per item along with a coupon type and
 * name. The totals and the rows are set separately and never summed here, so they agree only if
 * the data supplied agrees.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:获取充值记录详情
 * </p>
 */
public class GetPayHistoryDetailBean implements Serializable {
    /**
     * Set directly, not derived from the rows: rows of 10 and 5 coins leave this at 0 until
     * setMangaCoinAmount is called.
     */
    private int giftCoinAmount; //获得礼券
    private int mangaCoinAmount;    //获得橙币
    private int readingCoupons;     //获得阅读券
    /**
     * Null until set; getPayHistoryDetails returns this same list.
     */
    private List<PayHistoryDetail> payHistoryDetails;

    public int getGiftCoinAmount() {
        return giftCoinAmount;
    }

    public int getMangaCoinAmount() {
        return mangaCoinAmount;
    }

    public List<PayHistoryDetail> getPayHistoryDetails() {
        return payHistoryDetails;
    }

    public int getReadingCoupons() {
        return readingCoupons;
    }

    public void setGiftCoinAmount(int giftCoinAmount) {
        this.giftCoinAmount = giftCoinAmount;
    }

    public void setMangaCoinAmount(int mangaCoinAmount) {
        this.mangaCoinAmount = mangaCoinAmount;
    }

    public void setPayHistoryDetails(List<PayHistoryDetail> payHistoryDetails) {
        this.payHistoryDetails = payHistoryDetails;
    }

    public void setReadingCoupons(int readingCoupons) {
        this.readingCoupons = readingCoupons;
    }

    /**
     * Non-static inner class, so each row is tied to an enclosing bean; only name is passed
     * through StringUtils.toNonNullString.
     */
    public class PayHistoryDetail {
        private int giftCoinAmount; //获得礼券
        private int mangaCoinAmount;    //获得橙币
        /**
         * Type code stored as given; this class does not interpret it.
         */
        private int readingCouponType;  //阅读券类型
        private int readingCoupons;     //获得阅读券
        private String name;    //阅读券名称

        public int getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public int getMangaCoinAmount() {
            return mangaCoinAmount;
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public int getReadingCoupons() {
            return readingCoupons;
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

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }

        public void setReadingCoupons(int readingCoupons) {
            this.readingCoupons = readingCoupons;
        }
    }

}
