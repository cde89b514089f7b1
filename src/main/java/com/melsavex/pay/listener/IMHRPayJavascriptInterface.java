/*
 * Bridge that WebView JavaScript can call: payStatus forwards the page's status string to the
 * activity's handleJsResult, and is ignored when no activity was given.
 */
package com.melsavex.pay.listener;

import android.webkit.JavascriptInterface;

import com.melsavex.pay.activity.YQPayActivity;

public class IMHRPayJavascriptInterface {
	private YQPayActivity activity;

	public IMHRPayJavascriptInterface(YQPayActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void payStatus(String status) {
		if (this.activity != null) {
			this.activity.handleJsResult(status);
		}
	}

}
