/*
 * Network checks bound to the application instance, so callers pass no Context; the install mode
 * is fixed to the system installer.
 */
package com.soltetia.cartoon.common.utils;

import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * 网络可用性及静默安装条件。
 */
public class NetworkUtil {

    public static boolean isAvailable() {
        return AppUtils.isNetworkAvailable(ManhuarenApplication.getInstance());
    }

    /**
     * 静默安装需要系统权限，普通应用没有，始终走系统安装界面。
     */
    public static boolean canInstallQuietly() {
        return false;
    }
}
