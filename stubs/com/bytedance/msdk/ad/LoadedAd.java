// Stand-in for the GroMore (Pangle mediation) SDK's loaded ad (not served), as the tree reads it.
package com.bytedance.msdk.ad;

public interface LoadedAd {
    String getAdId();

    int compareEcpm(LoadedAd other);

    void setAdState(boolean state);

    boolean isReady();

    boolean isUsed();

    boolean supportsSlot(String slotId);
}
