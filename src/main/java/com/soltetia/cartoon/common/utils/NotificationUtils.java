/*
 * Builds and posts system notifications for server messages and push payloads, turning the numeric
 * action of each into a launch Intent. Both paths share one mapping: action 1 opens LogoActivity,
 * actions 2 to 5 and 7 open HomeActivity with extras naming the screen or route, and other actions
 * open HomeActivity with the class named in the payload if one is given. buildNotification
 * assembles the notification on CHANNEL_ID, which createDefaultChannel must have registered
 * beforehand on Android 8.0 and later. Each post takes the next value of the shared notificationId
 * counter, so new notifications do not replace earlier ones.
 */
package com.soltetia.cartoon.common.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.LogoActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.SettingActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMessageBean;
import com.soltetia.cartoon.bean.PushBean;
import com.soltetia.cartoon.common.read.ReadConfig;

public class NotificationUtils
{
    /**
     * Shared by push and message notifications and pre-incremented before each post, so the first
     * id used is 2.
     */
    public static int notificationId = 1;

    /**
     * Channel id used by buildNotification and registered by createDefaultChannel.
     */
    public static final String CHANNEL_ID = "manga_message";

    /**
     * Only called on API 26 and above, where NotificationChannel exists; the version check lives
     * in createDefaultChannel.
     */
    @TargetApi(26)
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance)
    {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
        {
            manager.createNotificationChannel(channel);
        }
    }

    public static void createDefaultChannel(Context context)
    {
        // Below Android 8.0 there are no channels and the builder's channel id is ignored, so
        // nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            createNotificationChannel(context, CHANNEL_ID, "漫画更新", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * Action -1 means no notification; unlike notifyMessageIfAllowed this ignores the update-alert
     * setting.
     */
    public static void notifyMessage(GetMessageBean.Messages message)
    {
        if (message == null)
        {
            return;
        }
        if (message.getAction() == -1)
        {
            return;
        }
        showMessageNotification(message);
    }

    public static void showPushNotification(PushBean push)
    {
        try
        {
            NotificationManager manager = (NotificationManager)ManhuarenApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(Intent.ACTION_MAIN);

            // A manga id of -1 means none, so the extra is left out and the launched activity gets
            // no "mangaId".
            if (push.getMid() != -1)
            {
                intent.putExtra("mangaId",  push.getMid());
            }
            // ACTION_MAIN with CATEGORY_LAUNCHER stays on the intent for every action; when no
            // branch below sets a class, for example action 6 with an empty activity field, the
            // intent names no component.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            if (push.getAction() == 1)
            {
                intent.setClass(ManhuarenApplication.getInstance(), LogoActivity.class);
            }
            else if (push.getAction() == 2)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                // The screen to open is passed to HomeActivity as a simple class name under
                // "activityName"; here it is the settings screen.
                intent.putExtra("activityName", SettingActivity.class.getSimpleName());
            }
            else if (push.getAction() == 3)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("actionHome", "homeCollect");
            }
            else if (push.getAction() == 4)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("activityName", MHRWebActivity.class.getSimpleName());
                intent.putExtra("feedbackUrl", StringUtils.toNonNullString(push.getUrl()));
            }
            else if (push.getAction() == 5)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("activityName", DetailActivity.class.getSimpleName());
            }
            else if (push.getAction() == 7)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                // Action 7 passes the raw route url and params through to HomeActivity along with
                // the action value itself.
                intent.putExtra("pushAction",  push.getAction());
                intent.putExtra("routeUrl",  push.getRouteUrl());
                intent.putExtra("routeParams",push.getRouteParams());
            }
            else
            {
                // Any action not matched above, including 6, ends up here.
                if (!TextUtils.isEmpty(push.getActivity()))
                {
                    intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                    // Class.forName checks that the named class exists; if it does not, the
                    // ClassNotFoundException is caught below, logged, and no notification is
                    // posted.
                    intent.putExtra("activityName", Class.forName(push.getActivity()).getSimpleName());
                    intent.putExtra("className", push.getActivity());
                }
            }

            // The action is the request code, and FLAG_CANCEL_CURRENT replaces any existing
            // PendingIntent that matches it, so the newest notification with a given action
            // carries the current extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(ManhuarenApplication.getInstance(), push.getAction(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = buildNotification(
                    ManhuarenApplication.getInstance().getApplicationContext(),
                    ManhuarenApplication.getInstance().getApplicationContext().getString(R.string.app_name),
                    push.getDescription(),
                    pendingIntent);
            // Assigned after build, this leaves FLAG_AUTO_CANCEL as the only flag, so the
            // notification is removed when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            if (manager != null)
            {
                // A null manager skips the post; the counter is advanced only when a post happens.
                manager.notify(++notificationId, notification);
            }
        }
        catch (ClassNotFoundException e)
        {
            AppLogger.debugException(e);
        }
    }


    /**
     * Same checks as notifyMessage plus one more: action 3, which opens the home collection tab,
     * is dropped when update alerts are turned off in ReadConfig.
     */
    public static void notifyMessageIfAllowed(GetMessageBean.Messages message)
    {
        if (message == null)
        {
            return;
        }
        if (message.getAction() == -1)
        {
            return;
        }
        if (!ReadConfig.isUpdateAlertEnabled()
                && message.getAction()==3)
        {
            return;
        }
        showMessageNotification(message);
    }

    /**
     * A null title or text becomes a non-null string through StringUtils.toNonNullString; the
     * ticker is always the app name, and tapping fires contentIntent and then dismisses the
     * notification.
     */
    public static Notification buildNotification(final Context ctx, String title, String text, PendingIntent contentIntent)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));
        builder.setTicker(ctx.getString(R.string.app_name));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(StringUtils.toNonNullString(title));
        builder.setContentText(StringUtils.toNonNullString(text));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * Mirrors showPushNotification branch for branch but reads the fields of a message instead of
     * a push payload, so any change to the action mapping has to be made in both.
     */
    private static void showMessageNotification(GetMessageBean.Messages message)
    {
        if (message == null)
        {
            return;
        }
        try
        {
            NotificationManager manager = (NotificationManager)ManhuarenApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(Intent.ACTION_MAIN);

            if (message.getMid() != -1)
            {
                intent.putExtra("mangaId",  message.getMid());
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            if (message.getAction() == 1)
            {
                intent.setClass(ManhuarenApplication.getInstance(), LogoActivity.class);
            }
            else if (message.getAction() == 2)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("activityName", SettingActivity.class.getSimpleName());
            }
            else if (message.getAction() == 3)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("actionHome", "homeCollect");
            }
            else if (message.getAction() == 4)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("activityName", MHRWebActivity.class.getSimpleName());
                intent.putExtra("feedbackUrl", StringUtils.toNonNullString(message.getUrl()));
            }
            else if (message.getAction() == 5)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("activityName", DetailActivity.class.getSimpleName());
            }
            else if (message.getAction() == 7)
            {
                intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                intent.putExtra("pushAction",  message.getAction());
                intent.putExtra("routeUrl",  message.getRouteUrl());
                intent.putExtra("routeParams",message.getRouteParams());
            }

            else
            {
                if (!TextUtils.isEmpty(message.getActivity()))
                {
                    intent.setClass(ManhuarenApplication.getInstance(), HomeActivity.class);
                    intent.putExtra("activityName", Class.forName(message.getActivity()).getSimpleName());
                    intent.putExtra("className", message.getActivity());
                }
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(ManhuarenApplication.getInstance(), message.getAction(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = buildNotification(
                    ManhuarenApplication.getInstance().getApplicationContext(),
                    ManhuarenApplication.getInstance().getApplicationContext().getString(R.string.app_name),
                    message.getDescription(),
                    pendingIntent);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            if (manager != null)
            {
                manager.notify(++notificationId, notification);
            }
        }
        catch (ClassNotFoundException e)
        {
            AppLogger.debugException(e);
        }
    }

}
