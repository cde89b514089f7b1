/*
 * Reads the sign-in H5 URL from the cached global config, with an empty-string fallback.
 */
package com.soltetia.cartoon.common.utils;

import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.module.save.CartoonCache;

/**
 * 每日签到
 */

public class SignH5Utils {


    public static String getSignH5Url2() {
        String signH5Url = null;
        GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        // A missing cached config or nested config leaves null, which is passed to defaultIfEmpty
        // with "" as the default.
        if (globalConfig != null && globalConfig.getGlobalConfig() != null) {
            signH5Url = globalConfig.getGlobalConfig().getSignH5Url();
        }
        signH5Url = StringUtils.defaultIfEmpty(signH5Url, "");
        return signH5Url;
    }
}
