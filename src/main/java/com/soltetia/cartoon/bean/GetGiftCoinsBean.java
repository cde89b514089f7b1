/*
 * Holds a list of voucher history entries. Each entry has amounts, descriptive text, a receive
 * time in both text and long form, an id and a status. Six of the seven string getters in
 * GiftCoinHistory pass the field through StringUtils.toNonNullString before returning it, while
 * getExpireDesc returns the field as stored. GiftCoinHistory is a non-static inner class, so each
 * entry keeps a reference to its enclosing GetGiftCoinsBean.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取代金券情况
 */
public class GetGiftCoinsBean  implements Serializable{

	/**
	 * 游戏代金券情况
	 */
	private static final long serialVersionUID = -7365744523623429194L;
	
	/**
	 * Null until setGiftCoins is called; the list is stored and returned by reference.
	 */
	private ArrayList<GiftCoinHistory> giftCoins;
	public ArrayList<GiftCoinHistory> getGiftCoins() {
		return giftCoins;
	}
	public void setGiftCoins(ArrayList<GiftCoinHistory> giftCoins) {
		this.giftCoins = giftCoins;
	}
	
	
	public class GiftCoinHistory implements Serializable{

		private static final long serialVersionUID = -1405550445166200033L;
		private String availableAmount;
		private String bizInfo;
		private String brief;
		private String expireDesc;
		private String getTime;
		/**
		 * Kept separately from getTime, and no code here checks that the text time and this number
		 * agree.
		 */
		private long getTimestamp;
		private String id;
		private String orignalAmount;
		private int status;

		public String getAvailableAmount() {
			return StringUtils.toNonNullString(availableAmount);
		}

		public String getBizInfo() {
			return StringUtils.toNonNullString(bizInfo);
		}

		public String getBrief() {
			return StringUtils.toNonNullString(brief);
		}

		/**
		 * Unlike the other string getters, this one skips toNonNullString, so it returns null
		 * while the field is unset.
		 */
		public String getExpireDesc() {
			return expireDesc;
		}

		public String getGetTime() {
			return StringUtils.toNonNullString(getTime);
		}

		public long getGetTimestamp() {
			return getTimestamp;
		}

		public String getId() {
			return StringUtils.toNonNullString(id);
		}

		public String getOrignalAmount() {
			return StringUtils.toNonNullString(orignalAmount);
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

		public void setExpireDesc(String expireDesc) {
			this.expireDesc = expireDesc;
		}

		public void setGetTime(String getTime) {
			this.getTime = getTime;
		}

		public void setGetTimestamp(long getTimestamp) {
			this.getTimestamp = getTimestamp;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOrignalAmount(String orignalAmount) {
			this.orignalAmount = orignalAmount;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}
	
}
