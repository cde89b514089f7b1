/*
 * Holds the data for a VIP center: the user's VIP record, a list of reading coupons with button
 * state, a list of privileges with route targets, one-off and yearly opening gifts, cumulative
 * reward totals, and growth progress between two levels. The outer class and each nested class
 * only store values through setters and hand them back through getters. No field is derived from,
 * checked against or kept in step with another. Fields that are never set stay at Java defaults
 * (null, 0 or false), except userGrowSpeed, which starts as an empty string.
 */
package com.soltetia.cartoon.bean.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GetVipCenter implements Serializable {

    private String readingCouponDescription;//次元券说明描述

    /**
     * getReadingCoupons returns this exact list and setReadingCoupons stores the caller's list as
     * is, so a change made through either reference shows up in the bean.
     */
    private List<ReadingCoupons> readingCoupons;//优惠券数组

    /**
     * The nested object is null until setVipGrandTotalReward is called, so reading an amount
     * through getVipGrandTotalReward needs a null check first.
     */
    private VipGrandTotalReward vipGrandTotalReward;

    /**
     * Returned raw by getVipGrowH5Url, so it is null when unset, unlike vipPrivilegeH5Url, whose
     * getter passes through StringUtils.toNonNullString.
     */
    private String vipGrowH5Url;

    private VipGrowInfo vipGrowInfo;

    /**
     * The VIP record type is declared outside this class; the bean only holds its reference.
     */
    private VipBean vipInfo;

    private VipOpenGift vipOpenGift;

    /**
     * A standalone image URL kept apart from the vipOpenGift object, so setting one does not fill
     * in the other.
     */
    private String vipOpenGiftImageUrl;

    private String vipPrivilegeH5Url;

    /**
     * Like readingCoupons, this list is shared by reference between the bean and its callers and
     * may be null or empty; nothing here tells the two apart.
     */
    private List<VipPrivileges> vipPrivileges;

    private YearVipOpenGift yearVipOpenGift;//年度特权

    public String getReadingCouponDescription() {
        return readingCouponDescription;
    }

    public List<ReadingCoupons> getReadingCoupons() {
        return readingCoupons;
    }

    public VipGrandTotalReward getVipGrandTotalReward() {
        return vipGrandTotalReward;
    }

    public String getVipGrowH5Url() {
        return vipGrowH5Url;
    }

    public VipGrowInfo getVipGrowInfo() {
        return vipGrowInfo;
    }

    public VipBean getVipInfo() {
        return vipInfo;
    }

    public VipOpenGift getVipOpenGift() {
        return vipOpenGift;
    }

    public String getVipOpenGiftImageUrl() {
        return vipOpenGiftImageUrl;
    }

    /**
     * Only this top-level getter applies StringUtils.toNonNullString; every other getter in the
     * outer class returns its field unchanged.
     */
    public String getVipPrivilegeH5Url() {
        return StringUtils.toNonNullString(vipPrivilegeH5Url);
    }

    public List<VipPrivileges> getVipPrivileges() {
        return vipPrivileges;
    }

    public YearVipOpenGift getYearVipOpenGift() {
        return yearVipOpenGift;
    }

    public void setReadingCouponDescription(String readingCouponDescription) {
        this.readingCouponDescription = readingCouponDescription;
    }

    public void setReadingCoupons(List<ReadingCoupons> readingCoupons) {
        this.readingCoupons = readingCoupons;
    }

    public void setVipGrandTotalReward(VipGrandTotalReward vipGrandTotalReward) {
        this.vipGrandTotalReward = vipGrandTotalReward;
    }

    public void setVipGrowH5Url(String vipGrowH5Url) {
        this.vipGrowH5Url = vipGrowH5Url;
    }

    public void setVipGrowInfo(VipGrowInfo vipGrowInfo) {
        this.vipGrowInfo = vipGrowInfo;
    }

    public void setVipInfo(VipBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setVipOpenGift(VipOpenGift vipOpenGift) {
        this.vipOpenGift = vipOpenGift;
    }

    public void setVipOpenGiftImageUrl(String vipOpenGiftImageUrl) {
        this.vipOpenGiftImageUrl = vipOpenGiftImageUrl;
    }

    public void setVipPrivilegeH5Url(String vipPrivilegeH5Url) {
        this.vipPrivilegeH5Url = vipPrivilegeH5Url;
    }

    public void setVipPrivileges(List<VipPrivileges> vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }

    public void setYearVipOpenGift(YearVipOpenGift yearVipOpenGift) {
        this.yearVipOpenGift = yearVipOpenGift;
    }

    /**
     * Five separate int totals. totalAmount is not computed from the others: after only
     * setDiscountAmount(10) and setRechargeAmount(90), getTotalAmount still returns 0 until
     * setTotalAmount is called.
     */
    public static class VipGrandTotalReward {

        private int discountAmount;
        private int giftCoinAmount;
        private int readingCouponCount;
        private int rechargeAmount;
        private int totalAmount;

        public int getDiscountAmount() {
            return discountAmount;
        }

        public int getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getRechargeAmount() {
            return rechargeAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setGiftCoinAmount(int giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setRechargeAmount(int rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Has the same fields and accessors as VipOpenGift but is a distinct type, so the two cannot
     * be assigned to each other, and an edit to one class does not carry over to the other.
     */
    public static class YearVipOpenGift {
        private int ReadingCouponCount;
        private int giftCoinAmount;
        private int vipDays;

        public float getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public int getReadingCouponCount() {
            return ReadingCouponCount;
        }

        public int getVipDays() {
            return vipDays;
        }

        public void setGiftCoinAmount(int giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            ReadingCouponCount = readingCouponCount;
        }

        public void setVipDays(int vipDays) {
            this.vipDays = vipDays;
        }
    }

    /**
     * Three int values for the VIP opening gift, each 0 until its setter runs; no setter rejects
     * negative values.
     */
    public static class VipOpenGift {
        private int ReadingCouponCount;
        private int giftCoinAmount;
        private int vipDays;

        public float getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public int getReadingCouponCount() {
            return ReadingCouponCount;
        }

        public int getVipDays() {
            return vipDays;
        }

        public void setGiftCoinAmount(int giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            ReadingCouponCount = readingCouponCount;
        }

        public void setVipDays(int vipDays) {
            this.vipDays = vipDays;
        }
    }

    /**
     * One coupon card. Only getCoverImageUrl goes through StringUtils.toNonNullString, so name,
     * buttoncontent and readingCouponId come back null when the source left them out.
     * buttonIsEffective is an int stored as given, with no check that it holds only 0 or 1.
     */
    public static class ReadingCoupons {

        private int buttonIsEffective;
        private String buttoncontent;
        private String coverImageUrl;
        /**
         * The manga is identified by an int while the coupon itself is identified by a String;
         * neither is validated.
         */
        private int mangaId;
        private String name;
        private String readingCouponId;
        private int readingCouponType;

        public int getButtonIsEffective() {
            return buttonIsEffective;
        }

        public String getButtoncontent() {
            return buttoncontent;
        }

        public String getCoverImageUrl() {
            return StringUtils.toNonNullString(coverImageUrl);
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getName() {
            return name;
        }

        public String getReadingCouponId() {
            return readingCouponId;
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public void setButtonIsEffective(int buttonIsEffective) {
            this.buttonIsEffective = buttonIsEffective;
        }

        public void setButtoncontent(String buttoncontent) {
            this.buttoncontent = buttoncontent;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadingCouponId(String readingCouponId) {
            this.readingCouponId = readingCouponId;
        }

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }
    }

    /**
     * One privilege entry. routeUrl and routeParams are kept as two separate raw strings and are
     * never joined or parsed here. Only getIconUrl goes through StringUtils.toNonNullString, so
     * title, content and both route fields may be null.
     */
    public static class VipPrivileges {

        private int buttonIsEffective;
        private String buttoncontent;
        private String content;
        private String iconUrl;
        /**
         * An int code stored as received; with no range check, an unknown code is kept as is and
         * any meaning is left to callers.
         */
        private int privilegeType;
        private String routeParams;
        private String routeUrl;
        private String title;

        public int getButtonIsEffective() {
            return buttonIsEffective;
        }

        public String getButtoncontent() {
            return buttoncontent;
        }

        public String getContent() {
            return content;
        }

        public String getIconUrl() {
            return StringUtils.toNonNullString(iconUrl);
        }

        public int getPrivilegeType() {
            return privilegeType;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonIsEffective(int buttonIsEffective) {
            this.buttonIsEffective = buttonIsEffective;
        }

        public void setButtoncontent(String buttoncontent) {
            this.buttoncontent = buttoncontent;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setPrivilegeType(int privilegeType) {
            this.privilegeType = privilegeType;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Progress from a left level to a right level. The level names are strings while the grow
     * values are ints, and the bean derives none of them: with leftGrowValue 100 and
     * rightGrowValue 300, getNeededGrowValueFromLeftToRight returns 200 only if 200 was set, and 0
     * otherwise.
     */
    public static class VipGrowInfo {
        /**
         * Under fastjson this fixes the JSON key to isUserGrowValueIncrease. The accessors
         * isUserGrowValueIncrease and setUserGrowValueIncrease form a bean property named
         * userGrowValueIncrease, whose name lacks the is prefix that this key keeps.
         */
        @JSONField(name = "isUserGrowValueIncrease")
        private boolean isUserGrowValueIncrease;
        private int leftGrowValue;
        private String leftVipLevel;
        private int neededGrowValueFromLeftToRight;
        private int rightGrowValue;
        private String rightVipLevel;
        /**
         * Starts as an empty string, so getUserGrowSpeed returns non-null until setUserGrowSpeed
         * is called; a null passed to that setter is stored and returned unchanged.
         */
        private String userGrowSpeed = "";
        private int userGrowValueTotal;
        /**
         * Kept alongside neededGrowValueFromLeftToRight with no bound check, so a value above the
         * needed amount, or below 0, is stored as given.
         */
        private int userOwnedGrowValueFromLeftToRight;

        public int getLeftGrowValue() {
            return leftGrowValue;
        }

        public String getLeftVipLevel() {
            return leftVipLevel;
        }

        public int getNeededGrowValueFromLeftToRight() {
            return neededGrowValueFromLeftToRight;
        }

        public int getRightGrowValue() {
            return rightGrowValue;
        }

        public String getRightVipLevel() {
            return rightVipLevel;
        }

        public String getUserGrowSpeed() {
            return userGrowSpeed;
        }

        public int getUserGrowValueTotal() {
            return userGrowValueTotal;
        }

        public int getUserOwnedGrowValueFromLeftToRight() {
            return userOwnedGrowValueFromLeftToRight;
        }

        public boolean isUserGrowValueIncrease() {
            return isUserGrowValueIncrease;
        }

        public void setLeftGrowValue(int leftGrowValue) {
            this.leftGrowValue = leftGrowValue;
        }

        public void setLeftVipLevel(String leftVipLevel) {
            this.leftVipLevel = leftVipLevel;
        }

        public void setNeededGrowValueFromLeftToRight(int neededGrowValueFromLeftToRight) {
            this.neededGrowValueFromLeftToRight = neededGrowValueFromLeftToRight;
        }

        public void setRightGrowValue(int rightGrowValue) {
            this.rightGrowValue = rightGrowValue;
        }

        public void setRightVipLevel(String rightVipLevel) {
            this.rightVipLevel = rightVipLevel;
        }

        public void setUserGrowSpeed(String userGrowSpeed) {
            this.userGrowSpeed = userGrowSpeed;
        }

        /**
         * The method name drops the is prefix but writes the is-prefixed field; no this. is needed
         * because the parameter name differs from the field name.
         */
        public void setUserGrowValueIncrease(boolean userGrowValueIncrease) {
            isUserGrowValueIncrease = userGrowValueIncrease;
        }

        public void setUserGrowValueTotal(int userGrowValueTotal) {
            this.userGrowValueTotal = userGrowValueTotal;
        }

        public void setUserOwnedGrowValueFromLeftToRight(int userOwnedGrowValueFromLeftToRight) {
            this.userOwnedGrowValueFromLeftToRight = userOwnedGrowValueFromLeftToRight;
        }
    }
}
