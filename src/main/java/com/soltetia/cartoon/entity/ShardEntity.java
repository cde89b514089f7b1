/*
 * Holds one Serializable share option: its name, icon id, content, URL, an int tag and a click
 * flag, all set through setters.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

/**
 * 类描述：分享
 * 
 */

public class ShardEntity implements Serializable {

	/**
	 * Fixed serialization version; a mismatch with a stored stream fails deserialization.
	 */
	private static final long serialVersionUID = -9138419796470517223L;

	private String shardName;
	private int shardIconId;
	private String shareContent;
	private String shareUrl;
	private int tag;
	/**
	 * Starts false. Only setIsClick changes it, and nothing in this class resets it.
	 */
	private boolean isClick = false;

	public ShardEntity() {
		super();
	}

	public int getShardIconId() {
		return shardIconId;
	}

	public String getShardName() {
		return shardName;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public int getTag() {
		return tag;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setIsClick(boolean click) {
		isClick = click;
	}

	public void setShardIconId(int shardIconId) {
		this.shardIconId = shardIconId;
	}

	public void setShardName(String shardName) {
		this.shardName = shardName;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
