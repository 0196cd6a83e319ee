// Stand-in for the Tencent Location SDK's constants (an internal class, not served): the fix handed on
// when no location could be had (no provider, no position), and the SDK version that the location
// bridge reports.
package com.google.deviceid;

import android.location.Location;

public final class Constants {
    public static final Location NO_LOCATION = new Location((String) null);

    /** The same version string as LocationBridgeAdapter.getVersion. */
    public static final String VERSION = "7.6.1.official_1";
}
