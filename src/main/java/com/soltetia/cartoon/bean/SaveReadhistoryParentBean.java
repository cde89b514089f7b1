/*
 * Carries a server reply about read-history sync: a message and a list of the history records the
 * server changed, each one a ChangedReadhistory. Each record puts manga, novel and soman position
 * fields side by side in one object. Nothing here checks which group is filled, so readers pick
 * the fields to use by readhistoryType. Both classes only hold values: setters store what they
 * get, and getters return the stored object itself.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveReadhistoryParentBean implements Serializable {

	private static final long serialVersionUID = 727336943660361304L;

	/**
	 * Null until setChangedReadhistoryInfo runs, so callers must handle both a null list and an
	 * empty one.
	 */
	private ArrayList<ChangedReadhistory> changedReadhistoryInfo;// 服务器更新的记录项
	private String message;// 描述信息

	/**
	 * Returns the stored list, not a copy, so adding or removing items through it changes this
	 * bean.
	 */
	public ArrayList<ChangedReadhistory> getChangedReadhistoryInfo() {
		return changedReadhistoryInfo;
	}

	public String getMessage() {
		return message;
	}

	public void setChangedReadhistoryInfo(ArrayList<ChangedReadhistory> changedReadhistoryInfo) {
		this.changedReadhistoryInfo = changedReadhistoryInfo;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * This is a non-static inner class, so each instance keeps a hidden reference to a
	 * SaveReadhistoryParentBean and can only be built from one, as parent.new
	 * ChangedReadhistory(). Serializing a record also writes that parent.
	 */
	public class ChangedReadhistory implements Serializable {

		private static final long serialVersionUID = 3717562456317823134L;

		private int readhistoryType;// 阅读历史类型：0:漫画，1:小说
		private int bookId;// 小说书籍id
		private int bookSectionId;// 小说章节id
		/**
		 * This is a long, unlike the int position fields around it, so a location above
		 * Integer.MAX_VALUE still fits.
		 */
		private long bookSectionLocation;// 小说阅读位置
		private int mangaId;// 漫画id
		private int mangasectionId;// 漫画章节id
		private int mangasectionPage;// 漫画页id
		private int mangasectionApppage;// 只用于app阅读的页码，顺序用序号i
		private String somanId;// 同人id
		private String somanUrl;// 同人url
		private String somanSectionUrl;// 同人章节url
		/**
		 * Kept as a String and never parsed here. Each part of the pattern has a fixed width and
		 * runs from year down to second, so comparing two such strings character by character
		 * gives the same order as comparing the times.
		 */
		private String lastUpdateTimestamp;// 更新时间，格式：yyyy-MM-dd HH:mm:ss
		/**
		 * Stored with no range check, so any int passes through to whatever code applies the
		 * update.
		 */
		private int updateType;// 更新类型,表示本次修改的类型，0表示对表中的内容按原样进行替换，1表示把变化量加到原来的内容中去
		
		public int getBookId() {
			return bookId;
		}
		public int getBookSectionId() {
			return bookSectionId;
		}
		public long getBookSectionLocation() {
			return bookSectionLocation;
		}
		public String getLastUpdateTimestamp() {
			return lastUpdateTimestamp;
		}

		public int getMangaId() {
			return mangaId;
		}
		public int getMangasectionApppage() {
			return mangasectionApppage;
		}

		public int getMangasectionId() {
			return mangasectionId;
		}

		public int getMangasectionPage() {
			return mangasectionPage;
		}
		public int getReadhistoryType() {
			return readhistoryType;
		}
		public String getSomanId() {
			return somanId;
		}
		public String getSomanSectionUrl() {
			return somanSectionUrl;
		}
		public String getSomanUrl() {
			return somanUrl;
		}
		public int getUpdateType() {
			return updateType;
		}
		public void setBookId(int bookId) {
			this.bookId = bookId;
		}
		public void setBookSectionId(int bookSectionId) {
			this.bookSectionId = bookSectionId;
		}


		public void setBookSectionLocation(long bookSectionLocation) {
			this.bookSectionLocation = bookSectionLocation;
		}
		public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
			this.lastUpdateTimestamp = lastUpdateTimestamp;
		}
		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}
		public void setMangasectionApppage(int mangasectionApppage) {
			this.mangasectionApppage = mangasectionApppage;
		}
		public void setMangasectionId(int mangasectionId) {
			this.mangasectionId = mangasectionId;
		}
		public void setMangasectionPage(int mangasectionPage) {
			this.mangasectionPage = mangasectionPage;
		}
		public void setReadhistoryType(int readhistoryType) {
			this.readhistoryType = readhistoryType;
		}
		public void setSomanId(String somanId) {
			this.somanId = somanId;
		}
		public void setSomanSectionUrl(String somanSectionUrl) {
			this.somanSectionUrl = somanSectionUrl;
		}
		public void setSomanUrl(String somanUrl) {
			this.somanUrl = somanUrl;
		}
		public void setUpdateType(int updateType) {
			this.updateType = updateType;
		}
		/**
		 * Prints all thirteen fields, with the three soman strings and the timestamp in single
		 * quotes, so a null string shows as 'null'.
		 */
		@Override
		public String toString() {
			return "ChangedReadhistory{" +
					"readhistoryType=" + readhistoryType +
					", bookId=" + bookId +
					", bookSectionId=" + bookSectionId +
					", bookSectionLocation=" + bookSectionLocation +
					", mangaId=" + mangaId +
					", mangasectionId=" + mangasectionId +
					", mangasectionPage=" + mangasectionPage +
					", mangasectionApppage=" + mangasectionApppage +
					", somanId='" + somanId + '\'' +
					", somanUrl='" + somanUrl + '\'' +
					", somanSectionUrl='" + somanSectionUrl + '\'' +
					", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
					", updateType=" + updateType +
					'}';
		}
	}
}
