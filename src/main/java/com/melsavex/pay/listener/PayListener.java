package com.melsavex.pay.listener;

import android.app.Activity;
import android.app.ProgressDialog;

import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.melsavex.pay.adyen.AdyenParameter;
import com.melsavex.pay.adyen.AdyenPayListener;
import com.melsavex.pay.alipay.AliPayParameter;
import com.melsavex.pay.config.YQPayStatus;
import com.melsavex.pay.gangupay.GanguPayParameter;
import com.melsavex.pay.paypal.PaypalParameter;
import com.melsavex.pay.webpay.WebPayParameter;
import com.melsavex.pay.wxpay.WXPayParameter;

import java.util.Map;

import privilio.gangutech.com.privilio.PaymentManager;

/**
 * 集成支付接口监听器
 */
public abstract class PayListener {
	
	/**
	 * 支付状态
	 * @param ps
	 */
	public abstract void onPayStatus(YQPayStatus ps);


	/**
	 * 万付通支付结果
	 */
	public void onGanguPayResult(GanguPayParameter gp, PaymentManager paymentManager, String result, ProgressDialog progressDialog, Activity ganguActivity) {

	}

	/**
	 * 支付宝支付结果
	 * @param alp
	 * @param result 返回的 支付数据信息
	 */
	public void onAliPayResult(AliPayParameter alp, Map<String, String> result) {

	}

	/**
	 * paypal 支付结果
	 */
	public void onPaypalResult(PaypalParameter pcm, PaymentConfirmation paymentConfirmation) {
		
	}
	
	/**
	 * adyen 支付结果
	 */
	public void onAdyenResult(AdyenParameter adp, AdyenPayListener listener) {
		
	}
	
	/**
	 * 微信支付结果
	 */
	public void onWXPayResult(WXPayParameter wxp) {
	
	}
	
	/**
	 * 网页支付结果
	 */
	public void onWebPayResult(WebPayParameter wp) {

	}
}
