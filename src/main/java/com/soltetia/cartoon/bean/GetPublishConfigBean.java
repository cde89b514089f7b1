/*
 * Holds the publish permission for the picture circle and, when posting is refused, the link to
 * open instead.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 返回
 */
public class GetPublishConfigBean implements Serializable{

	private static final long serialVersionUID = 8666028713921600597L;
	/**
	 * 允许图圈发帖，1=允许发帖，0=不允许发帖
	 */
	private int isCanPublish;
	/**
	 * 不允许发帖时可跳转的链接（仅当不允许发帖时该字段才有值）
	 */
	private String url;
	/**
	 * Returns the raw int with no boolean conversion, so callers compare it against 1 or 0
	 * themselves.
	 */
	public int getIsCanPublish() {
		return isCanPublish;
	}
	public String getUrl() {
		return url;
	}
	public void setIsCanPublish(int isCanPublish) {
		this.isCanPublish = isCanPublish;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
