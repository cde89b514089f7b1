/*
 * Serializable container for one entry of the text home screen, with an int id and type plus one
 * slot for each kind of section: banner, menus, book, topic, rank and recommend. Nothing here
 * links the type to a section. Every slot is independent, starts null and is filled only by its
 * setter.
 */
package com.soltetia.cartoon.entity.txt;

import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeRankSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeRecommendSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeTopicSectionBean;

import java.io.Serializable;

public class TxtHomeEntity implements Serializable {

	private static final long serialVersionUID = -5791223064996362300L;

	private int id;
	/**
	 * Plain int with no range check; the class never reads it to pick a section, so callers decide
	 * which slot applies.
	 */
	private int type;
	/**
	 * The banner and menus slots use entity types from this package, while the other four use bean
	 * types directly.
	 */
	private TxtHomeBannerEntity bannerSection;
	private TxtHomeMenusEntity menusEntity;
	private TxtHomeBookSectionBean bookSection;
	private TxtHomeTopicSectionBean topicSection;
	private TxtHomeRankSectionBean rankSection;
	private TxtHomeRecommendSectionBean recommendSection;

	public TxtHomeBannerEntity getBannerSection() {
		return bannerSection;
	}

	public TxtHomeBookSectionBean getBookSection() {
		return bookSection;
	}

	public int getId() {
		return id;
	}

	public TxtHomeMenusEntity getMenusEntity() {
		return menusEntity;
	}

	public TxtHomeRankSectionBean getRankSection() {
		return rankSection;
	}

	public TxtHomeRecommendSectionBean getRecommendSection() {
		return recommendSection;
	}

	public TxtHomeTopicSectionBean getTopicSection() {
		return topicSection;
	}

	public int getType() {
		return type;
	}

	public void setBannerSection(TxtHomeBannerEntity bannerSection) {
		this.bannerSection = bannerSection;
	}

	public void setBookSection(TxtHomeBookSectionBean bookSection) {
		this.bookSection = bookSection;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMenusEntity(TxtHomeMenusEntity menusEntity) {
		this.menusEntity = menusEntity;
	}

	public void setRankSection(TxtHomeRankSectionBean rankSection) {
		this.rankSection = rankSection;
	}

	public void setRecommendSection(TxtHomeRecommendSectionBean recommendSection) {
		this.recommendSection = recommendSection;
	}

	public void setTopicSection(TxtHomeTopicSectionBean topicSection) {
		this.topicSection = topicSection;
	}

	public void setType(int type) {
		this.type = type;
	}

}
