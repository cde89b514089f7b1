/*
 * Plain mutable record of a vulgar value for a userId and cartoonId at a long time, with a
 * nullable boxed rowId, a getter and setter per field, and an all-fields constructor plus an empty
 * one.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class CartoonVulgarBean {
	private Long rowId;
	private int userId, cartoonId, vulgar;
	private long time;

	public int getCartoonId() {
		return this.cartoonId;
	}
	public long getTime() {
		return this.time;
	}
	public int getUserId() {
		return this.userId;
	}
	public int getVulgar() {
		return this.vulgar;
	}
	public Long getRowId() {
		return this.rowId;
	}
	public void setCartoonId(int cartoonId) {
		this.cartoonId = cartoonId;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setVulgar(int vulgar) {
		this.vulgar = vulgar;
	}
	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	/**
	 * Arguments follow field order; userId, cartoonId and vulgar are all int, so swapped arguments
	 * still compile.
	 */
	public CartoonVulgarBean(Long rowId, int userId, int cartoonId, int vulgar, long time){
		this.rowId=rowId;
		this.userId=userId;
		this.cartoonId=cartoonId;
		this.vulgar=vulgar;
		this.time=time;
	}
	public CartoonVulgarBean(){}
}
