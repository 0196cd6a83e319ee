/*
 * A px tile overlay job that returns JobWorker.Type.Scheduled from e(), returns its argument
 * unchanged from b, and returns an empty string from j.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.mapsdk.internal.px;
import com.tencent.mapsdk.internal.qc;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

public final class ScheduledTileOverlayJob extends px {

    public ScheduledTileOverlayJob(qc manager, TileOverlayOptions options) {
        super(manager, options);
    }

    @Override
    public JobWorker.Type e() {
        return JobWorker.Type.Scheduled;
    }

    @Override
    public int b(int type) {
        return type;
    }

    @Override
    public String j() {
        return "";
    }
}
