/*
 * Holds one page of a comic list: the entries in mlt as MangaBean objects plus the total page
 * count. Both classes print their fields through toString.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaListBean implements Serializable {

	private static final long serialVersionUID = 4412986382980773044L;
	/**{@code MangaBean}
	 * 漫画
	 */
	private ArrayList<MangaBean> mlt;
	/**
	 * 总页数
	 */
	private int mps;

	public ArrayList<MangaBean> getMlt() {
		return mlt;
	}

	public int getMps() {
		return mps;
	}

	public void setMlt(ArrayList<MangaBean> mlt) {
		this.mlt = mlt;
	}

	public void setMps(int mps) {
		this.mps = mps;
	}

	/**
	 * Yields text like MangaListBean{mps=3, mlt=[MangaBean{...}, ...]}, with each element printed
	 * by MangaBean.toString and a null list shown as null.
	 */
	@Override
	public String toString() {
		return "MangaListBean{" +
				"mps=" + mps +
				", mlt=" + mlt +
				'}';
	}

	/**
	 * 漫画信息
	 */
	public class MangaBean implements Serializable{
		/**
		 * 漫画作者
		 */
		private String mar;
		/**
		 * 封面地址
		 */
		private String mcv;
		/**
		 * 漫画id
		 */
		private int mid;
		/**
		 * 漫画名称
		 */
		private String mna;
		/**
		 * 漫画最新章节名称
		 */
		private String mnc;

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

		public String getMnc() {
			return mnc;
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

		public void setMnc(String mnc) {
			this.mnc = mnc;
		}

		/**
		 * Prints null String fields as 'null' inside quotes. For example, mna "A" and mid 7 with
		 * the rest unset gives MangaBean{mna='A', mcv='null', mid=7, mar='null', mnc='null'}.
		 */
		@Override
		public String toString() {
			return "MangaBean{" +
					"mna='" + mna + '\'' +
					", mcv='" + mcv + '\'' +
					", mid=" + mid +
					", mar='" + mar + '\'' +
					", mnc='" + mnc + '\'' +
					'}';
		}
	}

}
