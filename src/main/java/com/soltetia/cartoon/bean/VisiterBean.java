/*
 * Holds a visitor's u, tk and un values in a serializable bean, with u starting at -1 and both
 * strings starting empty.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 游客类
 */
public class VisiterBean implements Serializable {
	private static final long serialVersionUID = 4685002489457799397L;
	private int u = -1;
	/**
	 * 游客token为空
	 */
	private String tk = "";
	/**
	 * 用户名为空
	 */
	private String un = "";

	public String getTk() {
		return tk;
	}

	public int getU() {
		return u;
	}

	public String getUn() {
		return un;
	}

	public void setTk(String tk) {
		this.tk = tk;
	}

	public void setU(int u) {
		this.u = u;
	}

	public void setUn(String un) {
		this.un = un;
	}

	@Override
	public String toString() {
		// Only u and tk are printed; un does not appear.
		return "VisiterBean [u=" + u + ", tk=" + tk + "]";
	}

}
