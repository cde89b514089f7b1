/*
 * Wraps one reading-history entry for a list that mixes manga, text-book and
 * SomanHistoryInfoEntity records, adding per-row display state. readhistoryType says which kind
 * the entry is, and the caller fills the matching one of the three record fields. The class itself
 * does not check that the type and the filled field agree.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class ChangedReadhistoryEntity implements Serializable {

	private static final long serialVersionUID = 4476341309003384425L;

	/**
	 * All four flags start false. last, showTitleSpace and titleView hold row layout state that
	 * this class stores without interpreting it.
	 */
	private boolean last = false;
	private boolean select = false;
	private boolean showTitleSpace = false;
	private boolean detailLoadSuccess = false;

	private String titleView;

	/**
	 * Defaults to 0 until setReadhistoryType is called, so an entry left unset reports type 0
	 * whatever record it holds.
	 */
	private int readhistoryType;

	private ReadhistoryInfoEntity mangaReadhistory;

	private TxtReadhistoryInfoEntity bookReadhistory;

	private SomanHistoryInfoEntity somanHistory;

	public TxtReadhistoryInfoEntity getBookReadhistory() {
		return bookReadhistory;
	}

	public ReadhistoryInfoEntity getMangaReadhistory() {
		return mangaReadhistory;
	}

	public int getReadhistoryType() {
		return readhistoryType;
	}

	public SomanHistoryInfoEntity getSomanHistory() {
		return somanHistory;
	}

	public String getTitleView() {
		return titleView;
	}

	public boolean isDetailLoadSuccess() {
		return detailLoadSuccess;
	}

	public boolean isLast() {
		return last;
	}

	public boolean isSelect() {
		return select;
	}

	public boolean isShowTitleSpace() {
		return showTitleSpace;
	}

	public void setBookReadhistory(TxtReadhistoryInfoEntity bookReadhistory) {
		this.bookReadhistory = bookReadhistory;
	}

	public void setDetailLoadSuccess(boolean detailLoadSuccess) {
		this.detailLoadSuccess = detailLoadSuccess;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public void setMangaReadhistory(ReadhistoryInfoEntity mangaReadhistory) {
		this.mangaReadhistory = mangaReadhistory;
	}

	public void setReadhistoryType(int readhistoryType) {
		this.readhistoryType = readhistoryType;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setShowTitleSpace(boolean showTitleSpace) {
		this.showTitleSpace = showTitleSpace;
	}

	public void setSomanHistory(SomanHistoryInfoEntity somanHistory) {
		this.somanHistory = somanHistory;
	}

	public void setTitleView(String titleView) {
		this.titleView = titleView;
	}

}
