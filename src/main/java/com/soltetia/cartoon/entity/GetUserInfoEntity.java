/*
 * Builds the current user's profile from a GetUserInfoBean and, as a side effect of the
 * constructor, copies part of it into the session user held by UserSession. The nickname,
 * username, avatar, sex, job and birthday strings pass through StringUtils.toNonNullString; the
 * other fields are stored as returned. Only the id, names, avatar, signature, phone, area code and
 * bind-phone flag reach the session user. Sex, job, birthday, interests, personalStatus and
 * displayMerge stay on this entity only.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSession;

import java.io.Serializable;

/**
 * 获取个人信息
 */
public class GetUserInfoEntity implements Serializable {

	/**
	 * This is a fixed stream id: changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = 5206373296464861115L;
	
	private String headimageUrl;//头像	
	private String nickname;//昵称	
	private String username;//账号
	private String sex;//性别
	private String job;//工作
	private String birthday;//出生日期	
	private int userId;//用户id
	private String selfSign;//个人签名	
	private String telephone;	
	private String areaCode;	
	/**
	 * Stored as the array the bean returns, and no copy is made here, so the getter and setter
	 * expose that same array object.
	 */
	private int[] interestserId;
	private String personalStatus;
	private int needBindPhone;
	private int displayMerge;
 

	/**
	 * Leaves the session user untouched; only the bean constructor updates it.
	 */
	public GetUserInfoEntity() {
	}

	/**
	 * 用于userbean创建user
	 * @param bean
	 */
	public GetUserInfoEntity(GetUserInfoBean bean) {
		// A null bean skips both the field copy and the session update.
		if (bean == null) {
			return;
		}
		
		this.headimageUrl = StringUtils.toNonNullString(bean.getHeadimageUrl());
		this.nickname = StringUtils.toNonNullString(bean.getNickname());
		this.username = StringUtils.toNonNullString(bean.getUsername());
		this.sex =StringUtils.toNonNullString(  bean.getSex());
		this.job =StringUtils.toNonNullString(  bean.getJob());
		this.birthday = StringUtils.toNonNullString(bean.getBirthday());
		this.userId=bean.getUserId();
		// selfSign is filled from getPersonalStatus, the same value as personalStatus below, and
		// this is the value that becomes the session user's sign.
		this.selfSign=bean.getPersonalStatus();
		this.telephone=bean.getTelephone();
		this.areaCode=bean.getAreaCode();
		this.interestserId=bean.getInterestserId();
		this.personalStatus=bean.getPersonalStatus();
		this.needBindPhone = bean.getNeedBindPhone();
		this.displayMerge = bean.getDisplayMerge();
		
		//同时更新用户信息
		MHRUserBean user=UserSession.getUser();
		// When UserSession has no user, none is created, and the profile is then kept only on this
		// entity.
		if (user != null) {
			
			user.setUserId(this.userId);
			user.setNickName(this.nickname);
			user.setUserName(this.username);
			user.setUserHeadimageUrl(this.headimageUrl);
			user.setSign(this.selfSign);
			user.setTelephone(this.telephone);
			user.setAreaCode(this.areaCode);
			user.setNeedBindPhone(this.needBindPhone);
			// The updated user is handed back through setUser, so UserSession receives the changes
			// even if getUser did not return its stored instance.
			UserSession.setUser(user);
		}
		
	}
 
	public String getAreaCode() {
		return areaCode;
	}

	public String getBirthday() {
		return birthday;
	}

	public int getDisplayMerge() {
		return displayMerge;
	}

	public String getHeadimageUrl() {
		return headimageUrl;
	}

	public int[] getInterestserId() {
		return interestserId;
	}

	public String getJob() {
		return job;
	}

	public int getNeedBindPhone() {
		return needBindPhone;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPersonalStatus() {
		return personalStatus;
	}

	public String getSelfSign() {
		return selfSign;
	}

	public String getSex() {
		return sex;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setDisplayMerge(int displayMerge) {
		this.displayMerge = displayMerge;
	}

	public void setHeadimageUrl(String headimageUrl) {
		this.headimageUrl = headimageUrl;
	}

	public void setInterestserId(int[] interestserId) {
		this.interestserId = interestserId;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setNeedBindPhone(int needBindPhone) {
		this.needBindPhone = needBindPhone;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPersonalStatus(String personalStatus) {
		this.personalStatus = personalStatus;
	}

	public void setSelfSign(String selfSign) {
		this.selfSign = selfSign;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}
 
}
