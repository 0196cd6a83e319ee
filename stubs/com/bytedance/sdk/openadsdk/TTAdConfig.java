// Stand-in for the Pangle ad SDK's init configuration (ad services are not rebuilt): the values the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    /**
     * These values sit in package-private fields with no getters, and only appId is read, by
     * TTAdSdk and TTAdManager. The SDK's TTAdConfig has public getters for its settings.
     */
    final String appId;
    final String appName;
    final int titleBarTheme;
    final boolean allowShowNotify;
    final boolean debug;
    final int[] directDownloadNetworkType;
    final boolean useMediation;
    final boolean supportMultiProcess;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        titleBarTheme = b.titleBarTheme;
        allowShowNotify = b.allowShowNotify;
        debug = b.debug;
        directDownloadNetworkType = b.directDownloadNetworkType;
        useMediation = b.useMediation;
        supportMultiProcess = b.supportMultiProcess;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean debug;
        private int[] directDownloadNetworkType;
        private boolean useMediation;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder useMediation(boolean use) {
            this.useMediation = use;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
