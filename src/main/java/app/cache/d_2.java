package app.cache;

import java.util.List;

/**
 * 视频缓存的入口(另一套调用名),全部转给 {@link CacheManager}:
 * n() 实例,e(url) 加入/切换任务,f(url) 加入任务,l(url) 是否已缓存,o(url) 本地播放路径,
 * t(urls)/i(urls) 暂停并移出任务,j(url, listener) 清除该地址的缓存,x(listener) 设置状态回调,w(tag) 设置标签。
 * 状态回调 j 的参数是 b.c.a.n.b_2 任务对象,这里只保存回调,不转发 CacheManager 的进度。
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private j listener;

    private String tag = "";

    public static d_2 n() {
        return INSTANCE;
    }

    public void e(String url) {
        CacheManager.getInstance().addTask(url);
    }

    public void f(String url) {
        CacheManager.getInstance().addTaskLogged(url);
    }

    public boolean l(String url) {
        return CacheManager.getInstance().isCached(url);
    }

    public String o(String url) {
        return CacheManager.getInstance().getCachePath(url);
    }

    public void t(List<String> urls) {
        CacheManager.getInstance().pauseAll(urls);
    }

    public void i(List<String> urls) {
        CacheManager.getInstance().pauseUrls(urls);
    }

    public void j(String url, final i callback) {
        CacheManager.getInstance().cacheAsync(url, callback);
    }

    public void x(j listener) {
        this.listener = listener;
    }

    public void w(String tag) {
        this.tag = tag == null ? "" : tag;
    }
}
