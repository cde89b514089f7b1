/*
 * Wraps one collected item for a list that can show manga, text-book or SomanCollectInfoEntity
 * entries, adding UI state for selection and detail loading. collectType records which kind the
 * item is, and the caller sets the matching one of the three info fields. Nothing in this class
 * checks that the type and the filled field agree.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class ChangedCollectEntity implements Serializable{

	private static final long serialVersionUID = 1229700218722465164L;

	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean select = false;

	private boolean detailLoadSuccess = false;

	private int collectType;

	private CollectInfoEntity mangaCollectInfo;

	private TxtCollectInfoEntity bookCollectInfo;

	private SomanCollectInfoEntity somanCollectInfo;

	public TxtCollectInfoEntity getBookCollectInfo() {
		return bookCollectInfo;
	}

	public int getCollectType() {
		return collectType;
	}

	public CollectInfoEntity getMangaCollectInfo() {
		return mangaCollectInfo;
	}

	public SomanCollectInfoEntity getSomanCollectInfo() {
		return somanCollectInfo;
	}

	public boolean isDetailLoadSuccess() {
		return detailLoadSuccess;
	}

	public boolean isSelect() {
		return select;
	}

	public void setBookCollectInfo(TxtCollectInfoEntity bookCollectInfo) {
		this.bookCollectInfo = bookCollectInfo;
	}

	public void setCollectType(int collectType) {
		this.collectType = collectType;
	}

	public void setDetailLoadSuccess(boolean detailLoadSuccess) {
		this.detailLoadSuccess = detailLoadSuccess;
	}

	public void setMangaCollectInfo(CollectInfoEntity mangaCollectInfo) {
		this.mangaCollectInfo = mangaCollectInfo;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

    public void setSomanCollectInfo(SomanCollectInfoEntity mSomanCollectInfo) {
        this.somanCollectInfo = mSomanCollectInfo;
    }

}
