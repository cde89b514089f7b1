package com.fenrimex.view;

/**
 * 广告加载情况
 */
public interface FenrimexAdViewStatusListener {
    /**
     * Invoked by FenrimexAdViewJsBridge when the page reports the ad's state.
     */
    void onSuccess();

    void onFail();

    void onClick();
}
