/*
 * Holds one followed user, with level, two forms of id, two follow flags, avatar, name and follow
 * time, copied from a FollowingBean or filled through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.FollowingBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 我的关注实体类
 */
public class FollowingEntity implements Serializable {

	private static final long serialVersionUID = -1527530138934072234L;

	/** 用户等级 */
	private int level;
	/** 整型用户Id */
	private int intId;
	/** 是否被访问者关注 */
	private boolean followedByVistor;
	/** 是否关注了访问者 */
	private boolean followedVistor;
	/** 头像 */
	private String avatar;
	/** 昵称 */
	private String userName;
	/** 关注时间 */
	private String followTime;
	/** 非int型的用户Id */
	private String id;

	public String getAvatar() {
		return avatar;
	}

	public String getFollowTime() {
		return followTime;
	}

	public String getId() {
		return id;
	}

	public int getIntId() {
		return intId;
	}

	public int getLevel() {
		return level;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isFollowedByVistor() {
		return followedByVistor;
	}

	public boolean isFollowedVistor() {
		return followedVistor;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setFollowTime(String followTime) {
		this.followTime = followTime;
	}

	public void setFollowedByVistor(boolean followedByVistor) {
		this.followedByVistor = followedByVistor;
	}

	public void setFollowedVistor(boolean followedVistor) {
		this.followedVistor = followedVistor;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntId(int intId) {
		this.intId = intId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * A null bean returns early, leaving level and intId at 0, both flags false and the strings
	 * null; otherwise the four strings go through StringUtils.toNonNullString and the numbers and
	 * flags are copied unchanged.
	 */
	public FollowingEntity(FollowingBean bean) {
		if (null == bean) {
			return;
		}
		this.level = bean.getLevel();
		this.intId = bean.getIntId();
		// The two flags are copied separately and neither is derived from the other, so any of the
		// four true/false combinations can be stored.
		this.followedByVistor = bean.isFollowedByVistor();
		this.followedVistor = bean.isFollowedVistor();
		this.avatar = StringUtils.toNonNullString(bean.getAvatar());
		this.userName = StringUtils.toNonNullString(bean.getUserName());
		this.followTime = StringUtils.toNonNullString(bean.getFollowTime());
		// id and intId come from separate bean getters; nothing here checks that they agree.
		this.id = StringUtils.toNonNullString(bean.getId());
	}

	public FollowingEntity() {
		super();
	}
}
