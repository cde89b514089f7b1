package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.clickforce.ad.AdInterstitialView;
import com.clickforce.ad.Listener.AdInterstitialListener;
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

/**
 * Clickforce adapter that supports interstitials only. Its view must be attached to an activity's
 * content layout to load and show.
 */
public class ClickforceProvider extends BaseProvider {
    private boolean debugMode;
    /**
     * Created on the first interstitial fetch and reused by later fetches from the same activity
     * until destroy.
     */
    private AdInterstitialView interstitialView;

    public ClickforceProvider(String appKey, String channelId) {
        super(appKey, channelId);
        this.debugMode = false;
    }

    /**
     * 檢查 sdk 初始化狀態
     *
     * @return true:初始化已完成; false:初始化未完成
     */
    public boolean checkInit() {
        // True once init has run. init does nothing beyond storing the develop flag.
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
        // Fixed version string; it is not read from the Clickforce library.
        return "2.0.8";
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
        // Only the develop flag is kept. testMode and testDeviceId are ignored, and the status
        // listener is never called.
        this.debugMode = developMode;
        initialized = true;
    }

    /**
     * 資料下載
     *
     * @param adType       廣告類型
     * @param adModule     廣告 sdk 模組
     * @param unitConfig   廣告配置
     * @param activity     不可使用 application context, 此欄位將做為 context 來呼叫平台 api
     * @param fetchAdapter 資料處理後的回調重要函式
     */
    @Override
    public void fetchAd(com.fenrimex.adtype.AdType2 adType, final FenrimexAdModule adModule, final UnitConfig unitConfig, final Activity activity, @NonNull final FenrimexAdFetchListener fetchAdapter) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        switch (adType) {
            case INTERSTITIAL:
                // adModule must be a FenrimexInterstitial here, or the cast throws
                // ClassCastException.
                final WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) adModule);
                // The view is built, initialised and added to android.R.id.content once per
                // activity. A fetch from another activity detaches the old view and builds a new one.
                if (interstitialView == null || interstitialView.getContext() != activityRef.get()) {
                    if (interstitialView != null && interstitialView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) interstitialView.getParent()).removeView(interstitialView);
                    }
                    interstitialView = new AdInterstitialView(activityRef.get());
                    interstitialView.init(activityRef.get());
                    ((ViewGroup) activityRef.get().findViewById(android.R.id.content)).addView(interstitialView);
                }
                // Applies the develop flag from init on every fetch.
                interstitialView.outputDebugInfo = debugMode;
                // Replaces the previous listener, so only the latest module receives events.
                interstitialView.setOnAdInterstitialListener(new AdInterstitialListener() {

                    @Override
                    public void onClickToFullAd() {
                        if (adRef.get() == null) {
                            return;
                        }
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onClickToFullAd");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onCloseFullAd() {
                        if (adRef.get() == null) {
                            return;
                        }
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onCloseFullAd");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onClose();
                        }
                    }

                    @Override
                    public void onFailToFullAd() {
                        // A load failure gives the listener onLoadFail and fetchAdapter onFail.
                        fetchAdapter.onFail(0, "onFailToFullAd");
                        if (adRef.get() == null) {
                            return;
                        }
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onFailToFullAd");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onSuccessToFullAd() {
                        if (adRef.get() == null) {
                            return;
                        }
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onSuccessToFullAd");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoaded();
                        }

                        // Only a successful load notifies fetchAdapter.
                        fetchAdapter.onSuccess();
                    }
                });
                // unitId must be a decimal integer. Otherwise Integer.valueOf throws
                // NumberFormatException after the listener is set but before loading starts.
                interstitialView.getFullScreenAd(Integer.valueOf(unitConfig.unitId));
                return;
        }
        // Every ad type except INTERSTITIAL ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Clickforce 無 banner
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
     * @param scene                廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity             不可使用 Context, 此欄位將做為 context 來呼叫平台 api
     * @param interstitialListener 廣告播放後的回調函式
     */
    @Override
    public void displayInterstitial(String scene, Activity activity, InterstitialListener interstitialListener) {
        // Fails with 4003 when no fetch has created the view; a null listener is tolerated. The
        // view exists after any fetch, even a failed one, so this does not prove an ad loaded.
        if (interstitialView == null) {
            if (interstitialListener != null) {
                interstitialListener.onFail(4003, "Not call fetchAd");
            }
            return;
        }

        // A finishing activity is skipped silently, with no callback.
        if (activity.isFinishing()) {
            return;
        }

        // Events from showing go to the module listener set in fetchAd, not to
        // interstitialListener.
        interstitialView.show();
    }

    /**
     * 播放插頁影片廣告
     *
     * @param scene                     廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity                  不可使用 Context, 此欄位將做為 context 來呼叫平台 api
     * @param interstitialVideoListener 廣告播放後的回調函式
     */
    @Override
    public void displayInterstitialVideo(String scene, Activity activity, InterstitialListener interstitialVideoListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * 播放激勵影片廣告
     *
     * @param scene               廣告場景，若有多種廣告設置，可透過 scene 辨別
     * @param activity            不可使用 Context, 此欄位將做為 context 來呼叫平台 api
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
     * Clickforce 無一般影片廣告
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
        // Drops the reference only; the view stays in the layout it was added to. The next fetch
        // creates and attaches a new view.
        interstitialView = null;
    }
}
