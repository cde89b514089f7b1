/*
 * Runs a queue of cache download tasks keyed by URL, one at a time, and reports each task's life
 * cycle to a single progress listener. addTask either adds a task to the queue or toggles a task
 * already in it. startTask only hands the queue head to the downloader. The downloader's callbacks
 * in cacheListener update currentTask's status and then move the queue on after success or error.
 * Pausing the running task stops the downloader before the next head starts. Cache files are
 * deleted on background threads.
 */
package app.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import vendor.media.cache.model.CacheResult;
import vendor.media.cache.model.CacheTask;
import vendor.media.cache.util.DebugLog;
import vendor.media.cache.util.FileUtils;
import vendor.media.cache.util.Logger;

import java.io.File;
import java.util.List;

/**
 * m3u8 缓存任务管理
 */
public class CacheManager {

    //当前缓存的任务
    private CacheTask currentTask;
    //连续缓存的缓存队列
    private CacheTaskQueue taskQueue;
    //缓存下载的器
    private CacheDownloader downloader;

    // 使用点击时间记录，过滤重复点击
    private long lastClickTime;
    /**
     * The single listener for task events; it may be null, so every notification is guarded.
     */
    private CacheProgressListener taskListener;
    /**
     * Receives downloader events and applies them to currentTask, which it reads directly, so
     * these callbacks rely on startTask having set it first.
     */
    private CacheStatusListener cacheListener = new CacheStatusListener() {

        // 上一次下载的长度
        private long lastLength;
        //缓存进度
        private float cacheProgress;

        @Override
        public void onStart() {            // 开始初始化 m3u8
            Logger.log("OnTaskCacheListener onCachePrepare: " + currentTask.getUrl());
            // Reset for each task so the first onProgress delta is counted from zero.
            lastLength = 0;
            // Status codes set in this class: -1 waiting, 1 after onStart, 2 after onCacheStart, 3
            // finished, 4 failed, 5 paused, 6 failed with ENOSPC.
            currentTask.setStatus(1);
            if (taskListener != null) {
                taskListener.onStart(currentTask);
            }
        }

        @Override
        public void onCacheStart(int size, int cached) {            // 开始缓存
            Logger.log("OnTaskCacheListener onStartCache: " + size + "|" + cached);
            currentTask.setStatus(2);
            // Fraction of segments done, e.g. cached=3 of size=10 gives 0.3. The division is float, so
            // size 0 gives Infinity or NaN instead of throwing.
            cacheProgress = cached * 1.0f / size;
        }

        @Override
        public void onCaching(long length, long duration, int size, int cached) {
            Logger.log("OnTaskCacheListener onCacheing isRunning: " + downloader.isRunning());

            if (!downloader.isRunning()) {//任务已经结束，就不走进度回调
                return;
            }
            Logger.log("OnTaskCacheListener onCacheing: " + length + "|" + duration + "|" + size + "|" + cached);
            cacheProgress = cached * 1.0f / size;
            if (taskListener != null) {
                taskListener.onCaching(currentTask, duration, size, cached);
            }
        }

        @Override
        public void onProgress(long current) {
            Logger.log("OnTaskCacheListener onProgress: " + current + "  lastLength=" + lastLength + "  cacheProgress" + cacheProgress);
            if (current - lastLength > 0) {//有新增的流量数据
                // The fraction applied here is whichever onCacheStart or onCaching stored last.
                currentTask.setCacheProgress(cacheProgress);
                // Reports only the increment: with lastLength 200 and current 500, cachedLength
                // becomes 300 and lastLength moves to 500; a repeated or smaller current is
                // ignored.
                currentTask.setCachedLength(current - lastLength);
                if (taskListener != null) {
                    taskListener.onProgress(currentTask);
                }
                lastLength = current;
            }
        }

        @Override
        public void onSuccess(CacheResult result) {            // 缓存成功
            Logger.log("OnTaskCacheListener m3u8 Cache onSuccess: " + result);
            // Stops the downloader before startNext so the next URL can begin.
            downloader.stop();
            currentTask.setResult(result);
            currentTask.setStatus(3);
            if (taskListener != null) {
                taskListener.onFinish(currentTask);
            }
            // Drops the finished head from the queue and starts the new head, if there is one.
            startNext();
        }

        @Override
        public void onError(Throwable throwable) {            // 缓存失败
            Logger.error("OnTaskCacheListener onError: " + throwable.getMessage());
            // A message containing ENOSPC (no space left on device) gets status 6; any other
            // failure gets 4.
            if (throwable.getMessage() != null && throwable.getMessage().contains("ENOSPC")) {
                currentTask.setStatus(6);
            } else {
                currentTask.setStatus(4);
            }

            if (taskListener != null) {
                taskListener.onError(currentTask, throwable);
            }
            // A failure also advances the queue, so one bad URL does not hold up the rest.
            startNext();
        }
    };

    /**
     * pollNext removes the head and returns the new one; when the queue runs empty it returns null
     * and startTask does nothing.
     */
    private void startNext() {
        startTask(taskQueue.pollNext());
    }

    /**
     * Always returns the one instance created by the holder class.
     */
    public static CacheManager getInstance() {

        return CacheManager.SingletonHolder.INSTANCE;
    }

    /**
     * 判断用户是否快速点击
     *
     * @return 是否为快速点击
     */
    private boolean isTooQuick() {
        boolean isTooQuick = false;
        // A call within 100 ms of the previous call counts as a repeat.
        if (System.currentTimeMillis() - lastClickTime <= 100) {
            isTooQuick = true;
            Logger.log("is too quickly click!");
        }

        // Updated on every call, rejected or not, so calls at 0, 80 and 160 ms reject both later
        // calls, because each gap is 80 ms.
        lastClickTime = System.currentTimeMillis();
        return isTooQuick;
    }

    /**
     * Every task passed to startTask is reported as waiting first, including one that is about to
     * start.
     */
    private void markWaiting(CacheTask task) {
        task.setStatus(-1);
        if (taskListener != null) {
            taskListener.onWaiting(task);
        }
    }

    private void startTask(CacheTask task) {
        if (task == null) {
            return;
        }
        markWaiting(task);
        if (!taskQueue.isHead(task)) {//不在队首的任务先等待
            Logger.log("start cache task, but task is running: " + task.getUrl());
            return;
        }
        if (task.getStatus() == 5) {
            Logger.log("start cache task, but task has pause: " + task.getUrl());
            return;
        }


        try {
            // currentTask must be assigned before cache is called, because the listener's
            // callbacks read it.
            currentTask = task;
            Logger.log("====== start cacheing ===== " + task.getUrl());
            // A throwing cache call is logged and reported as a failure, and the next task starts.
            downloader.cache(task.getUrl(), cacheListener);
        } catch (Exception e) {
            Logger.error("startCacheTask Error:" + e.getMessage());
            cacheListener.onError(e);
        }
    }


    /**
     * 添加缓存任务；已在队列中的任务，若已暂停或出错则重新开始，否则暂停
     *
     * @param url      缓存地址
     */
    public void addTask(String url) {
        // Empty URLs, and calls within 100 ms of the previous call, are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isTooQuick()) {
            return;
        }

        // This new task is only used for the membership test; the queued instance is then fetched
        // by URL.
        CacheTask task = new CacheTask(url);
        // 已在队列中
        if (taskQueue.contains(task)) {
            CacheTask taskInQueen = taskQueue.findByUrl(url);
            if (taskInQueen.getStatus() == 5 || taskInQueen.getStatus() == 4) {
                startTask(taskInQueen);
            } else {
                pauseTask(url);
            }
        } else {
            // The task is appended; startTask runs it only if it is now the head, otherwise it
            // stays waiting.
            taskQueue.offer(task);
            startTask(task);
        }
    }

    /**
     * Same as addTask, except that a queued task that is neither paused nor failed is left alone
     * instead of being paused, and each branch writes a debug marker.
     */
    public void addTaskLogged(String url) {
        DebugLog.debug("cache2 1111111");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isTooQuick()) {
            return;
        }

        CacheTask task = new CacheTask(url);
        // 已在队列中
        if (taskQueue.contains(task)) {
            CacheTask taskInQueen = taskQueue.findByUrl(url);
            if (taskInQueen.getStatus() == 5 || taskInQueen.getStatus() == 4) {
                startTask(taskInQueen);
                DebugLog.debug("cache2 22222");
            } else {
                DebugLog.debug("cache2 33333");
            }
        } else {
            DebugLog.debug("cache2 44444");
            taskQueue.offer(task);
            startTask(task);
        }
    }

    public void pause(String url) {
        pauseTask(url);
    }

    public void pauseAll(List<String> urls) {
        pauseUrls(urls);
    }

    /**
     * Pauses the URL's task, then deletes its cache file on a new thread; onStart fires on the
     * caller's thread and onSuccess or onFail on the worker thread.
     */
    public void cacheAsync(String url, @Nullable CacheFinishListener listener) {
        pauseTask(url);
        if (listener != null) {
            listener.onStart();
        }
        new Thread() {
            @Override
            public void run() {
                File cacheFile = new File(FileUtils.cachePathOf(url));
                boolean success = FileUtils.delete(cacheFile);
                if (listener != null) {
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                }
            }
        }.start();
    }

    /**
     * Pauses all given URLs, then deletes their cache files in order on one new thread, reporting
     * a single success or failure.
     */
    public void cacheAllAsync(final List<String> urls, @Nullable final CacheFinishListener listener) {
        pauseUrls(urls);
        if (listener != null) {
            listener.onStart();
        }
        new Thread() {
            @Override
            public void run() {
                boolean success = true;
                for (String url : urls) {
                    // After the first failed delete the remaining URLs are skipped: with a, b and
                    // c where b fails, c is never deleted and onFail fires.
                    if (success) {
                        File cacheFile = new File(FileUtils.cachePathOf(url));
                        boolean deleteSuccess = FileUtils.delete(cacheFile);
                        success = success && deleteSuccess;
                    }
                }
                if (listener != null) {
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                }
            }
        }.start();
    }

    /**
     * Any exception from the downloader's file lookup is logged and treated as not cached.
     */
    public boolean isCached(String url) {
        boolean isExist = false;
        try {
            isExist = downloader.getCacheFile(url).exists();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return isExist;
    }

    public String getCacheRoot() {
        return downloader.getCacheRoot();
    }

    public String getCachePath(String url) {
        return downloader.getCacheFile(url).getPath();
    }


    /**
     * Compares against the queue head rather than currentTask; an empty URL or an empty queue
     * gives false.
     */
    public boolean isCurrentTask(String url) {
        return !TextUtils.isEmpty(url) && taskQueue.peek() != null && taskQueue.peek().getUrl().equals(url);
    }

    public boolean isDownloading() {
        return downloader.isRunning();
    }


    /**
     * Marks the URL's queued task as paused and notifies the listener; URLs with no queued task
     * are ignored.
     */
    public void pauseTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CacheTask taskInQueen = taskQueue.findByUrl(url);
        if (taskInQueen != null) {
            taskInQueen.setStatus(5);

            if (taskListener != null) {
                taskListener.onPause(taskInQueen);
            }
            //如果是当前任务URL，则停止当前任务
            if (url.equals(currentTask.getUrl())) {
                downloader.stop();
                // The paused task is still the head, so startNext removes it and starts the
                // following task; a task that is not current is simply removed.
                startNext();
            } else {
                taskQueue.remove(taskInQueen);
            }
        }
    }

    /**
     * Pauses and dequeues every listed URL, and restarts the queue once at the end if the running
     * task was among them.
     */
    public void pauseUrls(List<String> urls) {

        if (urls == null || urls.size() == 0) {
            return;
        }
        boolean shouldStartNext = false;
        for (String url : urls) {
            CacheTask task = new CacheTask(url);
            // URLs without a queued task are skipped.
            if (taskQueue.contains(task)) {
                CacheTask taskInQueen = taskQueue.findByUrl(url);
                if (taskInQueen != null) {
                    taskInQueen.setStatus(5);

                    if (taskListener != null) {
                        taskListener.onPause(taskInQueen);
                    }
                    //如果是当前任务URL，则停止当前任务
                    if (taskInQueen.equals(currentTask)) {
                        downloader.stop();
                        shouldStartNext = true;
                    }
                    // Every paused task leaves the queue, including the current one.
                    taskQueue.remove(taskInQueen);
                }
            } else {
                continue;
            }
        }
        if (shouldStartNext) {
            // Uses peek rather than startNext because the stopped task was already removed, so the
            // head is now the next task to run.
            startTask(taskQueue.peek());
        }
    }

    public void setTaskListener(CacheProgressListener taskListener) {
        this.taskListener = taskListener;
    }


    /**
     * 设置最大缓存大小
     */
    public void setMaxCacheSize(Long maxSize) {

        // Does nothing when there is no downloader.
        if (downloader != null) {
            downloader.setMaxCacheSize(maxSize);
        }
    }

    /**
     * 移除缓存
     *
     * @param url 播放地址
     */
    public void removeCache(String url) {
        downloader.deleteCache(url);
    }


    /**
     * Creates the queue and downloader once; all task state lives in this single instance.
     */
    private CacheManager() {
        taskQueue = new CacheTaskQueue();
        downloader = new CacheDownloader();
    }


    /**
     * The JVM initializes this holder on the first getInstance call, so the manager is created
     * lazily and only once.
     */
    private static class SingletonHolder {

        static CacheManager INSTANCE = new CacheManager();
    }

}
