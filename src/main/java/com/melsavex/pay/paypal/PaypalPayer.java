/*
 * Turns a PaypalParameter into a running PayPal checkout. The constructor validates the parameter,
 * builds a PayPalConfiguration and starts PayPalService with it; startPayment then launches
 * PaymentActivity with that configuration and a sale payment built from amount, unit and subject,
 * and the result returns to the caller's onActivityResult under the given requestCode. The
 * constructor must run before startPayment.
 */
package com.melsavex.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.math.BigDecimal;

public class PaypalPayer {

	private PaypalParameter parameter;

	/**
	 * Static, so it is shared by all instances: each constructor call replaces it, and
	 * startPayment uses whichever configuration was built last.
	 */
	private static PayPalConfiguration config;

	public PaypalPayer(Context context, PaypalParameter parameter) {
		// Each missing setting is reported as a NullPointerException, including a non-positive
		// amount such as 0.0F; checks run in field order, so only the first problem is reported.
		if (parameter == null)
			throw new NullPointerException("请正确配置paypal参数");
		this.parameter = parameter;
		if (TextUtils.isEmpty(parameter.getClientId()))
			throw new NullPointerException("paypal客户端ID必须配置");
		if (TextUtils.isEmpty(parameter.getEnvironment()))
			throw new NullPointerException("paypal environment 必须配置");
		if (parameter.getAmount() <= 0.0F)
			throw new NullPointerException("paypal amount<金额> 必须大于0");
		if (TextUtils.isEmpty(parameter.getUnit()))
			throw new NullPointerException("paypal unit<金额单位>必须配置");
		if (TextUtils.isEmpty(parameter.getSubject()))
			throw new NullPointerException("paypal subject<主题>必须配置");
		if (TextUtils.isEmpty(parameter.getNotifyUri()))
			throw new NullPointerException("paypal notifyUri<回调地址>必须配置");

		config = new PayPalConfiguration().environment(parameter.getEnvironment()).clientId(parameter.getClientId()).merchantName(parameter.getMerchantName());
		if (parameter.getMerchantPrivacyPolicyUri() != null)
			config.merchantPrivacyPolicyUri(Uri.parse(parameter.getMerchantPrivacyPolicyUri()));
		if (parameter.getMerchantUserAgreementUri() != null)
			config.merchantUserAgreementUri(Uri.parse(parameter.getMerchantUserAgreementUri()));

		Intent intent = new Intent(context, PayPalService.class);
		intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
		context.startService(intent);
	}

	public void startPayment(Activity act, int requestCode) {
		PayPalPayment payment = createPayment(PayPalPayment.PAYMENT_INTENT_SALE);

		Intent intent = new Intent(act, PaymentActivity.class);
		intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
		intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);

		act.startActivityForResult(intent, requestCode);
	}

	public PayPalPayment createPayment(String paymentIntent) {
		PayPalPayment payment = new PayPalPayment(new BigDecimal(parameter.getAmount()), parameter.getUnit(), parameter.getSubject(), paymentIntent);
		// A null extra from the parent parameter is sent as an empty custom string.
		payment.custom(parameter.getExtra() == null ? "" : parameter.getExtra());
		return payment;
	}

}
