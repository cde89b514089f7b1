/*
 * Carries an order title and a server-built order string beside the fields inherited from
 * YQPayParameter, with plain get/set accessors.
 */
package com.melsavex.pay.alipay;

import com.melsavex.pay.YQPayParameter;

/**
 * 支付宝支付参数
 */
public class AliPayParameter extends YQPayParameter {

	/**
	 * Changing this value makes previously serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 服务端生成的订单信息串
	 */
	private String payInfo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
}
