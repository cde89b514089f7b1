/*
 * Carries one comment as a flat Serializable record: its text, time and area, counts and int
 * flags, the author's name, id and head image, a tag list and a vip object, and a set of
 * to-prefixed fields. Every accessor reads or writes its field with no checks or conversion, so
 * values stay exactly as they were set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HotCommentBean implements Serializable {

    private String commentArea;
    private String commentContent;
    private int commentHots;
    /**
     * commentId and topicId are ints, while userId below is a String and toUserId an int, so the
     * user ids cannot be compared directly without converting one of them.
     */
    private int commentId;
    /**
     * The flags commentIsMore, isPraise and isShowDialog are ints rather than booleans; they read
     * 0 when unset, and this class gives no meaning to any other value.
     */
    private int commentIsMore;
    private String commentTime;
    /**
     * The getter hands out this list itself, so changes made through it show in the bean; it is
     * null when no tags were set.
     */
    private List<UserIdTagsBean> idTags;
    private int isPraise;
    private int isShowDialog;
    private String sectionTopicName;
    /**
     * The to-prefixed fields are set independently of one another; nothing here keeps them
     * consistent, and they stay null or 0 when unset.
     */
    private String toCommentContent;
    private int toUserId;
    private String toUserName;
    private int topicId;
    private String userHeadimageUrl;
    private String userId;
    private String userName;
    /**
     * Held by reference; an unset vip is returned as null, so callers must check before using it.
     */
    private VipBean vip;

    public String getCommentArea() {
        return commentArea;
    }

    public void setCommentArea(String commentArea) {
        this.commentArea = commentArea;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentHots() {
        return commentHots;
    }

    public void setCommentHots(int commentHots) {
        this.commentHots = commentHots;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentIsMore() {
        return commentIsMore;
    }

    public void setCommentIsMore(int commentIsMore) {
        this.commentIsMore = commentIsMore;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<UserIdTagsBean> getIdTags() {
        return idTags;
    }

    public void setIdTags(List<UserIdTagsBean> idTags) {
        this.idTags = idTags;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public String getSectionTopicName() {
        return sectionTopicName;
    }

    public void setSectionTopicName(String sectionTopicName) {
        this.sectionTopicName = sectionTopicName;
    }

    public String getToCommentContent() {
        return toCommentContent;
    }

    public void setToCommentContent(String toCommentContent) {
        this.toCommentContent = toCommentContent;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getUserHeadimageUrl() {
        return userHeadimageUrl;
    }

    public void setUserHeadimageUrl(String userHeadimageUrl) {
        this.userHeadimageUrl = userHeadimageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }
}
