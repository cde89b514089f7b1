/*
 * Video ad module. fetch passes the VIDEO type to the inherited fetchAdWithActivity. display hands
 * the container, layout params and video listener to displayVideo of the provider that
 * FenrimexCore registered under the inherited rule's className.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.Logger;

public class FenrimexVideo extends FenrimexAdModule {

    private static final String TAG = FenrimexVideo.class.getSimpleName();
    private VideoListener videoListener;

    public void debug() {
        Log.d(TAG, "==================================");

        Log.d(TAG, "==================================");
    }

    /**
     * This module uses its own codes: a null cache gives 2002, a null rule 2001, and no provider
     * under rule.className 4001. Each is reported only when a listener is set, and then display
     * returns.
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        if(FenrimexCore.getInstance().getFenrimexCache() == null) {
            if(videoListener != null) {
                videoListener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        if(rule == null) {
            if(videoListener != null) {
                videoListener.onFail(2001, String.format("cache rule not found: %s", AdType2.VIDEO.toString()));
            }
            return;
        }

        BaseProvider provider = null;
        if(FenrimexCore.getInstance().getProvider().containsKey(rule.className)) {
            provider = FenrimexCore.getInstance().getProvider().get(rule.className);
        }

        if(provider == null) {
            if(videoListener != null) {
                videoListener.onFail(4001, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display video provider: %s unit id: %s", rule.className, rule.unitId);
        // The listener current at this call is passed through, so later changes do not affect an
        // ad already requested.
        provider.displayVideo(rule.unitId, activity, container, params, videoListener);
    }

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Passes a null placement id.
        fetch(activity, null, listener);
    }

    /**
     * display reads this field on each call, so set it before displaying.
     */
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String placementID, @NonNull FenrimexAdFetchListener listener) {
        fetchAdWithActivity(AdType2.VIDEO, activity, placementID, listener);
    }
}
