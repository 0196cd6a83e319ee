// Stand-in for the Tencent Map SDK internal class d (obfuscated name, not served). Crash bookkeeping of the map SDK: last crash time and the folder of its crash marks.
package com.tencent.mapsdk.internal;

import java.io.File;

public class d {
    private long lastCrashTime;
    private File folder;

    public static long d(d host) {
        return host.lastCrashTime;
    }

    /** Records that a crash comes now. */
    public static void e(d host) {
        host.lastCrashTime = System.currentTimeMillis();
    }

    public static File c(d host) {
        return host.folder;
    }
}
