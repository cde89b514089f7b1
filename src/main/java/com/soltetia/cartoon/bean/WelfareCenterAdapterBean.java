/*
 * Wraps one row for a list view. Most constructors fill one payload (sign info with a background
 * image, a navigation, an activity, a manga or a title) and record a viewType number that tells
 * which payload is set, while the int constructor sets only viewType. Fields left unfilled stay
 * null.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.sign.SignInfoBean;

public class WelfareCenterAdapterBean {
	private SignInfoBean signInfo;
	private String backgroundImageUrl;
	private WelfareCenterBean.Navigation navigation;
	private WelfareCenterBean.Activity activity;
	private WelfareCenterBean.Manga manga;
	private String title;
	private int viewType;

	/**
	 * Title rows take their viewType from the caller, unlike the payload constructors, which fix
	 * it at 1, 2, 5 or 6.
	 */
	public WelfareCenterAdapterBean(String title, int viewType) {
		this.title = title;
		this.viewType = viewType;
	}

	public WelfareCenterAdapterBean(SignInfoBean signInfo, String backgroundImageUrl) {
		this.signInfo = signInfo;
		this.backgroundImageUrl = backgroundImageUrl;
		this.viewType = 1;
	}

	public WelfareCenterAdapterBean(WelfareCenterBean.Navigation navigation) {
		this.navigation = navigation;
		this.viewType = 2;
	}

	public WelfareCenterAdapterBean(WelfareCenterBean.Activity activity) {
		this.activity = activity;
		this.viewType = 5;
	}

	public WelfareCenterAdapterBean(WelfareCenterBean.Manga manga) {
		this.manga = manga;
		this.viewType = 6;
	}

	public WelfareCenterAdapterBean(int viewType) {
		this.viewType = viewType;
	}

	public WelfareCenterBean.Activity getActivity() {
		return activity;
	}

	public String getBackgroundImageUrl() {
		return backgroundImageUrl;
	}

	public WelfareCenterBean.Manga getManga() {
		return manga;
	}

	public WelfareCenterBean.Navigation getNavigation() {
		return navigation;
	}

	public SignInfoBean getSignInfo() {
		return signInfo;
	}

	public String getTitle() {
		return title;
	}

	public int getViewType() {
		return viewType;
	}

	/**
	 * signInfo is the only field with a setter, so it alone can change after construction;
	 * viewType stays as first set, even when sign info is placed on a row built for another type.
	 */
	public void setSignInfo(SignInfoBean signInfo) {
		this.signInfo = signInfo;
	}
}
