/*
 * Combines a stored download state with local facts (whether the package is installed, whether the
 * APK file exists, and whether the reward for adCode was received) into a single state code.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.UserSettings;

import java.io.File;

/**
 * 下载状态解析，获取下载状态，检测本地是否已下载
 */

public class DownloadStatusResolver {
    /**
     * Input 0 becomes 7 when the package is installed, else 0. Inputs 1 and 6 become 4 once
     * rewarded, otherwise 3 if installed, 2 if the APK exists, else 1. Inputs 2, 3, 4 and 5 map to
     * 4, 8, 5 and 6, and any other input returns 0. Example: input 1, not rewarded, not installed,
     * file present returns 2.
     */
    public static int resolveDownloadStatus(Context context, String adUrl, String packageName, String adCode, int downloadState) {
        int state = 0;
        boolean apkInstalled = AppUtils.isPackageExists(context, packageName);
        if (downloadState == 0) {
            state = apkInstalled ? 7 : 0;
        } else if (downloadState == 1 || downloadState == 6) {
            // The expected APK path is DOWNLOAD_DIR followed by the name that
            // DownloadHelper2.buildFileName gives for adUrl.
            File mApkFile = new File(DownloadHelper2.DOWNLOAD_DIR + DownloadHelper2.buildFileName(adUrl, "apk"));
            boolean apkFileExit = mApkFile.exists();
            boolean rewardReceived = UserSettings.getReceiveRewardStatus(adCode) == 1;
            if(rewardReceived){
                state = 4;
            }else {
                state = apkInstalled ? 3 : apkFileExit ? 2 : 1;
            }
        } else if (downloadState == 2) {
            state = 4;
        } else if (downloadState == 3) {
            state = 8;

        } else if (downloadState == 4) {
            state = 5;
        } else if (downloadState == 5) {
            state = 6;
        }
        return state;
    }


}
