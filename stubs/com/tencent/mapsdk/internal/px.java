// Stand-in for the Tencent Map SDK internal class px (obfuscated name, not served). A tile-overlay job whose running jobs are reached through a(px).
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class px {
    private final Map<String, Object> jobs = new ConcurrentHashMap<>();

    public px() {
    }

    public px(qc manager, TileOverlayOptions options) {
    }

    /** The worker type tile jobs run on. */
    public JobWorker.Type e() {
        return JobWorker.Type.Concurrent;
    }

    public int b(int type) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public String j() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Map<String, Object> a(px task) {
        return task.jobs;
    }
}
