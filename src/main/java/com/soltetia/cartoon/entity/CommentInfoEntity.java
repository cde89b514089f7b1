/*
 * Holds one comment with its author, optional reply target, like count and timeline group,
 * converted from a CommentInfoBean or filled through setters. The bean's like fields map to the
 * zan fields here, and its parent author becomes replyAuthor.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CommentInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class CommentInfoEntity implements Serializable {

	private static final long serialVersionUID = 1972267778542325597L;

	private String id;
	private String postTime;
	private String content;
	private UserInfoEntity author;
	private UserInfoEntity replyAuthor;
	private int zanTotal;
	private boolean alreadyZan;
	/**
	 * Not set by the converting constructor; only setAd fills it.
	 */
	private AdEntity.Ad ad;
	/**
	 * 虚拟字段
	 */
	private int viewType;
	/**
	 * 时间轴分组
	 */
	private String sessionId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public UserInfoEntity getAuthor() {
		return author;
	}

	public void setAuthor(UserInfoEntity author) {
		this.author = author;
	}

	public UserInfoEntity getReplyAuthor() {
		return replyAuthor;
	}

	public void setReplyAuthor(UserInfoEntity replyAuthor) {
		this.replyAuthor = replyAuthor;
	}

	public int getZanTotal() {
		return zanTotal;
	}

	public void setZanTotal(int zanTotal) {
		this.zanTotal = zanTotal;
	}

	public boolean isAlreadyZan() {
		return alreadyZan;
	}

	public void setAlreadyZan(boolean alreadyZan) {
		this.alreadyZan = alreadyZan;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public AdEntity.Ad getAd() {
		return ad;
	}

	public void setAd(AdEntity.Ad ad) {
		this.ad = ad;
	}

	/**
	 * A null bean returns early with all fields at defaults. This constructor never sets ad or
	 * viewType.
	 */
	public CommentInfoEntity(CommentInfoBean bean) {
		if (null == bean) {
			return;
		}
		this.id = StringUtils.toNonNullString(bean.getId());
		this.postTime = StringUtils.toNonNullString(bean.getPostTime());
		this.content = StringUtils.toNonNullString(bean.getContent());
		// author is always built from the bean's author, even when that value is null, so after
		// this constructor runs with a non-null bean the author field itself is never null.
		this.author = new UserInfoEntity(bean.getAuthor());
		// replyAuthor stays null when the bean has no parent author, so a null check on
		// replyAuthor separates the two cases.
		if (bean.getParentAuthor() != null) {
			this.replyAuthor = new UserInfoEntity(bean.getParentAuthor());
		}
		// likeTotal and alreadyLiked are copied unchanged into zanTotal and alreadyZan.
		this.zanTotal = bean.getLikeTotal();
		this.alreadyZan = bean.isAlreadyLiked();
		this.sessionId = StringUtils.toNonNullString(bean.getSessionId());
	}

	public CommentInfoEntity() {
	}
}
