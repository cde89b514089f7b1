/*
 * Callback with a single method that receives an error described as a string.
 */
package com.melsavex.ad.comm;

public interface AdErrorListener {
	public void onError(String error);
}
