/*
 * Holds one post's data in a plain Serializable holder: id, content, an author typed as
 * UserInfoBean, post and activate times, like and reply totals, type, pictures and three status
 * flags. All of it is read and written through plain accessors with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleUnderPostBean implements Serializable{

	private static final long serialVersionUID = -4565829733156750050L;
	/**
	 * activateTime and postTime stay strings; nothing here parses or compares them, so any
	 * ordering by time must be done by the caller.
	 */
	private String activateTime;
	private UserInfoBean author;
	private boolean alreadyLiked;
	private String content;
	private String id;
	private boolean isEssential;
	private boolean isHot;
	private boolean isTop;
	/**
	 * likeTotal and replyTotal start at 0 and change only through their setters; no list in this
	 * class is kept in step with them.
	 */
	private int likeTotal;
	/**
	 * Stays null until setPictures runs. The setter keeps the given ArrayList itself, so the
	 * caller's later edits show through getPictures.
	 */
	private ArrayList<PictureInfoBean> pictures;
	private String postTime;
	private int replyTotal;
	private int type;
	
	public String getActivateTime() {
		return activateTime;
	}
	public UserInfoBean getAuthor() {
		return author;
	}
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public int getLikeTotal() {
		return likeTotal;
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
	public int getType() {
		return type;
	}
	public boolean isAlreadyLiked() {
		return alreadyLiked;
	}
	public boolean isEssential() {
		return isEssential;
	}
	public boolean isHot() {
		return isHot;
	}
	public boolean isTop() {
		return isTop;
	}
	public void setActivateTime(String activateTime) {
		this.activateTime = activateTime;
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
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	public void setReplyTotal(int replyTotal) {
		this.replyTotal = replyTotal;
	}
	public void setType(int type) {
		this.type = type;
	}
}
