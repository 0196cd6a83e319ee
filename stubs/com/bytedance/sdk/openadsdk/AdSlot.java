// Stand-in for the Pangle ad SDK's ad request description (ad services are not rebuilt): the values the app sets.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    private final String codeId;
    private final String userID;
    private final int orientation;
    private final TTAdLoadType adLoadType;
    private final boolean supportDeepLink;
    private final String rewardName;
    private final MediationAdSlot mediationAdSlot;

    AdSlot(Builder b) {
        codeId = b.codeId;
        userID = b.userID;
        orientation = b.orientation;
        adLoadType = b.adLoadType;
        supportDeepLink = b.supportDeepLink;
        rewardName = b.rewardName;
        mediationAdSlot = b.mediationAdSlot;
    }

    /**
     * Only the code id and reward name can be read back in this stub. The user id, orientation,
     * load type, deep-link flag and mediation slot are stored but have no getter, unlike the SDK's
     * AdSlot, which exposes them.
     */
    public String getCodeId() {
        return codeId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static final class Builder {
        private String codeId;
        private String userID;
        private int orientation;
        private TTAdLoadType adLoadType;
        private boolean supportDeepLink;
        private String rewardName;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            this.adLoadType = type;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.supportDeepLink = support;
            return this;
        }

        public Builder setRewardName(String name) {
            this.rewardName = name;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            this.mediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
