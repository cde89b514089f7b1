/*
 * Holds the parent post a comment belongs to, built from a ParentPostBean. Both constructors are
 * package-private. The author is wrapped in a MyCommentUserEntity only when the bean actually has
 * one, and the three string fields pass through StringUtils.toNonNullString.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ParentPostBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 点评所属父帖子
 */
public class ParentPostEntity implements Serializable{
	private static final long serialVersionUID = -8811722490155307481L;
	/** 发帖的用户信息 */
	private MyCommentUserEntity author;
	/** 帖子内容 */
	private String content;
	/** 帖子ID */
	private String id;
	/** 发帖时间 */
	private String postTime;
	ParentPostEntity() {}
	public MyCommentUserEntity getAuthor() {
		return author;
	}
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getPostTime() {
		return postTime;
	}
	
	public void setAuthor(MyCommentUserEntity author) {
		this.author = author;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	/**
	 * A null bean returns early and leaves all four fields null.
	 */
	ParentPostEntity(ParentPostBean parentPostBean) {
		if(parentPostBean == null) {
			return ;
		}
		// Without this check, a null author would still produce an empty MyCommentUserEntity,
		// because that constructor returns early on null. With the check, author stays null, and
		// callers must test getAuthor before using it.
		if(parentPostBean.getAuthor() != null) {
			author = new MyCommentUserEntity(parentPostBean.getAuthor());
		}
		postTime = StringUtils.toNonNullString(parentPostBean.getPostTime());
		id = StringUtils.toNonNullString(parentPostBean.getId());
		content = StringUtils.toNonNullString(parentPostBean.getContent());
	}
}
