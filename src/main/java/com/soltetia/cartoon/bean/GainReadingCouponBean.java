/*
 * Wraps the int status of a reading-coupon claim in a Serializable bean. The status stays 0 until
 * setGainStatus runs.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 领取阅读券
 * */
public class GainReadingCouponBean implements Serializable {

	private static final long serialVersionUID = -8556419996672826099L;
	private int gainStatus;// 领取状态

	public int getGainStatus() {
		return gainStatus;
	}

	public void setGainStatus(int gainStatus) {
		this.gainStatus = gainStatus;
	}
}
