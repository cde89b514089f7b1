/*
 * A lazily created singleton whose pay call sends nothing to the given IWXAPI. Instead it posts
 * PAY_FAIL to PayManager's listener on the main thread, so every payment made through it ends
 * unpaid, and only after pay has returned.
 */
package com.melsavex.pay.wxpay;

import android.os.Handler;
import android.os.Looper;

import com.melsavex.pay.PayManager;
import com.melsavex.pay.config.YQPayStatus;
import com.melsavex.pay.listener.PayListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Stand-in for the WeChat Pay hand-off: no WeChat app or payment service is reachable here, so
 * nothing is sent to the IWXAPI and the payment is reported as failed (unpaid) to the
 * PayManager listener, on the main thread.
 */
public class WXPayHelper {

	private static WXPayHelper instance;

	/**
	 * Synchronized, so two threads calling at the same moment still share one instance.
	 */
	public static synchronized WXPayHelper getInstance() {
		if (instance == null) {
			instance = new WXPayHelper();
		}
		return instance;
	}

	public void pay(WXPayParameter parameter, IWXAPI wxapi) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The listener is looked up when the post runs, not when pay is called, so a
				// listener set in between is the one told.
				PayListener listener = PayManager.getInstance().getListener();
				if (listener != null) {
					listener.onPayStatus(YQPayStatus.PAY_FAIL);
				}
			}
		});
	}
}
