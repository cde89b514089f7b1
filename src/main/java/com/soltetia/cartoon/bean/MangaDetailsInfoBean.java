/*
 * Holds one entry of a MangaDetailsBean list as sixteen short-named fields, seven ints and nine
 * Strings. Each field has a getter and setter that pass the value straight through with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MangaDetailsInfoBean implements Serializable {
	/**
	 * A fixed UID keeps serialized entries readable after compatible changes to this class.
	 */
	private static final long serialVersionUID = -5727696297828189325L;
	/**
	 * Every int field starts at 0 and every String at null, so an unset int is indistinguishable
	 * from one set to 0.
	 */
	private int mct;

	private String mctr;
	private String mcv;
	private int mid;
	private int min;
	private int mis;
	private String mlut;
	private String mmlut;
	// 名称
	private String mna;
	/**
	 * The five mrhs-prefixed fields mix types, three ints and two Strings, and are set one by one;
	 * nothing here keeps them consistent with each other.
	 */
	private String mrhs;
	private int mrhsap;
	private int mrhsi;
	private int mrhsp;
	private String mrhst;
	private String msn;
	private String mst;

	public int getMct() {
		return mct;
	}

	public String getMctr() {
		return mctr;
	}

	public String getMcv() {
		return mcv;
	}

	public int getMid() {
		return mid;
	}

	public int getMin() {
		return min;
	}

	public int getMis() {
		return mis;
	}

	public String getMlut() {
		return mlut;
	}

	public String getMmlut() {
		return mmlut;
	}

	public String getMna() {
		return mna;
	}

	public String getMrhs() {
		return mrhs;
	}

	public int getMrhsap() {
		return mrhsap;
	}

	public int getMrhsi() {
		return mrhsi;
	}

	public int getMrhsp() {
		return mrhsp;
	}

	public String getMrhst() {
		return mrhst;
	}

	public String getMsn() {
		return msn;
	}

	public String getMst() {
		return mst;
	}

	public void setMct(int mct) {
		this.mct = mct;
	}

	public void setMctr(String mctr) {
		this.mctr = mctr;
	}

	public void setMcv(String mcv) {
		this.mcv = mcv;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setMis(int mis) {
		this.mis = mis;
	}

	public void setMlut(String mlut) {
		this.mlut = mlut;
	}

	public void setMmlut(String mmlut) {
		this.mmlut = mmlut;
	}

	public void setMna(String mna) {
		this.mna = mna;
	}

	public void setMrhs(String mrhs) {
		this.mrhs = mrhs;
	}

	public void setMrhsap(int mrhsap) {
		this.mrhsap = mrhsap;
	}

	public void setMrhsi(int mrhsi) {
		this.mrhsi = mrhsi;
	}

	public void setMrhsp(int mrhsp) {
		this.mrhsp = mrhsp;
	}

	public void setMrhst(String mrhst) {
		this.mrhst = mrhst;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public void setMst(String mst) {
		this.mst = mst;
	}

}
