/*
 * Posts app notifications for plain messages, download progress, completion and a custom download
 * layout, all through one reused NotificationCompat.Builder. initChannel is meant to run first: on
 * Android O and later it registers the channel and creates the builder; otherwise each show method
 * creates the manager and builder lazily. Because the builder is shared, settings made by one
 * call, such as a content intent, carry into later calls unless they are overwritten. Message,
 * progress and custom notifications post under id 1 and replace each other, while the completion
 * notification uses id 2 and stays separate.
 */
package com.soltetia.cartoon.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.soltetia.cartoon.R;

import java.util.Date;

public class DownloadNotificationHelper {
    /**
     * Public defaults that callers can pass as the channel id and name; no method here reads them.
     */
    public static String downloadChannelId = "download_channel_id";
    public static String downloadChannelName = "download_channel";
    private Context context;
    /**
     * Obtained in initChannel, in createChannel or lazily in a show method; cancelAll does nothing
     * until one of these has run.
     */
    private NotificationManager notificationManager;
    /**
     * Created once and then reused, so the channelId argument of later calls is ignored once the
     * builder exists.
     */
    private NotificationCompat.Builder builder;
    /**
     * Non-null after the first showCustomProgressNotification; from then on only the text fields
     * are updated.
     */
    private RemoteViews remoteViews;

    public DownloadNotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * 创建通知通道
     *
     * @param id
     * @param name
     * @param importance
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance) {
        // Creating a channel whose id already exists does not add a second channel.
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        builder = new NotificationCompat.Builder(context, id);
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void initChannel(String channelId, String channelName) {
        // Below O there are no channels, so the channel id goes to the builder only to satisfy the
        // constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(context,channelId);
        }
    }

    /**
     * 打开通知，设置标题内容
     *
     * @param title
     * @param content
     */
    public void showNotification(String title, String content, String channelId) {
        showNotificationWithIntent(title,content,channelId,null);
    }

    /**
     * 打开通知，设置标题内容并打开指定Activity
     *
     * @param title
     * @param content
     * @param intent
     */
    public void showNotificationWithIntent(String title, String content, String channelId, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (builder == null)
            builder = new NotificationCompat.Builder(context,channelId);
        // setProgress(0, 0, false) removes any progress bar left on the shared builder by an
        // earlier progress call.
        builder.setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_notification)
                .setProgress(0, 0, false)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);

        // When intent is null, the builder keeps any content intent from an earlier call.
        // FLAG_CANCEL_CURRENT with request code 0 cancels the previous matching PendingIntent and
        // creates a new one, so only the latest extras take effect.
        if (intent != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        notificationManager.notify(1, builder.build());
    }

    /**
     * 显示下载进度
     *
     * @param title    标题
     * @param content  内容
     * @param maxSize  进度的最大值
     * @param progress 当前进度
     */
    public void showProgressNotification(String title, String content, int maxSize, int progress, String channelId) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null)
            builder = new NotificationCompat.Builder(context,channelId);
        // Every update sets the title, time and icons again, decodes the launcher bitmap again and
        // re-posts under id 1.
        builder.setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_notification)
                .setProgress(maxSize, progress, false)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .build();
        // A RuntimeException from notify is logged through AppLogger and not rethrown, so the
        // caller carries on.
        try {
            notificationManager.notify(1, builder.build());

        } catch (RuntimeException e) {
            AppLogger.errorException(e);
        }
    }

    public void showCompletedNotification(String title, String content, String channelId) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null)
            builder = new NotificationCompat.Builder(context,channelId);
        // Clears the progress bar and the content intent, so the completed notification opens
        // nothing. It posts under id 2, so the notification under id 1 stays until it is cancelled
        // or replaced.
        builder.setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_notification)
                .setProgress(0, 0, false)
                .setContentIntent(null)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .build();
        notificationManager.notify(2, builder.build());
    }

    @SuppressLint("RestrictedApi")
    public void showCustomProgressNotification(String title, String content, int maxSize, int progress, String channelId) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null) {
            builder = new NotificationCompat.Builder(context,channelId);
        }
        // The custom layout, title, time and icons are set only on the first call. Later calls
        // keep them and change only the text views below.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notifi_download);
            builder.setCustomContentView(remoteViews);
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true);
        }
        //配置通知布局内容
        builder.getContentView().setTextViewText(R.id.tv_state, content);
        // The text goes into the RemoteViews held by the builder, so each notify sends the whole
        // layout again with the new values.
        builder.getContentView().setTextViewText(R.id.tv_size, "/"+progress);
        builder.getContentView().setTextViewText(R.id.tv_progress, maxSize+"");
        builder.getContentView().setTextViewText(R.id.tv_name, title);
        builder.getContentView().setTextViewText(R.id.tv_section, title);
        // Shows the time of this update as formatted by DateUtils2.formatHourMinute.
        builder.getContentView().setTextViewText(R.id.tv_show_time, DateUtils2.formatHourMinute(new Date()));

        notificationManager.notify(1, builder.build());

    }


}
