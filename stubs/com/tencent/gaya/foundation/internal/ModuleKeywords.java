// Stand-in for the Tencent Map SDK's gaya-internal crash-module settings (not served; the callers
// name it ModuleKeywords). The SDK's own keyword lists and retry timing are not in this tree: the
// lists below hold the package names of the SDK parts that stand in this tree, and the modules of
// which no part is here (tts, track, ls, nav) have none. The retry timing is this build's choice.
package com.tencent.gaya.foundation.internal;

public final class ModuleKeywords {
    private ModuleKeywords() {
    }

    /** Whether crash and scene events are sent to SDKReport. */
    public static volatile boolean reportEnabled = true;

    public static final String[] ttsKeywords = {};
    public static final String[] trackKeywords = {};
    public static final String[] lsKeywords = {};
    public static final String[] navKeywords = {};
    public static final String[] locKeywords = {"com.tencent.map.geolocation"};
    public static final String[] mapKeywords = {"com.tencent.tencentmap", "com.tencent.mapsdk", "com.tencent.map.lib"};
    public static final String[] baseKeywords = {"com.tencent.gaya", "com.tencent.tmsbeacon"};
    public static final String[] tencentKeywords = {"com.tencent"};

    /** Delay of the first Bugly hook retry, and the extra delay of each later one, in ms. */
    public static long checkRetryBase = 5000L;
    public static long checkRetryStep = 5000L;
}
