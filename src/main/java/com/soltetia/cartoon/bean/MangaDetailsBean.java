/*
 * Wraps a list of MangaDetailsInfoBean entries in mlt alongside the String mvss. Both start null,
 * and the getter hands back the stored list itself, not a copy.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaDetailsBean implements Serializable {

	private static final long serialVersionUID = -1549108506113377987L;
	private ArrayList<MangaDetailsInfoBean> mlt;
	private String mvss;
	public ArrayList<MangaDetailsInfoBean> getMlt() {
		return mlt;
	}

	public String getMvss() {
		return mvss;
	}

	public void setMlt(ArrayList<MangaDetailsInfoBean> mlt) {
		this.mlt = mlt;
	}

	public void setMvss(String mvss) {
		this.mvss = mvss;
	}

}
