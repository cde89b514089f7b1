/*
 * Three callbacks for one clear-cache run: it started, it succeeded or it failed.
 */
package app.cache;

/**
 * 清除缓存的结果
 */
public interface CacheFinishListener {

    void onStart();

    void onSuccess();

    void onFail();
}
