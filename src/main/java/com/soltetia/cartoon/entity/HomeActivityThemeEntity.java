/*
 * Converts a HomeActivityThemeBean into a serializable theme holding an icon and a list of Item
 * entries. Each Item copies one bean item, with its strings run through
 * StringUtils.toNonNullString and its numbers copied as they are. Only the outer constructor
 * builds the list, so items stays null when the bean is null or when StringUtils.isListEmpty
 * reports its item list empty.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeActivityThemeBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主页 活动类型 
 *
 */
public class HomeActivityThemeEntity implements Serializable{
	
	private static final long serialVersionUID = 8410263530915229274L;
	
	private String icon;//图标
	/**
	 * Null unless it is set directly or filled by the converting constructor; there is no
	 * empty-list default.
	 */
	private ArrayList<Item> items;
	
	public String getIcon() {
		return icon;
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}
	
	/**
	 * A non-static inner class: every Item holds a hidden reference to an enclosing
	 * HomeActivityThemeEntity, and Java serialization writes that reference along with the Item.
	 */
	public class Item implements Serializable{
		
		private static final long serialVersionUID = -3589651741009852288L;
		
		private int id;
		private int type;
		private String url;
		private String imageUrl;
		private String title;
		private String skipId;
		private String skipUrl;
		private int skipType;
		private String routeUrl;
		private String routeParams;
		private int adId;
		
		public Item(){}

		public int getAdId() {
			return adId;
		}

		public int getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getRouteParams() {
			return routeParams;
		}

		public String getRouteUrl() {
			return routeUrl;
		}

		public String getSkipId() {
			return skipId;
		}

		public int getSkipType() {
			return skipType;
		}

		public String getSkipUrl() {
			return skipUrl;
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

		public void setAdId(int adId) {
			this.adId = adId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setRouteParams(String routeParams) {
			this.routeParams = routeParams;
		}

		public void setRouteUrl(String routeUrl) {
			this.routeUrl = routeUrl;
		}

		public void setSkipId(String skipId) {
			this.skipId = skipId;
		}

		public void setSkipType(int skipType) {
			this.skipType = skipType;
		}

		public void setSkipUrl(String skipUrl) {
			this.skipUrl = skipUrl;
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

		/**
		 * Reads item without a null check, so the caller must pass a non-null bean item.
		 */
		public Item(HomeActivityThemeBean.Item item){
			this.id=item.getId();
			this.type=item.getType();
			this.url=StringUtils.toNonNullString(item.getUrl());
			this.imageUrl=StringUtils.toNonNullString(item.getImageUrl());
			this.title=StringUtils.toNonNullString(item.getTitle());
			this.skipId=StringUtils.toNonNullString(item.getSkipId());
			this.skipUrl=StringUtils.toNonNullString(item.getSkipUrl());
			this.skipType=item.getSkipType();
			this.routeUrl=StringUtils.toNonNullString(item.getRouteUrl());
			this.routeParams=StringUtils.toNonNullString(item.getRouteParams());
			this.adId=item.getAdId();
		}
	}

	public HomeActivityThemeEntity(){}
	
	public HomeActivityThemeEntity(HomeActivityThemeBean bean){
		if(bean == null){
			return;
		}
		this.icon=StringUtils.toNonNullString(bean.getIcon());
		
		// Items are collected in a fresh list that is assigned once the loop ends. A bean list of
		// three items yields an ArrayList of three Items in the same order.
		if(!StringUtils.isListEmpty(bean.getItems())){
			ArrayList<Item> tempItems = new ArrayList<Item>();
			for(com.soltetia.cartoon.bean.HomeActivityThemeBean.Item item:bean.getItems()){
				// Because Item is an inner class, it needs an outer instance. This creates a new,
				// empty HomeActivityThemeEntity for each item rather than using this, so that
				// throwaway object is the one each Item refers to.
				tempItems.add(new HomeActivityThemeEntity().new Item(item));
			}
			this.items = tempItems;
			
		}
	}
	

}
