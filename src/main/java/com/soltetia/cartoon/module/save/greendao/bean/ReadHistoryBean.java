/*
 * Holds one entry tying a user to a cartoon and a section as plain mutable state. It keeps the
 * section and its title, page positions in readSectionPage, readSectionAppPage and clipPage, the
 * cartoon name and picture, and newSection fields naming a further section. Each setter stores its
 * argument unchanged and each getter returns the field, with no validation or derived values. The
 * constructor fills all eighteen fields at once; the empty constructor leaves ints at 0 and rowId
 * and Strings at null.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class ReadHistoryBean {
	private Long rowId;
	private int userId,cartoonId,sectionId;
	private String cartoonName,hadSaw,sectionTitle,newSection;
	/**
	 * newSectionId and newSectionTitleId are independent ints; setting newSection or
	 * newSectionTitle does not touch them.
	 */
	private int newSectionId;
	private int newSectionTitleId;
	/**
	 * time and syncTime are Strings here, not longs, so any ordering or arithmetic on them needs
	 * parsing by the caller.
	 */
	private String time;
	private String cartoonPic;
	/**
	 * Two separate page counters; nothing in the class keeps them in step, so updating one leaves
	 * the other as it was.
	 */
	private int readSectionPage,readSectionAppPage;
	private String newSectionTitle;
	private String syncTime;
	private int serialized;
	private int clipPage;


	public void setNewSectionTitleId(int newSectionTitleId) {
		this.newSectionTitleId = newSectionTitleId;
	}

	public void setNewSectionTitle(String newSectionTitle) {
		this.newSectionTitle = newSectionTitle;
	}

	public void setReadSectionAppPage(int readSectionAppPage) {
		this.readSectionAppPage = readSectionAppPage;
	}

	public void setReadSectionPage(int readSectionPage) {
		this.readSectionPage = readSectionPage;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public void setSyncTime(String syncTime) {
		this.syncTime = syncTime;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	public int getCartoonId() {
		return this.cartoonId;
	}
	public String getCartoonName() {
		return this.cartoonName;
	}
	public String getCartoonPic() {
		return this.cartoonPic;
	}
	public int getClipPage() {
		return this.clipPage;
	}
	public String getHadSaw() {
		return this.hadSaw;
	}
	public int getSerialized() {
		return this.serialized;
	}
	public String getNewSection() {
		return this.newSection;
	}
	public int getNewSectionId(){return this.newSectionId;}
	public int getNewSectionTitleId(){return this.newSectionTitleId;}
	public String getNewSectionTitle() {
		return this.newSectionTitle;
	}
	public int getReadSectionAppPage() {
		return this.readSectionAppPage;
	}
	public int getReadSectionPage() {
		return this.readSectionPage;
	}
	public int getSectionId() {
		return this.sectionId;
	}
	public String getSectionTitle() {
		return this.sectionTitle;
	}
	public String getSyncTime() {
		return this.syncTime;
	}
	public String getTime() {
		return this.time;
	}
	public int getUserId() {
		return this.userId;
	}
	public Long getRowId() {
		return this.rowId;
	}
	public void setCartoonId(int cartoonId) {
		this.cartoonId = cartoonId;
	}
	public void setCartoonName(String cartoonName) {
		this.cartoonName = cartoonName;
	}
	public void setCartoonPic(String cartoonPic) {
		this.cartoonPic = cartoonPic;
	}
	public void setClipPage(int clipPage) {
		this.clipPage = clipPage;
	}
	public void setHadSaw(String hadSaw) {
		this.hadSaw = hadSaw;
	}
	public void setSerialized(int serialized) {
		this.serialized =serialized;
	}
	public void setNewSection(String newSection) {
		this.newSection = newSection;
	}
	/**
	 * The parameter name differs, but the value goes straight into newSectionId.
	 */
	public void setNewSectionId(int newSectionId2){this.newSectionId=newSectionId2;}

	/**
	 * Parameters follow field declaration order. Runs of the same type, such as the four Strings
	 * from cartoonName to newSection, or readSectionPage and readSectionAppPage, compile even when
	 * swapped.
	 */
	public ReadHistoryBean(Long rowId,int userId,int cartoonId,int sectionId,String cartoonName,
                           String hadSaw,String sectionTitle,String newSection,int newSectionId,int newSectionTitleId,String time,String cartoonPic,
                           int readSectionPage,int readSectionAppPage,String newSectionTitle,String syncTime
			,int serialized,int clipPage){
		this.rowId=rowId;
		this.userId=userId;
		this.cartoonId=cartoonId;
		this.sectionId=sectionId;
		this.cartoonName=cartoonName;
		this.hadSaw=hadSaw;
		this.sectionTitle=sectionTitle;
		this.newSection=newSection;
		this.newSectionId=newSectionId;
		this.newSectionTitleId=newSectionTitleId;
		this.time=time;
		this.cartoonPic=cartoonPic;
		this.readSectionPage=readSectionPage;
		this.readSectionAppPage=readSectionAppPage;
		this.newSectionTitle=newSectionTitle;
		this.syncTime=syncTime;
		this.serialized=serialized;
		this.clipPage=clipPage;
	}
	/**
	 * Used where fields are filled one by one through setters.
	 */
	public ReadHistoryBean(){}

}
