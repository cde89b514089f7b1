/*
 * Holds one circle post and converts it from a CircleSendPostBean. The bean constructor copies
 * counts and flags directly and passes strings through StringUtils.toNonNullString. It wraps the
 * author in a FollowingEntity and turns each picture and liker bean into its entity type, keeping
 * their order. A null bean, or the no-arg constructor, leaves every field at its Java default, so
 * strings and lists start as null. Some accessor names differ from field names: getId and
 * getContent read postId and postContent, and the flag setters are named setIsHot, setIsTop and
 * setIsEssential.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CircleSendPostBean;
import com.soltetia.cartoon.bean.MyCommentUserBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleSendPostEntity implements Serializable {
    /**
     * serialVersionUID : -9020217615787952861L
     */
    private static final long serialVersionUID = -9020217615787952861L;

    private String postId;//帖子id
    private String postContent;//帖子内容
    private String postTime;//发帖时间
    private boolean alreadyLiked;//已赞
    private int likeTotal;//赞数量
    private int replyTotal;//回复数量
    private int type;//帖子类型
    private boolean hot;//是否是热帖
    private boolean top;//帖子置顶
    private boolean essential;//帖子加精
    /**
     * This is null rather than empty when the source bean had no likers, so readers must check for
     * null before iterating.
     */
    private List<MyCommentUserEntity> likers;//喜欢若干人
    private List<PictureInfoEntity> pictures;//图片列表
    private FollowingEntity author;

    public CircleSendPostEntity() {
    }

    public FollowingEntity getAuthor() {
        return author;
    }

    public String getContent() {
        return postContent;
    }

    public String getId() {
        return postId;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this entity too.
     */
    public List<MyCommentUserEntity> getLikers() {
        return likers;
    }

    public List<PictureInfoEntity> getPictures() {
        return pictures;
    }

    public String getPostTime() {
        return postTime;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public int getType() {
        return type;
    }

    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public boolean isEssential() {
        return essential;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isTop() {
        return top;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public void setAuthor(FollowingEntity author) {
        this.author = author;
    }

    public void setContent(String content) {
        postContent = content;
    }

    public void setId(String id) {
        postId = id;
    }

    public void setIsEssential(boolean isEssential) {
        essential = isEssential;
    }

    public void setIsHot(boolean isHot) {
        hot = isHot;
    }

    public void setIsTop(boolean isTop) {
        top = isTop;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setLikers(List<MyCommentUserEntity> likers) {
        this.likers = likers;
    }

    public void setPictures(List<PictureInfoEntity> pictures) {
        this.pictures = pictures;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns early on a null bean, which leaves all fields at their defaults.
     */
    public CircleSendPostEntity(CircleSendPostBean circleSendPostBean) {
        if (circleSendPostBean == null) {
            return;
        }
        postId = StringUtils.toNonNullString(circleSendPostBean.getId());
        postContent = StringUtils.toNonNullString(circleSendPostBean.getContent());
        postTime = StringUtils.toNonNullString(circleSendPostBean.getPostTime());
        alreadyLiked = circleSendPostBean.isAlreadyLiked();
        likeTotal = circleSendPostBean.getLikeTotal();
        replyTotal =  circleSendPostBean.getReplyTotal();
        type =  circleSendPostBean.getType();
        hot = circleSendPostBean.isHot();
        top = circleSendPostBean.isTop();
        essential = circleSendPostBean.isEssential();
        // The author stays null when the bean has none, because a FollowingEntity is only built
        // from an author that is present.
        if (circleSendPostBean.getAuthor() != null) {
            author = new FollowingEntity(circleSendPostBean.getAuthor());
        }
        // Pictures are converted only when StringUtils.isListEmpty reports entries; otherwise
        // pictures stays null. For example, a bean with three picture beans yields a new ArrayList
        // of three PictureInfoEntity objects in the same order.
        if (!StringUtils.isListEmpty(circleSendPostBean.getPictures())) {
            pictures = new ArrayList<>();
            PictureInfoEntity pictureInfoEntity;
            for (PictureInfoBean pictureInfoBean : circleSendPostBean.getPictures()) {
                pictureInfoEntity = new PictureInfoEntity(pictureInfoBean);
                pictures.add(pictureInfoEntity);
            }
        }
        // Likers follow the same rule: each call builds a fresh list with one MyCommentUserEntity
        // per bean, and an empty source leaves likers null.
        if (!StringUtils.isListEmpty(circleSendPostBean.getLikers()))
        {
            likers = new ArrayList<>();
            MyCommentUserEntity myCommentUserEntity;
            for (MyCommentUserBean myCommentUserBean : circleSendPostBean.getLikers()) {
                myCommentUserEntity = new MyCommentUserEntity(myCommentUserBean);
                likers.add(myCommentUserEntity);
            }
        }
    }
}
