package com.soltetia.cartoon.cache;

import android.content.Context;

import app.cache.d_2;
import app.cache.e_2;
import app.cache.i;
import app.cache.j;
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

/**
 * Keeps a duplicate-free list of every URL handed on, and copies listener progress onto the shared
 * download record.
 */
public class VideoCacheManager {
    public static final int STATE_DOWNLOADING = 0;  //正在下载中
    public static final int STATE_PAUSED = 1;    //暂停
    public static final int STATE_COMPLETE = 3; //下载完成
    public static final int STATE_WAITING = 2; //等待中
    public static final int STATE_FAILED = 4; //失败
    /**
     * Static, so all instances share it; updateTaskState does nothing while it is null.
     */
    private static DownLoadInfo currentDownLoadInfo = null;
    private Context context;

    private String baseUrl;
    private String downloadTag = "";
    private a_2 mediaCache = new a_2();
    /**
     * Each URL appears once because every add is guarded by contains; release passes the whole
     * list to d_2.n().i.
     */
    private List<String> urls = new ArrayList<>();

    public VideoCacheManager(Context context) {
        this.context = context;
        // Exceptions from S() are printed and swallowed, so construction never fails because of
        // them.
        try {
            mediaCache.S();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank URLs are skipped, and the callbacks are empty, so the outcome is ignored.
     */
    private void prefetch(String url) {
        if (!StringUtils.isBlank(url)) {
            d_2.n().j(url, new i() {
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
     * to prefetch.
     */
    private j downloadListener = new j() {

        @Override
        public void a(b_2 task, long itemFileSize, int totalTs, int curTs) {
            super.a(task, itemFileSize, totalTs, curTs);
            updateTaskState(task);
        }

        @Override
        public void b(b_2 task) {
            super.b(task);
        }

        @Override
        public void c(b_2 task) {
            super.c(task);
        }

        @Override
        public void d(b_2 task) {
            super.d(task);
        }

        @Override
        public void e(b_2 task) {
            super.e(task);
        }

        @Override
        public void f(b_2 task) {
            super.f(task);
            DebugLog.debug("task.getUrl(): " + task.g());
        }

        @Override
        public void g(b_2 task, Throwable errorMsg) {
            super.g(task, errorMsg);
            DebugLog.debug("task.getUrl(): " + task.g() + " errorMsg.toString(): " + errorMsg.toString());
            String url = task.g();
            prefetch(url);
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
            // Task codes differ from the STATE_ constants (task 3 becomes STATE_COMPLETE = 3, task
            // 4 becomes STATE_WAITING = 2). Any other code leaves the state unchanged, but the
            // record is still saved below.
            switch (task.f()) {
                case 2:
                    currentDownLoadInfo.setState(STATE_DOWNLOADING);
                    // Scaled and truncated, so a value of 0.427 is stored as 42.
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

    public void cacheUrl(String url) {
        if (!urls.contains(url)) {
            urls.add(url);
        }
        d_2.n().e(url);
    }

    public void downloadUrl(String url) {
        if (!urls.contains(url)) {
            urls.add(url);
        }
        // f is only called when l(url) reports false.
        if (!d_2.n().l(url)) {
            d_2.n().f(url);
        }
    }

    /**
     * Blocks the caller for about beans.size() * timeOut ms, so 5 URLs at 200 ms take 1 s. A
     * negative timeOut makes Thread.sleep throw IllegalArgumentException.
     */
    public void cacheUrlList(ArrayList<String> beans, long timeOut) {
        if (StringUtils.isListEmpty(beans))
            return;
        for (int i = 0; i < beans.size(); i++) {
            String url = beans.get(i);
            // The given URLs are taken out first so that t receives only the other, previously
            // recorded URLs.
            if (urls.contains(url)) {
                urls.remove(url);
            }
        }
        if (!StringUtils.isListEmpty(urls))
            d_2.n().t(urls);
        for (int i = 0; i < beans.size(); i++) {
            String bean = beans.get(i);
            DebugLog.debug("cache2 : " + bean);
            d_2.n().f(bean);
            if (!urls.contains(bean)) {
                urls.add(bean);
            }
            try {
                Thread.sleep(timeOut);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
        }

    }


    /**
     * Any exception, including the NullPointerException from a null path, yields false.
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
     * Returns the input unchanged unless l(url) is true.
     */
    public String getPlayUrl(String url) {
        if (d_2.n().l(url)) {
            String cachePath = d_2.n().o(url);
            url = a_2.R(cachePath);
        }
        return url;
    }

    public void init() {
        b.c.a.p.b_2.m(true);
        baseUrl = AppConfig.SESSION_TOKEN;
        e_2
                .a(context)
                .j(baseUrl)
                .h(true);
        d_2.n().x(downloadListener);
        d_2.n().w(downloadTag);
    }

    /**
     * urls is not cleared, so a second call passes the same list to i again.
     */
    public void release() {
        if (mediaCache != null)
            mediaCache.T();
        if (StringUtils.isListEmpty(urls))
            return;
        d_2.n().i(urls);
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
