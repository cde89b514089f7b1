/*
 * Converts a comment author's bean into a serializable user record that owns its own list of tag
 * entities. Both constructors are package-private, so only code in this package, such as
 * ParentPostEntity, creates instances. The user id is kept twice, as a string (getId/setId) and as
 * an int (intId), and each is copied from the bean separately.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.MyCommentUserBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCommentUserEntity implements Serializable{
	private static final long serialVersionUID = -2224682796365433648L;
	private ArrayList<UserIdTagsEntity> idTags;
	private String avatar;
	private String userId;
	private String userName;
	private int intId;
	/** 用户等级 */
	private int level;
	
	MyCommentUserEntity(){}
	public String getAvatar() {
		return avatar;
	}
	public String getId() {
		return userId;
	}
	public ArrayList<UserIdTagsEntity> getIdTags() {
		return idTags;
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
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setId(String id) {
		this.userId = id;
	}
	public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
		this.idTags = idTags;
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
	 * A null bean returns early, so every field stays at its default: null strings, zero numbers
	 * and null idTags.
	 */
	MyCommentUserEntity(MyCommentUserBean bean) {
		if(bean == null) {
			return;
		}
		userId = StringUtils.toNonNullString(bean.getId());
		intId = bean.getIntId();
		avatar = StringUtils.toNonNullString(bean.getAvatar());
		userName = StringUtils.toNonNullString(bean.getUserName());
		level = bean.getLevel();
		
		// idTags is created only when the bean's tag list is not empty. Otherwise it stays null,
		// so readers of getIdTags must check for null rather than expect an empty list. Each tag
		// bean becomes one UserIdTagsEntity, in the same order.
		if(!StringUtils.isListEmpty(bean.getIdTags())) {
			idTags = new ArrayList<UserIdTagsEntity>();
			for(UserIdTagsBean tagsBean : bean.getIdTags()) {
				UserIdTagsEntity tagsEntity = new UserIdTagsEntity(tagsBean);
				idTags.add(tagsEntity);
			}
		}
	}
}
