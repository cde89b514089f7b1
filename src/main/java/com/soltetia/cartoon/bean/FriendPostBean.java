/*
 * Holds one circle post as a Serializable bean with plain accessors. It covers the author, text,
 * pictures, source circle, like and reply counts, and essential, hot and top flags. Nested beans
 * and the picture list are kept by reference, and nothing checks counts or nulls.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendPostBean implements Serializable {
    /**
     * Serializing a post also serializes its author, pictures and source, so those classes must be
     * Serializable for serialization to succeed. Changing this id makes earlier streams
     * unreadable.
     */
    private static final long serialVersionUID = 253046516031682966L;
    private UserInfoBean author;//帖子作者
    private String content;//文字内容
    private boolean alreadyLiked;// 是否已经点赞
    private String id;//帖子id
    /**
     * The three flags default to false. Their getters are named isEssential, isHot and isTop, the
     * same as the fields, while their setters are setIsEssential, setIsHot and setIsTop.
     */
    private boolean isEssential;
    private boolean isHot;
    private boolean isTop;
    /**
     * Counts are plain ints that read 0 until set, and their setters store whatever value is
     * passed.
     */
    private int likeTotal;// 点赞数
    private ArrayList<PictureInfoBean> pictures;//帖子的图片
    private String postTime;//发帖时间
    private int replyTotal;// 评论数
    private SourceClubBean source;// 来源圈子

    public UserInfoBean getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public int getLikeTotal() {
        return this.likeTotal;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing pictures through it changes this
     * post.
     */
    public ArrayList<PictureInfoBean> getPictures() {
        return this.pictures;
    }

    public String getPostTime() {
        return this.postTime;
    }

    public int getReplyTotal() {
        return this.replyTotal;
    }

    public SourceClubBean getSource() {
        return this.source;
    }

    /**
     * The getter for alreadyLiked follows the boolean naming form isAlreadyLiked.
     */
    public boolean isAlreadyLiked() {
        return this.alreadyLiked;
    }

    public boolean isEssential() {
        return this.isEssential;
    }

    public boolean isHot() {
        return this.isHot;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setAlreadyLiked(final boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public void setAuthor(final UserInfoBean author) {
        this.author = author;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIsEssential(final boolean isEssential) {
        this.isEssential = isEssential;
    }

    public void setIsHot(final boolean isHot) {
        this.isHot = isHot;
    }

    public void setIsTop(final boolean isTop) {
        this.isTop = isTop;
    }

    public void setLikeTotal(final int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setPictures(final ArrayList<PictureInfoBean> pictures) {
        this.pictures = pictures;
    }

    public void setPostTime(final String postTime) {
        this.postTime = postTime;
    }

    public void setReplyTotal(final int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setSource(final SourceClubBean source) {
        this.source = source;
    }
}
