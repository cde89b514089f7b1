package com.soltetia.cartoon.module.download;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告投放的应用（apk）下载入口：下载交给 {@link DownloadHelper2}（MHRDownloadService 执行），
 * 下载进度和安装事件转发给注册的 {@link DownloadStateListener}。
 */
public class AppDownloadManager {

    private static AppDownloadManager instance;

    private final DownloadHelper2 downloadHelper;
    private final CopyOnWriteArrayList<DownloadStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean observing = false;

    /**
     * MHRDownloadFileChanger 的通知：DownFileInfo 为下载进度（状态），String 为按包名移除的下载，
     * 即该包名的应用已安装。
     */
    private final DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onDownloadIdChanged(String packageName) {
            for (DownloadStateListener listener : listeners) {
                listener.onPackageInstalled(packageName);
            }
        }

        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            for (DownloadStateListener listener : listeners) {
                listener.onDownloadStateChanged(downFileInfo);
            }
        }
    };

    private AppDownloadManager(Context context) {
        downloadHelper = DownloadHelper2.getInstance(context.getApplicationContext());
    }

    public static AppDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    instance = new AppDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开始下载，下载 id 即广告配置 id，监听方以此区分各自的下载。
     */
    public void download(String downloadId, String downloadUrl) {
        downloadHelper.startDownload(downloadId, downloadUrl);
    }

    public synchronized void registerListener(DownloadStateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!observing) {
            downloadHelper.addObserver(downloadObserver);
            observing = true;
        }
    }

    public synchronized void unregisterListener(DownloadStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && observing) {
            downloadHelper.removeObserver(downloadObserver);
            observing = false;
        }
    }
}
