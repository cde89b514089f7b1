/*
 * Base for ad providers: it stores the app id and key given at construction, plus an initialized
 * flag that starts false.
 */
package com.fenrimex.provider;

import com.fenrimex.core.AdProvider;

public abstract class BaseProvider implements AdProvider {
    protected boolean initialized = false;
    protected String appId;
    protected String appKey;

    public BaseProvider(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
