/*
 * Wraps one gift-coin history record from GetGiftCoinsBean.GiftCoinHistory into a serializable
 * object by copying it field by field in the converting constructor. Text fields, including both
 * amounts, go through StringUtils.toNonNullString, while the timestamp and status are copied
 * unchanged. The no-argument constructor and the setters build an instance by hand instead.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 包装赠送鱼币的历史
 * 
 */
public class GiftCoinHistoryEntity implements Serializable {

	private static final long serialVersionUID = -6622431001696645797L;

	private String id;// 流水号
	private String availableAmount;// 当前可用余额
	private String originalAmount;// 历史总得到金额
	private String time;// 获得时间
	private String brief;// 赠送摘要
	private String bizInfo;// 参照信息
	private long timestamp;// 获得时间戳
	private int status;// 状态
	
	public GiftCoinHistoryEntity(){}

	public String getAvailableAmount() {
		return availableAmount;
	}

	public String getBizInfo() {
		return bizInfo;
	}

	public String getBrief() {
		return brief;
	}

	/**
	 * The accessor pairs getGetTime/setGetTime and getGetTimestamp/setGetTimestamp read and write
	 * the fields time and timestamp, so the accessor names differ from the field names.
	 */
	public String getGetTime() {
		return time;
	}

	public long getGetTimestamp() {
		return timestamp;
	}

	public String getId() {
		return id;
	}

	/**
	 * getOrignalAmount and setOrignalAmount read and write the field originalAmount.
	 */
	public String getOrignalAmount() {
		return originalAmount;
	}

	public int getStatus() {
		return status;
	}

	public void setAvailableAmount(String availableAmount) {
		this.availableAmount = availableAmount;
	}

	public void setBizInfo(String bizInfo) {
		this.bizInfo = bizInfo;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setGetTime(String getTime) {
		this.time = getTime;
	}

	public void setGetTimestamp(long getTimestamp) {
		this.timestamp = getTimestamp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrignalAmount(String orignalAmount) {
		this.originalAmount = orignalAmount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public GiftCoinHistoryEntity (GetGiftCoinsBean.GiftCoinHistory mGiftCoinHistory){
		// A null record leaves every field at its Java default: null strings, timestamp 0 and
		// status 0.
		if(null == mGiftCoinHistory){
			return;
		}
		this.id=StringUtils.toNonNullString(mGiftCoinHistory.getId());
		this.availableAmount=StringUtils.toNonNullString(mGiftCoinHistory.getAvailableAmount());
		this.originalAmount=StringUtils.toNonNullString(mGiftCoinHistory.getOrignalAmount());
		this.time=StringUtils.toNonNullString(mGiftCoinHistory.getGetTime());
		this.brief=StringUtils.toNonNullString(mGiftCoinHistory.getBrief());
		this.bizInfo=StringUtils.toNonNullString(mGiftCoinHistory.getBizInfo());
		this.timestamp=mGiftCoinHistory.getGetTimestamp();
		this.status=mGiftCoinHistory.getStatus();
	}
	
}
