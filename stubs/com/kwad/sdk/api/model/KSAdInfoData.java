// Stand-in for the Kuaishou ad SDK's description of a loaded ad (ad services are not rebuilt).
package com.kwad.sdk.api.model;

public final class KSAdInfoData {
    private final long posId;

    public KSAdInfoData(long posId) {
        this.posId = posId;
    }

    @Override
    public String toString() {
        return "KSAdInfoData(posId=" + posId + ")";
    }
}
