/*
 * Holds the settings PaypalPayer needs to configure the PayPal SDK and build one sale payment, on
 * top of the fields inherited from YQPayParameter. PaypalPayer's constructor rejects a missing
 * clientId, environment, unit, subject or notifyUri and an amount of zero or less, then builds a
 * PayPalConfiguration from environment, clientId and the merchant fields. Amount, unit and subject
 * later become the PayPalPayment.
 */
package com.melsavex.pay.paypal;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.melsavex.pay.YQPayParameter;

public class PaypalParameter extends YQPayParameter {
	/**
	 * 标题
	 */
	private String title;

	/**
	 * 环境:sandbox or live
	 */
	private String environment = PayPalConfiguration.ENVIRONMENT_PRODUCTION;

	/**
	 * 客户端ID，paypal 申请
	 */
	private String clientId;

	/**
	 * 交易码
	 */
	private String tradeCode;
	/**
	 * 服务或货品总额
	 */
	private float amount;

	/**
	 * 付款主旨
	 */
	private String subject;

	/**
	 * 金额单位
	 */
	private String unit;

	/**
	 * 支付后回调地址
	 */
	private String notifyUri;
	
	/***
	 * paypal 商家接口配置信息
	 */
	private String merchantName;
	/**
	 * Optional; PaypalPayer parses this and the user-agreement URI with Uri.parse only when
	 * non-null, otherwise it leaves them unset on the configuration.
	 */
	private String merchantPrivacyPolicyUri;
	private String merchantUserAgreementUri;
	
	public float getAmount() {
		return amount;
	}

	public String getClientId() {
		return clientId;
	}

	/**
	 * Starts as PayPalConfiguration.ENVIRONMENT_PRODUCTION, so only a setEnvironment call switches
	 * to another environment such as sandbox.
	 */
	public String getEnvironment() {
		return environment;
	}

	/**
	 * Passed to the configuration without a null check, unlike the two URI fields.
	 */
	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantPrivacyPolicyUri() {
		return merchantPrivacyPolicyUri;
	}

	public String getMerchantUserAgreementUri() {
		return merchantUserAgreementUri;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public String getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public String getUnit() {
		return unit;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantPrivacyPolicyUri(String merchantPrivacyPolicyUri) {
		this.merchantPrivacyPolicyUri = merchantPrivacyPolicyUri;
	}

	public void setMerchantUserAgreementUri(String merchantUserAgreementUri) {
		this.merchantUserAgreementUri = merchantUserAgreementUri;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
