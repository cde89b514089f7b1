/*
 * On the sign-reminder alarm, re-arms the reminder and then posts a notification built from a
 * locally made message. The message's route opens the sign-in H5 page in MHRWebActivity, with web
 * type 3 and the URL from SignH5Utils.
 */
package com.soltetia.cartoon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.bean.GetMessageBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.SignH5Utils;

public class SignAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Done first so the next reminder stays scheduled even if building or posting the
        // notification throws.
        DateUtils2.setupSignReminder(context); // 重新设置闹钟
        GetMessageBean dummyMessageBean = new GetMessageBean();
        GetMessageBean.Messages dummyMessage = dummyMessageBean.new Messages();
        dummyMessage.setDescription("开始今天的签到吧，连签送礼包！");
        dummyMessage.setAction(7);
        dummyMessage.setRouteUrl("com.soltetia.cartoon.activities.MHRWebActivity"); // H5界面的活动类
        dummyMessage.setRouteParams("INT_WEB_TYPE=3&STR_WEB_AD_URL=" + SignH5Utils.getSignH5Url2()); // H5的URL

        // 发送通知
        NotificationUtils.notifyMessage(dummyMessage);
    }
}
