/*
 * Holds a Serializable reply from one user to another: its author, post time, id and content. It
 * is filled through setters or copied from a RepliesResultBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.RepliesResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 用户对用户的回复
 */

public class RepliesResultEntity implements Serializable {

	private static final long serialVersionUID = 9215802920319096371L;

	private UserInfoEntity author;
	private String postTime;
	/** 回复id */
	private String id;
	/** 回复内容 */
	private String content;

	public RepliesResultEntity() {
		super();
	}

	public UserInfoEntity getAuthor() {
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

	public void setAuthor(UserInfoEntity author) {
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

	public RepliesResultEntity(RepliesResultBean entity) {
		super();
		// A null bean returns early, leaving every field null.
		if(entity == null)
			return;
		// Once the bean is non-null, author is always a newly created UserInfoEntity, whatever
		// getAuthor returns. The three Strings go through StringUtils.toNonNullString.
		this.author = new UserInfoEntity(entity.getAuthor());
		this.postTime = StringUtils.toNonNullString(entity.getPostTime());
		this.id = StringUtils.toNonNullString(entity.getId());
		this.content = StringUtils.toNonNullString(entity.getContent());
	}
}
