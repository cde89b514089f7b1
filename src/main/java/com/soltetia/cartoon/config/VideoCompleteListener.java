package com.soltetia.cartoon.config;

/**
 * 激励视频看完（可发奖励）时回调。
 */
public interface VideoCompleteListener {
    void onVideoComplete();
}
