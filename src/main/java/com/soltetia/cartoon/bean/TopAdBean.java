/*
 * Holds top ad data as a three-level tree. The bean keeps a list of Ad groups, each Ad keeps a
 * list of Ads entries with the per-ad fields, and an int array sits beside them. Every member is a
 * plain field with a getter and setter, and nothing is computed or checked. All three classes are
 * Serializable, so the whole tree is written out together.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 顶部广告
 */
public class TopAdBean implements Serializable{

	/**
	 * The getter and setter hand over this list itself, not a copy, so changes a caller makes to
	 * it show up in the bean.
	 */
	private ArrayList<Ad> ads;
	/**
	 * Nothing here ties this array's length or contents to the size of the ads list, so code
	 * pairing the two has to check bounds itself.
	 */
	private int[] adIndexPosition;

	public int[] getAdIndexPosition() {
		return adIndexPosition;
	}

	public ArrayList<Ad> getAds() {
		return ads;
	}

	public void setAdIndexPosition(int[] adIndexPosition) {
		this.adIndexPosition = adIndexPosition;
	}

	public void setAds(ArrayList<Ad> ads) {
		this.ads = ads;
	}

	/**
	 * Ad is an inner, non-static class, so each instance is bound to an enclosing TopAdBean and is
	 * created as outer.new Ad(). Serializing an Ad also writes that enclosing bean.
	 */
	public class Ad implements Serializable{

		private ArrayList<Ads> ads;

		public ArrayList<Ads> getAds() {
			return ads;
		}

		public void setAds(ArrayList<Ads> ads) {
			this.ads = ads;
		}

		/**
		 * Ads is nested the same way inside Ad, so building one needs an existing Ad instance. Its
		 * int fields hold whatever codes they are given, with no range checks.
		 */
		public class Ads implements Serializable{
			private int adId;
			private String adSignUrl;
			private int adType;
			private int effectiveCloseTime;
			private String extraReport;
			private int height;
			private int isIntergrated;
			private int isShowAdSign;
			private int shouldShowClose;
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
			public int getAdType() {
				return adType;
			}
			public int getEffectiveCloseTime() {
				return effectiveCloseTime;
			}
			public String getExtraReport() {
				return extraReport;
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
			public void setAdType(int adType) {
				this.adType = adType;
			}
			public void setEffectiveCloseTime(int effectiveCloseTime) {
				this.effectiveCloseTime = effectiveCloseTime;
			}
			public void setExtraReport(String extraReport) {
				this.extraReport = extraReport;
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

}
