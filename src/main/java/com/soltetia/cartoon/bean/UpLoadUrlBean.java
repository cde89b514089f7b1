/*
 * Pairs two string lists describing an upload in one serializable object.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 上传以后的相对路径以及老文件名
 */
public class UpLoadUrlBean implements Serializable {
	private static final long serialVersionUID = -8623618657514866882L;

	/**
	 * 老文件名
	 */
	private ArrayList<String> oldFileName;
	/**
	 * 相对路径
	 */
	private ArrayList<String> relativeUrl;

	public ArrayList<String> getOldFileName() {
		return oldFileName;
	}

	public ArrayList<String> getRelativeUrl() {
		return relativeUrl;
	}

	/**
	 * Both setters keep the caller's list reference rather than a copy, so later edits to that
	 * list show through the getters; nothing checks that the two lists have equal length.
	 */
	public void setOldFileName(ArrayList<String> oldFileName) {
		this.oldFileName = oldFileName;
	}

	public void setRelativeUrl(ArrayList<String> relativeUrl) {
		this.relativeUrl = relativeUrl;
	}
}
