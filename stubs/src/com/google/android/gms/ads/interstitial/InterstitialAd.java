// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no usable version is served here. Loads never fill.
// load(..) reports "no fill" to the callback on the main thread, as the real SDK reports its failures.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /**
     * The context, ad unit id and request are ignored and onAdLoaded is never called, whereas the
     * real SDK requests an ad and may deliver one.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            }
        });
    }

    @NonNull
    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(@NonNull Activity activity);
}
