/*
 * Holds one comment with its author, reply target, tag icons and VIP data, built either empty and
 * filled through setters or converted from a CommentDialogBean. The converting constructor copies
 * each bean field across, passes most strings through StringUtils.toNonNullString, and turns each
 * UserIdTagsBean into a UserIdTagsEntity. Instances implement Serializable, so they can be written
 * out and passed around whole.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CommentDialogBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论详情实体
 * 
 */
public class CommentDialogEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class; changing it makes data serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6440022431378946011L;

    /** 评论区域 */
    private String commentArea;
    /** 评论内容 */
    private String commentContent;
    /** 热度 */
    private int commentHots;
    /** 评论id */
    private int commentId;
    /** 话题id */
    private int topicId;
    /** 评论人id */
    private String userId;
    /** 评论人头像 */
    private String userHeadimageUrl;
    /** 评论人昵称 */
    private String userName;
    /** 评论时间 */
    private String commentTime;
    /** 被评论人id */
    private int toUserId;
    /** 被回复人昵称 */
    private String toUserName;
    /** 是否已赞 */
    private int isPraise;
    /** 评论人标签图标 */
    private ArrayList<UserIdTagsEntity> idTags;
    /** 会员display对象 */
    private VipBean vip;
    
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
    public String getCommentTime() {
        return commentTime;
    }
    /**
     * Returns the field itself, not a copy, so callers that modify the list change this entity; it
     * is null when the source bean had no tags.
     */
    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }
    public int getIsPraise() {
        return isPraise;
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
    public VipBean getVip() {
        return vip;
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
    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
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
    public void setVip(VipBean vip) {
        this.vip = vip;
    }
  
    /**
     * A null bean leaves every field at its default: null for the object fields and 0 for the int
     * fields such as commentId and isPraise.
     */
    public CommentDialogEntity(CommentDialogBean bean) {
        if (bean != null) {
            this.commentContent = StringUtils.toNonNullString(bean.getCommentContent());
            this.commentHots = bean.getCommentHots();
            this.commentId = bean.getCommentId();
            this.topicId = bean.getTopicId();
            // userId is taken as the bean returns it, without the toNonNullString pass used for
            // the other strings, so a null from the bean stays null.
            this.userId = bean.getUserId();
            this.userHeadimageUrl = StringUtils.toNonNullString(bean.getUserHeadimageUrl());
            this.userName = StringUtils.toNonNullString(bean.getUserName());
            this.commentTime = StringUtils.toNonNullString(bean.getCommentTime());
            this.toUserId = bean.getToUserId();
            this.toUserName = StringUtils.toNonNullString(bean.getToUserName());
            this.isPraise = bean.getIsPraise();
            // The tag list is built only when StringUtils.isListEmpty reports the bean's list as
            // non-empty; otherwise idTags stays null rather than becoming an empty list, so
            // readers must check for null. Order is kept: bean tags [a, b] become entities [A, B].
            if (!StringUtils.isListEmpty(bean.getIdTags())) {
                this.idTags = new ArrayList<UserIdTagsEntity>();
                for (UserIdTagsBean entity : bean.getIdTags()) {
                    UserIdTagsEntity userIdTagsEntity = new UserIdTagsEntity(entity);
                    this.idTags.add(userIdTagsEntity);
                }
            }
            this.commentArea = StringUtils.toNonNullString(bean.getCommentArea());
            // vip is stored as getVip returns it, with no conversion to an entity type.
            this.vip = bean.getVip();
        }
    }
    
    /**
     * Leaves all fields at their defaults for callers that fill the entity through setters.
     */
    public CommentDialogEntity() {
    }
}
