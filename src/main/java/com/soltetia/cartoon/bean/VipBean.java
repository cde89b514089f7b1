/*
 * Holds a user's membership state as numeric fields plus an expiry time string, and derives a
 * boolean view from the isVip number.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * VIP类
 */
public class VipBean implements Serializable {
	private static final long serialVersionUID = -7944098784235665107L;
	private int isVip;// 是否会员 0：否 1：是
	private int vipLevel;// 1：普通会员 2：代理
	private int vipStatus;// 1: 正常 0：停机
	private int vipTag;
	private String vipExpiredTime;

	public int getIsVip() {
		return isVip;
	}

	/**
	 * Unlike toString, which prints the raw field, the getter passes the value through
	 * StringUtils.toNonNullString before returning it.
	 */
	public String getVipExpiredTime() {
		return StringUtils.toNonNullString(vipExpiredTime);
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getVipStatus() {
		return vipStatus;
	}

	public int getVipTag() {
		return vipTag;
	}

	public boolean isVip() {
		// Only the value 1 yields true; 0, 2 or any other number, including the default 0 of a
		// fresh instance, yields false.
		return isVip == 1 ? true : false;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public void setVipExpiredTime(String vipExpiredTime) {
		this.vipExpiredTime = vipExpiredTime;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}

	public void setVipTag(int vipTag) {
		this.vipTag = vipTag;
	}

	@Override
	public String toString() {
		return "VipBean{" + "isVip=" + isVip + ", vipLevel=" + vipLevel + ", vipStatus=" + vipStatus + ", vipTag="
				+ vipTag + ", vipExpiredTime='" + vipExpiredTime + '\'' + '}';
	}
}
