// Stand-in for the GroMore mediation part of a Pangle ad request (ad services are not rebuilt): mute flag and
// extra objects handed to the mediation layer.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    private final boolean muted;
    private final Map<String, Object> extraObject;

    MediationAdSlot(Builder b) {
        muted = b.muted;
        extraObject = b.extraObject;
    }

    public static final class Builder {
        private boolean muted;
        private final Map<String, Object> extraObject = new HashMap<>();

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extraObject.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
