/*
 * Holds a Serializable payload for submitting a favorite: manga id, last-update timestamp and
 * update type. The values are set directly or copied from a SaveCollectBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 
 * 收藏提交
 * 
 */
public class SaveCollectEntity implements Serializable {

	private static final long serialVersionUID = 50871239239002722L;

	/** 漫画id */
	private int mangaId;
	/** 最后一次更新时间戳 */
	private String lastUpdateTimestamp;
	/** 更新类型 */
	private int updateType;

	public SaveCollectEntity() {
		super();
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public int getMangaId() {
		return mangaId;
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

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public SaveCollectEntity(SaveCollectBean bean) {
		super();
		// A null bean leaves mangaId and updateType at 0 and lastUpdateTimestamp null.
		if(bean == null)
			return;
		this.mangaId = bean.getMangaId();
		// Only the timestamp passes through StringUtils.toNonNullString; the two ints are copied
		// as they are.
		this.lastUpdateTimestamp = StringUtils.toNonNullString(bean.getLastUpdateTimestamp());
		this.updateType = bean.getUpdateType();
	}

}
