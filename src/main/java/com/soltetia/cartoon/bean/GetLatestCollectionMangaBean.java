/*
 * Holds the latest favorites: a manga count, a list of Manga entries and a version string. Each
 * Manga carries an id, name, author, cover image, finished and newest flags, and the newest
 * chapter's content, time and section id. Nothing here checks that mangaCount equals the list
 * size, so the two can differ. Manga is a non-static inner class, so each entry keeps a reference
 * to its enclosing bean, and Java serialization writes that bean along with it.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 最新的收藏解析bean
 * 
 */
public class GetLatestCollectionMangaBean implements Serializable {
	private static final long serialVersionUID = 8038207700694933455L;

	private int mangaCount;
	private ArrayList<Manga> mangas;
	private String version;

	public int getMangaCount() {
		return mangaCount;
	}

	public ArrayList<Manga> getMangas() {
		return mangas;
	}

	public String getVersion() {
		return version;
	}

	public void setMangaCount(int mangaCount) {
		this.mangaCount = mangaCount;
	}

	public void setMangas(ArrayList<Manga> mangas) {
		this.mangas = mangas;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public class Manga implements Serializable {
		private static final long serialVersionUID = -555985377698926067L;
		private String mangaAuthor;
		private String mangaCoverimageUrl;
		private int mangaId;
		/**
		 * Stored as an int rather than a boolean, so any value given is kept as it is.
		 */
		private int mangaIsNewest;// 是否有最新
		private int mangaIsOver;
		private String mangaName;
		private String mangaNewestContent;
		/**
		 * Kept as text, not parsed into a date or timestamp.
		 */
		private String mangaNewestTime;
		private int mangaNewsectionId;

		public String getMangaAuthor() {
			return mangaAuthor;
		}

		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}

		public int getMangaId() {
			return mangaId;
		}

		public int getMangaIsNewest() {
			return mangaIsNewest;
		}

		public int getMangaIsOver() {
			return mangaIsOver;
		}

		public String getMangaName() {
			return mangaName;
		}

		public String getMangaNewestContent() {
			return mangaNewestContent;
		}

		public String getMangaNewestTime() {
			return mangaNewestTime;
		}

		public int getMangaNewsectionId() {
			return mangaNewsectionId;
		}

		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}

		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public void setMangaIsNewest(int mangaIsNewest) {
			this.mangaIsNewest = mangaIsNewest;
		}

		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}

		public void setMangaNewestTime(String mangaNewestTime) {
			this.mangaNewestTime = mangaNewestTime;
		}

		public void setMangaNewsectionId(int mangaNewsectionId) {
			this.mangaNewsectionId = mangaNewsectionId;
		}
	}
}
