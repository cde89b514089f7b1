/*
 * Holds an advertising configuration as a three-level tree, AdEntity to Ad to Ads, built from one
 * of four server response beans: hot comments, detail comments, ad strategy or comic list. Each
 * level has one constructor per bean type. Each walks its source list and calls the matching
 * constructor one level down, so one call on the outer constructor converts the whole tree. Ad and
 * Ads are non-static inner classes, so every instance keeps a reference to the object that created
 * it. Fields that no bean constructor fills, such as the feed ad and item beans, are set
 * afterwards through setters.
 */
package com.soltetia.cartoon.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.ComicListAdBean;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.GetHotCommentBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AdEntity implements Serializable {

	private static final long serialVersionUID = 4678071231187373119L;

	/**
	 * Copied only by the hot-comment and detail-comment constructors; the strategy and comic-list
	 * constructors leave it at 0.
	 */
	private int refreshIfReappear;

	/**
	 * Stays null when the source bean is null or has no ads, because each constructor returns
	 * before assigning it.
	 */
	private int[] adIndexPosition;

	/**
	 * Null, not an empty list, when the entity is built from a null source or from one whose ad
	 * list StringUtils.isListEmpty reports as empty, so code that iterates it has to handle null.
	 */
	private ArrayList<Ad> ads;

	/**
	 * One ad group; its own ads list holds the individual entries converted from the matching bean
	 * group's list.
	 */
	public class Ad implements Serializable{

		private static final long serialVersionUID = -2635001626032435284L;

		private ArrayList<Ads> ads;

		public class Ads implements Serializable{

			private static final long serialVersionUID = 330195287620070608L;

			private int adId;
			private String adSignUrl;
			private int shouldShowClose;
			private int width;
			private int height;
			private int isShowAdSign;
			private int adType;
			private int vendor;
			private String vendorName;
			private String vendorPid;
			private int isIntergrated;
			/**
			 * No constructor here assigns customAdSectionName; only its setter fills it.
			 */
			private String customAdSectionName;
			private String extraReport;
			/**
			 * Filled only by the comic-list constructor; the other three bean constructors leave
			 * it at 0.
			 */
			private int effectiveCloseTime;
			private int sdkType;
			/**
			 * requestApiAds, feedAd, aditem and mangaPlatformAdBean are never filled by the bean
			 * constructors; they start as false or null until their setters are called.
			 */
			private boolean requestApiAds = false;
			private TTFeedAd feedAd;
			private GetAditemBean aditem;
			private MangaPlatformAdBean mangaPlatformAdBean;

			public int getAdId() {
				return adId;
			}

			public void setAdId(int adId) {
				this.adId = adId;
			}

			public String getAdSignUrl() {
				return adSignUrl;
			}

			public void setAdSignUrl(String adSignUrl) {
				this.adSignUrl = adSignUrl;
			}

			public int getShouldShowClose() {
				return shouldShowClose;
			}

			public void setShouldShowClose(int shouldShowClose) {
				this.shouldShowClose = shouldShowClose;
			}

			public int getWidth() {
				return width;
			}

			public void setWidth(int width) {
				this.width = width;
			}

			public int getHeight() {
				return height;
			}

			public void setHeight(int height) {
				this.height = height;
			}

			public int getIsShowAdSign() {
				return isShowAdSign;
			}

			public void setIsShowAdSign(int isShowAdSign) {
				this.isShowAdSign = isShowAdSign;
			}

			public int getAdType() {
				return adType;
			}

			public void setAdType(int adType) {
				this.adType = adType;
			}

			public int getVendor() {
				return vendor;
			}

			public void setVendor(int vendor) {
				this.vendor = vendor;
			}

			public String getVendorName() {
				return vendorName;
			}

			public void setVendorName(String vendorName) {
				this.vendorName = vendorName;
			}

			public String getVendorPid() {
				return vendorPid;
			}

			public void setVendorPid(String vendorPid) {
				this.vendorPid = vendorPid;
			}

			public int getIsIntergrated() {
				return isIntergrated;
			}

			public void setIsIntergrated(int isIntergrated) {
				this.isIntergrated = isIntergrated;
			}

			public String getCustomAdSectionName() {
				return customAdSectionName;
			}

			public void setCustomAdSectionName(String customAdSectionName) {
				this.customAdSectionName = customAdSectionName;
			}

			public String getExtraReport() {
				return extraReport;
			}

			public void setExtraReport(String extraReport) {
				this.extraReport = extraReport;
			}

			public int getEffectiveCloseTime() {
				return effectiveCloseTime;
			}

			public void setEffectiveCloseTime(int effectiveCloseTime) {
				this.effectiveCloseTime = effectiveCloseTime;
			}

			public int getSdkType() {
				return sdkType;
			}

			public void setSdkType(int sdkType) {
				this.sdkType = sdkType;
			}

			public boolean isRequestApiAds() {
				return requestApiAds;
			}

			public void setRequestApiAds(boolean requestApiAds) {
				this.requestApiAds = requestApiAds;
			}

			public TTFeedAd getFeedAd() {
				return feedAd;
			}

			public void setFeedAd(TTFeedAd feedAd) {
				this.feedAd = feedAd;
			}

			public GetAditemBean getGetAditem() {
				return aditem;
			}

			public void setGetAditem(GetAditemBean getAditem) {
				this.aditem = getAditem;
			}

			public MangaPlatformAdBean getmMangaPlatformAdBean() {
				return mangaPlatformAdBean;
			}

			public void setmMangaPlatformAdBean(MangaPlatformAdBean mMangaPlatformAdBean) {
				this.mangaPlatformAdBean = mMangaPlatformAdBean;
			}

			public Ads(){

			}

			/**
			 * Copies thirteen scalar fields one by one from a hot-comment ad entry; the
			 * detail-comment and strategy constructors below copy the same thirteen from their own
			 * bean types.
			 */
			public Ads(GetHotCommentBean.HotcommentAd.Ad.Ads ads){
				this.adId = ads.getAdId();
				this.adSignUrl = ads.getAdSignUrl();
				this.shouldShowClose = ads.getShouldShowClose();
				this.width = ads.getWidth();
				this.height = ads.getHeight();
				this.isShowAdSign = ads.getIsShowAdSign();
				this.adType = ads.getAdType();
				this.vendor = ads.getVendor();
				this.vendorName = ads.getVendorName();
				this.vendorPid = ads.getVendorPid();
				this.isIntergrated = ads.getIsIntergrated();
				this.extraReport = ads.getExtraReport();
				this.sdkType = ads.getSdkType();
			}
			public Ads(GetDetailCommentBean.CommentAd.Ad.Ads ads){
				this.adId = ads.getAdId();
				this.adSignUrl = ads.getAdSignUrl();
				this.shouldShowClose = ads.getShouldShowClose();
				this.width = ads.getWidth();
				this.height = ads.getHeight();
				this.isShowAdSign = ads.getIsShowAdSign();
				this.adType = ads.getAdType();
				this.vendor = ads.getVendor();
				this.vendorName = ads.getVendorName();
				this.vendorPid = ads.getVendorPid();
				this.isIntergrated = ads.getIsIntergrated();
				this.extraReport = ads.getExtraReport();
				this.sdkType = ads.getSdkType();
			}
			public Ads(AdstrategyBean.Adstrategy.Ad.Ads ads){
				this.adId = ads.getAdId();
				this.adSignUrl = ads.getAdSignUrl();
				this.shouldShowClose = ads.getShouldShowClose();
				this.width = ads.getWidth();
				this.height = ads.getHeight();
				this.isShowAdSign = ads.getIsShowAdSign();
				this.adType = ads.getAdType();
				this.vendor = ads.getVendor();
				this.vendorName = ads.getVendorName();
				this.vendorPid = ads.getVendorPid();
				this.isIntergrated = ads.getIsIntergrated();
				this.extraReport = ads.getExtraReport();
				this.sdkType = ads.getSdkType();
			}

			/**
			 * Unlike the other three, this copy also takes effectiveCloseTime, so a comic-list
			 * source is the only constructor path that can give that field a non-zero value.
			 */
			public Ads(ComicListAdBean.Ad.Ads ads) {
				this.adId = ads.getAdId();
				this.adSignUrl = ads.getAdSignUrl();
				this.shouldShowClose = ads.getShouldShowClose();
				this.width = ads.getWidth();
				this.height = ads.getHeight();
				this.isShowAdSign = ads.getIsShowAdSign();
				this.adType = ads.getAdType();
				this.vendor = ads.getVendor();
				this.vendorName = ads.getVendorName();
				this.vendorPid = ads.getVendorPid();
				this.isIntergrated = ads.getIsIntergrated();
				this.extraReport = ads.getExtraReport();
				this.effectiveCloseTime = ads.getEffectiveCloseTime();
				this.sdkType = ads.getSdkType();
			}
		}

		/**
		 * Leaves ads null until setAds is called.
		 */
		public Ad(){

		}

		public ArrayList<Ads> getAds() {
			return ads;
		}

		public void setAds(ArrayList<Ads> ads) {
			this.ads = ads;
		}

		/**
		 * Returns early, with ads still null, if the source group is null or its list is empty.
		 * Otherwise it builds a fresh list holding one Ads per source entry, in source order. The
		 * three constructors below follow the same pattern for their bean types.
		 */
		public Ad(GetHotCommentBean.HotcommentAd.Ad ad){
			if(ad==null || StringUtils.isListEmpty(ad.getAds()))
				return;
			this.ads = new ArrayList<>();
			for (GetHotCommentBean.HotcommentAd.Ad.Ads ads : ad.getAds()) {
				Ads adDetails = new Ads(ads);
				this.ads.add(adDetails);
			}
		}

		public Ad(GetDetailCommentBean.CommentAd.Ad ad){
			if(ad==null || StringUtils.isListEmpty(ad.getAds()))
				return;
			this.ads = new ArrayList<>();
			for (GetDetailCommentBean.CommentAd.Ad.Ads ads : ad.getAds()) {
				Ads adDetails = new Ads(ads);
				this.ads.add(adDetails);
			}
		}
		public Ad(AdstrategyBean.Adstrategy.Ad ad){
			if(ad==null || StringUtils.isListEmpty(ad.getAds()))
				return;
			this.ads = new ArrayList<>();
			for (AdstrategyBean.Adstrategy.Ad.Ads ads : ad.getAds()) {
				Ads adDetails = new Ads(ads);
				this.ads.add(adDetails);
			}
		}

		public Ad(ComicListAdBean.Ad ad) {
			if (ad == null || StringUtils.isListEmpty(ad.getAds()))
				return;
			this.ads = new ArrayList<>();
			for (ComicListAdBean.Ad.Ads ads : ad.getAds()) {
				Ads adDetails = new Ads(ads);
				this.ads.add(adDetails);
			}
		}
	}

	public int[] getAdIndexPosition() {
		return adIndexPosition;
	}

	public void setAdIndexPosition(int[] adIndexPosition) {
		this.adIndexPosition = adIndexPosition;
	}

	public ArrayList<Ad> getAds() {
		return ads;
	}

	public void setAds(ArrayList<Ad> ads) {
		this.ads = ads;
	}

	public int getRefreshIfReappear() {
		return refreshIfReappear;
	}

	public void setRefreshIfReappear(int refreshIfReappear) {
		this.refreshIfReappear = refreshIfReappear;
	}

	/**
	 * Leaves every field at its default: ads and adIndexPosition null, refreshIfReappear 0.
	 */
	public AdEntity(){

	}

	/**
	 * Converts each source group in order. For example, an input of two groups with three entries
	 * each yields an ads list of size 2, and each of its Ad objects holds three Ads. On a null
	 * bean or an empty group list it returns before assigning anything, so adIndexPosition and
	 * refreshIfReappear also keep their defaults.
	 */
	public AdEntity(GetHotCommentBean.HotcommentAd hotCommentAd){
		if(hotCommentAd == null || StringUtils.isListEmpty(hotCommentAd.getAds()))
			return;

		this.ads = new ArrayList<>();
		for (GetHotCommentBean.HotcommentAd.Ad ad : hotCommentAd.getAds()) {
			Ad ads = new Ad(ad);
			this.ads.add(ads);
		}
		this.adIndexPosition = hotCommentAd.getAdIndexPosition();
		this.refreshIfReappear = hotCommentAd.getRefreshIfReappear();
	}

	public AdEntity(GetDetailCommentBean.CommentAd commentAd){
		if(commentAd==null  || StringUtils.isListEmpty(commentAd.getAds()))
			return;

		this.ads = new ArrayList<>();
		for (GetDetailCommentBean.CommentAd.Ad ad : commentAd.getAds()) {
			Ad ads = new Ad(ad);
			this.ads.add(ads);
		}
		this.adIndexPosition = commentAd.getAdIndexPosition();
		this.refreshIfReappear = commentAd.getRefreshIfReappear();
	}
	/**
	 * Same conversion as above, but refreshIfReappear is not copied and stays 0 for entities built
	 * from a strategy bean.
	 */
	public AdEntity(AdstrategyBean.Adstrategy adstrategy){
		if(adstrategy==null || StringUtils.isListEmpty(adstrategy.getAds()))
			return;

		this.ads = new ArrayList<>();
		for (AdstrategyBean.Adstrategy.Ad ad : adstrategy.getAds()) {
			Ad ads = new Ad(ad);
			this.ads.add(ads);
		}
		this.adIndexPosition = adstrategy.getAdIndexPosition();
	}

	/**
	 * Comic-list counterpart that converts only the groups and the index positions;
	 * refreshIfReappear stays 0 here as well.
	 */
	public AdEntity(ComicListAdBean comicListAdBean) {
		if (comicListAdBean == null || StringUtils.isListEmpty(comicListAdBean.getAds()))
			return;

		this.ads = new ArrayList<>();
		for (ComicListAdBean.Ad ad : comicListAdBean.getAds()) {
			Ad ads = new Ad(ad);
			this.ads.add(ads);
		}
		this.adIndexPosition = comicListAdBean.getAdIndexPosition();
	}
}
