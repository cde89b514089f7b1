/*
 * Drives the VideoCache singleton for one screen: it queues, prefetches and pauses video URLs, and
 * remembers every URL it has handed over in urls so that cacheUrlList and release can pause them
 * later. init sets the cache directory and installs downloadListener. Caching callbacks flow
 * through updateTaskState into the static currentDownLoadInfo, which is saved with M3u8VideoDao on
 * each update, and an error callback clears the cache for that task's URL. The mediaCache object
 * is started in the constructor and then driven by onResume, onPause and release.
 */
package com.soltetia.cartoon.cache;

import android.content.Context;

import app.cache.ClearCacheListener;
import app.cache.VideoCache;
import app.cache.VideoCacheConfig;
import app.cache.VideoCacheListener;
import b.c.a.n.b_2;
import b.c.a.o.a_2;

import com.soltetia.cartoon.bean.video.DownLoadInfo;
import com.soltetia.cartoon.cache.log.DebugLog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.collect.M3u8VideoDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCacheManager {
    /**
     * These are the values updateTaskState stores on DownLoadInfo, not the task's own codes;
     * WAITING is 2 and COMPLETE is 3 despite the declaration order.
     */
    public static final int STATE_DOWNLOADING = 0;  //正在下载中
    public static final int STATE_PAUSED = 1;    //暂停
    public static final int STATE_COMPLETE = 3; //下载完成
    public static final int STATE_WAITING = 2; //等待中
    public static final int STATE_FAILED = 4; //失败
    /**
     * Static, so every instance reads and writes the same record; while it is null,
     * updateTaskState neither changes nor saves anything.
     */
    private static DownLoadInfo currentDownLoadInfo = null;
    private Context context;

    private String baseUrl;
    private String downloadTag = "";
    private a_2 mediaCache = new a_2();
    /**
     * Each URL appears once because every add is guarded by contains; release passes the whole
     * list to VideoCache.getInstance().pauseUrls.
     */
    private List<String> urls = new ArrayList<>();

    public VideoCacheManager(Context context) {
        this.context = context;
        try {
            // Any exception from S is printed and swallowed, so the manager is still constructed
            // when this call fails.
            mediaCache.S();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCache(String url) {
        // Blank URLs never reach VideoCache, and because every callback below is empty, whether
        // the clear worked is not observed anywhere.
        if (!StringUtils.isBlank(url)) {
            VideoCache.getInstance().clearCache(url, new ClearCacheListener() {
                @Override
                public void onFail() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Progress callbacks go through updateTaskState; on the error callback the same URL is passed
     * to clearCache.
     */
    private VideoCacheListener downloadListener = new VideoCacheListener() {

        @Override
        public void onCaching(b_2 task, long itemFileSize, int totalTs, int curTs) {
            super.onCaching(task, itemFileSize, totalTs, curTs);
            updateTaskState(task);
        }

        @Override
        public void onWaiting(b_2 task) {
            super.onWaiting(task);
        }

        @Override
        public void onStart(b_2 task) {
            super.onStart(task);
        }

        @Override
        public void onProgress(b_2 task) {
            super.onProgress(task);
        }

        @Override
        public void onPause(b_2 task) {
            super.onPause(task);
        }

        @Override
        public void onFinish(b_2 task) {
            super.onFinish(task);
            DebugLog.debug("task.getUrl(): " + task.g());
        }

        @Override
        public void onError(b_2 task, Throwable errorMsg) {
            super.onError(task, errorMsg);
            DebugLog.debug("task.getUrl(): " + task.g() + " errorMsg.toString(): " + errorMsg.toString());
            String url = task.g();
            clearCache(url);
        }
    };

    // Copies the task's progress and state onto the current download record and saves it.
    private void updateTaskState(b_2 task) {
        if (task == null)
            return;
        if (currentDownLoadInfo != null) {
            DebugLog.debug("task.getProgress() " + task.d() * 100.0F);
            if (task.c() != null) {
                currentDownLoadInfo.setTotalSize(task.c().d());
            }
            // Maps the task code onto this class's states: 2 to STATE_DOWNLOADING (0), 3 to
            // STATE_COMPLETE (3), 4 to STATE_WAITING (2) and 5 to STATE_PAUSED (1). Any other code
            // leaves the stored state as it was, yet the record is still saved below.
            switch (task.f()) {
                case 2:
                    currentDownLoadInfo.setState(STATE_DOWNLOADING);
                    // The value of task.d() is scaled by 100 and truncated to long, so 0.456 is
                    // stored as 45; the complete case instead forces 100.
                    currentDownLoadInfo.setComplete_progress((long) (task.d() * 100.0F));
                    currentDownLoadInfo.setSpeed(task.e());
                    break;
                case 3:
                    currentDownLoadInfo.setDownLoadSize(task.c().d());
                    currentDownLoadInfo.setComplete_progress(100L);
                    currentDownLoadInfo.setState(STATE_COMPLETE);
                    currentDownLoadInfo.setDownLoadPath(task.c().c());
                    DebugLog.debug("task.getM3U8().getDirFilePath(): " + task.c().c());
                    break;
                case 4:
                    currentDownLoadInfo.setState(STATE_WAITING);
                    break;
                case 5:
                    currentDownLoadInfo.setState(STATE_PAUSED);
                    break;
                default:
                    break;
            }
            M3u8VideoDao.saveM3u8Video(currentDownLoadInfo);
        }
    }

    /**
     * Unlike downloadUrl, this hands the URL to addTask even when it is already cached; the URL is
     * recorded once so that release can pause it.
     */
    public void cacheUrl(String url) {
        if (!urls.contains(url)) {
            urls.add(url);
        }
        VideoCache.getInstance().addTask(url);
    }

    public void downloadUrl(String url) {
        if (!urls.contains(url)) {
            urls.add(url);
        }
        // addTaskLogged is only called when isCached(url) reports false.
        if (!VideoCache.getInstance().isCached(url)) {
            VideoCache.getInstance().addTaskLogged(url);
        }
    }

    public void cacheUrlList(ArrayList<String> beans, long timeOut) {
        // An empty list, as judged by StringUtils.isListEmpty, returns at once and leaves urls and
        // the running tasks untouched.
        if (StringUtils.isListEmpty(beans))
            return;
        for (int i = 0; i < beans.size(); i++) {
            String url = beans.get(i);
            // The given URLs are taken out first so that pauseAll receives only the other, previously
            // recorded URLs.
            if (urls.contains(url)) {
                urls.remove(url);
            }
        }
        // pauseAll is skipped when urls held nothing but the new batch; for example, with urls [a,
        // b] and beans [b, c], only [a] is paused.
        if (!StringUtils.isListEmpty(urls))
            VideoCache.getInstance().pauseAll(urls);
        for (int i = 0; i < beans.size(); i++) {
            String bean = beans.get(i);
            DebugLog.debug("cache2 : " + bean);
            // Every bean is queued with addTaskLogged whether or not it is cached, then recorded
            // in urls for later pausing.
            VideoCache.getInstance().addTaskLogged(bean);
            if (!urls.contains(bean)) {
                urls.add(bean);
            }
            try {
                // Sleeps on the calling thread after each task, so n URLs block for n × timeOut
                // ms; 4 URLs with 250 take about a second. An interrupt is printed and the loop
                // moves on to the next URL.
                Thread.sleep(timeOut);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
        }

    }


    /**
     * Returns true for any existing path, directories included, and false when the path is missing
     * or building the File throws, as it does for a null string.
     */
    public boolean isFileExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;

    }


    /**
     * Returns the input unchanged unless isCached(url) is true.
     */
    public String getPlayUrl(String url) {
        if (VideoCache.getInstance().isCached(url)) {
            // When the URL is cached, the result is whatever a_2.R makes of the path from
            // getCachePath, not the original URL.
            String cachePath = VideoCache.getInstance().getCachePath(url);
            url = a_2.R(cachePath);
        }
        return url;
    }

    public void init() {
        b.c.a.p.b_2.m(true);
        baseUrl = AppConfig.SESSION_TOKEN;
        // The cache directory comes from AppConfig.SESSION_TOKEN, and debug output is switched on
        // in VideoCacheConfig.
        VideoCacheConfig
                .getInstance(context)
                .setCacheDir(baseUrl)
                .setDebug(true);
        // Registers downloadListener, which is the only route by which updateTaskState and
        // clearCache are reached.
        VideoCache.getInstance().setListener(downloadListener);
        VideoCache.getInstance().setTag(downloadTag);
    }

    /**
     * urls is not cleared, so a second call passes the same list to pauseUrls again.
     */
    public void release() {
        // mediaCache.T runs before the URL check, so it is called even when no URL was ever
        // queued.
        if (mediaCache != null)
            mediaCache.T();
        if (StringUtils.isListEmpty(urls))
            return;
        VideoCache.getInstance().pauseUrls(urls);
    }

    public void onResume() {
        if (mediaCache != null)
            mediaCache.V();
    }

    public void onPause() {
        if (mediaCache != null)
            mediaCache.U();
    }
}
