/*
 * Declares what an ad network adapter must offer: a setup call taking child and test flags plus an
 * extra settings string, fetchAd to load an ad for a chosen rule, one display method per ad
 * format, and destroy.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

/**
 * Contract for an ad network adapter. Providers are looked up by rule class name in FenrimexCore.
 */
public interface AdProvider {
    void init(Context context, boolean isChild, boolean isTestMode, String providerExtraSetting, FenrimexCoreStatusListener listener);

    /**
     * FetchAdTask calls this on the module's handler thread, passing module.rule as config;
     * activity may be null if the weakly held activity has already been collected.
     */
    void fetchAd(AdType2 adType, FenrimexAdModule module, UnitConfig config, Activity activity, @NonNull FenrimexAdFetchListener listener);

    void destroy();

    void displayNativeView(String unitId, Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, NativeListener nativeListener);

    void displayInterstitialVideo(String unitId, Activity activity, InterstitialListener interstitialListener);

    void displayInterstitial(String unitId, Activity activity, InterstitialListener interstitialListener);

    /**
     * FenrimexVideoReward passes its stored listener here without a null check, so this listener
     * can be null.
     */
    void displayVideoReward(String unitId, Activity activity, FailListener videoRewardListener);

    ViewGroup displayBanner(String unitId, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, BannerListener bannerListener);

    ViewGroup displayVideo(String unitId, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, VideoListener videoListener);
}
