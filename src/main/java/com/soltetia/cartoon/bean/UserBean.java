/*
 * Holds a user record as a serializable bean whose fields start with fixed defaults: -1 for ui,
 * empty strings for h, m and tk, and 0 for nm, while un starts null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 用户类
 */
public class UserBean implements Serializable {
	private static final long serialVersionUID = 5312024266103588321L;
	/**
	 * user_id，不是唯一值
	 */
	private int ui = -1;
	private String un;
	/**
	 * 用户头像地址
	 */
	private String h = "";
	/**
	 * 用户手机号
	 */
	private String m = "";
	private String tk = "";
	/**
	 * 用户通知模式0 ：正常模式，1：免打扰模式
	 */
	private int nm = 0;

	public String getH() {
		return h;
	}

	public String getM() {
		return m;
	}

	public int getNm() {
		return nm;
	}

	public String getTk() {
		return tk;
	}

	public int getUi() {
		return ui;
	}

	public String getUn() {
		return un;
	}

	public void setH(String h) {
		this.h = h;
	}

	public void setM(String m) {
		this.m = m;
	}

	public void setNm(int nm) {
		this.nm = nm;
	}

	public void setTk(String tk) {
		this.tk = tk;
	}

	public void setUi(int ui) {
		this.ui = ui;
	}

	public void setUn(String un) {
		this.un = un;
	}

	@Override
	public String toString() {
		// nm is left out of this text, and un prints as the word null until a setter assigns it.
		return "UserBean [ui=" + ui + ", un=" + un + ", h=" + h + ", m=" + m + ", tk=" + tk
				+ "]";
	}

}
