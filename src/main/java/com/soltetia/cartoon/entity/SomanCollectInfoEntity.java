/*
 * Holds one collect-list record for a manga as a serializable bag of flat fields, filled either
 * through its setters or in one pass from a CollectInfoBean. The bean constructor copies a subset
 * of the fields, sending each string through StringUtils.toNonNullString and copying each int
 * straight across. Every field it does not touch keeps its Java default (null for strings, 0 for
 * ints) until a setter runs. toString renders the fields as text, and nothing here validates or
 * derives values.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A mutable holder with no invariants: setters accept any value, including null strings and
 * negative ints, and no field depends on another.
 */
public class SomanCollectInfoEntity implements Serializable {


	/**
	 * Fixed stream version id: keeping it unchanged lets Java serialization read instances written
	 * earlier after compatible field changes, while changing it makes those older streams fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 2292117947221016509L;

	/**
	 * The int fields are stored exactly as received from the bean or a setter and are never tested
	 * as booleans here, so any value, not only 0 or 1, survives unchanged.
	 */
	private int isCache;
	private int isCollect;
	private int isFav;
	private int isshowmoment;
	/**
	 * The bean constructor fills this from getLastUpdateTimestamp, not from a getter of the same
	 * name, so it is kept apart from mangaLastUpdatetime.
	 */
	private String lastUpdatetime;
	private String mangaCoverimageUrl;
	private String mangaHideReason;
	private String mangaId;
	private int mangaIsHaveOtherSource;
	private int mangaIsNewest;
	private int mangaIsOver;
	private int mangaIsSerialize;
	/**
	 * Not set by the bean constructor, so it stays null until setMangaLastReadTime is called.
	 */
	private String mangaLastReadTime;
	private String mangaLastUpdatetime;
	private String mangaName;
	private String mangaNewsectionName;
	private String mangaNewsectionTitle;
	private int mangaSectionType;
	private int mangaType;
	/**
	 * None of the readHistory fields are filled by the bean constructor, so after construction
	 * from a CollectInfoBean they read null or 0 until their setters run.
	 */
	private String readHistorySection;
	private int readHistorySectionAppPage;
	private int readHistorySectionId;
	private int readHistorySectionPage;
	private String readHistorySectionTitle;
	/**
	 * somanMangaId, somanSectionName and somanUrl likewise have only their setters as sources in
	 * this class.
	 */
	private int somanMangaId;
	private String somanSectionName;
	private String somanUrl;
	private String sortTimestamp;

	/**
	 * Leaves every field at its default, for code that fills the record through setters.
	 */
	public SomanCollectInfoEntity() {

	}



	public int getIsCache() {
		return isCache;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public int getIsFav() {
		return isFav;
	}

	public int getIsshowmoment() {
		return isshowmoment;
	}

	public String getLastUpdatetime() {
		return lastUpdatetime;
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

	public String getMangaLastReadTime() {
		return mangaLastReadTime;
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

	public int getMangaType() {
		return mangaType;
	}

	public String getReadHistorySection() {
		return readHistorySection;
	}

	public int getReadHistorySectionAppPage() {
		return readHistorySectionAppPage;
	}

	public int getReadHistorySectionId() {
		return readHistorySectionId;
	}

	public int getReadHistorySectionPage() {
		return readHistorySectionPage;
	}

	public String getReadHistorySectionTitle() {
		return readHistorySectionTitle;
	}

	public int getSomanMangaId() {
		return somanMangaId;
	}

	public String getSomanSectionName() {
		return somanSectionName;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public String getSortTimestamp() {
		return sortTimestamp;
	}

	public void setIsCache(int isCache) {
		this.isCache = isCache;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setIsshowmoment(int isshowmoment) {
		this.isshowmoment = isshowmoment;
	}

	public void setLastUpdatetime(String lastUpdatetime) {
		this.lastUpdatetime = lastUpdatetime;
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

	public void setMangaLastReadTime(String mangaLastReadTime) {
		this.mangaLastReadTime = mangaLastReadTime;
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

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setReadHistorySection(String readHistorySection) {
		this.readHistorySection = readHistorySection;
	}

	public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
		this.readHistorySectionAppPage = readHistorySectionAppPage;
	}

	public void setReadHistorySectionId(int readHistorySectionId) {
		this.readHistorySectionId = readHistorySectionId;
	}

	public void setReadHistorySectionPage(int readHistorySectionPage) {
		this.readHistorySectionPage = readHistorySectionPage;
	}

	public void setReadHistorySectionTitle(String readHistorySectionTitle) {
		this.readHistorySectionTitle = readHistorySectionTitle;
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

	public void setSortTimestamp(String sortTimestamp) {
		this.sortTimestamp = sortTimestamp;
	}

	/**
	 * Lists the fields in its own order rather than declaration order and leaves out isFav, so the
	 * printed text does not show that flag.
	 */
	@Override
	public String toString() {
		return "SomanCollectInfoEntity{" +
				"mangaId='" + mangaId + '\'' +
				", somanMangaId=" + somanMangaId +
				", somanUrl='" + somanUrl + '\'' +
				", somanSectionName='" + somanSectionName + '\'' +
				", mangaName='" + mangaName + '\'' +
				", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
				", mangaNewsectionName='" + mangaNewsectionName + '\'' +
				", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
				", mangaIsNewest=" + mangaIsNewest +
				", mangaIsSerialize=" + mangaIsSerialize +
				", mangaLastUpdatetime='" + mangaLastUpdatetime + '\'' +
				", mangaSectionType=" + mangaSectionType +
				", mangaHideReason='" + mangaHideReason + '\'' +
				", lastUpdatetime='" + lastUpdatetime + '\'' +
				", mangaIsOver=" + mangaIsOver +
				", isCollect=" + isCollect +
				", isCache=" + isCache +
				", isshowmoment=" + isshowmoment +
				", readHistorySection='" + readHistorySection + '\'' +
				", readHistorySectionId=" + readHistorySectionId +
				", readHistorySectionTitle='" + readHistorySectionTitle + '\'' +
				", readHistorySectionAppPage=" + readHistorySectionAppPage +
				", readHistorySectionPage=" + readHistorySectionPage +
				", sortTimestamp='" + sortTimestamp + '\'' +
				", mangaLastReadTime='" + mangaLastReadTime + '\'' +
				", mangaType=" + mangaType +
				", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
				'}';
	}

	/**
	 * Copies fifteen values from the bean. A null bean returns early and yields the same
	 * all-default object that the no-arg constructor gives.
	 */
	public SomanCollectInfoEntity(CollectInfoBean bean) {
		if (null == bean)
			return;
		// Each string result passes through StringUtils.toNonNullString before it is stored, while
		// the int getters are copied directly because a primitive cannot be null.
		this.mangaId = StringUtils.toNonNullString(bean.getMangaId());
		this.mangaName = StringUtils.toNonNullString(bean.getMangaName());
		this.mangaCoverimageUrl = StringUtils.toNonNullString(bean.getMangaCoverimageUrl());
		this.mangaNewsectionName = StringUtils.toNonNullString(bean.getMangaNewsectionName());
		this.mangaNewsectionTitle = StringUtils.toNonNullString(bean.getMangaNewsectionTitle());
		this.mangaIsNewest = bean.getMangaIsNewest();
		this.mangaIsSerialize = bean.getMangaIsSerialize();
		this.mangaLastUpdatetime = StringUtils.toNonNullString(bean.getMangaLastUpdatetime());
		this.mangaSectionType = bean.getMangaSectionType();
		this.mangaHideReason = StringUtils.toNonNullString(bean.getMangaHideReason());
		// The names differ here: the bean's last-update timestamp lands in lastUpdatetime, not in
		// mangaLastUpdatetime.
		this.lastUpdatetime = StringUtils.toNonNullString(bean.getLastUpdateTimestamp());
		// sortTimestamp is kept as text, so any ordering by it depends on how callers compare the
		// strings.
		this.sortTimestamp = StringUtils.toNonNullString(bean.getSortTimestamp());
		this.mangaIsOver = bean.getMangaIsOver();
		this.mangaType = bean.getMangaType();
		// Of isCache, isCollect, isFav and isshowmoment, only isFav is set by this constructor,
		// and the other three remain 0.
		this.isFav = bean.getIsFav();
	}
}
