/*
 * Holds one comment row for a comment list, built from a HotCommentBean plus display state that
 * only setters fill. The bean constructor copies the comment text, counters, flags and times, then
 * the commenter's and the target user's ids and names. It turns each user tag bean into a
 * UserIdTagsEntity in list order and keeps the VipBean as returned by the bean, with no entity
 * conversion. Ad, refreshIfReappear, hotComment, showLine, title, spread and viewType are never
 * read from the bean, so they hold defaults until a caller sets them after conversion.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HotCommentBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门评论
 */
public class HotCommentEntity implements Serializable {
    private static final long serialVersionUID = 7982758167950831686L;
    /**
     * Not touched by the bean constructor; set afterwards through setAd and setRefreshIfReappear.
     */
    private AdEntity.Ad ad;
    private int refreshIfReappear;
    /**
     * The explicit false matches the Java default, and the bean constructor leaves both flags
     * unchanged, so they become true only via their setters.
     */
    private boolean hotComment = false;
    private boolean showLine = false;
    private String commentContent;// "评论内容",
    private int commentHots;//"评论热度",
    private int commentId;//"评论id",
    private int commentIsMore;//"是否有更多",
    private String commentTime;//"评论时间",
    private int topicId;//"主题id",
    private int toUserId;//"被评人id",
    private String toUserName;//"被评人名称",
    private int isPraise;//"是否点赞",
    private String userId;// "用户id",
    private String userName;// "用户名",
    private String userHeadimageUrl;//"用户头像",
    private String sectionTopicName;//"所在评论区名称",
    private int isShowDialog;//"是否展示操作弹窗",
    /**
     * Null when the bean had no tags per StringUtils.isListEmpty; otherwise a new list in the
     * bean's order.
     */
    private ArrayList<UserIdTagsEntity> idTags;//"用户标签",
    private String commentArea;//"评论区域",
    private String toCommentContent;//"被评人评论内容",
    /**
     * Typed as the bean class VipBean rather than an entity, unlike idTags, which are converted
     * element by element.
     */
    private VipBean vip;
    private String title;
    private boolean spread;
    private int viewType;

    public HotCommentEntity() {
    }

    public AdEntity.Ad getAd() {
        return ad;
    }

    public String getCommentArea() {
        return commentArea;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentHots() {
        return commentHots;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentIsMore() {
        return commentIsMore;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsShowDialog() {
        return isShowDialog;
    }

    public int getRefreshIfReappear() {
        return refreshIfReappear;
    }

    public String getSectionTopicName() {
        return sectionTopicName;
    }

    public String getTitle() {
        return title;
    }

    public String getToCommentContent() {
        return toCommentContent;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUserHeadimageUrl() {
        return userHeadimageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewType() {
        return viewType;
    }

    public VipBean getVip() {
        return vip;
    }

    public boolean isHotComment() {
        return hotComment;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public boolean isSpread() {
        return spread;
    }

    public void setAd(AdEntity.Ad ad) {
        this.ad = ad;
    }

    public void setCommentArea(String commentArea) {
        this.commentArea = commentArea;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentHots(int commentHots) {
        this.commentHots = commentHots;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentIsMore(int commentIsMore) {
        this.commentIsMore = commentIsMore;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setHotComment(boolean hotComment) {
        this.hotComment = hotComment;
    }

    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    /**
     * Writes the same spread field as setSpread; both are read back through isSpread.
     */
    public void setIsSpread(boolean isSpread) {
        this.spread = isSpread;
    }

    public void setRefreshIfReappear(int refreshIfReappear) {
        this.refreshIfReappear = refreshIfReappear;
    }

    public void setSectionTopicName(String sectionTopicName) {
        this.sectionTopicName = sectionTopicName;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToCommentContent(String toCommentContent) {
        this.toCommentContent = toCommentContent;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUserHeadimageUrl(String userHeadimageUrl) {
        this.userHeadimageUrl = userHeadimageUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public HotCommentEntity(HotCommentBean bean) {
        // A null bean leaves every field at its default, including hotComment and showLine as
        // false and idTags null.
        if (bean == null) {
            return;
        }
        this.commentContent = StringUtils.toNonNullString(bean.getCommentContent());//"评论内容",
        this.commentHots = bean.getCommentHots();//"评论热度",
        this.commentId = bean.getCommentId();//"评论id",
        // No toNonNullString is needed here: commentIsMore is an int, and like the other ints it
        // is copied as is.
        this.commentIsMore = bean.getCommentIsMore();
        this.commentTime = StringUtils.toNonNullString(bean.getCommentTime());//"评论时间",
        this.topicId = bean.getTopicId();//"主题id",
        this.toUserId = bean.getToUserId();//"被评人id",
        this.toUserName = StringUtils.toNonNullString(bean.getToUserName());//"被评人名称",
        this.isPraise = bean.getIsPraise();//"是否点赞",
        this.userId = StringUtils.toNonNullString(bean.getUserId());// "用户id",
        this.userName = StringUtils.toNonNullString(bean.getUserName());// "用户名",
        this.userHeadimageUrl = StringUtils.toNonNullString(bean.getUserHeadimageUrl());//"用户头像",
        // Unlike the strings around it, sectionTopicName is assigned without
        // StringUtils.toNonNullString, so it carries whatever the bean returns, null included.
        this.sectionTopicName = bean.getSectionTopicName();//"所在评论区名称",
        this.isShowDialog = bean.getIsShowDialog();//"是否展示操作弹窗",
        if (!StringUtils.isListEmpty(bean.getIdTags())) {
            idTags = new ArrayList<>();
            UserIdTagsEntity entity;
            for (UserIdTagsBean bean1 : bean.getIdTags()) {
                // Each tag bean is handed to the UserIdTagsEntity constructor as it is, including
                // a null element if the list holds one.
                entity = new UserIdTagsEntity(bean1);
                idTags.add(entity);
            }
        }//"用户标签",
        this.commentArea = StringUtils.toNonNullString(bean.getCommentArea());//"评论区域",
        this.toCommentContent = StringUtils.toNonNullString(bean.getToCommentContent());//"被评人评论内容"
        this.vip = bean.getVip();
    }
}
