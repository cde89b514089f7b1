/*
 * Serializable holder for two int ad switches with plain accessors; both read 0 until set, and no
 * value range is checked.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AdConfigBean implements Serializable {
	private static final long serialVersionUID = -5269953442649194498L;
	private int isEnableBusinessAd;// 是否启用商业广告
	private int isTimelyLoadStartAd;// 是否实时加载启动页广告

	public int getIsEnableBusinessAd() {
		return isEnableBusinessAd;
	}

	public int getIsTimelyLoadStartAd() {
		return isTimelyLoadStartAd;
	}

	public void setIsEnableBusinessAd(int isEnableBusinessAd) {
		this.isEnableBusinessAd = isEnableBusinessAd;
	}

	public void setIsTimelyLoadStartAd(int isTimelyLoadStartAd) {
		this.isTimelyLoadStartAd = isTimelyLoadStartAd;
	}

}
