/*
 * Holds one manga record for a user as plain mutable state. It keeps text fields for ids, names,
 * picture and section, soman-prefixed fields, int flags such as serialized, collected, cached and
 * over, and three long timestamps. Nothing is checked or derived: each setter stores its argument
 * and each getter returns the field. The 21-argument constructor fills every field at once, while
 * the empty one leaves ints and longs at 0 and Strings and rowId at null.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class MangaInfoBean2 {
	/**
	 * The only boxed numeric field, so unlike the int and long fields it can hold null when no row
	 * id is set.
	 */
	private Long rowId;
	private int userId;
	/**
	 * mangaId is text here while userId and somanMangaId are int, so callers must not assume the
	 * ids share a type.
	 */
	private String mangaId,mangaName;
	private String somanSectionName;
	private String somanUrl;
	private int somanMangaId;
	/**
	 * Read and written only through getNewest and setNewest; no accessor carries the is prefix.
	 */
	private int isNewest;
	private String mangaPic;
	private String sectionName,sectionTitle;
	private int serialized;
	private int chapterType;
	private long syncTime,updateTime;
	private String hideReason;
	private int collected;
	private int cached;
	private int showMoment;
	/**
	 * Stored independently of syncTime and updateTime; no accessor derives one from the other.
	 */
	private long sortTimestamp;
	private int over;


	public void setOver(int over) {
		this.over = over;
	}

	public void setShowMoment(int showMoment) {
		this.showMoment = showMoment;
	}

	public void setHideReason(String hideReason) {
		this.hideReason = hideReason;
	}

	public void setMangaId(String mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaPic(String mangaPic) {
		this.mangaPic = mangaPic;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public void setSomanMangaId(int somanMangaId) {
		this.somanMangaId = somanMangaId;
	}

	public void setSomanSectionName(String somanSectionName) {
		this.somanSectionName = somanSectionName;
	}

	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}
	public void setSortTimestamp(long sortTimestamp){this.sortTimestamp=sortTimestamp;}

	public void setSyncTime(long syncTime) {
		this.syncTime = syncTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	public int getChapterType() {
		return this.chapterType;
	}
	public int getSerialized() {
		return this.serialized;
	}
	public int getCached() {
		return this.cached;
	}
	public int getCollected() {
		return this.collected;
	}
	public int getNewest() {
		return this.isNewest;
	}
	public int getOver(){return  this.over;}
	public int getShowMoment(){return  this.showMoment;};
	public String getHideReason(){return this.hideReason;}
	public String getMangaId() {
		return this.mangaId;
	}
	public String getMangaName() {
		return this.mangaName;
	}
	public String getMangaPic() {
		return this.mangaPic;
	}
	public String getSectionName() {
		return this.sectionName;
	}
	public String getSectionTitle() {
		return this.sectionTitle;
	}

	public int getSomanMangaId() {
		return this.somanMangaId;
	}
	public String getSomanSectionName() {
		return this.somanSectionName;
	}
	public String getSomanUrl() {
		return this.somanUrl;
	}
	public long getSortTimestamp(){return  this.sortTimestamp;}

	public long getSyncTime() {
		return this.syncTime;
	}
	public long getUpdateTime() {
		return this.updateTime;
	}
	public int getUserId() {
		return this.userId;
	}
	public Long getRowId() {
		return this.rowId;
	}
	public void setChapterType(int chapterType) {
		this.chapterType = chapterType;
	}
	public void setSerialized(int serialized) {
		this.serialized =serialized;
	}
	public void setCached(int cached) {
		this.cached = cached;
	}
	public void setCollected(int collected) {
		this.collected = collected;
	}
	public void setNewest(int Newest) {
		this.isNewest = Newest;
	}


	/**
	 * Parameters follow the field declaration order, not the order of the assignments below.
	 * Neighbours often share a type, such as sectionName and sectionTitle, syncTime and
	 * updateTime, or collected, cached and showMoment, so a swapped argument compiles and is
	 * stored without any check.
	 */
	public MangaInfoBean2(Long rowId,int userId,String mangaId,String mangaName,
                          String somanSectionName,String somanUrl,int somanMangaId,int isNewest,
                          String mangaPic,String sectionName,String sectionTitle,int serialized,int chapterType,
                          long syncTime,long updateTime, String hideReason,
						  int collected,int cached,int showMoment,long sortTimestamp,int over){
		this.rowId=rowId;
		this.userId=userId;
		this.mangaId=mangaId;
		this.mangaName=mangaName;
		this.somanMangaId=somanMangaId;
		this.somanSectionName=somanSectionName;
		this.somanUrl=somanUrl;
		this.isNewest=isNewest;
		this.mangaPic=mangaPic;
		this.sectionName=sectionName;
		this.sectionTitle=sectionTitle;
		this.serialized=serialized;
		this.chapterType=chapterType;
		this.syncTime=syncTime;
		this.updateTime=updateTime;
		this.hideReason=hideReason;
		this.collected=collected;
		this.cached=cached;
		this.showMoment=showMoment;
		this.sortTimestamp=sortTimestamp;
		this.over=over;
	}
	/**
	 * Leaves rowId and every String null and every int and long 0; fields are then filled through
	 * setters.
	 */
	public MangaInfoBean2(){}
}
