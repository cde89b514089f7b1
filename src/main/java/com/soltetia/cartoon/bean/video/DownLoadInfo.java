/*
 * Records the state of one download — sizes, progress, speed, a numeric state, remote and local
 * paths and a display flag — as a mutable holder with no logic of its own. Unlike the other beans
 * here, it does not implement Serializable.
 */
package com.soltetia.cartoon.bean.video;

public class DownLoadInfo {

    /**
     * 已完成百分比
     */
    private Long complete_progress; //0~100之间
    /**
     * 需要下载的文件的总大小
     */
    private Long totalSize;
    /**
     * 已经下载的文件的大小
     */
    private Long downLoadSize;
    /**
     * 当前下载速度M或KB
     */
    private Long speed;
    /**
     * 当前状态
     */
    private Integer state;
    /**
     * 网络路径
     */
    private String url;
    /**
     * 本地下载地址
     */
    private String nativeUrl;
    /**
     * 是否展示篮筐
     */
    private boolean isShow;

    /**
     * 下载根路径
     */
    private String downLoadPath;

    /**
     * The numeric getters return boxed values that are null until set, so unboxing one into a long
     * or int before it has been set throws NullPointerException.
     */
    public Long getComplete_progress() {
        return complete_progress;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }

    public Long getDownLoadSize() {
        return downLoadSize;
    }

    /**
     * getIsShow and isShow return the same field, and setIsShow and setShow both write it, so
     * either pair can be used and they always agree.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public Long getSpeed() {
        return speed;
    }

    public Integer getState() {
        return state;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setComplete_progress(Long complete_progress) {
        this.complete_progress = complete_progress;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }

    public void setDownLoadSize(Long downLoadSize) {
        this.downLoadSize = downLoadSize;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DownLoadInfo{" +
                "complete_progress=" + complete_progress +
                ", totalSize=" + totalSize +
                ", downLoadSize=" + downLoadSize +
                ", state=" + state +
                ", speed=" + speed +
                ", url='" + url + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                ", isShow=" + isShow +
                ", downLoadPath='" + downLoadPath + '\'' +
                '}';
    }
}
