/*
 * Rewarded-video module: fetch loads rules for the VIDEO_REWARD type and selects a provider
 * through the shared module logic. display then asks the provider recorded in rule to show the ad.
 * The optional FailListener receives every error that display reports; when it is null those
 * errors are dropped silently.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.utils.Logger;

public class FenrimexVideoReward extends FenrimexAdModule {
    private static final String TAG = "FenrimexVideoReward";
    private FailListener videoRewardListener;

    public void debug() {

        Log.d(TAG, "==================================");

        Log.d(TAG, "==================================");
    }

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // A null class name lets the provider be picked from all cached rules instead of one named
        // provider.
        fetch(activity, null, listener);
    }

    public void display(@NonNull Activity activity) {
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (this.videoRewardListener != null) {
                this.videoRewardListener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        // Only a successful fetch sets rule, so calling display before that gives code 2001.
        if (this.rule != null) {
            final AdProvider provider;
            if (FenrimexCore.getInstance().getProvider().containsKey(rule.className)) {
                provider = FenrimexCore.getInstance().getProvider().get(rule.className);
            } else {
                provider = null;
            }

            // A rule whose provider is not registered reports the same 2002 code and message as a
            // missing init.
            if (provider == null) {
                if (this.videoRewardListener != null) {
                    this.videoRewardListener.onFail(2002, "Not call FenrimexCore init");
                }
                return;
            }

            Logger.d(TAG, "Display video reward provider: %s unit id: %s", rule.className, rule.unitId);
            provider.displayVideoReward(rule.unitId, activity, this.videoRewardListener);

        } else {
            if (this.videoRewardListener != null) {
                this.videoRewardListener.onFail(2001, String.format("cache rule not found: %s", AdType2.VIDEO_REWARD.toString()));
            }
        }
    }

    public void setVideoRewardListener(FailListener videoRewardListener) {
        this.videoRewardListener = videoRewardListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String className, @NonNull FenrimexAdFetchListener listener) {
        super.fetchAdWithActivity(AdType2.VIDEO_REWARD, activity, className, listener);
    }
}
