/*
 * Describes one themed section as a Serializable object: header text and icons, a list of Item
 * entries, and a "more" link given by an int skip type plus a MoreSkipParamBean. Each Item can
 * carry plain comic data, promotion data with its own route, and ad-vendor data with ad-sign
 * flags. The bean only stores these values and leaves the choice of which to use to its callers.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMangaThemeBean implements Serializable{

	/**
	 * Fixed version id; changing it breaks deserialization of stored sections.
	 */
	private static final long serialVersionUID = -4693197147945579066L;
	
	private String icon;
	/**
	 * Starts null rather than empty, so callers must null-check before iterating.
	 */
	private ArrayList<Item> items;
	private String moreIcon;
	/**
	 * The more-link target comes in two parts: moreSkipType is an int code stored unchecked, and
	 * moreSkipParam holds its arguments. They default to 0 and null respectively when not
	 * supplied.
	 */
	private MoreSkipParamBean moreSkipParam;
	private int moreSkipType;
	private String moreTitle;
	private String subtitle;
	private String title;
	
	public String getIcon() {
		return icon;
	}
	public ArrayList<Item> getItems() {
		return items;
	}
	public String getMoreIcon() {
		return moreIcon;
	}
	public MoreSkipParamBean getMoreSkipParam() {
		return moreSkipParam;
	}
	public int getMoreSkipType() {
		return moreSkipType;
	}
	public String getMoreTitle() {
		return moreTitle;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getTitle() {
		return title;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}
	public void setMoreIcon(String moreIcon) {
		this.moreIcon = moreIcon;
	}
	public void setMoreSkipParam(MoreSkipParamBean moreSkipParam) {
		this.moreSkipParam = moreSkipParam;
	}
	public void setMoreSkipType(int moreSkipType) {
		this.moreSkipType = moreSkipType;
	}
	public void setMoreTitle(String moreTitle) {
		this.moreTitle = moreTitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * As a non-static inner class, each Item keeps a reference to its enclosing
	 * HomeMangaThemeBean. It must be created via outer.new Item(), and serializing an Item also
	 * serializes that section.
	 */
	public class Item implements Serializable{

		/**
		 * Item has its own fixed version id, independent of the outer class's.
		 */
		private static final long serialVersionUID = 8819111271688617980L;
		
		private String adSignUrl;// 广告标志图片地址
		/**
		 * Defaults to 0, so the ad sign stays hidden unless the source sets 1.
		 */
		private int isShowAdSign;// 是否显示广告标志：1显示，0不显示
		/**
		 * Comic fields and promote fields sit side by side, and nothing here requires either group
		 * to be filled. A group that was not supplied reads as null or 0.
		 */
		private String mangaAuthor;
		private String mangaCoverimageUrl;
		private int mangaId;
		private int mangaIsOver;
		private String mangaName;
		private String mangaNewestContent;
		private int promoteId;
		private String promoteImage;
		private String promoteLogo;
		/**
		 * Route URL and params stay as separate raw strings; nothing here parses or joins them.
		 */
		private String promoteRouteParams;
		private String promoteRouteUrl;
		/**
		 * A raw int code, stored unchecked and 0 when not supplied.
		 */
		private int promoteSkipType;
		private String promoteTitle;
		/**
		 * Vendor code and vendor pid are stored independently, with no consistency check between
		 * them.
		 */
		private int vendor;
		private String vendorPid;
		
		public String getAdSignUrl() {
			return adSignUrl;
		}
		
		public int getIsShowAdSign() {
			return isShowAdSign;
		}
		
		public String getMangaAuthor() {
			return mangaAuthor;
		}
		
		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}
		
		public int getMangaId() {
			return mangaId;
		}
		
		public int getMangaIsOver() {
			return mangaIsOver;
		}
		
		public String getMangaName() {
			return mangaName;
		}
		
		public String getMangaNewestContent() {
			return mangaNewestContent;
		}
		
		public int getPromoteId() {
			return promoteId;
		}
		
		public String getPromoteImage() {
			return promoteImage;
		}
		
		public String getPromoteLogo() {
			return promoteLogo;
		}
		
		public String getPromoteRouteParams() {
			return promoteRouteParams;
		}
		
		public String getPromoteRouteUrl() {
			return promoteRouteUrl;
		}
		
		public int getPromoteSkipType() {
			return promoteSkipType;
		}
		
		public String getPromoteTitle() {
			return promoteTitle;
		}
		
		public int getVendor() {
			return vendor;
		}
		
		public String getVendorPid() {
			return vendorPid;
		}
		
		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}
		
		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}
		
		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}
		
		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}
		
		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}
		
		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}
		
		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}
		
		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}
		
		public void setPromoteId(int promoteId) {
			this.promoteId = promoteId;
		}
		
		public void setPromoteImage(String promoteImage) {
			this.promoteImage = promoteImage;
		}
		
		public void setPromoteLogo(String promoteLogo) {
			this.promoteLogo = promoteLogo;
		}
		
		public void setPromoteRouteParams(String promoteRouteParams) {
			this.promoteRouteParams = promoteRouteParams;
		}
		
		public void setPromoteRouteUrl(String promoteRouteUrl) {
			this.promoteRouteUrl = promoteRouteUrl;
		}
		
		public void setPromoteSkipType(int promoteSkipType) {
			this.promoteSkipType = promoteSkipType;
		}
		
		public void setPromoteTitle(String promoteTitle) {
			this.promoteTitle = promoteTitle;
		}
		
		public void setVendor(int vendor) {
			this.vendor = vendor;
		}
		
		public void setVendorPid(String vendorPid) {
			this.vendorPid = vendorPid;
		}
		
	}
}
