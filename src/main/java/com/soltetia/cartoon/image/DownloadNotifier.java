/*
 * Starts, pauses and removes game downloads through DownloadHelper2 and keeps a status-bar
 * notification in step with them. Each public entry point fills a GameDownloadNotificationBean,
 * and buildAndPostNotification turns that bean into a RemoteViews notification whose id is the
 * bean's download status. The fixed STATUS_DOWNLOADING and STATUS_PAUSED ids each hold one ongoing
 * notification, while a completion without a status gets a random positive id. The number of games
 * loaded with status "4" decides between a single-game layout and a task-count layout, and a count
 * of zero cancels both ongoing notifications instead of posting. The completion throttle time
 * lives in static fields shared by all callers.
 */
package com.soltetia.cartoon.image;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.game.GameDownloadManageActivity;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.download.GameDownloadManager;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class DownloadNotifier {
    private static final String DEFAULT_TITLE = "下载任务";
    /**
     * Created on the first call to getStatusMap, and the same map is returned after that. Nothing
     * in this class writes to it.
     */
    private static HashMap<String, String> statusMap;
    /**
     * lastNotifyTime is stamped on every notifyDownloadComplete call. It starts at 0, so the first
     * completion always passes the 3-second check.
     */
    private static long lastNotifyTime,currentTime;
    public static HashMap<String, String> getStatusMap() {
        if (statusMap == null) {
            statusMap = new HashMap<>();
        }
        return statusMap;
    }

    private static int randomInt(int i) {
        return new Random().nextInt(i);
    }

    /**
     * The result lies in [from, to - 1]. For example, randomRange(1, 9999) is nextInt(9998) + 1,
     * giving 1 to 9998, so it never matches the negative fixed status ids.
     */
    private static int randomRange(int from, int to) {
        return randomInt(to - from) + from;
    }

    /**
     * Gives the completion a random positive status when none (0) was set. It then takes the
     * switch's default branch and gets its own notification id, rather than replacing an ongoing
     * one.
     */
    public static void notifyDownloadComplete(Context context, GameDownloadNotificationBean gameDownloadNotificationBean) {
        if (gameDownloadNotificationBean == null) {
            gameDownloadNotificationBean = new GameDownloadNotificationBean();
            gameDownloadNotificationBean.setDownloadStatus(randomRange(1, 9999));
            gameDownloadNotificationBean.setNotificationTitle("下载任务");
        } else {

            if (gameDownloadNotificationBean.getDownloadStatus() == 0) {
                gameDownloadNotificationBean.setDownloadStatus(randomRange(1, 9999));
            } else {
                gameDownloadNotificationBean.setDownloadStatus(gameDownloadNotificationBean.getDownloadStatus());
            }
            // The title is read from the incoming content before that content is overwritten with
            // "已完成" below.
            gameDownloadNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(gameDownloadNotificationBean
                    .getNotificationContent(), "下载任务"));
        }
        gameDownloadNotificationBean.setNotificationContent("已完成");
                currentTime= System.currentTimeMillis();
                // A call less than 3000 ms after the previous one is dropped. Because the time is
                // stamped even when a call is skipped, completions arriving every 2 s show only
                // the first one.
                if (currentTime-lastNotifyTime>3*1000){
                    showMainNotification(context, gameDownloadNotificationBean);
                }
        lastNotifyTime = System.currentTimeMillis();
    }

    /**
     * Pauses the download for the bean's game id, then refreshes the notification as a removal
     * that is not a deletion.
     */
    public static void removeDownloadTask(Context context, GameDownloadBean gameDownloadBean) {
        if (gameDownloadBean == null) {
            return;
        }
        DownloadHelper2.getInstance(context).pauseDownload(StringUtils.toNonNullString(gameDownloadBean.getGameId()));
        notifyTaskRemoved(context, gameDownloadBean);
    }

    /**
     * 根据gameId停止下载
     *
     * @param context
     * @param gameid
     */
    public static void notifyPausedById(Context context, String gameid) {
        notifyPausedWithBean(context, gameid, null);
    }

    /**
     * Does not force the paused state, so the shown state follows isDownloading for gameid.
     */
    public static void notifyPausedWithBean(Context context, String gameid,
                                            GameDownloadNotificationBean gameDownloadNotificationBean) {
        updatePauseNotification(context, gameid, gameDownloadNotificationBean, false);
    }

    /**
     * pauseDownload runs first, so isDownloading below is asked only after the pause request.
     * isCertainPause forces the paused state whenever at least one status "4" game exists;
     * otherwise the state follows isDownloading for gameid.
     */
    public static void updatePauseNotification(Context context, String gameid,
                                               GameDownloadNotificationBean gameDownloadNotificationBean,
                                               boolean isCertainPause) {
        DownloadHelper2.getInstance(context).pauseDownload(gameid);

        if (gameDownloadNotificationBean == null) {
            gameDownloadNotificationBean = new GameDownloadNotificationBean();
            gameDownloadNotificationBean.setNotificationTitle("下载任务");
        } else {
            gameDownloadNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(gameDownloadNotificationBean
                    .getNotificationContent(), "下载任务"));
        }
        // The size of this list is the task count passed on to the notification.
        List<GameDownloadBean> tempList = GameDownloadHelper.loadGamesByStatus("4");
        // With no such rows, the game is looked up by id and added, making the count 1. If the
        // game is not found, the list stays empty and the notification step cancels both ongoing
        // notifications.
        if (tempList.size() == 0) {
            GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(StringUtils.toNonNullString(gameid));
            if (gameDownloadBean != null) {
                tempList.add(gameDownloadBean);
                gameDownloadNotificationBean = new GameDownloadNotificationBean();
                gameDownloadNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(
                        gameDownloadBean.getGameName(), "下载任务"));
                // The status picks the switch branch and the notification id.
                gameDownloadNotificationBean.setDownloadStatus(NotificationStatus.STATUS_PAUSED);
                gameDownloadNotificationBean.setNotificationContent("已暂停");
            }
        } else {
            // If the single entry is null, or there are several, the bean built above is kept.
            if (tempList.size() == 1 && tempList.get(0) != null) {
                gameDownloadNotificationBean = new GameDownloadNotificationBean();
                gameDownloadNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(tempList.get(0)
                        .getGameName(), "下载任务"));
            }
            if (isCertainPause) {
                // 当前显示的游戏是否一定要变暂停
                gameDownloadNotificationBean.setDownloadStatus(NotificationStatus.STATUS_PAUSED);
                gameDownloadNotificationBean.setNotificationContent("已暂停");
            } else {
                if (DownloadHelper2.getInstance(context).isDownloading(StringUtils.toNonNullString(gameid))) {
                    gameDownloadNotificationBean.setDownloadStatus(NotificationStatus.STATUS_DOWNLOADING);
                    gameDownloadNotificationBean.setNotificationContent("正在下载...");
                } else {
                    gameDownloadNotificationBean.setDownloadStatus(NotificationStatus.STATUS_PAUSED);
                    gameDownloadNotificationBean.setNotificationContent("已暂停");
                }
            }
        }
        showNotificationForCount(context, gameDownloadNotificationBean, tempList.size());

    }

    // 显示通知主题
    private static void showMainNotification(Context context,
                                             GameDownloadNotificationBean gameDownloadNotificationBean) {

        showNotificationForClass(context, gameDownloadNotificationBean, GameDownloadManageActivity.class);
    }

    // 显示通知
    private static void showNotificationForCount(Context context, GameDownloadNotificationBean gameDownloadNotificationBean,
                                                 int downloadTaskSize) {
        buildAndPostNotification(context, gameDownloadNotificationBean, GameDownloadManageActivity.class,
                downloadTaskSize);
    }

    // 显示通知
    private static void showNotificationForClass(Context context, GameDownloadNotificationBean gameNotificationBean,
                                                 Class<?> resolveClass) {
        // -1 tells buildAndPostNotification to count the status "4" games itself.
        buildAndPostNotification(context, gameNotificationBean, resolveClass, -1);
    }

    // 具体显示通知实现
    private static void buildAndPostNotification(Context context, GameDownloadNotificationBean gameNotificationBean,
                                                 Class<?> resolveClass, int downloadTaskSize) {
        // A null bean neither posts nor cancels anything.
        if (gameNotificationBean == null) {
            return;
        }
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification);
        NotificationCompat.Builder builder = null;
        int notificationStatus = gameNotificationBean.getDownloadStatus();

        // Marked ongoing and not auto-cancelled by default; the switch's default branch reverses
        // both for other statuses.
        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setTicker(gameNotificationBean.getTickerContent());
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setShowWhen(false);
        int downlodingTask = 0;

        // A negative size means the caller did not count tasks, so the status "4" rows are loaded
        // here.
        if (downloadTaskSize < 0) {
            List<GameDownloadBean> tempList = GameDownloadHelper.loadGamesByStatus("4");
            downlodingTask = tempList.size();
        } else {
            downlodingTask = downloadTaskSize;
        }
        // The spinner starts hidden; only the downloading branch with at most one task shows it.
        remoteViews.setViewVisibility(R.id.pb_loading_circle, View.INVISIBLE);
        // Posting a paused notification cancels the downloading id, and the reverse, so the two do
        // not show together. Any other status, such as a completion's random id, gets a
        // dismissible notification with a plain title and content.
        switch (notificationStatus) {
            case NotificationStatus.STATUS_PAUSED:
                nm.cancel(NotificationStatus.STATUS_DOWNLOADING);
                fillRemoteViews(context, gameNotificationBean, remoteViews, downlodingTask);
                break;
            case NotificationStatus.STATUS_DOWNLOADING:
                nm.cancel(NotificationStatus.STATUS_PAUSED);
                if (downlodingTask <= 1) {
                    remoteViews.setViewVisibility(R.id.pb_loading_circle, View.VISIBLE);
                }
                fillRemoteViews(context, gameNotificationBean, remoteViews, downlodingTask);
                break;
            default:
                builder.setAutoCancel(true);
                builder.setOngoing(false);
                remoteViews.setTextViewText(R.id.notification_title, gameNotificationBean.getNotificationTitle());
                remoteViews.setTextViewText(R.id.notification_content, gameNotificationBean.getNotificationContent());
                break;
        }

        // Tapping opens resolveClass as a launcher-style entry in a new task, resetting that task
        // if needed.
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setClass(context, resolveClass);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        Notification notification = builder.build();
        notification.contentView = remoteViews;
        notification.contentIntent = contentIntent;
        // Zero tasks clears both ongoing notifications and posts nothing, whatever the status, a
        // completion included.
        if (downlodingTask == 0) {
            nm.cancel(NotificationStatus.STATUS_DOWNLOADING);
            nm.cancel(NotificationStatus.STATUS_PAUSED);
        } else {
            // The status value is the notification id, so a new downloading notice replaces the
            // previous downloading notice.
            nm.notify(notificationStatus, notification);
        }
    }

    private static void fillRemoteViews(Context context, GameDownloadNotificationBean gameNotificationBean,
                                        RemoteViews remoteViews, int downlodingTask) {
        // With more than one task the text shows the count: 3 tasks gives "3" followed by the
        // str_g_downloading_task string, with a prompt string as content. Otherwise the bean's own
        // title and content are shown.
        if (downlodingTask > 1) {
            remoteViews.setTextViewText(R.id.notification_title, downlodingTask +
                    StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_downloading_task)));
            remoteViews.setTextViewText(R.id.notification_content, StringUtils.toNonNullString(context.getResources()
                    .getString(R.string.str_onclik_look)));
        } else {
            remoteViews.setTextViewText(R.id.notification_title, gameNotificationBean.getNotificationTitle());
            remoteViews.setTextViewText(R.id.notification_content, gameNotificationBean.getNotificationContent());
        }
    }

    /**
     * Same as startDownloadWithNotification with the file type "apk" and the default texts.
     */
    public static void startDownloadApk(Context context, String gameid, String gameDownloadUrl) {
        startDownloadWithNotification(context, gameid, gameDownloadUrl, "apk", null);
    }

    public static void startDownloadApkWithBean(Context context, String gameid, String gameDownloadUrl,
                                                GameDownloadNotificationBean gameDownloadNotificationBean) {
        startDownloadWithNotification(context, gameid, gameDownloadUrl, "apk",
                gameDownloadNotificationBean);
    }

    public static void startDownloadWithNotification(Context context, final String gameid, final String downloadUrl,
                                                     String fileType, GameDownloadNotificationBean gameDownloadNotificationBean) {
        // The download starts before the notification is built, whatever the bean holds.
        DownloadHelper2.getInstance(context).startDownloadWithType(gameid, downloadUrl, fileType);

        if (gameDownloadNotificationBean == null) {
            gameDownloadNotificationBean = new GameDownloadNotificationBean();
            gameDownloadNotificationBean.setTickerContent("下载");
            gameDownloadNotificationBean.setNotificationTitle("下载任务");
        } else {
            // Ticker and title both come from the incoming content, read before that content is
            // overwritten with "正在下载..." below.
            gameDownloadNotificationBean.setTickerContent("下载"
                    + StringUtils.toNonNullString(gameDownloadNotificationBean.getNotificationContent()));
            gameDownloadNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(
                    gameDownloadNotificationBean.getNotificationContent(), "下载任务"));
        }

        gameDownloadNotificationBean.setDownloadStatus(NotificationStatus.STATUS_DOWNLOADING);
        gameDownloadNotificationBean.setNotificationContent("正在下载...");

        // Takes the path with an unknown count, so the status "4" rows are counted when the
        // notification is built.
        showMainNotification(context, gameDownloadNotificationBean);

    }

    public static void notifyTaskRemoved(Context context, GameDownloadBean gameDownloadBean) {
        notifyTaskDeleted(context, gameDownloadBean, false);
    }

    /**
     * Rebuilds the notification after a game is removed, starting from a fresh bean rather than a
     * passed-in one.
     */
    public static void notifyTaskDeleted(Context context, GameDownloadBean gameDownloadBean, boolean isDeleted) {
        if (gameDownloadBean == null) {
            return;
        }
        GameDownloadNotificationBean gameNotificationBean = new GameDownloadNotificationBean();
        List<GameDownloadBean> tempList = GameDownloadHelper.loadGamesByStatus("4");
        // With no status "4" rows, the removed game is looked up again by its id. If it is not
        // found, the list stays empty and both notifications are cancelled.
        if (tempList.size() == 0) {
            GameDownloadBean game = GameDownloadHelper.loadGame(StringUtils.toNonNullString(gameDownloadBean.getGameId()));
            if (game != null) {
                // The game only counts when the display list has more than two entries. A deletion
                // then shows the display list's second entry instead of the removed game, and a
                // removal shows the removed game itself. With two or fewer entries nothing is
                // added, so both notifications are cancelled.
                if (GameDownloadManager.getInstance().getDisplayList().size() > 2 && isDeleted) {
                    game = GameDownloadManager.getInstance().getDisplayList().get(1);
                    tempList.add(game);
                } else if (GameDownloadManager.getInstance().getDisplayList().size() > 2) {
                    tempList.add(game);
                }

                gameNotificationBean.setDownloadStatus(NotificationStatus.STATUS_PAUSED);
                gameNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(game.getGameName(), "下载任务"));
                gameNotificationBean.setNotificationContent("已暂停");
            }
        } else {
            // A single non-null status "4" row replaces the removed game with a copy of that row's
            // id and name. The state and title below then describe the remaining task.
            if (tempList.size() == 1) {
                if (tempList.get(0) != null) {
                    gameDownloadBean = new GameDownloadBean();
                    gameDownloadBean.setGameId(StringUtils.toNonNullString(tempList.get(0).getGameId()));
                    gameDownloadBean.setGameName(StringUtils.toNonNullString(tempList.get(0).getGameName()));
                }
            }
            // The state follows whether the chosen game's id is still downloading.
            if (DownloadHelper2.getInstance(context).isDownloading(
                    StringUtils.toNonNullString(gameDownloadBean.getGameId()))) {
                // 当前下载任务
                gameNotificationBean.setDownloadStatus(NotificationStatus.STATUS_DOWNLOADING);
                gameNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(gameDownloadBean.getGameName(),
                        "下载任务"));
                gameNotificationBean.setNotificationContent("正在下载...");
            } else {
                gameNotificationBean.setDownloadStatus(NotificationStatus.STATUS_PAUSED);
                gameNotificationBean.setNotificationTitle(StringUtils.defaultIfEmpty(gameDownloadBean.getGameName(),
                        "下载任务"));
                gameNotificationBean.setNotificationContent("已暂停");
            }
        }
        buildAndPostNotification(context, gameNotificationBean, GameDownloadManageActivity.class, tempList.size());
    }

    /**
     * Both values are negative, so as notification ids they never clash with the random 1 to 9998
     * ids used for completions.
     */
    public static abstract class NotificationStatus {

        /**
         * 下载中
         */
        public static final int STATUS_DOWNLOADING = -11;
        /**
         * 暂停
         */
        public static final int STATUS_PAUSED = -22;
    }
}
