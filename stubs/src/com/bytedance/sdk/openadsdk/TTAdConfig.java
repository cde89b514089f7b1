// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. No ad ever fills:
// every load reports onError through the listener given, on the main thread.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String appName;
    private final boolean debug;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
    }

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isDebug() { return debug; }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useTextureView;
        private int titleBarTheme;
        private boolean allowShowNotify = true;
        private boolean allowShowPageWhenScreenLock;
        private boolean debug;
        private boolean supportMultiProcess;
        private int coppa;
        private int gdpr;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder useTextureView(boolean use) { this.useTextureView = use; return this; }
        public Builder titleBarTheme(int theme) { this.titleBarTheme = theme; return this; }
        public Builder allowShowNotify(boolean allow) { this.allowShowNotify = allow; return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { this.allowShowPageWhenScreenLock = allow; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder supportMultiProcess(boolean support) { this.supportMultiProcess = support; return this; }
        public Builder coppa(int coppa) { this.coppa = coppa; return this; }
        public Builder setGDPR(int gdpr) { this.gdpr = gdpr; return this; }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
