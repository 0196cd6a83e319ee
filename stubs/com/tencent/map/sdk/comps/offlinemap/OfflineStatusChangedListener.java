// Stand-in for the Tencent Map SDK's offline-map OfflineStatusChangedListener (not served): told
// when an offline map item changes state.
package com.tencent.map.sdk.comps.offlinemap;

public interface OfflineStatusChangedListener {
    void onStatusChanged(OfflineItem item, OfflineStatus status);
}
