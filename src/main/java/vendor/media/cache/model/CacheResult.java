/*
 * Immutable in practice: the four fields are set only by the constructor, and there are no
 * setters. toString prints all four for logs, for example CacheResult{url=..., localPath=...,
 * segmentCount=3, totalLength=1024}.
 */
package vendor.media.cache.model;

/**
 * 一次缓存完成的结果:原地址、本地播放文件、分片数与总字节数
 */
public class CacheResult {

    private String url;
    private String localPath;
    private int segmentCount;
    private long totalLength;

    public CacheResult(String url, String localPath, int segmentCount, long totalLength) {
        this.url = url;
        this.localPath = localPath;
        this.segmentCount = segmentCount;
        this.totalLength = totalLength;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public long getTotalLength() {
        return totalLength;
    }

    @Override
    public String toString() {
        return "CacheResult{url=" + url + ", localPath=" + localPath + ", segmentCount=" + segmentCount
                + ", totalLength=" + totalLength + "}";
    }
}
