/*
 * Holds a list of hot comments together with the advertising data shown among them. HotcommentAd
 * carries an array of index positions, a list of Ad groups and a refresh flag. Each Ad holds its
 * own list of Ads entries, and each entry describes one advert's size, vendor and display options.
 * Nothing in these classes links an index in adIndexPosition to a particular Ad; pairing them is
 * up to the caller. HotcommentAd, Ad and Ads are non-static inner classes, so each object keeps a
 * reference to the object that encloses it.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetHotCommentBean implements Serializable {
	private static final long serialVersionUID = -6834305247573884372L;
	/**
	 * Declared as List rather than ArrayList, so any List implementation can be stored here.
	 */
	private List<HotCommentBean> comments;
	private HotcommentAd hotcommentAd;

	public List<HotCommentBean> getComments() {
		return comments;
	}

	public HotcommentAd getHotcommentAd() {
		return hotcommentAd;
	}

	public void setComments(List<HotCommentBean> comments) {
		this.comments = comments;
	}

	public void setHotcommentAd(HotcommentAd hotcommentAd) {
		this.hotcommentAd = hotcommentAd;
	}

	public class HotcommentAd implements Serializable {
		private static final long serialVersionUID = 4498039058814564880L;

		/**
		 * The array is stored and returned by reference, so changes made through the array from
		 * getAdIndexPosition show up in the bean.
		 */
		private int[] adIndexPosition;
		private ArrayList<Ad> ads;
		/**
		 * Set to 0 explicitly, which is also the int default, so the value stays 0 until it is
		 * assigned.
		 */
		private int refreshIfReappear = 0;

		public int[] getAdIndexPosition() {
			return adIndexPosition;
		}

		public ArrayList<Ad> getAds() {
			return ads;
		}

		public int getRefreshIfReappear() {
			return refreshIfReappear;
		}

		public void setAdIndexPosition(int[] adIndexPosition) {
			this.adIndexPosition = adIndexPosition;
		}

		public void setAds(ArrayList<Ad> ads) {
			this.ads = ads;
		}

		public void setRefreshIfReappear(int refreshIfReappear) {
			this.refreshIfReappear = refreshIfReappear;
		}

		public class Ad implements Serializable {
			private static final long serialVersionUID = 2102000198540708176L;

			/**
			 * Shares the name ads with the HotcommentAd field but holds Ads entries, one level
			 * deeper.
			 */
			private ArrayList<Ads> ads;

			public ArrayList<Ads> getAds() {
				return ads;
			}

			public void setAds(ArrayList<Ads> ads) {
				this.ads = ads;
			}

			public class Ads implements Serializable {
				private static final long serialVersionUID = -3280313440955760875L;

				private int adId;
				private String adSignUrl;
				private int adType;
				/**
				 * Kept as a plain int; nothing here gives its unit or range.
				 */
				private int effectiveCloseTime;
				private String extraReport;
				private int height;
				/**
				 * Like the other is- and should- fields, this is an int flag rather than a
				 * boolean, so values other than 0 and 1 are stored unchanged.
				 */
				private int isIntergrated;
				private int isShowAdSign;
				private int sdkType;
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

				public int getSdkType() {
					return sdkType;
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

				public void setSdkType(int sdkType) {
					this.sdkType = sdkType;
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
}
