/*
 * Holds the ranking module of the discovery page: a list of RankSectionItem rows and an optional
 * TopAdBean, added to what ModularSectionBean supplies. Each row carries a manga's id, name, two
 * image URLs, latest-content text, intro, heat count, ranking-change marker and finished flag, all
 * through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门发现排行榜数据bean
 */

public class ModularRankSectionBean extends ModularSectionBean {

	//排行榜列表数据
	private ArrayList<RankSectionItem> items;
	/**
	 * Null until setTopAd is called; nothing here requires the ad to be present.
	 */
	private TopAdBean topAd;

	public ArrayList<RankSectionItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<RankSectionItem> items) {
		this.items = items;
	}

	public TopAdBean getTopAd() {
		return topAd;
	}

	public void setTopAd(TopAdBean topAd) {
		this.topAd = topAd;
	}

	//列表数据
	public class RankSectionItem implements Serializable{
		/**
		 * Rows are a non-static inner class, so each keeps a hidden reference to its enclosing
		 * ranking bean, and that bean is serialized along with the row.
		 */
		private int mangaId;
		private String mangaName;
		private String mangaPicimageUrl;
		private String mangaNewestContent;
		private String mangaIntro;
		/**
		 * A plain int count with no bounds check; it reads 0 when never set.
		 */
		private int mangaHot;
		//人气榜使用字段，-1，0，1：显示不同标记
		private int mangaChange;
		//0：连载，1：完结
		private int mangaIsOver;
		private String mangaCoverimageUrl;

		/**
		 * The field comment lists -1, 0 and 1 as the markers the popularity list uses; other
		 * values are stored without clamping.
		 */
		public int getMangaChange() {
			return mangaChange;
		}

		public void setMangaChange(int mangaChange) {
			this.mangaChange = mangaChange;
		}

		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}

		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}

		public int getMangaHot() {
			return mangaHot;
		}

		public void setMangaHot(int mangaHot) {
			this.mangaHot = mangaHot;
		}

		public int getMangaId() {
			return mangaId;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public String getMangaIntro() {
			return mangaIntro;
		}

		public void setMangaIntro(String mangaIntro) {
			this.mangaIntro = mangaIntro;
		}

		public int getMangaIsOver() {
			return mangaIsOver;
		}

		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}

		public String getMangaName() {
			return mangaName;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public String getMangaNewestContent() {
			return mangaNewestContent;
		}

		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}

		public String getMangaPicimageUrl() {
			return mangaPicimageUrl;
		}

		public void setMangaPicimageUrl(String mangaPicimageUrl) {
			this.mangaPicimageUrl = mangaPicimageUrl;
		}
	}

}
