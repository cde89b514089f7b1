/*
 * Describes one section of the VIP center list, tagged by an int view type. One constructor copies
 * the VIP-center data (VIP info, reward, growth info, page URLs, privileges and reading coupons)
 * from a GetVipCenter. The other copies topics and the free and discount comic lists, with their
 * route URL and params, from a GetTopicByPayTypeBean. Fields the chosen constructor does not fill
 * stay null until a setter runs, and compareTo orders items by view type.
 */
package com.soltetia.cartoon.entity.user;

import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;

import java.util.List;

/**
 * VIP中心列表中的一个内容区域
 */

public class VipCenterItem implements Comparable<VipCenterItem> {

    //基本信息
    private int viewType;
    /**
     * vip信息
     */
    private VipBean vipInfo;
    /**
     * vip积分
     */
    private GetVipCenter.VipGrandTotalReward vipGrandTotalReward;
    /**
     * vip任务信息
     */
    private GetVipCenter.VipGrowInfo vipGrowInfo;
    /**
     * vip等级跳转成长页地址
     */
    private String vipGrowH5Url;
    /**
     * 权益
     */
    private String privilegeH5Url;

    /**
     * 开启vip礼包图片
     */
    private String openGiftImageUrl;
    /**
     * 权益列表
     */
    private List<GetVipCenter.VipPrivileges> vipPrivileges;
    /**
     * 阅读券描述
     */
    private String readingCouponDescription;
    /**
     * 阅读券信息
     */
    private List<GetVipCenter.ReadingCoupons> readingCoupons;
    /**
     * 专题列表
     */
    private List<GetTopicByPayTypeBean.Topic> topics;
    /**
     * 免费漫画列表
     */
    private List<GetTopicByPayTypeBean.VipManga> vipFreeMangas;
    /**
     * 免费漫画跳转url
     */
    private String vipFreeRouteUrl;
    /**
     * 免费漫画跳转参数
     */
    private String vipFreeRouteParams;
    /**
     * 折扣漫画列表
     */
    private List<GetTopicByPayTypeBean.VipManga> vipDisccountMangas;
    /**
     * 折扣漫画跳转url
     */
    private String vipDisccountRouteUrl;
    /**
     * 折扣漫画跳转参数
     */
    private String vipDisccountRouteParams;


    /**
     * The entity must be non-null, or the first getter call throws NullPointerException; topics
     * and both comic lists stay null for items built here.
     */
    public VipCenterItem(int viewType, GetVipCenter entity) {
        super();
        // Each field is set through its setter rather than assigned directly, so any logic added
        // to a setter also runs here.
        setViewType(viewType);
        setVipInfo(entity.getVipInfo());
        setVipGrandTotalReward(entity.getVipGrandTotalReward());
        setVipGrowInfo(entity.getVipGrowInfo());
        setVipGrowH5Url(entity.getVipGrowH5Url());
        setVipPrivilegeH5Url(entity.getVipPrivilegeH5Url());
        setVipOpenGiftImageUrl(entity.getVipOpenGiftImageUrl());
        setVipPrivileges(entity.getVipPrivileges());
        setReadingCouponDescription(entity.getReadingCouponDescription());
        setReadingCoupons(entity.getReadingCoupons());
    }

    /**
     * No check on the value; whatever is set decides where compareTo places this item.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVipDisccountMangas(List<GetTopicByPayTypeBean.VipManga> vipDisccountMangas) {
        this.vipDisccountMangas = vipDisccountMangas;
    }

    public void setVipDisccountRouteParams(String vipDisccountRouteParams) {
        this.vipDisccountRouteParams = vipDisccountRouteParams;
    }

    public void setVipDisccountRouteUrl(String vipDisccountRouteUrl) {
        this.vipDisccountRouteUrl = vipDisccountRouteUrl;
    }

    public void setVipFreeMangas(List<GetTopicByPayTypeBean.VipManga> vipFreeMangas) {
        this.vipFreeMangas = vipFreeMangas;
    }

    public void setVipFreeRouteParams(String vipFreeRouteParams) {
        this.vipFreeRouteParams = vipFreeRouteParams;
    }

    public void setVipFreeRouteUrl(String vipFreeRouteUrl) {
        this.vipFreeRouteUrl = vipFreeRouteUrl;
    }

    public void setVipGrandTotalReward(GetVipCenter.VipGrandTotalReward vipGrandTotalReward) {
        this.vipGrandTotalReward = vipGrandTotalReward;
    }

    public void setVipGrowH5Url(String vipGrowH5Url) {
        this.vipGrowH5Url = vipGrowH5Url;
    }

    public void setVipGrowInfo(GetVipCenter.VipGrowInfo vipGrowInfo) {
        this.vipGrowInfo = vipGrowInfo;
    }

    public void setVipInfo(VipBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Stored in openGiftImageUrl, whose name lacks the Vip prefix; getVipOpenGiftImageUrl reads
     * the same field back.
     */
    public void setVipOpenGiftImageUrl(String vipOpenGiftImageUrl) {
        this.openGiftImageUrl = vipOpenGiftImageUrl;
    }

    /**
     * Stored in privilegeH5Url, which getVipPrivilegeH5Url reads back.
     */
    public void setVipPrivilegeH5Url(String vipPrivilegeH5Url) {
        this.privilegeH5Url = vipPrivilegeH5Url;
    }

    public void setVipPrivileges(List<GetVipCenter.VipPrivileges> vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }

    /**
     * Ascending by view type: an item with viewType 1 sorts before one with viewType 3, since 1 -
     * 3 = -2.
     */
    @Override
    public int compareTo(VipCenterItem another) {
        return viewType - another.viewType;
    }

    public String getReadingCouponDescription() {
        return readingCouponDescription;
    }

    /**
     * No copy is made here, so the caller gets the same list that was set.
     */
    public List<GetVipCenter.ReadingCoupons> getReadingCoupons() {
        return readingCoupons;
    }

    public List<GetTopicByPayTypeBean.Topic> getTopics() {
        return topics;
    }

    public int getViewType() {
        return viewType;
    }

    public List<GetTopicByPayTypeBean.VipManga> getVipDisccountMangas() {
        return vipDisccountMangas;
    }

    public String getVipDisccountRouteParams() {
        return vipDisccountRouteParams;
    }

    public String getVipDisccountRouteUrl() {
        return vipDisccountRouteUrl;
    }

    public List<GetTopicByPayTypeBean.VipManga> getVipFreeMangas() {
        return vipFreeMangas;
    }

    public String getVipFreeRouteParams() {
        return vipFreeRouteParams;
    }

    public String getVipFreeRouteUrl() {
        return vipFreeRouteUrl;
    }

    public GetVipCenter.VipGrandTotalReward getVipGrandTotalReward() {
        return vipGrandTotalReward;
    }

    public String getVipGrowH5Url() {
        return vipGrowH5Url;
    }

    public GetVipCenter.VipGrowInfo getVipGrowInfo() {
        return vipGrowInfo;
    }

    public VipBean getVipInfo() {
        return vipInfo;
    }

    public String getVipOpenGiftImageUrl() {
        return openGiftImageUrl;
    }

    public String getVipPrivilegeH5Url() {
        return privilegeH5Url;
    }

    public List<GetVipCenter.VipPrivileges> getVipPrivileges() {
        return vipPrivileges;
    }

    public void setReadingCouponDescription(String readingCouponDescription) {
        this.readingCouponDescription = readingCouponDescription;
    }

    /**
     * Only the GetVipCenter constructor fills this; items built from GetTopicByPayTypeBean leave
     * it null.
     */
    public void setReadingCoupons(List<GetVipCenter.ReadingCoupons> readingCoupons) {
        this.readingCoupons = readingCoupons;
    }

    /**
     * Only the GetTopicByPayTypeBean constructor fills this, from entity.getTopics().
     */
    public void setTopics(List<GetTopicByPayTypeBean.Topic> topics) {
        this.topics = topics;
    }

    /**
     * Entry point for topic and comic sections: the VIP info, reward, growth, URL, privilege and
     * coupon fields stay null, and entity must be non-null.
     */
    public VipCenterItem(int viewType, GetTopicByPayTypeBean entity) {
        super();
        setViewType(viewType);
        // Route URL and params are set as a pair for each list, free first and discount second;
        // the order has no effect, since each setter writes its own field.
        setTopics(entity.getTopics());
        setVipFreeMangas(entity.getVipFreeMangas());
        setVipFreeRouteParams(entity.getVipFreeRouteParams());
        setVipFreeRouteUrl(entity.getVipFreeRouteUrl());
        setVipDisccountRouteParams(entity.getVipDisccountRouteParams());
        setVipDisccountRouteUrl(entity.getVipDisccountRouteUrl());
        setVipDisccountMangas(entity.getVipDisccountMangas());
    }

}
