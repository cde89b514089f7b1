/*
 * Describes one banner slot as a Serializable object: display text, image and link, routing data
 * for where a tap leads, ad-vendor data and ad-sign flags. It can also hold a list of Ads entries
 * that repeat the same fields. Banner and entries are read and written only through plain
 * accessors, and nothing here chooses between the banner's own fields and its ads list.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBannerBean implements Serializable
{

	/**
	 * Fixed version id; changing it breaks deserialization of previously stored banners.
	 */
	private static final long serialVersionUID = 7517055183103719909L;

	/**
	 * Stored as the raw int code; no check limits it to the listed values, so unknown codes pass
	 * through to callers.
	 */
	private int type;// 1:跳转到漫画阅读界面 2:跳转到对话 3:充值 18.充值成功 19.在线充值
	/**
	 * The four text fields title, imgUrl, id and url start as empty strings, so their getters
	 * return non-null unless a setter is given null. The remaining String fields start null.
	 */
	private String title = "";
	private String imgUrl = "";
	private String id = "";
	private String url = "";
	/**
	 * The setter stores the reference it is given and the getter returns that same object, so
	 * changes made through it show in this bean.
	 */
	private MaterialBean xfMaterial;// --- 讯飞素材对象 ---
	/**
	 * Kept as an int flag rather than a boolean; it is 0 when never set, which reads as not
	 * integrated.
	 */
	private int isIntergrated;// --- 是否集成(1集成0未集成-传给客户端) ---
	private String vendorName;// --- 集成供应商名称 ---
	/**
	 * An int of milliseconds, so it tops out at 2,147,483,647 ms (about 24.8 days); it is 0 when
	 * not supplied.
	 */
	private int showDurationMillisecond;// --- 曝光时长 ---
	/**
	 * Route URL and params are kept as separate raw strings; nothing here parses or joins them.
	 */
	private String moduleRouteURL;// --- 路由地址 ---
	private String moduleRouteParams;// --- 传递路由参数 ---
	private int vendor;
	private String vendorPid;
	/**
	 * An int id stored independently of the String id field above.
	 */
	private int bannerid;//  ---topbannerid ---
	private String adSignUrl;// 广告标志图片地址
	/**
	 * Defaults to 0, so the ad sign stays hidden unless the source sets 1.
	 */
	private int isShowAdSign;// 是否显示广告标志：1显示，0不显示
	/**
	 * Starts null rather than empty; callers must null-check before iterating.
	 */
	private ArrayList<Ads> ads;
	/**
	 * 
	 * getter
	 */
	public int getType()
	{
		return type;
	}

	public String getTitle()
	{
		return title;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public String getId()
	{
		return id;
	}

	public String getUrl()
	{
		return url;
	}
	
	public MaterialBean getXfMaterial() {
		return xfMaterial;
	}
	
	public int getIsIntergrated() {
		return isIntergrated;
	}
	
	public String getVendorName() {
		return vendorName;
	}
	
	public int getShowDurationMillisecond() {
		return showDurationMillisecond;
	}
	
	public String getModuleRouteURL() {
		return moduleRouteURL;
	}
	
	public String getModuleRouteParams() {
		return moduleRouteParams;
	}
	
	public int getVendor() {
		return vendor;
	}
	
	public String getVendorPid() {
		return vendorPid;
	}
	
	public int getBannerid() {
		return bannerid;
	}
	
	public String getAdSignUrl() {
		return adSignUrl;
	}
	
	public int getIsShowAdSign() {
		return isShowAdSign;
	}
	
	public ArrayList<Ads> getAds() {
		return ads;
	}

	/**
	 * 
	 * setter
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
	
	public void setXfMaterial(MaterialBean xfMaterial) {
		this.xfMaterial = xfMaterial;
	}
	
	public void setIsIntergrated(int isIntergrated) {
		this.isIntergrated = isIntergrated;
	}
	
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
	
	public void setShowDurationMillisecond(int showDurationMillisecond) {
		this.showDurationMillisecond = showDurationMillisecond;
	}
	
	public void setModuleRouteURL(String moduleRouteURL) {
		this.moduleRouteURL = moduleRouteURL;
	}
	
	public void setModuleRouteParams(String moduleRouteParams) {
		this.moduleRouteParams = moduleRouteParams;
	}
	
	public void setVendor(int vendor) {
		this.vendor = vendor;
	}
	
	public void setVendorPid(String vendorPid) {
		this.vendorPid = vendorPid;
	}
	
	public void setBannerid(int bannerid) {
		this.bannerid = bannerid;
	}

	public void setAdSignUrl(String adSignUrl) {
		this.adSignUrl = adSignUrl;
	}
	
	public void setIsShowAdSign(int isShowAdSign) {
		this.isShowAdSign = isShowAdSign;
	}
	
	public void setAds(ArrayList<Ads> ads) {
		this.ads = ads;
	}

	/**
	 * Non-static inner class that mirrors every banner field except the ads list, so entries
	 * cannot nest further. Each instance keeps a reference to its enclosing HomeBannerBean, must
	 * be created via outer.new Ads(), and serializing it also serializes that banner.
	 */
	public class Ads implements Serializable {
		/**
		 * Ads has its own fixed version id, separate from the outer class, which governs
		 * deserialization of its entries.
		 */
		private static final long serialVersionUID = -8594418560492083523L;
		private int type;// 1:跳转到漫画阅读界面 2:跳转到对话 3:充值 18.充值成功 19.在线充值
		/**
		 * As in the outer class, these four text fields default to empty strings while the other
		 * String fields default to null.
		 */
		private String title = "";
		private String imgUrl = "";
		private String id = "";
		private String url = "";
		private MaterialBean xfMaterial;// --- 讯飞素材对象 ---
		private int isIntergrated;// --- 是否集成(1集成0未集成-传给客户端) ---
		private String vendorName;// --- 集成供应商名称 ---
		private int showDurationMillisecond;// --- 曝光时长 ---
		private String moduleRouteURL;// --- 路由地址 ---
		private String moduleRouteParams;// --- 传递路由参数 ---
		private int vendor;
		private String vendorPid;
		private int bannerid;//  ---topbannerid ---
		private String adSignUrl;// 广告标志图片地址
		/**
		 * Follows the banner's int flag convention: 0 by default, so the sign stays hidden unless
		 * set to 1.
		 */
		private int isShowAdSign;// 是否显示广告标志：1显示，0不显示
		/**
		 * 
		 * getter
		 */
		public int getType()
		{
			return type;
		}

		public String getTitle()
		{
			return title;
		}

		public String getImgUrl()
		{
			return imgUrl;
		}

		public String getId()
		{
			return id;
		}

		public String getUrl()
		{
			return url;
		}
		
		public MaterialBean getXfMaterial() {
			return xfMaterial;
		}
		
		public int getIsIntergrated() {
			return isIntergrated;
		}
		
		public String getVendorName() {
			return vendorName;
		}
		
		public int getShowDurationMillisecond() {
			return showDurationMillisecond;
		}
		
		public String getModuleRouteURL() {
			return moduleRouteURL;
		}
		
		public String getModuleRouteParams() {
			return moduleRouteParams;
		}
		
		public int getVendor() {
			return vendor;
		}
		
		public String getVendorPid() {
			return vendorPid;
		}
		
		public int getBannerid() {
			return bannerid;
		}
		
		public String getAdSignUrl() {
			return adSignUrl;
		}
		
		public int getIsShowAdSign() {
			return isShowAdSign;
		}

		/**
		 * 
		 * setter
		 */
		public void setType(int type)
		{
			this.type = type;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}

		public void setImgUrl(String imgUrl)
		{
			this.imgUrl = imgUrl;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public void setUrl(String url)
		{
			this.url = url;
		}
		
		public void setXfMaterial(MaterialBean xfMaterial) {
			this.xfMaterial = xfMaterial;
		}
		
		public void setIsIntergrated(int isIntergrated) {
			this.isIntergrated = isIntergrated;
		}
		
		public void setVendorName(String vendorName) {
			this.vendorName = vendorName;
		}
		
		public void setShowDurationMillisecond(int showDurationMillisecond) {
			this.showDurationMillisecond = showDurationMillisecond;
		}
		
		public void setModuleRouteURL(String moduleRouteURL) {
			this.moduleRouteURL = moduleRouteURL;
		}
		
		public void setModuleRouteParams(String moduleRouteParams) {
			this.moduleRouteParams = moduleRouteParams;
		}
		
		public void setVendor(int vendor) {
			this.vendor = vendor;
		}
		
		public void setVendorPid(String vendorPid) {
			this.vendorPid = vendorPid;
		}
		
		public void setBannerid(int bannerid) {
			this.bannerid = bannerid;
		}

		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}
		
		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}
	}
}
