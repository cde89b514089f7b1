/*
 * A deprecated JobIntentService whose onHandleWork is empty, so any work enqueued to it is
 * received and dropped.
 */
package com.soltetia.cartoon.services;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

@Deprecated
public class JobHttpService extends JobIntentService {

    /**
     * service任务的标识，必须全局唯一
     */
    static final int JOB_ID = 1000;
    public static final int HISTORY_TAG = 0;
    public static final int COLLECT_TAG = 1;
    public static final int ALL_TAG = 2;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
    }
}
