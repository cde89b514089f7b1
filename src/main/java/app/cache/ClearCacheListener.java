package app.cache;

/**
 * 清除缓存的回调:开始、成功、失败与出错
 */
public interface ClearCacheListener extends CacheFinishListener, CacheCallback {
}
