// Stand-in for the Tencent Map SDK internal class k (obfuscated name, not served): holds the pending
// snapshot callback in c.
package com.tencent.mapsdk.internal;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class k {
    public TencentMap.SnapshotReadyCallback c;
}
