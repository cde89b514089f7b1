/*
 * Holds one page of hot posts as a result list plus a total count, and toString prints both.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 热门推帖接口 解析bean
 * 
 */
public class GetHotPostBean implements Serializable {

	private static final long serialVersionUID = 1810447466441527330L;
	private ArrayList<HotPostBean> result;
	private int total;

	public ArrayList<HotPostBean> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(ArrayList<HotPostBean> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public String toString() {
		// Produces for example GetHotPostBean{total=2, result=[a, b]}. The list part uses each
		// element's own toString, and a null list prints as null.
		return "GetHotPostBean{" +
				"total=" + total +
				", result=" + result +
				'}';
	}
}
