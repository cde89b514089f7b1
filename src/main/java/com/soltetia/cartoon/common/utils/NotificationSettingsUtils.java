/*
 * Checks whether the app's notifications can appear, opens the system settings page where the user
 * can enable them, and shows a two-button dialog that leads to that page. The dialog's confirm
 * button calls openAppNotificationSettings. areNotificationsEnabled does not call the other
 * methods.
 */
package com.soltetia.cartoon.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

import java.util.List;

public class NotificationSettingsUtils {
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // API 9 and later open the app details screen through a package: URI. API 8 and earlier
        // target the legacy InstalledAppDetails activity with the package name as an extra.
        // Together the two branches cover every API level, so the intent always has a target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }

        context.startActivity(intent);
    }

    public static boolean areNotificationsEnabled(Context context) {
        // On O and later, a single channel set to IMPORTANCE_NONE counts as disabled even when
        // other channels are on. With no channels created yet, the result is true whenever
        // app-level notifications are on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }

            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    public static void showEnableNotificationDialog(final Context context) {
        final SimpleDialog dialog = new SimpleDialog(context);
        dialog.setContentText(context.getResources().getString(R.string.open_system_notification));
        dialog.setLeftButtonStyled(context.getResources().getString(R.string.str_cancel), context.getResources().getColor(R.color.color_recharge_question), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button dismisses the dialog before launching settings, so the dialog does
        // not stay over the app; the cancel button only dismisses.
        dialog.setRightButtonStyled(context.getResources().getString(R.string.open_notification), context.getResources().getColor(R.color.color_11), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAppNotificationSettings(context);
            }
        });
        dialog.show();
    }

}
