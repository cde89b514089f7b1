/*
 * Native ad module. fetch passes the NATIVE type to the inherited fetchAdWithActivity. display
 * hands the caller's container and layout params to displayNativeView of the provider that
 * FenrimexCore registered under the inherited rule's className.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.Logger;

public class FenrimexNative extends FenrimexAdModule {

    private static final String TAG = FenrimexNative.class.getSimpleName();
    private NativeListener nativeListener;

    /**
     * Guards run in order and return early: a null cache reports 2004, a null rule 2005, and no
     * provider under rule.className 2002. Each is reported only if a listener is set.
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        if(FenrimexCore.getInstance().getFenrimexCache() == null) {
            if(nativeListener != null) {
                nativeListener.onFail(2004, "cache init error");
            }
            return;
        }

        if(rule == null) {
            if(nativeListener != null) {
                nativeListener.onFail(2005, String.format("cache rule not found: %s", AdType2.INTERSTITIAL.toString()));
            }
            return;
        }

        BaseProvider provider = null;
        if(FenrimexCore.getInstance().getProvider().containsKey(rule.className)) {
            provider = FenrimexCore.getInstance().getProvider().get(rule.className);
        }

        if(provider == null) {
            if(nativeListener != null) {
                nativeListener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display interstitial provider: %s unit id: %s", rule.className, rule.unitId);
        // The current listener reference goes to the provider, so set it before calling display.
        provider.displayNativeView(rule.unitId, activity, container, params, nativeListener);
    }

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // A fetch without a placement passes a null placement id.
        fetch(activity, null, listener);
    }

    public NativeListener getNativeListener() {
        return nativeListener;
    }

    public void setNativeListener(NativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String placementID, @NonNull FenrimexAdFetchListener listener) {
        fetchAdWithActivity(AdType2.NATIVE, activity, placementID, listener);
    }
}
