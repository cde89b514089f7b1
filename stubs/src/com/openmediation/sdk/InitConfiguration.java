// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk;

public class InitConfiguration {
    private final String appKey;
    private final boolean logEnable;

    private InitConfiguration(Builder b) {
        appKey = b.appKey;
        logEnable = b.logEnable;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public static class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
