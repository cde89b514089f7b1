/*
 * Schedules background work through JobScheduler against JobSchedulerService on API 24 and above,
 * and on older systems starts HttpService directly instead. Integer job ids select the work: 7 and
 * 6 for the two upload paths, 5 for an immediate refresh, 3 and 2 for URL retries that carry the
 * URL and a count as extras, plus the service's message job id. The named entry points that
 * callers use all lead to scheduleUploadDataEnabled or scheduleUploadDataDisabled. Because
 * JobScheduler replaces a pending job with the same id, repeated calls merge into one job rather
 * than queueing.
 */
package com.soltetia.cartoon.common.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.soltetia.cartoon.services.HttpService;
import com.soltetia.cartoon.services.JobSchedulerService;

/**
 * {@link JobScheduler} 的帮助类
 */
public class JobSchedulerHelper {

    /**
     * Minimum latency and override deadline are both set to latency, so the job is due at that
     * delay and the deadline lets it run then even without a network. The backoff is 30 s, linear.
     * A null context returns silently.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static void scheduleJob(Context context, int type, long latency) {
        if (context == null) {
            return;
        }
        JobInfo.Builder builderUpload = new JobInfo.Builder(type, new ComponentName(context, JobSchedulerService.class));
        // 联网操作
        builderUpload.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builderUpload.setRequiresCharging(false); // 是否充电状态
        builderUpload.setRequiresDeviceIdle(false); // 是否空闲状态
        builderUpload.setMinimumLatency(latency);
        builderUpload.setOverrideDeadline(latency); // 最晚截止
        builderUpload.setBackoffCriteria(30 * 1000, JobInfo.BACKOFF_POLICY_LINEAR);// 线性重试方案
        JobInfo jobInfo = builderUpload.build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            try {
                jobScheduler.schedule(jobInfo);
            } catch (IllegalArgumentException exception) {
                AppLogger.errorException(exception);
            }
        }
    }

    /**
     * 5 秒后执行携带 url 的任务
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void scheduleUrlJob(Context context, String url, int methodValue, int type) {
        if (context == null) {
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(type, new ComponentName(context, JobSchedulerService.class));
        // 联网操作
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(false); // 是否充电状态
        builder.setRequiresDeviceIdle(false); // 是否空闲状态
        // A fixed 5-second delay, with the deadline equal to it, as in scheduleJob.
        builder.setMinimumLatency(5 * 1000);
        builder.setOverrideDeadline(5 * 1000); // 最晚截止
        builder.setBackoffCriteria(30 * 1000, JobInfo.BACKOFF_POLICY_LINEAR);// 线性重试方案
        PersistableBundle bundle = new PersistableBundle();
        // The service receives these as job extras under the keys "url" and "times"; times carries
        // methodValue as given.
        bundle.putString("url", url);
        bundle.putInt("times", methodValue);// 代表出错重试次数
        builder.setExtras(bundle);
        JobInfo jobInfo = builder.build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(jobInfo);
        }
    }

    /**
     * 开启上传数据
     */
    public static void scheduleUploadDataEnabled(Context context) {
        if (context == null) {
            return;
        }
        // On API 24 and above this is job 7 with no delay; older systems get an immediate
        // HttpService start with uploadData set to TAG_UPLOAD_SECONDARY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleJob(context, 7, 0);
        } else {
            Intent mIntent = new Intent(context, HttpService.class);
            mIntent.putExtra("uploadData", HttpService.TAG_UPLOAD_SECONDARY);
            context.startService(mIntent);
        }
    }

    /**
     * 关闭上传数据
     */
    public static void scheduleUploadDataDisabled(Context context) {
        if (context == null) {
            return;
        }
        // Mirrors the enabled path with job 6 and TAG_UPLOAD_PRIMARY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleJob(context, 6, 0);
        } else {
            Intent mIntent = new Intent(context, HttpService.class);
            mIntent.putExtra("uploadData", HttpService.TAG_UPLOAD_PRIMARY);
            context.startService(mIntent);
        }
    }

    /**
     * 请求重试
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void scheduleUrlRetry(Context context, String url, int methodValue) {
        // Retry uses job id 3, and the later retry below uses id 2, so the two can be pending at
        // the same time.
        scheduleUrlJob(context, url, methodValue, 3);
    }


    /**
     * 请求稍后重试
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void scheduleUrlRetryLater(Context context, String url, int methodValue) {
        scheduleUrlJob(context, url, methodValue, 2);
    }

    /**
     * 延迟执行任务：亮屏时 5 分钟，否则 10 分钟
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void scheduleJobWithNetworkDelay(Context mContext, int type) {
        // With the screen on the delay is 300000 ms; otherwise it stays 600000 ms.
        long latency = 10 * 60 * 1000; //10分钟
        if (ServiceUtil.isScreenOn(mContext)) {
            latency = 5 * 60 * 1000;
        }
        scheduleJob(mContext, type, latency);
    }

    /**
     * 立即执行任务刷新
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void scheduleJobNow(Context mContext) {
        scheduleJob(mContext, 5, 0);
    }

    // ---- 以下为各调用处使用的名称：任务 6 同步阅读记录，任务 7 同步收藏，任务 1 消息 ----

    /** 收藏改变后同步收藏。 */
    public static void onCollectsChanged(Context context) {
        scheduleUploadDataEnabled(context);
    }

    public static void onBookCollected(Context context) {
        scheduleUploadDataEnabled(context);
    }

    public static void scheduleSync(Context context) {
        scheduleUploadDataEnabled(context);
    }

    /** 阅读记录改变后同步阅读记录。 */
    public static void onHistoriesChanged(Context context) {
        scheduleUploadDataDisabled(context);
    }

    public static void onReadHistorySaved(Context context) {
        scheduleUploadDataDisabled(context);
    }

    /** 启动消息通知任务（延迟执行）。 */
    public static void startLocalJob(Context context) {
        // Below API 24 no message job is scheduled at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleJobWithNetworkDelay(context, JobSchedulerService.messageJobId);
        }
    }

    /** 启动收藏与阅读记录的同步。 */
    public static void startUploadJob(Context context) {
        // Starts both upload paths, each as its own job id or service start.
        scheduleUploadDataEnabled(context);
        scheduleUploadDataDisabled(context);
    }

    /**
     * Cancels any pending job with that id; cancelling an id with no pending job has no effect.
     */
    public static void cancelJob(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(jobId);
        }
    }

    /**
     * Alias for starting the job 7 upload path.
     */
    public static void schedule(Context context) {
        scheduleUploadDataEnabled(context);
    }
}
