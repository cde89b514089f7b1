/*
 * Holds one post as a plain serializable record: its id and text, an attached manga, extra
 * pictures, the likers with two separate like counters, the author, post time, reply count, id
 * tags, a liked flag and share content. Every getter returns its field as stored and every setter
 * overwrites it, with no checks or derived values, so unset references stay null and unset numbers
 * stay 0 or false.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回
 */
public class GetPostBean implements Serializable {
    private static final long serialVersionUID = -6052767352542626174L;

    /**
     * 帖子ID
     */
    private String id;
    /**
     * 帖子文字内容
     */
    private String content;
    /**
     * 漫画
     */
    private MangaInfoBean manga;
    /**
     * 帖子额外配图列表
     */
    private ArrayList<PictureInfoBean> pictures;
    /**
     * Like count kept apart from zanTotal; the two are read and written independently, and nothing
     * here ties either one to likers.size().
     */
    private int likeTotal;
    /**
     * 点赞列表
     */
    private ArrayList<UserInfoBean> likers;
    /**
     * 点赞总数
     */
    private int zanTotal;
    /**
     * 发帖人信息
     */
    private UserInfoBean author;
    /**
     * 发帖时间
     */
    private String postTime;
    /**
     * 回复总数
     */
    private int replyTotal;
    /**
     * 帖子内容的ID标签
     */
    private ArrayList<UserIdTagsBean> idTags;
    /**
     * 是否已经点赞
     */
    private boolean alreadyLiked;
    /**
     * 分享内容
     */
    private ShareBean share;

    public UserInfoBean getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public ArrayList<UserIdTagsBean> getIdTags() {
        return idTags;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes likers changes this bean's
     * list directly; null if never set.
     */
    public ArrayList<UserInfoBean> getLikers() {
        return likers;
    }

    public MangaInfoBean getManga() {
        return manga;
    }

    public ArrayList<PictureInfoBean> getPictures() {
        return pictures;
    }

    public String getPostTime() {
        return postTime;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public ShareBean getShare() {
        return share;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    /**
     * Liked flag on its own; setting it does not touch likeTotal, zanTotal or likers, so a caller
     * that flips it and wants the counts to match has to set those as well.
     */
    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTags(ArrayList<UserIdTagsBean> idTags) {
        this.idTags = idTags;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setLikers(ArrayList<UserInfoBean> likers) {
        this.likers = likers;
    }

    public void setManga(MangaInfoBean manga) {
        this.manga = manga;
    }

    public void setPictures(ArrayList<PictureInfoBean> pictures) {
        this.pictures = pictures;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
