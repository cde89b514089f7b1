/*
 * Adapts Tapjoy placements to the provider interface as interstitials. init connects the Tapjoy
 * SDK asynchronously with the app key and sets initialized only when the connect succeeds. fetchAd
 * creates a TJPlacement for the unit and requests its content. The listener passes each placement
 * event to the module's ProviderStatusListener as a "tapjoy" status string and, where one applies,
 * to its InterstitialListener, and it reports readiness or failure to the fetch listener.
 * displayInterstitial shows the placement that the last fetch stored, so the order is init, then
 * fetchAd, then displayInterstitial.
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
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.utils.Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public final class TapjoyProvider extends BaseProvider {
    private static final String TAG = TapjoyProvider.class.getSimpleName();

    /**
     * Placement from the most recent INTERSTITIAL fetch. It is null until the first fetch, and
     * each fetch replaces it.
     */
    private TJPlacement placement;

    public TapjoyProvider(String appId, String appKey) {
        super(appId, appKey);
    }

    /**
     * Stays false until Tapjoy's connect listener reports success, and stays false after a connect
     * failure.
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
        // With no placement yet, the listener gets code 4003. With a null listener the call does
        // nothing.
        if (placement == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
        } else {
            // The unitId argument is ignored and the stored placement is shown. If the activity is
            // finishing, nothing is shown and no listener is called.
            if (!activity.isFinishing()) {
                placement.showContent();
            }
        }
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
    public void fetchAd(AdType2 adType, final FenrimexAdModule fenrimexAdModule, UnitConfig unitConfig, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        // Dereferenced immediately below while the parameter still holds the activity, so the
        // placement receives the activity itself.
        WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        switch (adType) {
            case INTERSTITIAL: {
                // Every callback returns early once this module has been collected. The cast
                // throws ClassCastException for a module that is not a FenrimexInterstitial.
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) fenrimexAdModule);

                // The unit id is passed as the placement name string without any parsing.
                placement = new TJPlacement(activityWeak.get(), unitConfig.unitId, new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement placement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRequestSuccess");
                        }
                    }

                    @Override
                    public void onRequestFailure(TJPlacement placement, TJError errorCode) {
                        // Reported before the weak-reference check, so the fetch listener learns
                        // of a failure even after the module is gone. It carries Tapjoy's own
                        // error code and message.
                        fetchListener.onFail(errorCode.code, errorCode.message);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRequestFailure");
                        }
                        // Logged only while the module is still alive, under the same message text
                        // the InMobi provider uses.
                        Logger.e(TAG, "onAdLoadFailed: %s", errorCode.message);
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onContentReady(TJPlacement placement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentReady");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onContentShow(TJPlacement placement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentShow");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onShow();
                        }
                    }

                    @Override
                    public void onClick(TJPlacement placement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onClick");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onPurchaseRequest");
                        }
                    }

                    @Override
                    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRewardRequest");
                        }
                    }

                    @Override
                    public void onContentDismiss(TJPlacement placement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentDismiss");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClose();
                        }
                    }
                });

                // Starts the asynchronous content request. Every result comes back through the
                // listener above.
                placement.requestContent();
                break;
            }
            default:
                // Other ad types throw here, while isAvailable simply answers false for them.
                throw new UnsupportedOperationException();
        }
    }

    public String getSDKVersion() {
        return Tapjoy.getVersion();
    }

    @Override
    public void init(Context context, boolean consentBoolean, boolean underAge, String publisherCode, final FenrimexCoreStatusListener initCallback) {
        // Capacity one fits the single logging flag. When consentBoolean is false, the map is
        // passed empty.
        Hashtable<String, Object> connectFlags = new Hashtable<>(1);

        if (consentBoolean) {
            Tapjoy.setDebugEnabled(true);
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        } else {
            Tapjoy.setDebugEnabled(false);
        }

        // Connects with appKey, not appId. The application context is passed so the SDK does not
        // hold an activity.
        // The connect listener references the callback directly, so the connect result is
        // delivered even if nothing else references it.
        Tapjoy.connect(context.getApplicationContext(), appKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Set only here, on the SDK thread's success callback, so checkInit is false
                // between connect and this call.
                initialized = true;
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
            }

            @Override
            public void onConnectFailure() {
                // A failed connect leaves initialized unchanged and reports code 4001.
                if (initCallback != null) {
                    initCallback.onFail(4001, "onConnectFailure");
                }
            }
        });
    }

    /**
     * True for INTERSTITIAL whatever the unitId or the connect state; false for every other type.
     */
    public boolean isAvailable(AdType2 adType, String unitId) {
        switch (adType) {
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }
}
