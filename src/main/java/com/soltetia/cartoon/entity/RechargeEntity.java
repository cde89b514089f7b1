/*
 * Mutable holder for one row of a recharge screen, filled through setters and read back through
 * getters, with no logic of its own. Goods data sits beside pay-channel data: ids, name, amounts
 * with their display texts, promotions and corner labels. payChannelList nests further
 * RechargeEntity objects, so the same class also describes each channel option. The fields
 * prefixed current hold a chosen entity, channel and proxy type. Nothing links those three, so
 * code that changes the choice has to set all of them. There is no constructor, so every field
 * starts as null, 0 or false, except itemType.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.adapter.RechargeAdapter;
import com.soltetia.cartoon.bean.RechargeGoodsBean;
import com.soltetia.cartoon.bean.RecommendGroupBuyBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Not declared Serializable, unlike the other entities in this package, so an instance cannot be
 * written with Java object serialization.
 */
public class RechargeEntity {
    /**
     * Defaults to TYPE_CONTENT, so an entity whose type is never set still reports TYPE_CONTENT
     * from getItemType.
     */
    private RechargeAdapter.ITEM_TYPE itemType = RechargeAdapter.ITEM_TYPE.TYPE_CONTENT;

    /**
     * Stored exactly as given, with no check for null or blank; the same holds for activityId and
     * goodsName.
     */
    private String goodsId;
    private String activityId;
    private String goodsName;

    /**
     * 原价显示文案
     */
    private String originalAmountText;
    /**
     * 真实充值金额（当前价格）
     */
    private float amount;
    /**
     * 真实充值金额，带货币符号
     */
    private String amountSymbol;
    /**
     * 真实充值金额，带单位
     */
    private String amountUnit;
    /**
     * 优惠显示文案
     */
    private String discountText;
    /**
     * 描述
     */
    private String description;

    /**
     * Kept as a plain string; nothing here loads or checks it.
     */
    private String iconUrl;

    /**
     * This text and gbAmountText are stored as given; nothing in this class derives them from
     * amount.
     */
    private String cybAmountText;
    private String gbAmountText;

    /**
     * 充值方式的对象列表数据
     */
    private ArrayList<RechargeEntity> payChannelList;
    /**
     * Channel code of this particular entry; it is independent of currentPayChannel, which the
     * class never updates from it.
     */
    private String payChannel;
    /**
     * 充值方式的显示名称
     */
    private String displayName;
    /**
     * Stays 0 until setSupportProxyType is called; currentSupportProxyType is a separate field and
     * is not kept in step with it.
     */
    private int supportProxyType;

    /**
     * Holds a reference to another RechargeEntity, not a copy, so later changes to that object are
     * visible through getCurrentRechargeEntity.
     */
    private RechargeEntity currentRechargeEntity;
    private String currentPayChannel;
    private int currentSupportProxyType;

    /**
     * 标记充值优惠-是否是推荐
     */
    private boolean recommend;
    /**
     * 推荐拼团
     */
    private RecommendGroupBuyBean recommendGroupBuy;
    /**
     * 重试购买-支付通道
     */
    private String retryPayCode;
    /**
     * 重试购买-支付json
     */
    private String retryPayJson;
    /**
     * Both lists are stored and returned by reference and stay null until their setters run.
     */
    private List<GetTopicByPayTypeBean.Topic> topics;
    private List<RechargeGoodsBean> rechargeGoods;

    /**
     * Starts at 0; nothing in this class keeps it equal to the row's real index, so callers must
     * set it when the row moves.
     */
    private int itemPosition;
    private String subscript;
    private String subscriptText;
    /**
     * Null until set; an empty list and null are kept apart, since the setter stores whatever it
     * receives.
     */
    private ArrayList<String> rechargePromotions;

    public String getSubscriptText() {
        return subscriptText;
    }

    public int getSupportProxyType() {
        return supportProxyType;
    }

    public List<GetTopicByPayTypeBean.Topic> getTopics() {
        return topics;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Only the float is stored; amountSymbol and amountUnit are not recomputed. After
     * setAmount(6.0f) those texts still show whatever was set before.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAmountSymbol(String amountSymbol) {
        this.amountSymbol = amountSymbol;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setCurrentPayChannel(String currentPayChannel) {
        this.currentPayChannel = currentPayChannel;
    }

    /**
     * Store the chosen entity together with setCurrentPayChannel and setCurrentSupportProxyType,
     * because no method keeps the three consistent.
     */
    public void setCurrentRechargeEntity(RechargeEntity currentRechargeEntity) {
        this.currentRechargeEntity = currentRechargeEntity;
    }

    public void setCurrentSupportProxyType(int currentSupportProxyType) {
        this.currentSupportProxyType = currentSupportProxyType;
    }

    public void setCybAmountText(String cybAmountText) {
        this.cybAmountText = cybAmountText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGbAmountText(String gbAmountText) {
        this.gbAmountText = gbAmountText;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setItemType(RechargeAdapter.ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public void setOriginalAmountText(String originalAmountText) {
        this.originalAmountText = originalAmountText;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Keeps the passed list itself, so caller and entity share it. An element the caller adds
     * afterwards also appears in getPayChannelList.
     */
    public void setPayChannelList(ArrayList<RechargeEntity> payChannelListBeanList) {
        this.payChannelList = payChannelListBeanList;
    }

    public void setRechargeGoods(List<RechargeGoodsBean> rechargeGoods) {
        this.rechargeGoods = rechargeGoods;
    }

    public void setRechargePromotions(ArrayList<String> rechargePromotions) {
        this.rechargePromotions = rechargePromotions;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public float getAmount() {
        return amount;
    }

    public void setRecommendGroupBuy(RecommendGroupBuyBean recommendGroupBuyBean) {
        this.recommendGroupBuy = recommendGroupBuyBean;
    }

    public String getAmountSymbol() {
        return amountSymbol;
    }

    public void setRetryPayCode(String retryPayCode) {
        this.retryPayCode = retryPayCode;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setRetryPayJson(String retryPayJson) {
        this.retryPayJson = retryPayJson;
    }

    public String getCurrentPayChannel() {
        return currentPayChannel;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public RechargeEntity getCurrentRechargeEntity() {
        return currentRechargeEntity;
    }

    public void setSubscriptText(String subscriptText) {
        this.subscriptText = subscriptText;
    }

    public int getCurrentSupportProxyType() {
        return currentSupportProxyType;
    }

    public void setSupportProxyType(int supportProxyType) {
        this.supportProxyType = supportProxyType;
    }

    public String getCybAmountText() {
        return cybAmountText;
    }

    public void setTopics(List<GetTopicByPayTypeBean.Topic> topics) {
        this.topics = topics;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGbAmountText() {
        return gbAmountText;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public RechargeAdapter.ITEM_TYPE getItemType() {
        return itemType;
    }

    public String getOriginalAmountText() {
        return originalAmountText;
    }

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Returns the stored list, which is null when setPayChannelList was never called.
     */
    public ArrayList<RechargeEntity> getPayChannelList() {
        return payChannelList;
    }

    public List<RechargeGoodsBean> getRechargeGoods() {
        return rechargeGoods;
    }

    public ArrayList<String> getRechargePromotions() {
        return rechargePromotions;
    }

    public RecommendGroupBuyBean getRecommendGroupBuy() {
        return recommendGroupBuy;
    }

    public String getRetryPayCode() {
        return retryPayCode;
    }

    public String getRetryPayJson() {
        return retryPayJson;
    }

    public String getSubscript() {
        return subscript;
    }
}
