/*
 * Holds four strings for one list entry: a group title, a child name, and a left and a right
 * string for the child row, each set and read through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SelfFansBean implements Serializable {

	private static final long serialVersionUID = 2149267377008722596L;
	/**
	 * All four are declared together and start as null, so each one needs its own setter call.
	 */
	private String childLeftBitmap,childName,childRightBitmap,groupTitle;
	
	public String getChildLeftBitmap() {
		return childLeftBitmap;
	}
	public String getChildName() {
		return childName;
	}
	public String getChildRightBitmap() {
		return childRightBitmap;
	}
	public String getGroupTitle() {
		return groupTitle;
	}
	public void setChildLeftBitmap(String childLeftBitmap) {
		this.childLeftBitmap = childLeftBitmap;
	}
	public void setChildName(String childName) {
		this.childName = childName;
	}
	public void setChildRightBitmap(String childRightBitmap) {
		this.childRightBitmap = childRightBitmap;
	}
	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}
}
