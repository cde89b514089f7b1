/*
 * Holds one result of fetching a club's posts: a total count and a list of CircleUnderPostBean
 * entries, with a toString that prints both.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 获取群下帖子
 */
public class GetPostsByClubBean implements Serializable{

	private static final long serialVersionUID = 3221274368589216783L;
	/**
	 * Stored apart from the list and never compared with result.size(), so a list of 20 entries
	 * can sit beside a total of 135.
	 */
	private int total;
	private ArrayList<CircleUnderPostBean> result;
	public ArrayList<CircleUnderPostBean> getResult() {
		return result;
	}
	public int getTotal() {
		return total;
	}
	public void setResult(ArrayList<CircleUnderPostBean> result) {
		this.result = result;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * ArrayList.toString prints each element through its own toString, and a null list prints as
	 * "null".
	 */
	@Override
	public String toString() {
		return "GetPostsByClubBean{" +
				"total=" + total +
				", result=" + result +
				'}';
	}
}
