/*
 * Runs batch downloads of manga chapters and book sections in the background, driven by the
 * "actionDownload" extra of each start intent. Manga chapters are downloaded one at a time. The
 * shared DownloadManager singleton holds the current chapter, a map of waiting chapters, per-image
 * beans and a key queue. Each chapter goes from an info request, to copying images already on
 * disk, to per-image downloads, and onTaskFinished or a failure path then hands control to
 * startNextDownload. Book sections are fed to the same downloader through BookDownQueue. Progress
 * appears in an ongoing notification, and one-off messages appear in a separate notification.
 */
package com.soltetia.cartoon.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.api.endpoints.CommonParamsFiller;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.api.endpoints.RequestSigner;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.DownUrlBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StorageAccessPrefs;
import com.soltetia.cartoon.common.utils.StorageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.download.DownloadLogger;
import com.soltetia.cartoon.module.download.DownloadManager;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.manga.SafDownloadUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.SectionDownloadManager;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 批量缓存下载的后台任务
 */
public class DownloadService extends Service {
    /**
     * Ongoing progress notification built by showProgressNotification; updateProgressNotification
     * edits its content view in place and does nothing while it is still null.
     */
    private Notification notification;
    /**
     * Static, so it is shared across instances; it is assigned in onCreate. The id
     * R.string.app_name is used only for the progress notification, while showNotification posts
     * under 1010, so cancelling this id leaves those messages on screen.
     */
    private static NotificationManager notificationManager;
    /**
     * Downloader singleton initialised in onCreate. Comparing its task count with its max thread
     * count minus one decides how many more image or book tasks may start, which always leaves one
     * thread slot unfilled by this service.
     */
    private com.brinotor.download.core.DownloadManager downloader;
    /**
     * Shared limit for two counters: an image's picCount in onFail and a chapter's info-request
     * failureCount in createDownloadCallback. Assigning it to picCount directly makes a failure
     * final.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Serialises the load, edit and save of TxtOfflineStore data in book callbacks so two
     * finishing sections cannot overwrite each other's changes.
     */
    private Object lock = new Object();

    /**
     * Appends the encoded parameters with "?" or "&" depending on whether the URL already has a
     * query. For example, "a/b" with "x=1" gives "a/b?x=1", and "a/b?y=2" gives "a/b?y=2&x=1". A
     * null or empty parameter string returns the URL unchanged.
     */
    private String buildUrlWithParams(String url, RequestParams params) {
        if (params == null)
            return url;
        String paramsString = params.getParamString();
        if (paramsString == null || TextUtils.isEmpty(paramsString))
            return url;
        if (url.contains("?")) {
            return url + "&" + paramsString;
        } else {
            return url + "?" + paramsString;
        }
    }

    /**
     * Reschedules one failed image download by key, after rotating which host in picUrls it will
     * use. Synchronized with the other scheduling methods because failures, fills and finishes can
     * arrive from different callbacks.
     */
    private synchronized void retryDownload(String key) {
        DownloadManager.DownSectionBean sectionBean = DownloadManager.getInstance().getSectionBean(key);
// 切换到下一个图片地址
        if (sectionBean.failureCount < sectionBean.picUrls.size() - 1) {
            // failureCount is the index into picUrls. With three hosts it goes 0, 1, 2, then back
            // to 0; with one host it stays 0.
            sectionBean.failureCount++;
        } else {
// 重置值
            sectionBean.failureCount = 0;
        }
        DownloadLogger.debugMessage("重新下载======" + (sectionBean.downloadState == 4));
        // Only a bean in state 4 is rescheduled; onFail sets that state just before calling here.
        if (sectionBean.downloadState == 4) {
            // Starts the image at once if a slot below max threads minus one is free; otherwise
            // the key waits in the key queue for fillDownloadQueue.
            if (downloader.getTaskCount() < downloader.getMaxThreadCount() - 1) {
                startSectionDownload(sectionBean);
            } else {
                // The membership check keeps a key from being queued twice when it fails again
                // while the downloader is still full.
                if (!DownloadManager.getInstance().isKeyQueued(key)) {
                    DownloadManager.getInstance().enqueue(key);
                }
            }
        } else {
            {
                DownloadLogger.debugMessage("重======不等于" + true);
            }
        }
    }

    /**
     * Shows a toast and returns false when external storage is unmounted or has less than
     * MIN_AVAILABLE_SPACE free; callers then skip queuing the request.
     */
    private boolean checkStorage() {
        if (!StorageUtils.isExternalStorageMounted()) {
            ToastUtils.showShortToast(getString(R.string.str_sdcard_null));
            return false;
        }
        long availableBytes = StorageUtils.getExternalAvailableBytes();
        if (availableBytes < MIN_AVAILABLE_SPACE) {
            ToastUtils.showShortToast(getString(R.string.str_sdcard_insufficient));
            return false;
        }
        return true;
    }

    /**
     * Returns true when downloads must stop. That is the case when AppConfig.DEFAULT_INDEX is -1
     * (no-network tip), or when ENABLED_DEFAULT is set and the index is neither 1 nor -1
     * (Wi-Fi-limit tip). In either case it also drops all downloads and removes the progress
     * notification.
     */
    private boolean checkNetworkState() {
        if ((AppConfig.ENABLED_DEFAULT && AppConfig.DEFAULT_INDEX != 1 && AppConfig.DEFAULT_INDEX != -1)
                || AppConfig.DEFAULT_INDEX == -1) {
            String tips = getString(R.string.str_limit_wifi);
            if (AppConfig.DEFAULT_INDEX == -1) {
                tips = getString(R.string.str_nonetworker);
            }
            ToastUtils.showShortToast(tips);
            // The "actionSelf" extra in the notification's intent tells HomeActivity how the user
            // arrived from this message.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("actionHome", "actionSelf");
            showNotification(this, tips, intent);
            // Clears every queued download through DownloadHelper before the progress notification
            // is cancelled, so nothing resumes on its own after the tip.
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).clearAllDownloads();
            if (notificationManager != null)
                notificationManager.cancel(R.string.app_name);
            return true;
        }
        return false;
    }

    /**
     * 构造一条Notification通知栏
     */
    private Notification buildNotification(final Context context, String title, String text, PendingIntent pendingIntent) {
        // Shared builder for both kinds of notification. Null title or text become non-null
        // strings first, and auto-cancel is left off here so each caller sets the flags it needs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        //设置小图标
        builder.setSmallIcon(R.mipmap.ic_notification);
        //设置状态栏文字
        builder.setTicker(context.getString(R.string.app_name));
        builder.setContentTitle(StringUtils.toNonNullString(title));
        builder.setContentText(StringUtils.toNonNullString(text));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(false);
        //实例化，设置各种通知属性后，返回此Notification
        return builder.build();
    }

    /**
     * Tops up the downloader with image tasks from the key queue. For example, with max threads 4
     * and one running task, it polls two keys.
     */
    private synchronized void fillDownloadQueue() {
        if (downloader.getTaskCount() < downloader.getMaxThreadCount() - 1) {
            int fillCount = downloader.getMaxThreadCount() - 1 - downloader.getTaskCount();
            for (int i = 0; i < fillCount; i++) {
                String nextKey = DownloadManager.getInstance().getKeyQueue().poll();
                String key = DownloadManager.getInstance().getDownloadingKey();
                // Only keys that start with the current chapter's key are started. Any other key
                // polled here has already left the queue and is not started.
                if (key != null && nextKey != null && nextKey.startsWith(key)) {
                    startSectionDownload(DownloadManager.getInstance().getSectionBean(nextKey));
                }
            }
        }
    }

    /**
     * Promotes the next waiting chapter when none is downloading, or shuts the service down when
     * none are left. Callers clear the downloading bean first, because this method does nothing
     * while one is set.
     */
    private synchronized void startNextDownload() {
        if (!DownloadManager.getInstance().hasDownloading()) {
            String keyDown = null;
            Iterator<Map.Entry<String, DownloadManager.DownQueueBean>> iterator = DownloadManager.getInstance().getQueueBeans().entrySet().iterator();
            // Takes whichever entry the queue map's iterator yields first, marks it state 4 and
            // makes it the downloading bean before requesting its download info.
            if (iterator.hasNext()) {
                Map.Entry<String, DownloadManager.DownQueueBean> entry = iterator.next();
                DownloadManager.DownQueueBean queueBean = entry.getValue();
                queueBean.downloadState = 4;
                DownloadManager.getInstance().notifyBeanChanged(queueBean);
                DownloadManager.getInstance().setDownloadingBean(queueBean);
                keyDown = entry.getKey();

                DownloadLogger.debugMessage("开始添加" + keyDown);
                int mangaId = queueBean.mangaId;
                int sectionId = queueBean.sectionId;
                MangaApi.getSectionDownloadInfo(mangaId, sectionId, createDownloadCallback(mangaId, sectionId));
            }
            // Removes the promoted entry from the waiting map. When the map was empty, keyDown is
            // still null here.
            DownloadManager.getInstance().removeQueueBean(keyDown);

            // Reached with both conditions true only when nothing was promoted. In that case it
            // removes the progress notification, clears downloads, posts "下载结束" and stops this
            // service.
            if (DownloadManager.getInstance().getQueueBeans().isEmpty() && !DownloadManager.getInstance().hasDownloading()) {
                notificationManager.cancel(R.string.app_name);
                DownloadHelper.getInstance(ManhuarenApplication.getInstance()).clearAllDownloads();
                // Warns about missing storage permission only from Marshmallow up to, but not
                // including, Android R.
                if (AppUtils.hasMarshmallow()
                        && !CommonUtils.isAndroidR()
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showFailureToast(this, getString(R.string.str_sdcard_permission_verify), Toast.LENGTH_LONG);
                }
                showNotification(this, "下载结束", new Intent(DownloadService.this, HomeActivity.class));
                stopService(new Intent(DownloadService.this, DownloadService.class));
            }
        }
    }

    /**
     * Posts a one-off message under id 1010, so each new message replaces the last.
     * FLAG_CANCEL_CURRENT gives the pending intent fresh extras every time. Any exception is
     * swallowed so that a notification failure never interrupts download handling.
     */
    private void showNotification(final Context context, String text, final Intent intent) {
        try {
            String string = getResources().getString(R.string.app_name);
            PendingIntent mPendIntent = PendingIntent.getActivity(context, 1010, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            Notification mNotify = buildNotification(context, string, text, mPendIntent);
            // Replaces all flags with auto-cancel, so tapping the message dismisses it.
            mNotify.flags = Notification.FLAG_AUTO_CANCEL;
            mNotifyMgr.notify(1010, mNotify);
        } catch (Exception ignored) {
        }
    }

    /**
     * Static time of the last progress refresh, used by updateProgressNotification to limit
     * refreshes to one every 500 ms across all callbacks.
     */
    private static long lastNotifyTime;

    /**
     * Puts one already cached page into the chapter's download path. The target file name comes
     * from the page index stored in sectionBean.downloadSize.
     */
    private void moveDownloadedFile(int managerId, int sectionId, DownloadManager.DownSectionBean sectionBean, DownloadManager.DownQueueBean queueBean, int currItem, String picPath) {
        String desPath = DownloadPaths.getMhrPicPath(managerId, sectionId, sectionBean.downloadSize);
        // A rename is tried first and is cheap on the same filesystem; copyFile is the fallback
        // when the rename returns false, for example across storage volumes.
        boolean copyResult = new File(picPath).renameTo(new File(desPath));
        if (!copyResult) {
            copyResult = FileUtils.copyFile(picPath, desPath);
        }
        if (copyResult) {
            queueBean.doneSize++;
        } else {
            // If both rename and copy fail, the page is registered as a section bean so that it is
            // fetched over the network instead of being counted as done.
            DownloadManager.getInstance().addSectionBean(managerId, sectionId, currItem, sectionBean);
        }
    }

    /**
     * Creates the ongoing progress notification from the notifi_download layout and posts it under
     * R.string.app_name; updateProgressNotification later fills its views.
     */
    private void showProgressNotification(final Intent intent) {
        PendingIntent pendIntent = PendingIntent.getActivity(this, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notifi_download);
        if (AppUtils.hasJellyBean()) {
            notification = buildNotification(this, "漫画", "正在下载漫画", pendIntent);
        } else {
            // Before Jelly Bean the notification comes from the plain Notification constructor;
            // the custom content view is attached below in both cases.
            notification = new Notification(R.mipmap.icon_down_sign, "漫画", System.currentTimeMillis());
        }
        // Ongoing only, so the user cannot swipe it away while downloads run; it is removed
        // through cancel(R.string.app_name).
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentView = contentView;
        notification.contentIntent = pendIntent;
        notificationManager.notify(R.string.app_name, notification);
    }

    /**
     * Starts one book section download, whose target is a JSON response saved to the section path
     * from BookDownQueue. A null bean (from an empty queue) is ignored, which lets fillBookQueue
     * poll without checking.
     */
    private void startBookDownload(final BookDownQueue.BookQueueBean bean) {
        if (bean == null)
            return;
        DownloadFileConfiguration downloadConfig = new DownloadFileConfiguration();
        DownloadEntity downloadEntity = new DownloadEntity();
        // The task id reuses the manga section key format built from the book and section ids.
        downloadEntity.setId(DownloadManager.buildSectionKey(bean.bookId, bean.sectionId));
        RequestParams params = new RequestParams();
        CommonParamsFiller.addCommonParams(params);
        params.put("bookId", "" + bean.bookId);
        params.put("bookSectionId", "" + bean.sectionId);
        params.put("netType", "" + AppConfig.DEFAULT_INDEX);
        // The signature is computed from the parameter map after every other parameter is added,
        // so it must stay the last put.
        params.putSign("gsn", RequestSigner.computeGetSignature(params.getParams()));
        String savePath = buildUrlWithParams(ApiEndpoints.mangaApiUrl + "v2/book/getSectionDownloadInfo", params);
        // Uri.encode leaves the listed characters unescaped, including "%", so the URL's structure
        // and the existing escapes from the query string are kept.
        downloadEntity.setUrl(Uri.encode(savePath, "@#&=*+-_.,:!?()/~'%"));
        downloadEntity.setHeaders(RequestHeaders.buildHeaders());
        downloadEntity.setJson(true);
        String sectionPath = BookDownQueue.getInstance().getBookSectionPath(this, bean.bookId, bean.sectionId);
        downloadEntity.setPath(sectionPath);
        downloadConfig.setDownloadEntity(downloadEntity);
        downloadConfig.setDownloadListener(new DownloadListener2() {
            @Override
            public void onStart(DownloadFileConfiguration configuration, long mbTotalSize) {
            }

            @Override
            public void onFinish(DownloadFileConfiguration configuration, int downState) {
            }

            @Override
            public void onFail(DownloadFileConfiguration configuration, DownloadException exception) {
                {
                    // Marks the book section with failure state 8 and tells BookDownQueue so that
                    // listeners can refresh.
                    bean.downloadState = 8;
                    BookDownQueue.getInstance().notifyBookQueueChanged(bean);
                }
            }

            @Override
            public void onStatusUpdate(DownloadFileConfiguration configuration, final int taskStatus) {
                // Status 4 is handled as success. Any other status sent to this callback is
                // handled as the section being dropped: its offline entry is removed and the free
                // slot is refilled.
                if (taskStatus == 4) {
                    bean.downloadState = 6;
                    // subscribeOn(mainThread) runs the notify call on the main thread, since queue
                    // listeners may update UI.
                    Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            synchronized (bean) {
                                BookDownQueue.getInstance().notifyBookQueueChanged(bean);
                            }
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                    // Refills the slot this task is leaving before the offline record is updated.
                    fillBookQueue();
                    synchronized (lock) {
                        HashMap<Long, TxtOfflineBean> offlineBeanHashMap = TxtOfflineStore.loadOfflineSections(bean.bookId);
                        if (offlineBeanHashMap != null) {
                            TxtOfflineBean sectionBean = offlineBeanHashMap.get(bean.sectionId);
                            if (sectionBean != null) {
                                sectionBean.setDownloadState(6);
                            }
                            // The entry is stored again under the same section id and then saved
                            // with the whole map, so the updated state 6 is persisted.
                            offlineBeanHashMap.put(bean.sectionId, sectionBean);
                            TxtOfflineStore.saveOfflineSections(bean.bookId, offlineBeanHashMap, true);
                        }
                    }
                } else {
                    fillBookQueue();
                    synchronized (lock) {
                        TxtOfflineStore.removeOfflineSections(bean.bookId, bean.sectionId);
                    }
                }
            }

            @Override
            public void onProgressChanged(DownloadFileConfiguration configuration, long downLoadSize, long totalSize) {
            }

            @Override
            public void onStatusChanged(DownloadFileConfiguration configuration, int taskStatus) {
            }

            @Override
            public void onProgress(DownloadFileConfiguration configuration, long done, long total) {
            }
        });
        downloader.download(downloadConfig);
    }

    /**
     * Starts one image download for a section bean. Its id, path, SAF tree URI and URL are all
     * derived from the bean, and its listener drives retries, per-page progress and chapter
     * completion.
     */
    private void startSectionDownload(final DownloadManager.DownSectionBean sectionBean) {
        if (sectionBean == null)
            return;
        DownloadFileConfiguration downloadConfig = new DownloadFileConfiguration();
        downloadConfig.setReferer(sectionBean.title);
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setUserId("" + UserSession.getUserIdFromSession());
        // The picture key includes the page index, and the listener uses it to find this bean
        // again in DownloadManager.
        downloadEntity.setId(DownloadManager.buildPicKey(sectionBean.mangaId, sectionBean.sectionId, sectionBean.downloadSize));
        String sdcardDown = DownloadPaths.getSdcardDownDir(sectionBean.mangaId, sectionBean.sectionId);
        String picSavePath = DownloadPaths.buildMhrPicPath(sdcardDown, sectionBean.mangaId, sectionBean.sectionId, sectionBean.downloadSize);
        downloadEntity.setPath(picSavePath);
        downloadEntity.setSdcardDown(sdcardDown);
        downloadEntity.setMangaId(sectionBean.mangaId);
        downloadEntity.setSectionId(sectionBean.sectionId);
        Uri savedUri = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
        downloadEntity.setUri(savedUri);
        // Files are named by page index with a leading dot, for example ".7.mhr" for page 7.
        downloadEntity.setName("." + sectionBean.downloadSize + ".mhr");
        // URL = host at index failureCount + image name + query string; for example, failureCount
        // 1 selects the second host, which retryDownload advances after each failure.
        downloadEntity.setUrl(sectionBean.picUrls.get(sectionBean.failureCount) + sectionBean.sectionName + sectionBean.savePath);
        downloadConfig.setDownloadEntity(downloadEntity);
        downloadConfig.setDownloadListener(new DownloadListener2() {
            @Override
            public void onFinish(DownloadFileConfiguration configuration, int downLoadSize) {
                DownloadLogger.debugMessage(downLoadSize + "======================");
            }

            // Fails the whole chapter because one image cannot be fetched, but only if that
            // chapter is still the downloading one. A late failure from a chapter that was already
            // replaced changes nothing.
            private void handleSectionFailure(final DownloadManager.DownSectionBean sectionBean) {
                String keyDown = DownloadManager.buildSectionKey(sectionBean.mangaId, sectionBean.sectionId);
                if (StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), keyDown)) {
// 修改QueueBean状态
                    DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
                    queueBean.downloadState = 8;
                    DownloadManager.getInstance().notifyBeanChanged(queueBean);
                    showNotification(DownloadService.this, "下载图片失败", new Intent(DownloadService.this, HomeActivity.class));// 下载失败
                    DownloadManager.getInstance().clearDownloadingBean();
                    // The downloading bean is cleared first because startNextDownload only
                    // promotes a chapter when none is set.
                    startNextDownload();
                }
            }

            @Override
            public void onFail(DownloadFileConfiguration configuration, final DownloadException exception) {
                String id = configuration.getDownloadEntity().getId();
                final DownloadManager.DownSectionBean bean = DownloadManager.getInstance().getSectionBean(id);
                // Exception type 4 is treated as final: picCount is set to the limit so no retry
                // happens, and the chapter fails at once.
                if (exception != null && exception.getExceptionType() == 4) {
                    if (bean != null) {
                        bean.picCount = MAX_RETRY_COUNT;
                        handleSectionFailure(sectionBean);
                    }
                    if (AppUtils.hasKitKat() && !AppUtils.hasLollipop()) {
                        ToastUtils.showShortToast(getString(R.string.str_d_download_failure));
                    }
                    return;
                }
                if (bean != null) {
                    // Each failure while picCount is below 3 increments it and retries on the next
                    // host; starting from 0, three retries happen before the chapter is failed.
                    if (bean.picCount < MAX_RETRY_COUNT) {
                        bean.picCount++;
                        DownloadLogger.debugMessage("onException====" + id + "=========" + exception.getExceptionType() + "===" + exception.getLocalizedMessage());
                        bean.downloadState = 4;
                        retryDownload(id);
                    } else {
                        handleSectionFailure(sectionBean);
                    }
                }
            }

            @Override
            public void onStatusUpdate(DownloadFileConfiguration configuration, final int taskStatus) {
                // Status 4 means one image finished. It marks the bean done (6), bumps the
                // chapter's doneSize, saves the read page count and checks whether the chapter is
                // complete.
                if (taskStatus == 4) {
                    String id = configuration.getDownloadEntity().getId();
                    DownloadManager.DownSectionBean bean = DownloadManager.getInstance().getSectionBean(id);
                    DownloadLogger.debugMessage("onAsyncFinish=======" + id);
                    if (bean != null) {
                        DownloadLogger.debugMessage("onAsyncFinish=======null!=bean===" + id);
                        bean.downloadState = 6;
                        // Progress is only counted while this image's chapter is still the
                        // downloading one; completions from an earlier chapter only update their
                        // bean.
                        String keyDown = DownloadManager.buildSectionKey(sectionBean.mangaId, sectionBean.sectionId);
                        if (StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), keyDown)) {
                            final DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
                            if (queueBean != null) {
                                DownloadLogger.debugMessage("onAsyncFinish=======queueBean" + id);
                                queueBean.doneSize++;
                                updateProgressNotification();
                                SectionDownloadManager.saveReadPage(queueBean.mangaId, queueBean.sectionId, queueBean.doneSize);
                                Observable.create(new Observable.OnSubscribe<String>() {
                                    @Override
                                    public void call(Subscriber<? super String> subscriber) {
                                        DownloadLogger.debugMessage("是UI么=======queueBean" + id);
                                        synchronized (queueBean) {
                                            DownloadManager.getInstance().notifyBeanChanged(queueBean);
                                        }
                                        // Strips the last six characters of the picture key to get
                                        // the key that onTaskFinished compares with the
                                        // downloading chapter key.
                                        onTaskFinished(id.substring(0, id.length() - 6));
                                    }
                                }).subscribeOn(AndroidSchedulers.mainThread())
                                        .subscribe();
                            }
                        }

                    }
                    // Runs for every finished image, even if no bean was found, so a freed slot is
                    // always offered to the key queue.
                    fillDownloadQueue();
                }
            }

            @Override
            public void onStart(DownloadFileConfiguration configuration, long downLoadSize) {
            }

            @Override
            public void onProgress(DownloadFileConfiguration configuration, long totalSize, long downLoadSize) {
            }

            @Override
            public void onProgressChanged(DownloadFileConfiguration configuration, long totalSize, long downLoadSize) {
            }

            @Override
            public void onStatusChanged(DownloadFileConfiguration configuration, int taskStatus) {
            }
        });
        downloader.download(downloadConfig);
    }

    /**
     * Opens the progress notification with an intent that asks HomeActivity for its download
     * action.
     */
    private void showDownloadNotification() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("actionHome", "actionDownload");
        showProgressNotification(intent);
    }

    /**
     * Refreshes the progress notification with the downloading chapter's counts and titles. Calls
     * within 500 ms of the last refresh are dropped: a call at 1200 ms after one at 1000 ms
     * returns early, and one at 1600 ms redraws.
     */
    private void updateProgressNotification() {
        if (System.currentTimeMillis() - lastNotifyTime < 500) {
            return;
        } else {
            lastNotifyTime = System.currentTimeMillis();
        }
        if (notification == null) {
            return;
        }
        try {
            DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
            if (queueBean != null) {
                // The progress bar's max is the chapter's page count and its value is the pages
                // done, so 5 of 20 shows a quarter-full bar with "5" and "/20". A zero page count
                // shows an empty bar out of 100 instead of a zero maximum.
                if (queueBean.downloadSize != 0) {
                    notification.contentView.setProgressBar(R.id.pb_progress, queueBean.downloadSize, queueBean.doneSize, false);
                } else {
                    notification.contentView.setProgressBar(R.id.pb_progress, 100, 0, false);
                }
                notification.contentView.setTextViewText(R.id.tv_state, getStatusText(queueBean.downloadState));
                notification.contentView.setTextViewText(R.id.tv_size, "/" + queueBean.downloadSize);
                notification.contentView.setTextViewText(R.id.tv_progress, queueBean.doneSize + "");
                notification.contentView.setTextViewText(R.id.tv_name, queueBean.mangaTitle);
                notification.contentView.setTextViewText(R.id.tv_section, queueBean.sectionTitle);
                notification.contentView.setTextViewText(R.id.tv_show_time, DateUtils2.formatTime(new Date()));
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(R.string.app_name, notification);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills free downloader slots with book sections, using the same max-minus-one limit as image
     * tasks; polls past the end of the queue give null beans, which startBookDownload ignores.
     */
    private void fillBookQueue() {
        if (downloader.getTaskCount() < downloader.getMaxThreadCount() - 1) {
            int fillCount = downloader.getMaxThreadCount() - 1 - downloader.getTaskCount();
            for (int i = 0; i < fillCount; i++) {
                BookDownQueue.BookQueueBean bookQueueBean = BookDownQueue.getInstance().pollNextBook();
                startBookDownload(bookQueueBean);
            }
        }
    }

    /**
     * Minimum free external space in bytes (409600 = 400 × 1024) that checkStorage requires before
     * accepting a request.
     */
    private static final long MIN_AVAILABLE_SPACE = 409600;

    /**
     * Runs once a chapter's info has arrived. It resets the per-image state, records the page
     * count and hands the pages to downloadSectionImages. Responses for a chapter that is no
     * longer downloading are discarded.
     */
    private synchronized void prepareSectionDownload(final int mangaId, final int sectionId, final ReadChapterBean sectionBean) {
        String keyDown = DownloadManager.buildSectionKey(mangaId, sectionId);
        if (!StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), keyDown)) {
            return;
        }
        // Image beans and queued keys from the previous chapter are cleared, so fillDownloadQueue
        // and onTaskFinished only ever see this chapter's images.
        DownloadManager.getInstance().clearSectionBeans();
        DownloadManager.getInstance().clearKeyQueue();
        int picSize = 0;
        if (sectionBean.getMangaSectionImages() != null
                && sectionBean.getMangaSectionImages().size() > 0) {
            picSize = sectionBean.getMangaSectionImages().size();
        }
// 保存总页数
        SectionDownloadManager.saveTotalPage(mangaId, sectionId, picSize);
        DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
        queueBean.mangaTitle = sectionBean.getMangaName();
        queueBean.sectionTitle = sectionBean.getMangaSectionName();
        // Titles are set before this check, but sizes are reset and work starts only when the
        // downloading bean matches both ids.
        if (queueBean.mangaId != mangaId
                || queueBean.sectionId != sectionId) {
            return;
        }
        queueBean.downloadSize = picSize;
        queueBean.doneSize = 0;
        downloadSectionImages(mangaId, sectionId, sectionBean, picSize, queueBean);
    }

    /**
     * On an IO thread, accounts for every page: it counts pages already downloaded, copies pages
     * already cached on disk, and registers the rest for network download. It then starts as many
     * image tasks as the downloader has free slots. Progress and completion are delivered on the
     * main thread.
     */
    private void downloadSectionImages(final int mangaId, final int sectionId, final ReadChapterBean sectionBean, final int picSize, final DownloadManager.DownQueueBean queueBean) {
        Subscriber<DownloadManager.DownQueueBean> subscriber = new Subscriber<DownloadManager.DownQueueBean>() {
            @Override
            public void onCompleted() {
                // Reached only when every page was found locally; the downloading bean has already
                // been cleared, so the next chapter can start.
                startNextDownload();
            }

            @Override
            public void onError(Throwable t) {
                DownloadLogger.debugMessage("copyNewCache====onFailure");
                // An error here is only logged; the chapter stays the downloading one and no next
                // chapter is started from this path.
                t.printStackTrace();
            }

            @Override
            public void onNext(DownloadManager.DownQueueBean queueBean) {
// 保存queueBeans度
                updateProgressNotification();
                DownloadManager.getInstance().notifyBeanChanged(queueBean);
            }
        };
        Observable<DownloadManager.DownQueueBean> observable = Observable.create(
                new Observable.OnSubscribe<DownloadManager.DownQueueBean>() {
                    @Override
                    public void call(Subscriber<? super DownloadManager.DownQueueBean> subscriber) {
                        Uri mLatestUri = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
                        String sdcardDown = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
                        DocumentFile dirDocument = null;
                        if (mLatestUri != null) {
                            dirDocument = SafDownloadUtils.getSectionDirFromTree(sdcardDown,
                                    SafDownloadUtils.getExternalDownloadPath(mLatestUri), mLatestUri, mangaId, sectionId);
                        }
                        // For example, with 10 pages of which 4 are already downloaded and 3 are
                        // in the cache, doneSize ends at 7 and 3 pages are registered for network
                        // download.
                        for (int currItem = 0; currItem < picSize; currItem++) {
                            if (DownloadPaths.isPicDownloaded(mangaId, sectionId, currItem)) {
                                {
                                    queueBean.doneSize++;
                                    // Capped so that a done count left over from earlier progress
                                    // never exceeds the page count.
                                    if (queueBean.doneSize > queueBean.downloadSize) {
                                        queueBean.doneSize = queueBean.downloadSize;
                                    }
                                }
                                continue;
                            }
                            DownloadManager.DownSectionBean sectionBean1 = DownloadManager.getInstance().new DownSectionBean();
                            sectionBean1.downloadSize = currItem;
                            sectionBean1.failureCount = 0;
                            sectionBean1.doneSize = picSize;
                            sectionBean1.mangaId = mangaId;
                            sectionBean1.sectionId = sectionId;
                            sectionBean1.savePath = sectionBean.getQuery();
                            sectionBean1.title = sectionBean.getHostKey();
                            // All hosts are kept on the bean so that retryDownload can rotate
                            // through them; failureCount 0 starts at the first.
                            sectionBean1.picUrls = sectionBean.getHostList();
                            String picName = sectionBean.getMangaSectionImages().get(currItem);
                            sectionBean1.sectionName = picName;
// 文件在章节目录
                            String cachePath = DownloadPaths.getReadPicPath(sectionId, picName);
                            // If the reading cache has no file, the image loader's disk cache is
                            // checked under the key made from the first host, the image name and
                            // the query.
                            if (!FileUtils.isRegularFile(cachePath)) {
                                if (sectionBean.getHostList() != null && sectionBean.getHostList().size() > 0) {
                                    String picKey = sectionBean.getHostList().get(0)
                                            + sectionBean1.sectionName
                                            + sectionBean.getQuery();
                                    File file = ManhuarenApplication.getInstance().imageLoader.getDiskCache().get(picKey);
                                    if (file != null && file.exists()) {
                                        cachePath = file.getAbsolutePath();
                                    }
                                }
                            }

                            if (FileUtils.isRegularFile(cachePath)) {
                                boolean copyResult = false;
                                // With a SAF directory, the cached page is copied into it as
                                // "<index>.mhr". If that copy fails, or there is no SAF directory,
                                // the page falls back to moveDownloadedFile on the plain file
                                // path.
                                if (dirDocument != null) {
                                    copyResult = SafDownloadUtils.copyFileToDocument(cachePath, dirDocument, currItem + ".mhr");
                                    if (copyResult) {
                                        queueBean.doneSize++;
                                        subscriber.onNext(queueBean);
                                    } else {
                                        moveDownloadedFile(mangaId, sectionId, sectionBean1, queueBean, currItem, cachePath);
                                    }
                                } else {
                                    moveDownloadedFile(mangaId, sectionId, sectionBean1, queueBean, currItem, cachePath);
                                }
                            } else if (FileUtils.isRegularFile(DownloadPaths.buildCartoonPath(sdcardDown, mangaId, sectionId, currItem))) {
                                // A page file already in the chapter's download directory is
                                // counted as done without any copy.
                                queueBean.doneSize++;
                                subscriber.onNext(queueBean);
                            } else {
                                // Pages not found locally become section beans for the image
                                // downloader.
                                DownloadManager.getInstance().addSectionBean(mangaId, sectionId, currItem, sectionBean1);
                            }
                        }

                        // Always emits once after the loop so the progress notification and
                        // listeners reflect the counts, even when nothing changed inside the loop.
                        subscriber.onNext(queueBean);
                        SectionDownloadManager.saveReadPage(mangaId, sectionId, queueBean.doneSize);
                        // Only a chapter that was satisfied entirely from disk finishes here;
                        // otherwise completion comes later through onTaskFinished as image
                        // downloads report status 4.
                        if (picSize == queueBean.doneSize) {
                            queueBean.downloadState = 6;
                            SectionDownloadManager.saveDownloadedSection(mangaId, sectionId);
                            DownloadManager.getInstance().clearDownloadingBean();
                            subscriber.onCompleted();
                        }
                        // Starts up to max threads minus one, minus running tasks, of the queued
                        // image keys, stopping early when the key queue empties.
                        if (downloader.getTaskCount() < downloader.getMaxThreadCount() - 1) {
                            int fillCount = downloader.getMaxThreadCount() - 1 - downloader.getTaskCount();
                            for (int i = 0; i < fillCount && !DownloadManager.getInstance().isKeyQueueEmpty(); i++) {
                                String nextKey = DownloadManager.getInstance().getKeyQueue().poll();
                                if (nextKey != null) {
                                    startSectionDownload(DownloadManager.getInstance().getSectionBean(nextKey));
                                }
                            }
                        }
                    }
                });
        // The scan, file copies and task starts run on Schedulers.io(); onNext and onCompleted are
        // delivered on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Declares the current chapter complete only if every registered image bean belongs to it and
     * is in state 6. If any bean is in state 7, is unfinished, or has a foreign key, or if no
     * beans are registered, it does nothing.
     */
    private synchronized void onTaskFinished(final String key) {
        if (StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), key)) {
            boolean unifinished = false;
            if (DownloadManager.getInstance().getSectionBeans().size() != 0) {
                for (Map.Entry<String, DownloadManager.DownSectionBean> entry : DownloadManager.getInstance().getSectionBeans().entrySet()) {
                    // The flag is set true only after an entry passes both checks, so the loop
                    // ends true only if the last entry examined, and all before it, passed.
                    if ((key != null && !entry.getKey().startsWith(key))
                            || entry.getValue().downloadState == 7) {
                        unifinished = false;
                        break;
                    } else {
                        if (!(entry.getValue().downloadState == 6)) {
                            unifinished = false;
                            break;
                        }
                    }
                    unifinished = true;
                }
            }
            if (unifinished) {
                DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
                if (queueBean != null) {
                    // The done count is forced to the page count so the notification and listeners
                    // show the chapter as full before it is saved as downloaded.
                    queueBean.downloadState = 6;
                    if (queueBean.doneSize != queueBean.downloadSize) {
                        queueBean.doneSize = queueBean.downloadSize;
                    }
// 保存阅读页数
                    if (queueBean.doneSize == queueBean.downloadSize) {
                        SectionDownloadManager.saveDownloadedSection(queueBean.mangaId, queueBean.sectionId);
                    } else if (queueBean.doneSize > queueBean.downloadSize) {
                        queueBean.doneSize = queueBean.downloadSize;
                        SectionDownloadManager.saveReadPage(queueBean.mangaId, queueBean.sectionId, queueBean.downloadSize);
                    }
                    DownloadManager.getInstance().notifyBeanChanged(queueBean);
                }
// 保存queueBeans度
                updateProgressNotification();

                DownloadLogger.debugMessage("完成=======" + DownloadManager.getInstance().getDownloadingKey());
                DownloadManager.getInstance().clearDownloadingBean();
                // Clearing the downloading bean before this call lets startNextDownload promote
                // the next waiting chapter.
                startNextDownload();
            }
        }
    }

    /**
     * Builds the callback for one chapter's info request. It serves cached chapter info when
     * fresh, saves fresh results, routes server error codes, and on success starts image
     * preparation if the chapter is still the downloading one.
     */
    @NonNull
    private MHRCallbackListener<DownUrlBean> createDownloadCallback(final int mangaId, final int sectionId) {
        return new MHRCallbackListener<DownUrlBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // "50000" and "00001" only show the server message. "00002" also cancels progress
                // and clears all downloads. "ServerCodeException" fails just this chapter.
                if ("50000".equals(errorCode)) {
                    ToastUtils.showShortToast(errorMessage);
                } else if ("00002".equals(errorCode)) {
                    // Only the progress notification is cancelled; the message posted below under
                    // id 1010 stays visible.
                    if (notificationManager != null)
                        notificationManager.cancel(R.string.app_name);
                    final String tip = StringUtils.toNonNullString(errorMessage);
                    ToastUtils.showShortToast(tip);
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).clearAllDownloads();
                    DownloadLogger.debugMessage("00002========errorMessage:" + errorMessage);
                    String tipMessage = StringUtils.toNonNullString(errorMessage);
                    showNotification(DownloadService.this, tipMessage, new Intent(DownloadService.this, HomeActivity.class));
                } else if ("00001".equals(errorCode)) {
                    final String tip = StringUtils.toNonNullString(errorMessage);
                    ToastUtils.showShortToast(tip);
                    DownloadLogger.debugMessage("00001===" + errorMessage);
                } else if ("ServerCodeException".equals(errorCode)) {
                    onDownloadFailed(mangaId, sectionId, StringUtils.toNonNullString(errorMessage));
                    DownloadLogger.debugMessage("ServerCodeException===" + errorMessage);
                } else {
                    DownloadLogger.debugMessage("===errorCode:" + errorCode + "========errorMessage:" + errorMessage);
                    String keyDown = DownloadManager.buildSectionKey(mangaId, sectionId);
                    if (StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), keyDown)) {
                        final DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
                        if (queueBean != null && queueBean.mangaId == mangaId && queueBean.sectionId == sectionId) {
                            // Other error codes re-request the info. The queue bean's failureCount
                            // goes 0, 1, 2, 3 across retries, and at 3 the chapter is failed
                            // instead.
                            if (queueBean.failureCount < MAX_RETRY_COUNT) {
                                queueBean.failureCount++;
                                MangaApi.getSectionDownloadInfo(mangaId, sectionId, createDownloadCallback(mangaId, sectionId));
                            } else {
// 最多重连3次
                                onDownloadFailed(mangaId, sectionId, getString(R.string.str_download_failure));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                // A transport failure fails the chapter at once, without retries.
                onDownloadFailed(mangaId, sectionId, getString(R.string.str_download_failure));
            }

            @Override
            public DownUrlBean onAsyncPreRequest() {
                // Looks for fresh cached chapter info in the downloaded-chapter file first, then
                // in the offline cache, and returns the first match or null.
                DownUrlBean downUrlBean = loadCachedSection(DownloadPaths.getDownMhrPath(mangaId, sectionId));
                if (downUrlBean != null) {
                    return downUrlBean;
                }
                downUrlBean = loadCachedSection(DownloadPaths.getOfflineCacheName(mangaId, sectionId));
                if (downUrlBean != null) {
                    return downUrlBean;
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(DownUrlBean result) {
                // Saves fetched chapter info into CartoonCache, unless a SAF tree URI is set on
                // Marshmallow or later without write permission; in that case a warning toast is
                // shown instead and nothing is saved.
                if (result != null) {
                    ReadChapterBean chapterBean = result.getSectionItem();
                    if (chapterBean == null)
                        return;
                    Uri mLatestUri = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
                    if (AppUtils.hasMarshmallow()
                            && mLatestUri != null
                            && ContextCompat.checkSelfPermission(DownloadService.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        {
                            // The toast is posted through a main-thread subscription, which allows
                            // it to be shown from this callback.
                            Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    ToastUtils.showFailureToast(DownloadService.this, getString(R.string.str_sdcard_permission_verify), Toast.LENGTH_LONG);
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                        }
                        return;
                    }
                    DownloadLogger.debugMessage(chapterBean.toString());
                    CartoonCache.saveDownInfo(result.getMdi());
                    CartoonCache.saveReadChapter(chapterBean, mangaId, sectionId);
                }
            }

            @Override
            public void onSuccess(DownUrlBean result) {
                // A missing body or missing chapter item fails the chapter, which advances the
                // queue like any other failure.
                if (result == null) {
//                   当result== null
                    onDownloadFailed(mangaId, sectionId, getString(R.string.str_download_failure));
                } else {
                    ReadChapterBean chapterBean = result.getSectionItem();
                    if (chapterBean == null) {
                        onDownloadFailed(mangaId, sectionId, getString(R.string.str_download_failure));
                        return;
                    }

                    // A non-blank other-section URL starts ACGDownloadService for that URL,
                    // alongside the normal image download.
                    if (!StringUtils.isBlank(chapterBean.getOtherSectionUrl())) {
                        ACGDownloadService.start(DownloadService.this, chapterBean.getOtherSectionUrl());
                    }
                    String keyDown = DownloadManager.buildSectionKey(mangaId, sectionId);
                    // Ignores results for a chapter that is no longer the downloading one, for
                    // example after it failed or a newer one was promoted.
                    if (StringUtils.isEqual(keyDown, DownloadManager.getInstance().getDownloadingKey())) {
                        DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().getDownloadingBean();
                        if (queueBean != null) {
                            queueBean.downloadState = 4;
                            DownloadManager.getInstance().notifyBeanChanged(queueBean);
                            prepareSectionDownload(mangaId, sectionId, chapterBean);
                        }
                    }
                }
            }

            @Override
            public boolean onAsyncIsNetWork() {
                return false;
            }
        };
    }

    /**
     * Queues the chapters in the intent's "sectionId" array for the "mangaId" manga. It returns
     * without queuing if storage checks fail or either extra is missing.
     */
    private int handleDownloadAdd(Intent intent, int flags, int startId) {
        if (!checkStorage()) {
            return super.onStartCommand(intent, flags, startId);
        }
        int manga_id = intent.getIntExtra("mangaId", -1);
        int[] section_ids = intent.getIntArrayExtra("sectionId");
        if (section_ids == null
                || manga_id == -1)
            return super.onStartCommand(intent, flags, startId);
        for (int i = 0; i < section_ids.length; i++) {
            int section_id = section_ids[i];
            DownloadManager.DownQueueBean queueBean = DownloadManager.getInstance().new DownQueueBean();
            queueBean.mangaId = manga_id;
            queueBean.sectionId = section_id;
            String keyDown = DownloadManager.buildSectionKey(manga_id, section_id);
            // The first chapter, when nothing is downloading, is requested at once and becomes the
            // downloading bean. For ids [11, 12, 13] that is 11, and 12 and 13 go into the waiting
            // map with state 5.
            if (!DownloadManager.getInstance().hasDownloading()) {
                queueBean.downloadState = 4;
                DownloadLogger.debugMessage("下载===========" + manga_id + "_" + section_id);
                DownloadManager.getInstance().setDownloadingBean(queueBean);
                DownloadManager.getInstance().notifyBeanChanged(queueBean);
                MangaApi.getSectionDownloadInfo(manga_id, section_id, createDownloadCallback(manga_id, section_id));
            } else if (!DownloadManager.getInstance().containsQueueBean(keyDown)
                    && !StringUtils.isEqual(DownloadManager.getInstance().getDownloadingKey(), keyDown)) {
                queueBean.downloadState = 5;
                DownloadLogger.debugMessage("添加===========" + manga_id + "_" + section_id);
                DownloadManager.getInstance().putQueueBean(keyDown, queueBean);
            }
        }
        flags = 0;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Adds the book sections in the intent's "bookSectionId" array for "bookId" to BookDownQueue
     * and fills free downloader slots at once. It returns without queuing on a storage failure or
     * a missing extra.
     */
    private int handleDownloadAddBook(Intent intent, int flags, int startId) {
        if (!checkStorage()) {
            return super.onStartCommand(intent, flags, startId);
        }
        int bookId = intent.getIntExtra("bookId", -1);
        long[] bookSectionId = intent.getLongArrayExtra("bookSectionId");
        if (bookSectionId == null
                || bookId == -1)
            return super.onStartCommand(intent, flags, startId);
        BookDownQueue.getInstance().addBookSections(bookId, bookSectionId);
        fillBookQueue();
        flags = 0;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Common failure path for a chapter: removes progress, deletes the chapter through
     * DownloadHelper, promotes the next waiting chapter, then reports the message as both a
     * notification and a toast.
     */
    private void onDownloadFailed(int mangaId, int sectionId, String errorMessage) {
        if (notificationManager != null) {
            notificationManager.cancel(R.string.app_name);
        }
        // Must come before startNextDownload, which only acts when no chapter is downloading.
        DownloadManager.getInstance().clearDownloadingBean();
        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteSections(mangaId, sectionId);
        startNextDownload();
        showNotification(this, errorMessage, new Intent(DownloadService.this, HomeActivity.class));
        ToastUtils.showShortToast(errorMessage);
    }

    @Nullable
    private DownUrlBean loadCachedSection(String downMhrPath) {
        // Returns cached chapter info only if the file at this path is fresh and parses; otherwise
        // it returns null.
        if (DownloadPaths.isDownMhrFresh(downMhrPath)) {
            final ReadChapterBean chapterBean = DownloadPaths.readCartoonChapter(downMhrPath);
            if (chapterBean != null) {
                final DownUrlBean downUrlBean = new DownUrlBean();
                downUrlBean.setSectionItem(chapterBean);
                return downUrlBean;
            }
        }
        return null;
    }

    /**
     * Receiver for connectivity changes that stores the new network type in AppConfig and re-runs
     * checkNetworkState, which may stop all downloads.
     */
    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                // The global network index is updated first because checkNetworkState decides only
                // from AppConfig.DEFAULT_INDEX.
                AppConfig.DEFAULT_INDEX = AppUtils.getNetworkType(context);
                checkNetworkState();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The downloader is initialised with the application context, not the service, so that it
        // does not hold a reference to this service.
        downloader = com.brinotor.download.core.DownloadManager.getInstance();
        downloader.init(this.getApplicationContext());
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Every queued download is cleared through DownloadHelper when the service ends, including
        // after the self-stop in startNextDownload.
        super.onDestroy();
        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).clearAllDownloads();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent, as given on a sticky restart, carries no action, so the method returns
        // START_STICKY without doing any work.
        if (intent == null) {
            return START_STICKY;
        }
        // A blocked network ends handling before any action is read; checkNetworkState has already
        // cleared the downloads and shown a tip.
        if (checkNetworkState()) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Dispatches on the "actionDownload" extra. "downloadDetection" only restarts the chapter
        // queue when it is idle, and unknown actions do nothing.
        String action = intent.getStringExtra("actionDownload");
        if ("downloadAdd".equals(action)) {
            showDownloadNotification();
            return handleDownloadAdd(intent, flags, startId);
        } else if ("downloadDetection".equals(action)) {
            if (!DownloadManager.getInstance().hasDownloading()) {
                startNextDownload();
            }
        } else if ("downloadAddBook".equals(action)) {
            return handleDownloadAddBook(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Maps download states to notification text: 3 paused, 4 downloading, 5 waiting, 6 done. Every
     * other state, including failure 8, shows "暂停".
     */
    private String getStatusText(int downloadState) {
        if (downloadState == 3) {
            return "已暂停";
        } else if (downloadState == 4) {
            return "正在下载";
        } else if (downloadState == 5) {
            return "等待";
        } else if (downloadState == 6) {
            return "已完成";
        }
        return "暂停";
    }
}
