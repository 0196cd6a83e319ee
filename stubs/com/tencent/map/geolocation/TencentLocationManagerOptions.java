// Stand-in for the Tencent Location SDK's global options (the SDK is not served): the switches that the
// in-tree SDK fragments read, as plain settings.
package com.tencent.map.geolocation;

public final class TencentLocationManagerOptions {
    public static boolean startCoreLog;
}
