/*
 * Ties analytics tracking and the shared network code to an application lifecycle. On create it
 * initialises BigDataTracker. On start it records the current network type, subscribes to network
 * changes and starts tracking. On stop it stops tracking with the visit-page count and
 * unsubscribes. Network callbacks write AppConfig.DEFAULT_INDEX, which BigDataTracker reads to
 * decide whether to upload, and tracking calls run only while the global config leaves analytics
 * on.
 */
package com.soltetia.cartoon.module.statistics;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.pelnonor.networkdetector.NetworkMonitor;
import com.pelnonor.networkdetector.NetworkObserver;
import com.pelnonor.networkdetector.NetworkType;

/***
 * 埋点 BigDataTracker 跟随应用的生命周期.
 */
public class ApplicationObserver implements LifecycleObserver, NetworkObserver {

    /**
     * Application handed to the tracker init and to the network type query.
     */
    private Application mContext;


    public ApplicationObserver(Application context) {
        this.mContext = context;
    }

    /**
     * 大数据未被关闭时返回true，埋点。
     */
    private boolean isOpenBigData() {
        GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        // Tracking defaults to on: a missing config or inner config enables it, and only a
        // closeBigDataBase value of exactly 1 turns it off.
        if (globalConfig == null || globalConfig.getGlobalConfig() == null || globalConfig.getGlobalConfig().getCloseBigDataBase() != 1) {
            return true;
        }
        return false;
    }

    /**
     * Maps the network type to the code kept in AppConfig.DEFAULT_INDEX: -1 none, 0 unknown, 1
     * Wi-Fi, 2 to 4 for the cellular generation; any other type leaves the previous code. Uploads
     * need a code above 0.
     */
    private void replaceNetWork(NetworkType networkType) {
        if(networkType == NetworkType.NETWORK_2G){
            AppConfig.DEFAULT_INDEX = 2;
        }else if(networkType == NetworkType.NETWORK_3G){
            AppConfig.DEFAULT_INDEX = 3;
        }else if(networkType == NetworkType.NETWORK_4G){
            AppConfig.DEFAULT_INDEX = 4;
        }else if(networkType == NetworkType.NETWORK_NO){
            AppConfig.DEFAULT_INDEX = -1;
        }else if(networkType == NetworkType.NETWORK_WIFI){
            AppConfig.DEFAULT_INDEX = 1;
        }else if(networkType == NetworkType.NETWORK_UNKNOWN){
            AppConfig.DEFAULT_INDEX = 0;
        }
    }

    @Override
    public void onConnected(NetworkType networkType) {
        AppLogger.warn("onConnected "+networkType.toString());
        replaceNetWork(networkType);
    }

    @Override
    public void onDisconnected() {
        AppLogger.warn("onDisconnected");
        // Same code as NETWORK_NO, so uploads are skipped until a connection is reported.
        AppConfig.DEFAULT_INDEX = -1;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        AppLogger.warn("onCreate");
        if (isOpenBigData()) {
            //初始化埋点数据
            BigDataTracker.initBigData(mContext, "https://analytics.example/");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppLogger.warn("onStart");
        // Reads the current type before subscribing, so the code is right even if no change event
        // arrives.
        replaceNetWork(NetworkMonitor.getInstance().getNetworkType(mContext));
        NetworkMonitor.getInstance().addObserver(this);
        if (isOpenBigData()) {
            BigDataTracker.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        AppLogger.warn("onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        AppLogger.warn("onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        AppLogger.warn("onStop");
        if (isOpenBigData()) {
            // The count is sent with the exit event and then reset, so the next session counts
            // from zero.
            BigDataTracker.stop(ManhuarenApplication.getInstance().getLifecycleCallbacks().getVisitPageCount());
            ManhuarenApplication.getInstance().getLifecycleCallbacks().setVisitPageCount(0);
        }
        NetworkMonitor.getInstance().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        AppLogger.warn("onDestroy");
    }

}
