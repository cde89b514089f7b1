/*
 * Initializes the TTAdSdk advertising SDK once per process and guards access to its ad manager.
 * `init` runs the SDK setup only while the static `initialized` flag is false, and sets the flag
 * only after setup returns without throwing, so a failed attempt is logged and can be retried by a
 * later `init`. `getAdManager` throws a `RuntimeException` until setup has succeeded, so callers
 * must call `init` first.
 */
package com.soltetia.cartoon.core.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;

/**
 * TTAdSdk 广告工具类
 */
public class AdSdkManager {


    private static boolean initialized = false;



    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(ManhuarenApplication.getInstance().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .supportMultiProcess(false)//是否支持多进程，true支持
                .coppa(0)
                //GDPR投放区域：0 不在投放区域 或者不设置 （默认）; 1 在投放区域
                .setGDPR(0)
                .build();
    }

    private static void initSdk(Context context) {
        if (!initialized) {
            try {
                // The SDK version is read and logged before `init` is called; any exception here
                // also skips setup.
                AppLogger.error("TTgetSDKVersion " + TTAdSdk.getAdManager().getSDKVersion());
                TTAdSdk.init(context, buildConfig(context));
                // Reached only when `init` did not throw, so the flag never claims success after a
                // failure.
                initialized = true;
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        }
    }


    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    public static void init(Context context) {
        initSdk(context);
    }
}
