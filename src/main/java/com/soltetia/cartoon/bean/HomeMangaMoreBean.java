/*
 * Carries two content lists as a Serializable object: one of BookBean and one of
 * HomeMangaMoreResultBean. Each list comes with its own ComicListAdBean, and an int limit goes
 * alongside, all through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMangaMoreBean implements Serializable{

	private static final long serialVersionUID = -858319147533465947L;
	
	private ComicListAdBean bookListAd;
	private ArrayList<BookBean> books;
	private ComicListAdBean comicListAd;
	/**
	 * Stored as given; nothing here compares it to the sizes of the two lists or trims them.
	 */
	private int limit;
	/**
	 * Both lists start null rather than empty.
	 */
	private ArrayList<HomeMangaMoreResultBean> mangas;
	
	public ComicListAdBean getBookListAd() {
		return bookListAd;
	}
	
	public ArrayList<BookBean> getBooks() {
		return books;
	}
	
	public ComicListAdBean getComicListAd() {
		return comicListAd;
	}
	
	public int getLimit() {
		return limit;
	}
	
	public ArrayList<HomeMangaMoreResultBean> getMangas() {
		return mangas;
	}
	
	public void setBookListAd(ComicListAdBean bookListAd) {
		this.bookListAd = bookListAd;
	}
	
	public void setBooks(ArrayList<BookBean> books) {
		this.books = books;
	}
	
	public void setComicListAd(ComicListAdBean comicListAd) {
		this.comicListAd = comicListAd;
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	public void setMangas(ArrayList<HomeMangaMoreResultBean> mangas) {
		this.mangas = mangas;
	}
	
}
