/*
 * A started service that keeps two repeating background jobs on a java.util.Timer and handles
 * one-off commands sent through the "uploadData" intent extra. Timer tasks only post a message to
 * ServiceHandler, so the work runs on the handler's thread. One job polls for user messages every
 * 5 or 10 minutes and posts notifications; the other fetches server base URLs every 5 minutes and
 * stores them in UserSettings. The timer field marks the current generation: restartTimers
 * replaces it, onDestroy nulls it, and callbacks check it before rescheduling.
 */
package com.soltetia.cartoon.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.soltetia.cartoon.bean.GetMessageBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.ServiceUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.log.LogManager;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.brinotor.http.exception.HttpException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HttpService extends Service {

    /**
     * Holds the service only through a WeakReference so queued or delayed messages do not keep a
     * destroyed service reachable; once the service is collected, incoming messages are dropped.
     */
    static class ServiceHandler extends Handler {
        WeakReference<HttpService> serviceRef;

        private ServiceHandler(HttpService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            final HttpService service = serviceRef.get();
            if (service == null) {
                return;
            }
            // Retry messages carry the URL in obj and the remaining count in arg1, and are skipped
            // when obj is null.
            switch (msg.what) {
                case MSG_UPLOAD_DATA: {
                    service.checkMessages(UserSession.getUserIdFromSession());
                }
                return;
                case MSG_FETCH_CONFIG: {
                    service.fetchConfig();
                }
                return;
                case MSG_XF_CONSUME: {
                    Object object = msg.obj;
                    if (null != object) {
                        XFConsumeUtil.requestTracking(StringUtils.toNonNullString(object), msg.arg1);
                    }
                }
                return;
                case MSG_MANY_PLATFORM: {
                    Object object = msg.obj;
                    if (null != object) {
                        ManyPlatformConsumeUtil.requestUrl(StringUtils.toNonNullString(object), msg.arg1);
                    }
                }
                return;
            }
        }
    }

    /**
     * One-shot timer task that forwards its message code to the handler, moving the work from the
     * timer thread to the handler's thread; it reads the handler field when it runs, not when it
     * is created.
     */
    class DelayedTask extends TimerTask {
        private int what = MSG_UPLOAD_DATA;

        private DelayedTask(int mMsg) {
            what = mMsg;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(what);
            cancel();
        }
    }

    /**
     * MSG_ codes are internal handler message types; the public TAG_ values are what callers put
     * in the "uploadData" int extra.
     */
    private static final int MSG_UPLOAD_DATA = 1;
    private static final int MSG_FETCH_CONFIG = 2;
    private static final int MSG_XF_CONSUME = 3;
    private static final int MSG_MANY_PLATFORM = 4;
    public static final int TAG_UPLOAD_PRIMARY = 0;
    public static final int TAG_UPLOAD_SECONDARY = 1;
    public static final int TAG_UPLOAD_BOTH = 2;
    public static final int TAG_XF_CONSUME = 3;
    public static final int TAG_MANY_PLATFORM_CONSUME = 4;
    public static final int TAG_STOP_TIMER = 5;
    private Timer timer;
    private TimerTask timerTask;

    private ServiceHandler handler;

    /**
     * Keeps at most one pending config fetch by cancelling the previous timerTask before
     * scheduling a new one 300 * 1000 = 300,000 ms later. A null timer means the service is
     * stopped, so nothing is scheduled.
     */
    private void scheduleDelayedCheck() {
        if (null == timer) {
            return;
        }
        if (null != timerTask) {
            timerTask.cancel();
        }
        timerTask = new DelayedTask(MSG_FETCH_CONFIG);
        timer.schedule(timerTask, 300 * 1000);
    }

    private void fetchConfig() {
        if (null == timer) {
            return;
        }
        // Every outcome except a null success body schedules the next fetch, so the cycle
        // continues after network or server errors but stops if the success body is null.
        MangaApi.getBaseUrl(new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errcode, String msg) {
                scheduleDelayedCheck();
            }

            @Override
            public void onFailure(HttpException result) {
                scheduleDelayedCheck();
            }

            @Override
            public void onSuccess(HashMap<String, String> entity) {
                if (null == entity) {
                    return;
                }
                // Only non-blank values overwrite a stored URL, so a missing key keeps the earlier
                // setting; initAllUrls then runs even if nothing changed.
                if (!StringUtils.isBlankObject(entity.get("baseurl"))) {
                    UserSettings.putString("base_url_config", entity.get("baseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("mangaBaseurl"))) {
                    UserSettings.putString("manga_baseurl_config", entity.get("mangaBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("clubBaseurl"))) {
                    UserSettings.putString("club_baseurl_config", entity.get("clubBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("adsBaseurl"))) {
                    UserSettings.putString("ads_baseurl_config", entity.get("adsBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("logBaseurl"))) {
                    UserSettings.putString("log_baseurl_config", entity.get("logBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("subAccountBaseurl"))) {
                    UserSettings.putString("sub_account_baseurl_config", entity.get("subAccountBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("payBaseurl"))) {
                    UserSettings.putString("pay_baseurl_config", entity.get("payBaseurl"));
                }
                if (!StringUtils.isBlankObject(entity.get("adLogBaseurl"))) {
                    UserSettings.putString("ad_log_baseurl_config", entity.get("adLogBaseurl"));
                }
                ApiEndpoints.initAllUrls();
                scheduleDelayedCheck();
            }
        });
    }

    private void uploadMessages(final int userId, String version) {
        // Captures the timer of this polling generation. If restartTimers or onDestroy has
        // replaced it by the time the request ends, onOver schedules nothing, which also avoids
        // scheduling on a cancelled Timer, which would throw IllegalStateException.
        final Timer requestTimer = timer;
        MangaApi.getMessage(version, new MHRCallbackListener<GetMessageBean>() {
            @Override
            public void onCustomException(String errcode, String msg) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(GetMessageBean entity, boolean isNetWork) {
                if (null == entity) {
                    return;
                }
                // The whole response is cached for this user before notifications are posted, so
                // the next check sends its version.
                CartoonCache.saveMessage(entity, userId);
                if (null != entity.getMessages()) {
                    for (GetMessageBean.Messages message : entity.getMessages()) {
                        NotificationUtils.notifyMessage(message);
                    }
                }
            }

            @Override
            public void onOver() {
                if (requestTimer != timer) {
                    return;
                }
                // The next poll comes in 5 * 60 * 1000 = 300,000 ms while the screen is on, or
                // 600,000 ms while it is off.
                if (ServiceUtil.isScreenOn(HttpService.this)) {// 如果用户没有关闭屏幕则在N秒后继续获取
                    timer.schedule(new DelayedTask(MSG_UPLOAD_DATA), 5 * 60 * 1000);
                } else {//如果用户处于关闭屏幕则在N+秒后继续获取
                    timer.schedule(new DelayedTask(MSG_UPLOAD_DATA), 10 * 60 * 1000);
                }
            }
        });
    }

    private void checkMessages(int userId) {
        if (null == timer) {
            return;
        }
        // When the session user id is -1, no request is made and the check is retried in 5
        // minutes.
        if (UserSession.getUserIdFromSession() == -1) {
            timer.schedule(new DelayedTask(MSG_UPLOAD_DATA), 5 * 60 * 1000);
            return;
        }
        GetMessageBean messageBean = CartoonCache.getMessage(userId);
        // Without a cached message the request sends an empty version; otherwise it sends the
        // cached version as a non-null string.
        if (messageBean == null) {
            uploadMessages(UserSession.getUserIdFromSession(), "");
        } else {
            uploadMessages(UserSession.getUserIdFromSession(), StringUtils.toNonNullString(messageBean.getVersion()));
        }
    }

    /**
     * Queues one tracking request 5,000 ms later through the handler, creating the handler if
     * needed. A blank URL or a count of 0 or less, including the -1 default for a missing extra,
     * queues nothing; a count of 3 is posted as arg1 3.
     */
    private void retryManyPlatformConsume(String url, int count) {
        if (count > 0 && !StringUtils.isBlank(url)) {
            if (null == handler) {
                handler = new ServiceHandler(this);
            }
            Message message = handler.obtainMessage();
            message.obj = url;
            message.arg1 = count;
            message.what = MSG_MANY_PLATFORM;
            handler.sendMessageDelayed(message, 5 * 1000);
        }
    }

    /**
     * Works like retryManyPlatformConsume but posts MSG_XF_CONSUME, which the handler passes to
     * XFConsumeUtil.requestTracking.
     */
    private void retryXFConsume(String url, int count) {
        if (count > 0 && !StringUtils.isBlank(url)) {
            if (null == handler) {
                handler = new ServiceHandler(this);
            }
            Message message = handler.obtainMessage();
            message.obj = url;
            message.arg1 = count;
            message.what = MSG_XF_CONSUME;
            handler.sendMessageDelayed(message, 5 * 1000);
        }
    }

    /**
     * Cancelling the old Timer discards its pending tasks and ends any polling chain bound to it.
     * A new Timer then runs both the message check and the config fetch after 500 ms.
     */
    private void restartTimers() {
        if (null != timer) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new DelayedTask(MSG_UPLOAD_DATA), 500);
        if (null != timerTask) {
            timerTask.cancel();
        }
        timerTask = new DelayedTask(MSG_FETCH_CONFIG);
        timer.schedule(timerTask, 500);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.warn("somanRead onCreate");
        // Created here on the main thread, the handler uses the main looper, so all handled work
        // runs there.
        handler = new ServiceHandler(this);
        // 注册广播
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        restartTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the timer makes later checkMessages, fetchConfig and scheduleDelayedCheck calls
        // return at once and makes pending onOver callbacks see a different timer.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        try {
            unregisterReceiver(homeKeyReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.warn("somanRead onStartCommand flags " + flags + " " + startId);
        // A null intent skips every tag and leaves the timers running as they are.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A missing extra gives -1, which matches no tag but still restarts the timers below.
        int tag = intent.getIntExtra("uploadData", -1);
        AppLogger.warn("somanRead onStartCommand tag " + tag);
        if (tag == TAG_UPLOAD_PRIMARY) {
            ServiceUtil.syncReadHistory(null);
        } else if (tag == TAG_UPLOAD_SECONDARY) {
            ServiceUtil.syncCollect(null);
        } else if (tag == TAG_UPLOAD_BOTH) {
            ServiceUtil.syncReadHistory(null);
            ServiceUtil.syncCollect(null);
        } else if (tag == TAG_XF_CONSUME) {
            retryXFConsume(intent.getStringExtra("xfUrl"), intent.getIntExtra("xfConnectTimes", -1));
        } else if (tag == TAG_MANY_PLATFORM_CONSUME) {
            retryManyPlatformConsume(intent.getStringExtra("xfUrl"), intent.getIntExtra("xfConnectTimes", -1));
        } else if (tag == TAG_STOP_TIMER) {
            // Cancels only the pending config fetch task; the Timer and the message polling chain
            // keep running.
            if (null != timerTask) {
                timerTask.cancel();
                timerTask = null;
            }
        }
        // Every tag except the two retry tags and the stop tag, including a missing tag, restarts
        // both timer jobs. Each such command therefore triggers a message check and a config fetch
        // 500 ms later.
        if (tag != TAG_XF_CONSUME && tag != TAG_MANY_PLATFORM_CONSUME && tag != TAG_STOP_TIMER) {
            restartTimers();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Listens for system-dialog close broadcasts and uploads all logs only when the reason is
     * "homekey"; the "recentapps" reason and any other reason do nothing.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String reasonKey = "reason";
        String homeKey = "homekey";
        String recentAppsKey = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(reason, homeKey)) {
                    // 按下Home键
                    LogManager.getInstance().uploadAllLogs();
                } else if (TextUtils.equals(reason, recentAppsKey)) {
                    // 最近任务键，不做处理
                }
            }
        }
    };
}
