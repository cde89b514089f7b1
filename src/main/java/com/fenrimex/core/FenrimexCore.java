/*
 * Singleton that owns the SDK's shared state: the HTTP fetcher, the config cache and a map of ad
 * provider instances. Builder.build creates the single instance. The constructor builds the config
 * URL and runs fetchConfig, which takes provider configs from the cache first and otherwise
 * downloads them, falling back to the cache again on a network error. Providers are then built by
 * reflection into the map the ad modules read, and the outcome goes to the status listener, with
 * network results delivered through a Handler.
 */
package com.fenrimex.core;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.fenrimex.Fenrimex;
import com.fenrimex.cache.FenrimexCache;
import com.fenrimex.config.ProviderConfig;
import com.fenrimex.exception.SdkException;
import com.fenrimex.network.FetchCallback;
import com.fenrimex.network.HttpFetcher;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.DateUtil;
import com.fenrimex.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FenrimexCore {

    private static final String TAG = FenrimexCore.class.getSimpleName();

    /**
     * single object instance
     */
    private static FenrimexCore instance;

    /**
     * Kept for its context, key, flags and status listener, which later callbacks read when they
     * run.
     */
    private Builder builder;
    private HttpFetcher network;
    private FenrimexCache fenrimexCache;
    /**
     * Keyed by the raw className from the config, not the full class name, so it matches the
     * rule.className the ad modules look up.
     */
    private HashMap<String, BaseProvider> providers;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread running this
     * constructor; that thread must have a Looper, such as the main thread.
     */
    private Handler handler;
    /**
     * Set after loadProviders finishes, even if every provider failed; it blocks a second
     * fetchConfig until destroy or resetCache clears it.
     */
    private boolean initConfig = false;
    private String url;

    private FenrimexCore(Builder builder) {
        Logger.setProject("com.fenrimex");
        Logger.setDebugLog(builder.logEnabled);

        this.builder = builder;
        this.handler = new Handler();
        this.network = new HttpFetcher();
        this.fenrimexCache = new FenrimexCache(builder.context, this.builder.appKey);
        this.providers = new HashMap<>();

        // The URL must exist before fetchConfig, which builds the config request from it.
        buildConfigUrl();

        // fetch config
        fetchConfig();
    }

    public void debug() {
        Log.d(TAG, "==================================");

        Log.d(TAG, "Fenrimex key: " + builder.appKey);
        Log.d(TAG, "Provider cache count: " + fenrimexCache.getProviderConfigs().size());

        for (ProviderConfig config : fenrimexCache.getProviderConfigs()) {
            String msg = String.format("[%s] app id: %s app key: %s", config.className, config.appId, config.appKey);
            Log.d(TAG, msg);
        }

        // provider config cache last modify time
        Log.d(TAG, "[config] file last modify time: " + DateUtil.formatTime(fenrimexCache.getConfigLastModified()));
        Log.d(TAG, "[config] file cache last modify timestamp: " + fenrimexCache.getConfigCacheTimestamp());

        Log.d(TAG, "==================================");
    }

    /**
     * Tears down in order: the providers, then the map, the cache and the network. The static
     * instance stays set, so a later Builder.build still throws.
     */
    public void destroy() {
        for (Map.Entry<String, BaseProvider> provider : providers.entrySet()) {
            provider.getValue().destroy();
        }

        providers.clear();
        fenrimexCache.destroy();
        network.shutdown();
        initConfig = false;
    }

    public HttpFetcher getNetwork() {
        return network;
    }

    /**
     * Returns the live map that the ad modules search for providers.
     */
    public HashMap<String, BaseProvider> getProvider() {
        return providers;
    }

    public FenrimexCache getFenrimexCache() {
        return fenrimexCache;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInitConfig() {
        return initConfig;
    }

    /**
     * The providers map is not cleared here, so reloaded providers replace entries with the same
     * key and any other entries remain.
     */
    public void resetCache() {
        fenrimexCache.clear();
        initConfig = false;
        buildConfigUrl();
        fetchConfig();
    }

    /**
     * Replaces the listener stored in the builder; posted callbacks read it when they run, so they
     * reach the new listener.
     */
    public void setSitemjaiCoreListener(FenrimexCoreStatusListener listener) {
        this.builder.statusListener = listener;
    }

    /**
     * hidden initialize
     */
    private static void initialize(Builder builder) {
        // A second call throws ExceptionInInitializerError instead of returning the existing
        // instance.
        if(instance != null) {
            throw new ExceptionInInitializerError("Already init FenrimexCore");
        }

        instance = new FenrimexCore(builder);
    }

    public static FenrimexCore getInstance() {
        if(instance == null) {
            throw new ExceptionInInitializerError("Not init FenrimexCore");
        }

        return instance;
    }

    private void buildConfigUrl() {
        // The config endpoint is the fixed base followed by the app key; fetchConfig appends
        // /config and the SDK version name as the v query parameter.
        url = String.format("%s/%s", "https://ad.adserver.example/app", this.builder.appKey);
    }

    private void loadProviders(List<ProviderConfig> providersList) {
        for(ProviderConfig provider : providersList) {
            // Each provider class must have a public constructor taking (appId, appKey) and must
            // be a BaseProvider.
            Class<?>[] paramTypes = {String.class, String.class};
            Object[] args = {provider.appId, provider.appKey};

            try {
                Logger.d(TAG, "Load class name: %s", provider.getProviderClassName());
                Class<?> providerClass = Class.forName(provider.getProviderClassName());
                Constructor<?> constructor = providerClass.getConstructor(paramTypes);
                BaseProvider adProvider = (BaseProvider) constructor.newInstance(args);
                adProvider.init(builder.context, builder.logEnabled, builder.developEnabled, builder.testDevice, builder.statusListener);

                // A later config with the same className replaces the earlier entry.
                providers.put(provider.className, adProvider);
            } catch (Error | Exception ex) {
                ex.printStackTrace();
                if(builder.statusListener != null) {
                    builder.statusListener.onFail(1002, "not support ad module");
                }
            }
        }

        initConfig = true;
    }

    private void fetchConfig() {
        // A repeated call only reports 2003.
        if(initConfig == true) {
            if(builder.statusListener != null) {
                builder.statusListener.onFail(2003, "Already FenrimexCore init");
            }
            return;
        }

        // On the cached path, providers load synchronously on the calling thread.
        ArrayList<ProviderConfig> providerConfigs = fenrimexCache.loadProviderConfigs(true);
        if(providerConfigs != null) {
            loadProviders(providerConfigs);

            if(builder.statusListener != null) {
                builder.statusListener.onSuccess();
            }
        } else {
            final String withVersion = String.format("%s/config?v=%s", url, Fenrimex.getSDKVersionName());
            Logger.d(TAG,"Config url: %s", withVersion);

            network.fetchAsync(withVersion, new FetchCallback() {
                @Override
                public void onSuccess(String resp) {
                    try {
                        JSONObject json = new JSONObject(resp);
                        String packageName = json.getString("package");

                        Logger.d(TAG, "Package: %s", builder.context.getPackageName());

                        // developEnabled skips the check that the response's package equals this
                        // app's package name; a mismatch reports 1003.
                        if(builder.developEnabled || builder.context.getPackageName().equals(packageName)) {

                            final JSONArray providersJSON = json.getJSONArray("provider");

                            // cache json
                            fenrimexCache.saveProviderConfigs(providersJSON.toString());
                            final ArrayList<ProviderConfig> providerConfigs = ProviderConfig.parseList(providersJSON);

                            // Provider loading and the listener call are posted to the handler's
                            // thread instead of running on the thread that delivers the callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadProviders(providerConfigs);

                                    if(builder.statusListener != null) {
                                        builder.statusListener.onSuccess();
                                    }
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(builder.statusListener != null) {
                                        builder.statusListener.onFail(1003, "app package error");
                                    }
                                }
                            });
                        }
                    } catch (JSONException jsonException) {
                        // A missing package or provider key, or a malformed provider entry, ends
                        // up here and reports 1004.
                        jsonException.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(builder.statusListener != null) {
                                    builder.statusListener.onFail(1004, "json format error");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(SdkException error) {
                    // The cache is asked again with false; only if that also returns null are the
                    // network error's code and message forwarded.
                    final ArrayList<ProviderConfig> resultTemp = fenrimexCache.loadProviderConfigs(false);

                    if(resultTemp != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadProviders(resultTemp);

                                if(builder.statusListener != null) {
                                    builder.statusListener.onSuccess();
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(builder.statusListener != null) {
                                    builder.statusListener.onFail(error.getErrorCode(), error.getErrorMessage());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Collects settings for the singleton, with every flag off and no test device by default;
     * build succeeds only once, because initialize rejects a second call.
     */
    public static class Builder {

        private Context context;
        private String appKey;
        private boolean logEnabled = false;
        private boolean developEnabled = false;
        private String testDevice = null;
        private FenrimexCoreStatusListener statusListener;

        public Builder(Context context, String fenrimexAppKey) {
            this.context = context;
            this.appKey = fenrimexAppKey;
        }

        public FenrimexCore build() {
            FenrimexCore.initialize(this);
            return FenrimexCore.getInstance();
        }

        public Builder withCoreStatusListener(FenrimexCoreStatusListener listener) {
            this.statusListener = listener;
            return this;
        }

        public Builder withDevelopEnable(boolean developEnable) {
            this.developEnabled = developEnable;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withTestDevice(String testDevice) {
            this.testDevice = testDevice;
            return this;
        }
    }
}
