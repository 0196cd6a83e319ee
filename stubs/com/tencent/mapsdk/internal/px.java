// Stand-in for the Tencent Map SDK internal class px (obfuscated name, not served). A tile-overlay job whose running jobs are reached through a(px).
package com.tencent.mapsdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class px {
    private final Map<String, Object> jobs = new ConcurrentHashMap<>();

    public static Map<String, Object> a(px task) {
        return task.jobs;
    }
}
