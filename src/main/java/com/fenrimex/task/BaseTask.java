/*
 * Common base for the Boolean-returning tasks that TaskExecutor runs.
 */
package com.fenrimex.task;

import java.sql.Timestamp;
import java.util.Date;
import java.util.concurrent.Callable;

public abstract class BaseTask implements Callable<Boolean> {
    private String createdAt;

    public BaseTask() {
        // tag task
        Date today = new Date();
        Timestamp ts = new Timestamp(today.getTime());
        // Kept in Timestamp's string form, such as yyyy-mm-dd hh:mm:ss.fffffffff.
        this.createdAt = String.valueOf(ts);
    }
}
