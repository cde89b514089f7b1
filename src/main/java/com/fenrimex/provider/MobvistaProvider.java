/*
 * Adapts the Mintegral SDK to the provider interface, for interstitial video only. init starts the
 * SDK with the stored app id and key. fetchAd builds an interstitial video handler for one unit
 * and loads it on the UI thread, and displayInterstitialVideo shows it. The handler lives in a
 * single field, so each fetchAd replaces the previous one, destroy clears it, and display needs a
 * fetchAd first. SDK callbacks go out as status strings tagged "mobvista" to the ad object's
 * provider status listener, some also to its interstitial listener, while the fetch listener hears
 * only the video load result.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.FenrimexAdModule;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitialVideo;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MobvistaProvider extends BaseProvider {
    /**
     * Kept apart from the superclass copy because init reads them to build the SDK configuration
     * map.
     */
    private String appId;
    private String appKey;
    /**
     * Set by fetchAd, read by displayInterstitialVideo and cleared by destroy; a later fetchAd
     * overwrites it, so only the most recently fetched unit can be shown.
     */
    private MTGInterstitialVideoHandler interstitialVideoHandler;
    public MobvistaProvider(String appId, String appKey) {
        super(appId , appKey);
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void init(Context activity,boolean testMode, boolean adLog, String configJsonString, FenrimexCoreStatusListener callback) {
        // The SDK builds its own configuration map from the id and key, and init hands that map to
        // the SDK along with the given context.
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = sdk.getMTGConfigurationMap(appId, appKey);
        sdk.init(map, activity);
        // checkInit reports this flag, which is set as soon as sdk.init returns.
        initialized = true;
    }

    public boolean checkInit() {
        return initialized;
    }

    @Override
    public void fetchAd(AdType2 adType, FenrimexAdModule fenrimexAd, UnitConfig adUnitConfig, Activity activity, final FenrimexAdFetchListener fetchListener) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        // Only INTERSTITIAL_VIDEO is handled; any other type leaves the switch without creating a
        // handler.
        switch (adType)
        {
            case INTERSTITIAL_VIDEO:
            {
                // fenrimexAd must be a FenrimexInterstitialVideo, or the cast throws
                // ClassCastException. The weak reference keeps the SDK listener from holding the
                // ad object alive.
                final WeakReference<FenrimexInterstitialVideo> interstitialVideoRef = new WeakReference<>((FenrimexInterstitialVideo) fenrimexAd);
                interstitialVideoHandler = new MTGInterstitialVideoHandler(activityWeakReference.get(), adUnitConfig.unitId);
                interstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
                    @Override
                    public void onAdClose(boolean b) {
                        // Every callback re-reads the weak reference and returns early once the ad
                        // object is gone, so late SDK events after it is collected are dropped.
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onAdClose");
                        if (interstitialVideoRef.get().getInterstitialListener() != null)
                            interstitialVideoRef.get().getInterstitialListener().onClose();
                    }

                    @Override
                    public void onShowFail(String s) {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onShowFail");
                    }

                    @Override
                    public void onAdShow() {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onAdShow");
                        if (interstitialVideoRef.get().getInterstitialListener() != null)
                            interstitialVideoRef.get().getInterstitialListener().onShow();
                    }

                    @Override
                    public void onLoadSuccess(String s) {
                        // The interstitial listener hears onLoaded here, but the fetch listener
                        // waits for onVideoLoadSuccess below.
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onLoadSuccess");
                        if (interstitialVideoRef.get().getInterstitialListener() != null)
                            interstitialVideoRef.get().getInterstitialListener().onLoaded();
                    }

                    @Override
                    public void onVideoLoadSuccess(String s) {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onVideoLoadSuccess");
                        // Success reaches the fetch listener only after the status listener, and
                        // only while the ad object is still reachable.
                        fetchListener.onSuccess();
                    }

                    // On failure the fetch listener hears onFail and the interstitial listener
                    // onLoadFail.
                    @Override
                    public void onVideoLoadFail(String s) {
                        // The fetch listener is told first, before the weak-reference check, so
                        // the fetch result is reported even when the ad object is gone; the code
                        // is always 0 and the SDK's message is passed through.
                        fetchListener.onFail(0, s);
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onVideoLoadFail");
                        if (interstitialVideoRef.get().getInterstitialListener() != null)
                            interstitialVideoRef.get().getInterstitialListener().onLoadFail();
                    }

                    @Override
                    public void onVideoAdClicked(String s) {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onVideoAdClicked");
                        if (interstitialVideoRef.get().getInterstitialListener() != null)
                            interstitialVideoRef.get().getInterstitialListener().onClick();
                    }

                    @Override
                    public void onVideoComplete(String s) {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onVideoComplete");
                    }

                    @Override
                    public void onEndcardShow(String s) {
                        if (interstitialVideoRef.get() == null) return;
                        if (interstitialVideoRef.get().getProviderStatusListener() != null)
                            interstitialVideoRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onEndcardShow");
                    }
                });
                // runOnUiThread runs the load at once if already on the UI thread, otherwise it
                // posts it there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the runnable runs, so if another fetchAd has
                        // already replaced the handler, the newer one is loaded.
                        interstitialVideoHandler.load();
                    }
                });
                break;}
        }
    }

    /**
     * Always false.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Only interstitial video counts as available; the string argument is ignored.
     */
    public boolean isAvailable(AdType2 adType, String s) {
        switch (adType)
        {
            case INTERSTITIAL_VIDEO:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void displayInterstitialVideo(String zoneString, Activity activity, InterstitialListener listener) {
        // With no handler (never fetched, or cleared by destroy), a non-null listener gets error
        // 4003 and nothing is shown.
        if(interstitialVideoHandler == null)
        {
            if(listener != null)
                listener.onFail(4003,"Not call fetchAd");
            return;
        }

        // When the activity is finishing, show is skipped and no listener is called.
        if(!activity.isFinishing())
            interstitialVideoHandler.show();

    }

    @Override
    public void displayInterstitial(String zoneString, Activity activity, InterstitialListener listener) {
        // Plain interstitials are not supported by this provider.
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String zoneString, Activity activity, ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String zoneString, Activity activity, FailListener rewardListener) {
        throw new UnsupportedOperationException();
    }
    @Override
    public ViewGroup displayVideo(String zoneString, Activity activity, ViewGroup bannerContainer, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        return null;
    }

    @Override
    public ViewGroup displayBanner(String zoneString, Activity activity, ViewGroup bannerContainer, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        return null;
    }

    @Override
    public void destroy() {
        // After this, displayInterstitialVideo reports 4003 until fetchAd runs again.
        this.interstitialVideoHandler=null;
    }



    public String getSDKVersion() {
        // Returns the SDK object's toString text as is.
        return MIntegralSDKFactory.getMIntegralSDK().toString();
    }
}
