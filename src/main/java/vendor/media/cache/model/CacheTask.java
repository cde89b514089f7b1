/*
 * Tracks one cached video's status, progress and result through setters; its identity comes from
 * the url alone. Two tasks with the same url are equal and hash the same whatever their state, so
 * a set or map holds at most one task per url.
 */
package vendor.media.cache.model;

/**
 * 一个视频缓存任务,按 url 判断相等。
 * status:-1 等待,1 准备中,2 缓存中,3 完成,4 失败,5 暂停,6 空间不足
 */
public class CacheTask {

    private final String url;
    /**
     * Starts at -1, the waiting state; no setter checks that later values are among the listed
     * codes.
     */
    private int status = -1;
    private float cacheProgress;
    private long cachedLength;
    private CacheResult result;

    public CacheTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getCacheProgress() {
        return cacheProgress;
    }

    public void setCacheProgress(float cacheProgress) {
        this.cacheProgress = cacheProgress;
    }

    /**
     * 最近一次进度回调新增的字节数
     */
    public long getCachedLength() {
        return cachedLength;
    }

    public void setCachedLength(long cachedLength) {
        this.cachedLength = cachedLength;
    }

    public CacheResult getResult() {
        return result;
    }

    public void setResult(CacheResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheTask)) {
            return false;
        }
        String other = ((CacheTask) o).url;
        // A null url equals only another null url, which matches hashCode giving 0 for it.
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
