/*
 * Holds a Serializable payload for posting a manga comment: the user id and the message.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SendCommentBean;

import java.io.Serializable;

/**
 * 漫画评论发布
 * 
 */
public class SendCommentEntity implements Serializable {

	private static final long serialVersionUID = 1254331160377319386L;

	/** 用户id */
	private int userId;
	/** 留言消息 */
	private String message;

	public SendCommentEntity() {
		super();
	}

	public String getMessage() {
		return message;
	}

	public int getUserId() {
		return userId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
	public SendCommentEntity(SendCommentBean bean) {
		super();
		if(bean == null)
			return;
		// Both values are copied as they are, and message is not passed through toNonNullString. A
		// null bean leaves userId at 0 and message null.
		this.userId = bean.getUserId();
		this.message = bean.getMessage();
	}
}
