/*
 * A BaseAdLoader built from a Context that ends every request in noFill: loadAd, loadNativeAd and
 * the six position loaders. noFill stores the request in the inherited adBean field and posts the
 * listener's onError to the main thread. No ad is ever delivered, and destroy has nothing to
 * release.
 */
package com.melsavex.yeahmob;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.BaseAdLoader;
import com.melsavex.ad.comm.CommonAdBean;

/**
 * Stand-in for the Yeahmob native-ad network manager: no ad network is reachable here, so every
 * request reports no fill through the listener's onError.
 */
public class YeahmobAdManager extends BaseAdLoader {

	public YeahmobAdManager(Context context, AdType adType) {
		super(context, adType);
	}

	/**
	 * 没有广告可填充:在主线程回调 onError
	 */
	private void noFill(CommonAdBean adBean, final AdListener listener) {
		// Stored before the callback, so adBean always holds the latest request even when it
		// fails.
		this.adBean = adBean;
		if (listener != null) {
			// Posted rather than called, so onError arrives on the main thread after the load call
			// returns; a null listener just skips the callback.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onError();
				}
			});
		}
	}

	public void loadAd(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	/**
	 * The native request takes the same path as every other request, so it gives no fill too.
	 */
	public void loadNativeAd(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	public void destroy() {
	}

	/**
	 * Public here while the other position loaders stay protected, yet it behaves exactly like
	 * them.
	 */
	@Override
	public void loadPosition1(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	protected void loadPosition2(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	protected void loadPosition3(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	protected void loadPosition4(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	protected void loadPosition5(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}

	@Override
	protected void loadPosition6(CommonAdBean adBean, AdListener listener) {
		noFill(adBean, listener);
	}
}
