/*
 * Starts a PaymentManager session: stamps the parameter with the current date, builds the SDK from
 * its merchant fields, and makes the activity its listener.
 */
package com.melsavex.pay.gangupay;

import com.melsavex.pay.activity.YQPayActivity;
import com.melsavex.pay.util.DateUtil;

import privilio.gangutech.com.privilio.PaymentManager;

public class GanguPayer {

	PaymentManager sdk;
	String date;

	public void startPay(YQPayActivity activity, GanguPayParameter gp) {
		date = DateUtil.getCurrentDate();
		gp.setStrDate(date);
		sdk = new PaymentManager(activity, gp.getMerID(), gp.getMerKey(), gp.isbSet());
		sdk.listener = activity;
		// 支付类型 3 以及已指定付款方式时不查询可用付款方式
		if (gp.getiPayType() != 3 && gp.getPaymentType() <= 0) {
			// E.g. iPayType 1 with paymentType 0 queries; paymentType 2 skips.
			sdk.canUsePayment();
		}
	}

}
