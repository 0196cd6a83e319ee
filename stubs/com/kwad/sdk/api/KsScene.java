// Stand-in for the Kuaishou ad SDK's ad request (ad services are not rebuilt): slot id and the values the app sets.
package com.kwad.sdk.api;

import java.util.Map;

public final class KsScene {
    final long posId;
    final Map<String, String> rewardCallbackExtraData;
    final int screenOrientation;

    KsScene(Builder b) {
        posId = b.posId;
        rewardCallbackExtraData = b.rewardCallbackExtraData;
        screenOrientation = b.screenOrientation;
    }

    public static final class Builder {
        private final long posId;
        private Map<String, String> rewardCallbackExtraData;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
