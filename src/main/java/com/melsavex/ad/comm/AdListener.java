/*
 * Callback for an ad result: a loaded view, a click, or an error.
 */
package com.melsavex.ad.comm;

import android.view.View;

public interface AdListener {
	// 加载广告成功
	public void onAdLoaded(View view);

	// 广告被点击
	public void onAdClicked();

	public void onError();
}
