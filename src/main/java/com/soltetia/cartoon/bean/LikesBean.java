/*
 * Pairs a list of LikesResultBean with an int total.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LikesBean implements Serializable {
	private static final long						serialVersionUID	= 4873510876074151470L;
	private ArrayList<LikesResultBean>	result;
	/**
	 * Starts at 3, not 0, and is never derived from result's size, so the two can differ until
	 * setTotal runs.
	 */
	private int										total				= 3;

	public ArrayList<LikesResultBean> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(ArrayList<LikesResultBean> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
