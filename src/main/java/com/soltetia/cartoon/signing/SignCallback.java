/*
 * Callback receiving a sign result as strictcheck, state and a JSON object.
 */
package com.soltetia.cartoon.signing;

import org.json.JSONObject;

public interface SignCallback {
	void onResult(String strictcheck, String state, JSONObject sysyeminformation);
}
