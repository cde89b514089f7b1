/*
 * Two-level cache for provider configs and per-ad-type unit rules. Values live in memory and in a
 * private SharedPreferences file named after the app key, where each JSON string is stored beside
 * its save time. Readers compare that time with the current clock against a one-hour window. Saves
 * write the raw JSON, stamp it, and then parse it into memory, and file writes go through apply,
 * which finishes in the background.
 */
package com.fenrimex.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.ProviderConfig;
import com.fenrimex.config.UnitConfig;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the provider config and the per-ad-type rules, in memory and in a SharedPreferences file
 * per app key. Cached data older than {@link #CACHE_EXPIRE_MS} counts as stale.
 */
public class FenrimexCache {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    public static final long CACHE_EXPIRE_MS = 60 * 60 * 1000L;

    private static final String KEY_CONFIG = "provider_config";
    private static final String KEY_CONFIG_TIME = "provider_config_time";
    /**
     * The enum constant name is appended to rule keys, giving one entry and one timestamp per ad
     * type.
     */
    private static final String KEY_RULE = "rule_";
    private static final String KEY_RULE_TIME = "rule_time_";

    private final SharedPreferences prefs;
    private final HashMap<AdType2, List<UnitConfig>> rules = new HashMap<>();
    private ArrayList<ProviderConfig> providerConfigs = new ArrayList<>();
    private long configCacheTimestamp;

    public FenrimexCache(Context context, String appKey) {
        // Each app key gets its own file, so caches for different keys never mix.
        this.prefs = context.getApplicationContext().getSharedPreferences("fenrimex_" + appKey, Context.MODE_PRIVATE);
    }

    /**
     * Configs from the cache file; with checkExpire, stale data gives null. Missing or unreadable
     * data gives null.
     */
    public synchronized ArrayList<ProviderConfig> loadProviderConfigs(boolean checkExpire) {
        String json = prefs.getString(KEY_CONFIG, null);
        long time = prefs.getLong(KEY_CONFIG_TIME, 0L);
        // A missing time reads as 0, so with checkExpire a config that has no stored time counts
        // as stale. Data saved 61 minutes ago is also stale, while data saved 59 minutes ago is
        // not.
        if (json == null || (checkExpire && System.currentTimeMillis() - time > CACHE_EXPIRE_MS)) {
            return null;
        }
        try {
            // Only a successful parse replaces the in-memory list and timestamp; on failure the
            // previous values stay.
            providerConfigs = ProviderConfig.parseList(new JSONArray(json));
            configCacheTimestamp = time;
            return providerConfigs;
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void saveProviderConfigs(String providersJson) {
        long now = System.currentTimeMillis();
        // The raw text is stored before parsing, so even unreadable JSON is saved and stamped
        // while memory falls back to an empty list.
        prefs.edit().putString(KEY_CONFIG, providersJson).putLong(KEY_CONFIG_TIME, now).apply();
        configCacheTimestamp = now;
        try {
            providerConfigs = ProviderConfig.parseList(new JSONArray(providersJson));
        } catch (JSONException e) {
            providerConfigs = new ArrayList<>();
        }
    }

    public synchronized ArrayList<ProviderConfig> getProviderConfigs() {
        return providerConfigs;
    }

    public long getConfigLastModified() {
        return prefs.getLong(KEY_CONFIG_TIME, 0L);
    }

    public long getConfigCacheTimestamp() {
        return configCacheTimestamp;
    }

    /**
     * Rules for the ad type, or null when none are cached or they are stale.
     */
    public synchronized List<UnitConfig> get(AdType2 adType) {
        // The saved time is checked first, so stale rules are evicted from memory even when
        // present. An ad type that was never saved has time 0 and always returns null.
        if (System.currentTimeMillis() - getRuleLastModified(adType) > CACHE_EXPIRE_MS) {
            rules.remove(adType);
            return null;
        }
        List<UnitConfig> list = rules.get(adType);
        if (list == null) {
            // On a memory miss, the file copy is parsed and kept in memory. A stale file entry
            // itself is left in place.
            list = getRules(adType);
            if (list != null) {
                rules.put(adType, list);
            }
        }
        return list;
    }

    public synchronized void put(AdType2 adType, String rulesJson) {
        prefs.edit().putString(KEY_RULE + adType.name(), rulesJson)
                .putLong(KEY_RULE_TIME + adType.name(), System.currentTimeMillis()).apply();
        try {
            rules.put(adType, UnitConfig.parseList(new JSONArray(rulesJson)));
        } catch (JSONException e) {
            // Unreadable JSON clears the in-memory entry, but the text and its new timestamp are
            // still saved. Later reads therefore find nothing usable until new rules are put.
            rules.remove(adType);
        }
    }

    /**
     * Rules from the cache file, whatever their age; null when missing or unreadable.
     */
    public synchronized List<UnitConfig> getRules(AdType2 adType) {
        String json = prefs.getString(KEY_RULE + adType.name(), null);
        if (json == null) {
            return null;
        }
        try {
            // There is no expiry check here, so this can return rules that get() would treat as
            // stale.
            return UnitConfig.parseList(new JSONArray(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public long getRuleLastModified(AdType2 adType) {
        return prefs.getLong(KEY_RULE_TIME + adType.name(), 0L);
    }

    public synchronized void clear() {
        rules.clear();
        providerConfigs = new ArrayList<>();
        configCacheTimestamp = 0;
        // Clears the whole preferences file, including every ad type's rules and timestamps.
        prefs.edit().clear().apply();
    }

    public synchronized void destroy() {
        // Only the in-memory rules are dropped. Provider configs and the file stay, and get()
        // reloads rules from the file.
        rules.clear();
    }
}
