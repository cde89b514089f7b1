/*
 * Holds a section's listing: books as BookBean entries, mangas as Manga entries, plus a head
 * image, a limit and a ComicListAdBean. Manga can be built from a BookBean by copying the book's
 * shared fields under manga names, so book entries can become the same type as the mangas list.
 * Everything else is plain getters and setters, declared Serializable under a fixed version id.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.AdEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSectionMangaListBean implements Serializable {

	private static final long serialVersionUID = -5207282929431572700L;
	private ArrayList<BookBean> books;
	private ComicListAdBean comicListAd;
	private String headImage;
	/**
	 * limit is only stored; nothing in this class applies it to the length of books or mangas.
	 */
	private int limit;
	private ArrayList<Manga> mangas;

	public ArrayList<BookBean> getBooks() {
		return books;
	}

	public ComicListAdBean getComicListAd() {
		return comicListAd;
	}

	public String getHeadImage() {
		return headImage;
	}

	public int getLimit() {
		return limit;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this bean; it is null until
	 * setMangas runs.
	 */
	public ArrayList<Manga> getMangas() {
		return mangas;
	}

	public void setBooks(ArrayList<BookBean> books) {
		this.books = books;
	}

	public void setComicListAd(ComicListAdBean comicListAd) {
		this.comicListAd = comicListAd;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setMangas(ArrayList<Manga> mangas) {
		this.mangas = mangas;
	}

	/**
	 * Non-static inner class: every Manga carries a hidden reference to an enclosing
	 * GetSectionMangaListBean and is serialized together with it. Creating one therefore needs an
	 * outer instance, as in outer.new Manga().
	 */
	public class Manga implements Serializable {

		private static final long serialVersionUID = 5159196765816411788L;
		private AdEntity.Ad ad;
		private String mangaAuthor;
		private String mangaCoverimageUrl;
		private int mangaHot;
		private String mangaHotDesc;
		private int mangaId;
		private int mangaIsOver;
		private int mangaLogoType;
		private String mangaName;
		private String mangaNewestContent;
		private long mangaNewsectionId;
		private String mangaTags;
		private int sectionIsNewest;
		/**
		 * Starts at 0 for every Manga, including those built from a BookBean, and changes only
		 * through set_viewType.
		 */
		private int _viewType = 0;

		public AdEntity.Ad getAd() {
			return ad;
		}

		public String getMangaAuthor() {
			return mangaAuthor;
		}

		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}

		public int getMangaHot() {
			return mangaHot;
		}

		public String getMangaHotDesc() {
			return mangaHotDesc;
		}

		public int getMangaId() {
			return mangaId;
		}

		public int getMangaIsOver() {
			return mangaIsOver;
		}

		public int getMangaLogoType() {
			return mangaLogoType;
		}

		public String getMangaName() {
			return mangaName;
		}

		public String getMangaNewestContent() {
			return mangaNewestContent;
		}

		public long getMangaNewsectionId() {
			return mangaNewsectionId;
		}

		public String getMangaTags() {
			return mangaTags;
		}

		public int getSectionIsNewest() {
			return sectionIsNewest;
		}

		public int get_viewType() {
			return _viewType;
		}

		public void setAd(AdEntity.Ad ad) {
			this.ad = ad;
		}

		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}

		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}

		public void setMangaHot(int mangaHot) {
			this.mangaHot = mangaHot;
		}

		public void setMangaHotDesc(String mangaHotDesc) {
			this.mangaHotDesc = mangaHotDesc;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}

		public void setMangaLogoType(int mangaLogoType) {
			this.mangaLogoType = mangaLogoType;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}

		public void setMangaNewsectionId(long mangaNewsectionId) {
			this.mangaNewsectionId = mangaNewsectionId;
		}

		public void setMangaTags(String mangaTags) {
			this.mangaTags = mangaTags;
		}

		public void setSectionIsNewest(int sectionIsNewest) {
			this.sectionIsNewest = sectionIsNewest;
		}

		public void set_viewType(int _viewType) {
			this._viewType = _viewType;
		}

		/**
		 * Needed because declaring Manga(BookBean) removes the implicit no-argument constructor.
		 */
		public Manga() {

		}

		/**
		 * With a null book it returns at once, leaving every field at its default: null strings
		 * and 0 numbers.
		 */
		public Manga(BookBean book) {
			if (book == null) {
				return;
			}
			// Copies ten fields across; ad, mangaHotDesc and mangaLogoType are not set here. For
			// example, a book named "X" with id 5 and categories "a,b" yields mangaName "X",
			// mangaId 5 and mangaTags "a,b".
			this.mangaName = book.getBookName();
			this.mangaCoverimageUrl = book.getBookCoverimageUrl();
			this.mangaId = book.getBookId();
			this.mangaAuthor = book.getBookAuthor();
			this.sectionIsNewest = book.getSectionIsNewest();
			this.mangaNewsectionId = book.getBookNewsectionId();
			this.mangaHot = book.getBookHot();
			this.mangaIsOver = book.getBookIsOver();
			this.mangaNewestContent = book.getBookNewestContent();
			this.mangaTags = book.getBookCategorys();
		}

	}
}
