package app.cache;

import b.c.a.n.b_2;

/**
 * 缓存任务状态回调,按需重写。
 * a 缓存中(分片大小、分片总数、当前分片),b 等待,c 开始,d 进度,e 暂停,f 完成,g 出错
 */
public abstract class j {

    public void a(b_2 task, long itemFileSize, int totalTs, int curTs) {
    }

    public void b(b_2 task) {
    }

    public void c(b_2 task) {
    }

    public void d(b_2 task) {
    }

    public void e(b_2 task) {
    }

    public void f(b_2 task) {
    }

    public void g(b_2 task, Throwable error) {
    }
}
