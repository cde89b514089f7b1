/*
 * Holds game-center data as two lists: banners and game themes. Each theme groups its own games,
 * hot clubs and hot gift packs, together with a type and a more-flag. Lists are stored and
 * returned by reference, so a caller that changes a returned list changes the bean.
 * GameHomeThemeBean is a non-static inner class, so each instance is tied to an enclosing
 * GetGameCenterBean, and Java serialization writes that enclosing object with it.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGameCenterBean implements Serializable{

	/**
	 * 游戏中心数据
	 */
	private static final long serialVersionUID = -8459736139150076222L;

	private ArrayList<HomeBannerBean> banners;		//Banner列表
	private ArrayList<GameHomeThemeBean> themes;	//游戏列表
	
	
	
	public ArrayList<HomeBannerBean> getBanners() {
		return banners;
	}
	public ArrayList<GameHomeThemeBean> getThemes() {
		return themes;
	}
	public void setBanners(ArrayList<HomeBannerBean> banners) {
		this.banners = banners;
	}
	public void setThemes(ArrayList<GameHomeThemeBean> themes) {
		this.themes = themes;
	}


	

	// 游戏中心列表bean
	public class GameHomeThemeBean implements Serializable{

		private static final long serialVersionUID = 5785023157539525031L;
		
		/**
		 * Starts as an empty string, so getTheme returns "" rather than null unless setTheme is
		 * given null.
		 */
		private String theme = "";		//游戏主题
		private int type;				//游戏类型
		private ArrayList<GameCommonItemBean> gameItems;	//游戏列表
		private ArrayList<HotClubBean> hotClubItems;		//热门公会列表
		private ArrayList<HotGiftItemBean> hotGiftItems;	//热门礼包
		/**
		 * Public even though it has accessors, so other code can change it without going through
		 * setIsMore.
		 */
		public int isMore;				//是否可点击更多
		
		
		public ArrayList<GameCommonItemBean> getGameItems() {
			return gameItems;
		}
		public ArrayList<HotClubBean> getHotClubItems() {
			return hotClubItems;
		}
		public ArrayList<HotGiftItemBean> getHotGiftItems() {
			return hotGiftItems;
		}
		public int getIsMore() {
			return isMore;
		}
		public String getTheme() {
			return theme;
		}
		public int getType() {
			return type;
		}
		public void setGameItems(ArrayList<GameCommonItemBean> gameItems) {
			this.gameItems = gameItems;
		}
		public void setHotClubItems(ArrayList<HotClubBean> hotClubItems) {
			this.hotClubItems = hotClubItems;
		}
		public void setHotGiftItems(ArrayList<HotGiftItemBean> hotGiftItems) {
			this.hotGiftItems = hotGiftItems;
		}
		public void setIsMore(int isMore) {
			this.isMore = isMore;
		}
		public void setTheme(String theme) {
			this.theme = theme;
		}
		public void setType(int type) {
			this.type = type;
		}
		
		
	}
}
