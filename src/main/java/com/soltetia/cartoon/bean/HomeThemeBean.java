/*
 * Groups an int id, an int type and an int allowRefresh with five theme beans (activity, manga,
 * rank, topic and type), each a separate reference. The class links no value of type to any of the
 * five, so readers choose which one to use and should null-check it, since each starts null.
 * Getters return the stored objects themselves.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HomeThemeBean implements Serializable {

	private static final long			serialVersionUID	= 4927008044331990272L;
	private HomeActivityThemeBean		activityTheme;
	/**
	 * allowRefresh, id and type read 0 until set, and no range is checked.
	 */
	private int							allowRefresh;
	private int							id;
	private HomeMangaThemeBean			mangaTheme;
	private HomeRankThemeBean			rankTheme;
	private HomeTopicThemeBean			topicTheme;
	private int							type;
	private HomeTypeThemeBean			typeTheme;

	public HomeActivityThemeBean getActivityTheme() {
		return activityTheme;
	}

	public int getAllowRefresh() {
		return allowRefresh;
	}

	public int getId() {
		return id;
	}

	public HomeMangaThemeBean getMangaTheme() {
		return mangaTheme;
	}

	public HomeRankThemeBean getRankTheme() {
		return rankTheme;
	}

	public HomeTopicThemeBean getTopicTheme() {
		return topicTheme;
	}

	public int getType() {
		return type;
	}

	public HomeTypeThemeBean getTypeTheme() {
		return typeTheme;
	}

	public void setActivityTheme(HomeActivityThemeBean activityTheme) {
		this.activityTheme = activityTheme;
	}

	public void setAllowRefresh(int allowRefresh) {
		this.allowRefresh = allowRefresh;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMangaTheme(HomeMangaThemeBean mangaTheme) {
		this.mangaTheme = mangaTheme;
	}

	public void setRankTheme(HomeRankThemeBean rankTheme) {
		this.rankTheme = rankTheme;
	}

	public void setTopicTheme(HomeTopicThemeBean topicTheme) {
		this.topicTheme = topicTheme;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeTheme(HomeTypeThemeBean typeTheme) {
		this.typeTheme = typeTheme;
	}

}
