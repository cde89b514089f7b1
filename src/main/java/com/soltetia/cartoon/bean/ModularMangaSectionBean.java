/*
 * Holds one manga category module for the discovery page: a list of MangaSectionItem entries plus
 * display-style, category and fast-read codes, added to what ModularSectionBean supplies. Each
 * MangaSectionItem carries one manga's id, name, logo type, hot description, two image URLs,
 * author, content, tags, latest-content text and a finished flag. Every member is a plain getter
 * or setter with no checks or derived values.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门发现模块漫画分类数据bean
 */

public class ModularMangaSectionBean extends ModularSectionBean {

	/**
	 * Null until setItems is called, and the setter keeps the passed list rather than a copy.
	 */
	private ArrayList<MangaSectionItem> items;
	//不需要直接取cateGroupType的数据，要用跟漫画分类一样showType:1,2,3,4 显示
	private int showType;
	//漫画分类：0：全部 1原创，2热血，3恋爱，4校园，5冒险,6熟男，7后宫，8玄幻
	private int mangaType;
	//Boolean 显示快读按钮
	private int showFastRead;

	public ArrayList<MangaSectionItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<MangaSectionItem> items) {
		this.items = items;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public int getMangaType() {
		return mangaType;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	/**
	 * Carried as an int even though the field comment calls it a Boolean; it reads 0 until set.
	 */
	public int getShowFastRead() {
		return showFastRead;
	}

	public void setShowFastRead(int showFastRead) {
		this.showFastRead = showFastRead;
	}

	/**
	 * Non-static inner class: each item keeps a hidden reference to its enclosing module bean,
	 * which is serialized along with it. It declares no serialVersionUID, so the computed id
	 * changes whenever its fields change.
	 */
	public class MangaSectionItem implements Serializable {
		private int mangaId;
		private String mangaName;
		/**
		 * An int code with no meaning assigned in this class; it defaults to 0.
		 */
		private int mangaLogoType;
		private String mangaHotDesc;
		private String mangaCoverimageUrl;
		private String mangaPicimageUrl;
		private String mangaAuthor;
		private String mangaContent;
		/**
		 * Tags are held as one string, not a list, so any splitting is left to the reader.
		 */
		private String mangaTags;
		private String mangaNewestContent;

		public int getMangaId() {
			return mangaId;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public String getMangaName() {
			return mangaName;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public int getMangaLogoType() {
			return mangaLogoType;
		}

		public void setMangaLogoType(int mangaLogoType) {
			this.mangaLogoType = mangaLogoType;
		}

		public String getMangaHotDesc() {
			return mangaHotDesc;
		}

		public void setMangaHotDesc(String mangaHotDesc) {
			this.mangaHotDesc = mangaHotDesc;
		}

		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}

		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}

		public String getMangaPicimageUrl() {
			return mangaPicimageUrl;
		}

		public void setMangaPicimageUrl(String mangaPicimageUrl) {
			this.mangaPicimageUrl = mangaPicimageUrl;
		}

		public String getMangaAuthor() {
			return mangaAuthor;
		}

		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}

		public String getMangaContent() {
			return mangaContent;
		}

		public void setMangaContent(String mangaContent) {
			this.mangaContent = mangaContent;
		}

		public String getMangaTags() {
			return mangaTags;
		}

		public void setMangaTags(String mangaTags) {
			this.mangaTags = mangaTags;
		}

		public int getMangaIsOver() {
			return mangaIsOver;
		}

		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}

		public String getMangaNewestContent() {
			return mangaNewestContent;
		}

		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}

		private int mangaIsOver;
	}
}
