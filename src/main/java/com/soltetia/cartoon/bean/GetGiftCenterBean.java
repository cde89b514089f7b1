/*
 * Holds gift-center data as two lists, hot gift packs and recommended gift packs. They are stored
 * and returned by reference with no copying or null checks, so either list is null until its
 * setter is called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGiftCenterBean implements Serializable{

	/**
	 * 礼品中心数据
	 */
	private static final long serialVersionUID = 6785479207236206677L;

	private ArrayList<HotGiftItemBean> hotGiftItems;	//热门礼包
	private ArrayList<RecommendedGiftBean> recommendedGiftItems;	//推荐礼包
	
	
	public ArrayList<HotGiftItemBean> getHotGiftItems() {
		return hotGiftItems;
	}
	

	public ArrayList<RecommendedGiftBean> getRecommendedGiftItems() {
		return recommendedGiftItems;
	}

	
	public void setHotGiftItems(ArrayList<HotGiftItemBean> hotGiftItems) {
		this.hotGiftItems = hotGiftItems;
	}

	public void setRecommendedGiftItems(ArrayList<RecommendedGiftBean> recommendedGiftItems) {
		this.recommendedGiftItems = recommendedGiftItems;
	}
	
	
}
