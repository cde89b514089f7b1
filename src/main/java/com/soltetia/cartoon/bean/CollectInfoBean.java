/*
 * Holds a manga's name, cover URL, newest section, flags and timestamps as a Serializable bean. It
 * can be filled in two ways: the static get factory copies values from a GetDetailEntity, or
 * callers use the setters one field at a time. get passes text values through StringUtils helpers
 * and stamps lastUpdateTimestamp from ServerTimeSync at the moment of the call. Fields that get
 * does not touch are left for the caller to set. All other accessors are plain reads and writes
 * with no checks, and toString renders the state for logging.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.io.Serializable;

public class CollectInfoBean implements Serializable {

	/**
	 * Fixing the stream id keeps serialized instances readable after compatible field changes.
	 * Changing it makes earlier serialized data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 2292117947221016509L;
	private int mangaId;
	private String mangaName;
	private String mangaCoverimageUrl;
	private String mangaNewsectionName;
	private String mangaNewsectionTitle;
	private int mangaIsNewest;
	private int mangaIsSerialize;
	/**
	 * These are two different fields. In get, mangaLastUpdatetime comes from the entity's
	 * getMangaNewestTime, while lastUpdateTimestamp comes from the server clock when the bean is
	 * built.
	 */
	private String mangaLastUpdatetime;
	private int mangaSectionType;
	private String mangaHideReason;
	private String lastUpdateTimestamp;
	private String sortTimestamp;
	
	private int mangaIsOver;
	private int mangaType;
	private int mangaIsHaveOtherSource;
	/**
	 * isFav is read and written only through its accessors and is not part of the toString output.
	 */
	private int isFav;

	/**
	 * mDetailEntity must be non-null, because it is dereferenced right away. Fields not set here
	 * keep their defaults: sortTimestamp stays null, and mangaIsHaveOtherSource and isFav stay 0.
	 * Callers that need them must set them afterwards.
	 */
	public static CollectInfoBean get(GetDetailEntity mDetailEntity) {
		// The bean starts from the default constructor, so every int field is 0 and every String
		// field is null until a setter below assigns it.
		CollectInfoBean bean = new CollectInfoBean();
		// The id is converted to an int through StringUtils.toIntOrZero before it is stored.
		bean.setMangaId(StringUtils.toIntOrZero(mDetailEntity.getMangaId()));
		// Text values go through StringUtils.toNonNullString before storage, as do the cover URL,
		// name, newest time, section title and section name below.
		bean.setMangaHideReason(StringUtils.toNonNullString(mDetailEntity.getMangaHideReason()));
		bean.setMangaIsSerialize(mDetailEntity.getMangaIsOver());
		bean.setMangaIsOver(mDetailEntity.getMangaIsOver());
		bean.setMangaSectionType(mDetailEntity.getMangaSectionType());
		bean.setMangaCoverimageUrl(StringUtils.toNonNullString(mDetailEntity.getMangaCoverimageUrl()));
		bean.setMangaName(StringUtils.toNonNullString(mDetailEntity.getMangaName()));
		bean.setMangaIsNewest(mDetailEntity.getMangaIsNewest());
		bean.setMangaLastUpdatetime(StringUtils.toNonNullString(mDetailEntity.getMangaNewestTime()));
		bean.setMangaNewsectionTitle(StringUtils.toNonNullString(mDetailEntity.getMangaNewsectionTitle()));
		bean.setMangaNewsectionName(StringUtils.toNonNullString(mDetailEntity.getMangaNewsectionName()));
		// The value is captured when get runs, so two beans built from the same entity at
		// different moments differ here. String.valueOf turns the returned number into text.
		bean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
		bean.setMangaType(mDetailEntity.getMangaType());
		return bean;
	}

	public int getIsFav() {
		return isFav;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	public String getMangaHideReason() {
		return mangaHideReason;
	}

	public int getMangaId() {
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

	public int getMangaType() {
		return mangaType;
	}

	public String getSortTimestamp() {
		return sortTimestamp;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}

	public void setMangaId(int mangaId) {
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

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setSortTimestamp(String sortTimestamp) {
		this.sortTimestamp = sortTimestamp;
	}

	@Override
	public String toString() {
		// Lists every field except isFav and serialVersionUID. String fields are wrapped in single
		// quotes, and a null String prints as null.
		return "CollectInfoBean{" +
				"mangaId=" + mangaId +
				", mangaName='" + mangaName + '\'' +
				", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
				", mangaNewsectionName='" + mangaNewsectionName + '\'' +
				", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
				", mangaIsNewest=" + mangaIsNewest +
				", mangaIsSerialize=" + mangaIsSerialize +
				", mangaLastUpdatetime='" + mangaLastUpdatetime + '\'' +
				", mangaSectionType=" + mangaSectionType +
				", mangaHideReason='" + mangaHideReason + '\'' +
				", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
				", sortTimestamp='" + sortTimestamp + '\'' +
				", mangaIsOver=" + mangaIsOver +
				", mangaType=" + mangaType +
				", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
				'}';
	}
}
