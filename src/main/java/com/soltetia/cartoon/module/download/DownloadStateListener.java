package com.soltetia.cartoon.module.download;

/**
 * 应用（apk）下载状态监听，由 {@link AppDownloadManager} 回调。
 */
public interface DownloadStateListener {

    /**
     * 下载状态变化，每个下载任务都会回调，监听方按下载 id 过滤。
     * @param downFileInfo 下载信息，状态 6 下载完成，9 安装开始
     */
    void onDownloadStateChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo);

    /**
     * 有应用安装完成。
     * @param appPackageName 安装的包名
     */
    void onPackageInstalled(String appPackageName);
}
