/*
 * Continues a fetch after the rules step. On failure it posts the error to the module handler; on
 * success it picks a rule and a registered provider for the ad type and posts a FetchAdTask that
 * calls that provider. The chosen rule is written to module.rule, which FetchAdTask and later
 * display calls read.
 */
package com.fenrimex.core;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.config.UnitConfig;
import com.fenrimex.provider.BaseProvider;
import com.fenrimex.utils.WeightedPicker;

import java.lang.ref.WeakReference;
import java.util.List;

class ProviderFetchListener implements FenrimexAdFetchListener {
    final FenrimexAdModule module;
    final AdType2 adType;
    final String className;
    final WeakReference activityRef;
    final FenrimexAdFetchListener listener;

    ProviderFetchListener(FenrimexAdModule module, AdType2 adType, String className, WeakReference activityRef, FenrimexAdFetchListener listener) {
        this.module = module;
        this.adType = adType;
        this.className = className;
        this.activityRef = activityRef;
        this.listener = listener;
    }

    @Override
    public void onFail(int code, String msg) {
        module.handler.post(new FailNotifier(this, code, msg));
    }

    @Override
    public void onSuccess() {
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            this.onFail(2004, "cache init error");
            return;
        }
        final List<UnitConfig> includeRules = FenrimexCore.getInstance().getFenrimexCache().get(adType);

        if (includeRules == null || includeRules.size() == 0) {
            this.onFail(2001, "Not call fetch");
            return;
        }

        BaseProvider providerInstance = null;
        // A named provider selects the first rule with that class name. module.rule is set even
        // when that provider is not registered, and keeps its earlier value when no rule matches.
        if (className != null) {
            for (UnitConfig rule : includeRules) {
                if (rule.className.equals(className)) {
                    module.rule = rule;
                    if (FenrimexCore.getInstance().getProvider().containsKey(module.rule.className)) {
                        providerInstance = FenrimexCore.getInstance().getProvider().get(module.rule.className);
                    }
                    break;
                }
            }
        } else {
            // After WeightedPicker.promoteRandomItem runs on the list, rules are tried in list
            // order and the first one with a registered provider wins.
            WeightedPicker.promoteRandomItem(includeRules);
            for (UnitConfig rule2 : includeRules) {
                module.rule = rule2;
                if (FenrimexCore.getInstance().getProvider().containsKey(rule2.className)) {
                    providerInstance = FenrimexCore.getInstance().getProvider().get(rule2.className);
                } else {
                    providerInstance = null;
                }
                if (providerInstance != null) {
                    break;
                }
            }
        }


        if (providerInstance == null) {
            // Example: if class name B is requested and no B provider is registered, this reports
            // 4002 with "cache not found provider: B". With no name given, the message names the
            // last rule tried.
            this.onFail(4002, String.format("cache not found provider: %s", className == null ? module.rule.className : className));
            return;
        }
        // Posting moves the provider call off whatever thread delivered onSuccess and onto the
        // module handler's thread.
        module.handler.post(new FetchAdTask(this, providerInstance));
    }
}
