/*
 * Holds a Serializable reply detail: id, creation time, content, the replying user and the
 * replied-to user. It is filled through setters or from a ReplyInfoBean, and
 * RepliesByCommentEntity builds its reply list through that bean constructor.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ReplyInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 回复详情
 *
 */
public class ReplyInfoEntity implements Serializable {

	private static final long serialVersionUID = 8344079348966118509L;
	/** ID */
	private String id;
	/** 创建回复的时间 */
	private String createTime;
	/** 评论内容 */
	private String content;
	/** 创建回复的用户 */
	private UserInfoEntity author;
	/** 被回复的用户 */
	private UserInfoEntity beReplyUser;

	public ReplyInfoEntity() {
		super();
	}

	public UserInfoEntity getAuthor() {
		return author;
	}

	public UserInfoEntity getBeReplyUser() {
		return beReplyUser;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public void setAuthor(UserInfoEntity author) {
		this.author = author;
	}

	public void setBeReplyUser(UserInfoEntity beReplyUser) {
		this.beReplyUser = beReplyUser;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ReplyInfoEntity(ReplyInfoBean bean) {
		super();
		// A null bean returns early, so all five fields stay null.
		if(bean == null)
			return;
		this.id = StringUtils.toNonNullString(bean.getId());
		this.createTime = StringUtils.toNonNullString(bean.getCreateTime());
		this.content = StringUtils.toNonNullString(bean.getContent());
		// author is always a new UserInfoEntity here. beReplyUser is not copied from the bean and
		// stays null unless setBeReplyUser is called.
		this.author = new UserInfoEntity(bean.getAuthor());
	}
}
