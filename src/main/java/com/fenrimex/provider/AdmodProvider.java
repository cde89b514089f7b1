package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Google Mobile Ads adapter that supports interstitials only. Every other display method throws
 * UnsupportedOperationException.
 */
public class AdmodProvider extends BaseProvider {
    private boolean testMode;
    private String testDeviceId;
    /**
     * Module from the latest fetchAd. displayInterstitial casts it to FenrimexInterstitial to
     * route show events.
     */
    private FenrimexAdModule ad;
    /**
     * Set only when a load succeeds. It is null before that, after a show and after destroy.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public AdmodProvider(String appKey, String channelId) {
        super(appKey, channelId);
        this.testMode = false;
    }

    /**
     * 檢查 sdk 初始化狀態
     *
     * @return true:初始化已完成; false:初始化未完成
     */
    public boolean checkInit() {
        // True once init has run. init never waits on the ads SDK itself.
        return initialized;
    }

    /**
     * 檢查 sdk 初始化後是否有支援,
     * 需在 init 函式完成後被呼叫
     *
     * @return true:初始化已完成; false:初始化未完成
     */
    public boolean checkSupportStatus() {
        // Always false for this provider, whatever init did.
        return false;
    }

    /**
     * 檢查指定廣告類型與場景是否可播放
     *
     * @param adType 廣告類型
     * @param scene  廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @return true:可播放; false:不可播放
     */
    public boolean isAvailable(com.fenrimex.adtype.AdType2 adType, String scene) {
        // Only INTERSTITIAL is reported playable. scene is ignored, and no loaded ad is required.
        switch (adType) {
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }

    /**
     * 取得 sdk 版本
     *
     * @return 版本號碼
     */
    public String getSDKVersion() {
        // Always null, so callers must handle a missing version.
        return null;
    }

    /**
     * 廣告平台初始化
     *
     * @param appContext           application context
     * @param developMode          開發者測試開關
     * @param testMode             測試廣告開關
     * @param testDeviceId         測試設備id
     * @param coreStatusForCasting 廣告平台綁定回執狀態
     */
    @Override
    public void init(Context appContext, boolean developMode, boolean testMode, String testDeviceId, FenrimexCoreStatusListener coreStatusForCasting) {
        this.testDeviceId = testDeviceId;
        this.testMode = testMode;
        // Marked done before any configuration. Nothing below can fail, so the status listener
        // only ever receives onSuccess.
        initialized = true;

        // Test device ids are registered only in test mode with a non-empty id. Otherwise the
        // global request configuration is left unchanged.
        if (testMode && !TextUtils.isEmpty(testDeviceId)) {
            final List<String> testDevices = Arrays.asList(this.testDeviceId);
            RequestConfiguration requestConfiguration
                    = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }

        if (coreStatusForCasting != null) {
            coreStatusForCasting.onSuccess();
        }
    }

    /**
     * 資料下載
     *
     * @param adType     廣告類型
     * @param adModule   廣告 sdk 模組
     * @param config     廣告配置
     * @param activity   不可使用 application context, 此欄位將做為 context 來呼叫平台 api
     * @param fetchAdapter  資料處理後的回調重要函式
     */
    @Override
    public void fetchAd(com.fenrimex.adtype.AdType2 adType, final FenrimexAdModule adModule, final UnitConfig config, final Activity activity, @NonNull final FenrimexAdFetchListener fetchAdapter) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        // Overwritten on every fetch, so a later display routes its events to the most recent
        // module.
        ad = adModule;

        switch (adType) {
            case INTERSTITIAL:
                // adModule must be a FenrimexInterstitial here, or the cast throws
                // ClassCastException. It is held weakly so a pending load does not keep it alive.
                final WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) adModule);
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load is asynchronous, and exactly one of the two callbacks below follows.
                // config.unitId serves as the ad unit id.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, config.unitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd admodInterstitial) {
                        super.onAdLoaded(admodInterstitial);
                        // If the module has been collected, the loaded ad is discarded and
                        // fetchAdapter is never told.
                        if (adRef.get() == null) {
                            return;
                        }
                        // Stored before any listener runs, so a listener that calls
                        // displayInterstitial from onLoaded finds the ad ready.
                        interstitialAd = admodInterstitial;
                        // Provider status events carry the tag "admod" plus the platform callback
                        // name.
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdLoaded");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoaded();
                        }

                        // fetchAdapter is notified last, after the module's own listeners.
                        fetchAdapter.onSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failure that arrives after the module is collected reaches nobody,
                        // including fetchAdapter.
                        if (adRef.get() == null) {
                            return;
                        }

                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdFailedToLoad");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoadFail();
                            adRef.get().getInterstitialListener().onFail(loadAdError.getCode(), loadAdError.getMessage());
                        }

                        // fetchAdapter receives the same platform code and message as the
                        // listener.
                        fetchAdapter.onFail(loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
                // Returning here skips the throw below, which catches every other ad type.
                return;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Google admod 無 banner
     *
     * @param scene
     * @param mainActivity
     * @param rootView
     * @param params
     * @param bannerListener
     */
    @Override
    public ViewGroup displayBanner(String scene, Activity mainActivity, ViewGroup rootView, ViewGroup.LayoutParams params, BannerListener bannerListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * 插頁廣告
     *
     * @param scene 廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity 不可使用 application context, 此欄位將做為 context 來呼叫平台 api
     * @param interstitialListener 廣告播放後的回調函式
     */
    @Override
    public void displayInterstitial(String scene, Activity activity, InterstitialListener interstitialListener) {
        // Fails with 4003 when no unshown ad is loaded. interstitialListener must be non-null on this
        // path, since it is called without a check.
        if (interstitialAd == null) {
            interstitialListener.onFail(4003, "Not call fetchAd");
            return;
        }

        // A finishing activity is skipped silently, with no callback.
        if (activity.isFinishing()) {
            return;
        }

        // Show events go to the module's own listener, not to the interstitialListener argument.
        final WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) ad);

        // Replaced on every display, so only the latest callbacks fire.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdDismissedFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onClose();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A show failure is reported as a provider status and to the interstitial listener.
                super.onAdFailedToShowFullScreenContent(adError);
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdFailedToShowFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onFail(adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdImpression() {
                // Impressions are reported only as a provider status.
                super.onAdImpression();
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdImpression");
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdShowedFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onShow();
                }
            }
        });

        // The field is cleared after showing, since the ad can be shown only once. A new
        // successful load replaces it.
        interstitialAd.show(activity);
        interstitialAd = null;
    }

    /**
     * 播放插頁影片廣告
     *
     * @param scene 廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity 不可使用 Context, 此欄位將做為 context 來呼叫平台 api
     * @param interstitialVideoListener 廣告播放後的回調函式
     */
    @Override
    public void displayInterstitialVideo(String scene, Activity activity, InterstitialListener interstitialVideoListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * 播放激勵影片廣告
     *
     * @param scene 廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity 不可使用 Context, 此欄位將做為 context 來呼叫平台 api
     * @param rewardVideoListener 廣告播放後的回調函式
     */
    @Override
    public void displayVideoReward(String scene, Activity activity, FailListener rewardVideoListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * 原生廣告
     *
     * @param scene
     * @param mainActivity
     * @param rootView
     * @param params
     * @param nativeListener
     */
    @Override
    public void displayNativeView(String scene, Activity mainActivity, ViewGroup rootView, ViewGroup.LayoutParams params, NativeListener nativeListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Google admod 無一般影片廣告
     *
     * @param scene
     * @param activity
     * @param rootView
     * @param params
     * @param videoListener
     */
    @Override
    public ViewGroup displayVideo(String scene, Activity activity, ViewGroup rootView, ViewGroup.LayoutParams params, VideoListener videoListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * 釋放廣告記憶體資源
     */
    @Override
    public void destroy() {
        // Drops references only. After this, displayInterstitial fails with 4003 until the next
        // successful fetch.
        interstitialAd = null;
        ad = null;
    }
}
