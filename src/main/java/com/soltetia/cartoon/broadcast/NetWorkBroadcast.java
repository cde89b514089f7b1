/*
 * Reacts to connectivity-change broadcasts by comparing the current network type with the one
 * stored from the previous broadcast. When the type moves from none (-1) or Wi-Fi (1) to a
 * connected non-Wi-Fi network while isRead is set, a long no-Wi-Fi toast is shown. It then stores
 * the new type, restarts DownloadService when downloads are pending and data is not migrated, and
 * calls getTaobaoIp when the type is not -1.
 */
package com.soltetia.cartoon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DataMigrator;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.download.DownloadManager;
import com.soltetia.cartoon.services.DownloadService;

public class NetWorkBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction(); // 监听动作
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) { // 若监听到且是网络变化的动作
			// 判断网络状态
			int curIndex = AppUtils.getNetworkType(context);
			// 当前手机网络不是wifi
			if (curIndex != 1) {
				final int preIndex = AppConfig.DEFAULT_INDEX;
				// 如果之前手机网络模式是无网络(-1)或者wifi(1)，而当前手机网络不是wifi,则处于移动网络
				if ((preIndex == -1 || preIndex == 1)) {
					if (AppUtils.isNetworkAvailable(context)) {
						if (ManhuarenApplication.isRead) {
							ToastUtils.showToastRes(R.string.str_r_no_wifi,
									Toast.LENGTH_LONG);
						}

					}
				}
			}
			// Written after the check, so the next broadcast compares against this type.
			AppConfig.DEFAULT_INDEX = curIndex;
			if (DownloadManager.getInstance().hasDownloading() && !DataMigrator.isMigrated()) {
				context.startService(new Intent(context, DownloadService.class));
			}

			if (curIndex != -1) {
				ManhuarenApplication.getInstance().getTaobaoIp();
			}
		}
	}
}
