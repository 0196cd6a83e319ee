// Stand-in for the Tencent Location SDK's bridge type (the SDK is not served): the interface that the
// SDK's location manager implementations share; the in-tree bridge adapter implements it.
package com.tencent.map.geolocation;

public interface TencentLocationBridge {
}
