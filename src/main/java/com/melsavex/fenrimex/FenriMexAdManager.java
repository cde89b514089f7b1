/*
 * Answers every ad request with no fill. loadAd and loadPosition5 both post the listener's onError
 * to the main thread, so the caller learns of the failure after the load call has returned.
 * onResume and destroy do nothing.
 */
package com.melsavex.fenrimex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.CommonAdBean;

/**
 * Stand-in for the Fenrimex ad-network manager: no ad network is reachable here, so every
 * request reports no fill through the listener it is given (onError, on the main thread).
 */
public class FenriMexAdManager {

	private final Activity activity;

	public FenriMexAdManager(Activity activity) {
		this.activity = activity;
	}

	public void loadAd(CommonAdBean adBean, AdListener listener) {
		noFill(listener);
	}

	public void loadPosition5(CommonAdBean adBean, AdListener listener) {
		noFill(listener);
	}

	public void onResume() {
	}

	public void destroy() {
	}

	/**
	 * A null listener is skipped. Posting defers onError even when called from the main thread, so
	 * it never runs inside the caller's load call.
	 */
	private void noFill(final AdListener listener) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onError();
				}
			});
		}
	}
}
