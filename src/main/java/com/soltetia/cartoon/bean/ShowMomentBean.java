/*
 * Holds two int switches for showing pinned moment posts, one for the read-history view and one
 * for the collect list.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ShowMomentBean implements Serializable {

	private static final long serialVersionUID = 7653614716760367920L;
	
	private int isShowReadhistoryMoment;// 是否显示论坛版块圈文图文置顶
	private int isShowCollectMoment;// 是否显示论坛收藏列表圈文置顶

	/**
	 * Both start at 1 here instead of Java's default 0, so a new bean shows both until a setter
	 * changes them.
	 */
	public ShowMomentBean() {
		isShowReadhistoryMoment = 1;
		isShowCollectMoment = 1;
	}
	
	public int getIsShowCollectMoment() {
		return isShowCollectMoment;
	}

	public int getIsShowReadhistoryMoment() {
		return isShowReadhistoryMoment;
	}

	public void setIsShowCollectMoment(int isShowCollectMoment) {
		this.isShowCollectMoment = isShowCollectMoment;
	}

	public void setIsShowReadhistoryMoment(int isShowReadhistoryMoment) {
		this.isShowReadhistoryMoment = isShowReadhistoryMoment;
	}

}
