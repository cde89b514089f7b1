/*
 * Plain mutable holder pairing int userId, mangaId and sectionId with a nullable boxed rowId; the
 * full constructor sets all four, the empty one leaves rowId null and the ints 0.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class MangaReadBean {
	private Long rowId;
	private int userId, mangaId, sectionId;

	public int getMangaId() {
		return this.mangaId;
	}
	public int getSectionId() {
		return this.sectionId;
	}
	public int getUserId() {
		return this.userId;
	}
	public Long getRowId() {
		return this.rowId;
	}
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}
	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	/**
	 * The three int ids can be swapped without a compile error.
	 */
	public MangaReadBean(Long rowId,int userId,int mangaId, int sectionId){
		this.rowId=rowId;
		this.userId=userId;
		this.mangaId=mangaId;
		this.sectionId=sectionId;
	}
	public MangaReadBean(){}
}
