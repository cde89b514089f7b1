/*
 * Converts dp to whole pixels using the screen density.
 */
package com.melsavex.ad.comm;

import android.content.Context;

/**
 * 广告视图尺寸换算
 */
public class ScreenUtils {

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// The 0.5 rounds before truncation: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * density + 0.5f);
	}
}
