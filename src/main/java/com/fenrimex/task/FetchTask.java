/*
 * Runs one HTTP GET on a worker thread. setUrl and setCallback are called before submission, then
 * call() fetches through HttpFetcher and passes either the body or the SdkException to the
 * callback, if one is set.
 */
package com.fenrimex.task;

import android.os.Process;

import com.fenrimex.exception.SdkException;
import com.fenrimex.network.FetchCallback;
import com.fenrimex.network.HttpFetcher;

public class FetchTask extends BaseTask {
    private HttpFetcher fetcher;
    private String url;
    private FetchCallback callback;

    public FetchTask(HttpFetcher fetcher) {
        super();
        this.fetcher = fetcher;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public Boolean call() {
        try {
            // Drops the worker thread to background priority before the blocking fetch.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            String config = this.fetcher.fetch(this.url);
            if (callback != null) {
                callback.onSuccess(config);
            }
        } catch (SdkException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
        // The result is true even after a failure, so the outcome reaches the caller only through
        // the callback.
        return true;
    }
}
