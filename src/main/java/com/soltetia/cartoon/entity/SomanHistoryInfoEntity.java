/*
 * Represents one reading-history entry for a manga as a serializable set of flat fields, built
 * through setters or by one of two mapping constructors. One constructor reads a MangaDetailBean2
 * and the other a ReadhistoryInfoBean. Both fill the same manga and section fields, but they
 * differ in how much they cover and in how they treat nulls. The MangaDetailBean2 path also copies
 * the clip page, the add, cache and moment flags, the author and the type, while the
 * ReadhistoryInfoBean path leaves those at 0 or null. Fields that neither constructor writes, such
 * as the soman fields and sectionLocation, come only from setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ReadhistoryInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.MangaDetailBean2;

import java.io.Serializable;

/**
 * Mutable and unchecked: setters store any value, and nothing keeps the section fields consistent
 * with one another.
 */
public class SomanHistoryInfoEntity implements Serializable {

	/**
	 * Pinned serialization id: previously serialized history entries stay readable only while this
	 * value stays the same.
	 */
	private static final long serialVersionUID = 4142853041768651057L;
	
	private int clippage;
	private int isAdd;
	private int isCache;
	private int isshowmoment;
	private String lastUpdatetime;
	private String mangaAuthor;
	private String mangaCoverimageUrl;
	private String mangaHideReason;
	private String mangaId;
	private int mangaIsHaveOtherSource;
	private int mangaIsNewest;
	private int mangaIsOver;
	private int mangaIsSerialize;
	private String mangaLastUpdatetime;
	private String mangaName;
	private String mangaNewsectionName;
	private String mangaNewsectionTitle;
	private int mangaSectionType;
	/**
	 * No constructor here writes mangaSectionUrl, so only setMangaSectionUrl gives it a value.
	 */
	private String mangaSectionUrl;
	private int mangaType;
	private int sectionApppage;
	private int sectionId;
	/**
	 * The only long field. It is set only through setSectionLocation, so it reads 0 after either
	 * mapping constructor.
	 */
	private long sectionLocation;
	/**
	 * The MangaDetailBean2 constructor fills sectionName, sectionId and sectionTitle from the
	 * bean's getReadSection* getters, and it fills the mangaNewsection fields from getSectionName
	 * and getSectionTitle, so the two groups can differ.
	 */
	private String sectionName;
	private int sectionPage;
	private String sectionTitle;
	/**
	 * somanMangaId and the three soman string fields are written only by their setters.
	 */
	private int somanMangaId;
	private String somanSectionName;
	private String somanSectionUrl;
	private String somanUrl;

	/**
	 * Leaves all fields at their defaults, for code that fills the entry through setters.
	 */
	public SomanHistoryInfoEntity() {

	}

	public int getClippage() {
		return clippage;
	}

	public int getIsAdd() {
		return isAdd;
	}

	public int getIsCache() {
		return isCache;
	}

	public int getIsshowmoment() {
		return isshowmoment;
	}

	public String getLastUpdatetime() {
		return lastUpdatetime;
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	public String getMangaHideReason() {
		return mangaHideReason;
	}

	public String getMangaId() {
		return mangaId;
	}

	public int getMangaIsHaveOtherSource() {
		return mangaIsHaveOtherSource;
	}

	public int getMangaIsNewest() {
		return mangaIsNewest;
	}

	public int getMangaIsOver() {
		return mangaIsOver;
	}

	public int getMangaIsSerialize() {
		return mangaIsSerialize;
	}

	public String getMangaLastUpdatetime() {
		return mangaLastUpdatetime;
	}
	public String getMangaName() {
		return mangaName;
	}

	public String getMangaNewsectionName() {
		return mangaNewsectionName;
	}

	public String getMangaNewsectionTitle() {
		return mangaNewsectionTitle;
	}

	public int getMangaSectionType() {
		return mangaSectionType;
	}

	public String getMangaSectionUrl() {
		return mangaSectionUrl;
	}

	public int getMangaType() {
		return mangaType;
	}

	public int getSectionApppage() {
		return sectionApppage;
	}

	public int getSectionId() {
		return sectionId;
	}

	public long getSectionLocation() {
		return sectionLocation;
	}

	public String getSectionName() {
		return sectionName;
	}

	public int getSectionPage() {
		return sectionPage;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public int getSomanMangaId() {
		return somanMangaId;
	}

	public String getSomanSectionName() {
		return somanSectionName;
	}

	public String getSomanSectionUrl() {
		return somanSectionUrl;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public void setClippage(int clippage) {
		this.clippage = clippage;
	}
	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}
	public void setIsCache(int isCache) {
		this.isCache = isCache;
	}
	public void setIsshowmoment(int isshowmoment) {
		this.isshowmoment = isshowmoment;
	}

	public void setLastUpdatetime(String lastUpdatetime) {
		this.lastUpdatetime = lastUpdatetime;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}

	public void setMangaId(String mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
		this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
	}

	public void setMangaIsNewest(int mangaIsNewest) {
		this.mangaIsNewest = mangaIsNewest;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}

	public void setMangaIsSerialize(int mangaIsSerialize) {
		this.mangaIsSerialize = mangaIsSerialize;
	}

	public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
		this.mangaLastUpdatetime = mangaLastUpdatetime;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaNewsectionName(String mangaNewsectionName) {
		this.mangaNewsectionName = mangaNewsectionName;
	}

	public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
		this.mangaNewsectionTitle = mangaNewsectionTitle;
	}

	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}

	public void setMangaSectionUrl(String mangaSectionUrl) {
		this.mangaSectionUrl = mangaSectionUrl;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setSectionApppage(int sectionApppage) {
		this.sectionApppage = sectionApppage;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionLocation(long sectionLocation) {
		this.sectionLocation = sectionLocation;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSectionPage(int sectionPage) {
		this.sectionPage = sectionPage;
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
    
	public void setSomanSectionUrl(String somanSectionUrl) {
		this.somanSectionUrl = somanSectionUrl;
	}
	
	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}
	
	/**
	 * Includes all thirty fields, in an order of its own rather than declaration order.
	 */
	@Override
	public String toString() {
		return "SomanHistoryInfoEntity{" +
				"mangaId='" + mangaId + '\'' +
				", mangaName='" + mangaName + '\'' +
				", somanMangaId=" + somanMangaId +
				", somanUrl='" + somanUrl + '\'' +
				", somanSectionName='" + somanSectionName + '\'' +
				", somanSectionUrl='" + somanSectionUrl + '\'' +
				", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
				", mangaNewsectionName='" + mangaNewsectionName + '\'' +
				", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
				", sectionId=" + sectionId +
				", sectionName='" + sectionName + '\'' +
				", sectionTitle='" + sectionTitle + '\'' +
				", sectionPage=" + sectionPage +
				", sectionApppage=" + sectionApppage +
				", mangaIsNewest=" + mangaIsNewest +
				", mangaIsSerialize=" + mangaIsSerialize +
				", mangaLastUpdatetime='" + mangaLastUpdatetime + '\'' +
				", mangaSectionType=" + mangaSectionType +
				", mangaHideReason='" + mangaHideReason + '\'' +
				", mangaSectionUrl='" + mangaSectionUrl + '\'' +
				", lastUpdatetime='" + lastUpdatetime + '\'' +
				", clippage=" + clippage +
				", isAdd=" + isAdd +
				", isCache=" + isCache +
				", isshowmoment=" + isshowmoment +
				", mangaIsOver=" + mangaIsOver +
				", mangaAuthor='" + mangaAuthor + '\'' +
				", mangaType=" + mangaType +
				", sectionLocation=" + sectionLocation +
				", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
				'}';
	}

	/**
	 * A null bean returns early, leaving the same defaults as the no-arg constructor.
	 */
	public SomanHistoryInfoEntity(MangaDetailBean2 bean2){
		if (null == bean2)
			return;
		this.mangaId = StringUtils.toNonNullString(bean2.getMangaId());
		this.mangaName = StringUtils.toNonNullString(bean2.getMangaName());
		this.mangaCoverimageUrl = StringUtils.toNonNullString(bean2.getMangaCover());
		// The bean's plain section name and title go into the mangaNewsection fields, not into
		// sectionName, which the read-section getter fills two lines below.
		this.mangaNewsectionName = StringUtils.toNonNullString(bean2.getSectionName());
		this.mangaNewsectionTitle = StringUtils.toNonNullString(bean2.getSectionTitle());
		this.sectionName = StringUtils.toNonNullString(bean2.getReadSection());
		this.sectionId = bean2.getReadSectionId();
		this.sectionTitle = StringUtils.toNonNullString(bean2.getReadSectionTitle());
		this.sectionPage = bean2.getReadSectionPage();
		this.sectionApppage = bean2.getReadSectionAppPage();
		this.mangaIsNewest = bean2.getIsNewest();
		this.mangaIsSerialize = bean2.getIsSerialize();
		// Built by string concatenation instead of toNonNullString, so the stored text is
		// String.valueOf of the getter's result. For example, a value of 1500 is stored as "1500",
		// and a null reference would be stored as the text "null".
		this.mangaLastUpdatetime = "" + bean2.getMangaLastUpdateTime();
		this.mangaSectionType = bean2.getChapterType();
		// Copied without toNonNullString, so whatever the bean returns, null included, is stored
		// as is. mangaAuthor below is handled the same way.
		this.mangaHideReason = bean2.getMangaHideReason();
		// The sync time goes through StringUtils.longToString, which turns it into the text stored
		// in lastUpdatetime.
		this.lastUpdatetime = StringUtils.longToString( bean2.getSyncTime() );
		// Apart from mangaIsOver, the values copied from here down are ones the
		// ReadhistoryInfoBean constructor never sets: clip page, the add, cache and moment flags,
		// author and type.
		this.clippage = bean2.getClipPage();
		this.isAdd = bean2.getIsAdd();
		this.isCache = bean2.getIsCache();
		this.isshowmoment = bean2.getIsShowMoment();
		this.mangaIsOver = bean2.getIsOver();
		this.mangaAuthor = bean2.getMangaAuthor();
		this.mangaType = bean2.getMangaType();


	}

	/**
	 * A null bean returns early. Otherwise strings go through toNonNullString and ints are copied,
	 * covering the manga, section and update fields but not clippage, isAdd, isCache,
	 * isshowmoment, mangaAuthor or mangaType.
	 */
	public SomanHistoryInfoEntity(ReadhistoryInfoBean infoBean){
		if (null == infoBean)
			return;
		this.mangaId = StringUtils.toNonNullString(infoBean.getMangaId());
		this.mangaName = StringUtils.toNonNullString(infoBean.getMangaName());
		this.mangaCoverimageUrl = StringUtils.toNonNullString(infoBean.getMangaCoverimageUrl());
		this.mangaNewsectionName = StringUtils.toNonNullString(infoBean.getMangaNewsectionName());
		this.mangaNewsectionTitle = StringUtils.toNonNullString(infoBean.getMangaNewsectionTitle());
		// Here the section fields map from getters with the same names, whereas the
		// MangaDetailBean2 constructor takes them from getReadSection* getters.
		this.sectionId = infoBean.getSectionId();
		this.sectionName = StringUtils.toNonNullString(infoBean.getSectionName());
		this.sectionTitle = StringUtils.toNonNullString(infoBean.getSectionTitle());
		this.sectionPage = infoBean.getSectionPage();
		this.sectionApppage = infoBean.getSectionApppage();
		this.mangaIsNewest = infoBean.getMangaIsNewest();
		this.mangaIsSerialize = infoBean.getMangaIsSerialize();
		this.mangaLastUpdatetime = StringUtils.toNonNullString(infoBean.getMangaLastUpdatetime());
		this.mangaSectionType = infoBean.getMangaSectionType();
		// On this path mangaHideReason does pass through toNonNullString, unlike the
		// MangaDetailBean2 path.
		this.mangaHideReason = StringUtils.toNonNullString(infoBean.getMangaHideReason());
		// lastUpdatetime comes from getLastUpdateTimestamp via toNonNullString, not from a long
		// converted by longToString as in the other constructor.
		this.lastUpdatetime = StringUtils.toNonNullString(infoBean.getLastUpdateTimestamp());
		this.mangaIsOver = infoBean.getMangaIsOver();

	}

}
