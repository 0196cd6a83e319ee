// Stand-in for the Kuaishou ad SDK's init configuration (ad services are not rebuilt): the values the app sets.
package com.kwad.sdk.api;

public final class SdkConfig {
    final String appId;
    final String appName;
    final boolean showNotification;
    final boolean debug;
    final KsInitCallback initCallback;

    SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        showNotification = b.showNotification;
        debug = b.debug;
        initCallback = b.initCallback;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean showNotification;
        private boolean debug;
        private KsInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder showNotification(boolean show) {
            this.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
