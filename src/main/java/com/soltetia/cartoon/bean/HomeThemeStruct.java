/*
 * Holds a string mt, an int mti, two display flags and a fixed array of inner Manga entries, each
 * with three strings and an int; nothing here computes or checks values.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HomeThemeStruct implements Serializable {

	private static final long	serialVersionUID	= -70493971826704274L;

	/**
	 * Both flags start false; the setters are setIsShowTitle and setIsShowLine, while the getters
	 * share the field names.
	 */
	private boolean				isShowTitle			= false;
	private boolean				isShowLine			= false;
	private String				mt;
	private int					mti;
	/**
	 * Starts as three null slots and has no setter, so callers fill entries in place through the
	 * array getMangas returns.
	 */
	private Manga[]				mangas				= new Manga[3];

	public Manga[] getMangas() {
		return mangas;
	}

	public String getMt() {
		return mt;
	}

	public int getMti() {
		return mti;
	}

	public boolean isShowLine() {
		return isShowLine;
	}

	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setIsShowLine(boolean isShowLine) {
		this.isShowLine = isShowLine;
	}

	public void setIsShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}

	public void setMt(String mt) {
		this.mt = mt;
	}

	public void setMti(int mti) {
		this.mti = mti;
	}

	/**
	 * No serialVersionUID is declared here, so Java derives one from the class shape and any field
	 * edit changes it; being inner, each Manga also needs an enclosing HomeThemeStruct.
	 */
	public class Manga implements Serializable {

		private String				mar;

		private String				mcv;

		private int					mid;

		private String				mna;

		public String getMar() {
			return mar;
		}

		public String getMcv() {
			return mcv;
		}

		public int getMid() {
			return mid;
		}

		public String getMna() {
			return mna;
		}

		public void setMar(String mar) {
			this.mar = mar;
		}

		public void setMcv(String mcv) {
			this.mcv = mcv;
		}

		public void setMid(int mid) {
			this.mid = mid;
		}

		public void setMna(String mna) {
			this.mna = mna;
		}

	}

}
