/*
 * Runs a chosen provider's fetchAd on the module handler, passing the module's current rule and
 * the activity if it is still alive.
 */
package com.fenrimex.core;

import android.app.Activity;

import com.fenrimex.provider.BaseProvider;

class FetchAdTask implements Runnable {
    final ProviderFetchListener outer;
    final BaseProvider provider;

    FetchAdTask(ProviderFetchListener outer, BaseProvider provider) {
        this.outer = outer;
        this.provider = provider;
    }

    @Override
    public void run() {
        try {
            this.provider.fetchAd(
                    this.outer.adType,
                    this.outer.module,
                    this.outer.module.rule,
                    (Activity) this.outer.activityRef.get(),
                    new ForwardingFetchListener(this)
            );
        } catch (Error | Exception e) {
            e.printStackTrace();
            this.outer.onFail(1002, "not support ad module");
        }
    }
}
