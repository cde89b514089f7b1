/*
 * Holds one ad provider's config key and credentials, parses a JSON array of such entries, and
 * turns the key into the fully qualified class name that FenrimexCore loads by reflection.
 */
package com.fenrimex.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderConfig {
    public String className;
    public String appId;
    public String appKey;

    /**
     * Builds the provider class name by upper-casing the first letter, e.g. "foo" becomes
     * "com.fenrimex.provider.FooProvider". A null or empty className throws here.
     */
    public String getProviderClassName() {
        // Only the first character is upper-cased and the rest is kept as is, so "myAds" yields
        // "com.fenrimex.provider.MyAdsProvider".
        char[] name = className.toCharArray();
        name[0] = Character.toUpperCase(name[0]);

        return String.format("%s%s%s",
                "com.fenrimex.provider.",
                String.valueOf(name),
                "Provider"
        );
    }

    /**
     * Each element must be an object with string keys class_name, app_id and app_key; any missing
     * key throws JSONException and no partial list is returned.
     */
    public static ArrayList<ProviderConfig> parseList(JSONArray json) throws JSONException {
        int total = json.length();
        ArrayList<ProviderConfig> providers = new ArrayList<>(total);

        for(int i = 0; i < total; i++) {
            JSONObject obj = json.getJSONObject(i);

            ProviderConfig provider = new ProviderConfig();
            provider.className = obj.getString("class_name");
            provider.appId = obj.getString("app_id");
            provider.appKey = obj.getString("app_key");

            providers.add(provider);
        }

        return providers;
    }
}
