/*
 * Holds one book category module for the discovery page: a list of BookSectionItem entries plus
 * display-style, category and more-button codes, added to what ModularSectionBean supplies. Each
 * BookSectionItem carries one book's id, name, text, two image URLs, author, categories string,
 * latest-content text and a finished flag, all through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门发现模块漫画分类数据bean
 */

public class ModularBookSectionBean extends ModularSectionBean {

	/**
	 * Null until setItems is called, and the setter keeps the passed list rather than a copy.
	 */
	private ArrayList<BookSectionItem> items;
	//不需要直接取cateGroupType的数据，要用跟漫画分类一样showType:1,2,3,4 显示
	private int showType;
	//漫画分类：0：全部 1原创，2热血，3恋爱，4校园，5冒险,6熟男，7后宫，8玄幻
	private int bookType;
	//更多类型 1 默认点击进入 2 点击进入更多话题等其他
	private int showMoreType;

	public ArrayList<BookSectionItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<BookSectionItem> items) {
		this.items = items;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public int getBookType() {
		return bookType;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public int getShowMoreType() {
		return showMoreType;
	}

	public void setShowMoreType(int showMoreType) {
		this.showMoreType = showMoreType;
	}

	/**
	 * Non-static inner class, so each item holds a hidden reference to its enclosing module bean,
	 * and serializing an item also writes that module. It declares no serialVersionUID, so Java
	 * computes one from the class shape, and that id changes whenever the fields change.
	 */
	public class BookSectionItem implements Serializable {
		private int bookId;
		private String bookName;
		private String bookContent;
		private String bookCoverimageUrl;
		private String bookPicimageUrl;
		private String bookAuthor;
		/**
		 * Categories are held as one string, not a list, so any splitting is left to the reader.
		 */
		private String bookCategorys;
		private String bookNewestContent;

		public int getBookId() {
			return bookId;
		}

		public void setBookId(int bookId) {
			this.bookId = bookId;
		}

		public String getBookName() {
			return bookName;
		}

		public void setBookName(String bookName) {
			this.bookName = bookName;
		}

		public String getBookContent() {
			return bookContent;
		}

		public void setBookContent(String bookContent) {
			this.bookContent = bookContent;
		}

		public String getBookCoverimageUrl() {
			return bookCoverimageUrl;
		}

		public void setBookCoverimageUrl(String bookCoverimageUrl) {
			this.bookCoverimageUrl = bookCoverimageUrl;
		}

		public String getBookPicimageUrl() {
			return bookPicimageUrl;
		}

		public void setBookPicimageUrl(String bookPicimageUrl) {
			this.bookPicimageUrl = bookPicimageUrl;
		}

		public String getBookAuthor() {
			return bookAuthor;
		}

		public void setBookAuthor(String bookAuthor) {
			this.bookAuthor = bookAuthor;
		}

		public String getBookCategorys() {
			return bookCategorys;
		}

		public void setBookCategorys(String bookCategorys) {
			this.bookCategorys = bookCategorys;
		}

		public int getBookIsOver() {
			return bookIsOver;
		}

		public void setBookIsOver(int bookIsOver) {
			this.bookIsOver = bookIsOver;
		}

		public String getBookNewestContent() {
			return bookNewestContent;
		}

		public void setBookNewestContent(String bookNewestContent) {
			this.bookNewestContent = bookNewestContent;
		}

		/**
		 * An int code that defaults to 0 until set; this class gives no meaning to its values.
		 */
		private int bookIsOver;
	}
}
