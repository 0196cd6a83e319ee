// Stand-in for the Tencent Location SDK's wifi scan settings (an internal class, not served): the scan
// flags, as a plain setting.
package com.google.deviceid;

public final class WifiScanConfig {
    public static int flags;
}
