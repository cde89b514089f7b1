// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves. No ad ever fills.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";

    private volatile boolean initialized;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    /**
     * Only the flag is set, and the configuration and context go unread, whereas the real SDK
     * starts up with the given app id and key.
     */
    public void init(Map<String, String> configuration, Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
