/*
 * Holds a Serializable upload record for syncing one reading-history entry: manga id, section id,
 * sectionPage, sectionApppage, last-update timestamp and update type. It is copied from a
 * SaveReadhistoryBean or set field by field through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 
 * 同步阅读历史记录上传
 */
public class SaveReadhistoryEntity implements Serializable {

	/**
	 * A negative version number is valid. Deserialization only checks that it equals the value
	 * stored in the stream.
	 */
	private static final long serialVersionUID = -1720687391270709044L;
	/** 漫画id */
	private int mangaId;
	/** 阅读的章节id */
	private int sectionId;
	/** 阅读的章页码id */
	private int sectionPage;
	/** 阅读的虚拟章页码id */
	private int sectionApppage;
	/** 最后一次更新时间戳 */
	private String lastUpdateTimestamp;
	/** 更新类型 */
	private int updateType;

	public SaveReadhistoryEntity() {
		super();
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public int getMangaId() {
		return mangaId;
	}

	public int getSectionApppage() {
		return sectionApppage;
	}

	public int getSectionId() {
		return sectionId;
	}

	public int getSectionPage() {
		return sectionPage;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setSectionApppage(int sectionApppage) {
		this.sectionApppage = sectionApppage;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionPage(int sectionPage) {
		this.sectionPage = sectionPage;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public SaveReadhistoryEntity(SaveReadhistoryBean bean) {
		super();
		// A null bean returns early, so the five ints stay 0 and lastUpdateTimestamp stays null.
		if(bean == null)
			return;
		this.mangaId = bean.getMangaId();
		this.sectionId = bean.getSectionId();
		this.sectionPage = bean.getSectionPage();
		this.sectionApppage = bean.getSectionApppage();
		// Of the six fields, only the timestamp is passed through StringUtils.toNonNullString.
		// sectionPage and sectionApppage come from separate getters and are not derived from each
		// other.
		this.lastUpdateTimestamp = StringUtils.toNonNullString(bean.getLastUpdateTimestamp());
		this.updateType = bean.getUpdateType();
	}
}
