/*
 * Ends every payment attempt as failed. In onCreate it reports PAY_FAIL to the listener held by
 * PayManager and closes at once. The web-page result and the payment callbacks lead to the same
 * report. A one-shot flag ensures the listener hears at most one status per screen instance.
 */
package com.melsavex.pay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.melsavex.pay.PayManager;
import com.melsavex.pay.config.YQPayStatus;
import com.melsavex.pay.listener.PayListener;

import model.ApiResult;
import model.InstallmentResult;
import model.PaymentMethodList;
import model.PaymentResult;
import privilio.gangutech.com.privilio.PaymentManager;

/**
 * Stand-in for the payment screen that hands an order to a payment provider (Alipay, PayPal,
 * web pay, Gangu, Adyen; the channel comes in the "int_pay_channel" extra). No payment provider
 * is reachable here, so every payment ends unpaid: the PayManager listener receives PAY_FAIL and
 * the screen closes.
 */
public class YQPayActivity extends Activity implements PaymentManager.PaymentListener {

	/**
	 * Set on the first report, so later callbacks return early and duplicate statuses are dropped.
	 */
	private boolean reported = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reporting and finishing both happen inside onCreate, so the screen closes without ever
		// showing content.
		reportUnpaid();
		finish();
	}

	/**
	 * 网页支付页面通过 js 回传的结果
	 */
	public void handleJsResult(String status) {
		// The status text is ignored, and any result counts as unpaid.
		reportUnpaid();
		finish();
	}

	private void reportUnpaid() {
		if (reported) {
			return;
		}
		reported = true;
		PayListener listener = PayManager.getInstance().getListener();
		// With no listener registered the status is dropped, but the flag is already set, so no
		// later report happens.
		if (listener != null) {
			listener.onPayStatus(YQPayStatus.PAY_FAIL);
		}
	}

	@Override
	public void onResult(PaymentResult paymentResult) {
		reportUnpaid();
	}

	@Override
	public void onPaymentCompleted(PaymentResult paymentResult) {
		reportUnpaid();
	}

	/**
	 * Installment, method-list and confirm callbacks report nothing.
	 */
	@Override
	public void onInstallments(InstallmentResult result) {
	}

	@Override
	public void onPaymentResult(PaymentResult paymentResult) {
		reportUnpaid();
	}

	@Override
	public void onCanUsePaymentResult(PaymentMethodList paymentMethods) {
	}

	@Override
	public void onConfirmResult(ApiResult confirmResult) {
	}
}
