/*
 * Holds one post listed under a circle, built from a CircleUnderPostBean. The constructor passes
 * strings through StringUtils.toNonNullString, turns the author into a UserInfoEntity and turns
 * each picture bean into a PictureInfoEntity, keeping their order. The bean constructor is the
 * only constructor, so passing null is how to get an instance with every field at its default.
 * Setters let callers adjust fields such as alreadyLiked and likeTotal afterwards, and toString
 * renders most fields as text.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CircleUnderPostBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 帖子实体
 */
public class CircleUnderPostEntity implements Serializable {
    /**
     * serialVersionUID : -6812224371611125021L
     */
    private static final long serialVersionUID = -6812224371611125021L;
    private String postId;//帖子id
    private String postContent;//帖子内容
    /**
     * This is declared as ArrayList, so setPictures and getPictures use the concrete type; it is
     * null when the bean had no pictures.
     */
    private ArrayList<PictureInfoEntity> pictures;//帖子图片列表
    /**
     * The author is typed as UserInfoEntity, unlike CircleSendPostEntity, which stores its author
     * as a FollowingEntity.
     */
    private UserInfoEntity author;//  帖主信息
    private boolean alreadyLiked;//    是否点赞
    private int type;//帖子类型
    private int likeTotal;//赞的数量
    private String activateTime;//活跃时间
    private String postTime;//发帖时间
    private int replyTotal;//回复数量
    private boolean hot;
    private boolean top;
    private boolean essential;

    public CircleUnderPostEntity(CircleUnderPostBean circleUnderPostBean){
        // A null bean skips all conversion, leaving strings and lists null, flags false and counts
        // 0.
        if(circleUnderPostBean != null){

            postId = StringUtils.toNonNullString(circleUnderPostBean.getId());
            postContent = StringUtils.toNonNullString(circleUnderPostBean.getContent());
            // Only a non-empty picture list, as judged by StringUtils.isListEmpty, produces a
            // list. For example, two picture beans give a new two-element ArrayList in the same
            // order.
            if(!StringUtils.isListEmpty(circleUnderPostBean.getPictures())){
                pictures = new ArrayList<>();
                PictureInfoEntity pictureInfoEntity;
                for (PictureInfoBean pictureInfoBean:circleUnderPostBean.getPictures()){
                    pictureInfoEntity = new PictureInfoEntity(pictureInfoBean);
                    pictures.add(pictureInfoEntity);
                }
            }
            if(circleUnderPostBean.getAuthor() != null){
                author = new UserInfoEntity(circleUnderPostBean.getAuthor());
            }

            hot = circleUnderPostBean.isHot();
            top = circleUnderPostBean.isTop();
            essential = circleUnderPostBean.isEssential();

            alreadyLiked = circleUnderPostBean.isAlreadyLiked();
            type = circleUnderPostBean.getType();
            likeTotal = circleUnderPostBean.getLikeTotal();
            // activateTime and postTime are held as strings, so any ordering by time needs parsing
            // by the caller.
            activateTime = StringUtils.toNonNullString(circleUnderPostBean.getActivateTime());
            postTime = StringUtils.toNonNullString(circleUnderPostBean.getPostTime());
            replyTotal = circleUnderPostBean.getReplyTotal();
        }
    }

    public String getActivateTime() {
        return activateTime;
    }

    public UserInfoEntity getAuthor() {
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

    public ArrayList<PictureInfoEntity> getPictures() {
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

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public void setAuthor(UserInfoEntity author) {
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

    public void setPictures(ArrayList<PictureInfoEntity> pictures) {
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

    @Override
    public String toString() {
        // The output omits activateTime and alreadyLiked and prints the int type between quotes. A
        // field added to the class does not appear here unless it is added to this method.
        return "CircleUnderPostEntity{" +
                "id='" + postId + '\'' +
                ", content='" + postContent + '\'' +
                ", pictures=" + pictures +
                ", author=" + author +
                ", isHot=" + hot +
                ", isTop=" + top +
                ", isEssential=" + essential +
                ", type='" + type + '\'' +
                ", likeTotal=" + likeTotal +
                ", postTime='" + postTime + '\'' +
                ", replyTotal=" + replyTotal +
                '}';
    }
}
