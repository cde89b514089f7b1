/*
 * Adapts the Flurry SDK to the BaseProvider contract and supports only interstitial and native
 * ads; the banner, video, interstitial-video and rewarded display calls throw
 * UnsupportedOperationException. init configures and builds the Flurry agent, and in test mode it
 * creates a targeting object that later interstitial fetches reuse. fetchAd creates the Flurry ad
 * for the requested type and stores it in a field. It wires Flurry callbacks to the module's
 * status and ad listeners and to the fetch listener. The display methods read those fields, so
 * fetchAd must run for a type before its display call, and destroy clears every field again.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexAdModule;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.FenrimexNative;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.sdk.R;

import java.lang.ref.WeakReference;

public class FlurryProvider extends BaseProvider {

    /**
     * Appears only in the init failure messages, for example "provider FlurryProvider init error:
     * <message>".
     */
    private static final String LOG_TAG = "FlurryProvider";

    /**
     * Replaced on every interstitial fetch. It is null before the first fetch and after destroy,
     * and in both cases displayInterstitial reports 4003.
     */
    private FlurryAdInterstitial interstitialAd;
    /**
     * Non-null only after init runs with test set to true. It is applied to interstitials fetched
     * after that and never to native ads.
     */
    private FlurryAdTargeting targeting;
    /**
     * Set and cleared together with nativeAd, so displayNativeView can use either field to tell
     * whether a native fetch was started.
     */
    private FlurryAdNativeListener nativeListener;
    /**
     * Each native fetch destroys the previous ad before creating a new one, so the provider holds
     * at most one native ad at a time.
     */
    private FlurryAdNative nativeAd;

    public FlurryProvider(String providerName, String appKey) {
        super(providerName, appKey);
    }

    /**
     * Reflects the flag that init sets only after the Flurry builder returns without throwing.
     */
    public boolean checkInit() {
        return initialized;
    }

    /**
     * Returns false in every case, whatever init did.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    @Override
    public void destroy() {
        // Clearing the fields makes every later display call report 4003 until fetchAd runs again.
        // Dropping targeting means test ads are not requested again unless init runs once more.
        interstitialAd = null;
        targeting = null;
        nativeListener = null;
        if(nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public ViewGroup displayBanner(String placement, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        // isAvailable reports false for every ad type this method would serve.
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String placement, Activity activity, InterstitialListener listener) {
        // The field is set as soon as a fetch starts, so this checks only that a fetch was
        // requested, not that it has finished.
        if (interstitialAd == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
        } else if(!activity.isFinishing()) {
            // Show, click and close events arrive through the Flurry callbacks registered in
            // fetchAd and go to the module's interstitial listener, not to the listener argument.
            interstitialAd.displayAd();
        }
    }

    @Override
    public void displayInterstitialVideo(String placement, Activity activity, InterstitialListener listener) {
        // isAvailable does not list interstitial video, so callers that check availability first
        // never reach this throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String placement, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        // The failure code and message match the interstitial path, so callers can handle "display
        // before fetch" the same way for both ad types.
        if (nativeListener == null || nativeAd == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
        } else if(!activity.isFinishing()) {
            // attachToRoot is false, so the parent is used only for layout inflation and the
            // explicit addView below decides how the view is attached.
            View adContainerView = LayoutInflater.from(activity).inflate(R.layout.view_native, parentView, false);
            // Each asset is optional; when one is missing, its view keeps whatever the view_native
            // layout gives it.
            if (nativeAd.getAsset("secOrigImg") != null) {
                nativeAd.getAsset("secOrigImg").loadAssetIntoView(adContainerView.findViewById(R.id.imageView_native_image));
            }

            if (nativeAd.getAsset("source") != null) {
                // The "source" asset fills the title text view, not a separate source field.
                nativeAd.getAsset("source").loadAssetIntoView(adContainerView.findViewById(R.id.textView_native_title));
            }

            if (nativeAd.getAsset("summary") != null) {
                nativeAd.getAsset("summary").loadAssetIntoView(adContainerView.findViewById(R.id.textView_native_summary));
            }

            // Registers the whole container with the native ad. The next native fetch calls
            // removeTrackingView on this ad before destroying it.
            nativeAd.setTrackingView(adContainerView);

            // Without layoutParams, ViewGroup.addView falls back to the parent's default layout
            // params.
            if(layoutParams == null) {
                parentView.addView(adContainerView);
            } else {
                parentView.addView(adContainerView, layoutParams);
            }
        }
    }

    @Override
    public ViewGroup displayVideo(String placement, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        // Video display is not offered by this provider, and isAvailable returns false for it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String placement, Activity activity, FailListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAd(AdType2 adType, FenrimexAdModule adModule, UnitConfig unitConfig, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
        // Callbacks hold the module and context only weakly, so a pending Flurry fetch does not
        // keep an Activity or ad module alive. If the module is collected first, every callback
        // returns early and fetchListener hears only a failed fetch.
        WeakReference<Context> contextRef = new WeakReference<>(activity);

        // Switching on an enum throws NullPointerException when adType is null.
        switch (adType) {
            case INTERSTITIAL:
                // The cast throws ClassCastException unless the module passed for this ad type is
                // a FenrimexInterstitial.
                WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) adModule);
                // The weak reference is read while the activity parameter still holds the context
                // strongly, so this is non-null whenever activity is.
                interstitialAd = new FlurryAdInterstitial(contextRef.get(), unitConfig.unitId);

                interstitialAd.setListener(new FlurryAdInterstitialListener() {
                    @Override
                    public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
                        // Each interstitial callback follows the same order. It returns if the
                        // module is gone, reports the event name tagged "flurry" to the status
                        // listener, and then forwards to the module's interstitial listener when
                        // there is a matching event.
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            // App exit has no interstitial-listener equivalent, so only the status
                            // listener hears it.
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onAppExit");
                        }
                    }

                    @Override
                    public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onClicked");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onClose");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClose();
                        }
                    }

                    @Override
                    public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onDisplay");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onShow();
                        }
                    }

                    @Override
                    public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
                        // Only FETCH errors reach fetchListener. They are reported before the
                        // module check, so a failed fetch is still delivered after the module is
                        // collected.
                        if (flurryAdErrorType == FlurryAdErrorType.FETCH) {
                            fetchListener.onFail(i, "onError");
                        }
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onError");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            // onLoadFail is sent for every error type, including errors that are
                            // not FETCH errors.
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                        }
                        // The listener reports onLoadFail before destroying the ad.
                        flurryAdInterstitial.destroy();
                    }

                    @Override
                    public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onFetched");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoaded();
                        }
                        // The fetch listener succeeds only after the module's listener has heard
                        // onLoaded, and only while the module is still reachable.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            // Rendering and video completion are reported only as status events;
                            // the interstitial listener has no matching callback.
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onRendered");
                        }
                    }

                    @Override
                    public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("flurry", "onVideoCompleted");
                        }
                    }
                });

                // Only present when init ran in test mode, and then it turns on test ads for this
                // interstitial.
                if (targeting != null) {
                    interstitialAd.setTargeting(targeting);
                }

                // The listener and targeting are set before the fetch starts, so the result
                // arrives through onFetched or onError above.
                interstitialAd.fetchAd();
                break;
            case NATIVE:
                // As with interstitials, the module must be a FenrimexNative or this cast throws
                // ClassCastException.
                WeakReference<FenrimexNative> nativeRef = new WeakReference<>((FenrimexNative) adModule);

                // The old tracking view is removed before the old ad is destroyed, so its
                // container stops being tied to a discarded ad.
                if (nativeAd != null) {
                    nativeAd.removeTrackingView();
                    nativeAd.destroy();
                }
                // Unlike the interstitial, the native ad is given the activity argument directly
                // rather than the weakly referenced context.
                nativeAd = new FlurryAdNative(activity, unitConfig.unitId);

                // Native callbacks keep the interstitial pattern. Of these, only onClicked and
                // onFetched reach the module's native listener; the rest are status events only.
                nativeListener = new FlurryAdNativeListener() {
                    @Override
                    public void onAppExit(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onAppExit");
                        }
                    }

                    @Override
                    public void onClicked(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onClicked");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onClick();
                        }
                    }

                    @Override
                    public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onCloseFullscreen");
                        }
                    }

                    @Override
                    public void onCollapsed(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onCollapsed");
                        }
                    }

                    // Unlike the interstitial path, a native error does not reach the native
                    // listener; only a failed fetch is passed to fetchListener.
                    @Override
                    public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
                        if (flurryAdErrorType == FlurryAdErrorType.FETCH) {
                            fetchListener.onFail(i, "onError");
                        }
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onError");
                        }
                    }

                    @Override
                    public void onExpanded(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onExpanded");
                        }
                    }

                    @Override
                    public void onFetched(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onFetched");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onLoaded();
                        }
                        // As on the interstitial path, success is reported only after onLoaded and
                        // only while the native module is reachable.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onImpressionLogged(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onImpressionLogged");
                        }
                    }

                    @Override
                    public void onShowFullscreen(FlurryAdNative flurryAdNative) {
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("flurry", "onShowFullscreen");
                        }
                    }
                };

                // The listener is attached before fetchAd so that the fetch result has a receiver.
                nativeAd.setListener(nativeListener);
                nativeAd.fetchAd();
                break;
            default:
                // Any type other than interstitial or native is rejected, matching isAvailable.
                throw new UnsupportedOperationException();
        }
    }

    public String getSDKVersion() {
        // The version comes from the Flurry agent itself, not from this provider's configuration.
        return FlurryAgent.getReleaseVersion();
    }

    @Override
    public void init(Context context, boolean logEnabled, boolean test, String secondaryCode, FenrimexCoreStatusListener coreStatusListener) {
        // The status listener is held weakly; if it has been collected, an init failure is only
        // printed.
        WeakReference<FenrimexCoreStatusListener> coreStatusRef = new WeakReference<>(coreStatusListener);

        try {
            // The session listener is empty, so session start has no effect here; uncaught
            // exceptions are captured by Flurry.
            FlurryAgent.Builder builder = new FlurryAgent.Builder()
                    .withCaptureUncaughtExceptions(true)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {

                        }
                    });
            builder.withLogEnabled(logEnabled);
            // The verbose level is set only when logging is enabled; otherwise the builder keeps
            // its default level.
            if(logEnabled) {
                builder.withLogLevel(Log.VERBOSE);
            }

            // Targeting is created only in test mode, so setEnableTestAds always receives true
            // here.
            if(test) {
                targeting = new FlurryAdTargeting();
                targeting.setEnableTestAds(test);
            }

            // Initializes Flurry with the app key given to the constructor. initialized becomes
            // true only if this call returns normally.
            builder.build(context, appKey);
            initialized = true;
        } catch (Error error) {
            error.printStackTrace();
            if(coreStatusRef.get() != null) {
                coreStatusRef.get().onFail(4001, String.format("provider %s init error: %s", LOG_TAG, error.getMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(coreStatusRef.get() != null) {
                coreStatusRef.get().onFail(4001, String.format("provider %s init error: %s", LOG_TAG, e.getMessage()));
            }
        }
    }

    /**
     * Ignores placementId and whether init succeeded. It answers true only for the two types that
     * fetchAd handles.
     */
    public boolean isAvailable(AdType2 adType, String placementId) {
        switch (adType) {
            case INTERSTITIAL:
            case NATIVE:
                return true;
            default:
                return false;
        }
    }
}
