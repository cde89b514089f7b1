/*
 * Holds the user center view data: coin balances, reading coupon count, recharge and VIP promotion
 * lines, sign-in and recharge flags, the VIP total amount and a list of VIP privileges.
 * VipPrivilege is an inner class with four fields of its own. Everything is read and written
 * through getters and setters.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserCenterBean implements Serializable {
    private static final long serialVersionUID = -9088968717414560069L;
    /**
     * Stored as float, so decimal amounts are approximate; totals built by adding these values can
     * drift by small fractions.
     */
    private float giftCoinBalance;//	Number	礼品币余额
    private float mangaCoinBalance;//	Number	猫币余额
    /**
     * The bean stores the raw count; nothing here turns values below 1 into 0.
     */
    private int readingCouponCount;//	Int	阅读券张数，小于 1 时则显示 0 张
    private ArrayList<String> rechargePromotions;
    /**
     * isSign() names a JavaBeans property "sign" while setIsSign names "isSign", so tools that
     * pair accessors by property name treat them as two properties.
     */
    private boolean isSign;// bool 用户是否已签到
    /**
     * Boxed Float, unlike the float balances, so it can be null; unboxing it in arithmetic then
     * throws NullPointerException.
     */
    private Float vipGrandTotalAmount;
    private boolean recharged;//充值用户:true | 非充值用户:false

    private ArrayList<VipPrivilege> vipPrivileges;//VIP特权列表
    private ArrayList<String> vipPromotions;//	=>	String	用户是否再充值VIP有优惠，有着显示该特惠文案，无则不显示

    public float getGiftCoinBalance() {
        return giftCoinBalance;
    }

    public float getMangaCoinBalance() {
        return mangaCoinBalance;
    }

    public int getReadingCouponCount() {
        return readingCouponCount;
    }

    public ArrayList<String> getRechargePromotions() {
        return rechargePromotions;
    }

    public Float getVipGrandTotalAmount() {
        return vipGrandTotalAmount;
    }

    public ArrayList<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }

    public ArrayList<String> getVipPromotions() {
        return vipPromotions;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its GetUserCenterBean and
     * cannot be built without one; serializing a privilege also writes that outer bean.
     */
    public class VipPrivilege implements Serializable {

        private static final long serialVersionUID = 1337701913384594134L;
//        @property {String} iconUrl 深色vip图标URL
//        @property {String} darkIconUrl 蓝色vip图标URL
//        @property {Int} vipPrivilegeType 权益类型
//        @property {String} title 权益标题
        private String darkIconUrl;
        private String iconUrl;
        private String title;
        private int vipPrivilegeType;

        public String getDarkIconUrl() {
            return darkIconUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getVipPrivilegeType() {
            return vipPrivilegeType;
        }

        public void setDarkIconUrl(String darkIconUrl) {
            this.darkIconUrl = darkIconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipPrivilegeType(int vipPrivilegeType) {
            this.vipPrivilegeType = vipPrivilegeType;
        }
    }

    /**
     * Returns false until set, the same as the documented non-recharged value.
     */
    public boolean isRecharged() {
        return recharged;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setGiftCoinBalance(float giftCoinBalance) {
        this.giftCoinBalance = giftCoinBalance;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public void setMangaCoinBalance(float mangaCoinBalance) {
        this.mangaCoinBalance = mangaCoinBalance;
    }

    public void setReadingCouponCount(int readingCouponCount) {
        this.readingCouponCount = readingCouponCount;
    }

    public void setRechargePromotions(ArrayList<String> rechargePromotions) {
        this.rechargePromotions = rechargePromotions;
    }

    public void setRecharged(boolean recharged) {
        this.recharged = recharged;
    }

    public void setVipGrandTotalAmount(Float vipGrandTotalAmount) {
        this.vipGrandTotalAmount = vipGrandTotalAmount;
    }

    public void setVipPrivileges(ArrayList<VipPrivilege> vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }

    public void setVipPromotions(ArrayList<String> vipPromotions) {
        this.vipPromotions = vipPromotions;
    }
}
