/*
 * Copies a HomeMangaThemeBean and its list of items into a serializable entity with flat fields.
 * The bean constructor runs the header strings through StringUtils.toNonNullString and takes url,
 * category and subcategory out of the bean's more-skip parameter. It then wraps each bean item in
 * an inner Item, built the same way. The no-arg constructors and setters let callers fill the
 * entity field by field instead. Any field that no constructor or setter touches keeps its Java
 * default.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeMangaThemeBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMangaThemeEntity implements Serializable {
	
	private static final long serialVersionUID = 122144576775538953L;
	private String title;
	private String icon;
	private String subtitle;
	private String moreIcon;
	private String moreTitle;
	/**
	 * moreSkipType, url, category and subcategory describe the theme's "more" link. The last three
	 * are filled only when the bean has a more-skip parameter; otherwise they stay null, 0 and 0.
	 */
	private int moreSkipType;
	private String url;
	private int category;
	private int subcategory;
	/**
	 * Stays null, not empty, when the bean is null or StringUtils.isListEmpty reports the bean's
	 * item list as empty.
	 */
	private ArrayList<Item> items;
	public HomeMangaThemeEntity() {
		
	}
	public int getCategory() {
		return category;
	}
	public String getIcon() {
		return icon;
	}
	public ArrayList<Item> getItems() {
		return items;
	}
	public String getMoreIcon() {
		return moreIcon;
	}
	public int getMoreSkipType() {
		return moreSkipType;
	}
	public String getMoreTitle() {
		return moreTitle;
	}
	public int getSubcategory() {
		return subcategory;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setCategory(int category) {
		this.category = category;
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
	public void setMoreSkipType(int moreSkipType) {
		this.moreSkipType = moreSkipType;
	}
	public void setMoreTitle(String moreTitle) {
		this.moreTitle = moreTitle;
	}
	public void setSubcategory(int subcategory) {
		this.subcategory = subcategory;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * A null bean returns at once and leaves the same all-default entity as the no-arg
	 * constructor. HomeThemeEntity passes the bean's getMangaTheme() straight in, so a missing
	 * theme yields this empty entity rather than null.
	 */
	public HomeMangaThemeEntity(HomeMangaThemeBean homeMangaThemeBean) {
		if (homeMangaThemeBean == null) {
			return;
		}
		
		this.title = StringUtils.toNonNullString(homeMangaThemeBean.getTitle());
		this.icon = StringUtils.toNonNullString(homeMangaThemeBean.getIcon());
		this.subtitle = StringUtils.toNonNullString(homeMangaThemeBean.getSubtitle());
		this.moreIcon = StringUtils.toNonNullString(homeMangaThemeBean.getMoreIcon());
		this.moreTitle = StringUtils.toNonNullString(homeMangaThemeBean.getMoreTitle());
		this.moreSkipType = homeMangaThemeBean.getMoreSkipType();
		// Without a skip parameter, url stays null and the two ints stay 0. The header strings
		// above all go through toNonNullString instead.
		if (homeMangaThemeBean.getMoreSkipParam() != null) {
			this.url = homeMangaThemeBean.getMoreSkipParam().getUrl();
			this.category = homeMangaThemeBean.getMoreSkipParam().getCategory();
			this.subcategory = homeMangaThemeBean.getMoreSkipParam().getSubcategory();
		}
		
		if (!StringUtils.isListEmpty(homeMangaThemeBean.getItems())) {
			ArrayList<Item> items = new ArrayList<HomeMangaThemeEntity.Item>();
			for (HomeMangaThemeBean.Item item : homeMangaThemeBean.getItems()) {
				// Item is a non-static inner class, so it needs an enclosing instance. Each item
				// gets a fresh, empty HomeMangaThemeEntity as its outer object rather than this
				// one, and that outer object is serialized along with the Item.
				items.add(new HomeMangaThemeEntity().new Item(item));
			}
			this.items = items;
		}
	}
	/**
	 * One manga entry of the theme, plus promote, ad-sign and vendor fields. Only the bean
	 * constructor fills these fields in bulk; the rest of the class is plain getters and setters.
	 */
	public class Item implements Serializable{
		
		public Item( ) {
			
		}
		public String getMangaName() {
			return mangaName;
		}
		public String getMangaCover() {
			return mangaCover;
		}
		public int getMangaId() {
			return mangaId;
		}
		public String getMangaAuthor() {
			return mangaAuthor;
		}
		public String getMangaNewestContent() {
			return mangaNewestContent;
		}
		public int getMangaIsOver() {
			return mangaIsOver;
		}
		public String getPromoteLogo() {
			return promoteLogo;
		}
		public String getPromoteTitle() {
			return promoteTitle;
		}
		public String getPromoteImage() {
			return promoteImage;
		}
		public int getPromoteSkipType() {
			return promoteSkipType;
		}
		public int getPromoteId() {
			return promoteId;
		}
		public String getPromoteRouteUrl() {
			return promoteRouteUrl;
		}
		public String getPromoteRouteParams() {
			return promoteRouteParams;
		}
		public boolean isShow() {
			return isShow;
		}
		public void setIsShow(boolean isShow) {
			this.isShow = isShow;
		}
		public int getIsShowAdSign() {
			return isShowAdSign;
		}
		public String getAdSignUrl() {
			return adSignUrl;
		}
		
		public int getVendor() {
			return vendor;
		}
		public String getVendorPid() {
			return vendorPid;
		}
		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}
		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}
		
		public void setVendor(int vendor) {
			this.vendor = vendor;
		}
		public void setVendorPid(String vendorPid) {
			this.vendorPid = vendorPid;
		}
		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}
		public void setMangaCover(String mangaCover) {
			this.mangaCover = mangaCover;
		}
		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}
		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}
		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}
		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}
		public void setPromoteLogo(String promoteLogo) {
			this.promoteLogo = promoteLogo;
		}
		public void setPromoteTitle(String promoteTitle) {
			this.promoteTitle = promoteTitle;
		}
		public void setPromoteImage(String promoteImage) {
			this.promoteImage = promoteImage;
		}
		public void setPromoteSkipType(int promoteSkipType) {
			this.promoteSkipType = promoteSkipType;
		}
		public void setPromoteId(int promoteId) {
			this.promoteId = promoteId;
		}
		public void setPromoteRouteUrl(String promoteRouteUrl) {
			this.promoteRouteUrl = promoteRouteUrl;
		}
		public void setPromoteRouteParams(String promoteRouteParams) {
			this.promoteRouteParams = promoteRouteParams;
		}

		private String mangaName;
		private String mangaCover;
		private int mangaId;
		private String mangaAuthor;
		private String mangaNewestContent;
		private int mangaIsOver;
		private String promoteLogo;
		private String promoteTitle;
		private String promoteImage;
		private int promoteSkipType;
		private int promoteId;
		private String promoteRouteUrl;
		private String promoteRouteParams;
		/**
		 * A display flag kept only on the entity: no constructor copies it from the bean, so it is
		 * false until setIsShow is called.
		 */
		private boolean isShow = false;
		private int isShowAdSign;
		private String adSignUrl;
		private int vendor;
		private String vendorPid;
		
		/**
		 * A null item returns early and leaves every field at its default, the same as the no-arg
		 * Item().
		 */
		public Item(HomeMangaThemeBean.Item item) {
			if(item == null){
				return;
			}
			this.mangaName = StringUtils.toNonNullString(item.getMangaName());
			// The bean's getter is named getMangaCoverimageUrl; its value is stored in mangaCover.
			this.mangaCover = StringUtils.toNonNullString(item.getMangaCoverimageUrl());
			this.mangaId = item.getMangaId();
			this.mangaAuthor = StringUtils.toNonNullString(item.getMangaAuthor());
			this.mangaNewestContent = StringUtils.toNonNullString(item.getMangaNewestContent());
			this.mangaIsOver = item.getMangaIsOver();
			// Unlike the manga name, cover, author and content, the promote strings are stored as
			// they come, without toNonNullString.
			this.promoteLogo = item.getPromoteLogo();
			this.promoteTitle = item.getPromoteTitle();
			this.promoteImage = item.getPromoteImage();
			this.promoteSkipType = item.getPromoteSkipType();
			this.promoteId = item.getPromoteId();
			this.promoteRouteUrl = item.getPromoteRouteUrl();
			this.promoteRouteParams = item.getPromoteRouteParams();
			this.isShowAdSign = item.getIsShowAdSign();
			this.adSignUrl = StringUtils.toNonNullString(item.getAdSignUrl());
			this.vendor = item.getVendor();
			this.vendorPid = StringUtils.toNonNullString(item.getVendorPid());
		}
		
	}

}
