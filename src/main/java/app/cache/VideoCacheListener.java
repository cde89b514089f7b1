/*
 * Every callback has an empty body, so a subclass overrides only the events it needs, and events
 * it ignores do nothing.
 */
package app.cache;

import b.c.a.n.b_2;

/**
 * 缓存任务状态回调,按需重写。
 * onCaching 缓存中(分片大小、分片总数、当前分片),onWaiting 等待,onStart 开始,onProgress 进度,onPause 暂停,onFinish 完成,onError 出错
 */
public abstract class VideoCacheListener {

    public void onCaching(b_2 task, long itemFileSize, int totalTs, int curTs) {
    }

    public void onWaiting(b_2 task) {
    }

    public void onStart(b_2 task) {
    }

    public void onProgress(b_2 task) {
    }

    public void onPause(b_2 task) {
    }

    public void onFinish(b_2 task) {
    }

    public void onError(b_2 task, Throwable error) {
    }
}
