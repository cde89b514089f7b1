/*
 * Holds one page of book search results: a list of SearchBookBean entries plus a separate total
 * count. Each is exposed through plain getters and setters with no checks or conversions.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSearchBookBean implements Serializable{
	
	private ArrayList<SearchBookBean> result;
	/**
	 * total is set on its own, and nothing here ties it to the size of result.
	 */
	private int total;
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this bean; it is
	 * null until setResult is called.
	 */
	public ArrayList<SearchBookBean> getResult() {
		return result;
	}
	public int getTotal() {
		return total;
	}
	public void setResult(ArrayList<SearchBookBean> result) {
		this.result = result;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	/**
	 * As a non-static inner class, each SearchBookBean keeps a hidden reference to its enclosing
	 * GetSearchBookBean and needs one to be constructed. Serializing it also serializes that outer
	 * object.
	 */
	public class SearchBookBean implements Serializable{
		
		private String bookAuthor;
		private String bookContent;
		private String bookCoverimageUrl;	
		private String bookGrade;
		private int bookHot;
		private int bookId;
		private int bookIsOver;
		private String bookName;	
		private String bookTheme;
		public String getBookAuthor() {
			return bookAuthor;
		}
		public String getBookContent() {
			return bookContent;
		}
		
		public String getBookCoverimageUrl() {
			return bookCoverimageUrl;
		}
		public String getBookGrade() {
			return bookGrade;
		}
		public int getBookHot() {
			return bookHot;
		}
		public int getBookId() {
			return bookId;
		}
		public int getBookIsOver() {
			return bookIsOver;
		}
		public String getBookName() {
			return bookName;
		}
		public String getBookTheme() {
			return bookTheme;
		}
		public void setBookAuthor(String bookAuthor) {
			this.bookAuthor = bookAuthor;
		}
		public void setBookContent(String bookContent) {
			this.bookContent = bookContent;
		}
		public void setBookCoverimageUrl(String bookCoverimageUrl) {
			this.bookCoverimageUrl = bookCoverimageUrl;
		}
		public void setBookGrade(String bookGrade) {
			this.bookGrade = bookGrade;
		}
		public void setBookHot(int bookHot) {
			this.bookHot = bookHot;
		}
		public void setBookId(int bookId) {
			this.bookId = bookId;
		}
		public void setBookIsOver(int bookIsOver) {
			this.bookIsOver = bookIsOver;
		}
		public void setBookName(String bookName) {
			this.bookName = bookName;
		}
		public void setBookTheme(String bookTheme) {
			this.bookTheme = bookTheme;
		}
	}
}
