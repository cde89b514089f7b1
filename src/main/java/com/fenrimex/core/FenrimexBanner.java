/*
 * Banner ad module. fetch hands the BANNER type to the inherited fetchAdWithActivity. display
 * looks up the provider that FenrimexCore registered under the inherited rule's className and
 * gives it the unit id, container and layout params. display is a chain of guards; each guard
 * reports a code to the banner listener, if one is set, and returns.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.Logger;

public class FenrimexBanner extends FenrimexAdModule {

    private static final String TAG = FenrimexBanner.class.getSimpleName();
    private BannerListener bannerListener;

    public void debug() {
        Log.d(TAG, "==================================");

        Log.d(TAG, "==================================");
    }

    /**
     * Guards run in order: a null cache gives 2004, a null rule 2005, and no provider under
     * rule.className 2002. If FenrimexCore was never built, getInstance throws before any listener
     * is called.
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        if(FenrimexCore.getInstance().getFenrimexCache() == null) {
            if(bannerListener != null) {
                bannerListener.onFail(2004, "cache init error");
            }
            return;
        }

        if(rule == null) {
            if(bannerListener != null) {
                bannerListener.onFail(2005, String.format("cache rule not found: %s", AdType2.BANNER.toString()));
            }
            return;
        }

        BaseProvider provider = null;
        if(FenrimexCore.getInstance().getProvider().containsKey(rule.className)) {
            provider = FenrimexCore.getInstance().getProvider().get(rule.className);
        }

        if(provider == null) {
            if(bannerListener != null) {
                bannerListener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display banner provider: %s unit id: %s", rule.className, rule.unitId);

        // The listener reference current at this call is what the provider receives, so
        // setBannerListener must come before display.
        provider.displayBanner(rule.unitId, activity, container, params, bannerListener);
    }

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // The overload without a placement passes a null placement id.
        fetch(activity, null, listener);
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String placementID, @NonNull FenrimexAdFetchListener listener) {
        fetchAdWithActivity(AdType2.BANNER, activity, placementID, listener);
    }
}
