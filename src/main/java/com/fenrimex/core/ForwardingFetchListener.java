/*
 * Passes a provider's fetch result straight to the caller's listener without posting, so it
 * arrives on whichever thread the provider calls from.
 */
package com.fenrimex.core;

class ForwardingFetchListener implements FenrimexAdFetchListener {
    final FetchAdTask task;

    ForwardingFetchListener(FetchAdTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int code, String msg) {
        this.task.outer.listener.onFail(code, msg);
    }

    @Override
    public void onSuccess() {
        this.task.outer.listener.onSuccess();
    }
}
