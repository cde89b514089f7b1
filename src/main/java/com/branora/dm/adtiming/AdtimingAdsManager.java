/*
 * Initializes the OpenMediation ad SDK at most once per check. When isInitialized reports false,
 * it builds a configuration with the app key and logging turned on and starts init with the
 * caller's callback. Otherwise it calls onSuccess on that callback right away.
 */
package com.branora.dm.adtiming;

import android.app.Activity;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.melsavex.ad.comm.Logger2;

public class AdtimingAdsManager {

    public static void initAds(Activity context,InitCallback callback){
        boolean initialized = isInitialized();
        Logger2.warn("AdtimingConfig AdtAds isInit "+initialized);
        if (!initialized){
            InitConfiguration config = new InitConfiguration.Builder()
                    .appKey("YOUR_OPENMEDIATION_APP_KEY")
                    .logEnable(true)
                    .build();

            OmAds.init(context, config, callback);
        }else{
            callback.onSuccess();
        }

    }
    public static boolean isInitialized() {
        return OmAds.isInit();
    }
}
