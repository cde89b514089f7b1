/*
 * Delivers a fetch failure to the caller's listener; ProviderFetchListener posts it to the module
 * handler, so it runs on that handler's thread.
 */
package com.fenrimex.core;

class FailNotifier implements Runnable {
    final ProviderFetchListener outer;
    final int code;
    final String message;

    FailNotifier(ProviderFetchListener outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.outer.listener.onFail(this.code, this.message);
    }
}
