/*
 * Builds the POST parameter map for requests with three entries, media, device and network, each
 * filled from AdParamsUtils; the device parameters are requested with the argument "0".
 */
package com.soltetia.cartoon.module.http.callback;

import com.soltetia.cartoon.common.utils.AdParamsUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseParamsCallbackListener<T> extends MHRCallbackListener<T> {

	@Override
	public Map<String, Object> onAsyncPrePostParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("media", AdParamsUtils.userAgentParams());
		map.put("device", AdParamsUtils.deviceParams("0"));
		map.put("network", AdParamsUtils.networkParams());

		return map;
	}
}
