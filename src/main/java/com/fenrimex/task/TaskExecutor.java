/*
 * Runs submitted tasks on a fixed pool of two threads, so at most two run at once.
 */
package com.fenrimex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskExecutor {
    private ExecutorService executor;

    public TaskExecutor() {
        this.createExecutor();
    }

    private void createExecutor() {
        this.executor = Executors.newFixedThreadPool(2);
    }

    public Future<Boolean> submit(BaseTask task) {
        return this.executor.submit(task);
    }

    public void shutdown() {
        this.executor.shutdownNow();
        // A fresh pool lets submit keep working after shutdownNow has stopped the old one.
        this.createExecutor();
    }
}
