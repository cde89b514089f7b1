package com.soltetia.cartoon.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.NetworkUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadLogger;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 下载服务，处理下载、暂停和安装
 */
public class MHRDownloadService extends Service {
    DownloadHelper2 downloadFileManager;
    private DownloadManager downloadManager;
    PendingIntent installIntent;
    NotificationManager notificationManager;
    Notification notification;
    int notificationId = 1000;
    private ApkErectionUtil logger;

    final void installApk(String apkPath) {
        if (NetworkUtil.isAvailable()) {
            if (!logger.installSilently(apkPath)) {
                logger.installApk(apkPath);
            }
        } else {
            logger.installApk(apkPath);
        }
    }

    /**
     * 开启下载
     *
     * @param downloadId 下载ID，通过这个ID来找到本地存储的文件路径
     * @param url        下载链接
     */
    private void startDownload(final String downloadId, final String url) {
        MHRDownloadFileChanger.DownFileInfo info = downloadFileManager.findDownloadInfo(downloadId);
        if (info == null) {
            return;
        }
        DownloadFileConfiguration configuration = new DownloadFileConfiguration();
        DownloadEntity entity = new DownloadEntity();
        entity.setId(StringUtils.toNonNullString(url));
        entity.setUrl(StringUtils.toNonNullString(url));
        entity.setPath(info.getDownFile());

        configuration.setDownloadEntity(entity);
        configuration.setResume(true);
        configuration.setDownloadListener(new DownloadStatusListener(this, info, downloadId));
        downloadManager.download(configuration);
        if (!DownloadHelper2.showNotification) {
            return;
        }
        buildNotification();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 准备Notification
     */
    public void buildNotification() {
        Intent intent = new Intent(this, this.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("\u6f2b\u753b\u4eba")//设置通知栏标题
                .setContentText("\u6b63\u5728\u4e0b\u8f7d") //设置通知栏显示内容
                .setSmallIcon(R.mipmap.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)); //设置通知大图标
        notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pIntent;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        buildNotification();
        downloadFileManager = DownloadHelper2.getInstance(ManhuarenApplication.getInstance());
        downloadManager = DownloadManager.getInstance();
        downloadManager.init(ManhuarenApplication.getInstance());
        logger = new ApkErectionUtil(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        final String action = intent.getStringExtra("actionDownload");
        if ("downloadAdd".equals(action)) {
            final String downloadId = intent.getStringExtra("downloadId");
            final String downUrl = intent.getStringExtra("downloadUrl");
            if (StringUtils.isBlank(downUrl)) {
                DownloadLogger.debugMessage("\u4e0b\u8f7d\u5730\u5740\u4e0d\u80fd\u4e3anull");
                return super.onStartCommand(intent, flags, startId);
            }
            startDownload(downloadId, downUrl);
        } else if ("downloadPause".equals(action)) {
            String downloadId = intent.getStringExtra("downloadId");
            if (StringUtils.isBlank(downloadId)) {
                DownloadLogger.debugMessage("\u6682\u505cID\u4e0d\u80fd\u4e3anull");
                return super.onStartCommand(intent, flags, startId);
            }
            MHRDownloadFileChanger.DownFileInfo downFileInfo = downloadFileManager.findDownloadInfo(downloadId);
            if (downFileInfo != null) {
                downloadManager.startNow(StringUtils.toNonNullString(downFileInfo.getUrl()));
            }
        } else if ("downloadInstall".equals(action)) {
            final String installPath = intent.getStringExtra("downloadInstallPath");
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    File file = new File(installPath);
                    if (file.exists()) {
                        installApk(installPath);
                    }
                }
            }).subscribeOn(Schedulers.newThread()).subscribe();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
