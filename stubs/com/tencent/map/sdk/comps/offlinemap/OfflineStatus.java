// Stand-in for the Tencent Map SDK's offline-map OfflineStatus (not served): the state of one
// offline map item.
package com.tencent.map.sdk.comps.offlinemap;

public enum OfflineStatus {
    COMPLETED, ERROR
}
