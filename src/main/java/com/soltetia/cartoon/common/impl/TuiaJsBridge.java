/*
 * Forwards page JavaScript calls for reward and close to a listener set on the bridge; with no
 * listener, both calls are dropped.
 */
package com.soltetia.cartoon.common.impl;

import android.webkit.JavascriptInterface;

/**
 * 激励网页（RewardWebActivity，JS 名 TAHandler）回调：领取奖励、关闭页面。
 */
public class TuiaJsBridge {

    public interface TuiaListener {
        void onRewardGained(String data);

        void close();
    }

    private TuiaListener listener;

    /**
     * Replacing or clearing the listener takes effect for the next call. WebView invokes the
     * bridge methods off the UI thread.
     */
    public void setListener(TuiaListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void reward(String data) {
        if (listener != null) {
            listener.onRewardGained(data);
        }
    }

    @JavascriptInterface
    public void close() {
        if (listener != null) {
            listener.close();
        }
    }
}
