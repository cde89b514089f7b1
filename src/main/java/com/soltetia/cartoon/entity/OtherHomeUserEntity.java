/*
 * Builds a serializable profile record for another user from a GetUserBean. It covers avatar,
 * name, numeric id, level, follower and following counts, post and reply totals, and the user's
 * tags. The bean constructor copies the counts as they are, passes the two strings through
 * StringUtils.toNonNullString, and wraps each tag bean in its own UserIdTagsEntity. The public
 * no-argument constructor leaves every field at its default, to be filled through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetUserBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OtherHomeUserEntity implements Serializable {
	private static final long serialVersionUID = -7028385882225488633L;
	private ArrayList<UserIdTagsEntity> idTags;
	/** 用户头像url */
	private String avatar;
	/** 粉丝数 */
	private int followerTotal;
	/** 关注数 */
	private int followingTotal;
	/** 用户ID */
	private int id;
	/** 用户昵称 */
	private String userName;
	/** 用户等级 */
	private int level;
	/** 发帖总数 */
	private int postTotal;
	/** 回帖数 */
	private int replyTotal;
	/**
	 * Public here, unlike in MyCommentUserEntity, so code outside the package can create an empty
	 * instance.
	 */
	public OtherHomeUserEntity(){}
	public String getAvatar() {
		return avatar;
	}
	public int getFollowerTotal() {
		return followerTotal;
	}
	public int getFollowingTotal() {
		return followingTotal;
	}
	public int getId() {
		return id;
	}
	public ArrayList<UserIdTagsEntity> getIdTags() {
		return idTags;
	}
	public int getLevel() {
		return level;
	}
	public int getPostTotal() {
		return postTotal;
	}
	public int getReplyTotal() {
		return replyTotal;
	}
	public String getUserName() {
		return userName;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setFollowerTotal(int followerTotal) {
		this.followerTotal = followerTotal;
	}
	public void setFollowingTotal(int followingTotal) {
		this.followingTotal = followingTotal;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
		this.idTags = idTags;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setPostTotal(int postTotal) {
		this.postTotal = postTotal;
	}
	public void setReplyTotal(int replyTotal) {
		this.replyTotal = replyTotal;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	/**
	 * A null bean returns early and leaves the same defaults as the no-argument constructor.
	 */
	public OtherHomeUserEntity(GetUserBean bean) {
		if(bean == null) {
			return;
		}
		followingTotal = bean.getFollowingTotal();
		followerTotal = bean.getFollowerTotal();
		postTotal = bean.getPostTotal();
		replyTotal = bean.getReplyTotal();
		level = bean.getLevel();
		avatar = StringUtils.toNonNullString(bean.getAvatar());
		id = bean.getId();
		userName = StringUtils.toNonNullString(bean.getUserName());
		// idTags is created only for a non-empty tag list, so getIdTags returns null, never an
		// empty list, when the user has no tags. The tag entities keep the bean's order.
		if(!StringUtils.isListEmpty(bean.getIdTags())) {
			idTags = new ArrayList<UserIdTagsEntity>();
			for(UserIdTagsBean tagsBean : bean.getIdTags()) {
				UserIdTagsEntity userIdTagsEntity = new UserIdTagsEntity(tagsBean);
				idTags.add(userIdTagsEntity);
			}
		}
		
	}
}
