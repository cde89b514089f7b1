/*
 * Groups up to six manga sections for one display row. It also holds an optional title, an update
 * time, and two flags that say whether the title and the update time are shown.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.MangaSectionEntity;

import java.io.Serializable;

public class SectionsStruct implements Serializable {

	private static final long serialVersionUID = -3523223234466445624L;

	/**
	 * Created once with six null slots and given no setter. The getter hands out this same array,
	 * so callers fill slots in place and must skip the nulls.
	 */
	private MangaSectionEntity[] sectionLines = new MangaSectionEntity[6];
	public MangaSectionEntity[] getSectionLines() {
		return sectionLines;
	}
	public String getTitle() {
		return title;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public boolean isShowTitle() {
		return isShowTitle;
	}
	public boolean isShowUpdate() {
		return isShowUpdate;
	}
	public void setIsShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}
	public void setIsShowUpdate(boolean isShowUpdate) {
		this.isShowUpdate = isShowUpdate;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	private String title;
	private String updateTime;
	private boolean isShowTitle = false;
	private boolean isShowUpdate =false;

	
	
}
