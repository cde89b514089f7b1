/*
 * Holds home-page data: a list of banners, a list of themes and a version string. All are stored
 * and returned as given, and each field is null until its setter is called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 首页解析bean
 * 
 */
public class GetHomeBean implements Serializable {


	private static final long serialVersionUID = 2884825851882201258L;

	private ArrayList<HomeBannerBean> banners;
	private ArrayList<HomeThemeBean> themes;
	private String version;

	
	public ArrayList<HomeBannerBean> getBanners() {
		return banners;
	}

	public ArrayList<HomeThemeBean> getThemes() {
		return themes;
	}

	public String getVersion() {
		return version;
	}

	public void setBanners(ArrayList<HomeBannerBean> banners) {
		this.banners = banners;
	}

	public void setThemes(ArrayList<HomeThemeBean> themes) {
		this.themes = themes;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
