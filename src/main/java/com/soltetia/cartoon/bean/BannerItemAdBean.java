/*
 * Serializable banner entry: a list of concrete ads plus how long the entry stays on screen. The
 * nested Ads class describes each ad's id, size, vendor and close settings. Accessors store and
 * return references and values without checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerItemAdBean implements Serializable {
	private static final long serialVersionUID = 507082735662490869L;
	private ArrayList<Ads> ads;
	/**
	 * An int of milliseconds caps the duration at 2147483647 ms, about 24.8 days; an unset field
	 * reads 0.
	 */
	private int showDurationMillisecond;// 广告显示时间 毫秒

	public ArrayList<Ads> getAds() {
		return ads;
	}

	public int getShowDurationMillisecond() {
		return showDurationMillisecond;
	}

	public void setAds(ArrayList<Ads> ads) {
		this.ads = ads;
	}

	public void setShowDurationMillisecond(int showDurationMillisecond) {
		this.showDurationMillisecond = showDurationMillisecond;
	}

	/**
	 * Non-static inner class, so each Ads keeps a reference to its BannerItemAdBean and is created
	 * as item.new Ads(). Serializing one also writes the enclosing item with its whole list.
	 */
	public class Ads implements Serializable {
		/**
		 * This version id is separate from the outer class's, since Java serialization versions
		 * each class on its own.
		 */
		private static final long serialVersionUID = 81325460956653890L;
		private int adId;
		private String adSignUrl;
		private int effectiveCloseTime;
		private int height;
		private int isIntergrated;// 是否集成
		private int isShowAdSign;
		private int shouldShowClose;
		/**
		 * No default here, so vendor reads 0 when unset, unlike the 1 used in AdsCommBean.
		 */
		private int vendor;
		private String vendorName;
		private String vendorPid;
		private int width;

		public int getAdId() {
			return adId;
		}

		public String getAdSignUrl() {
			return adSignUrl;
		}

		public int getEffectiveCloseTime() {
			return effectiveCloseTime;
		}

		public int getHeight() {
			return height;
		}

		public int getIsIntergrated() {
			return isIntergrated;
		}

		public int getIsShowAdSign() {
			return isShowAdSign;
		}

		public int getShouldShowClose() {
			return shouldShowClose;
		}

		public int getVendor() {
			return vendor;
		}

		public String getVendorName() {
			return vendorName;
		}

		public String getVendorPid() {
			return vendorPid;
		}

		public int getWidth() {
			return width;
		}

		public void setAdId(int adId) {
			this.adId = adId;
		}

		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}

		public void setEffectiveCloseTime(int effectiveCloseTime) {
			this.effectiveCloseTime = effectiveCloseTime;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setIsIntergrated(int isIntergrated) {
			this.isIntergrated = isIntergrated;
		}

		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}

		public void setShouldShowClose(int shouldShowClose) {
			this.shouldShowClose = shouldShowClose;
		}

		public void setVendor(int vendor) {
			this.vendor = vendor;
		}

		public void setVendorName(String vendorName) {
			this.vendorName = vendorName;
		}

		public void setVendorPid(String vendorPid) {
			this.vendorPid = vendorPid;
		}

		public void setWidth(int width) {
			this.width = width;
		}

	}
}
