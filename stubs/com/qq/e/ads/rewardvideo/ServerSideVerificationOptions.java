// Stand-in for the Tencent GDT ad SDK's server-side reward check options (ad services are not rebuilt).
package com.qq.e.ads.rewardvideo;

public final class ServerSideVerificationOptions {
    private final String customData;
    private final String userId;

    ServerSideVerificationOptions(Builder b) {
        customData = b.customData;
        userId = b.userId;
    }

    public static final class Builder {
        private String customData;
        private String userId;

        public Builder setCustomData(String data) {
            this.customData = data;
            return this;
        }

        public Builder setUserId(String id) {
            this.userId = id;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
