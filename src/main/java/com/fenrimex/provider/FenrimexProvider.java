/*
 * Stands in as a provider that offers no ads. Every display method and fetchAd throw
 * UnsupportedOperationException, and isAvailable answers false for every ad type and unit. init
 * and destroy do nothing, so checkInit only reports the inherited initialized flag, which nothing
 * in this class sets. getSDKVersion returns null, so callers that show or compare SDK versions
 * must accept a missing value from this provider.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexAdModule;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

public class FenrimexProvider extends BaseProvider {

    public FenrimexProvider(String appId, String appKey) {
        super(appId, appKey);
    }

    /**
     * Returns the flag inherited from BaseProvider unchanged; init here never sets it, so its
     * value depends only on the base class.
     */
    public boolean checkInit() {
        return initialized;
    }

    public boolean checkSupportStatus() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public ViewGroup displayBanner(String unitId, Activity activity, ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String unitId, Activity activity, InterstitialListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitialVideo(String unitId, Activity activity, InterstitialListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String unitId, Activity activity, ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String unitId, Activity activity, ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String unitId, Activity activity, FailListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAd(AdType2 adType, FenrimexAdModule fenrimexAdModule, UnitConfig unitConfig, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
        throw new UnsupportedOperationException();
    }

    public String getSDKVersion() {
        return null;
    }

    @Override
    public void init(Context context, boolean consentBoolean, boolean underAge, String additionalParams, FenrimexCoreStatusListener initCallback) {

    }

    /**
     * Answers false whatever the ad type or unit, which tells callers not to route any request
     * here.
     */
    public boolean isAvailable(AdType2 adType, String unitId) {
        return false;
    }
}
