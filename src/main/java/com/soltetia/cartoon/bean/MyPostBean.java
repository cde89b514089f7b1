/*
 * Describes one post: content, author, pictures, two time Strings, like and reply counts, a source
 * club, an int type and four flags (alreadyLiked, essential, hot, top). The accessors do nothing
 * but read or write fields, so unset counts read 0, flags false and objects null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyPostBean implements Serializable {
    private static final long serialVersionUID = 429642146941436576L;
    private boolean alreadyLiked;
    private UserInfoBean author;
    private String content;
    private String id;
    /**
     * The getters isEssential(), isHot() and isTop() read these fields directly, while the
     * matching setters are named setIsEssential, setIsHot and setIsTop.
     */
    private boolean isEssential;
    private boolean isHot;
    private boolean isTop;
    private int likeTotal;
    private ArrayList<PictureInfoBean> pictures;
    /**
     * Both time fields are stored as unparsed Strings; any ordering or formatting happens in the
     * callers.
     */
    private String postLikeTime;
    private String postTime;
    /**
     * repliesTotal and replyTotal are separate ints with separate accessors. Setting one never
     * updates the other, so code must read whichever field its data source fills.
     */
    private int repliesTotal;
    private int replyTotal;
    private SourceClubBean source;
    private int type;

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
     * Returns the stored list reference, so the caller and this bean share one list; null if it
     * was never set.
     */
    public ArrayList<PictureInfoBean> getPictures() {
        return this.pictures;
    }

    public String getPostLikeTime() {
        return this.postLikeTime;
    }

    public String getPostTime() {
        return this.postTime;
    }

    public int getRepliesTotal() {
        return this.repliesTotal;
    }

    public int getReplyTotal() {
        return this.replyTotal;
    }

    public SourceClubBean getSource() {
        return this.source;
    }

    public int getType() {
        return this.type;
    }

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

    public void setIsEssential(boolean isEssential) {
        this.isEssential = isEssential;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setPictures(ArrayList<PictureInfoBean> pictures) {
        this.pictures = pictures;
    }

    public void setPostLikeTime(String postLikeTime) {
        this.postLikeTime = postLikeTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setRepliesTotal(int repliesTotal) {
        this.repliesTotal = repliesTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setSource(SourceClubBean source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }
}
