/*
 * Interstitial video ad module. fetch hands the INTERSTITIAL_VIDEO type to the inherited
 * fetchAdWithActivity. display finds the provider FenrimexCore registered under the inherited
 * rule's className and calls its displayInterstitialVideo with the rule's unit. It shares
 * InterstitialListener with the plain interstitial module. debug dumps the cached
 * INTERSTITIAL_VIDEO rules and their file's last modification time.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.DateUtil;
import com.fenrimex.utils.Logger;

import java.util.List;

public class FenrimexInterstitialVideo extends FenrimexAdModule {

    private static final String TAG = FenrimexVideo.class.getSimpleName();
    private InterstitialListener interstitialListener;

    /**
     * Goes through getInstance and the cache directly, so it needs a built core. A null rule list
     * counts as 0 and nothing further is logged for it.
     */
    public void debug() {
        Log.d(TAG, "==================================");

        List<UnitConfig> ruleCache = FenrimexCore.getInstance().getFenrimexCache().getRules(AdType2.INTERSTITIAL_VIDEO);
        Log.d(TAG, "Rule cache count: " + (ruleCache == null ? 0 : ruleCache.size()));

        if(ruleCache != null) {
            for (UnitConfig config : ruleCache) {
                // The weight is a double formatted with %s, so a weight of 2 prints as "2.0".
                String msg = String.format("[%s] unit id: %s weight: %s", config.className, config.unitId, config.weight);
                Log.d(TAG, msg);
            }
        }

        // rule cache last modify time
        long lastModify = FenrimexCore.getInstance().getFenrimexCache().getRuleLastModified(AdType2.INTERSTITIAL_VIDEO);
        Log.d(TAG, "[rule] file last modify time: " + DateUtil.formatTime(lastModify));

        Log.d(TAG, "==================================");
    }

    /**
     * Checks in order: a null cache reports 2004, a null inherited rule 2005, and a className with
     * no registered provider 2002. Each check is silent when no listener is set.
     */
    public void display(@NonNull Activity activity) {
        if(FenrimexCore.getInstance().getFenrimexCache() == null) {
            if(interstitialListener != null) {
                interstitialListener.onFail(2004, "cache init error");
            }
            return;
        }

        if(rule == null) {
            if(interstitialListener != null) {
                interstitialListener.onFail(2005, String.format("cache rule not found: %s", AdType2.INTERSTITIAL_VIDEO.toString()));
            }
            return;
        }

        BaseProvider provider = null;
        if(FenrimexCore.getInstance().getProvider().containsKey(rule.className)) {
            provider = FenrimexCore.getInstance().getProvider().get(rule.className);
        }

        if(provider == null) {
            if(interstitialListener != null) {
                interstitialListener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display interstitial video provider: %s unit id: %s", rule.className, rule.unitId);
        // The provider receives whatever listener is set right now, so a listener set after this
        // call is not used for this display.
        provider.displayInterstitialVideo(rule.unitId, activity, interstitialListener);
    }

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Delegates with a null placement id.
        fetch(activity, null, listener);
    }

    public InterstitialListener getInterstitialListener() {
        return interstitialListener;
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String placementID, @NonNull FenrimexAdFetchListener listener) {
        fetchAdWithActivity(AdType2.INTERSTITIAL_VIDEO, activity, placementID, listener);
    }
}
