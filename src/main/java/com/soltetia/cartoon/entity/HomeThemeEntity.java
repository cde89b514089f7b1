/*
 * Represents one home-page theme: a type, id and allowRefresh flag plus one entity field per theme
 * kind, all filled from a HomeThemeBean. The bean constructor builds every kind's entity from the
 * bean's matching getter, whatever the type. As a result, mangaTheme and rankTheme come out empty
 * rather than null when the bean lacks that theme. viewType, version and isShow are filled only by
 * setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeThemeBean;

import java.io.Serializable;

public class HomeThemeEntity implements Serializable {
	
	private static final long serialVersionUID = 5000844099526300253L;
	private int type;
	private int id;
	private int allowRefresh;
	/**
	 * Not filled by the bean constructor; set only through setViewType.
	 */
	private int viewType;
//	version  版本号
	private String version;
//	isShow  是否显示
	private boolean isShow;
	private HomeMangaThemeEntity mangaTheme;
	private HomeTopicThemeEntity topicTheme;
	private HomeTypeThemeEntity typeTheme;
	private HomeActivityThemeEntity activityTheme;
	private HomeRankThemeEntity rankTheme;
	

	public int getType() {
		return type;
	}
	
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getViewType() {
		return viewType;
	}
	public HomeTypeThemeEntity getTypeTheme() {
		return typeTheme;
	}
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAllowRefresh() {
		return allowRefresh;
	}
	public void setAllowRefresh(int allowRefresh) {
		this.allowRefresh = allowRefresh;
	}
	public HomeMangaThemeEntity getMangaTheme() {
		return mangaTheme;
	}
	public void setMangaTheme(HomeMangaThemeEntity mangaTheme) {
		this.mangaTheme = mangaTheme;
	}
	public HomeTopicThemeEntity getTopicTheme() {
		return topicTheme;
	}
	public void setTopicTheme(HomeTopicThemeEntity topicTheme) {
		this.topicTheme = topicTheme;
	}
	
	public void setTypeTheme(HomeTypeThemeEntity typeTheme) {
		this.typeTheme = typeTheme;
	}

	public HomeActivityThemeEntity getActivityTheme() {
		return activityTheme;
	}

	public void setActivityTheme(HomeActivityThemeEntity activityTheme) {
		this.activityTheme = activityTheme;
	}

	public HomeRankThemeEntity getRankTheme() {
		return rankTheme;
	}

	public void setRankTheme(HomeRankThemeEntity rankTheme) {
		this.rankTheme = rankTheme;
	}

	public boolean isShow() {
		return isShow;
	}

	public HomeThemeEntity() {
		
	}

	/**
	 * A null bean returns at once and leaves all five theme fields null, unlike the non-null path,
	 * which always creates them.
	 */
	public HomeThemeEntity(HomeThemeBean homeThemeBean) {
		if (homeThemeBean == null) {
			return;
		}
		this.type = homeThemeBean.getType();
		this.id = homeThemeBean.getId();
		this.allowRefresh = homeThemeBean.getAllowRefresh();
		this.mangaTheme = new HomeMangaThemeEntity(homeThemeBean.getMangaTheme());
		this.topicTheme = new HomeTopicThemeEntity(homeThemeBean.getTopicTheme());
		this.typeTheme = new HomeTypeThemeEntity(homeThemeBean.getTypeTheme());
		this.activityTheme = new HomeActivityThemeEntity(homeThemeBean.getActivityTheme());
		// Building the rank theme also reads JsonCacheManager and splices ads into its list, so
		// that work runs for every non-null bean, whatever its type.
		this.rankTheme = new HomeRankThemeEntity(homeThemeBean.getRankTheme());
	}
	
}
