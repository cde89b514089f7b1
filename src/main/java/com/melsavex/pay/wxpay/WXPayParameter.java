/*
 * Holds the fields of one app payment order as strings with plain get/set: app id, title, package,
 * partner id, prepay id, nonce, timestamp and signature, plus the server notify address and the
 * transaction text returned after payment. The fields are passed on exactly as they are set.
 */
package com.melsavex.pay.wxpay;

import com.melsavex.pay.YQPayParameter;

/**
 * 微信支付参数
 */
public class WXPayParameter extends YQPayParameter {

	/**
	 * Changing this value makes previously serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String appid;
	private String title;
	/**
	 * The underscore is needed because package is a Java keyword, and the accessors keep it as
	 * get_package and set_package.
	 */
	private String _package;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	/**
	 * Kept as text rather than a number, so its digits are passed on exactly as given.
	 */
	private String timestamp;
	/**
	 * Signature over the order fields, stored as received; nothing here computes or checks it.
	 */
	private String sign;
	/**
	 * 支付完成后通知服务端的地址
	 */
	private String notifyUri;
	/**
	 * 支付完成后微信返回的交易信息
	 */
	private String transaction;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String get_package() {
		return _package;
	}

	public void set_package(String _package) {
		this._package = _package;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public String getTransaction() {
		return transaction;
	}

	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}
}
