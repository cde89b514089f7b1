package app.cache;

/**
 * 清除/预取缓存的回调:开始、成功、失败与出错
 */
public interface i extends CacheFinishListener, CacheCallback {
}
