// Stand-in for the Tencent Location SDK's global options (the SDK is not served): the switches that the
// in-tree SDK fragments read, as plain settings, and the app's extra data by key.
package com.tencent.map.geolocation;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManagerOptions {
    public static boolean startCoreLog;
    public static boolean isForeground;
    public static final Map<String, String> extraData = new HashMap<>();

    /** null when no value is set for key. */
    public static String getExtraDataForKey(String key) {
        return extraData.get(key);
    }
}
