/*
 * Adapts the Vpon ad SDK to the Fenrimex provider contract for banner, interstitial and native
 * ads. fetchAd builds and loads one Vpon ad object per type and keeps it in a field. The matching
 * display method later attaches or shows that stored object, so a fetch must come first, or the
 * display call reports code 4003. Vpon callbacks go to the requesting module's status listener and
 * type listener, with the module held weakly, and the fetch listener is told of success or
 * failure. init only records test settings, and destroy releases all three ads.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexAdModule;
import com.fenrimex.core.FenrimexBanner;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.FenrimexNative;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.FailListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.sdk.R;
import com.pelvarix.ads.PelvarixAdSize;
import com.vpon.ads.VponAdListener;
import com.vpon.ads.VponAdRequest;
import com.vpon.ads.VponBanner;
import com.vpon.ads.VponInterstitialAd;
import com.vpon.ads.VponNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * NOTE: VPON supports Android 4.3 (API18) and above
 */

public class VponProvider extends BaseProvider {

    private final static String TAG = TapjoyProvider.class.getSimpleName();

    /**
     * Maps the sizeType strings from the unit config to banner sizes. HashMap lookup is exact and
     * case sensitive, so "banner" or any unlisted key falls back to defaultBannerSize in fetchAd.
     */
    private static HashMap<String, PelvarixAdSize> AD_SIZES = new HashMap<>(5);

    static {
        AD_SIZES.put("BANNER", PelvarixAdSize.BANNER);
        AD_SIZES.put("IAB_MRECT", PelvarixAdSize.IAB_MRECT);
        AD_SIZES.put("IAB_BANNER", PelvarixAdSize.IAB_BANNER);
        AD_SIZES.put("IAB_LEADERBOARD", PelvarixAdSize.IAB_LEADERBOARD);
        AD_SIZES.put("SMART_BANNER", PelvarixAdSize.SMART_BANNER);
    }

    /**
     * The most recent banner. Each banner fetch detaches and destroys the previous one before
     * replacing it, and displayBanner reads it.
     */
    private VponBanner bannerAd;
    private VponInterstitialAd interstitialAd;
    /**
     * nativeAd is set as soon as a native fetch starts, but nativeAdData only when
     * onNativeAdLoaded delivers content. displayNativeView requires both.
     */
    private VponNativeAd nativeAd;
    private VponNativeAd.NativeAdData nativeAdData;

    //Banner Size
    private PelvarixAdSize defaultBannerSize = AD_SIZES.get("IAB_MRECT");

    /**
     * Set by init and read each time fetchAd builds a request. The test device is added only when
     * testMode is true and testDeviceId is neither null nor empty.
     */
    private boolean testMode;
    private String testDeviceId;


    public VponProvider(String mCompanyName, String mDisplayName) {
        super(mCompanyName, mDisplayName);
    }

    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Reflects only the flag that init sets. No SDK state is queried.
     */
    public boolean checkInit() {
        return initialized;
    }

    public String getSDKVersion() {
        return null;
    }

    @Override
    public void init(final Context activity, boolean debugMode, boolean test, String deviceId, final FenrimexCoreStatusListener listener) {
        // Marks the provider ready at once, with no SDK call. It stores the test settings that
        // later request builders in fetchAd read.
        this.initialized = true;
        testMode = test;
        testDeviceId = deviceId;
    }

    @Override
    public void destroy() {
        // Each ad is destroyed and its field nulled, so a later display call takes the 4003 path
        // instead of using a destroyed object.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            // Cleared together with nativeAd so that displayNativeView's two-field check fails
            // after destroy.
            nativeAdData = null;
        }
    }

    /**
     * Returns true for these three types whatever the unitId. Every other type returns false,
     * matching the video display methods below that throw UnsupportedOperationException.
     */
    public boolean isAvailable(final AdType2 adType, String unitId) {
        switch (adType) {
            case BANNER:
            case NATIVE:
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void fetchAd(final AdType2 adType, final FenrimexAdModule fenrimexAdModule, final UnitConfig unitConfig, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        // Below API 18 the fetch fails with code 4004 before any Vpon object is created, so no ad
        // field is touched.
        if (!isSdkSupported()) {
            fetchListener.onFail(4004, "not support android version");
            return;
        }
        // get() is called right after construction, while the activity parameter still holds a
        // strong reference. It therefore yields the activity that was passed in.
        final WeakReference<Activity> warf_Activity = new WeakReference<>(activity);
        switch (adType) {
            case BANNER:
                // Holding the module weakly lets a pending SDK callback outlive it. Each callback
                // returns early once the reference is cleared. The cast assumes a BANNER request
                // always comes with a FenrimexBanner module and throws ClassCastException
                // otherwise.
                final WeakReference<FenrimexBanner> wref_bannerRequest = new WeakReference<>((FenrimexBanner)fenrimexAdModule);
                // The old banner is removed from its parent before being destroyed, so the layout
                // doesn't keep a destroyed view.
                detachBanner(bannerAd);
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                // Example: a sizeType of "SMART_BANNER" selects PelvarixAdSize.SMART_BANNER, while
                // a null or unlisted sizeType such as "LARGE" keeps the IAB_MRECT default.
                PelvarixAdSize pelvarixAdSize = defaultBannerSize;
                if (unitConfig.sizeType != null && AD_SIZES.containsKey(unitConfig.sizeType)) {
                    pelvarixAdSize = AD_SIZES.get(unitConfig.sizeType);
                }
                bannerAd = new VponBanner(warf_Activity.get(), unitConfig.unitId, pelvarixAdSize);
                bannerAd.setAdListener(new VponAdListener(){
                    @Override
                    public void onAdLoaded() {
                        // The status listener is called first, then the banner listener, then the
                        // fetch listener's success.
                        super.onAdLoaded();
                        // If the module has been collected, this return also skips
                        // fetchListener.onSuccess, so the caller hears nothing for this load.
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");
                        }
                        if (wref_bannerRequest.get().getBannerListener() != null) {
                            wref_bannerRequest.get().getBannerListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClicked");
                        }
                        if (wref_bannerRequest.get().getBannerListener() != null) {
                            wref_bannerRequest.get().getBannerListener().onClick();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClosed");
                        }
                        if (wref_bannerRequest.get().getBannerListener() != null) {
                            wref_bannerRequest.get().getBannerListener().onClose();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // The fetch listener is told first, before the weak-reference check, so
                        // the caller learns of the failure with the SDK's error code even if the
                        // module is gone.
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (wref_bannerRequest.get().getBannerListener() != null) {
                            wref_bannerRequest.get().getBannerListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (wref_bannerRequest.get() == null) {
                            return;
                        }
                        if (wref_bannerRequest.get().getProviderStatusListener() != null) {
                            wref_bannerRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdImpression");
                        }
                    }
                });
                // Create an ad request.
                VponAdRequest.Builder bannerAdRequestBuilder = new VponAdRequest.Builder();
                // A test device is registered only in test mode with a non-empty id. Otherwise the
                // request is built without one.
                if (testMode && !TextUtils.isEmpty(testDeviceId)) {
                    bannerAdRequestBuilder.addTestDevice(testDeviceId);
                }
                // Auto refresh is set only on banner requests. The interstitial and native
                // requests below don't set it.
                bannerAdRequestBuilder.setAutoRefresh(true);
                VponAdRequest bannerAdRequest = bannerAdRequestBuilder.build();
                bannerAd.loadAd(bannerAdRequest);
                break;
            case INTERSTITIAL:
                // The cast assumes the INTERSTITIAL request carries a FenrimexInterstitial module.
                // The new ad is assigned to the field before loading begins, so
                // displayInterstitial can reach it even while it is still loading.
                final WeakReference<FenrimexInterstitial> wref_interRequest = new WeakReference<>((FenrimexInterstitial)fenrimexAdModule);
                interstitialAd = new VponInterstitialAd(warf_Activity.get(), unitConfig.unitId);
                interstitialAd.setAdListener(new VponAdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");
                        }
                        if (wref_interRequest.get().getInterstitialListener() != null) {
                            wref_interRequest.get().getInterstitialListener().onLoaded();
                        }
                        // Success is reported only after both module listeners, and only if the
                        // module is still reachable.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdImpression");
                        }
                        if (wref_interRequest.get().getInterstitialListener() != null) {
                            // The SDK's impression event is what the module's interstitial
                            // listener receives as onShow. Neither onAdOpened nor show() itself
                            // triggers it.
                            wref_interRequest.get().getInterstitialListener().onShow();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // As with the banner, the failure reaches the fetch listener before the
                        // check for a collected module.
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (wref_interRequest.get().getInterstitialListener() != null) {
                            wref_interRequest.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClicked");
                        }
                        if (wref_interRequest.get().getInterstitialListener() != null) {
                            wref_interRequest.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (wref_interRequest.get() == null) {
                            return;
                        }
                        if (wref_interRequest.get().getProviderStatusListener() != null) {
                            wref_interRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClosed");
                        }
                        if (wref_interRequest.get().getInterstitialListener() != null) {
                            // Only closing reaches the interstitial listener as onClose. Opening
                            // and leaving the app go to the status listener alone.
                            wref_interRequest.get().getInterstitialListener().onClose();
                        }
                    }
                });
                // Create an ad request.
                VponAdRequest.Builder interstitialAdRequestBuilder = new VponAdRequest.Builder();
                if (testMode && !TextUtils.isEmpty(testDeviceId)) {
                    interstitialAdRequestBuilder.addTestDevice(testDeviceId);
                }
                VponAdRequest interstitialAdRequest = interstitialAdRequestBuilder.build();
                // Begin loading your interstitial.
                interstitialAd.loadAd(interstitialAdRequest);
                break;
            case NATIVE:
                final WeakReference<FenrimexNative> wref_nativeRequest = new WeakReference<>((FenrimexNative)fenrimexAdModule);
                // The field is replaced here, before content arrives. displayNativeView therefore
                // also checks nativeAdData, which stays null until the data callback runs.
                nativeAd = new VponNativeAd(warf_Activity.get(), unitConfig.unitId);
                nativeAd.setAdListener(new VponAdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Unlike the banner and interstitial cases, this callback doesn't report
                        // fetch success. That happens in onNativeAdLoaded, once the ad data is
                        // actually available.
                        if (wref_nativeRequest.get() == null) {
                            return;
                        }
                        if (wref_nativeRequest.get().getProviderStatusListener() != null) {
                            wref_nativeRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");
                        }
                        if (wref_nativeRequest.get().getNativeListener() != null) {
                            wref_nativeRequest.get().getNativeListener().onLoaded();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (wref_nativeRequest.get() == null) {
                            return;
                        }
                        if (wref_nativeRequest.get().getProviderStatusListener() != null) {
                            wref_nativeRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (wref_nativeRequest.get() == null) {
                            return;
                        }
                        if (wref_nativeRequest.get().getProviderStatusListener() != null) {
                            wref_nativeRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // The fetch listener hears of the failure even if the native module has
                        // already been collected.
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (wref_nativeRequest.get() == null) {
                            return;
                        }
                        if (wref_nativeRequest.get().getProviderStatusListener() != null) {
                            wref_nativeRequest.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (wref_nativeRequest.get().getNativeListener() != null) {
                            wref_nativeRequest.get().getNativeListener().onLoadFail();
                        }
                    }
                });

                // Create an ad request.
                VponAdRequest.Builder nativeAdRequestBuilder = new VponAdRequest.Builder();
                if (testMode && !TextUtils.isEmpty(testDeviceId)) {
                    nativeAdRequestBuilder.addTestDevice(testDeviceId);
                }
                // The data listener is registered before loadAd, so it is in place when loading
                // begins. It stores the content on the provider, using VponProvider.this because
                // the anonymous class has a parameter of the same name, and then reports success.
                nativeAd.withNativeAdLoadedListener(new VponNativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(VponNativeAd.NativeAdData nativeAdData) {
                        VponProvider.this.nativeAdData = nativeAdData;
                        fetchListener.onSuccess();
                    }
                });
                VponAdRequest nativeAdRequest = nativeAdRequestBuilder.build();
                // Begin loading the native ad.
                nativeAd.loadAd(nativeAdRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public ViewGroup displayBanner(String unitId, Activity activity, ViewGroup containerView, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        // Without a prior banner fetch the caller gets code 4003 and the container comes back
        // unchanged.
        if (bannerAd == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
            return containerView;
        }
        // A finishing activity returns the container silently, without calling the listener.
        if (activity.isFinishing()) {
            return containerView;
        }
        // An Android view can have only one parent, and adding an attached view throws
        // IllegalStateException. Detaching first lets the same banner move between containers on
        // repeated calls.
        detachBanner(bannerAd);
        // With null params, addView(View) lets the container generate its own default layout
        // params.
        if (layoutParams == null) {
            containerView.addView(bannerAd);
        } else {
            containerView.addView(bannerAd, layoutParams);
        }
        return containerView;
    }

    @Override
    public void displayInterstitial(String unitId, Activity activity, InterstitialListener listener) {
        // A null field means no interstitial fetch has run since construction or the last destroy.
        if (interstitialAd == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Shows the stored interstitial. Impression, click and close then arrive through the
        // listener set in fetchAd, not through the listener passed here.
        interstitialAd.show();
    }

    @Override
    public void displayInterstitialVideo(String unitId, Activity activity, InterstitialListener listener) {
        // Video formats are not offered by this provider. isAvailable returns false for them, and
        // these methods throw if called anyway.
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String unitId, Activity activity, ViewGroup containerView, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String unitId, Activity activity, FailListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String unitId, Activity activity, ViewGroup containerView, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        // nativeAd alone is not enough, because it exists while a load is still pending. Both
        // fields are non-null only after onNativeAdLoaded has run.
        if (nativeAd == null || nativeAdData == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Inflated with attachToRoot false so the container can supply layout params, but the view
        // is added explicitly below, after the SDK has registered it.
        final View adView = LayoutInflater.from(activity).inflate(R.layout.view_native, containerView, false);

        final ImageView imageView_native_image = adView.findViewById(R.id.imageView_native_image);
        final TextView textView_native_title = adView.findViewById(R.id.textView_native_title);
        final TextView textView_native_summary = adView.findViewById(R.id.textView_native_summary);

        // The SDK helper places the cover image into the image view. Title and body come from the
        // same stored ad data.
        VponNativeAd.downloadAndDisplayImage(nativeAdData.getCoverImage(), imageView_native_image);
        textView_native_title.setText(nativeAdData.getTitle());
        // TextUtils.isEmpty treats null and "" alike. Either hides the summary with GONE, so it
        // takes no space, instead of leaving an empty line.
        if (TextUtils.isEmpty(nativeAdData.getBody())) {
            textView_native_summary.setVisibility(View.GONE);
        } else {
            textView_native_summary.setVisibility(View.VISIBLE);
            textView_native_summary.setText(nativeAdData.getBody());
        }
        // Registration happens on the whole inflated view before it is added, so the SDK tracks
        // interaction across the title, image and summary together.
        nativeAd.registerViewForInteraction(adView);
        if (layoutParams == null) {
            containerView.addView(adView);
        } else {
            containerView.addView(adView, layoutParams);
        }
    }

    /**
     * The parameter shadows the field, so this acts on whichever banner is passed. A null banner,
     * or one without a parent, makes the call a no-op.
     */
    private void detachBanner(final VponBanner bannerAd) {
        if (bannerAd != null) {
            ViewGroup parent = (ViewGroup) bannerAd.getParent();
            if (parent != null) {
                parent.removeView(bannerAd);
            }
        }
    }

    /**
     * JELLY_BEAN_MR2 is API level 18, the minimum that fetchAd enforces with its 4004 failure.
     */
    private boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
