/*
 * Holds the fields that tie a soman work to a manga: the String soman id, plus the int manga id
 * and manga type, stored and returned unchanged.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SomanIdBean implements Serializable {
	
	private String somanId;// 同人id
	private int somanMangaId;// 漫画id
	private int somanMangaType;// 漫画类型

	public String getSomanId() {
		return somanId;
	}

	public int getSomanMangaId() {
		return somanMangaId;
	}

	public int getSomanMangaType() {
		return somanMangaType;
	}
	public void setSomanId(String somanId) {
		this.somanId = somanId;
	}
	public void setSomanMangaId(int somanMangaId) {
		this.somanMangaId = somanMangaId;
	}

	public void setSomanMangaType(int somanMangaType) {
		this.somanMangaType = somanMangaType;
	}
}
