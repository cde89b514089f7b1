/*
 * Flattens three differently shaped section items into one display record with a shared set of
 * manga-style fields: manga items, book items and book-list items. Each constructor copies only
 * the fields its source has. Fields a source lacks stay at their Java defaults (null or 0), so
 * book-list entries carry no author, tags or completion state. The boolean flag on the first two
 * constructors picks which of the source's two image URLs becomes the single stored cover URL. The
 * setters can overwrite any field after construction.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ModularBookListSectionBean;
import com.soltetia.cartoon.bean.ModularBookSectionBean;
import com.soltetia.cartoon.bean.ModularMangaSectionBean;

import java.io.Serializable;

public class ModularMangaSectionEntity implements Serializable {
	
	private String mangaName;
	private String coverImageUrl;
	private int mangaId;
	private String mangaContent;
	private int mangaIsOver;
	private String mangaAuthor;
	private String mangaNewestContent;
	/** 标签 */
	private String mangaTags;
	/** 类型 */
	private int mangaLogoType;
	/** 漫画热度文字描述 */
	private String mangaHotDesc;
	
	public ModularMangaSectionEntity(ModularMangaSectionBean.MangaSectionItem mangaItem, boolean isCoverImageUrl) {
		mangaName = mangaItem.getMangaName();
		// true keeps the cover image URL and false keeps the pic image URL; the other URL is
		// dropped. For example, passing false makes getMangaCoverimageUrl return the pic URL.
		if(isCoverImageUrl) {
			coverImageUrl = mangaItem.getMangaCoverimageUrl();
		} else {
			coverImageUrl = mangaItem.getMangaPicimageUrl();
		}
		mangaId = mangaItem.getMangaId();
		mangaIsOver = mangaItem.getMangaIsOver();
		mangaAuthor = mangaItem.getMangaAuthor();
		mangaNewestContent = mangaItem.getMangaNewestContent();
		mangaContent = mangaItem.getMangaContent();
		mangaTags = mangaItem.getMangaTags();
		mangaLogoType = mangaItem.getMangaLogoType();
		mangaHotDesc = mangaItem.getMangaHotDesc();
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaContent() {
		return mangaContent;
	}

	/**
	 * Returns whichever image URL the constructor picked or the setter stored, not necessarily the
	 * source's cover image.
	 */
	public String getMangaCoverimageUrl() {
		return coverImageUrl;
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

	public String getMangaTags() {
		return mangaTags;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaContent(String mangaContent) {
		this.mangaContent = mangaContent;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.coverImageUrl = mangaCoverimageUrl;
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

	public void setMangaTags(String mangaTags) {
		this.mangaTags = mangaTags;
	}
	
	/**
	 * Book items map onto the manga fields, and the book's category string fills mangaTags.
	 * mangaLogoType and mangaHotDesc are not set here and stay 0 and null.
	 */
	public ModularMangaSectionEntity(ModularBookSectionBean.BookSectionItem bookItem, boolean isCoverImageUrl) {
		mangaName = bookItem.getBookName();
		if(isCoverImageUrl) {
			coverImageUrl = bookItem.getBookCoverimageUrl();
		} else {
			coverImageUrl = bookItem.getBookPicimageUrl();
		}
		mangaId = bookItem.getBookId();
		mangaIsOver = bookItem.getBookIsOver();
		mangaAuthor = bookItem.getBookAuthor();
		mangaNewestContent = bookItem.getBookNewestContent();
		mangaContent = bookItem.getBookContent();
		mangaTags = bookItem.getBookCategorys();
	}
	
	/**
	 * Book-list items supply only title, image, id and content. The image URL is taken as given
	 * with no flag, and every other field keeps its default.
	 */
	public ModularMangaSectionEntity(ModularBookListSectionBean.BookListSectionItem booklistItem) {
		mangaName = booklistItem.getTitle();
		coverImageUrl = booklistItem.getImageUrl();
		mangaId = booklistItem.getId();
		mangaContent = booklistItem.getContent();
	}
}
