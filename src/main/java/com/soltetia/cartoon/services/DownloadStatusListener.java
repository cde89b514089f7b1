package com.soltetia.cartoon.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadLogger;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.listener.DownloadListener;
import com.brinotor.download.exception.DownloadException;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

class DownloadStatusListener extends DownloadListener {
    final String id;

    final MHRDownloadService service;

    final MHRDownloadFileChanger.DownFileInfo info;

    int lastProgress = -1;

    DownloadStatusListener(final MHRDownloadService service
            , final MHRDownloadFileChanger.DownFileInfo info, final String id) {
        this.service = service;
        this.info = info;
        this.id = id;
    }

    @Override
    public void onStatusChanged(DownloadFileConfiguration configuration, int status) {
        int state = 6;
        if (status == 1) {
            state = 3;
            service.notificationManager.cancel(service.notificationId);
            service.downloadFileManager.cancelDownload(id);
        } else if (status == 2) {
            state = 7;
            service.notificationManager.cancel(service.notificationId);
            service.downloadFileManager.cancelDownload(id);
        } else if (status == 4) {
            if (DownloadHelper2.showNotification) {
                File f = new File(configuration.getDownloadEntity().getPath());
                if (f.exists()) {
                    service.buildNotification();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(service, "com.soltetia.cartoon.fileprovider", f);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(f);
                    }
                    intent.setDataAndType(
                            uri,
                            "application/vnd.android.package-archive");
                    service.installIntent = PendingIntent.getActivity(service, 0, intent, 0);
                    service.notification = NotificationUtils.buildNotification(service.getApplicationContext(),
                            service.getString(R.string.app_name), service.getString(R.string.str_download_install), service.installIntent);
                    service.notificationManager.notify(service.notificationId, service.notification);
                } else {
                    service.notificationManager.cancel(service.notificationId);
                }
            }
            service.downloadFileManager.cancelDownload(id);
        } else if (status == 6) {
            state = 8;
            service.notificationManager.cancel(service.notificationId);
            service.downloadFileManager.cancelDownload(id);
        } else {
            state = 4;
        }
        if (null != info) {
            info.setDownloadState(state);
        }
        service.downloadFileManager.unregisterDownload(info);
    }

    @Override
    public void onError(DownloadFileConfiguration configuration, DownloadException e) {
        DownloadLogger.errorException(e);
        info.setDownloadState(8);
        service.notificationManager.cancel(service.notificationId);
        service.downloadFileManager.cancelDownload(id);
        service.downloadFileManager.unregisterDownload(info);
    }

    @Override
    public void onProgress(DownloadFileConfiguration configuration, long currentLength, long downloadSpeedBytes) {
        if (currentLength <= 0) {
            return;
        }
        int increment = (int) (downloadSpeedBytes * 100 / currentLength);
        if (info == null) {
            return;
        }
        DownloadLogger.debugMessage("onProgressChanged=========" + currentLength + "===" + downloadSpeedBytes);
        if (increment != lastProgress) {
            info.setPercent(increment);
        }

        info.setCount(currentLength);
        info.setCurrent(downloadSpeedBytes);
        service.downloadFileManager.unregisterDownload(info);
    }

    @Override
    public void onFinalStatus(DownloadFileConfiguration configuration, int status) {
        int mState = 6;
        if (status == 1) {
            mState = 3;
        } else if (status == 2) {
            mState = 7;
        } else if (status != 4) {
            mState = status == 6 ? 8 : 4;
        }
        if (info != null) {
            info.setDownloadState(mState);
        }

        if (status != 4) {
            service.downloadFileManager.unregisterDownload(info);
        }

        if (info != null && info.getDownFile().endsWith(".apk") && status == 4) {
            if (info != null) {
                info.setDownloadState(9);
            }
            service.downloadFileManager.unregisterDownload(info);
            // 在新线程中安装已下载的apk
            Observable.create(new ApkExistenceSubscriber(DownloadStatusListener.this))
                    .subscribeOn(Schedulers.newThread())
                    .subscribe();
        }
    }
}
