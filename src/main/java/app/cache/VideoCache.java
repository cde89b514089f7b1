/*
 * A singleton whose cache operations each forward to the CacheManager instance. setListener and
 * setTag only store their values in this object.
 */
package app.cache;

import java.util.List;

/**
 * 视频缓存的入口(另一套调用名),全部转给 {@link CacheManager}:
 * getInstance() 实例,addTask(url) 加入/切换任务,addTaskLogged(url) 加入任务,isCached(url) 是否已缓存,
 * getCachePath(url) 本地播放路径,pauseAll(urls)/pauseUrls(urls) 暂停并移出任务,clearCache(url, listener) 清除该地址的缓存,
 * setListener(listener) 设置状态回调,setTag(tag) 设置标签。
 * 状态回调 VideoCacheListener 的参数是 b.c.a.n.b_2 任务对象,这里只保存回调,不转发 CacheManager 的进度。
 */
public class VideoCache {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static final VideoCache INSTANCE = new VideoCache();

    private VideoCacheListener listener;

    private String tag = "";

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public void addTask(String url) {
        CacheManager.getInstance().addTask(url);
    }

    public void addTaskLogged(String url) {
        CacheManager.getInstance().addTaskLogged(url);
    }

    public boolean isCached(String url) {
        return CacheManager.getInstance().isCached(url);
    }

    public String getCachePath(String url) {
        return CacheManager.getInstance().getCachePath(url);
    }

    public void pauseAll(List<String> urls) {
        CacheManager.getInstance().pauseAll(urls);
    }

    public void pauseUrls(List<String> urls) {
        CacheManager.getInstance().pauseUrls(urls);
    }

    public void clearCache(String url, final ClearCacheListener callback) {
        CacheManager.getInstance().cacheAsync(url, callback);
    }

    public void setListener(VideoCacheListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        // A null tag is stored as an empty string, so the field is never null.
        this.tag = tag == null ? "" : tag;
    }
}
