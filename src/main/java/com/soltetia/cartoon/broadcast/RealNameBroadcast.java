/*
 * Requests the real-name dialog: sendRealNameAction sets the application flag and broadcasts
 * ACTION, and a receiver shows the dialog only when its context is a BaseActivity, ignoring any
 * other context.
 */
package com.soltetia.cartoon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.RealNameUtils;

/**
 *
 * @des 实命名广播接受类
 *
 */

public class RealNameBroadcast extends BroadcastReceiver {

	public static final String ACTION = "com.soltetia.cartoon.broadcast.RealNameBroadcast";

	public static void sendRealNameAction() {
		// Set before sending, so the flag is already true by the time any receiver runs.
		ManhuarenApplication.isNeedShowRealNameDialog = true;
		Intent intent = new Intent();
		intent.setAction(RealNameBroadcast.ACTION);
		ManhuarenApplication.getInstance().sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 仅在BaseActivity中处理
		if (context instanceof BaseActivity) {

			RealNameUtils.showRealNameDialog(context);
		}
	}

}
