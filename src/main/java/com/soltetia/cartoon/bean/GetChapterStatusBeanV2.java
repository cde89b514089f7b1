/*
 * Extends the chapter status data with batch-payment results: a list of per-chapter costs, user
 * account info, a payment promotion banner and its own reading-coupon count. It adds no logic of
 * its own. Its only change in behaviour is that the coupon accessors are overridden to use a field
 * declared here.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * acg.mh.app.comic.chapter.status v2返回bean
 */

public class GetChapterStatusBeanV2 extends GetChapterStatusBean {

    private ArrayList<GetMoreChapterNeedCostBean.ChapterCost> chapterCost;//v2 批量支付返回参数
    private GetMoreChapterNeedCostBean.UserAccountInfo userAccountInfo;
    /**
     * This private field hides the parent's field of the same name. Because both
     * getPayReadingCoupons and setPayReadingCoupons are overridden to use it, the parent's copy
     * cannot be reached through the accessors on a V2 instance and keeps its default.
     */
    private int payReadingCoupons;// 使用阅读券数量
    private PayPromotion payPromotion;

    /**
     * PayPromotion is a static nested class, so unlike BatchDiscount it needs no enclosing bean to
     * be created. It declares no serialVersionUID, so the runtime derives one from its structure.
     */
    public static class PayPromotion implements Serializable {
        private String promotionImageUrl;
        private String routeParams;
        private String routeUrl;

        public String getPromotionImageUrl() {
            return promotionImageUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setPromotionImageUrl(String promotionImageUrl) {
            this.promotionImageUrl = promotionImageUrl;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }

    public ArrayList<GetMoreChapterNeedCostBean.ChapterCost> getChapterCost() {
        return chapterCost;
    }

    public PayPromotion getPayPromotion() {
        return payPromotion;
    }

    @Override
    public int getPayReadingCoupons() {
        return payReadingCoupons;
    }

    public GetMoreChapterNeedCostBean.UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public void setChapterCost(ArrayList<GetMoreChapterNeedCostBean.ChapterCost> chapterCost) {
        this.chapterCost = chapterCost;
    }

    public void setPayPromotion(PayPromotion payPromotion) {
        this.payPromotion = payPromotion;
    }

    @Override
    public void setPayReadingCoupons(int payReadingCoupons) {
        this.payReadingCoupons = payReadingCoupons;
    }

    public void setUserAccountInfo(GetMoreChapterNeedCostBean.UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }
}
