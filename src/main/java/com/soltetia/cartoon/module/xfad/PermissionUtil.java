/*
 * Checks whether the app's own package holds a permission by asking PackageManager. hasPermission
 * wraps checkPermission and turns a DeadObjectException into false, so callers always get a plain
 * boolean.
 */
package com.soltetia.cartoon.module.xfad;

import android.content.pm.PackageManager;
import android.os.DeadObjectException;

import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * 权限管理
 */

public class PermissionUtil {

    /**  检查是否有Android 操作权限 */
    public static boolean hasPermission(String permission) {
        try {
            return checkPermission(permission);
        } catch (DeadObjectException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean checkPermission(String permission) throws DeadObjectException {
        PackageManager pm = ManhuarenApplication.getInstance().getPackageManager();

        return pm.checkPermission(permission, ManhuarenApplication.getInstance().getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
