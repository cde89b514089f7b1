/*
 * Adapts InMobi interstitials to the provider interface; interstitial is the only ad type it
 * serves. init starts the InMobi SDK with the stored app id and reports success at once. fetchAd
 * then builds an InMobiInterstitial for the unit and starts its load. The listener passes each SDK
 * event to the module's ProviderStatusListener as an "inmobi" status string, to its
 * InterstitialListener, and reports the load result to the fetch listener. displayInterstitial
 * shows whatever the last fetch stored, so calls must run init, fetchAd, then displayInterstitial,
 * and one provider instance holds only one interstitial at a time.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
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

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InmobiProvider extends BaseProvider {
    private static final String TAG = InmobiProvider.class.getSimpleName();
    /**
     * Copy of the constructor's appId, kept here because init passes it to InMobiSdk.init.
     */
    private String appId2;

    /**
     * Interstitial from the most recent INTERSTITIAL fetch. It is null before the first fetch and
     * after destroy, and each new fetch replaces it, so only the latest unit can be shown.
     */
    private InMobiInterstitial interstitial;

    public InmobiProvider(String appId, String appKey) {
        super(appId, appKey);
        this.appId2 = appId;
    }

    /**
     * True once init has run, because init sets the flag right after InMobiSdk.init returns
     * without waiting for any SDK result.
     */
    public boolean checkInit() {
        return initialized;
    }

    public boolean checkSupportStatus() {
        return false;
    }

    @Override
    public void destroy() {
        // Dropping the reference makes displayInterstitial report 4003 until fetchAd runs again.
        interstitial = null;
    }

    @Override
    public ViewGroup displayBanner(String unitId, Activity activity, ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String unitId, Activity activity, InterstitialListener listener) {
        // fetchAd is a precondition: without a stored interstitial the listener gets code 4003.
        // With a null listener the call returns silently.
        if (interstitial == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
        } else {
            // The unitId argument is ignored and the stored interstitial is shown. If the activity
            // is finishing, nothing is shown and the listener gets no call at all.
            if (!activity.isFinishing()) {
                interstitial.show();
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
        // get() runs right after the reference is made, while the parameter still holds the
        // activity, so the constructor receives the activity itself.
        final WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        // Only INTERSTITIAL does work. Any other type returns without calling fetchListener, so
        // that listener then never hears back.
        switch (adType) {
            case INTERSTITIAL: {
                // The cast throws ClassCastException for a module that is not a
                // FenrimexInterstitial. The weak reference lets each callback return early once
                // the module has been collected.
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) fenrimexAdModule);

                // The unit id must parse as a long. For example "1234" works, while "abc" throws
                // NumberFormatException before the constructor runs, which leaves the previous
                // interstitial in the field.
                interstitial = new InMobiInterstitial(activityWeak.get(), Long.parseLong(unitConfig.unitId), new InterstitialAdEventListener() {
                    @Override
                    public void onAdDismissed(InMobiInterstitial ad) {
                        super.onAdDismissed(ad);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDismissed");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClose();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                        // The fetch listener is told before the weak-reference check, so a load
                        // failure is reported even after the module is gone. Every InMobi failure
                        // uses code 0 with the SDK's message.
                        fetchListener.onFail(0, inMobiAdRequestStatus.getMessage());
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdLoadFailed");
                        }
                        // Logged only while the module is still alive, because the early return
                        // above skips it otherwise.
                        Logger.e(TAG, "onAdLoadFailed: %s", inMobiAdRequestStatus.getMessage());
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            // Load failures reach the InterstitialListener as onLoadFail, after
                            // the status string.
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        super.onAdLoadSucceeded(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdLoadSucceeded");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        super.onAdReceived(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdReceived");
                        }
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        super.onRewardsUnlocked(inMobiInterstitial, map);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRewardsUnlocked");
                        }
                    }

                    @Override
                    public void onRequestPayloadCreated(byte[] bytes) {
                        super.onRequestPayloadCreated(bytes);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRequestPayloadCreated");
                        }
                    }

                    @Override
                    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                        super.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRequestPayloadCreationFailed");
                        }
                    }

                    @Override
                    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        super.onAdClicked(inMobiInterstitial, map);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdClicked");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        super.onAdDisplayFailed(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDisplayFailed");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        super.onAdDisplayed(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDisplayed");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onShow();
                        }
                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        super.onAdWillDisplay(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdWillDisplay");
                        }
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        super.onUserLeftApplication(inMobiInterstitial);
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onUserLeftApplication");
                        }
                    }
                });

                // Starts the asynchronous load. Results arrive only through the listener above,
                // never as a return value.
                interstitial.load();
                break;
            }
            default:
                break;
        }
    }

    public String getSDKVersion() {
        // Version string as reported by the InMobi SDK.
        return InMobiSdk.getVersion();
    }

    @Override
    public void init(Context context, boolean consentBoolean, boolean underAge, String publisherCode, FenrimexCoreStatusListener initCallback) {
        JSONObject consentObject = new JSONObject();
        try {
            // put declares the checked JSONException. It is only printed, and init goes on to
            // start the SDK in any case.
            consentObject.put("gdpr_consent_available", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (consentBoolean) {
            // With consentBoolean false the log level is left as the SDK already has it.
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        }

        InMobiSdk.init(context, appId2, consentObject);
        // Set right after InMobiSdk.init returns, and success is reported synchronously, so init
        // never calls initCallback.onFail.
        initialized = true;

        if (initCallback != null) {
            initCallback.onSuccess();
        }
    }

    /**
     * True for INTERSTITIAL whatever the unitId and whether or not init or fetchAd have run; false
     * for every other type.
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
