/*
 * Describes one post with its content, author, like and reply totals, three status flags, post
 * time, id, type, pictures and the users who liked it. All fields are set and read through plain
 * accessors with no checks, and CircleSendPostInfoBean holds one of these as its post.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class CircleSendPostBean implements Serializable{
	
	private static final long serialVersionUID = -2862551484557020023L;
	private String content;
	/**
	 * Typed as FollowingBean here, whereas CircleUnderPostBean types its author as UserInfoBean,
	 * so code that moves a post between the two classes must convert the author.
	 */
	private FollowingBean author;//用户信息
	/**
	 * The totals are ints that start at 0, and nothing here keeps likeTotal equal to the size of
	 * likers.
	 */
	private int likeTotal;//点赞总数
	private int replyTotal;//回复总数
	private boolean alreadyLiked;//是否已经点赞
	private boolean isTop;//是否已经置顶
	private boolean isHot;//是否已经热帖
	private boolean isEssential;//是否精华帖
	   private String postTime;//发帖时间
	   private String id;

	private int type;
	private List<PictureInfoBean> pictures;
	/**
	 * Both lists start null, and the setters store the caller's list itself, so an absent list
	 * reads as null, not as empty.
	 */
	private List<MyCommentUserBean> likers;


	public String getContent() {
		return content;
	}
	public FollowingBean getAuthor() {
		return author;
	}
	public int getLikeTotal() {
		return likeTotal;
	}
	public int getReplyTotal() {
		return replyTotal;
	}
	public boolean isAlreadyLiked() {
		return alreadyLiked;
	}
	public boolean isTop() {
		return isTop;
	}
	public boolean isHot() {
		return isHot;
	}
	public boolean isEssential() {
		return isEssential;
	}
	   public String getPostTime() {
	       return postTime;
	   }

	public List<PictureInfoBean> getPictures() {
		return pictures;
	}
	public String getId() {
		return id;
	}
	   public int getType() {
	   	return type;
	   }
	public List<MyCommentUserBean> getLikers() {
		return likers;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setAuthor(FollowingBean author) {
		this.author = author;
	}
	public void setLikeTotal(int likeTotal) {
		this.likeTotal = likeTotal;
	}
	public void setReplyTotal(int replyTotal) {
		this.replyTotal = replyTotal;
	}
	public void setAlreadyLiked(boolean alreadyLiked) {
		this.alreadyLiked = alreadyLiked;
	}
	public void setIsTop(boolean isTop) {
		this.isTop = isTop;
	}
	public void setIsHot(boolean isHot) {
		this.isHot = isHot;
	}
	public void setIsEssential(boolean isEssential) {
		this.isEssential = isEssential;
	}
	   public void setPostTime(String postTime) {
	       this.postTime = postTime;
	   }
	public void setPictures(List<PictureInfoBean> pictures) {
		this.pictures = pictures;
	}
	public void setId(String id) {
		this.id = id;
	}
	   public void setType(int type) {
	       this.type = type;
	   }
	public void setLikers(List<MyCommentUserBean> likers) {
		this.likers = likers;
	}
}
