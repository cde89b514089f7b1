/*
 * Serializable holder pairing a payment name with an integer payment type through plain accessors;
 * the name starts null and the type 0.
 */
package com.melsavex.pay.gangupay;

import java.io.Serializable;

public class GanguPayBean implements Serializable {
	
	/**
	 * 付款名称
	 */
	private String paymentName;
	
	/**
	 * 付款方式类型
	 */
	private int paymentType;

	public String getPaymentName() {
		return paymentName;
	}

	public void setPaymentName(String paymentName) {
		this.paymentName = paymentName;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	

}
