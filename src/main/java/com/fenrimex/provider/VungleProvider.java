/*
 * Adapts the Fenrimex ad interface to the Vungle SDK for native, banner and interstitial ads. The
 * expected order is init, which starts the SDK, then fetchAd, which stores the ad module and
 * starts a load, then the matching display method. Each display method refuses with code 4003
 * until a module is stored. Load and play callbacks pass events to the module's status listener,
 * tagged "vungle" with an event name, and to its banner, interstitial or native listener when one
 * is set. The banner and native display methods tear down the previous view before creating a new
 * one, and destroy releases both.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

import java.lang.ref.WeakReference;

/**
 * Routes Fenrimex ad calls to the Vungle SDK. It holds one ad module, one banner and one native ad
 * at a time, and each display call replaces the earlier view of its kind. Every SDK callback
 * reaches the module through a WeakReference, so a pending callback does not keep the module
 * alive. Once the module is collected, the callback returns without doing anything.
 */
public class VungleProvider extends BaseProvider {
    /**
     * Banner view created by the latest displayBanner, or null. It is removed and finished before
     * a new one is created, and finished on destroy.
     */
    private VungleBanner banner;
    /**
     * Module passed to the latest fetchAd call. It is stored before the load result arrives and
     * stays set even if that load fails. Every display method needs it to be non-null and casts it
     * to the banner, interstitial or native type it needs.
     */
    private FenrimexAdModule ad = null;
    /**
     * Native ad from the latest displayNativeView. finishDisplayingAd is called on it before it is
     * replaced and on destroy.
     */
    private VungleNativeAd nativeAd = null;
    /**
     * View rendered from nativeAd and added to the container. It is kept so the next
     * displayNativeView call can remove it from that container.
     */
    private View nativeView = null;

    public VungleProvider(String appId, String appKey) {
        super(appId, appKey);
    }

    /**
     * Reports the flag that the init success callback sets. fetchAd, displayInterstitial and
     * displayNativeView ask Vungle.isInitialized directly instead of reading this flag.
     */
    public boolean checkInit() {
        return initialized;
    }

    @Override
    public void destroy() {
        ad = null;
        nativeView = null;
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
        if (banner != null) {
            banner.finishAd();
            banner = null;
        }
    }

    @Override
    public ViewGroup displayBanner(String placementId, final Activity activity, final ViewGroup containerLayout, ViewGroup.LayoutParams layoutParams, final BannerListener listener) {
        if (ad != null && Banners.canPlayAd(placementId, AdConfig.AdSize.BANNER_SHORT)) {
            if (activity.isFinishing())
                return null;
            // Detaching the old banner before finishing it keeps one banner in the container at a
            // time.
            if (banner != null) {
                containerLayout.removeView(banner);
                banner.finishAd();
                banner = null;
            }

            // The cast throws ClassCastException if the stored module is not a FenrimexBanner.
            // Callbacks read the module through this weak reference and do nothing once it has
            // been collected.
            final WeakReference<FenrimexBanner> ref = new WeakReference<>((FenrimexBanner)ad);
            // Both onAdEnd overloads report onAdEnd and call the banner listener's onClose.
            // onAdClick also calls onClick. onAdStart, onAdViewed, onAdRewarded and
            // onAdLeftApplication reach only the status listener.
            banner = Banners.getBanner(placementId, AdConfig.AdSize.BANNER_SHORT, new PlayAdCallback() {
                @Override
                public void onAdEnd(String s, boolean b, boolean b1) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                    if (ref.get().getBannerListener() != null)
                        ref.get().getBannerListener().onClose();
                }

                @Override
                public void onAdEnd(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                    if (ref.get().getBannerListener() != null)
                        ref.get().getBannerListener().onClose();
                }

                @Override
                public void onAdStart(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }

                @Override
                public void onAdViewed(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdViewed");
                }

                @Override
                public void onAdClick(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                    if (ref.get().getBannerListener() != null)
                        ref.get().getBannerListener().onClick();
                }

                @Override
                public void onAdRewarded(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }

                @Override
                public void onAdLeftApplication(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }

                @Override
                public void onError(String s, VungleException e) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                    // On a play error the banner listener gets onLoadFail, then onFail with the
                    // SDK's exception code and localized message.
                    if (ref.get().getBannerListener() != null) {
                        ref.get().getBannerListener().onLoadFail();
                        ref.get().getBannerListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                    }
                }
            });
            // With null params the single-argument addView is used, so the container supplies its
            // own default layout params.
            if (layoutParams == null)
                containerLayout.addView(banner);
            else
                containerLayout.addView(banner, layoutParams);
            return containerLayout;
        } else {
            // Reached both when no module is stored and when canPlayAd rejects the placement, so
            // the code and message are the same in both cases.
            listener.onFail(4003, "Not call fetchAd");
            return null;
        }
    }

    @Override
    public void displayInterstitial(String placementId, final Activity activity, final InterstitialListener listener) {
        if (ad != null && Vungle.isInitialized()) {
            if (activity.isFinishing())
                return;

            // The cast throws ClassCastException if the stored module is not a
            // FenrimexInterstitial.
            final WeakReference<FenrimexInterstitial> ref = new WeakReference<>((FenrimexInterstitial) ad);
            // Both onAdEnd overloads call the interstitial listener's onClose, onAdStart calls
            // onShow and onAdClick calls onClick. The other events reach only the status listener.
            Vungle.playAd(placementId, null, new PlayAdCallback() {
                @Override
                public void onAdEnd(String s, boolean b, boolean b1) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                    if (ref.get().getInterstitialListener() != null)
                        ref.get().getInterstitialListener().onClose();
                }

                @Override
                public void onAdEnd(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                    if (ref.get().getInterstitialListener() != null)
                        ref.get().getInterstitialListener().onClose();
                }

                @Override
                public void onAdStart(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                    if (ref.get().getInterstitialListener() != null)
                        ref.get().getInterstitialListener().onShow();
                }

                @Override
                public void onAdViewed(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }

                @Override
                public void onAdClick(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                    if (ref.get().getInterstitialListener() != null)
                        ref.get().getInterstitialListener().onClick();
                }

                @Override
                public void onAdRewarded(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }

                @Override
                public void onAdLeftApplication(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }

                @Override
                public void onError(String s, VungleException e) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onError");

                    // As in fetchAd's load error path, the interstitial listener hears onLoadFail
                    // before onFail with the SDK's code and message.
                    if (ref.get().getInterstitialListener() != null) {
                        ref.get().getInterstitialListener().onLoadFail();
                        ref.get().getInterstitialListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                    }
                }
            });
        } else
            listener.onFail(4003, "Not call fetchAd");
    }

    @Override
    public void displayInterstitialVideo(String placementId, Activity activity, InterstitialListener failListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String placementId, final Activity activity, ViewGroup containerLayout,
                                  ViewGroup.LayoutParams layoutParams, final NativeListener listener) {
        if (!(containerLayout instanceof RelativeLayout)) {
            listener.onFail(999, "Required to use RelativeLayout as a container");
            return;
        }
        if (ad != null && Vungle.isInitialized()) {
            if (activity.isFinishing())
                return;

            // The previous view is removed and the previous native ad is finished before a new one
            // is requested, so at most one native ad is shown by this provider.
            if (nativeView != null) {
                containerLayout.removeView(nativeView);
                nativeView = null;
            }
            if (nativeAd != null) {
                nativeAd.finishDisplayingAd();
                nativeAd = null;
            }

            // Requests an MREC-sized ad with sound muted.
            AdConfig config = new AdConfig();
            config.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            config.setMuted(true);

            // The cast throws ClassCastException if the stored module is not a FenrimexNative.
            final WeakReference<FenrimexNative> ref = new WeakReference<>((FenrimexNative) ad);
            // Only onAdClick reaches the native listener, through onClick. onError also gives it
            // onLoadFail, then onFail. Every other event goes only to the status listener.
            nativeAd = Vungle.getNativeAd(placementId, config, new PlayAdCallback() {
                @Override
                public void onAdEnd(String s, boolean b, boolean b1) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }

                @Override
                public void onAdEnd(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }

                @Override
                public void onAdStart(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }

                @Override
                public void onAdViewed(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdViewed");
                }

                @Override
                public void onAdClick(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                    if (ref.get().getNativeListener() != null)
                        ref.get().getNativeListener().onClick();
                }

                @Override
                public void onAdRewarded(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }

                @Override
                public void onAdLeftApplication(String s) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }

                @Override
                public void onError(String s, VungleException e) {
                    if (ref.get() == null)
                        return;
                    if (ref.get().getProviderStatusListener() != null)
                        ref.get().getProviderStatusListener().onProviderStatus("vungle", "onError");

                    if (ref.get().getNativeListener() != null) {
                        ref.get().getNativeListener().onLoadFail();
                        ref.get().getNativeListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                    }
                }
            });
            // When getNativeAd returns null there is nothing to render, so the method returns
            // without calling the listener and leaves both native fields null.
            if (nativeAd == null)
                return;

            nativeView = nativeAd.renderNativeView();
            // Default MREC size of 300x250 dp
            int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());;
            // applyDimension multiplies the dp value by the display density, and the cast
            // truncates. At density 2.0 this gives 600x500 px, and at density 1.5 it gives 450x375
            // px.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());;
            ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(width, height);
            // Null params use the 300x250 dp default. Supplied params keep MATCH_PARENT or exact
            // sizes, but a WRAP_CONTENT width or height is overwritten with the default pixel
            // size. The caller's LayoutParams object is changed in place, so reusing it later
            // carries those pixel values.
            if (layoutParams == null) {
                containerLayout.addView(nativeView, defaultLayoutParams);
            } else {
                if (layoutParams.width == RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.width = defaultLayoutParams.width;
                if (layoutParams.height == RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.height = defaultLayoutParams.height;
                containerLayout.addView(nativeView, layoutParams);
            }
        } else
            listener.onFail(4003, "Not call fetchAd");
    }

    @Override
    public ViewGroup displayVideo(String placementId, Activity activity, ViewGroup containerLayout, ViewGroup.LayoutParams layoutParams, VideoListener failListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String placementId, Activity activity, FailListener failListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAd(AdType2 type, FenrimexAdModule ad, UnitConfig unitConfig, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        if (Vungle.isInitialized()) {
            this.ad = ad;

            // NATIVE and INTERSTITIAL both load through Vungle.loadAd, and BANNER loads through
            // Banners.loadBanner. Any other type throws UnsupportedOperationException after the
            // module has already been stored.
            switch (type) {
                case NATIVE:
                    // Each load callback checks the weak reference first, so once the module is
                    // collected, fetchListener is not told the outcome either.
                    final WeakReference<FenrimexNative> refnative = new WeakReference<>((FenrimexNative) ad);
                    Vungle.loadAd(unitConfig.unitId, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String s) {
                            if (refnative.get() == null)
                                return;
                            if (refnative.get().getProviderStatusListener() != null)
                                refnative.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                            if (refnative.get().getNativeListener() != null)
                                refnative.get().getNativeListener().onLoaded();
                            // The ad listener's onLoaded runs before fetchListener.onSuccess, so
                            // the module's listener hears of the load first.
                            fetchListener.onSuccess();
                        }

                        @Override
                        public void onError(String s, VungleException e) {
                            if (refnative.get() == null)
                                return;
                            if (refnative.get().getProviderStatusListener() != null)
                                refnative.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                            if (refnative.get().getNativeListener() != null) {
                                refnative.get().getNativeListener().onLoadFail();
                                refnative.get().getNativeListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                            }
                            // fetchListener gets the same SDK code and message as the native
                            // listener's onFail, after the status and native listeners.
                            fetchListener.onFail(e.getExceptionCode(), e.getLocalizedMessage());
                        }
                    });
                    break;
                case BANNER:
                    final WeakReference<FenrimexBanner> refbanner = new WeakReference<>((FenrimexBanner)ad);
                    // Loads at BANNER_SHORT, the size that displayBanner later passes to canPlayAd
                    // and getBanner.
                    Banners.loadBanner(unitConfig.unitId, AdConfig.AdSize.BANNER_SHORT, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String s) {
                            if (refbanner.get() == null)
                                return;
                            if (refbanner.get().getProviderStatusListener() != null)
                                refbanner.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                            if (refbanner.get().getBannerListener() != null)
                                refbanner.get().getBannerListener().onLoaded();
                            fetchListener.onSuccess();
                        }

                        @Override
                        public void onError(String s, VungleException e) {
                            if (refbanner.get() == null)
                                return;
                            if (refbanner.get().getProviderStatusListener() != null)
                                refbanner.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                            // A banner load error gives the banner listener onLoadFail, then
                            // onFail, before fetchListener.onFail gets the same code and message.
                            if (refbanner.get().getBannerListener() != null) {
                                refbanner.get().getBannerListener().onLoadFail();
                                refbanner.get().getBannerListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                            }
                            fetchListener.onFail(e.getExceptionCode(), e.getLocalizedMessage());
                        }
                    });
                    break;
                case INTERSTITIAL:
                    final WeakReference<FenrimexInterstitial> refInterstitial = new WeakReference<>((FenrimexInterstitial) ad);
                    // Same flow as NATIVE, but it calls the interstitial listener's onLoaded,
                    // onLoadFail and onFail.
                    Vungle.loadAd(unitConfig.unitId, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String s) {
                            if (refInterstitial.get() == null)
                                return;
                            if (refInterstitial.get().getProviderStatusListener() != null)
                                refInterstitial.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                            if (refInterstitial.get().getInterstitialListener() != null)
                                refInterstitial.get().getInterstitialListener().onLoaded();
                            fetchListener.onSuccess();
                        }

                        @Override
                        public void onError(String s, VungleException e) {
                            if (refInterstitial.get() == null)
                                return;
                            if (refInterstitial.get().getProviderStatusListener() != null)
                                refInterstitial.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                            if (refInterstitial.get().getInterstitialListener() != null) {
                                refInterstitial.get().getInterstitialListener().onLoadFail();
                                refInterstitial.get().getInterstitialListener().onFail(e.getExceptionCode(), e.getLocalizedMessage());
                            }
                            fetchListener.onFail(e.getExceptionCode(), e.getLocalizedMessage());
                        }
                    });
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        } else
            fetchListener.onFail(2002, "Not call FenrimexCore init");
    }

    @Override
    public void init(Context context, boolean realTimeTargetedAds, boolean childDirect, String targetAge, final FenrimexCoreStatusListener statusListener) {
        Vungle.init(appId, context, new InitCallback() {
            @Override
            public void onError(VungleException e) {
                // The SDK's exception code and message are passed straight to statusListener, and
                // initialized stays false.
                if (statusListener != null) {
                    statusListener.onFail(e.getExceptionCode(), e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess() {
                // The flag is set before statusListener is told, so a checkInit call made from
                // onSuccess already returns true.
                initialized = true;
                if (statusListener != null)
                    statusListener.onSuccess();
            }

            @Override
            public void onAutoCacheAdAvailable(String s) {
            }
        });
    }

    /**
     * Answers from the ad type alone: NATIVE, BANNER and INTERSTITIAL give true, the same three
     * types fetchAd accepts, and every other type gives false.
     */
    public boolean isAvailable(AdType2 type, String placementId) {
        switch (type) {
            case NATIVE:
            case BANNER:
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns false for every call.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Returns a fixed string written here in the code; the SDK is not queried.
     */
    public String getSDKVersion() {
        return "6.9.1";
    }
}
