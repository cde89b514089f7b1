/*
 * Holds one banner slot: the converting constructor copies a HomeBannerBean's display, routing and
 * ad-vendor fields and turns its ad list into inner Ads entries. Alongside that copied data, the
 * entity carries rotation state that no constructor sets. curAdsPosition chooses which Ads
 * getCurAd returns, loading and curTime are stored for callers, and feedAd and mangaPlatformAdBean
 * hold ad objects attached later through setters. Most strings pass through
 * StringUtils.toNonNullString, while vendorName and xfMaterial are stored as the bean returns
 * them.
 */
package com.soltetia.cartoon.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发现导航 bannerentity
 *
 */
public class HomeBannerEntity implements Serializable{

	private static final long serialVersionUID = -6460175546527721117L;
	
	private String title;
	private String imgUrl;
	private String id;
	private int type;
	private String url;
	private String moduleRouteURL;
	private String moduleRouteParams;
	private int showDurationMillisecond;
	private int bannerid;
	private MaterialBean xfMaterial;
	private int isShowAdSign;//广告标志
	private String adSignUrl;//广告标志页面地址
	private int vendor;
	private String vendorName;
	private String vendorPid;
	private int isIntergrated;

	/**
	 * Stays null when the bean has no ads, so reading the current entry through getCurAd covers
	 * the null and empty cases.
	 */
	private ArrayList<Ads> ads;
	/**
	 * Index into ads for getCurAd; it starts at 0 and is range-checked only when read, not when
	 * set.
	 */
	private int curAdsPosition = 0;//当前轮播数据中位置
	/**
	 * setLoading and setIsLoading both write this one field.
	 */
	private boolean loading = false;//是否正在加载广告
	private long curTime = 0;// 当前时间
	private TTFeedAd feedAd;//穿山甲广告
	private MangaPlatformAdBean mangaPlatformAdBean;//mangaPlatform自有广告

	public String getAdSignUrl() {
		return adSignUrl;
	}
	public ArrayList<Ads> getAds() {
		return ads;
	}
	public int getBannerid() {
		return bannerid;
	}
	/**
	 * Returns the Ads at curAdsPosition, or null when ads is null or empty or the position is out
	 * of range. With three ads, positions 0 to 2 return an entry while 3 or -1 return null. The
	 * setter does not wrap the position, so whoever advances it has to keep it within the list.
	 */
	public Ads getCurAd(){
		if (StringUtils.isListEmpty(ads)){
			return null;
		}else if (curAdsPosition >=0 &&curAdsPosition < ads.size() ){
			return ads.get(curAdsPosition);
		}else {
			return null;
		}
	}
	public int getCurAdsPosition() {
		return curAdsPosition;
	}
	public long getCurTime() {
		return curTime;
	}
	public TTFeedAd getFeedAd() {
		return feedAd;
	}
	public String getId() {
		return id;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public int getIsIntergrated() {
		return isIntergrated;
	}
	public int getIsShowAdSign() {
		return isShowAdSign;
	}
	public String getModuleRouteParams() {
		return moduleRouteParams;
	}
	public String getModuleRouteURL() {
		return moduleRouteURL;
	}
	public int getShowDurationMillisecond() {
		return showDurationMillisecond;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public String getUrl() {
		return url;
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
	public MaterialBean getXfMaterial() {
		return xfMaterial;
	}
	public MangaPlatformAdBean getmMangaPlatformAdBean() {
		return mangaPlatformAdBean;
	}
	public boolean isLoading() {
		return loading;
	}

	public void setAdSignUrl(String adSignUrl) {
		this.adSignUrl = adSignUrl;
	}
	public void setAds(ArrayList<Ads> ads) {
		this.ads = ads;
	}
	public void setBannerid(int bannerid) {
		this.bannerid = bannerid;
	}
	public void setCurAdsPosition(int curAdsPosition) {
		this.curAdsPosition = curAdsPosition;
	}
	public void setCurTime(long curTime) {
		this.curTime = curTime;
	}
	public void setFeedAd(TTFeedAd feedAd) {
		this.feedAd = feedAd;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setIsIntergrated(int isIntergrated) {
		this.isIntergrated = isIntergrated;
	}
	/**
	 * Writes the same field as setLoading, so either name has the same effect.
	 */
	public void setIsLoading(boolean isLoading) {
		this.loading = isLoading;
	}
	public void setIsShowAdSign(int isShowAdSign) {
		this.isShowAdSign = isShowAdSign;
	}
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	public void setModuleRouteParams(String moduleRouteParams) {
		this.moduleRouteParams = moduleRouteParams;
	}
	
	public void setModuleRouteURL(String moduleRouteURL) {
		this.moduleRouteURL = moduleRouteURL;
	}
	public void setShowDurationMillisecond(int showDurationMillisecond) {
		this.showDurationMillisecond = showDurationMillisecond;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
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
	public void setXfMaterial(MaterialBean xfMaterial) {
		this.xfMaterial = xfMaterial;
	}
	public void setmMangaPlatformAdBean(MangaPlatformAdBean mMangaPlatformAdBean) {
		this.mangaPlatformAdBean = mMangaPlatformAdBean;
	}
	/**
	 * A null bean leaves every field at its default, including ads as null and curAdsPosition at
	 * 0.
	 */
	public HomeBannerEntity(HomeBannerBean bean) {
		if(bean==null){
			return;
		}
		this.type=bean.getType();
		this.title=StringUtils.toNonNullString(bean.getTitle());
		this.imgUrl=StringUtils.toNonNullString(bean.getImgUrl());
		this.id=StringUtils.toNonNullString(bean.getId());
		this.url=StringUtils.toNonNullString(bean.getUrl());
		this.moduleRouteURL=StringUtils.toNonNullString(bean.getModuleRouteURL());
		this.moduleRouteParams=StringUtils.toNonNullString(bean.getModuleRouteParams());
		this.showDurationMillisecond = bean.getShowDurationMillisecond();
		this.bannerid = bean.getBannerid();
		// Stores the reference that the bean's getter returns; no copy is made here.
		this.xfMaterial = bean.getXfMaterial();
		this.isShowAdSign = bean.getIsShowAdSign();
		this.adSignUrl = StringUtils.toNonNullString(bean.getAdSignUrl());
		this.vendor = bean.getVendor();
		this.vendorName = bean.getVendorName();
		this.vendorPid = StringUtils.toNonNullString(bean.getVendorPid());
		this.isIntergrated = bean.getIsIntergrated();
		// The list is built only when the bean's list is non-empty; otherwise ads keeps its null
		// default rather than becoming an empty list.
		if (!StringUtils.isListEmpty(bean.getAds())){
			// The unqualified name ads here still means the field, because the loop's local
			// variable is declared later.
			ads = new ArrayList<>();
			for (HomeBannerBean.Ads ads1:bean.getAds()){
				// Inside the loop the local ads shadows the field, which is why the add goes
				// through this.ads. Each Ads is an inner instance bound to this banner.
				Ads ads = new Ads(ads1);
				this.ads.add(ads);
			}
		}
	}

	/**
	 * Leaves all copied fields at their defaults and ads null, for building a banner through the
	 * setters.
	 */
	public HomeBannerEntity(){
		
	}

	/**
	 * Mirrors the banner's own copied fields for one entry of its ad list, without the rotation
	 * state. As a non-static inner class, each Ads keeps a reference to its enclosing
	 * HomeBannerEntity, and serializing an Ads writes that enclosing entity too.
	 */
	public class Ads implements Serializable{
		private static final long serialVersionUID = -3991418823327784856L;
		/**
		 * title, imgUrl, id and url start as empty strings. An Ads from the no-argument
		 * constructor, or from a null bean, therefore returns an empty string for these four while
		 * its other strings stay null.
		 */
		private String title = "";
		private String imgUrl = "";
		private String id = "";
		private int type;
		private String url = "";
		private String moduleRouteURL;
		private String moduleRouteParams;
		private int showDurationMillisecond;
		private int bannerid;
		private MaterialBean xfMaterial;
		private int isShowAdSign;//广告标志
		private String adSignUrl;//广告标志页面地址
		private int vendor;
		private String vendorName;
		private String vendorPid;
		private int isIntergrated;
		public String getAdSignUrl() {
			return adSignUrl;
		}
		public int getBannerid() {
			return bannerid;
		}
		public String getId() {
			return id;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public int getIsIntergrated() {
			return isIntergrated;
		}
		public int getIsShowAdSign() {
			return isShowAdSign;
		}
		public String getModuleRouteParams() {
			return moduleRouteParams;
		}
		public String getModuleRouteURL() {
			return moduleRouteURL;
		}
		public int getShowDurationMillisecond() {
			return showDurationMillisecond;
		}
		public String getTitle() {
			return title;
		}
		public int getType() {
			return type;
		}
		public String getUrl() {
			return url;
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
		public MaterialBean getXfMaterial() {
			return xfMaterial;
		}
		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}
		public void setBannerid(int bannerid) {
			this.bannerid = bannerid;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public void setIsIntergrated(int isIntergrated) {
			this.isIntergrated = isIntergrated;
		}
		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}
		public void setModuleRouteParams(String moduleRouteParams) {
			this.moduleRouteParams = moduleRouteParams;
		}
		public void setModuleRouteURL(String moduleRouteURL) {
			this.moduleRouteURL = moduleRouteURL;
		}
		public void setShowDurationMillisecond(int showDurationMillisecond) {
			this.showDurationMillisecond = showDurationMillisecond;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setType(int type) {
			this.type = type;
		}
		public void setUrl(String url) {
			this.url = url;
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
		public void setXfMaterial(MaterialBean xfMaterial) {
			this.xfMaterial = xfMaterial;
		}
		public Ads(HomeBannerBean.Ads bean) {
			// On a null bean the field initializers have already run, so only those four strings
			// are non-null.
			if(bean==null){
				return;
			}
			this.type=bean.getType();
			this.title=StringUtils.toNonNullString(bean.getTitle());
			this.imgUrl=StringUtils.toNonNullString(bean.getImgUrl());
			this.id=StringUtils.toNonNullString(bean.getId());
			this.url=StringUtils.toNonNullString(bean.getUrl());
			this.moduleRouteURL=StringUtils.toNonNullString(bean.getModuleRouteURL());
			this.moduleRouteParams=StringUtils.toNonNullString(bean.getModuleRouteParams());
			this.showDurationMillisecond = bean.getShowDurationMillisecond();
			this.bannerid = bean.getBannerid();
			this.xfMaterial = bean.getXfMaterial();
			this.isShowAdSign = bean.getIsShowAdSign();
			this.adSignUrl = StringUtils.toNonNullString(bean.getAdSignUrl());
			this.vendor = bean.getVendor();
			this.vendorName = bean.getVendorName();
			this.vendorPid = StringUtils.toNonNullString(bean.getVendorPid());
			this.isIntergrated = bean.getIsIntergrated();
		}

		public Ads(){}

	}
}
