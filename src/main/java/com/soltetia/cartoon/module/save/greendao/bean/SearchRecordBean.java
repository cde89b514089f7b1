/*
 * Plain mutable holder for one search string with a long time and a nullable boxed rowId; setters
 * and getters pass values through unchanged.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class SearchRecordBean {
	private Long rowId;
	private long time;
	private String searchRecord;

	public String getSearchRecord() {
		return this.searchRecord;
	}
	public long getTime() {
		return this.time;
	}
	public Long getRowId() {
		return this.rowId;
	}
	public void setSearchRecord(String searchRecord) {
		this.searchRecord = searchRecord;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	public SearchRecordBean(Long rowId, long time, String searchrecord){
		this.rowId=rowId;
		this.time=time;
		this.searchRecord=searchrecord;
	}
	/**
	 * Leaves searchRecord and rowId null and time 0.
	 */
	public SearchRecordBean(){}
}
