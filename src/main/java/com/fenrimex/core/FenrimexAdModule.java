/*
 * Base for ad-format modules: it loads placement rules for an ad type, picks a provider and runs
 * that provider's fetch on the module's handler. fetchAdWithActivity wraps the caller's listener
 * in a ProviderFetchListener and hands it to fetchRules. fetchRules answers from the FenrimexCore
 * cache, or requests the rules from the server and caches them. On success the chosen rule is
 * stored in the shared rule field, which subclasses read when displaying, so a fetch must succeed
 * before display.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.fenrimex.Fenrimex;
import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.exception.EmptyResponseException;
import com.fenrimex.exception.SdkException;
import com.fenrimex.network.FetchCallback;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.provider.ProviderStatusListener;
import com.fenrimex.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FenrimexAdModule {
    private static final String logTag = "a";
    protected UnitConfig rule;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the module. The
     * module must therefore be built on a Looper thread, and every posted notification and
     * provider fetch runs there.
     */
    protected Handler handler = new Handler();

    protected ProviderStatusListener providerStatusListener;

    public abstract void fetch(@NonNull final Activity activity, @NonNull final FenrimexAdFetchListener listener);

    public abstract void fetch(@NonNull final Activity activity, String type, @NonNull final FenrimexAdFetchListener listener);

    public ProviderStatusListener getProviderStatusListener() {
        return providerStatusListener;
    }

    private static String buildUrl(AdType2 adType) {
        String url;
        try {
            // For an ad type whose string is VIDEO_REWARD this yields <base
            // url>/video_reward?v=<sdk version>. The catch branch is reached only if UTF-8 is
            // unsupported, which every Java platform must support.
            url = String.format("%s/%s?v=%s", FenrimexCore.getInstance().getUrl(), URLEncoder.encode(adType.toString().toLowerCase(), "UTF-8"), Fenrimex.getSDKVersionName());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = String.format("%s/%s?v=%s", FenrimexCore.getInstance().getUrl(), adType.toString().toUpperCase(), Fenrimex.getSDKVersionName());
        }
        return url;
    }

    public void onDestroy() {
        Logger.i(logTag, "onDestroy");
        // Clears posted FailNotifier and FetchAdTask runnables so that none reaches a listener
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        providerStatusListener = null;
        // This destroys every provider registered in FenrimexCore, not only the one this module
        // used.
        for (Map.Entry<String, BaseProvider> entry : FenrimexCore.getInstance().getProvider().entrySet()) {
            entry.getValue().destroy();
        }
    }

    public void setProviderStatusListener(ProviderStatusListener listener) {
        this.providerStatusListener = listener;
    }

    protected void fetchAdWithActivity(final AdType2 adType, final Activity activity, String className, final FenrimexAdFetchListener listener) {
        // Kept weak so a slow rules request does not hold on to the activity; FetchAdTask may
        // therefore pass null to the provider.
        final WeakReference activityRef = new WeakReference<>(activity);
        fetchRules(adType, new ProviderFetchListener(this, adType, className, activityRef, listener));
    }

    protected static void fetchRules(final AdType2 adType, final FenrimexAdFetchListener listener) {
        // The listener is read through a weak reference, and a pending request callback also holds
        // it strongly until the response arrives.
        final WeakReference<FenrimexAdFetchListener> listenerRef = new WeakReference<>(listener);
        // Code 2002 means FenrimexCore has no cache yet, so nothing is fetched.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listenerRef.get() != null) {
                listenerRef.get().onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        // Rules are requested from the server only when none are cached for this ad type
        if (FenrimexCore.getInstance().getFenrimexCache().get(adType) == null) {
            final String url = buildUrl(adType);
            Logger.d(logTag, "Url: %s", url);
            FenrimexCore.getInstance().getNetwork().fetchAsync(url, new FetchCallback() {
                private final FenrimexAdFetchListener pendingListener = listener;

                @Override
                public void onSuccess(String response) {
                    try {
                        // Only the rules array is cached, stored as its JSON text; a missing key
                        // or a malformed body throws JSONException.
                        JSONArray rules = new JSONObject(response).getJSONArray("rules");
                        FenrimexCore.getInstance().getFenrimexCache().put(adType, rules.toString());
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reports the parse failure through the same path as network errors, with
                        // code 1004.
                        this.onError(new EmptyResponseException(1004, "json format error"));
                    }
                }

                @Override
                public void onError(SdkException e) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onFail(e.getErrorCode(), e.getErrorMessage());
                    }
                }
            });
        } else {
            // On a cache hit, onSuccess runs at once on the calling thread, before fetchRules
            // returns.
            if (listenerRef.get() != null) {
                listenerRef.get().onSuccess();
            }
        }
    }

}
