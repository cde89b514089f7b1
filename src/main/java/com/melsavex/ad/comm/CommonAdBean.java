/*
 * Serializable data holder for one ad slot: position, SDK type, size, vendor name and pid, and
 * show duration, each with a plain getter and setter.
 */
package com.melsavex.ad.comm;

import java.io.Serializable;

/**
 * 广告对象
 * 
 */
public class CommonAdBean implements Serializable {
	/**
	 * BaseAdLoader.loadByPosition routes only values 1 to 6; the default 0 loads nothing.
	 */
	private int position;
	private int sdkType;
	private int height;
	private int width;
	private String vendorName;
	private String vendorPid;
	private int showDuration;

	public int getHeight() {
		return height;
	}

	public int getPosition() {
		return position;
	}

	public int getSdkType() {
		return sdkType;
	}

	public int getShowDuration() {
		return showDuration;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getVendorPid() {
		return vendorPid;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSdkType(int sdkType) {
		this.sdkType = sdkType;
	}

	public void setShowDuration(int showDuration) {
		this.showDuration = showDuration;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public void setVendorPid(String vendorPid) {
		this.vendorPid = vendorPid;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
